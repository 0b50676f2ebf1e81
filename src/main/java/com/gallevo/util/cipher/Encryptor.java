/*
 * Inverse of Decryptor: turns the string into bytes with the platform default charset and encrypts
 * them with AES/CBC/PKCS5 under the same fixed key and IV. The ciphertext comes back as Base64
 * text, and any exception ends in a null return.
 */
package com.gallevo.util.cipher;

import android.util.Log;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.net.util.Base64;

public class Encryptor {
    private static final String TAG = "Encryptor";

    public static String encrypt(String value) {
        try {
            IvParameterSpec iv = new IvParameterSpec("YOUR_AES_IV_16BY".getBytes(StandardCharsets.UTF_8));
            SecretKeySpec skeySpec = new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(StandardCharsets.UTF_8), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            // A null value throws NullPointerException here, which is logged below and gives null.
            byte[] encrypted = cipher.doFinal(value.getBytes());

            String encryptedString = Base64.encodeBase64String(encrypted).trim();

            return encryptedString;
        } catch (NullPointerException e) {
            Log.d(TAG, "Empty value found for 'value' string.");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
