/*
 * Defines the result shape of a query that returns four columns: an endpoint id, an instance id, a
 * resource type name and a resource type id, each bound to one AttributesEnum constant.
 * initStructure registers these columns through the inherited select method and takes each
 * column's position and attribute name from its constant. createRowInstance supplies
 * InstanceEndpointResourceSelectionQueryResultRow, whose value array is sized from the same enum.
 * Because of this, the enum order fixes both the column positions and the row's value slots.
 */
package jaltenix.fd.model2.jdbc.generated.queries.endpoint;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

//--------------------------------------------------------------------------------------------------------------
// generated class - DO NOT UPDATE MANUALLY
//--------------------------------------------------------------------------------------------------------------
public class InstanceEndpointResourceSelectionQuery extends FlexDBGeneratedQuery< InstanceEndpointResourceSelectionQueryResultRow > {


	//------------------------------------------------
	// class constants
	//------------------------------------------------

    private static final String CLZ_NAM = InstanceEndpointResourceSelectionQuery.class.getName();
    /**
     * A single static logger is shared by every instance and returned by getLogger below.
     */
    private static final FlexLogger LOG  = FlexLogger.getLogger( CLZ_NAM );
	
	
	//------------------------------------------------
	// enum to refer to attributes
	//------------------------------------------------
    
	public enum AttributesEnum {

		EndpointId,
		InstanceId,
		ResourceTypeName,
		ResourceTypeId
		;

		/**
		 * This position is one-based, as JDBC result set columns are, so EndpointId gives 1 and
		 * ResourceTypeId gives 4.
		 */
		public int columnIndex() { return 1 + ordinal(); }
		/**
		 * This is the zero-based slot in the row's value array, always one less than columnIndex.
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
		select( new FlexLongDBColumn( AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", Types.NUMERIC, AttributesEnum.InstanceId.name() ) );
		// ResourceTypeName is the only text column; the three ids are read as Long values from
		// NUMERIC columns.
		select( new FlexStringDBColumn( AttributesEnum.ResourceTypeName.columnIndex(), "RESOURCE_TYPE_NAME", Types.VARCHAR, AttributesEnum.ResourceTypeName.name() ) );
		select( new FlexLongDBColumn( AttributesEnum.ResourceTypeId.columnIndex(), "RESOURCE_TYPE_ID", Types.NUMERIC, AttributesEnum.ResourceTypeId.name() ) );
	}


	@Override
	public InstanceEndpointResourceSelectionQueryResultRow createRowInstance() {
		// Each call returns a new row that has its own four-slot value array.
		return new InstanceEndpointResourceSelectionQueryResultRow();
	}


    @Override
    protected FlexLogger getLogger() { return LOG; }
	

}
