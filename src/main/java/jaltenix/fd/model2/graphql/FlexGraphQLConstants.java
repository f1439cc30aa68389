package jaltenix.fd.model2.graphql;

/**
 * Error codes that callers can match on to tell GraphQL failures apart. Holds constants only and
 * cannot be instantiated.
 */
public class FlexGraphQLConstants {

	/**
	 * Error code used when an entity cannot be found by its id.
	 */
	public static final String ENTITY_NOT_FOUND = "FDGQL_ENTITY_NOT_FOUND";

	/**
	 * Error code used when the given entity does not have the searched child.
	 */
	public static final String CHILD_NOT_FOUND = "FDGQL_CHILD_NOT_FOUND";

	/**
	 * Error code used when the given entity fails to be validated.
	 */
	public static final String VALIDATION_ERROR = "FDGQL_VALIDATION_ERROR";

	/**
	 * Error code used when a query, mutation or subscription has an invalid
	 * input argument.
	 */
	public static final String INVALID_INPUT_ARG = "FDGQL_INVALID_INPUT_ARG";

	/**
	 * Error code used for an internal configuration error.
	 */
	public static final String INTERNAL_CONFIG_ERROR = "FDGQL_INTERNAL_CONFIG_ERROR";

	/** 
	 * Error code used if the fetching source exception is unknown
	 */
	public static final String DATA_FETCHING_ERROR = "FDGQL_DATA_FETCHING_ERROR";

	/**
	 * Error code used if a permission error occurred
	 */
	public static final String PERMISSION_DENIED_ERROR = "FDGQL_PERMISSION_DENIED_ERROR";

	/**
	 * Error code used if an object attribute fails validation
	 */
	public static final String FIELD_VALIDATION_ERROR = "FDGQL_FIELD_VALIDATION_ERROR";

	/**
	 * Error code used if the underlying record was updated by someone else in the meantime
	 */
	public static final String SIMULTANEOUS_MODIFICATION = "FDGQL_SIMULTANEOUS_MODIFICATION";

	/**
	 * Error code used if some attribute is a duplicate
	 */
	public static final String ENTITY_UNIQUENESS_ERROR = "FDGQL_ENTITY_UNIQUENESS_ERROR";

	/**
	 * Error code used for an unknown error
	 */
	public static final String UNKNOWN_ERROR = "FDGQL_UNKNOWN_ERROR";

	private FlexGraphQLConstants() {
	}
}
