/*
 * Describes the NOTIF_TEMPLATE_COMPONENT table in schema FD to the row framework. AttributesEnum
 * fixes the order of the ten attributes, initStructure builds one column object per attribute in
 * that order, and createRowInstance supplies new rows for the table. One instance is built eagerly
 * when the class loads and shared through singleton(). The enum ordinal links everything: it is
 * the row's 0-based attribute index, and the ordinal plus one is the 1-based column index.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.NotifTemplateComponentDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexClobDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class NotifTemplateComponentTableDef extends FlexDBTable<NotifTemplateComponentDBRow> {
	private static final String CLZ_NAM = NotifTemplateComponentTableDef.class.getName();
	private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * This field is assigned during class initialisation. Because the constructor is private, no
	 * other instance can be created from outside this class.
	 */
	private static NotifTemplateComponentTableDef singleton = new NotifTemplateComponentTableDef();

	private NotifTemplateComponentTableDef(){}
	public static NotifTemplateComponentTableDef singleton(){
		return singleton;
	}

	
	/**
	 * Adding, removing or reordering constants shifts the index of every later attribute. The
	 * column list in initStructure and the index constants in the row class take their positions
	 * from this order.
	 */
	public static enum AttributesEnum{
		NotifTemplateComponentId,
		ComponentType,
		MediumType,
		NotifTemplateId,
		TemplateText,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;
	
		/**
		 * For example, ComponentType has ordinal 1, so its column index is 2 and its attribute
		 * index is 1.
		 */
		public int columnIndex(){
			// Columns are 1-based
			return 1 + ordinal();
		}
		public int attributeIndex(){
			return ordinal();
		}
	}
	
	/**
	 * Each column takes its index from the enum rather than a literal, so list order and indexes
	 * agree. The fourth constructor argument is true only for the id column, and each entry ends
	 * with the attribute name that the row class exposes as a _NAME constant.
	 */
	@Override
	protected List<FlexDBColumn> initStructure() {
		List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
columns.add(new FlexLongDBColumn(AttributesEnum.NotifTemplateComponentId.columnIndex(), "NOTIF_TEMPLATE_COMPONENT_ID", java.sql.Types.NUMERIC, true, true, 20, AttributesEnum.NotifTemplateComponentId.name()));
columns.add(new FlexStringDBColumn(AttributesEnum.ComponentType.columnIndex(), "COMPONENT_TYPE", java.sql.Types.VARCHAR, false, true, 50, AttributesEnum.ComponentType.name()));
columns.add(new FlexStringDBColumn(AttributesEnum.MediumType.columnIndex(), "MEDIUM_TYPE", java.sql.Types.VARCHAR, false, true, 50, AttributesEnum.MediumType.name()));
columns.add(new FlexLongDBColumn(AttributesEnum.NotifTemplateId.columnIndex(), "NOTIF_TEMPLATE_ID", java.sql.Types.NUMERIC, false, true, 20, AttributesEnum.NotifTemplateId.name()));
// TemplateText is mapped with a CLOB column class here, while the row class handles its value as a
// String.
columns.add(new FlexClobDBColumn(AttributesEnum.TemplateText.columnIndex(), "TEMPLATE_TEXT", java.sql.Types.CLOB, false, true, 4000, AttributesEnum.TemplateText.name()));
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
		return "NOTIF_TEMPLATE_COMPONENT";
	}

	@Override
	protected FlexLogger getLogger(){
		return LOG;
	}

	/**
	 * This is the factory the framework calls when it needs a fresh row of this table.
	 */
	@Override
	public NotifTemplateComponentDBRow createRowInstance(){
		return new NotifTemplateComponentDBRow();
	}

}
