/*
 * Carries the input for a project build: project and stream ids, package name, whether all files
 * are requested, and optional package object details.
 */
package jaltenix.fd.model.pojos.project;

import jaltenix.fd.core.partial.pojo.PackageObject;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.List;

public class ProjectBuildRequestInput extends BasePOJO
{
	private static final long serialVersionUID = 6693554885939593579L;

	public ProjectBuildRequestInput()
	{

	}

	@Override
	public String toString()
	{
		final StringBuilder sb = new StringBuilder(this.getClass().getSimpleName());
		sb.append("(");
		
		sb.append("ProjectId: " + mProjectId);
		sb.append(", StreamId: " + mProjectStreamId);
		sb.append(", Package: " + mPackageName);
		sb.append(", AllFilesRequested: " + mAllFilesRequested);
		// The details list is optional, so its count is printed only when the list is set; a null
		// list leaves that entry out instead of failing.
		if (mPackageDetails != null)
			sb.append(", PackageDetailsCount: " + mPackageDetails.size());
		
		sb.append(")");
		return sb.toString();
	}

	public void setProjectId(Long pProjectId)
	{
		mProjectId = pProjectId;
	}

	public Long getProjectId()
	{
		return mProjectId;
	}

	public void setProjectStreamId(Long pProjectStreamId)
	{
		mProjectStreamId = pProjectStreamId;
	}

	public Long getProjectStreamId()
	{
		return mProjectStreamId;
	}
	
	public void setPackageName(String pPackageName)
	{
		mPackageName = pPackageName;
	}

	public String getPackageName()
	{
		return mPackageName;
	}
	
	
	public void setAllFilesRequested(boolean pAllFilesRequested)
	{
		mAllFilesRequested = pAllFilesRequested;
	}

	public boolean isAllFilesRequested()
	{
		return mAllFilesRequested;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show through here.
	 */
	public void setPackageDetails(List<PackageObject> pPackageDetails)
	{
		mPackageDetails = pPackageDetails;
	}

	public List<PackageObject> getPackageDetails()
	{
		return mPackageDetails;
	}
	
	
	private Long mProjectId;
	private Long mProjectStreamId;
	private String mPackageName;
	/**
	 * Explicitly false, so the flag reads false until it is set to true.
	 */
	private boolean mAllFilesRequested = false;
	private List<PackageObject> mPackageDetails;
}
