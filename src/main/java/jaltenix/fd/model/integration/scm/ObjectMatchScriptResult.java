package jaltenix.fd.model.integration.scm;

import jaltenix.fd.model.pojos.project.objects.BasicProjectObjectPath;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.io.File;

/**
 * Result of an object match script: one matched object path with its parent folder, file, type
 * code and content flag.
 */
public class ObjectMatchScriptResult extends BasePOJO implements BasicProjectObjectPath {
	/**
	 * Fixed serialization id; change it only if old serialized forms may be rejected.
	 */
	private static final long serialVersionUID = 957124717985873656L;
	
	private String mObjectPath;
	private String mParentFolder;
	private File mObjectFile;
	private String mObjectTypeCode;
	/**
	 * Defaults to false until set.
	 */
	private boolean mFileContentNeeded;

	/**
	 * Sets the object path
	 * @param pObjectPath Object relative path
	 */
	public void setObjectPath(String pObjectPath) {
		mObjectPath = pObjectPath;
	}

	/**
	 * Returns the object relative path
	 * @return Relative object path
	 */
	@Override
	public String getObjectPath() {
		return mObjectPath;
	}
	
	/**
	 * Sets the parent folder
	 * @param pParentFolder Parent folder
	 */
	public void setParentFolder(String pParentFolder){
		this.mParentFolder = pParentFolder;
	}
	
	/**
	 * Returns the parent folder
	 * @return Parent folder
	 */
	public String getParentFolder(){
		return mParentFolder;
	}
	
	/**
	 * Sets the object file
	 * @param pObjectFile Object file
	 */
	public void setObjectFile(File pObjectFile) {
		mObjectFile = pObjectFile;
	}

	/**
	 * Returns the object File
	 * @return Object File
	 */
	public File getObjectFile() {
		return mObjectFile;
	}
	
	/**
	 * Sets the project object type code
	 * @param pObjectTypeCode Object type code
	 */
	public void setObjectTypeCode(String pObjectTypeCode) {
		mObjectTypeCode = pObjectTypeCode;
	}

	@Override
	public String getObjectTypeCode() {
		return mObjectTypeCode;
	}

	/**
	 * Sets the file content needed indicator
	 * @param pFileContentNeeded Content needed indicator
	 */
	public void setFileContentNeeded(boolean pFileContentNeeded) {
		mFileContentNeeded = pFileContentNeeded;
	}

	/**
	 * Returns the file content needed indicator
	 * @return Content needed indicator
	 */
	public boolean isFileContentNeeded() {
		return mFileContentNeeded;
	}

}
