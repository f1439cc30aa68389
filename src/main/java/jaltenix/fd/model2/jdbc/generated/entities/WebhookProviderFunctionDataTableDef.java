/*
 * Defines the FD.WEBHOOK_PROVIDER_FUNCTION_DATA table for the FlexDBTable framework, covering its
 * nine columns, the schema and table names, and the row class to create. One shared instance is
 * built at class initialization and handed out by singleton(). AttributesEnum derives both a
 * 1-based column position and a 0-based attribute slot from declaration order. initStructure adds
 * the columns in that same order, so the enum, the column list and the row slots have to stay
 * aligned.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WebhookProviderFunctionDataDBRow;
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

public  class WebhookProviderFunctionDataTableDef extends FlexDBTable<WebhookProviderFunctionDataDBRow> {

	private static final String CLZ_NAM = WebhookProviderFunctionDataTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Created eagerly during class initialization. CLZ_NAM and LOG are declared above it, so the
	 * logger is already assigned when this constructor runs.
	 */
	private static WebhookProviderFunctionDataTableDef singleton = new WebhookProviderFunctionDataTableDef();
	
	/**
	 * Private, so the instance held in singleton is the only one this class creates.
	 */
	private WebhookProviderFunctionDataTableDef(){};
	
	public static WebhookProviderFunctionDataTableDef singleton(){
		return singleton;
	}
	
	//Place holder for attribute enumerations - helps understanding what column maps to what attribute
	public static enum AttributesEnum{
		//MetaData Attributes
		FunctionDataId(),
		FunctionId(),
		ScriptText(),
		SequenceNumber(),
		CreatedOn(),
		CreatedBy(),
		UpdatedOn(),
		UpdatedBy(),
		VersionNumber();

		/**
		 * Column positions are 1-based, as JDBC numbering is: FunctionDataId gives 1, ScriptText
		 * gives 3 and VersionNumber gives 9.
		 */
		public int columnIndex() {
			return 1 + ordinal();
		}

		/**
		 * Attribute slots are 0-based, so each slot is one less than the column position;
		 * ScriptText, for example, is slot 2 and column 3.
		 */
		public int attributeIndex() {
			return ordinal();
		}
	}

	@Override
	protected List<FlexDBColumn> initStructure() {
		// Columns are appended in enum declaration order. Inserting or moving a constant shifts
		// every later index, so this list and the enum must be edited together.
		List<FlexDBColumn> colDefs = new ArrayList<FlexDBColumn>();
		//MetaData Def
	
		colDefs.add(new FlexLongDBColumn(
                     			 AttributesEnum.FunctionDataId.columnIndex(),"FUNCTION_DATA_ID", Types.NUMERIC, true, true, 20, AttributesEnum.FunctionDataId.name()));
		colDefs.add(new FlexLongDBColumn(
                     			 AttributesEnum.FunctionId.columnIndex(),"FUNCTION_ID", Types.NUMERIC, false, true, 20, AttributesEnum.FunctionId.name()));
		colDefs.add(new FlexStringDBColumn(
                     			 AttributesEnum.ScriptText.columnIndex(),"SCRIPT_TEXT", Types.VARCHAR, false, true, 4000, AttributesEnum.ScriptText.name()));
		colDefs.add(new FlexIntegerDBColumn(
                     			 AttributesEnum.SequenceNumber.columnIndex(),"SEQUENCE_NUMBER", Types.NUMERIC, false, true, 8, AttributesEnum.SequenceNumber.name()));
		colDefs.add(new FlexTimestampDBColumn(
                     			 AttributesEnum.CreatedOn.columnIndex(),"CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
		colDefs.add(new FlexStringDBColumn(
                     			 AttributesEnum.CreatedBy.columnIndex(),"CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
		colDefs.add(new FlexTimestampDBColumn(
                     			 AttributesEnum.UpdatedOn.columnIndex(),"UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
		colDefs.add(new FlexStringDBColumn(
                     			 AttributesEnum.UpdatedBy.columnIndex(),"UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
		// VERSION_NUMBER is the only column here whose second flag is false, and FUNCTION_DATA_ID
		// is the only one whose first flag is true.
		colDefs.add(new FlexIntegerDBColumn(
                     			 AttributesEnum.VersionNumber.columnIndex(),"VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));
		
		return colDefs;
	}

	@Override
	public String getSchemaName() {
		return "FD";
	}

	@Override
	public String getTableName() {
		return "WEBHOOK_PROVIDER_FUNCTION_DATA";
	}
	
	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	/**
	 * Supplies the concrete row type that this definition instantiates.
	 */
	@Override
	public WebhookProviderFunctionDataDBRow createRowInstance() {
		return new WebhookProviderFunctionDataDBRow();
	}

}
