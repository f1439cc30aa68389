/*
 * Maps one endpoint table row to and from its API data object and enforces the endpoint rules
 * around persistence. fromDataObject replaces every field and fromDataObjectPatch changes only the
 * fields that are not null. Both end in resetValues, which clears fields that the chosen
 * connection type or OS type does not use. Cleartext passwords and passphrases are turned into
 * endpoint-scoped credentials, and only their ids are kept on the row. _customValidate chains the
 * individual validate methods. The lifecycle overrides block deletion or inactivation of an
 * endpoint that is still in use, write change history, and register a cache-clear tracker on every
 * DML.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.core.endpoint.ConnectionType;
import jaltenix.fd.core.endpoint.OperatingSystemType;
import jaltenix.fd.core.endpoint.PrivilegeEscalationType;
import jaltenix.fd.core.endpoint.TransferProtocol;
import jaltenix.fd.model.defaults.EndPoint2Defaults;
import jaltenix.fd.model.enums.ChangeHistoryAttributeNameEnum;
import jaltenix.fd.model.enums.CredentialScopeEnum;
import jaltenix.fd.model.integration.credstore.Credential;
import jaltenix.fd.model.script.EndPointBaseDirScript;
import jaltenix.fd.model.script.EndPointJDKHomeScript;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.CredentialCache;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.CredentialDBAccess;
import jaltenix.fd.model2.jdbc.PluginExecutionDBAccess;
import jaltenix.fd.model2.jdbc.TestInstanceDBAccess;
import jaltenix.fd.model2.jdbc.entities.tracker.EndpointCacheClearTracker;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexMandatoryValidator;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowAttributeSetBehavior;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.CredentialTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.EndpointGenDBRow;
import jaltenix.fd.model2.jdbc.generated.queries.endpoint.EndpointUsageQuery;
import jaltenix.fd.model2.jdbc.generated.queries.endpoint.EndpointUsageQueryResultRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.EndpointDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Endpoint-specific rules layered on the generated row. Each underscore-prefixed override of a
 * base-row hook calls its super implementation, so the generated behaviour still runs around the
 * checks added here.
 */
public class EndpointDBRow extends EndpointGenDBRow
{
	private static final long serialVersionUID = -3068369302378547042L;

	/** classname used for logging */
   private static final String CLZ_NAM = EndpointDBRow.class.getName();

   /** logger for this class */
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   /**
    * Accepts a drive letter, a colon, then a backslash or forward slash, followed by anything. For
    * example, "C:\tools" and "d:/jdk" match, while "/opt/app" and "C:tools" do not.
    */
   private static final String WINDOWS_PATH_PATTERN = "^[a-zA-Z]:[\\\\\\/].*";

   /**
    * Holds the lazily loaded tag assignments, and null means not yet read. getTagAssignmentDBRows
    * returns this field after the joined read, so that read must store its rows here through
    * setTagAssignmentDBRows for the getter to return anything but null.
    */
   private List<TagAssignmentDBRow> mTagAssignmentDBRows = null;

   @Override
   public EndpointDataObject toDataObject()
   {
	  EndpointDataObject dobj = new EndpointDataObject();
      dobj.setEndpointId(getEndpointId());
      dobj.setBaseDirectory(getBaseDirectory());
      dobj.setConnectionType(getConnectionType());
      dobj.setDescription(getDescription());
      dobj.setEndpointAddress(getEndpointAddress());
      dobj.setEndpointGroup(getEndpointGroup());
      dobj.setEndpointName(getEndpointName());
      dobj.setEndpointPort(getEndpointPort());
      dobj.setEndpointSubgroup(getEndpointSubgroup());
      dobj.setIsActive(toBooleanObject(getIsActive()));
      dobj.setIsBaseDirectoryExpr(toBooleanObject(getIsBaseDirectoryExpr()));
      dobj.setIsJavaPathExpr(toBooleanObject(getIsJavaPathExpr()));
      dobj.setJavaPath(getJavaPath());
      dobj.setOsType(getOsType());
      dobj.setPassphraseCredentialId(getPassphraseCredentialId());
      dobj.setPasswordCredentialId(getPasswordCredentialId());
      dobj.setPrivateKey(getPrivateKey());
      dobj.setPrivilegeEscalation(getPrivilegeEscalation());
      dobj.setPrivilegeEscalationSyntax(getPrivilegeEscalationSyntax());
      dobj.setRunAsUserName(getRunAsUserName());
      dobj.setTransferProtocol(getTransferProtocol());
      dobj.setUserName(getUserName());
      dobj.setEndpointSourceScript(getEndpointSourceScript());
      dobj.setCreatedOn(getCreatedOn());
      dobj.setCreatedBy(getCreatedBy());
      dobj.setUpdatedOn(getUpdatedOn());
      dobj.setUpdatedBy(getUpdatedBy());
      dobj.setVersionNumber(getVersionNumber());
      dobj.setTransferProtocol(getTransferProtocol());
      dobj.setDisableHostnameVerification(
    		  toBooleanObject(getDisableHostnameVerification()));
      return dobj;
   }

   @Override
   public void fromDataObject(EndpointDataObject dobj) throws SQLException
   {
      String methodName = "fromDataObject";

      LOG.logFinerEntering(methodName, new Object[]
      { dobj });

      setEndpointName(dobj.getEndpointName());
      setDescription(dobj.getDescription());
      setEndpointAddress(dobj.getEndpointAddress());
      setBaseDirectory(dobj.getBaseDirectory());
      // The two expression flags go through fromBooleanObjectDefaultN, while isActive below is
      // handled separately: a null isActive becomes "Y", so a full replace that omits it keeps the
      // endpoint active.
      setIsBaseDirectoryExpr(fromBooleanObjectDefaultN(
    		  dobj.getIsBaseDirectoryExpr()));
      setEndpointGroup(dobj.getEndpointGroup());
      setEndpointSubgroup(dobj.getEndpointSubgroup());
      setIsActive(dobj.getIsActive() == null ? "Y" :
          FlexDeployCommonUtils.booleanToYesNoString(dobj.getIsActive()));
      setJavaPath(dobj.getJavaPath());
      setIsJavaPathExpr(fromBooleanObjectDefaultN(dobj.getIsJavaPathExpr()));
      setEndpointSourceScript(dobj.getEndpointSourceScript());
      setConnectionType(dobj.getConnectionType());

      // Three cases. With neither an id nor a text, the reference is cleared. With an id given,
      // the id wins even if a text is also present, so id 42 plus password "x" stores 42 and
      // ignores "x". With only a text, it is saved as a local endpoint credential and that
      // credential's id is stored.
      if (dobj.getPasswordCredentialId() == null
          && FlexCommonUtils.isEmpty(dobj.getPassword()))
      {
         // none of these provided user wants null
         setPasswordCredentialId(null);
      }
      else if (dobj.getPasswordCredentialId() != null)
      {
         // user provided a credential - assign it
         setPasswordCredentialId(dobj.getPasswordCredentialId());
      }
      else
      {
         // must be a cleartext password
         setCleartextPassword(dobj.getPassword());
      }

      // Follows the same three-way rule as the password above: clear, keep the given credential
      // id, or store the cleartext passphrase as a credential.
      if (dobj.getPassphraseCredentialId() == null
          && FlexCommonUtils.isEmpty(dobj.getPassphrase()))
      {
         // none of these provided user wants null
         setPassphraseCredentialId(null);
      }
      else if (dobj.getPassphraseCredentialId() != null)
      {
         // user provided a credential - assign it
         setPassphraseCredentialId(dobj.getPassphraseCredentialId());
      }
      else
      {
         // must be a cleartext passphrase
         setCleartextPassphrase(dobj.getPassphrase());
      }

      setUserName(dobj.getUserName());
      setPrivateKey(dobj.getPrivateKey());

      // The port column is a string, so Integer 22 is stored as "22". A null port clears the
      // column instead of producing "null".
      if (dobj.getEndpointPort() != null)
      {
         setEndpointPort(dobj.getEndpointPort() + "");
      }
      else
      {
         setEndpointPort(null);
      }
      String privilegeEscalationType = dobj.getPrivilegeEscalation();
      setPrivilegeEscalation(privilegeEscalationType);
      setPrivilegeEscalationSyntax(dobj.getPrivilegeEscalationSyntax());
      // Reads the OS type from the incoming object rather than the row, because setOsType is only
      // applied further down.
      boolean isUnixAndSSH = OperatingSystemType.UNIX.name().equals(
            dobj.getOsType()) && ConnectionType.SSH.name().equals(dobj.getConnectionType());

      // Fills in a default escalation template only for UNIX over SSH when an escalation type is
      // given and no syntax was supplied; getPrivilegeEscalationSyntax reads the value set just
      // above. Both templates contain ${{COMMAND}} and use only placeholders that
      // validatePrivilegeEscalationSyntax allows. Escalation types other than sudo and pbrun get
      // no default, so validatePrivilegeEscalationSyntax will reject them later if the syntax
      // stays empty.
      if (isUnixAndSSH && FlexCommonUtils.isNotEmpty(privilegeEscalationType)
            && FlexCommonUtils.isEmpty(getPrivilegeEscalationSyntax()))
      {
         if (privilegeEscalationType.equals(PrivilegeEscalationType.sudo.name()))
         {
            setPrivilegeEscalationSyntax(
                  "sudo -u ${{RUN_AS_USER_NAME}} bash -c '${{COMMAND}}'");
         }
         else if (privilegeEscalationType.equals(PrivilegeEscalationType.pbrun.name()))
         {
            setPrivilegeEscalationSyntax(
                  "pbrun -h ${{ENDPOINT_ADDRESS}} -u ${{RUN_AS_USER_NAME}} bash -c '${{COMMAND}}'");
         }
      }

      setRunAsUserName(dobj.getRunAsUserName());
      setOsType(dobj.getOsType());
      setTransferProtocol(dobj.getTransferProtocol());
      setDisableHostnameVerification(
    		  FlexDeployCommonUtils.booleanToYesNoString(
    		    dobj.getDisableHostnameVerification()));

      // Runs last so that it sees the final connection type and OS type and can override anything
      // set above.
      resetValues();
      LOG.logFinerExiting(methodName);
   }

   @Override
   public void fromDataObjectPatch(EndpointDataObject dobj) throws SQLException
   {
      String methodName = "fromDataObjectPatch";

      LOG.logFinerEntering(methodName, new Object[]
      { dobj });

      // The name is applied before the credential steps so that a renamed endpoint's new name
      // feeds the credential names built by setCleartextPassphrase and setCleartextPassword.
      if (dobj.getEndpointName() != null)
      {
         setEndpointName(dobj.getEndpointName());
      }
      if (dobj.getDescription() != null)
      {
         setDescription(dobj.getDescription());
      }
      if (dobj.getEndpointAddress() != null)
      {
         setEndpointAddress(dobj.getEndpointAddress());
      }
      if (dobj.getBaseDirectory() != null)
      {
         setBaseDirectory(dobj.getBaseDirectory());
      }
      if (dobj.getIsBaseDirectoryExpr() != null)
      {
         setIsBaseDirectoryExpr(
        		 FlexDeployCommonUtils.booleanToYesNoString(dobj.getIsBaseDirectoryExpr()));
      }
      if (dobj.getEndpointGroup() != null)
      {
         setEndpointGroup(dobj.getEndpointGroup());
      }
      if (dobj.getEndpointSubgroup() != null)
      {
         setEndpointSubgroup(dobj.getEndpointSubgroup());
      }
      if (dobj.getIsActive() != null)
      {
         setIsActive(FlexDeployCommonUtils.booleanToYesNoString(dobj.getIsActive()));
      }
      if (dobj.getJavaPath() != null)
      {
         setJavaPath(dobj.getJavaPath());
      }
      if (dobj.getIsJavaPathExpr() != null)
      {
         setIsJavaPathExpr(
        		 FlexDeployCommonUtils.booleanToYesNoString(dobj.getIsJavaPathExpr()));
      }
      if (dobj.getEndpointSourceScript() != null)
      {
         setEndpointSourceScript(dobj.getEndpointSourceScript());
      }
      if (dobj.getConnectionType() != null)
      {
         setConnectionType(dobj.getConnectionType());
      }

      if (dobj.getPassphraseCredentialId() != null)
      {
         setPassphraseCredentialId(dobj.getPassphraseCredentialId());
      }
      // If a credential id and a passphrase text arrive together, the id is set first and
      // setCleartextPassphrase then passes that id to createOrUpdateLocalCredential. An empty text
      // is a no-op in setCleartextPassphrase, so the existing reference stays.
      if (dobj.getPassphrase() != null)
      {
         setCleartextPassphrase(dobj.getPassphrase());
      }
      if (dobj.getPrivateKey() != null)
      {
         setPrivateKey(dobj.getPrivateKey());
      }
      if (dobj.getTransferProtocol() != null)
      {
         setTransferProtocol(dobj.getTransferProtocol());
      }

      if (dobj.getPasswordCredentialId() != null)
      {
         setPasswordCredentialId(dobj.getPasswordCredentialId());
      }
      // Uses the same ordering as the passphrase above: a supplied credential id is set first and
      // then handed to setCleartextPassword together with any cleartext password.
      if (dobj.getPassword() != null)
      {
         setCleartextPassword(dobj.getPassword());
      }

      if (dobj.getUserName() != null)
      {
         setUserName(dobj.getUserName());
      }

      if (dobj.getEndpointPort() != null)
      {
         setEndpointPort(dobj.getEndpointPort() + "");
      }

      if (dobj.getPrivilegeEscalation() != null)
      {
         setPrivilegeEscalation(dobj.getPrivilegeEscalation());
      }
      if (dobj.getPrivilegeEscalationSyntax() != null)
      {
         setPrivilegeEscalationSyntax(dobj.getPrivilegeEscalationSyntax());
      }
      if (dobj.getRunAsUserName() != null)
      {
         setRunAsUserName(dobj.getRunAsUserName());
      }
      if (dobj.getOsType() != null)
      {
         setOsType(dobj.getOsType());
      }
      if (dobj.getDisableHostnameVerification() != null)
      {
         setDisableHostnameVerification(
        		FlexDeployCommonUtils.booleanToYesNoString(dobj.getDisableHostnameVerification()));
      }     

      // Applies the same connection-type and OS-type clean-up as the full replace, using the
      // merged values.
      resetValues();
      LOG.logFinerExiting(methodName);
   }

   /**
    * Clears fields that the current connection and OS type make meaningless. LOCALHOST forces the
    * address "localhost" and drops the OS type, port, user, key, escalation and protocol. HTTPS
    * drops the passphrase, key, escalation and protocol. A Windows OS type drops escalation and
    * run-as user.
    */
   private void resetValues()
   {
      if (isLocalHostConnectionType())
      {
         setOsType(null);
         setEndpointAddress("localhost");
         setEndpointPort(null);
         setUserName(null);
         setPrivateKey(null);
         setPrivilegeEscalation(null);
         setRunAsUserName(null);
         setTransferProtocol(null);
      }
      else if (isHttpsConnectionType())
      {
         setPassphrase(null);
         setPassphraseCredentialId(null);
         setPrivateKey(null);
         setPrivilegeEscalation(null);
         setRunAsUserName(null);
         setTransferProtocol(null);
      }
      if (isWindowsOsType())
      {
         setPrivilegeEscalation(null);
         setRunAsUserName(null);
      }

      // use scp for the transfer protocol when running on windows, or for
      // windows endpoints unless the connection is SSH_CYGWIN

      if (FlexCommonUtils.isWindows() || ((isWindowsOsType()
                                           && !ConnectionType.SSH_CYGWIN.name()
                                                .equals(getConnectionType()))))
      {
         setTransferProtocol(TransferProtocol.SCP.toString());
      }
   }

   /**
    * Compares the stored string with the enum name, so a null or unknown OS type yields false.
    */
   private boolean isWindowsOsType()
   {
      return OperatingSystemType.WINDOWS.name().equals(getOsType());
   }

   /**
    * Method to get join definition for endpoint and tag assignment.
    * 
    * @return FlexRowJoinDef<EndpointDBRow,TagAssignmentDBRow>
    */
   public FlexRowJoinDef<EndpointDBRow, TagAssignmentDBRow> getTagAssignmentJoinDef()
   {

      return new FlexRowJoinDef<EndpointDBRow, TagAssignmentDBRow>(
            "TagAssignmentDBRows").parent(getDef(),
            ENDPOINTID_INDEX).child(TagAssignmentDBRow.getTableDef(),
            TagAssignmentDBRow.OBJECTID_INDEX).additionalJoin(
            TagAssignmentDBRow.OBJECTTYPE_INDEX,
            SecurityObjectType.ENDPOINT.name());
   }

   /**
    * Method to set tag assignment database rows.
    * 
    * @param pTagAssignmentDBRows List<TagAssignmentDBRow>
    */
   public void setTagAssignmentDBRows(List<TagAssignmentDBRow> pTagAssignmentDBRows)
   {
      mTagAssignmentDBRows = pTagAssignmentDBRows;
   }

   /**
    * Method to get tag assignment database rows.
    * 
    * @return List<TagAssignmentDBRow>
    * @throws SQLException
    */
   public List<TagAssignmentDBRow> getTagAssignmentDBRows() throws SQLException
   {
      if (mTagAssignmentDBRows == null)
      {
         ReadJoinedDBRows<EndpointDBRow, TagAssignmentDBRow> util = new ReadJoinedDBRows<EndpointDBRow, TagAssignmentDBRow>(
               FlexDeployAPITransaction.getCurrent(), this, getTagAssignmentJoinDef());
         util.readChildRows();
      }
      return mTagAssignmentDBRows;
   }

   /**
    * A null or empty value changes nothing and leaves any existing passphrase credential id in
    * place. Otherwise the current id is passed to createOrUpdateLocalCredential with a name
    * derived from the endpoint name and the ENDPOINT scope, and the returned id is stored. Only
    * the id is logged, never the value.
    */
   public void setCleartextPassphrase(String pValue) throws SQLException
   {
      String methodName = "setCleartextPassphrase";

      LOG.logFinerEntering(methodName);

      Long credentialId = null;
      if (FlexCommonUtils.isNotEmpty(pValue))
      {
         CredentialDBAccess dbAccess = new CredentialDBAccess(
               FlexDeployAPITransaction.getCurrent());
         String credentialName = FlexDeployCommonUtils.initializeEndpointPassphraseCredentialName(getEndpointName());
         credentialId = dbAccess.createOrUpdateLocalCredential(getPassphraseCredentialId(),
        		 credentialName,
               CredentialScopeEnum.ENDPOINT, pValue);
         setPassphraseCredentialId(credentialId);
      }

      LOG.logFinerExiting(methodName, credentialId);
   }

   /**
    * Mirrors setCleartextPassphrase for the password credential: an empty value is ignored, and
    * otherwise the returned credential id replaces getPasswordCredentialId().
    */
   public void setCleartextPassword(String pValue) throws SQLException
   {
      String methodName = "setCleartextPassword";

      LOG.logFinerEntering(methodName);

      Long credentialId = null;
      if (FlexCommonUtils.isNotEmpty(pValue))
      {
         CredentialDBAccess dbAccess = new CredentialDBAccess(
               FlexDeployAPITransaction.getCurrent());
         String credentialName = FlexDeployCommonUtils.initializeEndpointPasswordCredentialName(getEndpointName());
         credentialId = dbAccess.createOrUpdateLocalCredential(getPasswordCredentialId(),
        		 credentialName,
               CredentialScopeEnum.ENDPOINT, pValue);
         setPasswordCredentialId(credentialId);
      }
      LOG.logFinerExiting(methodName, credentialId);
   }

   /**
    * Rejects only the SSH_CYGWIN plus UNIX combination; every other pairing passes this check.
    */
   public void validateOSTypeForConnectionType()
   {
      if (ConnectionType.SSH_CYGWIN.name().equals(getConnectionType())
            && OperatingSystemType.UNIX.name().equals(getOsType()))
      {
         throw new FlexDeployValidationException("FDML-03018");
      }
   }

   /**
    * Checks only when an id is set. If the credential row is not found (null), the check passes;
    * otherwise its scope must be ENDPOINT.
    */
   public void validatePassphraseCredentialScope() throws SQLException
   {
      if (getPassphraseCredentialId() != null)
      {
         CredentialDBRow dbRow = CredentialTableDef.singleton().selectByPrimaryKey(
               FlexDeployAPITransaction.getCurrent(), getPassphraseCredentialId());

         if ((dbRow != null) && !CredentialScopeEnum.ENDPOINT.name().equals(
               dbRow.getCredentialScope()))
         {
            throw new FlexDeployValidationException("FDML-30015");
         }
      }
   }

   /**
    * Applies the same scope rule as validatePassphraseCredentialScope, but to the password
    * credential, with its own error code.
    */
   public void validatePasswordCredentialScope() throws SQLException
   {
      if (getPasswordCredentialId() != null)
      {

         CredentialDBRow dbRow = CredentialTableDef.singleton().selectByPrimaryKey(
               FlexDeployAPITransaction.getCurrent(), getPasswordCredentialId());

         if ((dbRow != null) && !CredentialScopeEnum.ENDPOINT.name().equals(
               dbRow.getCredentialScope()))
         {
            throw new FlexDeployValidationException("FDML-30014");
         }
      }
   }

   /**
    * When the path is flagged as an expression, the evaluated result is checked instead of the raw
    * text. An evaluation failure, including a non-String result failing the cast, turns into ""
    * and therefore passes here. That failure is reported instead by validateJavaPathExpression,
    * which _customValidate runs just before this.
    */
   public void validateJavaPathSymbols()
   {

      String javaPath = getJavaPath();

      if (FlexCommonUtils.isNotEmpty(javaPath)
            && "Y".equals(getIsJavaPathExpr()))
      {
         try
         {
            EndPointJDKHomeScript script = new EndPointJDKHomeScript(
                  getJavaPath());
            javaPath = (String) script.eval();
         }
         catch (Exception e)
         {
            javaPath = "";
         }
      }

      if (!this.isValidFileOrFolder(javaPath))
      {
         throw new FlexDeployValidationException("FDML-03017");
      }
   }

   /**
    * Follows the same approach as validateJavaPathSymbols: the expression result is checked when
    * the flag is "Y", and an evaluation failure yields "" and passes.
    */
   public void validateBaseDirectorySymbols()
   {
      String baseDir = getBaseDirectory();
      if (FlexCommonUtils.isNotEmpty(baseDir)
            && "Y".equals(getIsBaseDirectoryExpr()))
      {
         try
         {
            EndPointBaseDirScript script = new EndPointBaseDirScript(
                  getBaseDirectory());
            baseDir = (String) script.eval();
         }
         catch (Exception e)
         {
            baseDir = "";
         }
      }

      if (!this.isValidFileOrFolder(baseDir))
      {
         throw new FlexDeployValidationException("FDML-03016");
      }
   }

   /**
    * The private key path has no expression flag, so it is checked literally.
    */
   public void validatePrivateKeySymbols()
   {
      if (!this.isValidFileOrFolder(getPrivateKey()))
      {
         throw new FlexDeployValidationException("FDML-03015");
      }
   }

   /**
    * Null or empty counts as valid. Otherwise a leading '~' or any '$' anywhere fails. For
    * example, "/opt/jdk" passes, "~/jdk" fails and "/opt/${X}/jdk" fails.
    */
   private boolean isValidFileOrFolder(String pValue)
   {
      String methodName = "isValidFileOrFolder";

      LOG.logFinerEntering(methodName);

      boolean valid = true;

      if (FlexCommonUtils.isNotEmpty(pValue))
      {
         char first = pValue.charAt(0);
         if (first == '~')
         {
            valid = false;
         }
         else if (pValue.contains("$"))
         {
            valid = false;
         }
      }

      LOG.logFinerExiting(methodName, valid);

      return valid;
   }

   /**
    * Only evaluates the script to prove that it runs, and discards the result. Any exception
    * becomes a validation error that carries the exception's message.
    */
   public void validateJavaPathExpression()
   {
      String methodName = "validateJavaPathExpression";

      LOG.logFinerEntering(methodName);

      String javaPath = getJavaPath();

      if (FlexCommonUtils.isNotEmpty(javaPath)
            && "Y".equals(getIsJavaPathExpr()))
      {
         try
         {
            EndPointJDKHomeScript script = new EndPointJDKHomeScript(
                  getJavaPath());
            script.eval();
         }
         catch (Exception e)
         {
            LOG.logWarning(methodName,
                  "Java path expression script test evaluation failed", e);
            throw new FlexDeployValidationException("FDML-03014", e.getMessage());
         }
      }

      LOG.logFinerExiting(methodName);
   }

   /**
    * Performs the same trial evaluation as validateJavaPathExpression, but for the base directory
    * expression.
    */
   public void validateBaseDirectoryExpression()
   {
      String methodName = "validateBaseDirectoryExpression";

      LOG.logFinerEntering(methodName);

      if (FlexCommonUtils.isNotEmpty(getBaseDirectory())
            && "Y".equals(getIsBaseDirectoryExpr()))
      {
         try
         {
            EndPointBaseDirScript script = new EndPointBaseDirScript(
                  getBaseDirectory());
            script.eval();
         }
         catch (Exception e)
         {
            LOG.logWarning(methodName,
                  "Base directory expression script test evaluation failed", e);
            throw new FlexDeployValidationException("FDML-03013", e.getMessage());
         }
      }

      LOG.logFinerExiting(methodName);
   }

   /**
    * A user name is required for every connection type except LOCALHOST, which resetValues leaves
    * without one.
    */
   public void validateUserNameRequired()
   {
      if (!isLocalHostConnectionType()
            && FlexCommonUtils.isEmpty(getUserName()))
      {
         throw new FlexDeployValidationException("FDML-03012");
      }
   }

   /**
    * The port is stored as a string, so an empty string counts as missing just like null.
    */
   public void validateEndPointPortRequired()
   {
      if (!isLocalHostConnectionType()
            && FlexCommonUtils.isEmpty(getEndpointPort()))
      {
         throw new FlexDeployValidationException("FDML-03011");
      }
   }

   /**
    * The OS type is required unless the connection is LOCALHOST, which resetValues sets to null
    * anyway.
    */
   public void validateOSTypeRequired()
   {
      if (!isLocalHostConnectionType() && FlexCommonUtils.isEmpty(getOsType()))
      {
         throw new FlexDeployValidationException("FDML-03009");
      }
   }

   private boolean isLocalHostConnectionType()
   {
      return ConnectionType.LOCALHOST.name().equals(getConnectionType());
   }

   private boolean isHttpsConnectionType()
   {
      return ConnectionType.HTTPS.name().equals(getConnectionType());
   }

   /**
    * Called from _customValidate only when the OS type is WINDOWS. The raw value, not an evaluated
    * expression, must look like a drive path, as in the pattern example.
    */
   public void validateBaseDirectory()
   {
      String methodName = "validateBaseDirectory";

      LOG.logFinerEntering(methodName);

      String baseDirectory = getBaseDirectory();

      if (!baseDirectory.matches(WINDOWS_PATH_PATTERN))
      {
         throw new FlexDeployValidationException("FDML-03007", baseDirectory);
      }

      LOG.logFinerExiting(methodName);
   }

   /**
    * Uses the same drive-path rule as validateBaseDirectory, but _customValidate runs it only when
    * the OS type or the java path has changed.
    */
   public void validateJavaPath()
   {
      String methodName = "validateJavaPath";

      LOG.logFinerEntering(methodName);

      String javaPath = getJavaPath();

      if (!javaPath.matches(WINDOWS_PATH_PATTERN))
      {
         throw new FlexDeployValidationException("FDML-03008", javaPath);
      }

      LOG.logFinerExiting(methodName);
   }

   /**
    * Every non-LOCALHOST endpoint, HTTPS included, needs a password credential or a private key. A
    * passphrase alone does not satisfy this.
    */
   public void validatePasswordOrPrivateKey()
   {
      String methodName = "validatePasswordOrPrivateKey";

      LOG.logFinerEntering(methodName);

      if (!isLocalHostConnectionType() && getPasswordCredentialId() == null
          && FlexCommonUtils.isEmpty(getPrivateKey()))
      {
         throw new FlexDeployValidationException("FDML-03005", getEndpointName());
      }

      LOG.logFinerExiting(methodName);
   }

   /**
    * Together with validatePasswordOrPrivateKey, this allows either a password, or a key with an
    * optional passphrase, but not a password and a passphrase together.
    */
   public void validateNotBothPassphraseAndPassword()
   {
      String methodName = "validateNotBothPassphraseAndPassword";

      LOG.logFinerEntering(methodName);

      if (getPasswordCredentialId() != null
          && getPassphraseCredentialId() != null)
      {
         throw new FlexDeployValidationException("FDML-03033");
      }

      LOG.logFinerExiting(methodName);
   }

   @Override
   public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn)
         throws SQLException
   {
      super._initializeCalledFromCreate(pTxn);

      // generate endpoint id
      setEndpointId(_nextSequenceNumber("ENDPOINT_SEQ"));

      // set default values
      setIsActive("Y");
      setIsBaseDirectoryExpr("N");
      setIsJavaPathExpr("N");
      setTransferProtocol("SCP");

      EndPoint2Defaults defaults = new EndPoint2Defaults();
      defaults.setDefaults(this, null);

   }

   @Override
   public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException
   {
      validateEndpointUsage(pTxn,"FDML-03021");

      if (new PluginExecutionDBAccess(pTxn).isEndpointUsedInPluginExecution(
            getEndpointId()))
      {
         throw new FlexDeployValidationException("FDML-03021", getEndpointName(),
               "Plugin Executions");
      }

      if (new TestInstanceDBAccess(pTxn).isEndpointUsedInTestExecution(
            getEndpointId()))
      {
         throw new FlexDeployValidationException("FDML-03021", getEndpointName(),
               "Test Executions");
      }

      super._beforeDelete(pTxn);

      deleteRecentlyAccessed(pTxn);

      deleteUserFavorites(pTxn);
   }

   /**
    * Deletes every recently accessed entry whose object type is ENDPOINT and whose object id is
    * this endpoint's id.
    */
   private void deleteRecentlyAccessed(FlexDeployAPITransaction pTxn) throws SQLException
   {
      String methodName = "deleteRecentlyAccessed";

      LOG.logInfo(methodName, "Deleting recently accessed for Endpoint {0}",
            new Object[]
            { getEndpointId() });

      FlexDeleteStatement statement = new FlexDeleteStatement(pTxn,
            UserRecentlyAccessedDBRow.getTableDef());
      statement.andWhere(UserRecentlyAccessedDBRow.OBJECTTYPE_NAME,
            SecurityObjectType.ENDPOINT.name());
      statement.andWhere(UserRecentlyAccessedDBRow.OBJECTID_NAME, getEndpointId());
      statement.execute();
   }

   /**
    * Deletes every user favourite whose object type is ENDPOINT and whose object id is this
    * endpoint's id.
    */
   private void deleteUserFavorites(FlexDeployAPITransaction pTxn) throws SQLException
   {
      String methodName = "deleteUserFavorites";

      LOG.logInfo(methodName, "Deleting user favorites for Endpoint {0}",
            new Object[]
            { getEndpointId() });

      FlexDeleteStatement statement = new FlexDeleteStatement(pTxn,
            UserFavoriteDBRow.getTableDef());
      statement.andWhere(UserFavoriteDBRow.OBJECTTYPE_NAME,
            SecurityObjectType.ENDPOINT.name());
      statement.andWhere(UserFavoriteDBRow.OBJECTID_NAME, getEndpointId());
      statement.execute();
   }

   @Override
   public void _beforeUpdate(FlexDeployAPITransaction pTxn) throws SQLException
   {
      // The check runs only when isActive changed and is now "N". Reactivating, or saving an
      // already inactive endpoint, skips the usage query.
      boolean isEndpointInactivated = isAttributeUpdated(ISACTIVE_INDEX) && "N".equals(getIsActive());
      if(isEndpointInactivated)
      {
          validateEndpointUsage(pTxn, "FDML-03024");
      }

      // The stored name, not the new one, labels every history entry of this update. After a
      // rename from "A" to "B", all entries are filed under "A", and the NAME entry shows "A"
      // becoming "B".
      String nameDbValue = (String)getDbAttributeValue(ENDPOINTNAME_INDEX);

      if (isAttributeUpdated(ENDPOINTNAME_INDEX))
      {
         new CreateChangeHistory(pTxn).updated().changeFor(
               SecurityObjectType.ENDPOINT, getEndpointId(),
               nameDbValue).attribute(ChangeHistoryAttributeNameEnum.NAME).oldValue(
               nameDbValue).newValue(getEndpointName()).recordHistory();
      }
      if (isAttributeUpdated(DESCRIPTION_INDEX))
      {
         new CreateChangeHistory(pTxn).updated().changeFor(SecurityObjectType.ENDPOINT,
               getEndpointId(), nameDbValue).attribute(
               ChangeHistoryAttributeNameEnum.DESCRIPTION).oldValue(
               (String) getDbAttributeValue(DESCRIPTION_INDEX)).newValue(
               getDescription()).recordHistory();
      }

      if (isAttributeUpdated(CONNECTIONTYPE_INDEX))
      {
         new CreateChangeHistory(pTxn).updated().changeFor(SecurityObjectType.ENDPOINT,
               getEndpointId(), nameDbValue).attribute(
               ChangeHistoryAttributeNameEnum.CONNECTION_TYPE).oldValue(
               (String) getDbAttributeValue(CONNECTIONTYPE_INDEX)).newValue(
               getConnectionType()).recordHistory();
      }
      if (isAttributeUpdated(ENDPOINTADDRESS_INDEX))
      {
         new CreateChangeHistory(pTxn).updated().changeFor(SecurityObjectType.ENDPOINT,
               getEndpointId(), nameDbValue).attribute(
               ChangeHistoryAttributeNameEnum.ADDRESS).oldValue(
               (String) getDbAttributeValue(ENDPOINTADDRESS_INDEX)).newValue(
               getEndpointAddress()).recordHistory();
      }
      if (isAttributeUpdated(ENDPOINTPORT_INDEX))
      {
         new CreateChangeHistory(pTxn).updated().changeFor(SecurityObjectType.ENDPOINT,
               getEndpointId(), nameDbValue).attribute(
               ChangeHistoryAttributeNameEnum.PORT).oldValue(
               (String) getDbAttributeValue(ENDPOINTPORT_INDEX)).newValue(
               getEndpointPort()).recordHistory();
      }
      if (isAttributeUpdated(USERNAME_INDEX))
      {
         new CreateChangeHistory(pTxn).updated().changeFor(SecurityObjectType.ENDPOINT,
               getEndpointId(), nameDbValue).attribute(
               ChangeHistoryAttributeNameEnum.USER_NAME).oldValue(
               (String) getDbAttributeValue(USERNAME_INDEX)).newValue(getUserName()).recordHistory();
      }
      if (isAttributeUpdated(RUNASUSERNAME_INDEX))
      {
         new CreateChangeHistory(pTxn).updated().changeFor(SecurityObjectType.ENDPOINT,
               getEndpointId(), nameDbValue).attribute(
               ChangeHistoryAttributeNameEnum.RUN_AS_USERNAME).oldValue(
               (String) getDbAttributeValue(RUNASUSERNAME_INDEX)).newValue(
               getRunAsUserName()).recordHistory();
      }
      if (isAttributeUpdated(DISABLEHOSTNAMEVERIFICATION_INDEX))
      {
         new CreateChangeHistory(pTxn).updated().changeFor(SecurityObjectType.ENDPOINT,
               getEndpointId(), nameDbValue
               		).attribute(
               ChangeHistoryAttributeNameEnum.DISABLE_HOSTNAME_VERIFICATION
               		).oldValue(
               		(String) getDbAttributeValue(DISABLEHOSTNAMEVERIFICATION_INDEX)
               		).newValue(getDisableHostnameVerification()).recordHistory();
      }
      if (isAttributeUpdated(JAVAPATH_INDEX))
      {
         new CreateChangeHistory(pTxn).updated().changeFor(SecurityObjectType.ENDPOINT,
               getEndpointId(), nameDbValue).attribute(
               ChangeHistoryAttributeNameEnum.JAVAPATH).oldValue(
               (String) getDbAttributeValue(JAVAPATH_INDEX)).newValue(getJavaPath()).recordHistory();
      }
      if (isAttributeUpdated(BASEDIRECTORY_INDEX))
      {
         new CreateChangeHistory(pTxn).updated().changeFor(SecurityObjectType.ENDPOINT,
               getEndpointId(), nameDbValue).attribute(
               ChangeHistoryAttributeNameEnum.BASEDIRECTORY).oldValue(
               (String) getDbAttributeValue(BASEDIRECTORY_INDEX)).newValue(getBaseDirectory()).recordHistory();
      }
      if (isAttributeUpdated(ENDPOINTSOURCESCRIPT_INDEX))
      {
         new CreateChangeHistory(pTxn).updated().changeFor(SecurityObjectType.ENDPOINT,
               getEndpointId(), nameDbValue).attribute(
               ChangeHistoryAttributeNameEnum.SCRIPT).oldValue(
               (String) getDbAttributeValue(ENDPOINTSOURCESCRIPT_INDEX)).newValue(getEndpointSourceScript()).recordHistory();
      }
      if (isAttributeUpdated(PRIVILEGEESCALATION_INDEX))
      {
         new CreateChangeHistory(pTxn).updated().changeFor(SecurityObjectType.ENDPOINT,
               getEndpointId(), nameDbValue).attribute(
               ChangeHistoryAttributeNameEnum.PRIVILEGEESCALATION).oldValue(
               (String) getDbAttributeValue(PRIVILEGEESCALATION_INDEX)).newValue(getPrivilegeEscalation()).recordHistory();
      }
      if (isAttributeUpdated(PRIVILEGEESCALATIONSYNTAX_INDEX))
      {
         new CreateChangeHistory(pTxn).updated().changeFor(SecurityObjectType.ENDPOINT,
               getEndpointId(), nameDbValue).attribute(
               ChangeHistoryAttributeNameEnum.PRIVILEGEESCALATIONSYNTAX).oldValue(
               (String) getDbAttributeValue(PRIVILEGEESCALATIONSYNTAX_INDEX)).newValue(getPrivilegeEscalationSyntax()).recordHistory();
      }
      // Credential ids are turned into display names, so the history shows which credential was
      // referenced and never a secret.
      if (isAttributeUpdated(PASSWORDCREDENTIALID_INDEX))
      {
         new CreateChangeHistory(pTxn).updated().changeFor(SecurityObjectType.ENDPOINT,
               getEndpointId(), nameDbValue).attribute(
               ChangeHistoryAttributeNameEnum.PASSWORD).oldValue(
               getCredentialNameForChangeHistory((Long)getDbAttributeValue(PASSWORDCREDENTIALID_INDEX))).newValue(getCredentialNameForChangeHistory(getPasswordCredentialId())).recordHistory();
      }
      if (isAttributeUpdated(PASSPHRASECREDENTIALID_INDEX))
      {
         new CreateChangeHistory(pTxn).updated().changeFor(SecurityObjectType.ENDPOINT,
               getEndpointId(), nameDbValue).attribute(
               ChangeHistoryAttributeNameEnum.PASSPHRASE).oldValue(
               getCredentialNameForChangeHistory((Long)getDbAttributeValue(PASSPHRASECREDENTIALID_INDEX))).newValue(getCredentialNameForChangeHistory(getPassphraseCredentialId())).recordHistory();
      }
      // Activation and inactivation are recorded as distinct events rather than as an attribute
      // change with old and new values.
      if (isAttributeUpdated(ISACTIVE_INDEX))
      {
         if ("Y".equals(getIsActive()))
         {
            new CreateChangeHistory(pTxn).activated().changeFor(SecurityObjectType.ENDPOINT,
                  getEndpointId(), nameDbValue).recordHistory();
         }
         else
         {
            new CreateChangeHistory(pTxn).inactivated().changeFor(
                  SecurityObjectType.ENDPOINT, getEndpointId(), nameDbValue).recordHistory();
         }
      }

      super._beforeUpdate(pTxn);
   }

   /**
    * A null id yields "". Otherwise the cached credential name is used, falling back to the id
    * itself. Example: id 15 named "ssh" gives "Credential - ssh", and an id 15 missing from the
    * cache gives "Credential - 15".
    */
   private String getCredentialNameForChangeHistory(Long pCredentialId)
   {
      String methodName = "getCredentialNameForChangeHistory";

      LOG.logFinerEntering(methodName, new Object[]
      { pCredentialId });

      String credentialName = "";
      if (pCredentialId != null)
      {
         credentialName = pCredentialId + "";
         Credential credential = CredentialCache.singleton().getCredential(
               pCredentialId);
         if (credential != null)
         {
            credentialName = credential.getCredentialName();
         }
         credentialName = "Credential - " + credentialName;
      }

      LOG.logFinerExiting(methodName, credentialName);

      return credentialName;
   }

   @Override
   public void _beforeDML(int pDMLType, FlexDeployAPITransaction pTxn)
         throws SQLException
   {
      super._beforeDML(pDMLType, pTxn);
      pTxn.addCommitTracker(new EndpointCacheClearTracker());
   }

   /**
    * Looks up the instance and environment usages of this endpoint and throws with the caller's
    * error code if there are any. The same check guards both delete and inactivation.
    */
   private void validateEndpointUsage(FlexDeployAPITransaction pTxn,
                                          String pValidationErrorCode)
                                                   throws SQLException
   {
       String methodName = "validateEndpointUsage";
       LOG.logFinerEntering(methodName, new Object[]
     		  {pTxn, pValidationErrorCode});

       EndpointUsageQuery query = new EndpointUsageQuery();
       FlexDBQueryCriteria c = query.createQueryCriteria();
       c.andEqual(EndpointUsageQueryResultRow.ENDPOINTID_INDEX, getEndpointId());

       List<EndpointUsageQueryResultRow> rows = query.selectAll(pTxn, -1);

       if (FlexCommonUtils.isNotEmpty(rows))
       {
           // Builds distinct "instance-environment" labels in first-seen order. Rows (WEB,DEV),
           // (WEB,DEV), (WEB,QA) give ["WEB-DEV", "WEB-QA"] in the error message.
           List<String> usedBy = new ArrayList<String>();
           for(EndpointUsageQueryResultRow row : rows)
           {
        	   String target = row.getInstanceName() + "-" + row.getEnvironmentName();
        	   if(!usedBy.contains(target))
        	   {
        		   usedBy.add(target);
        	   }
           }

           throw new FlexDeployValidationException(pValidationErrorCode, getEndpointName(), FlexCommonUtils.toString(usedBy));
       }
       LOG.logFinestExiting(methodName);
   }

   /**
    * Copies connection and descriptive settings from another row. Credential ids are copied as
    * they are, so both rows then reference the same credential records. The port, transfer
    * protocol, escalation syntax, source script and hostname verification flag are not copied.
    */
   public void copyFromSource(EndpointDBRow pSource)
   {
      setConnectionType(pSource.getConnectionType());
      setOsType(pSource.getOsType());
      setEndpointAddress(pSource.getEndpointAddress());
      setUserName(pSource.getUserName());
      setPasswordCredentialId(pSource.getPasswordCredentialId());
      setPrivateKey(pSource.getPrivateKey());
      setPassphraseCredentialId(pSource.getPassphraseCredentialId());
      setPrivilegeEscalation(pSource.getPrivilegeEscalation());
      setRunAsUserName(pSource.getRunAsUserName());
      setBaseDirectory(pSource.getBaseDirectory());
      setJavaPath(pSource.getJavaPath());
      setIsActive(pSource.getIsActive());
      setIsBaseDirectoryExpr(pSource.getIsBaseDirectoryExpr());
      setIsJavaPathExpr(pSource.getIsJavaPathExpr());

      setEndpointName(pSource.getEndpointName());
      setDescription(pSource.getDescription());
      setEndpointGroup(pSource.getEndpointGroup());
      setEndpointSubgroup(pSource.getEndpointSubgroup());
   }

   /**
    * Run-as user and privilege escalation must come as a pair. Either one without the other fails
    * with the same code.
    */
   private void validateRunAsUserPrivilegeEscalationBothOrNeitherProvided()
   {
      String methodName = "validateRunAsUserPrivilegeEscalationBothOrNeitherProvided";
      LOG.logFinerEntering(methodName);

      if (isNotEmpty(getRunAsUserName()) && isEmpty(getPrivilegeEscalation()))
      {
         throw new FlexDeployValidationException("FDML-03027");
      }
      else if (isNotEmpty(getPrivilegeEscalation()) && isEmpty(getRunAsUserName()))
      {
         throw new FlexDeployValidationException("FDML-03027");
      }
      LOG.logFinerExiting(methodName);
   }

   /**
    * Checked only for UNIX over SSH with an escalation type set. The syntax must be non-empty and
    * contain ${{COMMAND}}, and every ${{...}} placeholder must be one of the four listed names.
    */
   private void validatePrivilegeEscalationSyntax()
   {
      String methodName = "validatePrivilegeEscalationSyntax";
      LOG.logFinerEntering(methodName);

      boolean isUnixAndSSH = OperatingSystemType.UNIX.name().equals(getOsType())
            && ConnectionType.SSH.name().equals(getConnectionType());
      if (isUnixAndSSH && isNotEmpty(getPrivilegeEscalation()))
      {
         String syntax = getPrivilegeEscalationSyntax();
         if (isEmpty(syntax))
         {
            throw new FlexDeployValidationException("FDML-03028");
         }
         if (!syntax.contains("${{COMMAND}}"))
         {
            throw new FlexDeployValidationException("FDML-03031");
         }

         List<String> validPropertyReplacements = Arrays.asList(new String[]
         { "USER_NAME", "RUN_AS_USER_NAME", "COMMAND", "ENDPOINT_ADDRESS" });

         // Example: "sudo -u ${{RUN_AS_USER_NAME}} bash -c '${{COMMAND}}'" yields
         // RUN_AS_USER_NAME, then COMMAND, then the remainder "'" has no markers and the loop
         // ends. "${{COMMAND" has no "}}" and fails, and "}} ${{COMMAND}}" fails because the first
         // "}}" comes before "${{".
         do
         {
            int start = syntax.indexOf("${{");
            int end = syntax.indexOf("}}");
            if (start == -1 && end == -1)
            {
               // break from the do/while loop
               break;
            }
            else if ((start == -1 && end != -1)
                  || (start != -1 && end == -1)
                  || (end <= start))
            {
               throw new FlexDeployValidationException("FDML-03029");
            }

            // The name is the text between "${{" and "}}". "${{}}" gives an empty name, which is
            // not in the list and is rejected.
            String variableName = syntax.substring(start + 3, end);
            if (!validPropertyReplacements.contains(variableName))
            {
               throw new FlexDeployValidationException("FDML-03030", variableName);
            }

            // if ending point greater than available substring then take last
            // portion
            syntax = syntax.substring(Math.min(end + 2, syntax.length()));

         }
         while (syntax.length() > 0);
      }

      LOG.logFinerExiting(methodName);

   }

   @Override
   public void _customValidate(FlexDeployAPITransaction pTxn) throws SQLException
   {
      super._customValidate(pTxn);

      if (OperatingSystemType.WINDOWS.name().equals(getOsType()))
      {
         // The java path is checked only when the OS type or the path changed, while the base
         // directory is checked on every save of a Windows endpoint.
         if (isAttributeUpdated(OSTYPE_INDEX) || isAttributeUpdated(JAVAPATH_INDEX))
         {
            validateJavaPath();
         }
         validateBaseDirectory();
      }
      validateBaseDirectoryExpression();
      validateBaseDirectorySymbols();
      validateEndPointPortRequired();
      validateJavaPathExpression();
      validateJavaPathSymbols();
      validateOSTypeForConnectionType();
      validateOSTypeRequired();
      validatePassphraseCredentialScope();
      validatePasswordCredentialScope();
      validatePasswordOrPrivateKey();
      validatePrivateKeySymbols();
      validateUserNameRequired();
      validateRunAsUserPrivilegeEscalationBothOrNeitherProvided();
      validatePrivilegeEscalationSyntax();
      validateNotBothPassphraseAndPassword();
   }

   @Override
   protected void _defineAdditionalValidators(
         List<FlexRowValidator<EndpointDBRow>> pAllValidators)
   {
      super._defineAdditionalValidators(pAllValidators);

      pAllValidators.add(_allowedCharValidator(ENDPOINTADDRESS_INDEX,
            "Letters,Numbers,Underscore,Dot,Dash"));
      pAllValidators.add(_allowedCharValidator(ENDPOINTNAME_INDEX,
            "Letters,Numbers,Underscore,Colon,Dot,Dash,Space,SquareBrackets,Parentheses"));
      pAllValidators.add(_allowedCharValidator(ENDPOINTPORT_INDEX, "Numbers"));

      pAllValidators.add(_lovValidator(CONNECTIONTYPE_INDEX, "FD",
            "CONNECTION_TYPE"));
      pAllValidators.add(_lovValidator(OSTYPE_INDEX, "FD", "OS_TYPE"));
      pAllValidators.add(_lovValidator(TRANSFERPROTOCOL_INDEX, "FD", "TRANSFER_PROTOCOL"));

      pAllValidators.add(_lovValidator(PRIVILEGEESCALATION_INDEX,
            PrivilegeEscalationType.class));

      pAllValidators.add(_yesNoValidator(ISACTIVE_INDEX));
      pAllValidators.add(_yesNoValidator(ISJAVAPATHEXPR_INDEX));
      pAllValidators.add(_yesNoValidator(ISBASEDIRECTORYEXPR_INDEX));

      pAllValidators.add(new FlexMandatoryValidator(getTableDef(),
            JAVAPATH_INDEX));
   }

   @Override
   protected void _defineRowAttributeSetBehaviors(
         List<FlexRowAttributeSetBehavior<EndpointDBRow>> pRowAttributeSetBehaviors)
   {
      super._defineRowAttributeSetBehaviors(pRowAttributeSetBehaviors);

      pRowAttributeSetBehaviors.add(_uppercaseSetAttributeBehavior(ENDPOINTNAME_INDEX));
   }

   @Override
   public void setPrivilegeEscalationSyntax(String pPrivilegeEscalationSyntax)
   {
      String methodName = "setPrivilegeEscalationSyntax";

      LOG.logInfo(methodName, "Setting {0}", new Object[]
      { pPrivilegeEscalationSyntax });

      super.setPrivilegeEscalationSyntax(pPrivilegeEscalationSyntax);
   }

   @Override
   public void _afterInsert(FlexDeployAPITransaction pTxn, boolean pSuccess)
         throws SQLException
   {
      super._afterInsert(pTxn, pSuccess);
      if (pSuccess)
      {
         new CreateChangeHistory(pTxn).created().changeFor(SecurityObjectType.ENDPOINT,
               getEndpointId(), getEndpointName()).recordHistory();
         new CreateChangeHistory(pTxn).created().changeFor(SecurityObjectType.ENDPOINT,
               getEndpointId(), getEndpointName()).attribute(
               ChangeHistoryAttributeNameEnum.DISABLE_HOSTNAME_VERIFICATION).newValue(
               getDisableHostnameVerification()).recordHistory();
      }
   }

   @Override
   public void _afterDelete(FlexDeployAPITransaction pTxn, boolean pSuccess)
         throws SQLException
   {
      super._afterDelete(pTxn, pSuccess);
      if (pSuccess)
      {
         new CreateChangeHistory(pTxn).deleted().changeFor(SecurityObjectType.ENDPOINT,
               getEndpointId(), (String)getDbAttributeValue(ENDPOINTNAME_INDEX)).recordHistory();
      }
   }   
}
