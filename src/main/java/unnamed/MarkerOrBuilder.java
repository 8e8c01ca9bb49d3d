/*
 * Common type for Marker and MarkerBuilder; declares no members of its own.
 */
package unnamed;

public interface MarkerOrBuilder extends MessageOrBuilder {
}
