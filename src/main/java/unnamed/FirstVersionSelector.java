package unnamed;

/** One of DynamiteModule's version choices. */
public final class FirstVersionSelector implements VersionSelector {
}
