/*
 * Carries a GraphQL error with an application error code and a mutable extensions map, and can be
 * thrown as an unchecked exception or returned directly as a GraphQLError. Every constructor logs
 * the new instance as a warning, so creating one is logged even if it is never thrown.
 */
package jaltenix.fd.model2.graphql;

import jaltenix.ff.common.core.logging.FlexLogger;

import graphql.ErrorClassification;
import graphql.ErrorType;
import graphql.GraphQLError;
import graphql.language.SourceLocation;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wrapper for any GraphQL error that's thrown
 * 
 */
@SuppressWarnings("serial")
public class FlexGraphQLException extends RuntimeException implements GraphQLError {

	private static final long serialVersionUID = 7924611864495819445L;
	private static final String CLZ_NAM = FlexGraphQLException.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	private String mErrorCode;
	/**
	 * Only the four-argument constructor replaces this default classification.
	 */
	private transient ErrorClassification mErrorClassification = ErrorType.DataFetchingException;
	/**
	 * Returned as is by getExtensions, so entries put through addExtension appear in the error's
	 * extensions.
	 */
	private transient Map<String, Object> mExtensions = new HashMap<>();

	public FlexGraphQLException(String pString, String pErrorCode, ErrorClassification pClassification, Throwable pThrowable) {
		super(pString, pThrowable);
		mErrorCode = pErrorCode;
		mErrorClassification = pClassification;
		log();
	}

	public Map<String, Object> getExtensions() {
		return mExtensions;
	}
	
	public void addExtension(String pName, Object pValue) {
		mExtensions.put(pName, pValue);
	}

	public FlexGraphQLException(String pString, String pErrorCode, Throwable pThrowable) {
		super(pString, pThrowable);
		mErrorCode = pErrorCode;
		log();
	}

	public FlexGraphQLException(String pString, String pErrorCode) {
		super(pString);
		mErrorCode = pErrorCode;
		log();
	}

	/**
	 * Leaves the message and error code null.
	 */
	public FlexGraphQLException() {
		log();		
	}

	@Override
	public List<SourceLocation> getLocations() {
		return Collections.emptyList();
	}

	public String getErrorCode() {
		return mErrorCode;
	}

	@Override
	public ErrorClassification getErrorType() {
		return mErrorClassification;
	}

	/**
	 * Log this exception as a warning
	 */
	private void log() {
		LOG.logWarning("init()", "", this);
	}
}
