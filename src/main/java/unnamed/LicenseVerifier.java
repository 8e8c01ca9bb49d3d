/*
 * Checks a signed license response: it asks the license server first and, if the server answers
 * with a result other than "1", verifies an SHA1withRSA signature locally. verifyLicense builds a
 * form-encoded body from the stored phone number and Base64 copies of the signed data and
 * signature, posts it over HTTPS and reads the reply through parseResponse. Any empty argument, an
 * encoding failure or a reply without a "result" entry yields false, with no local check.
 */
package unnamed;

import android.text.TextUtils;

import com.braverex.core.BkavApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public final class LicenseVerifier
{
	public static boolean verifyLicense(String publicKey, String signedData, String signature)
	{
		if (!TextUtils.isEmpty(signedData) && !TextUtils.isEmpty(publicKey)
				&& !TextUtils.isEmpty(signature)) {
			AppPrefs appPreferences = AppPrefs.getInstance(BkavApplication.getContext());
			String parameters;

			try {
				// The data and the signature are Base64-encoded from their UTF-8 bytes, and then
				// every value is URL-encoded, so the server receives them intact through the form
				// encoding.
				parameters = "username=" + URLEncoder.encode(appPreferences.getString("HavePhoneNumber", ""), "utf-8");
				parameters += "&responseData=" + URLEncoder.encode(Base64Codec.encode(signedData.getBytes("utf-8")), "utf-8");
				parameters += "&signature=" + URLEncoder.encode(Base64Codec.encode(signature.getBytes("utf-8")), "utf-8");
				parameters += "&type_version=" + URLEncoder.encode("2", "utf-8");
			} catch (UnsupportedEncodingException e) {
				return false;
			}

			if (ServerConfig.serverUrl == null) {
				// The decrypted server address is kept in a shared static field, so it is
				// decrypted only while that field is still null.
				ServerConfig.serverUrl = StringCipher.decrypt("lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuEE9liWfxx7uqa5lzaX4+e5JCTPAwO6bCo=");
			}

			String responseStr = BmsUtils.postHttpsRequest(ServerConfig.serverUrl, parameters);
			List<ResponseEntry> responseEntries = parseResponse(responseStr);

			if (!responseEntries.isEmpty()) {
				// parseResponse returns at most one entry, so the decision rests on the first line
				// of the reply.
				for (int i = 0; i < responseEntries.size(); ++i) {
					ResponseEntry entry = responseEntries.get(i);
					if ("result".equalsIgnoreCase(entry.key)) {
						if (entry.value.equals("1")) {
							return true;
						}

						// Server did not confirm; fall back to checking the signature locally
						PublicKey pubKey = decodePublicKey(publicKey);
						return verifySignature(pubKey, signedData, signature);
					}
				}
			}

			return false;
		} else {
			return false;
		}
	}

	/**
	 * Expects a Base64 X.509 RSA public key; a malformed key becomes an IllegalArgumentException,
	 * which verifyLicense does not catch.
	 */
	private static PublicKey decodePublicKey(String encodedKey) {
		try {
			byte[] keyBytes = Base64Codec.decode(encodedKey);
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			return keyFactory.generatePublic(new X509EncodedKeySpec(keyBytes));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		} catch (InvalidKeySpecException e) {
			throw new IllegalArgumentException(e);
		} catch (ActivationException e) {
			e.printStackTrace();
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * Each listed failure returns false instead of throwing; the data is hashed from getBytes(),
	 * which uses the platform default charset.
	 */
	private static boolean verifySignature(PublicKey key, String data, String encodedSignature) {
		try {
			Signature verifier = Signature.getInstance("SHA1withRSA");
			verifier.initVerify(key);
			verifier.update(data.getBytes());
			boolean success = verifier.verify(Base64Codec.decode(encodedSignature));
			if (success) {
				return true;
			}
		} catch (NoSuchAlgorithmException e) {
			return false;
		} catch (InvalidKeyException e) {
			return false;
		} catch (SignatureException e) {
			return false;
		} catch (ActivationException e) {
			return false;
		}
		return false;
	}

	/**
	 * Keeps only the first line of the reply and splits it at the first colon, provided it is
	 * longer than seven characters: "result:1" (eight characters) gives key "result" and value
	 * "1", while "ok:1" is too short and gives nothing. A null reply throws inside the try and
	 * leaves the list empty.
	 */
	private static List<ResponseEntry> parseResponse(String response) {
		ArrayList<ResponseEntry> entries = new ArrayList<ResponseEntry>();

		try {
			StringTokenizer tokenizer = new StringTokenizer(response, "\n");
			if (tokenizer.hasMoreElements()) {
				response = tokenizer.nextToken();
			}

			if (response.length() > 7) {
				int separatorIndex = response.indexOf(":");
				if (separatorIndex != -1) {
					ResponseEntry entry = new ResponseEntry(response.substring(0, separatorIndex), response.substring(separatorIndex + 1));
					entries.add(entry);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return entries;
	}
}
