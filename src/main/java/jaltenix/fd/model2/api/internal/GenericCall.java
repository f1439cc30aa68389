/*
 * Calls a named method by reflection on a fresh instance of a given API class, so any API method
 * can run as an async call without its own subclass.
 */
package jaltenix.fd.model2.api.internal;

import jaltenix.ff.common.core.utils.FlexCommonUtils;

class GenericCall<T> extends AbstractAsyncAPICall<T>
{
  // ----------------------------------------------------------------------------
  // Instance Members
  // ----------------------------------------------------------------------------

  private Class mAPIClazz;

  private String mMethodName;

  private Object[] mArgs;

  // ----------------------------------------------------------------------------
  // Public Methods
  // ----------------------------------------------------------------------------

  public GenericCall(Class pAPIClazz, String pMethodName, Object... args)
  {
    mAPIClazz = pAPIClazz;
    mMethodName = pMethodName;
    mArgs = args;
  }

  public T invokeMethod() throws Exception
  {
    // A new instance is made on each invoke, so no state carries over between runs.
    Object api = FlexCommonUtils.createInstance(mAPIClazz);
    Object result = new InvokeMethod().on(api).method(mMethodName, mArgs).invokeMethod();
    // Unchecked cast: a result of the wrong type fails where the caller uses it, not here.
    return (T) result;
  }

}
