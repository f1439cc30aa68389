/*
 * Declares a query whose single selected column is the property name, with no where parameter in
 * this class. The one enum constant puts that column at position 1 and its value in row slot 0.
 * createRowInstance supplies a DBPropertiesNamesQueryResultRow sized to match. Its structure is
 * the same as DBPropertiesLOVQuery's, but each query uses its own enum and its own row class.
 */
package jaltenix.fd.model2.jdbc.generated.queries.dbproperties;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class DBPropertiesNamesQuery extends FlexDBGeneratedQuery<DBPropertiesNamesQueryResultRow>{

/*******************************************************************************
 *******************************************************************************
 * Member Variables
 *******************************************************************************
 *******************************************************************************/
private static final String CLZ_NAM = DBPropertiesNamesQuery.class.getName();
/**
 * Logger named after this class, returned by getLogger.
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
	DbPropertiesName;

	/**
	 * Returns 1 for the only constant.
	 */
	public int columnIndex(){
		return 1+ordinal();
	}
	
	/**
	 * Returns 0 for the only constant.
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
	// Registers the single column at position 1 under the attribute name DbPropertiesName.
	select(new FlexStringDBColumn(AttributesEnum.DbPropertiesName.columnIndex(), "DB_PROPERTIES_NAME", 12, AttributesEnum.DbPropertiesName.name()));
}


/* (non-Javadoc)
 * @see jaltenix.fd.model2.jdbc.framework.FlexDBQuery#createRowInstance()
 */
@Override
public DBPropertiesNamesQueryResultRow createRowInstance() {
	// Returns a one-slot row for each fetched record.
	return new DBPropertiesNamesQueryResultRow();
}

/* (non-Javadoc)
 * @see jaltenix.fd.model2.jdbc.framework.FlexDBQuery#getLogger()
 */
@Override
protected FlexLogger getLogger() {
	return LOG;
}

}
