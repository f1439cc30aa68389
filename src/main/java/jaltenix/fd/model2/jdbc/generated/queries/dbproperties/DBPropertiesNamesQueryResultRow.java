/*
 * Holds one result row of DBPropertiesNamesQuery in a one-element serializable array. Its index
 * constant comes from that query's enum, so the getter reads slot 0, the slot that matches the
 * query's attributeIndex for the name column.
 */
package jaltenix.fd.model2.jdbc.generated.queries.dbproperties;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/*******************************************************************************
 *******************************************************************************
 * Generated DBPropertiesNamesQueryResultRow
 *******************************************************************************
 *******************************************************************************/
public class DBPropertiesNamesQueryResultRow extends FlexDBQueryResultRow{
/*******************************************************************************
 *******************************************************************************
 * Member Variables 
 *******************************************************************************
 *******************************************************************************/
public static final int DBPROPERTIESNAME_INDEX = DBPropertiesNamesQuery.AttributesEnum.DbPropertiesName.attributeIndex();
/**
 * Holds the string "DbPropertiesName", the attribute name the query uses for its column.
 */
public static final String DBPROPERTIESNAME_NAME = DBPropertiesNamesQuery.AttributesEnum.DbPropertiesName.name();

/*******************************************************************************
 *******************************************************************************
 * Functions 
 *******************************************************************************
 *******************************************************************************/
public DBPropertiesNamesQueryResultRow(){
	// One slot, matching the enum's single constant.
	mValues = new Serializable[DBPropertiesNamesQuery.AttributesEnum.values().length];
}

public String getDbPropertiesName(){
	 // Casts slot 0 to String; a value of another type there throws ClassCastException.
	 return (String)getAttributeValue(DBPROPERTIESNAME_INDEX);
}

}
