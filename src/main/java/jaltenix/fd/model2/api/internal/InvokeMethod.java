package jaltenix.fd.model2.api.internal;

import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Small fluent helper: set the target object, then the method and its arguments, then invoke by
 * reflection.
 */
class InvokeMethod
{
  // ----------------------------------------------------------------------------
  // Instance Members
  // ----------------------------------------------------------------------------

  private Object mObject = null;
  
  private String mMethodName;
  
  private Object[] mArgs;

  // ----------------------------------------------------------------------------
  // Public Methods
  // ----------------------------------------------------------------------------

  public InvokeMethod()
  {
  }
  
  public InvokeMethod on(Object pObject)
  {
    mObject = pObject;
    return this;
  }

  public InvokeMethod method(String pMethodName, Object... args)
  {
    mMethodName = pMethodName;
    mArgs = args;
    return this;
  }

  public Object invokeMethod() throws Exception
  {
    Object result = null;

    Method method = null;

    method = deriveMethod();

    try
    {
      // Only reachable when the name-only lookup finds no method; the signature lookup throws
      // instead.
      if (method == null)
      {
        throw new FlexRuntimeException("Unable to find method: " + mMethodName);
      }

      result = method.invoke(mObject, (Object[]) mArgs);
    }
    catch (InvocationTargetException ite)
    {
      // The exception thrown by the target method is rethrown as it is, so callers see the real
      // failure. Errors are wrapped.
      Throwable t = ite.getTargetException();
      if (t instanceof Exception)
      {
        throw (Exception) t;
      }
      throw new FlexDeployAPIException(ite, "FDML-99001");
    }

    return result;
  }

  // ----------------------------------------------------------------------------
  // Protected Methods
  // ----------------------------------------------------------------------------

  /*
   * If signature matching fails, or any parameter is null, the method is
   * looked up by name only.
   */
  
  /**
   * Retrieve the public method from the object's class, matching the argument types.
   * @return The method being searched.
   */
  Method deriveMethod()
  {
    Method method = null;    
    boolean paramTypeUndetermined = false;
    Class[] paramTypes = null;
    if (mArgs != null)
    {
      // Argument types are the exact runtime classes, so a parameter declared as an interface or a
      // supertype does not match here. That falls back to the name-only search.
      paramTypes = new Class[mArgs.length];
      for (int i = 0; i < mArgs.length; i++)
      {
        if (mArgs[i] != null)
        {
          //DO NOT CHANGE THIS TO mArgs[i].getClass().getName() !!! 
        	String className = mArgs[i].getClass().getSimpleName();
        	// variable of anonymous class, use its superclass
        	if (className.equals(""))
        	{
        		// An anonymous class has an empty simple name; its superclass is used so that it
        		// can match a declared parameter type.
        		paramTypes[i] = mArgs[i].getClass().getSuperclass();
        	}
        	else
        	{
        		paramTypes[i] = mArgs[i].getClass();
        	}
        }
        else
        {
          // A null has no class, so even one null argument makes the lookup go by name only.
          paramTypeUndetermined = true;
        }
      }
    }
    
    if (paramTypeUndetermined)
    {
      method = _findMethodUsingJustMethodName(mObject.getClass(), mMethodName);
    }
    else
    {
      method = _findMethod(mObject.getClass(), mMethodName, paramTypes);
    }
    
    return method;
  }
   
  /**
   * Returns the method of the given class.
   *
   * @param <T> The class
   * @param clazz The given class.
   * @param pMethodName The method name.
   * @param pParamTypes The parameter types.
   * @return The method.
   */
  private <T> Method _findMethod(Class<T> clazz, String pMethodName, Class<?>[] pParamTypes)
  {
    Method method = null;
    try
    {
      method = clazz.getMethod(pMethodName, pParamTypes);

    }
    catch (Exception e)
    {
      // Falls back to the first public method that has this name. With overloads, the one chosen
      // depends on getMethods order, which is unspecified.
      method = _findMethodUsingJustMethodName(this.mObject.getClass(), this.mMethodName);
      
      if (method == null)
      {
        throw new FlexDeployAPIException(e, "FDML-99001");
      }
    }
    return method;
  }

  /*
   * If the input parameters are nulls, we'll rely only on method name.
   */
  /**
   * Returns the method, by looking at its name only.
   *
   * @param <T> The class type.
   * @param clazz The class.
   * @param pMethodName The method name.
   * @return Returns the method.
   */
  private <T> Method _findMethodUsingJustMethodName(Class<T> clazz, String pMethodName)
  {
    Method method = null;
    try
    {
      // getMethods covers public methods only, inherited ones included.
      Method[] publicMethods = clazz.getMethods();
      if (publicMethods != null)
      {
        for (Method m : publicMethods)
        {
          if (m.getName().equals(pMethodName))
          {
            method = m;
            break;
          }
        }
      }
      // We are well aware that method might be null.
    }
    catch (Exception e)
    {
      throw new FlexDeployAPIException(e, "FDML-99001");
    }
    return method;
  }

}
