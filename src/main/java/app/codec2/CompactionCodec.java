package app.codec2;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class CompactionCodec {

	public static final byte[] upperAlphabet = {};

	public static final byte[] lowerAlphabet = {};

	/**
	 * Maps characters to their position in upperAlphabet, -1 where absent
	 */
	public static final byte[] upperIndex = new byte[128];

	/**
	 * Maps characters to their position in lowerAlphabet, -1 where absent
	 */
	public static final byte[] lowerIndex = new byte[128];

	static {
		Arrays.fill(upperIndex, (byte) -1);
		for (int i = 0; i < upperAlphabet.length; i++) {
			byte symbol = upperAlphabet[i];
			if (symbol > 0) {
				upperIndex[symbol] = (byte) i;
			}
		}
		Arrays.fill(lowerIndex, (byte) -1);
		for (int i = 0; i < lowerAlphabet.length; i++) {
			byte symbol = lowerAlphabet[i];
			if (symbol > 0) {
				lowerIndex[symbol] = (byte) i;
			}
		}
	}

	public static final Charset latin1Charset = StandardCharsets.ISO_8859_1;

	/**
	 * Appends a header value, then packs each run of 6 bytes into 5 base-900 values
	 * and appends the remaining bytes unchanged.
	 */
	public static void encodeBytes(byte[] bytes, int length, int startPos, StringBuilder sb) {
		if (length == 1 && startPos == 0) {
			sb.append('\u0391');
		} else if (length % 6 == 0) {
			sb.append('\u039c');
		} else {
			sb.append('\u0385');
		}

		long t;  // Construct a 48 bit value
		char[] chars = new char[5];
		int idx = 0;

		// 6 bytes for 5 characters
		while (length - idx >= 6) {
			// each iteration splits the current 48 bits into 5 base-900 values
			t = 0;
			for (int i = 0; i < 6; i++) {
				t <<= 8;
				t += bytes[idx + i] & 0xff;
			}
			for (int i = 0; i < 5; i++) {
				chars[i] = (char) (t % 900);
				t /= 900;
			}
			for (int i = 4; i >= 0; i--) {
				sb.append(chars[i]);
			}
			idx += 6;
		}

		// Put the remaining bytes in sequence directly
		for (int i = idx; i < length; i++) {
			sb.append((char) (bytes[i] & 0xff));
		}
	}

	public static void encodeNumeric(int startPos, int length, String msgString, StringBuilder sb) {
		// Prefix each chunk with 1 so that leading zeros are kept
		int codewordLength = 44;
		StringBuilder buf = new StringBuilder(length / 3 + 1);
		BigInteger num900 = BigInteger.valueOf(900);
		BigInteger zero = BigInteger.valueOf(0);
		while (length > 0) {
			buf.setLength(0);
			int clen = Math.min(codewordLength, length);
			BigInteger bigint = new BigInteger(
					'1' + msgString.substring(startPos, startPos + clen));
			do {
				int c = bigint.mod(num900).intValue();
				buf.append((char) c);
				bigint = bigint.divide(num900);
			} while (!bigint.equals(zero));
			startPos += clen;
			length -= clen;
			// buf now contains digits in reverse order so append in reverse
			for (int i = buf.length() - 1; i >= 0; i--) {
				sb.append(buf.charAt(i));
			}
		}
	}

	public static boolean isLowerOrSpace(char current) {
		return current == ' ' || (current >= 'a' && current <= 'z');
	}

	public static boolean isUpperOrSpace(char current) {
		return current == ' ' || (current >= 'A' && current <= 'Z');
	}

	/**
	 * @param input  string to be encoded (assume LATIN-1)
	 * @param start  position in input where encoding starts
	 * @param length number of characters to encode (length+start <= input.length)
	 * @param output encoded output
	 * @return the mode in effect after the last character
	 */
	public static int encodeText(CharSequence input, int start, int length,
	                             StringBuilder output, int currentMode) {
		int idx = 0;
		int mode = currentMode;
		StringBuilder hcode = new StringBuilder(length);
		while (true) {
			int ch = input.charAt(start + idx);
			switch (mode) {
				case 0:
					// Uppercase mode
					if (isUpperOrSpace((char) ch)) {
						if (ch == ' ') {
							hcode.append((char) 26); // space
						} else {
							hcode.append((char) (ch - 65));    // uppercase
						}
					} else {
						if (isLowerOrSpace((char) ch)) {
							hcode.append((char) 27); // lower case
							mode = 1;
							continue;
						}
						if (upperIndex[ch] != -1) {
							hcode.append((char) 28); // punctuation
							mode = 2;
							continue;
						}
						hcode.append((char) 29); // mixed
						hcode.append((char) lowerIndex[ch]);
					}
					break;
				case 1:
					// Lowercase mode
					if (isLowerOrSpace((char) ch)) {
						if (ch == ' ') {
							hcode.append((char) 26); // space
						} else {
							hcode.append((char) (ch - 97)); // lowercase
						}
					} else {
						if (isUpperOrSpace((char) ch)) {
							hcode.append((char) 27); // upper case
							hcode.append((char) (ch - 65));
							// 27 shift to upper case for one char only
						} else {
							if (upperIndex[ch] != -1) {
								hcode.append((char) 28); // punctuation
								mode = 2;
								continue;
							}
							hcode.append((char) 29); // mixed
							hcode.append((char) lowerIndex[ch]);
						}
					}
					break;
				case 2:
					// Punctuation mode
					if (upperIndex[ch] != -1) {
						hcode.append((char) upperIndex[ch]);
					} else {
						if (isUpperOrSpace((char) ch)) {
							hcode.append((char) 28); // upper case
							mode = 0;
							continue;
						}
						if (isLowerOrSpace((char) ch)) {
							hcode.append((char) 27); // lower case
							mode = 1;
							continue;
						}
						char ch2 = (start + idx + 1) < length ? input.charAt(start + idx + 1) : 0;
						if (lowerIndex[ch2] != -1) {
							mode = 3;
							hcode.append((char) 25); // mixed mode
							continue;
						}
						hcode.append((char) 29); // mixed
						hcode.append((char) lowerIndex[ch]);
					}
					break;
				case 3:
				default:
					// Mixed mode
					if (lowerIndex[ch] != -1) {
						hcode.append((char) lowerIndex[ch]);
					} else {
						hcode.append((char) 29); // switch to uppercase
						mode = 0;
						continue;
					}
					break;
			}
			if (++idx >= length) {
				break;
			}
		}

		// Pack pairs of hcode values into single characters
		char prevCh = 0;
		for (int i = 0, len = hcode.length(); i < len; i++) {
			if (i % 2 != 0) {
				prevCh = (char) (prevCh * 30 + hcode.charAt(i));
				output.append(prevCh);
			} else {
				prevCh = hcode.charAt(i);
			}
		}
		// Pad an odd trailing value with 29
		if (hcode.length() % 2 != 0) {
			output.append((char) (prevCh * 30 + 29));
		}
		return mode;
	}
}
