/*
 * Table definition for FD.PROPERTY_SET, built like the other generated definitions. An attribute
 * enum's ordinals give 0-based attribute slots and 1-based column positions, a column list is
 * produced from it, and a single instance is created eagerly. Besides the schema and table names,
 * it overrides getSecurityObjectType to report PROPERTYSET.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.entities.PropertySetDBRow;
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

public class PropertySetTableDef extends FlexDBTable<PropertySetDBRow>{
	private static final String CLZ_NAM = PropertySetTableDef.class.getName();
	private final static FlexLogger LOG = FlexLogger.getLogger(PropertySetTableDef.CLZ_NAM);
	/**
	 * Created during class initialization after CLZ_NAM and LOG, because static fields initialize
	 * in declaration order. The private constructor makes this the only instance built by this
	 * class.
	 */
	private static PropertySetTableDef singleton = new PropertySetTableDef();
	// ---------------------------------
	// attribute definitions
	// ---------------------------------
	public enum AttributesEnum {
			PropertySetId,
			IsActive,
			OwnerId,
			OwnerType,
			PropertySetName,
			CreatedOn,
			CreatedBy,
			UpdatedOn,
			UpdatedBy,
			VersionNumber;
			
			/**
			 * PropertySetId (ordinal 0) maps to column 1, OwnerType (ordinal 3) to column 4, and
			 * VersionNumber (ordinal 9) to column 10. Inserting a constant shifts the position of
			 * every constant after it.
			 */
			public int columnIndex(){
				return 1 + this.ordinal();
			}
			
			public int attributeIndex(){
				return this.ordinal();
			}
	}
	// --------------------------------
	// constructors
	// --------------------------------
	private PropertySetTableDef() {}  //should be used as a singleton!
	public static PropertySetTableDef singleton(){
		return singleton;
	}
	
	// ---------------------------------------------
	// concrete methods
	// ---------------------------------------------
	protected List<FlexDBColumn> initStructure(){
		// The list follows enum order exactly, ten columns for ten constants, so list position k
		// corresponds to columnIndex k+1. IS_ACTIVE is a one-character CHAR string column.
		// VERSION_NUMBER is the only Integer column and the only one here whose fifth argument is
		// false.
		List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();		
			columns.add(new FlexLongDBColumn(AttributesEnum.PropertySetId.columnIndex(),"PROPERTY_SET_ID",Types.NUMERIC,true,true,20,AttributesEnum.PropertySetId.name()));
			columns.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(),"IS_ACTIVE",Types.CHAR,false,true,1,AttributesEnum.IsActive.name()));
			columns.add(new FlexLongDBColumn(AttributesEnum.OwnerId.columnIndex(),"OWNER_ID",Types.NUMERIC,false,true,20,AttributesEnum.OwnerId.name()));
			columns.add(new FlexStringDBColumn(AttributesEnum.OwnerType.columnIndex(),"OWNER_TYPE",Types.VARCHAR,false,true,50,AttributesEnum.OwnerType.name()));
			columns.add(new FlexStringDBColumn(AttributesEnum.PropertySetName.columnIndex(),"PROPERTY_SET_NAME",Types.VARCHAR,false,true,255,AttributesEnum.PropertySetName.name()));
			columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),"CREATED_ON",Types.TIMESTAMP,false,true,11,AttributesEnum.CreatedOn.name()));
			columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(),"CREATED_BY",Types.VARCHAR,false,true,128,AttributesEnum.CreatedBy.name()));
			columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),"UPDATED_ON",Types.TIMESTAMP,false,true,11,AttributesEnum.UpdatedOn.name()));
			columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(),"UPDATED_BY",Types.VARCHAR,false,true,128,AttributesEnum.UpdatedBy.name()));
			columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),"VERSION_NUMBER",Types.NUMERIC,false,false,8,AttributesEnum.VersionNumber.name()));
				
		return columns;
	}

	@Override
	public String getSchemaName() {
		return "FD";
	}

	@Override
	public String getTableName() {
		return "PROPERTY_SET";
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	@Override
	public PropertySetDBRow createRowInstance() {
		return new PropertySetDBRow();
	}
	
	@Override
	public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType() {
		// Neither PropertySetKeyDefTableDef nor PurgeArtifactKeyTableDef overrides this method.
		// Here PROPERTY_SET rows are tied to the PROPERTYSET security object type.
		return FlexDeploySecurityConstants.SecurityObjectType.PROPERTYSET;
	}
}
