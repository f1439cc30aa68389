/*
 * A typed row holder for PROJECT_TEST_CONFIG. Each pair of static constants copies an attribute's
 * 0-based index and name from ProjectTestConfigTableDef.AttributesEnum. Each getter and setter
 * reads or writes the row's value slot at that index through the base class, casting to the Java
 * type of the matching column. The default constructor binds a row to the shared table definition,
 * and deserialization binds it again, so the row refers to the singleton rather than a copy.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectTestConfigDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.ProjectTestConfigDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class ProjectTestConfigGenDBRow extends FlexDBRow<ProjectTestConfigDataObject,ProjectTestConfigDBRow> {

   private static final long serialVersionUID = 1L;

   /**
    * Resolved at class initialization from the enum ordinal: ProjectTestConfigId gives 0, IsActive
    * 1, and so on through VersionNumber at 8, so these values follow any reordering of the enum.
    */
   public static final int PROJECTTESTCONFIGID_INDEX = ProjectTestConfigTableDef.AttributesEnum.ProjectTestConfigId.attributeIndex();
   /**
    * The names are the enum constant names, which are also the attribute names passed to each
    * column in the table definition.
    */
   public static final String PROJECTTESTCONFIGID_NAME = ProjectTestConfigTableDef.AttributesEnum.ProjectTestConfigId.name();
   public static final int ISACTIVE_INDEX = ProjectTestConfigTableDef.AttributesEnum.IsActive.attributeIndex();
   public static final String ISACTIVE_NAME = ProjectTestConfigTableDef.AttributesEnum.IsActive.name();
   public static final int PROJECTID_INDEX = ProjectTestConfigTableDef.AttributesEnum.ProjectId.attributeIndex();
   public static final String PROJECTID_NAME = ProjectTestConfigTableDef.AttributesEnum.ProjectId.name();
   public static final int TESTYAML_INDEX = ProjectTestConfigTableDef.AttributesEnum.TestYaml.attributeIndex();
   public static final String TESTYAML_NAME = ProjectTestConfigTableDef.AttributesEnum.TestYaml.name();
   public static final int CREATEDON_INDEX = ProjectTestConfigTableDef.AttributesEnum.CreatedOn.attributeIndex();
   public static final String CREATEDON_NAME = ProjectTestConfigTableDef.AttributesEnum.CreatedOn.name();
   public static final int CREATEDBY_INDEX = ProjectTestConfigTableDef.AttributesEnum.CreatedBy.attributeIndex();
   public static final String CREATEDBY_NAME = ProjectTestConfigTableDef.AttributesEnum.CreatedBy.name();
   public static final int UPDATEDON_INDEX = ProjectTestConfigTableDef.AttributesEnum.UpdatedOn.attributeIndex();
   public static final String UPDATEDON_NAME = ProjectTestConfigTableDef.AttributesEnum.UpdatedOn.name();
   public static final int UPDATEDBY_INDEX = ProjectTestConfigTableDef.AttributesEnum.UpdatedBy.attributeIndex();
   public static final String UPDATEDBY_NAME = ProjectTestConfigTableDef.AttributesEnum.UpdatedBy.name();
   public static final int VERSIONNUMBER_INDEX = ProjectTestConfigTableDef.AttributesEnum.VersionNumber.attributeIndex();
   public static final String VERSIONNUMBER_NAME = ProjectTestConfigTableDef.AttributesEnum.VersionNumber.name();

   /**
    * Default path, which binds the row to the shared ProjectTestConfigTableDef instance.
    */
   protected ProjectTestConfigGenDBRow() {
      super(ProjectTestConfigTableDef.singleton());
   }

   /**
    * Lets a subclass supply a definition directly; the accessors below still use this table's
    * fixed indices, so the definition passed needs the same attribute order.
    */
   protected ProjectTestConfigGenDBRow(FlexDBTable<ProjectTestConfigDBRow> pDef) {
      super(pDef);
   }

   /**
    * A static shortcut to the same singleton that the default constructor uses.
    */
   public static ProjectTestConfigTableDef getTableDef() { return ProjectTestConfigTableDef.singleton(); }

   //table definitions are singletons, so on serialization/deserialization
   //we have to point back to the singleton instance of the definition directly
   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      // Restores the serialized fields first; the setDef call that follows then replaces the
      // definition reference with the singleton, so it has to stay after this line.
      in.defaultReadObject();
      setDef(ProjectTestConfigTableDef.singleton());
   }

   /**
    * Each getter casts the stored Object to its column's Java type: Long for the NUMERIC ids,
    * String for CHAR, VARCHAR and the CLOB TEST_YAML, Timestamp for the dates and Integer for
    * VERSION_NUMBER. A null casts to null, and a value of another type raises ClassCastException
    * here.
    */
   public Long getProjectTestConfigId() { return (Long)getAttributeValue(PROJECTTESTCONFIGID_INDEX); }
   public void setProjectTestConfigId(Long pProjectTestConfigId) { setAttributeValue(PROJECTTESTCONFIGID_INDEX,pProjectTestConfigId); }
   public String getIsActive() { return (String)getAttributeValue(ISACTIVE_INDEX); }
   public void setIsActive(String pIsActive) { setAttributeValue(ISACTIVE_INDEX,pIsActive); }
   public Long getProjectId() { return (Long)getAttributeValue(PROJECTID_INDEX); }
   public void setProjectId(Long pProjectId) { setAttributeValue(PROJECTID_INDEX,pProjectId); }
   /**
    * TEST_YAML is declared with the CLOB column class but is exposed here as a plain String.
    */
   public String getTestYaml() { return (String)getAttributeValue(TESTYAML_INDEX); }
   public void setTestYaml(String pTestYaml) { setAttributeValue(TESTYAML_INDEX,pTestYaml); }
   public Timestamp getCreatedOn() { return (Timestamp)getAttributeValue(CREATEDON_INDEX); }
   public void setCreatedOn(Timestamp pCreatedOn) { setAttributeValue(CREATEDON_INDEX,pCreatedOn); }
   public String getCreatedBy() { return (String)getAttributeValue(CREATEDBY_INDEX); }
   public void setCreatedBy(String pCreatedBy) { setAttributeValue(CREATEDBY_INDEX,pCreatedBy); }
   public Timestamp getUpdatedOn() { return (Timestamp)getAttributeValue(UPDATEDON_INDEX); }
   public void setUpdatedOn(Timestamp pUpdatedOn) { setAttributeValue(UPDATEDON_INDEX,pUpdatedOn); }
   public String getUpdatedBy() { return (String)getAttributeValue(UPDATEDBY_INDEX); }
   public void setUpdatedBy(String pUpdatedBy) { setAttributeValue(UPDATEDBY_INDEX,pUpdatedBy); }
   public Integer getVersionNumber() { return (Integer)getAttributeValue(VERSIONNUMBER_INDEX); }
   /**
    * Setters pass values straight to the base class by index, with no conversion or checks in this
    * class.
    */
   public void setVersionNumber(Integer pVersionNumber) { setAttributeValue(VERSIONNUMBER_INDEX,pVersionNumber); }

}
