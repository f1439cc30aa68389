/*
 * List display-data row that follows the same rules as the list row. Its ids come from LIST_SEQ,
 * the sequence the list rows also draw from, so ids in both tables come from one series of
 * numbers.
 */
package jaltenix.ff.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowAttributeSetBehavior;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.ff.model2.jdbc.generated.entities.ListDisplayDataGenDBRow;

import java.sql.SQLException;
import java.util.List;

public class ListDisplayDataDBRow
  extends ListDisplayDataGenDBRow
{
  @Override
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException
  {
    super._initializeCalledFromCreate(pTxn);
    
    // set primary key
    setListDisplayDataId(_nextSequenceNumber("LIST_SEQ"));
  }

  @Override
  protected void _defineAdditionalValidators(List<FlexRowValidator<ListDisplayDataDBRow>> pAllValidators) {
    super._defineAdditionalValidators(pAllValidators);
    
    // Names may hold only letters, digits and underscores, for example ORDER_STATUS_2.
    pAllValidators.add(_allowedCharValidator(LISTNAME_INDEX, "Letters,Numbers,Underscore"));
  }
  
  @Override
  protected void _defineRowAttributeSetBehaviors(List<FlexRowAttributeSetBehavior<ListDisplayDataDBRow>> pRowAttributeSetBehaviors) {
    super._defineRowAttributeSetBehaviors(pRowAttributeSetBehaviors);
    
    // The name is uppercased whenever it is set, so input in any letter case ends up as one stored
    // form.
    pRowAttributeSetBehaviors.add(_uppercaseSetAttributeBehavior(LISTNAME_INDEX));
  }
}
