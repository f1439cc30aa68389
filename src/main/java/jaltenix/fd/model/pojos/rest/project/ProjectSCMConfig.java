/*
 * Describes one SCM source of a project: its position number, instance id and named config values.
 * ProjectPojo.validate requires the number and instance id and a numbering that runs from 1
 * without gaps. toProjectDataObject maps the named values to numbered fields.
 */
package jaltenix.fd.model.pojos.rest.project;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.List;

public class ProjectSCMConfig extends BasePOJO
{
  private static final long serialVersionUID = 1670174971169701680L;

  private Long mInstanceId;
  private List< ProjectSCMConfigValue > mConfigValues;
  private Integer mSourceNumber;


  public void setInstanceId( Long pInstanceId )
  {
    mInstanceId = pInstanceId;
  }

  public Long getInstanceId()
  {
    return mInstanceId;
  }

  public void setConfigValues( List< ProjectSCMConfigValue > pProperties )
  {
    mConfigValues = pProperties;
  }

  public List< ProjectSCMConfigValue > getConfigValues()
  {
    return mConfigValues;
  }

  public void setSourceNumber( Integer pSourceNumber )
  {
    mSourceNumber = pSourceNumber;
  }

  public Integer getSourceNumber()
  {
    return mSourceNumber;
  }

}
