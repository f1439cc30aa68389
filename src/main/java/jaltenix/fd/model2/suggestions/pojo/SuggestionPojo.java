/*
 * Carries one autocompletion entry: a field or method name, the text to insert, the ReflectType it
 * yields and, for methods, its parameter signatures. FlexSuggestionService creates one per public
 * field and one per public method name not marked internalPublic, and overloads sharing that name
 * add signatures to the first entry instead of new entries.
 */
package jaltenix.fd.model2.suggestions.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.ArrayList;
import java.util.List;

public class SuggestionPojo extends BasePOJO {
   private static final long serialVersionUID = 4722035687887073451L;

   private String mLabel;
   /**
    * Null unless the member's meta annotation has a non-empty description.
    */
   private String mDescription;
   private String mDetail;
   /**
    * Fields use the bare name; methods append "$0", so getVal becomes getVal$0.
    */
   private String mReplacementText;
   private Boolean mIsFunction;
   /**
    * For a method returning a type variable, this holds the override class name, or the reflected
    * return class, with no generic types.
    */
   private ReflectType mReturn;

   private List<ReflectFuncSignature> mFunctionSignatures = new ArrayList<>();


   public void setReturn(ReflectType pReturn) {
      mReturn = pReturn;
   }


   public ReflectType getReturn() {
      return mReturn;
   }


   public void setLabel(String pLabel) {
      mLabel = pLabel;
   }


   public String getLabel() {
      return mLabel;
   }


   public void setDescription(String pDescription) {
      mDescription = pDescription;
   }


   @GraphQueryFieldMeta(nullable = true)
   public String getDescription() {
      return mDescription;
   }


   public void setDetail(String pDetail) {
      mDetail = pDetail;
   }


   @GraphQueryFieldMeta(nullable = true)
   public String getDetail() {
      return mDetail;
   }


   public void setReplacementText(String pReplacementText) {
      mReplacementText = pReplacementText;
   }


   public String getReplacementText() {
      return mReplacementText;
   }


   public void setIsFunction(Boolean pIsFunction) {
      mIsFunction = pIsFunction;
   }


   public Boolean getIsFunction() {
      return mIsFunction;
   }


   public void addFunctionSignatures(List<ReflectFuncSignature> pFunctionSignatures) {
      mFunctionSignatures.addAll(pFunctionSignatures);
   }


   public void addFunctionSignature(ReflectFuncSignature pFunctionSignature) {
      mFunctionSignatures.add(pFunctionSignature);
   }


   public void setFunctionSignatures(List<ReflectFuncSignature> pFunctionSignatures) {
      mFunctionSignatures = pFunctionSignatures;
   }


   public List<ReflectFuncSignature> getFunctionSignatures() {
      return mFunctionSignatures;
   }
}
