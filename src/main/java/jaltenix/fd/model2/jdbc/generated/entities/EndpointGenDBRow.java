/*
 * Gives typed, per-column access to one row of the endpoint table by mapping each attribute of
 * EndpointTableDef.AttributesEnum to a fixed slot in the FlexDBRow base class. Each column gets a
 * pair of static constants, its slot index and its name, read once from the enum entry when the
 * class is initialized. Every getter casts the value stored at its index to the column's Java
 * type, and every setter hands its argument to the base class under the same index. Rows share the
 * EndpointTableDef singleton as their table definition unless a subclass passes another one, and
 * deserialization always puts the singleton back in place.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.EndpointDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.EndpointDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * The generic parameters tie the row to EndpointDataObject and EndpointDBRow, the row type its
 * table-definition constructor argument is declared for; the annotation silences unused warnings
 * for the many accessors and constants that callers may never touch.
 */
@SuppressWarnings("unused")
public class EndpointGenDBRow extends FlexDBRow<EndpointDataObject, EndpointDBRow>
{

   /**
    * Fixing the serial version keeps streams written by earlier builds readable as long as the
    * fields stay compatible; changing it makes existing serialized rows fail to load with an
    * InvalidClassException.
    */
   private static final long serialVersionUID = 1L;

   //\/\/\/\/\/\/\/\/\/\//\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\//\/\/\/\/\/\/\/\//\/\/\
   // Generated static section
   //\/\/\/\/\/\/\/\/\/\//\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\//\/\/\/\/\/\/\/\//\/\/\


   public static final int          ENDPOINTID_INDEX = EndpointTableDef.AttributesEnum.EndpointId.attributeIndex();
   /**
    * Each column is described by two constants read from the same enum entry: the INDEX, which
    * addresses the value slot in the base row, and the NAME, taken from name() of that entry. Both
    * are computed at class initialization, so reordering the enum shifts these values and every
    * accessor below follows; code elsewhere should use the constants rather than literal numbers.
    */
   public static final String       ENDPOINTID_NAME = EndpointTableDef.AttributesEnum.EndpointId.name();

   public static final int          BASEDIRECTORY_INDEX = EndpointTableDef.AttributesEnum.BaseDirectory.attributeIndex();
   public static final String       BASEDIRECTORY_NAME = EndpointTableDef.AttributesEnum.BaseDirectory.name();

   public static final int          CONNECTIONTYPE_INDEX = EndpointTableDef.AttributesEnum.ConnectionType.attributeIndex();
   public static final String       CONNECTIONTYPE_NAME = EndpointTableDef.AttributesEnum.ConnectionType.name();

   public static final int          DESCRIPTION_INDEX = EndpointTableDef.AttributesEnum.Description.attributeIndex();
   public static final String       DESCRIPTION_NAME = EndpointTableDef.AttributesEnum.Description.name();

   public static final int          DISABLEHOSTNAMEVERIFICATION_INDEX = EndpointTableDef.AttributesEnum.DisableHostnameVerification.attributeIndex();
   public static final String       DISABLEHOSTNAMEVERIFICATION_NAME = EndpointTableDef.AttributesEnum.DisableHostnameVerification.name();

   public static final int          ENDPOINTADDRESS_INDEX = EndpointTableDef.AttributesEnum.EndpointAddress.attributeIndex();
   public static final String       ENDPOINTADDRESS_NAME = EndpointTableDef.AttributesEnum.EndpointAddress.name();

   public static final int          ENDPOINTGROUP_INDEX = EndpointTableDef.AttributesEnum.EndpointGroup.attributeIndex();
   public static final String       ENDPOINTGROUP_NAME = EndpointTableDef.AttributesEnum.EndpointGroup.name();

   public static final int          ENDPOINTNAME_INDEX = EndpointTableDef.AttributesEnum.EndpointName.attributeIndex();
   public static final String       ENDPOINTNAME_NAME = EndpointTableDef.AttributesEnum.EndpointName.name();

   public static final int          ENDPOINTPORT_INDEX = EndpointTableDef.AttributesEnum.EndpointPort.attributeIndex();
   public static final String       ENDPOINTPORT_NAME = EndpointTableDef.AttributesEnum.EndpointPort.name();

   public static final int          ENDPOINTSOURCESCRIPT_INDEX = EndpointTableDef.AttributesEnum.EndpointSourceScript.attributeIndex();
   public static final String       ENDPOINTSOURCESCRIPT_NAME = EndpointTableDef.AttributesEnum.EndpointSourceScript.name();

   public static final int          ENDPOINTSUBGROUP_INDEX = EndpointTableDef.AttributesEnum.EndpointSubgroup.attributeIndex();
   public static final String       ENDPOINTSUBGROUP_NAME = EndpointTableDef.AttributesEnum.EndpointSubgroup.name();

   public static final int          ISACTIVE_INDEX = EndpointTableDef.AttributesEnum.IsActive.attributeIndex();
   public static final String       ISACTIVE_NAME = EndpointTableDef.AttributesEnum.IsActive.name();

   public static final int          ISBASEDIRECTORYEXPR_INDEX = EndpointTableDef.AttributesEnum.IsBaseDirectoryExpr.attributeIndex();
   public static final String       ISBASEDIRECTORYEXPR_NAME = EndpointTableDef.AttributesEnum.IsBaseDirectoryExpr.name();

   public static final int          ISJAVAPATHEXPR_INDEX = EndpointTableDef.AttributesEnum.IsJavaPathExpr.attributeIndex();
   public static final String       ISJAVAPATHEXPR_NAME = EndpointTableDef.AttributesEnum.IsJavaPathExpr.name();

   public static final int          JAVAPATH_INDEX = EndpointTableDef.AttributesEnum.JavaPath.attributeIndex();
   public static final String       JAVAPATH_NAME = EndpointTableDef.AttributesEnum.JavaPath.name();

   public static final int          OSTYPE_INDEX = EndpointTableDef.AttributesEnum.OsType.attributeIndex();
   public static final String       OSTYPE_NAME = EndpointTableDef.AttributesEnum.OsType.name();

   public static final int          PASSPHRASE_INDEX = EndpointTableDef.AttributesEnum.Passphrase.attributeIndex();
   public static final String       PASSPHRASE_NAME = EndpointTableDef.AttributesEnum.Passphrase.name();

   /**
    * Passphrase and Password each sit beside a Long column named as a credential id; this class
    * neither enforces that only one of a pair is set nor links the two.
    */
   public static final int          PASSPHRASECREDENTIALID_INDEX = EndpointTableDef.AttributesEnum.PassphraseCredentialId.attributeIndex();
   public static final String       PASSPHRASECREDENTIALID_NAME = EndpointTableDef.AttributesEnum.PassphraseCredentialId.name();

   public static final int          PASSWORD_INDEX = EndpointTableDef.AttributesEnum.Password.attributeIndex();
   public static final String       PASSWORD_NAME = EndpointTableDef.AttributesEnum.Password.name();

   public static final int          PASSWORDCREDENTIALID_INDEX = EndpointTableDef.AttributesEnum.PasswordCredentialId.attributeIndex();
   public static final String       PASSWORDCREDENTIALID_NAME = EndpointTableDef.AttributesEnum.PasswordCredentialId.name();

   public static final int          PRIVATEKEY_INDEX = EndpointTableDef.AttributesEnum.PrivateKey.attributeIndex();
   public static final String       PRIVATEKEY_NAME = EndpointTableDef.AttributesEnum.PrivateKey.name();

   public static final int          PRIVILEGEESCALATION_INDEX = EndpointTableDef.AttributesEnum.PrivilegeEscalation.attributeIndex();
   public static final String       PRIVILEGEESCALATION_NAME = EndpointTableDef.AttributesEnum.PrivilegeEscalation.name();

   public static final int          PRIVILEGEESCALATIONSYNTAX_INDEX = EndpointTableDef.AttributesEnum.PrivilegeEscalationSyntax.attributeIndex();
   public static final String       PRIVILEGEESCALATIONSYNTAX_NAME = EndpointTableDef.AttributesEnum.PrivilegeEscalationSyntax.name();

   public static final int          RUNASUSERNAME_INDEX = EndpointTableDef.AttributesEnum.RunAsUserName.attributeIndex();
   public static final String       RUNASUSERNAME_NAME = EndpointTableDef.AttributesEnum.RunAsUserName.name();

   public static final int          TRANSFERPROTOCOL_INDEX = EndpointTableDef.AttributesEnum.TransferProtocol.attributeIndex();
   public static final String       TRANSFERPROTOCOL_NAME = EndpointTableDef.AttributesEnum.TransferProtocol.name();

   public static final int          USERNAME_INDEX = EndpointTableDef.AttributesEnum.UserName.attributeIndex();
   public static final String       USERNAME_NAME = EndpointTableDef.AttributesEnum.UserName.name();

   /**
    * The last five columns are the audit and versioning fields; nothing in this class sets them
    * apart from their plain setters.
    */
   public static final int          CREATEDON_INDEX = EndpointTableDef.AttributesEnum.CreatedOn.attributeIndex();
   public static final String       CREATEDON_NAME = EndpointTableDef.AttributesEnum.CreatedOn.name();

   public static final int          CREATEDBY_INDEX = EndpointTableDef.AttributesEnum.CreatedBy.attributeIndex();
   public static final String       CREATEDBY_NAME = EndpointTableDef.AttributesEnum.CreatedBy.name();

   public static final int          UPDATEDON_INDEX = EndpointTableDef.AttributesEnum.UpdatedOn.attributeIndex();
   public static final String       UPDATEDON_NAME = EndpointTableDef.AttributesEnum.UpdatedOn.name();

   public static final int          UPDATEDBY_INDEX = EndpointTableDef.AttributesEnum.UpdatedBy.attributeIndex();
   public static final String       UPDATEDBY_NAME = EndpointTableDef.AttributesEnum.UpdatedBy.name();

   public static final int          VERSIONNUMBER_INDEX = EndpointTableDef.AttributesEnum.VersionNumber.attributeIndex();
   public static final String       VERSIONNUMBER_NAME = EndpointTableDef.AttributesEnum.VersionNumber.name();


   /**
    * Default constructor, bound to the endpoint table definition singleton.
    */
   protected EndpointGenDBRow()
   {
      // The constructor is protected, so only subclasses and code in this package can create rows
      // directly.
      super(EndpointTableDef.singleton());
   }

   protected EndpointGenDBRow( FlexDBTable<EndpointDBRow> pDef)
   {
      // Lets a subclass bind the row to another definition of EndpointDBRow rows; readObject
      // always swaps that back, so a row built this way comes back from deserialization bound to
      // EndpointTableDef.singleton() rather than to pDef.
      super(pDef);
   }

   public static EndpointTableDef getTableDef()
   {
      // Returns the same singleton that the no-argument constructor and readObject bind to; being
      // static, it works without a row instance.
      return EndpointTableDef.singleton();
   }

   private void readObject(ObjectInputStream in)
         throws IOException, ClassNotFoundException
   {
      // Java serialization calls this private hook in place of its default reading;
      // defaultReadObject must run first to restore the serialized fields, and setDef comes after
      // it so nothing restored from the stream replaces the definition.
      in.defaultReadObject();
      // Re-attach the table definition singleton after deserialization.
      setDef( EndpointTableDef.singleton() );
   }


   //////////////////////////////////////////////////////
   // Column attribute getters and setters
   //

   public Long getEndpointId()
   {
      // Reads slot ENDPOINTID_INDEX from the base row and casts it; a null slot comes back as
      // null, while a value of any type other than Long throws ClassCastException here.
      return (Long)getAttributeValue(ENDPOINTID_INDEX);
   }  // generateGetter()


   public void setEndpointId(Long pEndpointId)
   {
      // Stores the argument unchanged under the same index the getter reads; this method does no
      // conversion or null check of its own, so a null id is passed through as is.
      setAttributeValue(ENDPOINTID_INDEX,pEndpointId);
   }  // generateSetter()
   
   public String getBaseDirectory()
   {
      // Like every String column below, the value is returned as stored, with no trimming or path
      // handling; a null slot gives null.
      return (String)getAttributeValue(BASEDIRECTORY_INDEX);
   }  // generateGetter()


   public void setBaseDirectory(String pBaseDirectory)
   {
      setAttributeValue(BASEDIRECTORY_INDEX,pBaseDirectory);
   }  // generateSetter()
   
   public String getConnectionType()
   {
      return (String)getAttributeValue(CONNECTIONTYPE_INDEX);
   }  // generateGetter()


   public void setConnectionType(String pConnectionType)
   {
      setAttributeValue(CONNECTIONTYPE_INDEX,pConnectionType);
   }  // generateSetter()
   
   public String getDescription()
   {
      return (String)getAttributeValue(DESCRIPTION_INDEX);
   }  // generateGetter()


   public void setDescription(String pDescription)
   {
      setAttributeValue(DESCRIPTION_INDEX,pDescription);
   }  // generateSetter()
   
   public String getDisableHostnameVerification()
   {
      // The hostname verification switch is kept as a String rather than a boolean, so whatever
      // text was stored is returned as is and the caller decides how to read it.
      return (String)getAttributeValue(DISABLEHOSTNAMEVERIFICATION_INDEX);
   }  // generateGetter()


   public void setDisableHostnameVerification(String pDisableHostnameVerification)
   {
      setAttributeValue(DISABLEHOSTNAMEVERIFICATION_INDEX,pDisableHostnameVerification);
   }  // generateSetter()
   
   public String getEndpointAddress()
   {
      return (String)getAttributeValue(ENDPOINTADDRESS_INDEX);
   }  // generateGetter()


   public void setEndpointAddress(String pEndpointAddress)
   {
      setAttributeValue(ENDPOINTADDRESS_INDEX,pEndpointAddress);
   }  // generateSetter()
   
   public String getEndpointGroup()
   {
      return (String)getAttributeValue(ENDPOINTGROUP_INDEX);
   }  // generateGetter()


   public void setEndpointGroup(String pEndpointGroup)
   {
      setAttributeValue(ENDPOINTGROUP_INDEX,pEndpointGroup);
   }  // generateSetter()
   
   public String getEndpointName()
   {
      return (String)getAttributeValue(ENDPOINTNAME_INDEX);
   }  // generateGetter()


   public void setEndpointName(String pEndpointName)
   {
      setAttributeValue(ENDPOINTNAME_INDEX,pEndpointName);
   }  // generateSetter()
   
   public String getEndpointPort()
   {
      // The port is held as a String too; no numeric parsing or range check happens in this class.
      return (String)getAttributeValue(ENDPOINTPORT_INDEX);
   }  // generateGetter()


   public void setEndpointPort(String pEndpointPort)
   {
      setAttributeValue(ENDPOINTPORT_INDEX,pEndpointPort);
   }  // generateSetter()
   
   public String getEndpointSourceScript()
   {
      return (String)getAttributeValue(ENDPOINTSOURCESCRIPT_INDEX);
   }  // generateGetter()


   public void setEndpointSourceScript(String pEndpointSourceScript)
   {
      setAttributeValue(ENDPOINTSOURCESCRIPT_INDEX,pEndpointSourceScript);
   }  // generateSetter()
   
   public String getEndpointSubgroup()
   {
      return (String)getAttributeValue(ENDPOINTSUBGROUP_INDEX);
   }  // generateGetter()


   public void setEndpointSubgroup(String pEndpointSubgroup)
   {
      setAttributeValue(ENDPOINTSUBGROUP_INDEX,pEndpointSubgroup);
   }  // generateSetter()
   
   public String getIsActive()
   {
      // IsActive, IsBaseDirectoryExpr and IsJavaPathExpr are likewise flag columns typed as
      // String, so tests on them must be string comparisons, not boolean checks.
      return (String)getAttributeValue(ISACTIVE_INDEX);
   }  // generateGetter()


   public void setIsActive(String pIsActive)
   {
      setAttributeValue(ISACTIVE_INDEX,pIsActive);
   }  // generateSetter()
   
   public String getIsBaseDirectoryExpr()
   {
      // The flag and the base directory are separate columns, and this class does not evaluate the
      // directory as an expression whatever the flag holds.
      return (String)getAttributeValue(ISBASEDIRECTORYEXPR_INDEX);
   }  // generateGetter()


   public void setIsBaseDirectoryExpr(String pIsBaseDirectoryExpr)
   {
      setAttributeValue(ISBASEDIRECTORYEXPR_INDEX,pIsBaseDirectoryExpr);
   }  // generateSetter()
   
   public String getIsJavaPathExpr()
   {
      return (String)getAttributeValue(ISJAVAPATHEXPR_INDEX);
   }  // generateGetter()


   public void setIsJavaPathExpr(String pIsJavaPathExpr)
   {
      setAttributeValue(ISJAVAPATHEXPR_INDEX,pIsJavaPathExpr);
   }  // generateSetter()
   
   public String getJavaPath()
   {
      return (String)getAttributeValue(JAVAPATH_INDEX);
   }  // generateGetter()


   public void setJavaPath(String pJavaPath)
   {
      setAttributeValue(JAVAPATH_INDEX,pJavaPath);
   }  // generateSetter()
   
   public String getOsType()
   {
      return (String)getAttributeValue(OSTYPE_INDEX);
   }  // generateGetter()


   public void setOsType(String pOsType)
   {
      setAttributeValue(OSTYPE_INDEX,pOsType);
   }  // generateSetter()
   
   public String getPassphrase()
   {
      // The passphrase text comes back exactly as stored, with no decoding in this class.
      return (String)getAttributeValue(PASSPHRASE_INDEX);
   }  // generateGetter()


   public void setPassphrase(String pPassphrase)
   {
      setAttributeValue(PASSPHRASE_INDEX,pPassphrase);
   }  // generateSetter()
   
   public Long getPassphraseCredentialId()
   {
      // The credential id columns are Long, not String, so the cast here fails if the slot holds
      // text; null means the slot is empty.
      return (Long)getAttributeValue(PASSPHRASECREDENTIALID_INDEX);
   }  // generateGetter()


   public void setPassphraseCredentialId(Long pPassphraseCredentialId)
   {
      setAttributeValue(PASSPHRASECREDENTIALID_INDEX,pPassphraseCredentialId);
   }  // generateSetter()
   
   public String getPassword()
   {
      return (String)getAttributeValue(PASSWORD_INDEX);
   }  // generateGetter()


   public void setPassword(String pPassword)
   {
      setAttributeValue(PASSWORD_INDEX,pPassword);
   }  // generateSetter()
   
   public Long getPasswordCredentialId()
   {
      return (Long)getAttributeValue(PASSWORDCREDENTIALID_INDEX);
   }  // generateGetter()


   public void setPasswordCredentialId(Long pPasswordCredentialId)
   {
      setAttributeValue(PASSWORDCREDENTIALID_INDEX,pPasswordCredentialId);
   }  // generateSetter()
   
   public String getPrivateKey()
   {
      // The private key text is returned as stored; like the password and passphrase, nothing here
      // encrypts, masks or decodes it.
      return (String)getAttributeValue(PRIVATEKEY_INDEX);
   }  // generateGetter()


   public void setPrivateKey(String pPrivateKey)
   {
      setAttributeValue(PRIVATEKEY_INDEX,pPrivateKey);
   }  // generateSetter()
   
   public String getPrivilegeEscalation()
   {
      // The escalation column and its syntax column are independent Strings; no check here ties
      // one to the other.
      return (String)getAttributeValue(PRIVILEGEESCALATION_INDEX);
   }  // generateGetter()


   public void setPrivilegeEscalation(String pPrivilegeEscalation)
   {
      setAttributeValue(PRIVILEGEESCALATION_INDEX,pPrivilegeEscalation);
   }  // generateSetter()
   
   public String getPrivilegeEscalationSyntax()
   {
      return (String)getAttributeValue(PRIVILEGEESCALATIONSYNTAX_INDEX);
   }  // generateGetter()


   public void setPrivilegeEscalationSyntax(String pPrivilegeEscalationSyntax)
   {
      setAttributeValue(PRIVILEGEESCALATIONSYNTAX_INDEX,pPrivilegeEscalationSyntax);
   }  // generateSetter()
   
   public String getRunAsUserName()
   {
      return (String)getAttributeValue(RUNASUSERNAME_INDEX);
   }  // generateGetter()


   public void setRunAsUserName(String pRunAsUserName)
   {
      setAttributeValue(RUNASUSERNAME_INDEX,pRunAsUserName);
   }  // generateSetter()
   
   public String getTransferProtocol()
   {
      return (String)getAttributeValue(TRANSFERPROTOCOL_INDEX);
   }  // generateGetter()


   public void setTransferProtocol(String pTransferProtocol)
   {
      setAttributeValue(TRANSFERPROTOCOL_INDEX,pTransferProtocol);
   }  // generateSetter()
   
   public String getUserName()
   {
      return (String)getAttributeValue(USERNAME_INDEX);
   }  // generateGetter()


   public void setUserName(String pUserName)
   {
      setAttributeValue(USERNAME_INDEX,pUserName);
   }  // generateSetter()
   
   public Timestamp getCreatedOn()
   {
      // Audit times use java.sql.Timestamp, so the slot must hold a Timestamp, not just any
      // java.util.Date, for the cast to succeed.
      return (Timestamp)getAttributeValue(CREATEDON_INDEX);
   }  // generateGetter()


   public void setCreatedOn(Timestamp pCreatedOn)
   {
      // Sets the creation time as given; this setter does not fill in a current time when null is
      // passed.
      setAttributeValue(CREATEDON_INDEX,pCreatedOn);
   }  // generateSetter()
   
   public String getCreatedBy()
   {
      return (String)getAttributeValue(CREATEDBY_INDEX);
   }  // generateGetter()


   public void setCreatedBy(String pCreatedBy)
   {
      setAttributeValue(CREATEDBY_INDEX,pCreatedBy);
   }  // generateSetter()
   
   public Timestamp getUpdatedOn()
   {
      return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
   }  // generateGetter()


   public void setUpdatedOn(Timestamp pUpdatedOn)
   {
      setAttributeValue(UPDATEDON_INDEX,pUpdatedOn);
   }  // generateSetter()
   
   public String getUpdatedBy()
   {
      return (String)getAttributeValue(UPDATEDBY_INDEX);
   }  // generateGetter()


   public void setUpdatedBy(String pUpdatedBy)
   {
      setAttributeValue(UPDATEDBY_INDEX,pUpdatedBy);
   }  // generateSetter()
   
   public Integer getVersionNumber()
   {
      // The version number is the only Integer column here, so its slot must hold an Integer; a
      // Long value would throw ClassCastException.
      return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
   }  // generateGetter()


   public void setVersionNumber(Integer pVersionNumber)
   {
      // Replaces the version number with whatever is passed; nothing here increments it or
      // compares it with the stored value.
      setAttributeValue(VERSIONNUMBER_INDEX,pVersionNumber);
   }  // generateSetter()
   





}
