/*
 * Gives typed access to one record of FD.PROJECT_STREAM_TEST_DEF, a table of four Long
 * identifiers, on top of the generic FlexDBRow storage. Each accessor passes a fixed slot from
 * ProjectStreamTestDefTableDef.AttributesEnum to getAttributeValue or setAttributeValue and casts
 * the result to Long. Rows are bound to that definition's singleton on construction and again
 * after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectStreamTestDefDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.ProjectStreamTestDefDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;

////////////////////////////////////////////////
//////////// PROGENERATED CLASS ////////////////
///////////// DO NOT MODIFY!!!!! ///////////////
////////////////////////////////////////////////
public class ProjectStreamTestDefGenDBRow extends FlexDBRow<ProjectStreamTestDefDataObject, ProjectStreamTestDefDBRow> {
  private static final long                  serialVersionUID    = 1L;
  /**
   * Slots follow the enum order from 0: ProjectStreamTestDefId is 0, ProjectStreamId 1,
   * TestDefinitionId 2 and WorkflowId 3. The _NAME constants hold the enum constant names.
   */
  public static final int    PROJECTSTREAMTESTDEFID_INDEX        = ProjectStreamTestDefTableDef.AttributesEnum.ProjectStreamTestDefId.attributeIndex();
  public static final String PROJECTSTREAMTESTDEFID_NAME         = ProjectStreamTestDefTableDef.AttributesEnum.ProjectStreamTestDefId.name();
  public static final int    PROJECTSTREAMID_INDEX               = ProjectStreamTestDefTableDef.AttributesEnum.ProjectStreamId.attributeIndex();
  public static final String PROJECTSTREAMID_NAME                = ProjectStreamTestDefTableDef.AttributesEnum.ProjectStreamId.name();
  public static final int    TESTDEFINITIONID_INDEX              = ProjectStreamTestDefTableDef.AttributesEnum.TestDefinitionId.attributeIndex();
  public static final String TESTDEFINITIONID_NAME               = ProjectStreamTestDefTableDef.AttributesEnum.TestDefinitionId.name();
  public static final int    WORKFLOWID_INDEX                    = ProjectStreamTestDefTableDef.AttributesEnum.WorkflowId.attributeIndex();
  public static final String WORKFLOWID_NAME                     = ProjectStreamTestDefTableDef.AttributesEnum.WorkflowId.name();

  protected ProjectStreamTestDefGenDBRow() {
    super(ProjectStreamTestDefTableDef.singleton());
  }

  /**
   * Lets a subclass supply its own definition of this row type instead of the singleton.
   */
  protected ProjectStreamTestDefGenDBRow(FlexDBTable<ProjectStreamTestDefDBRow> pDef) {
    super(pDef);
  }

  public static ProjectStreamTestDefTableDef getTableDef() {
    return ProjectStreamTestDefTableDef.singleton();
  }

  /**
   * Runs during Java deserialization. After restoring the fields, it replaces the definition with
   * this JVM's singleton, so restored rows share the one definition.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    this.setDef(ProjectStreamTestDefTableDef.singleton());
  }

  /**
   * Every accessor here casts to Long to match the FlexLongDBColumn used for all four columns; a
   * null value passes through the cast.
   */
  public Long getProjectStreamTestDefId() {
    return (Long) this.getAttributeValue(PROJECTSTREAMTESTDEFID_INDEX);
  }

  public void setProjectStreamTestDefId(Long pProjectStreamTestDefId) {
    this.setAttributeValue(PROJECTSTREAMTESTDEFID_INDEX, pProjectStreamTestDefId);
  }

  public Long getProjectStreamId() {
    return (Long) this.getAttributeValue(PROJECTSTREAMID_INDEX);
  }

  public void setProjectStreamId(Long pProjectStreamId) {
    this.setAttributeValue(PROJECTSTREAMID_INDEX, pProjectStreamId);
  }

  public Long getTestDefinitionId() {
    return (Long) this.getAttributeValue(TESTDEFINITIONID_INDEX);
  }

  public void setTestDefinitionId(Long pTestDefinitionId) {
    this.setAttributeValue(TESTDEFINITIONID_INDEX, pTestDefinitionId);
  }

  public Long getWorkflowId() {
    return (Long) this.getAttributeValue(WORKFLOWID_INDEX);
  }

  public void setWorkflowId(Long pWorkflowId) {
    this.setAttributeValue(WORKFLOWID_INDEX, pWorkflowId);
  }

}
