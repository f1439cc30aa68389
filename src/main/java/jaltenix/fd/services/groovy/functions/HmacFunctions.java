/*
 * Computes keyed message digests for Groovy scripts and returns them as hex strings. The four
 * named methods only fix the algorithm name and call generateHmac. That method keys a javax.crypto
 * Mac with the secret and digests either the string itself or the JSON form of any other payload.
 */
package jaltenix.fd.services.groovy.functions;

import jaltenix.fd.model.groovy.GroovyFunctionDef;
import jaltenix.fd.model.groovy.GroovyFunctionHide;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;

import groovy.json.JsonBuilder;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;

public class HmacFunctions extends BaseFunctions {
    private static final String CLZ_NAM = HmacFunctions.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public HmacFunctions(boolean isExecute, LogFunctions pFLOG) {
        super(isExecute, pFLOG);
    }

    @GroovyFunctionDef(
            desc = "Generates an hmac string using the HmacSHA512 algorithm",
            params = {
                    "payload - Input payload",
                    "secret - secret to use for generation"
            }
    )
    public String generateHmacSHA512(Object pPayload, String pSecret) throws FlexCheckedException {
        // SHA-512 yields 64 bytes, so the result has 128 hex characters.
        return generateHmac(pPayload, pSecret, "HmacSHA512");
    }

    @GroovyFunctionDef(
            desc = "Generates an hmac string using the HmacSHA384 algorithm",
            params = {
                    "payload - Input payload",
                    "secret - secret to use for generation"
            }
    )
    public String generateHmacSHA384(Object pPayload, String pSecret) throws FlexCheckedException {
        // SHA-384 yields 48 bytes, so the result has 96 hex characters.
        return generateHmac(pPayload, pSecret, "HmacSHA384");
    }

    @GroovyFunctionDef(
            desc = "Generates an hmac string using the HmacSHA256 algorithm",
            params = {
                    "payload - Input payload",
                    "secret - secret to use for generation"
            }
    )
    public String generateHmacSHA256(Object pPayload, String pSecret) throws FlexCheckedException {
        // SHA-256 yields 32 bytes, so the result has 64 hex characters.
        return generateHmac(pPayload, pSecret, "HmacSHA256");
    }

    @GroovyFunctionDef(
            desc = "Generates an hmac string using the HmacSHA1 algorithm",
            params = {
                    "payload - Input payload",
                    "secret - secret to use for generation"
            }
    )
    public String generateHmacSHA1(Object pPayload, String pSecret) throws FlexCheckedException {
        // SHA-1 yields 20 bytes, so the result has 40 hex characters.
        return generateHmac(pPayload, pSecret, "HmacSHA1");
    }

    @GroovyFunctionDef(
            desc = "Generates an hmac string",
            params = {
                    "payload - Input payload",
                    "secret - secret to use for generation",
                    "algorithm - Hmac algorithm to use For example HmacSHA256"
            }
    )
    public String generateHmac(Object pPayload, String pSecret, String pAlgorithm) throws FlexCheckedException {
        Mac instance = null;
        String result = null;
        try {
            // The secret's UTF-8 bytes form the key, and the same name picks both the Mac and the
            // key spec. An unknown name therefore fails at getInstance, and that failure, like any
            // other exception, is wrapped in FlexCheckedException.
            byte[] byteKey = pSecret.getBytes("UTF-8");
            instance = Mac.getInstance(pAlgorithm);
            SecretKeySpec keySpec = new SecretKeySpec(byteKey, pAlgorithm);
            instance.init(keySpec);
            // Strings are digested as their UTF-8 bytes, and other objects as the UTF-8 bytes of
            // their JsonBuilder text. An object and a JSON string therefore match only if that
            // text is identical. A null payload matches neither branch, so null is returned.
            if (pPayload instanceof String) {
                byte[] mac_data = instance.doFinal(((String) pPayload).getBytes("UTF-8"));
                // The hex text is lowercase, with two characters per byte.
                result = Hex.encodeHexString(mac_data);
            } else if (pPayload instanceof Object) {
                byte[] mac_data = instance.doFinal(new JsonBuilder(pPayload).toString().getBytes("UTF-8"));
                result = Hex.encodeHexString(mac_data);
            }
        } catch (Exception ex) {
            throw new FlexCheckedException(ex);
        }
        return result;
    }

    @Override
    public String getGroovyKey() {
        return "HMAC";
    }

    @Override
    @GroovyFunctionHide
    public void cleanup() {

    }
}
