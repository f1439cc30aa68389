/*
 * Defines a single-column query that returns object ids, narrowed by one string parameter,
 * BindObjectType, and produces UniqueObjectIdForObjectLevelPermissionsQueryResultRow objects. With
 * only one enum constant, ObjectId is select position 1 and row slot 0. The bind value is stored
 * and read through the inherited where-parameter accessors under a literal key that must match the
 * name given to staticWhere.
 */
package jaltenix.fd.model2.jdbc.generated.queries.security;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class UniqueObjectIdForObjectLevelPermissionsQuery extends FlexDBGeneratedQuery<UniqueObjectIdForObjectLevelPermissionsQueryResultRow> {
    private static final String CLZ_NAM = UniqueObjectIdForObjectLevelPermissionsQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    public enum AttributesEnum {
        ObjectId;
        public int columnIndex() {return (1 + ordinal());}
        public int attributeIndex() {return (ordinal());}
    }
	@Override
    protected void initStructure() {
        select(new FlexLongDBColumn(AttributesEnum.ObjectId.columnIndex(), "OBJECT_ID", Types.NUMERIC, AttributesEnum.ObjectId.name()));
        // 0 + 1 is the first bind position. The key string here and the one in the two accessors
        // below must be identical.
        staticWhere(new FlexStringDBColumn(0 + 1, "BindObjectType"));
    }
	@Override
    public UniqueObjectIdForObjectLevelPermissionsQueryResultRow createRowInstance() {
    	return new UniqueObjectIdForObjectLevelPermissionsQueryResultRow();
    }
	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}
	public String getBindObjectType(){
		return (String)this.getWhereParamValue("BindObjectType");
	}
	public void setBindObjectType(String aBindObjectType){
		// Stores the value under the key, and getBindObjectType returns it cast to String.
		this.setWhereParamValue("BindObjectType", aBindObjectType);
	}
}
