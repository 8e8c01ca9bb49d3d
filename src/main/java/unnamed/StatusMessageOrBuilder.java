package unnamed;

/**
 * Shared read view of a StatusMessage and its builder.
 */
public interface StatusMessageOrBuilder extends MessageOrBuilder {
}
