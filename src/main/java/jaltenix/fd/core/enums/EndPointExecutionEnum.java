package jaltenix.fd.core.enums;

/**
 * Whether a plugin step executes on all selected endpoints or on any one of them.
 */
public enum EndPointExecutionEnum
{
	ALL,
	ANY
}
