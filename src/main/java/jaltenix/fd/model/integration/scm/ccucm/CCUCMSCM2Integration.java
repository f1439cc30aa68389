/*
 * Connects a version control server reached through ClearcaseService to the generic
 * SCM2Integration contract. A static form definition describes the attributes of each project
 * source. evaluateProjectSCMSources turns the configured scripts into evaluated values, and the
 * checkout, revision, polling and local-repository methods later read those values back by key
 * suffix. Connection settings for each source come from instance properties through
 * CCUCMProperties. Each remote operation builds its own service, opens a temporary view with a
 * random name and destroys the service in a finally block. Local copies are kept per source and
 * per vob through a shared factory.
 */
package jaltenix.fd.model.integration.scm.ccucm;

import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.integration.scm.LocalRepositoryFolder;
import jaltenix.fd.model.integration.scm.SCM2Integration;
import jaltenix.fd.model.integration.scm.config.ProjectSCMConfiguration;
import jaltenix.fd.model.integration.scm.config.SCMSourceAttributeConfiguration;
import jaltenix.fd.model.integration.scm.config.SCMSourceConfiguration;
import jaltenix.fd.model.integration.scm.def.SCMSourceAttributeDefinition;
import jaltenix.fd.model.integration.scm.def.SCMSourceDefinition;
import jaltenix.fd.model.integration.scm.eval.EvaluatedProjectSCMDetails;
import jaltenix.fd.model.integration.scm.eval.EvaluatedSCMSource;
import jaltenix.fd.model.integration.scm.eval.EvaluatedSCMSourceAttribute;
import jaltenix.fd.model.integration.scm.revision.SCMSourceRevisionData;
import jaltenix.fd.model.jaxb.projectccucmdef.ProjectCCUCMDef;
import jaltenix.fd.model.jaxb.projectccucmdef.SourceLocation;
import jaltenix.fd.model.pojos.continuous.PollingResult;
import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model.utils.JAXBUtils;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectStreamDBRow;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.pojos.JavaBeanAttribute;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ffi.scm.clearcase.ClearCaseConnectivity;
import jaltenix.ffi.scm.clearcase.ClearcaseService;
import jaltenix.ffi.scm.clearcase.helpers.FlexCCView;
import jaltenix.ffi.scm.clearcase.pojos.FlexCCLabelName;
import jaltenix.ffi.scm.pojos.LogPoint;
import jaltenix.ffi.scm.pojos.Revision;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * ClearCase UCM SCM for JaltenixDeploy.
 * 
 */
public class CCUCMSCM2Integration extends SCM2Integration
{

	/** The CLZ_NAM. */
	private static final String CLZ_NAM = CCUCMSCM2Integration.class.getName();

	/** The LOG. */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Key of the server URL in an instance properties map. deriveRepositoryURL reads it directly,
	 * and getQuickStartConfigKeys and getRequiredInstanceProperties both list it.
	 */
	public static final String FDCCUCM_URL = "FDCCUCM_URL";

	/**
	 * Key of the user name in instance properties; CCUCMProperties supplies it to every service
	 * and connectivity test built here.
	 */
	public static final String FDCCUCM_USER = "FDCCUCM_USER";

	/**
	 * Key of the password in instance properties; checkout logs its value only as a mask or the
	 * word null.
	 */
	public static final String FDCCUCM_PASSWORD = "FDCCUCM_PASSWORD";

	/**
	 * Attribute names of the source form; each equals the name given to a JavaBeanAttribute in the
	 * static block, so the two must change together.
	 */
	public static final String FDCCUCM_CONFIG_VAR_INSTANCE = "CCUCMInstanceCode";

	public static final String FDCCUCM_CONFIG_VAR_PROJECT_VOB_SCRIPT = "ProjectVobScript";

	public static final String FDCCUCM_CONFIG_VAR_VOB_PATHS_SCRIPT = "VobPathsScript";

	public static final String FDCCUCM_CONFIG_VAR_STREAM_SCRIPT = "StreamScript";

	public static final String FDCCUCM_CONFIG_VAR_LABELSCRIPT = "LabelNameScript";

	public static final String FDCCUCM_CONFIG_VAR_CHECKOUT_FOLDERSCRIPT = "CheckoutFolderScript";

	/**
	 * Key suffixes of evaluated attributes. The static block assigns the same literals to the form
	 * attributes, and every method that reads a stream, vob list, project vob, label or checkout
	 * folder looks it up through these constants, so a mismatch would make those lookups miss.
	 */
	public static final String FDCCUCM_REVISION_VAR_INSTANCE = "INSTANCE";

	public static final String FDCCUCM_REVISION_VAR_PROJECT_VOB = "PVOB";

	public static final String FDCCUCM_REVISION_VAR_VOB_PATHS = "VOBS";

	public static final String FDCCUCM_REVISION_VAR_STREAM = "STREAM";

	public static final String FDCCUCM_REVISION_VAR_LABEL = "LABEL";

	public static final String FDCCUCM_REVISION_VAR_CHECKOUT_FOLDER = "CHECKOUT_FOLDER";

	/** The Constant sSCMSourceDefinition. */
	private static SCMSourceDefinition sSCMSourceDefinition;

	/**
	 * Builds the form definition once, at class load; getSCMSourceDefinition hands this same
	 * object to every caller rather than building a new one.
	 */
	static
	{
		// Static initialization for the source details form definition.
		JavaBeanAttribute sourceSeqNumberJavaBeanAttr = new JavaBeanAttribute();
		// The sequence number is typed int and the instance id Long, matching the Integer and Long
		// casts that evaluateProjectSCMSources applies to the configured values.
		sourceSeqNumberJavaBeanAttr.setAttributeName("SequenceNumber");
		sourceSeqNumberJavaBeanAttr.setAttributeType(int.class);
		SCMSourceAttributeDefinition sourceSeqNumberAttrDef = new SCMSourceAttributeDefinition(sourceSeqNumberJavaBeanAttr, false, "Sequence Number", true,
				false, null);

		JavaBeanAttribute instanceIDJavaBeanAttr = new JavaBeanAttribute();
		instanceIDJavaBeanAttr.setAttributeName("InstanceId");
		instanceIDJavaBeanAttr.setAttributeType(Long.class);
		SCMSourceAttributeDefinition instanceIDAttrDef = new SCMSourceAttributeDefinition(instanceIDJavaBeanAttr, false, "Instance ID", false, false, null);

		JavaBeanAttribute instanceCodeJavaBeanAttr = new JavaBeanAttribute();
		instanceCodeJavaBeanAttr.setAttributeName("CCUCMInstanceCode");
		instanceCodeJavaBeanAttr.setAttributeType(String.class);
		// Its key suffix INSTANCE matches FDCCUCM_REVISION_VAR_INSTANCE; evaluateProjectSCMSources
		// copies this suffix onto the evaluated instance code.
		SCMSourceAttributeDefinition instanceCodeAttrDef = new SCMSourceAttributeDefinition(instanceCodeJavaBeanAttr, true, "CCUCM Instance", true, true,
				"INSTANCE");

		// Only the script-valued attributes go into this list. evaluateProjectSCMSources runs each
		// of them through evaluateConfigurationScript, while the three fixed attributes above are
		// handled on their own.
		List<SCMSourceAttributeDefinition> additionalAttrDefs = new ArrayList<SCMSourceAttributeDefinition>();

		JavaBeanAttribute pvobScriptJavaBeanAttr = new JavaBeanAttribute();
		pvobScriptJavaBeanAttr.setAttributeName("ProjectVobScript");
		pvobScriptJavaBeanAttr.setAttributeType(String.class);
		// The trailing numbers 1 to 5 give each script attribute its own position, and the string
		// before them is the key suffix readers use, here PVOB for the project vob.
		SCMSourceAttributeDefinition pvobScriptAttrDef = new SCMSourceAttributeDefinition(pvobScriptJavaBeanAttr, true, "Project Vob Tag", true, true, "PVOB",
				false, 1);
		additionalAttrDefs.add(pvobScriptAttrDef);

		JavaBeanAttribute vobsScriptJavaBeanAttr = new JavaBeanAttribute();
		vobsScriptJavaBeanAttr.setAttributeName("VobPathsScript");
		vobsScriptJavaBeanAttr.setAttributeType(String.class);
		SCMSourceAttributeDefinition vobsScriptAttrDef = new SCMSourceAttributeDefinition(vobsScriptJavaBeanAttr, true, "Vob Paths Script", true, true, "VOBS",
				false, 2);
		additionalAttrDefs.add(vobsScriptAttrDef);

		JavaBeanAttribute streamScriptJavaBeanAttr = new JavaBeanAttribute();
		streamScriptJavaBeanAttr.setAttributeName("StreamScript");
		streamScriptJavaBeanAttr.setAttributeType(String.class);
		SCMSourceAttributeDefinition streamScriptAttrDef = new SCMSourceAttributeDefinition(streamScriptJavaBeanAttr, true, "Stream Name Script", true, true,
				"STREAM", false, 3);
		additionalAttrDefs.add(streamScriptAttrDef);

		JavaBeanAttribute labelScriptJavaBeanAttr = new JavaBeanAttribute();
		labelScriptJavaBeanAttr.setAttributeName("LabelNameScript");
		labelScriptJavaBeanAttr.setAttributeType(String.class);
		SCMSourceAttributeDefinition labelScriptAttrDef = new SCMSourceAttributeDefinition(labelScriptJavaBeanAttr, true, "Label Name Script", true, true,
				"LABEL", true, 4);
		additionalAttrDefs.add(labelScriptAttrDef);

		JavaBeanAttribute checkoutFolderScriptJavaBeanAttr = new JavaBeanAttribute();
		checkoutFolderScriptJavaBeanAttr.setAttributeName("CheckoutFolderScript");
		checkoutFolderScriptJavaBeanAttr.setAttributeType(String.class);
		SCMSourceAttributeDefinition checkoutFolderScriptAttrDef = new SCMSourceAttributeDefinition(checkoutFolderScriptJavaBeanAttr, true,
				"Checkout Folder Script", false, true, "CHECKOUT_FOLDER", true, 5);
		additionalAttrDefs.add(checkoutFolderScriptAttrDef);

		// Sequence number, instance id and instance code are passed apart from the script list,
		// matching the separate accessors evaluateProjectSCMSources reads them through.
		sSCMSourceDefinition = new SCMSourceDefinition(sourceSeqNumberAttrDef, instanceIDAttrDef, instanceCodeAttrDef, additionalAttrDefs);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String deriveRepositoryURL(Map<String, Object> pInstanceProperties)
	{
		// Returns null when the URL key is absent; a value that is not a String fails the cast
		// with ClassCastException.
		return (String) pInstanceProperties.get(FDCCUCM_URL);
	}

	@Override
	public SCMSourceRevisionData buildSCMRevisionDataPOJO()
	{
		return new CCUCMRevisionData();
	}

	@Override
	public SCMTypeEnum getSCMType()
	{
		return SCMTypeEnum.CCUCM;
	}

	@Override
	public boolean isPollingSupported()
	{
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isProjectLevelConfigurationSupported()
	{
		return true;
	}

	@Override
	public SCMSourceDefinition getSCMSourceDefinition()
	{
		// Every caller receives the single instance built in the static block.
		return sSCMSourceDefinition;
	}

	@Override
	public boolean isTestConnectionSupported()
	{
		return true;
	}

	@Override
	public String testConnection(Map<String, Object> pProperties)
	{
		final String methodName = "testConnection";
		LOG.logInfoEntering(methodName);
		// Stays null when the test completes without throwing, so callers read null as success and
		// any text as the failure reason.
		String errorMessage = null;

		try
		{
			ClearCaseConnectivity c = new ClearCaseConnectivity();
			CCUCMProperties props = new CCUCMProperties(pProperties);
			String url = props.getUrl();
			String user = props.getUser();
			String password = props.getPassword();
			// Throwable is caught below as well as checked errors, so no failure from the test
			// escapes this method.
			c.test(url, user, password);
		}
		catch (FlexCheckedException fce)
		{
			LOG.logWarning(methodName, "FlexCheckedException caught in testConnection.", fce);
			// Checked errors report their plain message, while other throwables fall back to
			// getMessage.
			errorMessage = fce.getPlainMessage();
		}
		catch (Throwable t)
		{
			LOG.logWarning(methodName, "Throwable caught in testConnection", t);
			errorMessage = t.getMessage();
		}

		LOG.logInfoExiting(methodName);
		return errorMessage;
	}

	@Override
	public String getMetaDataDirectoryName()
	{
		return ".copyarea.dat";
	}

	@Override
	public boolean isCheckoutSCMRepositoryFilesSupported()
	{
		return true;
	}

	@Override
	public Map<String, String> checkoutSCMRepositoryFiles(String pProjectType, EvaluatedProjectSCMDetails pDetails, Map<String, String> pRevisionDetails,
			String pCheckoutPath, Boolean pAllFilesRequested) throws FlexCheckedException
	{
		final String methodName = "checkoutSCMRepositoryFiles";
		LOG.logFinestEntering(methodName, pDetails, pRevisionDetails, pCheckoutPath, pAllFilesRequested);

		// processedFileRevisions maps each exported path to the revision recorded for it;
		// filePaths starts as every requested path and shrinks as sources supply them.
		Map<String, String> processedFileRevisions = new HashMap<String, String>();
		List<String> filePaths = new ArrayList<String>();
		filePaths.addAll(pRevisionDetails.keySet());

		// Sources are tried in the order getEvaluatedSCMSources returns them, and a path found
		// earlier is never looked for again, so the first source that holds a path wins. Example:
		// a request for a, b and c where source one holds a and b leaves source two to be asked
		// only for c.
		for (EvaluatedSCMSource source : pDetails.getEvaluatedSCMSources())
		{
			// Once every path has been found, the remaining sources are skipped without opening a
			// service or view.
			if (FlexCommonUtils.isNotEmpty(filePaths))
			{
				// Scan through the remaining file paths and attempt to
				// retrieve them from this source.

				// Checkout the files for this instance.
				Map<String, Object> properties = getSCMInstanceProperties(source.getSCMInstanceId());
				CCUCMProperties ccucmProperties = new CCUCMProperties(properties);
				String url = ccucmProperties.getUrl();
				String user = ccucmProperties.getUser();
				String password = ccucmProperties.getPassword();

				// First get the vobs paths.
				Map<String, String> vobs = getVobMap(source.getEvaluatedAttributeForKeySuffix(FDCCUCM_REVISION_VAR_VOB_PATHS).getEvaluatedValue());
				String stream = source.getEvaluatedAttributeForKeySuffix(FDCCUCM_REVISION_VAR_STREAM).getEvaluatedValue();
				String checkoutFolder = source.getEvaluatedAttributeForKeySuffix(FDCCUCM_REVISION_VAR_CHECKOUT_FOLDER).getEvaluatedValue();

				// The password is logged only as null or a mask, never as its value.
				LOG.logInfo(methodName, "URL {0}, User {1}, Password {2}, CheckoutFolder {3}", url, user, ((password == null) ? "null" : "*****"),
						checkoutFolder);
				ClearcaseService service = null;
				try
				{
					service = getClearcaseService(properties);

					// Each source gets a fresh view under a random name, rooted in the local
					// repository root; it is released together with the service in the finally
					// block.
					FlexCCView view = service.createView(getTempViewName(), stream, vobs,
							new File(FDCCUCMLocalRepository.FD_CCUCM_LOCAL_REPOSITORY_ROOT.getAbsolutePath()), true, true);

					File viewRoot = new File(view.getViewRoot());

					File checkoutPath = new File(pCheckoutPath);

					// A non-empty checkout folder nests exports one level below pCheckoutPath, for
					// example /work plus app gives /work/app; an empty or null value exports
					// straight into pCheckoutPath.
					if (!FlexCommonUtils.isEmpty(checkoutFolder))
					{
						checkoutPath = new File(checkoutPath, checkoutFolder);
					}

					for (Iterator<String> filePathsIterator = filePaths.iterator(); filePathsIterator.hasNext();)
					{
						String partialFilePath = filePathsIterator.next();
						LOG.logFinest(methodName, "Processing filepath {0}", partialFilePath);
						// Existence is tested on the view root joined with the requested path, so
						// request keys must be relative to the view root.
						File fullPath = new File(viewRoot, partialFilePath);
						LOG.logFinest(methodName, "File path in repository {0}", fullPath.getAbsolutePath());

						if (fullPath.exists())
						{
							// Use the requested revision, or the latest one if none was given.
							String checkoutRevision = null;
							// An empty or null revision in the request means the latest revision
							// in the view is looked up and recorded; otherwise the requested value
							// is recorded as given.
							if (FlexCommonUtils.isEmpty(pRevisionDetails.get(partialFilePath)))
							{
								checkoutRevision = service.getLatestRevision(view, partialFilePath);
							}
							else
							{
								checkoutRevision = pRevisionDetails.get(partialFilePath);
							}

							service.export(partialFilePath, checkoutPath, view, true);
							processedFileRevisions.put(partialFilePath, checkoutRevision);

							// Once checked out, Remove the path from the
							// working
							// list
							LOG.logFinest(methodName, "Remove {0} from working list of filepaths.", partialFilePath);
							// Removing through the iterator is what lets later sources skip this
							// path and what the missing-files check after the loop counts.
							filePathsIterator.remove();
						}
						else
						{
							LOG.logInfo(methodName, "File {0} not found in repository {1}.  Skipping", partialFilePath, url);
						}
					}
				}
				catch (FlexCheckedException fce)
				{
					// A checked failure ends the whole checkout at once, and the revisions
					// gathered from earlier sources are not returned.
					throw fce;
				}
				finally
				{
					if (service != null)
					{
						// Runs whether the loop finished or threw, so each service created in this
						// loop is released.
						service.destroy();
					}
				}
			}
		}

		// Paths that no source held raise FDML-16000 when pAllFilesRequested is false. Example: a
		// request for a and z where only a exists fails with [z]. When it is true, the missing
		// paths are left out and the partial map is returned.
		if (filePaths.size() > 0 && !pAllFilesRequested)
		{
			throw new FlexCheckedException("FDML-16000", "Failed to checkout files " + filePaths + " from the configured project sources");
		}

		LOG.logFinestExiting(methodName, processedFileRevisions);
		return processedFileRevisions;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<Revision> getSCMFileRevisions(EvaluatedProjectSCMDetails pDetails, String pFilePath, int pMaxNumberOfRevisions) throws FlexCheckedException
	{
		final String methodName = "getSCMFileRevisions";
		LOG.logInfoEntering(methodName, pDetails, pFilePath, pMaxNumberOfRevisions);
		List<Revision> revisions = new ArrayList<Revision>();
		// Turns true only after getRevisions returns, so an empty source list leaves it false and
		// ends in FDML-16001.
		boolean fileFound = false;

		// Only the first source is searched.
		Iterator iterator = pDetails.getEvaluatedSCMSources().iterator();
		// Only the first evaluated source is read; an empty list skips this block entirely.
		if (iterator.hasNext())
		{
			EvaluatedSCMSource source = (EvaluatedSCMSource) iterator.next();
			Map<String, Object> properties = getSCMInstanceProperties(source.getSCMInstanceId());
			String pvob = source.getEvaluatedAttributeForKeySuffix(FDCCUCM_REVISION_VAR_PROJECT_VOB).getEvaluatedValue();
			Map<String, String> vobs = getVobMap(source.getEvaluatedAttributeForKeySuffix(FDCCUCM_REVISION_VAR_VOB_PATHS).getEvaluatedValue());
			String stream = source.getEvaluatedAttributeForKeySuffix(FDCCUCM_REVISION_VAR_STREAM).getEvaluatedValue();
			ClearcaseService service = null;

			try
			{
				service = getClearcaseService(properties);
				LOG.logInfo(methodName, "File {0} found in repository.", pFilePath);
				// Unlike checkout, which passes true, this view is opened with its first flag
				// false; revisions are then read for the project vob and stream through it.
				FlexCCView view = service.createView(getTempViewName(), stream, vobs, new File(FDCCUCMLocalRepository.FD_CCUCM_LOCAL_REPOSITORY_ROOT.getAbsolutePath()),
						false, true);
				revisions = service.getRevisions(pvob, stream, view, pFilePath);
				fileFound = true;
			}
			catch (FlexCheckedException fce)
			{
				// Checked failures propagate, so a failed lookup is never reported as an empty
				// revision list.
				throw fce;
			}
			finally
			{
				if (service != null)
				{
					service.destroy();
				}
			}
		}

		if (!fileFound)
		{
			throw new FlexCheckedException("FDML-16001", "Failed to find revisions for file " + pFilePath + " in the configured project sources");
		}

		LOG.logFinestExiting(methodName, revisions);
		return revisions;
	}

	@Override
	public List<LogPoint> getChangeLogs(EvaluatedProjectSCMDetails pDetails, int pMaxNumberOfRevisions) throws FlexCheckedException
	{
		// Always returns an empty, immutable list whatever pDetails holds; change logs are
		// gathered only inside pollSourceForChanges.
		return Collections.emptyList();
	}

	/**
	 * {@inheritDoc} Turn the JaltenixDeploy source configuration into an evaluated source detail.
	 */
	@Override
	public EvaluatedProjectSCMDetails evaluateProjectSCMSources(ProjectSCMConfiguration pProjectSCMConfiguration, ProjectDBRow pProjectRow,
			ProjectStreamDBRow pStreamRow, String pProjectVersion)
	{
		final String methodName = "evaluateProjectSCMSources";
		LOG.logInfoEntering(methodName);

		EvaluatedProjectSCMDetails evaluatedSourceDetails = new EvaluatedProjectSCMDetails();
		// The SCM type is set first, so the result carries it even when the configuration holds no
		// sources.
		evaluatedSourceDetails.setSCMType(getSCMType());

		// Allow for null project details.
		if (pProjectRow != null)
		{
			evaluatedSourceDetails.setProjectId(pProjectRow.getProjectId());
		}

		// Iterate over each of the source configurations. Compute the values
		// of the user specified scripts and create a pseudo revision system
		// pojo to hold things.
		for (SCMSourceConfiguration sourceConfig : pProjectSCMConfiguration.getSCMSourceConfigurations())
		{
			EvaluatedSCMSource evaluatedSource = new EvaluatedSCMSource();

			// The configured sequence number is cast to Integer, so it must be an Integer or null.
			evaluatedSource.setSourceSequenceNumber((Integer) sourceConfig.getSourceSequenceAttributeConfiguration().getValue());

			Long scmInstanceId = (Long) sourceConfig.getInstanceIdAttributeConfiguration().getValue();

			// Evaluate the value of the instance code attribute.
			// Instance code can be evaluated in two ways:
			// a) Instance code was directly setup.
			// b) Instance Id was specified using the Administration | Instance
			// Id | Instance Code mapping.
			String scmInstanceCode = (String) sourceConfig.getInstanceCodeAttributeConfiguration().getValue();
			// A positive instance id overrides any typed code by looking the code up among the
			// configured instances. For example, id 7 takes the code mapped to 7, while a null or
			// zero id keeps the typed code.
			if ((scmInstanceId != null) && (scmInstanceId > 0))
			{
				// Need to do a Instance Id to Instance Code conversion.
				scmInstanceCode = getInstanceCodeForId(pProjectSCMConfiguration.getSCMInstances(), scmInstanceId);
			}
			// The raw id is stored even when it is null or not positive; later methods pass it to
			// getSCMInstanceProperties to get connection settings.
			evaluatedSource.setSCMInstanceId(scmInstanceId);

			// Add the instance code attribute.
			EvaluatedSCMSourceAttribute evaluatedInstanceCode = new EvaluatedSCMSourceAttribute();
			evaluatedInstanceCode.setKeySuffix(sourceConfig.getInstanceCodeAttributeConfiguration().getKeySuffix());
			evaluatedInstanceCode.setEvaluatedValue(scmInstanceCode);
			evaluatedInstanceCode.setPassInContext(sourceConfig.getInstanceCodeAttributeConfiguration().isPassInContext());

			evaluatedSource.addEvaluatedAttribute(evaluatedInstanceCode);

			// Evaluate the script of each additional attribute.
			for (SCMSourceAttributeConfiguration configuredAtt : sourceConfig.getAdditionalAttributeConfigurations())
			{
				boolean skip = false;

				if (!skip)
				{
					// Each attribute value is treated as a script and evaluated against the
					// project row, stream row and version. The result replaces the script text
					// under the same key suffix, so readers later get, for example, the stream
					// name rather than the script.
					String evaluatedValue = evaluateConfigurationScript((String) configuredAtt.getValue(), pProjectRow, pStreamRow, pProjectVersion);
					EvaluatedSCMSourceAttribute evaluatedAttribute = new EvaluatedSCMSourceAttribute();
					evaluatedAttribute.setKeySuffix(configuredAtt.getKeySuffix());
					evaluatedAttribute.setEvaluatedValue(evaluatedValue);
					evaluatedAttribute.setPassInContext(configuredAtt.isPassInContext());

					evaluatedSource.addEvaluatedAttribute(evaluatedAttribute);
				}
			}

			// Sources are added in configuration order, which is the order checkout later tries
			// them in.
			evaluatedSourceDetails.addEvaluatedSCMSource(evaluatedSource);
		}

		LOG.logFinestExiting(methodName, evaluatedSourceDetails);
		return evaluatedSourceDetails;
	}

	@Override
	protected PollingResult pollSourceForChanges(EvaluatedSCMSource pEvaluatedSrc, SCMSourceRevisionData pPreviousRevisionData) throws FlexCheckedException
	{
		final String methodName = "pollSourceForChanges";
		LOG.logInfoEntering(methodName);
		PollingResult result = new PollingResult();
		ClearcaseService service = null;

		// Polling is done by checking for differences between the previous revision data and the current details.
		Map<String, Object> scmInstanceProperties = getSCMInstanceProperties(pEvaluatedSrc.getSCMInstanceId());

		// A single service serves the whole poll and is destroyed in the finally block below.
		service = getClearcaseService(scmInstanceProperties);
		String pvob = pEvaluatedSrc.getEvaluatedAttributeForKeySuffix(FDCCUCM_REVISION_VAR_PROJECT_VOB).getEvaluatedValue();
		Map<String, String> vobs = getVobMap(pEvaluatedSrc.getEvaluatedAttributeForKeySuffix(FDCCUCM_REVISION_VAR_VOB_PATHS).getEvaluatedValue());
		String stream = pEvaluatedSrc.getEvaluatedAttributeForKeySuffix(FDCCUCM_REVISION_VAR_STREAM).getEvaluatedValue();
		String label = pEvaluatedSrc.getEvaluatedAttributeForKeySuffix(FDCCUCM_REVISION_VAR_LABEL).getEvaluatedValue();
		// Temporary views share the local repository root used by checkout and revision lookup.
		String tempDir = FDCCUCMLocalRepository.FD_CCUCM_LOCAL_REPOSITORY_ROOT.getAbsolutePath();

		// Find the latest revision and compare it to the previous revision.
		LOG.logInfo(methodName, "pvob {0} and vobs {1}", pvob, vobs);
		try
		{
			FlexCCView view = service.createView(getTempViewName(), stream, vobs, new File(tempDir), false, true);

			// Without earlier revision data the previous revision is null, and the comparison
			// below is made against null.
			String previousRevision = (pPreviousRevisionData != null ? pPreviousRevisionData.getRevision() : null);
			String currentRevision = service.getLatestProjectRevision(pvob, stream, vobs, view);
			LOG.logInfo(methodName, "Previous revision {0} and current revision {1}", previousRevision, currentRevision);

			boolean changeDetected = !FlexCommonUtils.areEqual(currentRevision, previousRevision);

			if (changeDetected)
			{
				// The new revision is stored only when a change is found; with no change the
				// result keeps its initial state.
				result.setChangeDetected();
				result.setRevision(currentRevision);
				try
				{
					// The label name is the evaluated LABEL attribute applied across this source's
					// vobs. Labelling failures of any kind are logged and swallowed, so a detected
					// change is still reported.
					service.applyLabel(view, getVobList(vobs), new FlexCCLabelName(label));
				}
				catch (Exception e)
				{
					LOG.logInfo(methodName, "Failed to apply label");
				}

				// Change logs need a starting point, so a poll with an empty previous revision
				// reports the change without logs.
				if (FlexCommonUtils.isNotEmpty(previousRevision))
				{
					LOG.logInfo(methodName, "Get change logs between {0} and {1}", previousRevision, currentRevision);

					try
					{
						// Both revisions go through fromDateString, so revision values here must
						// be strings the service can read as dates, as getLatestProjectRevision
						// returns them.
						List<LogPoint> changeLogs = service.getLogsBetween(service.fromDateString(previousRevision), service.fromDateString(currentRevision), pvob,
								stream, vobs, view);
						if (changeLogs != null && changeLogs.size() > 0)
						{
							// The first log entry's commit date becomes the last change date; a
							// null or empty log list leaves both the date and the logs unset.
							result.setLastChangeDate(changeLogs.get(0).getCommitDate());
							result.setLogs(changeLogs);
						}
						else
						{
							LOG.logInfo(methodName, "Get change logs between {0} and {1} failed.", previousRevision, currentRevision);
						}
					}
					catch (FlexCheckedException fce)
					{
						LOG.logInfo(methodName, "Get change logs between {0} and {1} failed.", previousRevision, currentRevision);
					}
				}
				else
				{
					LOG.logInfo(methodName, "Prevision revision not found, so skip change logs.");
				}
			}
			else
			{
				// No change logs are required. No change is detected.
				LOG.logInfo(methodName, "No changes detected.");
			}
		}
		catch (FlexCheckedException e)
		{
			// Failures in view creation or revision lookup are logged here, and the result is
			// returned in whatever state it had reached, without throwing.
			LOG.logInfo(methodName, "Failed to get change logs.");
		}
		finally
		{
			if (service != null)
			{
				service.destroy();
			}
		}

		LOG.logInfoExiting(methodName);
		return result;
	}

	@Override
	protected List<LocalRepositoryFolder> refreshLocalRepositoryFolders(EvaluatedProjectSCMDetails pDetails)
	{
		final String methodName = "refreshLocalRepositoryFolders";
		LOG.logFinestEntering(methodName, pDetails);
		List<LocalRepositoryFolder> localSources = new ArrayList<LocalRepositoryFolder>();

		List<EvaluatedSCMSource> sources = pDetails.getEvaluatedSCMSources();

		// Each source contributes one folder per vob in its evaluated vob list. Example: two
		// sources with two vobs each yield four folders, and a source with no vobs adds none.
		for (EvaluatedSCMSource source : sources)
		{
			LOG.logFinest(methodName, "Processing source {0}", source);
			Long scmInstanceId = source.getSCMInstanceId();
			Map<String, Object> properties = getSCMInstanceProperties(scmInstanceId);
			CCUCMProperties ccucmProperties = new CCUCMProperties(properties);
			String url = ccucmProperties.getUrl();
			String user = ccucmProperties.getUser();
			String password = ccucmProperties.getPassword();
			String stream = source.getEvaluatedAttributeForKeySuffix(FDCCUCM_REVISION_VAR_STREAM).getEvaluatedValue();
			Map<String, String> vobs = getVobMap(source.getEvaluatedAttributeForKeySuffix(FDCCUCM_REVISION_VAR_VOB_PATHS).getEvaluatedValue());

			// One local repository per vob.
			for (String vob : vobs.keySet())
			{
				// The shared factory is asked for a repository by URL, vob, user, password and
				// stream, and each repository is then refreshed before its folder is recorded.
				FDCCUCMLocalRepository localCCUCMRepository = FDCCUCMLocalRepositoryFactory.singleton().getLocalRepository(url, vob, user, password, stream);
				File localPath = localCCUCMRepository.refreshLocalRepository(user, password);
				// The folder label is the last segment of the refreshed local path.
				String parentFolder = getLastFolderInPath(localPath.getAbsolutePath());
				LocalRepositoryFolder localRepoFolder = new LocalRepositoryFolder(parentFolder, localPath);
				localSources.add(localRepoFolder);
			}
		}

		LOG.logFinestExiting(methodName, localSources);
		return localSources;
	}

	@Override
	public String getDisplayName()
	{
		return "ClearCaseUCM";
	}

	private ClearcaseService getClearcaseService(Map pInstanceProperties) throws FlexCheckedException
	{
		final String methodName = "getClearcaseService";
		LOG.logInfoEntering(methodName);

		CCUCMProperties props = new CCUCMProperties(pInstanceProperties);
		String url = props.getUrl();
		String user = props.getUser();
		String password = props.getPassword();

		// Each call builds a new service from the instance URL, user and password. The caller owns
		// it and must call destroy, as every caller in this class does in a finally block.
		ClearcaseService service = new ClearcaseService(url, user, password);

		LOG.logInfoExiting(methodName);

		return service;

	}

	@Override
	public boolean isLocalRepositorySupported()
	{
		return true;
	}

	@Override
	public boolean isSCMRepositoryFileRevisionSearchSupported()
	{
		return true;
	}

	public Map<String, String> getVobMap(String pVobString)
	{
		// Turns the evaluated vob list into map keys with null values. Duplicates collapse to one
		// key and the HashMap drops the original order; for example, toList giving [v1, v2, v1]
		// yields the keys v1 and v2.
		Map<String, String> vobs = new HashMap<String, String>();
		List<String> vobList = FlexCommonUtils.toList(pVobString);
		for (String vob : vobList)
		{
			vobs.put(vob, null);
		}

		return vobs;
	}

	public List<String> getVobList(Map<String, String> pVobs)
	{
		// Copies the vob keys into a new list in the map's iteration order; pollSourceForChanges
		// uses it to name the vobs when applying a label.
		List<String> vobs = new ArrayList<String>();
		for (String vob : pVobs.keySet())
		{
			vobs.add(vob);
		}

		return vobs;
	}

	private String getTempViewName()
	{
		// A random UUID suffix keeps temporary views from colliding, since every checkout,
		// revision lookup and poll opens its own view.
		String uniqueID = UUID.randomUUID().toString();
		return "FlexDeployTempView" + uniqueID;
	}

	@Override
	public File findLocalRepositoryFile(EvaluatedProjectSCMDetails pDetails, String pObjectPath)
	{
		final String methodName = "findLocalRepositoryFile";
		LOG.logFinestEntering(methodName, pDetails, pObjectPath);

		File localFile = null;

		List<EvaluatedSCMSource> sources = pDetails.getEvaluatedSCMSources();
		// A match breaks only the inner vob loop, and the outer loop goes on, so a later source
		// that also has the path replaces the earlier result; null is returned when no vob holds
		// it.
		for (EvaluatedSCMSource source : sources)
		{
			LOG.logFinest(methodName, "Processing source {0}", source);
			Long scmInstanceId = source.getSCMInstanceId();
			Map<String, Object> properties = getSCMInstanceProperties(scmInstanceId);
			CCUCMProperties ccucmProperties = new CCUCMProperties(properties);
			String url = ccucmProperties.getUrl();
			String user = ccucmProperties.getUser();
			String password = ccucmProperties.getPassword();
			String stream = source.getEvaluatedAttributeForKeySuffix(FDCCUCM_REVISION_VAR_STREAM).getEvaluatedValue();
			Map<String, String> vobs = getVobMap(source.getEvaluatedAttributeForKeySuffix(FDCCUCM_REVISION_VAR_VOB_PATHS).getEvaluatedValue());
			for (String vob : vobs.keySet())
			{
				FDCCUCMLocalRepository localCCUCMRepository = FDCCUCMLocalRepositoryFactory.singleton().getLocalRepository(url, vob, user, password, stream);
				File localRepositoryFolder = localCCUCMRepository.getLocalRepositoryFolder();
				LOG.logFinest(methodName, "Local repository folder {0}, look for local file in this folder.", localRepositoryFolder);

				// Create the new local file path.
				File lFile = new File(localRepositoryFolder, pObjectPath);

				// The object path is resolved against each vob's local folder, so it must be given
				// relative to that folder.
				if (lFile.exists())
				{
					localFile = lFile;
					break;
				}
			}
		}

		LOG.logFinestExiting(methodName, localFile);
		return localFile;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<String> getQuickStartConfigKeys()
	{
		final String methodName = "getQuickStartConfigKeys";
		LOG.logFinestEntering(methodName);

		// A new list is built on each call, holding the same three keys that
		// getRequiredInstanceProperties returns.
		List<String> keys = new ArrayList<String>();

		keys.add(FDCCUCM_URL);
		keys.add(FDCCUCM_USER);
		keys.add(FDCCUCM_PASSWORD);

		LOG.logFinestExiting(methodName, keys);
		return keys;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<String> getRequiredInstanceProperties()
	{
		final String methodName = "getRequiredProperties";
		LOG.logFinestEntering(methodName);

		// These three connection keys are the ones CCUCMProperties reads to build every service
		// and connectivity test.
		List<String> requiredProperties = new ArrayList<String>();

		requiredProperties.add(FDCCUCM_URL);
		requiredProperties.add(FDCCUCM_USER);
		requiredProperties.add(FDCCUCM_PASSWORD);

		LOG.logFinestExiting(methodName, requiredProperties);
		return requiredProperties;
	}

	@Override
	public String getDescription()
	{
		return "IBM Rational Software version control system (ClearCase Unified Change Management)";
	}

	@Override
	public ProjectSCMConfiguration parseXMLConfiguration(String pXMLConfiguration, List<InstanceDetails> pSCMInstances)
	{
		final String methodName = "parseXMLConfiguration";
		LOG.logFinestEntering(methodName);

		List<SourceLocation> CCUCMSourceLocations = null;

		// An empty or null XML string skips parsing, so toProjectSCMConfiguration receives a null
		// location list together with the instances.
		if (FlexCommonUtils.isNotEmpty(pXMLConfiguration))
		{
			// Not empty.  Deserialize.
			ProjectCCUCMDef CCUCMDef = JAXBUtils.toProjectCCUCMDefPOJO(pXMLConfiguration);
			// JAXB deserialization gives the source locations of the project definition, which are
			// converted into the generic configuration below.
			CCUCMSourceLocations = CCUCMDef.getSourceLocations().getSourceLocation();
		}

		ProjectSCMConfiguration config = toProjectSCMConfiguration(CCUCMSourceLocations, pSCMInstances);

		LOG.logFinestExiting(methodName);
		return config;
	}

}
