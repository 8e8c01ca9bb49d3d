/*
 * Marker interface shared by EmptyMessage and EmptyMessageBuilder; it adds nothing to
 * MessageOrBuilder.
 */
package unnamed;

public interface EmptyMessageOrBuilder extends MessageOrBuilder
{
}
