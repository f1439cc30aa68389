package jaltenix.fd.core.enums;

/**
 * Which endpoints of a target group a plugin step runs on: all of them, or only those offering a
 * named resource.
 */
public enum EndPointSelectionEnum
{
	ALL,
	RESOURCE
}
