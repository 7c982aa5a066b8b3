/*
 * Turns a hex string into bytes and decrypts them with AES under a fixed key. The plain text comes
 * back as a String built with the platform's default charset.
 */
package ads;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {
    public static byte[] keyBytes;
    public static String keyString = "";

    public static String decrypt(String encryptedText)
            throws InvalidKeyException,
            NoSuchAlgorithmException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException {

        keyString = "AES_KEY_16_BYTES";
        keyBytes = keyString.getBytes();
        // Parse the hex string into bytes
        byte[] encrypted = new byte[encryptedText.length() / 2];
        // Each pair of hex digits becomes one byte. For example, "3fA0" gives 0x3f and then 160,
        // which byteValue turns into -96. A trailing odd digit is dropped by the integer division,
        // and a non-hex pair throws NumberFormatException.
        for (int i = 0; i < encrypted.length; i++) {
            encrypted[i] = Integer.valueOf(encryptedText.substring(i * 2, i * 2 + 2), 16).byteValue();
        }

        SecretKeySpec keyAESSpec = new SecretKeySpec(keyBytes, "AES");
        // The bare "AES" name leaves mode and padding to the provider default. A wrong key or
        // damaged input shows up as an exception from doFinal.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, keyAESSpec);
        byte[] decrypted = cipher.doFinal(encrypted);
        return new String(decrypted);
    }
}
