package unnamed;

/** How DynamiteModule reads a module's versions (Play services are not rebuilt here). */
public interface LoaderStrategy {
}
