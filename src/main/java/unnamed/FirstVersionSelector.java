package unnamed;

/** One of DynamiteModule's version selectors. */
public final class FirstVersionSelector implements VersionSelector {
}
