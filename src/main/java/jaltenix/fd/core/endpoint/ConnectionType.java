package jaltenix.fd.core.endpoint;

/**
 * How the server reaches an endpoint: on the server itself, over SSH (plain or to a cygwin shell
 * on Windows), or through an HTTPS agent. The name is the value of the CONNECTION_TYPE column.
 */
public enum ConnectionType
{
	LOCALHOST,
	SSH,
	SSH_CYGWIN,
	HTTPS
}
