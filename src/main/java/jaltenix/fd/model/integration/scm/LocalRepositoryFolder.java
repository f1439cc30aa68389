package jaltenix.fd.model.integration.scm;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.io.File;

/**
 * This POJO represents local repository folder and its parent folder name
 */
public class LocalRepositoryFolder extends BasePOJO {
	/**
	 * Fixed serialization id; change it only if old serialized forms may be rejected.
	 */
	private static final long serialVersionUID = 367251561642484572L;

	// C L A S S  M E M B E R S
	private String mParentFolderName;
	private File mRepositoryFolder;

	//
	// C O N S T R U C T O R S
	//
	
	/**
	 * Creates a new instance of LocalRepositoryFolder POJO.
	 */
	public LocalRepositoryFolder() {
		super();
	}

	/**
	 * Creates and initializes a instance of the LocalRepositoryFolder POJO
	 * @param pParentFolderName Parent folder name
	 * @param pRepositoryFolder Local repository folder
	 */
	public LocalRepositoryFolder(String pParentFolderName, File pRepositoryFolder) {
		mParentFolderName = pParentFolderName;
		mRepositoryFolder = pRepositoryFolder;
	}

	/**
	 * Creates and initializes a instance of the LocalRepositoryFolder POJO
	 * @param pRepositoryFolder Local repository folder
	 */
	public LocalRepositoryFolder(File pRepositoryFolder) {
		// Throws NullPointerException if the folder has no parent, for example a bare relative
		// name.
		mParentFolderName = pRepositoryFolder.getParentFile().getName();
		mRepositoryFolder = pRepositoryFolder;
	}
	
	//
	// P U B L I C   M E T H O D S
	//

	/**
	 * Sets the parent folder name
	 * @param pParentFolderName Parent folder name
	 */
	public void setParentFolderName(String pParentFolderName) {
		mParentFolderName = pParentFolderName;
	}
	
	/**
	 * Returns the parent folder name
	 * @return parent folder name
	 */
	public String getParentFolderName() {
		return mParentFolderName;
	}
	
	/**
	 * Sets the local repository folder
	 * @param pRepositoryFolder Local repository folder
	 */
	public void setRepositoryFolder(File pRepositoryFolder) {
		mRepositoryFolder = pRepositoryFolder;
	}
	
	/**
	 * Returns the local repository folder
	 * @return local repository folder
	 */
	public File getRepositoryFolder() {
		return mRepositoryFolder;
	}
	
	/**
	 * This override gets a String representation of this POJO instance.
	 * See {@link Object#toString()}.
	 * @return Returns a String representation of this POJO instance.
	 */
	@Override
	public String toString() {
		// Class name first, then the fields, in the form "Name [mParentFolderName=x,
		// mRepositoryFolder=y]".
		StringBuilder sb = new StringBuilder("");
		sb.append(getClass().getName());
		sb.append(" [");
		sb.append("mParentFolderName=");
		sb.append(mParentFolderName);
		sb.append(", mRepositoryFolder=");
		sb.append(mRepositoryFolder);
		sb.append("]");
		return sb.toString();
	}

}
