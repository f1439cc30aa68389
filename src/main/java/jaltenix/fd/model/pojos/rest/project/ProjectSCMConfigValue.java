/*
 * Pairs a name and a value for one SCM source setting. The name must match an attribute name in
 * the SCM source definition, or toProjectDataObject drops the value.
 */
package jaltenix.fd.model.pojos.rest.project;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class ProjectSCMConfigValue extends BasePOJO
{

  private static final long serialVersionUID = 4875858953002584217L;

  private String mConfigName;
  private String mConfigValue;

  /**
   * Leaves both fields null for setter-based population.
   */
  public ProjectSCMConfigValue()
  {
  }

  public ProjectSCMConfigValue( String pConfigName, String pConfigValue )
  {
    super();
    mConfigName = pConfigName;
    mConfigValue = pConfigValue;
  }

  public void setConfigName( String pConfigName )
  {
    mConfigName = pConfigName;
  }

  public String getConfigName()
  {
    return mConfigName;
  }

  public void setConfigValue( String pConfigValue )
  {
    mConfigValue = pConfigValue;
  }

  public String getConfigValue()
  {
    return mConfigValue;
  }

}
