/*
 * Typed row for ReleaseProjectsTriggerDataQuery, holding seven values in an array sized from that
 * query's AttributesEnum. The index constants come from the enum's attributeIndex. Each getter
 * reads its slot and casts it to String or Long to match the column type declared in the query.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class ReleaseProjectsTriggerDataQueryResultRow extends FlexDBQueryResultRow
{
//////////////////////////////////////////////////////////////////////////////
// Attribute Enum Constants
//////////////////////////////////////////////////////////////////////////////

	public static final int 	CRONEXPRESSION_INDEX = 		ReleaseProjectsTriggerDataQuery.AttributesEnum.CronExpression.attributeIndex();
	/**
	 * Each INDEX and NAME pair derives from one enum constant, so CRONEXPRESSION_INDEX is 0 and
	 * CRONEXPRESSION_NAME is the attribute name given to the matching column in the query.
	 */
	public static final String 	CRONEXPRESSION_NAME = 		ReleaseProjectsTriggerDataQuery.AttributesEnum.CronExpression.name();
	public static final int 	RELSTATUS_INDEX = 		ReleaseProjectsTriggerDataQuery.AttributesEnum.RelStatus.attributeIndex();
	public static final String 	RELSTATUS_NAME = 		ReleaseProjectsTriggerDataQuery.AttributesEnum.RelStatus.name();
	public static final int 	BUILDENVIRONMENTID_INDEX = 		ReleaseProjectsTriggerDataQuery.AttributesEnum.BuildEnvironmentId.attributeIndex();
	public static final String 	BUILDENVIRONMENTID_NAME = 		ReleaseProjectsTriggerDataQuery.AttributesEnum.BuildEnvironmentId.name();
	public static final int 	PROJECTID_INDEX = 		ReleaseProjectsTriggerDataQuery.AttributesEnum.ProjectId.attributeIndex();
	public static final String 	PROJECTID_NAME = 		ReleaseProjectsTriggerDataQuery.AttributesEnum.ProjectId.name();
	public static final int 	PACKAGENAME_INDEX = 		ReleaseProjectsTriggerDataQuery.AttributesEnum.PackageName.attributeIndex();
	public static final String 	PACKAGENAME_NAME = 		ReleaseProjectsTriggerDataQuery.AttributesEnum.PackageName.name();
	public static final int 	RELDEFINITIONID_INDEX = 		ReleaseProjectsTriggerDataQuery.AttributesEnum.RelDefinitionId.attributeIndex();
	public static final String 	RELDEFINITIONID_NAME = 		ReleaseProjectsTriggerDataQuery.AttributesEnum.RelDefinitionId.name();
	/**
	 * Last slot: ProjectStreamId has ordinal 6, so PROJECTSTREAMID_INDEX is 6, the highest valid
	 * index of the seven-slot array.
	 */
	public static final int 	PROJECTSTREAMID_INDEX = 		ReleaseProjectsTriggerDataQuery.AttributesEnum.ProjectStreamId.attributeIndex();
	public static final String 	PROJECTSTREAMID_NAME = 		ReleaseProjectsTriggerDataQuery.AttributesEnum.ProjectStreamId.name();

//////////////////////////////////////////////////////////////////////////////
// Constructors
//////////////////////////////////////////////////////////////////////////////

	public ReleaseProjectsTriggerDataQueryResultRow()
	{
		// The length comes from values().length, seven here, so adding an enum constant grows
		// every new row without touching this line.
		mValues = new Serializable[ReleaseProjectsTriggerDataQuery.AttributesEnum.values().length];
	}

//////////////////////////////////////////////////////////////////////////////
// Attribute Accessors
//////////////////////////////////////////////////////////////////////////////

	public String getCronExpression()
	{
		// The String cast pairs with the FlexStringDBColumn declared for CRON_EXPRESSION.
		return (String)getAttributeValue(CRONEXPRESSION_INDEX);
	}

	public String getRelStatus()
	{
		return (String)getAttributeValue(RELSTATUS_INDEX);
	}

	public Long getBuildEnvironmentId()
	{
		// The Long cast pairs with a FlexLongDBColumn; a value of another type in this slot would
		// throw ClassCastException.
		return (Long)getAttributeValue(BUILDENVIRONMENTID_INDEX);
	}

	public Long getProjectId()
	{
		return (Long)getAttributeValue(PROJECTID_INDEX);
	}

	public String getPackageName()
	{
		// PACKAGE_NAME is declared as a VARCHAR string column, hence the String cast.
		return (String)getAttributeValue(PACKAGENAME_INDEX);
	}

	public Long getRelDefinitionId()
	{
		return (Long)getAttributeValue(RELDEFINITIONID_INDEX);
	}

	public Long getProjectStreamId()
	{
		return (Long)getAttributeValue(PROJECTSTREAMID_INDEX);
	}
}
