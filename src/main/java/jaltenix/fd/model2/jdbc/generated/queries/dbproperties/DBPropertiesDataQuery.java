/*
 * Declares a query over property records that selects six columns and filters them by one string
 * bind value. AttributesEnum fixes the order of the columns. initStructure registers one select
 * column per constant using its columnIndex, and DBPropertiesDataQueryResultRow reads the values
 * back by the same constant's attributeIndex. Callers set the filter with setBindDbPropertiesName,
 * and the framework builds each fetched row through createRowInstance.
 */
package jaltenix.fd.model2.jdbc.generated.queries.dbproperties;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/*******************************************************************************
 *******************************************************************************
 * Generated DBPropertiesDataQuery
 *******************************************************************************
 *******************************************************************************/
public class DBPropertiesDataQuery extends FlexDBGeneratedQuery<DBPropertiesDataQueryResultRow>{

/*******************************************************************************
 *******************************************************************************
 * Member Variables
 *******************************************************************************
 *******************************************************************************/
private static final String CLZ_NAM = DBPropertiesDataQuery.class.getName();
/**
 * Static and shared by every instance, and returned from getLogger, so the framework logs this
 * query under this class's name.
 */
private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);


/*******************************************************************************
 *******************************************************************************
 * Attributes Enum
 *******************************************************************************
 *******************************************************************************/
public enum AttributesEnum{
	/**
	 * Ordinal 0, so this is result column 1 and row slot 0.
	 */
	DbPropertiesId,
	DbPropertiesName,
	DbPropertiesKey,
	IsEncrypted,
	SequenceNumber,
	DbPropertiesValue;

	/**
	 * Gives the one-based position of the column in the select list, which is one above the
	 * ordinal; for example DbPropertiesKey, with ordinal 2, is column 3.
	 */
	public int columnIndex(){
		return 1+ordinal();
	}
	
	/**
	 * Gives the zero-based slot in the row's value array. The row class takes its index constants
	 * from this method, so reordering the constants moves the column and its slot together.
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
	// Each call passes the constant's columnIndex, the database column name, a numeric type code,
	// and the constant's name as the attribute name. The row class casts this slot to Long and the
	// SequenceNumber slot to Integer, which agrees with the column classes chosen here.
	select(new FlexLongDBColumn(AttributesEnum.DbPropertiesId.columnIndex(), "DB_PROPERTIES_ID", 2, AttributesEnum.DbPropertiesId.name()));
	select(new FlexStringDBColumn(AttributesEnum.DbPropertiesName.columnIndex(), "DB_PROPERTIES_NAME", 12, AttributesEnum.DbPropertiesName.name()));
	select(new FlexStringDBColumn(AttributesEnum.DbPropertiesKey.columnIndex(), "DB_PROPERTIES_KEY", 12, AttributesEnum.DbPropertiesKey.name()));
	select(new FlexStringDBColumn(AttributesEnum.IsEncrypted.columnIndex(), "IS_ENCRYPTED", 1, AttributesEnum.IsEncrypted.name()));
	select(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(), "SEQUENCE_NUMBER", 2, AttributesEnum.SequenceNumber.name()));
	select(new FlexStringDBColumn(AttributesEnum.DbPropertiesValue.columnIndex(), "DB_PROPERTIES_VALUE", 12, AttributesEnum.DbPropertiesValue.name()));
	// Registers the filter parameter at bind position 1 under the name BindDbPropertiesName. The
	// getter and setter below look it up by that exact string, so renaming it here means renaming
	// it there as well.
	staticWhere(new FlexStringDBColumn(1, "BindDbPropertiesName"));
}


/* (non-Javadoc)
 * @see jaltenix.fd.model2.jdbc.framework.FlexDBQuery#createRowInstance()
 */
@Override
public DBPropertiesDataQueryResultRow createRowInstance() {
	// Gives the framework an empty row whose value array is sized from this enum.
	return new DBPropertiesDataQueryResultRow();
}

/* (non-Javadoc)
 * @see jaltenix.fd.model2.jdbc.framework.FlexDBQuery#getLogger()
 */
@Override
protected FlexLogger getLogger() {
	return LOG;
}

public String getBindDbPropertiesName() {
	// Returns the value stored by setBindDbPropertiesName, cast to String; the cast throws if
	// another type was stored under that name.
	return (String) getWhereParamValue("BindDbPropertiesName");
}

public void setBindDbPropertiesName(String pBindDbPropertiesName) {
	setWhereParamValue("BindDbPropertiesName", pBindDbPropertiesName);
}
}
