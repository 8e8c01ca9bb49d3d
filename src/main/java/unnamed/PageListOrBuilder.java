/*
 * Common type for PageList and its builder; declares nothing beyond MessageOrBuilder.
 */
package unnamed;

public interface PageListOrBuilder extends MessageOrBuilder {
}
