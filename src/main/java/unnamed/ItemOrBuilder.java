/*
 * Empty interface shared by Item and ItemBuilder. It adds nothing to MessageOrBuilder.
 */
package unnamed;

public interface ItemOrBuilder extends MessageOrBuilder {
}
