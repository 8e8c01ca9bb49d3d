/*
 * Marker interface extending MessageOrBuilder; it adds no methods.
 */
package unnamed;

public interface SettingsOrBuilder extends MessageOrBuilder
{
}
