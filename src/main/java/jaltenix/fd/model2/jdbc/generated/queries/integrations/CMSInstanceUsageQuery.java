/*
 * Describes the CMS instance usage query: five columns, ordered by the enum, are passed to the
 * inherited select with database name, SQL type and attribute name, and rows are created as
 * CMSInstanceUsageQueryResultRow.
 */
package jaltenix.fd.model2.jdbc.generated.queries.integrations;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class CMSInstanceUsageQuery extends FlexDBGeneratedQuery<CMSInstanceUsageQueryResultRow> {
	private static final String CLZ_NAM = CMSInstanceUsageQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public enum AttributesEnum {
		InstanceId,
		InstanceCode,
		PipelineName,
		FolderName,
		FolderId;
		
		/**
		 * JDBC positions start at 1, so FolderId, ordinal 4, is column 5.
		 */
		public int columnIndex() {
			return ordinal() + 1;
		}
		/**
		 * Row slots start at 0, so FolderId is slot 4.
		 */
		public int attributeIndex() {
			return ordinal();
		}
	}

	@Override
	protected void initStructure() {
		// The two NUMERIC id columns use the Long column type, matching the Long getters of the
		// row class.
		select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID" , Types.NUMERIC, AttributesEnum.InstanceId.name()));
		select(new FlexStringDBColumn(AttributesEnum.InstanceCode.columnIndex(), "INSTANCE_CODE" , Types.VARCHAR, AttributesEnum.InstanceCode.name()));
		select(new FlexStringDBColumn(AttributesEnum.PipelineName.columnIndex(), "PIPELINE_NAME" , Types.VARCHAR, AttributesEnum.PipelineName.name()));
		select(new FlexStringDBColumn(AttributesEnum.FolderName.columnIndex(), "FOLDER_NAME" , Types.VARCHAR, AttributesEnum.FolderName.name()));
		select(new FlexLongDBColumn(AttributesEnum.FolderId.columnIndex(), "FOLDER_ID" , Types.NUMERIC, AttributesEnum.FolderId.name()));
	}
	
	@Override
	public CMSInstanceUsageQueryResultRow createRowInstance() {
		return new CMSInstanceUsageQueryResultRow();
	}
	
	
	@Override
	protected FlexLogger getLogger() {
		// Logger named after this class.
		return LOG;
	}
}
