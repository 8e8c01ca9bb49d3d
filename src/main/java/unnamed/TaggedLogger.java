/*
 * Holds a tag and builds error messages with a stack trace appended; logError formats the text and
 * passes it to log.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;

public final class TaggedLogger {
    private String tag;

    public TaggedLogger(String tag) {
        this.tag = tag;
    }

    /**
     * The stack trace is printed into a StringWriter so it can fill the second pattern argument. A
     * null throwable ends in a NullPointerException.
     */
    public final void logError(String errorMessage, Throwable throwable) {
        Object[] args = new Object[2];
        args[0] = errorMessage;
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        args[1] = String.valueOf(stringWriter.toString());
        this.log(TaggedLogger.format("{0}. \nMore information:\n{1}", args));
    }

    /**
     * MessageFormat fills {0} and {1}. If it throws, the fallback runs String.replace of "{}" once
     * for each argument, using String.valueOf of that argument.
     */
    private static String format(String pattern, Object ... args) {
        try {
            return MessageFormat.format(pattern, args);
        } catch (Exception exception) {
            int n = args.length;
            int i = 0;
            while (i < n) {
                pattern = pattern.replace("{}", String.valueOf(args[i]));
                ++i;
            }
            return pattern;
        }
    }

    final void log(String message) {
        new StringBuilder("[").append(this.tag).append("]").append(message);
    }
}
