package unnamed;

/** One of DynamiteModule's loader strategies. */
public final class FirstLoaderStrategy implements LoaderStrategy {
}
