/*
 * Builds plain objects from the map and list values of GraphQL arguments by extending the
 * commons-beanutils BeanUtilsBean. During populate, each property passes through setProperty
 * before the base class sets it. A map becomes a new instance of the field's declared type, and a
 * list becomes a list of such instances or of enum constants. createPojo calls populate again, so
 * maps nested at any depth become nested objects. getField finds the backing field, and through it
 * the declared and generic type, from the property name.
 */
package jaltenix.fd.model2.graphql.execution;

import com.google.common.base.CaseFormat;

import jaltenix.fd.model2.graphql.FlexGraphQLException;
import jaltenix.fd.model2.suggestions.FlexReflectionUtils;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtilsBean;
import org.apache.commons.beanutils.ConvertUtilsBean;
import org.apache.commons.beanutils.converters.IntegerConverter;
import org.apache.commons.beanutils.converters.LongConverter;

public class FlexGraphqlUtilsBean extends BeanUtilsBean {

   private static final String CLZ_NAM = FlexGraphqlUtilsBean.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
   
   /**
    * The anonymous converter handles plain strings. An enum target is resolved by constant name, a
    * target type whose simple name is Serializable keeps the raw string, and any other type uses
    * the default conversion.
    */
   public FlexGraphqlUtilsBean() {
      //enum converter
      super(new ConvertUtilsBean() {
         @Override
         public Object convert(String value, @SuppressWarnings("rawtypes") Class clazz) {
            if(clazz.isEnum()) {
               return Enum.valueOf(clazz, value);
            }
            else {
               if(clazz.getSimpleName().equals("Serializable")) {
                  return value;
               }
               else {
                  return super.convert(value, clazz);
               }
            }
         }
      });
     
      // In commons-beanutils this registers the standard converters with throwException false,
      // defaultNull false and a default array size of 0.
      getConvertUtils().register(false, false, 0);
      // These registrations must come after the call above so they replace its Long and Integer
      // converters. A null default means a value that can't be converted becomes null rather than
      // a number.
      getConvertUtils().register(new LongConverter(null), Long.class);
      getConvertUtils().register(new IntegerConverter(null), Integer.class);
   }
   
   @Override
   public void setProperty(Object pSourceObject, String pFieldString, Object pValue) 
         throws IllegalAccessException, InvocationTargetException {
      String methodName = "setProperty";
      
      Object value = pValue;
      
      // A map is a nested input object, so it is turned into an instance of the field's own type
      // and populated recursively.
      if(pValue instanceof Map) {
         LOG.logFine(methodName, "Converting nested object {0}", pFieldString);
         
         Field f = getField(pSourceObject, pFieldString);
         value = createPojo(f.getType(), (Map<?, ?>) pValue);
      }
      else if(pValue instanceof List) {
         @SuppressWarnings("rawtypes")
         List listValue = (List)pValue;
         // The first element decides how the whole list is handled. If none of the cases apply,
         // such as a list of numbers, the list is passed on unchanged.
         if(listValue.size() > 0) {
            Field f = getField(pSourceObject, pFieldString);            
            // The element type comes from the field's generic declaration; for a field declared as
            // List<Foo>, listClass is Foo.
            Class<?> listClass = FlexReflectionUtils.getGenericListParameterType(f.getType(), 
                  f.getGenericType());
            
            if(listValue.get(0) instanceof Map) {
               LOG.logFine(methodName, "Converting nested list pojo {0}", pFieldString);
               @SuppressWarnings("unchecked")
               List<Map<?, ?>> maps = (List<Map<?, ?>>)pValue;
               List<Object> pojos = new ArrayList<>();
               for(Map<?, ?> map : maps) {
                  pojos.add(createPojo(listClass, (Map<?, ?>)map));
               }
               value = pojos;
            }
            else if(listClass != null && listClass.isEnum()) {
               @SuppressWarnings("unchecked")
               List<String> enumsStrValue = (List<String>)pValue;
               List<Enum> enums = new ArrayList<>();
               for(String strEnum : enumsStrValue) {
                  @SuppressWarnings({ "unchecked", "rawtypes" })
                  Enum e = Enum.valueOf((Class<Enum>)listClass, strEnum);
                  enums.add(e);
               }
               
               value = enums;
            }
         }
         else {
            //empty input list becomes a new empty list
            value = new ArrayList<>();
         }
      }

      // The converted value still goes through the base class's own type conversion when it is
      // set.
      super.setProperty(pSourceObject, pFieldString, value);
   }
   
   private Field getField(Object pSourceObject, String pFieldName) {
      java.lang.reflect.Field f = null;
      // The field is the property name in upper camel case with an "m" prefix; for example,
      // "sortOrder" becomes "mSortOrder".
      final String formattedName = String.format("m%s",
            CaseFormat.LOWER_CAMEL.to(CaseFormat.UPPER_CAMEL, pFieldName));
      
      try {
         f = pSourceObject.getClass().getDeclaredField(formattedName);

      } 
      catch (NoSuchFieldException e) {
         // Fields declared only in superclasses are not returned by getDeclaredField, so they are
         // searched here.
         for (java.lang.reflect.Field field : FlexReflectionUtils
               .getAllFields(pSourceObject.getClass().getSuperclass())) {
            if (field.getName().equals(formattedName)) {
               f = field;
               break;
            }
         }
         
         if(f == null) {
            throw new FlexGraphQLException(String.format("Failed finding input field %s", pFieldName),
            "FDGQL_INVALID_INPUT_ARG", e);
         }
      }
      return f;
   }

   private Object createPojo(@SuppressWarnings("rawtypes") Class pClass, 
         @SuppressWarnings("rawtypes") Map pValue) {
      Object pojo = null;      
      try {
         // The type needs an accessible no-argument constructor. Failures here or during
         // population are wrapped with the code FDGQL_INVALID_INPUT_ARG.
         pojo = pClass.newInstance();
         populate(pojo, pValue);
         
         return pojo;
      } 
      catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
         throw new FlexGraphQLException(String.format("Failed creating pojo %s", pClass.getName()),
               "FDGQL_INVALID_INPUT_ARG", e);
      }      
   }
}
