/*
 * Unchecked exception holding an HTTP status code and response body, with a message such as "HTTP
 * Code 404 : body".
 */
package unnamed;

public final class HttpStatusException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public int statusCode;
	public String body;

	public HttpStatusException(int httpStatusCode, String body) {
		super("HTTP Code " + httpStatusCode + " : " + body);
		this.statusCode = httpStatusCode;
		this.body = body;
	}

}
