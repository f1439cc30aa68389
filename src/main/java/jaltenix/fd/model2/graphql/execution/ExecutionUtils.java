package jaltenix.fd.model2.graphql.execution;

import jaltenix.fd.model2.graphql.FlexGraphQLException;
import jaltenix.ff.common.core.logging.FlexLogger;

import graphql.ErrorType;
import graphql.schema.DataFetchingEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExecutionUtils {

   private static final String CLZ_NAM = ExecutionUtils.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
   
   private static FlexGraphqlUtilsBean beanUtilsBean = new FlexGraphqlUtilsBean();
   
   /**
    * static utility class, not instantiated
    */
   private ExecutionUtils() {
      
   }

   /**
    * Converts the named argument into a list of objects of the given class. A list argument
    * yields one element per entry, a map argument a single element.
    * If the argument is absent, a default instance is created when requested.
    * @param pDataFetchingEnvironment
    * @param pArgName
    * @param pClass
    * @param pCreateDefault
    * @return the parsed objects
    */
   public static <T> List<T> parseArgumentInput(DataFetchingEnvironment pDataFetchingEnvironment, 
         String pArgName, Class<T> pClass,
         Boolean pCreateDefault) {
      
      String methodName = "parseArgumentInput";
      
      List<T> pojos = new ArrayList<>();
      
      final Object rawInput = pDataFetchingEnvironment.getArgument(pArgName);
      
      if(rawInput == null) {
         // pCreateDefault is unboxed here, so a null Boolean throws instead of counting as false.
         if(pCreateDefault) {
            Map<String, Object> map = new HashMap<>();
            pojos.add(toPojo(map, pClass));
         }
         
         return pojos;
      }
      
      // A list argument yields one element per entry; an enum class with string entries maps each
      // name to its constant, any other entry is treated as a map of field values.
      if(rawInput instanceof List) {
         for(Object obj : (List)rawInput) {
            if(pClass.isEnum() && (obj instanceof String)) { 
               //string entries are enum constant names
               Enum f = Enum.valueOf((Class<Enum>)pClass, (String)obj);
               pojos.add((T)f);
            }
            else {
               @SuppressWarnings("unchecked")
               Map<String, Object> map = (Map<String, Object>)obj;
               // The null check runs after the cast because casting null succeeds; a null entry
               // ends parsing and returns only the elements built so far.
               if(obj == null) {
                  LOG.logWarning(methodName, "Map not found in parsing argument list {0}", obj);
                  return pojos;
               }
               pojos.add(toPojo(map, pClass));
            }
         }
      }
      else if(rawInput instanceof Map) {
         @SuppressWarnings("unchecked")
         Map<String, Object> map = (Map<String, Object>)rawInput;
         pojos.add(toPojo(map, pClass));
      }
      else {
         LOG.logWarning(methodName, "List or Map not found in parsing argument {0}", rawInput);
      }
      
      return pojos;
   }
   
   /**
    * Builds the object with its no-argument constructor, then copies map entries onto its
    * properties. Any failure, including a missing constructor or an unknown field, becomes a
    * validation error.
    */
   public static <T> T toPojo(Map<String, Object> pMap, Class<T> pClass) {
      T pojo = null;
      
      try {
         pojo = pClass.newInstance();
         beanUtilsBean.populate(pojo, pMap);
         
         return pojo;
      }
      catch(Exception e) {
         throw new FlexGraphQLException("Failed parsing input arguments", 
               "FDGQL_INVALID_INPUT_ARG", ErrorType.ValidationError, e);

      }
   }
}
