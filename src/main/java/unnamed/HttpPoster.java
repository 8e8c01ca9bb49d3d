/*
 * Sends a URL-encoded form by HTTP POST and returns the response body as text, or throws
 * HttpStatusException carrying the error body for status 400 and above.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public final class HttpPoster {
	public static String postForm(String url, Map<String, String> data)
			throws IOException {
		StringBuilder formBuilder = new StringBuilder();
		for (String key : data.keySet()) {
			formBuilder.append("&").append(URLEncoder.encode(key, "UTF-8"))
					.append("=")
					.append(URLEncoder.encode(data.get(key), "UTF-8"));
		}
		// Each pair is prefixed with "&", so the first character is dropped; {a="x y"} becomes
		// "a=x+y". An empty map leaves an empty string, and substring(1) then throws
		// StringIndexOutOfBoundsException.
		String form = formBuilder.toString().substring(1);

		HttpURLConnection connection = (HttpURLConnection) new URL(url)
				.openConnection();
		try {
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setRequestMethod("POST");

			OutputStreamWriter outputStream = new OutputStreamWriter(
					connection.getOutputStream());
			outputStream.write(form);
			outputStream.flush();
			// The body is written and closed before getResponseCode, which sends the request and
			// waits for the reply.
			outputStream.close();

			int code = connection.getResponseCode();
			if (code >= HttpURLConnection.HTTP_BAD_REQUEST) {
				InputStream err = connection.getErrorStream();
				try {
					throw new HttpStatusException(code, readStream(err));
				} finally {
					err.close();
				}
			} else {
				InputStream stream = connection.getInputStream();
				try {
					return readStream(stream);
				} finally {
					stream.close();
				}
			}

		} finally {
			// Runs on each path out, including the thrown status exception.
			connection.disconnect();
		}

	}

	private static String readStream(InputStream stream) throws IOException {
		BufferedReader input = new BufferedReader(new InputStreamReader(stream));
		StringBuffer buffer = new StringBuffer();

		for (String line = input.readLine(); line != null; line = input
				.readLine()) {
			// Each line gets "\n", so "\r\n" endings become "\n" and the text ends with a newline
			// whenever any line was read.
			buffer.append(line + '\n');
		}

		return buffer.toString();
	}

}
