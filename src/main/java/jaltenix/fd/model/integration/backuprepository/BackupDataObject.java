package jaltenix.fd.model.integration.backuprepository;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.pojo.FlexDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Describes one file or folder in the backup repository. A folder's children are held in backups,
 * so one instance can root a tree.
 */
public class BackupDataObject extends FlexDataObject {
	private static final long serialVersionUID = 1L;
	private static final String CLZ_NAM = BackupDataObject.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	public static final String DEFAULT_CONTENT_TYPE = "application/octet-stream";
	
	private String mName;
	private String mContentType;
	private String mFullPath;	
	private String mRelativePath;
	private Date mCreateDate;
	private Date mModifiedDate;
	private Long mSize;
	/**
	 * Starts empty rather than null, so a file always reports no children and recursive walks need
	 * no null check.
	 */
	private List<BackupDataObject> backups = new ArrayList<>();
	
	
	public BackupDataObject() {
		super();
	}


	/**
	 * @param pFile the file to describe
	 * @param pRoot the root folder the relative path is computed from
	 */
	public BackupDataObject(File pFile, File pRoot) throws IOException {
		super();
		
		this.fromFile(pFile, pRoot);
	}
	
	/**
	 * @param pName
	 * @param pFullPath
	 * @param pRelativePath
	 * @param pSize
	 * @param pModified
	 * @param pContentType
	 */
	public BackupDataObject(String pName, String pFullPath, String pRelativePath, long pSize, long pModified, String pContentType) {
		super();
		
		this.mName = pName;
		this.mFullPath = pFullPath;
		this.mRelativePath = pRelativePath;
		this.mSize = pSize;
		// pModified is taken as epoch milliseconds, the same unit File.lastModified returns.
		this.mModifiedDate = new Date(pModified);
		this.mContentType = pContentType;
	}

	/**
	 * @param pName the mName to set
	 */
	public void setName(String pName) {
		this.mName = pName;
	}



	/**
	 * @return the mName
	 */
	public String getName() {
		return mName;
	}


	/**
	 * @param pContentType the mContentType to set
	 */
	public void setContentType(String pContentType) {
		this.mContentType = pContentType;
	}



	/**
	 * @return the mContentType
	 */
	public String getContentType() {
		return mContentType;
	}


	/**
	 * @param pFullPath the mFullPath to set
	 */
	public void setFullPath(String pFullPath) {
		this.mFullPath = pFullPath;
	}



	/**
	 * @return the mFullPath
	 */
	public String getFullPath() {
		return mFullPath;
	}


	/**
	 * @param pRelativePath the mRelativePath to set
	 */
	public void setRelativePath(String pRelativePath) {
		this.mRelativePath = pRelativePath;
	}



	/**
	 * @return the mRelativePath
	 */
	public String getRelativePath() {
		return mRelativePath;
	}


	/**
	 * @param pCreateDate the mCreateDate to set
	 */
	public void setCreateDate(Date pCreateDate) {
		this.mCreateDate = pCreateDate;
	}



	/**
	 * @return the mCreateDate
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Date getCreateDate() {
		return mCreateDate;
	}


	/**
	 * @param pModifiedDate the mModifiedDate to set
	 */
	public void setModifiedDate(Date pModifiedDate) {
		this.mModifiedDate = pModifiedDate;
	}



	/**
	 * @return the mModifiedDate
	 */
	public Date getModifiedDate() {
		return mModifiedDate;
	}


	/**
	 * @param pSize the mSize to set
	 */
	public void setSize(Long pSize) {
		this.mSize = pSize;
	}



	/**
	 * @return the mSize
	 */
	public Long getSize() {
		return mSize;
	}


	/**
	 * @param pBackups the backups to set
	 */
	public void setBackups(List<BackupDataObject> pBackups) {
		this.backups = pBackups;
	}



	/**
	 * @return the backups
	 */
	public List<BackupDataObject> getBackups() {		
		return this.backups;
	}
	
	/**
	 * Throws IOException when the size cannot be read, for example when the file is gone or
	 * unreadable.
	 */
	public void fromFile(File pFile, File pRootDir) throws IOException {
		final String methodName = "fromFile";
		LOG.logFinestEntering(methodName, pFile);
		
		final Path lPath = pFile.toPath();
				
		this.setName(pFile.getName());
		this.setFullPath(pFile.getAbsolutePath());
		
		// URI relativize gives a '/'-separated path on every platform. If pFile is not under
		// pRootDir, the URI comes back unchanged, so the result is the file's own absolute path
		// instead of a relative one. A folder's path ends in '/' only if the folder exists when
		// its URI is built.
		this.setRelativePath(pRootDir.toURI().relativize(pFile.toURI()).getPath());	
		
		this.setSize(Files.size(lPath));
		this.setModifiedDate(new Date(pFile.lastModified()));
		// probeContentType may return null when the type cannot be determined. The empty check
		// then falls back to the generic binary type, so the content type is never left empty.
		String contentType = Files.probeContentType(lPath);
		if (FlexCommonUtils.isEmpty(contentType)) {
			contentType = DEFAULT_CONTENT_TYPE;
		}
		this.setContentType(contentType);
			
		LOG.logFinestExiting(methodName);
	}
}
