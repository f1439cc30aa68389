package jaltenix.fd.model.pojos.project;

import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ffi.salesforce.pojos.FlexSalesforceObject;

/**
 * Pojo object for sub components. This object is used to pass the data between database and JSF
 * components.
 * 
 */
public class SubComponentDataPojo extends BasePOJO {

  private static final long serialVersionUID = 2518121326348666199L;

  /**
   * Primitive, so it defaults to false and cannot be null.
   */
  private boolean mSelected;
  private String mObjectPath;
  private String mObjectTypeCode;
  private String mSubComponentName;
  private String mSubComponentType;
  private String mSubComponentContent;

  /**
   * Constructor
   */
  public SubComponentDataPojo() {
    super();
  }

  /**
   * Constructor
   */
  public SubComponentDataPojo(FlexSalesforceObject pSalesforceObject) {
    // Starts unselected; the selection flag has no counterpart on the Salesforce object and is
    // lost in a round trip through getSalesforceObject.
    super();
    mSelected = false;
    mObjectPath = pSalesforceObject.getObjectPath();
    // The object type string goes into the field that the getter calls the type code.
    mObjectTypeCode = pSalesforceObject.getObjectType();
    mSubComponentName = pSalesforceObject.getSubComponentName();
    mSubComponentType = pSalesforceObject.getSubComponentType();
    mSubComponentContent = pSalesforceObject.getSubComponentContent();
  }

  /**
   * Set selected flag
   * 
   * @param pSelected
   */
  public void setSelected(boolean pSelected) {
    mSelected = pSelected;
  }

  /**
   * Is selected
   */
  public boolean isSelected() {
    return mSelected;
  }

  /**
   * Set Object path
   * 
   * @param pObjectPath
   */
  public void setObjectPath(String pObjectPath) {
    mObjectPath = pObjectPath;
  }

  /**
   * Get Object path
   * 
   */
  public String getObjectPath() {
    return mObjectPath;
  }

  /**
   * Set object type
   * 
   * @param pObjectTypeCode
   */
  public void setObjectTypeCode(String pObjectTypeCode) {
    mObjectTypeCode = pObjectTypeCode;
  }

  /**
   * Get object type
   * 
   * @return
   */
  public String getObjectTypeCode() {
    return mObjectTypeCode;
  }

  /**
   * Set sub-component name
   * 
   * @param pSubComponentName
   */
  public void setSubComponentName(String pSubComponentName) {
    mSubComponentName = pSubComponentName;
  }

  /**
   * Get sub-component name
   * 
   * @return
   */
  public String getSubComponentName() {
    return mSubComponentName;
  }

  /**
   * Set sub-component type
   * 
   * @param pSubcomponentType
   */
  public void setSubComponentType(String pSubcomponentType) {
    mSubComponentType = pSubcomponentType;
  }

  /**
   * Get sub-component type
   * 
   * @return
   */
  public String getSubComponentType() {
    return mSubComponentType;
  }

  /**
   * Set sub-component content
   * 
   * @param pSubcomponentContent
   */
  public void setSubComponentContent(String pSubcomponentContent) {
    mSubComponentContent = pSubcomponentContent;
  }

  /**
   * Get sub-component content
   * 
   * @return
   */
  public String getSubComponentContent() {
    return mSubComponentContent;
  }

  /**
   * convert Pojo to Salesforce object
   * 
   * @return
   */
  public FlexSalesforceObject getSalesforceObject() {
    // Builds a new object on each call, carrying over every field except the selection flag.
    FlexSalesforceObject sfObject = new FlexSalesforceObject();
    sfObject.setObjectPath(mObjectPath);
    sfObject.setObjectType(mObjectTypeCode);
    sfObject.setSubComponentName(mSubComponentName);
    sfObject.setSubComponentType(mSubComponentType);
    sfObject.setSubComponentContent(mSubComponentContent);
    return sfObject;
  }

}
