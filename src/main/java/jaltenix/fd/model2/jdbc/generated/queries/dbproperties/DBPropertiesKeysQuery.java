/*
 * Declares a query that selects ten columns of property key records: the id, name, key,
 * description, active flag, creation and update timestamps and users, and a version number. It
 * registers no where parameter and has no bind setters. AttributesEnum fixes the order of the
 * columns. initStructure registers them by each constant's one-based columnIndex, and
 * DBPropertiesKeysQueryResultRow reads them by the zero-based attributeIndex.
 */
package jaltenix.fd.model2.jdbc.generated.queries.dbproperties;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class DBPropertiesKeysQuery extends FlexDBGeneratedQuery<DBPropertiesKeysQueryResultRow>{

/*******************************************************************************
 *******************************************************************************
 * Member Variables
 *******************************************************************************
 *******************************************************************************/
private static final String CLZ_NAM = DBPropertiesKeysQuery.class.getName();
/**
 * Static logger named after this class, which getLogger hands to the framework.
 */
private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);


/*******************************************************************************
 *******************************************************************************
 * Attributes Enum
 *******************************************************************************
 *******************************************************************************/
public enum AttributesEnum{
	/**
	 * Ordinal 0, so column 1 and slot 0.
	 */
	DbPropertiesId,
	DbPropertiesName,
	DbPropertiesKey,
	Description,
	IsActive,
	/**
	 * Ordinal 5, so column 6 and slot 5; the row class reads this slot as a Timestamp.
	 */
	CreatedOn,
	CreatedBy,
	UpdatedOn,
	UpdatedBy,
	/**
	 * The last constant, ordinal 9, so column 10 and slot 9. values().length is 10, and that count
	 * sizes the row array.
	 */
	VersionNumber;

	/**
	 * Adds 1 to the ordinal to give the one-based column position.
	 */
	public int columnIndex(){
		return 1+ordinal();
	}
	
	/**
	 * Gives the zero-based array slot, which equals the ordinal.
	 */
	public int attributeIndex(){
		return ordinal();
	}
}

/*******************************************************************************
 *******************************************************************************
 * Functions
 *******************************************************************************
 *******************************************************************************/

/* (non-Javadoc)
 * @see jaltenix.fd.model2.jdbc.framework.FlexDBQuery#initStructure()
 */
@Override
protected void initStructure() {
	// Columns are registered in enum order. Each entry's column class matches the Java type that
	// the row class's getter casts its slot to.
	select(new FlexLongDBColumn(AttributesEnum.DbPropertiesId.columnIndex(), "DB_PROPERTIES_ID", 2, AttributesEnum.DbPropertiesId.name()));
	select(new FlexStringDBColumn(AttributesEnum.DbPropertiesName.columnIndex(), "DB_PROPERTIES_NAME", 12, AttributesEnum.DbPropertiesName.name()));
	select(new FlexStringDBColumn(AttributesEnum.DbPropertiesKey.columnIndex(), "DB_PROPERTIES_KEY", 12, AttributesEnum.DbPropertiesKey.name()));
	select(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), "DESCRIPTION", 12, AttributesEnum.Description.name()));
	select(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", 1, AttributesEnum.IsActive.name()));
	// Uses the timestamp column class; getCreatedOn in the row class casts this slot to Timestamp.
	select(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", 93, AttributesEnum.CreatedOn.name()));
	select(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", 12, AttributesEnum.CreatedBy.name()));
	select(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", 93, AttributesEnum.UpdatedOn.name()));
	select(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", 12, AttributesEnum.UpdatedBy.name()));
	// Uses the integer column class; getVersionNumber casts this slot to Integer.
	select(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", 2, AttributesEnum.VersionNumber.name()));
}


/* (non-Javadoc)
 * @see jaltenix.fd.model2.jdbc.framework.FlexDBQuery#createRowInstance()
 */
@Override
public DBPropertiesKeysQueryResultRow createRowInstance() {
	// Returns a new empty row for each fetched record.
	return new DBPropertiesKeysQueryResultRow();
}

/* (non-Javadoc)
 * @see jaltenix.fd.model2.jdbc.framework.FlexDBQuery#getLogger()
 */
@Override
protected FlexLogger getLogger() {
	return LOG;
}

}
