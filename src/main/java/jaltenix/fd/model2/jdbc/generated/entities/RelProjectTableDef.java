package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.RelProjectDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * Schema definition for the table REL_PROJECT. 
 * 
 * Note: This is a generated class; please do not edit.
 * 
 */
public class RelProjectTableDef extends FlexDBTable<RelProjectDBRow>
{
	private static final String CLZ_NAM = RelProjectTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	private static RelProjectTableDef singleton = new RelProjectTableDef();

	/* Private constructor to prevent external instantiation */
	private RelProjectTableDef() {}

	/**
	 * Returns the singleton instance of DefTable for this table.
	 */
	public static RelProjectTableDef singleton()
	{
		return singleton;
	}
	
	public static enum AttributesEnum
	{
		RelProjectId,
		BuildEnvironmentId,
		DeployPriority,
		GroupName,
		PackageName,
		ProjectId,
		ProjectStreamId,
		RelDefinitionId,
		RequestAllFiles,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;

		public int columnIndex()
		{
			return ordinal() + 1;  // shift by one position to 1-based
		}
		public int attributeIndex()
		{
			return ordinal();
		}
	}
	
	@Override
	protected List<FlexDBColumn> initStructure()
	{
		List<FlexDBColumn> l = new ArrayList<FlexDBColumn>();
		// Columns: <dbColumnPosition>, <name>, <javaDataType>, <isKey>, <isRequired>, <maxLength>, <columnLabel>)
		l.add(new FlexLongDBColumn(AttributesEnum.RelProjectId.columnIndex(), "REL_PROJECT_ID", Types.NUMERIC, true, true, 20, AttributesEnum.RelProjectId.name()));
		l.add(new FlexLongDBColumn(AttributesEnum.BuildEnvironmentId.columnIndex(), "BUILD_ENVIRONMENT_ID", Types.NUMERIC, false, false, 20, AttributesEnum.BuildEnvironmentId.name()));
		l.add(new FlexIntegerDBColumn(AttributesEnum.DeployPriority.columnIndex(), "DEPLOY_PRIORITY", Types.NUMERIC, false, false, 8, AttributesEnum.DeployPriority.name()));
		l.add(new FlexStringDBColumn(AttributesEnum.GroupName.columnIndex(), "GROUP_NAME", Types.VARCHAR, false, false, 4000, AttributesEnum.GroupName.name()));
		l.add(new FlexStringDBColumn(AttributesEnum.PackageName.columnIndex(), "PACKAGE_NAME", Types.VARCHAR, false, false, 255, AttributesEnum.PackageName.name()));
		l.add(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, false, true, 20, AttributesEnum.ProjectId.name()));
		l.add(new FlexLongDBColumn(AttributesEnum.ProjectStreamId.columnIndex(), "PROJECT_STREAM_ID", Types.NUMERIC, false, true, 20, AttributesEnum.ProjectStreamId.name()));
		l.add(new FlexLongDBColumn(AttributesEnum.RelDefinitionId.columnIndex(), "REL_DEFINITION_ID", Types.NUMERIC, false, true, 20, AttributesEnum.RelDefinitionId.name()));
		l.add(new FlexStringDBColumn(AttributesEnum.RequestAllFiles.columnIndex(), "REQUEST_ALL_FILES", Types.CHAR, false, true, 1, AttributesEnum.RequestAllFiles.name()));
		l.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
		l.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
		l.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
		l.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
		l.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));
		return l;
	}

	@Override
	public String getSchemaName()
	{
		return "FD";
	}

	@Override
	public String getTableName()
	{
		return "REL_PROJECT";
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	@Override
	public RelProjectDBRow createRowInstance()
	{
		return new RelProjectDBRow();
	}
	
}
