package unnamed;

<<<<<<< HEAD
/** How DynamiteModule loads a module. */
=======
/** How DynamiteModule reads a module's versions (Play services are not rebuilt here). */
>>>>>>> main
public interface LoaderStrategy {
}
