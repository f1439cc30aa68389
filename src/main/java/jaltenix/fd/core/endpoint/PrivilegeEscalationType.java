package jaltenix.fd.core.endpoint;

/**
 * Command used on a UNIX endpoint to run plugin commands as another user. Constant names are the
 * command names and the stored values.
 */
public enum PrivilegeEscalationType
{
	sudo,
	pbrun
}
