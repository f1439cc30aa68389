/*
 * Looks up a user's full name in the user-details cache and falls back to a fixed bot name.
 */
package jaltenix.fd.model.utils;

import jaltenix.fd.model2.cache.UserDetailsCache;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

public class FlexUserUtils
{
  private FlexUserUtils()
  {
    // STATIC ONLY
  }
  
  public static String getUserFullName(String pUserName)
  {
    String  userFullName = UserDetailsCache.singleton().getUserFullNameFromUserName(pUserName);

    // Used for any user with no cached full name, including a null user name if the cache returns
    // nothing.
    if ( FlexCommonUtils.isEmpty(userFullName) )
    {
      userFullName = "FlexDeploy Bot";
    }

    return userFullName;
  }
}
