package unnamed;

/**
 * Maps a value of type O to type I.
 */
public interface Converter<I, O> {

    I convert(O value);
}
