/*
 * Holds one fetched row of DBPropertiesDataQuery as an array of six serializable values and
 * exposes each value through a typed getter. Each INDEX constant is the query's attributeIndex for
 * the enum constant of the same name, so each getter reads the slot that belongs to its attribute.
 * The NAME constants give the same attributes as strings.
 */
package jaltenix.fd.model2.jdbc.generated.queries.dbproperties;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/*******************************************************************************
 *******************************************************************************
 * Generated DBPropertiesDataQueryResultRow
 *******************************************************************************
 *******************************************************************************/
public class DBPropertiesDataQueryResultRow extends FlexDBQueryResultRow{
/*******************************************************************************
 *******************************************************************************
 * Member Variables 
 *******************************************************************************
 *******************************************************************************/
public static final int DBPROPERTIESID_INDEX = DBPropertiesDataQuery.AttributesEnum.DbPropertiesId.attributeIndex();
/**
 * Holds the string "DbPropertiesId", which is the attribute name the query passes for this column.
 */
public static final String DBPROPERTIESID_NAME = DBPropertiesDataQuery.AttributesEnum.DbPropertiesId.name();
/**
 * Slot 1.
 */
public static final int DBPROPERTIESNAME_INDEX = DBPropertiesDataQuery.AttributesEnum.DbPropertiesName.attributeIndex();
public static final String DBPROPERTIESNAME_NAME = DBPropertiesDataQuery.AttributesEnum.DbPropertiesName.name();
public static final int DBPROPERTIESKEY_INDEX = DBPropertiesDataQuery.AttributesEnum.DbPropertiesKey.attributeIndex();
public static final String DBPROPERTIESKEY_NAME = DBPropertiesDataQuery.AttributesEnum.DbPropertiesKey.name();
public static final int ISENCRYPTED_INDEX = DBPropertiesDataQuery.AttributesEnum.IsEncrypted.attributeIndex();
public static final String ISENCRYPTED_NAME = DBPropertiesDataQuery.AttributesEnum.IsEncrypted.name();
public static final int SEQUENCENUMBER_INDEX = DBPropertiesDataQuery.AttributesEnum.SequenceNumber.attributeIndex();
public static final String SEQUENCENUMBER_NAME = DBPropertiesDataQuery.AttributesEnum.SequenceNumber.name();
public static final int DBPROPERTIESVALUE_INDEX = DBPropertiesDataQuery.AttributesEnum.DbPropertiesValue.attributeIndex();
public static final String DBPROPERTIESVALUE_NAME = DBPropertiesDataQuery.AttributesEnum.DbPropertiesValue.name();

/*******************************************************************************
 *******************************************************************************
 * Functions 
 *******************************************************************************
 *******************************************************************************/
public DBPropertiesDataQueryResultRow(){
	// The array is sized from the enum's constant count, six here, so every attribute index from 0
	// to 5 has a slot. Adding a constant to the enum grows the array without changing this line.
	mValues = new Serializable[DBPropertiesDataQuery.AttributesEnum.values().length];
}

public Long getDbPropertiesId(){
	 // Reads slot 0 and casts it to Long, which matches the long column registered for it; a value
	 // of any other type in that slot makes the cast throw ClassCastException.
	 return (Long)getAttributeValue(DBPROPERTIESID_INDEX);
}

public String getDbPropertiesName(){
	 return (String)getAttributeValue(DBPROPERTIESNAME_INDEX);
}

public String getDbPropertiesKey(){
	 return (String)getAttributeValue(DBPROPERTIESKEY_INDEX);
}

public String getIsEncrypted(){
	 // The flag column is read as a String rather than a Boolean, so callers compare its text
	 // themselves.
	 return (String)getAttributeValue(ISENCRYPTED_INDEX);
}

public Integer getSequenceNumber(){
	 // Casts to Integer, not Long, because the query registers this column with an integer column
	 // class.
	 return (Integer)getAttributeValue(SEQUENCENUMBER_INDEX);
}

public String getDbPropertiesValue(){
	 // Reads slot 5, the last slot.
	 return (String)getAttributeValue(DBPROPERTIESVALUE_INDEX);
}

}
