package jaltenix.fd.core;

/**
 * Constants shared by the server and by scripts (an instance is handed to Groovy scripts as FDC,
 * so the constants are reachable through it as well).
 */
public class FlexDeployConstants
{
	/** Line separator of the platform the server runs on. */
	public static final String LINE_SEPARATOR = System.lineSeparator();

	/**
	 * Default amount added to the next value of new sequences on an isolated network target
	 * server, so ids created there do not collide with ids from the main server. The system
	 * property jaltenix.fd.seqgen.offset overrides it.
	 */
	public static final Long FD_SEQ_GEN_TARGET_SERVER_DEFAULT_OFFSET = 1000000000L;

	public FlexDeployConstants()
	{
	}
}
