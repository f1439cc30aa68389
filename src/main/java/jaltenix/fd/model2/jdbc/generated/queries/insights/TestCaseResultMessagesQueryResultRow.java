package jaltenix.fd.model2.jdbc.generated.queries.insights;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Result row class for query : TestCaseResultMessagesQuery
 */
public class TestCaseResultMessagesQueryResultRow extends FlexDBQueryResultRow {
  /** --------- Attribute Index for attribute TestCaseName : START --------- */
  public static final int TESTCASENAME_INDEX = TestCaseResultMessagesQuery.AttributesEnum.TestCaseName.attributeIndex();
  /** --------- Attribute Index for attribute TestCaseName : END --------- */

  /** --------- Attribute Name for attribute TestCaseName : START --------- */
  public static final String TESTCASENAME_NAME = TestCaseResultMessagesQuery.AttributesEnum.TestCaseName.name();
  /** --------- Attribute Name for attribute TestCaseName : END --------- */

  /** --------- Attribute Index for attribute PluginExecutionId : START --------- */
  public static final int PLUGINEXECUTIONID_INDEX = TestCaseResultMessagesQuery.AttributesEnum.PluginExecutionId.attributeIndex();
  /** --------- Attribute Index for attribute PluginExecutionId : END --------- */

  /** --------- Attribute Name for attribute PluginExecutionId : START --------- */
  public static final String PLUGINEXECUTIONID_NAME = TestCaseResultMessagesQuery.AttributesEnum.PluginExecutionId.name();
  /** --------- Attribute Name for attribute PluginExecutionId : END --------- */

    /** --------- Attribute Index for attribute EndpointId : START --------- */
  public static final int ENDPOINTID_INDEX = TestCaseResultMessagesQuery.AttributesEnum.EndpointId.attributeIndex();
  /** --------- Attribute Index for attribute EndpointId : END --------- */

  /** --------- Attribute Name for attribute EndpointId : START --------- */
  public static final String ENDPOINTID_NAME = TestCaseResultMessagesQuery.AttributesEnum.EndpointId.name();
  /** --------- Attribute Name for attribute EndpointId : END --------- */
  
  /** --------- Attribute Index for attribute Message : START --------- */
  public static final int MESSAGE_INDEX = TestCaseResultMessagesQuery.AttributesEnum.Message.attributeIndex();
  /** --------- Attribute Index for attribute Message : END --------- */

  /** --------- Attribute Name for attribute Message : START --------- */
  public static final String MESSAGE_NAME = TestCaseResultMessagesQuery.AttributesEnum.Message.name();
  /** --------- Attribute Name for attribute Message : END --------- */

  /** --------- Attribute Index for attribute CreatedOn : START --------- */
  public static final int CREATEDON_INDEX = TestCaseResultMessagesQuery.AttributesEnum.CreatedOn.attributeIndex();
  /** --------- Attribute Index for attribute CreatedOn : END --------- */

  /** --------- Attribute Name for attribute CreatedOn : START --------- */
  public static final String CREATEDON_NAME = TestCaseResultMessagesQuery.AttributesEnum.CreatedOn.name();
  /** --------- Attribute Name for attribute CreatedOn : END --------- */
  
 
  public TestCaseResultMessagesQueryResultRow(){
    // One slot per enum member, so the array length always matches the attribute count. Five slots
    // here, at indexes 0 to 4.
    mValues = new Serializable[TestCaseResultMessagesQuery.AttributesEnum.values().length];
  }

  /**
   * Each getter casts its slot to the type in the enum's table. A slot holding another type throws
   * ClassCastException. An unfetched or SQL NULL slot returns null.
   */
  public String getTestCaseName(){
    return (java.lang.String)getAttributeValue(TESTCASENAME_INDEX);
  }
  /**
   * PLUGINEXECUTIONID_INDEX is 1, which is column 2 of the result set.
   */
  public Long getPluginExecutionId(){
      return (java.lang.Long)getAttributeValue(PLUGINEXECUTIONID_INDEX);
  }
  /**
   * ENDPOINTID_INDEX is 2, read from column 3.
   */
  public Long getEndpointId(){
      return (java.lang.Long)getAttributeValue(ENDPOINTID_INDEX);
  }
  /**
   * MESSAGE_INDEX is 3, read from column 4.
   */
  public String getMessage(){
    return (java.lang.String)getAttributeValue(MESSAGE_INDEX);
  }
  /**
   * CREATEDON_INDEX is 4, the last slot. It holds a java.sql.Timestamp that was mapped from Types
   * code 93.
   */
  public Timestamp getCreatedOn(){
    return (java.sql.Timestamp)getAttributeValue(CREATEDON_INDEX);
  }
}
