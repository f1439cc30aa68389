/*
 * Holds one row of change-history query results in a fixed array of Serializable values and
 * exposes each column through a typed getter. Each getter reads its slot by an index constant
 * taken from the query's attribute enum and casts the stored value. A null slot therefore returns
 * null, and a value of another type throws ClassCastException.
 */
package jaltenix.fd.model2.jdbc.generated.queries.report;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

public class ReportChangeHistoryQueryResultRow extends FlexDBQueryResultRow {

  public ReportChangeHistoryQueryResultRow() {
	// Sizes the inherited value array to one slot per attribute constant, so every INDEX constant
	// below addresses a slot. Adding an enum constant grows the array without any edit here.
	mValues = new Serializable[ReportChangeHistoryQuery.AttributesEnum.values().length];
  }

	/**
	 * Each INDEX/NAME pair is read from the same enum constant, which keeps the slot index and the
	 * attribute name in step with the query definition.
	 */
	public static final int OBJECTID_INDEX = ReportChangeHistoryQuery.AttributesEnum.ObjectId.attributeIndex();
	public static final String OBJECTID_NAME = ReportChangeHistoryQuery.AttributesEnum.ObjectId.name();
	public static final int OBJECTTYPE_INDEX = ReportChangeHistoryQuery.AttributesEnum.ObjectType.attributeIndex();
	public static final String OBJECTTYPE_NAME = ReportChangeHistoryQuery.AttributesEnum.ObjectType.name();
	public static final int OLDVALUE_INDEX = ReportChangeHistoryQuery.AttributesEnum.OldValue.attributeIndex();
	public static final String OLDVALUE_NAME = ReportChangeHistoryQuery.AttributesEnum.OldValue.name();
	public static final int NEWVALUE_INDEX = ReportChangeHistoryQuery.AttributesEnum.NewValue.attributeIndex();
	public static final String NEWVALUE_NAME = ReportChangeHistoryQuery.AttributesEnum.NewValue.name();
	public static final int CHANGEON_INDEX = ReportChangeHistoryQuery.AttributesEnum.ChangeOn.attributeIndex();
	public static final String CHANGEON_NAME = ReportChangeHistoryQuery.AttributesEnum.ChangeOn.name();
	public static final int CHANGEBY_INDEX = ReportChangeHistoryQuery.AttributesEnum.ChangeBy.attributeIndex();
	public static final String CHANGEBY_NAME = ReportChangeHistoryQuery.AttributesEnum.ChangeBy.name();
	public static final int CHANGETYPE_INDEX = ReportChangeHistoryQuery.AttributesEnum.ChangeType.attributeIndex();
	public static final String CHANGETYPE_NAME = ReportChangeHistoryQuery.AttributesEnum.ChangeType.name();
	public static final int CHANGEID_INDEX = ReportChangeHistoryQuery.AttributesEnum.ChangeId.attributeIndex();
	public static final String CHANGEID_NAME = ReportChangeHistoryQuery.AttributesEnum.ChangeId.name();
	public static final int OBJECTNAME_INDEX = ReportChangeHistoryQuery.AttributesEnum.ObjectName.attributeIndex();
	public static final String OBJECTNAME_NAME = ReportChangeHistoryQuery.AttributesEnum.ObjectName.name();
	public static final int ATTRIBUTENAME_INDEX = ReportChangeHistoryQuery.AttributesEnum.AttributeName.attributeIndex();
	public static final String ATTRIBUTENAME_NAME = ReportChangeHistoryQuery.AttributesEnum.AttributeName.name();

	/**
	 * Read as Long; the change id getter below uses the same cast.
	 */
	public Long getObjectId() {
		return (Long)getAttributeValue(OBJECTID_INDEX);
	}
	

	public String getObjectType() {
		return (String)getAttributeValue(OBJECTTYPE_INDEX);
	}
	

	public String getOldValue() {
		return (String)getAttributeValue(OLDVALUE_INDEX);
	}
	

	public String getNewValue() {
		return (String)getAttributeValue(NEWVALUE_INDEX);
	}
	

	public Timestamp getChangeOn() {
		return (Timestamp)getAttributeValue(CHANGEON_INDEX);
	}
	

	/**
	 * The user name returned here is the key that the extended row hands to the users-by-name
	 * loader.
	 */
	public String getChangeBy() {
		return (String)getAttributeValue(CHANGEBY_INDEX);
	}
	

	public String getChangeType() {
		return (String)getAttributeValue(CHANGETYPE_INDEX);
	}
	

	public Long getChangeId() {
		return (Long)getAttributeValue(CHANGEID_INDEX);
	}
	

	/**
	 * The extended row also uses this value as a user-name key.
	 */
	public String getObjectName() {
		return (String)getAttributeValue(OBJECTNAME_INDEX);
	}
	

	public String getAttributeName() {
		return (String)getAttributeValue(ATTRIBUTENAME_INDEX);
	}
	

}
