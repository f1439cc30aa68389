package jaltenix.fd.model2.jdbc.generated.queries.endpoint;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
 * Result row
 *
 */
public class  EndpointsByInstanceEndpointQueryResultRow extends FlexDBQueryResultRow {
    
    /** Index of Value in the result row */ 	
    public static final int ENDPOINTID_INDEX = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.EndpointId.attributeIndex();
    /** Name of Value in the result row */ 	
    public static final String ENDPOINTID_NAME = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.EndpointId.name();
        
    /** Index of Value in the result row */
    public static final int ENDPOINTNAME_INDEX = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.EndpointName.attributeIndex();
    /** Name of Value in the result row */ 	
    public static final String ENDPOINTNAME_NAME = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.EndpointName.name();
        
    /** Index of Value in the result row */
    public static final int DESCRIPTION_INDEX = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.Description.attributeIndex();
    /** Name of Value in the result row */ 	
    public static final String DESCRIPTION_NAME = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.Description.name();
        
    /** Index of Value in the result row */
    public static final int CONNECTIONTYPE_INDEX = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.ConnectionType.attributeIndex();
    /** Name of Value in the result row */ 	
    public static final String CONNECTIONTYPE_NAME = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.ConnectionType.name();
        
    /** Index of Value in the result row */
    public static final int ENDPOINTADDRESS_INDEX = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.EndpointAddress.attributeIndex();
    /** Name of Value in the result row */ 	
    public static final String ENDPOINTADDRESS_NAME = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.EndpointAddress.name();
        
    /** Index of Value in the result row */
    public static final int ENDPOINTPORT_INDEX = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.EndpointPort.attributeIndex();
    /** Name of Value in the result row */ 	
    public static final String ENDPOINTPORT_NAME = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.EndpointPort.name();
        
    /** Index of Value in the result row */
    public static final int USERNAME_INDEX = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.UserName.attributeIndex();
    /** Name of Value in the result row */ 	
    public static final String USERNAME_NAME = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.UserName.name();
        
    /** Index of Value in the result row */
    public static final int PRIVATEKEY_INDEX = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.PrivateKey.attributeIndex();
    /** Name of Value in the result row */ 	
    public static final String PRIVATEKEY_NAME = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.PrivateKey.name();
        
    /** Index of Value in the result row */
    public static final int OSTYPE_INDEX = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.OsType.attributeIndex();
    /** Name of Value in the result row */ 	
    public static final String OSTYPE_NAME = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.OsType.name();
        
    /** Index of Value in the result row */
    public static final int BASEDIRECTORY_INDEX = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.BaseDirectory.attributeIndex();
    /** Name of Value in the result row */ 	
    public static final String BASEDIRECTORY_NAME = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.BaseDirectory.name();
        
    /** Index of Value in the result row */
    public static final int JAVAPATH_INDEX = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.JavaPath.attributeIndex();
    /** Name of Value in the result row */ 	
    public static final String JAVAPATH_NAME = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.JavaPath.name();
        
    /** Index of Value in the result row */
    public static final int ISBASEDIRECTORYEXPR_INDEX = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.IsBaseDirectoryExpr.attributeIndex();
    /** Name of Value in the result row */ 	
    public static final String ISBASEDIRECTORYEXPR_NAME = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.IsBaseDirectoryExpr.name();
        
    /** Index of Value in the result row */
    public static final int ISJAVAPATHEXPR_INDEX = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.IsJavaPathExpr.attributeIndex();
    /** Name of Value in the result row */ 	
    public static final String ISJAVAPATHEXPR_NAME = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.IsJavaPathExpr.name();
        
    /** Index of Value in the result row */
    public static final int PRIVILEGEESCALATION_INDEX = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.PrivilegeEscalation.attributeIndex();
    /** Name of Value in the result row */ 	
    public static final String PRIVILEGEESCALATION_NAME = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.PrivilegeEscalation.name();
        
    /** Index of Value in the result row */
    public static final int PRIVILEGEESCALATIONSYNTAX_INDEX = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.PrivilegeEscalationSyntax.attributeIndex();
    /** Name of Value in the result row */ 	
    public static final String PRIVILEGEESCALATIONSYNTAX_NAME = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.PrivilegeEscalationSyntax.name();
        
    /** Index of Value in the result row */
    public static final int RUNASUSERNAME_INDEX = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.RunAsUserName.attributeIndex();
    /** Name of Value in the result row */ 	
    public static final String RUNASUSERNAME_NAME = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.RunAsUserName.name();
        
    /** Index of Value in the result row */
    public static final int PASSWORDCREDENTIALID_INDEX = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.PasswordCredentialId.attributeIndex();
    /** Name of Value in the result row */ 	
    public static final String PASSWORDCREDENTIALID_NAME = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.PasswordCredentialId.name();
        
    /** Index of Value in the result row */
    public static final int PASSPHRASECREDENTIALID_INDEX = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.PassphraseCredentialId.attributeIndex();
    /** Name of Value in the result row */ 	
    public static final String PASSPHRASECREDENTIALID_NAME = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.PassphraseCredentialId.name();
        
    /** Index of Value in the result row */
    public static final int ENDPOINTSOURCESCRIPT_INDEX = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.EndpointSourceScript.attributeIndex();
    /** Name of Value in the result row */ 	
    public static final String ENDPOINTSOURCESCRIPT_NAME = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.EndpointSourceScript.name();
        
    /** Index of Value in the result row */
    public static final int TRANSFERPROTOCOL_INDEX = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.TransferProtocol.attributeIndex();
    /** Name of Value in the result row */ 	
    public static final String TRANSFERPROTOCOL_NAME = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.TransferProtocol.name();
        
    /** Index of Value in the result row */
    public static final int DISABLEHOSTNAMEVERIFICATION_INDEX = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.DisableHostnameVerification.attributeIndex();
    /** Name of Value in the result row */ 	
    public static final String DISABLEHOSTNAMEVERIFICATION_NAME = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.DisableHostnameVerification.name();
        
    /** Index of Value in the result row */
    public static final int INSTANCEID_INDEX = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.InstanceId.attributeIndex();
    /** Name of Value in the result row */ 	
    public static final String INSTANCEID_NAME = 
        EndpointsByInstanceEndpointQuery.AttributesEnum.InstanceId.name();
        
    
    public EndpointsByInstanceEndpointQueryResultRow() {
        // Sized from the enum, 22 slots, so every index constant above falls inside the array.
        mValues = new Serializable[ EndpointsByInstanceEndpointQuery.AttributesEnum.values().length ];
    }

    /**
     * Getters cast to the type of the column class used in the query: Long for the ids, String for
     * everything else. Changing a column class there without changing the cast here causes a
     * ClassCastException.
     */
    public Long getEndpointId() { 
        return (Long) getAttributeValue( ENDPOINTID_INDEX );
    }
    public String getEndpointName() { 
        return (String) getAttributeValue( ENDPOINTNAME_INDEX );
    }
    public String getDescription() { 
        return (String) getAttributeValue( DESCRIPTION_INDEX );
    }
    public String getConnectionType() { 
        return (String) getAttributeValue( CONNECTIONTYPE_INDEX );
    }
    public String getEndpointAddress() { 
        return (String) getAttributeValue( ENDPOINTADDRESS_INDEX );
    }
    /**
     * The port comes back as a String because the query reads it as VARCHAR; parse it before
     * numeric use.
     */
    public String getEndpointPort() { 
        return (String) getAttributeValue( ENDPOINTPORT_INDEX );
    }
    public String getUserName() { 
        return (String) getAttributeValue( USERNAME_INDEX );
    }
    public String getPrivateKey() { 
        return (String) getAttributeValue( PRIVATEKEY_INDEX );
    }
    public String getOsType() { 
        return (String) getAttributeValue( OSTYPE_INDEX );
    }
    public String getBaseDirectory() { 
        return (String) getAttributeValue( BASEDIRECTORY_INDEX );
    }
    public String getJavaPath() { 
        return (String) getAttributeValue( JAVAPATH_INDEX );
    }
    /**
     * This flag and the other CHAR flags come back as raw strings, with no conversion to boolean
     * done here.
     */
    public String getIsBaseDirectoryExpr() { 
        return (String) getAttributeValue( ISBASEDIRECTORYEXPR_INDEX );
    }
    public String getIsJavaPathExpr() { 
        return (String) getAttributeValue( ISJAVAPATHEXPR_INDEX );
    }
    public String getPrivilegeEscalation() { 
        return (String) getAttributeValue( PRIVILEGEESCALATION_INDEX );
    }
    public String getPrivilegeEscalationSyntax() { 
        return (String) getAttributeValue( PRIVILEGEESCALATIONSYNTAX_INDEX );
    }
    public String getRunAsUserName() { 
        return (String) getAttributeValue( RUNASUSERNAME_INDEX );
    }
    /**
     * Both credential ids are Long, matching their long columns in the query.
     */
    public Long getPasswordCredentialId() { 
        return (Long) getAttributeValue( PASSWORDCREDENTIALID_INDEX );
    }
    public Long getPassphraseCredentialId() { 
        return (Long) getAttributeValue( PASSPHRASECREDENTIALID_INDEX );
    }
    public String getEndpointSourceScript() { 
        return (String) getAttributeValue( ENDPOINTSOURCESCRIPT_INDEX );
    }
    public String getTransferProtocol() { 
        return (String) getAttributeValue( TRANSFERPROTOCOL_INDEX );
    }
    public String getDisableHostnameVerification() { 
        return (String) getAttributeValue( DISABLEHOSTNAMEVERIFICATION_INDEX );
    }
    /**
     * Returned as Long because INSTANCE_ID is read through a long column.
     */
    public Long getInstanceId() { 
        return (Long) getAttributeValue( INSTANCEID_INDEX );
    }
}
