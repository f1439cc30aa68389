/*
 * Typed accessors for one PROJECT_VERSION_WORK_ITEM row, storing each value by position in the
 * inherited FlexDBRow attribute store. Each *_INDEX constant is the 0-based attribute index of the
 * matching ProjectVersionWorkItemTableDef.AttributesEnum constant, and each *_NAME constant is
 * that constant's name. The getters and setters therefore address slots 0 through 4 without
 * literal numbers. The no-argument constructor and readObject both bind the row to the table
 * definition singleton, while the other constructor accepts any definition for this row type.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectVersionWorkItemDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.ProjectVersionWorkItemDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * generated DB Row for ProjectVersionWorkItem
 * DO NOT CHANGE
 */
public class ProjectVersionWorkItemGenDBRow
    extends FlexDBRow<ProjectVersionWorkItemDataObject, ProjectVersionWorkItemDBRow> {


    /** @see java.io.Serializable */
    private static final long serialVersionUID = 1L;

    /**
     * Evaluates to 0; the remaining index constants resolve to 1 through 4 in enum order.
     */
    public static final int PROJECTVERSIONID_INDEX =
            ProjectVersionWorkItemTableDef.AttributesEnum.ProjectVersionId.attributeIndex();
    public static final String PROJECTVERSIONID_NAME =
            ProjectVersionWorkItemTableDef.AttributesEnum.ProjectVersionId.name();

    public static final int WORKITEMID_INDEX =
            ProjectVersionWorkItemTableDef.AttributesEnum.WorkItemId.attributeIndex();
    public static final String WORKITEMID_NAME =
            ProjectVersionWorkItemTableDef.AttributesEnum.WorkItemId.name();

    public static final int CREATEDON_INDEX =
            ProjectVersionWorkItemTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME =
            ProjectVersionWorkItemTableDef.AttributesEnum.CreatedOn.name();

    public static final int CREATEDBY_INDEX =
            ProjectVersionWorkItemTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME =
            ProjectVersionWorkItemTableDef.AttributesEnum.CreatedBy.name();

    public static final int VERSIONNUMBER_INDEX =
            ProjectVersionWorkItemTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME =
            ProjectVersionWorkItemTableDef.AttributesEnum.VersionNumber.name();

    /**
     * only instantiated by table def
     */
    protected ProjectVersionWorkItemGenDBRow() {

        // Binds new rows to the shared table definition, so rows created this way all refer to one
        // definition object.
        super(ProjectVersionWorkItemTableDef.singleton());
    }

    protected ProjectVersionWorkItemGenDBRow(final FlexDBTable<ProjectVersionWorkItemDBRow> pDef) {

        super(pDef);
    }

    /**
     * Gives static access to the same singleton the constructors and readObject use.
     */
    public static ProjectVersionWorkItemTableDef getTableDef() {

        return ProjectVersionWorkItemTableDef.singleton();
    }

    /**
    * @see java.io.Serializable
    */
    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
        // The default field read must run first; re-attaching the singleton afterwards means a
        // deserialized row refers to the same definition instance as freshly created rows.
        in.defaultReadObject();
        //restore transient def
        this.setDef(ProjectVersionWorkItemTableDef.singleton());
    }

    //
    // generated attributes
    //

    public Long getProjectVersionId() {

        // The cast to Long matches the Long-backed column class used for this attribute; a value
        // of another type stored at this index would fail here with ClassCastException.
        return (Long) this.getAttributeValue(PROJECTVERSIONID_INDEX);
    }

    public void setProjectVersionId(final Long pProjectVersionId) {

        this.setAttributeValue(PROJECTVERSIONID_INDEX, pProjectVersionId);
    }

    public Long getWorkItemId() {

        return (Long) this.getAttributeValue(WORKITEMID_INDEX);
    }

    public void setWorkItemId(final Long pWorkItemId) {

        this.setAttributeValue(WORKITEMID_INDEX, pWorkItemId);
    }

    public Timestamp getCreatedOn() {

        // The Timestamp cast matches the timestamp column defined for CREATED_ON.
        return (Timestamp) this.getAttributeValue(CREATEDON_INDEX);
    }

    public void setCreatedOn(final Timestamp pCreatedOn) {

        this.setAttributeValue(CREATEDON_INDEX, pCreatedOn);
    }

    public String getCreatedBy() {

        return (String) this.getAttributeValue(CREATEDBY_INDEX);
    }

    public void setCreatedBy(final String pCreatedBy) {

        this.setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
    }

    public Integer getVersionNumber() {

        // The Integer cast matches the Integer-backed column class defined for VERSION_NUMBER.
        return (Integer) this.getAttributeValue(VERSIONNUMBER_INDEX);
    }

    public void setVersionNumber(final Integer pVersionNumber) {

        this.setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
    }
}
