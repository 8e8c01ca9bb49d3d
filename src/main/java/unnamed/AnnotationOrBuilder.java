/*
 * Declares an empty interface that only extends MessageOrBuilder and adds no members of its own.
 */
package unnamed;

public interface AnnotationOrBuilder extends MessageOrBuilder {}
