package jaltenix.ff.common.core.rest;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.exceptions.FlexRestException;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.lang.reflect.InaccessibleObjectException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import javax.ws.rs.ProcessingException;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedHashMap;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.client.HttpUrlConnectorProvider;
import org.glassfish.jersey.client.authentication.HttpAuthenticationFeature;
import org.glassfish.jersey.client.filter.EncodingFilter;
import org.glassfish.jersey.media.multipart.MultiPartFeature;
import org.glassfish.jersey.message.DeflateEncoder;
import org.glassfish.jersey.message.GZipEncoder;
import org.glassfish.jersey.uri.UriComponent;

/**
 * Builder-style HTTP client on the JAX-RS (Jersey) client API. The setters change this client
 * and return it, so calls can be chained; get, post, put, patch and delete send the request built
 * so far. With response validation on, an answer outside 2xx (and not registered with
 * addOverrideCode) raises a FlexRestException; otherwise every answer is returned.
 */
public class FlexRESTClient {
	private static final String CLZ_NAM = FlexRESTClient.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private String mUrl;
	private final List<String> mPaths = new ArrayList<>();
	/** Query parts in order, each already encoded ("name=value"). */
	private final List<String> mQuery = new ArrayList<>();
	private final MultivaluedMap<String, Object> mHeaders = new MultivaluedHashMap<>();
	private final Map<String, String> mCookies = new LinkedHashMap<>();
	private MediaType mMediaType;
	private String mBasicUser;
	private String mBasicPassword;
	private boolean mBasicPreemptive = true;
	private String mBearerToken;
	private boolean mValidateResponse = false;
	private final Set<Integer> mOverrideCodes = new HashSet<>();
	private boolean mRegisterGZip = true;
	private Integer mConnectTimeout;
	private Integer mReadTimeout;
	private SSLContext mSSLContext;
	private HostnameVerifier mHostnameVerifier;
	private boolean mIgnoreSSLErrors = false;

	public FlexRESTClient() {
	}

	/**
	 * Client for the given base URL.
	 */
	public FlexRESTClient(String pUrl) {
		url(pUrl);
	}

	/**
	 * Client for the given base URL and a path below it.
	 */
	public FlexRESTClient(String pUrl, String pPath) {
		url(pUrl);
		path(pPath);
	}

	/**
	 * Sets the base URL (it may carry a query); paths added before are dropped.
	 */
	public FlexRESTClient url(String pUrl) {
		mUrl = pUrl;
		mPaths.clear();
		return this;
	}

	/**
	 * Appends a path below the URL; a '?' in it starts query text that is sent as given.
	 */
	public FlexRESTClient path(String pPath) {
		if (pPath != null && !pPath.isEmpty()) {
			mPaths.add(pPath);
		}
		return this;
	}

	/**
	 * Adds a query parameter; the value is sent as its text, encoded. A null value is skipped.
	 */
	public FlexRESTClient addQueryParameter(String pName, Object pValue) {
		if (pName != null && pValue != null) {
			mQuery.add(UriComponent.encode(pName, UriComponent.Type.QUERY_PARAM_SPACE_ENCODED) + "="
				+ UriComponent.encode(String.valueOf(pValue), UriComponent.Type.QUERY_PARAM_SPACE_ENCODED));
		}
		return this;
	}

	/**
	 * Adds every entry as a query parameter; a collection value adds the parameter once per element.
	 */
	public FlexRESTClient queryparameters(Map<String, Object> pParameters) {
		if (pParameters != null) {
			for (Map.Entry<String, Object> entry : pParameters.entrySet()) {
				if (entry.getValue() instanceof Collection) {
					for (Object value : (Collection<?>) entry.getValue()) {
						addQueryParameter(entry.getKey(), value);
					}
				} else {
					addQueryParameter(entry.getKey(), entry.getValue());
				}
			}
		}
		return this;
	}

	/**
	 * Adds the parameters of a query string such as "a=1&amp;b=2" (a leading '?' is allowed).
	 */
	public FlexRESTClient queryparameters(String pQuery) {
		if (pQuery != null) {
			String query = pQuery.startsWith("?") ? pQuery.substring(1) : pQuery;
			for (String part : query.split("&")) {
				if (part.isEmpty()) {
					continue;
				}
				int eq = part.indexOf('=');
				String name = eq < 0 ? part : part.substring(0, eq);
				String value = eq < 0 ? "" : part.substring(eq + 1);
				addQueryParameter(decode(name), decode(value));
			}
		}
		return this;
	}

	/**
	 * Adds a request header (a name may get several values).
	 */
	public FlexRESTClient addHeader(String pName, Object pValue) {
		if (pName != null && pValue != null) {
			mHeaders.add(pName, pValue);
		}
		return this;
	}

	/**
	 * Adds a request cookie.
	 */
	public FlexRESTClient cookie(String pName, String pValue) {
		mCookies.put(pName, pValue);
		return this;
	}

	/**
	 * Media type of the exchange: sent as Accept and as the content type of text bodies.
	 */
	public FlexRESTClient mediatype(MediaType pMediaType) {
		mMediaType = pMediaType;
		return this;
	}

	/**
	 * Media type of the exchange, such as "application/json".
	 */
	public FlexRESTClient mediatype(String pMediaType) {
		mMediaType = pMediaType == null ? null : MediaType.valueOf(pMediaType);
		return this;
	}

	/**
	 * HTTP basic authentication, sent with the first request.
	 */
	public FlexRESTClient basicauth(String pUser, String pPassword) {
		return basicauth(pUser, pPassword, true);
	}

	/**
	 * HTTP basic authentication; preemptive sends the credentials with the first request, otherwise
	 * only in answer to a 401 challenge.
	 */
	public FlexRESTClient basicauth(String pUser, String pPassword, boolean pPreemptive) {
		mBasicUser = pUser;
		mBasicPassword = pPassword;
		mBasicPreemptive = pPreemptive;
		return this;
	}

	/**
	 * Sends the token as "Authorization: Bearer &lt;token&gt;".
	 */
	public FlexRESTClient bearerToken(String pToken) {
		mBearerToken = pToken;
		return this;
	}

	/**
	 * Sends the OAuth 2 access token as a bearer token.
	 */
	public FlexRESTClient oauth(String pAccessToken) {
		return bearerToken(pAccessToken);
	}

	/**
	 * When true, answers outside 2xx raise a FlexRestException (default false).
	 */
	public FlexRESTClient setValidateResponse(boolean pValidateResponse) {
		mValidateResponse = pValidateResponse;
		return this;
	}

	/**
	 * A status that is returned, not raised, even with response validation on.
	 */
	public FlexRESTClient addOverrideCode(int pStatusCode) {
		mOverrideCodes.add(pStatusCode);
		return this;
	}

	/**
	 * Whether gzip/deflate answers are asked for and decoded (default true).
	 */
	public FlexRESTClient setRegisterGZip(boolean pRegisterGZip) {
		mRegisterGZip = pRegisterGZip;
		return this;
	}

	/**
	 * Connect timeout in milliseconds; without it the FlexRESTSettings rule for the URL applies.
	 */
	public FlexRESTClient setConnectTimeout(int pMillis) {
		mConnectTimeout = pMillis;
		return this;
	}

	/**
	 * Read timeout in milliseconds; without it the FlexRESTSettings rule for the URL applies.
	 */
	public FlexRESTClient setReadTimeout(int pMillis) {
		mReadTimeout = pMillis;
		return this;
	}

	public FlexRESTClient sslContext(SSLContext pSSLContext) {
		mSSLContext = pSSLContext;
		return this;
	}

	public FlexRESTClient hostnameVerifier(HostnameVerifier pHostnameVerifier) {
		mHostnameVerifier = pHostnameVerifier;
		return this;
	}

	/**
	 * When true, any server certificate and host name is accepted.
	 */
	public FlexRESTClient setIgnoreSSLErrors(boolean pIgnoreSSLErrors) {
		mIgnoreSSLErrors = pIgnoreSSLErrors;
		return this;
	}

	public FlexRESTClientResponse get() throws FlexCheckedException {
		return invoke("GET", null);
	}

	public FlexRESTClientResponse delete() throws FlexCheckedException {
		return invoke("DELETE", null);
	}

	/**
	 * POSTs the text with the client's media type (application/json when none is set).
	 */
	public FlexRESTClientResponse post(String pBody) throws FlexCheckedException {
		return invoke("POST", textEntity(pBody));
	}

	public FlexRESTClientResponse post(Entity<?> pEntity) throws FlexCheckedException {
		return invoke("POST", pEntity);
	}

	/**
	 * PUTs the text with the client's media type (application/json when none is set).
	 */
	public FlexRESTClientResponse put(String pBody) throws FlexCheckedException {
		return invoke("PUT", textEntity(pBody));
	}

	/**
	 * PATCHes the text with the client's media type (application/json when none is set).
	 */
	public FlexRESTClientResponse patch(String pBody) throws FlexCheckedException {
		return invoke("PATCH", textEntity(pBody));
	}

	public FlexRESTClientResponse patch(Entity<?> pEntity) throws FlexCheckedException {
		return invoke("PATCH", pEntity);
	}

	/**
	 * The full request URL: base URL, paths and query parameters, encoded.
	 */
	private String buildURI() {
		String base = mUrl == null ? "" : mUrl;
		StringBuilder query = new StringBuilder();
		int q = base.indexOf('?');
		if (q >= 0) {
			appendQuery(query, base.substring(q + 1));
			base = base.substring(0, q);
		}
		StringBuilder path = new StringBuilder(UriComponent.contextualEncode(base, UriComponent.Type.PATH));
		for (String p : mPaths) {
			int pq = p.indexOf('?');
			if (pq >= 0) {
				appendQuery(query, p.substring(pq + 1));
				p = p.substring(0, pq);
			}
			if (p.isEmpty()) {
				continue;
			}
			boolean slashEnd = path.length() > 0 && path.charAt(path.length() - 1) == '/';
			boolean slashStart = p.startsWith("/");
			if (slashEnd && slashStart) {
				p = p.substring(1);
			} else if (!slashEnd && !slashStart) {
				path.append('/');
			}
			path.append(UriComponent.contextualEncode(p, UriComponent.Type.PATH));
		}
		for (String part : mQuery) {
			appendQuery(query, part);
		}
		return query.length() == 0 ? path.toString() : path + "?" + query;
	}

	@Override
	public String toString() {
		return "FlexRESTClient[" + buildURI() + "]";
	}

	private Entity<?> textEntity(String pBody) {
		MediaType type = mMediaType == null ? MediaType.APPLICATION_JSON_TYPE : mMediaType;
		return Entity.entity(pBody == null ? "" : pBody, type);
	}

	private FlexRESTClientResponse invoke(String pMethod, Entity<?> pEntity) throws FlexCheckedException {
		String methodName = "invoke";
		String uri = buildURI();
		LOG.logFinestEntering(methodName, pMethod, uri);

		Client client = buildClient(uri);
		try {
			Invocation.Builder request;
			try {
				request = client.target(URI.create(uri)).request();
			} catch (IllegalArgumentException e) {
				throw new FlexCheckedException("Invalid REST URL " + uri + " - " + e.getMessage(), e);
			}
			request.headers(mHeaders);
			if (mMediaType != null && !mHeaders.containsKey(HttpHeaders.ACCEPT)) {
				request.accept(mMediaType);
			}
			for (Map.Entry<String, String> cookie : mCookies.entrySet()) {
				request.cookie(cookie.getKey(), cookie.getValue());
			}
			if (mBearerToken != null) {
				request.header(HttpHeaders.AUTHORIZATION, "Bearer " + mBearerToken);
			} else if (mBasicUser != null && mBasicPreemptive) {
				String credentials = mBasicUser + ":" + (mBasicPassword == null ? "" : mBasicPassword);
				request.header(HttpHeaders.AUTHORIZATION,
					"Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
			}
			if ("PATCH".equals(pMethod)) {
				// HttpURLConnection knows no PATCH; Jersey then sets the method reflectively
				request.property(HttpUrlConnectorProvider.SET_METHOD_WORKAROUND, true);
			}

			FlexRESTClientResponse result;
			try {
				Response response = pEntity == null ? request.method(pMethod) : request.method(pMethod, pEntity);
				// reads the whole body now, while the client is open
				result = new FlexRESTClientResponse(response);
			} catch (ProcessingException e) {
				Throwable cause = e.getCause() != null ? e.getCause() : e;
				String hint = "";
				for (Throwable t = e; t != null; t = t.getCause()) {
					if (t instanceof InaccessibleObjectException) {
						hint = " (the JVM must run with --add-opens java.base/java.net=ALL-UNNAMED"
							+ " --add-opens java.base/sun.net.www.protocol.https=ALL-UNNAMED to send PATCH)";
					}
				}
				throw new FlexCheckedException(pMethod + " " + uri + " failed - " + cause + hint, e);
			}

			Response response = result.getResponse();
			int status = response.getStatus();
			LOG.logFinest(methodName, "{0} {1} answered {2}", pMethod, uri, status);
			if (mValidateResponse && response.getStatusInfo().getFamily() != Response.Status.Family.SUCCESSFUL
				&& !mOverrideCodes.contains(status)) {
				String body = result.getResponseString();
				throw new FlexRestException(pMethod + " " + uri + " failed with " + status + " "
					+ response.getStatusInfo().getReasonPhrase() + (body.isEmpty() ? "" : ": " + body), response.getStatusInfo());
			}
			LOG.logFinestExiting(methodName, status);
			return result;
		} finally {
			client.close();
		}
	}

	private Client buildClient(String pUri) throws FlexCheckedException {
		ClientBuilder builder = ClientBuilder.newBuilder();
		int connectTimeout = mConnectTimeout != null ? mConnectTimeout : FlexRESTSettings.singleton().getConnectTimeout(pUri);
		int readTimeout = mReadTimeout != null ? mReadTimeout : FlexRESTSettings.singleton().getReadTimeout(pUri);
		builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
		builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
		if (mIgnoreSSLErrors) {
			builder.sslContext(trustAllContext());
			builder.hostnameVerifier((host, session) -> true);
		} else {
			if (mSSLContext != null) {
				builder.sslContext(mSSLContext);
			}
			if (mHostnameVerifier != null) {
				builder.hostnameVerifier(mHostnameVerifier);
			}
		}
		builder.register(MultiPartFeature.class);
		if (mRegisterGZip) {
			builder.register(EncodingFilter.class);
			builder.register(GZipEncoder.class);
			builder.register(DeflateEncoder.class);
		}
		if (mBasicUser != null && mBearerToken == null && !mBasicPreemptive) {
			builder.register(HttpAuthenticationFeature.basicBuilder().nonPreemptive()
				.credentials(mBasicUser, mBasicPassword == null ? "" : mBasicPassword).build());
		}
		return builder.build();
	}

	private static SSLContext trustAllContext() throws FlexCheckedException {
		TrustManager trustAll = new X509TrustManager() {
			@Override
			public void checkClientTrusted(X509Certificate[] pChain, String pAuthType) {
			}

			@Override
			public void checkServerTrusted(X509Certificate[] pChain, String pAuthType) {
			}

			@Override
			public X509Certificate[] getAcceptedIssuers() {
				return new X509Certificate[0];
			}
		};
		try {
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(null, new TrustManager[] { trustAll }, new SecureRandom());
			return context;
		} catch (GeneralSecurityException e) {
			throw new FlexCheckedException("Cannot create an SSL context that accepts all certificates - " + e, e);
		}
	}

	private static void appendQuery(StringBuilder pQuery, String pPart) {
		if (pPart == null || pPart.isEmpty()) {
			return;
		}
		if (pQuery.length() > 0) {
			pQuery.append('&');
		}
		// keeps what is already encoded, encodes what may not appear in a query
		pQuery.append(UriComponent.contextualEncode(pPart, UriComponent.Type.QUERY));
	}

	private static String decode(String pValue) {
		try {
			return URLDecoder.decode(pValue, StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return pValue;
		}
	}
}
