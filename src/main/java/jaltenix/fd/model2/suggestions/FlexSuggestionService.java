package jaltenix.fd.model2.suggestions;

import jaltenix.fd.model2.suggestions.pojo.ReflectFuncArg;
import jaltenix.fd.model2.suggestions.pojo.ReflectFuncSignature;
import jaltenix.fd.model2.suggestions.pojo.ReflectGenericType;
import jaltenix.fd.model2.suggestions.pojo.ReflectType;
import jaltenix.fd.model2.suggestions.pojo.SuggestionPojo;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


/**
 * This class uses {@link Class} reflection to parse a given {@link Class} and
 * parse the available fields, functions and other meta data.<br>
 * The parsed {@link SuggestionPojo}s are returned by {@link #getMeta(String)} and can be used to suggest
 * autocompletions.
 */
public class FlexSuggestionService {
   private static final String CLZ_NAM = FlexSuggestionService.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
   /**
    * Created eagerly when the class initializes, so every caller shares one instance and one
    * cache.
    */
   private static FlexSuggestionService singleton = new FlexSuggestionService();

   /**
    * Keyed by getCacheKey; entries are never evicted, and the returned lists are the cached
    * objects themselves, so callers that mutate them change later results.
    */
   private Map<String, List<SuggestionPojo>> mCache;


   private FlexSuggestionService() {
      mCache = new HashMap<>();
   }


   public static FlexSuggestionService singleton() {
      return singleton;
   }


   /**
    * Parse the given pClass into a {@link SuggestionPojo} list
    *
    * @param pClass the {@link Class} to be parsed to {@link SuggestionPojo}s
    * @return List<{@link SuggestionPojo}>
    * @throws ClassNotFoundException if a nested {@link Class} is not found while traversing through the pClass
    */
   public List<SuggestionPojo> getMeta(String pClass) throws ClassNotFoundException {
      return getMeta(pClass, Collections.emptyList());
   }


   /**
    * Parse the given pClass with both a generic type and input overrides
    *
    * @param pClass the {@link Class} to be parsed to {@link SuggestionPojo}s
    * @param pGenericsInput A list of {@link ReflectGenericType} input overrides, for example: given the class
    * <code>
    *  Model<T> {
    *    T getVal();
    *  }
    * </code>
    * A pGenericsInput of <code>T=String</code> would force the method to return String
    * @return List<{@link SuggestionPojo}>
    * @throws ClassNotFoundException if pClass or a generic {@link Class} is not found
    */
   public List<SuggestionPojo> getMeta(String pClass, List<ReflectGenericType> pGenericsInput) throws ClassNotFoundException {
      String methodName = "getMeta";
      LOG.logFineEntering(methodName, new Object[] {pClass, pGenericsInput});

      Class<?> clazz = loadClass(pClass);

      // The key is built from the resolved Class name, not pClass as given, so the same class
      // always maps to one entry.
      String cacheKey = getCacheKey(clazz, pGenericsInput);
      List<SuggestionPojo> parsedMeta = mCache.get(cacheKey);

      //Check for cached results
      if (parsedMeta == null) {
         // Only reached on a cache miss; a class that fails to load or parse throws before
         // anything is cached.
         LOG.logInfo(methodName, "Parsing class {0} for suggestion meta data and generics {1}", new Object[] {pClass, pGenericsInput});
         HashMap<String, String> generics = new HashMap<>();
         for (ReflectGenericType generic : pGenericsInput) {
            // A later entry with the same generic name overwrites an earlier one.
            generics.put(generic.getName(), generic.getType().getTypeClass());
         }

         parsedMeta = parseClass(clazz, generics);
         mCache.put(cacheKey, parsedMeta);
      }

      LOG.logFineExiting(methodName);
      return parsedMeta;
   }


   /**
    * @param pClass the {@link Class} being parsed
    * @param pGenericsInput the list of {@link ReflectGenericType} inputs
    * @return the cached key which is `${pClass.name}:${pGenericsInput}`
    */
   private static String getCacheKey(Class<?> pClass, List<ReflectGenericType> pGenericsInput) {
      // Relies on ReflectGenericType.toString, so for example an input T=String gives a key like
      // "pkg.Model:[T:" followed by the ReflectType string and "]".
      return String.format("%s:%s", pClass.getName(), pGenericsInput);
   }


   /**
    * Loads the named {@link Class} for inspection only, without running its static initializers
    *
    * @param pClassName the fully qualified {@link Class} name
    * @return the loaded {@link Class}
    * @throws ClassNotFoundException if the {@link Class} is not found
    */
   private static Class<?> loadClass(String pClassName) throws ClassNotFoundException {
      // Passing false keeps static initializers from running, so inspecting a class has no side
      // effects from its static blocks.
      return Class.forName(pClassName, false, FlexSuggestionService.class.getClassLoader());
   }


   /**
    * This method parses all fields with {@link #parseField(Field)}, then adds all
    * {@link #parseMethod(Method, Map)}s in the given pClass
    *
    * @param pClass The class {@link Field}s and {@link Method}s are being parsed from
    * @param pGenericsInput the map of generic parameter name to {@link Class} name
    * @return List<{@link SuggestionPojo}> The list of POJOs parsed out from the pClass including
    * inherited and interface classes
    *
    * @throws ClassNotFoundException if a nested {@link Method} return type is not found
    */
   private static List<SuggestionPojo> parseClass(Class<?> pClass, Map<String, String> pGenericsInput) throws ClassNotFoundException {
      List<SuggestionPojo> parsedMeta = new ArrayList<>();
      // Tracks the first SuggestionPojo per method name so overloads merge into it instead of
      // producing duplicate suggestions.
      Map<String, SuggestionPojo> functions = new HashMap<>();

      //Parse any fields first
      for (Field f : pClass.getFields()) {
         SuggestionPojo pojo = parseField(f);
         if (pojo != null) {
            parsedMeta.add(pojo);
         }
      }

      //Parse any methods, including getters
      for (Method m : pClass.getMethods()) {
         SuggestionPojo pojo;
         SuggestionPojo existingFunc = functions.get(m.getName());

         //Add multiple signatures to the same function name if found
         if (existingFunc != null) {
            // Overloads are added even if annotated internalPublic, because the skip check in
            // parseMethod runs only for the first overload seen.
            existingFunc.addFunctionSignature(getFunctionSignature(m, pGenericsInput));
         } else {
            pojo = parseMethod(m, pGenericsInput);
            // A null result means the first overload was internalPublic, so nothing is recorded
            // and a later overload with the same name can still become the entry.
            if (pojo != null) {
               parsedMeta.add(pojo);
               functions.put(m.getName(), pojo);
            }
         }
      }

      return parsedMeta;
   }


   /**
    * Parse a {@link Field} and read any {@link SuggestionFieldMeta} data
    *
    * @param pField the {@link Field} to be parsed
    * @return {@link SuggestionPojo} the POJO parsed from the pField
    */
   private static SuggestionPojo parseField(Field pField) {
      SuggestionFieldMeta meta = pField.getAnnotation(SuggestionFieldMeta.class);

      //Internal public field, skip it
      if (meta != null && meta.internalPublic()) {
         return null;
      }

      SuggestionPojo pojo = new SuggestionPojo();
      pojo.setLabel(pField.getName());
      pojo.setReplacementText(pField.getName());
      pojo.setIsFunction(false);
      pojo.setReturn(new ReflectType(pField.getType().getName()));

      // Field.getGenericType never returns null, so generic types are always resolved here, even
      // for plain classes.
      if (pField.getGenericType() != null) {
         List<ReflectGenericType> generics = FlexReflectionUtils.getGenericParameterTypes(pField.getType(), pField.getGenericType());
         pojo.getReturn().setGenericTypes(generics);
      }

      //If present, attach the description
      if (meta != null && FlexCommonUtils.isNotEmpty(meta.description())) {
         pojo.setDescription(meta.description());
      }

      return pojo;
   }


   /**
    * Parse a {@link Method} and read any {@link SuggestionMethodMeta} data
    *
    * @param pMethod the {@link Method} to be parsed
    * @param pGenericsInput map of generic named types to real Class names
    * @return {@link SuggestionPojo} the POJO parsed from the pMethod
    * @throws ClassNotFoundException if the return {@link Class} of the pMethod is not found
    */
   private static SuggestionPojo parseMethod(Method pMethod, Map<String, String> pGenericsInput) throws ClassNotFoundException {
      SuggestionMethodMeta meta = pMethod.getAnnotation(SuggestionMethodMeta.class);

      //Internal public method, skip it
      if (meta != null && meta.internalPublic()) {
         return null;
      }

      SuggestionPojo pojo = new SuggestionPojo();
      pojo.setLabel(pMethod.getName());
      // The "$0" suffix follows the snippet placeholder style, marking where the cursor lands
      // after the method name is inserted.
      pojo.setReplacementText(String.format("%s$0", pMethod.getName()));
      pojo.setIsFunction(true);
      pojo.setReturn(new ReflectType(pMethod.getReturnType().getName()));

      if (pMethod.getGenericReturnType() != null) {
         //If the return is a parameterized type (Class<T> or List<String>), grab its generic types
         if (pMethod.getGenericReturnType() instanceof ParameterizedType) {
            List<ReflectGenericType> generics = FlexReflectionUtils.getGenericReturnTypes(pMethod);
            pojo.getReturn().setGenericTypes(generics);
         }

         //Match any user Class names to the generic return and set the type to the user Class
         else if (pMethod.getGenericReturnType() instanceof TypeVariable) {
            TypeVariable<?> t = (TypeVariable<?>) pMethod.getGenericReturnType();
            String genericClassName = pGenericsInput.get(t.getName());
            if (genericClassName != null) {
               // The override is loaded only to confirm it exists; an unknown name throws
               // ClassNotFoundException.
               Class<?> genericClass = loadClass(genericClassName);
               pojo.setReturn(new ReflectType(genericClass.getName()));
            } else {
               pojo.setReturn(new ReflectType(pMethod.getReturnType().getName()));
            }
         }
      }

      //If present, attach the description
      if (meta != null && FlexCommonUtils.isNotEmpty(meta.description())) {
         pojo.setDescription(meta.description());
      }

     pojo.addFunctionSignature(getFunctionSignature(pMethod, pGenericsInput));

     return pojo;
   }


   /**
    * Parse the arguments of a {@link Method} to build the {@link ReflectFuncSignature}
    * @param pMethod the method to inspect
    * @param pGenericsInput map of generic named types to real Class names
    * @return {@link ReflectFuncSignature} the method signature POJO
    * @throws ClassNotFoundException if the generic and arg {@link Class}es cannot be found
    */
   private static ReflectFuncSignature  getFunctionSignature(Method pMethod, Map<String, String> pGenericsInput) throws ClassNotFoundException {
      SuggestionMethodMeta meta = pMethod.getAnnotation(SuggestionMethodMeta.class);

      //Get the method signature
      ReflectFuncSignature sig = new ReflectFuncSignature();
      // getParameters builds a new array on each call, so this loop fetches it twice per
      // parameter.
      for (int i = 0; i < pMethod.getParameters().length; i++) {
         Parameter param = pMethod.getParameters()[i];
         ReflectType funcType = new ReflectType(param.getType().getName());
         Type paramType = param.getParameterizedType();
         //Attach any generic types of the parameter
         if (paramType != null) {
            List<ReflectGenericType> generics = FlexReflectionUtils.getGenericParameterTypes(param);
            funcType.setGenericTypes(generics);
         }

         //Replace any generic Class types with the actual Class
         if (paramType instanceof TypeVariable) {
            TypeVariable<?> t = (TypeVariable<?>) paramType;
            String genericClassName = pGenericsInput.get(t.getName());
            if (genericClassName != null) {
               Class<?> genericClass = loadClass(genericClassName);
               funcType.setTypeClass(genericClass.getName());
            }
         }


         //Prefer the annotated parameter name, otherwise use the reflected one
         String name = meta != null && meta.params().length > i ? meta.params()[i] : param.getName();
         // The argument description is always null here.
         sig.addSignatureArg(new ReflectFuncArg(name, funcType, null));
      }

      return sig;
   }
}
