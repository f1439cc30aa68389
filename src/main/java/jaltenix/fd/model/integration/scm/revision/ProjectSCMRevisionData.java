/*
 * Groups the revision records of one project's SCM sources under a single SCM type and builds a
 * combined revision string from them. Each source record is attached through
 * addSCMSourceRevisionData, which also links it back to this object so it can read the shared SCM
 * type when it builds persistence keys. Lookups scan the list for a matching source sequence
 * number.
 */
package jaltenix.fd.model.integration.scm.revision;

import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a collection of versions associated with a project.
 */
public class ProjectSCMRevisionData extends BasePOJO {

	private static final long serialVersionUID = -1449458612085876277L;

	private SCMTypeEnum mSCMType;
	private List<SCMSourceRevisionData> mSCMSourceRevisionDataList;

	public ProjectSCMRevisionData() {
		mSCMSourceRevisionDataList = new ArrayList<SCMSourceRevisionData>();
	}
	
	/**
	 * Compares with Integer.equals, so it returns the first source whose boxed sequence number
	 * equals the argument; it returns null when there is no match or when the argument is null.
	 */
	public SCMSourceRevisionData getSCMSourceRevisionData(Integer pSourceSequenceNumber) {
		for(SCMSourceRevisionData data : mSCMSourceRevisionDataList) {
			if(data.getSourceSequenceNumber().equals(pSourceSequenceNumber)) {
				return(data);
			}
		}
		return(null);
	}
	
	public void setSCMType(SCMTypeEnum pSCMType) {
		mSCMType = pSCMType;
	}
	
	public SCMTypeEnum getSCMType() {
		return(mSCMType);
	}
	
	public List<SCMSourceRevisionData> getSCMSourceRevisionDataList() {
		return(mSCMSourceRevisionDataList);
	} 
	
	/**
	 * Setting the parent is required, because the source builds its persistence keys from this
	 * object's SCM type.
	 */
	public void addSCMSourceRevisionData(SCMSourceRevisionData pSCMSourceRevisionData) {
		mSCMSourceRevisionDataList.add(pSCMSourceRevisionData);
		pSCMSourceRevisionData.setParent(this);
	} 	
	
	/**
	 * Works like getSCMSourceRevisionData but compares unboxed int values, so it takes a primitive
	 * argument.
	 */
	public SCMSourceRevisionData getSCMSourceRevisionDataForSequenceNumber(int pSourceSeq) {
		for(SCMSourceRevisionData sourceRevisionData : mSCMSourceRevisionDataList) {
			if(sourceRevisionData.getSourceSequenceNumber().intValue() == pSourceSeq) {
				return(sourceRevisionData);
			}
		}
		return(null);
	}
	
	public String getRevisionsString() {
		List<String> returnList = new ArrayList<String>();
		
		// Sorts a copy so the stored list keeps its insertion order.
		List<SCMSourceRevisionData> copy = new ArrayList<SCMSourceRevisionData>(mSCMSourceRevisionDataList);
		FlexCommonUtils.sort(copy, "getSourceSequenceNumber");
		
		for(SCMSourceRevisionData sourceRevisionData : copy) {
			
			// When the secondary revision is known use that.
			
			String rev = sourceRevisionData.getSecondaryRevision();
			if(FlexCommonUtils.isEmpty(rev)) {
				rev = sourceRevisionData.getRevision();
			}
			
			if(FlexCommonUtils.isNotEmpty(rev)) {
				// A stored revision may hold several values; each one is split out by
				// FlexCommonUtils.toList and passed through the source's abbreviatedRevision hook.
				List<String> longRevList = FlexCommonUtils.toList(rev);
				for(String longRev : longRevList) {
					String abbreviatedRev = sourceRevisionData.abbreviatedRevision(longRev);
					returnList.add(abbreviatedRev);
				}
			}
			
		}
		
		// Example: source 2 with revision "abc" and source 1 with secondary "x" and revision "y"
		// give the list [x, abc] in sequence order, joined by FlexCommonUtils.toString.
		return(FlexCommonUtils.toString(returnList));
	}
	
	public String toString() {
		StringBuilder sb = new StringBuilder(this.getClass().getSimpleName());
		sb.append("(");
		
		sb.append("mSCMType: " + mSCMType);
		sb.append("\n");
		
		if(mSCMSourceRevisionDataList!=null) {
			for(SCMSourceRevisionData c : mSCMSourceRevisionDataList) {
				sb.append("    " + c);
				sb.append("\n");
			}
		}
		
		sb.append(")");
		return sb.toString();
	}
}
