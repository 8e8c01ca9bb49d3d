package unnamed;

/**
 * Shared read view of a Rule and its builder.
 */
public interface SettingsOrBuilder2 extends MessageOrBuilder {
}
