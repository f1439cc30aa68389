/*
 * Describes the FD.PIPELINE_ROLE_MEMBER table for the Flex JDBC framework: AttributesEnum fixes
 * the order of the twelve attributes, initStructure builds one column object per attribute with
 * its database column name, and createRowInstance produces empty PipelineRoleMemberDBRow objects.
 * A single instance is created eagerly at class load and returned by singleton(), and row classes
 * use it as their shared definition.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineRoleMemberDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class PipelineRoleMemberTableDef extends FlexDBTable<PipelineRoleMemberDBRow> {

	/**
	 * The fully qualified class name is used as the logger key.
	 */
	private static final String CLZ_NAM = PipelineRoleMemberTableDef.class.getName();

	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Created when the class loads; the private constructor means singleton() always returns this
	 * one instance.
	 */
	private static PipelineRoleMemberTableDef singleton = new PipelineRoleMemberTableDef();

	private PipelineRoleMemberTableDef() {

	}

	public static PipelineRoleMemberTableDef singleton() {
		return singleton;
	}

	/**
	 * Declaration order is significant: attributeIndex() and columnIndex() are both derived from
	 * ordinal(), so inserting or moving a constant shifts every later index.
	 */
	public enum AttributesEnum {
		PipelineRoleMemberId, EmailAddress, GroupId, MemberType, PipelineRoleId, RelDefinitionId, UserId, CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber;

		/**
		 * One-based position, so EmailAddress with ordinal 1 maps to column 2 and VersionNumber
		 * with ordinal 11 maps to column 12.
		 */
		public int columnIndex() {
			return 1 + this.ordinal();
		}

		/**
		 * Zero-based position used as the slot index by the row classes' _INDEX constants.
		 */
		public int attributeIndex() {
			return this.ordinal();
		}
	}

	@Override
	protected List<FlexDBColumn> initStructure() {
		// Columns are added in enum declaration order, so list position i holds the column for
		// ordinal i and is given columnIndex i plus one.
		List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
		// Each column pairs a database column name with its enum attribute name, which is what
		// PIPELINEROLEMEMBERID_NAME in the row class returns.
		columns.add(new FlexLongDBColumn(AttributesEnum.PipelineRoleMemberId.columnIndex(), "PIPELINE_ROLE_MEMBER_ID", 2, true, true, 20, AttributesEnum.PipelineRoleMemberId.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.EmailAddress.columnIndex(), "EMAIL_ADDRESS", 12, false, false, 250, AttributesEnum.EmailAddress.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.GroupId.columnIndex(), "GROUP_ID", 2, false, false, 20, AttributesEnum.GroupId.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.MemberType.columnIndex(), "MEMBER_TYPE", 12, false, true, 1, AttributesEnum.MemberType.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.PipelineRoleId.columnIndex(), "PIPELINE_ROLE_ID", 2, false, true, 20, AttributesEnum.PipelineRoleId.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.RelDefinitionId.columnIndex(), "REL_DEFINITION_ID", 2, false, false, 20, AttributesEnum.RelDefinitionId.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.UserId.columnIndex(), "USER_ID", 2, false, false, 20, AttributesEnum.UserId.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", 93, false, true, 11, AttributesEnum.CreatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", 12, false, true, 128, AttributesEnum.CreatedBy.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", 93, false, true, 11, AttributesEnum.UpdatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", 12, false, true, 128, AttributesEnum.UpdatedBy.name()));
		columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", 2, false, false, 8, AttributesEnum.VersionNumber.name()));
		return columns;
	}

	@Override
	public String getSchemaName() {
		return "FD";
	}

	@Override
	public String getTableName() {
		return "PIPELINE_ROLE_MEMBER";
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	/**
	 * Returns a fresh, separate row on every call.
	 */
	@Override
	public PipelineRoleMemberDBRow createRowInstance() {
		return new PipelineRoleMemberDBRow();
	}

}
