/*
 * Holds one result row of the projects-by-type query as an array of Serializable values indexed by
 * that query's attribute enum. The constants expose each attribute's slot and name. Each getter
 * casts its slot to the Java type that goes with the column class registered for it.
 */
package jaltenix.fd.model2.jdbc.generated.queries.release;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.release.ReleaseProjectsByTypeQuery.AttributesEnum;

import java.io.Serializable;

public class ReleaseProjectsByTypeQueryResultRow extends FlexDBQueryResultRow {
	/**
	 * Slot indices come from attributeIndex, so they are zero-based: RelDefinitionId is 0 and
	 * DeployPriority is 6. Each NAME constant equals its enum constant's name.
	 */
	public final static int RELDEFINITIONID_INDEX = AttributesEnum.RelDefinitionId.attributeIndex();
	public final static String RELDEFINITIONID_NAME = AttributesEnum.RelDefinitionId.name();
	public final static int PROJECTTYPE_INDEX = AttributesEnum.ProjectType.attributeIndex();
	public final static String PROJECTTYPE_NAME = AttributesEnum.ProjectType.name();
	public final static int PROJECTNAME_INDEX = AttributesEnum.ProjectName.attributeIndex();
	public final static String PROJECTNAME_NAME = AttributesEnum.ProjectName.name();
	public final static int PARTIALDEPLOYMENTS_INDEX = AttributesEnum.PartialDeployments.attributeIndex();
	public final static String PARTIALDEPLOYMENTS_NAME = AttributesEnum.PartialDeployments.name();
	public final static int PROJECTID_INDEX = AttributesEnum.ProjectId.attributeIndex();
	public final static String PROJECTID_NAME = AttributesEnum.ProjectId.name();
	public final static int GROUPNAME_INDEX = AttributesEnum.GroupName.attributeIndex();
	public final static String GROUPNAME_NAME = AttributesEnum.GroupName.name();
	public final static int DEPLOYPRIORITY_INDEX = AttributesEnum.DeployPriority.attributeIndex();
	public final static String DEPLOYPRIORITY_NAME = AttributesEnum.DeployPriority.name();

	public ReleaseProjectsByTypeQueryResultRow()
	{
		// Sizing the array from the enum count keeps every slot index in range; with seven
		// constants the valid slots are 0 through 6.
		mValues = new Serializable[AttributesEnum.values().length];
	}
	@SuppressWarnings("boxing")
	public Long getRelDefinitionId()	//NUMERIC
	{
		// The cast throws ClassCastException if the slot holds anything other than a Long.
		return (Long)getAttributeValue(RELDEFINITIONID_INDEX);
	}
	@SuppressWarnings("boxing")
	public String getProjectType()	//VARCHAR
	{
		return (String)getAttributeValue(PROJECTTYPE_INDEX);
	}
	@SuppressWarnings("boxing")
	public String getProjectName()	//VARCHAR
	{
		return (String)getAttributeValue(PROJECTNAME_INDEX);
	}
	@SuppressWarnings("boxing")
	public String getPartialDeployments()	//CHAR
	{
		// The CHAR column is read as a String, the same as the VARCHAR columns.
		return (String)getAttributeValue(PARTIALDEPLOYMENTS_INDEX);
	}
	@SuppressWarnings("boxing")
	public Long getProjectId()	//NUMERIC
	{
		return (Long)getAttributeValue(PROJECTID_INDEX);
	}
	@SuppressWarnings("boxing")
	public String getGroupName()	//VARCHAR
	{
		return (String)getAttributeValue(GROUPNAME_INDEX);
	}
	@SuppressWarnings("boxing")
	public Integer getDeployPriority()	//NUMERIC
	{
		// Casts to Integer, paired with the FlexIntegerDBColumn registered for this column, even
		// though its SQL type is NUMERIC like the Long columns.
		return (Integer)getAttributeValue(DEPLOYPRIORITY_INDEX);
	}
}
