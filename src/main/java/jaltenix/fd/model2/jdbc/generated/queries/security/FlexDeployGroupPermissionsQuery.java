/*
 * Defines a query returning object type, action type and object id, filtered by one string
 * parameter named BindGroupName. Results are delivered as FlexDeployGroupPermissionsQueryResultRow
 * objects. The enum ordinals set both the select positions and the row slots. The accessor pair at
 * the end reads and writes the filter value under the same literal key that initStructure
 * registers.
 */
package jaltenix.fd.model2.jdbc.generated.queries.security;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class FlexDeployGroupPermissionsQuery extends FlexDBGeneratedQuery<FlexDeployGroupPermissionsQueryResultRow> {
    private static final String CLZ_NAM = FlexDeployGroupPermissionsQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    public enum AttributesEnum {
        /**
         * Order gives ObjectType column 1 and slot 0, ActionType column 2 and slot 1, ObjectId
         * column 3 and slot 2.
         */
        ObjectType,        ActionType,        ObjectId;
        public int columnIndex() {return (1 + ordinal());}
        public int attributeIndex() {return (ordinal());}
    }
	@Override
    protected void initStructure() {
        select(new FlexStringDBColumn(AttributesEnum.ObjectType.columnIndex(), "OBJECT_TYPE", Types.VARCHAR, AttributesEnum.ObjectType.name()));
        select(new FlexStringDBColumn(AttributesEnum.ActionType.columnIndex(), "ACTION_TYPE", Types.VARCHAR, AttributesEnum.ActionType.name()));
        select(new FlexLongDBColumn(AttributesEnum.ObjectId.columnIndex(), "OBJECT_ID", Types.NUMERIC, AttributesEnum.ObjectId.name()));
        // The where parameter takes bind position 1 and is keyed by the string BindGroupName. The
        // accessors below must use exactly this key, so renaming it on one side only would
        // separate them.
        staticWhere(new FlexStringDBColumn(0 + 1, "BindGroupName"));
    }
	@Override
    public FlexDeployGroupPermissionsQueryResultRow createRowInstance() {
    	return new FlexDeployGroupPermissionsQueryResultRow();
    }
	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}
	public String getBindGroupName(){
		// The cast assumes a String is stored under the key, which holds for values set through
		// setBindGroupName.
		return (String)this.getWhereParamValue("BindGroupName");
	}
	public void setBindGroupName(String aBindGroupName){
		this.setWhereParamValue("BindGroupName", aBindGroupName);
	}
}
