package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PropertyKeyDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PropertyKeyDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Holds the values of one FD property key row, stored by attribute index, with accessors typed to
 * each column. The indexes come from PropertyKeyTableDef.AttributesEnum, so that enum's order
 * decides which value slot each accessor reads and writes.
 */
public class PropertyKeyGenDBRow extends FlexDBRow<PropertyKeyDataObject,PropertyKeyDBRow> {
	/**
	 * This version id stays fixed so that serialized rows can still be read back as long as the
	 * field layout matches.
	 */
	private static final long serialVersionUID = 1L;

	/* Direct access values for the attributes. */

	/** The attribute index for "PROPERTYKEYID". */
	public static final int PROPERTYKEYID_INDEX = PropertyKeyTableDef.AttributesEnum.PropertyKeyId.attributeIndex();
	/** The attribute name for "PROPERTYKEYID". */
	public static final String PROPERTYKEYID_NAME = PropertyKeyTableDef.AttributesEnum.PropertyKeyId.name();

	/** The attribute index for "CREDENTIALID". */
	public static final int CREDENTIALID_INDEX = PropertyKeyTableDef.AttributesEnum.CredentialId.attributeIndex();
	/** The attribute name for "CREDENTIALID". */
	public static final String CREDENTIALID_NAME = PropertyKeyTableDef.AttributesEnum.CredentialId.name();

	/** The attribute index for "ENVIRONMENTID". */
	public static final int ENVIRONMENTID_INDEX = PropertyKeyTableDef.AttributesEnum.EnvironmentId.attributeIndex();
	/** The attribute name for "ENVIRONMENTID". */
	public static final String ENVIRONMENTID_NAME = PropertyKeyTableDef.AttributesEnum.EnvironmentId.name();

	/** The attribute index for "INSTANCEID". */
	public static final int INSTANCEID_INDEX = PropertyKeyTableDef.AttributesEnum.InstanceId.attributeIndex();
	/** The attribute name for "INSTANCEID". */
	public static final String INSTANCEID_NAME = PropertyKeyTableDef.AttributesEnum.InstanceId.name();

	/** The attribute index for "ISACTIVE". */
	public static final int ISACTIVE_INDEX = PropertyKeyTableDef.AttributesEnum.IsActive.attributeIndex();
	/** The attribute name for "ISACTIVE". */
	public static final String ISACTIVE_NAME = PropertyKeyTableDef.AttributesEnum.IsActive.name();

	/** The attribute index for "ISENCRYPTED". */
	public static final int ISENCRYPTED_INDEX = PropertyKeyTableDef.AttributesEnum.IsEncrypted.attributeIndex();
	/** The attribute name for "ISENCRYPTED". */
	public static final String ISENCRYPTED_NAME = PropertyKeyTableDef.AttributesEnum.IsEncrypted.name();

	/** The attribute index for "ISEXPRESSION". */
	public static final int ISEXPRESSION_INDEX = PropertyKeyTableDef.AttributesEnum.IsExpression.attributeIndex();
	/** The attribute name for "ISEXPRESSION". */
	public static final String ISEXPRESSION_NAME = PropertyKeyTableDef.AttributesEnum.IsExpression.name();

	/** The attribute index for "PROJECTID". */
	public static final int PROJECTID_INDEX = PropertyKeyTableDef.AttributesEnum.ProjectId.attributeIndex();
	/** The attribute name for "PROJECTID". */
	public static final String PROJECTID_NAME = PropertyKeyTableDef.AttributesEnum.ProjectId.name();

	/** The attribute index for "PROPERTYDEFINITIONID". */
	public static final int PROPERTYDEFINITIONID_INDEX = PropertyKeyTableDef.AttributesEnum.PropertyDefinitionId.attributeIndex();
	/** The attribute name for "PROPERTYDEFINITIONID". */
	public static final String PROPERTYDEFINITIONID_NAME = PropertyKeyTableDef.AttributesEnum.PropertyDefinitionId.name();

	/** The attribute index for "PROPERTYVALUELARGE". */
	public static final int PROPERTYVALUELARGE_INDEX = PropertyKeyTableDef.AttributesEnum.PropertyValueLarge.attributeIndex();
	/** The attribute name for "PROPERTYVALUELARGE". */
	public static final String PROPERTYVALUELARGE_NAME = PropertyKeyTableDef.AttributesEnum.PropertyValueLarge.name();

	/** The attribute index for "PROPERTYVALUESMALL". */
	public static final int PROPERTYVALUESMALL_INDEX = PropertyKeyTableDef.AttributesEnum.PropertyValueSmall.attributeIndex();
	/** The attribute name for "PROPERTYVALUESMALL". */
	public static final String PROPERTYVALUESMALL_NAME = PropertyKeyTableDef.AttributesEnum.PropertyValueSmall.name();

	/** The attribute index for "CREATEDON". */
	public static final int CREATEDON_INDEX = PropertyKeyTableDef.AttributesEnum.CreatedOn.attributeIndex();
	/** The attribute name for "CREATEDON". */
	public static final String CREATEDON_NAME = PropertyKeyTableDef.AttributesEnum.CreatedOn.name();

	/** The attribute index for "CREATEDBY". */
	public static final int CREATEDBY_INDEX = PropertyKeyTableDef.AttributesEnum.CreatedBy.attributeIndex();
	/** The attribute name for "CREATEDBY". */
	public static final String CREATEDBY_NAME = PropertyKeyTableDef.AttributesEnum.CreatedBy.name();

	/** The attribute index for "UPDATEDON". */
	public static final int UPDATEDON_INDEX = PropertyKeyTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	/** The attribute name for "UPDATEDON". */
	public static final String UPDATEDON_NAME = PropertyKeyTableDef.AttributesEnum.UpdatedOn.name();

	/** The attribute index for "UPDATEDBY". */
	public static final int UPDATEDBY_INDEX = PropertyKeyTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	/** The attribute name for "UPDATEDBY". */
	public static final String UPDATEDBY_NAME = PropertyKeyTableDef.AttributesEnum.UpdatedBy.name();

	/** The attribute index for "VERSIONNUMBER". */
	public static final int VERSIONNUMBER_INDEX = PropertyKeyTableDef.AttributesEnum.VersionNumber.attributeIndex();
	/** The attribute name for "VERSIONNUMBER". */
	public static final String VERSIONNUMBER_NAME = PropertyKeyTableDef.AttributesEnum.VersionNumber.name();

	/**
	 * A default row is tied to the shared PropertyKeyTableDef.
	 */
	protected PropertyKeyGenDBRow ( ) {
		super(PropertyKeyTableDef.singleton());
	}

	/**
	 * Lets a caller supply a different table definition for the row.
	 */
	protected PropertyKeyGenDBRow ( FlexDBTable<PropertyKeyDBRow> pDef ) {
		super(pDef);
	}

	/**
	 * A static shortcut to the same singleton that default rows use.
	 */
	public static PropertyKeyTableDef getTableDef ( ) {
		return PropertyKeyTableDef.singleton();
	}

	/**
	 * During deserialization we want to connect back the "tableDef" singleton.
	 *@param	in the object stream to read the referring bean.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// The default fields are read first, and then the table definition is attached again, so a
		// deserialized row points at this JVM's singleton and not at a copy from the stream.
		in.defaultReadObject();
		// Connect back to the table def
		setDef(PropertyKeyTableDef.singleton());
	}

	// Attribute accessors

	/**
	 * Get the "PROPERTYKEYID" attribute.
	 * @return Long the value.
	 */
	public Long getPropertyKeyId( ) {
		// The cast assumes the framework stores this column as a Long. If the stored type were
		// different, a ClassCastException would be thrown here, not when the value was set.
		return (Long)getAttributeValue(PROPERTYKEYID_INDEX);
	}

	/**
	 * Sets the "PROPERTYKEYID" attribute.
	 */
	public void setPropertyKeyId( Long pPropertyKeyId ) {
		setAttributeValue(PROPERTYKEYID_INDEX, pPropertyKeyId);
	}

	/**
	 * Get the "CREDENTIALID" attribute.
	 * @return Long the value.
	 */
	public Long getCredentialId( ) {
		return (Long)getAttributeValue(CREDENTIALID_INDEX);
	}

	/**
	 * Sets the "CREDENTIALID" attribute.
	 */
	public void setCredentialId( Long pCredentialId ) {
		setAttributeValue(CREDENTIALID_INDEX, pCredentialId);
	}

	/**
	 * Get the "ENVIRONMENTID" attribute.
	 * @return Long the value.
	 */
	public Long getEnvironmentId( ) {
		return (Long)getAttributeValue(ENVIRONMENTID_INDEX);
	}

	/**
	 * Sets the "ENVIRONMENTID" attribute.
	 */
	public void setEnvironmentId( Long pEnvironmentId ) {
		setAttributeValue(ENVIRONMENTID_INDEX, pEnvironmentId);
	}

	/**
	 * Get the "INSTANCEID" attribute.
	 * @return Long the value.
	 */
	public Long getInstanceId( ) {
		return (Long)getAttributeValue(INSTANCEID_INDEX);
	}

	/**
	 * Sets the "INSTANCEID" attribute.
	 */
	public void setInstanceId( Long pInstanceId ) {
		setAttributeValue(INSTANCEID_INDEX, pInstanceId);
	}

	/**
	 * Get the "ISACTIVE" attribute.
	 * @return String the value.
	 */
	public String getIsActive( ) {
		return (String)getAttributeValue(ISACTIVE_INDEX);
	}

	/**
	 * Sets the "ISACTIVE" attribute.
	 */
	public void setIsActive( String pIsActive ) {
		setAttributeValue(ISACTIVE_INDEX, pIsActive);
	}

	/**
	 * Get the "ISENCRYPTED" attribute.
	 * @return String the value.
	 */
	public String getIsEncrypted( ) {
		return (String)getAttributeValue(ISENCRYPTED_INDEX);
	}

	/**
	 * Sets the "ISENCRYPTED" attribute.
	 */
	public void setIsEncrypted( String pIsEncrypted ) {
		setAttributeValue(ISENCRYPTED_INDEX, pIsEncrypted);
	}

	/**
	 * Get the "ISEXPRESSION" attribute.
	 * @return String the value.
	 */
	public String getIsExpression( ) {
		return (String)getAttributeValue(ISEXPRESSION_INDEX);
	}

	/**
	 * Sets the "ISEXPRESSION" attribute.
	 */
	public void setIsExpression( String pIsExpression ) {
		setAttributeValue(ISEXPRESSION_INDEX, pIsExpression);
	}

	/**
	 * Get the "PROJECTID" attribute.
	 * @return Long the value.
	 */
	public Long getProjectId( ) {
		return (Long)getAttributeValue(PROJECTID_INDEX);
	}

	/**
	 * Sets the "PROJECTID" attribute.
	 */
	public void setProjectId( Long pProjectId ) {
		setAttributeValue(PROJECTID_INDEX, pProjectId);
	}

	/**
	 * Get the "PROPERTYDEFINITIONID" attribute.
	 * @return Long the value.
	 */
	public Long getPropertyDefinitionId( ) {
		return (Long)getAttributeValue(PROPERTYDEFINITIONID_INDEX);
	}

	/**
	 * Sets the "PROPERTYDEFINITIONID" attribute.
	 */
	public void setPropertyDefinitionId( Long pPropertyDefinitionId ) {
		setAttributeValue(PROPERTYDEFINITIONID_INDEX, pPropertyDefinitionId);
	}

	/**
	 * Get the "PROPERTYVALUELARGE" attribute.
	 * @return String the value.
	 */
	public String getPropertyValueLarge( ) {
		// PROPERTYVALUELARGE and PROPERTYVALUESMALL are two separate attribute slots. Setting one
		// does not clear or change the other.
		return (String)getAttributeValue(PROPERTYVALUELARGE_INDEX);
	}

	/**
	 * Sets the "PROPERTYVALUELARGE" attribute.
	 */
	public void setPropertyValueLarge( String pPropertyValueLarge ) {
		setAttributeValue(PROPERTYVALUELARGE_INDEX, pPropertyValueLarge);
	}

	/**
	 * Get the "PROPERTYVALUESMALL" attribute.
	 * @return String the value.
	 */
	public String getPropertyValueSmall( ) {
		return (String)getAttributeValue(PROPERTYVALUESMALL_INDEX);
	}

	/**
	 * Sets the "PROPERTYVALUESMALL" attribute.
	 */
	public void setPropertyValueSmall( String pPropertyValueSmall ) {
		setAttributeValue(PROPERTYVALUESMALL_INDEX, pPropertyValueSmall);
	}

	/**
	 * Get the "CREATEDON" attribute.
	 * @return Timestamp the value.
	 */
	public Timestamp getCreatedOn( ) {
		// The value is returned as stored. If the attribute has never been set, the result is
		// null.
		return (Timestamp)getAttributeValue(CREATEDON_INDEX);
	}

	/**
	 * Sets the "CREATEDON" attribute.
	 */
	public void setCreatedOn( Timestamp pCreatedOn ) {
		setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}

	/**
	 * Get the "CREATEDBY" attribute.
	 * @return String the value.
	 */
	public String getCreatedBy( ) {
		return (String)getAttributeValue(CREATEDBY_INDEX);
	}

	/**
	 * Sets the "CREATEDBY" attribute.
	 */
	public void setCreatedBy( String pCreatedBy ) {
		setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}

	/**
	 * Get the "UPDATEDON" attribute.
	 * @return Timestamp the value.
	 */
	public Timestamp getUpdatedOn( ) {
		return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
	}

	/**
	 * Sets the "UPDATEDON" attribute.
	 */
	public void setUpdatedOn( Timestamp pUpdatedOn ) {
		setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}

	/**
	 * Get the "UPDATEDBY" attribute.
	 * @return String the value.
	 */
	public String getUpdatedBy( ) {
		return (String)getAttributeValue(UPDATEDBY_INDEX);
	}

	/**
	 * Sets the "UPDATEDBY" attribute.
	 */
	public void setUpdatedBy( String pUpdatedBy ) {
		setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}

	/**
	 * Get the "VERSIONNUMBER" attribute.
	 * @return Integer the value.
	 */
	public Integer getVersionNumber( ) {
		// The version is an Integer, unlike the Long id columns, so the cast has to match the
		// column type.
		return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
	}

	/**
	 * Sets the "VERSIONNUMBER" attribute.
	 */
	public void setVersionNumber( Integer pVersionNumber ) {
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}
}
