package jaltenix.fd.core.partial.pojo;

/**
 * Outcome of deploying one package object to one endpoint.
 */
public enum DeployStatusEnum
{
	/** Deployed. */
	SUCCESS,
	/** Deployment of the object failed. */
	FAILED,
	/** The object was destructive and has been removed from the target. */
	DELETED,
	/** The object was not changed and therefore not deployed. */
	SKIPPED,
	/** The plugin did not try the object, e.g. after an earlier failure. */
	NOT_ATTEMPTED,
	/** The object does not belong on this endpoint; its result is dropped. */
	ENDPOINT_SKIPPED,
	/** The plugin reported no outcome for a changed object. */
	UNKNOWN
}
