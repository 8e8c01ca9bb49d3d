/*
 * Marker interface for AppMetadata and its builder; it declares no methods of its own.
 */
package unnamed;

public interface AppMetadataOrBuilder extends MessageOrBuilder
{
}
