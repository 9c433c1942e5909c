/*
 * Produces a 32-byte AES SecretKeySpec by hashing a round counter, the master key bytes and the
 * array that c5.a_2.i builds from the five info inputs, using SHA-256. deriveKey builds that array
 * once and creates one MessageDigest, then repeats digest rounds until 256 bits are collected. The
 * digest comes from the provider read from helper when one is set.
 */
package jose;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.util.IntegerOverflowException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.spec.SecretKeySpec;

public final class ConcatKdf {

    public final lu.a_2 helper = new lu.a_2(0);


    /**
     * Derives a 256-bit AES key from the master key and the given input parts
     * with SHA-256 rounds.
     */
    public final SecretKeySpec deriveKey(final SecretKeySpec masterKey,
                                         final byte[] algID,
                                         final byte[] partyUInfo,
                                         final byte[] partyVInfo,
                                         final byte[] suppPubInfo,
                                         final byte[] suppPrivInfo)
            throws JOSEException {


        // Calculate OtherInfo || SuppPrivInfo
        final byte[] otherInfo = c5.a_2.i(new byte[][]{
                algID,
                partyUInfo,
                partyVInfo,
                suppPubInfo,
                suppPrivInfo});


        // Create the message digest for the KDF
        MessageDigest md;
        // A null provider falls back to the default lookup; a missing SHA-256 surfaces as a
        // JOSEException wrapping the NoSuchAlgorithmException.
        Provider provider = helper.a;
        try {
            if (provider == null) {
                md = MessageDigest.getInstance("SHA-256");
            } else {
                md = MessageDigest.getInstance("SHA-256", provider);
            }
        } catch (NoSuchAlgorithmException e) {
            throw new JOSEException("Couldn't get message digest for KDF: " + e.getMessage(), e);
        }

        // Number of digest rounds needed for 256 bits of key material
        final long digestBits = md.getDigestLength() * 8L;
        final int digestLengthBits = (int) digestBits;
        if (digestLengthBits != digestBits) {
            throw new IntegerOverflowException();
        }
        // Rounds up. For SHA-256, (256 + 255) / 256 = 1, so a single round fills the key.
        final int toDownsize = (256 + digestLengthBits - 1) / digestLengthBits;  // ceil of division

        final ByteArrayOutputStream derivedKeyBytes = new ByteArrayOutputStream();

        for (int i = 1; i <= toDownsize; i++) {

            // md.digest() at the end of each round resets the digest, so every round hashes its
            // counter, the key and otherInfo afresh.
            md.update(t4.a_2.V(i));
            md.update(masterKey.getEncoded());

            if (otherInfo != null)
                md.update(otherInfo);

            try {
                derivedKeyBytes.write(md.digest());

            } catch (IOException e) {
                throw new JOSEException("Couldn't write derived key: " + e.getMessage(), e);
            }
        }

        final byte[] derivedKey = derivedKeyBytes.toByteArray();

        // With SHA-256 the single round yields exactly 32 bytes, so the first branch is taken.
        return new SecretKeySpec(derivedKey.length == 32 ? derivedKey : c5.a_2.z(0, 32, derivedKey), "AES");
    }
}
