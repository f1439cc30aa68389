/*
 * Gives typed access to one PROJECT_CONFIG_VALUE row, whose values are held by the Flex row base
 * class. Index and name constants for the nine attributes come from
 * ProjectConfigValueTableDef.AttributesEnum. Each getter or setter forwards its constant to
 * getAttributeValue or setAttributeValue, and each getter casts the returned Object to the
 * attribute's type. The row is tied to ProjectConfigValueTableDef's singleton when constructed and
 * is tied to it again after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectConfigValueDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.ProjectConfigValueDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

@SuppressWarnings({"serial","unused"})
public class ProjectConfigValueGenDBRow extends FlexDBRow<ProjectConfigValueDataObject, ProjectConfigValueDBRow> {
    private static final long serialVersionUID = 1L;

    // Positions come from attributeIndex on the enum, not from the order of declarations here, so
    // these constants follow any reordering in ProjectConfigValueTableDef. Each _NAME constant
    // holds the enum constant's name, such as ProjectConfigValueId.
    public final static int PROJECTCONFIGVALUEID_INDEX = ProjectConfigValueTableDef.AttributesEnum.ProjectConfigValueId.attributeIndex();
    public final static String PROJECTCONFIGVALUEID_NAME = ProjectConfigValueTableDef.AttributesEnum.ProjectConfigValueId.name();

    // Both this attribute and the row's own id are carried as Long, the same type as the id in
    // ProjectConfigGenDBRow.
    public final static int PROJECTCONFIGID_INDEX = ProjectConfigValueTableDef.AttributesEnum.ProjectConfigId.attributeIndex();
    public final static String PROJECTCONFIGID_NAME = ProjectConfigValueTableDef.AttributesEnum.ProjectConfigId.name();

    public final static int PROJECTCONFIGVALUE_INDEX = ProjectConfigValueTableDef.AttributesEnum.ProjectConfigValue.attributeIndex();
    public final static String PROJECTCONFIGVALUE_NAME = ProjectConfigValueTableDef.AttributesEnum.ProjectConfigValue.name();

    // The sequence number is carried as Integer through the same index-based storage as the other
    // attributes.
    public final static int SEQUENCENUMBER_INDEX = ProjectConfigValueTableDef.AttributesEnum.SequenceNumber.attributeIndex();
    public final static String SEQUENCENUMBER_NAME = ProjectConfigValueTableDef.AttributesEnum.SequenceNumber.name();

    public final static int CREATEDON_INDEX = ProjectConfigValueTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public final static String CREATEDON_NAME = ProjectConfigValueTableDef.AttributesEnum.CreatedOn.name();

    public final static int CREATEDBY_INDEX = ProjectConfigValueTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public final static String CREATEDBY_NAME = ProjectConfigValueTableDef.AttributesEnum.CreatedBy.name();

    public final static int UPDATEDON_INDEX = ProjectConfigValueTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public final static String UPDATEDON_NAME = ProjectConfigValueTableDef.AttributesEnum.UpdatedOn.name();

    public final static int UPDATEDBY_INDEX = ProjectConfigValueTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public final static String UPDATEDBY_NAME = ProjectConfigValueTableDef.AttributesEnum.UpdatedBy.name();

    public final static int VERSIONNUMBER_INDEX = ProjectConfigValueTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public final static String VERSIONNUMBER_NAME = ProjectConfigValueTableDef.AttributesEnum.VersionNumber.name();

    // Binds the new row to the shared ProjectConfigValueTableDef instance.
    protected ProjectConfigValueGenDBRow() {
        super(ProjectConfigValueTableDef.singleton());
    }

    // Accepts any definition typed to ProjectConfigValueDBRow in place of the singleton.
    protected ProjectConfigValueGenDBRow(FlexDBTable<ProjectConfigValueDBRow> pDef) {
        super(pDef);
    }

    public static ProjectConfigValueTableDef getTableDef() {
        return ProjectConfigValueTableDef.singleton();
    }

    // The default field restore must run before setDef, so that the singleton set here is the
    // definition the row holds once readObject returns.
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
       in.defaultReadObject();
       this.setDef(ProjectConfigValueTableDef.singleton());
    }

    // A null attribute returns null. A stored value of another type makes the cast throw
    // ClassCastException.
    public Long getProjectConfigValueId() {
        return (Long)(this.getAttributeValue(PROJECTCONFIGVALUEID_INDEX));
    }

    public void setProjectConfigValueId(Long pProjectConfigValueId) {
        this.setAttributeValue(PROJECTCONFIGVALUEID_INDEX, pProjectConfigValueId);
    }

    public Long getProjectConfigId() {
        return (Long)(this.getAttributeValue(PROJECTCONFIGID_INDEX));
    }

    public void setProjectConfigId(Long pProjectConfigId) {
        this.setAttributeValue(PROJECTCONFIGID_INDEX, pProjectConfigId);
    }

    // Returns the stored String as it is, with no parsing or trimming done here.
    public String getProjectConfigValue() {
        return (String)(this.getAttributeValue(PROJECTCONFIGVALUE_INDEX));
    }

    public void setProjectConfigValue(String pProjectConfigValue) {
        this.setAttributeValue(PROJECTCONFIGVALUE_INDEX, pProjectConfigValue);
    }

    // Because the value is cast to Integer, a value stored at this index as another Number type,
    // such as Long, throws ClassCastException instead of being converted.
    public Integer getSequenceNumber() {
        return (Integer)(this.getAttributeValue(SEQUENCENUMBER_INDEX));
    }

    public void setSequenceNumber(Integer pSequenceNumber) {
        this.setAttributeValue(SEQUENCENUMBER_INDEX, pSequenceNumber);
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

    // Audit timestamps are typed as java.sql.Timestamp here; a java.util.Date stored at this index
    // would fail the cast.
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

    // The version number is read as Integer, in the same way as in ProjectConfigGenDBRow.
    public Integer getVersionNumber() {
        return (Integer)(this.getAttributeValue(VERSIONNUMBER_INDEX));
    }

    // The Integer given, null included, is passed to setAttributeValue without any check in this
    // class.
    public void setVersionNumber(Integer pVersionNumber) {
        this.setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
    }
}
