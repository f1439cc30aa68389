package jaltenix.fd.core.plugin;

/**
 * Life-cycle status of one plugin execution on one endpoint; the name is what the
 * PLUGIN_EXECUTION_STATUS column holds.
 */
public enum PluginExecutionStatus
{
	QUEUED,
	RUNNING,
	SUCCESSFUL,
	FAILED,
	ABORTED;

	public boolean isQueued()
	{
		return this == QUEUED;
	}

	public boolean isFailed()
	{
		return this == FAILED;
	}

	public boolean isAborted()
	{
		return this == ABORTED;
	}
}
