/*
 * Stores one row of the release properties query as a Serializable array indexed by that query's
 * attribute enum. Index and name constants mirror the enum. Each typed getter casts its slot to
 * the Java type that belongs with the column class registered in the query.
 */
package jaltenix.fd.model2.jdbc.generated.queries.release;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.release.ReleasePropertiesQuery.AttributesEnum;

import java.io.Serializable;

public class ReleasePropertiesQueryResultRow extends FlexDBQueryResultRow {
	/**
	 * Zero-based slots: RelDefinitionId is 0, Value is 6 and SequenceNumber is 7. The NAME
	 * constants are the enum constant names.
	 */
	public final static int RELDEFINITIONID_INDEX = AttributesEnum.RelDefinitionId.attributeIndex();
	public final static String RELDEFINITIONID_NAME = AttributesEnum.RelDefinitionId.name();
	public final static int KEYCODE_INDEX = AttributesEnum.KeyCode.attributeIndex();
	public final static String KEYCODE_NAME = AttributesEnum.KeyCode.name();
	public final static int DISPLAYNAME_INDEX = AttributesEnum.DisplayName.attributeIndex();
	public final static String DISPLAYNAME_NAME = AttributesEnum.DisplayName.name();
	public final static int KEYDATATYPE_INDEX = AttributesEnum.KeyDatatype.attributeIndex();
	public final static String KEYDATATYPE_NAME = AttributesEnum.KeyDatatype.name();
	public final static int DESCRIPTION_INDEX = AttributesEnum.Description.attributeIndex();
	public final static String DESCRIPTION_NAME = AttributesEnum.Description.name();
	public final static int ISENCRYPTED_INDEX = AttributesEnum.IsEncrypted.attributeIndex();
	public final static String ISENCRYPTED_NAME = AttributesEnum.IsEncrypted.name();
	public final static int VALUE_INDEX = AttributesEnum.Value.attributeIndex();
	public final static String VALUE_NAME = AttributesEnum.Value.name();
	public final static int SEQUENCENUMBER_INDEX = AttributesEnum.SequenceNumber.attributeIndex();
	public final static String SEQUENCENUMBER_NAME = AttributesEnum.SequenceNumber.name();

	public ReleasePropertiesQueryResultRow()
	{
		// The array length follows the enum, so all eight slots, 0 through 7, stay in range when
		// constants change.
		mValues = new Serializable[AttributesEnum.values().length];
	}
	@SuppressWarnings("boxing")
	public Long getRelDefinitionId()	//NUMERIC
	{
		// A value of any other type in this slot makes the cast throw ClassCastException.
		return (Long)getAttributeValue(RELDEFINITIONID_INDEX);
	}
	@SuppressWarnings("boxing")
	public String getKeyCode()	//VARCHAR
	{
		return (String)getAttributeValue(KEYCODE_INDEX);
	}
	@SuppressWarnings("boxing")
	public String getDisplayName()	//VARCHAR
	{
		return (String)getAttributeValue(DISPLAYNAME_INDEX);
	}
	@SuppressWarnings("boxing")
	public String getKeyDatatype()	//VARCHAR
	{
		return (String)getAttributeValue(KEYDATATYPE_INDEX);
	}
	@SuppressWarnings("boxing")
	public String getDescription()	//VARCHAR
	{
		return (String)getAttributeValue(DESCRIPTION_INDEX);
	}
	@SuppressWarnings("boxing")
	public String getIsEncrypted()	//CHAR
	{
		// The CHAR flag comes back as a String.
		return (String)getAttributeValue(ISENCRYPTED_INDEX);
	}
	@SuppressWarnings("boxing")
	public String getValue()	//VARCHAR
	{
		return (String)getAttributeValue(VALUE_INDEX);
	}
	@SuppressWarnings("boxing")
	public Integer getSequenceNumber()	//NUMERIC
	{
		// Integer rather than Long, in keeping with the FlexIntegerDBColumn chosen for this
		// NUMERIC column.
		return (Integer)getAttributeValue(SEQUENCENUMBER_INDEX);
	}
}
