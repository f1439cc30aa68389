/*
 * Typed row object for the PROJECT_ITS_CONFIG table, with a getter and setter pair for each
 * column. Each accessor pairs an index constant, the zero-based ordinal of
 * ProjectItsConfigTableDef.AttributesEnum, with the inherited getAttributeValue or
 * setAttributeValue, so values live in FlexDBRow storage and not in fields of this class. A row is
 * bound to the shared ProjectItsConfigTableDef singleton at construction unless a caller supplies
 * another definition, and it is bound to the singleton again after Java deserialization. Getters
 * cast the stored object to the Java type of the column class chosen in the table definition.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectItsConfigDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectItsConfigTableDef.AttributesEnum;
import jaltenix.fd.model2.pojo.ProjectItsConfigDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class ProjectItsConfigGenDBRow extends FlexDBRow<ProjectItsConfigDataObject, ProjectItsConfigDBRow>
{
	private static final long														serialVersionUID										= 1L;
	/**
	 * Each attribute has an index and a name constant: the index is the enum ordinal, so ProjectId
	 * is 0 and VersionNumber is 18, and the name is the enum constant's own name, such as
	 * "ProjectId". Reordering or inserting constants in AttributesEnum shifts every later index,
	 * and initStructure in the table definition adds its columns in that same enum order.
	 */
	public static final int															PROJECTID_INDEX											= AttributesEnum.ProjectId.attributeIndex();
	public static final String														PROJECTID_NAME											= AttributesEnum.ProjectId.name();
	public static final int															BUILDNOTIFCOMMENTPATTERN_INDEX							= AttributesEnum.Buildnotifcommentpattern.attributeIndex();
	public static final String														BUILDNOTIFCOMMENTPATTERN_NAME							= AttributesEnum.Buildnotifcommentpattern.name();
	public static final int															CHANGETICKETSTATUSONBUILDTO_INDEX						= AttributesEnum.Changeticketstatusonbuildto.attributeIndex();
	public static final String														CHANGETICKETSTATUSONBUILDTO_NAME						= AttributesEnum.Changeticketstatusonbuildto.name();
	public static final int															CHANGETICKETSTATUSONDEPLOYTO_INDEX						= AttributesEnum.Changeticketstatusondeployto.attributeIndex();
	public static final String														CHANGETICKETSTATUSONDEPLOYTO_NAME						= AttributesEnum.Changeticketstatusondeployto.name();
	public static final int															DEPLOYNOTIFCOMMENTPATTERN_INDEX							= AttributesEnum.Deploynotifcommentpattern.attributeIndex();
	public static final String														DEPLOYNOTIFCOMMENTPATTERN_NAME							= AttributesEnum.Deploynotifcommentpattern.name();
	public static final int															DOCHANGETICKETSTATUSONBUILD_INDEX						= AttributesEnum.Dochangeticketstatusonbuild.attributeIndex();
	public static final String														DOCHANGETICKETSTATUSONBUILD_NAME						= AttributesEnum.Dochangeticketstatusonbuild.name();
	public static final int															DOCHANGETICKETSTATUSONDEPLOY_INDEX						= AttributesEnum.Dochangeticketstatusondeploy.attributeIndex();
	public static final String														DOCHANGETICKETSTATUSONDEPLOY_NAME						= AttributesEnum.Dochangeticketstatusondeploy.name();
	public static final int															INSTANCEID_INDEX										= AttributesEnum.InstanceId.attributeIndex();
	public static final String														INSTANCEID_NAME											= AttributesEnum.InstanceId.name();
	public static final int															ISSUETRACKINGSYSTEMID_INDEX								= AttributesEnum.Issuetrackingsystemid.attributeIndex();
	public static final String														ISSUETRACKINGSYSTEMID_NAME								= AttributesEnum.Issuetrackingsystemid.name();
	public static final int															ISACTIVE_INDEX											= AttributesEnum.IsActive.attributeIndex();
	public static final String														ISACTIVE_NAME											= AttributesEnum.IsActive.name();
	public static final int															ISOVERRIDDEN_INDEX										= AttributesEnum.IsOverridden.attributeIndex();
	public static final String														ISOVERRIDDEN_NAME										= AttributesEnum.IsOverridden.name();
	public static final int															NOTIFYTICKETSONBUILD_INDEX								= AttributesEnum.Notifyticketsonbuild.attributeIndex();
	public static final String														NOTIFYTICKETSONBUILD_NAME								= AttributesEnum.Notifyticketsonbuild.name();
	public static final int															NOTIFYTICKETSONDEPLOY_INDEX								= AttributesEnum.Notifyticketsondeploy.attributeIndex();
	public static final String														NOTIFYTICKETSONDEPLOY_NAME								= AttributesEnum.Notifyticketsondeploy.name();
	public static final int															TICKETNUMBERPATTERN_INDEX								= AttributesEnum.Ticketnumberpattern.attributeIndex();
	public static final String														TICKETNUMBERPATTERN_NAME								= AttributesEnum.Ticketnumberpattern.name();
	public static final int															CREATEDON_INDEX											= AttributesEnum.CreatedOn.attributeIndex();
	public static final String														CREATEDON_NAME											= AttributesEnum.CreatedOn.name();
	public static final int															CREATEDBY_INDEX											= AttributesEnum.CreatedBy.attributeIndex();
	public static final String														CREATEDBY_NAME											= AttributesEnum.CreatedBy.name();
	public static final int															UPDATEDON_INDEX											= AttributesEnum.UpdatedOn.attributeIndex();
	public static final String														UPDATEDON_NAME											= AttributesEnum.UpdatedOn.name();
	public static final int															UPDATEDBY_INDEX											= AttributesEnum.UpdatedBy.attributeIndex();
	public static final String														UPDATEDBY_NAME											= AttributesEnum.UpdatedBy.name();
	public static final int															VERSIONNUMBER_INDEX										= AttributesEnum.VersionNumber.attributeIndex();
	public static final String														VERSIONNUMBER_NAME										= AttributesEnum.VersionNumber.name();


	/**
	 * Protected, so rows are created through a subclass; binds the row to the shared
	 * ProjectItsConfigTableDef singleton that describes the column behind every index constant
	 * above.
	 */
	protected ProjectItsConfigGenDBRow()
	{
		super(ProjectItsConfigTableDef.singleton());
	}


	/**
	 * Lets a subclass attach another definition typed for ProjectItsConfigDBRow. The accessors
	 * still use the fixed AttributesEnum ordinals, so that definition must keep the same attribute
	 * order for each getter to read its own column.
	 */
	protected ProjectItsConfigGenDBRow( FlexDBTable<ProjectItsConfigDBRow> pDef )
	{
		super(pDef);
	}


	/**
	 * Static access to the same singleton the no-argument constructor uses, so callers can reach
	 * column metadata without a row.
	 */
	public static ProjectItsConfigTableDef getTableDef()
	{
		return ProjectItsConfigTableDef.singleton();
	}


	/**
	 * Java serialization calls this for this class's part of the object. It reads the serialized
	 * fields first, then binds the row to the shared singleton. A row built with a custom
	 * definition through the other constructor therefore comes back bound to the singleton.
	 */
	private void readObject( ObjectInputStream in )
		throws IOException, ClassNotFoundException
	{
		in.defaultReadObject();
		setDef(ProjectItsConfigTableDef.singleton());
	}


	/**
	 * Casts to Long to match the FlexLongDBColumn declared for PROJECT_ID. A null stored value
	 * comes back as null, and a value of another type throws ClassCastException here, not in the
	 * setter.
	 */
	public Long getProjectId()
	{
		return (Long) getAttributeValue(PROJECTID_INDEX);
	}


	/**
	 * Stores at index 0 with no check in this method; any handling of null or oversized values is
	 * left to the inherited setAttributeValue.
	 */
	public void setProjectId( Long pProjectId )
	{
		setAttributeValue(PROJECTID_INDEX, pProjectId);
	}


	/**
	 * Pattern columns are plain VARCHAR strings (250 characters for this one in the table
	 * definition); nothing here parses or validates them.
	 */
	public String getBuildnotifcommentpattern()
	{
		return (String) getAttributeValue(BUILDNOTIFCOMMENTPATTERN_INDEX);
	}


	public void setBuildnotifcommentpattern( String pBuildnotifcommentpattern )
	{
		setAttributeValue(BUILDNOTIFCOMMENTPATTERN_INDEX, pBuildnotifcommentpattern);
	}


	public String getChangeticketstatusonbuildto()
	{
		return (String) getAttributeValue(CHANGETICKETSTATUSONBUILDTO_INDEX);
	}


	public void setChangeticketstatusonbuildto( String pChangeticketstatusonbuildto )
	{
		setAttributeValue(CHANGETICKETSTATUSONBUILDTO_INDEX, pChangeticketstatusonbuildto);
	}


	public String getChangeticketstatusondeployto()
	{
		return (String) getAttributeValue(CHANGETICKETSTATUSONDEPLOYTO_INDEX);
	}


	public void setChangeticketstatusondeployto( String pChangeticketstatusondeployto )
	{
		setAttributeValue(CHANGETICKETSTATUSONDEPLOYTO_INDEX, pChangeticketstatusondeployto);
	}


	public String getDeploynotifcommentpattern()
	{
		return (String) getAttributeValue(DEPLOYNOTIFCOMMENTPATTERN_INDEX);
	}


	public void setDeploynotifcommentpattern( String pDeploynotifcommentpattern )
	{
		setAttributeValue(DEPLOYNOTIFCOMMENTPATTERN_INDEX, pDeploynotifcommentpattern);
	}


	/**
	 * Returns the raw one-character CHAR value as a String, not a boolean. The same holds for the
	 * other flag columns, including IsActive and IsOverridden, and any conversion is left to the
	 * caller.
	 */
	public String getDochangeticketstatusonbuild()
	{
		return (String) getAttributeValue(DOCHANGETICKETSTATUSONBUILD_INDEX);
	}


	public void setDochangeticketstatusonbuild( String pDochangeticketstatusonbuild )
	{
		setAttributeValue(DOCHANGETICKETSTATUSONBUILD_INDEX, pDochangeticketstatusonbuild);
	}


	public String getDochangeticketstatusondeploy()
	{
		return (String) getAttributeValue(DOCHANGETICKETSTATUSONDEPLOY_INDEX);
	}


	public void setDochangeticketstatusondeploy( String pDochangeticketstatusondeploy )
	{
		setAttributeValue(DOCHANGETICKETSTATUSONDEPLOY_INDEX, pDochangeticketstatusondeploy);
	}


	/**
	 * InstanceId and Issuetrackingsystemid are NUMERIC columns read as Long; each cast depends on
	 * the FlexLongDBColumn type declared in the table definition.
	 */
	public Long getInstanceId()
	{
		return (Long) getAttributeValue(INSTANCEID_INDEX);
	}


	public void setInstanceId( Long pInstanceId )
	{
		setAttributeValue(INSTANCEID_INDEX, pInstanceId);
	}


	public Long getIssuetrackingsystemid()
	{
		return (Long) getAttributeValue(ISSUETRACKINGSYSTEMID_INDEX);
	}


	public void setIssuetrackingsystemid( Long pIssuetrackingsystemid )
	{
		setAttributeValue(ISSUETRACKINGSYSTEMID_INDEX, pIssuetrackingsystemid);
	}


	public String getIsActive()
	{
		return (String) getAttributeValue(ISACTIVE_INDEX);
	}


	public void setIsActive( String pIsActive )
	{
		setAttributeValue(ISACTIVE_INDEX, pIsActive);
	}


	public String getIsOverridden()
	{
		return (String) getAttributeValue(ISOVERRIDDEN_INDEX);
	}


	public void setIsOverridden( String pIsOverridden )
	{
		setAttributeValue(ISOVERRIDDEN_INDEX, pIsOverridden);
	}


	public String getNotifyticketsonbuild()
	{
		return (String) getAttributeValue(NOTIFYTICKETSONBUILD_INDEX);
	}


	public void setNotifyticketsonbuild( String pNotifyticketsonbuild )
	{
		setAttributeValue(NOTIFYTICKETSONBUILD_INDEX, pNotifyticketsonbuild);
	}


	public String getNotifyticketsondeploy()
	{
		return (String) getAttributeValue(NOTIFYTICKETSONDEPLOY_INDEX);
	}


	public void setNotifyticketsondeploy( String pNotifyticketsondeploy )
	{
		setAttributeValue(NOTIFYTICKETSONDEPLOY_INDEX, pNotifyticketsondeploy);
	}


	public String getTicketnumberpattern()
	{
		return (String) getAttributeValue(TICKETNUMBERPATTERN_INDEX);
	}


	public void setTicketnumberpattern( String pTicketnumberpattern )
	{
		setAttributeValue(TICKETNUMBERPATTERN_INDEX, pTicketnumberpattern);
	}


	/**
	 * Audit timestamp read as java.sql.Timestamp, matching FlexTimestampDBColumn. No code here
	 * fills it in, so it holds whatever value is stored through the setter or the framework.
	 */
	public Timestamp getCreatedOn()
	{
		return (Timestamp) getAttributeValue(CREATEDON_INDEX);
	}


	public void setCreatedOn( Timestamp pCreatedOn )
	{
		setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}


	public String getCreatedBy()
	{
		return (String) getAttributeValue(CREATEDBY_INDEX);
	}


	public void setCreatedBy( String pCreatedBy )
	{
		setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}


	public Timestamp getUpdatedOn()
	{
		return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
	}


	public void setUpdatedOn( Timestamp pUpdatedOn )
	{
		setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}


	public String getUpdatedBy()
	{
		return (String) getAttributeValue(UPDATEDBY_INDEX);
	}


	public void setUpdatedBy( String pUpdatedBy )
	{
		setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}


	/**
	 * Returns Integer, not Long, because VERSION_NUMBER is declared as a FlexIntegerDBColumn even
	 * though its SQL type is NUMERIC like the Long columns; casting to Long here would fail at
	 * runtime.
	 */
	public Integer getVersionNumber()
	{
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}


	/**
	 * Stores the value at index 18, the last ordinal; this setter neither increments nor compares
	 * the version.
	 */
	public void setVersionNumber( Integer pVersionNumber )
	{
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}
}
