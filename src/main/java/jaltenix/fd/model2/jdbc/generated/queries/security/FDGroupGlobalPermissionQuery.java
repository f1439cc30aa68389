/*
 * Defines a read-only query of eight columns: group id, permission id, version number, action
 * type, a second permission id and version number, object type and object id. Its rows come back
 * as FDGroupGlobalPermissionQueryResultRow instances. AttributesEnum alone fixes the order,
 * because each constant's ordinal gives both its 1-based select position and its 0-based slot in
 * the row's value array. initStructure, the row constructor and the row getters all line up
 * through it.
 */
package jaltenix.fd.model2.jdbc.generated.queries.security;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class FDGroupGlobalPermissionQuery extends FlexDBGeneratedQuery<FDGroupGlobalPermissionQueryResultRow> {
    private static final String CLZ_NAM = FDGroupGlobalPermissionQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    public enum AttributesEnum {
        /**
         * Reordering or inserting constants shifts both the column positions registered in
         * initStructure and the array slots the row getters read. For example, ObjectId has
         * ordinal 7, so it is column 8 and slot 7.
         */
        GroupId,        PermissionId,        VersionNumber,        ActionType,        PermissionId2,        VersionNumber1,        ObjectType,        ObjectId;
        /**
         * JDBC numbers columns from 1, hence the offset over the zero-based ordinal.
         */
        public int columnIndex() {return (1 + ordinal());}
        public int attributeIndex() {return (ordinal());}
    }
	@Override
    protected void initStructure() {
        // Each select pairs the enum's position with a database column name, a java.sql.Types code
        // and the enum name as attribute name. The id columns use FlexLongDBColumn and both
        // version columns use FlexIntegerDBColumn, which matches the Long and Integer casts in the
        // row getters.
        select(new FlexLongDBColumn(AttributesEnum.GroupId.columnIndex(), "GROUP_ID", Types.NUMERIC, AttributesEnum.GroupId.name()));
        select(new FlexLongDBColumn(AttributesEnum.PermissionId.columnIndex(), "PERMISSION_ID", Types.NUMERIC, AttributesEnum.PermissionId.name()));
        select(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, AttributesEnum.VersionNumber.name()));
        select(new FlexStringDBColumn(AttributesEnum.ActionType.columnIndex(), "ACTION_TYPE", Types.VARCHAR, AttributesEnum.ActionType.name()));
        select(new FlexLongDBColumn(AttributesEnum.PermissionId2.columnIndex(), "PERMISSION_ID2", Types.NUMERIC, AttributesEnum.PermissionId2.name()));
        select(new FlexIntegerDBColumn(AttributesEnum.VersionNumber1.columnIndex(), "VERSION_NUMBER1", Types.NUMERIC, AttributesEnum.VersionNumber1.name()));
        select(new FlexStringDBColumn(AttributesEnum.ObjectType.columnIndex(), "OBJECT_TYPE", Types.VARCHAR, AttributesEnum.ObjectType.name()));
        select(new FlexLongDBColumn(AttributesEnum.ObjectId.columnIndex(), "OBJECT_ID", Types.NUMERIC, AttributesEnum.ObjectId.name()));    }
	@Override
    public FDGroupGlobalPermissionQueryResultRow createRowInstance() {
    	return new FDGroupGlobalPermissionQueryResultRow();
    }
	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}
}
