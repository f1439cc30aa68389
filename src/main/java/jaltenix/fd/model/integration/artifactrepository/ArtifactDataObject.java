/*
 * Describes one artifact file by its name, absolute and root-relative paths, size, modified date,
 * content type and a list of child artifacts. It can be filled from a file on disk with fromFile,
 * from explicit values, or through setters. Neither fromFile nor the value constructor sets the
 * create date, which is why its getter is marked nullable for GraphQL queries.
 */
package jaltenix.fd.model.integration.artifactrepository;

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

public class ArtifactDataObject extends FlexDataObject {
	private final static long serialVersionUID = 1L;
	private static final String CLZ_NAM = ArtifactDataObject.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	/**
	 * Used when the content type of a file cannot be detected.
	 */
	public static final String DEFAULT_CONTENT_TYPE = "application/octet-stream";
	
	private String mName;
	private String mContentType;
	private String mFullPath;
	private String mRelativePath;
	private Date mCreateDate;
	private Date mModifiedDate;
	private Long mSize;
	/**
	 * Starts as an empty list rather than null; setArtifacts stores the caller's list reference
	 * directly.
	 */
	private List<ArtifactDataObject> artifacts = new ArrayList<ArtifactDataObject>();
	
	public ArtifactDataObject() {
		super();
	}
	
	public ArtifactDataObject(File pFile, File pRoot) throws IOException {
		super();
		
		fromFile(pFile, pRoot);
	}
	
	/**
	 * pModified is epoch milliseconds; pSize is boxed into a Long, and the create date stays null.
	 */
	public ArtifactDataObject(String pName, String pFullPath, String pRelativePath, long pSize, long pModified, String pContentType) {
		mName = pName;
		mFullPath = pFullPath;
		mRelativePath = pRelativePath;
		mSize = pSize;
		mModifiedDate = new Date(pModified);
		mContentType = pContentType;
	}
	
	
	public void setName(String pName) {
		mName = pName;
	}
	
	public String getName() {
		return mName;
	}
	
	public void setContentType(String pContentType) {
		mContentType = pContentType;
	}
	
	public String getContentType() {
		return mContentType;
	}
	
	public void setFullPath(String pFullPath) {
		mFullPath = pFullPath;
	}
	
	public String getFullPath() {
		return mFullPath;
	}

	public void setRelativePath(String pRelativePath) {
		mRelativePath = pRelativePath;
	}
	
	public String getRelativePath() {
		return mRelativePath;
	}


	public void setCreateDate(Date pCreateDate) {
		mCreateDate = pCreateDate;
	}
	
	@GraphQueryFieldMeta(nullable=true)
	public Date getCreateDate() {
		return mCreateDate;
	}
	
	public void setModifiedDate(Date pModifiedDate) {
		mModifiedDate = pModifiedDate;
	}

	public Date getModifiedDate() {
		return mModifiedDate;
	}
	
	public void setSize(Long pSize) {
		mSize = pSize;
	}
	
	public Long getSize() {
		return mSize;
	}
	
	public void setArtifacts(List<ArtifactDataObject> pArtifacts) {
		this.artifacts = pArtifacts;
	}
	
	public List<ArtifactDataObject> getArtifacts() {
		return artifacts;
	}
	
	public void fromFile(File pFile, File pRootDir) throws IOException {
		String methodName = "fromFile";
		LOG.logFinestEntering(methodName, new Object[] { pFile });
		
		Path lPath = pFile.toPath();
		
		setName(pFile.getName());
		setFullPath(pFile.getAbsolutePath());
		// With root /data/art and file /data/art/lib/a.jar this yields "lib/a.jar"; a file outside
		// the root is left unrelativized, so its absolute path is stored.
		setRelativePath(pRootDir.toURI().relativize(pFile.toURI()).getPath());
		// Throws IOException if the file cannot be read, leaving the fields set so far in place.
		setSize(Files.size(lPath));
		setModifiedDate(new Date(pFile.lastModified()));
		// probeContentType may return null when the type is unknown; null or empty falls back to
		// application/octet-stream.
		String contentType = Files.probeContentType(lPath);
		if (FlexCommonUtils.isEmpty(contentType)) {
			contentType = DEFAULT_CONTENT_TYPE;
		}
		setContentType(contentType);
		
		LOG.logFinestExiting(methodName);
	}
}
