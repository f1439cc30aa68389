/*
 * Like GenericCall, but the method is called by reflection on an object the caller supplies, so
 * that same instance and its state are used on every invoke.
 */
package jaltenix.fd.model2.api.internal;

class GenericObjectCall extends AbstractAsyncAPICall
{
  // ----------------------------------------------------------------------------
  // Instance Members
  // ----------------------------------------------------------------------------

  private Object mAPIObject;

  private String mMethodName;

  private Object[] mArgs;

  // ----------------------------------------------------------------------------
  // Public Methods
  // ----------------------------------------------------------------------------

  public GenericObjectCall(Object pAPIObject, String pMethodName, Object... args)
  {
    mAPIObject = pAPIObject;
    mMethodName = pMethodName;
    mArgs = args;
  }
  
  public Object invokeMethod() throws Exception
  {
    // InvokeMethod unwraps InvocationTargetException, so an Exception thrown by the target method
    // reaches the caller unchanged.
    Object result = new InvokeMethod().on(mAPIObject).method(mMethodName, mArgs).invokeMethod();
    return result;
  }

}
