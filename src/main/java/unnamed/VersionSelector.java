package unnamed;

/** How DynamiteModule chooses between a local and a remote module version. */
public interface VersionSelector {
}
