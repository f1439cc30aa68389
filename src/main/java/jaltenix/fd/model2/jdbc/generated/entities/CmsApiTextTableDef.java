package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.CmsApiTextDBRow;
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
 * <p>CmsApiTextTableDef is a static singleton instance of FlexDBTable that describes the table structure of the CMS_API_TEXT table.  This is a generated DB entity definition class. Do not modify/extend this class. 
 * </p><p>Table: CMS_API_TEXT</p>
 */
public class CmsApiTextTableDef extends FlexDBTable<CmsApiTextDBRow>
{
	/**
	 * Class name used as the logger name, so log output from this table definition is grouped
	 * under this class.
	 */
	private static final String CLZ_NAM = CmsApiTextTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	/**
	 * Created eagerly at class load, so singleton() never returns null and every row built with
	 * the no-argument constructor shares this one definition.
	 */
	private static CmsApiTextTableDef singleton = new CmsApiTextTableDef();

	/**
	 * <p>singleton constructor - private to disallow instantiation of this class.</p>
	 */
	private CmsApiTextTableDef()
	{
		// The column list comes from initStructure, which the parent class is expected to call;
		// nothing is set up here.
		super();
		
	}
	
	/**
	 * <p>This returns the singleton instance of the CmsApiTextTableDef class.</p>
	 * @return CmsApiTextTableDef
	 */
	public static CmsApiTextTableDef singleton()
	{
		return singleton;
	}


	/**
	 * <p>The AttributesEnum enumeration maintains the column indexes with their corresponding column names and attribute names.</p>
	 */
	public enum AttributesEnum
	{
	
		/**
		 * CmsApiTextId corresponds to column index 1 and has a column name of CMS_API_TEXT_ID.
		 */
		CmsApiTextId,
		
		/**
		 * CmsApiText corresponds to column index 2 and has a column name of CMS_API_TEXT.
		 */
		CmsApiText,
		
		/**
		 * CmsId corresponds to column index 3 and has a column name of CMS_ID.
		 */
		CmsId,
		
		/**
		 * SequenceNumber corresponds to column index 4 and has a column name of SEQUENCE_NUMBER.
		 */
		SequenceNumber,
		
		/**
		 * CreatedOn corresponds to column index 5 and has a column name of CREATED_ON.
		 */
		CreatedOn,
		
		/**
		 * CreatedBy corresponds to column index 6 and has a column name of CREATED_BY.
		 */
		CreatedBy,
		
		/**
		 * UpdatedOn corresponds to column index 7 and has a column name of UPDATED_ON.
		 */
		UpdatedOn,
		
		/**
		 * UpdatedBy corresponds to column index 8 and has a column name of UPDATED_BY.
		 */
		UpdatedBy,
		
		/**
		 * VersionNumber corresponds to column index 9 and has a column name of VERSION_NUMBER.
		 */
		VersionNumber;
	
		/**
		 * <p>This converts the enum ordinal into the column index. We add 1 to the ordinal.</p>
		 * @return int
		 */
		public int columnIndex()
		{
			// Column indexes are 1-based like JDBC parameters, so CmsId with ordinal 2 maps to
			// column 3 and VersionNumber with ordinal 8 maps to column 9.
			return 1 + ordinal();
		}
		
		/**
		 * <p>This converts the enum ordinal into the attribute index.</p>
		 * @return int
		 */
		public int attributeIndex()
		{
			// Attribute indexes are 0-based and equal the ordinal, so they sit one below the
			// column index, for example CmsApiText is attribute 1 and column 2.
			return ordinal();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected List<FlexDBColumn> initStructure()
	{
		// Entries are added in enum order so that list position, attribute index and column index
		// all stay in step; reordering the enum without reordering these lines would mismatch
		// columns.
		List<FlexDBColumn> columns = new ArrayList<>();
		// Only the id column passes true in the first flag, matching the primary key, and the JDBC
		// type codes used here are 2 NUMERIC, 12 VARCHAR and 93 TIMESTAMP.
		columns.add(new FlexLongDBColumn(AttributesEnum.CmsApiTextId.columnIndex(), "CMS_API_TEXT_ID", 2, true, true, 20, AttributesEnum.CmsApiTextId.name()));
		// The text column is limited to 4000 characters by this definition.
		columns.add(new FlexStringDBColumn(AttributesEnum.CmsApiText.columnIndex(), "CMS_API_TEXT", 12, false, true, 4000, AttributesEnum.CmsApiText.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.CmsId.columnIndex(), "CMS_ID", 2, false, true, 20, AttributesEnum.CmsId.name()));
		columns.add(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(), "SEQUENCE_NUMBER", 2, false, true, 8, AttributesEnum.SequenceNumber.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", 93, false, true, 11, AttributesEnum.CreatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", 12, false, true, 128, AttributesEnum.CreatedBy.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", 93, false, true, 11, AttributesEnum.UpdatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", 12, false, true, 128, AttributesEnum.UpdatedBy.name()));
		// VERSION_NUMBER passes false in the second flag, while every other column here passes
		// true.
		columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", 2, false, false, 8, AttributesEnum.VersionNumber.name()));
		return columns;
	
	}

	@Override
	public String getSchemaName()
	{
	    // Schema and table names are fixed literals, so both must change here if the database
	    // object is renamed.
	    return "FD";
	}

	@Override
	public String getTableName()
	{
	    return "CMS_API_TEXT";
	}


	@Override
	protected FlexLogger getLogger()
	{
		return LOG;
	}
	
	@Override
	public CmsApiTextDBRow createRowInstance()
	{
		return new CmsApiTextDBRow();
	}

	
}
