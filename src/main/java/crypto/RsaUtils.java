/*
 * RSA-encrypts a string with a public key given as encoded text. createPublicKey turns the text
 * into an X.509 key, and encryptByPublicKey encrypts the UTF-8 bytes piece by piece with PKCS#1
 * padding, concatenating the output blocks. Any failure is logged and yields null instead of an
 * exception.
 */
package crypto;

import app.util.AppLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {
	/**
	 * RSA公钥加密
	 * 
	 * @param str
	 *            加密字符串
	 * @param publicKey
	 *            公钥
	 * @return 密文
	 */
	public static byte[] encryptByPublicKey(String str, String publicKey) {
		byte[] cipherText = null;
		ByteArrayOutputStream out = null;
		try {
			// 得到公钥
			PublicKey keyPublic = createPublicKey("RSA", publicKey);
			// 加密数据
			Cipher cp = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cp.init(Cipher.ENCRYPT_MODE, keyPublic);
			byte[] plaintextBytes = str.getBytes("UTF-8");
			int blockSize = cp.getBlockSize();
			out = new ByteArrayOutputStream();
			// Encrypts slices of blockSize bytes, the last one shorter: with a block size of 100,
			// 250 bytes go as 100, 100 and 50 byte pieces, each becoming its own ciphertext block.
			for (int j = 0; j < plaintextBytes.length; j += blockSize) {
				out.write(cp.doFinal(plaintextBytes, j,
						plaintextBytes.length - j < blockSize ? plaintextBytes.length - j : blockSize));
			}
			cipherText = out.toByteArray();
		} catch (Exception e) {
			AppLog.error(e);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					AppLog.error(e);
				}
			}
		}
		return cipherText;
	}

	/**
	 * KeyCodec's decoded bytes must be an X.509 SubjectPublicKeyInfo encoding, which is what
	 * X509EncodedKeySpec expects.
	 */
	public static PublicKey createPublicKey(String algorithm, String keyStr) throws NoSuchAlgorithmException, Exception {
		byte[] data = KeyCodec.decode(keyStr);
		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(data);
		KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
		return keyFactory.generatePublic(keySpec);
	}

}
