/*
 * Describes the NOTIF_TEMPLATE table in schema FD to the row framework and is shared as one
 * eagerly built instance. AttributesEnum orders the eight attributes, and initStructure creates
 * their column objects in that same order, with 1-based column indexes derived from the ordinals.
 * The class also supplies the row factory, and it reports NOTIFICATIONTEMPLATES as the security
 * object type for this table.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.entities.NotifTemplateDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class NotifTemplateTableDef extends FlexDBTable<NotifTemplateDBRow> {
	private static final String CLZ_NAM = NotifTemplateTableDef.class.getName();
	private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * The instance is built during class initialisation, and the private constructor keeps other
	 * code from creating more.
	 */
	private static NotifTemplateTableDef singleton = new NotifTemplateTableDef();

	private NotifTemplateTableDef(){}
	public static NotifTemplateTableDef singleton(){
		return singleton;
	}

	
	/**
	 * Constant order fixes both index schemes: NotifTemplateName has attribute index 2 and column
	 * index 3. Reordering constants therefore moves the indexes of every later attribute.
	 */
	public static enum AttributesEnum{
		NotifTemplateId,
		IsCustom,
		NotifTemplateName,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;
	
		public int columnIndex(){
			// Columns are 1-based
			return 1 + ordinal();
		}
		public int attributeIndex(){
			return ordinal();
		}
	}
	
	/**
	 * Each column gets its index from the enum, which keeps the list order and the indexes
	 * aligned. The fourth argument is true only for NOTIF_TEMPLATE_ID, and the last argument
	 * matches the row class's _NAME constant for that attribute.
	 */
	@Override
	protected List<FlexDBColumn> initStructure() {
		List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
columns.add(new FlexLongDBColumn(AttributesEnum.NotifTemplateId.columnIndex(), "NOTIF_TEMPLATE_ID", java.sql.Types.NUMERIC, true, true, 20, AttributesEnum.NotifTemplateId.name()));
// IS_CUSTOM is the only CHAR column in this table, and its value is read as a String.
columns.add(new FlexStringDBColumn(AttributesEnum.IsCustom.columnIndex(), "IS_CUSTOM", java.sql.Types.CHAR, false, true, 1, AttributesEnum.IsCustom.name()));
columns.add(new FlexStringDBColumn(AttributesEnum.NotifTemplateName.columnIndex(), "NOTIF_TEMPLATE_NAME", java.sql.Types.VARCHAR, false, true, 50, AttributesEnum.NotifTemplateName.name()));
columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", java.sql.Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", java.sql.Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", java.sql.Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", java.sql.Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", java.sql.Types.NUMERIC, false, true, 8, AttributesEnum.VersionNumber.name()));
		return columns;
	}

	@Override
	public String getSchemaName(){
		return "FD";
	}
	
	@Override
	public String getTableName(){
		return "NOTIF_TEMPLATE";
	}

	@Override
	protected FlexLogger getLogger(){
		return LOG;
	}

	@Override
	public NotifTemplateDBRow createRowInstance(){
		return new NotifTemplateDBRow();
	}

	/**
	 * This override reports the security object type linked to this table, here
	 * NOTIFICATIONTEMPLATES.
	 */
	@Override
	public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType() {
		return FlexDeploySecurityConstants.SecurityObjectType.NOTIFICATIONTEMPLATES;
	}
}
