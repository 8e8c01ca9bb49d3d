package unnamed;

/** Hears the result of one request. */
public interface ApiListener<T> {
}
