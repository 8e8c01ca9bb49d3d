/*
 * Marker interface with no members, implemented by SettingsBuilder2, extending MessageOrBuilder.
 */
package unnamed;

public interface SettingsOrBuilder3 extends MessageOrBuilder
{
}
