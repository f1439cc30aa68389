package jaltenix.fd.model.integration.credstore.cyberark;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.PEMEncryptedKeyPair;
import org.bouncycastle.openssl.PEMKeyPair;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.bouncycastle.openssl.jcajce.JceOpenSSLPKCS8DecryptorProviderBuilder;
import org.bouncycastle.openssl.jcajce.JcePEMDecryptorProviderBuilder;
import org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfo;

/**
 * A PEM file of certificates and, optionally, one private key (PKCS#1, PKCS#8, plain or encrypted
 * with the given password), turned into an in-memory key store: a key entry with the certificate
 * chain when the file has a key, otherwise one trusted certificate entry per certificate.
 */
public class FlexPEMFile
{
	private static final String CLZ_NAM = FlexPEMFile.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/** Alias of the key entry in the key store that parse returns. */
	public static final String KEY_ALIAS = "key";

	/** Prefix of the aliases of trusted certificate entries, followed by 0, 1, … in file order. */
	public static final String CERT_ALIAS_PREFIX = "cert";

	/** Used for the key decryption only; not registered with java.security. */
	private static final Provider sBCProvider = new BouncyCastleProvider();

	private final File mFile;
	private final String mPassword;

	/**
	 * @param pFile the PEM file
	 * @param pPassword password of the private key, also the password of the key entry; null when
	 *            the file has no encrypted key
	 */
	public FlexPEMFile(File pFile, String pPassword)
	{
		mFile = pFile;
		mPassword = pPassword;
	}

	/**
	 * Reads the file into a PKCS12 key store held in memory.
	 *
	 * @return the key store; its key entry (if any) is protected by the password, or by an empty
	 *         password when none was given
	 * @throws FlexCheckedException when the file cannot be read, holds nothing usable, holds a key
	 *             without a certificate, or holds an encrypted key and no password was given
	 */
	public KeyStore parse()
		throws FlexCheckedException
	{
		final String methodName = "parse";
		LOG.logFinestEntering(methodName, mFile);

		List<X509Certificate> certificates = new ArrayList<>();
		PrivateKey privateKey = null;
		JcaX509CertificateConverter certConverter = new JcaX509CertificateConverter();
		JcaPEMKeyConverter keyConverter = new JcaPEMKeyConverter();

		try (Reader reader = Files.newBufferedReader(mFile.toPath(), StandardCharsets.US_ASCII);
			PEMParser parser = new PEMParser(reader))
		{
			Object pemObject = parser.readObject();
			while (pemObject != null)
			{
				if (pemObject instanceof X509CertificateHolder)
				{
					certificates.add(certConverter.getCertificate((X509CertificateHolder)pemObject));
				}
				else if (privateKey != null && isKey(pemObject))
				{
					throw new FlexCheckedException("PEM file " + mFile + " holds more than one private key.");
				}
				else if (pemObject instanceof PEMKeyPair)
				{
					privateKey = keyConverter.getKeyPair((PEMKeyPair)pemObject).getPrivate();
				}
				else if (pemObject instanceof PrivateKeyInfo)
				{
					privateKey = keyConverter.getPrivateKey((PrivateKeyInfo)pemObject);
				}
				else if (pemObject instanceof PEMEncryptedKeyPair)
				{
					PEMKeyPair keyPair = ((PEMEncryptedKeyPair)pemObject).decryptKeyPair(
						new JcePEMDecryptorProviderBuilder().setProvider(sBCProvider).build(requirePassword()));
					privateKey = keyConverter.getKeyPair(keyPair).getPrivate();
				}
				else if (pemObject instanceof PKCS8EncryptedPrivateKeyInfo)
				{
					PrivateKeyInfo keyInfo = ((PKCS8EncryptedPrivateKeyInfo)pemObject).decryptPrivateKeyInfo(
						new JceOpenSSLPKCS8DecryptorProviderBuilder().setProvider(sBCProvider).build(requirePassword()));
					privateKey = keyConverter.getPrivateKey(keyInfo);
				}
				else
				{
					LOG.logFine(methodName, "Ignoring {0} in {1}", pemObject.getClass().getSimpleName(), mFile);
				}
				pemObject = parser.readObject();
			}
		}
		catch (FlexCheckedException fce)
		{
			throw fce;
		}
		catch (IOException e)
		{
			throw new FlexCheckedException("Unable to read PEM file " + mFile + " - " + e.getMessage(), e);
		}
		catch (Exception e)
		{
			throw new FlexCheckedException("Unable to parse PEM file " + mFile + " - " + e.getMessage(), e);
		}

		KeyStore keyStore = toKeyStore(certificates, privateKey);
		LOG.logFinestExiting(methodName);
		return keyStore;
	}

	private static boolean isKey(Object pPemObject)
	{
		return pPemObject instanceof PEMKeyPair || pPemObject instanceof PrivateKeyInfo
			|| pPemObject instanceof PEMEncryptedKeyPair || pPemObject instanceof PKCS8EncryptedPrivateKeyInfo;
	}

	private char[] requirePassword()
		throws FlexCheckedException
	{
		if (mPassword == null)
		{
			throw new FlexCheckedException("PEM file " + mFile + " holds an encrypted private key, but no password was given.");
		}
		return mPassword.toCharArray();
	}

	private KeyStore toKeyStore(List<X509Certificate> pCertificates, PrivateKey pPrivateKey)
		throws FlexCheckedException
	{
		if (pCertificates.isEmpty())
		{
			throw new FlexCheckedException(pPrivateKey == null ? "PEM file " + mFile + " holds no certificate or private key."
				: "PEM file " + mFile + " holds a private key but no certificate.");
		}
		try
		{
			KeyStore keyStore = KeyStore.getInstance("PKCS12");
			keyStore.load(null, null);
			if (pPrivateKey != null)
			{
				keyStore.setKeyEntry(KEY_ALIAS, pPrivateKey, mPassword == null ? new char[0] : mPassword.toCharArray(),
					orderChain(pCertificates, pPrivateKey));
			}
			else
			{
				for (int i = 0; i < pCertificates.size(); i++)
				{
					keyStore.setCertificateEntry(CERT_ALIAS_PREFIX + i, pCertificates.get(i));
				}
			}
			return keyStore;
		}
		catch (Exception e)
		{
			throw new FlexCheckedException("Unable to build key store from PEM file " + mFile + " - " + e.getMessage(), e);
		}
	}

	/**
	 * Puts the certificate of the private key first, the others after it in file order. When no
	 * certificate matches the key, the file order is kept.
	 */
	private static X509Certificate[] orderChain(List<X509Certificate> pCertificates, PrivateKey pPrivateKey)
	{
		List<X509Certificate> chain = new ArrayList<>(pCertificates);
		for (X509Certificate certificate : pCertificates)
		{
			if (matches(certificate, pPrivateKey))
			{
				chain.remove(certificate);
				chain.add(0, certificate);
				break;
			}
		}
		return chain.toArray(new X509Certificate[0]);
	}

	private static boolean matches(X509Certificate pCertificate, PrivateKey pPrivateKey)
	{
		if (!pCertificate.getPublicKey().getAlgorithm().equals(pPrivateKey.getAlgorithm()))
		{
			return false;
		}
		if (pPrivateKey instanceof RSAPrivateCrtKey
			&& pCertificate.getPublicKey() instanceof RSAPublicKey)
		{
			return ((RSAPrivateCrtKey)pPrivateKey).getModulus().equals(
				((RSAPublicKey)pCertificate.getPublicKey()).getModulus());
		}
		// Keys of other algorithms are matched by algorithm only.
		return true;
	}
}
