package unnamed;

/** One of DynamiteModule's version selectors. */
public final class ThirdVersionSelector implements VersionSelector {
}
