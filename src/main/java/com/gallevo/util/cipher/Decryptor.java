/*
 * Turns Base64 text back into a string. It decodes the text, decrypts the bytes with AES in CBC
 * mode with PKCS5 padding, and reads the result as text. The key and IV are fixed and come from
 * the UTF-8 bytes of string literals. Any exception ends in a null return.
 */
package com.gallevo.util.cipher;

import android.util.Log;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.net.util.Base64;

public class Decryptor {
    private static final String TAG = "Decryptor";

    public static String decrypt(String encrypted) {
        try {
            IvParameterSpec iv = new IvParameterSpec("YOUR_AES_IV_16BY".getBytes(StandardCharsets.UTF_8));
            SecretKeySpec skeySpec = new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(StandardCharsets.UTF_8), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            byte[] original = cipher.doFinal(Base64.decodeBase64(encrypted));

            // Reads the bytes with the platform default charset, which matches the
            // value.getBytes() call in Encryptor.
            String decryptedString = new String(original);
            return decryptedString;
        } catch (NullPointerException e) {
            Log.d(TAG, "Empty value found for 'encrypted' string.");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
