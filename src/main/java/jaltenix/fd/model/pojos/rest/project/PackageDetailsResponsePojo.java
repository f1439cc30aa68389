/*
 * Describes one project package: its id, name, description, status, type, include and exclude
 * paths, package path, version syntax, test settings and the files it contains. Every field starts
 * null except the file list, which starts empty so callers can add files without setting a list
 * first. The paths, status, type and test settings are opaque strings here, and nothing in this
 * class parses or checks them.
 */
package jaltenix.fd.model.pojos.rest.project;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.ArrayList;
import java.util.List;

public class PackageDetailsResponsePojo extends BasePOJO {
	private static final long serialVersionUID = 7049390247939982753L;

	private Long mProjectPackageId = null;
	private String mName = null;
	private String mDescription = null;
	/**
	 * PackageFilePojo equality uses only the file path. Two entries with the same path therefore
	 * count as equal in contains or remove on this list, even if their type or sequence differ.
	 */
	private List<PackageFilePojo> mFiles = new ArrayList<PackageFilePojo>();
	private String mPackageStatus = null;

	private String mPackageType = null;

	private String mIncludePath = null;
	private String mExcludePath = null;

	private String mPackagePath = null;

	private String mVersionSyntax = null;

	private String mTestLevel = null;
	private String mTests = null;

	public void setProjectPackageId(Long pProjectPackageId) {
		mProjectPackageId = pProjectPackageId;
	}

	public Long getProjectPackageId() {
		return mProjectPackageId;
	}

	public void setName(String pName) {
		mName = pName;
	}

	public String getName() {
		return mName;
	}

	public void setDescription(String pDescription) {
		mDescription = pDescription;
	}

	public String getDescription() {
		return mDescription;
	}

	/**
	 * Replaces the list reference; passing null undoes the empty default.
	 */
	public void setFiles(List<PackageFilePojo> pFiles) {
		mFiles = pFiles;
	}

	public List<PackageFilePojo> getFiles() {
		return mFiles;
	}

	public void setPackageStatus(String pPackageStatus) {
		mPackageStatus = pPackageStatus;
	}

	public String getPackageStatus() {
		return mPackageStatus;
	}

	public void setPackagePath(String pPackagePath) {
		mPackagePath = pPackagePath;
	}

	public String getPackagePath() {
		return mPackagePath;
	}

	public void setVersionSyntax(String pVersionSyntax) {
		mVersionSyntax = pVersionSyntax;
	}

	public String getVersionSyntax() {
		return mVersionSyntax;
	}

	public void setTestLevel(String pTestLevel) {
		mTestLevel = pTestLevel;
	}

	public String getTestLevel() {
		return mTestLevel;
	}

	public void setTests(String pTests) {
		mTests = pTests;
	}

	public String getTests() {
		return mTests;
	}


	public void setPackageType(String pPackageType) {
		mPackageType = pPackageType;
	}

	public String getPackageType() {
		return mPackageType;
	}

	public void setIncludePath(String pPackageIncludePath) {
		mIncludePath = pPackageIncludePath;
	}

	public String getIncludePath() {
		return mIncludePath;
	}

	public void setExcludePath(String pPackageExcludePath) {
		mExcludePath = pPackageExcludePath;
	}

	public String getExcludePath() {
		return mExcludePath;
	}
}
