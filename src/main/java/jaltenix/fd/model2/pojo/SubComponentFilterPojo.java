package jaltenix.fd.model2.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.List;

/**
 * This Pojo is used for passing subComponent filter fields.
 */
public class SubComponentFilterPojo extends BasePOJO
{
  
  /**
   * Generated serial version ID.
   */
  private static final long serialVersionUID = 6970975708737798409L;

  /**
   * Filter Name of SubComponent such as FlexField Name.
   */
  private String mSubComponentName;
  
  /**
   * Filter Types of SubComponents such as FlexField Types. 
   */
  private List<String> mSubComponentTypes;
  
  /**
   * Default constructor.
   */
  public SubComponentFilterPojo()
  {
    super();
  }
  

  /**
   * setsSubComponentName. Filter Name of SubComponent such as FlexField Name.
   * @param pSubComponentName
   */
  public void setSubComponentName( String pSubComponentName )
  {
    // May be null, because nothing here requires a name.
    this.mSubComponentName = pSubComponentName;
  }
  
  /**
   * @return mSubComponentName.
   * Filter Name of SubComponent such as FlexField Name.
   */
  public String getSubComponentName()
  {
    return mSubComponentName;
  }


  /**
   * sets SubComponentTypes. Filter Types of SubComponents such as FlexField Types. 
   * @param pSubComponentTypes
   */
  public void setSubComponentTypes( List<String> pSubComponentTypes )
  {
    // Keeps the caller's list reference, with no copy and no null check, so a null list stays
    // null.
    this.mSubComponentTypes = pSubComponentTypes;
  }
  
  /**
   * @return mSubComponentTypes. 
   * Filter Types of SubComponents such as FlexField Types.
   */
  public List<String> getSubComponentTypes()
  {
    return mSubComponentTypes;
  }

}
