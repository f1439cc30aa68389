/*
 * Holds one row of the environment discrepancies report as a 13-slot array of Serializable values,
 * one per attribute constant of the query's enum, with a typed getter for each column. Slot
 * indexes and names come from that enum, so the getters stay aligned with the query's select
 * order. Each getter casts whatever its slot holds: a null slot returns null, and a value of
 * another type throws ClassCastException.
 */
package jaltenix.fd.model2.jdbc.generated.queries.report;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class ReportEnvironmentDiscrepanciesQueryResultRow extends FlexDBQueryResultRow {

  public ReportEnvironmentDiscrepanciesQueryResultRow() {
	// values().length is 13 for the current enum, giving slots 0 through 12, which covers every
	// attributeIndex exactly.
	mValues = new Serializable[ReportEnvironmentDiscrepanciesQuery.AttributesEnum.values().length];
  }

	/**
	 * These constants resolve through the enum when the class is initialized: PROJECTID_INDEX is
	 * 0, and PROJECTID_NAME is "ProjectId", the enum constant's own name.
	 */
	public static final int PROJECTID_INDEX = ReportEnvironmentDiscrepanciesQuery.AttributesEnum.ProjectId.attributeIndex();
	public static final String PROJECTID_NAME = ReportEnvironmentDiscrepanciesQuery.AttributesEnum.ProjectId.name();
	public static final int PROJECTNAME_INDEX = ReportEnvironmentDiscrepanciesQuery.AttributesEnum.ProjectName.attributeIndex();
	public static final String PROJECTNAME_NAME = ReportEnvironmentDiscrepanciesQuery.AttributesEnum.ProjectName.name();
	public static final int ENVIRONMENTCODE_INDEX = ReportEnvironmentDiscrepanciesQuery.AttributesEnum.EnvironmentCode.attributeIndex();
	public static final String ENVIRONMENTCODE_NAME = ReportEnvironmentDiscrepanciesQuery.AttributesEnum.EnvironmentCode.name();
	public static final int INSTANCENAME_INDEX = ReportEnvironmentDiscrepanciesQuery.AttributesEnum.InstanceName.attributeIndex();
	public static final String INSTANCENAME_NAME = ReportEnvironmentDiscrepanciesQuery.AttributesEnum.InstanceName.name();
	public static final int PROJECTVERSIONNAME_INDEX = ReportEnvironmentDiscrepanciesQuery.AttributesEnum.ProjectVersionName.attributeIndex();
	public static final String PROJECTVERSIONNAME_NAME = ReportEnvironmentDiscrepanciesQuery.AttributesEnum.ProjectVersionName.name();
	public static final int SCMREVISION_INDEX = ReportEnvironmentDiscrepanciesQuery.AttributesEnum.ScmRevision.attributeIndex();
	public static final String SCMREVISION_NAME = ReportEnvironmentDiscrepanciesQuery.AttributesEnum.ScmRevision.name();
	/**
	 * CHGHASH_INDEX is 6, and its name stays "Chghash", spelled exactly as in the enum.
	 */
	public static final int CHGHASH_INDEX = ReportEnvironmentDiscrepanciesQuery.AttributesEnum.Chghash.attributeIndex();
	public static final String CHGHASH_NAME = ReportEnvironmentDiscrepanciesQuery.AttributesEnum.Chghash.name();
	public static final int OBJECTPATH_INDEX = ReportEnvironmentDiscrepanciesQuery.AttributesEnum.ObjectPath.attributeIndex();
	public static final String OBJECTPATH_NAME = ReportEnvironmentDiscrepanciesQuery.AttributesEnum.ObjectPath.name();
	public static final int OBJECTTYPE_INDEX = ReportEnvironmentDiscrepanciesQuery.AttributesEnum.ObjectType.attributeIndex();
	public static final String OBJECTTYPE_NAME = ReportEnvironmentDiscrepanciesQuery.AttributesEnum.ObjectType.name();
	public static final int SUBCOMPONENTNAME_INDEX = ReportEnvironmentDiscrepanciesQuery.AttributesEnum.SubComponentName.attributeIndex();
	public static final String SUBCOMPONENTNAME_NAME = ReportEnvironmentDiscrepanciesQuery.AttributesEnum.SubComponentName.name();
	public static final int SUBCOMPONENTTYPE_INDEX = ReportEnvironmentDiscrepanciesQuery.AttributesEnum.SubComponentType.attributeIndex();
	public static final String SUBCOMPONENTTYPE_NAME = ReportEnvironmentDiscrepanciesQuery.AttributesEnum.SubComponentType.name();
	public static final int PROJECTOBJECTID_INDEX = ReportEnvironmentDiscrepanciesQuery.AttributesEnum.ProjectObjectId.attributeIndex();
	public static final String PROJECTOBJECTID_NAME = ReportEnvironmentDiscrepanciesQuery.AttributesEnum.ProjectObjectId.name();
	/**
	 * This is the last pair: PACKAGEOBJECTID_INDEX is 12, the highest slot in the array.
	 */
	public static final int PACKAGEOBJECTID_INDEX = ReportEnvironmentDiscrepanciesQuery.AttributesEnum.PackageObjectId.attributeIndex();
	public static final String PACKAGEOBJECTID_NAME = ReportEnvironmentDiscrepanciesQuery.AttributesEnum.PackageObjectId.name();

	/**
	 * Cast to Long, matching the FlexLongDBColumn that the query registers for PROJECT_ID.
	 */
	public Long getProjectId() {
		return (Long)getAttributeValue(PROJECTID_INDEX);
	}
	

	public String getProjectName() {
		return (String)getAttributeValue(PROJECTNAME_INDEX);
	}
	

	public String getEnvironmentCode() {
		return (String)getAttributeValue(ENVIRONMENTCODE_INDEX);
	}
	

	public String getInstanceName() {
		return (String)getAttributeValue(INSTANCENAME_INDEX);
	}
	

	public String getProjectVersionName() {
		return (String)getAttributeValue(PROJECTVERSIONNAME_INDEX);
	}
	

	/**
	 * Returned as a String, since SCM_REVISION is registered as a VARCHAR string column.
	 */
	public String getScmRevision() {
		return (String)getAttributeValue(SCMREVISION_INDEX);
	}
	

	public String getChghash() {
		return (String)getAttributeValue(CHGHASH_INDEX);
	}
	

	public String getObjectPath() {
		return (String)getAttributeValue(OBJECTPATH_INDEX);
	}
	

	/**
	 * ObjectType is slot 8 of this query's enum; the change-history row has its own ObjectType
	 * with a separate index.
	 */
	public String getObjectType() {
		return (String)getAttributeValue(OBJECTTYPE_INDEX);
	}
	

	public String getSubComponentName() {
		return (String)getAttributeValue(SUBCOMPONENTNAME_INDEX);
	}
	

	public String getSubComponentType() {
		return (String)getAttributeValue(SUBCOMPONENTTYPE_INDEX);
	}
	

	/**
	 * Returned as Long, like the other two NUMERIC id columns.
	 */
	public Long getProjectObjectId() {
		return (Long)getAttributeValue(PROJECTOBJECTID_INDEX);
	}
	

	/**
	 * Reads slot 12, the last of the 13 and the same slot that PACKAGEOBJECTID_NAME labels.
	 */
	public Long getPackageObjectId() {
		return (Long)getAttributeValue(PACKAGEOBJECTID_INDEX);
	}
	

}
