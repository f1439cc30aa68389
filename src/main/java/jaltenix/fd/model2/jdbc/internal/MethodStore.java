/*
 * Caches reflective lookups per class in one shared instance. It stores public methods found by
 * exact name, and the list of public methods whose names start with get and end with JoinDef. Both
 * caches are concurrent maps, filled the first time a class is requested and reused afterwards.
 * The row helpers in this package call _findMethod to reach getters and setters by name.
 */
package jaltenix.fd.model2.jdbc.internal;

import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Contains a cache of read methods and join def method list for java beans.
 * 
 *
 */
public class MethodStore
{
  private static final String CLZ_NAM = MethodStore.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  
  private static final MethodStore sSingleton = new MethodStore();
  
  /**
   * Maps each class to a map from method name to Method. Only names that were found are stored, so
   * a missing name is searched again on every call.
   */
  private  Map<Class, Map<String, Method>> mMethods = 
                 new ConcurrentHashMap<Class, Map<String, Method>>();
  private Map<Class, List<Method>> mJoinDefMethods = 
                 new ConcurrentHashMap<Class, List<Method>>();
  
  private MethodStore()
  {
    
  }
  
  public static MethodStore singleton()
  {
    return sSingleton;
  }

  /**
   * Finds and returns all joindef methods on the class
   * @param pClazz
   * @return
   */
  public List<Method> _joinDefMethods(Class pClazz)
  {
    String methodName = "_joinDefMethods";    
    
    List<Method> methods = null;
    
    methods = mJoinDefMethods.get(pClazz);
    
    if(methods == null)
    {
      //Create it.
      methods = new ArrayList<Method>();
      
      try
      {
        // Only public methods, including inherited ones, are scanned. A public getUserJoinDef
        // would match.
        Method[] publicMethods = pClazz.getMethods();
        
        for(Method method : publicMethods)
        {
          if(method.getName().startsWith("get")
               && method.getName().endsWith("JoinDef"))
            methods.add(method);
        }
      }
      catch(Exception se)
      {
        LOG.logWarning(methodName, "Failed to find joinded methods on class {0}"
                         , new Object[] { pClazz });
        throw new FlexDeployFrameworkException(se);
      }
     
      // An empty list is cached too, so a class with no such getters is scanned only once.
      mJoinDefMethods.put(pClazz, methods);   
    }

    return methods;    
  }

  /**
   * Finds and returns method on the class
   * @param pClazz
   * @param pMethodName
   * @return
   */
  public Method _findMethod(Class pClazz, String pMethodName)
  {
    String methodName = "_findMethod";
    Method m = null;
    
    Map<String, Method> clazzMethods = mMethods.get(pClazz);
    
    if(clazzMethods == null)
    {
      clazzMethods = new ConcurrentHashMap<String, Method>();
      mMethods.put(pClazz, clazzMethods);
    }
    
    m = clazzMethods.get(pMethodName);  
 
    
    if (m == null)
    {
      try
      {
        Method[] publicMethods = pClazz.getMethods();
        
        for(Method method : publicMethods)
        {
          // Matching is by name only. For an overloaded name, the first method in the getMethods
          // result is used, whatever its parameters.
          if(method.getName().equals(pMethodName))
          {
            m = method;
            clazzMethods.put(pMethodName, m);
            break;
          }     
        }
      }
      catch(Exception se)
      {
        LOG.logWarning(methodName, "Failed to find method {0} on class {1}"
                         , new Object[] { pMethodName, pClazz });
        throw new FlexDeployFrameworkException(se);
      }
    }
    
    // An unknown name ends in an exception rather than a null result, so callers can invoke the
    // returned Method directly.
    if(m == null)
      throw new FlexDeployFrameworkException("Method " + pMethodName + " not found for " + pClazz);
  
    return m;    
  }

}
