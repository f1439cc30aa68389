package jaltenix.fd.core.endpoint;

/**
 * Protocol used to copy files to and from an SSH endpoint; SCP is the default.
 */
public enum TransferProtocol
{
	SCP,
	RSYNC
}
