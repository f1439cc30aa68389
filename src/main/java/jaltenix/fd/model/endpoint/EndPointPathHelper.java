package jaltenix.fd.model.endpoint;

import jaltenix.fd.core.endpoint.ConnectionType;
import jaltenix.fd.core.endpoint.OperatingSystemType;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.endpoint.pojos.EndPoint;
import jaltenix.fd.model.plugin.PluginExecutionPlan;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.File;

/**
 * The Class EndPointPathHelper.
 */
public class EndPointPathHelper {

	/** 
	 * Does not allow construction of this class.
	 */
	private EndPointPathHelper() {
		/*hide constructor*/
	}

	/**
	 * Gets the root native working directory.
	 * 
	 * @param plan the plan
	 * 
	 * @return the native root working directory
	 */
	public static String getNativeRootWorkingDirectory(PluginExecutionPlan plan) {
		EndPoint endPoint = plan.getEndPoint();
		// Always joins with a slash for UNIX and a backslash otherwise, regardless of connection
		// type, unlike the non-native variants that use getFileSeparator.
		String workDir = nativePath(plan, endPoint.getNativeBaseDirectory(), "work");
		return workDir;
	}

	/**
	 *  Gets the root working directory.
	 * 
	 * @param plan the plan
	 * 
	 * @return the root working directory
	 */
	public static String getRootWorkingDirectory(PluginExecutionPlan plan) {
		EndPoint endPoint = plan.getEndPoint();
		// Uses the separator chosen from the connection type, so a Windows endpoint over
		// SSH_CYGWIN gets "/" here while the native path gets "\".
		String workDir = endPoint.getBaseDirectory() + getFileSeparator(endPoint) + "work";
		return workDir;
	}
	
	/**
	 * Gets the scratch working directory.
	 *
	 * @param plan the plan
	 * 
	 * @return the scratch working directory
	 */
	public static String getScratchDirectory(PluginExecutionPlan plan) {
		EndPoint endpoint = plan.getEndPoint();
		String workDir = getScratchDirectory(endpoint);
		return workDir;
	}
	
	/**
	 * Gets the scratch working directory.
	 *
	 * @param endpoint the end point
	 * 
	 * @return the scratch working directory
	 */
	public static String getScratchDirectory(EndPoint endpoint) {
		String workDir = endpoint.getBaseDirectory() + getFileSeparator(endpoint) + "scratch";
		return workDir;
	}
	
	/**
	 * Gets the root scratch working directory.
	 *
	 * @param plan the plan
	 * 
	 * @return the root scratch working directory
	 */
	public static String getRootScratchWorkingDirectory(PluginExecutionPlan plan) {
		String scratchDir = getScratchDirectory(plan);
		// Produces base/scratch/work, kept apart from the base/work tree.
		return scratchDir + getFileSeparator(plan.getEndPoint()) + "work";
	}
		

	/**
	 *  Gets the native base working directory.
	 * 
	 * @param plan the plan
	 * 
	 * @return the native base working directory
	 */
	public static String getNativeBaseWorkingDirectory(PluginExecutionPlan plan) {
		WorkflowExecutionContext context = plan.getWorkflowExecutionContext();
		Long projectId = context.getProject().getProjectId();
		// The originating workflow execution id is used so nested executions share one working
		// folder, e.g. work/12/345 for project 12 and execution 345.
		Long wfExecutionId = context.getOrginatingWorkflowExecutionId();
		String workDir = nativePath(plan, getNativeRootWorkingDirectory(plan), projectId.toString());
		// A null project id or execution id fails here with a NullPointerException from toString.
		workDir = nativePath(plan, workDir, wfExecutionId.toString());
		return workDir;
	}

	/**
	 *  Gets the base working directory.
	 * 
	 * @param plan the plan
	 * 
	 * @return the base working directory
	 */
	public static String getBaseWorkingDirectory(PluginExecutionPlan plan) {
		WorkflowExecutionContext context = plan.getWorkflowExecutionContext();
		Long projectId = context.getProject().getProjectId();
		Long wfExecutionId = context.getOrginatingWorkflowExecutionId();
		String workDir = getRootWorkingDirectory(plan);
		// Concatenation turns a null id into the text "null" instead of failing, unlike the native
		// variant.
		workDir = workDir + getFileSeparator(plan.getEndPoint()) + projectId;
		workDir = workDir + getFileSeparator(plan.getEndPoint()) + wfExecutionId;
		return workDir;
	}

	/**
	 *  Gets the native base plugins directory.
	 * 
	 * @param plan the plan
	 * 
	 * @return the native base plugins directory
	 */
	public static String getNativeBasePluginsDirectory(PluginExecutionPlan plan) {
		EndPoint endPoint = plan.getEndPoint();
		String pluginsDir = nativePath(plan, endPoint.getNativeBaseDirectory(), "plugins");
		return pluginsDir;
	}

	/**
	 *  Gets the base plugins directory.
	 * 
	 * @param plan the plan
	 * 
	 * @return the base plugins directory
	 */
	public static String getBasePluginsDirectory(PluginExecutionPlan plan) {
		EndPoint endPoint = plan.getEndPoint();
		String pluginsDir = endPoint.getBaseDirectory() + getFileSeparator(endPoint) + "plugins";
		return pluginsDir;
	}

	/**
	 * Gets the native plugin directory.
	 * 
	 * @param plan the plan
	 * 
	 * @return the native plugin directory
	 */
	public static String getNativePluginDirectory(PluginExecutionPlan plan) {
		String pluginName = plan.getPluginName();
		String pluginVersion = plan.getPluginVersion();
		String pluginDir = nativePath(plan, getNativeBasePluginsDirectory(plan), pluginName);
		pluginDir = nativePath(plan, pluginDir, pluginVersion);
		return pluginDir;
	}

	/**
	 * Gets the plugin directory.
	 * 
	 * @param plan the plan
	 * 
	 * @return the plugin directory
	 */
	public static String getPluginDirectory(PluginExecutionPlan plan) {
		EndPoint endpoint = plan.getEndPoint();
		String pluginDir = getBasePluginsDirectory(plan);
		String pluginName = plan.getPluginName();
		String pluginVersion = plan.getPluginVersion();
		// Layout is base/plugins/name/version, so each plugin version gets its own folder.
		pluginDir = pluginDir + getFileSeparator(endpoint) + pluginName + getFileSeparator(endpoint) + pluginVersion;
		return pluginDir;
	}

	/**
	 *  Gets the native temporary directory.
	 * 
	 * @param plan the plan
	 * 
	 * @return the native temp directory
	 */
	public static String getNativeTempDirectory(PluginExecutionPlan plan) {
		String tempDir = nativePath(plan, getNativeBaseWorkingDirectory(plan), "temp");
		return tempDir;
	}

	/**
	 * Gets the temp directory.
	 * 
	 * @param plan the plan
	 * 
	 * @return the temp directory
	 */
	public static String getTempDirectory(PluginExecutionPlan plan) {
		String workDir = getBaseWorkingDirectory(plan);
		String tempDir = workDir + getFileSeparator(plan.getEndPoint()) + "temp";
		return tempDir;
	}

	/**
	 * Gets the native internal directory.
	 * 
	 * @param plan the plan
	 * 
	 * @return the native internal directory
	 */
	public static String getNativeInternalDirectory(PluginExecutionPlan plan) {
		String internalDir = nativePath(plan, getNativeBaseWorkingDirectory(plan), "internal");
		return internalDir;
	}
	
	/**
	 * Gets the internal directory.
	 * 
	 * @param plan the plan
	 * 
	 * @return the internal directory
	 */
	public static String getInternalDirectory(PluginExecutionPlan plan) {
		String workDir = getBaseWorkingDirectory(plan);
		String internalDir = workDir + getFileSeparator(plan.getEndPoint()) + "internal";
		return internalDir;
	}
	/**
	 * Gets the native artifacts directory.
	 * 
	 * @param plan the plan
	 * 
	 * @return the native artifacts directory
	 */
	public static String getNativeArtifactsDirectory(PluginExecutionPlan plan) {
		String artifactsDir = nativePath(plan, getNativeBaseWorkingDirectory(plan), "artifacts");
		return artifactsDir;
	}
	/**
	 * Gets the native backups directory.
	 * 
	 * @param plan the plan
	 * 
	 * @return the native backups directory
	 */
	public static String getNativeBackupsDirectory(PluginExecutionPlan plan) {
		String backupsDir = nativePath(plan, getNativeBaseWorkingDirectory(plan), "backups");
		return backupsDir;
	}

	/**
	 * Gets the artifacts directory.
	 * 
	 * @param plan the plan
	 * 
	 * @return the artifacts directory
	 */
	public static String getArtifactsDirectory(PluginExecutionPlan plan) {
		String workDir = getBaseWorkingDirectory(plan);
		String artifactsDir = workDir + getFileSeparator(plan.getEndPoint()) + "artifacts";
		return artifactsDir;
	}

	/**
	 * Gets the backups directory.
	 * 
	 * @param plan the plan
	 * 
	 * @return the backups directory
	 */
	public static String getBackupsDirectory(PluginExecutionPlan plan) {
		String workDir = getBaseWorkingDirectory(plan);
		String backupsDir = workDir + getFileSeparator(plan.getEndPoint()) + "backups";
		return backupsDir;
	}
	
	/**
	 * Gets the native transfer directory.
	 * 
	 * @param plan the plan
	 * 
	 * @return the native transfer directory
	 */
	public static String getNativeTransferDirectory(PluginExecutionPlan plan) {
		String transferDir = nativePath(plan, getNativeBaseWorkingDirectory(plan), "transfer");
		return transferDir;
	}

	/**
	 * Gets the transer directory.
	 * 
	 * @param plan the plan
	 * 
	 * @return the transer directory
	 */
	public static String getTranserDirectory(PluginExecutionPlan plan) {
		String workDir = getBaseWorkingDirectory(plan);
		String transferDir = workDir + getFileSeparator(plan.getEndPoint()) + "transfer";
		return transferDir;
	}
	
	/**
	 * Gets the native reports directory.
	 * 
	 * @param plan the plan
	 * 
	 * @return the native reports directory
	 */
	public static String getNativeReportsDirectory(PluginExecutionPlan plan) {
		String reportsDir = nativePath(plan, getNativeBaseWorkingDirectory(plan), "reports");
		return reportsDir;
	}

	/**
	 * Gets the reports directory.
	 * 
	 * @param plan the plan
	 * 
	 * @return the reports directory
	 */
	public static String getReportsDirectory(PluginExecutionPlan plan) {
		String workDir = getBaseWorkingDirectory(plan);
		String reportsDir = workDir + getFileSeparator(plan.getEndPoint()) + "reports";
		return reportsDir;
	}
	
	/**
	 * Gets the native test results directory.
	 * 
	 * @param plan the plan
	 * 
	 * @return the native test results directory
	 */
	public static String getNativeTestResultsDirectory(PluginExecutionPlan plan) {
		String testResultsDir = nativePath(plan, getNativeBaseWorkingDirectory(plan), "test-results");
		return testResultsDir;
	}

	/**
	 * Gets the test results directory.
	 * 
	 * @param plan the plan
	 * 
	 * @return the test results directory
	 */
	public static String getTestResultsDirectory(PluginExecutionPlan plan) {
		String workDir = getBaseWorkingDirectory(plan);
		String testResultsDir = workDir + getFileSeparator(plan.getEndPoint()) + "test-results";
		return testResultsDir;
	}
	
	/**
	 * Gets the native scan results directory.
	 * 
	 * @param plan the plan
	 * 
	 * @return the native scan results directory
	 */
	public static String getNativeScanResultsDirectory(PluginExecutionPlan plan) {
		String scanResultsDir = nativePath(plan, getNativeBaseWorkingDirectory(plan), "scan-results");
		return scanResultsDir;
	}

	/**
	 * Gets the scan results directory.
	 * 
	 * @param plan the plan
	 * 
	 * @return the scan results directory
	 */
	public static String getScanResultsDirectory(PluginExecutionPlan plan) {
		String workDir = getBaseWorkingDirectory(plan);
		String scanResultsDir = workDir + getFileSeparator(plan.getEndPoint()) + "scan-results";
		return scanResultsDir;
	}
	
	/**
	 * Gets the native object results directory.
	 * 
	 * @param plan the plan
	 * 
	 * @return the native object results directory
	 */
	public static String getNativeObjectResultsDirectory(PluginExecutionPlan plan) {
		String objectResultsDir = nativePath(plan, getNativeBaseWorkingDirectory(plan), "object-results");
		return objectResultsDir;
	}

	/**
	 * Gets the object results directory.
	 * 
	 * @param plan the plan
	 * 
	 * @return the object results directory
	 */
	public static String getObjectResultsDirectory(PluginExecutionPlan plan) {
		String workDir = getBaseWorkingDirectory(plan);
		String objectResultsDir = workDir + getFileSeparator(plan.getEndPoint()) + "object-results";
		return objectResultsDir;
	}
	
	/** 
	 * Gets the standard permissions.
	 * 
	 * @return the standard permissions
	 */
	public static String getStandardPermissions() {
		// Octal Unix mode text: owner full access, group and others read and execute.
		return "755";
	}
	
	/**
	 * Gets the open permissions.
	 * 
	 * @return the open permissios
	 */
	public static String getOpenPermissions() {
		// Octal Unix mode text granting full access to everyone.
		return "777";
	}
	
	/**
	 * Append path.
	 * 
	 * @param plan the plan
	 * @param pBasePath the base path
	 * @param pAppendPath the append path
	 * 
	 * @return the appended path
	 */
	public static String appendPath(PluginExecutionPlan plan, String pBasePath, String pAppendPath) {
		String basePath = pBasePath;
		// Only one trailing separator is removed; "a//" keeps one slash before the new separator
		// is added.
		if (pBasePath.endsWith("/") || pBasePath.endsWith("\\")) {
			basePath = pBasePath.substring(0, pBasePath.length() - 1);
		}
		String appendPath = pAppendPath;
		// Only one leading separator is removed, so "//x" still yields a doubled separator.
		if (pAppendPath.startsWith("/") || pAppendPath.startsWith("\\")) {
			appendPath = pAppendPath.substring(1);
		}
		// If getFileSeparator returns null, concat throws a NullPointerException.
		String newPath = basePath.concat(getFileSeparator(plan.getEndPoint())).concat(appendPath);
		return newPath;
	}

	/**
	 *  Append script extension.
	 * 
	 * @param plan the plan
	 * @param pBasePath the base path
	 * 
	 * @return the full script name with extension
	 */
	public static String appendScriptExtension(PluginExecutionPlan plan, String pBasePath) {
		return pBasePath + getScriptExtension(plan.getEndPoint());
	}
	
	/**
	 * Generates the needed native path.
	 * 
	 * @param plan the plan
	 * @param pBeginPath the path to get appended to
	 * @param pEndDirectory the directory to be appended
	 * 
	 * @return the native path
	 */
	private static String nativePath(PluginExecutionPlan plan, String pBeginPath, String pEndDirectory) {
		EndPoint endPoint = plan.getEndPoint();
		String path = pBeginPath;
		// A null operating system type throws here; every non-UNIX type is treated as Windows.
		if (endPoint.getOperatingSystemType().equals(OperatingSystemType.UNIX)) {
			path = path.concat("/");
		} else {
			path = path.concat("\\");
		}
		path = path.concat(pEndDirectory);
		return path;
	}

	/**
	 * Gets the proper platform file separator.
	 * 
	 * @param pEndPoint the end point
	 * 
	 * @return the file separator
	 */
	private static String getFileSeparator(EndPoint pEndPoint) {
		ConnectionType connType = pEndPoint.getConnectionType();
		OperatingSystemType osType = pEndPoint.getOperatingSystemType();
		String separator = null;
		// A Windows endpoint with a connection type other than SSH or SSH_CYGWIN leaves the
		// separator null.
		if (OperatingSystemType.WINDOWS.equals(osType)) {
			if (ConnectionType.SSH.equals(connType)) {
				separator = "\\";
			} else if (ConnectionType.SSH_CYGWIN.equals(connType)) {
				separator = "/";
			}
		} else if (OperatingSystemType.UNIX.equals(osType)) {
			separator = "/";
		} else {
			// Unknown OS types fall back to the separator of the JVM running this code, not of the
			// endpoint.
			separator = File.separator;
		}
		return separator;
	}

	/**
	 * Gets the proper platform script extension.
	 * 
	 * @param pEndPoint the end point
	 * 
	 * @return the appropriate script extension
	 */
	private static String getScriptExtension(EndPoint pEndPoint) {
		ConnectionType connType = pEndPoint.getConnectionType();
		OperatingSystemType osType = pEndPoint.getOperatingSystemType();
		String extension = null;
		// Mirrors getFileSeparator: Cygwin over SSH runs shell scripts even on Windows, and other
		// Windows connection types give null.
		if (OperatingSystemType.WINDOWS.equals(osType)) {
			if (ConnectionType.SSH.equals(connType)) {
				extension = ".bat";
			} else if (ConnectionType.SSH_CYGWIN.equals(connType)) {
				extension = ".sh";
			}
		} else if (OperatingSystemType.UNIX.equals(osType)) {
			extension = ".sh";
		} else {
			// For unknown OS types, the local machine decides the extension.
			if (FlexCommonUtils.isWindows()) {
				extension = ".bat";
			} else {
				extension = ".sh";
			}
		}
		return extension;
	}
}
