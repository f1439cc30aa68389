/*
 * Child row holding one chunk of a property's value. chunkedRowDef tells the chunk utilities to
 * group chunks by DBPROPERTIESID and take DBPROPERTIESVALUE as each piece. New rows are active by
 * default and take ids from DB_PROPERTIES_SEQ, the same sequence the parent rows use.
 */
package jaltenix.ff.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexChunkedRowDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.ff.model2.jdbc.generated.entities.DbPropertiesDataGenDBRow;

import java.sql.SQLException;
import java.util.List;

public class DbPropertiesDataDBRow
  extends DbPropertiesDataGenDBRow
{
  //
  // Static variables
  //
  private static final long serialVersionUID = -1181854098771740291L;

  @Override
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException
  {
    super._initializeCalledFromCreate(pTxn);
    
    setDbPropertiesDataId(_nextSequenceNumber("DB_PROPERTIES_SEQ"));
    setIsActive("Y");
  }
  
  @Override
  protected void _defineAdditionalValidators(List<FlexRowValidator<DbPropertiesDataDBRow>> pAllValidators) {
    super._defineAdditionalValidators(pAllValidators);
    
    pAllValidators.add(_yesNoValidator(ISACTIVE_INDEX));
  }
  
  @Override
  public FlexChunkedRowDef chunkedRowDef() {
    return new FlexChunkedRowDef().
      parentKey(DBPROPERTIESID_INDEX).
      chunkedValue(DBPROPERTIESVALUE_INDEX);
  }
  
  @Override
  protected boolean _shouldDefineTrimOnSetAttributeValue(String pAttributeName) {
    // Value chunks are never trimmed when set, so spaces at chunk edges survive when the chunks
    // are joined again; every other attribute follows the parent class's rule.
    if (DBPROPERTIESVALUE_NAME.equals(pAttributeName)) {
      return false;
    }
    
    return super._shouldDefineTrimOnSetAttributeValue(pAttributeName);
  }
}
