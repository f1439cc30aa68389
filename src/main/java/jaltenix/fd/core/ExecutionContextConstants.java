package jaltenix.fd.core;

/**
 * Whether the build data stored with a project version is passed on to the execution context of
 * later workflows, and how SCM source keys are named.
 */
public final class ExecutionContextConstants
{
	public static final Boolean FDBLD_SCM_TYPE_PASS_IN_CONTEXT = Boolean.TRUE;
	public static final Boolean FDBLD_VERSION_SEQUENCE_PASS_IN_CONTEXT = Boolean.TRUE;
	public static final Boolean FDBLD_STREAM_NAME_PASS_IN_CONTEXT = Boolean.TRUE;
	public static final Boolean FDBLD_IS_MAIN_STREAM_PASS_IN_CONTEXT = Boolean.TRUE;
	public static final Boolean FDBLD_BRANCH_ATTRIBUTES_PASS_IN_CONTEXT = Boolean.TRUE;

	private ExecutionContextConstants()
	{
	}

	/**
	 * Key of a value of the SCM source with the given sequence number, e.g. ("FDBLD_SCM_SOURCE", 1,
	 * "EFFECTIVE_CHECKOUT_FOLDER") gives FDBLD_SCM_SOURCE1_EFFECTIVE_CHECKOUT_FOLDER.
	 */
	public static String createKeyName(String pPrefix, Integer pSourceSequence, String pSuffix)
	{
		return pPrefix + pSourceSequence + "_" + pSuffix;
	}
}
