/*
 * A typed row holder for PROJECT_TEST_TYPE, whose five values are all Long ids. Static constants
 * copy each attribute's 0-based index and name from ProjectTestTypeTableDef.AttributesEnum, and
 * each accessor pair reads or writes the row's value slot at that index through the base class.
 * Rows attach to the shared table definition when built with the default constructor, and again
 * after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectTestTypeDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.ProjectTestTypeDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;

public class ProjectTestTypeGenDBRow extends FlexDBRow<ProjectTestTypeDataObject,ProjectTestTypeDBRow> {

   private static final long serialVersionUID = 1L;

   /**
    * Indices run from 0 to 4 in enum order: ProjectTestTypeId 0, EnvironmentId 1, InstanceId 2,
    * ProjectId 3 and TestTypeId 4.
    */
   public static final int PROJECTTESTTYPEID_INDEX = ProjectTestTypeTableDef.AttributesEnum.ProjectTestTypeId.attributeIndex();
   public static final String PROJECTTESTTYPEID_NAME = ProjectTestTypeTableDef.AttributesEnum.ProjectTestTypeId.name();
   public static final int ENVIRONMENTID_INDEX = ProjectTestTypeTableDef.AttributesEnum.EnvironmentId.attributeIndex();
   public static final String ENVIRONMENTID_NAME = ProjectTestTypeTableDef.AttributesEnum.EnvironmentId.name();
   public static final int INSTANCEID_INDEX = ProjectTestTypeTableDef.AttributesEnum.InstanceId.attributeIndex();
   public static final String INSTANCEID_NAME = ProjectTestTypeTableDef.AttributesEnum.InstanceId.name();
   public static final int PROJECTID_INDEX = ProjectTestTypeTableDef.AttributesEnum.ProjectId.attributeIndex();
   public static final String PROJECTID_NAME = ProjectTestTypeTableDef.AttributesEnum.ProjectId.name();
   public static final int TESTTYPEID_INDEX = ProjectTestTypeTableDef.AttributesEnum.TestTypeId.attributeIndex();
   public static final String TESTTYPEID_NAME = ProjectTestTypeTableDef.AttributesEnum.TestTypeId.name();

   protected ProjectTestTypeGenDBRow() {
      super(ProjectTestTypeTableDef.singleton());
   }

   /**
    * Accepts any definition for this row type; the fixed indices above assume its attributes are
    * in the same order.
    */
   protected ProjectTestTypeGenDBRow(FlexDBTable<ProjectTestTypeDBRow> pDef) {
      super(pDef);
   }

   public static ProjectTestTypeTableDef getTableDef() { return ProjectTestTypeTableDef.singleton(); }

   //table definitions are singletons, so on serialization/deserialization
   //we have to point back to the singleton instance of the definition directly
   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      // Must come before setDef, so that the singleton is the final definition the row holds after
      // reading.
      in.defaultReadObject();
      setDef(ProjectTestTypeTableDef.singleton());
   }

   /**
    * Getters cast the stored value to Long; a value of another type fails with ClassCastException,
    * and a null passes through as null.
    */
   public Long getProjectTestTypeId() { return (Long)getAttributeValue(PROJECTTESTTYPEID_INDEX); }
   public void setProjectTestTypeId(Long pProjectTestTypeId) { setAttributeValue(PROJECTTESTTYPEID_INDEX,pProjectTestTypeId); }
   public Long getEnvironmentId() { return (Long)getAttributeValue(ENVIRONMENTID_INDEX); }
   public void setEnvironmentId(Long pEnvironmentId) { setAttributeValue(ENVIRONMENTID_INDEX,pEnvironmentId); }
   public Long getInstanceId() { return (Long)getAttributeValue(INSTANCEID_INDEX); }
   public void setInstanceId(Long pInstanceId) { setAttributeValue(INSTANCEID_INDEX,pInstanceId); }
   public Long getProjectId() { return (Long)getAttributeValue(PROJECTID_INDEX); }
   public void setProjectId(Long pProjectId) { setAttributeValue(PROJECTID_INDEX,pProjectId); }
   public Long getTestTypeId() { return (Long)getAttributeValue(TESTTYPEID_INDEX); }
   public void setTestTypeId(Long pTestTypeId) { setAttributeValue(TESTTYPEID_INDEX,pTestTypeId); }

}
