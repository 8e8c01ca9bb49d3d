/*
 * Empty interface implemented by ItemListBuilder. It adds nothing to MessageOrBuilder.
 */
package unnamed;

public interface ItemListOrBuilder extends MessageOrBuilder {
}
