package unnamed;

/**
 * Empty interface shared by Record and RecordBuilder. It adds nothing to MessageOrBuilder.
 */
public interface RecordOrBuilder extends MessageOrBuilder {
}
