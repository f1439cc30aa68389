/*
 * Builds a signed JWT assertion from a JWTAssertionInput. generateJWT first loads the private key
 * and certificate from a JKS keystore, then passes them to the builder, which sets header fields,
 * claims and a 30-minute lifetime and signs the result. The certificate's SHA-1 thumbprint goes
 * into the x5t header so the receiver can match the signing certificate. The input object set in
 * the constructor is the only instance state, so each call reopens the keystore and produces a
 * fresh token with a new random id.
 */
package jaltenix.fd.model2.auth.oauth;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import io.jsonwebtoken.JwsHeader;
import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.apache.commons.codec.binary.Base64;

public class OAuthJWTTokenGenerator {

	private static final String CLZ_NAM = OAuthJWTTokenGenerator.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Source of every keystore path, alias, password and claim value; it is read on each
	 * generateJWT call.
	 */
	private JWTAssertionInput mJWTAssertionInput;

	public OAuthJWTTokenGenerator(JWTAssertionInput pJWTAssertionInput) {

		mJWTAssertionInput = pJWTAssertionInput;
	}

	/**
	 * Keystore problems surface here as FlexCheckedException before any token building starts.
	 */
	public String generateJWT() throws FlexCheckedException {

		final String methodName = "generateJWT";
		LOG.logFinestEntering(methodName);

		CertInfo certInfo = getCertInfo();

		String jwtToken = buildJWTAssertion(certInfo);

		LOG.logFinestExiting(methodName);
		return jwtToken;
	}//generateJWT


	// Build JWT assertion
	private String buildJWTAssertion(CertInfo pCertInfo) {

		final String methodName = "buildJWTAssertion";
		LOG.logFineEntering(methodName);

		JwtBuilder builder = Jwts.builder();


		// The key id and algorithm name come from the input, and signWith resolves the same name
		// again, so it must be a name that SignatureAlgorithm.forName accepts.
		JwsHeader header = Jwts.jwsHeader()
				.setKeyId(mJWTAssertionInput.getKeyId())
				.setAlgorithm(mJWTAssertionInput.getAlgorithm());
		builder.setHeader((java.util.Map<String, Object>) header);

		// set header
		builder.setHeaderParam("x5t", pCertInfo.getThumbprint());
		builder.setHeaderParam("typ", "JWT");

		// set payload
		builder.claim("sub", mJWTAssertionInput.getUsername());
		builder.claim("aud", mJWTAssertionInput.getClientId());

		long currentTimeInMillis = System.currentTimeMillis();
		Date issuerDate = new Date(currentTimeInMillis);
		// The lifetime is fixed at 30 minutes: 30 × 60,000 = 1,800,000 ms, so a token issued at
		// time t ms expires at t + 1,800,000.
		long expirationTimeInMillis = TimeUnit.MINUTES.toMillis(30);

		long updatedExprirationTimeInMillis = currentTimeInMillis + expirationTimeInMillis;
		Date expirationDate = new Date(updatedExprirationTimeInMillis);

		builder.setIssuedAt(issuerDate);
		builder.setExpiration(expirationDate);
		// A random UUID as the token id keeps each assertion distinct, even when two are built in
		// the same millisecond.
		builder.setId(UUID.randomUUID().toString());
		builder.setIssuer(mJWTAssertionInput.getIssuer());

		// Signs with the keystore private key, which must suit the algorithm named in the input.
		builder.signWith(pCertInfo.getPrivateKey(), SignatureAlgorithm.forName(mJWTAssertionInput.getAlgorithm()));
		String token = builder.compact();

		LOG.logFineExiting(methodName);
		return token;
	}//buildJWTAssertion


	// Retrieve certificate info - thumbprint and private key
	private CertInfo getCertInfo() throws FlexCheckedException {

		final String methodName = "getCertInfo";
		LOG.logFinestEntering(methodName);

		CertInfo certInfo = new CertInfo();
		KeyStore keystore = null;

		FileInputStream fis = null;
		try {
			// Only the JKS keystore type is supported here.
			keystore = KeyStore.getInstance("JKS");
			fis = new FileInputStream(mJWTAssertionInput.getKeyStorePath());
			// A null keystore password is passed as a null char array; for JKS the store then
			// loads without an integrity check.
			keystore.load(fis, toCharArrayOrNull(mJWTAssertionInput.getKeyStorePass()) /* pass-phrase */);

			// One alias names both the private key entry and its certificate, and the key has its
			// own password.
			PrivateKey privateKey = (PrivateKey)keystore.getKey(mJWTAssertionInput.getPrivateCertAlias(), toCharArrayOrNull(mJWTAssertionInput.getPrivateCertPass()));
			X509Certificate cert = (X509Certificate)keystore.getCertificate(mJWTAssertionInput.getPrivateCertAlias());

			// An unknown alias yields nulls rather than an exception, so it is turned into a
			// FlexCheckedException that names the alias and the path.
			if (privateKey == null || cert == null) {
				throw new FlexCheckedException(String.format("No key found for alias %s in keystore: %s", mJWTAssertionInput.getPrivateCertAlias(), mJWTAssertionInput.getKeyStorePath()));
			}

			certInfo.setPrivateKey(privateKey);
			certInfo.setThumbprint(cert);
		} catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | UnrecoverableKeyException | IOException e) {
			LOG.logInfo(methodName, "Invalid keystore " + mJWTAssertionInput.getKeyStorePath(), e);
			throw new FlexCheckedException(e);
		} finally {
			// Runs after success or failure; fis is still null if getInstance or the
			// FileInputStream constructor threw.
			FlexCommonUtils.closeInputStream(fis);
		}

		return certInfo;
	}//getCertInfo


	/**
	 * Keeps an absent password as null instead of failing on toCharArray.
	 */
	private char[] toCharArrayOrNull(final String pStringValue) {

		return pStringValue != null ? pStringValue.toCharArray() : null;
	}//toCharArrayOrNull


	/********************************************************
	 * Helper class for certificate including thumbprint and private key
	 */
	protected class CertInfo {

		private String mThumbprint;
		private PrivateKey mPrivateKey;

		public void setThumbprint(String pThumbprint) {

			mThumbprint = pThumbprint;
		}//setThumbprint

		/**
		 * The thumbprint is the SHA-1 digest of the DER-encoded certificate, written in base64url
		 * without padding.
		 */
		public void setThumbprint(X509Certificate pCertificate) throws CertificateEncodingException {

			String text = null;
			try {
				MessageDigest digest = MessageDigest.getInstance("SHA-1");
				text = Base64.encodeBase64String(digest.digest(pCertificate.getEncoded()));
				// A 20-byte SHA-1 digest encodes to 28 base64 characters ending in one '=', so the
				// split keeps the first 27.
				text = text.split("=")[0];
				// Swapping + for - and / for _ gives the URL-safe alphabet.
				text = text.replace('+', '-');
				text = text.replace('/', '_');
			}
			catch (NoSuchAlgorithmException e) {
				// Every Java platform must provide SHA-1, so this path is not expected at runtime.
				throw new IllegalArgumentException(e);
			}

			setThumbprint(text);
		}//setThumbprint


		public String getThumbprint() {

			return mThumbprint;
		}//getThumbprint


		public void setPrivateKey(PrivateKey pPrivateKey) {

			mPrivateKey = pPrivateKey;
		}//setPrivateKey


		public PrivateKey getPrivateKey() {

			return mPrivateKey;
		}//getPrivateKey
	}//CertInfo
}//OAuthJWTTokenGenerator
