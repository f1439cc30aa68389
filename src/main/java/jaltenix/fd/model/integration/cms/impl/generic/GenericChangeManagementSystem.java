/*
 * Carries out change-management operations by handing each one to a Groovy script. The script
 * source is set first. On first use a GroovyChangeManagementSystemImpl is built from it and given
 * mProperties. Each operation then calls the script method named by its CMS_METHOD_NAME constant
 * and casts what the script returns. Methods that declare ApiException pass script errors on to
 * the caller, while createIncident, isTicketApproved, isTicketRejected and isDoPolling log them as
 * severe and return null instead.
 */
package jaltenix.fd.model.integration.cms.impl.generic;

import jaltenix.fd.model.integration.cms.api.CMSObject;
import jaltenix.fd.model.integration.cms.api.ChangeManagementSystem;
import jaltenix.fd.model.integration.cms.impl.AbstractChangeManagementSystem;
import jaltenix.fd.model.integration.cms.impl.generic.GroovyChangeManagementSystemImpl.CMS_METHOD_NAME;
import jaltenix.fd.model.integration.util.ApiException;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * GenericChangeManagementSystem integration
 */
public class GenericChangeManagementSystem extends AbstractChangeManagementSystem
{
   private static final String CLZ_NAM = GenericChangeManagementSystem.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
   /**
    * Must be set before the first operation runs, because the script is compiled from it only
    * once, in getGroovyImpl.
    */
   private String mGroovyScriptSource;
   /**
    * Created lazily and then reused by every operation on this instance, so the script object
    * keeps whatever state and properties it was given when it was built.
    */
   private GroovyChangeManagementSystemImpl mCustomScript;

   public void setGroovyScriptSource(String pGroovyScriptSource)
   {
      mGroovyScriptSource = pGroovyScriptSource;
   }

   public String getGroovyScriptSource()
   {
      return mGroovyScriptSource;
   }

   private GroovyChangeManagementSystemImpl getGroovyImpl() throws ApiException {
      // Only the first call builds the script object and copies mProperties into it. Later changes
      // to mProperties or to the script source do not reach the cached instance.
      if (mCustomScript == null)
      {
         mCustomScript = new GroovyChangeManagementSystemImpl(mGroovyScriptSource);
         mCustomScript.setPropertiesAndVariables(mProperties);
      }
      return mCustomScript;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public CMSObject createTicket(Map<String, Serializable> pTicketFields) throws ApiException
   {
      String methodName = "createTicket";
      LOG.logFinestEntering(methodName, pTicketFields);
      // The map is wrapped in a one-element array so the script method receives it as a single
      // argument rather than having it spread into several.
      Object cmsObject = getGroovyImpl().execute(CMS_METHOD_NAME.createTicket, new Object[]{pTicketFields});
      LOG.logFinestExiting(methodName, cmsObject);
      return (CMSObject)cmsObject;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public CMSObject createIncident(Map<String, Serializable> pIncidentFields)
   {
      String methodName = "createIncident";
      LOG.logFinestEntering(methodName, pIncidentFields);
      Object incident = null;
      try {
         // An ApiException is only logged here, so a failed script call leaves incident as null
         // and the method returns null.
         incident = getGroovyImpl().execute(CMS_METHOD_NAME.createIncident, new Object[]{pIncidentFields});
      }catch(ApiException ae){
         LOG.logSevere(methodName, "Unable to create an incident due to the following error: " + ae.getPlainMessage(), ae);
      }
      LOG.logFinestExiting(methodName, incident);
      return (CMSObject)incident;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public CMSObject findCMSObjectByType(String pCMSObjectNumber, ChangeManagementSystem.CMSObjectType pCMSObjectType) throws ApiException
   {
      String methodName = "findCMSObjectByType";
      LOG.logFinestEntering(methodName, pCMSObjectNumber, pCMSObjectType);
      Object ticket = getGroovyImpl().execute(CMS_METHOD_NAME.findCMSObjectByType, new Object[]{pCMSObjectNumber, pCMSObjectType});
      LOG.logFinestExiting(methodName, ticket);
      return (CMSObject)ticket;
   }

   @Override
   public Boolean isTicketApproved(CMSObject pTicket, String pEnvironmentCode)
   {
      String methodName = "isTicketApproved";
      LOG.logFinestEntering(methodName, pTicket, pEnvironmentCode);
      Object ticket = null;
      try {
         // On a script error the value stays null, so this returns a null Boolean rather than
         // false, and callers must check for null before unboxing.
         ticket = getGroovyImpl().execute(CMS_METHOD_NAME.isTicketApproved, new Object[]{pTicket, pEnvironmentCode});
      }catch(ApiException ae){
         LOG.logSevere(methodName, "Unable to check approved status due to the following error: "+ ae.getPlainMessage(), ae);
      }
      LOG.logFinestExiting(methodName, ticket);
      return (Boolean)ticket;
   }

   @Override
   public Boolean isTicketRejected(CMSObject pTicket, String pEnvironmentCode)
   {
      String methodName = "isTicketRejected";
      LOG.logFinestEntering(methodName, pTicket, pEnvironmentCode);
      Object requestObj = null;
      try {
         requestObj = getGroovyImpl().execute(CMS_METHOD_NAME.isTicketRejected, new Object[]{pTicket, pEnvironmentCode});
      }catch(ApiException ae){
         LOG.logSevere(methodName, "Unable to check rejected status due to the following error: "+ ae.getPlainMessage(), ae);
      }
      LOG.logFinestExiting(methodName);
      return (Boolean)requestObj;
   }

   @Override
   public Boolean isDoPolling()
   {
      String methodName = "isDoPolling";
      LOG.logFinestEntering(methodName);
      Object ticket = null;
      try {
         // Passing null invokes the script method with no arguments.
         ticket = getGroovyImpl().execute(CMS_METHOD_NAME.isDoPolling, null);
      }catch(ApiException ae){
         LOG.logSevere(methodName, "Unable to check polling status due to the following error: "+ ae.getPlainMessage(), ae);
      }
      LOG.logFinestExiting(methodName, ticket);
      return (Boolean)ticket;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void checkConnection() throws ApiException
   {
      String methodName = "checkConnection";
      LOG.logFinestEntering(methodName);
      // The script's return value is ignored, so only a thrown ApiException signals that the
      // connection failed.
      getGroovyImpl().execute(CMS_METHOD_NAME.checkConnection, null);
      LOG.logFinestExiting(methodName);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public String getTicketURL(CMSObject pCMSObject) throws ApiException
   {
      String methodName = "getTicketURL";
      LOG.logFinestEntering(methodName, pCMSObject);
      String url = null;
      // A null object skips the script entirely and returns a null URL.
      if (pCMSObject != null) {
         // The object is passed directly rather than inside an Object[], so it reaches the script
         // method as its sole argument.
         url = (String)getGroovyImpl().execute(CMS_METHOD_NAME.getTicketURL, pCMSObject);
      }
      LOG.logFinestExiting(methodName, url);
      return url;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Map<String, String> getAdditionalTicketInfo(CMSObject pTicket, String pEnvironmentCode) throws ApiException
   {
      String methodName = "getAdditionalTicketInfo";
      LOG.logFinestEntering(methodName, pTicket, pEnvironmentCode);

      Map<String, String> attributes = new HashMap<>();
      // getAdditionalTicketInfo is marked optional in CMS_METHOD_NAME. When the script does not
      // define it, this method returns an empty map instead of failing.
      if (getGroovyImpl().isMethodImplemented(CMS_METHOD_NAME.getAdditionalTicketInfo))
      {
         attributes = (Map<String, String>) getGroovyImpl().execute(CMS_METHOD_NAME.getAdditionalTicketInfo, new Object[]{pTicket, pEnvironmentCode});
      }

      LOG.logFinestExiting(methodName, attributes);
      return attributes;
   }
}
