/*
 * Plugs Git into the SCM integration framework: it turns project source configuration into
 * evaluated sources, keeps local clones per URL and branch through FDGITLocalRepositoryFactory,
 * and serves checkout, polling, revision, change-log, commit and URL-derivation requests from
 * those clones. Most operations follow one path: read the instance properties with
 * getSCMInstanceProperties, turn them into a GITRepository with parseGITProperties, and read the
 * BRANCH, SPARSE_CHECKOUT_FOLDERS and CHECKOUT_FOLDER attributes of the evaluated source. They
 * then get the local repository from the factory, refresh it, and search or read files under it.
 * Sparse checkout folders narrow every search, and an empty sparse list stands for the repository
 * root. Instance state is a time-throttled flag that records whether a git executable answered a
 * version call, which gates polling, plus a timed cache of password-less repository settings used
 * only to build browse URLs.
 */
package jaltenix.fd.model.integration.scm.git;

import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.exceptions.continuous.FDSystemPollingException;
import jaltenix.fd.model.integration.partial.PartialDeployIntegration;
import jaltenix.fd.model.integration.partial.PartialDeployIntegrationFactory;
import jaltenix.fd.model.integration.scm.LocalRepositoryFolder;
import jaltenix.fd.model.integration.scm.PreviousRevisionStore;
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
import jaltenix.fd.model.jaxb.projectgitdef.ProjectGITDef;
import jaltenix.fd.model.jaxb.projectgitdef.SourceLocation;
import jaltenix.fd.model.pojos.continuous.PollingResult;
import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectsList;
import jaltenix.fd.model.pojos.properties.InstancePropertiesPOJO;
import jaltenix.fd.model.pojos.properties.PropertyDataPOJO;
import jaltenix.fd.model.utils.JAXBUtils;
import jaltenix.fd.model.utils.TimedCache;
import jaltenix.fd.model2.api.ProjectBranchAPI;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectSourceConfigDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectStreamDBRow;
import jaltenix.fd.model2.pojo.DiscoverFilesResponse;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.pojos.JavaBeanAttribute;
import jaltenix.ff.common.core.userprofile.FlexUserProfile;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;
import jaltenix.ffi.scm.git.GITService;
import jaltenix.ffi.scm.git.pojos.GITBranch;
import jaltenix.ffi.scm.git.pojos.GITRepository;
import jaltenix.ffi.scm.git.pojos.GITValidateResult;
import jaltenix.ffi.scm.pojos.LogPoint;
import jaltenix.ffi.scm.pojos.Revision;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GITSCM2Integration extends SCM2Integration
{
  private static final String CLZ_NAM = GITSCM2Integration.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Keys into the SCM instance property map. parseGITProperties reads the URL, user, password and
   * the three URL templates by these names, and getQuickStartConfigKeys and
   * getRequiredInstanceProperties list some of them.
   */
  public static final String FDGIT_URL = "FDGIT_URL";
  public static final String FDGIT_USER = "FDGIT_USER";
  public static final String FDGIT_PASSWORD = "FDGIT_PASSWORD";
  public static final String FDGIT_TIMEOUT = "FDGIT_TIMEOUT";
  public static final String FDGIT_COMMIT_URL = "FDGIT_COMMIT_URL";
  public static final String FDGIT_FILE_CONTENT_URL  = "FDGIT_FILE_CONTENT_URL";
  public static final String FDGIT_FILE_CONTENT_COMMIT_URL  = "FDGIT_FILE_CONTENT_COMMIT_URL";

  // Variables used in SCMInstanceConfig
  public static final String FDGIT_CONFIG_VAR_INSTANCE = "GITInstanceCode";
  /**
   * Attribute codes of the configured source scripts. evaluateProjectSCMSources matches them to
   * skip the tag script and to capture the checkout and sparse folder values, and
   * validateSCMSourceAttributeValue matches the sparse one.
   */
  public static final String FDGIT_CONFIG_VAR_BRANCHSCRIPT = "BranchScript";
  public static final String FDGIT_CONFIG_VAR_TAGSCRIPT = "TagScript";
  public static final String FDGIT_CONFIG_VAR_SPARSECHECKOUTFOLDERSSCRIPT = "SparseCheckoutFoldersScript";
  public static final String FDGIT_CONFIG_VAR_CHECKOUTFOLDERSCRIPT = "CheckoutFolderScript";
  // Variables used in SCMFileRevision
  public static final String FDGIT_REVISION_VAR_INSTANCE = "INSTANCE";
  /**
   * Key suffixes of evaluated attributes. Callers read branch, sparse folders and checkout folder
   * from an EvaluatedSCMSource by passing these to getEvaluatedAttributeForKeySuffix, and the
   * static definition binds each script to one of them.
   */
  public static final String FDGIT_REVISION_VAR_BRANCH = "BRANCH";
  public static final String FDGIT_REVISION_VAR_TAG = "TAG";
  public static final String FDGIT_REVISION_VAR_SPARSE_CHECKOUT_FOLDERS = "SPARSE_CHECKOUT_FOLDERS";
  public static final String FDGIT_REVISION_VAR_CHECKOUTFOLDER = "CHECKOUT_FOLDER";

  /**
   * Assigned by the static block at the end of the class. Static initializers run in textual
   * order, so this null assignment happens first and the block then replaces it; moving the block
   * above this line would leave the definition null.
   */
  private static SCMSourceDefinition sSCMSourceDefinition = null;

  /**
   * Minimum gap between git executable checks in isPollingSupported: 1000 * 60 * 10 = 600,000,
   * compared against differences of System.currentTimeMillis values.
   */
  private static final long GIT_EXE_CHECK_TIMEOUT = 1000 * 60 * 10;

  /**
   * Revisions longer than this are cut to their first 12 characters in getSCMFileRevisions and
   * getChangeLogs, with the full text kept as the full revision, and the value is handed to each
   * file checkout entry.
   */
  public static final int GIT_ABBREVIATED_REVISION_LENGTH = 12;

  /**
   * Repository settings per instance id, used only for URL derivation. getCachedRepositoryInfo
   * fills it with the password removed, and clearUrlCache empties it one id at a time; the
   * constructor argument is 1000 * 60 * 60.
   */
  private TimedCache<Long, GITRepository> mGitRepoURLCache = new TimedCache<Long, GITRepository>(1000 * 60 * 60);

  /**
   * Result of the last executable check. It starts FALSE, so pollSourceForChanges, which reads it
   * without running a check, reports every source as changed until isPollingSupported has
   * succeeded once.
   */
  private Boolean mPollingSupported = Boolean.FALSE;
  /**
   * Time of the last executable check. -1 makes the elapsed time on the first call exceed the
   * timeout, and prepareForFormDisplay resets it to -1 to force a fresh check.
   */
  private long mPollingCheckOn = -1;
  /**
   * Message returned by getCIDisplayMessage, set together with mPollingSupported; it stays null
   * until the first check.
   */
  private String mCIDisplayMessage;


  /**
   * Exposes the abbreviation length so the revision lists and file checkouts here all shorten
   * revisions to the same 12 characters.
   */
  public int getAbbreviatedRevisionLength()
  {
    return GIT_ABBREVIATED_REVISION_LENGTH;
  }

  @Override
  public SCMSourceRevisionData buildSCMRevisionDataPOJO()
  {
    return new GITRevisionData();
  }

  @Override
  public SCMTypeEnum getSCMType()
  {
    return SCMTypeEnum.GIT;
  }

  @Override
  public synchronized boolean isPollingSupported()
  {
    // Runs the version check at most once per GIT_EXE_CHECK_TIMEOUT and otherwise returns the
    // cached flag. Example: a check runs at t=0, a call at t=300,000 ms returns that result, and
    // only a call after t=600,000 ms checks again. synchronized stops concurrent callers from
    // running overlapping checks or reading the flag and message half updated.
    final String methodName = "isPollingSupported";
    long currentTime = System.currentTimeMillis();
    long timeSinceLastCheck = currentTime - mPollingCheckOn;
    if (timeSinceLastCheck > GIT_EXE_CHECK_TIMEOUT)
    {
      // we are in interval to run check, update time
      mPollingCheckOn = currentTime;
      // The timestamp is set before the check, so a failed check is also not retried until the
      // interval has passed.
      try
      {
        // ... and do the check!
        GITService service = new GITService();
        service.version();
        mPollingSupported = Boolean.TRUE;
        mCIDisplayMessage = "Git executable found, CI supported.";
      }
      catch (Exception e)
      {
        // Any exception, whether from building the service or from the version call, counts as no
        // usable executable.
        LOG.logFine(methodName, "Version check failed for GIT. Polling will not be supported", e);
        mPollingSupported = Boolean.FALSE;
        mCIDisplayMessage = "Valid Git executable (1.7.9 or higher) not found, CI not supported.";
      }
    }
    return mPollingSupported;
  }

  @Override
  public boolean isProjectLevelConfigurationSupported()
  {
    return true;
  }

  @Override
  public SCMSourceDefinition getSCMSourceDefinition()
  {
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
    // Returns null on success and a user-facing message otherwise. Exceptions never escape: they
    // are logged and turned into text by getTestConnectionErrorMessage.
    final String methodName = "testConnection";
    LOG.logFinestEntering(methodName);
    String errorMessage = null;
    try
    {
      GITRepository repo = parseGITProperties(pProperties);
      //Make sure there is / at end of remote repo url.
      String repoUrl = repo.getURL();
      boolean urlEndsWithSlash = repoUrl.endsWith("/");
      if (repo.isGitScheme() || repo.isSshScheme())
      {
        if (urlEndsWithSlash)
        {
          repo.setURL(repoUrl.substring(0,  repoUrl.length() -1));
        }
      }
      else if (!repoUrl.endsWith(".git") && !urlEndsWithSlash)
      {
        //https scheme url ends with / or .git
        repo.setURL(repoUrl +"/");
      }
      GITService service = new GITService();
      // Validation works in a temporary repository root instead of the shared local clones, with a
      // fixed timeout value of 20000 for this call only.
      service.setTemporaryDirectory(FDGITLocalRepository.getTemporaryValidateRepositoryRoot());
      service.setGITTimeout(20000);
      GITValidateResult result = service.validateRepository(repo);
      // Checks run from most to least specific: overall validity, then URL, then credentials. Only
      // when URL and credentials both pass but validation still failed is the version call used,
      // to tell a missing executable apart from another configuration problem.
      if (result.isValid())
      {
        errorMessage = null;
      }
      else if (!result.isURLValid())
      {
        errorMessage = "URL is not valid";
      }
      else if (!result.isCredentialsValid())
      {
        errorMessage = "User and Password combination is not valid";
      }
      else
      {
        try
        {
          service.version();
          errorMessage = "Please check your configurations - " + result.getExceptionMessage();
        }
        catch (Exception e)
        {
          LOG.logFine(methodName, "Version check failed for GIT. Test connection failed for that reason.", e);
          errorMessage = "Valid Git executable (1.7.9 or higher) not found.";
        }
      }
    }
    catch (Exception e)
    {
      LOG.logWarning(methodName, "exception in testConnection", e);
      errorMessage = getTestConnectionErrorMessage(e);
    }
    LOG.logFinestExiting(methodName, errorMessage);
    return errorMessage;
  }

  @Override
  public String getMetaDataDirectoryName()
  {
    return ".git";
  }

  @Override
  public DiscoverFilesResponse refreshProjectObjectPaths(EvaluatedProjectSCMDetails pDetails, ProjectObjectsList pProjectObjects,
      Map<String, Serializable> pProperties, boolean pInactivateMissingFiles) throws FlexCheckedException
  {
    final String methodName = "refreshProjectObjectPaths";
    // Validate the git version
    try
    {
      // Fails fast with a checked exception when the git executable does not answer a version
      // call, before delegating to the superclass refresh.
      GITService service = new GITService();
      service.version();
    }
    catch (Exception e)
    {
      LOG.logInfo(methodName, "Version check failed for GIT - " + e);
      throw new FlexCheckedException("Valid Git executable (1.7.9 or higher) not found.", e);
    }
    return super.refreshProjectObjectPaths(pDetails, pProjectObjects, pProperties, pInactivateMissingFiles);
  }

  @Override
  protected List<LocalRepositoryFolder> refreshLocalRepositoryFolders(EvaluatedProjectSCMDetails pDetails)
  {
    // Returns one LocalRepositoryFolder per source, or one per sparse folder when the source has
    // sparse folders, refreshing that source's local clone first. Entries follow source order and
    // then sparse folder order.
    final String methodName = "refreshLocalRepositoryFolders";
    LOG.logFinestEntering(methodName, new Object[] { pDetails });
    List<LocalRepositoryFolder> localSources = new ArrayList<LocalRepositoryFolder>();
    List<EvaluatedSCMSource> sources = pDetails.getEvaluatedSCMSources();
    for (EvaluatedSCMSource source : sources)
    {
      LOG.logFinest(methodName, "Processing source {0}", new Object[] { source });
      Long scmInstanceId = source.getSCMInstanceId();
      Map<String, Object> properties = getSCMInstanceProperties(scmInstanceId);
      GITRepository repo = parseGITProperties(properties);
      String url = repo.getURL();
      String user = repo.getUser();
      String password = repo.getPassword();
      // These lookups chain straight into getEvaluatedValue, so every evaluated source has to
      // carry branch, checkout folder and sparse folder attributes.
      String branch = source.getEvaluatedAttributeForKeySuffix(FDGIT_REVISION_VAR_BRANCH).getEvaluatedValue();
      String checkoutFolder = source.getEvaluatedAttributeForKeySuffix(FDGIT_REVISION_VAR_CHECKOUTFOLDER).getEvaluatedValue();
      String sparseCheckoutFolders = source.getEvaluatedAttributeForKeySuffix(FDGIT_REVISION_VAR_SPARSE_CHECKOUT_FOLDERS).getEvaluatedValue();
      List<String> sparseFolderList = FlexCommonUtils.toList(sparseCheckoutFolders);
      // The password is masked in the log, while null is logged as the text null so an unset
      // password can be told apart from a set one.
      LOG.logInfo(methodName, "Branch {0}, Sparse Checkout Folders {1}, URL {2}, User {3}, Password {4}", new Object[] { branch, sparseCheckoutFolders, url, user, password == null ? "null" : "*****" });
      // The factory returns the local clone object for this URL, branch and credentials;
      // refreshLocalRepository brings it up to date and returns its folder on disk.
      FDGITLocalRepository localGITRepository = FDGITLocalRepositoryFactory.singleton().getLocalRepository(url, branch, user, password);
      File localPath = localGITRepository.refreshLocalRepository(user, password);
      // If sparse folders are configured, then add each sparse folder individually as potential local repository folder.
      if (sparseFolderList == null || sparseFolderList.isEmpty())
      {
        LocalRepositoryFolder repoFolder = new LocalRepositoryFolder(checkoutFolder, localPath);
        LOG.logFinest(methodName, "Adding {0}", new Object[] { repoFolder });
        localSources.add(repoFolder);
      }
      else
      {
        for (String sparseFolderName : sparseFolderList)
        {
          File sparseLocalPath = new File(localPath, sparseFolderName);
          if (sparseLocalPath.exists())
          {
            // A sparse folder entry is labelled with getLastFolderInPath of its absolute path, and
            // the configured checkout folder is not used for it.
            String parentFolder = getLastFolderInPath(sparseLocalPath.getAbsolutePath());
            LocalRepositoryFolder repoFolder = new LocalRepositoryFolder(parentFolder, sparseLocalPath);
            LOG.logFinest(methodName, "Based on sparse folder definition, adding {0}", new Object[] { repoFolder });
            localSources.add(repoFolder);
          }
          else
          {
            LOG.logInfo(methodName, "{0} does not contain folder {1}. Please check your Sparse Checkout Folders configuration.", new Object[] {localPath, sparseFolderName});
            // A missing sparse folder aborts the whole refresh with an unchecked exception, and
            // folders already collected for earlier sources are lost along with the unfinished
            // list.
            throw new FlexRuntimeException("Sparse Folder " + sparseFolderName + " not found. Please check your Sparse Checkout Folders configuration.");
          }
        }
      }
    }
    LOG.logFinestExiting(methodName, localSources);
    return localSources;
  }

  /**
   * Builds a fresh GITRepository from instance properties. Missing keys leave the matching field
   * null, and a non-String value under any of these keys fails the cast with ClassCastException.
   */
  private GITRepository parseGITProperties(Map pProperties)
  {
    String url = (String)pProperties.get(FDGIT_URL);
    String user = (String)pProperties.get(FDGIT_USER);
    String password = (String)pProperties.get(FDGIT_PASSWORD);
    String fileContentURL = (String)pProperties.get(FDGIT_FILE_CONTENT_URL);
    String fileContentCommitURL = (String)pProperties.get(FDGIT_FILE_CONTENT_COMMIT_URL);
    String gitCommitURL = (String)pProperties.get(FDGIT_COMMIT_URL);
    GITRepository repo = new GITRepository();
    repo.setURL(url);
    repo.setUser(user);
    repo.setPassword(password);
    repo.setFileContentURL(fileContentURL);
    repo.setFileContentCommitURL(fileContentCommitURL);
    repo.setGitCommitURL(gitCommitURL);
    return repo;
  }

  private Map<Long, GITRepository> parseEvaluatedSourceGitProperties(EvaluatedProjectSCMDetails pDetails)
  {
    // Keyed by SCM instance id, so several sources on the same instance share one entry. Parsing
    // depends only on the id, so the entry a later put leaves behind matches the earlier one.
    Map<Long, GITRepository> repositories = new HashMap<Long, GITRepository>();
    for (EvaluatedSCMSource source : pDetails.getEvaluatedSCMSources())
    {
      Long scmInstanceId = source.getSCMInstanceId();
      GITRepository gitRepository = parseGITProperties(getSCMInstanceProperties(scmInstanceId));
      repositories.put(scmInstanceId, gitRepository);
    }
    return repositories;
  }


  @Override
  public EvaluatedProjectSCMDetails evaluateProjectSCMSources(ProjectSCMConfiguration projectSCMConfiguration, ProjectDBRow projectRow, ProjectStreamDBRow streamRow,
                                                              String pProjectVersion)
  {
    // Builds one EvaluatedSCMSource per configured source, in configuration order. Each gets its
    // sequence number, its instance id, an instance-code attribute, and then every additional
    // attribute's script evaluated against the project row, stream row and version.
    final String sMethodNam = "evaluateProjectSCMSources";
    LOG.logFinestEntering(sMethodNam);
    EvaluatedProjectSCMDetails evaluatedSourceDetails = new EvaluatedProjectSCMDetails();
    evaluatedSourceDetails.setSCMType(getSCMType());
    // project row is optional
    if (projectRow != null)
    {
      evaluatedSourceDetails.setProjectId(projectRow.getProjectId());
    }
    for (SCMSourceConfiguration sourceConfig : projectSCMConfiguration.getSCMSourceConfigurations())
    {
      EvaluatedSCMSource evaluatedSource = new EvaluatedSCMSource();
      evaluatedSource.setSourceSequenceNumber((Integer) sourceConfig.getSourceSequenceAttributeConfiguration().getValue());
      Long scmInstanceId = (Long) sourceConfig.getInstanceIdAttributeConfiguration().getValue();
      String scmInstanceCode = (String) sourceConfig.getInstanceCodeAttributeConfiguration().getValue();
      // Only a positive id overrides the code; null or 0 keeps the configured code. Example: id 7
      // with configured code OLD yields whatever code getInstanceCodeForId finds for 7 among the
      // configuration's instances.
      if (scmInstanceId != null && scmInstanceId > 0)
      {
        // the instance id takes precedence over the configured instance code
        scmInstanceCode = getInstanceCodeForId(projectSCMConfiguration.getSCMInstances(), scmInstanceId);
      }
      // The id is stored as given, even when it is null or not positive.
      evaluatedSource.setSCMInstanceId(scmInstanceId);

      EvaluatedSCMSourceAttribute evaluatedInstanceCode = new EvaluatedSCMSourceAttribute();
      evaluatedInstanceCode.setKeySuffix(sourceConfig.getInstanceCodeAttributeConfiguration().getKeySuffix());
      evaluatedInstanceCode.setEvaluatedValue(scmInstanceCode);
      evaluatedInstanceCode.setPassInContext(sourceConfig.getInstanceCodeAttributeConfiguration().isPassInContext());
      evaluatedSource.addEvaluatedAttribute(evaluatedInstanceCode);

      // Captured while looping over the attributes and combined after the loop by
      // setEffectiveCheckoutFolder. Either value stays null when its script is not among the
      // configured attributes.
      String checkoutFolder = null;
      String sparseCheckoutFolders = null;
      for (SCMSourceAttributeConfiguration configuredAtt : sourceConfig.getAdditionalAttributeConfigurations())
      {
        boolean skip = false;
        // skip calculation of TAG when no project version is given
        if (FlexCommonUtils.isEmpty(pProjectVersion) && configuredAtt.getAttributeCode().equals(FDGIT_CONFIG_VAR_TAGSCRIPT))
        {
          skip = true;
        }
        // A skipped attribute is not added at all, so without a project version the evaluated
        // source has no TAG attribute rather than an empty one.
        if (!skip)
        {
          // Every script is evaluated with the same project row, stream row and version, and
          // projectRow may be null here.
          String evaluatedValue = evaluateConfigurationScript((String) configuredAtt.getValue(), projectRow, streamRow, pProjectVersion);
          EvaluatedSCMSourceAttribute evaluatedAttribute = new EvaluatedSCMSourceAttribute();
          evaluatedAttribute.setKeySuffix(configuredAtt.getKeySuffix());
          evaluatedAttribute.setEvaluatedValue(evaluatedValue);
          evaluatedAttribute.setPassInContext(configuredAtt.isPassInContext());
          evaluatedSource.addEvaluatedAttribute(evaluatedAttribute);
          // Determine the checkout folder
          if (configuredAtt.getAttributeCode().equals(FDGIT_CONFIG_VAR_CHECKOUTFOLDERSCRIPT))
          {
            checkoutFolder = evaluatedValue;
          }
          if (configuredAtt.getAttributeCode().equals(FDGIT_CONFIG_VAR_SPARSECHECKOUTFOLDERSSCRIPT))
          {
            sparseCheckoutFolders = evaluatedValue;
          }
        }
      }
      // Determine the effective checkout folder
      evaluatedSource.setEffectiveCheckoutFolder(checkoutFolder, sparseCheckoutFolders);
      evaluatedSourceDetails.addEvaluatedSCMSource(evaluatedSource);
    }
    LOG.logFinestExiting(sMethodNam, evaluatedSourceDetails);
    return evaluatedSourceDetails;
  }

  @Override
  public String deriveRepositoryURL(Map<String, Object> pInstanceProperties)
  {
    // Returns the URL property exactly as stored, without the slash normalisation that
    // testConnection applies to its own copy.
    return (String)pInstanceProperties.get(FDGIT_URL);
  }

  @Override
  protected PollingResult pollSourceForChanges(EvaluatedSCMSource pEvaluatedSrc, SCMSourceRevisionData pPreviousRevisionData) throws FlexCheckedException
  {
    // Hands change detection to the local clone for this URL and branch, passing the sparse
    // folders and the previous revision and secondary revision to compare against. With no
    // previous data both revisions are null.
    final String sMethodNam = "pollSourceForChanges";
    LOG.logFinestEntering(sMethodNam);
    PollingResult result = new PollingResult();
    // Reads the flag cached by the last isPollingSupported check and does not run a check itself.
    // Unboxing cannot hit null, because the field is only ever assigned Boolean.TRUE or
    // Boolean.FALSE.
    if (mPollingSupported)
    {
      FDGITLocalRepository localGitRepository;
      try
      {
        Long scmInstanceId = pEvaluatedSrc.getSCMInstanceId();
        Map<String, Object> scmInstanceProperties = getSCMInstanceProperties(scmInstanceId);
        GITRepository repo = parseGITProperties(scmInstanceProperties);
        String url = repo.getURL();
        String user = repo.getUser();
        String password = repo.getPassword();
        String branch = pEvaluatedSrc.getEvaluatedAttributeForKeySuffix(FDGIT_REVISION_VAR_BRANCH).getEvaluatedValue();
        String sparseCheckoutFolders = pEvaluatedSrc.getEvaluatedAttributeForKeySuffix(FDGIT_REVISION_VAR_SPARSE_CHECKOUT_FOLDERS).getEvaluatedValue();
        LOG.logInfo(sMethodNam, "Branch {0}, Sparse Checkout Folders {1}, URL {2}, User {3}, Password {4}", new Object[] { branch, sparseCheckoutFolders, url, user, password == null ? "null" : "*****" });
        String previousRepositoryRevision = pPreviousRevisionData != null ? pPreviousRevisionData.getRevision() : null;
        String previousSecondaryRevision = pPreviousRevisionData != null ? pPreviousRevisionData.getSecondaryRevision() : null;
        localGitRepository = FDGITLocalRepositoryFactory.singleton().getLocalRepository(url, branch, user, password);
        result = localGitRepository.pollSourceForChanges(FlexCommonUtils.toList(sparseCheckoutFolders), previousRepositoryRevision, previousSecondaryRevision, user, password);
      }
      catch (FlexRuntimeException fce)
      {
        // just convert to a checked exception
        throw new FlexCheckedException(fce.getMessage(), fce);
      }
      catch (Throwable t)
      {
        // A FlexRuntimeException is caught first and rethrown as a FlexCheckedException with the
        // same message. Any other Throwable, Errors included, ends up here and is wrapped as a
        // polling exception with code UNKNOWN.
        throw new FDSystemPollingException("UNKNOWN", "Unexpected exception - " + t.getMessage(), t);
      }
    }
    else
    {
      // With no usable executable, every poll of every source reports a change until a later check
      // succeeds.
      LOG.logFine(sMethodNam, "Polling not supported for GIT (no git.exe), mark as change detected.");
      //if polling not supported then we raise change as detected !!
      result.setChangeDetected();
    }
    LOG.logFinestExiting(sMethodNam, result);
    return result;
  }

  @Override
  public void prepareForFormDisplay(InstancePropertiesPOJO pInstanceProperties)
  {
    // Forces a fresh executable check, lets the superclass prepare the form, and then sets the
    // user and password fields according to the URL prefix.
    final String methodName = "prepareForFormDisplay";
    LOG.logFinestEntering(methodName, new Object[] { pInstanceProperties });
    // just re-calculate polling supported, which depends on local git.exe now...
    mPollingCheckOn = -1;
    isPollingSupported();
    super.prepareForFormDisplay(pInstanceProperties);
    // The three properties are looked up by key and used without null checks, so the instance form
    // has to define all three.
    PropertyDataPOJO urlProperty = pInstanceProperties.getProjectPropertyForKeyName(FDGIT_URL);
    urlProperty.setAutoSubmit(true);
    PropertyDataPOJO userProperty = pInstanceProperties.getProjectPropertyForKeyName(FDGIT_USER);
    PropertyDataPOJO passwordProperty = pInstanceProperties.getProjectPropertyForKeyName(FDGIT_PASSWORD);
    String url = urlProperty.getPropertyDisplayValue();
    if (FlexCommonUtils.isNotEmpty(url))
    {
      if (url.toLowerCase().startsWith("git") || url.toLowerCase().startsWith("ssh"))
      {
        setIsActiveRenderedShowRequired(userProperty, "N", false, false);
        setIsActiveRenderedShowRequired(passwordProperty, "N", false, false);
      }
      else
      {
        setIsActiveRenderedShowRequired(userProperty, "Y", true, true);
        setIsActiveRenderedShowRequired(passwordProperty, "Y", true, true);
      }
    }
    else
    {
      // An empty URL shows both credential fields as required, the same as an http URL.
      setIsActiveRenderedShowRequired(userProperty, "Y", true, true);
      setIsActiveRenderedShowRequired(passwordProperty, "Y", true, true);
    }
    LOG.logFinestExiting(methodName);
  }

  /**
   * Sets the three display flags together. The callers pass Y or N for active, matching the
   * rendered and required booleans.
   */
  private void setIsActiveRenderedShowRequired(PropertyDataPOJO property, String active, boolean rendered, boolean showRequired)
  {
    property.setIsActive(active);
    property.setRendered(rendered);
    property.setShowRequired(showRequired);
  }

  @Override
  public String getCIDisplayMessage()
  {
    return mCIDisplayMessage;
  }

  @Override
  public boolean isIssueTrackingSupported()
  {
    return true;
  }

  @Override
  public boolean isLocalRepositorySupported()
  {
    return true;
  }

  @Override
  public Map<String, String> checkoutSCMRepositoryFiles(String pProjectType, EvaluatedProjectSCMDetails pDetails, Map<String, String> pRevisionDetails, String pTargetPath,
      Boolean pAllFilesRequested) throws FlexCheckedException
  {
    // Copies the requested files from the local clones into pTargetPath and returns the processed
    // file revisions. pRevisionDetails maps each path to its requested revision. Files are
    // searched source by source and sparse folder by sparse folder, and the first match wins.
    // Checkouts are grouped per local clone folder, so each clone does its copying once.
    final String methodName = "checkoutSCMRepositoryFiles";
    LOG.logInfoEntering(methodName, new Object[] { pDetails, pRevisionDetails, pTargetPath, pAllFilesRequested });
    // One GITRepositoryFiles per local clone folder; sources that resolve to the same folder add
    // to the same group.
    Map<File, GITRepositoryFiles> repoFilesByLocalFolder = new HashMap<File, GITRepositoryFiles>();
    PartialDeployIntegration pdIntegration = PartialDeployIntegrationFactory.getInstance(pProjectType);

    // Properties (url, username, password, etc) and localrepository (paths on disk to git repos) from the Evaluated Project SCM Details.
    Map<Long, GITRepository> parsedEvaluatedSourceProperties = parseEvaluatedSourceGitProperties(pDetails);
    // All distinct clones are refreshed once up front, so the existence checks below see current
    // files and the loops below do not refresh again.
    refreshLocalRepositories(pDetails, parsedEvaluatedSourceProperties);

    // This will be returned to the user
    Map<String, String> processedFileRevisions = new Hashtable<String, String>();

    // List of files the user wants
    List<String> filePaths = new ArrayList<String>();
    // Working list of paths not yet found. Each found path is removed, so whatever remains after
    // the source loop is held by no source.
    filePaths.addAll(pRevisionDetails.keySet());

    // For each source, find all the files in that source to checkout.
    for (EvaluatedSCMSource source : pDetails.getEvaluatedSCMSources())
    {
      // Stop looking through sources if we found all requested files.
      if (FlexCommonUtils.isNotEmpty(filePaths))
      {
        String branch, checkoutFolder, url, user, password;
        List<String> sparseCheckoutFolderList;
        GITRepository gitRepository;
        FDGITLocalRepository localGITRepository;
        File localRepositoryFolder;
        GITRepositoryFiles gitFilesForCheckout;

        // Find data about this SCM Source in the gitRepository POJO.
        gitRepository = parsedEvaluatedSourceProperties.get(source.getSCMInstanceId());
        url = gitRepository.getURL();
        user = gitRepository.getUser();
        password = gitRepository.getPassword();
        branch = source.getEvaluatedAttributeForKeySuffix(FDGIT_REVISION_VAR_BRANCH).getEvaluatedValue();
        sparseCheckoutFolderList = FlexCommonUtils.toList(source.getEvaluatedAttributeForKeySuffix(FDGIT_REVISION_VAR_SPARSE_CHECKOUT_FOLDERS).getEvaluatedValue());
        // An empty sparse list becomes a single empty string meaning the repository root, so the
        // loops below treat both cases alike; deriveFullRepositoryPathForFilePath then returns the
        // file path without a prefix.
        if (FlexCommonUtils.isEmpty(sparseCheckoutFolderList))
        {
          sparseCheckoutFolderList.add("");
        }
        checkoutFolder = source.getEvaluatedAttributeForKeySuffix(FDGIT_REVISION_VAR_CHECKOUTFOLDER).getEvaluatedValue();
        // Called with the same four arguments as in refreshLocalRepositories, whose refresh ran
        // above.
        localGITRepository = FDGITLocalRepositoryFactory.singleton().getLocalRepository(gitRepository.getURL(), branch, gitRepository.getUser(), gitRepository.getPassword());

        localRepositoryFolder = localGITRepository.getLocalRepositoryFolder();

        // See if we have created a GITRepositoryFiles for this particular localgitrepository.
        gitFilesForCheckout = repoFilesByLocalFolder.get(localRepositoryFolder);

        // The first source that maps to this folder creates the group, and later sources for the
        // same folder reuse it.
        if (gitFilesForCheckout == null)
        {
          gitFilesForCheckout = new GITRepositoryFiles(localGITRepository);
          repoFilesByLocalFolder.put(localRepositoryFolder, gitFilesForCheckout);
        }

        LOG.logInfo(methodName, "Sparse Folders {0}, URL {1}, User {2}, Password {3}, CheckoutFolder {4}", new Object[] { sparseCheckoutFolderList, url, user,
            password == null ? "null" : "*****", checkoutFolder });

        // Export path is the root of the environment files folder. If there is a checkout folder, use it instead.
        File exportPath = new File(pTargetPath);
        // A non-empty checkout folder nests the export under the target. For example, target
        // /work/env and checkout folder app give /work/env/app.
        if (!FlexCommonUtils.isEmpty(checkoutFolder))
        {
          exportPath = new File(exportPath, checkoutFolder);
        }

        // Make sure the environment files folder exists. Create it if it does not exist.
        FlexFileUtils.ensureDirectory(exportPath);

        // Check if we need to extract additional files from this project source. If so, do it.
        if (pdIntegration.needsAdditionalFilesFromSCMRepository())
        {
          // Extraction runs once per sparse folder. It reads that folder in the clone and writes
          // the same relative folder under the export path; for the root entry both paths are the
          // plain folders.
          for (String sparseFolder : sparseCheckoutFolderList)
          {
            // Locks the local repository object, so extraction does not overlap with other code
            // that synchronizes on the same object.
            synchronized (localGITRepository)
            {
              pdIntegration.extractAdditionalFilesFromSCMRepository(pRevisionDetails, new File(localRepositoryFolder, removeLeadingSlash(sparseFolder)),
                  new File(exportPath, removeLeadingSlash(sparseFolder)));
            }
          }
        }

        // Look through each folder of each source to try to find an instance of the file. If so, create a GITRepositoryFileCheckout and add it to the list of files to be checked out.
        for (Iterator<String> filepathsIt = filePaths.iterator(); filepathsIt.hasNext();)
        {
          String partialFilePath = filepathsIt.next();
          LOG.logFinest(methodName, "Processing filepath {0}", new Object[] { partialFilePath });
          String requestedRevision, filePathInRepository;
          GITRepositoryFileCheckout fileCheckoutDetails;

          // The requested revision is copied onto the checkout entry exactly as given, null or
          // empty included.
          requestedRevision = pRevisionDetails.get(partialFilePath);

          for (String sparseFolder : sparseCheckoutFolderList)
          {
            // localRepositoryFolder is the folder on disk containing the local clone of the git repository.
            // Each sparse folder is checked until the file is found or no sparse folders are left.
            filePathInRepository = deriveFullRepositoryPathForFilePath(sparseFolder, partialFilePath);

            LOG.logFine(methodName, "File path to be checked in local repository {0}", new Object[] { filePathInRepository });

            // Existence is tested against the files on disk in the local clone folder, whatever
            // revision is requested for the path.
            if (new File(localRepositoryFolder, filePathInRepository).exists())
            {
              LOG.logFine(methodName, "File path {0} found in {1} with sparse folder {2}.", new Object[] { partialFilePath, localRepositoryFolder, sparseFolder });

              // Every entry shares processedFileRevisions, which is also the map this method
              // returns.
              fileCheckoutDetails = new GITRepositoryFileCheckout(processedFileRevisions);

              fileCheckoutDetails.setExportPath(exportPath);
              fileCheckoutDetails.setFilePath(partialFilePath);
              fileCheckoutDetails.setFilePathInRepository(filePathInRepository);
              fileCheckoutDetails.setLocalRepositoryFolder(localRepositoryFolder);
              fileCheckoutDetails.setRevision(requestedRevision);
              fileCheckoutDetails.setRevisionLength(getAbbreviatedRevisionLength());

              gitFilesForCheckout.getLocalRepositoryFiles().add(fileCheckoutDetails);

              LOG.logFinest(methodName, "Remove {0} from working list of filepaths.", new Object[] { partialFilePath });
              // Removing through the iterator keeps the outer loop valid and stops later sources
              // from matching the same path again.
              filepathsIt.remove();
              // continue with the next file path
              break;
            }
            else
            {
              LOG.logInfo(methodName, "File {0} not found in repository {1} for sparse folder {2}. Skipping", new Object[] { partialFilePath, localRepositoryFolder, sparseFolder });
            }
          }
        }
      }
    }

    // Fail if requested files were not found, unless all files were requested
    if (filePaths.size() > 0 && !pAllFilesRequested)
    {
      // A partial request with leftover paths fails here, before any file is copied, and lists
      // every missing path. When pAllFilesRequested is true, missing paths are ignored.
      throw new FlexCheckedException("FDML-14000", "Failed to checkout files " + filePaths + " from the configured project sources");
    }

    // The bulk copy is used only for all-files requests with more than 100 entries. 101 entries
    // with pAllFilesRequested true go to copyFilesForAllFilesBuild, while exactly 100 take the
    // per-file path below.
    if (pAllFilesRequested && pRevisionDetails.size() > 100)
    {
      for (GITRepositoryFiles repoFiles : repoFilesByLocalFolder.values())
      {
        repoFiles.getLocalRepository().copyFilesForAllFilesBuild(repoFiles);
      }
    }
    else
    {
      for (GITRepositoryFiles repoFiles : repoFilesByLocalFolder.values())
      {
        // On the per-file path each group fills in revisions and then checks out its files, one
        // group after another; the groups come in HashMap order, which is not defined.
        repoFiles.findLatestRevisionsForFilesIfEmpty();
        repoFiles.checkoutFiles();
      }
    }

    LOG.logInfoExiting(methodName, processedFileRevisions);
    return processedFileRevisions;
  }

  private Map<File, FDGITLocalRepository> refreshLocalRepositories(EvaluatedProjectSCMDetails pDetails, Map<Long, GITRepository> pParsedEvaluatedSourceProperties)
  {
    // Refreshes each distinct local clone folder once, even when several sources resolve to it,
    // and returns the refreshed repositories keyed by folder. The properties map must hold an
    // entry for every source's instance id.
    final String methodName = "refreshLocalRepositories";
    LOG.logFinestEntering(methodName, new Object[] { pDetails, pParsedEvaluatedSourceProperties });
    GITRepository gitRepositoryPOJO;
    FDGITLocalRepository localGITRepository;
    String branch;
    File localRepositoryFolder;
    Map<File, FDGITLocalRepository> refreshed = new HashMap<File, FDGITLocalRepository>();
    for (EvaluatedSCMSource source : pDetails.getEvaluatedSCMSources())
    {
      gitRepositoryPOJO = pParsedEvaluatedSourceProperties.get(source.getSCMInstanceId());
      branch = source.getEvaluatedAttributeForKeySuffix(FDGIT_REVISION_VAR_BRANCH).getEvaluatedValue();
      localGITRepository = FDGITLocalRepositoryFactory.singleton().getLocalRepository(gitRepositoryPOJO.getURL(), branch, gitRepositoryPOJO.getUser(), gitRepositoryPOJO.getPassword());
      localRepositoryFolder = localGITRepository.getLocalRepositoryFolder();
      // Repeats are detected by clone folder, not by instance or URL, so sources whose clones
      // share a folder cause a single refresh.
      if (refreshed.containsKey(localRepositoryFolder))
      {
        LOG.logFine(methodName, "{0} was already refreshed.", new Object[] { localRepositoryFolder });
      }
      else
      {
        LOG.logFine(methodName, "Refresh local repository with URL {0} and branch {1}", new Object[] { gitRepositoryPOJO.getURL(), branch });
        localGITRepository.refreshLocalRepository(gitRepositoryPOJO.getUser(), gitRepositoryPOJO.getPassword());
        refreshed.put(localRepositoryFolder, localGITRepository);
      }
    }
    LOG.logFinestExiting(methodName, refreshed);
    return refreshed;
  }

  /**
   * Returns a path relative to the clone root. A non-empty sparse folder is joined to the file
   * path with concatWithForwardSlash, an empty one leaves the file path alone, and every leading
   * slash is then stripped. Example: an empty sparse folder with /db/a.sql gives db/a.sql, and //x
   * gives x. The result is used as the child in new File(parent, child).
   */
  private String deriveFullRepositoryPathForFilePath(String pSparseFolderPath, String pFilePath)
  {
    String fullPath;
    if (FlexCommonUtils.isNotEmpty(pSparseFolderPath))
    {
      fullPath = super.concatWithForwardSlash(pSparseFolderPath, pFilePath);
    }
    else
    {
      fullPath = pFilePath;
    }

    while (fullPath.startsWith("/"))
    {
      fullPath = fullPath.substring(1);
    }

    return fullPath;
  }

  @Override
  public List<Revision> getSCMFileRevisions(EvaluatedProjectSCMDetails pDetails, String pFilePath, int pMaxNumberOfRevisions) throws FlexCheckedException
  {
    // Finds the first source and sparse folder whose local clone holds the file, asks GITService
    // for up to pMaxNumberOfRevisions revisions of it, and abbreviates them. Each searched
    // source's clone is refreshed before the check; sources after the match are neither refreshed
    // nor searched.
    final String methodName = "getSCMFileRevisions";
    LOG.logInfoEntering(methodName, new Object[] { pDetails, pFilePath, pMaxNumberOfRevisions });
    List<Revision> revisions = new ArrayList<Revision>();
    boolean fileFound = false;

    // Look for the file in each source.
    for (EvaluatedSCMSource source : pDetails.getEvaluatedSCMSources())
    {
      // Stop looking through sources if we found the file.
      if (!fileFound)
      {
        String branch;
        List<String> sparseFolderList;
        GITRepository gitRepository;
        FDGITLocalRepository localGITRepository;
        File localRepositoryFolder;

        // Find data about this SCM Source in the gitRepository POJO.
        gitRepository = parseGITProperties(getSCMInstanceProperties(source.getSCMInstanceId()));
        branch = source.getEvaluatedAttributeForKeySuffix(FDGIT_REVISION_VAR_BRANCH).getEvaluatedValue();
        localGITRepository = FDGITLocalRepositoryFactory.singleton().getLocalRepository(gitRepository.getURL(), branch, gitRepository.getUser(), gitRepository.getPassword());
        LOG.logFine(methodName, "Refresh local repository with URL {0} and branch {1}", new Object[] { gitRepository.getURL(), branch });
        localRepositoryFolder = localGITRepository.refreshLocalRepository(gitRepository.getUser(), gitRepository.getPassword());
        LOG.logFine(methodName, "Local repository folder {0}, look for file path in this folder.", new Object[] { localRepositoryFolder });

        // If the file is in a sparse folder in the source, get the File POJO for the file.
        String sparseCheckoutFolders = source.getEvaluatedAttributeForKeySuffix(FDGIT_REVISION_VAR_SPARSE_CHECKOUT_FOLDERS).getEvaluatedValue();
        sparseFolderList = FlexCommonUtils.toList(sparseCheckoutFolders);
        // As in checkoutSCMRepositoryFiles, an empty sparse list is replaced by a single root
        // entry.
        if (FlexCommonUtils.isEmpty(sparseFolderList))
        {
          sparseFolderList.add("");
        }

        for (String sparseFolder : sparseFolderList)
        {
          String filePathInRepository = deriveFullRepositoryPathForFilePath(sparseFolder, pFilePath);
          LOG.logFine(methodName, "File path to be checked in local repository {0}", new Object[] { filePathInRepository });
          if (new File(localRepositoryFolder, filePathInRepository).exists())
          {
            fileFound = true;
            LOG.logFine(methodName, "File path {0} found in {1} with sparse folder {2}, get list of revisions now.", new Object[] { pFilePath, localRepositoryFolder, sparseFolder });
            GITService service = new GITService();
            revisions = service.getRevisions(localRepositoryFolder, filePathInRepository, pMaxNumberOfRevisions);
            // break ends the sparse-folder loop, and fileFound makes the remaining sources skip
            // all their work.
            break;
          }
          else
          {
            LOG.logInfo(methodName, "File {0} not found in repository {1} for sparse folder {2}. Skipping", new Object[] { pFilePath, localRepositoryFolder, sparseFolder });
          }
        }
      }
    }

    // Fail if the file was not found in any source
    if (!fileFound)
    {
      // FDML-14001 marks a file absent from every source. A file that is found but has no
      // revisions returns an empty list instead.
      throw new FlexCheckedException("FDML-14001", "Failed to find revisions for file " + pFilePath + " in the configured project sources");
    }

    // Example: a 40-character hash keeps all 40 characters in fullRevision and its first 12 in
    // revision. A revision of 12 characters or fewer is left as it is, with fullRevision equal to
    // it.
    int maxLength = getAbbreviatedRevisionLength();
    for (Revision rev : revisions)
    {
      String revisionText = rev.getRevision();
      rev.setFullRevision(revisionText);
      if (FlexCommonUtils.isNotEmpty(revisionText) && revisionText.length() > maxLength)
      {
        rev.setRevision(revisionText.substring(0, maxLength));
      }
    }

    LOG.logInfoExiting(methodName, revisions);
    return revisions;
  }

  @Override
  public boolean isSCMRepositoryFileRevisionSearchSupported()
  {
    return true;
  }

  @Override
  public boolean isCheckoutSCMRepositoryFilesSupported()
  {
    return true;
  }

  @Override
  public String getDisplayName()
  {
    return "GIT";
  }

  @Override
  public File findLocalRepositoryFile(EvaluatedProjectSCMDetails pDetails, String pObjectPath)
  {
    // Returns the first existing file for pObjectPath under a source's clone. It looks in each
    // sparse folder when any are configured and in the clone root otherwise, and returns null when
    // nothing matches. Each visited source's clone is refreshed, here through the three-argument
    // refreshLocalRepository with 1000 * 60 * 1.
    final String methodName = "findLocalRepositoryFile";
    LOG.logFinestEntering(methodName, new Object[] { pDetails, pObjectPath });
    File localFile = null;
    List<EvaluatedSCMSource> sources = pDetails.getEvaluatedSCMSources();
    for (EvaluatedSCMSource source : sources)
    {
      LOG.logFinest(methodName, "Processing source {0}", new Object[] { source });
      Long scmInstanceId = source.getSCMInstanceId();
      Map<String, Object> properties = getSCMInstanceProperties(scmInstanceId);
      GITRepository repo = parseGITProperties(properties);
      String url = repo.getURL();
      String user = repo.getUser();
      String password = repo.getPassword();
      String branch = source.getEvaluatedAttributeForKeySuffix(FDGIT_REVISION_VAR_BRANCH).getEvaluatedValue();
      String sparseCheckoutFolders = source.getEvaluatedAttributeForKeySuffix(FDGIT_REVISION_VAR_SPARSE_CHECKOUT_FOLDERS).getEvaluatedValue();
      List<String> sparseFolderList = FlexCommonUtils.toList(sparseCheckoutFolders);
      FDGITLocalRepository localGITRepository = FDGITLocalRepositoryFactory.singleton().getLocalRepository(url, branch, user, password);
      File localRepositoryFolder = localGITRepository.refreshLocalRepository(user, password, 1000 * 60 * 1);
      LOG.logFinest(methodName, "Local repository folder {0}, look for local file in this folder.", new Object[] { localRepositoryFolder });
      // If sparse folders are configured, look for the file in each sparse folder.
      if (sparseFolderList != null && !sparseFolderList.isEmpty())
      {
        for (String sparseFolderName : sparseFolderList)
        {
          File sparseLocalPath = new File(localRepositoryFolder, sparseFolderName);
          File lFile = new File(sparseLocalPath, pObjectPath);
          if (lFile.exists())
          {
            localFile = lFile;
            // This break only leaves the sparse-folder loop; the source loop goes on with the next
            // source.
            break;
          }
        }
      }
      else
      {
        File lFile = new File(localRepositoryFolder, pObjectPath);
        if (lFile.exists())
        {
          localFile = lFile;
          // Here the break leaves the source loop, so no later source is refreshed or searched.
          break;
        }
      }
    }
    LOG.logFinestExiting(methodName, localFile);
    return localFile;
  }

  @Override
  protected void validateSCMSourceAttributeValue(SCMSourceAttributeConfiguration pSCMSourceAttribute, int pIndex, String pEvalResult)
  {
    // Only non-empty sparse-folder results are checked. Each comma-separated entry must not begin
    // or end with a slash: src/main passes, while /src or src/ fails with FDML-14002, naming the
    // entry and the source index. Other attributes and empty results pass unchecked. These entries
    // are later joined to clone paths and file paths.
    if (FlexCommonUtils.isNotEmpty(pEvalResult))
    {
      if (FDGIT_CONFIG_VAR_SPARSECHECKOUTFOLDERSSCRIPT.equals(pSCMSourceAttribute.getAttributeCode()))
      {
        List<String> sparseCheckoutFolders = FlexCommonUtils.toList(pEvalResult);
        for (String sparseFolder : sparseCheckoutFolders)
        {
          if (sparseFolder.startsWith("/") || sparseFolder.endsWith("/"))
          {
            throw new FlexDeployValidationException("FDML-14002", sparseFolder, pIndex);
          }
        }

      }
    }
  }

  @Override
  public void processStreamInactivation(EvaluatedProjectSCMDetails pInactivatedStreamDetails, Long pProjectId, Long pStreamId)
  {
    // Clears the stored previous revisions for the stream. Then, for each distinct instance and
    // branch, it deletes the local clone unless ProjectBranchAPI reports that the branch is still
    // in use.
    final String methodName = "processStreamInactivation";
    LOG.logInfoEntering(methodName, new Object[] { pInactivatedStreamDetails, pProjectId, pStreamId });

    PreviousRevisionStore.singleton().clearPreviousRevisionData(pStreamId);

    List<String> processedInstanceAndBranch = new ArrayList<String>();
    for (EvaluatedSCMSource evaluatedSCMSource : pInactivatedStreamDetails.getEvaluatedSCMSources())
    {
      Long scmInstanceId = evaluatedSCMSource.getSCMInstanceId();
      String branch = evaluatedSCMSource.getEvaluatedAttributeForKeySuffix(FDGIT_REVISION_VAR_BRANCH).getEvaluatedValue();
      // Key example: instance 5 and branch main give 5#main, so two sources of the stream on the
      // same instance and branch are handled once.
      String instanceIdAndBranch = scmInstanceId + "#" + branch;

      if (processedInstanceAndBranch.contains(instanceIdAndBranch))
      {
        LOG.logInfo(methodName, "Already processed SCM Instance and Branch {0}", new Object[] { instanceIdAndBranch });
      }
      else
      {
        processedInstanceAndBranch.add(instanceIdAndBranch);

        // The in-use check runs once per pair. Only when it returns false is the clone for the
        // instance URL and branch deleted through the factory.
        boolean branchInUse = new ProjectBranchAPI().isGitBranchInUse(scmInstanceId, branch);
        if (branchInUse)
        {
          LOG.logInfo(methodName, "Branch {0} for SCM Instance {1} is being used by other projects, so it will not be deleted.", new Object[] { branch, scmInstanceId });
        }
        else
        {
          LOG.logInfo(methodName, "Branch {0} for SCM Instance {1} is NOT being used by any other project, so it will be deleted.", new Object[] { branch, scmInstanceId });
          Map<String, Object> scmInstanceProperties = getSCMInstanceProperties(scmInstanceId);
          GITRepository repo = parseGITProperties(scmInstanceProperties);
          FDGITLocalRepositoryFactory.singleton().deleteLocalRepository(repo.getURL(), branch);
        }
      }
    }
    LOG.logInfoExiting(methodName);
  }

  @Override
  public List<String> getQuickStartConfigKeys()
  {
    // Quick start asks for URL, user, password and timeout, while getRequiredInstanceProperties
    // leaves out the timeout.
    final String methodName = "getQuickStartConfigKeys";
    LOG.logFinestEntering(methodName);
    List<String> keys = new ArrayList<String>();
    keys.add(FDGIT_URL);
    keys.add(FDGIT_USER);
    keys.add(FDGIT_PASSWORD);
    keys.add(FDGIT_TIMEOUT);
    LOG.logFinestExiting(methodName, keys);
    return keys;
  }

  @Override
  public List<String> getRequiredInstanceProperties()
  {
    final String methodName = "getRequiredProperties";
    LOG.logFinestEntering(methodName);
    List<String> requiredProperties = new ArrayList<String>();
    requiredProperties.add(FDGIT_URL);
    requiredProperties.add(FDGIT_USER);
    requiredProperties.add(FDGIT_PASSWORD);
    LOG.logFinestExiting(methodName, requiredProperties);
    return requiredProperties;
  }

  @Override
  public String getDescription()
  {
    return "Open source, distributed version control system";
  }

  @Override
  public List<String> getEvaluatedSubFolders(ProjectSourceConfigDBRow pSource, ProjectDBRow projectRow, ProjectStreamDBRow streamRow)
  {
    // Evaluates the raw sparse-folder script stored on the source row without a project version,
    // then splits the result with sanitizeSparseCheckoutFolders.
    List<String> sparseFolders = new ArrayList<String>();
    String sparseString = getSparseCheckoutString(pSource);
    String evaluated = evaluateConfigurationScript(sparseString, projectRow, streamRow, null);
    sparseFolders = sanitizeSparseCheckoutFolders(evaluated);
    return sparseFolders;
  }

  private String getSparseCheckoutString(ProjectSourceConfigDBRow pSource)
  {
    // The sparse checkout script is stored in the row's third generic field.
    return pSource.getField3();
  }

  @Override
  public List<String> getSubFoldersFromEvaluatedSource(EvaluatedSCMSource pSource)
  {
    // Splits the already evaluated sparse-folder attribute with the same rules
    // getEvaluatedSubFolders uses.
    String sparseString = pSource.getEvaluatedAttributeForKeySuffix(FDGIT_REVISION_VAR_SPARSE_CHECKOUT_FOLDERS).getEvaluatedValue();
    return sanitizeSparseCheckoutFolders(sparseString);
  }

  private List<String> sanitizeSparseCheckoutFolders(String pSparseString)
  {
    // Removes every double and single quote, then splits on commas without trimming, and empty
    // input gives an empty list. Example: the text 'src','lib' yields src and lib, and a, b yields
    // a and b with its leading space kept. A trailing comma adds nothing, because String.split
    // drops trailing empty strings.
    List<String> sparseFolders = new ArrayList<String>();
    if (FlexCommonUtils.isNotEmpty(pSparseString))
    {
      pSparseString = pSparseString.replaceAll("\"", "").replaceAll("'", "");
      // The comma test only chooses between splitting and taking the whole text; splitting a
      // non-empty text without a comma would give the same single entry.
      if (pSparseString.contains(","))
      {
        String[] folders = pSparseString.split(",");
        for (String folder : folders)
        {
          sparseFolders.add(folder);
        }
      }
      else
      {
        sparseFolders.add(pSparseString);
      }
    }
    return sparseFolders;
  }

  @Override
  public List<LogPoint> getChangeLogs(EvaluatedProjectSCMDetails pDetails, int pMaxNumberOfRevisions) throws FlexCheckedException
  {
    // Collects change logs from every source and every sparse folder, using the root when there
    // are none, and refreshes each source's clone first. It then abbreviates the revisions and,
    // when entries came from more than one folder call, merges them by commit date.
    // pMaxNumberOfRevisions goes to each folder call separately, and the combined list is not cut
    // to it.
    final String methodName = "getChangeLogs";
    LOG.logFinestEntering(methodName, new Object[] { pDetails });
    List<LogPoint> logs = new ArrayList<LogPoint>();
    List<LogPoint> changeLogs;
    // Counts the folder calls that returned entries; the count decides whether the combined list
    // needs sorting.
    int logsAddCounter = 0;

    for (EvaluatedSCMSource source : pDetails.getEvaluatedSCMSources())
    {
      String branch, sparseCheckoutFolders;
      List<String> sparseFolderList;
      GITRepository gitRepository;
      FDGITLocalRepository localGITRepository;
      File localRepositoryFolder;

      gitRepository = parseGITProperties(getSCMInstanceProperties(source.getSCMInstanceId()));
      branch = source.getEvaluatedAttributeForKeySuffix(FDGIT_REVISION_VAR_BRANCH).getEvaluatedValue();
      localGITRepository = FDGITLocalRepositoryFactory.singleton().getLocalRepository(gitRepository.getURL(), branch, gitRepository.getUser(), gitRepository.getPassword());
      LOG.logFine(methodName, "Refresh local repository with URL {0} and branch {1}", new Object[] { gitRepository.getURL(), branch });
      localRepositoryFolder = localGITRepository.refreshLocalRepository(gitRepository.getUser(), gitRepository.getPassword());
      LOG.logFine(methodName, "Local repository folder {0}, look for change logs in this folder.", new Object[] { localRepositoryFolder });
      sparseCheckoutFolders = source.getEvaluatedAttributeForKeySuffix(FDGIT_REVISION_VAR_SPARSE_CHECKOUT_FOLDERS).getEvaluatedValue();
      sparseFolderList = FlexCommonUtils.toList(sparseCheckoutFolders);

      if (FlexCommonUtils.isEmpty(sparseFolderList))
      {
        sparseFolderList.add("");
      }

      for (String sparseFolder : sparseFolderList)
      {
        changeLogs = localGITRepository.getChangeLogs(sparseFolder, pMaxNumberOfRevisions);
        if (FlexCommonUtils.isNotEmpty(changeLogs))
        {
          logsAddCounter++;
          logs.addAll(changeLogs);
        }
      }
    }

    int maxLength = getAbbreviatedRevisionLength();
    for (LogPoint log : logs)
    {
      String revisionText = log.getRevision();
      log.setFullRevision(revisionText);
      if (FlexCommonUtils.isNotEmpty(revisionText) && revisionText.length() > maxLength)
      {
        log.setRevision(revisionText.substring(0, maxLength));
      }
    }

    // A single contributing call keeps the order its getChangeLogs returned. With two or more, the
    // list is sorted on getCommitDate and then reversed.
    if (logsAddCounter > 1)
    {
      FlexCommonUtils.sort(logs, "getCommitDate");
      Collections.reverse(logs);
    }

    LOG.logFinestExiting(methodName, logs);
    return logs;
  }

  @Override
  public boolean isChangeLogsSearchSupported()
  {
    return true;
  }

  @Override
  public void commitFiles(EvaluatedProjectSCMDetails pDetails, File pLocalRepositoryFolder, List<String> pFiles, String pCommitMessage, String pBranch)
  {
    // Stages pFiles in the given local folder, commits them with pCommitMessage as the current
    // user, and pushes to pBranch using the repository settings taken from the sources.
    final String methodName = "commitFiles";
    LOG.logFinestEntering(methodName);
    GITRepository repo = null;
    List<EvaluatedSCMSource> sources = pDetails.getEvaluatedSCMSources();
    // Each iteration overwrites repo, so the push uses the properties of the last source in the
    // list.
    for (EvaluatedSCMSource source : sources)
    {
      LOG.logFinest(methodName, "Processing source {0}", new Object[] { source });
      Long scmInstanceId = source.getSCMInstanceId();
      Map<String, Object> properties = getSCMInstanceProperties(scmInstanceId);
      repo = parseGITProperties(properties);
    }

    GITService service = new GITService();
    FlexUserProfile userProfile = FlexContext.singleton().getUserProfile();
    // Author and committer come from the current user profile. When both email and first name are
    // present, the name is first name plus last name and the email is set. If either is empty,
    // only the user name is set, and no email.
    if (FlexCommonUtils.isEmpty(userProfile.getEmail()) || FlexCommonUtils.isEmpty(userProfile.getFirstName()))
    {
      service.setGITCommitterName(userProfile.getUserName());
      service.setGITAuthorName(userProfile.getUserName());
    }
    else
    {
      service.setGITCommitterName(userProfile.getFirstName() + " " + userProfile.getLastName());
      service.setGITAuthorName(userProfile.getFirstName() + " " + userProfile.getLastName());
      service.setGITCommitterEmail(userProfile.getEmail());
      service.setGITAuthorEmail(userProfile.getEmail());
    }
    // add files in batches of 20
    for (int i = 0; i < pFiles.size();)
    {
      List<String> addFiles = new ArrayList<String>();
      // i advances inside the inner loop and carries over between batches. Example: 45 files give
      // add calls of 20, 20 and 5, and an empty list gives no add call before the commit.
      for (int j = 0; j < 20 && i < pFiles.size(); i++, j++)
      {
        addFiles.add(pFiles.get(i));
      }
      service.add(pLocalRepositoryFolder, addFiles);
    }
    // Commit and push run once after all batches, so if an add call throws, neither is reached.
    service.commit(pLocalRepositoryFolder, pCommitMessage);
    service.push(pLocalRepositoryFolder, repo, new GITBranch(pBranch), false);
    LOG.logFinestExiting(methodName);
  }

  @Override
  public List<LocalRepositoryFolder> refreshTempLocalRepository(EvaluatedProjectSCMDetails pDetails) throws FlexCheckedException
  {
    // Works like refreshLocalRepositoryFolders, but for the first source only, and gets the local
    // repository through the factory's five-argument getLocalRepository with true as its last
    // argument. An empty source list makes get(0) throw IndexOutOfBoundsException.
    final String methodName = "refreshTempLocalRepository";
    LOG.logFinestEntering(methodName, new Object[] { pDetails });
    List<LocalRepositoryFolder> localSources = new ArrayList<LocalRepositoryFolder>();
    List<EvaluatedSCMSource> sources = pDetails.getEvaluatedSCMSources();

    //Assuming single configuration
    EvaluatedSCMSource source = sources.get(0);
    LOG.logFinest(methodName, "Processing source {0}", new Object[] { source });
    Long scmInstanceId = source.getSCMInstanceId();
    Map<String, Object> properties = getSCMInstanceProperties(scmInstanceId);
    GITRepository repo = parseGITProperties(properties);
    String url = repo.getURL();
    String user = repo.getUser();
    String password = repo.getPassword();
    String branch = source.getEvaluatedAttributeForKeySuffix(FDGIT_REVISION_VAR_BRANCH).getEvaluatedValue();
    String checkoutFolder = source.getEvaluatedAttributeForKeySuffix(FDGIT_REVISION_VAR_CHECKOUTFOLDER).getEvaluatedValue();
    String sparseCheckoutFolders = source.getEvaluatedAttributeForKeySuffix(FDGIT_REVISION_VAR_SPARSE_CHECKOUT_FOLDERS).getEvaluatedValue();
    List<String> sparseFolderList = FlexCommonUtils.toList(sparseCheckoutFolders);
    LOG.logInfo(methodName, "Branch {0}, Sparse Checkout Folders {1}, URL {2}, User {3}, Password {4}", new Object[] { branch, sparseCheckoutFolders, url, user,
        password == null ? "null" : "*****" });
    FDGITLocalRepository localGITRepository = FDGITLocalRepositoryFactory.singleton().getLocalRepository(url, branch, user, password, true);
    File localPath = localGITRepository.refreshLocalRepository(user, password);
    // If sparse folders are configured, then add each sparse folder individually as potential local repository folder.
    if (sparseFolderList == null || sparseFolderList.isEmpty())
    {
      LocalRepositoryFolder repoFolder = new LocalRepositoryFolder(checkoutFolder, localPath);
      LOG.logFinest(methodName, "Adding {0}", new Object[] { repoFolder });
      localSources.add(repoFolder);
    }
    else
    {
      for (String sparseFolderName : sparseFolderList)
      {
        File sparseLocalPath = new File(localPath, sparseFolderName);
        if (sparseLocalPath.exists())
        {
          String parentFolder = getLastFolderInPath(sparseLocalPath.getAbsolutePath());
          LocalRepositoryFolder repoFolder = new LocalRepositoryFolder(parentFolder, sparseLocalPath);
          LOG.logFinest(methodName, "Based on sparse folder definition, adding {0}", new Object[] { repoFolder });
          localSources.add(repoFolder);
        }
        else
        {
          LOG.logInfo(methodName, "{0} does not contain folder {1}. Please check your Sparse Checkout Folders configuration.", new Object[] { localPath, sparseFolderName });
          // As in refreshLocalRepositoryFolders, a missing sparse folder aborts with an unchecked
          // exception instead of being skipped.
          throw new FlexRuntimeException("Sparse Folder " + sparseFolderName + " not found. Please check your Sparse Checkout Folders configuration.");
        }
      }
    }
    LOG.logFinestExiting(methodName, localSources);
    return localSources;
  }

  @Override
  public boolean isFileContentAndCommitURLSupported(Long pSCMInstanceId)
  {
    // Returns true when both explicit URL templates are configured, or when the repository URL
    // contains one of the four hosted-service host names. Anything else gives false, including any
    // self-hosted http or https server.
    Map<String, Object> properties = getSCMInstanceProperties(pSCMInstanceId);
    GITRepository repo = parseGITProperties(properties);

    if (repo.getFileContentURL() != null && repo.getFileContentCommitURL() != null)
    {
      return true;
    }
    // If we don't have explicit urls try to derive them
    else if (repo.getURL().contains("github.com") || repo.getURL().contains("bitbucket.org") || repo.getURL().contains("dev.azure.com") || repo.getURL().contains("gitlab.com"))
    {
      return true;
    }
    else if (repo.getURL().startsWith("http"))
    {
      // Self hosted BitBucket and GitLab are not included
      return false;
    }
    return false;
  }

  /**
   * Drops the cached settings for one instance, so the next URL derivation reads its properties
   * again; a null id does nothing.
   */
  public void clearUrlCache(Long pScmInstanceId)
  {
    if (pScmInstanceId != null)
    {
      mGitRepoURLCache.remove(pScmInstanceId);
    }
  }

  /**
   * Returns the cached settings for the instance, or parses and caches them on a miss. The cached
   * object has its password cleared, so callers of this method never receive credentials for git
   * operations.
   */
  private GITRepository getCachedRepositoryInfo(Long pScmInstanceId)
  {
    GITRepository repo = mGitRepoURLCache.get(pScmInstanceId);
    if (repo == null)
    {
      Map<String, Object> properties = getSCMInstanceProperties(pScmInstanceId);
      repo = parseGITProperties(properties);
      // the cached copy does not keep the password
      repo.setPassword(null);
      mGitRepoURLCache.put(pScmInstanceId, repo);
    }
    return repo;
  }

  @Override
  public String deriveFileContentURL(EvaluatedSCMSource pEvaluatedSCMSource, String pFilePath)
  {
    Long scmInstanceId = pEvaluatedSCMSource.getSCMInstanceId();
    GITRepository repo = getCachedRepositoryInfo(scmInstanceId);
    String branch = pEvaluatedSCMSource.getEvaluatedAttributeForKeySuffix(FDGIT_REVISION_VAR_BRANCH).getEvaluatedValue();
    String sparseCheckoutFolders = pEvaluatedSCMSource.getEvaluatedAttributeForKeySuffix(FDGIT_REVISION_VAR_SPARSE_CHECKOUT_FOLDERS).getEvaluatedValue();
    // Builds the browse URL for the file on the source's branch from the cached settings, passing
    // the sparse folders to the builder along with the file path.
    return new GitFileURLBuilder().setRepo(repo).setBranch(branch).setSparseCheckoutFolders(sparseCheckoutFolders).getFileURL(pFilePath);
  }

  @Override
  public String deriveFileContentUrlAtCommit(EvaluatedSCMSource pEvaluatedSCMSource, String pCommitHash, String pFilePath)
  {
    Long scmInstanceId = pEvaluatedSCMSource.getSCMInstanceId();
    GITRepository repo = getCachedRepositoryInfo(scmInstanceId);
    String branch = pEvaluatedSCMSource.getEvaluatedAttributeForKeySuffix(FDGIT_REVISION_VAR_BRANCH).getEvaluatedValue();
    String sparseCheckoutFolders = pEvaluatedSCMSource.getEvaluatedAttributeForKeySuffix(FDGIT_REVISION_VAR_SPARSE_CHECKOUT_FOLDERS).getEvaluatedValue();
    // Same inputs as deriveFileContentURL, but getFileCommitURL pins the link to pCommitHash.
    return new GitFileURLBuilder().setRepo(repo).setBranch(branch).setSparseCheckoutFolders(sparseCheckoutFolders).getFileCommitURL(pFilePath, pCommitHash);
  }

  @Override
  public String deriveCommitUrl(Long pScmInstanceId, String pRepoUrl, String pRevision)
  {
    // Only the cached repository settings and the revision go into the commit URL; branch and
    // sparse folders play no part.
    GITRepository repo = getCachedRepositoryInfo(pScmInstanceId);
    return new GitFileURLBuilder().setRepo(repo).getCommitURL(pRevision);
  }

  @Override
  public ProjectSCMConfiguration parseXMLConfiguration(String pXMLConfiguration, List<InstanceDetails> pSCMInstances)
  {
    final String methodName = "parseXMLConfiguration";
    LOG.logFinestEntering(methodName);
    List<SourceLocation> gitSourceLocations = null;
    // Empty XML skips parsing and passes a null location list to toProjectSCMConfiguration.
    if (FlexCommonUtils.isNotEmpty(pXMLConfiguration))
    {
      ProjectGITDef gitDef = JAXBUtils.toProjectGITDefPOJO(pXMLConfiguration);
      gitSourceLocations = gitDef.getSourceLocations().getSourceLocation();
    }
    ProjectSCMConfiguration config = toProjectSCMConfiguration(gitSourceLocations, pSCMInstances);
    LOG.logFinestExiting(methodName);
    return config;
  }

  static
  {
    // Builds the shared source definition: sequence number, instance id and instance code are the
    // fixed attributes. Then come the branch, tag, sparse-folder and checkout-folder scripts in
    // that order, each bound to an attribute code that evaluateProjectSCMSources tests and to a
    // key suffix that the other methods read back through getEvaluatedAttributeForKeySuffix.
    JavaBeanAttribute sourceSeqNumberJavaBeanAttr = new JavaBeanAttribute();
    sourceSeqNumberJavaBeanAttr.setAttributeName("SequenceNumber");
    sourceSeqNumberJavaBeanAttr.setAttributeType(int.class);
    SCMSourceAttributeDefinition sourceSeqNumberAttrDef = new SCMSourceAttributeDefinition(sourceSeqNumberJavaBeanAttr,
        false, "Sequence Number", true, false, null, false);

    JavaBeanAttribute instanceIDJavaBeanAttr = new JavaBeanAttribute();
    instanceIDJavaBeanAttr.setAttributeName("InstanceId");
    instanceIDJavaBeanAttr.setAttributeType(Long.class);
    SCMSourceAttributeDefinition instanceIDAttrDef = new SCMSourceAttributeDefinition(instanceIDJavaBeanAttr, false,
        "Instance ID", false, false, null, false);

    JavaBeanAttribute instanceCodeJavaBeanAttr = new JavaBeanAttribute();
    instanceCodeJavaBeanAttr.setAttributeName(FDGIT_CONFIG_VAR_INSTANCE);
    instanceCodeJavaBeanAttr.setAttributeType(String.class);
    // The instance code is tied to the INSTANCE key suffix; evaluateProjectSCMSources copies that
    // suffix onto the evaluated instance-code attribute.
    SCMSourceAttributeDefinition instanceCodeAttrDef = new SCMSourceAttributeDefinition(instanceCodeJavaBeanAttr,
        true, "Git Instance", true, true, FDGIT_REVISION_VAR_INSTANCE);

    List<SCMSourceAttributeDefinition> additionalAttrDefs = new ArrayList<SCMSourceAttributeDefinition>();

    JavaBeanAttribute gitBranchScriptJavaBeanAttr = new JavaBeanAttribute();
    gitBranchScriptJavaBeanAttr.setAttributeName(FDGIT_CONFIG_VAR_BRANCHSCRIPT);
    gitBranchScriptJavaBeanAttr.setAttributeType(String.class);
    // The trailing numbers 1 to 4 on the four script definitions follow the order in which they
    // are added to additionalAttrDefs.
    SCMSourceAttributeDefinition gitBranchScriptAttrDef = new SCMSourceAttributeDefinition(gitBranchScriptJavaBeanAttr,
        true, "Branch Name Script", true, true, FDGIT_REVISION_VAR_BRANCH, true, 1);
    additionalAttrDefs.add(gitBranchScriptAttrDef);

    JavaBeanAttribute gitTagScriptJavaBeanAttr = new JavaBeanAttribute();
    gitTagScriptJavaBeanAttr.setAttributeName(FDGIT_CONFIG_VAR_TAGSCRIPT);
    gitTagScriptJavaBeanAttr.setAttributeType(String.class);
    // This is the script evaluateProjectSCMSources skips when no project version is given.
    SCMSourceAttributeDefinition gitTagScriptAttrDef = new SCMSourceAttributeDefinition(gitTagScriptJavaBeanAttr,
        true, "Tag Name Script", false, true, FDGIT_REVISION_VAR_TAG, true, 2);
    additionalAttrDefs.add(gitTagScriptAttrDef);

    JavaBeanAttribute gitSparseFolderScriptJavaBeanAttr = new JavaBeanAttribute();
    gitSparseFolderScriptJavaBeanAttr.setAttributeName(FDGIT_CONFIG_VAR_SPARSECHECKOUTFOLDERSSCRIPT);
    gitSparseFolderScriptJavaBeanAttr.setAttributeType(String.class);
    // Values this script produces are checked by validateSCMSourceAttributeValue for leading and
    // trailing slashes.
    SCMSourceAttributeDefinition gitSparseFolderScriptAttrDef = new SCMSourceAttributeDefinition(
        gitSparseFolderScriptJavaBeanAttr, true, "Sparse Checkout Folders Script", false, true,
        FDGIT_REVISION_VAR_SPARSE_CHECKOUT_FOLDERS, false, 3);
    additionalAttrDefs.add(gitSparseFolderScriptAttrDef);

    JavaBeanAttribute checkoutFolderScriptJavaBeanAttr = new JavaBeanAttribute();
    checkoutFolderScriptJavaBeanAttr.setAttributeName(FDGIT_CONFIG_VAR_CHECKOUTFOLDERSCRIPT);
    checkoutFolderScriptJavaBeanAttr.setAttributeType(String.class);
    SCMSourceAttributeDefinition checkoutFolderScriptAttrDef = new SCMSourceAttributeDefinition(
        checkoutFolderScriptJavaBeanAttr, true, "Checkout Folder Script", false, true,
        FDGIT_REVISION_VAR_CHECKOUTFOLDER, true, 4);
    additionalAttrDefs.add(checkoutFolderScriptAttrDef);

    // Assigned once at class load and returned by getSCMSourceDefinition to every instance.
    sSCMSourceDefinition = new SCMSourceDefinition(sourceSeqNumberAttrDef, instanceIDAttrDef, instanceCodeAttrDef,
        additionalAttrDefs);
  }
}
