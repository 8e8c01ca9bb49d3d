package unnamed;

/** One of DynamiteModule's ways to read versions. */
public final class FirstLoaderStrategy implements LoaderStrategy {
}
