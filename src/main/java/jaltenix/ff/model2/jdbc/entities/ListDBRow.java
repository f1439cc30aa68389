/*
 * List row whose id comes from LIST_SEQ on creation. Its name may hold only letters, digits and
 * underscores, and it is uppercased whenever it is set, so my_list is stored as MY_LIST.
 */
package jaltenix.ff.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowAttributeSetBehavior;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.ff.model2.jdbc.generated.entities.ListGenDBRow;

import java.sql.SQLException;
import java.util.List;

public class ListDBRow
  extends ListGenDBRow
{
  @Override
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException
  {
    super._initializeCalledFromCreate(pTxn);
    
    // set primary key
    setListCodeId(_nextSequenceNumber("LIST_SEQ"));
  }
  
  @Override
  protected void _defineAdditionalValidators(List<FlexRowValidator<ListDBRow>> pAllValidators) {
    super._defineAdditionalValidators(pAllValidators);
    
    pAllValidators.add(_allowedCharValidator(LISTNAME_INDEX, "Letters,Numbers,Underscore"));
  }
  
  @Override
  protected void _defineRowAttributeSetBehaviors(List<FlexRowAttributeSetBehavior<ListDBRow>> pRowAttributeSetBehaviors) {
    super._defineRowAttributeSetBehaviors(pRowAttributeSetBehaviors);
    
    // Uppercasing on set makes names that differ only in case become the same stored name: abc and
    // ABC both become ABC.
    pRowAttributeSetBehaviors.add(_uppercaseSetAttributeBehavior(LISTNAME_INDEX));
  }

}
