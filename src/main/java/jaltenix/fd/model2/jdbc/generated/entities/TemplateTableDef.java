/*
 * Describes the FD schema's TEMPLATE table for the FlexDBTable framework. A single eager instance
 * serves every caller. Its nested enum fixes the attribute order, and initStructure lists the
 * columns in that order with their database names and attribute names. The remaining overrides
 * give the schema, table name, logger and a factory for empty TemplateDBRow objects.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TemplateDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class TemplateTableDef extends FlexDBTable<TemplateDBRow> {


private static final String CLZ_NAM = TemplateTableDef.class.getName();

/**
 * Logger named after this class and returned by getLogger.
 */
private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);


//Static Singleton
private static TemplateTableDef singleton = new TemplateTableDef();

//Constructor
private TemplateTableDef() {}

public static TemplateTableDef singleton() {
// The constructor is private, so this is the only instance; rows built with the default
// constructor and deserialized rows all use it.
return singleton;
}
   
/**
 * Order here drives both initStructure's column order and TemplateGenDBRow's slot indexes.
 * Inserting a constant shifts every later column and slot.
 */
public static enum AttributesEnum {

TemplateId,
Description,
ReadOnly,
TemplateName,
CreatedOn,
CreatedBy,
UpdatedOn,
UpdatedBy,
VersionNumber;

public int columnIndex() {
// 1-based position. TemplateName (ordinal 3) gives 4.
return 1 + ordinal();
}

public int attributeIndex() {
// 0-based slot, one below columnIndex. TemplateName gives 3.
return ordinal();
}

} 

@Override
protected List<FlexDBColumn> initStructure(){
// Built in enum order, so list position i matches columnIndex i + 1.
List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();

columns.add(new FlexLongDBColumn(AttributesEnum.TemplateId.columnIndex(),"TEMPLATE_ID",2,true,true,20,AttributesEnum.TemplateId.name()));
// DESCRIPTION and VERSION_NUMBER are the only columns here with false as the fifth argument.
columns.add(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(),"DESCRIPTION",12,false,false,255,AttributesEnum.Description.name()));
columns.add(new FlexStringDBColumn(AttributesEnum.ReadOnly.columnIndex(),"READ_ONLY",1,false,true,1,AttributesEnum.ReadOnly.name()));
columns.add(new FlexStringDBColumn(AttributesEnum.TemplateName.columnIndex(),"TEMPLATE_NAME",12,false,true,255,AttributesEnum.TemplateName.name()));
columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),"CREATED_ON",93,false,true,11,AttributesEnum.CreatedOn.name()));
columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(),"CREATED_BY",12,false,true,128,AttributesEnum.CreatedBy.name()));
columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),"UPDATED_ON",93,false,true,11,AttributesEnum.UpdatedOn.name()));
columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(),"UPDATED_BY",12,false,true,128,AttributesEnum.UpdatedBy.name()));
columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),"VERSION_NUMBER",2,false,false,8,AttributesEnum.VersionNumber.name()));

return columns;
}

@Override
public String getSchemaName() {
return "FD";
}

@Override
public String getTableName() {
// Table name used with schema "FD".
return "TEMPLATE";
}

@Override
protected FlexLogger getLogger() {
return LOG;
}

@Override
public TemplateDBRow createRowInstance() {
// Returns a new, empty TemplateDBRow on every call.
return new TemplateDBRow();
}


}
