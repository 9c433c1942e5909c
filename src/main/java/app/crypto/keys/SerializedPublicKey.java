/*
 * Public-key counterpart of the serializable private-key wrapper, holding parsed PublicKeyParams
 * behind the JDK Key and PublicKey interfaces. The one transient field is built from PublicKeyData
 * by PublicKeyParser, both in the constructor and in readObject. getEncoded turns it back into
 * X.509-labelled bytes through PublicKeyEncoder. writeObject stores just those bytes after the
 * default state, and equality and hashing depend on publicData alone.
 */
package app.crypto.keys;

import x509.PublicKeyData;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import keyfactory.PublicKeyEncoder;
import keyfactory.PublicKeyParser;
import keyutil.KeyUtils;
import params.PublicKeyParams;

public final class SerializedPublicKey
    implements Key, PublicKey
{

    /**
     * <em>Note:</em> This field will not be serialized.
     *
     * @see #writeObject(ObjectOutputStream)
     * @see #readObject(ObjectInputStream)
     */
    public transient PublicKeyParams publicKeyParams;

    public SerializedPublicKey(
        PublicKeyData publicKeyData)
        throws IOException
    {
        // Unlike the private key, no algorithm field is kept, because encoding needs only the
        // parameters.
        this.publicKeyParams = (PublicKeyParams)PublicKeyParser.createKey(publicKeyData);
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
            // Returns null rather than throwing when encoding raises an IOException.
            return PublicKeyEncoder.createKeyInfo(this.publicKeyParams).getEncoded();
        }
        catch (IOException e)
        {
            return null;
        }
    }

    @Override
    public final String getFormat()
    {
        return "X.509";
    }

    private void readObject(ObjectInputStream objectInputStream)
            throws IOException, ClassNotFoundException
    {
        objectInputStream.defaultReadObject();

        // The byte array is read after defaultReadObject because writeObject writes it after
        // defaultWriteObject; reversing either side would break deserialization.
        final byte[] encoded = (byte[])objectInputStream.readObject();

        final PublicKeyData publicKeyData = PublicKeyData.parse(encoded);

        this.publicKeyParams = (PublicKeyParams)PublicKeyParser.createKey(publicKeyData);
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
        if (o == null || !(o instanceof SerializedPublicKey))
        {
            return false;
        }

        // Compares publicData element by element. hashCode hashes the same array, so equal keys
        // get equal hash codes.
        return Arrays.equals(
                KeyUtils.copyArray(publicKeyParams.publicData),
                KeyUtils.copyArray(((SerializedPublicKey)o).publicKeyParams.publicData)
        );
    }

    @Override
    public final int hashCode()
    {
        return KeyUtils.arrayHashCode(
                KeyUtils.copyArray(publicKeyParams.publicData)
        );
    }

    private static final long serialVersionUID = 1L;
}
