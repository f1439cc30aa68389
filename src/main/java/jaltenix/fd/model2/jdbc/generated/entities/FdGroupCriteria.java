/*
 * Builds query criteria for FdGroup rows. An equality test on the IsAdminGroup attribute becomes a
 * GROUP_ID IN or NOT IN subquery instead of a plain column comparison. Every other attribute falls
 * through to the base class. Both the AND and OR forms share one clause builder.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdGroupDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;

import java.io.Serializable;

/**
 * FdGroup query criteria (derived from the base FlexDBQueryCriteria)
 * 
 */
public class FdGroupCriteria extends FlexDBQueryCriteria {

  public FdGroupCriteria(FlexJDBCDef pFlexJDBCDef) {
    super(pFlexJDBCDef);
  }
  
  public FdGroupCriteria() {
  }

  /**
   * Overriding base class to take specific actions depending on attribute/operation combination.
   */
  public FlexDBQueryCriteria andEqual(int pAttributeIndex, Serializable pValue) {
    // Returns this on either branch, so calls can be chained.
    if (FdGroupDBRow.ISADMINGROUP_INDEX == pAttributeIndex){
      String where = prepareAdminGroupWhereClause(pValue);
      this.andWhereClause(where);
    }else{
      super.andEqual(pAttributeIndex, pValue);
    }
    return this;
  }

  /**
   * A value of "N" gives GROUP_ID NOT IN (...), and any other value, including "Y" or null, gives
   * GROUP_ID IN (...). The subquery selects groups that hold a permission with OBJECT_TYPE '*' and
   * a null ACTION_TYPE and OBJECT_ID.
   */
  private String prepareAdminGroupWhereClause(Serializable pValue) {
    String where = "GROUP_ID ";
    if ("N".equals(pValue)){
      where += "NOT ";
    }
    where += "IN ";
    where += "(SELECT GP.GROUP_ID FROM FD.FD_PERMISSION P, FD.FD_GROUP_PERMISSION GP WHERE GP.PERMISSION_ID = P.PERMISSION_ID AND P.OBJECT_TYPE='*'  AND P.ACTION_TYPE IS NULL AND P.OBJECT_ID IS NULL)";
    return where;
  }

  @Override
  public FlexDBQueryCriteria orEqual(int pAttributeIndex, Serializable pValue) {
    if (FdGroupDBRow.ISADMINGROUP_INDEX == pAttributeIndex){
      String where = prepareAdminGroupWhereClause(pValue);
      this.orWhereClause(where);
    }else{
      super.orEqual(pAttributeIndex, pValue);
    }
    return this;
  }
}
