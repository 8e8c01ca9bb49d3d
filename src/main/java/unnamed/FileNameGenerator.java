package unnamed;

/**
 * Names the files of the image disk cache.
 */
public final class FileNameGenerator {
}
