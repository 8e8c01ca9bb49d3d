/*
 * Implemented by SearchResponse and SearchResponseBuilder; it declares nothing beyond
 * MessageOrBuilder.
 */
package unnamed;

public interface SearchResponseOrBuilder extends MessageOrBuilder
{
}
