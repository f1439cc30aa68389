/*
 * Links a project id to a package name and id; equality and hashing use the package id alone.
 */
package jaltenix.fd.model.pojos.project;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class ProjectPackagePojo extends BasePOJO
{
	private static final long serialVersionUID = -766260210327440970L;

	/**
	 * Construct the POJO
	 */
	public ProjectPackagePojo(Long pProjectId, String pPackageName, Long pPackageId)
	{
		mProjectId = pProjectId;
		mPackageName = pPackageName;
		mPackageId = pPackageId;
	}
	
	public ProjectPackagePojo()
	{
		
	}

	public void setProjectId(Long pProjectId) {
		mProjectId = pProjectId;
	}
	
	public Long getProjectId() {
		return mProjectId;
	}
	
	public void setPackageName(String pPackageName) {
		mPackageName = pPackageName;
	}
	
	public String getPackageName() {
		return mPackageName;
	}
	
	public void setPackageId(Long pPackageId) {
		mPackageId = pPackageId;
	}
	
	public Long getPackageId() {
		return mPackageId;
	}


	@Override
	public boolean equals(Object pObject)
	{
		if (pObject instanceof ProjectPackagePojo)
		{
			ProjectPackagePojo other = (ProjectPackagePojo) pObject;
			// The package id must be set before comparing; two objects with the same package id
			// are equal even when their projects or names differ.
			return (mPackageId.equals(other.mPackageId));
		}
		
		//Different type of object then not equal
		return false;
	}
	
	@Override
	public int hashCode()
	{
		// Also requires a non-null package id, matching equals.
		return mPackageId.hashCode();
	}
	
	@Override
	public String toString()
	{
		// Prints the project id and package name; for example, project 12 with package Release
		// gives 12 - Release.
		return String.format("%s - %s", getProjectId(), getPackageName());
	}
	
	private Long mProjectId;
	private String mPackageName;
	private Long mPackageId;
}
