/*
 * Turns strings into lowercase hexadecimal digests. Each input is encoded as ISO-8859-1 and
 * digested, either with SHA-1 or with an algorithm chosen from shared settings, and toHex writes
 * two hex digits for each digest byte.
 */
package app.registration;

import static csr_qen_1_03.csr_qen_1_03_2.digestAlgorithm;
import static csr_qen_1_03.csr_qen_1_03_2.digestAlgorithmBelowThreshold;
import static csr_qen_1_03.csr_qen_1_03_2.digestThreshold;
import static csr_qen_1_03.csr_qen_1_03_2.requiredDigestAlgorithm;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class DigestUtil {
    /**
     * Returns two characters per byte, so a 20-byte SHA-1 digest becomes 40 characters; an empty
     * array gives an empty string.
     */
    private static String toHex(byte[] digest) {
        StringBuilder sb = new StringBuilder();
        int v;

        for (int i = 0; i < digest.length; ++i) {
            // High nibble first, then low nibble
            v = (digest[i] >>> 4) & 0xf;
            int pass = 0;

            // The body runs twice per byte, because pass is 0 at the first test and 1 at the
            // second. For byte 0x3C, the high nibble 3 gives '3' and then the low nibble 12 gives
            // 'c'. For byte -1 the mask leaves 15 both times, giving "ff".
            do {
                if (v >= 0 && v <= 9) {
                    sb.append((char) ('0' + v));
                } else {
                    sb.append((char) ('a' + v - 10));
                }

                v = digest[i] & 0xf;
            } while (pass++ <= 0);
        }

        return sb.toString();
    }

    public static String sha1Hex(String s) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        // Using s.length() as the byte count works because ISO-8859-1 encodes each character as
        // exactly one byte, including characters it cannot map, which are replaced.
        md.update(s.getBytes("iso-8859-1"), 0, s.length());
        return toHex(md.digest());
    }

    /**
     * Each getInstance call must name an available algorithm, or NoSuchAlgorithmException is
     * thrown. The algorithm actually used is digestAlgorithmBelowThreshold when maxAlgo is below
     * digestThreshold, otherwise digestAlgorithm.
     */
    public static String digestByThreshold(String digestedStr, int maxAlgo) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance(digestAlgorithm);
        md = MessageDigest.getInstance(requiredDigestAlgorithm);
        md = maxAlgo < digestThreshold ? MessageDigest.getInstance(digestAlgorithmBelowThreshold) : MessageDigest.getInstance(digestAlgorithm);

        // String concatenation appends the characters 512, so "abc" is digested as "abc512" and a
        // null input as "null512".
        digestedStr = digestedStr + 512;
        md.update(digestedStr.getBytes("iso-8859-1"), 0, digestedStr.length());
        return toHex(md.digest());
    }
}
