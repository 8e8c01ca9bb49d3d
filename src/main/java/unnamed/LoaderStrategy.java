package unnamed;

/** How DynamiteModule loads a module. */
public interface LoaderStrategy {
}
