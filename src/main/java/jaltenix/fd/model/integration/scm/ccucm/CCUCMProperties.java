/*
 * Reads the CCUCM server URL, user and password from a raw map under fixed FDCCUCM_ keys and
 * exposes them through getters.
 */
package jaltenix.fd.model.integration.scm.ccucm;

import java.util.Map;

public class CCUCMProperties {

   private String url;
   private String user;
   private String password;

   /**
    * A missing key leaves its field null; a non-String value fails the cast.
    */
   public CCUCMProperties(Map pProperties) {
      url = (String)pProperties.get("FDCCUCM_URL");
      user = (String) pProperties.get("FDCCUCM_USER");
      password = (String) pProperties.get("FDCCUCM_PASSWORD");
   }

   public String getPassword() {
      return password;
   }

   public String getUser() {
      return user;
   }

   public String getUrl() {
      return url;
   }
   
}
