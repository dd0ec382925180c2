/*
 * Packs bytes into a container and unpacks them again. The container holds four header bytes, an
 * int version that must be 1, a length-prefixed AES/ECB/PKCS5Padding ciphertext of the content,
 * then a length-prefixed ciphertext of the first ciphertext's Base64 text. decrypt reads the
 * fields in the same order, uses the second block to check the first, and returns the plain
 * content. Both methods use the same fixed key, and every cryptographic failure is printed and
 * turned into a null result.
 */
package com.baidu.bair.impl.svc.userknrl.report.cache;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import com.baidu.bair.ext.common.util.Base64Util;
import com.baidu.bair.ext.util.common.codec.ByteConverter;

public class AesCodec {
	public static ByteArrayOutputStream encrypt(byte[] content) {
		try {
			// 格式版本
			byte[] version = ByteConverter.intToBytes(1);

			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("REPLACE_WITH_KEY".getBytes(), "AES"));
			byte[] dataResult = cipher.doFinal(content);
			// For example, 20 bytes of content pad to 32 bytes of ciphertext. Its Base64 text is
			// 44 characters and encrypts to 48 bytes, so the stream holds 4 + 4 + 4 + 32 + 4 + 48
			// = 96 bytes.
			byte[] dataResultLen = ByteConverter.intToBytes(dataResult.length);

			String base64Content = Base64Util.encode(dataResult);

			// doFinal returns the cipher to its initialised state, so the same cipher can encrypt
			// this second block without another init.
			byte[] keyResult = cipher.doFinal(base64Content.getBytes());
			byte[] keyResultLen = ByteConverter.intToBytes(keyResult.length);

			ByteArrayOutputStream output = new ByteArrayOutputStream();
			try {
				// 文件头 "bair"
				output.write(98);
				output.write(97);
				output.write(105);
				output.write(114);
				output.write(version);
				output.write(dataResultLen);
				output.write(dataResult);
				output.write(keyResultLen);
				output.write(keyResult);
			} catch (IOException e) {
				e.printStackTrace();
			}

			// An IOException from the byte stream is only printed, and the stream is still
			// returned.
			return output;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		}

		return null;
	}

	public static byte[] decrypt(byte[] content) {
		String keyBody;
		byte[] p;
		try {
			ByteArrayInputStream input = new ByteArrayInputStream(content);
			byte[] tag = new byte[4];
			int len = input.read(tag, 0, 4);

			// 文件头 "bair"
			if (len < 4 || tag[0] != 98 || tag[1] != 97 || tag[2] != 105 || tag[3] != 114)
				return null;

			byte[] version = new byte[4];
			len = input.read(version, 0, 4);
			if (len < 4) {
				return null;
			}

			int ver = ByteConverter.bytesToInt(version, 0);
			if (ver < 0 || ver != 1)
				return null;

			byte[] keyLen = new byte[4];
			len = input.read(keyLen, 0, 4);
			if (len < 4)
				return null;

			// Each length must be positive and fully present. A short read, where read returns
			// fewer bytes or -1 at the end, makes the whole call return null.
			int keyLength = ByteConverter.bytesToInt(keyLen, 0);

			if (keyLength <= 0)
				return null;

			// What this method calls key is the first block encrypt wrote, the content's
			// ciphertext, and data is the second block.
			byte[] key = new byte[keyLength];
			len = input.read(key, 0, keyLength);
			if (len < keyLength)
				return null;

			byte[] dataLen = new byte[4];
			len = input.read(dataLen, 0, 4);
			if (len < 4)
				return null;

			int dataLength = ByteConverter.bytesToInt(dataLen, 0);
			if (dataLength <= 0)
				return null;

			byte[] data = new byte[dataLength];
			len = input.read(data, 0, dataLength);
			if (len < dataLength)
				return null;

			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("REPLACE_WITH_KEY".getBytes(), "AES"));

			byte[] md5 = cipher.doFinal(data);
			keyBody = new String(md5);

			String tmp = Base64Util.encode(key);

			// Decrypting the second block must give exactly the Base64 text of the first; any
			// mismatch returns null before the content is decrypted.
			if (!tmp.equals(keyBody)) {
				return null;
			}

			// Only after that check passes is the first block decrypted into the returned content.
			p = cipher.doFinal(key);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
			return null;
		} catch (InvalidKeyException e) {
			e.printStackTrace();
			return null;
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
			return null;
		} catch (BadPaddingException e) {
			e.printStackTrace();
			return null;
		}

		return p;
	}
}
