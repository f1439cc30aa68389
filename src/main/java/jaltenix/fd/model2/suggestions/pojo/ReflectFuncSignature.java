/*
 * Describes one callable form of a function as an ordered list of ReflectFuncArg entries plus an
 * optional description. FlexSuggestionService creates one per Method, so overloads that share a
 * name each add their own signature to the same SuggestionPojo.
 */
package jaltenix.fd.model2.suggestions.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.ArrayList;
import java.util.List;

public class ReflectFuncSignature extends BasePOJO {
   private static final long serialVersionUID = 5935451343911602332L;

   private String mDescription;
   /**
    * Starts as an empty list so addSignatureArg works after the no-argument constructor; a method
    * with no parameters keeps it empty.
    */
   private List<ReflectFuncArg> mSignatureArgs = new ArrayList<>();


   public ReflectFuncSignature() {
   }


   public ReflectFuncSignature(List<ReflectFuncArg> pSignatureArgs, String pDescription) {
      mDescription = pDescription;
      mSignatureArgs = pSignatureArgs;
   }


   public void setDescription(String pDescription) {
      mDescription = pDescription;
   }


   @GraphQueryFieldMeta(nullable = true)
   public String getDescription() {
      return mDescription;
   }


   public void setSignatureArgs(List<ReflectFuncArg> pSignatureArgs) {
      mSignatureArgs = pSignatureArgs;
   }


   public List<ReflectFuncArg> getSignatureArgs() {
      return mSignatureArgs;
   }


   public void addSignatureArg(ReflectFuncArg pSignatureArg) {
      mSignatureArgs.add(pSignatureArg);
   }
}
