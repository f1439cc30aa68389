/*
 * Describes one file in a package by its path, object type and optional sequence number. Equality
 * depends only on the path, and validate checks the path and the sequence before use.
 */
package jaltenix.fd.model.pojos.rest.project;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

public class PackageFilePojo extends BasePOJO {
	private static final long serialVersionUID = 3546371065533458447L;

	private String mFilePath;
	private String mObjectType;
	private Integer mSequenceNumber;

	public void setFilePath(String pFilePath) {
		mFilePath = pFilePath;
	}

	public String getFilePath() {
		return mFilePath;
	}

	public void setObjectType(String pObjectType) {
		mObjectType = pObjectType;
	}

	public String getObjectType() {
		return mObjectType;
	}

	public void setSequenceNumber(Integer pSequenceNumber) {
		mSequenceNumber = pSequenceNumber;
	}

	public Integer getSequenceNumber() {
		return mSequenceNumber;
	}

	/**
	 * Compares by file path alone and throws NullPointerException if this object's path is null,
	 * so call validate first.
	 */
	@Override
	public boolean equals(Object pObject) {
		if (pObject instanceof PackageFilePojo) {
			PackageFilePojo other = (PackageFilePojo)pObject;
			return mFilePath.equals(other.mFilePath);
		}
		return false;
	}

	/**
	 * Hashes only the path to match equals, so hashed collections treat two files with the same
	 * path as one.
	 */
	@Override
	public int hashCode() {
		return mFilePath.hashCode();
	}

	public void validate() throws FlexCheckedException {
		if (FlexCommonUtils.isEmpty(mFilePath)) {
			throw new FlexCheckedException("File path is required");
		}
		// A null sequence number is allowed and means none is given. Zero or a negative number
		// fails: 0 is rejected while 1 passes.
		if ((mSequenceNumber != null) && (mSequenceNumber.intValue() <= 0)) {
			throw new FlexCheckedException("Sequence number is not valid");
		}
	}
}
