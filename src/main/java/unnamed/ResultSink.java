/*
 * Callback that reports a message under a log category, with optional BinaryXmlAttribute values.
 */
package unnamed;

public interface ResultSink {
	void report(String logCategory, String message,
			BinaryXmlAttribute... attrs);
}
