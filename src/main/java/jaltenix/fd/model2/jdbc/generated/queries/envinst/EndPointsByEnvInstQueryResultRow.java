/*
 * Holds one result row of the endpoints-by-environment-instance query as an array of Serializable
 * values, and exposes each column through a typed getter. The constructor sizes the array from
 * EndPointsByEnvInstQuery.AttributesEnum. The static constants copy each enum constant's attribute
 * index and name. Each getter reads its slot by that index through the inherited getAttributeValue
 * and casts the result. Array length and every index come from that enum, so adding, removing or
 * reordering its constants changes them together, with no edit needed here beyond a getter for a
 * new column.
 */
package jaltenix.fd.model2.jdbc.generated.queries.envinst;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class EndPointsByEnvInstQueryResultRow extends FlexDBQueryResultRow
{
   public EndPointsByEnvInstQueryResultRow()
   {
      // The array gets one slot per enum constant, so an attribute index must be below
      // values().length for its slot to exist. The field is inherited, and each getter reaches it
      // only through getAttributeValue.
      mValues = new Serializable[EndPointsByEnvInstQuery.AttributesEnum.values().length];
   }

   /**
    * These static finals are set when the class is initialized, before any constructor runs, so
    * their place after the constructor has no effect. Each INDEX/NAME pair lets code outside this
    * class address one column by position or by enum name without going through a getter.
    */
   static public final int ENDPOINTID_INDEX = EndPointsByEnvInstQuery.AttributesEnum.EndpointId.attributeIndex();
   static public final String ENDPOINTID_NAME = EndPointsByEnvInstQuery.AttributesEnum.EndpointId.name();
   static public final int ENDPOINTNAME_INDEX = EndPointsByEnvInstQuery.AttributesEnum.EndpointName.attributeIndex();
   static public final String ENDPOINTNAME_NAME = EndPointsByEnvInstQuery.AttributesEnum.EndpointName.name();
   static public final int ENDPOINTADDRESS_INDEX = EndPointsByEnvInstQuery.AttributesEnum.EndpointAddress.attributeIndex();
   static public final String ENDPOINTADDRESS_NAME = EndPointsByEnvInstQuery.AttributesEnum.EndpointAddress.name();
   static public final int ENDPOINTPORT_INDEX = EndPointsByEnvInstQuery.AttributesEnum.EndpointPort.attributeIndex();
   static public final String ENDPOINTPORT_NAME = EndPointsByEnvInstQuery.AttributesEnum.EndpointPort.name();
   static public final int DESCRIPTION_INDEX = EndPointsByEnvInstQuery.AttributesEnum.Description.attributeIndex();
   static public final String DESCRIPTION_NAME = EndPointsByEnvInstQuery.AttributesEnum.Description.name();
   static public final int CONNECTIONTYPE_INDEX = EndPointsByEnvInstQuery.AttributesEnum.ConnectionType.attributeIndex();
   static public final String CONNECTIONTYPE_NAME = EndPointsByEnvInstQuery.AttributesEnum.ConnectionType.name();
   static public final int OSTYPE_INDEX = EndPointsByEnvInstQuery.AttributesEnum.OsType.attributeIndex();
   static public final String OSTYPE_NAME = EndPointsByEnvInstQuery.AttributesEnum.OsType.name();
   static public final int USERNAME_INDEX = EndPointsByEnvInstQuery.AttributesEnum.UserName.attributeIndex();
   static public final String USERNAME_NAME = EndPointsByEnvInstQuery.AttributesEnum.UserName.name();
   static public final int PRIVILEGEESCALATION_INDEX = EndPointsByEnvInstQuery.AttributesEnum.PrivilegeEscalation.attributeIndex();
   static public final String PRIVILEGEESCALATION_NAME = EndPointsByEnvInstQuery.AttributesEnum.PrivilegeEscalation.name();
   static public final int PRIVILEGEESCALATIONSYNTAX_INDEX = EndPointsByEnvInstQuery.AttributesEnum.PrivilegeEscalationSyntax.attributeIndex();
   static public final String PRIVILEGEESCALATIONSYNTAX_NAME = EndPointsByEnvInstQuery.AttributesEnum.PrivilegeEscalationSyntax.name();
   static public final int RUNASUSERNAME_INDEX = EndPointsByEnvInstQuery.AttributesEnum.RunAsUserName.attributeIndex();
   static public final String RUNASUSERNAME_NAME = EndPointsByEnvInstQuery.AttributesEnum.RunAsUserName.name();
   /**
    * Password and Passphrase hold the text columns. PasswordCredentialId and
    * PassphraseCredentialId further down are separate Long columns, so a row can carry both forms.
    */
   static public final int PASSWORD_INDEX = EndPointsByEnvInstQuery.AttributesEnum.Password.attributeIndex();
   static public final String PASSWORD_NAME = EndPointsByEnvInstQuery.AttributesEnum.Password.name();
   static public final int PASSPHRASE_INDEX = EndPointsByEnvInstQuery.AttributesEnum.Passphrase.attributeIndex();
   static public final String PASSPHRASE_NAME = EndPointsByEnvInstQuery.AttributesEnum.Passphrase.name();
   static public final int PRIVATEKEY_INDEX = EndPointsByEnvInstQuery.AttributesEnum.PrivateKey.attributeIndex();
   static public final String PRIVATEKEY_NAME = EndPointsByEnvInstQuery.AttributesEnum.PrivateKey.name();
   static public final int BASEDIRECTORY_INDEX = EndPointsByEnvInstQuery.AttributesEnum.BaseDirectory.attributeIndex();
   static public final String BASEDIRECTORY_NAME = EndPointsByEnvInstQuery.AttributesEnum.BaseDirectory.name();
   static public final int JAVAPATH_INDEX = EndPointsByEnvInstQuery.AttributesEnum.JavaPath.attributeIndex();
   static public final String JAVAPATH_NAME = EndPointsByEnvInstQuery.AttributesEnum.JavaPath.name();
   static public final int ENDPOINTGROUP_INDEX = EndPointsByEnvInstQuery.AttributesEnum.EndpointGroup.attributeIndex();
   static public final String ENDPOINTGROUP_NAME = EndPointsByEnvInstQuery.AttributesEnum.EndpointGroup.name();
   static public final int ENDPOINTSUBGROUP_INDEX = EndPointsByEnvInstQuery.AttributesEnum.EndpointSubgroup.attributeIndex();
   static public final String ENDPOINTSUBGROUP_NAME = EndPointsByEnvInstQuery.AttributesEnum.EndpointSubgroup.name();
   static public final int ISACTIVE_INDEX = EndPointsByEnvInstQuery.AttributesEnum.IsActive.attributeIndex();
   static public final String ISACTIVE_NAME = EndPointsByEnvInstQuery.AttributesEnum.IsActive.name();
   static public final int ISBASEDIRECTORYEXPR_INDEX = EndPointsByEnvInstQuery.AttributesEnum.IsBaseDirectoryExpr.attributeIndex();
   static public final String ISBASEDIRECTORYEXPR_NAME = EndPointsByEnvInstQuery.AttributesEnum.IsBaseDirectoryExpr.name();
   static public final int ISJAVAPATHEXPR_INDEX = EndPointsByEnvInstQuery.AttributesEnum.IsJavaPathExpr.attributeIndex();
   static public final String ISJAVAPATHEXPR_NAME = EndPointsByEnvInstQuery.AttributesEnum.IsJavaPathExpr.name();
   static public final int ENVIRONMENTID_INDEX = EndPointsByEnvInstQuery.AttributesEnum.EnvironmentId.attributeIndex();
   static public final String ENVIRONMENTID_NAME = EndPointsByEnvInstQuery.AttributesEnum.EnvironmentId.name();
   static public final int INSTANCEID_INDEX = EndPointsByEnvInstQuery.AttributesEnum.InstanceId.attributeIndex();
   static public final String INSTANCEID_NAME = EndPointsByEnvInstQuery.AttributesEnum.InstanceId.name();
   static public final int ENVIRONMENTCODE_INDEX = EndPointsByEnvInstQuery.AttributesEnum.EnvironmentCode.attributeIndex();
   static public final String ENVIRONMENTCODE_NAME = EndPointsByEnvInstQuery.AttributesEnum.EnvironmentCode.name();
   static public final int INSTANCECODE_INDEX = EndPointsByEnvInstQuery.AttributesEnum.InstanceCode.attributeIndex();
   static public final String INSTANCECODE_NAME = EndPointsByEnvInstQuery.AttributesEnum.InstanceCode.name();
   static public final int PASSWORDCREDENTIALID_INDEX = EndPointsByEnvInstQuery.AttributesEnum.PasswordCredentialId.attributeIndex();
   static public final String PASSWORDCREDENTIALID_NAME = EndPointsByEnvInstQuery.AttributesEnum.PasswordCredentialId.name();
   static public final int PASSPHRASECREDENTIALID_INDEX = EndPointsByEnvInstQuery.AttributesEnum.PassphraseCredentialId.attributeIndex();
   static public final String PASSPHRASECREDENTIALID_NAME = EndPointsByEnvInstQuery.AttributesEnum.PassphraseCredentialId.name();
   static public final int ENDPOINTSOURCESCRIPT_INDEX = EndPointsByEnvInstQuery.AttributesEnum.EndpointSourceScript.attributeIndex();
   static public final String ENDPOINTSOURCESCRIPT_NAME = EndPointsByEnvInstQuery.AttributesEnum.EndpointSourceScript.name();
   static public final int TRANSFERPROTOCOL_INDEX = EndPointsByEnvInstQuery.AttributesEnum.TransferProtocol.attributeIndex();
   static public final String TRANSFERPROTOCOL_NAME = EndPointsByEnvInstQuery.AttributesEnum.TransferProtocol.name();
   static public final int DISABLEHOSTNAMEVERIFICATION_INDEX = EndPointsByEnvInstQuery.AttributesEnum.DisableHostnameVerification.attributeIndex();
   static public final String DISABLEHOSTNAMEVERIFICATION_NAME = EndPointsByEnvInstQuery.AttributesEnum.DisableHostnameVerification.name();

   /**
    * Id columns are cast to Long. Any other type stored in the slot makes the cast throw
    * ClassCastException, while a null returned by getAttributeValue passes through the cast as
    * null.
    */
   public Long getEndpointId()
   {
      return (Long)getAttributeValue(ENDPOINTID_INDEX);
   }
   public String getEndpointName()
   {
      return (String)getAttributeValue(ENDPOINTNAME_INDEX);
   }
   public String getEndpointAddress()
   {
      return (String)getAttributeValue(ENDPOINTADDRESS_INDEX);
   }
   /**
    * The port is typed as String rather than a number. Callers get the column text unchanged and
    * must parse it themselves to use it numerically.
    */
   public String getEndpointPort()
   {
      return (String)getAttributeValue(ENDPOINTPORT_INDEX);
   }
   public String getDescription()
   {
      return (String)getAttributeValue(DESCRIPTION_INDEX);
   }
   public String getConnectionType()
   {
      return (String)getAttributeValue(CONNECTIONTYPE_INDEX);
   }
   public String getOsType()
   {
      return (String)getAttributeValue(OSTYPE_INDEX);
   }
   public String getUserName()
   {
      return (String)getAttributeValue(USERNAME_INDEX);
   }
   /**
    * PrivilegeEscalation and its Syntax are separate String columns. This getter returns only the
    * first, and the syntax comes from getPrivilegeEscalationSyntax.
    */
   public String getPrivilegeEscalation()
   {
      return (String)getAttributeValue(PRIVILEGEESCALATION_INDEX);
   }
   public String getPrivilegeEscalationSyntax()
   {
      return (String)getAttributeValue(PRIVILEGEESCALATIONSYNTAX_INDEX);
   }
   public String getRunAsUserName()
   {
      return (String)getAttributeValue(RUNASUSERNAME_INDEX);
   }
   public String getPassword()
   {
      return (String)getAttributeValue(PASSWORD_INDEX);
   }
   public String getPassphrase()
   {
      return (String)getAttributeValue(PASSPHRASE_INDEX);
   }
   public String getPrivateKey()
   {
      return (String)getAttributeValue(PRIVATEKEY_INDEX);
   }
   public String getBaseDirectory()
   {
      return (String)getAttributeValue(BASEDIRECTORY_INDEX);
   }
   public String getJavaPath()
   {
      return (String)getAttributeValue(JAVAPATH_INDEX);
   }
   public String getEndpointGroup()
   {
      return (String)getAttributeValue(ENDPOINTGROUP_INDEX);
   }
   public String getEndpointSubgroup()
   {
      return (String)getAttributeValue(ENDPOINTSUBGROUP_INDEX);
   }
   /**
    * IsActive, IsBaseDirectoryExpr, IsJavaPathExpr and DisableHostnameVerification are all typed
    * String, not Boolean. Whatever text encoding the column uses reaches the caller as is, and
    * comparing it is left to the caller.
    */
   public String getIsActive()
   {
      return (String)getAttributeValue(ISACTIVE_INDEX);
   }
   /**
    * Pairs with getBaseDirectory. This column and the BaseDirectory column are read independently,
    * and nothing here combines them.
    */
   public String getIsBaseDirectoryExpr()
   {
      return (String)getAttributeValue(ISBASEDIRECTORYEXPR_INDEX);
   }
   public String getIsJavaPathExpr()
   {
      return (String)getAttributeValue(ISJAVAPATHEXPR_INDEX);
   }
   /**
    * EnvironmentId and InstanceId are Long, while EnvironmentCode and InstanceCode below are
    * String. A row therefore carries both the numeric ids and the codes of its environment and
    * instance.
    */
   public Long getEnvironmentId()
   {
      return (Long)getAttributeValue(ENVIRONMENTID_INDEX);
   }
   public Long getInstanceId()
   {
      return (Long)getAttributeValue(INSTANCEID_INDEX);
   }
   public String getEnvironmentCode()
   {
      return (String)getAttributeValue(ENVIRONMENTCODE_INDEX);
   }
   public String getInstanceCode()
   {
      return (String)getAttributeValue(INSTANCECODE_INDEX);
   }
   /**
    * Cast to Long like the other id columns. A null slot comes back as null, so callers must check
    * before unboxing to long.
    */
   public Long getPasswordCredentialId()
   {
      return (Long)getAttributeValue(PASSWORDCREDENTIALID_INDEX);
   }
   public Long getPassphraseCredentialId()
   {
      return (Long)getAttributeValue(PASSPHRASECREDENTIALID_INDEX);
   }
   public String getEndpointSourceScript()
   {
      return (String)getAttributeValue(ENDPOINTSOURCESCRIPT_INDEX);
   }
   public String getTransferProtocol()
   {
      return (String)getAttributeValue(TRANSFERPROTOCOL_INDEX);
   }
   /**
    * The last attribute constant. A new column needs an enum constant in the query, an INDEX/NAME
    * pair above and a getter here, with the cast matching the type the query stores.
    */
   public String getDisableHostnameVerification()
   {
      return (String)getAttributeValue(DISABLEHOSTNAMEVERIFICATION_INDEX);
   }
}
