/*
 * Encrypts a string with a fresh random AES-CBC key, wraps that key with Blowfish under
 * getInternalKey, and joins the Base64 texts behind a length field. decrypt parses the same layout
 * in reverse, so both methods must keep the same prefix, field width and part order.
 */
package jaltenix.fd.model.utils;

import jaltenix.ff.common.core.utils.FlexCommonUtils;

import org.apache.shiro.codec.Base64;
import org.apache.shiro.crypto.AesCipherService;
import org.apache.shiro.crypto.BlowfishCipherService;
import org.apache.shiro.crypto.OperationMode;
import org.apache.shiro.crypto.PaddingScheme;
import org.apache.shiro.util.ByteSource;

public class PropertyEncryption
{
	public String encrypt(String pValue)
	{
		// Gets the 256-bit marker only when 256-bit AES is used; decrypt relies on that marker to
		// pick the key size.
		String finalEncrypted = "";
		
		String internalKey = getInternalKey();
		
		BlowfishCipherService blowfishCipher = new BlowfishCipherService();
		AesCipherService cipherService = new AesCipherService();
		cipherService.setMode(OperationMode.CBC);
		cipherService.setStreamingMode(OperationMode.CBC);
		cipherService.setPaddingScheme(PaddingScheme.PKCS5);
		
		if (AesEncryptionSupport.getInstance().is256BitSupported()) 
		{
			cipherService.setKeySize(256);
			finalEncrypted = "AES-256~";
		}
		else
		{
			cipherService.setKeySize(128);
		}
		
		// A new key is made on each call, so equal inputs give different outputs.
		byte[] key = cipherService.generateNewKey().getEncoded();
		ByteSource encrypted = cipherService.encrypt(pValue.getBytes(), key);
		String encryptedBase64 = encrypted.toBase64();
		String encryptedKeyBase64 = blowfishCipher.encrypt(key, internalKey.getBytes()).toBase64();
		// Tells decrypt where the key text ends: a 44-character key text gives "44", which decrypt
		// reads back as substring(2, 46).
		String length = encryptedKeyBase64.length()+"";
		
		// [optional prefix][2-digit key length][encrypted random key][encrypted value]
		return finalEncrypted + length + encryptedKeyBase64 + encryptedBase64;
	}
	
	public String decrypt(String pEncryptedValue)
	{
		// Empty input returns null instead of failing.
		if (FlexCommonUtils.isEmpty(pEncryptedValue))
		{
			return null;
		}
		
		String internalKey = getInternalKey();
		
		BlowfishCipherService blowfishCipher = new BlowfishCipherService();
		AesCipherService cipherService = new AesCipherService();
		cipherService.setMode(OperationMode.CBC);
		cipherService.setStreamingMode(OperationMode.CBC);
		cipherService.setPaddingScheme(PaddingScheme.PKCS5);


		if (pEncryptedValue.startsWith("AES-256~")) 
		{
			cipherService.setKeySize(256);
			pEncryptedValue = pEncryptedValue.substring("AES-256~".length());
		}
		else
		{
			cipherService.setKeySize(128);
		}
		
		// Exactly two characters are taken as the length field.
		String length = pEncryptedValue.substring(0, 2);
		int len = Integer.parseInt(length);
		String randomKeyBase64 = pEncryptedValue.substring(2, 2 + len);
		// The rest, after the key text, is the AES-encrypted value.
		String encryptedKeyBase64 = pEncryptedValue.substring(2 + len);
		byte[] randomKeyBytes = blowfishCipher.decrypt(Base64.decode(randomKeyBase64), internalKey.getBytes()).getBytes();
		byte[] finalVal = cipherService.decrypt(Base64.decode(encryptedKeyBase64), randomKeyBytes).getBytes();
		return new String(finalVal);
	}
	
	private String getInternalKey()
	{
		return "INTERNAL_KEY_PLACEHOLDER";
	}
}
