package jaltenix.fd.model.integration.scm.file;

import java.io.File;
import java.util.Map;

/**
 * The FILE Properties that is set on the model source.
 */
public class FILEProperties {
	/*************************************************** Properties ***************************************************************/
	private File mRootFolder;

	/**
	 * Builds a new instance.
	 * 
	 * @param pProperties
	 *            The properties from the metadata store.
	 */
	public FILEProperties(Map pProperties) {
	    // A missing FDFILE_REPO_ROOT_FOLDER entry yields null, and new File throws a
	    // NullPointerException; a non-String value throws a ClassCastException.
	    mRootFolder = new File((String) pProperties.get("FDFILE_REPO_ROOT_FOLDER"));
	}

	/**
	 * Sets the root folder.
	 * 
	 * @param pRootFolder
	 *            The root folder path.
	 */
	public void setRootFolder(String pRootFolder) {
	    // A null path throws a NullPointerException, while the File overload below accepts null.
	    mRootFolder = new File(pRootFolder);
	}

    /**
     * Sets the root folder.
     * 
     * @param pRootFolder
     *            The root folder.
     */
    public void setRootFolder(File pRootFolder) {
        mRootFolder = pRootFolder;
    }

    /**
     * Gets the root folder.
     * 
     * @return File root folder.
     */
    public File getRootFolder() {
        return mRootFolder;
    }

	/**
	 * Provides a text representation of the FILE Properties.
	 */
	@Override
	public String toString() {
		return String.format("Repository Root Folder: %s", mRootFolder);
	}
}
