package jaltenix.fd.model.pojos.security;

/**
 * Enumeration of user cross-references
 *
 */
public enum FDUserXRef
{
	/** Slack user ID for sending messages to this user. */
	SLACK_USER_ID,
	/** Email address to map from Git check-in to FDUser account. */
	GIT_EMAIL
}
