/*
 * Describes the FD schema's TEMPLATE_INPUT table to the FlexDBTable framework through one shared
 * instance. AttributesEnum fixes the attribute order. initStructure builds the column list in that
 * same order, giving each column its database name and the enum name as attribute name. The class
 * also supplies the schema and table names, a class-named logger, and a factory for empty
 * TemplateInputDBRow objects.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TemplateInputDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class TemplateInputTableDef extends FlexDBTable<TemplateInputDBRow> {


private static final String CLZ_NAM = TemplateInputTableDef.class.getName();

/**
 * The logger is keyed by this class's name and handed to the framework through getLogger.
 */
private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);


//Static Singleton
private static TemplateInputTableDef singleton = new TemplateInputTableDef();

//Constructor
private TemplateInputTableDef() {}

/**
 * The private constructor leaves this eagerly created instance as the only one, so every caller
 * shares one definition.
 */
public static TemplateInputTableDef singleton() {
return singleton;
}
   
/**
 * The declaration order here sets both the column positions in initStructure and the slot indexes
 * used by TemplateInputGenDBRow.
 */
public static enum AttributesEnum {

TemplateInputId,
InputName,
InputType,
TemplateId,
CreatedOn,
CreatedBy,
UpdatedOn,
UpdatedBy,
VersionNumber;

public int columnIndex() {
// 1-based position. For InputType (ordinal 2) this gives 3.
return 1 + ordinal();
}

public int attributeIndex() {
// 0-based slot, always one less than columnIndex. For InputType this gives 2.
return ordinal();
}

} 

@Override
protected List<FlexDBColumn> initStructure(){
// Columns are appended in enum order, so list position i holds the column whose columnIndex is i +
// 1.
List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();

// The quoted string is the database column name. The last argument is the enum name, the same text
// as the row class's *_NAME constants.
columns.add(new FlexLongDBColumn(AttributesEnum.TemplateInputId.columnIndex(),"TEMPLATE_INPUT_ID",2,true,true,20,AttributesEnum.TemplateInputId.name()));
columns.add(new FlexStringDBColumn(AttributesEnum.InputName.columnIndex(),"INPUT_NAME",12,false,true,255,AttributesEnum.InputName.name()));
columns.add(new FlexStringDBColumn(AttributesEnum.InputType.columnIndex(),"INPUT_TYPE",12,false,true,50,AttributesEnum.InputType.name()));
columns.add(new FlexLongDBColumn(AttributesEnum.TemplateId.columnIndex(),"TEMPLATE_ID",2,false,true,20,AttributesEnum.TemplateId.name()));
columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),"CREATED_ON",93,false,true,11,AttributesEnum.CreatedOn.name()));
columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(),"CREATED_BY",12,false,true,128,AttributesEnum.CreatedBy.name()));
columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),"UPDATED_ON",93,false,true,11,AttributesEnum.UpdatedOn.name()));
columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(),"UPDATED_BY",12,false,true,128,AttributesEnum.UpdatedBy.name()));
columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),"VERSION_NUMBER",2,false,false,8,AttributesEnum.VersionNumber.name()));

return columns;
}

@Override
public String getSchemaName() {
// Schema name paired with getTableName to identify the table.
return "FD";
}

@Override
public String getTableName() {
return "TEMPLATE_INPUT";
}

@Override
protected FlexLogger getLogger() {
return LOG;
}

@Override
public TemplateInputDBRow createRowInstance() {
// Each call returns a new, separate row object of the concrete entity type.
return new TemplateInputDBRow();
}


}
