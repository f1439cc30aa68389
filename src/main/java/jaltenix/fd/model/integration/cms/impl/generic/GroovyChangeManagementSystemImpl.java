package jaltenix.fd.model.integration.cms.impl.generic;

import jaltenix.fd.model.integration.util.ApiException;
import jaltenix.fd.model.integration.util.FDRestUtils;
import jaltenix.fd.model.integration.util.FlexGroovyIntegrationImpl;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import groovy.lang.GroovyObject;
import groovy.lang.MetaClass;
import groovy.lang.MetaMethod;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.IOUtils;

/**
 * Groovy integration for CMS , via a groovy script.
 */
public class GroovyChangeManagementSystemImpl extends FlexGroovyIntegrationImpl
{
   private static final String CLZ_NAM = GroovyChangeManagementSystemImpl.class.getName();
   /**
    * Keeps the trailing dot, e.g. "jaltenix.fd.model.integration.cms.impl.generic.", so appending
    * a simple class name gives a full logger name.
    */
   private static final String PKG_NAM = CLZ_NAM.substring(0, CLZ_NAM.lastIndexOf(".") + 1);
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
   /**
    * Cached default script text shared across all instances; filled lazily under the class lock in
    * getDefaultGroovyScriptCode.
    */
   private static String sScriptCode;

   /**
    * Constant names must match the script's method names exactly, since name() is used for lookup
    * and invocation; the flag marks which methods validate() demands.
    */
   public static enum CMS_METHOD_NAME
   {
      createTicket(true),
      createIncident(true),
      findCMSObjectByType(true),
      findTicketByType(false),
      isTicketApproved(true),
      isTicketRejected(true),
      isDoPolling(true),
      checkConnection(true),
      getTicketURL(true),
      getAdditionalTicketInfo(false)
      ;

      // constructor
      CMS_METHOD_NAME(boolean pRequired)
      {
         mRequired = pRequired;
      }

      // getters
      public boolean isRequired() {return mRequired;}

      private final boolean mRequired;
   }

   /**
    * constructor
    *
    * @param pScriptSource string with full groovy source
    */
   public GroovyChangeManagementSystemImpl(String pScriptSource)
   {
      super(pScriptSource);
   }

   /**
    * Executes the given method name
    *
    * @param pItsMethodName name from enumerator for the implemented method
    * @param pArgs object arguments passed to the method
    * @throws ApiException in case of unexpected error
    */
   public Object execute(CMS_METHOD_NAME pItsMethodName, Object pArgs) throws ApiException
   {
      // Dispatch is by method name only, so the script's own parameter list decides whether pArgs
      // matches.
      return super.invokeMethod(pItsMethodName.name(), pArgs);
   }

   /**
    * Sets the System Properties as Properties on Groovy Scripts
    *
    * @param pProperties properties from System
    * @throws ApiException in case of unexpected error
    */
   public void setPropertiesAndVariables(Map<String, Serializable> pProperties) throws ApiException
   {
      String methodName = "setPropertiesAndVariables";
      LOG.logFinestEntering(methodName);
      // Every system property becomes a script variable before the fixed names below, so a
      // property named "fdrestutils" or "log" is overwritten by them.
      Set<String> propertyKeys = pProperties.keySet();
      for (String key : propertyKeys)
      {
         decorate(key, pProperties.get(key));
      }

      decorate("fdrestutils", new FDRestUtils());

      String groovyClassName = PKG_NAM + "GroovyAPI";
      // The script logs under a separate name in this package, letting its output be filtered
      // apart from this class.
      decorate("log", FlexLogger.getLogger(groovyClassName));
      LOG.logFinestExiting(methodName);
   }

   /**
    * Always returns true when it returns; a missing required method surfaces only as the
    * ApiException thrown below.
    */
   public boolean validate() throws ApiException
   {
      boolean valid = true;
      areRequiredMethodsImplemented();
      return valid;
   }

   /**
    * Validates if a method is implemented.
    * @param pMethodName the method to look for in the script
    * @return true if the script implements the given method.
    * @throws ApiException in case of unexpected error.
    */
   public boolean isMethodImplemented(CMS_METHOD_NAME pMethodName) throws ApiException
   {
      String methodName = "isMethodImplemented";
      LOG.logFinestEntering(methodName, pMethodName);

      boolean isImplemented = true;

      GroovyObject groovyObject = getGroovyObject();
      MetaClass metaClass = groovyObject.getMetaClass();

      StringBuilder validationMessage = new StringBuilder();
      // The message buffer doubles as the result: any text appended means the method was not
      // found.
      checkMethodExist(groovyObject, metaClass, validationMessage, pMethodName.name());

      if(validationMessage.length()> 0)
      {
         LOG.logFinest(methodName, validationMessage.toString());
         isImplemented = false;
      }

      LOG.logFinestExiting(methodName, isImplemented);
      return isImplemented;
   }

   /**
    * Validates if are implemented all the mandatory methods.
    * It throws exception in case of at least one mandatory groovy method not implemented.
    * @throws ApiException with the information about the missing groovy methods.
    */
   private void areRequiredMethodsImplemented() throws ApiException
   {
      GroovyObject groovyObject = getGroovyObject();
      MetaClass metaClass = groovyObject.getMetaClass();

      StringBuilder validationMessage = new StringBuilder();
      CMS_METHOD_NAME[] methodNames = CMS_METHOD_NAME.values();
      // All required methods are checked before throwing, so one exception lists every missing
      // name, separated by ";".
      for(CMS_METHOD_NAME methodName : methodNames) {
         if (methodName.isRequired()) {
            checkMethodExist(groovyObject, metaClass, validationMessage, methodName.name());
         }
      }

      if(validationMessage.length()> 0)
      {
         throw new ApiException(validationMessage.toString(), "MissingMethods");
      }
   }

   private void checkMethodExist(GroovyObject groovyObject, MetaClass metaClass, StringBuilder validationMessage, String pMethodName)
   {
      // respondsTo matches by name regardless of parameters, so any overload counts as
      // implemented.
      List<MetaMethod> methodList = metaClass.respondsTo(groovyObject, pMethodName);
      if(FlexCommonUtils.isEmpty(methodList))
      {
         validationMessage.append(pMethodName).append(";");
      }
   }

   /**
    * @return the groovy script default code located at the resource directory of this package
    */
   public synchronized static String getDefaultGroovyScriptCode(){
      final String METHOD_NM = "getDefaultGroovyScriptCode";
      // If reading fails with an IOException the cache stays null and null is returned, so the
      // next call retries the load.
      if (sScriptCode == null){
         //get the groovy script
         final String scriptpath = "/jaltenix/fd/model/integration/cms/impl/generic/"
               + GenericChangeManagementSystem.class.getSimpleName().toLowerCase() + ".script";
         InputStream is = GroovyChangeManagementSystemImpl.class.getResourceAsStream(scriptpath);
         if ( is == null){
            throw new FlexDeployFrameworkException("Failed to load " + scriptpath);
         }

         try {
            sScriptCode = IOUtils.toString(is, "UTF-8");
         } catch (IOException e) {
            LOG.logSevere(METHOD_NM, "Failed getting default groovy script", e);
         }
      }
      return sScriptCode;
   }

}
