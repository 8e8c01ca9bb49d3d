package unnamed;

/**
 * Shared read view of a EntryList and its builder.
 */
public interface EntryListOrBuilder extends MessageOrBuilder {
}
