/*
 * Declares a query that selects only the property name column and registers no where parameter.
 * Its AttributesEnum has a single constant, so the column is at position 1 and the row stores it
 * in slot 0. initStructure registers that one column, and createRowInstance gives the framework a
 * one-slot DBPropertiesLOVQueryResultRow for each fetched record.
 */
package jaltenix.fd.model2.jdbc.generated.queries.dbproperties;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class DBPropertiesLOVQuery extends FlexDBGeneratedQuery<DBPropertiesLOVQueryResultRow>{

/*******************************************************************************
 *******************************************************************************
 * Member Variables
 *******************************************************************************
 *******************************************************************************/
private static final String CLZ_NAM = DBPropertiesLOVQuery.class.getName();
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
	 * The only constant, ordinal 0, so column 1 and slot 0.
	 */
	DbPropertiesName;

	/**
	 * Always returns 1 here, since the only ordinal is 0.
	 */
	public int columnIndex(){
		return 1+ordinal();
	}
	
	/**
	 * Always returns 0 here.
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
	// This is the sole select column; no where parameter is registered, so nothing in this class
	// filters the rows.
	select(new FlexStringDBColumn(AttributesEnum.DbPropertiesName.columnIndex(), "DB_PROPERTIES_NAME", 12, AttributesEnum.DbPropertiesName.name()));
}


/* (non-Javadoc)
 * @see jaltenix.fd.model2.jdbc.framework.FlexDBQuery#createRowInstance()
 */
@Override
public DBPropertiesLOVQueryResultRow createRowInstance() {
	// Returns a new row with a one-element value array.
	return new DBPropertiesLOVQueryResultRow();
}

/* (non-Javadoc)
 * @see jaltenix.fd.model2.jdbc.framework.FlexDBQuery#getLogger()
 */
@Override
protected FlexLogger getLogger() {
	return LOG;
}

}
