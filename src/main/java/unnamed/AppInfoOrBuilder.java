/*
 * Common type for AppInfo and AppInfoBuilder that adds nothing to MessageOrBuilder.
 */
package unnamed;

public interface AppInfoOrBuilder extends MessageOrBuilder {}
