/*
 * Orders objects by the value returned from a no-argument method named at construction, found by
 * reflection. Methods are looked up per runtime class and cached in a map, so mixed classes can be
 * compared as long as each declares a public method with that name. Nulls sort first, Strings
 * compare ignoring case, other values use their own compareTo, and anything else throws
 * FlexInternalException.
 */
package jaltenix.fd.model.utils;

import jaltenix.ff.common.core.exceptions.FlexInternalException;

import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class CaseInsensitiveReflectionComparator implements Comparator {
  private String mGetMethodName;
  /**
   * Maps each compared class to its looked-up getter so reflection lookup happens once per class.
   */
  private Map<Class,Method> mGetMethodMap = new HashMap<Class,Method>();

  public CaseInsensitiveReflectionComparator(String pGetMethodName) {
    mGetMethodName = pGetMethodName;
  }

  private Method _getMethod(Object pObject) {
    Method getMethod = mGetMethodMap.get(pObject.getClass());
    if (getMethod == null) {
      try {
        // getMethod finds only public methods, inherited ones included; a missing one is rethrown
        // as FlexInternalException naming the class.
        Method method = pObject.getClass().getMethod(mGetMethodName);
        method.setAccessible(true);
        getMethod = method;
        mGetMethodMap.put(pObject.getClass(), getMethod);
      }
      catch (Exception pEx) {
        String msg = "Unable to find " + mGetMethodName + " on " + pObject.getClass();
        throw new FlexInternalException(msg, pEx);
      }
    }
    return getMethod;
  }

  private Object _getData(Method pGetMethod, Object pObject) {
    Object data = null;
    try {
      // Exceptions thrown by the getter itself are wrapped with the method and target in the
      // message.
      data = pGetMethod.invoke(pObject);
    }
    catch (Exception pEx) {
      String msg = "Exception invokding method - " + pGetMethod + " on " + pObject;
      throw new FlexInternalException(msg, pEx);
    }

    return data;
  }

  @Override
  public int compare(Object pO1, Object pO2) {
    Object object1 = _getData(_getMethod(pO1), pO1);
    Object object2 = _getData(_getMethod(pO2), pO2);

    // Null values sort before non-null ones, and two nulls are equal.
    if (object1 == null && object2 != null) {
      return -1;
    }
    else if (object1 == null && object2 == null) {
      return 0;
    }
    else if (object1 != null && object2 == null) {
      return 1;
    }
    else if (object1 instanceof String) {
      String str1 = ((String) object1).toUpperCase();
      String str2 = ((String) object2).toUpperCase();
      return str1.compareTo(str2);
    }
    else if (object1 instanceof Comparable) {
      Comparable pC1 = (Comparable) object1;
      Comparable pC2 = (Comparable) object2;
      return pC1.compareTo(pC2);
    }

    String msg = object1.getClass() + " object must implement Comparable for ReflectionComparator.";
    throw new FlexInternalException(msg);
  }

  @Override
  public boolean equals(Object pObj) {
    return super.equals(pObj);
  }
}
