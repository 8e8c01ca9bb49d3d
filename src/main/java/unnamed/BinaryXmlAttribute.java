package unnamed;

/** An attribute of a binary XML element, as a result sink reports it. */
public final class BinaryXmlAttribute {
}
