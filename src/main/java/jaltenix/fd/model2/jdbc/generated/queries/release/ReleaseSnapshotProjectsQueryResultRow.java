/*
 * Holds one row of the snapshot projects query as a Serializable array indexed by that query's
 * attribute enum. Paired index and name constants expose each attribute. Each getter casts its
 * slot to the Java type tied to the column class registered in the query. Because both classes
 * derive positions from the same enum, the constants, array size and column numbering move
 * together.
 */
package jaltenix.fd.model2.jdbc.generated.queries.release;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.release.ReleaseSnapshotProjectsQuery.AttributesEnum;

import java.io.Serializable;

public class ReleaseSnapshotProjectsQueryResultRow extends FlexDBQueryResultRow {
	/**
	 * Index constants are zero-based attributeIndex values; ProjectId is 0 and its column position
	 * in the query is 1.
	 */
	public final static int PROJECTID_INDEX = AttributesEnum.ProjectId.attributeIndex();
	public final static String PROJECTID_NAME = AttributesEnum.ProjectId.name();
	public final static int PROJECTNAME_INDEX = AttributesEnum.ProjectName.attributeIndex();
	public final static String PROJECTNAME_NAME = AttributesEnum.ProjectName.name();
	public final static int FOLDERID_INDEX = AttributesEnum.FolderId.attributeIndex();
	public final static String FOLDERID_NAME = AttributesEnum.FolderId.name();
	public final static int PROJECTTYPE_INDEX = AttributesEnum.ProjectType.attributeIndex();
	public final static String PROJECTTYPE_NAME = AttributesEnum.ProjectType.name();
	/**
	 * IsActive sits at slot 4 and is a CHAR column held as a String.
	 */
	public final static int ISACTIVE_INDEX = AttributesEnum.IsActive.attributeIndex();
	public final static String ISACTIVE_NAME = AttributesEnum.IsActive.name();
	/**
	 * RelDefinitionId is slot 5, the sixth column, and RelProjectId follows at slot 6.
	 */
	public final static int RELDEFINITIONID_INDEX = AttributesEnum.RelDefinitionId.attributeIndex();
	public final static String RELDEFINITIONID_NAME = AttributesEnum.RelDefinitionId.name();
	public final static int RELPROJECTID_INDEX = AttributesEnum.RelProjectId.attributeIndex();
	public final static String RELPROJECTID_NAME = AttributesEnum.RelProjectId.name();
	public final static int PROJECTSTREAMID_INDEX = AttributesEnum.ProjectStreamId.attributeIndex();
	public final static String PROJECTSTREAMID_NAME = AttributesEnum.ProjectStreamId.name();
	public final static int STREAMNAME_INDEX = AttributesEnum.StreamName.attributeIndex();
	public final static String STREAMNAME_NAME = AttributesEnum.StreamName.name();
	/**
	 * DeployPriority is slot 9; it is the one slot read as Integer rather than Long among the
	 * NUMERIC attributes.
	 */
	public final static int DEPLOYPRIORITY_INDEX = AttributesEnum.DeployPriority.attributeIndex();
	public final static String DEPLOYPRIORITY_NAME = AttributesEnum.DeployPriority.name();
	public final static int PACKAGENAME_INDEX = AttributesEnum.PackageName.attributeIndex();
	public final static String PACKAGENAME_NAME = AttributesEnum.PackageName.name();
	public final static int BUILDENVIRONMENTID_INDEX = AttributesEnum.BuildEnvironmentId.attributeIndex();
	public final static String BUILDENVIRONMENTID_NAME = AttributesEnum.BuildEnvironmentId.name();
	public final static int PARTIALDEPLOYMENTS_INDEX = AttributesEnum.PartialDeployments.attributeIndex();
	public final static String PARTIALDEPLOYMENTS_NAME = AttributesEnum.PartialDeployments.name();
	/**
	 * ProjectVesionId is the last slot, 13, which is why the array needs fourteen entries.
	 */
	public final static int PROJECTVESIONID_INDEX = AttributesEnum.ProjectVesionId.attributeIndex();
	public final static String PROJECTVESIONID_NAME = AttributesEnum.ProjectVesionId.name();

	public ReleaseSnapshotProjectsQueryResultRow()
	{
		// Sizing from the enum count gives fourteen slots, 0 through 13, so every index constant
		// above stays in range.
		mValues = new Serializable[AttributesEnum.values().length];
	}
	@SuppressWarnings("boxing")
	public Long getProjectId()	//NUMERIC
	{
		// The cast throws ClassCastException if the slot holds anything other than a Long.
		return (Long)getAttributeValue(PROJECTID_INDEX);
	}
	@SuppressWarnings("boxing")
	public String getProjectName()	//VARCHAR
	{
		return (String)getAttributeValue(PROJECTNAME_INDEX);
	}
	@SuppressWarnings("boxing")
	public Long getFolderId()	//NUMERIC
	{
		return (Long)getAttributeValue(FOLDERID_INDEX);
	}
	@SuppressWarnings("boxing")
	public String getProjectType()	//VARCHAR
	{
		return (String)getAttributeValue(PROJECTTYPE_INDEX);
	}
	@SuppressWarnings("boxing")
	public String getIsActive()	//CHAR
	{
		// Returned as a String because the query registers this CHAR column through
		// FlexStringDBColumn.
		return (String)getAttributeValue(ISACTIVE_INDEX);
	}
	@SuppressWarnings("boxing")
	public Long getRelDefinitionId()	//NUMERIC
	{
		return (Long)getAttributeValue(RELDEFINITIONID_INDEX);
	}
	@SuppressWarnings("boxing")
	public Long getRelProjectId()	//NUMERIC
	{
		return (Long)getAttributeValue(RELPROJECTID_INDEX);
	}
	@SuppressWarnings("boxing")
	public Long getProjectStreamId()	//NUMERIC
	{
		return (Long)getAttributeValue(PROJECTSTREAMID_INDEX);
	}
	@SuppressWarnings("boxing")
	public String getStreamName()	//VARCHAR
	{
		return (String)getAttributeValue(STREAMNAME_INDEX);
	}
	@SuppressWarnings("boxing")
	public Integer getDeployPriority()	//NUMERIC
	{
		// Integer, not Long, in line with the FlexIntegerDBColumn this NUMERIC column was
		// registered with.
		return (Integer)getAttributeValue(DEPLOYPRIORITY_INDEX);
	}
	@SuppressWarnings("boxing")
	public String getPackageName()	//VARCHAR
	{
		return (String)getAttributeValue(PACKAGENAME_INDEX);
	}
	@SuppressWarnings("boxing")
	public Long getBuildEnvironmentId()	//NUMERIC
	{
		return (Long)getAttributeValue(BUILDENVIRONMENTID_INDEX);
	}
	@SuppressWarnings("boxing")
	public String getPartialDeployments()	//CHAR
	{
		// The CHAR flag is returned as a String.
		return (String)getAttributeValue(PARTIALDEPLOYMENTS_INDEX);
	}
	@SuppressWarnings("boxing")
	public Long getProjectVesionId()	//NUMERIC
	{
		// Reads the last slot, 13, under the name the query enum gives it.
		return (Long)getAttributeValue(PROJECTVESIONID_INDEX);
	}
}
