package jaltenix.fd.core.workflow;

import jaltenix.fd.core.Environment;
import jaltenix.fd.core.ITSIssue;
import jaltenix.fd.core.Instance;
import jaltenix.fd.core.Project;
import jaltenix.fd.core.Properties;
import jaltenix.fd.core.PropertyDefinition;
import jaltenix.fd.core.PropertyValue;
import jaltenix.fd.core.ScmCommit;
import jaltenix.fd.core.partial.pojo.PackageObject;
import jaltenix.fd.model.utils.FlexDeployServer;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * State of one workflow execution that its steps and plugins share: what runs (project,
 * environment, instance, workflow type), the ids of the execution, its properties, the inputs and
 * outputs of the current plugin call, the package objects of a partial deployment, and the
 * working directories.
 * <p>
 * The working directory of an execution is
 * {@code <base install directory>/work/<project id>/<originating workflow execution id>}, with
 * the subfolders internal, temp, artifacts, backups, transfer, reports, test-results,
 * scan-results, object-results and project-sources. On the server the base install directory is
 * the server working directory; a context sent to an endpoint carries the endpoint's base
 * directory instead.
 */
public class WorkflowExecutionContext extends BasePOJO implements Cloneable
{
	private static final long serialVersionUID = 1L;

	private Long mWorkflowExecutionId;

	/** The top-level execution this one runs for; its own id for a top-level execution. */
	private Long mOrginatingWorkflowExecutionId;

	private Long mWorkflowRequestId;

	private Long mPluginExecutionId;

	/** The endpoint the last plugin call ran on. */
	private Long mLastEndPoint;

	private String mWorkflowType;

	private Project mProject;

	private Environment mEnvironment;

	private Instance mInstance;

	/** The instance the workflow was requested for; steps may run on others. */
	private Instance mMainInstance;

	private Properties mProperties;

	private Map<String, PropertyDefinition> mPropertyDefinitions = new HashMap<String, PropertyDefinition>();

	private Map<String, PropertyValue> mInputMap = new LinkedHashMap<String, PropertyValue>();

	private Map<String, PropertyValue> mOutputMap = new LinkedHashMap<String, PropertyValue>();

	private List<PackageObject> mPackageObjects = new ArrayList<PackageObject>();

	private List<ScmCommit> mCommits = new ArrayList<ScmCommit>();

	private List<ITSIssue> mIssues = new ArrayList<ITSIssue>();

	private boolean mForceDeploy;

	private boolean mPostRefresh;

	private boolean mProducesArtifacts;

	private boolean mConsumesArtifacts;

	private String mBaseInstallDirectory;

	// ---- identity

	public Long getWorkflowExecutionId()
	{
		return mWorkflowExecutionId;
	}

	public void setWorkflowExecutionId(Long pWorkflowExecutionId)
	{
		mWorkflowExecutionId = pWorkflowExecutionId;
	}

	public Long getOrginatingWorkflowExecutionId()
	{
		return mOrginatingWorkflowExecutionId;
	}

	public void setOrginatingWorkflowExecutionId(Long pOrginatingWorkflowExecutionId)
	{
		mOrginatingWorkflowExecutionId = pOrginatingWorkflowExecutionId;
	}

	public Long getWorkflowRequestId()
	{
		return mWorkflowRequestId;
	}

	public void setWorkflowRequestId(Long pWorkflowRequestId)
	{
		mWorkflowRequestId = pWorkflowRequestId;
	}

	public Long getPluginExecutionId()
	{
		return mPluginExecutionId;
	}

	public void setPluginExecutionId(Long pPluginExecutionId)
	{
		mPluginExecutionId = pPluginExecutionId;
	}

	public Long getLastEndPoint()
	{
		return mLastEndPoint;
	}

	public void setLastEndPoint(Long pLastEndPoint)
	{
		mLastEndPoint = pLastEndPoint;
	}

	// ---- what runs

	/** The name of the workflow type (Project.ProjectWFTypeEnum), e.g. "DEPLOY". */
	public String getWorkflowType()
	{
		return mWorkflowType;
	}

	public void setWorkflowType(String pWorkflowType)
	{
		mWorkflowType = pWorkflowType;
	}

	public boolean isBuildWorkflow()
	{
		return isWorkflowType(Project.ProjectWFTypeEnum.BUILD);
	}

	public boolean isDeployWorkflow()
	{
		return isWorkflowType(Project.ProjectWFTypeEnum.DEPLOY);
	}

	public boolean isPreDeployWorkflow()
	{
		return isWorkflowType(Project.ProjectWFTypeEnum.PREDEPLOY);
	}

	public boolean isDeployOrPreDeployWorkflow()
	{
		return isDeployWorkflow() || isPreDeployWorkflow();
	}

	public boolean isDeployOrUtilityWorkflow()
	{
		return isDeployWorkflow() || isWorkflowType(Project.ProjectWFTypeEnum.UTILITY);
	}

	public boolean isTestWorkflow()
	{
		return isWorkflowType(Project.ProjectWFTypeEnum.TEST);
	}

	public boolean isSyncStateWorkflow()
	{
		return isWorkflowType(Project.ProjectWFTypeEnum.SYNCSTATE);
	}

	private boolean isWorkflowType(Project.ProjectWFTypeEnum pType)
	{
		return pType.name().equals(mWorkflowType);
	}

	public Project getProject()
	{
		return mProject;
	}

	public void setProject(Project pProject)
	{
		mProject = pProject;
	}

	public Environment getEnvironment()
	{
		return mEnvironment;
	}

	public void setEnvironment(Environment pEnvironment)
	{
		mEnvironment = pEnvironment;
	}

	public Instance getInstance()
	{
		return mInstance;
	}

	public void setInstance(Instance pInstance)
	{
		mInstance = pInstance;
	}

	public Instance getMainInstance()
	{
		return mMainInstance;
	}

	public void setMainInstance(Instance pMainInstance)
	{
		mMainInstance = pMainInstance;
	}

	public boolean isForceDeploy()
	{
		return mForceDeploy;
	}

	public void setForceDeploy(boolean pForceDeploy)
	{
		mForceDeploy = pForceDeploy;
	}

	public boolean isPostRefresh()
	{
		return mPostRefresh;
	}

	public void setPostRefresh(boolean pPostRefresh)
	{
		mPostRefresh = pPostRefresh;
	}

	public boolean isProducesArtifacts()
	{
		return mProducesArtifacts;
	}

	public void setProducesArtifacts(boolean pProducesArtifacts)
	{
		mProducesArtifacts = pProducesArtifacts;
	}

	public boolean isConsumesArtifacts()
	{
		return mConsumesArtifacts;
	}

	public void setConsumesArtifacts(boolean pConsumesArtifacts)
	{
		mConsumesArtifacts = pConsumesArtifacts;
	}

	// ---- properties, inputs and outputs

	public Properties getProperties()
	{
		return mProperties;
	}

	public void setProperties(Properties pProperties)
	{
		mProperties = pProperties;
	}

	/**
	 * The value of a property of this execution, or null when there is no such property.
	 */
	public Object getPropertyValue(String pKey)
	{
		return mProperties == null ? null : mProperties.getPropertyValue(pKey);
	}

	/** Property definitions by property key name; may be added to. */
	public Map<String, PropertyDefinition> getPropertyDefinitions()
	{
		return mPropertyDefinitions;
	}

	public void setPropertyDefinitions(Map<String, PropertyDefinition> pPropertyDefinitions)
	{
		mPropertyDefinitions = pPropertyDefinitions;
	}

	/** Inputs of the current plugin call by name; may be added to. */
	public Map<String, PropertyValue> getInputMap()
	{
		return mInputMap;
	}

	/** Outputs set by the current plugin call by name. */
	public Map<String, PropertyValue> getOutputMap()
	{
		return mOutputMap;
	}

	/**
	 * Sets an output of the current plugin call (not encrypted, not an expression).
	 */
	public void setOutput(String pName, String pValue, PropertyValue.PropertyTypeEnum pDataType)
	{
		mOutputMap.put(pName, new PropertyValue(pValue, pDataType, false, false));
	}

	// ---- partial deployment, commits and issues

	public List<PackageObject> getPackageObjects()
	{
		return mPackageObjects;
	}

	public void setPackageObjects(List<PackageObject> pPackageObjects)
	{
		mPackageObjects = pPackageObjects;
	}

	public List<ScmCommit> getCommits()
	{
		return mCommits;
	}

	public void setCommits(List<ScmCommit> pCommits)
	{
		mCommits = pCommits;
	}

	public List<ITSIssue> getIssues()
	{
		return mIssues;
	}

	public void setIssues(List<ITSIssue> pIssues)
	{
		mIssues = pIssues;
	}

	// ---- directories

	/**
	 * The base install directory: as set, or else the server working directory.
	 */
	public String getBaseInstallDirectory()
	{
		if (mBaseInstallDirectory == null)
		{
			return FlexDeployServer.singleton().getServerWorkingDirectory();
		}
		return mBaseInstallDirectory;
	}

	public void setBaseInstallDirectory(String pBaseInstallDirectory)
	{
		mBaseInstallDirectory = pBaseInstallDirectory;
	}

	/**
	 * {@code <base install directory>/work/<project id>/<originating workflow execution id>}.
	 */
	public String getWorkingDirectory()
	{
		Long projectId = mProject == null ? null : mProject.getProjectId();
		return getBaseInstallDirectory() + File.separator + "work" + File.separator + projectId + File.separator
			+ mOrginatingWorkflowExecutionId;
	}

	public String getInternalDirectory()
	{
		return getSubDirectory("internal");
	}

	public String getTempDirectory()
	{
		return getSubDirectory("temp");
	}

	public String getArtifactsDirectory()
	{
		return getSubDirectory("artifacts");
	}

	public String getBackupsDirectory()
	{
		return getSubDirectory("backups");
	}

	public String getTransferDirectory()
	{
		return getSubDirectory("transfer");
	}

	public String getReportsDirectory()
	{
		return getSubDirectory("reports");
	}

	public String getTestResultsDirectory()
	{
		return getSubDirectory("test-results");
	}

	public String getScanResultsDirectory()
	{
		return getSubDirectory("scan-results");
	}

	public String getObjectResultsDirectory()
	{
		return getSubDirectory("object-results");
	}

	/** Where the project's sources are exported to for the execution. */
	public String getProjectSourcesDirectory()
	{
		return getSubDirectory("project-sources");
	}

	/**
	 * The server folder of an uploaded plugin version:
	 * {@code <server plugins directory>/<plugin name>/<plugin version>}.
	 */
	public String getInstallPluginsDirectory(String pPluginName, String pPluginVersion)
	{
		return FlexDeployServer.singleton().getServerPluginsDirectory().getAbsolutePath() + File.separator + pPluginName
			+ File.separator + pPluginVersion;
	}

	private String getSubDirectory(String pName)
	{
		return getWorkingDirectory() + File.separator + pName;
	}

	// ---- object

	/**
	 * A copy that can be changed without touching this context: the input, output and property
	 * definition maps and the package object, commit and issue lists are copied; the objects in
	 * them, the properties, project, environment and instances are shared.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException
	{
		WorkflowExecutionContext copy = (WorkflowExecutionContext) super.clone();
		copy.mInputMap = new LinkedHashMap<String, PropertyValue>(mInputMap);
		copy.mOutputMap = new LinkedHashMap<String, PropertyValue>(mOutputMap);
		copy.mPropertyDefinitions = mPropertyDefinitions == null ? null
			: new HashMap<String, PropertyDefinition>(mPropertyDefinitions);
		copy.mPackageObjects = mPackageObjects == null ? null : new ArrayList<PackageObject>(mPackageObjects);
		copy.mCommits = mCommits == null ? null : new ArrayList<ScmCommit>(mCommits);
		copy.mIssues = mIssues == null ? null : new ArrayList<ITSIssue>(mIssues);
		return copy;
	}

	@Override
	public String toString()
	{
		return getClass().getSimpleName() + "(workflowExecutionId=" + mWorkflowExecutionId + ", originating="
			+ mOrginatingWorkflowExecutionId + ", workflowRequestId=" + mWorkflowRequestId + ", pluginExecutionId="
			+ mPluginExecutionId + ", workflowType=" + mWorkflowType + ", project="
			+ (mProject == null ? null : mProject.getProjectId()) + ", environment="
			+ (mEnvironment == null ? null : mEnvironment.getCode()) + ", instance="
			+ (mInstance == null ? null : mInstance.getCode()) + ")";
	}
}
