/*
 * Populates a file-system partial-deploy project from the path in the FDPF_FILE_PATH property. A
 * single file yields one object, and a directory is walked recursively into one
 * `PartialFileObject` per file. Only paths not already in the project list are created, each
 * tagged with SOURCE "File System". The class also reports FOLDER as the only type that can be
 * created and labels the file-name field accordingly.
 */
package jaltenix.fd.model.integration.partial.file;

import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.model.integration.partial.DefaultPartialDeployIntegration;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectPath;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectsList;
import jaltenix.fd.model2.pojo.DiscoverFilesResponse;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.TrueFileFilter;

public class PartialFileIntegration
  extends DefaultPartialDeployIntegration
{
  private static final String CLZ_NAM = PartialFileIntegration.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  
  static List<String> createSupportedTypes = new ArrayList(1);
  
  static
  {
    createSupportedTypes.add("FOLDER");
  }
  
  public PartialFileIntegration() {}
  
  protected DiscoverFilesResponse refreshProjectObjectPaths0( ProjectObjectsList pProjectObjects, Map<String, Serializable> pProperties, boolean pInactivateMissingFiles, List<ProjectObjectPath> pNewObjects )
    throws FlexCheckedException
  {
    String methodName = "refreshProjectObjectPaths";
    LOG.logFinestEntering( methodName, new Object[] { pProjectObjects });
    
    // A missing property, a path that does not exist, and a path that is neither a file nor a
    // directory each stop the refresh with a `FlexCheckedException` before any object is created.
    String path = (String)pProperties.get("FDPF_FILE_PATH");
    if( path == null ) {
      throw new FlexCheckedException( methodName, "FDPF_FILE_PATH is a required property, but was not defined on the project.");
    }
    File pathFile = new File(path);
    if( !pathFile.exists() ) {
      throw new FlexCheckedException( methodName, path + " was not found on the endpoint. Please verify that it exists that it has proper permissions." );
    }
    List<PartialFileObject> objects;
    if( pathFile.isFile() )
    {
      objects = new ArrayList();
      objects.add( new PartialFileObject(pathFile) );
    }
    else if( pathFile.isDirectory() )
    {
      objects = listObjects(pathFile);
    }
    else
    {
      throw new FlexCheckedException(methodName, path + " did not seem to be a file or directory. Please choose another location to populate from.");
    }
    Map<String, Serializable> defaultAttributes = new HashMap();
    defaultAttributes.put( "SOURCE", "File System" );
    for( PartialFileObject pfo : objects )
    {
      String objectPath = pfo.getObjectPath();
      LOG.logFinest( methodName, "Processing object with name {0}", new Object[] { objectPath });
      
      // Existing paths are skipped. Files that disappeared from disk are not handled here, and the
      // inactivate flag is not read.
      ProjectObjectPath projectObjectPath = pProjectObjects.getProjectObjectPath( objectPath );
      if( projectObjectPath == null )
      {
        // Every discovered entry is created with type FILE, because the `PartialFileObject`
        // constructor always sets that type.
        ProjectObjectPath newProjectObjectPath = pProjectObjects.createProjectObjectPath( pfo.getObjectType().toString(), objectPath );
        pNewObjects.add( newProjectObjectPath );
        newProjectObjectPath.initializeAttributes(defaultAttributes);
        LOG.logFiner( methodName, "Added {0}", new Object[] { newProjectObjectPath } );
      }
    }
    // The count is the size of the whole `pNewObjects` list, so any entries the caller put there
    // beforehand are counted as well.
    DiscoverFilesResponse response = new DiscoverFilesResponse(pNewObjects.size(), 0);
    LOG.logFinestExiting( methodName, response );
    return response;
  }
  
  private List<PartialFileObject> listObjects( File folderToSearch )
    throws FlexCheckedException
  {
    String methodName = "listObjects";
    List<PartialFileObject> objects = new ArrayList();
    if( folderToSearch == null ) {
      throw new FlexCheckedException( methodName, "The folder to search for files came in blank. Please select a folder to search before populating." );
    }
    LOG.logInfo( methodName, "Searching for files in {0}", new Object[] { folderToSearch });
    // `TrueFileFilter` as both the file filter and the directory filter makes the search recurse
    // into every subdirectory. Only files are returned, so directories, including empty ones,
    // produce no objects.
    Collection<File> fileListing = FileUtils.listFiles( folderToSearch, TrueFileFilter.INSTANCE, TrueFileFilter.INSTANCE );
    for( File file : fileListing ) {
      objects.add( new PartialFileObject(file) );
    }
    return objects;
  }
  
  public String getDisplayName()
  {
    return "File System";
  }
  
  public boolean isProjectObjectCreateSupportedForType( String pObjectTypeCode )
  {
    // The match is exact and case-sensitive against the single type in `createSupportedTypes`.
    if( "FOLDER".equals( pObjectTypeCode ) ) {
      return true;
    }
    return false;
  }
  
  public List<String> getProjectObjectTypesCreateSupported()
  {
    return createSupportedTypes;
  }
  
  public String getFileNameLabel( String pProjectObjectType )
  {
    if( "FOLDER".equals( pProjectObjectType ) ) {
      return "Folder Name";
    }
    return "File Name (with Path)";
  }
  
  public boolean isObjectPathEvaluateSupported()
  {
    return true;
  }
  
  public boolean isRefreshFromBackendInactivateMissingFilesSupported()
  {
    return false;
  }
  
  public ProjectTypeEnum getIntegrationProjectType()
  {
    return ProjectTypeEnum.PARTIAL_FILE;
  }
}
