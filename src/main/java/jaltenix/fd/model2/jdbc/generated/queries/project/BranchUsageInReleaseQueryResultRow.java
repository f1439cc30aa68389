/*
 * Holds one row of BranchUsageInReleaseQuery as five values in an array indexed by the query's
 * attribute ordinals. Getters read the values back and cast each slot to its declared Java type.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
 *  Auto generated data bean storing the result of executing BranchUsageInReleaseQuery
 */
public class BranchUsageInReleaseQueryResultRow extends FlexDBQueryResultRow
{
	/**
	 * Each _INDEX is attributeIndex(), which is 0-based, so these run from 0 for the stream id to
	 * 4 for the release status. Each _NAME equals the enum constant's name, which is the same
	 * attribute name passed to the column in initStructure.
	 */
	public static final int PROJECTSTREAMID_INDEX = BranchUsageInReleaseQuery.AttributesEnum.ProjectStreamId.attributeIndex();
	public final static String PROJECTSTREAMID_NAME = BranchUsageInReleaseQuery.AttributesEnum.ProjectStreamId.name();
	public static final int STREAMNAME_INDEX = BranchUsageInReleaseQuery.AttributesEnum.StreamName.attributeIndex();
	public final static String STREAMNAME_NAME = BranchUsageInReleaseQuery.AttributesEnum.StreamName.name();
	public static final int RELDEFINITIONID_INDEX = BranchUsageInReleaseQuery.AttributesEnum.RelDefinitionId.attributeIndex();
	public final static String RELDEFINITIONID_NAME = BranchUsageInReleaseQuery.AttributesEnum.RelDefinitionId.name();
	public static final int RELNAME_INDEX = BranchUsageInReleaseQuery.AttributesEnum.RelName.attributeIndex();
	public final static String RELNAME_NAME = BranchUsageInReleaseQuery.AttributesEnum.RelName.name();
	public static final int RELSTATUS_INDEX = BranchUsageInReleaseQuery.AttributesEnum.RelStatus.attributeIndex();
	public final static String RELSTATUS_NAME = BranchUsageInReleaseQuery.AttributesEnum.RelStatus.name();
	
	public BranchUsageInReleaseQueryResultRow()
	{
		// Five constants give a five-slot array, and every _INDEX above falls within it.
		mValues = new Serializable[BranchUsageInReleaseQuery.AttributesEnum.values().length];
	}

	public Long getProjectStreamId()
	{
		return (Long)getAttributeValue(PROJECTSTREAMID_INDEX);
	}
	
	public String getStreamName()
	{
		return (String)getAttributeValue(STREAMNAME_INDEX);
	}
	
	public Long getRelDefinitionId()
	{
		return (Long)getAttributeValue(RELDEFINITIONID_INDEX);
	}
	
	public String getRelName()
	{
		return (String)getAttributeValue(RELNAME_INDEX);
	}
	
	/**
	 * The status is read as plain text, and no mapping to a fixed set of values happens here.
	 */
	public String getRelStatus()
	{
		return (String)getAttributeValue(RELSTATUS_INDEX);
	}
	
}
