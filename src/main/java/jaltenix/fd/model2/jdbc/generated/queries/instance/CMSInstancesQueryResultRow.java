package jaltenix.fd.model2.jdbc.generated.queries.instance;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
 * Result row class for query : CMSInstancesQuery
 */
public class CMSInstancesQueryResultRow extends FlexDBQueryResultRow {
  /** --------- Attribute Index for attribute CmsId : START --------- */
  public static final int CMSID_INDEX = CMSInstancesQuery.AttributesEnum.CmsId.attributeIndex();
  /** --------- Attribute Index for attribute CmsId : END --------- */

  /** --------- Attribute Name for attribute CmsId : START --------- */
  public static final String CMSID_NAME = CMSInstancesQuery.AttributesEnum.CmsId.name();
  /** --------- Attribute Name for attribute CmsId : END --------- */

  /** --------- Attribute Index for attribute Name : START --------- */
  public static final int NAME_INDEX = CMSInstancesQuery.AttributesEnum.Name.attributeIndex();
  /** --------- Attribute Index for attribute Name : END --------- */

  /** --------- Attribute Name for attribute Name : START --------- */
  public static final String NAME_NAME = CMSInstancesQuery.AttributesEnum.Name.name();
  /** --------- Attribute Name for attribute Name : END --------- */

  /** --------- Attribute Index for attribute InstanceId : START --------- */
  public static final int INSTANCEID_INDEX = CMSInstancesQuery.AttributesEnum.InstanceId.attributeIndex();
  /** --------- Attribute Index for attribute InstanceId : END --------- */

  /** --------- Attribute Name for attribute InstanceId : START --------- */
  public static final String INSTANCEID_NAME = CMSInstancesQuery.AttributesEnum.InstanceId.name();
  /** --------- Attribute Name for attribute InstanceId : END --------- */

  /** --------- Attribute Index for attribute InstanceCode : START --------- */
  public static final int INSTANCECODE_INDEX = CMSInstancesQuery.AttributesEnum.InstanceCode.attributeIndex();
  /** --------- Attribute Index for attribute InstanceCode : END --------- */

  /** --------- Attribute Name for attribute InstanceCode : START --------- */
  public static final String INSTANCECODE_NAME = CMSInstancesQuery.AttributesEnum.InstanceCode.name();
  /** --------- Attribute Name for attribute InstanceCode : END --------- */

  /** --------- Attribute Index for attribute InstanceName : START --------- */
  public static final int INSTANCENAME_INDEX = CMSInstancesQuery.AttributesEnum.InstanceName.attributeIndex();
  /** --------- Attribute Index for attribute InstanceName : END --------- */

  /** --------- Attribute Name for attribute InstanceName : START --------- */
  public static final String INSTANCENAME_NAME = CMSInstancesQuery.AttributesEnum.InstanceName.name();
  /** --------- Attribute Name for attribute InstanceName : END --------- */

  /** --------- Attribute Index for attribute Description : START --------- */
  public static final int DESCRIPTION_INDEX = CMSInstancesQuery.AttributesEnum.Description.attributeIndex();
  /** --------- Attribute Index for attribute Description : END --------- */

  /** --------- Attribute Name for attribute Description : START --------- */
  public static final String DESCRIPTION_NAME = CMSInstancesQuery.AttributesEnum.Description.name();
  /** --------- Attribute Name for attribute Description : END --------- */

  /** --------- Attribute Index for attribute IsActive : START --------- */
  public static final int ISACTIVE_INDEX = CMSInstancesQuery.AttributesEnum.IsActive.attributeIndex();
  /** --------- Attribute Index for attribute IsActive : END --------- */

  /** --------- Attribute Name for attribute IsActive : START --------- */
  public static final String ISACTIVE_NAME = CMSInstancesQuery.AttributesEnum.IsActive.name();
  /** --------- Attribute Name for attribute IsActive : END --------- */
 
  public CMSInstancesQueryResultRow(){
    // Seven slots, at indexes 0 to 6, one per enum member.
    mValues = new Serializable[CMSInstancesQuery.AttributesEnum.values().length];
  }

  /**
   * CMSID_INDEX is 0. The value is read as a Long from a NUMERIC column.
   */
  public Long getCmsId(){
    return (java.lang.Long)getAttributeValue(CMSID_INDEX);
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
   * DESCRIPTION_INDEX is 5. The value can be null when the column is NULL.
   */
  public String getDescription(){
    return (java.lang.String)getAttributeValue(DESCRIPTION_INDEX);
  }
  /**
   * ISACTIVE_INDEX is 6. The value is returned as raw CHAR text, with no conversion to boolean.
   */
  public String getIsActive(){
    return (java.lang.String)getAttributeValue(ISACTIVE_INDEX);
  }
 
 
}
