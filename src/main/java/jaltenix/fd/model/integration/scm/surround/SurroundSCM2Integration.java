/*
 * Connects the SCM integration framework to Surround. A static definition lays out each source's
 * attributes, and evaluateProjectSCMSources turns the configured scripts into evaluated attributes
 * stored under key suffixes. Checkout, revision search, change logs, polling and local file lookup
 * consume the EvaluatedProjectSCMDetails it builds. Each of them walks the sources in order and
 * builds server, repository and branch objects from instance properties and those attributes. They
 * then call SurroundService or a local copy from the singleton FDSurroundLocalRepositoryFactory,
 * and checkout synchronizes on that copy while refreshing or reading it.
 */
package jaltenix.fd.model.integration.scm.surround;

import jaltenix.fd.core.enums.SCMTypeEnum;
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
import jaltenix.fd.model.jaxb.projectsurrounddef.ProjectSurroundDef;
import jaltenix.fd.model.jaxb.projectsurrounddef.SourceLocation;
import jaltenix.fd.model.pojos.continuous.PollingResult;
import jaltenix.fd.model.pojos.instance.InstanceDetails;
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
import jaltenix.ffi.scm.surround.SurroundService;
import jaltenix.ffi.scm.surround.pojos.SurroundBranch;
import jaltenix.ffi.scm.surround.pojos.SurroundRepository;
import jaltenix.ffi.scm.surround.pojos.SurroundServer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Declares no instance fields of its own: every operation rebuilds its server, repository and
 * branch objects from its arguments and from the instance properties returned by
 * getSCMInstanceProperties.
 */
public class SurroundSCM2Integration extends SCM2Integration
{
  private static final String           CLZ_NAM = SurroundSCM2Integration.class.getName();
  /**
   * Shared by all methods, which log entry and exit at finest level and print passwords only as
   * ***** or the text null in their detail lines.
   */
  private static final FlexLogger       LOG     = FlexLogger.getLogger(CLZ_NAM);

  /**
   * URL for the repository server
   */
  public static final String            FDSURROUND_URL               = "FDSURROUND_URL";

  /**
   * User with access to repository
   */
  public static final String            FDSURROUND_USER              = "FDSURROUND_USER";

  /**
   * Password for above user
   */
  public static final String            FDSURROUND_PASSWORD          = "FDSURROUND_PASSWORD";

  /**
   * Attribute codes compared with equals in evaluateProjectSCMSources to pick out the label,
   * folder and checkout folder scripts among the additional attributes.
   */
  public static final String            FDSURROUND_CONFIG_VAR_INSTANCE                   = "InstanceCode";
  public static final String            FDSURROUND_CONFIG_VAR_BRANCHSCRIPT              = "BranchScript";
  public static final String            FDSURROUND_CONFIG_VAR_FOLDERSCRIPT              = "FolderScript";
  public static final String            FDSURROUND_CONFIG_VAR_CHECKOUTFOLDERSCRIPT      = "CheckoutFolderScript";
  public static final String            FDSURROUND_CONFIG_VAR_LABELSCRIPT               = "LabelScript";
  /**
   * Key suffixes under which evaluated attributes are stored and later fetched with
   * getEvaluatedAttributeForKeySuffix; the source operations below read BRANCH and FOLDER this
   * way, and checkout also reads CHECKOUT_FOLDER.
   */
  public static final String            FDSURROUND_REVISION_VAR_INSTANCE             = "INSTANCE";
  public static final String            FDSURROUND_REVISION_VAR_BRANCH               = "BRANCH";
  public static final String            FDSURROUND_REVISION_VAR_LABEL               = "LABEL";
  public static final String            FDSURROUND_REVISION_VAR_FOLDER               = "FOLDER";
  public static final String            FDSURROUND_REVISION_VAR_CHECKOUTFOLDER       = "CHECKOUT_FOLDER";
  
  /**
   * Built once by the static initializer and returned unchanged by getSCMSourceDefinition, so all
   * instances of this integration share the same definition object.
   */
  private static SCMSourceDefinition    sSCMSourceDefinition         = null;

  static
  {
    // Defines the specific attribute configurations associated with a single Surround source
    JavaBeanAttribute sourceSeqNumberJavaBeanAttr = new JavaBeanAttribute();
    // This definition and the instance id definition pass null as the last argument, where the
    // others pass a key-suffix constant; evaluateProjectSCMSources reads both values straight from
    // their configurations rather than adding them as evaluated attributes.
    sourceSeqNumberJavaBeanAttr.setAttributeName("SequenceNumber");
    // Integer.TYPE is the primitive int class; evaluateProjectSCMSources later casts the
    // configured value to Integer.
    sourceSeqNumberJavaBeanAttr.setAttributeType(Integer.TYPE);
    SCMSourceAttributeDefinition sourceSeqNumberAttrDef = new SCMSourceAttributeDefinition(sourceSeqNumberJavaBeanAttr, false, "Sequence Number", true, false, null);
    // Instance Id configuration contains the SCM instance Id to which the source is linked.
    JavaBeanAttribute instanceIDJavaBeanAttr = new JavaBeanAttribute();
    instanceIDJavaBeanAttr.setAttributeName("InstanceId");
    // A Long wrapper, so the configured value may be null; evaluateProjectSCMSources checks for
    // null and for values not above zero before using it.
    instanceIDJavaBeanAttr.setAttributeType(Long.class);
    SCMSourceAttributeDefinition instanceIDAttrDef = new SCMSourceAttributeDefinition(instanceIDJavaBeanAttr, false, "Instance ID", false, false, null);
    // Instance Code configuration contains the SCM instance alias to which the source is linked
    JavaBeanAttribute instanceCodeJavaBeanAttr = new JavaBeanAttribute();
    instanceCodeJavaBeanAttr.setAttributeName(FDSURROUND_CONFIG_VAR_INSTANCE);
    instanceCodeJavaBeanAttr.setAttributeType(String.class);
    // Carries the INSTANCE suffix, so the resolved instance code becomes an evaluated attribute of
    // each source.
    SCMSourceAttributeDefinition instanceCodeAttrDef = new SCMSourceAttributeDefinition(instanceCodeJavaBeanAttr, true, "Surround Instance", true, true, FDSURROUND_REVISION_VAR_INSTANCE);

    // Ordered list of script attributes; each definition below passes its position, 1 to 4, as the
    // final constructor argument, and these are the attributes evaluateProjectSCMSources runs
    // through evaluateConfigurationScript.
    List<SCMSourceAttributeDefinition> additionalAttrDefs = new ArrayList<SCMSourceAttributeDefinition>();

    // Branch Script evaluates the name of the Surround branch
    JavaBeanAttribute surroundBranchScriptJavaBeanAttr = new JavaBeanAttribute();
    surroundBranchScriptJavaBeanAttr.setAttributeName(FDSURROUND_CONFIG_VAR_BRANCHSCRIPT);
    surroundBranchScriptJavaBeanAttr.setAttributeType(String.class);
    // The BRANCH suffix ties this script's result to every SurroundBranch built in the operations
    // below.
    SCMSourceAttributeDefinition surroundBranchScriptAttrDef = new SCMSourceAttributeDefinition(surroundBranchScriptJavaBeanAttr, true, "Branch Name Script", true, true, FDSURROUND_REVISION_VAR_BRANCH, false, 1);
    additionalAttrDefs.add(surroundBranchScriptAttrDef);
    
    JavaBeanAttribute surroundRepositoryScriptJavaBeanAttr = new JavaBeanAttribute();
    surroundRepositoryScriptJavaBeanAttr.setAttributeName(FDSURROUND_CONFIG_VAR_FOLDERSCRIPT);
    surroundRepositoryScriptJavaBeanAttr.setAttributeType(String.class);
    // The FOLDER result names the Surround repository; an empty value makes
    // refreshLocalRepositoryFolders skip the source and makes findLocalRepositoryFile search the
    // local folder root.
    SCMSourceAttributeDefinition surroundRepositoryScriptAttrDef = new SCMSourceAttributeDefinition(surroundRepositoryScriptJavaBeanAttr, true, "Folder Script", false, true, FDSURROUND_REVISION_VAR_FOLDER, false, 2);
    additionalAttrDefs.add(surroundRepositoryScriptAttrDef);

    JavaBeanAttribute surroundLabelScriptJavaBeanAttr = new JavaBeanAttribute();
    surroundLabelScriptJavaBeanAttr.setAttributeName(FDSURROUND_CONFIG_VAR_LABELSCRIPT);
    surroundLabelScriptJavaBeanAttr.setAttributeType(String.class);
    // Skipped during evaluation when no project version is given, so a source may have no LABEL
    // attribute at all; nothing in this class reads LABEL back.
    SCMSourceAttributeDefinition surroundLabelScriptAttrDef = new SCMSourceAttributeDefinition(surroundLabelScriptJavaBeanAttr, true, "Label Script", false, true, FDSURROUND_REVISION_VAR_LABEL, true, 3);
    additionalAttrDefs.add(surroundLabelScriptAttrDef);
    
    JavaBeanAttribute checkoutFolderScriptJavaBeanAttr = new JavaBeanAttribute();
    checkoutFolderScriptJavaBeanAttr.setAttributeName(FDSURROUND_CONFIG_VAR_CHECKOUTFOLDERSCRIPT);
    checkoutFolderScriptJavaBeanAttr.setAttributeType(String.class);
    // Its CHECKOUT_FOLDER result is appended under the caller's checkout path in
    // checkoutSCMRepositoryFiles and is also passed to setEffectiveCheckoutFolder.
    SCMSourceAttributeDefinition checkoutFolderScriptAttrDef = new SCMSourceAttributeDefinition(checkoutFolderScriptJavaBeanAttr, true, "Checkout Folder Script", false, true, FDSURROUND_REVISION_VAR_CHECKOUTFOLDER, true, 4);
    additionalAttrDefs.add(checkoutFolderScriptAttrDef);
    
    // Combines the three core definitions with the four script definitions, keeping list order.
    sSCMSourceDefinition = new SCMSourceDefinition(sourceSeqNumberAttrDef, instanceIDAttrDef, instanceCodeAttrDef, additionalAttrDefs);
  }

  /**
   * Derives the repository URL of a Surround instance from its FDSURROUND_URL property.
   * @param pInstanceProperties List of instance properties to derive repository URL from
   * @return The repository URL
   */
  @Override
  public String deriveRepositoryURL(Map<String, Object> pInstanceProperties)
  {
    // Returns null when the key is absent, and a non-String value fails with ClassCastException.
    return (String) pInstanceProperties.get(FDSURROUND_URL);
  }

  @Override
  public SCMSourceRevisionData buildSCMRevisionDataPOJO()
  {
    // Supplies the revision data type for this integration; pollSourceForChanges reads only
    // getRevision from the previous revision data it receives.
    return new SurroundRevisionData();
  }

  @Override
  public SCMTypeEnum getSCMType()
  {
    return SCMTypeEnum.SURROUND;
  }

  @Override
  public boolean isPollingSupported()
  {
    return true;
  }

  @Override
  public boolean isProjectLevelConfigurationSupported()
  {
    return true;
  }

  /**
   * Paired with refreshLocalRepositoryFolders and findLocalRepositoryFile, which both work through
   * local copies from FDSurroundLocalRepositoryFactory.
   */
  @Override
  public boolean isLocalRepositorySupported()
  {
    return true;
  }

  @Override
  public SCMSourceDefinition getSCMSourceDefinition()
  {
    return sSCMSourceDefinition;
  }

  /**
   * This method uses JAXB to unmarshall the passed in expected XML payload.
   */
  @Override
  public ProjectSCMConfiguration parseXMLConfiguration(String pXMLConfiguration, List<InstanceDetails> pSCMInstances)
  {
    String methodName = "parseXMLConfiguration";    
    LOG.logFinestEntering(methodName, pXMLConfiguration, pSCMInstances);
    List<SourceLocation> surroundSourceLocations = null;
    // A null or empty payload skips parsing, so toProjectSCMConfiguration receives a null list of
    // source locations.
    if (FlexCommonUtils.isNotEmpty(pXMLConfiguration))
    {
      ProjectSurroundDef gitDef = JAXBUtils.toProjectSurroundDefPOJO(pXMLConfiguration);
      // Only the SourceLocation list is kept from the parsed definition.
      surroundSourceLocations = gitDef.getSourceLocations().getSourceLocation();
    }
    ProjectSCMConfiguration config = toProjectSCMConfiguration(surroundSourceLocations, pSCMInstances);
    LOG.logFinestExiting(methodName,  config);
    return config;
  }

  @Override
  public boolean isTestConnectionSupported()
  {
    return true;
  }

  /**
   * Tests the connection to the Surround server, returning the error message or null on success.
   */
  @Override
  public String testConnection(Map<String, Object> pProperties)
  {
    // Stays null unless the test throws, so callers see a null result on success.
    String errorMessage = null;
    // Built before the try, so only exceptions raised by the connection test itself are turned
    // into a returned message.
    SurroundServer surroundServer = parseSurroundProperties(pProperties);
    try
    {
      // A new SurroundService is created per call, as elsewhere in this class.
      new SurroundService().testConnection(surroundServer);
    }
    catch (Exception ex)
    {
      errorMessage = ex.getMessage();
    }
    return errorMessage;
  }

  @Override
  public String getMetaDataDirectoryName()
  {
    // No meta data directory for Surround repositories
    return "";
  }

  @Override
  public boolean isCheckoutSCMRepositoryFilesSupported()
  {
    return true;
  }

  /**
   * Checkout the files requested in pRevisionDetails to the checkout path specified in pCheckoutPath.
   * The pRevisionDetails argument is a map of file paths to revision. The value for revision can be blank or empty, in which case the
   * latest revision of the file is checked out.
   */
  @Override
  public Map<String, String> checkoutSCMRepositoryFiles(String pProjectType, EvaluatedProjectSCMDetails pDetails, Map<String, String> pRevisionDetails, String pCheckoutPath, Boolean pAllFilesRequested)
      throws FlexCheckedException
  {
    String methodName = "checkoutSCMRepositoryFiles";
    LOG.logFinestEntering(methodName,  pDetails, pRevisionDetails, pCheckoutPath, pAllFilesRequested);

    // Chosen by project type; it decides whether extra files beyond those requested must be copied
    // out of each source's local repository.
    PartialDeployIntegration pdIntegration = PartialDeployIntegrationFactory.getInstance(pProjectType);
    Map<String, String> processedFileRevisions = new HashMap<String, String>();
    // Working list of paths still to fetch, copied from the requested keys; a path is removed once
    // a source supplies it. Example: request a and b, source 1 has a, so source 2 is only asked
    // for b.
    List<String> filePaths = new ArrayList<String>();
    filePaths.addAll(pRevisionDetails.keySet());
    SurroundService service = new SurroundService();
    // Declared outside the loop and reassigned whenever a source refreshes its local copy, so it
    // always holds the most recently refreshed folder.
    File localRepositoryFolder = null;
    List<EvaluatedSCMSource> sources = pDetails.getEvaluatedSCMSources();
    // Sources are visited in the order held by the evaluated details, which therefore acts as
    // precedence.
    for (EvaluatedSCMSource source : sources)
    {
      // No point processing source if there is no more files to be checkedout
      if (!FlexCommonUtils.isNotEmpty(filePaths))
      {
        break;
      }
      Long scmInstanceId = source.getSCMInstanceId();
      // Instance properties are resolved per source, so sources may point at different Surround
      // servers or users.
      Map<String, Object> properties = getSCMInstanceProperties(scmInstanceId);
      SurroundServer surroundServer = parseSurroundProperties(properties);

      // Relies on evaluateProjectSCMSources having stored the FOLDER, BRANCH and CHECKOUT_FOLDER
      // attributes for this source.
      SurroundRepository repository = new SurroundRepository(source.getEvaluatedAttributeForKeySuffix(FDSURROUND_REVISION_VAR_FOLDER).getEvaluatedValue());
      SurroundBranch branch = new SurroundBranch(source.getEvaluatedAttributeForKeySuffix(FDSURROUND_REVISION_VAR_BRANCH).getEvaluatedValue());
      String checkoutFolder = source.getEvaluatedAttributeForKeySuffix(FDSURROUND_REVISION_VAR_CHECKOUTFOLDER).getEvaluatedValue();
      
      // Logs the password only as ***** or the text null.
      LOG.logInfo(methodName, "Source details - Repository {0}, URL {1}, User {2}, Password {3}, CheckoutFolder {4}", repository, surroundServer.getUrl(), surroundServer.getUsername(), (surroundServer.getPassword() == null ? "null" : "*****"), checkoutFolder);

      // Example: checkout path /tmp/out with checkout folder app gives /tmp/out/app; with an empty
      // checkout folder the files go straight into /tmp/out.
      File checkoutPath = new File(pCheckoutPath);
      if (FlexCommonUtils.isNotEmpty(checkoutFolder))
      {
        checkoutPath = new File(checkoutPath, checkoutFolder);
      }
      // Created before anything is written so that both the additional-file extraction and the
      // file exports have a target directory.
      FlexFileUtils.ensureDirectory(checkoutPath);

      // Retrieve the critical files required for partial file deployment locally, from every configured SCM source
      if (pdIntegration.needsAdditionalFilesFromSCMRepository())
      {
        // The local copy comes from the singleton factory and also serves as the lock object; here
        // the refresh runs before the lock is taken, and only the extraction is synchronized.
        FDSurroundLocalRepository surroundLocalRepo = FDSurroundLocalRepositoryFactory.singleton().getLocalRepository(surroundServer.getUrl(), branch, surroundServer.getUsername(), surroundServer.getPassword(), repository);
        surroundLocalRepo.refreshLocalRepository(surroundServer.getUsername(), surroundServer.getPassword());
        synchronized(surroundLocalRepo)
        {
          // Retrieve the additional files required by the partial deploy integration from the local repository
          pdIntegration.extractAdditionalFilesFromSCMRepository(pRevisionDetails, surroundLocalRepo.getLocalRepositoryFolder(), checkoutPath);
        }
      }

      // All-files mode works from the refreshed local copy and does not check path existence on
      // the server, and paths missing locally stay in the list without causing an error at the
      // end.
      if (pAllFilesRequested)
      {
        // If we are checking out all the files, always try to use a locally refreshed Surround repository folder
        LOG.logInfo(methodName, "All files requested, use local repository folder.");
        FDSurroundLocalRepository surroundLocalRepo = FDSurroundLocalRepositoryFactory.singleton().getLocalRepository(surroundServer.getUrl(), branch, surroundServer.getUsername(), surroundServer.getPassword(), repository);
        // The refresh and every export for this source happen under one lock, so another caller
        // synchronizing on the same object cannot refresh the folder while it is being copied
        // from.
        synchronized (surroundLocalRepo)
        {
          // Every remaining path of this source is then looked up in this refreshed folder.
          localRepositoryFolder = surroundLocalRepo.refreshLocalRepository(surroundServer.getUsername(), surroundServer.getPassword());
          LOG.logFinest(methodName, "Local repository folder to be scanned for object path is {0}", localRepositoryFolder);
          // Process list of original file paths
          Iterator<String> filePathsIterator = filePaths.iterator();
          while (filePathsIterator.hasNext())
          {
            String partialFilePath = filePathsIterator.next();
            // The helper returns false when the path is absent locally, leaving the path for the
            // next source.
            boolean found = exportFileFromLocalRepositoryFolder(surroundServer, checkoutPath, localRepositoryFolder, pRevisionDetails, partialFilePath, repository, branch);
            if (found)
            {
              // Removing through the iterator avoids ConcurrentModificationException while walking
              // filePaths.
              filePathsIterator.remove();
            }
          }
        }
      }
      else
      {
        // The local repository is only refreshed once a file path cannot be found on the Surround server.
        FDSurroundLocalRepository localSurroundRepository = null;

        // Process list of original file paths
        Iterator<String> filePathsIterator = filePaths.iterator();
        while (filePathsIterator.hasNext())
        {
          String partialFilePath = filePathsIterator.next();
          LOG.logFinest(methodName, "Processing filepath {0}", partialFilePath);
          // The server is checked first: a path it holds is fetched directly at the requested or
          // latest revision, and only missing paths fall back to the local copy.
          if (!service.pathExists(surroundServer, repository, branch, partialFilePath))
          {
            LOG.logInfo(methodName, "File {0} not found in project {1} for source sequence {2}.", partialFilePath, surroundServer.getUrl(), source.getSourceSequenceNumber());
            // The local copy is fetched and refreshed on the first missing path of this source;
            // later misses reuse the folder already refreshed.
            if (localSurroundRepository == null)
            {
              localSurroundRepository = FDSurroundLocalRepositoryFactory.singleton().getLocalRepository(surroundServer.getUrl(), branch, surroundServer.getUsername(), surroundServer.getPassword(), repository);
              synchronized (localSurroundRepository)
              {
                localRepositoryFolder = localSurroundRepository.refreshLocalRepository(surroundServer.getUsername(), surroundServer.getPassword());
                LOG.logFinest(methodName, "Refresh Local repository folder {0}", localRepositoryFolder);
              }
            }
            // Holds the copy's lock while exporting so that another synchronized refresh cannot
            // change the folder partway through the copy.
            synchronized (localSurroundRepository)
            {
              boolean found = exportFileFromLocalRepositoryFolder(surroundServer, checkoutPath, localRepositoryFolder, pRevisionDetails, partialFilePath, repository, branch);
              if (found)
              {
                filePathsIterator.remove();
              }
            }
          }
          else
          {
            // Used only for its parent directory, because getFile takes the target directory and
            // the repository path separately. Example: src/a.sql under /tmp/out targets
            // /tmp/out/src.
            File fileCheckoutPath = new File(checkoutPath, partialFilePath);
            String fileRevision = pRevisionDetails.get(partialFilePath);
            LOG.logInfo(methodName, "Checking out file {0} for revision {1}", partialFilePath, fileRevision);
            // A blank revision means latest, so the service is asked for the newest revision and
            // that concrete value is what gets fetched and recorded.
            if (FlexCommonUtils.isEmpty(fileRevision))
            {
              LOG.logFinest(methodName, "Revision is not specified for file {0}, so checkout latest revision.", partialFilePath);
              fileRevision = service.getLatestFileRevision(surroundServer, repository, branch, partialFilePath);
              LOG.logFinest(methodName, "File {0} has latest revision {1}", partialFilePath, fileRevision);
            }   
            service.getFile(surroundServer, repository, branch, fileCheckoutPath.getParentFile(), partialFilePath, fileRevision);
            LOG.logInfo(methodName, "Checkout complete for file {0} and revision {1}", partialFilePath, fileRevision);
            // Records the file and the revision fetched from the server in the map returned to the
            // caller.
            processedFileRevisions.put(partialFilePath, fileRevision);
            LOG.logFinest(methodName, "Remove {0} from working list of filepaths.", partialFilePath);
            filePathsIterator.remove();
          }
        }
      }
    }
    
    // Leftover paths are an error only in selective mode; in all-files mode the method returns
    // normally even when some paths were found in no source.
    if (filePaths.size() > 0 && !pAllFilesRequested)
    {
      throw new FlexCheckedException("FDML-16250", "Failed to checkout files " + filePaths + " from the configured project sources");
    }
    LOG.logFinestExiting(methodName, processedFileRevisions);
    return processedFileRevisions;
  }

  /**
   * @param pSurroundServer Surround server instance
   * @param pCheckoutPath File path to export folder
   * @param pLocalRepositoryFolder Folder of local surround repository
   * @param pProcessedFileRevisions Set of file paths processed and their revision.
   * @param pPartialFilePath Snapshot object path
   * @param pRepository Surround repository
   * @param pBranch Surround branch
   * @return true if the file was found in the local repository and copied
   * @throws FlexCheckedException
   */
  private boolean exportFileFromLocalRepositoryFolder(SurroundServer pSurroundServer, File pCheckoutPath, File pLocalRepositoryFolder, Map<String, String> pProcessedFileRevisions, String pPartialFilePath, SurroundRepository pRepository, SurroundBranch pBranch)
      throws FlexCheckedException
  {
    String methodName = "exportFileFromLocalRepositoryFolder";
    LOG.logFinestEntering(methodName,  pSurroundServer, pCheckoutPath, pLocalRepositoryFolder, pProcessedFileRevisions,  pPartialFilePath, pRepository, pBranch);
    boolean found = false;

    LOG.logFinest(methodName, "Processing filepath {0}", pPartialFilePath);
    // Resolves the requested path relative to the local repository root; the path may name either
    // a file or a directory.
    File fileInLocalRepository = new File(pLocalRepositoryFolder, pPartialFilePath);
    if (fileInLocalRepository.exists())
    {
      LOG.logInfo(methodName, "Found file in local repository {0}", fileInLocalRepository);
      String fileRevision = null;
      LOG.logFinest(methodName, "File path in repository {0}", pPartialFilePath);
      try
      {
        // The revision comes from the server's latest for this path, not from the local copy; if
        // the lookup fails it stays null and the copy still goes ahead.
        fileRevision = new SurroundService().getLatestFileRevision(pSurroundServer, pRepository, pBranch, pPartialFilePath);
        LOG.logFinest(methodName, "File {0} has revision {1}", pPartialFilePath, fileRevision);
      }
      catch (Exception e)
      {
        // Not fatal; the file is still copied from the local repository without a revision
        LOG.logInfo(methodName, "Ignore exception trying to find repository revision, will look at local working copy"+e);
      }  
      File fileCheckoutPath = new File(pCheckoutPath, pPartialFilePath);
      // Directory paths are copied with copyDirectory and file paths with copyFile, both to the
      // same relative location under the checkout path.
      if (fileInLocalRepository.isDirectory())
      {
        FlexFileUtils.copyDirectory(fileInLocalRepository , fileCheckoutPath);
      }
      else
      {
        FlexFileUtils.copyFile(fileInLocalRepository, fileCheckoutPath);
      }
      LOG.logInfo(methodName, "File {0} retrieved from local repository", pPartialFilePath);
      // Writes into the map passed by the caller, with a null revision when the server lookup
      // failed.
      pProcessedFileRevisions.put(pPartialFilePath, fileRevision);
      LOG.logFinest(methodName, "Remove {0} from working list of filepaths.", pPartialFilePath);
      // Returning true tells the caller to drop the path from its working list.
      found = true;
    }
    else
    {
      LOG.logInfo(methodName, "File not found in local repository {0}", fileInLocalRepository);
    }
    
    LOG.logFinestExiting(methodName, found);
    return found;
  }

  @Override
  public boolean isSCMRepositoryFileRevisionSearchSupported()
  {
    return true;
  }

  @Override
  public boolean shouldCheckCommitExistence()
  {
    return false;
  }

  @Override
  public List<Revision> getSCMFileRevisions(EvaluatedProjectSCMDetails pDetails, String pFilePath, int pMaxFileRevisionCount)
      throws FlexCheckedException
  {
    String methodName = "getSCMFileRevisions";
    LOG.logInfoEntering(methodName, pDetails, pFilePath, pMaxFileRevisionCount);
    List<Revision> revisions = new ArrayList<Revision>();
    // Once set, later sources are skipped, so revisions come only from the first source, in source
    // order, whose server reports the path.
    boolean fileFound = false;

    List<EvaluatedSCMSource> sources = pDetails.getEvaluatedSCMSources();
    for (EvaluatedSCMSource source : sources)
    {
      if (!fileFound)
      {
        SurroundService service = new SurroundService();
        SurroundServer surroundServer = parseSurroundProperties(getSCMInstanceProperties(source.getSCMInstanceId()));
        SurroundBranch branch = new SurroundBranch(source.getEvaluatedAttributeForKeySuffix(FDSURROUND_REVISION_VAR_BRANCH).getEvaluatedValue());
        SurroundRepository repository = new SurroundRepository(source.getEvaluatedAttributeForKeySuffix(FDSURROUND_REVISION_VAR_FOLDER).getEvaluatedValue());
        if (service.pathExists(surroundServer, repository, branch, pFilePath))
        {
          fileFound = true;
          // We found the file in this source so let's look for its revisions
          // First refresh the local repository folder of this source
          FDSurroundLocalRepository localSurroundRepository = FDSurroundLocalRepositoryFactory.singleton().getLocalRepository(surroundServer.getUrl(), branch, surroundServer.getUsername(), surroundServer.getPassword(), repository);
          LOG.logFine(methodName, "Refresh local repository with URL {0} and branch {1}", surroundServer.getUrl(), branch);
          // Refreshes this source's local copy; the revision list itself is then read from the
          // server, not from this folder.
          File localRepositoryFolder = localSurroundRepository.refreshLocalRepository(surroundServer.getUsername(), surroundServer.getPassword());
          LOG.logFine(methodName, "Local repository folder {0}, look for file path in this folder.", localRepositoryFolder);

          // Passes null for both range bounds.
          revisions = service.getRevisions(surroundServer, repository, pFilePath, branch, null, null);
        }
      }
    }
    // A path found in no source is an error rather than an empty result.
    if (!fileFound)
    {
      throw new FlexCheckedException("FDML-16251", "Failed to find revisions for file " + pFilePath + " in the configured project sources");
    }
    LOG.logInfoExiting(methodName,  revisions);
    return revisions;
  }

  @Override
  public boolean isChangeLogsSearchSupported()
  {
    return true;
  }

  /**
   * Collects the change logs of all configured sources, newest first when more than one source returns logs.
   */
  @Override
  public List<LogPoint> getChangeLogs(EvaluatedProjectSCMDetails pDetails, int pMaxNumberOfRevisions)
      throws FlexCheckedException
  {
    String methodName = "getChangeLogs";
    LOG.logFinestEntering(methodName,  pDetails);
    List<LogPoint> logs = new ArrayList<LogPoint>();
    // Counts sources that returned at least one log, not the logs themselves; it decides whether
    // the merged list is re-sorted.
    int logsAddCounter = 0;
    
    List<EvaluatedSCMSource> sources = pDetails.getEvaluatedSCMSources();
    for (EvaluatedSCMSource source : sources)
    {
      SurroundServer surroundServer = parseSurroundProperties(getSCMInstanceProperties(source.getSCMInstanceId()));
      SurroundBranch branch = new SurroundBranch(source.getEvaluatedAttributeForKeySuffix(FDSURROUND_REVISION_VAR_BRANCH).getEvaluatedValue());
      SurroundRepository repository = new SurroundRepository(source.getEvaluatedAttributeForKeySuffix(FDSURROUND_REVISION_VAR_FOLDER).getEvaluatedValue());
      List<LogPoint> changeLogs = null;
      try
      {
        // The limit is passed to each source call separately and the merged list is never trimmed
        // here, so two sources with a limit of 50 can yield more than 50 entries in total.
        changeLogs = new SurroundService().getChangeLogs(surroundServer, repository, branch, null, null, pMaxNumberOfRevisions);
      }
      catch (Exception ex)
      {
        // Any issues with a source should not make us bail out. We should get any valid logs from other sources
        LOG.logWarning(methodName, "Skipping exception in change logs.", ex);
      }
      // A failed source leaves changeLogs null and an empty result is skipped, so neither counts
      // towards logsAddCounter.
      if (FlexCommonUtils.isNotEmpty(changeLogs))
      {
        logsAddCounter++;
        logs.addAll(changeLogs);
      }
    }
    // With a single contributing source the service's own order is kept; with several, entries are
    // sorted on getCommitDate and then reversed so that entries from different sources are ordered
    // by date.
    if (logsAddCounter > 1)
    {
      FlexCommonUtils.sort(logs, "getCommitDate");
      Collections.reverse(logs);
    }
    LOG.logFinestExiting(methodName,  logs);
    return logs;
  }

  /**
   * Derive a final list of instance details based on configuration for the project and stream specified via the input arguments.
   * 
   * @param pProjectSCMConfiguration Project SCM Configuration (which configured SCM instances to use along with their precedence)
   * @param  pProjectRow Project DB row
   * @param  pStreamRow Project Stream DB row
   * @param pProjectVersion Provided to allow dynamic evaluation of revision attributes such as the label script.
   */
  @Override
  public EvaluatedProjectSCMDetails evaluateProjectSCMSources(ProjectSCMConfiguration pProjectSCMConfiguration, ProjectDBRow pProjectRow, ProjectStreamDBRow pStreamRow, String pProjectVersion)
  {
    String methodName = "evaluateProjectSCMSources";
    LOG.logFinestEntering("evaluateProjectSCMSources", pProjectSCMConfiguration, pProjectRow, pStreamRow, pProjectVersion);
    // The project id is set only when a project row is given; the stream row and version may be
    // null and are passed on to script evaluation as they are.
    EvaluatedProjectSCMDetails evaluatedSourceDetails = new EvaluatedProjectSCMDetails();
    evaluatedSourceDetails.setSCMType(getSCMType());
    if(pProjectRow != null)
    {
      evaluatedSourceDetails.setProjectId(pProjectRow.getProjectId());
    }
    
    /*
     * Go through each configured SCM sources and evaluate the details of the source. Most things are
     * copied over directly from the base configuration but we want to control the substitution of
     * dynamic revision values from the context of a specific project stream and version.
     */
    for (SCMSourceConfiguration sourceConfig : pProjectSCMConfiguration.getSCMSourceConfigurations())
    {
      // Create evaluated source
      EvaluatedSCMSource evaluatedSource = new EvaluatedSCMSource();
      // Cast to Integer, matching the int type declared for the sequence number attribute.
      evaluatedSource.setSourceSequenceNumber((Integer) sourceConfig.getSourceSequenceAttributeConfiguration().getValue());
      
      // Set source properties
      Long scmInstanceId = (Long) sourceConfig.getInstanceIdAttributeConfiguration().getValue();
      String scmInstanceCode = (String) sourceConfig.getInstanceCodeAttributeConfiguration().getValue();

      // A positive instance id overrides the configured instance code, which is then looked up
      // from the configuration's SCM instances. Example: id 7 stored with code OLD evaluates to
      // the code currently listed for instance 7.
      if (scmInstanceId != null && scmInstanceId > 0)
      {
        scmInstanceCode = getInstanceCodeForId(pProjectSCMConfiguration.getSCMInstances(), scmInstanceId);
      }
      // The raw id is stored even when null or zero, in which case the configured code is kept as
      // it is.
      evaluatedSource.setSCMInstanceId(scmInstanceId);

      // Set revision variables
      EvaluatedSCMSourceAttribute evaluatedInstanceCode = new EvaluatedSCMSourceAttribute();
      evaluatedInstanceCode.setKeySuffix(sourceConfig.getInstanceCodeAttributeConfiguration().getKeySuffix());
      evaluatedInstanceCode.setEvaluatedValue(scmInstanceCode);
      evaluatedInstanceCode.setPassInContext(sourceConfig.getInstanceCodeAttributeConfiguration().isPassInContext());
      evaluatedSource.addEvaluatedAttribute(evaluatedInstanceCode);
      
      String checkoutFolder = null;
      // Mutable holder for the evaluated folder; it stays null when no folder script is
      // configured.
      SurroundRepository repository = new SurroundRepository(null);
      
      for (SCMSourceAttributeConfiguration configuredAtt : sourceConfig.getAdditionalAttributeConfigurations())
      {
        // The label script is not evaluated when no project version is given
        boolean skip = false;
        // Only the label script is ever skipped, and only for a null or empty version; every other
        // script is evaluated on each call.
        if (FlexCommonUtils.isEmpty(pProjectVersion) && configuredAtt.getAttributeCode().equals(FDSURROUND_CONFIG_VAR_LABELSCRIPT))
        {
          skip = true;
        }
        if (!skip)
        {
          // Each script is evaluated against the project row, stream row and version, so one
          // configuration can yield different branches or folders per stream or version.
          String evaluatedValue = evaluateConfigurationScript((String) configuredAtt.getValue(), pProjectRow, pStreamRow, pProjectVersion);
          EvaluatedSCMSourceAttribute evaluatedAttribute = new EvaluatedSCMSourceAttribute();
          evaluatedAttribute.setKeySuffix(configuredAtt.getKeySuffix());
          evaluatedAttribute.setEvaluatedValue(evaluatedValue);
          evaluatedAttribute.setPassInContext(configuredAtt.isPassInContext());
          evaluatedSource.addEvaluatedAttribute(evaluatedAttribute);
          // The checkout folder and folder values are captured while the attributes are stored, so
          // the effective checkout folder can be set once all scripts have run.
          if (configuredAtt.getAttributeCode().equals(FDSURROUND_CONFIG_VAR_CHECKOUTFOLDERSCRIPT))
          {
            checkoutFolder = evaluatedValue;
          }
          if (configuredAtt.getAttributeCode().equals(FDSURROUND_CONFIG_VAR_FOLDERSCRIPT))
          {
            repository.setRepository(evaluatedValue);
          }
        }
      }

      // Called after the loop so it sees the final values; either argument may be null when its
      // script is not configured.
      evaluatedSource.setEffectiveCheckoutFolder(checkoutFolder, repository.getRepository());

      // Sources are added in configuration order, which the other operations treat as precedence.
      evaluatedSourceDetails.addEvaluatedSCMSource(evaluatedSource);

    }
    
    LOG.logFinestExiting("evaluateProjectSCMSources", evaluatedSourceDetails);
    return  evaluatedSourceDetails;
  }

  @Override
  protected List<LocalRepositoryFolder> refreshLocalRepositoryFolders(EvaluatedProjectSCMDetails pDetails)
      throws FlexCheckedException
  {
    String methodName = "refreshLocalRepositoryFolders";
    LOG.logFinestEntering(methodName, pDetails);
    List<LocalRepositoryFolder> localSources = new ArrayList<LocalRepositoryFolder>();

    List<EvaluatedSCMSource> sources = pDetails.getEvaluatedSCMSources();
    for (EvaluatedSCMSource source : sources)
    {
      LOG.logFinest(methodName, "Processing source {0}", source);
      
      Long scmInstanceId = source.getSCMInstanceId();
      Map<String, Object> properties = getSCMInstanceProperties(scmInstanceId);
      SurroundServer repo = parseSurroundProperties(properties);
      String url = repo.getUrl();
      String user = repo.getUsername();
      String password = repo.getPassword();
      
      SurroundBranch branch = new SurroundBranch(source.getEvaluatedAttributeForKeySuffix(FDSURROUND_REVISION_VAR_BRANCH).getEvaluatedValue());
      SurroundRepository repository = new SurroundRepository(source.getEvaluatedAttributeForKeySuffix(FDSURROUND_REVISION_VAR_FOLDER).getEvaluatedValue());
      
      LOG.logInfo(methodName, "Branch {0}, Repository {1}, URL {2}, User {3}, Password {4}",branch, repository, url, user, (password == null ? "null" : "*****"));
      // Sources with no evaluated folder are skipped, so the returned list can be shorter than the
      // source list, or empty.
      if (FlexCommonUtils.isNotEmpty(repository.getRepository()))
      {
        FDSurroundLocalRepository localSurroundRepository = FDSurroundLocalRepositoryFactory.singleton().getLocalRepository(url, branch, user, password, repository);
        // Returns the refreshed local path, which is wrapped as a LocalRepositoryFolder for the
        // caller.
        File localPath = localSurroundRepository.refreshLocalRepository(user, password);
        
        LOG.logFinest(methodName, "Based on sparse folder definition, adding {0}", localPath);
        localSources.add(new LocalRepositoryFolder(localPath));
      }
    }
    LOG.logFinestExiting(methodName, localSources);
    return localSources;
  }

  @Override
  protected PollingResult pollSourceForChanges(EvaluatedSCMSource pEvaluatedSrc, SCMSourceRevisionData pPreviousRevisionData)
      throws FlexCheckedException
  {
    String methodName = "pollSourceForChanges";
    LOG.logFinestEntering(methodName,  pEvaluatedSrc, pPreviousRevisionData);
    PollingResult result = new PollingResult();
    SurroundService service = new SurroundService();
    
    try
    {
      SurroundServer surroundServer = parseSurroundProperties(getSCMInstanceProperties(pEvaluatedSrc.getSCMInstanceId()));
      String url = surroundServer.getUrl();
      String user = surroundServer.getUsername();
      String password = surroundServer.getPassword();
          
      SurroundRepository repository = new SurroundRepository(pEvaluatedSrc.getEvaluatedAttributeForKeySuffix(FDSURROUND_REVISION_VAR_FOLDER).getEvaluatedValue());
      SurroundBranch branch = new SurroundBranch(pEvaluatedSrc.getEvaluatedAttributeForKeySuffix(FDSURROUND_REVISION_VAR_BRANCH).getEvaluatedValue());
      
      LOG.logInfo(methodName, "Path {0}, URL {1}, User {2} Password {3}",repository, url, user, (password == null ? "null" : "*****"));
      // Null previous data and a null previous revision are handled alike. Example: previous null
      // and current revision R differ, so a change with revision R is reported but no logs are
      // fetched.
      String previousRevision = pPreviousRevisionData != null ? pPreviousRevisionData.getRevision() : null;
      String currentRevision = service.getLatestRevision(surroundServer, repository, branch);
      LOG.logInfo(methodName, "Previous revision {0} and current revision {1}", previousRevision, currentRevision);
      
      // Any difference counts as a change, not only a newer revision.
      boolean changeDetected = !FlexCommonUtils.areEqual(currentRevision, previousRevision);
      if (changeDetected)
      {
        result.setChangeDetected();
        result.setRevision(currentRevision);
        if (FlexCommonUtils.isNotEmpty(previousRevision))
        {
          LOG.logInfo(methodName, "Get change logs between {0} and {1}", previousRevision, currentRevision);
          // The previous revision is a readable date, used as the start of the change log range
          List<LogPoint> changeLogs = service.getChangeLogs(surroundServer, repository, branch, service.convertReadableStringToDate(previousRevision), null, getSCMRepositoryFileRevisionMaxCount());
          // The first entry's commit date becomes the last change date, and logs are attached only
          // when at least one entry came back; otherwise only the change flag and the revision are
          // set.
          if (changeLogs != null && changeLogs.size() > 0)
          {
            result.setLastChangeDate(changeLogs.get(0).getCommitDate());
            result.setLogs(changeLogs);
          }
        }
        else
        {
          // No point checking for change logs if we don't have a previous revision
          LOG.logInfo(methodName, "Prevision revision not found, so skip change logs.");
        }
      }
      else
      {
        LOG.logInfo(methodName, "No changes detected.");
      }
    }
    catch (Throwable t)
    {
      // Every failure in the block, including FlexCheckedException from the service, is rethrown
      // as FDSystemPollingException with code UNKNOWN and the original as its cause.
      throw new FDSystemPollingException("UNKNOWN", "Unexpected exception - " + t.getMessage(), t);
    }
    LOG.logFinestExiting(methodName, result);
    return result;
  }

  @Override
  public String getDisplayName()
  {
    return "Surround";
  }

  @Override
  public String getDescription()
  {
    return "Surround version control system by Perforce";
  }

  @Override
  public File findLocalRepositoryFile(EvaluatedProjectSCMDetails pDetails, String  pObjectPath)
  {
    String methodName = "findLocalRepositoryFile";
    LOG.logFinestEntering(methodName,  pDetails,  pObjectPath);
    File localFile = null;
    
    List<EvaluatedSCMSource> sources = pDetails.getEvaluatedSCMSources();
    
    for (EvaluatedSCMSource source : sources)
    {
      LOG.logFinest(methodName, "Processing source {0}", source);
      Long scmInstanceId = source.getSCMInstanceId();
      Map<String, Object> properties = getSCMInstanceProperties(scmInstanceId);
      SurroundServer surroundServer = parseSurroundProperties(properties);
      String url = surroundServer.getUrl();
      String user = surroundServer.getUsername();
      String password = surroundServer.getPassword();
          
      SurroundBranch branch = new SurroundBranch(source.getEvaluatedAttributeForKeySuffix(FDSURROUND_REVISION_VAR_BRANCH).getEvaluatedValue());
      SurroundRepository repository = new SurroundRepository(source.getEvaluatedAttributeForKeySuffix(FDSURROUND_REVISION_VAR_FOLDER).getEvaluatedValue());
      
      FDSurroundLocalRepository localSurroundRepository = FDSurroundLocalRepositoryFactory.singleton().getLocalRepository(url, branch, user, password, repository);
      // Uses the folder as it stands without refreshing it, so the result reflects whatever
      // refresh another operation last performed.
      File localRepositoryFolder = localSurroundRepository.getLocalRepositoryFolder();
      LOG.logFinest(methodName, "Local repository folder {0}, look for local file in this folder.", localRepositoryFolder);

      // With a folder set, the object path is resolved under root/folder; without one, directly
      // under the root. Example: folder db and path x.sql gives root/db/x.sql.
      if (FlexCommonUtils.isNotEmpty(repository.getRepository()))
      {
        File sparseLocalPath = new File(localRepositoryFolder, repository.getRepository());
        File lFile = new File(sparseLocalPath, pObjectPath);
        if (lFile.exists())
        {
          localFile = lFile;
          // The first source holding an existing file wins; null is returned when no source has
          // one.
          break;
        }
      }
      else
      {
        File lFile = new File(localRepositoryFolder, pObjectPath);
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

  @Override
  public List<String> getQuickStartConfigKeys()
  {
    String methodName = "getQuickStartConfigKeys";
    LOG.logFinestEntering("getQuickStartConfigKeys");
    List<String> keys = new ArrayList<String>();
    // The password is left out of both this list and the required list, so quick start asks only
    // for the URL and the user.
    keys.add(FDSURROUND_URL);
    keys.add(FDSURROUND_USER);
    LOG.logFinestExiting("getQuickStartConfigKeys", keys);
    return keys;
  }
  
  @Override
  public List<String> getRequiredInstanceProperties()
  {
    String methodName = "getRequiredInstanceProperties";
    LOG.logFinestEntering("getRequiredInstanceProperties");
    List<String> requiredProperties = new ArrayList<String>();
    requiredProperties.add(FDSURROUND_URL);
    requiredProperties.add(FDSURROUND_USER);
    LOG.logFinestExiting("getRequiredInstanceProperties", requiredProperties);
    return requiredProperties;
  }

  //
  // Private methods
  //
  private SurroundServer parseSurroundProperties(Map<String, Object> pProperties)
  {
    // Every operation here turns instance properties into a server object through this method;
    // absent keys leave the matching field null, and non-String values fail with
    // ClassCastException.
    SurroundServer surroundServer = new SurroundServer();
    surroundServer.setUrl((String) pProperties.get(FDSURROUND_URL));
    surroundServer.setUsername((String) pProperties.get(FDSURROUND_USER));
    surroundServer.setPassword((String) pProperties.get(FDSURROUND_PASSWORD));
    return surroundServer;
  }
}
