/*
 * Describes the FOLDER_CMS_CONFIG table in schema FD for the FlexDBTable framework. A nested enum
 * fixes the order of ten attributes, initStructure builds matching column objects with JDBC type
 * and size, and createRowInstance supplies FolderCmsConfigDBRow objects. One eagerly built
 * instance is reached through singleton().
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FolderCmsConfigDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class FolderCmsConfigTableDef extends FlexDBTable<FolderCmsConfigDBRow>
{
	private static final String CLZ_NAM = FolderCmsConfigTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Built during class initialization; because the constructor is private, this is the only
	 * instance the class creates.
	 */
	private static FolderCmsConfigTableDef singleton = new FolderCmsConfigTableDef();

	private FolderCmsConfigTableDef()
	{
	}

	public static FolderCmsConfigTableDef singleton()
	{
		return singleton;
	}

	/**
	 * Order is significant: each constant's ordinal is its row slot, and its ordinal plus one is
	 * its JDBC column. Inserting a constant mid-list shifts every later index.
	 */
	public enum AttributesEnum
	{
		FolderId,
		CmsConfigId,
		InstanceCmsConfigId,
		InstanceId,
		Isoverridden,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;

		// Column index is 1 based
		public int columnIndex()
		{
			// For example, FolderId gives column 1 and VersionNumber, ordinal 9, gives column 10.
			return 1 + ordinal();
		}

		// Attribute index is 0 based
		public int attributeIndex()
		{
			return ordinal();
		}
	}

	@Override
	protected List<FlexDBColumn> initStructure()
	{
		// Built in enum order so that list position matches attributeIndex. FOLDER_ID is the only
		// column with the first flag set, and every column here has the second flag true.
		List<FlexDBColumn> columns = new ArrayList<>();
		// The four identifier columns are NUMERIC of size 20 and are read through
		// FlexLongDBColumn, giving Long values in the row.
		columns.add(new FlexLongDBColumn(AttributesEnum.FolderId.columnIndex(),"FOLDER_ID" , java.sql.Types.NUMERIC, true, true, 20, AttributesEnum.FolderId.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.CmsConfigId.columnIndex(),"CMS_CONFIG_ID" , java.sql.Types.NUMERIC, false, true, 20, AttributesEnum.CmsConfigId.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.InstanceCmsConfigId.columnIndex(),"INSTANCE_CMS_CONFIG_ID" , java.sql.Types.NUMERIC, false, true, 20, AttributesEnum.InstanceCmsConfigId.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(),"INSTANCE_ID" , java.sql.Types.NUMERIC, false, true, 20, AttributesEnum.InstanceId.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Isoverridden.columnIndex(),"ISOVERRIDDEN" , java.sql.Types.CHAR, false, true, 1, AttributesEnum.Isoverridden.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),"CREATED_ON" , java.sql.Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(),"CREATED_BY" , java.sql.Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),"UPDATED_ON" , java.sql.Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(),"UPDATED_BY" , java.sql.Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
		columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),"VERSION_NUMBER" , java.sql.Types.NUMERIC, false, true, 8, AttributesEnum.VersionNumber.name()));
		return columns;
	}

	public String getSchemaName()
	{
		return "FD";
	}

	public String getTableName()
	{
		return "FOLDER_CMS_CONFIG";
	}

	protected FlexLogger getLogger()
	{
		return LOG;
	}

	/**
	 * Each call yields a distinct row object; nothing is cached.
	 */
	public FolderCmsConfigDBRow createRowInstance()
	{
		return new FolderCmsConfigDBRow();
	}
}
