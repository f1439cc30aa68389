/*
 * Bean of nullable fields, each with a plain getter and setter and no checks or logic of its own.
 * Every field uses a wrapper or String type, so an unset value stays null rather than taking a
 * primitive default. ProjectPojo refers to streams only by a list of Long ids, not by this type.
 */
package jaltenix.fd.model.pojos.rest.project;

import jaltenix.ff.common.core.pojos.BasePOJO;

/**
 * 
 * This is a representation of a project repository stream.
 * 
 */
public class ProjectStreamPojo extends BasePOJO
{
  private static final long serialVersionUID = 7867935835972114262L;

  /**
   * Its Long type matches the stream id values ProjectPojo keeps in its list.
   */
  private Long              mStreamId;
  private String            mStreamName;
  private String            mVersionSyntaxScript;
  private String            mAttribute1;
  private String            mAttribute2;
  private String            mAttribute3;
  private String            mDescription;
  /**
   * Boolean wrapper, so a null (not set) stays distinct from false.
   */
  private Boolean           mIsActive;
  /**
   * Long wrapper that stays null when unset instead of defaulting to zero.
   */
  private Long              mSequenceNumber;

  public void setStreamId( Long pStreamId )
  {
    mStreamId = pStreamId;
  }

  public Long getStreamId()
  {
    return mStreamId;
  }

  public void setStreamName( String pStreamName )
  {
    mStreamName = pStreamName;
  }

  public String getStreamName()
  {
    return mStreamName;
  }

  public void setVersionSyntaxScript( String pVersionSyntaxScript )
  {
    mVersionSyntaxScript = pVersionSyntaxScript;
  }

  public String getVersionSyntaxScript()
  {
    return mVersionSyntaxScript;
  }

  public void setAttribute1( String pAttribute1 )
  {
    mAttribute1 = pAttribute1;
  }

  public String getAttribute1()
  {
    return mAttribute1;
  }

  public void setAttribute2( String pAttribute2 )
  {
    mAttribute2 = pAttribute2;
  }

  public String getAttribute2()
  {
    return mAttribute2;
  }

  public void setAttribute3( String pAttribute3 )
  {
    mAttribute3 = pAttribute3;
  }

  public String getAttribute3()
  {
    return mAttribute3;
  }

  public void setDescription( String pDescription )
  {
    mDescription = pDescription;
  }

  public String getDescription()
  {
    return mDescription;
  }

  public void setIsActive( Boolean pIsActive )
  {
    mIsActive = pIsActive;
  }

  public Boolean getIsActive()
  {
    return mIsActive;
  }

  public void setSequenceNumber( Long pSequenceNumber )
  {
    mSequenceNumber = pSequenceNumber;
  }

  public Long getSequenceNumber()
  {
    return mSequenceNumber;
  }
  

}
