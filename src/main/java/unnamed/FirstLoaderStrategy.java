package unnamed;

<<<<<<< HEAD
/** One of DynamiteModule's loader strategies. */
=======
/** One of DynamiteModule's ways to read versions. */
>>>>>>> main
public final class FirstLoaderStrategy implements LoaderStrategy {
}
