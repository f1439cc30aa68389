/*
 * Typed row for the FD.PROJECT_SOURCE_CONFIG table: each getter and setter pair reads or writes
 * one attribute slot of the underlying FlexDBRow. The constants at the top take every slot number
 * and attribute name from ProjectSourceConfigTableDef.AttributesEnum. Each accessor uses its slot,
 * and each getter casts to the Java type of the matching column built in
 * ProjectSourceConfigTableDef.initStructure (Long, String, Integer or Timestamp). A row is bound
 * to the shared table definition when it is constructed with no argument and again after
 * deserialization, so this class and the definition must agree on the enum order.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectSourceConfigDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.ProjectSourceConfigDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class ProjectSourceConfigGenDBRow extends FlexDBRow<ProjectSourceConfigDataObject, ProjectSourceConfigDBRow>
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Each *_INDEX is the zero-based slot from AttributesEnum.attributeIndex() and each *_NAME is
	 * the constant's name. Because both come from the enum, reordering the enum moves every
	 * accessor below along with it.
	 */
	public static final int PROJECTSOURCECONFIGID_INDEX = ProjectSourceConfigTableDef.AttributesEnum.ProjectSourceConfigId.attributeIndex();
	public static final String PROJECTSOURCECONFIGID_NAME = ProjectSourceConfigTableDef.AttributesEnum.ProjectSourceConfigId.name();
	public static final int FIELD1_INDEX = ProjectSourceConfigTableDef.AttributesEnum.Field1.attributeIndex();
	public static final String FIELD1_NAME = ProjectSourceConfigTableDef.AttributesEnum.Field1.name();
	/**
	 * Field10 sits right after Field1 in the enum, so FIELD10_INDEX is 2 and FIELD2_INDEX is 3.
	 * The numeric suffix in a field name is not its slot.
	 */
	public static final int FIELD10_INDEX = ProjectSourceConfigTableDef.AttributesEnum.Field10.attributeIndex();
	public static final String FIELD10_NAME = ProjectSourceConfigTableDef.AttributesEnum.Field10.name();
	public static final int FIELD2_INDEX = ProjectSourceConfigTableDef.AttributesEnum.Field2.attributeIndex();
	public static final String FIELD2_NAME = ProjectSourceConfigTableDef.AttributesEnum.Field2.name();
	public static final int FIELD3_INDEX = ProjectSourceConfigTableDef.AttributesEnum.Field3.attributeIndex();
	public static final String FIELD3_NAME = ProjectSourceConfigTableDef.AttributesEnum.Field3.name();
	public static final int FIELD4_INDEX = ProjectSourceConfigTableDef.AttributesEnum.Field4.attributeIndex();
	public static final String FIELD4_NAME = ProjectSourceConfigTableDef.AttributesEnum.Field4.name();
	public static final int FIELD5_INDEX = ProjectSourceConfigTableDef.AttributesEnum.Field5.attributeIndex();
	public static final String FIELD5_NAME = ProjectSourceConfigTableDef.AttributesEnum.Field5.name();
	public static final int FIELD6_INDEX = ProjectSourceConfigTableDef.AttributesEnum.Field6.attributeIndex();
	public static final String FIELD6_NAME = ProjectSourceConfigTableDef.AttributesEnum.Field6.name();
	public static final int FIELD7_INDEX = ProjectSourceConfigTableDef.AttributesEnum.Field7.attributeIndex();
	public static final String FIELD7_NAME = ProjectSourceConfigTableDef.AttributesEnum.Field7.name();
	public static final int FIELD8_INDEX = ProjectSourceConfigTableDef.AttributesEnum.Field8.attributeIndex();
	public static final String FIELD8_NAME = ProjectSourceConfigTableDef.AttributesEnum.Field8.name();
	public static final int FIELD9_INDEX = ProjectSourceConfigTableDef.AttributesEnum.Field9.attributeIndex();
	public static final String FIELD9_NAME = ProjectSourceConfigTableDef.AttributesEnum.Field9.name();
	/**
	 * InstanceId is slot 11, ProjectId 12 and SourceNumber 13. The audit attributes fill slots 14
	 * to 17, and VersionNumber is 18.
	 */
	public static final int INSTANCEID_INDEX = ProjectSourceConfigTableDef.AttributesEnum.InstanceId.attributeIndex();
	public static final String INSTANCEID_NAME = ProjectSourceConfigTableDef.AttributesEnum.InstanceId.name();
	public static final int PROJECTID_INDEX = ProjectSourceConfigTableDef.AttributesEnum.ProjectId.attributeIndex();
	public static final String PROJECTID_NAME = ProjectSourceConfigTableDef.AttributesEnum.ProjectId.name();
	public static final int SOURCENUMBER_INDEX = ProjectSourceConfigTableDef.AttributesEnum.SourceNumber.attributeIndex();
	public static final String SOURCENUMBER_NAME = ProjectSourceConfigTableDef.AttributesEnum.SourceNumber.name();
	public static final int CREATEDON_INDEX = ProjectSourceConfigTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = ProjectSourceConfigTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = ProjectSourceConfigTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = ProjectSourceConfigTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = ProjectSourceConfigTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = ProjectSourceConfigTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = ProjectSourceConfigTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = ProjectSourceConfigTableDef.AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = ProjectSourceConfigTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = ProjectSourceConfigTableDef.AttributesEnum.VersionNumber.name();
	
	/**
	 * Binds the new row to the shared ProjectSourceConfigTableDef instance.
	 */
	protected ProjectSourceConfigGenDBRow()
	{
		super(ProjectSourceConfigTableDef.singleton());
	}
	/**
	 * Lets a subclass supply a different definition, as long as it is typed for
	 * ProjectSourceConfigDBRow rows.
	 */
	protected ProjectSourceConfigGenDBRow(FlexDBTable<ProjectSourceConfigDBRow> pDef)
	{
		super(pDef);
	}
    /**
     * Static access to the same singleton that the no-argument constructor and readObject use.
     */
    public static ProjectSourceConfigTableDef getTableDef()
    {
    	return ProjectSourceConfigTableDef.singleton();
    }
	/**
	 * Java serialization hook: defaultReadObject restores the serializable fields first, then
	 * setDef rebinds the row to the singleton. A row originally built with a different pDef
	 * therefore comes back bound to the singleton.
	 */
	private void readObject(ObjectInputStream in)
		throws IOException, ClassNotFoundException
	{
		in.defaultReadObject();
		setDef(ProjectSourceConfigTableDef.singleton());
	}
	/**
	 * Each getter reads the value in its slot and casts it. A stored value of another type throws
	 * ClassCastException, while null passes through the cast unchanged.
	 */
	public Long getProjectSourceConfigId()
	{
		return (Long) getAttributeValue(PROJECTSOURCECONFIGID_INDEX);
	}
	/**
	 * Each setter passes its slot index and value to FlexDBRow.setAttributeValue, which does the
	 * storing.
	 */
	public void setProjectSourceConfigId(Long pProjectSourceConfigId)
	{
		setAttributeValue(PROJECTSOURCECONFIGID_INDEX, pProjectSourceConfigId);
	}
	public String getField1()
	{
		return (String) getAttributeValue(FIELD1_INDEX);
	}
	public void setField1(String pField1)
	{
		setAttributeValue(FIELD1_INDEX, pField1);
	}
	/**
	 * Reads slot 2 (FIELD10_INDEX), not slot 10.
	 */
	public String getField10()
	{
		return (String) getAttributeValue(FIELD10_INDEX);
	}
	public void setField10(String pField10)
	{
		setAttributeValue(FIELD10_INDEX, pField10);
	}
	public String getField2()
	{
		return (String) getAttributeValue(FIELD2_INDEX);
	}
	public void setField2(String pField2)
	{
		setAttributeValue(FIELD2_INDEX, pField2);
	}
	public String getField3()
	{
		return (String) getAttributeValue(FIELD3_INDEX);
	}
	public void setField3(String pField3)
	{
		setAttributeValue(FIELD3_INDEX, pField3);
	}
	public String getField4()
	{
		return (String) getAttributeValue(FIELD4_INDEX);
	}
	public void setField4(String pField4)
	{
		setAttributeValue(FIELD4_INDEX, pField4);
	}
	public String getField5()
	{
		return (String) getAttributeValue(FIELD5_INDEX);
	}
	public void setField5(String pField5)
	{
		setAttributeValue(FIELD5_INDEX, pField5);
	}
	public String getField6()
	{
		return (String) getAttributeValue(FIELD6_INDEX);
	}
	public void setField6(String pField6)
	{
		setAttributeValue(FIELD6_INDEX, pField6);
	}
	public String getField7()
	{
		return (String) getAttributeValue(FIELD7_INDEX);
	}
	public void setField7(String pField7)
	{
		setAttributeValue(FIELD7_INDEX, pField7);
	}
	public String getField8()
	{
		return (String) getAttributeValue(FIELD8_INDEX);
	}
	public void setField8(String pField8)
	{
		setAttributeValue(FIELD8_INDEX, pField8);
	}
	public String getField9()
	{
		return (String) getAttributeValue(FIELD9_INDEX);
	}
	public void setField9(String pField9)
	{
		setAttributeValue(FIELD9_INDEX, pField9);
	}
	/**
	 * Long, matching the FlexLongDBColumn that ProjectSourceConfigTableDef declares for
	 * INSTANCE_ID.
	 */
	public Long getInstanceId()
	{
		return (Long) getAttributeValue(INSTANCEID_INDEX);
	}
	public void setInstanceId(Long pInstanceId)
	{
		setAttributeValue(INSTANCEID_INDEX, pInstanceId);
	}
	public Long getProjectId()
	{
		return (Long) getAttributeValue(PROJECTID_INDEX);
	}
	public void setProjectId(Long pProjectId)
	{
		setAttributeValue(PROJECTID_INDEX, pProjectId);
	}
	/**
	 * Integer, matching the FlexIntegerDBColumn for SOURCE_NUMBER. A Long stored in this slot
	 * would fail the cast.
	 */
	public Integer getSourceNumber()
	{
		return (Integer) getAttributeValue(SOURCENUMBER_INDEX);
	}
	public void setSourceNumber(Integer pSourceNumber)
	{
		setAttributeValue(SOURCENUMBER_INDEX, pSourceNumber);
	}
	/**
	 * Timestamp, matching the FlexTimestampDBColumn for CREATED_ON.
	 */
	public Timestamp getCreatedOn()
	{
		return (Timestamp) getAttributeValue(CREATEDON_INDEX);
	}
	public void setCreatedOn(Timestamp pCreatedOn)
	{
		setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}
	public String getCreatedBy()
	{
		return (String) getAttributeValue(CREATEDBY_INDEX);
	}
	public void setCreatedBy(String pCreatedBy)
	{
		setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}
	public Timestamp getUpdatedOn()
	{
		return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
	}
	public void setUpdatedOn(Timestamp pUpdatedOn)
	{
		setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}
	public String getUpdatedBy()
	{
		return (String) getAttributeValue(UPDATEDBY_INDEX);
	}
	public void setUpdatedBy(String pUpdatedBy)
	{
		setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}
	/**
	 * Integer, matching the FlexIntegerDBColumn for VERSION_NUMBER. Slot 18 is the last attribute.
	 */
	public Integer getVersionNumber()
	{
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}
	public void setVersionNumber(Integer pVersionNumber)
	{
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}
}
