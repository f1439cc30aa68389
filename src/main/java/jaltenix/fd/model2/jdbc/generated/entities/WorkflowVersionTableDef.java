/*
 * Describes one database table as a list of typed column definitions and makes empty row objects
 * for it. The private constructor limits the class to one eagerly built instance, reached through
 * singleton(). The nested enum fixes each attribute's position: initStructure builds one column
 * per constant in enum order, using that constant's columnIndex and name, so the enum and the
 * column list stay aligned.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WorkflowVersionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class WorkflowVersionTableDef extends FlexDBTable<WorkflowVersionDBRow>
{
	private static final String CLZ_NAM = WorkflowVersionTableDef.class.getName();

	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Static fields initialize in textual order, so LOG is already assigned when this instance is
	 * built; moving this line above LOG would leave LOG null during construction.
	 */
	private static WorkflowVersionTableDef singleton = new WorkflowVersionTableDef();

	private WorkflowVersionTableDef()
	{
		super();
	}

	public static WorkflowVersionTableDef singleton()
	{
		return singleton;
	}

	/**
	 * Reordering these constants shifts every index derived from them; for example WorkflowId has
	 * ordinal 2, so its columnIndex is 3 and its attributeIndex is 2.
	 */
	public enum AttributesEnum
	{
		WorkflowVersionId,
		ActiveCopy,
		WorkflowId,
		WorkflowVersion,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber,
		;

		public int columnIndex()
		{
			return 1 + ordinal();
		}

		public int attributeIndex()
		{
			return ordinal();
		}
	}

	/**
	 * Builds a new list on each call. The same AttributesEnum constant supplies both the position
	 * and the attribute name of its column, so the nine entries follow enum order.
	 */
	@Override
	protected List<FlexDBColumn> initStructure()
	{
		List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
		columns.add(new FlexLongDBColumn(AttributesEnum.WorkflowVersionId.columnIndex(), "WORKFLOW_VERSION_ID", 2, true, true, 20, AttributesEnum.WorkflowVersionId.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.ActiveCopy.columnIndex(), "ACTIVE_COPY", 1, false, true, 1, AttributesEnum.ActiveCopy.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.WorkflowId.columnIndex(), "WORKFLOW_ID", 2, false, true, 20, AttributesEnum.WorkflowId.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.WorkflowVersion.columnIndex(), "WORKFLOW_VERSION", 12, false, true, 100, AttributesEnum.WorkflowVersion.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", 93, false, true, 11, AttributesEnum.CreatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", 12, false, true, 128, AttributesEnum.CreatedBy.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", 93, false, true, 11, AttributesEnum.UpdatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", 12, false, true, 128, AttributesEnum.UpdatedBy.name()));
		columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", 2, false, false, 8, AttributesEnum.VersionNumber.name()));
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
		return "WORKFLOW_VERSION";
	}

	@Override
	protected FlexLogger getLogger()
	{
		return LOG;
	}

	@Override
	public WorkflowVersionDBRow createRowInstance()
	{
		return new WorkflowVersionDBRow();
	}

}
