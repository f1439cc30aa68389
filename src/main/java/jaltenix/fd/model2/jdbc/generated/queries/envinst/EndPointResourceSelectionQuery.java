/*
 * Defines the result shape of a query that returns an endpoint id, an environment id, an instance
 * id and a resource type name, each bound to an AttributesEnum constant. initStructure registers
 * the columns through the inherited select method and takes each position and attribute name from
 * its constant. createRowInstance supplies EndPointResourceSelectionQueryResultRow, whose value
 * array is sized by the same enum. Reordering the enum moves both the column position and the row
 * slot of each attribute whose ordinal changes.
 */
package jaltenix.fd.model2.jdbc.generated.queries.envinst;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

//--------------------------------------------------------------------------------------------------------------
// generated class - DO NOT UPDATE MANUALLY
//--------------------------------------------------------------------------------------------------------------
public class EndPointResourceSelectionQuery extends FlexDBGeneratedQuery< EndPointResourceSelectionQueryResultRow > {


	//------------------------------------------------
	// class constants
	//------------------------------------------------

    private static final String CLZ_NAM = EndPointResourceSelectionQuery.class.getName();
    /**
     * A static logger is shared by every instance of this query and exposed through getLogger.
     */
    private static final FlexLogger LOG  = FlexLogger.getLogger( CLZ_NAM );
	
	
	//------------------------------------------------
	// enum to refer to attributes
	//------------------------------------------------
    
	public enum AttributesEnum {

		EndpointId,
		EnvironmentId,
		InstanceId,
		ResourceTypeName
		;

		/**
		 * This is the one-based column position, so EndpointId is 1 and ResourceTypeName is 4.
		 */
		public int columnIndex() { return 1 + ordinal(); }
		/**
		 * This is the zero-based row slot, always columnIndex minus one.
		 */
		public int attributeIndex() { return ordinal(); }
		
	}
	
	
	//------------------------------------------------
	// overrides
	//------------------------------------------------

	@Override
	protected void initStructure() {
		
		// add selected columns
		select( new FlexLongDBColumn( AttributesEnum.EndpointId.columnIndex(), "ENDPOINT_ID", Types.NUMERIC, AttributesEnum.EndpointId.name() ) );
		select( new FlexLongDBColumn( AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", Types.NUMERIC, AttributesEnum.EnvironmentId.name() ) );
		select( new FlexLongDBColumn( AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", Types.NUMERIC, AttributesEnum.InstanceId.name() ) );
		// ResourceTypeName is read as a String from VARCHAR, and the other three attributes are
		// Long values from NUMERIC columns.
		select( new FlexStringDBColumn( AttributesEnum.ResourceTypeName.columnIndex(), "RESOURCE_TYPE_NAME", Types.VARCHAR, AttributesEnum.ResourceTypeName.name() ) );
	}


	@Override
	public EndPointResourceSelectionQueryResultRow createRowInstance() {
		// Each call returns a new row whose value array has one slot per enum constant.
		return new EndPointResourceSelectionQueryResultRow();
	}


    @Override
    protected FlexLogger getLogger() { return LOG; }
	

}
