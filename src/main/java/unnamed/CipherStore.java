package unnamed;

import android.content.Context;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The decrypting cipher for encrypted MBTiles blobs (field store). Its key is derived from the
 * string resource "tiles_key", which this build does not ship: setup then fails and callers pass
 * blobs through unchanged.
 */
public final class CipherStore {
    public final Object store;

    public CipherStore(Context context) throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidKeySpecException, InvalidAlgorithmParameterException, InvalidKeyException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        int id = context.getResources().getIdentifier("tiles_key", "string", context.getPackageName());
        if (id == 0) throw new InvalidKeyException("no tile key");
        String secret = context.getString(id);
        byte[] salt = context.getPackageName().getBytes();
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                .generateSecret(new PBEKeySpec(secret.toCharArray(), salt, 1000, 256)).getEncoded();
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        store = cipher;
    }
}
