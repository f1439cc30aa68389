/*
 * Gives typed access to one TEST_DEFINITION_RUN row on top of FlexDBRow's generic attribute
 * storage. Each attribute has two static constants, its slot index and its name, taken from
 * TestDefinitionRunTableDef.AttributesEnum. Each getter or setter passes its slot index to
 * getAttributeValue or setAttributeValue, and the getters cast the stored Object on the way out.
 * The row is tied to the shared table definition at construction and again after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TestDefinitionRunDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.generated.entities.TestDefinitionRunTableDef.AttributesEnum;
import jaltenix.fd.model2.pojo.TestDefinitionRunDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class TestDefinitionRunGenDBRow extends FlexDBRow<TestDefinitionRunDataObject, TestDefinitionRunDBRow>
{
  private static final long serialVersionUID = 1L;
  /**
   * These values come from method calls, so they are not compile-time constants and are not
   * inlined into other classes; they follow the enum when this class initializes. For example,
   * STATUS_INDEX is Status's ordinal, 4, and STATUS_NAME is "Status".
   */
  public final static int TESTDEFINITIONRUNID_INDEX = AttributesEnum.TestDefinitionRunId.attributeIndex();
  public final static String TESTDEFINITIONRUNID_NAME = AttributesEnum.TestDefinitionRunId.name();
  public final static int ENDPOINTID_INDEX = AttributesEnum.EndpointId.attributeIndex();
  public final static String ENDPOINTID_NAME = AttributesEnum.EndpointId.name();
  public final static int ENDTIME_INDEX = AttributesEnum.EndTime.attributeIndex();
  public final static String ENDTIME_NAME = AttributesEnum.EndTime.name();
  public final static int STARTTIME_INDEX = AttributesEnum.StartTime.attributeIndex();
  public final static String STARTTIME_NAME = AttributesEnum.StartTime.name();
  public final static int STATUS_INDEX = AttributesEnum.Status.attributeIndex();
  public final static String STATUS_NAME = AttributesEnum.Status.name();
  public final static int TESTDEFINITIONID_INDEX = AttributesEnum.TestDefinitionId.attributeIndex();
  public final static String TESTDEFINITIONID_NAME = AttributesEnum.TestDefinitionId.name();
  public final static int TESTSETRUNID_INDEX = AttributesEnum.TestSetRunId.attributeIndex();
  public final static String TESTSETRUNID_NAME = AttributesEnum.TestSetRunId.name();
  public final static int WORKFLOWEXECUTIONID_INDEX = AttributesEnum.WorkflowExecutionId.attributeIndex();
  public final static String WORKFLOWEXECUTIONID_NAME = AttributesEnum.WorkflowExecutionId.name();

  protected TestDefinitionRunGenDBRow()
  {
    // The no-argument form binds the row to the shared TestDefinitionRunTableDef instance, while
    // the other constructor accepts any definition for this row type.
    super(TestDefinitionRunTableDef.singleton());
  }

  protected TestDefinitionRunGenDBRow(FlexDBTable<TestDefinitionRunDBRow> pDef)
  {
    super(pDef);
  }

  public static TestDefinitionRunTableDef getTableDef()
  {
    return TestDefinitionRunTableDef.singleton();
  }

  // Restores the table definition after deserialization
  private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    // defaultReadObject has to run first to restore the serialized fields. setDef then reattaches
    // the shared definition, so a deserialized row points at the singleton whichever definition it
    // was built with.
    in.defaultReadObject();
    setDef(TestDefinitionRunTableDef.singleton());
  }

  public Long getTestDefinitionRunId()
  {
    // The cast passes null through when the slot is empty. It throws ClassCastException if
    // something other than a Long was stored at this index, so values should go in through the
    // typed setters.
    return (Long) getAttributeValue(TESTDEFINITIONRUNID_INDEX);
  }
  public void setTestDefinitionRunId(Long pTestDefinitionRunId)
  {
    setAttributeValue(TESTDEFINITIONRUNID_INDEX, pTestDefinitionRunId);
  }


  public Long getEndpointId()
  {
    return (Long) getAttributeValue(ENDPOINTID_INDEX);
  }
  public void setEndpointId(Long pEndpointId)
  {
    setAttributeValue(ENDPOINTID_INDEX, pEndpointId);
  }


  /**
   * Values come back as java.sql.Timestamp, the same type setEndTime stores and the table declares
   * through its Timestamp column.
   */
  public Timestamp getEndTime()
  {
    return (Timestamp) getAttributeValue(ENDTIME_INDEX);
  }
  public void setEndTime(Timestamp pEndTime)
  {
    setAttributeValue(ENDTIME_INDEX, pEndTime);
  }


  public Timestamp getStartTime()
  {
    return (Timestamp) getAttributeValue(STARTTIME_INDEX);
  }
  public void setStartTime(Timestamp pStartTime)
  {
    setAttributeValue(STARTTIME_INDEX, pStartTime);
  }


  public String getStatus()
  {
    return (String) getAttributeValue(STATUS_INDEX);
  }
  public void setStatus(String pStatus)
  {
    setAttributeValue(STATUS_INDEX, pStatus);
  }


  public Long getTestDefinitionId()
  {
    return (Long) getAttributeValue(TESTDEFINITIONID_INDEX);
  }
  public void setTestDefinitionId(Long pTestDefinitionId)
  {
    setAttributeValue(TESTDEFINITIONID_INDEX, pTestDefinitionId);
  }


  public Long getTestSetRunId()
  {
    return (Long) getAttributeValue(TESTSETRUNID_INDEX);
  }
  public void setTestSetRunId(Long pTestSetRunId)
  {
    setAttributeValue(TESTSETRUNID_INDEX, pTestSetRunId);
  }


  public Long getWorkflowExecutionId()
  {
    return (Long) getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
  }
  public void setWorkflowExecutionId(Long pWorkflowExecutionId)
  {
    setAttributeValue(WORKFLOWEXECUTIONID_INDEX, pWorkflowExecutionId);
  }

}
