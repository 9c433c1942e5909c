/*
 * Wraps a parsed private key so it can be used through the JDK Key and PrivateKey interfaces and
 * survive Java serialization. Both key fields are transient. The constructor and readObject fill
 * them the same way, from PrivateKeyData through KeyParser, while getEncoded turns them back into
 * PKCS#8-labelled bytes through KeyEncoder. writeObject stores only those bytes, so a round trip
 * depends on getEncoded succeeding. Equality and hashing look only at the secret data.
 */
package app.crypto.keys;

import common.KeyAlgorithmParams;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import keyfactory.KeyEncoder;
import keyfactory.KeyParser;
import keyutil.KeyUtils;
import params.PrivateKeyParams;
import pkcs.PrivateKeyData;

public final class SerializedPrivateKey
    implements Key, PrivateKey
{

    /**
     * <em>Note:</em> This field will not be serialized.
     *
     * @see #writeObject(ObjectOutputStream)
     * @see #readObject(ObjectInputStream)
     */
    public transient PrivateKeyParams privateKeyParams;

    /**
     * <em>Note:</em> This field will not be serialized.
     *
     * @see #writeObject(ObjectOutputStream)
     * @see #readObject(ObjectInputStream)
     */
    public transient KeyAlgorithmParams algorithm;

    public SerializedPrivateKey(
        PrivateKeyData privateKeyData)
        throws IOException
    {
        // The algorithm comes straight from the parsed data. readObject repeats these two steps in
        // the same order, so a change here must be mirrored there.
        this.algorithm = privateKeyData.privateKeyAlgorithm;
        this.privateKeyParams = (PrivateKeyParams)KeyParser.createKey(privateKeyData);
    }

    @Override
    public final String getAlgorithm()
    {
        return "NH";
    }

    @Override
    public final byte[] getEncoded()
    {
        try
        {
            // When encoding fails with an IOException, null is returned instead of throwing, as
            // the Key contract allows for keys without an encoding.
            return KeyEncoder.createKeyInfo(this.privateKeyParams, this.algorithm).getEncoded();
        }
        catch (IOException e)
        {
            return null;
        }
    }

    @Override
    public final String getFormat()
    {
        return "PKCS#8";
    }

    private void readObject(ObjectInputStream objectInputStream)
            throws IOException, ClassNotFoundException
    {
        // Reads back in the order writeObject wrote. The default state comes first, and it holds
        // nothing because every instance field is transient; the encoded byte array follows.
        objectInputStream.defaultReadObject();

        final byte[] encoded = (byte[])objectInputStream.readObject();

        final PrivateKeyData privateKeyData = PrivateKeyData.parse(encoded);

        this.algorithm = privateKeyData.privateKeyAlgorithm;

        this.privateKeyParams = (PrivateKeyParams)KeyParser.createKey(privateKeyData);
    }

    private void writeObject(ObjectOutputStream objectOutputStream)
            throws IOException
    {
        objectOutputStream.defaultWriteObject();

        objectOutputStream.writeObject(getEncoded());
    }

    @Override
    public final boolean equals(Object o)
    {
        if (!(o instanceof SerializedPrivateKey))
        {
            return false;
        }

        // Only secretData is compared, so two keys with equal secret bytes but different algorithm
        // parameters count as equal. hashCode uses the same array, which keeps the two methods
        // consistent.
        return Arrays.equals(
                KeyUtils.cloneArray(privateKeyParams.secretData),
                KeyUtils.cloneArray(((SerializedPrivateKey)o).privateKeyParams.secretData)
        );
    }

    @Override
    public final int hashCode()
    {
        return KeyUtils.hashArray(
                KeyUtils.cloneArray(privateKeyParams.secretData)
        );
    }

    private static final long serialVersionUID = 1L;
}
