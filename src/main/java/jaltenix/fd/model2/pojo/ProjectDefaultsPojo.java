/*
 * Holds project default values as plain strings, each with its own setter and getter. There is no
 * validation or conversion, so any string or null is stored and returned exactly as given.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class ProjectDefaultsPojo extends BasePOJO
{
   private static final long serialVersionUID = 4181937947198389699L;
   /**
    * Stored as a String, whereas ProjectDataObject holds the package build type as an enum and
    * toProjectPojo turns it into its constant name.
    */
   private String mPackageBuildType;
   private String mMainStreamName;
   private String mVersionSyntax;
   /**
    * Three numbered attribute slots kept side by side with the same String handling. Nothing here
    * links them to the main stream name beyond sharing this object.
    */
   private String mMainStreamAttribute1;
   private String mMainStreamAttribute2;
   private String mMainStreamAttribute3;

   public void setPackageBuildType( 
      String pPackageBuildType )
   {
      mPackageBuildType = pPackageBuildType;
   }

   public String getPackageBuildType()
   {
      return mPackageBuildType;
   }

   public void setMainStreamName( 
      String pMainStreamName )
   {
      mMainStreamName = pMainStreamName;
   }

   public String getMainStreamName()
   {
      return mMainStreamName;
   }

   public void setVersionSyntax( 
      String pVersionSyntax )
   {
      mVersionSyntax = pVersionSyntax;
   }

   public String getVersionSyntax()
   {
      return mVersionSyntax;
   }

   public void setMainStreamAttribute1( 
      String pMainStreamAttribute1 )
   {
      mMainStreamAttribute1 = pMainStreamAttribute1;
   }

   public String getMainStreamAttribute1()
   {
      return mMainStreamAttribute1;
   }

   public void setMainStreamAttribute2( 
      String pMainStreamAttribute2 )
   {
      mMainStreamAttribute2 = pMainStreamAttribute2;
   }

   public String getMainStreamAttribute2()
   {
      return mMainStreamAttribute2;
   }

   public void setMainStreamAttribute3(
      String pMainStreamAttribute3 )
   {
      mMainStreamAttribute3 = pMainStreamAttribute3;
   }

   public String getMainStreamAttribute3()
   {
      return mMainStreamAttribute3;
   }
}
