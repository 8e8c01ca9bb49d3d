/*
 * Common type for PageRequest and its builder; declares nothing beyond MessageOrBuilder.
 */
package unnamed;

public interface PageRequestOrBuilder extends MessageOrBuilder {
}
