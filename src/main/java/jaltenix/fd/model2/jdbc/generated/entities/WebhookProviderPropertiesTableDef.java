/*
 * Describes the WEBHOOK_PROVIDER_PROPERTIES table in schema FD for the Flex JDBC framework, as
 * name and value entries tied to a provider and optionally to a credential. One eagerly built
 * instance reports the schema and table names, supplies its logger, creates empty rows, and builds
 * a list of eleven column descriptors. The nested enum fixes column order. Each constant's ordinal
 * becomes the 1-based JDBC column index in its descriptor and the 0-based attribute index behind
 * the row wrapper's index constants and accessors. initStructure adds descriptors in the same
 * order, so list position matches attribute index.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WebhookProviderPropertiesDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

/**
* Table Definition for WEBHOOK_PROVIDER_PROPERTIES Table.
*
* @see WebhookProviderPropertiesDBRow
*
*/
public class WebhookProviderPropertiesTableDef
extends FlexDBTable<WebhookProviderPropertiesDBRow>
{
	/**
	 * Fully qualified class name, used only to name the logger below.
	 */
	private static final String CLZ_NAM = WebhookProviderPropertiesTableDef.class.getName();

	/**
	* Logger to be used by WebhookProviderPropertiesTableDef.
	*/
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	* Table for Owner: FD
	*/
	private static final String SCHEMA_NAME = "FD";

	/**
	* Table Name: WEBHOOK_PROVIDER_PROPERTIES
	*/
	private static final String TABLE_NAME = "WEBHOOK_PROVIDER_PROPERTIES";
	
	/**
	 * Static fields initialise in declaration order, so LOG is already set when this instance is
	 * built; keep this declaration after the logger.
	 */
	private static WebhookProviderPropertiesTableDef singleton = new WebhookProviderPropertiesTableDef();
	
	/**
	* Constructor.
	*/
	private WebhookProviderPropertiesTableDef()
	{
	}
	
	/**
	* Get the singleton instance.
	*/
	public static WebhookProviderPropertiesTableDef singleton()
	{
		return singleton;
	}

    /**
     * Table DB Structure.
     *
     * Enum contains both table column index and table attribute index.
     */
    public static enum AttributesEnum {
		/**
		 * Constant order is significant: any reordering or insertion shifts the ordinals of later
		 * constants, changing both the column indexes in initStructure and the attribute indexes
		 * the row wrapper reads and writes.
		 */
		WebhookPropertyId,
		CredentialId,
		IsEncrypted,
		Name,
		ProviderId,
		Value,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;

        /**
         * Actual Column Index starting from 1.
         * @return table column index.
         */
        public int columnIndex() {
            // Adds one to the ordinal for JDBC's 1-based column numbering, e.g. Value has ordinal
            // 5 and so column index 6.
            return (1 + ordinal() );
        }

        /**
         * Attribute Index starting from 0.
         * @return table attribute index.
         */
        public int attributeIndex() {
            // Returns the raw ordinal as the row's attribute position, e.g. Value is attribute 5.
            return ordinal();
        }
    };	
	
	@Override
	protected List<FlexDBColumn> initStructure()
	{
		// Descriptors must be appended in enum order; the AttributeIndex notes beside each one
		// record the position it lands at.
		List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
		
		// WEBHOOK_PROPERTY_ID is the only primary-key column, a Long read from NUMERIC with
		// precision 20.
		columns.add(new FlexLongDBColumn( /*AttributeIndex:0,*/
    		AttributesEnum.WebhookPropertyId.columnIndex(),
    		"WEBHOOK_PROPERTY_ID",
    		java.sql.Types.NUMERIC,
    		true,/*isPrimaryKey*/
    		true/*isRequired*/,
    		20 /* precision*/,
    		AttributesEnum.WebhookPropertyId.name()
    	));
		
		// CREDENTIAL_ID is passed false for isRequired, so a property row may have no credential.
		columns.add(new FlexLongDBColumn( /*AttributeIndex:1,*/
    		AttributesEnum.CredentialId.columnIndex(),
    		"CREDENTIAL_ID",
    		java.sql.Types.NUMERIC,
    		false,/*isPrimaryKey*/
    		false/*isRequired*/,
    		20 /* precision*/,
    		AttributesEnum.CredentialId.name()
    	));
		
		// IS_ENCRYPTED is a required single-character CHAR, held as a String rather than a
		// Boolean.
		columns.add(new FlexStringDBColumn( /*AttributeIndex:2,*/
    		AttributesEnum.IsEncrypted.columnIndex(),
    		"IS_ENCRYPTED",
    		java.sql.Types.CHAR,
    		false,/*isPrimaryKey*/
    		true/*isRequired*/,
    		1 /* precision*/,
    		AttributesEnum.IsEncrypted.name()
    	));
		
		columns.add(new FlexStringDBColumn( /*AttributeIndex:3,*/
    		AttributesEnum.Name.columnIndex(),
    		"NAME",
    		java.sql.Types.VARCHAR,
    		false,/*isPrimaryKey*/
    		true/*isRequired*/,
    		255 /* precision*/,
    		AttributesEnum.Name.name()
    	));
		
		columns.add(new FlexLongDBColumn( /*AttributeIndex:4,*/
    		AttributesEnum.ProviderId.columnIndex(),
    		"PROVIDER_ID",
    		java.sql.Types.NUMERIC,
    		false,/*isPrimaryKey*/
    		true/*isRequired*/,
    		20 /* precision*/,
    		AttributesEnum.ProviderId.name()
    	));
		
		// VALUE is passed false for isRequired, so a row may hold a null value; it is declared
		// with precision 255, like NAME.
		columns.add(new FlexStringDBColumn( /*AttributeIndex:5,*/
    		AttributesEnum.Value.columnIndex(),
    		"VALUE",
    		java.sql.Types.VARCHAR,
    		false,/*isPrimaryKey*/
    		false/*isRequired*/,
    		255 /* precision*/,
    		AttributesEnum.Value.name()
    	));
		
		// The created and updated timestamps and users are all required, so each row must carry
		// both audit pairs.
		columns.add(new FlexTimestampDBColumn( /*AttributeIndex:6,*/
    		AttributesEnum.CreatedOn.columnIndex(),
    		"CREATED_ON",
    		java.sql.Types.TIMESTAMP,
    		false,/*isPrimaryKey*/
    		true/*isRequired*/,
    		11 /* precision*/,
    		AttributesEnum.CreatedOn.name()
    	));
		
		columns.add(new FlexStringDBColumn( /*AttributeIndex:7,*/
    		AttributesEnum.CreatedBy.columnIndex(),
    		"CREATED_BY",
    		java.sql.Types.VARCHAR,
    		false,/*isPrimaryKey*/
    		true/*isRequired*/,
    		128 /* precision*/,
    		AttributesEnum.CreatedBy.name()
    	));
		
		columns.add(new FlexTimestampDBColumn( /*AttributeIndex:8,*/
    		AttributesEnum.UpdatedOn.columnIndex(),
    		"UPDATED_ON",
    		java.sql.Types.TIMESTAMP,
    		false,/*isPrimaryKey*/
    		true/*isRequired*/,
    		11 /* precision*/,
    		AttributesEnum.UpdatedOn.name()
    	));
		
		columns.add(new FlexStringDBColumn( /*AttributeIndex:9,*/
    		AttributesEnum.UpdatedBy.columnIndex(),
    		"UPDATED_BY",
    		java.sql.Types.VARCHAR,
    		false,/*isPrimaryKey*/
    		true/*isRequired*/,
    		128 /* precision*/,
    		AttributesEnum.UpdatedBy.name()
    	));

        // Precision 8 caps VERSION_NUMBER at 99,999,999, within Integer range; it is one of three
        // columns here, with CREDENTIAL_ID and VALUE, passed false for isRequired.
        columns.add(new FlexIntegerDBColumn( /*AttributeIndex:10,*/
                AttributesEnum.VersionNumber.columnIndex(),
                "VERSION_NUMBER",
                java.sql.Types.NUMERIC,
                false,/*isPrimaryKey*/
                false/*isRequired*/,
                8 /* precision*/,
                AttributesEnum.VersionNumber.name()
        ));
		
		// Each call returns a new list of eleven descriptors at positions 0 through 10.
		return columns;
	}
	
	@Override
	public String getSchemaName() {
	return SCHEMA_NAME;
	};

	@Override
	public String getTableName() {
	return TABLE_NAME;
	}

	
	@Override
	protected FlexLogger getLogger() {
	return LOG;
	}
	
	/**
	 * Returns a new, empty row of the concrete subclass on every call.
	 */
	@Override
	public WebhookProviderPropertiesDBRow createRowInstance()
	{
		return new WebhookProviderPropertiesDBRow();
	}
	
}
