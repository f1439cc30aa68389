/*
 * Connects the deployment tool's generic SCM integration to Team Foundation Version Control. A
 * static source definition declares which attributes each project source carries, and
 * evaluateProjectSCMSources turns a project's configured scripts into evaluated sources keyed by
 * suffix. Those sources, with per-instance URL and credential properties, drive the later calls:
 * polling, file checkout, revision search and change-log search. Each of these opens its own
 * TFVCService through getTFVCService and destroys it in a finally block. The local-repository
 * methods instead go through FDTFVCLocalRepositoryFactory, keyed by a workspace name that each of
 * them derives from the source's FOLDER path in the same way.
 */
package jaltenix.fd.model.integration.scm.tfvc;

import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.exceptions.continuous.FDProjectPollingException;
import jaltenix.fd.model.exceptions.continuous.FDSystemPollingException;
import jaltenix.fd.model.integration.partial.PartialDeployIntegration;
import jaltenix.fd.model.integration.partial.PartialDeployIntegrationFactory;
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
import jaltenix.fd.model.jaxb.projecttfvcdef.ProjectTFVCDef;
import jaltenix.fd.model.jaxb.projecttfvcdef.SourceLocation;
import jaltenix.fd.model.pojos.continuous.PollingResult;
import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model.utils.InMemorySequence;
import jaltenix.fd.model.utils.JAXBUtils;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectStreamDBRow;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.pojos.JavaBeanAttribute;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;
import jaltenix.ffi.scm.pojos.LogPoint;
import jaltenix.ffi.scm.pojos.Revision;
import jaltenix.ffi.scm.tfvc.services.TFVCService;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The only shared state is the static source definition. Every server handle is created per call,
 * and every local workspace is obtained from the factory per call, so instances hold no connection
 * between calls.
 */
public class TFVCSCM2Integration
  extends SCM2Integration
{
  private static final String CLZ_NAM = TFVCSCM2Integration.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  
  /**
   * These are the instance property keys. deriveRepositoryURL, getQuickStartConfigKeys and
   * getRequiredInstanceProperties repeat the same literals instead of using these constants, so
   * renaming a constant does not change what those methods read or list.
   */
  public static final String FDTFVC_URL = "FDTFVC_URL";
  public static final String FDTFVC_USER = "FDTFVC_USER";
  public static final String FDTFVC_PASSWORD = "FDTFVC_PASSWORD";
  
  /**
   * These attribute codes match the literal strings that evaluateProjectSCMSources compares
   * against to decide which scripts to skip or to treat as the checkout folder.
   */
  public static final String FDTFVC_CONFIG_VAR_INSTANCE = "TFVCInstanceCode";
  public static final String FDTFVC_CONFIG_VAR_MAINSCRIPT = "MainScript";
  public static final String FDTFVC_CONFIG_VAR_BRANCHSCRIPT = "BranchScript";
  public static final String FDTFVC_CONFIG_VAR_LABELSCRIPT = "LabelNameScript";
  public static final String FDTFVC_CONFIG_VAR_GETFOLDERSCRIPT = "GetFolderScript";
  
  /**
   * These key suffixes are used to fetch evaluated attributes. FOLDER is read by polling,
   * checkout, revision search, change logs and the local-repository methods, and GET_FOLDER is
   * read by checkout.
   */
  public static final String FDTFVC_REVISION_VAR_INSTANCE = "INSTANCE";
  public static final String FDTFVC_REVISION_VAR_FOLDER = "FOLDER";
  public static final String FDTFVC_REVISION_VAR_LABEL = "LABEL";
  public static final String FDTFVC_REVISION_VAR_GETFOLDER = "GET_FOLDER";
  
  /**
   * Built once in the static block and returned unchanged by getSCMSourceDefinition for every
   * instance of this class.
   */
  private static SCMSourceDefinition sSCMSourceDefinition = null;
  
  /**
   * Declares three fixed attributes: the sequence number, the instance id, and the instance code
   * with suffix INSTANCE. It then adds four script attributes, ordered 1 to 4, that
   * evaluateProjectSCMSources evaluates per stream and version.
   */
  static
  {
    JavaBeanAttribute sourceSeqNumberJavaBeanAttr = new JavaBeanAttribute();
    sourceSeqNumberJavaBeanAttr.setAttributeName("SequenceNumber");
    // Integer.TYPE is the primitive int class. evaluateProjectSCMSources still casts the
    // configured value to Integer, so the stored value must be a boxed Integer.
    sourceSeqNumberJavaBeanAttr.setAttributeType(Integer.TYPE);
    SCMSourceAttributeDefinition sourceSeqNumberAttrDef = new SCMSourceAttributeDefinition(sourceSeqNumberJavaBeanAttr, false, "Sequence Number", true, false, null, false);
    
    JavaBeanAttribute instanceIDJavaBeanAttr = new JavaBeanAttribute();
    instanceIDJavaBeanAttr.setAttributeName("InstanceId");
    instanceIDJavaBeanAttr.setAttributeType(Long.class);
    SCMSourceAttributeDefinition instanceIDAttrDef = new SCMSourceAttributeDefinition(instanceIDJavaBeanAttr, false, "Instance ID", false, false, null, false);
    
    JavaBeanAttribute instanceCodeJavaBeanAttr = new JavaBeanAttribute();
    instanceCodeJavaBeanAttr.setAttributeName("TFVCInstanceCode");
    instanceCodeJavaBeanAttr.setAttributeType(String.class);
    SCMSourceAttributeDefinition instanceCodeAttrDef = new SCMSourceAttributeDefinition(instanceCodeJavaBeanAttr, true, "TFVC Instance", true, true, "INSTANCE");
    
    List<SCMSourceAttributeDefinition> additionalAttrDefs = new ArrayList();
    
    JavaBeanAttribute mainScriptJavaBeanAttr = new JavaBeanAttribute();
    mainScriptJavaBeanAttr.setAttributeName("MainScript");
    mainScriptJavaBeanAttr.setAttributeType(String.class);
    // The main script and the branch script (next) both use the FOLDER suffix.
    // evaluateProjectSCMSources keeps only one of them per stream, so a lookup by FOLDER finds a
    // single path.
    SCMSourceAttributeDefinition mainScriptAttrDef = new SCMSourceAttributeDefinition(mainScriptJavaBeanAttr, true, "Main Path Script", true, true, "FOLDER", false, Integer.valueOf(1));
    additionalAttrDefs.add(mainScriptAttrDef);
    
    JavaBeanAttribute branchScriptJavaBeanAttr = new JavaBeanAttribute();
    branchScriptJavaBeanAttr.setAttributeName("BranchScript");
    branchScriptJavaBeanAttr.setAttributeType(String.class);
    SCMSourceAttributeDefinition branchScriptAttrDef = new SCMSourceAttributeDefinition(branchScriptJavaBeanAttr, true, "Branch Path Script", true, true, "FOLDER", false, Integer.valueOf(2));
    additionalAttrDefs.add(branchScriptAttrDef);
    
    JavaBeanAttribute labelScriptJavaBeanAttr = new JavaBeanAttribute();
    labelScriptJavaBeanAttr.setAttributeName("LabelNameScript");
    labelScriptJavaBeanAttr.setAttributeType(String.class);
    // The label script with suffix LABEL is dropped during evaluation whenever no project version
    // is supplied.
    SCMSourceAttributeDefinition labelScriptAttrDef = new SCMSourceAttributeDefinition(labelScriptJavaBeanAttr, true, "Label Name Script", true, true, "LABEL", true, Integer.valueOf(3));
    additionalAttrDefs.add(labelScriptAttrDef);
    
    JavaBeanAttribute getFolderScriptJavaBeanAttr = new JavaBeanAttribute();
    getFolderScriptJavaBeanAttr.setAttributeName("GetFolderScript");
    getFolderScriptJavaBeanAttr.setAttributeType(String.class);
    // The evaluated value of GET_FOLDER becomes the source's effective checkout folder.
    // checkoutSCMRepositoryFiles also uses it as a subfolder under the target path.
    SCMSourceAttributeDefinition getFolderScriptAttrDef = new SCMSourceAttributeDefinition(getFolderScriptJavaBeanAttr, true, "Get Folder Script", false, true, "GET_FOLDER", true, Integer.valueOf(4));
    additionalAttrDefs.add(getFolderScriptAttrDef);
    
    sSCMSourceDefinition = new SCMSourceDefinition(sourceSeqNumberAttrDef, instanceIDAttrDef, instanceCodeAttrDef, additionalAttrDefs);
  }
  
  /**
   * Returns the raw URL property, or null when it is absent. A non-String value would fail the
   * cast with ClassCastException.
   */
  public String deriveRepositoryURL(Map<String, Object> pInstanceProperties)
  {
    return (String)pInstanceProperties.get("FDTFVC_URL");
  }
  
  public SCMSourceRevisionData buildSCMRevisionDataPOJO()
  {
    return new TFVCRevisionData();
  }
  
  public SCMTypeEnum getSCMType()
  {
    return SCMTypeEnum.TFVC;
  }
  
  public boolean isPollingSupported()
  {
    return true;
  }
  
  public boolean isProjectLevelConfigurationSupported()
  {
    return true;
  }
  
  public SCMSourceDefinition getSCMSourceDefinition()
  {
    return sSCMSourceDefinition;
  }
  
  public boolean isTestConnectionSupported()
  {
    return true;
  }
  
  /**
   * The only check made is building a TFVCService from the given properties. A null return means
   * success; otherwise the message comes from getTestConnectionErrorMessage applied to the caught
   * exception or error.
   */
  public String testConnection(Map<String, Object> pProperties)
  {
    String methodName = "testConnection";
    LOG.logFinestEntering("testConnection");
    String errorMessage = null;
    TFVCService service = null;
    try
    {
      service = getTFVCService(pProperties);
    }
    catch (FlexCheckedException e)
    {
      LOG.logWarning(methodName, "FlexCheckedException caught in testConnection.", e);
      errorMessage = getTestConnectionErrorMessage(e);
    }
    catch (Throwable t)
    {
      LOG.logWarning(methodName, "Throwable caught in testConnection", t);
      errorMessage = getTestConnectionErrorMessage(t);
    }
    finally
    {
      // service stays null when construction failed, so destroy is called only on a service that
      // was actually built.
      if (service != null) {
        service.destroy();
      }
    }
    LOG.logFinestExiting(methodName, errorMessage);
    return errorMessage;
  }
  
  /**
   * Returns one LocalRepositoryFolder per evaluated source, in source order. For each source it
   * reads the instance credentials, asks the factory for the workspace tied to the FOLDER path,
   * refreshes that workspace on disk, and records the resulting folder. It relies on
   * evaluateProjectSCMSources having added a FOLDER attribute to every source.
   */
  protected List<LocalRepositoryFolder> refreshLocalRepositoryFolders(EvaluatedProjectSCMDetails pDetails)
  {
    String methodName = "refreshLocalRepositoryFolders";
    LOG.logFinestEntering(methodName, new Object[] { pDetails });
    List<LocalRepositoryFolder> localSources = new ArrayList();
    
    List<EvaluatedSCMSource> sources = pDetails.getEvaluatedSCMSources();
    for (EvaluatedSCMSource source : sources)
    {
      LOG.logFinest(methodName, "Processing source {0}", new Object[] { source });
      Long scmInstanceId = source.getSCMInstanceId();
      
      Map<String, Object> properties = getSCMInstanceProperties(scmInstanceId);
      TFVCProperties tfvcProperties = new TFVCProperties(properties);
      
      String url = tfvcProperties.getUrl();
      String user = tfvcProperties.getUser();
      String password = tfvcProperties.getPassword();
      String path = source.getEvaluatedAttributeForKeySuffix("FOLDER").getEvaluatedValue();
      LOG.logInfo(methodName, "Path {0}, URL {1}, User {2} Password {3}", new Object[] { path, url, user, password == null ? "null" : "*****" });
      
      // workspace name is derived from the server path so each folder gets its own local workspace
      String workspaceName = "FD_LOCAL_" + Integer.toString(path.replace("$/", "").hashCode());
      // String.replace removes every "$/" occurrence, not only the leading one. Because hashCode
      // can be negative, names such as FD_LOCAL_ followed by a minus sign and digits are possible.
      FDTFVCLocalRepository localTFVCRepository = 
        FDTFVCLocalRepositoryFactory.singleton().getLocalRepository(url, path, user, password, workspaceName);
      // The refreshed workspace's root directory is returned here and becomes the folder's file.
      File localPath = localTFVCRepository.refreshLocalRepository(user, password, workspaceName);
      
      // The last directory name of the absolute local path is used as the folder's name in the
      // returned entry.
      String parentFolder = getLastFolderInPath(localPath.getAbsolutePath());
      LocalRepositoryFolder localRepoFolder = new LocalRepositoryFolder(parentFolder, localPath);
      localSources.add(localRepoFolder);
    }
    LOG.logFinestExiting(methodName, localSources);
    return localSources;
  }
  
  public String getCIDisplayMessage()
  {
    return "Continuous Integration supported.";
  }
  
  /**
   * Builds one evaluated source per configured source. Each carries its sequence number, its
   * instance id, an INSTANCE attribute, and the evaluated script attributes that apply to the
   * stream and version. projectRow may be null. streamRow is dereferenced for every additional
   * attribute, so it must be non-null, with a non-null main-stream flag, whenever a source has
   * such attributes.
   */
  public EvaluatedProjectSCMDetails evaluateProjectSCMSources(ProjectSCMConfiguration projectSCMConfiguration, ProjectDBRow projectRow, ProjectStreamDBRow streamRow, String pProjectVersion)
  {
    String methodName = "evaluateProjectSCMSources";
    LOG.logFinestEntering(methodName);
    
    EvaluatedProjectSCMDetails evaluatedSourceDetails = new EvaluatedProjectSCMDetails();
    evaluatedSourceDetails.setSCMType(getSCMType());
    if (projectRow != null) {
      evaluatedSourceDetails.setProjectId(projectRow.getProjectId());
    }
    for (SCMSourceConfiguration sourceConfig : projectSCMConfiguration.getSCMSourceConfigurations())
    {
      EvaluatedSCMSource evaluatedSource = new EvaluatedSCMSource();
      
      // The configured sequence value must be an Integer, or this cast throws ClassCastException.
      evaluatedSource.setSourceSequenceNumber((Integer)sourceConfig.getSourceSequenceAttributeConfiguration().getValue());
      
      Long scmInstanceId = (Long)sourceConfig.getInstanceIdAttributeConfiguration().getValue();
      String scmInstanceCode = (String)sourceConfig.getInstanceCodeAttributeConfiguration().getValue();
      // A positive instance id wins over the configured code. For example, id 7 resolves its code
      // from the project's instance list, while a null or 0 id keeps the code written in the
      // configuration.
      if ((scmInstanceId != null) && (scmInstanceId.longValue() > 0L)) {
        scmInstanceCode = getInstanceCodeForId(projectSCMConfiguration.getSCMInstances(), scmInstanceId);
      }
      evaluatedSource.setSCMInstanceId(scmInstanceId);
      
      EvaluatedSCMSourceAttribute evaluatedInstanceCode = new EvaluatedSCMSourceAttribute();
      evaluatedInstanceCode.setKeySuffix(sourceConfig.getInstanceCodeAttributeConfiguration().getKeySuffix());
      evaluatedInstanceCode.setEvaluatedValue(scmInstanceCode);
      evaluatedInstanceCode.setPassInContext(sourceConfig.getInstanceCodeAttributeConfiguration().isPassInContext());
      evaluatedSource.addEvaluatedAttribute(evaluatedInstanceCode);
      for (SCMSourceAttributeConfiguration configuredAtt : sourceConfig.getAdditionalAttributeConfigurations())
      {
        boolean skip = false;
        // When the flag is "Y", the branch script is dropped and the main script supplies FOLDER.
        // For any other flag value, the main script is dropped and the branch script supplies
        // FOLDER.
        if (streamRow.getMainStreamFlag().equals("Y"))
        {
          if (configuredAtt.getAttributeCode().equals("BranchScript")) {
            skip = true;
          }
        }
        else if (configuredAtt.getAttributeCode().equals("MainScript")) {
          skip = true;
        }
        // Without a project version, the label script is never evaluated, so the source then has
        // no LABEL attribute.
        if ((FlexCommonUtils.isEmpty(pProjectVersion)) && 
          (configuredAtt.getAttributeCode().equals("LabelNameScript"))) {
          skip = true;
        }
        if (!skip)
        {
          // The configured value is the script text itself. The inherited
          // evaluateConfigurationScript runs it against the project, the stream and the version to
          // get the path or name.
          String evaluatedValue = evaluateConfigurationScript((String)configuredAtt.getValue(), projectRow, streamRow, pProjectVersion);
          EvaluatedSCMSourceAttribute evaluatedAttribute = new EvaluatedSCMSourceAttribute();
          evaluatedAttribute.setKeySuffix(configuredAtt.getKeySuffix());
          evaluatedAttribute.setEvaluatedValue(evaluatedValue);
          evaluatedAttribute.setPassInContext(configuredAtt.isPassInContext());
          evaluatedSource.addEvaluatedAttribute(evaluatedAttribute);
          // Only the GET_FOLDER script also sets the effective checkout folder. Other attributes
          // are stored purely as evaluated key-suffix values.
          if (configuredAtt.getAttributeCode().equals("GetFolderScript")) {
            evaluatedSource.setEffectiveCheckoutFolder(evaluatedValue, null);
          }
        }
      }
      evaluatedSourceDetails.addEvaluatedSCMSource(evaluatedSource);
    }
    LOG.logFinestExiting(methodName, evaluatedSourceDetails);
    return evaluatedSourceDetails;
  }
  
  /**
   * Detects change by comparing the latest changeset number on the FOLDER path, as text, with the
   * previous revision string. For example, previous "120" and latest 125 reports a change at "125"
   * and fetches logs between 120 and 125. Previous "125" reports no change. A null previous
   * revision reports a change but fetches no logs.
   */
  protected PollingResult pollSourceForChanges(EvaluatedSCMSource pEvaluatedSrc, SCMSourceRevisionData pPreviousRevisionData)
    throws FlexCheckedException
  {
    String methodName = "pollSourceForChanges";
    LOG.logFinestEntering(methodName);
    PollingResult result = new PollingResult();
    TFVCService service = null;
    try
    {
      Long scmInstanceId = pEvaluatedSrc.getSCMInstanceId();
      Map<String, Object> scmInstanceProperties = getSCMInstanceProperties(scmInstanceId);
      service = getTFVCService(scmInstanceProperties);
      
      String path = pEvaluatedSrc.getEvaluatedAttributeForKeySuffix("FOLDER").getEvaluatedValue();
      LOG.logInfo(methodName, "Path {0}", new Object[] { path });
      
      String previousRevision = null;
      if (null != pPreviousRevisionData) {
        previousRevision = pPreviousRevisionData.getRevision();
      }
      // The latest changeset is read for the whole FOLDER path, so a change anywhere under that
      // folder counts.
      int currentRevision = service.LatestChangeSet(path);
      LOG.logInfo(methodName, "Previous revision {0} and current revision {1}", new Object[] { previousRevision, Integer.valueOf(currentRevision) });
      
      // The comparison is textual, so a stored previous value such as "0125" differs from the
      // string of 125 and counts as a change.
      boolean changeDetected = !FlexCommonUtils.areEqual(Integer.toString(currentRevision), previousRevision);
      if (changeDetected)
      {
        result.setChangeDetected();
        result.setRevision(Integer.toString(currentRevision));
        // An empty previous revision, as on a first poll, skips log retrieval but still reports
        // the change and the new revision.
        if (FlexCommonUtils.isNotEmpty(previousRevision))
        {
          LOG.logInfo(methodName, "Get change logs between {0} and {1}", new Object[] { previousRevision, Integer.valueOf(currentRevision) });
          try
          {
            List<LogPoint> changeLogs = service.getLogsBetween(Integer.parseInt(previousRevision), currentRevision, path);
            if ((changeLogs != null) && (changeLogs.size() > 0))
            {
              // The last change date is taken from the commit date of the first entry in the
              // returned list, and the whole list is attached to the result.
              result.setLastChangeDate(((LogPoint)changeLogs.get(0)).getCommitDate());
              result.setLogs(changeLogs);
            }
            else
            {
              LOG.logInfo(methodName, "Get change logs between {0} and {1} failed.", new Object[] { previousRevision, Integer.valueOf(currentRevision) });
            }
          }
          catch (Exception fce)
          {
            boolean previousRevisionValid = service.validateRevision(Integer.parseInt(previousRevision));
            if (previousRevisionValid) {
              LOG.logInfo(methodName, "Get change logs between {0} and {1} failed.", new Object[] { previousRevision, Integer.valueOf(currentRevision) });
            } else {
              LOG.logWarning(methodName, "Ignoring exception in getLogsBetween as previous revision [" + previousRevision + "] is not valid");
            }
          }
        }
        else
        {
          LOG.logInfo(methodName, "Previous revision not found, so skip change logs.");
        }
      }
      else
      {
        LOG.logInfo(methodName, "No changes detected.");
      }
    }
    catch (FDProjectPollingException fce)
    {
      throw fce;
    }
    catch (Throwable t)
    {
      LOG.logSevere(methodName, "Error {0}", t);
      throw new FDSystemPollingException("UNKNOWN", "Unexpected exception - " + t.getMessage(), t);
    }
    finally
    {
      // The service is destroyed whether polling succeeded, returned normally or threw.
      if (service != null) {
        service.destroy();
      }
    }
    LOG.logFinestExiting(methodName, result);
    return result;
  }
  
  /**
   * Creates a new TFVCService that the caller owns and must destroy. Each call gets its own cache
   * directory, fdtfvcreposcache/ followed by the next in-memory sequence number, under the install
   * root property, so concurrently created services do not share a cache folder. Construction
   * failures are mapped to FlexCheckedException codes.
   */
  public TFVCService getTFVCService(Map pInstanceProperties)
    throws FlexCheckedException
  {
    String methodName = "getTFVCService";
    URI url = null;
    TFVCService service = null;
    TFVCProperties tfvcProperties = new TFVCProperties(pInstanceProperties);
    String user = tfvcProperties.getUser();
    String password = tfvcProperties.getPassword();
    try
    {
      url = new URI(tfvcProperties.getUrl());
      // If the install-root property is unset, the null parent makes File resolve the cache path
      // relative to the working directory.
      File cacheDir = new File(System.getProperty("jaltenix.fd.install.root"), "fdtfvcreposcache/" + InMemorySequence.singleton().nextSequence());
      
      service = new TFVCService(url, user, password, cacheDir);
    }
    catch (UnsatisfiedLinkError ule)
    {
      LOG.logWarning(methodName, "Check that the native folder is present. NativeDir: " + System.getProperty("com.microsoft.tfs.jni.native.base-directory"), ule);
      throw new FlexCheckedException("UNKNOWN", "Failed to access Native code from " + System.getProperty("com.microsoft.tfs.jni.native.base-directory") + ".", ule);
    }
    catch (URISyntaxException e)
    {
      throw new FlexCheckedException("FDML-14503", "TFVC URL is not valid. " + tfvcProperties.toString(), e);
    }
    catch (NullPointerException npe)
    {
      throw new FlexCheckedException("FDML-14502", "Error creating TFVC Service. TFVC URL was null. " + tfvcProperties.toString(), npe);
    }
    return service;
  }
  
  public String getMetaDataDirectoryName()
  {
    // The workspace metadata directory name that the caller is told to treat as SCM metadata.
    return "$tf";
  }
  
  public boolean isLocalRepositorySupported()
  {
    return true;
  }
  
  public boolean isIssueTrackingSupported()
  {
    return true;
  }
  
  /**
   * The keys of pRevisionDetails are file paths relative to each source's FOLDER, and the values
   * are revision numbers, where empty means latest. Sources are tried in order. A file found in
   * one source is checked out under the target path (plus GET_FOLDER) and dropped from the working
   * list, so later sources never fetch it again. The result maps each checked-out path to the
   * revision actually used.
   */
  public Map<String, String> checkoutSCMRepositoryFiles(String pProjectType, EvaluatedProjectSCMDetails pDetails, Map<String, String> pRevisionDetails, String pTargetPath, Boolean pAllFilesRequested)
    throws FlexCheckedException
  {
    String methodName = "checkoutSCMRepositoryFiles";
    LOG.logFinestEntering(methodName, new Object[] { pDetails, pRevisionDetails, pTargetPath, pAllFilesRequested });
    
    // The partial-deploy handler for the project type decides whether extra files must also be
    // copied from a refreshed local workspace.
    PartialDeployIntegration pdIntegration = PartialDeployIntegrationFactory.getInstance(pProjectType);
    Map<String, String> processedFileRevisions = new HashMap();
    List<String> filePaths = new ArrayList();
    filePaths.addAll(pRevisionDetails.keySet());
    for (EvaluatedSCMSource source : pDetails.getEvaluatedSCMSources()) {
      // Once every requested file has been found, the remaining sources are skipped without
      // opening a service.
      if (FlexCommonUtils.isNotEmpty(filePaths))
      {
        Map<String, Object> properties = getSCMInstanceProperties(source.getSCMInstanceId());
        TFVCProperties tfvcProperties = new TFVCProperties(properties);
        
        String url = tfvcProperties.getUrl();
        String user = tfvcProperties.getUser();
        String password = tfvcProperties.getPassword();
        String folder = source.getEvaluatedAttributeForKeySuffix("FOLDER").getEvaluatedValue();
        String checkoutFolder = source.getEvaluatedAttributeForKeySuffix("GET_FOLDER").getEvaluatedValue();
        LOG.logInfo(methodName, "Path {0}, URL {1}, User {2}, Password {3}, CheckoutFolder {4}", new Object[] { folder, url, user, password == null ? "null" : "*****", checkoutFolder });
        
        TFVCService service = null;
        try
        {
          service = getTFVCService(properties);
          
          File checkoutPath = new File(pTargetPath);
          // A non-empty GET_FOLDER value nests the checkout under the target path; otherwise files
          // land directly in the target path.
          if (!FlexCommonUtils.isEmpty(checkoutFolder)) {
            checkoutPath = new File(checkoutPath, checkoutFolder);
          }
          FlexFileUtils.ensureDirectory(checkoutPath);
          if (pdIntegration.needsAdditionalFilesFromSCMRepository())
          {
            // This uses the same workspace-name derivation as refreshLocalRepositoryFolders, so
            // the factory is asked for the workspace of the same FOLDER path.
            String workspaceName = "FD_LOCAL_" + Integer.toString(folder.replace("$/", "").hashCode());
            FDTFVCLocalRepository localTFVCRepository = 
              FDTFVCLocalRepositoryFactory.singleton().getLocalRepository(url, folder, user, password, workspaceName);
            localTFVCRepository.refreshLocalRepository(user, password, workspaceName);
            // The repository object's monitor is held during extraction, so other code
            // synchronizing on the same object waits until the extra files have been copied.
            synchronized (localTFVCRepository)
            {
              pdIntegration.extractAdditionalFilesFromSCMRepository(pRevisionDetails, localTFVCRepository.getLocalRepositoryFolder(), checkoutPath);
            }
          }
          Iterator<String> filePathsIterator = filePaths.iterator();
          while (filePathsIterator.hasNext())
          {
            String partialFilePath = (String)filePathsIterator.next();
            LOG.logFinest(methodName, "Processing filepath {0}", new Object[] { partialFilePath });
            
            String filePathInRepository = deriveRelativeRemoteRepositoryPathForFilePath(folder, partialFilePath);
            LOG.logFinest(methodName, "File path in repository {0}", new Object[] { filePathInRepository });
            if (service.pathExists(filePathInRepository, -1))
            {
              File fileCheckoutPath = new File(checkoutPath, partialFilePath);
              int checkoutRevision = 0;
              // For an empty revision, the latest changeset of that single file is used. Otherwise
              // the string is parsed, and a non-numeric value throws NumberFormatException out of
              // this method.
              if (FlexCommonUtils.isEmpty((String)pRevisionDetails.get(partialFilePath)))
              {
                checkoutRevision = service.LatestChangeSet(filePathInRepository);
              }
              else
              {
                String rev = (String)pRevisionDetails.get(partialFilePath);
                checkoutRevision = Integer.parseInt(rev);
              }
              LOG.logInfo(methodName, "Checking out file {0} for revision {1}", new Object[] { partialFilePath, Integer.valueOf(checkoutRevision) });
              
              service.getItem(filePathInRepository, fileCheckoutPath.getAbsolutePath(), checkoutRevision, false);
              
              LOG.logInfo(methodName, "Checkout complete for file {0} and revision {1}", new Object[] { filePathInRepository, Integer.valueOf(checkoutRevision) });
                  
              processedFileRevisions.put(partialFilePath, checkoutRevision + "");
              
              LOG.logFinest(methodName, "Remove {0} from working list of filepaths.", new Object[] { partialFilePath });
              // Removing through the iterator avoids ConcurrentModificationException and marks the
              // file as done for the following sources.
              filePathsIterator.remove();
            }
            else
            {
              // Files missing from this source stay in the list to be tried against the next
              // source.
              LOG.logInfo(methodName, "File {0} not found in repository {1}.  Skipping", new Object[] { partialFilePath, url });
            }
          }
        }
        catch (FlexCheckedException fce)
        {
          throw fce;
        }
        finally
        {
          if (service != null) {
            service.destroy();
          }
        }
      }
    }
    // Files still left after all sources are an error, unless the caller asked for all files. In
    // that case the missing ones are simply absent from the returned map. The Boolean is only
    // unboxed when files remain.
    if ((filePaths.size() > 0) && (!pAllFilesRequested.booleanValue())) {
      throw new FlexCheckedException("FDML-14500", "Failed to checkout files " + filePaths + " from the configured project sources");
    }
    LOG.logFinestExiting(methodName, processedFileRevisions);
    
    return processedFileRevisions;
  }
  
  /**
   * Converts the text to a URI, reporting a syntax error as a FlexCheckedException with code
   * UNKNOWN and the offending text.
   */
  private URI createURI(String url)
    throws FlexCheckedException
  {
    URI uri = null;
    try
    {
      uri = new URI(url);
    }
    catch (URISyntaxException use)
    {
      throw new FlexCheckedException("UNKNOWN", "Failed to build URI for " + url, use);
    }
    return uri;
  }
  
  /**
   * Builds the server path of a file by joining the source folder and the relative path with the
   * inherited forward-slash helper.
   */
  private String deriveRelativeRemoteRepositoryPathForFilePath(String pFolder, String pFilePath)
  {
    return super.concatWithForwardSlash(pFolder, pFilePath);
  }
  
  /**
   * Returns up to pMaxNumberOfRevisions revisions from the first source whose folder contains the
   * file; later sources are not consulted. If no source contains it, FDML-14501 is thrown.
   */
  public List<Revision> getSCMFileRevisions(EvaluatedProjectSCMDetails pDetails, String pFilePath, int pMaxNumberOfRevisions)
    throws FlexCheckedException
  {
    String methodName = "getSCMFileRevisions";
    LOG.logFinestEntering(methodName, new Object[] { pDetails, pFilePath, Integer.valueOf(pMaxNumberOfRevisions) });
    
    LOG.logFinest(methodName, "Retrieve revisions for file {0}", new Object[] { pFilePath });
    
    List<Revision> revisions = new ArrayList();
    boolean fileFound = false;
    for (EvaluatedSCMSource source : pDetails.getEvaluatedSCMSources())
    {
      Map<String, Object> properties = getSCMInstanceProperties(source.getSCMInstanceId());
      TFVCProperties tfvcProperties = new TFVCProperties(properties);
      
      String url = tfvcProperties.getUrl();
      String folder = source.getEvaluatedAttributeForKeySuffix("FOLDER").getEvaluatedValue();
      
      String filePathInRepository = deriveRelativeRemoteRepositoryPathForFilePath(folder, pFilePath);
      
      TFVCService service = null;
      try
      {
        service = getTFVCService(properties);
        if (service.pathExists(filePathInRepository, -1))
        {
          LOG.logInfo(methodName, "File {0} found in repository {1}.", new Object[] { filePathInRepository, url });
          
          revisions = service.getRevisions(filePathInRepository, pMaxNumberOfRevisions);
          fileFound = true;
          // The break leaves the loop from inside the try, so the finally block still destroys
          // this source's service.
          break;
        }
        LOG.logInfo(methodName, "File {0} not found in repository {1}.  Skipping", new Object[] { filePathInRepository, url });
      }
      catch (FlexCheckedException fce)
      {
        throw fce;
      }
      finally
      {
        if (service != null) {
          service.destroy();
        }
      }
    }
    if (!fileFound) {
      throw new FlexCheckedException("FDML-14501", "Failed to find revisions for file " + pFilePath + " in the configured project sources");
    }
    LOG.logFinestExiting(methodName, revisions);
    
    return revisions;
  }
  
  public boolean isSCMRepositoryFileRevisionSearchSupported()
  {
    return true;
  }
  
  public boolean isCheckoutSCMRepositoryFilesSupported()
  {
    return true;
  }
  
  public String getDisplayName()
  {
    return "TFVC";
  }
  
  /**
   * Looks only at the workspace folders as the last refresh left them; nothing is refreshed here.
   * It returns the first source's file that exists on disk, or null when no source has it.
   */
  public File findLocalRepositoryFile(EvaluatedProjectSCMDetails pDetails, String pObjectPath)
  {
    String methodName = "findLocalRepositoryFile";
    LOG.logFinestEntering(methodName, new Object[] { pDetails, pObjectPath });
    
    File localFile = null;
    List<EvaluatedSCMSource> sources = pDetails.getEvaluatedSCMSources();
    for (EvaluatedSCMSource source : sources)
    {
      LOG.logFinest(methodName, "Processing source {0}", new Object[] { source });
      Long scmInstanceId = source.getSCMInstanceId();
      
      Map<String, Object> properties = getSCMInstanceProperties(scmInstanceId);
      TFVCProperties tfvcProperties = new TFVCProperties(properties);
      
      String url = tfvcProperties.getUrl();
      String user = tfvcProperties.getUser();
      String password = tfvcProperties.getPassword();
      String path = source.getEvaluatedAttributeForKeySuffix("FOLDER").getEvaluatedValue();
      
      // This uses the same workspace-name derivation and factory arguments as
      // refreshLocalRepositoryFolders, so it looks in the folder that refresh maintains.
      String workspaceName = "FD_LOCAL_" + Integer.toString(path.replace("$/", "").hashCode());
      FDTFVCLocalRepository localTFVCRepository = 
        FDTFVCLocalRepositoryFactory.singleton().getLocalRepository(url, path, user, password, workspaceName);
      File localRepositoryFolder = localTFVCRepository.getLocalRepositoryFolder();
      
      LOG.logFinest(methodName, "Local repository folder {0}, look for local file in this folder.", new Object[] { localRepositoryFolder });
      File lFile = new File(localRepositoryFolder, pObjectPath);
      if (lFile.exists())
      {
        localFile = lFile;
        break;
      }
    }
    LOG.logFinestExiting(methodName, localFile);
    return localFile;
  }
  
  /**
   * Returns a new list with the same three property keys on each call, so callers may modify it.
   */
  public List<String> getQuickStartConfigKeys()
  {
    String methodName = "getQuickStartConfigKeys";
    LOG.logFinestEntering(methodName);
    List<String> keys = new ArrayList();
    keys.add("FDTFVC_URL");
    keys.add("FDTFVC_USER");
    keys.add("FDTFVC_PASSWORD");
    LOG.logFinestExiting(methodName, keys);
    
    return keys;
  }
  
  /**
   * Returns the same three keys as getQuickStartConfigKeys, as a new list on each call.
   */
  public List<String> getRequiredInstanceProperties()
  {
    String methodName = "getRequiredProperties";
    LOG.logFinestEntering(methodName);
    
    List<String> requiredProperties = new ArrayList();
    requiredProperties.add("FDTFVC_URL");
    requiredProperties.add("FDTFVC_USER");
    requiredProperties.add("FDTFVC_PASSWORD");
    
    LOG.logFinestExiting(methodName, requiredProperties);
    return requiredProperties;
  }
  
  public String getDescription()
  {
    return "Microsoft TFS centralized version control system (Team Foundation Version Control)";
  }
  
  /**
   * Gathers the change logs of every source's FOLDER path into one list, orders it by commit date,
   * and then reverses that order. If a service cannot be created, the method stops with that
   * exception; since no service exists yet, there is nothing to destroy.
   */
  public List<LogPoint> getChangeLogs(EvaluatedProjectSCMDetails pDetails, int pMaxNumberOfRevisions)
    throws FlexCheckedException
  {
    String methodName = "getChangeLogs";
    LOG.logFinestEntering(methodName, new Object[] { pDetails, Integer.valueOf(pMaxNumberOfRevisions) });
    List<LogPoint> logs = new ArrayList();
    for (EvaluatedSCMSource source : pDetails.getEvaluatedSCMSources())
    {
      String path = source.getEvaluatedAttributeForKeySuffix("FOLDER").getEvaluatedValue();
      TFVCService tfvcService = getTFVCService(getSCMInstanceProperties(source.getSCMInstanceId()));
      try
      {
        List<LogPoint> sourceLogs = tfvcService.getChangeLogs(path);
        // A null log list from a source simply contributes nothing.
        if (sourceLogs != null) {
          logs.addAll(sourceLogs);
        }
      }
      finally
      {
        tfvcService.destroy();
      }
    }
    // The sort is keyed by the getCommitDate getter named here, and the reverse step flips the
    // order that the sort produces.
    FlexCommonUtils.sort(logs, "getCommitDate");
    Collections.reverse(logs);
    LOG.logFinestExiting(methodName, logs);
    return logs;
  }
  
  public boolean isChangeLogsSearchSupported()
  {
    return true;
  }
  
  /**
   * An empty XML string passes a null location list to the inherited toProjectSCMConfiguration.
   * Otherwise the XML is unmarshalled with JAXB into a ProjectTFVCDef, and its source locations
   * are converted together with the available SCM instances.
   */
  public ProjectSCMConfiguration parseXMLConfiguration(String pXMLConfiguration, List<InstanceDetails> pSCMInstances)
  {
    String methodName = "parseXMLConfiguration";
    LOG.logFinestEntering(methodName);
    
    List<SourceLocation> TFVCSourceLocations = null;
    if (FlexCommonUtils.isNotEmpty(pXMLConfiguration))
    {
      ProjectTFVCDef TFVCDef = JAXBUtils.toProjectTFVCDefPOJO(pXMLConfiguration);
      TFVCSourceLocations = TFVCDef.getSourceLocations().getSourceLocation();
    }
    ProjectSCMConfiguration config = toProjectSCMConfiguration(TFVCSourceLocations, pSCMInstances);
    LOG.logFinestExiting(methodName);
    return config;
  }
}
