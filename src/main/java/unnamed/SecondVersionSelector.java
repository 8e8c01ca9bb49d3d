package unnamed;

<<<<<<< HEAD
/** One of DynamiteModule's version selectors. */
=======
/** One of DynamiteModule's version choices. */
>>>>>>> main
public final class SecondVersionSelector implements VersionSelector {
}
