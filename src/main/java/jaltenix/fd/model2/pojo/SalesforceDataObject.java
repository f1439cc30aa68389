/*
 * Bundles a list of Salesforce objects with source and target paths, counts and offset/limit
 * values, plus optional file content and a list of object types. Every field is filled and read
 * through a plain setter/getter pair. No method derives one value from another, so callers must
 * keep the counts and paging values consistent themselves. Every getter except getIsDiscover
 * carries GraphQueryFieldMeta with nullable=true.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.ffi.salesforce.pojos.FlexSalesforceObject;

import java.util.List;

public class SalesforceDataObject extends FlexDataObject {
	
	private static final long serialVersionUID = 3756309536168930125L;
	
	private List<FlexSalesforceObject> mSfObjects;
	
	private String mSourceSfPath;
	private String mTargetSfPath;
	
	/**
	 * Integer wrappers let an unset count or paging value stay null, which a caller can tell apart
	 * from an actual zero.
	 */
	private Integer mActualTotalCount;
	private Integer mTotalCount;
	private Integer mNewCount;
	private Integer mUpdateCount;
	private Integer mDeleteCount;
	
	/**
	 * Offset and limit are stored as given; nothing here checks that they are non-negative or that
	 * offset plus limit stays within the totals.
	 */
	private Integer mCurrentOffset;
	private Integer mLimit;
	
	private String fileContent;
	private List<String> mObjectTypes;
	
	/**
	 * Primitive, so it reads false until setIsDiscover is called. Its getter is named
	 * getIsDiscover, which gives bean tools a property called isDiscover.
	 */
	private boolean mIsDiscover;
	
	public void setSfObjects(List<FlexSalesforceObject> pSfObjects) {
		// Stores the caller's list itself, not a copy, so later changes to that list show through
		// getSfObjects.
		mSfObjects = pSfObjects;
	}

	@GraphQueryFieldMeta(nullable=true)
	public List<FlexSalesforceObject> getSfObjects() {
		return mSfObjects;
	}
	
	public void setSourceSfPath(String pSourceSfPath) {
		mSourceSfPath = pSourceSfPath;
	}
	
	@GraphQueryFieldMeta(nullable=true)
	public String getSourceSfPath() {
		return mSourceSfPath;
	}
	
	public void setTargetSfPath(String pTargetSfPath) {
		mTargetSfPath = pTargetSfPath;
	}
	
	@GraphQueryFieldMeta(nullable=true)
	public String getTargetSfPath() {
		return mTargetSfPath;
	}
	
	public void setTotalCount(Integer pTotalCount) {
		mTotalCount = pTotalCount;
	}
	
	@GraphQueryFieldMeta(nullable=true)
	public Integer getTotalCount() {
		return mTotalCount;
	}
	
	public void setCurrentOffset(Integer pCurrentOffset) {
		mCurrentOffset = pCurrentOffset;
	}
	
	@GraphQueryFieldMeta(nullable=true)
	public Integer getCurrentOffset() {
		return mCurrentOffset;
	}
	
	public void setLimit(Integer pLimit) {
		mLimit = pLimit;
	}
	
	@GraphQueryFieldMeta(nullable=true)
	public Integer getLimit() {
		return mLimit;
	}
	
	public void setNewCount(Integer pNewCount) {
		mNewCount = pNewCount;
	}
	
	@GraphQueryFieldMeta(nullable=true)
	public Integer getNewCount() {
		return mNewCount;
	}

	public void setUpdateCount(Integer pUpdateCount) {
		mUpdateCount = pUpdateCount;
	}
	
	@GraphQueryFieldMeta(nullable=true)
	public Integer getUpdateCount() {
		return mUpdateCount;
	}
	
	public void setDeleteCount(Integer pDeleteCount) {
		mDeleteCount = pDeleteCount;
	}
	
	@GraphQueryFieldMeta(nullable=true)
	public Integer getDeleteCount() {
		return mDeleteCount;
	}

	public void setFileContent(String fileContent) {
		this.fileContent = fileContent;
	}

	/**
	 * get the file content to be returned
	 * @return
	 */
	@GraphQueryFieldMeta(nullable=true)
	public String getFileContent() {
		return fileContent;
	}

	public void setActualTotalCount(Integer pActualTotalCount) {
		mActualTotalCount = pActualTotalCount;
	}
	
	@GraphQueryFieldMeta(nullable=true)
	public Integer getActualTotalCount() {
		return mActualTotalCount;
	}

	public void setObjectTypes(List<String> pObjectTypes) {
		mObjectTypes = pObjectTypes;
	}

	@GraphQueryFieldMeta(nullable=true)
	public List<String> getObjectTypes() {
		return mObjectTypes;
	}

	public void setIsDiscover(boolean pIsDiscover) {
		mIsDiscover = pIsDiscover;
	}
	
	public boolean getIsDiscover() {
		return mIsDiscover;
	}

}
