package jaltenix.fd.core.endpoint;

/**
 * Operating system family of an endpoint; the name is the value of the endpoint OS_TYPE column.
 */
public enum OperatingSystemType
{
	UNIX,
	WINDOWS
}
