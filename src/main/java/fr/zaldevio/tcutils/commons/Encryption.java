/*
 * Turns Base64 AES ciphertext back into a UTF-8 string with a fixed built-in key, for use on the
 * connector code's stored passwords.
 */
package fr.zaldevio.tcutils.commons;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Encryption {

	private static final SecretKeySpec KEY = new SecretKeySpec(Base64.getDecoder().decode("6YaKBsHJFHj83c3sprR55k=="), "AES");

	public static String decode(String value) {
		if (value == null) {
			return null;
		}
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, KEY);
			return new String(cipher.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
		} catch (GeneralSecurityException e) {
			// A wrong key or bad padding becomes unchecked here, while invalid Base64 already
			// throws IllegalArgumentException from the decoder.
			throw new IllegalArgumentException("Not an encrypted password", e);
		}
	}
}
