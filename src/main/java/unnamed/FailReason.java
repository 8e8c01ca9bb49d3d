package unnamed;

/**
 * Why an image load failed.
 */
public final class FailReason {
    public enum FailType { IO_ERROR, DECODING_ERROR, OUT_OF_MEMORY, UNKNOWN }

    public final FailType type;

    public FailReason(FailType type) {
        this.type = type;
    }
}
