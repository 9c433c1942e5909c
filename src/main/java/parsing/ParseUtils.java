package parsing;

import java.util.TimeZone;

public final class ParseUtils {

    /**
     * Shared UTC zone, looked up once rather than on every use.
     */
    public static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    /**
     * Checks if the given character is at the given offset of the string
     *
     * @param c      the character
     * @param s      the string
     * @param offset offset to the char
     * @return true if the character is at the offset, false otherwise
     */
    public static boolean isCharAt(char c, String s, int offset) {
        // The offset must not be negative, because charAt would throw. Past the end gives false
        // instead of throwing.
        return offset < s.length() && s.charAt(offset) == c;
    }

    /**
     * Gets the integer value of the given region of string.
     *
     * @param startIndex The beginning index to parse.
     * @param endIndex The last index (not parsed).
     * @param s The string to parse.
     * @throws NumberFormatException For an invalid format.
     * @return The int.
     */
    public static int parseInt(int startIndex, int endIndex, String s) throws NumberFormatException {

            // The range is half-open [startIndex, endIndex). An empty range passes this check and
            // returns 0.
            if (startIndex < 0 || endIndex > s.length() || startIndex > endIndex) {
                throw new NumberFormatException(s);
            }

            int index = startIndex;
            int result = 0;

            if (index < endIndex) {
                final int radix = 10;
                // Character.digit also accepts non-ASCII Unicode digits. A sign character gives -1
                // and is rejected.
                int digit = Character.digit(s.charAt(index++), radix);
                if (digit < 0) {
                    throw new NumberFormatException("Invalid number: " + s.substring(startIndex, endIndex));
                }
                // The value is built as a negative number and negated at the end. For example,
                // "123" goes -1, -12, -123, and 123 is returned.
                result = -digit;
                while (index < endIndex) {
                    digit = Character.digit(s.charAt(index++), radix);
                    if (digit < 0) {
                        throw new NumberFormatException("Invalid number: " + s.substring(startIndex, endIndex));
                    }
                    result *= radix;
                    result -= digit;
                }
            }

            return -result;
    }
}
