package jaltenix.fd.model.integration.partial;

import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.model.pojos.project.ProjectObjectDependencyPojo;
import jaltenix.fd.model.pojos.project.SubComponentDataPojo;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectPath;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectPathAttribute;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectsByType;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectsList;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.pojo.DiscoverFilesResponse;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Base class for all the partial deploy based solutions.
 *
 */
public abstract class PartialDeployIntegration
{
  /**
   * Logger name is this base class, so log lines from every subclass appear under the same name.
   */
  private static final String CLZ_NAM = PartialDeployIntegration.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger( CLZ_NAM );
  /**
   * Filled once per instance by the constructor. Entries are lowercase and begin with a dot,
   * because they are matched against the lowercased file name with endsWith.
   */
  private List<String> mKnownBinaryExtensions = null;

  public PartialDeployIntegration()
  {
    // Runs from the base constructor, before any subclass field initializers, so the list is ready
    // even if a subclass constructor calls isKnownBinaryExtension.
    initKnownBinaryExtensions();
  }


  private void initKnownBinaryExtensions()
  {
    mKnownBinaryExtensions = new ArrayList<>();

    // Archives...
    mKnownBinaryExtensions.add(".gz");
    // The list holds only suffixes, so ".gz" already matches "x.tar.gz". Some entries are grouped
    // loosely, and ".png" appears twice; a duplicate costs only an extra comparison.
    mKnownBinaryExtensions.add(".gzip");
    mKnownBinaryExtensions.add(".exe");
    mKnownBinaryExtensions.add(".rpm");

    // images
    mKnownBinaryExtensions.add(".png");
    mKnownBinaryExtensions.add(".jpg");
    mKnownBinaryExtensions.add(".jpeg");
    mKnownBinaryExtensions.add(".bmp");
    mKnownBinaryExtensions.add(".gif");
    mKnownBinaryExtensions.add(".jar");
    mKnownBinaryExtensions.add(".zip");
    mKnownBinaryExtensions.add(".7z");

    // Forms/database
    mKnownBinaryExtensions.add(".pdf");
    mKnownBinaryExtensions.add(".pll");
    mKnownBinaryExtensions.add(".pld");
    mKnownBinaryExtensions.add(".fmb");
    mKnownBinaryExtensions.add(".fmx");
    mKnownBinaryExtensions.add(".mmb");
    mKnownBinaryExtensions.add(".mmx");
    mKnownBinaryExtensions.add(".rdf");
    mKnownBinaryExtensions.add(".rep");
    mKnownBinaryExtensions.add(".rex");

    mKnownBinaryExtensions.add(".ear");
    mKnownBinaryExtensions.add(".war");
    mKnownBinaryExtensions.add(".class");

    // Second ".png" entry. It is harmless, because the loop returns on the first match.
    mKnownBinaryExtensions.add(".png");
    mKnownBinaryExtensions.add(".tif");
    mKnownBinaryExtensions.add(".dll");
    mKnownBinaryExtensions.add(".tar");


  }

  /**
   * Matches on the file name suffix only and never opens the file. A null file throws
   * NullPointerException. The result can be wrong for files whose content does not fit their
   * extension.
   */
  public boolean isKnownBinaryExtension( File pFile )
  {
    // Lowercasing makes "IMAGE.PNG" match ".png". The check is a plain suffix test, so
    // "archive.war" matches ".war" but "war" with no dot does not.
    final String filename = pFile.getName().toLowerCase();

    for( String ext: mKnownBinaryExtensions )
    {
      if( filename.endsWith( ext ))
        return true;
    }

    return false;
  }




  /**
   * On initial load, flags if the object path refresh that loads the directory is supported.
   * @return
   */
  public abstract boolean isObjectPathRefreshFromSCMSupported();

  /**
   * Returns true if the partial deploy integration supports populating the files from the backend system
   * @return
   */
  public abstract boolean isObjectPathRefreshFromBackendSystemSupported();


  /**
   * Defaults to true. Callers pass the inactivate flag to refreshProjectObjectPaths only when this
   * returns true.
   */
  public boolean isRefreshFromBackendInactivateMissingFilesSupported()
  {
    return true;
  }


  /**
   * Based on the project paths, discover files and return a list of new ProjectObjectPaths
   * @param pProjectObjects the project/project folder
   * @param pProperties properties that varies based on the integration
   * @return changes to be made to repository
   */
  public DiscoverFilesResponse refreshProjectObjectPaths( ProjectObjectsList pProjectObjects,  Map<String, Serializable> pProperties) throws FlexCheckedException
  {
    // Discovery without inactivating files missing from the backend.
    return refreshProjectObjectPaths( pProjectObjects, pProperties, false );
  }

  /**
   * Based on the project paths, discover files and return a list of new ProjectObjectPaths
   * @param pProjectObjects the project/project folder
   * @param pProperties properties that varies based on the integration
   * @param pInactivateMissingFiles inactivates files that are not available in the backend
   * @return changes to be made to repository
   */
  public DiscoverFilesResponse refreshProjectObjectPaths( ProjectObjectsList pProjectObjects, Map<String, Serializable> pProperties, boolean pInactivateMissingFiles )
      throws FlexCheckedException
  {
    // newObjectCount is computed but not returned. Callers see only the response.
    int newObjectCount = 0;
    List<ProjectObjectPath> newObjects = new ArrayList<ProjectObjectPath>();
    // Template method. The subclass fills newObjects, and the post-processing below is applied to
    // every integration afterwards.
    DiscoverFilesResponse  response = refreshProjectObjectPaths0( pProjectObjects, pProperties, pInactivateMissingFiles, newObjects );

    // The list is created above, so this check only guards a subclass that does not fill it. An
    // empty list skips the loop.
    if( newObjects != null )
    {
      newObjectCount = newObjects.size();
      for( ProjectObjectPath newObj:  newObjects )
      {
        // Attribute code "SOURCE". Objects without that attribute are left unchanged.
        ProjectObjectPathAttribute sourceAtt = newObj.getAttributeByAttributeCode( "SOURCE" );

        if( sourceAtt != null )
        {
          // Keep the current source value of the newly discovered object
          sourceAtt.setKeepCurrentValue( true );
        }
      }

    }

    return response;

  }

  /**
   * Based on the project paths, discover files and return a list of new ProjectObjectPaths
   * @param pProjectObjects the project/project folder
   * @param pProperties properties that varies based on the integration
   * @param pInactivateMissingFiles inactivates files that are not available in the backend
   * @param pNewObjects list to populate the new objects discovered
   * @return changes to be made to repository
   */
  protected abstract DiscoverFilesResponse refreshProjectObjectPaths0(ProjectObjectsList pProjectObjects, Map<String, Serializable> pProperties, boolean pInactivateMissingFiles, List<ProjectObjectPath> pNewObjects)
      throws FlexCheckedException;



    public abstract String getDisplayName();
    public abstract boolean isObjectPathEvaluateSupported();

    public abstract boolean isObjectEditSupported( String pObjectTypeCode );

    public abstract boolean isObjectTypeMoveSupported();


    /**
     * Excluded from GraphQL field metadata, because a sorter is behaviour rather than data.
     */
    @GraphQueryFieldMeta(ignore = true)
    public abstract ProjectObjectSorter getProjectObjectSorter( Map<String, Serializable> pProperties, File pProjectFolder);


    /**
     * Flags if re-sorting project objects is supported for the passed project object type
     *
     * @param pObjectTypeCode the code to verify.
     * @return true if supported, false otherwise.
     */
    public abstract boolean isProjectObjectsResortSupportedForType(final String pObjectTypeCode);


    /**
     * Flags if creating new project objects is supported for the passed project object type
     *
     * @param pObjectTypeCode the code to verify.
     * @return true if supported, false otherwise.
     */
    public abstract boolean isProjectObjectCreateSupportedForType(final String pObjectTypeCode);


    /**
     * Flags if the file sequences of project objects order is supported
     *
     * @return true if Project-Objects order is supported, false otherwise.
     */
    public boolean isProjectObjectsSequencingSupported()
    {
      // Defaults to true. This value, together with isAlwaysSortOnPopulate, drives
      // sortFileCatalogAfterDiscover.
      return true;
    }



    /**
     * Have a message describing the file order/sequence would be available within the package.
     * This is just to inform the user that the file order is used in the package.
     *
     * @return text explaining order file.
     */
    public String getPackageFilesSequenceInfoMessage()
    {
        // An empty string means no message. Callers should test for emptiness rather than null.
        return "";
    }


    /**
     * Don't override unless you want to enable creating custom types.
     * @return the object types that are supported. By default none are supported.
     */
    public List<String> getProjectObjectTypesCreateSupported()
    {
        // A new mutable list on each call, so callers may modify it without affecting other calls.
        return new ArrayList<String>();
    }


    /**
     * Don't override unless you want to enable subcomponents for the project types.
     * @return the object types that support subcomponents. By default none are supported.
     */
    public List<String> getProjectObjectTypesSubcomponentsSupported()
    {
        return new ArrayList<String>();
    }


    /**
     * Don't override unless you want to disable the descructive operations for the specified objects.
     * @return the object types for which destructive operations are not allowed. By default none.
     */
    public List<String> getProjectObjectsNotSupportedForDestructive()
    {
        return new ArrayList<String>();
    }


    /**
     * Return the label to use for the "File Name" prompt based on integration/object, etc.
     *
     * @param pObjectTypeCode code of the object.
     *
     * @return label.
     */
    public String getFileNameLabel( String pObjectTypeCode )
    {
        return "File Name (with Path)";
    }


    /*
     * Allows integration to provide different file name prompt
     * by integration type.
     *
     * @return default message
     */
    public String getFileNameDescription( String pObjectTypeCode )
    {
      return "The path of the file relative to the checked out source.";
    }


    /**
     * Allows integration to provide different file name width
     * by integration type.
     *
     * @return default file name width
     */
    public int getFileNameWidth( String pObjectTypeCode )
    {
        // Default width applied to every object type; the type code is ignored here.
        return 250;
    }

    public boolean isFileContentNeededForMatchScript()
    {
        return false;
    }



    public boolean isAlwaysSortOnPopulate()
    {
        // With the default true, sortFileCatalogAfterDiscover always returns true, whatever the
        // sequencing support.
        return true;
    }


    /**
     * Reads the content of the file for groovy scripts (Match Script and Property Script).
     *
     * @param pObjectFile original File to read
     * @return content read from the object file.
     */
    public List<String> readFileContentForGroovyScripts(File pObjectFile)
    {
        final String methodName = "readFileContentForGroovyScripts";

        // A single empty line rather than an empty list, so scripts that read the first line do
        // not fail. Returned for null files and binary files.
        final List<String> emptyData = new ArrayList<>();
        emptyData.add("");

        if (pObjectFile == null)
        {
            return emptyData;
        }

        // Ignore binary files, to avoid unnecessary file IO
        final boolean isBinary = isKnownBinaryExtension(pObjectFile);
        if( isBinary )
        {
            LOG.logInfo( methodName, "Ignoring file content for {0} as it is binary file.", pObjectFile );
            return emptyData;
        }

        // For large files, read only first 10000 lines
        final long fileSizeInBytes = pObjectFile.length();
        // Integer division floors each step. A file of 10 MB plus a few KB gives 10 and is read in
        // full; only 11 MB (11534336 bytes) or more is truncated.
        final long fileSizeInKB = fileSizeInBytes / 1024;
        final long fileSizeInMB = fileSizeInKB / 1024;

        if (fileSizeInMB > 10)
        {
            LOG.logInfo(methodName, "File content for {0} as it is too large {1}. Read only first 10000 lines.", pObjectFile, fileSizeInBytes);
            // Large files are capped at 10000 lines. Smaller files are read whole by
            // FlexFileUtils.read.
            return read(pObjectFile, 10000);
        }

        return FlexFileUtils.read(pObjectFile);
    }


    /**
     * Read from file until the row size.
     * @param file file to read
     * @param pNumberOfRows maximum number of rows
     * @return the list of strings containing the content of the file.
     */
    private static List<String> read( File file, int pNumberOfRows )
    {
        List<String> data = new ArrayList<>();

        // The stream is also closed by the inner read, so it is closed twice. The second close is
        // a no-op on FileInputStream.
        try (FileInputStream fi = new FileInputStream(file))
        {
            data = read(fi, pNumberOfRows);
        }
        catch (IOException ioe)
        {
            throw new FlexRuntimeException("Exception reading file - " + file, ioe);
        }
        catch (FlexRuntimeException fre)
        {
            // A FlexRuntimeException from the inner read is wrapped again with the file name,
            // giving two layers of context.
            throw new FlexRuntimeException("Exception reading file - " + file, fre);
        }

        return data;
    }


  /**
   * Convert input stream to a list of strings.
   * @param is input stream to read from
   * @param pNumberOfRows maximum number of rows
   * @return the list of strings of the input stream.
   */
  private static List<String> read( InputStream is, int pNumberOfRows )
  {
    // The capacity is sized to the row limit, so a very large pNumberOfRows allocates up front
    // even for short files.
    List<String>  data           = new ArrayList<String>( pNumberOfRows );

    // Always decoded as UTF-8, whatever the platform default. Malformed bytes are replaced, not
    // rejected.
    try( InputStreamReader isr = new InputStreamReader( is, StandardCharsets.UTF_8 );
       BufferedReader bfr = new BufferedReader( isr ); )
    {
      String line = bfr.readLine();
      while( line != null )
      {
        data.add( line );

        // Stop once the maximum number of rows has been read
        if( data.size() >= pNumberOfRows )
          break;

        line = bfr.readLine();
      }
    }
    catch( IOException ioe )
    {
      throw new FlexRuntimeException( "Exception reading InputStream - " + is, ioe );
    }
    finally
    {
      FlexCommonUtils.close( is );
    }

    return data;
  }


  /* Returns true if the integration requires additional file extraction from the SCM Repository
   * For example:
   * When processing a package which requires APEX files. The APEX deployment
   * service requires more than just the data files in folder. it also requires other meta data like
   * the manifest files, csv, etc. So, the workspace export is pulled into a separate directory
   * from the repository.
   *
   * @return true if "needs" additional file to be extracted.
   */
  public boolean needsAdditionalFilesFromSCMRepository()
  {
    return false;
  }

  /* Override this method to extract additional file if the integration returns true
   * to needsAdditionalFilesFromSCMRepository.
   * @param pRequestedPackageFiles contains a map of all the files in the package. key = filename, value = status
   * @param pProjectFolderInRepository the folder in the repository cloned at base commit to extract from.
   * @param pExportFolder the path + filename to be used as placeholder for the additional files for the package deployment.
   * @throws FlexCheckedException
   */
  public void extractAdditionalFilesFromSCMRepository(Map<String, String> pRequestedPackageFiles, File pProjectFolderInRepository, File pExportFolder) throws FlexCheckedException
  {
    // Integrations override this to extract the files that are required for deployment.
  }


  /**
   * Returns the name of the file
   *
   * @return marker file name to specify the sequence.
   */
  public String getSequenceFileName()
  {
      // The leading slash is part of the name. isSequenceFile only matches object paths written in
      // the same rooted form.
      return "/FD_ORDER.seq";
  }


  /**
   * Returns true if the file specified is the sequence file.
   *
   * @param pObjectPath the file name of the object path to verify.
   * @return true if it is the sequence file.
   */
  public boolean isSequenceFile(final String pObjectPath)
  {
      // Case-insensitive, so "/fd_order.seq" also matches. A null path throws
      // NullPointerException.
      return pObjectPath.equalsIgnoreCase(getSequenceFileName());
  }


  /**
   * Excludes the sequence file.
   *
   * @param pObjectPath original file name
   * @return whether or not to include the object path found on last populate
   */
  public boolean shouldIncludeObjectPath( String pObjectPath )
  {
    if( isSequenceFile( pObjectPath ))
    {
      return false;
    }

    return true;
  }


  /**
   * Defines the project type category to which this integration is applied  to.
   *
   * @return project type category.
   */
  public abstract ProjectTypeEnum getIntegrationProjectType();


  /**
   * Return true if the files tab is to be shown.
   *
   * @param pPartialDeploymentFlag value of diff-type from project-details
   *                               pass null if gets called directly from all-portal..
   *
   * @return true if the files tab is to be shown.
   */
  public boolean showFilesTab(String pPartialDeploymentFlag)
  {
    final ProjectTypeEnum projectTypeEnum = getIntegrationProjectType();

    // UTILITY is checked first, so it hides the tab even when the partial deployment flag is "Y".
    if (projectTypeEnum == ProjectTypeEnum.UTILITY)
    {
      // no file tab needed..
      return false;
    }

    // Only the exact value "Y" counts. Null, "y" or "N" are not partial deployment.
    final boolean isPartialDeployment = "Y".equals(pPartialDeploymentFlag);

    // The files tab is always shown for EBS projects
    if (isPartialDeployment || projectTypeEnum == ProjectTypeEnum.EBS)
    {
      return true;
    }

    return false;
  }

  /**
   * Return true if the packages tab can be shown.
   *
   * @param pPartialDeploymentFlag value of diff-type from project-details
   *                               pass null if gets called directly from all-portal..
   * @return true if the packages tab can be shown.
   */
  public boolean showPackageTab(String pPartialDeploymentFlag)
  {
    final ProjectTypeEnum projectTypeEnum = getIntegrationProjectType();

    if (projectTypeEnum == ProjectTypeEnum.UTILITY)
    {
      // no package tab needed..
      return false;
    }

    // This is the partial deployment
    return "Y".equals(pPartialDeploymentFlag);
  }

  /**
   * SAP show SAP tab in UI
   * @return
   */
  public boolean showSapTab()
  {
    return false;
  }

  /**
   * If the integration supports salesforce show Salesforce tab in UI
   * @return
   */
  public boolean showSalesforceTab()
  {
    return false;
  }

  /**
   * @return label the word "Build"
  */
  public String getBuildLabel()
  {
    return "Build";
  }


  /**
   * @return label the word "Deploy"
  */
  public String getDeployLabel()
  {
    return "Deploy";
  }

  /**
   * Returns a list of all the object files under the given file or folder.
   *
   * @param pFile file or folder to recurse
   * @param metaDataDirectoryName if set to something other than null,
   *  ignore any  subfolders with a name matching the string provided
   * @return list
   */
  public List<File> listObjectFiles(File pFile, String metaDataDirectoryName)
  {
    return listRecursiveFiles(pFile, metaDataDirectoryName);
  }

  /**
   * Returns a list of all the normal files in the given path.
   *
   * @param pFile file or folder to recurse
   * @param metaDataDirectoryName if set to something other than null,
   *  ignore any  subfolders with a name matching the string provided
   * @return list
   */
  protected List<File> listRecursiveFiles(File pFile, String metaDataDirectoryName)
  {
    List<File> files = new ArrayList<File>();

    // A plain file passed in directly yields an empty list, not a list holding that file.
    if(pFile.isDirectory())
    {
      // listFiles returns null on an I/O error or missing permission. In that case the directory
      // itself is added as an entry instead of its contents.
      File[] normalFiles = pFile.listFiles();

      if(normalFiles != null)
      {
        for(File f:normalFiles)
        {
          if(f.isDirectory())
          {
            // ignore subfolders with name matching
            if (!f.getName().equals(metaDataDirectoryName))
            {
              files.addAll(listRecursiveFiles(f, metaDataDirectoryName));
            }
          }
          else
          {
            files.add(f);
          }
        }
      }
      else
      {
        files.add(pFile);
      }
    }

    return files;
  }


  /**
   * Returns true if the file catalog is to be sorted after discovery,
   * i.e. when project-objects sequencing is not supported or sorting on populate is always done.
   *
   * @return true if enabled, false otherwise.
   */
  public boolean sortFileCatalogAfterDiscover()
  {
    // With the base defaults this is always true. Both methods must be overridden to skip sorting.
    return !isProjectObjectsSequencingSupported() || isAlwaysSortOnPopulate();
  }


  /**
   * Re-sequence order of the objects based on the passed list
   * @param pObjects objects to sequence
   */
  public void resequenceObjects( List<? extends ProjectObjectPath> pObjects )
  {
    // Sequence numbers start at 1 and follow list order, so the list should be sorted first. Three
    // objects get 1, 2, 3.
    int counter = 1;

    for( ProjectObjectPath op: pObjects )
    {
      // Apply latest computed sequence to "Sequence Number" field of the object path.
      op.setSequenceNumber( counter );

      counter++;
    }
  }


  /*
   * Inactivates missing files.
   *
   * @param pProjectObjects the project
   * @param pAllRemaining   list of files still remaining after populate
   * @param pFileSourceType label of file source to be used in logging.
   *
   * @return the number of files that were inactivated.
   */
  protected int inactivateMissingFiles(ProjectObjectsList pProjectObjects, List<String> pAllRemaining, String pFileSourceType)
  {
    final String methodName = "inactivateMissingFiles";

    int inactivatedFilesCount = 0;

    // Paths not found in the project are skipped. Inactive objects are not counted again, so
    // repeated calls return only newly inactivated files.
    for (String oPath : pAllRemaining)
    {
      ProjectObjectPath op = pProjectObjects.getProjectObjectPath(oPath);

      if (op != null && op.isActive())
      {
        LOG.logInfo(methodName,"Inactivating {0} as it was not found in {1}.", oPath, pFileSourceType);
        // Objects are inactivated with the flag "N" rather than removed, so their history is kept.
        op.setIsActive("N");
        ++inactivatedFilesCount;
      }
    }

    return inactivatedFilesCount;
  }


  /**
   * Re-sort all the files catalog items.
   *
   * @param pProjectObjects the files to re-sort
   */
  protected void resortAllFiles(ProjectObjectsList pProjectObjects, Map<String, Serializable> pProperties)
  {
    final String methodName = "resortAllFiles";

    LOG.logFine(methodName, "Sorting the files after populate.");

    for (ProjectObjectsByType byType : pProjectObjects.getProjectObjectsByType())
    {
      List<ProjectObjectPath> allProjectObjectsForCurrentObjectType = byType.getProjectObjects();

      // Sort file catalog
      final ProjectObjectSorter sorter = this.getProjectObjectSorter(pProperties, null);
      sorter.sort(allProjectObjectsForCurrentObjectType);

      LOG.logFinest(methodName, "Re-Sort of all object paths completed for {0}", byType.getDefinition().getObjectTypeCode());

      // Resequence the objects
      resequenceObjects(allProjectObjectsForCurrentObjectType);
    }
  }

  /**
   * Returns true if the integration supports the list of subcomponents for apps
   *
   * @return
   */
  public boolean isSubcomponentsSupported()
  {
    return false;
  }


  /**
   * Returns true if the integration supports the list of dependencies for a project
   *
   * @return
   */
  public boolean isDependenciesSupported()
  {
    return false;
  }


  /**
   * Returns the subcomponents of the passed project-objects.
   *
   * @param pProjectObjects              list of object paths in which the subcomponents are to be rendered.
   * @param pProjectId                   id of project in which the passed object paths belong.
   * @param pStreamId                    id of stream in which the project belongs.
   * @param pEnvironmentId               id of the environment.
   * @param pInstanceId                  id of the instance.
   * @param pSalesforceAccountCode       code of the SFDC account
   * @param pWorkingDirectoryPath        path of the working directory where the objects can be searched.
   * @return list of subcomponents based on the passed list of project-objects.
   * @throws FlexCheckedException exception raised when fetching the list of subcomponents.
   */
  public List<SubComponentDataPojo> getSubcomponents(List<SubComponentDataPojo> pProjectObjects, Long pProjectId, Long pStreamId, Long pEnvironmentId, Long pInstanceId, String pSalesforceAccountCode, String pWorkingDirectoryPath) throws FlexCheckedException
  {
    // A new empty list means no subcomponents. It is never null.
    return new ArrayList<>();
  }


  /**
   * Analyze dependencies for the project based on the list of given project-objects.
   *
   * @param pProjectId id of project.
   * @param pEnvironmentId id of the environment (not actually used by some integrations yet).
   * @param pInstanceId id of the instance (not actually used by some integrations yet).
   * @param pSalesforceAccountCode name of the Salesforce account, (only needed by SF integrations).
   * @return list of all the dependencies for the project.
   * @throws FlexCheckedException if there was a problem analyzing the dependencies for the project.
   */
  public List<ProjectObjectDependencyPojo> analyzeDependencies(Long pProjectId, Long pEnvironmentId, Long pInstanceId, String pSalesforceAccountCode) throws FlexCheckedException
  {
    // flagging as if analysis of dependencies is not supported, returns an empty list.
    // each consuming integration must implement this for things to work properly.
    return new ArrayList<>();
  }


  /**
   * Flags if the integration supports destructive file operations.
   *
   * @return true if the destructive file operation is supported for this Integration.
   */
  public boolean isDestructiveFileOperationSupported(){
    return false;
  }
}
