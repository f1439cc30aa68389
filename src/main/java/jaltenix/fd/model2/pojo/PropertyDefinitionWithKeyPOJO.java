/*
 * Pairs one property key row with a property definition so both travel as one value. The setters
 * store the references as given, and nothing checks that the definition matches the row's
 * definition id.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model.pojos.properties.PropertyDefinitionPOJO;
import jaltenix.ff.common.core.pojos.BasePOJO;

public class PropertyDefinitionWithKeyPOJO extends BasePOJO
{

  private static final long serialVersionUID = -7235693216142134435L;
  private PropertyKeyDataObject mPropertyKeyDataObject;
  /**
   * Typed as PropertyDefinitionPOJO, the same type that PropertyKeyDefinitionCache returns.
   */
  private PropertyDefinitionPOJO mPropertyKeyDefinitionDataObject;

  public void setPropertyKeyDataObject(PropertyKeyDataObject pPropertyKeyDataObject)
  {
    mPropertyKeyDataObject = pPropertyKeyDataObject;
  }

  public PropertyKeyDataObject getPropertyKeyDataObject()
  {
    return mPropertyKeyDataObject;
  }

  public void setPropertyKeyDefinitionDataObject(PropertyDefinitionPOJO pPropertyKeyDefinitionDataObject)
  {
    mPropertyKeyDefinitionDataObject = pPropertyKeyDefinitionDataObject;
  }

  public PropertyDefinitionPOJO getPropertyKeyDefinitionDataObject()
  {
    return mPropertyKeyDefinitionDataObject;
  }
}
