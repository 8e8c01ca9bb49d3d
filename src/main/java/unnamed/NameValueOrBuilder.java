/*
 * Common type for NameValue2 and its builder; declares nothing beyond MessageOrBuilder.
 */
package unnamed;

public interface NameValueOrBuilder extends MessageOrBuilder {
}
