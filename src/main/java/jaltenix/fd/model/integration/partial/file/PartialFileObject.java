/*
 * Holds one file found during a file-system refresh: its absolute path, a FILE or FOLDER type, and
 * its plain name. It also defines the property and attribute name constants used for file-system
 * projects.
 */
package jaltenix.fd.model.integration.partial.file;

import java.io.File;

public class PartialFileObject
{
  private String mObjectPath;
  private PARTIAL_FILE_TYPE_ENUM mObjectType;
  private String mObjectName;
  public static final String FILE_SYSTEM = "File System";
  public static final String FULL_NAME = "FULL_NAME";
  public static final String FDPF_FILE_PATH = "FDPF_FILE_PATH";
 
  public static enum PARTIAL_FILE_TYPE_ENUM
  {
    FILE,  FOLDER;
	  
    private PARTIAL_FILE_TYPE_ENUM() {}
  }
  
  /**
   * Always sets the type to FILE, even when the File passed in is a directory, and stores the
   * absolute path rather than the path as given.
   */
  public PartialFileObject(File file) {
	    setObjectPath(file.getAbsolutePath());
	    setObjectType( PARTIAL_FILE_TYPE_ENUM.FILE );
	    setObjectName(file.getName());
  }
  
  /**
   * Leaves the path, type and name null until the setters are called.
   */
  public PartialFileObject() {}
  
  public void setObjectPath( String pPath ) {
	  mObjectPath = pPath;
  }
  
  public void setObjectType( PARTIAL_FILE_TYPE_ENUM pObjectType ) {
	  mObjectType = pObjectType;
  }
  
  public void setObjectName( String pObjectName ) {
	  mObjectName = pObjectName;
  }
  
  public String getObjectPath() {
	  return mObjectPath;
  }
  
  public PARTIAL_FILE_TYPE_ENUM getObjectType() {
	  return mObjectType;
  }
  
  public String getObjectName() {
	  return mObjectName;
  }
  
  /**
   * Includes only the path and the type, not the name, and ends with a newline.
   */
  public String toString() {
	    StringBuilder sb = new StringBuilder();
	    sb.append("Item Path: " + mObjectPath + " - ");
	    sb.append("Item Type: " + mObjectType  + "\n");
	    return sb.toString();
  }
}
