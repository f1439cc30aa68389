/*
 * Describes one database table for a generic row type and turns that description into SQL and row
 * queries. A subclass supplies the columns through initStructure. The constructor then indexes
 * them by column and attribute name, picks out the primary key columns and a "VersionNumber"
 * column, and builds fixed INSERT, UPDATE, DELETE and SELECT strings once. The query methods
 * create select, primary key or row count statements bound to this definition. They add conditions
 * from an example row or from criteria objects, run the statement in the given transaction and
 * return its rows. Per-table validators and attribute-set behaviors live here as well, and a
 * static cache maps each table class to its criteria class. Every overridable method that
 * initialize calls runs inside this superclass constructor, before any subclass instance field is
 * assigned.
 */
package jaltenix.fd.model2.jdbc.framework;

import jaltenix.fd.model.pojos.security.SecurityActionTypeMetadata;
import jaltenix.fd.model.pojos.security.SecurityPermissionMetadata;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDBRowCountStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowAttributeSetBehavior;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectAllStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPKStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectReadableSQLString;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectSQLString;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * T is the row type for this table; rows carry this definition, and the select statements build
 * their results as T.
 */
public abstract class FlexDBTable<T extends FlexDBRow<?, T>> implements FlexJDBCDef {

	/**
	 * Shared by every instance and every table class, so a concurrent map is used. A table class
	 * with no matching criteria class is stored as FlexDBQueryCriteria itself, so later calls skip
	 * the Class.forName lookup.
	 */
	private static final Map<Class<? extends FlexDBTable>, Class> CRITERIA_CLASS = new ConcurrentHashMap<Class<? extends FlexDBTable>, Class>();
	
	/**
	 * Keeps the primary key columns in the order initStructure returned them; the WHERE clauses
	 * and createPrimaryKey(List) follow that order.
	 */
	protected List<FlexDBColumn> mPrimaryKeyColumns;
	
	protected List<FlexDBColumn> mColumns;
	/**
	 * Starts as an empty list and is replaced at the end of initialize. These columns are never
	 * put into the name maps or into any prebuilt SQL string.
	 */
	protected List<FlexDBColumn> mAdditionalColumns = new ArrayList<>();
		
	/**
	 * Holds only the initStructure columns; if two columns share a name, the later one replaces
	 * the earlier one.
	 */
	protected Map<String, FlexDBColumn> mByColumnName = new HashMap<String, FlexDBColumn>();
	protected Map<String, FlexDBColumn> mByAttributeName = new HashMap<String, FlexDBColumn>();
	/**
	 * Null when no column has the attribute name "VersionNumber" exactly;
	 * hasVersionNumberAttribute reports on this field.
	 */
	private FlexDBColumn mVersionNumberColumn;
	/**
	 * Each SQL string is built once in the constructor and never rebuilt; mSelectReadableSQLString
	 * stays null unless getSecurityObjectType returns a value.
	 */
	private String mExistenceCheckSQLString;
	private String mSelectAllSQLString;
	private String mSelectReadableSQLString;
	private String mInsertAllSQLString;
	private String mDeleteByPKSQLString;
	private String mDeleteByPKAndVersionNumberSQLString;
	private String mUpdateAllByPKSQLString;
	
	/**
	 * Null until setAttributeSetBehaviors runs; keyed by attribute index, each list holding that
	 * attribute's behaviors in the order given.
	 */
	private Map<Integer, List<FlexRowAttributeSetBehavior<T>>> mAttributeSetBehaviors = null;
	/**
	 * Null until setRowValidators runs, after which it is never null.
	 */
	private List<FlexRowValidator<T>> mRowValidators = null;
	
	protected FlexDBTable() {
		initialize();
	}
	
	protected FlexLogger getLogger() {
		return FlexLogger.getLogger(getClass().getName());
	}
	
	
	/**
	 * Steps run in dependency order: columns, then primary keys, then the name maps, then the
	 * version column lookup (which reads the attribute map), then the SQL strings (which read
	 * columns and keys), then additional columns last.
	 */
	private void initialize() {
		String methodName = "initialize";
		
		getLogger().logFinerEntering(methodName);
		
		// Runs during the superclass constructor, so the subclass implementation must not read its
		// own instance fields.
		List<FlexDBColumn> columns = initStructure();
		
		mColumns = Collections.unmodifiableList(columns);
		
		// Find the primary key columns
		List<FlexDBColumn> pk = new ArrayList<FlexDBColumn>();
		for(FlexDBColumn c : columns) {
			if(c.isPrimaryKey()) {
				pk.add(c);
			}
		}
		mPrimaryKeyColumns = Collections.unmodifiableList(pk);
		
		// A column is indexed under both its database name and its attribute name, so either can
		// be used to find it later.
		for(FlexDBColumn col : columns) {
			mByColumnName.put(col.getColumnName(), col);
			mByAttributeName.put(col.getAttributeName(), col);
		}
		
		// Find the version number column defs
		mVersionNumberColumn = mByAttributeName.get("VersionNumber");
		
		// Create some SQL Strings
		prepareSQLStrings();
		
		// Loaded after the SQL strings are built, so additional columns never appear in INSERT,
		// UPDATE, DELETE or SELECT-all text.
		List<FlexDBColumn> additionalColumns = initAdditionalColumnStructure();
		mAdditionalColumns = Collections.unmodifiableList(additionalColumns);
		
		getLogger().logFinerExiting(methodName);
	}
	
	/**
	 * The order of the returned list sets the column order, and so the bind parameter positions,
	 * in every prebuilt SQL string.
	 */
	protected abstract List<FlexDBColumn> initStructure();
	
	/**
	 * Default adds no extra columns; subclasses override to supply columns that only the attribute
	 * lookup can find.
	 */
	protected List<FlexDBColumn> initAdditionalColumnStructure() {
		return new ArrayList<>();
	}
	
	public List<FlexDBColumn> getPrimaryKeyColumns() {
		return mPrimaryKeyColumns;
	}
	
	@Override
	public List<FlexDBColumn> getColumns() {
		return mColumns;
	}
	
	public abstract String getSchemaName();
	public abstract String getTableName();
	
	/**
	 * For example, schema "APP" and table "ITEM" give "APP.ITEM"; the INSERT, UPDATE and DELETE
	 * strings use this qualified name.
	 */
	public String getSchemaQualifiedTableName() {
		return getSchemaName() + "." + getTableName();
	}
	
	@Override
	public FlexDBColumn getColumnDefByColumnName(String pColumnName) {
		return mByColumnName.get(pColumnName);
	}
	
	@Override
	public FlexDBColumn getColumnDefByAttributeName(String pAttributeName) {
		// Looks in the main map first; only on a miss does it scan additional columns in order and
		// take the first whose attribute name matches.
		FlexDBColumn dbColumn = mByAttributeName.get(pAttributeName); 
		if(dbColumn == null) {
			if(mAdditionalColumns != null && mAdditionalColumns.size() > 0) {
				for(FlexDBColumn c : mAdditionalColumns) {
					if(c.getAttributeName().equals(pAttributeName)) {
						dbColumn = c;
						break;
					}
				}
			}
		}
		return dbColumn;
	}
	
	/**
	 * Every builder reads mColumns or mPrimaryKeyColumns, which initialize sets before calling
	 * this method.
	 */
	private void prepareSQLStrings() {
		buildExistenceCheckSQLString();
		buildSelectAllSQLString();
		buildInsertAllSQLString();
		buildUpdateAllByPKSQLString();
		buildDeleteByPKSQLString();
		buildDeleteByPKAndVersionNumberSQLString();
		buildSelectAllWithReadableFlagSQLString();
	}
	
	/**
	 * Selects only the key columns and adds one andWhere per key column, so a statement that binds
	 * every key value returns at most the matching key.
	 */
	private void buildExistenceCheckSQLString() {
		FlexSelectSQLString sql = new FlexSelectSQLString();
		
		for(FlexDBColumn dbColumn : mPrimaryKeyColumns) {
			sql.select(dbColumn);
		}
		
		sql.from(this);
		
		for(FlexDBColumn dbColumn : mPrimaryKeyColumns) {
			sql.andWhere(dbColumn);
		}
		
		mExistenceCheckSQLString = sql.getSQLString();
	}
	
	/**
	 * No condition is added, so the string reads every column of the table in mColumns order.
	 */
	private void buildSelectAllSQLString() {
		FlexSelectSQLString sql = new FlexSelectSQLString();
		
		for(FlexDBColumn dbColumn : mColumns) {
			sql.select(dbColumn);
		}
		
		sql.from(this);
		
		mSelectAllSQLString = sql.getSQLString();
	}
	
	/**
	 * Called from the constructor, so getSecurityObjectType must work without subclass instance
	 * fields.
	 */
	private void buildSelectAllWithReadableFlagSQLString() {
	    if (getSecurityObjectType() != null) {
	      // The readable flag is resolved against the first primary key column only
	      FlexDBColumn primary = getPrimaryKeyColumns().get(0);
	      
	      // Passes the unqualified table name and the first key column name, together with the
	      // security type.
	      FlexSelectReadableSQLString sql = new FlexSelectReadableSQLString(getTableName(), primary.getColumnName(), getSecurityObjectType());

	      for (FlexDBColumn dbColumn : mColumns) {
	        sql.select(dbColumn);
	      }

	      sql.from(this);

	      mSelectReadableSQLString = sql.getSQLString();
	    }
	  }

	

	/**
	 * With columns A, B, C on APP.ITEM this gives "INSERT INTO APP.ITEM (A, B, C) VALUES (?, ?,
	 * ?)"; values must be bound in mColumns order.
	 */
	private void buildInsertAllSQLString() {
		StringBuilder sql = new StringBuilder("INSERT INTO ");
		sql.append(getSchemaQualifiedTableName());
		sql.append(" (");
		boolean first = true;
		for(FlexDBColumn dbColumn : mColumns) {
			if(!first) {
				sql.append(", ");
			}
			sql.append(dbColumn.getColumnName());
			
			first = false;
		}
		sql.append(") VALUES (");
		first = true;
		for(FlexDBColumn dbColumn : mColumns) {
			if(!first) {
				sql.append(", ");
			}
			sql.append("?");
			
			first = false;
		}
		sql.append(")");
		
		mInsertAllSQLString = sql.toString();
	}
	
	/**
	 * SET lists every non-key column and WHERE lists every key column. With ID as key and NAME,
	 * VER as the other columns, this gives "UPDATE APP.ITEM SET NAME = ?, VER = ? WHERE ID = ?",
	 * so non-key values are bound first and key values last.
	 */
	private void buildUpdateAllByPKSQLString() {
		StringBuilder sql = new StringBuilder("UPDATE ");
		sql.append(getSchemaQualifiedTableName());
		
		sql.append(" SET ");
		
		boolean first = true;
		for(FlexDBColumn dbColumn : mColumns) {
			if(!dbColumn.isPrimaryKey()) {
				if(!first) {
					sql.append(", ");
				}
				sql.append(dbColumn.getColumnName());
				sql.append(" = ?");
				
				first = false;
			}
		}
		
		sql.append(" WHERE ");
		
		first = true;
		for(FlexDBColumn dbColumn : mPrimaryKeyColumns) {
			if(!first) {
				sql.append(" AND ");
			}
			sql.append(dbColumn.getColumnName());
			sql.append(" = ?");
			
			first = false;
		}
		
		mUpdateAllByPKSQLString = sql.toString();
	}
	
	/**
	 * An empty builder means no key has been written yet, so " AND " goes only between keys. With
	 * keys A and B this gives "DELETE FROM APP.ITEM WHERE A = ? AND B = ?".
	 */
	private void buildDeleteByPKSQLString() {
		StringBuilder sb = new StringBuilder("");
		for(FlexDBColumn dbColumn : mPrimaryKeyColumns) {
			if(sb.length() > 0) {
				sb.append(" AND ");
			}
			sb.append(dbColumn.getColumnName());
			sb.append(" = ?");
		}
		mDeleteByPKSQLString = "DELETE FROM " + getSchemaQualifiedTableName() + " WHERE " + sb.toString();
	}
	
	/**
	 * Appends only the first column flagged by isVersionNumberAttribute, after all the key
	 * conditions. With no such column, the result matches the plain key delete.
	 */
	private void buildDeleteByPKAndVersionNumberSQLString() {
		StringBuilder sb = new StringBuilder("");
		for(FlexDBColumn dbColumn : mPrimaryKeyColumns) {
			if(sb.length() > 0) {
				sb.append(" AND ");
			}
			sb.append(dbColumn.getColumnName());
			sb.append(" = ?");
		}
		for(FlexDBColumn dbColumn : mColumns) {
			if(dbColumn.isVersionNumberAttribute()) {
				sb.append(" AND ");
				sb.append(dbColumn.getColumnName());
				sb.append(" = ?");
			
				break;
			}
		}
		mDeleteByPKAndVersionNumberSQLString = "DELETE FROM " + getSchemaQualifiedTableName() + " WHERE " + sb.toString();
	}


	/**
	 * A SELECT statement to check if a row exists or not, only returning the primary key
	 */
	public String getExistenceCheckSQLString() {
		return mExistenceCheckSQLString;
	}
	
	/**
	 * A SELECT statement for the table, returning all attributes
	 */
	public String getSelectAllSQLString() {
		return mSelectAllSQLString;
	}


	/**
	 * Null for tables whose getSecurityObjectType returns null.
	 */
	public String getSelectAllWithReadableSQLString() {
		return mSelectReadableSQLString;
	}

	/**
	 * A INSERT statement for inserting a row into the table, populating all columns
	 */
	public String getInsertAllSQLString() {
		return mInsertAllSQLString;
	}
	
	/**
	 * A DELETE statement for the table, qualified by the primary key
	 * 
	 */
	public String getDeleteByPKSQLString() {
		return mDeleteByPKSQLString;
	}
	
	/**
	 * A DELETE statement for the table, qualified by the primary key, AND the version number value
	 * 
	 */
	public String getDeleteByPKAndVersionNumberSQLString() {
		return mDeleteByPKAndVersionNumberSQLString;
	}
	
	/**
	 * An UPDATE statement for the table, updating all columns qualified by the primary key
	 */
	public String getUpdateAllByPKSQLString() {
		return mUpdateAllByPKSQLString;
	}
	
	/**
	 * Sets no criteria, so the statement returns the key of every row in the table.
	 */
	public List<FlexDBKey<T>> selectAllPrimaryKeys(FlexDeployAPITransaction pTxn)
			throws SQLException {
		
		String methodName = "selectAllPrimaryKeys";
		
		getLogger().logFinerEntering(methodName, new Object[] {pTxn});
		
		FlexSelectPKStatement<T> stmt = new FlexSelectPKStatement<T>(pTxn, this);
		
		stmt.execute();
		
		List<FlexDBKey<T>> rows = stmt.getRows();
		
		getLogger().logFinerExiting(methodName, rows.size());
		
		return rows;
	}
	
	/**
	 * Passes -1 as the range size, the same value every overload here uses when the caller gives
	 * no range.
	 */
	public List<T> selectAllByExample(FlexDeployAPITransaction pTxn, T pRow)
			throws SQLException {
		
		return selectAllByExample(pTxn, pRow, -1);
	}
	
	public List<T> selectAllByExample(FlexDeployAPITransaction pTxn, T pRow, int pRangeSize)
			throws SQLException {
		
		String methodName = "selectAllByExample";
		
		getLogger().logFinerEntering(methodName, new Object[] {pTxn, (pRow != null?pRow.debugString():null), pRangeSize});
		
		FlexSelectAllStatement<T> stmt = getSelectAllStatement(pTxn, pRangeSize); 
		
		// Query by example: each non-null attribute of pRow becomes an andWhere on that attribute,
		// and null attributes add no condition. pRow must be non-null, and its own definition's
		// columns are the ones iterated.
		for(FlexDBColumn dbColumn : pRow.getDef().getColumns()) {
			Serializable value = pRow.getAttributeValue(dbColumn.getAttributeIndex());
			if(value != null) {
				stmt.andWhere(dbColumn.getAttributeName(), value);
			}
		}
		
		stmt.execute();
		
		List<T> rows = stmt.getRows();
		
		getLogger().logFinerExiting(methodName, rows.size());
		
		return rows;
	}
	
	/**
	 * Same example matching as the range-size overload, but the page input controls which slice
	 * comes back.
	 */
	public List<T> selectAllByExample(FlexDeployAPITransaction pTxn, T pRow, FlexPageInput pPageInput)
			throws SQLException {
		
		String methodName = "selectAllByExample";
		
		getLogger().logFinerEntering(methodName, new Object[] {pTxn, (pRow != null?pRow.debugString():null), pPageInput});
		
		FlexSelectAllStatement<T> stmt = getSelectAllStatement(pTxn, pPageInput); 
		
		for(FlexDBColumn dbColumn : pRow.getDef().getColumns()) {
			Serializable value = pRow.getAttributeValue(dbColumn.getAttributeIndex());
			if(value != null) {
				stmt.andWhere(dbColumn.getAttributeName(), value);
			}
		}
		
		stmt.execute();
		
		List<T> rows = stmt.getRows();
		
		getLogger().logFinerExiting(methodName, rows.size());
		
		return rows;
	}
	
	/**
	 * The statement gets no range size and no ordering, so every match is read and only the first
	 * one the statement returns is kept; returns null when nothing matches.
	 */
	public T selectFirstByExample(FlexDeployAPITransaction pTxn, T pRow)
			throws SQLException {
		
		String methodName = "selectFirstByExample";
		
		getLogger().logFinerEntering(methodName, new Object[] {pTxn, (pRow != null?pRow.debugString():null)});
		
		FlexSelectAllStatement<T> stmt = new FlexSelectAllStatement<T>(pTxn, this); 
		
		for(FlexDBColumn dbColumn : pRow.getDef().getColumns()) {
			Serializable value = pRow.getAttributeValue(dbColumn.getAttributeIndex());
			if(value != null) {
				stmt.andWhere(dbColumn.getAttributeName(), value);
			}
		}
		
		stmt.execute();
		
		List<T> rows = stmt.getRows();
		T row = null;
		if(rows.size() > 0) {
			row = rows.get(0);
		}
		
		
		getLogger().logFinerExiting(methodName, row);
		
		return row;
	}

	/**
	 * Asks for at most one row with no ordering, and returns null for a null or empty result as
	 * judged by FlexCommonUtils.isEmpty.
	 */
	public T selectFirst(FlexDeployAPITransaction pTxn, FlexDBQueryCriteria pQueryCriteria) throws SQLException {
		List<T> rows = selectAll(pTxn, pQueryCriteria, 1);
		if(FlexCommonUtils.isEmpty(rows)) {
			return null;
		} else {
			return rows.get(0);
		}
	}

	public List<T> selectAll(FlexDeployAPITransaction pTxn, int pRangeSize)
			throws SQLException {
		return selectAll(pTxn, null, null, pRangeSize);
	}
	
	public List<T> selectAll(FlexDeployAPITransaction pTxn, FlexDBQueryCriteria pQueryCriteria, int pRangeSize)
			throws SQLException {
		return selectAll(pTxn, pQueryCriteria, null, pRangeSize);
	}
	
	public List<T> selectAll(FlexDeployAPITransaction pTxn, FlexDBQueryCriteria pQueryCriteria, FlexPageInput pPageInput)
			throws SQLException {
		return selectAll(pTxn, pQueryCriteria, null, pPageInput);
	}
	
	public List<T> selectAll(FlexDeployAPITransaction pTxn, FlexDBQueryCriteria pQueryCriteria)
			throws SQLException {
		return selectAll(pTxn, pQueryCriteria, null, -1);
	}
	
	public List<T> selectAll(FlexDeployAPITransaction pTxn, FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria)
			throws SQLException {
		return selectAll(pTxn, pQueryCriteria, pOrderByCriteria, -1);
	}
	
	/**
	 * Returns the first of at most one requested row, or null; it does not check whether more rows
	 * would match.
	 */
	public T selectOne(FlexDeployAPITransaction pTxn, FlexDBQueryCriteria pQueryCriteria)
			throws SQLException {
		return selectOne(pTxn, pQueryCriteria, null);
	}
	
	public T selectOne(FlexDeployAPITransaction pTxn, FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria)
			throws SQLException {
		T row = null;
		
		List<T> rows = selectAll(pTxn, pQueryCriteria, pOrderByCriteria, 1);
		if(rows.size() > 0) {
			row = rows.get(0);
		}
		
		return row;
	}
	
	/**
	 * Main range-size query; null criteria or ordering are passed to the statement as given.
	 */
	public List<T> selectAll(FlexDeployAPITransaction pTxn, FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, int pRangeSize)
			throws SQLException {
		
		String methodName = "selectAll";
		
		getLogger().logFinerEntering(methodName, new Object[] {pTxn, pQueryCriteria, pOrderByCriteria, pRangeSize}); 
		
		FlexSelectAllStatement<T> stmt = getSelectAllStatement(pTxn, pRangeSize);
		stmt.setQueryCriteria(pQueryCriteria);
		stmt.setOrderByCriteria(pOrderByCriteria);
		
		stmt.execute();
		
		List<T> rows = stmt.getRows();
		
		getLogger().logFinerExiting(methodName, rows.size());
		
		return rows;
	}
	
	public List<T> selectAll(FlexDeployAPITransaction pTxn, FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput)
			throws SQLException {
		
		String methodName = "selectAll";
		
		getLogger().logFinerEntering(methodName, new Object[] {pTxn, pQueryCriteria, pOrderByCriteria, pPageInput}); 
		
		FlexSelectAllStatement<T> stmt = getSelectAllStatement(pTxn, pPageInput);
		stmt.setQueryCriteria(pQueryCriteria);
		stmt.setOrderByCriteria(pOrderByCriteria);
		
		stmt.execute();
		
		List<T> rows = stmt.getRows();
		
		getLogger().logFinerExiting(methodName, rows.size());
		
		return rows;
	}
	
	private FlexSelectAllStatement<T> getSelectAllStatement(FlexDeployAPITransaction pTxn, FlexPageInput pPageInput)
			throws SQLException {
		
		return new FlexSelectAllStatement<T>(pTxn, this, pPageInput);
	}
	
	private FlexSelectAllStatement<T> getSelectAllStatement(FlexDeployAPITransaction pTxn, int pRangeSize)
			throws SQLException {
		
		return new FlexSelectAllStatement<T>(pTxn, this, pRangeSize);
	}
	
	/**
	 * Always gives rows a predictable order for paging. A missing page input or ordering is
	 * replaced with a default, and the primary key ordering is then appended to whichever ordering
	 * object is used, including the caller's own.
	 */
	public PaginatedResponse<T> selectAll2(FlexDeployAPITransaction pTxn, FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput)
			throws SQLException {
		
		String methodName = "selectAll2";
		
		getLogger().logFinerEntering(methodName, new Object[] {pTxn, pQueryCriteria, pOrderByCriteria, pPageInput});
		
		if (pPageInput == null) {
			pPageInput = new FlexPageInput();
		}
		
		// Default the order by to the primary key, otherwise append the primary key,
		// so that paged results come back in a predictable order
		
		if (pOrderByCriteria == null) {
			pOrderByCriteria = createOrderByCriteria();
		}

		pOrderByCriteria.appendPrimaryKeyOrderBy();
		
		PaginatedResponse<T> result = new PaginatedResponse<>();
		// The offset and limit reported back come from the page input as received or as defaulted
		// above.
		result.setCurrentOffset(pPageInput.getOffset());
		result.setLimit(pPageInput.getLimit());
		
		FlexSelectAllStatement<T> stmt = getSelectAllStatement(pTxn, pPageInput);
		stmt.setQueryCriteria(pQueryCriteria);
		stmt.setOrderByCriteria(pOrderByCriteria);
		
		stmt.execute();
		
		List<T> rows = stmt.getRows();
		
		result.setItems(rows);
		
		// For example, with limit 50 and offset 0, 12 rows give a total of 12 without a second
		// query. If 50 rows come back, or the offset is not 0, a count statement runs with the
		// same query criteria and no ordering.
		if (pPageInput.isReturnTotalCount()) {
			// A first page that did not fill the limit already holds every row, so no count query is needed
			if(rows.size() != pPageInput.getLimit() && pPageInput.getOffset() == 0) {
				result.setTotalCount(rows.size());
			} else {
				FlexDBRowCountStatement<T> countStmt = new FlexDBRowCountStatement<T>(pTxn, this);
				countStmt.setQueryCriteria(pQueryCriteria);
				countStmt.execute();
				
				result.setTotalCount(countStmt.getTotalRows());
			}
			
		}
		
		getLogger().logFinerExiting(methodName, result);
		
		return result;
	}
	
	/**
	 * Same example matching as selectAllByExample, but only primary key values are fetched; -1
	 * means no range size.
	 */
	public List<FlexDBKey<T>> selectAllPrimaryKeysByExample(FlexDeployAPITransaction pTxn, T pExampleRow)
			throws SQLException {
		
		return selectAllPrimaryKeysByExample(pTxn, pExampleRow, -1);
	}
	
	public List<FlexDBKey<T>> selectAllPrimaryKeysByExample(FlexDeployAPITransaction pTxn, T pExampleRow, int pRangeSize)
			throws SQLException {
		
		String methodName = "selectAllPrimaryKeysByExample";
		
		getLogger().logFinerEntering(methodName, new Object[] {pTxn, (pExampleRow != null?pExampleRow.debugString():null), pRangeSize});
		
		FlexSelectPKStatement<T> stmt = new FlexSelectPKStatement<T>(pTxn, this, pRangeSize);
		
		for(FlexDBColumn dbColumn : pExampleRow.getDef().getColumns()) {
			Serializable value = pExampleRow.getAttributeValue(dbColumn.getAttributeIndex());
			if(value != null) {
				stmt.andWhere(dbColumn.getAttributeName(), value);
			}
		}
		
		stmt.execute();
		
		List<FlexDBKey<T>> rows = stmt.getRows();
		
		getLogger().logFinerExiting(methodName, rows.size());
		
		return rows;
	}
	
	public List<FlexDBKey<T>> selectAllPrimaryKeysByExample(FlexDeployAPITransaction pTxn, T pExampleRow, FlexPageInput pPageInput)
			throws SQLException {
		
		String methodName = "selectAllPrimaryKeysByExample";
		
		getLogger().logFinerEntering(methodName, new Object[] {pTxn, (pExampleRow != null?pExampleRow.debugString():null), pPageInput});
		
		FlexSelectPKStatement<T> stmt = new FlexSelectPKStatement<T>(pTxn, this, pPageInput);
		
		for(FlexDBColumn dbColumn : pExampleRow.getDef().getColumns()) {
			Serializable value = pExampleRow.getAttributeValue(dbColumn.getAttributeIndex());
			if(value != null) {
				stmt.andWhere(dbColumn.getAttributeName(), value);
			}
		}
		
		stmt.execute();
		
		List<FlexDBKey<T>> rows = stmt.getRows();
		
		getLogger().logFinerExiting(methodName, rows.size());
		
		return rows;
	}

	/**
	 * The key-only overloads pass null ordering and -1 when no range is given, in the same way as
	 * selectAll.
	 */
	public List<FlexDBKey<T>> selectAllPrimaryKeys(FlexDeployAPITransaction pTxn, FlexDBQueryCriteria pQueryCriteria, int pRangeSize)
			throws SQLException {
		
		return selectAllPrimaryKeys(pTxn, pQueryCriteria, null, pRangeSize);
	}
	
	public List<FlexDBKey<T>> selectAllPrimaryKeys(FlexDeployAPITransaction pTxn, FlexDBQueryCriteria pQueryCriteria, FlexPageInput pPageInput)
			throws SQLException {
		
		return selectAllPrimaryKeys(pTxn, pQueryCriteria, null, pPageInput);
	}
	
	public List<FlexDBKey<T>> selectAllPrimaryKeys(FlexDeployAPITransaction pTxn, FlexDBQueryCriteria pQueryCriteria)
			throws SQLException {
		
		return selectAllPrimaryKeys(pTxn, pQueryCriteria, null, -1);
	}
	
	public List<FlexDBKey<T>> selectAllPrimaryKeys(FlexDeployAPITransaction pTxn, FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria)
			throws SQLException {
		
		return selectAllPrimaryKeys(pTxn, pQueryCriteria, pOrderByCriteria, -1);
	}
	
	public List<FlexDBKey<T>> selectAllPrimaryKeys(FlexDeployAPITransaction pTxn, FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, int pRangeSize)
			throws SQLException {
		
		String methodName = "selectAllPrimaryKeys";
		
		getLogger().logFinerEntering(methodName, new Object[] {pTxn, pQueryCriteria, pOrderByCriteria, pRangeSize});
		
		FlexSelectPKStatement<T> stmt = new FlexSelectPKStatement<T>(pTxn, this, pRangeSize);
		stmt.setQueryCriteria(pQueryCriteria);
		stmt.setOrderByCriteria(pOrderByCriteria);
		
		stmt.execute();
		
		List<FlexDBKey<T>> rows = stmt.getRows();
		
		getLogger().logFinerExiting(methodName, rows.size());
		
		return rows;
	}
	
	public List<FlexDBKey<T>> selectAllPrimaryKeys(FlexDeployAPITransaction pTxn, FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput)
			throws SQLException {
		
		String methodName = "selectAllPrimaryKeys";
		
		getLogger().logFinerEntering(methodName, new Object[] {pTxn, pQueryCriteria, pOrderByCriteria, pPageInput});
		
		FlexSelectPKStatement<T> stmt = new FlexSelectPKStatement<T>(pTxn, this, pPageInput);
		stmt.setQueryCriteria(pQueryCriteria);
		stmt.setOrderByCriteria(pOrderByCriteria);
		
		stmt.execute();
		
		List<FlexDBKey<T>> rows = stmt.getRows();
		
		getLogger().logFinerExiting(methodName, rows.size());
		
		return rows;
	}

	@Override
	public String toString() {
		// For example, a subclass named ItemTableDef on table ITEM prints as "ItemTableDef(ITEM)".
		return(getClass().getSimpleName() + "(" + getTableName() + ")");
	}

	/**
	 * The cast to T is unchecked. A table whose T is a subclass of FlexDBRow needs an override
	 * that returns that type, or callers will fail when they use the row as T.
	 */
	public T createRowInstance() {
		return (T)new FlexDBRow(this);
	}

	/**
	 * Creates the instance, then calls _initializeCalledFromCreate with the transaction, then
	 * initializeAttributeReadOnCreate, in that order.
	 */
	public T createNewRow(FlexDeployAPITransaction pTxn) throws SQLException {
		String methodName = "createNewRow";
		getLogger().logFinest(methodName, "Creating new row");
		T row = createRowInstance();
		
		row._initializeCalledFromCreate(pTxn);
		row.initializeAttributeReadOnCreate();
		return row;
	}
	/**
	 * A null key value returns null without any lookup. A non-null value goes through
	 * createPrimaryKey, so tables with more than one key column throw.
	 */
	public T selectByPrimaryKey(FlexDeployAPITransaction pTxn, Serializable pKeyValue) throws SQLException {
		String methodName = "selectByPrimaryKey";
		
		getLogger().logFinerEntering(methodName, new Object[] {pTxn, pKeyValue});
		
		T row = null;
		if(pKeyValue != null) {
			FlexDBKey<T> key = createPrimaryKey(pKeyValue);
			row = selectByPrimaryKey(pTxn, key);
		}
		
		getLogger().logFinerExiting(methodName, row);
		
		return row;
	}

	public T selectByPrimaryKeyForUpdate(FlexDeployAPITransaction pTxn, Serializable pKeyValue) throws SQLException {
		String methodName = "selectByPrimaryKeyForUpdate";
		
		getLogger().logFinerEntering(methodName, new Object[] {pTxn, pKeyValue});
		
		T row = selectByPrimaryKey(pTxn, pKeyValue);
		if(row == null) {
			// The entity name is the class simple name with "TableDef" removed, so ItemTableDef
			// reports "Item".
			throw new FlexDeployRowNotFoundException(pKeyValue + "", this.getClass().getSimpleName().replace("TableDef", ""));
		}
		
		getLogger().logFinerExiting(methodName, row);
		
		return row;
	}

	/**
	 * Throws unless there is exactly one key column. The value is stored at that column's
	 * attribute index, then the key's values are locked.
	 */
	public FlexDBKey<T> createPrimaryKey(Serializable pKeyValue) {
		if(mPrimaryKeyColumns.size() != 1) {
			throw new FlexDeployFrameworkException("More than one Primary Key column found, createPrimaryKey not supported for " + getClass().getSimpleName());
		}
		FlexDBKey<T> key = new FlexDBKey<T>(this);
		
		key.setPrimaryKeyValue(getPrimaryKeyColumns().get(0).getAttributeIndex(), pKeyValue);
		
		key.lockValues();
		return key;
	}

	/**
	 * Pairs key values by position with getPrimaryKeyColumns, so pKeyValue needs at least that
	 * many entries; any extra entries are ignored.
	 */
	public FlexDBKey<T> createPrimaryKey(List<Serializable> pKeyValue) {
		FlexDBKey<T> key = new FlexDBKey<>(this);
		
		List<FlexDBColumn> primaryCols = getPrimaryKeyColumns();
		for (int i = 0; i < primaryCols.size(); i++) {
			key.setPrimaryKeyColumnValue(primaryCols.get(i).getColumnName(), pKeyValue.get(i));
			
		}
		
		key.lockValues();
		return key;
	}

	/**
	 * Looks in the transaction's row store first, keyed by the row class and the key. Only on a
	 * miss does it query with one andWhere per key column and a range of 1, accepting the result
	 * only when exactly one row comes back.
	 */
	public T selectByPrimaryKey(FlexDeployAPITransaction pTxn, FlexDBKey<T> pKey) throws SQLException {
		String methodName = "selectByPrimaryKey";
		
		getLogger().logFinerEntering(methodName, new Object[] {pTxn, pKey});
		
		T row = null;
		
		FlexSelectAllStatement<T> stmt = new FlexSelectAllStatement<T>(pTxn, this, 1); 
		
		// A new row instance is created only to learn the row class used as the row store key.
		row = pTxn.getFromRowStore((Class<T>)createRowInstance().getRowClass(), pKey);
		if (row == null) {
			for(FlexDBColumn pk : mPrimaryKeyColumns) {
				stmt.andWhere(pk, pKey.getPrimaryKeyValue(pk.getAttributeIndex()));
			}
			
			stmt.execute();
			
			List<T> rows = stmt.getRows();
			
			if(rows != null && rows.size() == 1) {
				row = rows.get(0);
			}
		}
			
		getLogger().logFinerExiting(methodName, row);
		
		return row;
	}
	
	
	public boolean hasVersionNumberAttribute() {
		return mVersionNumberColumn != null;
	}
	
	public FlexDBColumn getVersionNumberColumn() {
		return mVersionNumberColumn;
	}

	/**
	 * Package-private and synchronized with the setter, so readers see the whole list a setter
	 * last published; null before any set.
	 */
	synchronized List<FlexRowValidator<T>> getRowValidators() {
		return mRowValidators;
	}

	/**
	 * A null argument becomes an empty list, so once set, the stored value is never null.
	 */
	synchronized void setRowValidators(List<FlexRowValidator<T>> pRowValidators) {
		String methodName = "setRowValidators";
		getLogger().logFinerEntering(methodName, new Object[] {pRowValidators});
		
		if(pRowValidators == null) {
			pRowValidators = new ArrayList<>();
		}
		
		mRowValidators  = Collections.unmodifiableList(pRowValidators);
		
		getLogger().logFinerExiting(methodName);
	}

	synchronized Map<Integer, List<FlexRowAttributeSetBehavior<T>>> getAttributeSetBehaviorMap() {
		return mAttributeSetBehaviors;
	}
	
	/**
	 * Groups behaviors by attribute index, keeping their order. For example, b1 on index 3, b2 on
	 * index 5 and b3 on index 3 give {3:[b1, b3], 5:[b2]}. A null list gives an empty map.
	 */
	synchronized void setAttributeSetBehaviors(List<FlexRowAttributeSetBehavior<T>> pAttributeSetBehaviors) {
		String methodName = "setAttributeSetBehaviors";
		
		getLogger().logFinerEntering(methodName, new Object[] {pAttributeSetBehaviors});
		
		Map<Integer, List<FlexRowAttributeSetBehavior<T>>> map = new HashMap<Integer, List<FlexRowAttributeSetBehavior<T>>>();
		if(pAttributeSetBehaviors != null) {
			for(FlexRowAttributeSetBehavior<T> attSetBehavior : pAttributeSetBehaviors) {
				List<FlexRowAttributeSetBehavior<T>> list = map.get(attSetBehavior.getAttributeIndex());
				if(list == null) {
					list = new ArrayList<FlexRowAttributeSetBehavior<T>>();
					map.put(attSetBehavior.getAttributeIndex(), list);
				}
				
				list.add(attSetBehavior);
			}
		}
		
		mAttributeSetBehaviors = Collections.unmodifiableMap(map);
		
		getLogger().logFinerExiting(methodName);
	}
	

	/**
	 * Looks for a class named like the table class with every "TableDef" replaced by "Criteria",
	 * for example x.ItemTableDef to x.ItemCriteria. If that class is missing, the base criteria
	 * class is cached and used. A found class is created reflectively and then bound to this table
	 * through setDef.
	 */
	public FlexDBQueryCriteria createQueryCriteria() {
		String methodName = "createQueryCriteria";
		
		getLogger().logFinest(methodName, "creating query criteria");
		
		Class criteriaClazz = CRITERIA_CLASS.get(getClass());
		
		if(criteriaClazz == null) {
			
			try {
				// String.replace changes every occurrence, including any in the package part of
				// the name.
				criteriaClazz = Class.forName(getClass().getName().replace("TableDef", "Criteria"));
			} catch(ClassNotFoundException e) {
				criteriaClazz = FlexDBQueryCriteria.class;
			}
			
			CRITERIA_CLASS.put(getClass(), criteriaClazz);
		}
		
		if(FlexDBQueryCriteria.class.equals(criteriaClazz)) {
			return new FlexDBQueryCriteria(this);
		} else {
			FlexDBQueryCriteria c = (FlexDBQueryCriteria)FlexCommonUtils.createInstance(criteriaClazz);
			c.setDef(this);
			return c;
		}
	}
	
	
	/**
	 * Bound to this table, and selectAll2 uses it when the caller passes no ordering.
	 */
	public FlexDBOrderByCriteria createOrderByCriteria() {
		String methodName = "createOrderByCriteria";
		
		getLogger().logFinest(methodName, "creating order by criteria");
		
		return new FlexDBOrderByCriteria(this);
	}

	@Override
	public List<FlexDBColumn> getAdditionalColumns() {
		return mAdditionalColumns;
	}
	
	/**
	 * Default null means no readable-flag SELECT is built and object-level read permission is
	 * reported as unsupported.
	 */
	public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType() {
	  return null;
	}
	
	/**
	 * True only when the security type is set, its global permission metadata exists and supports
	 * object-level permissions, and its READ action entry exists and also supports them; any
	 * missing level gives false.
	 */
	public boolean isObjectLevelReadPermissionsSupported() {
	  FlexDeploySecurityConstants.SecurityObjectType objectType = getSecurityObjectType();
	  if (objectType != null) {
	    SecurityPermissionMetadata metaData = FlexDeploySecurityConstants.GLOBAL_PERMISSIONS_MAP.get(objectType.name());
	    if (metaData != null && metaData.isObjectLevelPermissionSupported()) {
	      SecurityActionTypeMetadata action = metaData.getActionType(FlexDeploySecurityConstants.SecurityActionType.READ.name());
	      if (action != null) {
	        return action.isObjectLevelPermissionSupported();
	      }
	    }
	  }
	  return false;
	}

	/**
	 * @return the list of public fields, or null when none are declared
	 */
	public List<String> getPublicFields() {
	  return null;
	}

}
