/*
 * Describes the WEBHOOK_PROVIDER_MATCH_DATA table in schema FD for the Flex JDBC framework. One
 * eagerly built instance reports the schema and table names, supplies its logger, creates empty
 * rows, and builds a list of nine column descriptors. The nested enum alone fixes the column
 * order. Each constant's ordinal gives both the 1-based column index passed to its descriptor and
 * the 0-based attribute index that the row wrapper uses in its getters and setters. initStructure
 * adds descriptors in enum order, so a descriptor's list position and its attribute index agree.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WebhookProviderMatchDataDBRow;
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
* Table Definition for WEBHOOK_PROVIDER_MATCH_DATA Table.
*
* @see WebhookProviderMatchDataDBRow
*
*/
public class WebhookProviderMatchDataTableDef
extends FlexDBTable<WebhookProviderMatchDataDBRow>
{
	/**
	 * Fully qualified class name, used only to name the logger below.
	 */
	private static final String CLZ_NAM = WebhookProviderMatchDataTableDef.class.getName();

	/**
	* Logger to be used by WebhookProviderMatchDataTableDef.
	*/
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	* Table for Owner: FD
	*/
	private static final String SCHEMA_NAME = "FD";

	/**
	* Table Name: WEBHOOK_PROVIDER_MATCH_DATA
	*/
	private static final String TABLE_NAME = "WEBHOOK_PROVIDER_MATCH_DATA";
	
	/**
	 * Static fields initialise in declaration order, so LOG is already assigned when this instance
	 * is constructed; keep this declaration after the logger.
	 */
	private static WebhookProviderMatchDataTableDef singleton = new WebhookProviderMatchDataTableDef();
	
	/**
	* Constructor.
	*/
	private WebhookProviderMatchDataTableDef()
	{
	}
	
	/**
	* Get the singleton instance.
	*/
	public static WebhookProviderMatchDataTableDef singleton()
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
		 * Constant order matters: moving, inserting or removing a constant shifts the ordinal of
		 * every later constant, and with it both the column and attribute indexes used here and by
		 * the row wrapper's index constants.
		 */
		MatchDataId,
		ProviderId,
		ScriptText,
		SequenceNumber,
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
            // Adds one to the ordinal to match JDBC's 1-based column numbering, e.g. ScriptText
            // has ordinal 2 and so column index 3.
            return (1 + ordinal() );
        }

        /**
         * Attribute Index starting from 0.
         * @return table attribute index.
         */
        public int attributeIndex() {
            // Uses the same ordinal with no offset as a position in the row's attribute storage,
            // e.g. ScriptText is attribute 2.
            return ordinal();
        }
    };	
	
	@Override
	protected List<FlexDBColumn> initStructure()
	{
		// Descriptors must be added in enum order so that each one's position in this list equals
		// its attribute index.
		List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
		
		// MATCH_DATA_ID is the only primary-key column here, a Long read from NUMERIC with
		// precision 20.
		columns.add(new FlexLongDBColumn( /*AttributeIndex:0,*/
    		AttributesEnum.MatchDataId.columnIndex(),
    		"MATCH_DATA_ID",
    		java.sql.Types.NUMERIC,
    		true,/*isPrimaryKey*/
    		true/*isRequired*/,
    		20 /* precision*/,
    		AttributesEnum.MatchDataId.name()
    	));
		
		columns.add(new FlexLongDBColumn( /*AttributeIndex:1,*/
    		AttributesEnum.ProviderId.columnIndex(),
    		"PROVIDER_ID",
    		java.sql.Types.NUMERIC,
    		false,/*isPrimaryKey*/
    		true/*isRequired*/,
    		20 /* precision*/,
    		AttributesEnum.ProviderId.name()
    	));
		
		// SCRIPT_TEXT is a required VARCHAR declared with precision 4000, held as a String.
		columns.add(new FlexStringDBColumn( /*AttributeIndex:2,*/
    		AttributesEnum.ScriptText.columnIndex(),
    		"SCRIPT_TEXT",
    		java.sql.Types.VARCHAR,
    		false,/*isPrimaryKey*/
    		true/*isRequired*/,
    		4000 /* precision*/,
    		AttributesEnum.ScriptText.name()
    	));
		
		// Precision 8 allows at most 99,999,999, which fits in an Integer, so this NUMERIC maps to
		// an Integer column rather than a Long.
		columns.add(new FlexIntegerDBColumn( /*AttributeIndex:3,*/
    		AttributesEnum.SequenceNumber.columnIndex(),
    		"SEQUENCE_NUMBER",
    		java.sql.Types.NUMERIC,
    		false,/*isPrimaryKey*/
    		true/*isRequired*/,
    		8 /* precision*/,
    		AttributesEnum.SequenceNumber.name()
    	));
		
		columns.add(new FlexTimestampDBColumn( /*AttributeIndex:4,*/
    		AttributesEnum.CreatedOn.columnIndex(),
    		"CREATED_ON",
    		java.sql.Types.TIMESTAMP,
    		false,/*isPrimaryKey*/
    		true/*isRequired*/,
    		11 /* precision*/,
    		AttributesEnum.CreatedOn.name()
    	));
		
		columns.add(new FlexStringDBColumn( /*AttributeIndex:5,*/
    		AttributesEnum.CreatedBy.columnIndex(),
    		"CREATED_BY",
    		java.sql.Types.VARCHAR,
    		false,/*isPrimaryKey*/
    		true/*isRequired*/,
    		128 /* precision*/,
    		AttributesEnum.CreatedBy.name()
    	));
		
		columns.add(new FlexTimestampDBColumn( /*AttributeIndex:6,*/
    		AttributesEnum.UpdatedOn.columnIndex(),
    		"UPDATED_ON",
    		java.sql.Types.TIMESTAMP,
    		false,/*isPrimaryKey*/
    		true/*isRequired*/,
    		11 /* precision*/,
    		AttributesEnum.UpdatedOn.name()
    	));
		
		columns.add(new FlexStringDBColumn( /*AttributeIndex:7,*/
    		AttributesEnum.UpdatedBy.columnIndex(),
    		"UPDATED_BY",
    		java.sql.Types.VARCHAR,
    		false,/*isPrimaryKey*/
    		true/*isRequired*/,
    		128 /* precision*/,
    		AttributesEnum.UpdatedBy.name()
    	));

        // VERSION_NUMBER is the only one of the nine columns passed false for isRequired, so a row
        // may leave it null.
        columns.add(new FlexIntegerDBColumn( /*AttributeIndex:8,*/
                AttributesEnum.VersionNumber.columnIndex(),
                "VERSION_NUMBER",
                java.sql.Types.NUMERIC,
                false,/*isPrimaryKey*/
                false/*isRequired*/,
                8 /* precision*/,
                AttributesEnum.VersionNumber.name()
        ));
		
		// Each call builds a new list of nine descriptors, at positions 0 through 8.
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
	 * Returns a new, empty row of the concrete subclass on every call; rows are never shared.
	 */
	@Override
	public WebhookProviderMatchDataDBRow createRowInstance()
	{
		return new WebhookProviderMatchDataDBRow();
	}
	
}
