/*
 * Gives typed access to one PROJECT_CONFIG row, whose values are held by the Flex row base class.
 * Each column gets an index constant and a name constant taken from
 * ProjectConfigTableDef.AttributesEnum. Every getter and setter passes its index to
 * getAttributeValue or setAttributeValue, and each getter casts the stored Object to the column's
 * Java type. A row is bound to the shared table definition when it is constructed and again after
 * deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectConfigDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.ProjectConfigDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

@SuppressWarnings({"serial","unused"})
public class ProjectConfigGenDBRow extends FlexDBRow<ProjectConfigDataObject, ProjectConfigDBRow> {
    private static final long serialVersionUID = 1L;

    // The _INDEX constants are zero-based attribute positions taken from the enum ordinals:
    // PROJECTCONFIGID_INDEX is 0, and VERSIONNUMBER_INDEX, the last, is 8. The _NAME constants
    // hold enum constant names such as ProjectConfigId, not SQL column names such as
    // PROJECT_CONFIG_ID.
    public final static int PROJECTCONFIGID_INDEX = ProjectConfigTableDef.AttributesEnum.ProjectConfigId.attributeIndex();
    public final static String PROJECTCONFIGID_NAME = ProjectConfigTableDef.AttributesEnum.ProjectConfigId.name();

    public final static int ISACTIVE_INDEX = ProjectConfigTableDef.AttributesEnum.IsActive.attributeIndex();
    public final static String ISACTIVE_NAME = ProjectConfigTableDef.AttributesEnum.IsActive.name();

    public final static int PROJECTCONFIGKEY_INDEX = ProjectConfigTableDef.AttributesEnum.ProjectConfigKey.attributeIndex();
    public final static String PROJECTCONFIGKEY_NAME = ProjectConfigTableDef.AttributesEnum.ProjectConfigKey.name();

    public final static int PROJECTID_INDEX = ProjectConfigTableDef.AttributesEnum.ProjectId.attributeIndex();
    public final static String PROJECTID_NAME = ProjectConfigTableDef.AttributesEnum.ProjectId.name();

    public final static int CREATEDON_INDEX = ProjectConfigTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public final static String CREATEDON_NAME = ProjectConfigTableDef.AttributesEnum.CreatedOn.name();

    public final static int CREATEDBY_INDEX = ProjectConfigTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public final static String CREATEDBY_NAME = ProjectConfigTableDef.AttributesEnum.CreatedBy.name();

    public final static int UPDATEDON_INDEX = ProjectConfigTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public final static String UPDATEDON_NAME = ProjectConfigTableDef.AttributesEnum.UpdatedOn.name();

    public final static int UPDATEDBY_INDEX = ProjectConfigTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public final static String UPDATEDBY_NAME = ProjectConfigTableDef.AttributesEnum.UpdatedBy.name();

    public final static int VERSIONNUMBER_INDEX = ProjectConfigTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public final static String VERSIONNUMBER_NAME = ProjectConfigTableDef.AttributesEnum.VersionNumber.name();

    // Binds the new row to the shared ProjectConfigTableDef instance.
    protected ProjectConfigGenDBRow() {
        super(ProjectConfigTableDef.singleton());
    }

    // Accepts any definition typed to ProjectConfigDBRow instead of the singleton.
    protected ProjectConfigGenDBRow(FlexDBTable<ProjectConfigDBRow> pDef) {
        super(pDef);
    }

    public static ProjectConfigTableDef getTableDef() {
        return ProjectConfigTableDef.singleton();
    }

    // Runs the default field restore first and only then calls setDef, so the row holds the
    // in-process singleton definition when readObject returns.
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
       in.defaultReadObject();
       this.setDef(ProjectConfigTableDef.singleton());
    }

    // A null attribute comes back as null. A stored value of any other type makes the cast throw
    // ClassCastException.
    public Long getProjectConfigId() {
        return (Long)(this.getAttributeValue(PROJECTCONFIGID_INDEX));
    }

    public void setProjectConfigId(Long pProjectConfigId) {
        this.setAttributeValue(PROJECTCONFIGID_INDEX, pProjectConfigId);
    }

    // IS_ACTIVE is declared as a one-character CHAR column, but the value is carried as a String,
    // and nothing here checks its length.
    public String getIsActive() {
        return (String)(this.getAttributeValue(ISACTIVE_INDEX));
    }

    public void setIsActive(String pIsActive) {
        this.setAttributeValue(ISACTIVE_INDEX, pIsActive);
    }

    // PROJECT_CONFIG_KEY is declared as VARCHAR with size 255; this accessor passes the String
    // through unchecked.
    public String getProjectConfigKey() {
        return (String)(this.getAttributeValue(PROJECTCONFIGKEY_INDEX));
    }

    public void setProjectConfigKey(String pProjectConfigKey) {
        this.setAttributeValue(PROJECTCONFIGKEY_INDEX, pProjectConfigKey);
    }

    // PROJECT_ID is a NUMERIC column read as Long, so a value stored as Integer would fail this
    // cast.
    public Long getProjectId() {
        return (Long)(this.getAttributeValue(PROJECTID_INDEX));
    }

    public void setProjectId(Long pProjectId) {
        this.setAttributeValue(PROJECTID_INDEX, pProjectId);
    }

    public Timestamp getCreatedOn() {
        return (Timestamp)(this.getAttributeValue(CREATEDON_INDEX));
    }

    public void setCreatedOn(Timestamp pCreatedOn) {
        this.setAttributeValue(CREATEDON_INDEX, pCreatedOn);
    }

    public String getCreatedBy() {
        return (String)(this.getAttributeValue(CREATEDBY_INDEX));
    }

    public void setCreatedBy(String pCreatedBy) {
        this.setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
    }

    public Timestamp getUpdatedOn() {
        return (Timestamp)(this.getAttributeValue(UPDATEDON_INDEX));
    }

    public void setUpdatedOn(Timestamp pUpdatedOn) {
        this.setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
    }

    public String getUpdatedBy() {
        return (String)(this.getAttributeValue(UPDATEDBY_INDEX));
    }

    public void setUpdatedBy(String pUpdatedBy) {
        this.setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
    }

    // VERSION_NUMBER is NUMERIC in the database but is held as Integer, which matches the
    // FlexIntegerDBColumn declared for it.
    public Integer getVersionNumber() {
        return (Integer)(this.getAttributeValue(VERSIONNUMBER_INDEX));
    }

    // No check is made here before the value, null included, is handed to setAttributeValue.
    public void setVersionNumber(Integer pVersionNumber) {
        this.setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
    }
}
