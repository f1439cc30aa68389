/*
 * Gives typed access to one WORK_ITEM row on top of the generic FlexDBRow storage. Each attribute
 * gets an index constant and a name constant, both taken from WorkItemTableDef.AttributesEnum.
 * Every getter and setter passes its index to getAttributeValue or setAttributeValue, and each
 * getter casts the stored value to the Java type of the matching column class in WorkItemTableDef.
 * A row is bound to a table definition when it is constructed, and after Java deserialization it
 * is bound again to the shared WorkItemTableDef instance.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WorkItemDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.WorkItemDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class WorkItemGenDBRow
    extends FlexDBRow<WorkItemDataObject, WorkItemDBRow>
{
    private static final long serialVersionUID = 1L;

    /**
     * Indexes are ordinals of the table's enum rather than literals, so they follow any reordering
     * there; with the current order WorkItemId is 0 and VersionNumber is 12.
     */
    public static final int WORKITEMID_INDEX = WorkItemTableDef.AttributesEnum.WorkItemId.attributeIndex();
    /**
     * Each name is the enum constant's name, the same string that initStructure passes as the
     * column's attribute name.
     */
    public static final String WORKITEMID_NAME = WorkItemTableDef.AttributesEnum.WorkItemId.name();

    public static final int DESCRIPTION_INDEX = WorkItemTableDef.AttributesEnum.Description.attributeIndex();
    public static final String DESCRIPTION_NAME = WorkItemTableDef.AttributesEnum.Description.name();

    public static final int INSTANCEID_INDEX = WorkItemTableDef.AttributesEnum.InstanceId.attributeIndex();
    public static final String INSTANCEID_NAME = WorkItemTableDef.AttributesEnum.InstanceId.name();

    public static final int ISSUETRACKINGSYSTEMID_INDEX = WorkItemTableDef.AttributesEnum.IssueTrackingSystemId.attributeIndex();
    public static final String ISSUETRACKINGSYSTEMID_NAME = WorkItemTableDef.AttributesEnum.IssueTrackingSystemId.name();

    public static final int ISDELETED_INDEX = WorkItemTableDef.AttributesEnum.IsDeleted.attributeIndex();
    public static final String ISDELETED_NAME = WorkItemTableDef.AttributesEnum.IsDeleted.name();

    public static final int TYPE_INDEX = WorkItemTableDef.AttributesEnum.Type.attributeIndex();
    public static final String TYPE_NAME = WorkItemTableDef.AttributesEnum.Type.name();

    public static final int WORKITEMNUMBER_INDEX = WorkItemTableDef.AttributesEnum.WorkItemNumber.attributeIndex();
    public static final String WORKITEMNUMBER_NAME = WorkItemTableDef.AttributesEnum.WorkItemNumber.name();

    public static final int WORKITEMURL_INDEX = WorkItemTableDef.AttributesEnum.WorkItemUrl.attributeIndex();
    public static final String WORKITEMURL_NAME = WorkItemTableDef.AttributesEnum.WorkItemUrl.name();

    public static final int CREATEDON_INDEX = WorkItemTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = WorkItemTableDef.AttributesEnum.CreatedOn.name();

    public static final int CREATEDBY_INDEX = WorkItemTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = WorkItemTableDef.AttributesEnum.CreatedBy.name();

    public static final int UPDATEDON_INDEX = WorkItemTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = WorkItemTableDef.AttributesEnum.UpdatedOn.name();

    public static final int UPDATEDBY_INDEX = WorkItemTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = WorkItemTableDef.AttributesEnum.UpdatedBy.name();

    public static final int VERSIONNUMBER_INDEX = WorkItemTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME = WorkItemTableDef.AttributesEnum.VersionNumber.name();

    /**
     * Binds the row to the shared definition returned by WorkItemTableDef.singleton().
     */
    protected WorkItemGenDBRow()
    {
        super(WorkItemTableDef.singleton());
    }

    /**
     * Lets a subclass bind the row to a different definition for WorkItemDBRow rows. The accessors
     * still use WorkItemTableDef indexes, so that definition has to keep the same attribute order.
     */
    protected WorkItemGenDBRow(FlexDBTable<WorkItemDBRow> pDef)
    {
        super(pDef);
    }

    /**
     * Static shortcut to the same singleton that the no-argument constructor uses.
     */
    public static WorkItemTableDef getTableDef()
    {
        return WorkItemTableDef.singleton();
    }

    /**
     * defaultReadObject has to run first to restore the serialized fields from the stream. The
     * definition is then set to the singleton, so a row read back is bound to WorkItemTableDef
     * even if it was first built with another definition.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();

        //  transient data will be lost, re-assign below
        this.setDef(WorkItemTableDef.singleton());
    }

    /**
     * The Long cast matches the FlexLongDBColumn used for WORK_ITEM_ID. A null value comes back as
     * null, and a value of another type raises ClassCastException here.
     */
    public Long getWorkItemId()
    {
        return (Long)getAttributeValue(WORKITEMID_INDEX);
    }

    public void setWorkItemId(Long pWorkItemId)
    {
        setAttributeValue(WORKITEMID_INDEX, pWorkItemId);
    }

    public String getDescription()
    {
        return (String)getAttributeValue(DESCRIPTION_INDEX);
    }

    public void setDescription(String pDescription)
    {
        setAttributeValue(DESCRIPTION_INDEX, pDescription);
    }

    public Long getInstanceId()
    {
        return (Long)getAttributeValue(INSTANCEID_INDEX);
    }

    public void setInstanceId(Long pInstanceId)
    {
        setAttributeValue(INSTANCEID_INDEX, pInstanceId);
    }

    public Long getIssueTrackingSystemId()
    {
        return (Long)getAttributeValue(ISSUETRACKINGSYSTEMID_INDEX);
    }

    public void setIssueTrackingSystemId(Long pIssueTrackingSystemId)
    {
        setAttributeValue(ISSUETRACKINGSYSTEMID_INDEX, pIssueTrackingSystemId);
    }

    /**
     * IsDeleted is held as a String, matching its FlexStringDBColumn, not as a Boolean.
     */
    public String getIsDeleted()
    {
        return (String)getAttributeValue(ISDELETED_INDEX);
    }

    public void setIsDeleted(String pIsDeleted)
    {
        setAttributeValue(ISDELETED_INDEX, pIsDeleted);
    }

    public String getType()
    {
        return (String)getAttributeValue(TYPE_INDEX);
    }

    public void setType(String pType)
    {
        setAttributeValue(TYPE_INDEX, pType);
    }

    public String getWorkItemNumber()
    {
        return (String)getAttributeValue(WORKITEMNUMBER_INDEX);
    }

    public void setWorkItemNumber(String pWorkItemNumber)
    {
        setAttributeValue(WORKITEMNUMBER_INDEX, pWorkItemNumber);
    }

    public String getWorkItemUrl()
    {
        return (String)getAttributeValue(WORKITEMURL_INDEX);
    }

    public void setWorkItemUrl(String pWorkItemUrl)
    {
        setAttributeValue(WORKITEMURL_INDEX, pWorkItemUrl);
    }

    /**
     * The Timestamp cast matches the FlexTimestampDBColumn used for CREATED_ON.
     */
    public Timestamp getCreatedOn()
    {
        return (Timestamp)getAttributeValue(CREATEDON_INDEX);
    }

    public void setCreatedOn(Timestamp pCreatedOn)
    {
        setAttributeValue(CREATEDON_INDEX, pCreatedOn);
    }

    public String getCreatedBy()
    {
        return (String)getAttributeValue(CREATEDBY_INDEX);
    }

    public void setCreatedBy(String pCreatedBy)
    {
        setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
    }

    public Timestamp getUpdatedOn()
    {
        return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
    }

    public void setUpdatedOn(Timestamp pUpdatedOn)
    {
        setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
    }

    public String getUpdatedBy()
    {
        return (String)getAttributeValue(UPDATEDBY_INDEX);
    }

    public void setUpdatedBy(String pUpdatedBy)
    {
        setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
    }

    /**
     * Returns an Integer rather than a Long because VERSION_NUMBER is built as a
     * FlexIntegerDBColumn in WorkItemTableDef.
     */
    public Integer getVersionNumber()
    {
        return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
    }

    /**
     * Stores the value as given; nothing here increments or checks it.
     */
    public void setVersionNumber(Integer pVersionNumber)
    {
        setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
    }
}
