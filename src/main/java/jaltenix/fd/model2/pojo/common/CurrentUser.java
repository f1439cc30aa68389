package jaltenix.fd.model2.pojo.common;

import jaltenix.fd.model2.pojo.FlexDataObject;

import java.util.Collection;

/**
 * Represents the current user details
 */
public class CurrentUser extends FlexDataObject
{
  private static final long serialVersionUID = -8716629091624283589L;

  /**
   * Every field starts as null until its setter is called.
   */
  private Long mUserId;
  private String mUserName;
  private String mFirstName;
  private String mLastName;
  private String mEmail;
  /**
   * The roles collection is stored as given, so changes made through the caller's reference show
   * up here. It is null until set.
   */
  private Collection<String> mRoles;

  /**
   * @param pUserId
   *          the userId to set
   */
  public void setUserId(Long pUserId)
  {
    mUserId = pUserId;
  }

  /**
   * @return the userId
   */
  public Long getUserId()
  {
    return mUserId;
  }

  /**
   * @param pUserName
   *          the userName to set
   */
  public void setUserName(String pUserName)
  {
    mUserName = pUserName;
  }

  /**
   * @return the userName
   */
  public String getUserName()
  {
    return mUserName;
  }

  /**
   * @param pFirstName
   *          the firstName to set
   */
  public void setFirstName(String pFirstName)
  {
    mFirstName = pFirstName;
  }

  /**
   * @return the firstName
   */
  public String getFirstName()
  {
    return mFirstName;
  }

  /**
   * @param pLastName
   *          the lastName to set
   */
  public void setLastName(String pLastName)
  {
    mLastName = pLastName;
  }

  /**
   * @return the lastName
   */
  public String getLastName()
  {
    return mLastName;
  }

  /**
   * @param pEmail
   *          the email to set
   */
  public void setEmail(String pEmail)
  {
    mEmail = pEmail;
  }

  /**
   * @return the email
   */
  public String getEmail()
  {
    return mEmail;
  }

  /**
   * @param pRoles
   *          the roles to set
   */
  public void setRoles(Collection<String> pRoles)
  {
    mRoles = pRoles;
  }

  /**
   * @return the roles
   */
  public Collection<String> getRoles()
  {
    return mRoles;
  }

}
