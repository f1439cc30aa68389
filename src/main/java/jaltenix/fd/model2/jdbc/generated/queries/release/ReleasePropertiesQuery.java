/*
 * Describes an eight-column query result of keyed release property entries. The enum numbers the
 * attributes, and initStructure registers one typed column per attribute, keyed by that numbering.
 * createRowInstance provides the matching row class. The row class reuses the enum to locate each
 * value.
 */
package jaltenix.fd.model2.jdbc.generated.queries.release;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class ReleasePropertiesQuery extends FlexDBGeneratedQuery<ReleasePropertiesQueryResultRow>{
	private static final String CLZ_NAM = ReleasePropertiesQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Both the JDBC column position and the row slot derive from constant order, so reordering
	 * constants renumbers both classes at once.
	 */
	public static enum AttributesEnum{
		RelDefinitionId,
		KeyCode,
		DisplayName,
		KeyDatatype,
		Description,
		IsEncrypted,
		Value,
		SequenceNumber;
		/**
		 * One-based column position; SequenceNumber, at ordinal 7, becomes column 8.
		 */
		public int columnIndex() {
			return 1+ordinal();
		}
		/**
		 * Zero-based row slot, one less than the column position.
		 */
		public int attributeIndex() {
			return ordinal();
		}
	}
	/**
	 * IsEncrypted is CHAR but uses a string column like the VARCHAR entries. SequenceNumber is the
	 * only FlexIntegerDBColumn, and RelDefinitionId the only FlexLongDBColumn, though both are
	 * NUMERIC.
	 */
	protected void initStructure()
	{
		select(new FlexLongDBColumn(AttributesEnum.RelDefinitionId.columnIndex(), "REL_DEFINITION_ID", Types.NUMERIC, AttributesEnum.RelDefinitionId.name()));		
		select(new FlexStringDBColumn(AttributesEnum.KeyCode.columnIndex(), "KEY_CODE", Types.VARCHAR, AttributesEnum.KeyCode.name()));		
		select(new FlexStringDBColumn(AttributesEnum.DisplayName.columnIndex(), "DISPLAY_NAME", Types.VARCHAR, AttributesEnum.DisplayName.name()));		
		select(new FlexStringDBColumn(AttributesEnum.KeyDatatype.columnIndex(), "KEY_DATATYPE", Types.VARCHAR, AttributesEnum.KeyDatatype.name()));		
		select(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), "DESCRIPTION", Types.VARCHAR, AttributesEnum.Description.name()));		
		select(new FlexStringDBColumn(AttributesEnum.IsEncrypted.columnIndex(), "IS_ENCRYPTED", Types.CHAR, AttributesEnum.IsEncrypted.name()));		
		select(new FlexStringDBColumn(AttributesEnum.Value.columnIndex(), "VALUE", Types.VARCHAR, AttributesEnum.Value.name()));		
		select(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(), "SEQUENCE_NUMBER", Types.NUMERIC, AttributesEnum.SequenceNumber.name()));		
	}

	/**
	 * Each call returns a fresh row whose array has one slot per attribute.
	 */
	public ReleasePropertiesQueryResultRow createRowInstance()
	{
		return  new	ReleasePropertiesQueryResultRow();
	}
	
	@Override
	protected FlexLogger getLogger()
	{
		return LOG;
	}

}
