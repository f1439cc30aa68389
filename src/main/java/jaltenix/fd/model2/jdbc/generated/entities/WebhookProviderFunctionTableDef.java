/*
 * Defines the FD.WEBHOOK_PROVIDER_FUNCTION table, covering twelve columns with their JDBC types,
 * lengths and attribute names, the row class to create, and the security object type attached to
 * the table. A single instance is created at class initialization and returned by singleton().
 * Column positions and attribute slots come from AttributesEnum declaration order.
 * WebhookProviderFunctionGenDBRow reads its accessor indices from the same enum, so that order
 * governs both the column list here and the row slots there.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.entities.WebhookProviderFunctionDBRow;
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

public  class WebhookProviderFunctionTableDef extends FlexDBTable<WebhookProviderFunctionDBRow> {

	private static final String CLZ_NAM = WebhookProviderFunctionTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Built once, eagerly. LOG is declared above it and is therefore assigned before this instance
	 * is constructed.
	 */
	private static WebhookProviderFunctionTableDef singleton = new WebhookProviderFunctionTableDef();
	
	/**
	 * The private constructor keeps singleton the only instance.
	 */
	private WebhookProviderFunctionTableDef(){};
	
	public static WebhookProviderFunctionTableDef singleton(){
		return singleton;
	}
	
	//Place holder for attribute enumerations - helps understanding what column maps to what attribute
	public static enum AttributesEnum{
		//MetaData Attributes
		FunctionId(),
		Description(),
		IsActive(),
		IsReadonly(),
		Name(),
		ProviderId(),
		Uri(),
		CreatedOn(),
		CreatedBy(),
		UpdatedOn(),
		UpdatedBy(),
		VersionNumber();

		/**
		 * Gives the 1-based column position: FunctionId is 1, Uri is 7, and VersionNumber, the
		 * twelfth constant, is 12. attributeIndex gives the 0-based slot, one lower.
		 */
		public int columnIndex() {
			return 1 + ordinal();
		}

		public int attributeIndex() {
			return ordinal();
		}
	}

	@Override
	protected List<FlexDBColumn> initStructure() {
		// Columns are appended in enum order, so the n-th entry carries columnIndex n.
		List<FlexDBColumn> colDefs = new ArrayList<FlexDBColumn>();
		//MetaData Def
	
		colDefs.add(new FlexLongDBColumn(
                     			 AttributesEnum.FunctionId.columnIndex(),"FUNCTION_ID", Types.NUMERIC, true, true, 20, AttributesEnum.FunctionId.name()));
		// DESCRIPTION and VERSION_NUMBER are the only columns whose second flag is false, and
		// FUNCTION_ID alone has the first flag set.
		colDefs.add(new FlexStringDBColumn(
                     			 AttributesEnum.Description.columnIndex(),"DESCRIPTION", Types.VARCHAR, false, false, 4000, AttributesEnum.Description.name()));
		// IS_ACTIVE and IS_READONLY are declared as CHAR of length 1 but modelled with the string
		// column type.
		colDefs.add(new FlexStringDBColumn(
                     			 AttributesEnum.IsActive.columnIndex(),"IS_ACTIVE", Types.CHAR, false, true, 1, AttributesEnum.IsActive.name()));
		colDefs.add(new FlexStringDBColumn(
                     			 AttributesEnum.IsReadonly.columnIndex(),"IS_READONLY", Types.CHAR, false, true, 1, AttributesEnum.IsReadonly.name()));
		colDefs.add(new FlexStringDBColumn(
                     			 AttributesEnum.Name.columnIndex(),"NAME", Types.VARCHAR, false, true, 255, AttributesEnum.Name.name()));
		colDefs.add(new FlexLongDBColumn(
                     			 AttributesEnum.ProviderId.columnIndex(),"PROVIDER_ID", Types.NUMERIC, false, true, 20, AttributesEnum.ProviderId.name()));
		colDefs.add(new FlexStringDBColumn(
                     			 AttributesEnum.Uri.columnIndex(),"URI", Types.VARCHAR, false, true, 4000, AttributesEnum.Uri.name()));
		colDefs.add(new FlexTimestampDBColumn(
                     			 AttributesEnum.CreatedOn.columnIndex(),"CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
		colDefs.add(new FlexStringDBColumn(
                     			 AttributesEnum.CreatedBy.columnIndex(),"CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
		colDefs.add(new FlexTimestampDBColumn(
                     			 AttributesEnum.UpdatedOn.columnIndex(),"UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
		colDefs.add(new FlexStringDBColumn(
                     			 AttributesEnum.UpdatedBy.columnIndex(),"UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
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
		return "WEBHOOK_PROVIDER_FUNCTION";
	}
	
	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	@Override
	public WebhookProviderFunctionDBRow createRowInstance() {
		return new WebhookProviderFunctionDBRow();
	}

	/**
	 * Ties this table to the WEBHOOKFUNCTION security object type.
	 */
	@Override
	 public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType() {
	        return FlexDeploySecurityConstants.SecurityObjectType.WEBHOOKFUNCTION ;
	    }

}
