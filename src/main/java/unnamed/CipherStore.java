package unnamed;

import android.content.Context;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.NoSuchPaddingException;

/**
 * The decrypting cipher of encrypted MBTiles tiles, held in store (a javax.crypto.Cipher). This build has no key for
 * them, so setup fails with InvalidKeyException: the tile provider keeps no cipher and hands the blobs on unchanged,
 * and encrypted tiles stay unreadable.
 */
public final class CipherStore {
    public final Object store;

    public CipherStore(Context context) throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidKeySpecException, InvalidAlgorithmParameterException, InvalidKeyException {
        throw new InvalidKeyException("no tile key in this build");
    }
}
