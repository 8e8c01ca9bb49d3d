package unnamed;

/** One of DynamiteModule's loader strategies. */
public final class SecondLoaderStrategy implements LoaderStrategy {
}
