/*
 * Holds one row of DBPropertiesKeysQuery in a ten-slot serializable array and exposes a typed
 * getter for each column. Every INDEX constant is the query's attributeIndex for the matching enum
 * constant, and every NAME constant is that constant's name, so changes to the enum carry through
 * here. The getters cast each slot to String, Long, Integer or Timestamp to match the column class
 * the query registered for it.
 */
package jaltenix.fd.model2.jdbc.generated.queries.dbproperties;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

/*******************************************************************************
 *******************************************************************************
 * Generated DBPropertiesKeysQueryResultRow
 *******************************************************************************
 *******************************************************************************/
public class DBPropertiesKeysQueryResultRow extends FlexDBQueryResultRow{
/*******************************************************************************
 *******************************************************************************
 * Member Variables 
 *******************************************************************************
 *******************************************************************************/
public static final int DBPROPERTIESID_INDEX = DBPropertiesKeysQuery.AttributesEnum.DbPropertiesId.attributeIndex();
/**
 * Holds the string "DbPropertiesId", the same attribute name the query gives this column.
 */
public static final String DBPROPERTIESID_NAME = DBPropertiesKeysQuery.AttributesEnum.DbPropertiesId.name();
/**
 * Slot 1.
 */
public static final int DBPROPERTIESNAME_INDEX = DBPropertiesKeysQuery.AttributesEnum.DbPropertiesName.attributeIndex();
public static final String DBPROPERTIESNAME_NAME = DBPropertiesKeysQuery.AttributesEnum.DbPropertiesName.name();
public static final int DBPROPERTIESKEY_INDEX = DBPropertiesKeysQuery.AttributesEnum.DbPropertiesKey.attributeIndex();
public static final String DBPROPERTIESKEY_NAME = DBPropertiesKeysQuery.AttributesEnum.DbPropertiesKey.name();
/**
 * Slot 3.
 */
public static final int DESCRIPTION_INDEX = DBPropertiesKeysQuery.AttributesEnum.Description.attributeIndex();
public static final String DESCRIPTION_NAME = DBPropertiesKeysQuery.AttributesEnum.Description.name();
/**
 * Slot 4.
 */
public static final int ISACTIVE_INDEX = DBPropertiesKeysQuery.AttributesEnum.IsActive.attributeIndex();
public static final String ISACTIVE_NAME = DBPropertiesKeysQuery.AttributesEnum.IsActive.name();
/**
 * Slot 5.
 */
public static final int CREATEDON_INDEX = DBPropertiesKeysQuery.AttributesEnum.CreatedOn.attributeIndex();
public static final String CREATEDON_NAME = DBPropertiesKeysQuery.AttributesEnum.CreatedOn.name();
public static final int CREATEDBY_INDEX = DBPropertiesKeysQuery.AttributesEnum.CreatedBy.attributeIndex();
public static final String CREATEDBY_NAME = DBPropertiesKeysQuery.AttributesEnum.CreatedBy.name();
/**
 * Slot 7.
 */
public static final int UPDATEDON_INDEX = DBPropertiesKeysQuery.AttributesEnum.UpdatedOn.attributeIndex();
public static final String UPDATEDON_NAME = DBPropertiesKeysQuery.AttributesEnum.UpdatedOn.name();
public static final int UPDATEDBY_INDEX = DBPropertiesKeysQuery.AttributesEnum.UpdatedBy.attributeIndex();
public static final String UPDATEDBY_NAME = DBPropertiesKeysQuery.AttributesEnum.UpdatedBy.name();
/**
 * Slot 9, the last of the ten slots.
 */
public static final int VERSIONNUMBER_INDEX = DBPropertiesKeysQuery.AttributesEnum.VersionNumber.attributeIndex();
public static final String VERSIONNUMBER_NAME = DBPropertiesKeysQuery.AttributesEnum.VersionNumber.name();

/*******************************************************************************
 *******************************************************************************
 * Functions 
 *******************************************************************************
 *******************************************************************************/
public DBPropertiesKeysQueryResultRow(){
	// The array length is the enum's constant count, ten here, so slots 0 to 9 exist; the enum
	// alone decides the size.
	mValues = new Serializable[DBPropertiesKeysQuery.AttributesEnum.values().length];
}

public Long getDbPropertiesId(){
	 // Reads slot 0 and casts it to Long; a value of another type there throws ClassCastException.
	 return (Long)getAttributeValue(DBPROPERTIESID_INDEX);
}

public String getDbPropertiesName(){
	 return (String)getAttributeValue(DBPROPERTIESNAME_INDEX);
}

public String getDbPropertiesKey(){
	 return (String)getAttributeValue(DBPROPERTIESKEY_INDEX);
}

public String getDescription(){
	 return (String)getAttributeValue(DESCRIPTION_INDEX);
}

public String getIsActive(){
	 // The active flag is kept as a String, so callers test its text.
	 return (String)getAttributeValue(ISACTIVE_INDEX);
}

public Timestamp getCreatedOn(){
	 // The audit timestamps in slots 5 and 7 are returned as java.sql.Timestamp.
	 return (Timestamp)getAttributeValue(CREATEDON_INDEX);
}

public String getCreatedBy(){
	 return (String)getAttributeValue(CREATEDBY_INDEX);
}

public Timestamp getUpdatedOn(){
	 return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
}

public String getUpdatedBy(){
	 return (String)getAttributeValue(UPDATEDBY_INDEX);
}

public Integer getVersionNumber(){
	 // Casts slot 9 to Integer, matching the integer column class used in the query.
	 return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
}

}
