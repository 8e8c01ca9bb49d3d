package unnamed;

<<<<<<< HEAD
/** How DynamiteModule chooses between a local and a remote module version. */
=======
/** How DynamiteModule picks between a module's local and remote versions (Play services are not rebuilt here). */
>>>>>>> main
public interface VersionSelector {
}
