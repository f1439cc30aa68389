/*
 * Describes one attribute of an SCM source: the JavaBeanAttribute it maps to, a display name, a
 * key suffix, an optional field number and flags for displayed, required, passed in context and
 * advanced. The three constructors each set a growing subset of these fields, and there are no
 * setters, so the values are fixed once the object is built. The attribute code and type are not
 * stored; they are read through the wrapped JavaBeanAttribute.
 */
package jaltenix.fd.model.integration.scm.def;

import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.pojos.JavaBeanAttribute;

public class SCMSourceAttributeDefinition   extends BasePOJO
{
  private static final long serialVersionUID = 9196110799628785394L;
  
  private JavaBeanAttribute  mJavaBeanAttribute;
  private boolean            mDisplayed;
  private String             mDisplayName;
  private boolean            mRequired;
  private boolean            mPassInContext;
  private String             mKeySuffix;
  /**
   * Defaults to true, so objects built with the six-argument constructor count as advanced; only
   * the longer constructors can set it to false.
   */
  private boolean            mAdvancedAttribute = true;
  /**
   * Stays null unless the eight-argument constructor is used.
   */
  private Integer            mFieldNumber;
  
  /**
   * Leaves mAdvancedAttribute at its default of true and mFieldNumber null.
   */
  public SCMSourceAttributeDefinition(JavaBeanAttribute pJavaBeanAttribute,
                                      boolean           pDisplayed,
                                      String            pDisplayName,
                                      boolean           pIsRequired,
                                      boolean           pPassInContext,
                                      String            pKeySuffix)
  {
    mJavaBeanAttribute       = pJavaBeanAttribute;
    mDisplayed               = pDisplayed;
    mDisplayName             = pDisplayName;
    mRequired                = pIsRequired;
    mPassInContext           = pPassInContext;
    mKeySuffix               = pKeySuffix;
  }

  /**
   * Same as the six-argument form but sets the advanced flag explicitly; mFieldNumber stays null.
   */
  public SCMSourceAttributeDefinition(JavaBeanAttribute     pJavaBeanAttribute,
                                      boolean               pDisplayed,
                                      String                pDisplayName,
                                      boolean               pIsRequired,
                                      boolean               pPassInContext,
                                      String                pKeySuffix,
                                      boolean               pAdvancedAttribute)
  {
    mJavaBeanAttribute       = pJavaBeanAttribute;
    mDisplayed               = pDisplayed;
    mDisplayName             = pDisplayName;
    mRequired                = pIsRequired;
    mPassInContext           = pPassInContext;
    mKeySuffix               = pKeySuffix;
    mAdvancedAttribute       = pAdvancedAttribute;
  }

  public SCMSourceAttributeDefinition(JavaBeanAttribute     pJavaBeanAttribute,
                                      boolean               pDisplayed,
                                      String                pDisplayName,
                                      boolean               pIsRequired,
                                      boolean               pPassInContext,
                                      String                pKeySuffix,
                                      boolean               pAdvancedAttribute,
                                      Integer               pFieldNumber)
  {
    mJavaBeanAttribute       = pJavaBeanAttribute;
    mDisplayed               = pDisplayed;
    mDisplayName             = pDisplayName;
    mRequired                = pIsRequired;
    mPassInContext           = pPassInContext;
    mKeySuffix               = pKeySuffix;
    mAdvancedAttribute       = pAdvancedAttribute;
    mFieldNumber             = pFieldNumber;
  }

  /**
   * Delegates to the wrapped attribute's name, so this method and getAttributeType throw
   * NullPointerException if the object was built with a null JavaBeanAttribute.
   */
  public String getAttributeCode()
  {
    return mJavaBeanAttribute.getAttributeName();
  }
  
  public Class getAttributeType()
  {
    return mJavaBeanAttribute.getAttributeType();
  }

  public JavaBeanAttribute getJavaBeanAttribute()
  {
    return mJavaBeanAttribute;
  }

  public String getDisplayName()
  {
    return mDisplayName;
  }

  public boolean isDisplayed()
  {
    return mDisplayed;
  }

  public boolean isRequired()
  {
    return mRequired;
  }

  public String getKeySuffix()
  {
    return mKeySuffix;
  }

  public boolean isPassInContext()
  {
    return mPassInContext;
  }

  public boolean isAdvancedAttribute()
  {
    return mAdvancedAttribute;
  }
  
  /**
   * May return null, because only one constructor assigns it.
   */
  public Integer getFieldNumber()
  {
    return mFieldNumber;
  }
}
