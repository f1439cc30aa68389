/*
 * Obtains OAuth bearer headers from an identity service's token endpoint, and also offers a
 * basic-auth header helper. The constructor normalises the service base URL. Each token method
 * builds a URL-encoded form for its grant and hands it to generateOAuthHeader. That method posts
 * the form with the client id and secret as basic auth and returns "Bearer " plus the access_token
 * field. For the JWT grant, getCertInfo first loads the signing key and certificate thumbprint
 * from a JKS keystore into a CertInfo, which buildJWTAssertion uses to sign a one-hour assertion.
 */
package jaltenix.fd.model.integration.util.oci;

import jaltenix.fd.model.integration.util.oci.input.JWTUserAssertionInput;
import jaltenix.fd.model.integration.util.oci.input.ResourceOwnerInput;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.rest.FlexRESTClient;
import jaltenix.ff.common.core.rest.FlexRESTClientResponse;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexJsonUtils;

import io.jsonwebtoken.JwsHeader;
import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.Form;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;
import org.json.JSONObject;

/**
 * 
 * Oracle Cloud Authentication
 * 
 */
public class OCIAuth {


  private static final String CLZ_NAM = OCIAuth.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Ends in "/" unless null, so the token path can be appended directly.
   */
  private String mIDCSUrl;
  
  public OCIAuth(String pIDCSUrl) {
    
    mIDCSUrl = getFormattedUrl(pIDCSUrl);
  }

  /**
   * Builds a basic authentication header value
   *
   * @param pUsername - the user name
   * @param pPassword - the password
   * @return "Basic encoded-credentials"
   */
  public String generateBasicAuth(String pUsername, String pPassword) {

    final String methodName = "generateBasicAuth";
    LOG.logFineEntering(methodName);
    
    // Example: user "u" and password "p" join to "u:p", encode to "dTpw", and give "Basic dTpw".
    // The bytes use the platform default charset.
    String encoded = Base64.encodeBase64String(String.format("%s:%s", pUsername, pPassword).getBytes());
    String header = String.format("Basic %s", encoded);
    
    LOG.logFineExiting(methodName);
    return header;
  }
  
  /**
   * 
   * Generates token where the client acts on behalf of the resource owner
   * 
   * @param pInput - the required info to generate the header
   * @return "Bearer Token"
   * @throws FlexCheckedException
   */
  public String generateResourceOwnerToken(ResourceOwnerInput pInput) throws FlexCheckedException {
    
    final String methodName = "generateResourceOwnerToken";
    LOG.logFineEntering(methodName, pInput);
    
    // This is the resource-owner password grant: the user's own name and password travel in the
    // form. The client's credentials authenticate the request itself in generateOAuthHeader.
    Form form = new Form();
    form.param("grant_type", "password");
    form.param("username", pInput.getUsername());
    form.param("password", pInput.getPassword());
    form.param("scope", pInput.getAudienceScope());
    
    String token = generateOAuthHeader(pInput.getClientId(), pInput.getClientSecret(), Entity.entity(form, "application/x-www-form-urlencoded;charset=UTF-8"));
    
    LOG.logFineExiting(methodName);
    return token;
  }

  /**
   * 
   * Generates the token using a JWT user assertion
   * 
   * @param pInput
   * @return "Bearer Token"
   * @throws FlexCheckedException 
   */
  public String generateJWTUserAssertionToken(JWTUserAssertionInput pInput) throws FlexCheckedException {

    final String methodName = "generateJWTUserAssertionToken";
    LOG.logFineEntering(methodName, pInput);
    
    // The key and thumbprint must be loaded before the assertion is built, since both go into its
    // header and signature. A keystore problem therefore fails here, before any network call.
    CertInfo certInfo = getCertInfo(pInput);
    String jwtAssertion = buildJWTAssertion(pInput, certInfo);
    
    // build up the form
    Form form = new Form();
    // In this grant the signed assertion takes the place of the user's password.
    form.param("grant_type", "urn:ietf:params:oauth:grant-type:jwt-bearer");
    form.param("scope", pInput.getAudienceScope());
    form.param("assertion", jwtAssertion);
    
    String token = generateOAuthHeader(pInput.getClientId(), pInput.getClientSecret(), Entity.entity(form, "application/x-www-form-urlencoded;charset=UTF-8"));
    
    LOG.logFineExiting(methodName);
    return token;
  }
  
  private String generateOAuthHeader(String pClientId, String pClientSecret, Entity pBody) throws FlexCheckedException {

    final String methodName = "generateOAuthHeader";
    LOG.logInfoEntering(methodName, pClientId);
    
    FlexRESTClient rClient = new FlexRESTClient();
    // The client id and secret go as basic auth on every token request, whichever grant the form
    // carries.
    rClient.url(mIDCSUrl + "oauth2/v1/token")
           .basicauth(pClientId, pClientSecret, true)
           .setValidateResponse(true);
    
    FlexRESTClientResponse resp = rClient.post(pBody);
    JSONObject json = FlexJsonUtils.getJSON(resp);
    
    String token = (String) FlexJsonUtils.getSafeJsonKey(json, "access_token");
    String header = String.format("Bearer %s", token);
    
    // Only the first six characters, the word "Bearer", are logged, so the token stays out of the
    // log.
    LOG.logInfoExiting(methodName, header.substring(0, 6).concat("..."));
    return header;
  }
  
  private String buildJWTAssertion(JWTUserAssertionInput pInput, CertInfo pCertInfo) {

    final String methodName = "buildJWTAssertion";
    LOG.logFineEntering(methodName);

    JwtBuilder builder = Jwts.builder(); 
    JwsHeader header = Jwts.jwsHeader()
                           .setKeyId(pInput.getPrivateCertAlias())
                           .setAlgorithm(pInput.getAlgorithm());

    // setHeader replaces the whole header. It must come before the x5t and typ parameters, or they
    // would be lost. The key id is the keystore alias, so it names the same entry the signing key
    // came from.
    builder.setHeader((java.util.Map<String, Object>) header);
    builder.setHeaderParam("x5t", pCertInfo.getThumbprint());
    builder.setHeaderParam("typ", "JWT");
    
    // The subject is the user the token is requested for. The audience is a fixed single-entry
    // array.
    builder.claim("sub", pInput.getUsername());
    builder.claim("aud", new String[] {"https://identity.oraclecloud.com/"});
    
    long currentTimeInMillis = System.currentTimeMillis();
    Date issuerDate          = new Date(currentTimeInMillis);
    // Example: issued at t milliseconds, the assertion expires at t + 3,600,000.
    long expirationTimeInMillis = TimeUnit.HOURS.toMillis(1);  // 1 hr valid
    long updatedExprirationTimeInMillis = currentTimeInMillis + expirationTimeInMillis;
    Date expirationDate      = new Date(updatedExprirationTimeInMillis);
    builder.setIssuedAt(issuerDate);
    builder.setExpiration(expirationDate);
    // A random UUID as the token id makes each assertion distinct even when built within the same
    // millisecond.
    builder.setId(UUID.randomUUID().toString());
    builder.setIssuer("flexdeploy");
    // The same algorithm name placed in the header is resolved here for signing. A name the
    // library does not know fails at this point.
    builder.signWith(pCertInfo.getPrivateKey(), SignatureAlgorithm.forName(pInput.getAlgorithm()));
    
    String token = builder.compact();
    
    LOG.logFineExiting(methodName);
    return token;
  }

  private String getFormattedUrl(String pUrl) {
    
    // Both "base" and "base/" yield "base/", so the token URL becomes "base/oauth2/v1/token". Null
    // is returned unchanged.
    if (pUrl != null && !pUrl.endsWith("/")) {
      pUrl += "/";
    }
    return pUrl;
  }
  
  /**
   * Carries the signing key and certificate thumbprint from getCertInfo to buildJWTAssertion.
   */
  protected class CertInfo {
    
    private String mThumbprint;
    private PrivateKey mPrivateKey;
    
    public CertInfo() {
      
    }
    
    public void setThumbprint(String pThumbprint) {
      
      mThumbprint = pThumbprint;
    }
    
    public void setThumbprint(X509Certificate pCert) throws CertificateEncodingException {

      // Hashes the certificate's DER encoding with SHA-1 and Base64-encodes the 20-byte digest.
      String text = new String(Base64.encodeBase64(DigestUtils.sha(pCert.getEncoded())));
      // Base64 of 20 bytes is 28 characters ending in one "=". Cutting at "=" leaves 27, and the
      // two swaps that follow turn the result into the URL-safe alphabet used in JWT headers.
      text = text.split("=")[0];
      text = text.replace('+', '-');
      text = text.replace('/', '_');
      
      setThumbprint(text);
    }
    
    public String getThumbprint() {
      
      return mThumbprint;
    }
    
    public void setPrivateKey(PrivateKey pPrivateKey) {

      mPrivateKey = pPrivateKey;
    }
    
    public PrivateKey getPrivateKey() {

      return mPrivateKey;
    }
  }

  private CertInfo getCertInfo(JWTUserAssertionInput pInput) throws FlexCheckedException {

    final String methodName = "getCertInfo";
    LOG.logFinestEntering(methodName);

    FileInputStream fis = null;
    CertInfo certInfo = new CertInfo();
    
    try {
      // The alias names both the private key entry and its certificate, and each has its own
      // password from the input.
      KeyStore keystore = KeyStore.getInstance("JKS");
      fis = new FileInputStream(pInput.getKeyStorePath());
      keystore.load(fis, toCharArrayOrNull(pInput.getKeyStorePass()));

      PrivateKey privateKey = (PrivateKey) keystore.getKey(pInput.getPrivateCertAlias(),
                                                           toCharArrayOrNull(pInput.getPrivateCertPass()));
      
      X509Certificate cert = (X509Certificate) keystore.getCertificate(pInput.getPrivateCertAlias());
      
      // Both must be present. An alias that is missing either one gives the "No key found" error.
      if (privateKey != null && cert != null) {
        certInfo.setPrivateKey(privateKey);
        certInfo.setThumbprint(cert);
      } else {
        
        throw new FlexCheckedException(String.format("No key found for alias %s in keystore: %s",
                                                     pInput.getPrivateCertAlias(),
                                                     pInput.getKeyStorePath()));
      }
      
    } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | UnrecoverableKeyException | IOException e) {
      
      // Errors for keystore type, file, password and key recovery are all wrapped in one checked
      // exception that names the path.
      throw new FlexCheckedException("Invalid keystore " + pInput.getKeyStorePath(), e);
    } finally {
  
      // This runs on success and on failure alike, so the keystore file is not left open.
      FlexCommonUtils.closeInputStream(fis);
    }

    return certInfo;
  }

  /**
   * This method will return the string as a char array. If the string is null
   * then null is returned.
   *
   * @param property - the string to convert
   * @return char[] or null
   */
  private char[] toCharArrayOrNull(String property) {
    
    // Null is kept distinct from an empty array because KeyStore.load with a null password loads
    // the store without checking its integrity.
    return (property != null) ? property.toCharArray() : null;
  }
  
}
