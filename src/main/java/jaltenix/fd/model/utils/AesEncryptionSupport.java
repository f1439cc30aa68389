/*
 * Probes once whether this runtime can encrypt with a 256-bit AES key in CBC mode with PKCS5
 * padding, and caches the answer in a shared instance. The probe generates a key and encrypts a
 * short sample. Success records true, and any exception records false.
 */
package jaltenix.fd.model.utils;

import org.apache.shiro.crypto.AesCipherService;
import org.apache.shiro.crypto.OperationMode;
import org.apache.shiro.crypto.PaddingScheme;

/**
 * Class to test whether AES 256 encryption is supported or not.
 */
class AesEncryptionSupport {
    private static AesEncryptionSupport sInstance = new AesEncryptionSupport();
    Boolean m256BitKeySupported;

    private AesEncryptionSupport() {
    }

    public static AesEncryptionSupport getInstance() {
        return sInstance;
    }

    /**
     * Synchronized so the probe runs only once; the cached result, true or false, is returned on
     * all later calls.
     */
    public synchronized boolean is256BitSupported() {
        if (m256BitKeySupported == null) {
            try {
                AesCipherService cipherService = new AesCipherService();
                cipherService.setMode(OperationMode.CBC);
                cipherService.setStreamingMode(OperationMode.CBC);
                cipherService.setPaddingScheme(PaddingScheme.PKCS5);
                cipherService.setKeySize(256);

                byte[] key = cipherService.generateNewKey().getEncoded();
                cipherService.encrypt("welcome1".getBytes(), key);

                m256BitKeySupported = true;
            } catch (Exception pEx) {
                m256BitKeySupported = false;
            }
        }

        return m256BitKeySupported;
    }
}
