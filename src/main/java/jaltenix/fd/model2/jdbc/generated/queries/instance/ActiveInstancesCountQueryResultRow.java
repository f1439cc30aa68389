package jaltenix.fd.model2.jdbc.generated.queries.instance;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
 * Result row class for query : ActiveInstancesCountQuery
 */
public class ActiveInstancesCountQueryResultRow extends FlexDBQueryResultRow {
  /** --------- Attribute Index for attribute ActiveInstanceCount : START --------- */
  public static final int ACTIVEINSTANCECOUNT_INDEX = ActiveInstancesCountQuery.AttributesEnum.ActiveInstanceCount.attributeIndex();
  /** --------- Attribute Index for attribute ActiveInstanceCount : END --------- */

  /** --------- Attribute Name for attribute ActiveInstanceCount : START --------- */
  public static final String ACTIVEINSTANCECOUNT_NAME = ActiveInstancesCountQuery.AttributesEnum.ActiveInstanceCount.name();
  /** --------- Attribute Name for attribute ActiveInstanceCount : END --------- */
 
  public ActiveInstancesCountQueryResultRow(){
    // An array of length 1 for the single count attribute.
    mValues = new Serializable[ActiveInstancesCountQuery.AttributesEnum.values().length];
  }

  /**
   * Returns null if no value was populated. Callers should check before unboxing.
   */
  public Integer getActiveInstanceCount(){
    return (java.lang.Integer)getAttributeValue(ACTIVEINSTANCECOUNT_INDEX);
  }

}
