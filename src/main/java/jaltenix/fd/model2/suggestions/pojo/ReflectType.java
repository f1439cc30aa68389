/*
 * Describes a type by its Class.getName() string plus the ReflectGenericType entries for its type
 * arguments.
 */
package jaltenix.fd.model2.suggestions.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.ArrayList;
import java.util.List;

public class ReflectType extends BasePOJO {
   private static final long serialVersionUID = 7824304444433871039L;
   private String mTypeClass;
   /**
    * Defaults to an empty list, which a type built from a plain class or a resolved type variable
    * keeps; setGenericTypes replaces the list rather than merging into it.
    */
   private List<ReflectGenericType> mGenericTypes = new ArrayList<>();


   public ReflectType() {
   }


   public ReflectType(String pTypeClass) {
      mTypeClass = pTypeClass;
   }


   public void setTypeClass(String pTypeClass) {
      mTypeClass = pTypeClass;
   }


   public String getTypeClass() {
      return mTypeClass;
   }


   public void addGenericType(ReflectGenericType pGenericType) {
      mGenericTypes.add(pGenericType);
   }


   public void setGenericTypes(List<ReflectGenericType> pGenericTypes) {
      mGenericTypes = pGenericTypes;
   }


   public List<ReflectGenericType> getGenericTypes() {
      return mGenericTypes;
   }
}
