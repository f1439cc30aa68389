/*
 * Holds one result row of DBPropertiesLOVQuery as a one-element serializable array. Its only slot,
 * index 0 taken from the query's enum, holds the property name, which the getter reads back as a
 * String.
 */
package jaltenix.fd.model2.jdbc.generated.queries.dbproperties;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/*******************************************************************************
 *******************************************************************************
 * Generated DBPropertiesLOVQueryResultRow
 *******************************************************************************
 *******************************************************************************/
public class DBPropertiesLOVQueryResultRow extends FlexDBQueryResultRow{
/*******************************************************************************
 *******************************************************************************
 * Member Variables 
 *******************************************************************************
 *******************************************************************************/
public static final int DBPROPERTIESNAME_INDEX = DBPropertiesLOVQuery.AttributesEnum.DbPropertiesName.attributeIndex();
/**
 * Holds the string "DbPropertiesName", which is the attribute name given to the query's column.
 */
public static final String DBPROPERTIESNAME_NAME = DBPropertiesLOVQuery.AttributesEnum.DbPropertiesName.name();

/*******************************************************************************
 *******************************************************************************
 * Functions 
 *******************************************************************************
 *******************************************************************************/
public DBPropertiesLOVQueryResultRow(){
	// Length 1, the number of enum constants.
	mValues = new Serializable[DBPropertiesLOVQuery.AttributesEnum.values().length];
}

public String getDbPropertiesName(){
	 // Casts slot 0 to String; a value of another type there throws ClassCastException.
	 return (String)getAttributeValue(DBPROPERTIESNAME_INDEX);
}

}
