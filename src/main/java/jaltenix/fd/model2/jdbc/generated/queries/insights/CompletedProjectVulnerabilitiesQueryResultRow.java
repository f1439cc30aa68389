/*
 * Holds one row returned by CompletedProjectVulnerabilitiesQuery. The constructor sizes the
 * inherited value array from the query's AttributesEnum, and each typed getter reads the slot at
 * that attribute's enum ordinal and casts it. The INDEX and NAME constants come straight from the
 * enum. So the slot positions, the column tags and the 1-based column indexes used in the query's
 * initStructure all shift together if the enum is reordered.
 */
package jaltenix.fd.model2.jdbc.generated.queries.insights;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * The query result row object that has the data by the query results
 * <p>
 * Class name is QueryName + ResultRow
 */
public class CompletedProjectVulnerabilitiesQueryResultRow extends FlexDBQueryResultRow
{
	// Get the attribute index for attribute

	public static final int SCANDETAILID_INDEX = CompletedProjectVulnerabilitiesQuery.AttributesEnum.ScanDetailId.attributeIndex();
	/**
	 * Each NAME constant equals the enum constant's name, the same string the query passes as that
	 * column's tag. Each INDEX constant is the 0-based ordinal: ScanDetailId is slot 0 here but
	 * JDBC column 1 in the select list.
	 */
	public static final String SCANDETAILID_NAME = CompletedProjectVulnerabilitiesQuery.AttributesEnum.ScanDetailId.name();
	public static final int SCANRULE_INDEX = CompletedProjectVulnerabilitiesQuery.AttributesEnum.ScanRule.attributeIndex();
	public static final String SCANRULE_NAME = CompletedProjectVulnerabilitiesQuery.AttributesEnum.ScanRule.name();
	public static final int MESSAGE_INDEX = CompletedProjectVulnerabilitiesQuery.AttributesEnum.Message.attributeIndex();
	public static final String MESSAGE_NAME = CompletedProjectVulnerabilitiesQuery.AttributesEnum.Message.name();
	public static final int SEVERITY_INDEX = CompletedProjectVulnerabilitiesQuery.AttributesEnum.Severity.attributeIndex();
	public static final String SEVERITY_NAME = CompletedProjectVulnerabilitiesQuery.AttributesEnum.Severity.name();
	public static final int SCANCOMPONENT_INDEX = CompletedProjectVulnerabilitiesQuery.AttributesEnum.ScanComponent.attributeIndex();
	public static final String SCANCOMPONENT_NAME = CompletedProjectVulnerabilitiesQuery.AttributesEnum.ScanComponent.name();
	public static final int TYPE_INDEX = CompletedProjectVulnerabilitiesQuery.AttributesEnum.Type.attributeIndex();
	public static final String TYPE_NAME = CompletedProjectVulnerabilitiesQuery.AttributesEnum.Type.name();
	public static final int SUBTYPE_INDEX = CompletedProjectVulnerabilitiesQuery.AttributesEnum.SubType.attributeIndex();
	public static final String SUBTYPE_NAME = CompletedProjectVulnerabilitiesQuery.AttributesEnum.SubType.name();
	public static final int LASTDETECTEDON_INDEX = CompletedProjectVulnerabilitiesQuery.AttributesEnum.LastDetectedOn.attributeIndex();
	public static final String LASTDETECTEDON_NAME = CompletedProjectVulnerabilitiesQuery.AttributesEnum.LastDetectedOn.name();


    /**
     * Default Constructor
     */
    public CompletedProjectVulnerabilitiesQueryResultRow()
    {
        // There is one slot per enum constant, eight here, so every INDEX constant from 0
        // (ScanDetailId) to 7 (LastDetectedOn) falls inside the array.
        mValues = new Serializable[CompletedProjectVulnerabilitiesQuery.AttributesEnum.values().length];
    }

        public Long getScanDetailId()
        {
            // The cast is to Long because the query reads SCAN_DETAIL_ID through a
            // FlexLongDBColumn. A stored value of any other type would make the cast throw
            // ClassCastException.
            return (Long) getAttributeValue(SCANDETAILID_INDEX);
        }

        public String getScanRule()
        {
            return (String) getAttributeValue(SCANRULE_INDEX);
        }

        public String getMessage()
        {
            return (String) getAttributeValue(MESSAGE_INDEX);
        }

        public String getSeverity()
        {
            return (String) getAttributeValue(SEVERITY_INDEX);
        }

        public String getScanComponent()
        {
            return (String) getAttributeValue(SCANCOMPONENT_INDEX);
        }

        public String getType()
        {
            return (String) getAttributeValue(TYPE_INDEX);
        }

        public String getSubType()
        {
            return (String) getAttributeValue(SUBTYPE_INDEX);
        }

        public Timestamp getLastDetectedOn()
        {
            // Reads slot 7, filled from LAST_DETECTED_ON, which the query selects as column 8
            // through a FlexTimestampDBColumn, hence the Timestamp cast.
            return (Timestamp) getAttributeValue(LASTDETECTEDON_INDEX);
        }


}
