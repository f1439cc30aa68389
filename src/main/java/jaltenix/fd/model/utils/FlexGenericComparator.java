/*
 * Orders objects by calling public no-argument methods by reflection, one name after another,
 * until one gives a nonzero result. Methods are looked up once per name and cached, and any lookup
 * or invocation failure is rethrown as FlexInternalException. Null values sort first, and the
 * non-null values must be Comparable.
 */
package jaltenix.fd.model.utils;

import jaltenix.ff.common.core.exceptions.FlexInternalException;

import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * Comparator for any class and get* method names. Compared values must implement
 * the {@link Comparable} interface. Allows null objects for comparing values. Null compares as lower value
 * in comparison.
 *
 * @param <T> type of the compared objects
 */
public class FlexGenericComparator<T> implements Comparator<T>
{
  /**
   * Tie-breaking order: later names are consulted only when every earlier one compares equal.
   */
  private String[]       mGetMethodNames;
  /**
   * Keyed by method name only, so the Method found on the first object seen is reused for every
   * later object.
   */
  private Map<String,Method>  mGetMethodMap = new HashMap<String,Method>();
  
  public FlexGenericComparator(String ... pGetMethodNames)
  {
    mGetMethodNames = pGetMethodNames;
  }

  private Method _getMethod(T pObject, String pGetMethodName)
  {
    Method  getMethod = mGetMethodMap.get(pGetMethodName);
    
    if (getMethod == null)
    {
      try
      {
        // Class.getMethod finds only public methods, inherited ones included, with no parameters.
        Method  method = pObject.getClass().getMethod(pGetMethodName);
        
        method.setAccessible(true);
        
        getMethod = method;
        
        mGetMethodMap.put(pGetMethodName, getMethod);
      }
      catch (Exception e)
      {
        String msg = "Unable to find " + pGetMethodName + " on " + pObject.getClass();
        
        throw new FlexInternalException(msg, e);
      }
    }
    
    return getMethod;
  }
  
  private Object _getData(Method pGetMethod, T pObject)
  {
    Object  data = null;
    
    try
    {
      // A getter that throws surfaces as an InvocationTargetException, wrapped by the catch below.
      data = pGetMethod.invoke(pObject);
    }
    catch (Exception e)
    {
      String msg = "Exception invokding method - " + pGetMethod + " on " + pObject;
      
      throw new FlexInternalException(msg, e);
    }
    
    return data;
  }

  @Override
  public int compare(T pO1, T pO2)
  {
    // With no method names the loop never runs and every pair compares equal.
    int result = 0;
    
    for(String getMethodName : mGetMethodNames)
    {
      // Example: with names ("getName", "getId"), two objects named "a" compare 0 on the name, so
      // their ids decide.
      result = compare0(getMethodName, pO1, pO2);
      
      if (result != 0)
      {
        break;
      }
    }
    
    return result;
  }
  
  private int compare0(String pGetMethodName, T pO1, T pO2)
  {
    Object  object1 = _getData( _getMethod(pO1, pGetMethodName), pO1);
    Object  object2 = _getData( _getMethod(pO2, pGetMethodName), pO2);
    
    // A null value sorts before any non-null one, and two nulls compare equal.
    if (object1 == null && object2 != null)
    {
      return -1;
    }
    
    if (object1 == null && object2 == null)
    {
      return 0;
    }
    
    if (object1 != null && object2 == null)
    {
      return +1;
    }
    
    // Only the first value is checked for Comparable; the second is passed as is to its compareTo.
    if (object1 instanceof Comparable)
    {
      Comparable  pC1 = (Comparable)object1;
      Comparable  pC2 = (Comparable)object2;
      
      return pC1.compareTo(pC2);
    }
    else
    {
      String msg = object1.getClass() + " object must implement Comparable for ReflectionComparator.";
      
      throw new FlexInternalException(msg);
    }
  }
}
