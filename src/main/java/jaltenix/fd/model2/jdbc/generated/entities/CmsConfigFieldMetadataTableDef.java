package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.CmsConfigFieldMetadataDBRow;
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
 * <p>CmsConfigFieldMetadataTableDef is a static singleton instance of FlexDBTable that describes the table structure of the CMS_CONFIG_FIELD_METADATA table.  This is a generated DB entity definition class. Do not modify/extend this class. 
 * </p><p>Table: CMS_CONFIG_FIELD_METADATA</p>
 */
public class CmsConfigFieldMetadataTableDef extends FlexDBTable<CmsConfigFieldMetadataDBRow>
{
	/**
	 * Class name used as the logger name, so log output from this table definition is grouped
	 * under this class.
	 */
	private static final String CLZ_NAM = CmsConfigFieldMetadataTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	/**
	 * Created eagerly at class load, so singleton() never returns null and the row constructors
	 * and readObject all receive the same instance.
	 */
	private static CmsConfigFieldMetadataTableDef singleton = new CmsConfigFieldMetadataTableDef();

	/**
	 * <p>singleton constructor - private to disallow instantiation of this class.</p>
	 */
	private CmsConfigFieldMetadataTableDef()
	{
		super();
		
	}
	
	/**
	 * <p>This returns the singleton instance of the CmsConfigFieldMetadataTableDef class.</p>
	 * @return CmsConfigFieldMetadataTableDef
	 */
	public static CmsConfigFieldMetadataTableDef singleton()
	{
		return singleton;
	}


	/**
	 * <p>The AttributesEnum enumeration maintains the column indexes with their corresponding column names and attribute names.</p>
	 */
	public enum AttributesEnum
	{
	
		/**
		 * CmsConfigFieldMetadataId corresponds to column index 1 and has a column name of CMS_CONFIG_FIELD_METADATA_ID.
		 */
		CmsConfigFieldMetadataId,
		
		/**
		 * CmsConfigId corresponds to column index 2 and has a column name of CMS_CONFIG_ID.
		 */
		CmsConfigId,
		
		/**
		 * CmsFieldMetadataId corresponds to column index 3 and has a column name of CMS_FIELD_METADATA_ID.
		 */
		CmsFieldMetadataId,
		
		/**
		 * CreatedOn corresponds to column index 4 and has a column name of CREATED_ON.
		 */
		CreatedOn,
		
		/**
		 * CreatedBy corresponds to column index 5 and has a column name of CREATED_BY.
		 */
		CreatedBy,
		
		/**
		 * UpdatedOn corresponds to column index 6 and has a column name of UPDATED_ON.
		 */
		UpdatedOn,
		
		/**
		 * UpdatedBy corresponds to column index 7 and has a column name of UPDATED_BY.
		 */
		UpdatedBy,
		
		/**
		 * VersionNumber corresponds to column index 8 and has a column name of VERSION_NUMBER.
		 */
		VersionNumber;
	
		/**
		 * <p>This converts the enum ordinal into the column index. We add 1 to the ordinal.</p>
		 * @return int
		 */
		public int columnIndex()
		{
			// 1-based for JDBC, so CreatedOn with ordinal 3 maps to column 4 and VersionNumber
			// with ordinal 7 maps to column 8.
			return 1 + ordinal();
		}
		
		/**
		 * <p>This converts the enum ordinal into the attribute index.</p>
		 * @return int
		 */
		public int attributeIndex()
		{
			// 0-based position of the value in the row, always one less than columnIndex.
			return ordinal();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected List<FlexDBColumn> initStructure()
	{
		// Entries are added in enum order so that list position matches attribute index; inserting
		// a column means editing both the enum and this list in the same place.
		List<FlexDBColumn> columns = new ArrayList<>();
		// Only the id column passes true in the first flag, matching the primary key, and the two
		// 20-digit Long columns that follow hold the related ids.
		columns.add(new FlexLongDBColumn(AttributesEnum.CmsConfigFieldMetadataId.columnIndex(), "CMS_CONFIG_FIELD_METADATA_ID", 2, true, true, 20, AttributesEnum.CmsConfigFieldMetadataId.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.CmsConfigId.columnIndex(), "CMS_CONFIG_ID", 2, false, true, 20, AttributesEnum.CmsConfigId.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.CmsFieldMetadataId.columnIndex(), "CMS_FIELD_METADATA_ID", 2, false, true, 20, AttributesEnum.CmsFieldMetadataId.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", 93, false, true, 11, AttributesEnum.CreatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", 12, false, true, 128, AttributesEnum.CreatedBy.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", 93, false, true, 11, AttributesEnum.UpdatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", 12, false, true, 128, AttributesEnum.UpdatedBy.name()));
		// Unlike the CMS_API_TEXT definition, VERSION_NUMBER here passes true in the second flag.
		columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", 2, false, true, 8, AttributesEnum.VersionNumber.name()));
		return columns;
	
	}

	@Override
	public String getSchemaName()
	{
	    return "FD";
	}

	@Override
	public String getTableName()
	{
	    // The table name must match the name in the CMS_CONFIG_FIELD_METADATA header comment and
	    // the FD schema above.
	    return "CMS_CONFIG_FIELD_METADATA";
	}


	@Override
	protected FlexLogger getLogger()
	{
		return LOG;
	}
	
	@Override
	public CmsConfigFieldMetadataDBRow createRowInstance()
	{
		return new CmsConfigFieldMetadataDBRow();
	}

	
}
