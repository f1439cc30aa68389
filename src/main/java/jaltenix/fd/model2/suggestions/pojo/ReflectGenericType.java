/*
 * Pairs a type variable name such as T with the ReflectType bound to it. getMeta turns a list of
 * these into a map from getName() to getType().getTypeClass(), so both must be set.
 */
package jaltenix.fd.model2.suggestions.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;

public class ReflectGenericType extends BasePOJO {
   private static final long serialVersionUID = -1813719435693981413L;

   private ReflectType mType;
   private String mName;


   public ReflectGenericType() {
   }


   public ReflectGenericType(ReflectType pType, String pName) {
      mType = pType;
      mName = pName;
   }


   @GraphInputFieldMeta(skipSchema = true, required = true)
   public void setType(ReflectType pType) {
      mType = pType;
   }


   @GraphQueryFieldMeta(skipSchema = true)
   public ReflectType getType() {
      return mType;
   }


   @GraphInputFieldMeta(required = true)
   public void setName(String pName) {
      mName = pName;
   }


   public String getName() {
      return mName;
   }


   @Override
   public String toString() {
      // getCacheKey formats the input list with this text, so two getMeta calls share a cached
      // result only when every name:type pair prints the same.
      return String.format("%s:%s", getName(), getType());
   }
}
