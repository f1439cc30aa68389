/*
 * Describes the CMS_CONFIG_FIELD_METADATA_VAL table in schema FD as one shared definition, built
 * eagerly. initStructure lists its nine columns from AttributesEnum. Each enum constant's ordinal
 * gives both the 0-based attribute slot and the 1-based column index, and its name becomes the
 * column's attribute name, so the enum order and the column list order stay the same.
 * createRowInstance hands out a fresh CmsConfigFieldMetadataValDBRow for this table.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.CmsConfigFieldMetadataValDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is machine generated
 * THIS IS A GENERATED FILE PLEASE DONOT MODIFY OR COMMIT.
 * 
 * 
 */
public class CmsConfigFieldMetadataValTableDef extends FlexDBTable<CmsConfigFieldMetadataValDBRow>
{

	private static final String CLZ_NAM = CmsConfigFieldMetadataValTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Created during class initialization; LOG is declared above it, so LOG is already assigned
	 * when this instance is built.
	 */
	private static CmsConfigFieldMetadataValTableDef singleton = new CmsConfigFieldMetadataValTableDef();

	private CmsConfigFieldMetadataValTableDef()
	{
		// Nothing to do
	}

	public static CmsConfigFieldMetadataValTableDef singleton()
	{
		return singleton;
	}

	/**
	 * Constant order matters: moving or inserting a constant shifts the ordinal of every constant
	 * after it, which changes both its column position and its attribute slot.
	 */
	public enum AttributesEnum
	{
		CmsCnfgFieldMetadataValId,
		CmsConfigFieldMetadataId,
		CmsConfigFieldMetadataVal,
		SequenceNumber,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;

		/**
		 * Column positions start at 1, one above the attribute slot; for example,
		 * CmsConfigFieldMetadataId has ordinal 1, so columnIndex gives 2 while attributeIndex
		 * gives 1.
		 */
		public int columnIndex()
		{
			return 1 + ordinal();
		}

		public int attributeIndex()
		{
			return ordinal();
		}
	}

	@Override
	protected List<FlexDBColumn> initStructure()
	{
		// Columns are added in enum order, so each column's position in this list equals its
		// attributeIndex, from 0 for CmsCnfgFieldMetadataValId to 8 for VersionNumber.
		List<FlexDBColumn> lColumns = new ArrayList<>();

		lColumns.add(new FlexLongDBColumn(AttributesEnum.CmsCnfgFieldMetadataValId.columnIndex(),"CMS_CNFG_FIELD_METADATA_VAL_ID", 2, true, true, 20, AttributesEnum.CmsCnfgFieldMetadataValId.name() ));
		lColumns.add(new FlexLongDBColumn(AttributesEnum.CmsConfigFieldMetadataId.columnIndex(),"CMS_CONFIG_FIELD_METADATA_ID", 2, false, true, 20, AttributesEnum.CmsConfigFieldMetadataId.name() ));
		lColumns.add(new FlexStringDBColumn(AttributesEnum.CmsConfigFieldMetadataVal.columnIndex(),"CMS_CONFIG_FIELD_METADATA_VAL", 12, false, false, 4000, AttributesEnum.CmsConfigFieldMetadataVal.name() ));
		lColumns.add(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(),"SEQUENCE_NUMBER", 2, false, true, 8, AttributesEnum.SequenceNumber.name() ));
		lColumns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),"CREATED_ON", 93, false, true, 11, AttributesEnum.CreatedOn.name() ));
		lColumns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(),"CREATED_BY", 12, false, true, 128, AttributesEnum.CreatedBy.name() ));
		lColumns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),"UPDATED_ON", 93, false, true, 11, AttributesEnum.UpdatedOn.name() ));
		lColumns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(),"UPDATED_BY", 12, false, true, 128, AttributesEnum.UpdatedBy.name() ));
		lColumns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),"VERSION_NUMBER", 2, false, true, 8, AttributesEnum.VersionNumber.name() ));

		return lColumns;
	}

	@Override
	public String getSchemaName()
	{
		return "FD";
	}

	@Override
	public String getTableName()
	{
		return "CMS_CONFIG_FIELD_METADATA_VAL";
	}

	@Override
	protected FlexLogger getLogger()
	{
		return LOG;
	}

	@Override
	public CmsConfigFieldMetadataValDBRow createRowInstance()
	{
		return new CmsConfigFieldMetadataValDBRow();
	}

}
