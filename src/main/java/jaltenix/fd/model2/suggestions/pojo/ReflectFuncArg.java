/*
 * Holds one argument of a function signature: its display name, its ReflectType and an optional
 * description. FlexSuggestionService builds one per method parameter, in parameter order, always
 * passing null for the description.
 */
package jaltenix.fd.model2.suggestions.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class ReflectFuncArg extends BasePOJO {
   private static final long serialVersionUID = -8143331468772509960L;

   private ReflectType mDataType;
   private String mName;
   private String mDescription;


   public ReflectFuncArg() {
   }


   /**
    * The name is the SuggestionMethodMeta params entry at the same index when one exists, else the
    * reflected parameter name.
    */
   public ReflectFuncArg(String pName, ReflectType pDataType, String pDescription) {
      mDataType = pDataType;
      mName = pName;
      mDescription = pDescription;
   }


   public void setDataType(ReflectType pDataType) {
      mDataType = pDataType;
   }


   public ReflectType getDataType() {
      return mDataType;
   }


   public void setName(String pName) {
      mName = pName;
   }


   public String getName() {
      return mName;
   }


   public void setDescription(String pDescription) {
      mDescription = pDescription;
   }


   public String getDescription() {
      return mDescription;
   }
}
