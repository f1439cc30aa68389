package jaltenix.fd.model2.jdbc.generated.queries.instance;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
 * Result row class for query : ITSInstancesQuery
 */
public class ITSInstancesQueryResultRow extends FlexDBQueryResultRow {
  /** --------- Attribute Index for attribute Issuetrackingsystemid : START --------- */
  public static final int ISSUETRACKINGSYSTEMID_INDEX = ITSInstancesQuery.AttributesEnum.Issuetrackingsystemid.attributeIndex();
  /** --------- Attribute Index for attribute Issuetrackingsystemid : END --------- */

  /** --------- Attribute Name for attribute Issuetrackingsystemid : START --------- */
  public static final String ISSUETRACKINGSYSTEMID_NAME = ITSInstancesQuery.AttributesEnum.Issuetrackingsystemid.name();
  /** --------- Attribute Name for attribute Issuetrackingsystemid : END --------- */

  /** --------- Attribute Index for attribute Name : START --------- */
  public static final int NAME_INDEX = ITSInstancesQuery.AttributesEnum.Name.attributeIndex();
  /** --------- Attribute Index for attribute Name : END --------- */

  /** --------- Attribute Name for attribute Name : START --------- */
  public static final String NAME_NAME = ITSInstancesQuery.AttributesEnum.Name.name();
  /** --------- Attribute Name for attribute Name : END --------- */

  /** --------- Attribute Index for attribute InstanceId : START --------- */
  public static final int INSTANCEID_INDEX = ITSInstancesQuery.AttributesEnum.InstanceId.attributeIndex();
  /** --------- Attribute Index for attribute InstanceId : END --------- */

  /** --------- Attribute Name for attribute InstanceId : START --------- */
  public static final String INSTANCEID_NAME = ITSInstancesQuery.AttributesEnum.InstanceId.name();
  /** --------- Attribute Name for attribute InstanceId : END --------- */

  /** --------- Attribute Index for attribute InstanceCode : START --------- */
  public static final int INSTANCECODE_INDEX = ITSInstancesQuery.AttributesEnum.InstanceCode.attributeIndex();
  /** --------- Attribute Index for attribute InstanceCode : END --------- */

  /** --------- Attribute Name for attribute InstanceCode : START --------- */
  public static final String INSTANCECODE_NAME = ITSInstancesQuery.AttributesEnum.InstanceCode.name();
  /** --------- Attribute Name for attribute InstanceCode : END --------- */

  /** --------- Attribute Index for attribute InstanceName : START --------- */
  public static final int INSTANCENAME_INDEX = ITSInstancesQuery.AttributesEnum.InstanceName.attributeIndex();
  /** --------- Attribute Index for attribute InstanceName : END --------- */

  /** --------- Attribute Name for attribute InstanceName : START --------- */
  public static final String INSTANCENAME_NAME = ITSInstancesQuery.AttributesEnum.InstanceName.name();
  /** --------- Attribute Name for attribute InstanceName : END --------- */

  /** --------- Attribute Index for attribute IsActive : START --------- */
  public static final int ISACTIVE_INDEX = ITSInstancesQuery.AttributesEnum.IsActive.attributeIndex();
  /** --------- Attribute Index for attribute IsActive : END --------- */

  /** --------- Attribute Name for attribute IsActive : START --------- */
  public static final String ISACTIVE_NAME = ITSInstancesQuery.AttributesEnum.IsActive.name();
  /** --------- Attribute Name for attribute IsActive : END --------- */
 
  public ITSInstancesQueryResultRow(){
    // Six slots, one for each enum member.
    mValues = new Serializable[ITSInstancesQuery.AttributesEnum.values().length];
  }

  /**
   * ISSUETRACKINGSYSTEMID_INDEX is 0. The value is read as a Long.
   */
  public Long getIssuetrackingsystemid(){
    return (java.lang.Long)getAttributeValue(ISSUETRACKINGSYSTEMID_INDEX);
  }
  /**
   * NAME_INDEX is 1.
   */
  public String getName(){
    return (java.lang.String)getAttributeValue(NAME_INDEX);
  }
  /**
   * INSTANCEID_INDEX is 2.
   */
  public Long getInstanceId(){
    return (java.lang.Long)getAttributeValue(INSTANCEID_INDEX);
  }
  /**
   * INSTANCECODE_INDEX is 3.
   */
  public String getInstanceCode(){
    return (java.lang.String)getAttributeValue(INSTANCECODE_INDEX);
  }
  /**
   * INSTANCENAME_INDEX is 4.
   */
  public String getInstanceName(){
    return (java.lang.String)getAttributeValue(INSTANCENAME_INDEX);
  }
  /**
   * ISACTIVE_INDEX is 5. The value is returned as CHAR text and is not interpreted.
   */
  public String getIsActive(){
    return (java.lang.String)getAttributeValue(ISACTIVE_INDEX);
  }
 
 
}
