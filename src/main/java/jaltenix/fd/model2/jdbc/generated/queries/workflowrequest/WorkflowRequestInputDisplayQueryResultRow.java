/*
 * Holds one result row of WorkflowRequestInputDisplayQuery and exposes each of its seventeen
 * attributes through a typed getter. Every INDEX and NAME constant is taken from the matching
 * member of that query's AttributesEnum, so a getter reads the slot whose position the enum
 * assigns. The constructor sizes the value array to the enum's member count, and each getter casts
 * the value in its slot to a fixed Java type without converting it.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowrequest;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

public class WorkflowRequestInputDisplayQueryResultRow
  extends FlexDBQueryResultRow
{
  /**
   * Index and name pairs come from the enum rather than literals, so adding, removing or
   * reordering enum members moves the row slots with them. Code that addresses a slot by number
   * goes through these constants instead of hard-coding positions.
   */
  public static final int FORCEDEPLOY_INDEX = WorkflowRequestInputDisplayQuery.AttributesEnum.ForceDeploy.attributeIndex();
  public static final String FORCEDEPLOY_NAME = WorkflowRequestInputDisplayQuery.AttributesEnum.ForceDeploy.name();
  public static final int REQUESTEDSTARTTIME_INDEX = WorkflowRequestInputDisplayQuery.AttributesEnum.RequestedStartTime.attributeIndex();
  public static final String REQUESTEDSTARTTIME_NAME = WorkflowRequestInputDisplayQuery.AttributesEnum.RequestedStartTime.name();
  public static final int WORKFLOWVERSION_INDEX = WorkflowRequestInputDisplayQuery.AttributesEnum.WorkflowVersion.attributeIndex();
  public static final String WORKFLOWVERSION_NAME = WorkflowRequestInputDisplayQuery.AttributesEnum.WorkflowVersion.name();
  public static final int RELDEFINITIONID_INDEX = WorkflowRequestInputDisplayQuery.AttributesEnum.RelDefinitionId.attributeIndex();
  public static final String RELDEFINITIONID_NAME = WorkflowRequestInputDisplayQuery.AttributesEnum.RelDefinitionId.name();
  public static final int RELNAME_INDEX = WorkflowRequestInputDisplayQuery.AttributesEnum.RelName.attributeIndex();
  public static final String RELNAME_NAME = WorkflowRequestInputDisplayQuery.AttributesEnum.RelName.name();
  public static final int ISEXCEPTION_INDEX = WorkflowRequestInputDisplayQuery.AttributesEnum.IsException.attributeIndex();
  public static final String ISEXCEPTION_NAME = WorkflowRequestInputDisplayQuery.AttributesEnum.IsException.name();
  public static final int WORKFLOWTYPE_INDEX = WorkflowRequestInputDisplayQuery.AttributesEnum.WorkflowType.attributeIndex();
  public static final String WORKFLOWTYPE_NAME = WorkflowRequestInputDisplayQuery.AttributesEnum.WorkflowType.name();
  public static final int FLEXFIELD1_INDEX = WorkflowRequestInputDisplayQuery.AttributesEnum.FlexField1.attributeIndex();
  public static final String FLEXFIELD1_NAME = WorkflowRequestInputDisplayQuery.AttributesEnum.FlexField1.name();
  public static final int FLEXFIELD2_INDEX = WorkflowRequestInputDisplayQuery.AttributesEnum.FlexField2.attributeIndex();
  public static final String FLEXFIELD2_NAME = WorkflowRequestInputDisplayQuery.AttributesEnum.FlexField2.name();
  public static final int FLEXFIELD3_INDEX = WorkflowRequestInputDisplayQuery.AttributesEnum.FlexField3.attributeIndex();
  public static final String FLEXFIELD3_NAME = WorkflowRequestInputDisplayQuery.AttributesEnum.FlexField3.name();
  public static final int FLEXFIELD4_INDEX = WorkflowRequestInputDisplayQuery.AttributesEnum.FlexField4.attributeIndex();
  public static final String FLEXFIELD4_NAME = WorkflowRequestInputDisplayQuery.AttributesEnum.FlexField4.name();
  public static final int FLEXFIELD5_INDEX = WorkflowRequestInputDisplayQuery.AttributesEnum.FlexField5.attributeIndex();
  public static final String FLEXFIELD5_NAME = WorkflowRequestInputDisplayQuery.AttributesEnum.FlexField5.name();
  public static final int FLEXFIELD6_INDEX = WorkflowRequestInputDisplayQuery.AttributesEnum.FlexField6.attributeIndex();
  public static final String FLEXFIELD6_NAME = WorkflowRequestInputDisplayQuery.AttributesEnum.FlexField6.name();
  public static final int FLEXFIELD7_INDEX = WorkflowRequestInputDisplayQuery.AttributesEnum.FlexField7.attributeIndex();
  public static final String FLEXFIELD7_NAME = WorkflowRequestInputDisplayQuery.AttributesEnum.FlexField7.name();
  public static final int FLEXFIELD8_INDEX = WorkflowRequestInputDisplayQuery.AttributesEnum.FlexField8.attributeIndex();
  public static final String FLEXFIELD8_NAME = WorkflowRequestInputDisplayQuery.AttributesEnum.FlexField8.name();
  public static final int FLEXFIELD9_INDEX = WorkflowRequestInputDisplayQuery.AttributesEnum.FlexField9.attributeIndex();
  public static final String FLEXFIELD9_NAME = WorkflowRequestInputDisplayQuery.AttributesEnum.FlexField9.name();
  public static final int FLEXFIELD10_INDEX = WorkflowRequestInputDisplayQuery.AttributesEnum.FlexField10.attributeIndex();
  public static final String FLEXFIELD10_NAME = WorkflowRequestInputDisplayQuery.AttributesEnum.FlexField10.name();
  
  /**
   * The array length equals the number of enum members, so every attributeIndex the enum yields
   * falls inside it as long as those indexes run from zero to one less than that count.
   */
  public WorkflowRequestInputDisplayQueryResultRow()
  {
    // The slots stay null until they are filled, so a getter called before that returns null
    // rather than failing.
    mValues = new Serializable[WorkflowRequestInputDisplayQuery.AttributesEnum.values().length];
  }
  
  public String getForceDeploy()
  {
    // The cast does no conversion, so if the slot holds anything other than a String, this getter
    // throws ClassCastException at runtime.
    return (String)getAttributeValue(FORCEDEPLOY_INDEX);
  }
  
  public Timestamp getRequestedStartTime()
  {
    // Unlike the string flags around it, this slot is read as java.sql.Timestamp, so the stored
    // value must already be of that class.
    return (Timestamp)getAttributeValue(REQUESTEDSTARTTIME_INDEX);
  }
  
  public String getWorkflowVersion()
  {
    // The version is read as text, not as a number, so callers compare it as a string.
    return (String)getAttributeValue(WORKFLOWVERSION_INDEX);
  }
  
  public Long getRelDefinitionId()
  {
    // The only numeric attribute in this row; the slot must hold a boxed Long, and a null slot
    // comes back as null instead of a primitive default.
    return (Long)getAttributeValue(RELDEFINITIONID_INDEX);
  }
  
  public String getRelName()
  {
    return (String)getAttributeValue(RELNAME_INDEX);
  }
  
  public String getIsException()
  {
    // The exception marker is kept as a String rather than a Boolean, so callers test its text
    // themselves.
    return (String)getAttributeValue(ISEXCEPTION_INDEX);
  }
  
  public String getWorkflowType()
  {
    return (String)getAttributeValue(WORKFLOWTYPE_INDEX);
  }
  
  /**
   * The ten flex fields share one pattern: each reads its own slot, given by the FLEXFIELDn_INDEX
   * constant, and casts it to String.
   */
  public String getFlexField1()
  {
    return (String)getAttributeValue(FLEXFIELD1_INDEX);
  }
  
  public String getFlexField2()
  {
    return (String)getAttributeValue(FLEXFIELD2_INDEX);
  }
  
  public String getFlexField3()
  {
    return (String)getAttributeValue(FLEXFIELD3_INDEX);
  }
  
  public String getFlexField4()
  {
    return (String)getAttributeValue(FLEXFIELD4_INDEX);
  }
  
  public String getFlexField5()
  {
    return (String)getAttributeValue(FLEXFIELD5_INDEX);
  }
  
  public String getFlexField6()
  {
    return (String)getAttributeValue(FLEXFIELD6_INDEX);
  }
  
  public String getFlexField7()
  {
    return (String)getAttributeValue(FLEXFIELD7_INDEX);
  }
  
  public String getFlexField8()
  {
    return (String)getAttributeValue(FLEXFIELD8_INDEX);
  }
  
  public String getFlexField9()
  {
    return (String)getAttributeValue(FLEXFIELD9_INDEX);
  }
  
  public String getFlexField10()
  {
    // Last of the flex getters; the value's type follows the cast alone, so a non-String value
    // here fails only when this method is called.
    return (String)getAttributeValue(FLEXFIELD10_INDEX);
  }
}
