/*
 * Defines the CMS_CONFIG table in schema FD as one shared instance, created eagerly.
 * CmsConfigGenDBRow uses it both as its default definition and as the source of its attribute
 * slots. initStructure builds the eight column descriptors in AttributesEnum order, each taking
 * its position and attribute name from an enum constant, and createRowInstance returns a new
 * CmsConfigDBRow for this table.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.CmsConfigDBRow;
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
public class CmsConfigTableDef extends FlexDBTable<CmsConfigDBRow>
{

	private static final String CLZ_NAM = CmsConfigTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * LOG is declared earlier, so it is assigned before this instance is constructed during class
	 * initialization.
	 */
	private static CmsConfigTableDef singleton = new CmsConfigTableDef();

	private CmsConfigTableDef()
	{
		// Nothing to do
	}

	public static CmsConfigTableDef singleton()
	{
		return singleton;
	}

	/**
	 * CmsConfigGenDBRow reads each constant's attributeIndex into its _INDEX fields, so reordering
	 * constants here moves the slots its getters and setters use.
	 */
	public enum AttributesEnum
	{
		CmsConfigId,
		AutoCreateReqForApproval,
		RequireReqForDeployment,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;

		/**
		 * Column positions are 1-based: CmsConfigId has ordinal 0 and columnIndex 1, and
		 * VersionNumber has ordinal 7 and columnIndex 8.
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
		// Added in enum order, so each column's position in this list equals its attributeIndex.
		List<FlexDBColumn> lColumns = new ArrayList<>();

		lColumns.add(new FlexLongDBColumn(AttributesEnum.CmsConfigId.columnIndex(),"CMS_CONFIG_ID", 2, true, true, 20, AttributesEnum.CmsConfigId.name() ));
		lColumns.add(new FlexStringDBColumn(AttributesEnum.AutoCreateReqForApproval.columnIndex(),"AUTO_CREATE_REQ_FOR_APPROVAL", 1, false, true, 1, AttributesEnum.AutoCreateReqForApproval.name() ));
		lColumns.add(new FlexStringDBColumn(AttributesEnum.RequireReqForDeployment.columnIndex(),"REQUIRE_REQ_FOR_DEPLOYMENT", 1, false, true, 1, AttributesEnum.RequireReqForDeployment.name() ));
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
		return "CMS_CONFIG";
	}

	@Override
	protected FlexLogger getLogger()
	{
		return LOG;
	}

	@Override
	public CmsConfigDBRow createRowInstance()
	{
		return new CmsConfigDBRow();
	}

}
