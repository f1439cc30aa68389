/*
 * Fixed variable names, each prefixed FD_, with no values or behaviour attached.
 */
package jaltenix.fd.model.enums.release;

public enum VariableNamesEnum { 

	FD_SNAPSHOT,
	FD_ENVIRONMENT_NAME,
	FD_RELEASE_NAME,
	FD_IS_ROLLBACK,
	FD_IS_REPLAY,
	FD_SNAPSHOT_COMPLETE
}
