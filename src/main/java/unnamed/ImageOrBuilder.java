/*
 * Common type for Image and ImageBuilder that adds nothing to MessageOrBuilder.
 */
package unnamed;

public interface ImageOrBuilder extends MessageOrBuilder {}
