/*
 * Static helpers for base64url coding, for converting between dates and Unix-millisecond strings,
 * and for JSON Web Tokens. signJWT encodes a header and a claim with base64UrlEncode and signs
 * them with a P-256 key. isExpired decodes a claim segment with base64UrlDecode and compares its
 * expiry with the current UTC time in Unix seconds.
 */
package fm.icelink.callstats;

import fm.icelink.ArrayExtensions;
import fm.icelink.Base64;
import fm.icelink.BitAssistant;
import fm.icelink.DateExtensions;
import fm.icelink.EcdsaCrypto;
import fm.icelink.EcdsaKey;
import fm.icelink.EcdsaNamedCurve;
import fm.icelink.Encoding;
import fm.icelink.Global;
import fm.icelink.Holder;
import fm.icelink.LongExtensions;
import fm.icelink.ParseAssistant;
import fm.icelink.StringExtensions;
import fm.icelink.UnixTimestamp;

import java.util.Date;

public abstract class Utility {

	public static byte[] base64UrlDecode(String str) {
		// Restores the standard alphabet first, then pads to a multiple of four. A length of 6
		// leaves 2 and gets "==", and a length of 7 leaves 3 and gets "=". A remainder of 1 is
		// never valid base64 and throws.
		str = str.replace("-", "+").replace("_", "/");
		switch (StringExtensions.getLength(str) % 4) {
			case 2:
				str = StringExtensions.concat(str, "==");
				break;
			case 3:
				str = StringExtensions.concat(str, "=");
				break;
			case 0:
				break;
			default:
				throw new RuntimeException(new Exception("Illegal base64url string!"));
		}
		return Base64.decode(str);
	}

	public static String base64UrlEncode(byte[] data) {
		return StringExtensions.split(Base64.encode(data), new char[]{})[0].replace("+", "-").replace("/", "_");
	}

	public static Date callStatsMillisToDateTime(String millis) {
		return UnixTimestamp.unixMillisToDateTime(ParseAssistant.parseLongValue(StringExtensions.split(millis, new char[]{})[0]));
	}

	public static String dateTimeToCallStatsMillis(Date dateTime) {
		// Always appends ".000", so the millisecond count is written with a fixed fractional part.
		return StringExtensions.concat(LongExtensions.toString((long)UnixTimestamp.dateTimeToUnixMillis(dateTime)), ".000");
	}

	/**
	 * Null or empty input counts as expired, and so does an empty second segment. The comparison
	 * is in whole Unix seconds and uses >=, so a token is expired from the very second it names.
	 */
	public static boolean isExpired(String jwt) {
		if (StringExtensions.isNullOrEmpty(jwt)) {
			return true;
		}

		String claimRaw = StringExtensions.split(jwt, new char[]{})[1];
		if (StringExtensions.isNullOrEmpty(claimRaw)) {
			return true;
		}

		DataJwtClaim claim = DataJwtClaim.fromJson(Encoding.getUtf8().getString(base64UrlDecode(claimRaw)));
		return UnixTimestamp.dateTimeToUnix(DateExtensions.getUtcNow()) >= claim.getExpiry();
	}

	public static String signJWT(EcdsaKey key, DataJwtClaim claim) {
		try {
			DataJwtHeader header = new DataJwtHeader();
			header.setAlgorithm("");
			header.setType("");
			byte[] headerBytes = Encoding.getUtf8().getBytes(DataJwtHeader.toJson(header));

			byte[] claimBytes = Encoding.getUtf8().getBytes(DataJwtClaim.toJson(claim));
			String jwt = StringExtensions.concat(base64UrlEncode(headerBytes), ".", base64UrlEncode(claimBytes));

			byte[] messageBytes = Encoding.getUtf8().getBytes(jwt);
			byte[] signatureBytes;

			// Only a key that has a private part and uses curve P-256 is accepted. Anything else
			// throws before signing.
			if (key != null && key.hasPrivate()) {
				if (!Global.equals(key.getNamedCurve(), EcdsaNamedCurve.P256)) {
					throw new RuntimeException(new Exception("Unsupported named curve."));
				}

				signatureBytes = EcdsaCrypto.sign(messageBytes, key);
				Holder<byte[]> rBytes = new Holder<byte[]>(null);
				Holder<byte[]> sBytes = new Holder<byte[]>(null);
				// The signature from EcdsaCrypto is split into its r and s values, which are then
				// written back to back, r first, as the raw signature bytes.
				boolean parsed = EcdsaKey.parseSignature(signatureBytes, rBytes, sBytes);
				if (!parsed) {
					throw new RuntimeException(new Exception("Invalid signature."));
				}

				// Concatenate r and s
				signatureBytes = new byte[ArrayExtensions.getLength(rBytes.getValue()) + ArrayExtensions.getLength(sBytes.getValue())];
				BitAssistant.copy(rBytes.getValue(), 0, signatureBytes, 0, ArrayExtensions.getLength(rBytes.getValue()));
				BitAssistant.copy(sBytes.getValue(), 0, signatureBytes, 0 + ArrayExtensions.getLength(rBytes.getValue()), ArrayExtensions.getLength(sBytes.getValue()));
			}
			else {
				throw new RuntimeException(new Exception("Private key is missing."));
			}

			jwt = StringExtensions.concat(jwt, ".", base64UrlEncode(signatureBytes));
			return jwt;
		}
		catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

}
