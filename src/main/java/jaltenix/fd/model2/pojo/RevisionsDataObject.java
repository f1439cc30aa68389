package jaltenix.fd.model2.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.ArrayList;
import java.util.List;

/**
 * Revision history of a single file: the list of revisions plus a URL to that history.
 */
public class RevisionsDataObject extends BasePOJO {
	private static final long serialVersionUID = -9146100539002894273L;
	
	private List<RevisionDataObject> mRevisions;
	private String mFileRevisionURL;
	
	public RevisionsDataObject(){
		mRevisions = null;
		mFileRevisionURL = null;
		// The list starts empty rather than null, so callers can iterate or add without a null
		// check until setRevisions replaces it.
		setRevisions(new ArrayList<RevisionDataObject>());
	}
	
	/**
	 * Set a List of all revisions for a file. Please refer to properties for
	 * specific properties of a revision.
	 * 
	 * @param pRevisions
	 */
	public void setRevisions(List<RevisionDataObject> pRevisions){
		// Stores the caller's list itself, so later changes to that list show through here.
		mRevisions = pRevisions;
	}
	
	/**
	 * Get a List of all revisions of a File. You can access specific revisions
	 * with a foreach loop.
	 * 
	 * @return returns a List of RevisionDataObject objects.
	 */
	public List<RevisionDataObject> getRevisions(){
		return mRevisions;
	}

	/**
	 * Set a URL as a String containing the requested file
	 * 
	 * @param pFileRevisionURL
	 */
	public void setFileRevisionURL(String pFileRevisionURL){
		mFileRevisionURL = pFileRevisionURL;
	}
	
	/**
	 * Get a URL pointing towards the revision history of a file.
	 * 
	 * @return a string of a URL
	 */
	public String getFileRevisionURL(){
		return mFileRevisionURL;
	}
}
