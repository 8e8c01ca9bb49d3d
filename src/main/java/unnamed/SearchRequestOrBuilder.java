/*
 * Implemented by SearchRequestBuilder; it declares nothing beyond MessageOrBuilder.
 */
package unnamed;

public interface SearchRequestOrBuilder extends MessageOrBuilder
{
}
