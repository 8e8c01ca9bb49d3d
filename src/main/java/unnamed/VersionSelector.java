package unnamed;

/** How DynamiteModule picks between a module's local and remote versions (Play services are not rebuilt here). */
public interface VersionSelector {
}
