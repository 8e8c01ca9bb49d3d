/*
 * Maps one string to another and reports failure through the checked TranslationException, so
 * callers can skip what fails.
 */
package unnamed;

public interface StringTranslator {
    String translate(String input) throws TranslationException;
}
