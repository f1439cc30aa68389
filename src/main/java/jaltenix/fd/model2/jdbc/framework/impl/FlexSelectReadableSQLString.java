/*
 * Builds SELECT text that qualifies every selected and filtered column with one table name. It
 * also adds a READABLE flag computed by left-joining the object-permission view on the current
 * user, the object type and the READ action. select and andWhere replace the parent's versions to
 * add the table prefix, and getSQLString assembles the final statement from the inherited buffers
 * plus the join.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.ff.common.core.context.FlexContext;

public class FlexSelectReadableSQLString extends FlexSelectSQLString {

	private String mTableName;
	private String mPrimaryKeyColumn;
	private FlexDeploySecurityConstants.SecurityObjectType mObjectType;
	public FlexSelectReadableSQLString(String pTableName, String pPrimaryKeyColumn, FlexDeploySecurityConstants.SecurityObjectType pObjectType) {
		mTableName = pTableName;
		mPrimaryKeyColumn = pPrimaryKeyColumn;
		mObjectType = pObjectType;
	}
	

	@Override
	public FlexSelectSQLString select(FlexDBColumn pCol) {
		if (mSelect.length() > 0) {
			mSelect.append(", ");
		}
		// The table prefix keeps column names unambiguous next to the joined view's columns.
		mSelect.append(mTableName + "." + pCol.getColumnName());
		return this;
	}
	
	@Override
	public FlexSQLString andWhere(FlexDBColumn pCol) {
		if (mWhere.length() > 0) {
			mWhere.append(" AND ");
		}
		mWhere.append(mTableName + "." + pCol.getColumnName());
		mWhere.append(" = ?");
		return this;
	}


	private String getReadableFlagSelect() {	
		// A matched permission row makes OBJECT_ID non-null, giving Y; without a match the
		// outer-join columns are null, giving N.
		return "case when VOBJECTPERMISSION.OBJECT_ID is not null then 'Y' else 'N' END as READABLE";
	}
	
	private String getObjectPermJoin() {
		// As an outer join, this still returns table rows that lack a matching READ permission.
		StringBuilder sb = new StringBuilder("LEFT OUTER JOIN FD.VOBJECTPERMISSION ON ");
		sb.append(String.format("%s.%s = VOBJECTPERMISSION.OBJECT_ID ", mTableName, mPrimaryKeyColumn));
		sb.append("AND VOBJECTPERMISSION.ACTION_TYPE = 'READ' ");
		sb.append(String.format("AND VOBJECTPERMISSION.OBJECT_TYPE = '%s' ", mObjectType.name()));
		sb.append(String.format("AND VOBJECTPERMISSION.USER_ID = %s", FlexContext.singleton().getUserProfile().getUserInternalId()));
		return sb.toString();
	}
	
	@Override
	public String getSQLString() {
		StringBuilder sb = new StringBuilder(mSelect.length() + mFrom.length() + mWhere.length() + mOrderBy.length() + 50);
		sb.append("SELECT").append(" ").append(mSelect);
		// The flag follows the selected columns, so it is the last column of each result row.
		sb.append(String.format(",%s", getReadableFlagSelect())).append(" ");
		sb.append("FROM").append(" ").append(mFrom);
		sb.append(" ").append(getObjectPermJoin());
		if (mWhere.length() > 0) {
			sb.append(" ");
			sb.append("WHERE").append(" ").append(mWhere);
		}
		
		if (mOrderBy.length() > 0) {
			sb.append(" ");
			sb.append("ORDER BY").append(" ").append(mOrderBy);
		}

		return sb.toString();
	}
}
