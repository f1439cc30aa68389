/*
 * Loads child rows for one or more parent rows and attaches them to each parent through a setter
 * looked up by name. readChildRows collects the distinct parent join values, has selectChildRows
 * query the child table for them in batches, and groups the results by the child's join attribute.
 * It then invokes the setter once per parent: with the grouped list for one-to-many joins, or with
 * a single row or null for one-to-one joins. The join definition supplies the attribute indexes,
 * the extra equality filters, the table definitions and the setter name, and the transaction is
 * passed through to the child select.
 */
package jaltenix.fd.model2.jdbc.internal;

import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * T is the parent row type and S the child row type; the join definition ties the two together.
 */
public class ReadJoinedDBRows<T extends FlexDBRow<?,T>, S extends FlexDBRow<?,S>> {
	private static final String CLZ_NAM = ReadJoinedDBRows.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	private FlexDeployAPITransaction        mTransaction;
	private List<T>                        mParentRows;
	private FlexRowJoinDef<T,S>            mConfig;
	
	public ReadJoinedDBRows(FlexDeployAPITransaction pTxn, T pParentRow, FlexRowJoinDef<T,S> pConfig) {
		mTransaction = pTxn;
		mParentRows = new ArrayList<T>();
		mParentRows.add(pParentRow);
		mConfig = pConfig;
	}
	
	/**
	 * The given rows are copied into a new list, so later changes to the caller's list do not
	 * change which parents are filled. readChildRows looks up the setter on the first parent's
	 * class, so at least one row is needed.
	 */
	public ReadJoinedDBRows(FlexDeployAPITransaction pTxn, List<T> pParentRows, FlexRowJoinDef<T,S> pConfig) {
		mTransaction = pTxn;
		mParentRows = new ArrayList<T>();
		mParentRows.addAll(pParentRows);
		mConfig = pConfig;
	}
	
	/**
	 * The set removes duplicates, so parents keyed 5, 5 and 7 yield {5, 7} and each key is queried
	 * only once.
	 */
	private Set<Serializable> parentAttributeValues() {
		Set<Serializable> values = new HashSet<Serializable>();
		for(FlexDBRow row : mParentRows) {
			values.add(row.getAttributeValue(mConfig.getParentAttributeIndex()));
		}
		return values;
	}
	
	public void readChildRows() throws SQLException {
		String methodName = "readChildRows";
		
		Map<Serializable,List<S>> children =  new HashMap<Serializable, List<S>>();
		
		// Set up a list of child rows for each parent row key value.
		// This will ensure that the collection methods are always created.
		Set<Serializable> parentValues = parentAttributeValues();
		// Under one-to-one, the empty list for a key with no children becomes null when the setter
		// is called.
		for(Serializable parentValue : parentValues) {
			children.put(parentValue, new ArrayList<S>());
		}
		
		List<S> childRows = selectChildRows(parentValues);
		for(S childRow : childRows) {
			Serializable joinAttributeValue = childRow.getAttributeValue(mConfig.getChildAttributeIndex());
			// The map lookup relies on the child's join value being equal (by equals and hashCode)
			// to the parent value it was selected for.
			children.get(joinAttributeValue).add(childRow);
		}
		
		// The setter is resolved once and reused for every parent, which assumes all parents share
		// the first parent's class.
		Method setMethod = _findSetterMethod();
		for(T parentRow : mParentRows) {
			Serializable parentKey = parentRow.getAttributeValue(mConfig.getParentAttributeIndex());
			try {
				if(mConfig.isOneToMany()) {
					setMethod.invoke(parentRow, children.get(parentKey));
				} else if(mConfig.isOneToOne()) {
					List<S> rowsForParentKey = children.get(parentKey);
					// For example, if key 5 matches two child rows in a one-to-one join, the whole
					// read stops with an exception instead of picking one row.
					if(FlexCommonUtils.isNotEmpty(rowsForParentKey) && rowsForParentKey.size()>1) {
						// issue for one to one
						throw new FlexDeployFrameworkException("More than one row found for " + parentKey + 
								" for " + mConfig.getParentRowDef().getTableName() + 
										  "-" + mConfig.getChildRowDef().getTableName() + " mapping.");
					}
					S singleRowForParentKey = null;
					if(FlexCommonUtils.isNotEmpty(rowsForParentKey)) {
						singleRowForParentKey = rowsForParentKey.get(0);
					}
					setMethod.invoke(parentRow, singleRowForParentKey);
				} else {
					throw new FlexDeployFrameworkException("Unsupported join type for " + mConfig.getParentRowDef().getTableName() + 
							  "-" + mConfig.getChildRowDef().getTableName() + " mapping.");
				}
			} catch(FlexDeployFrameworkException fe) {
				// Don't wrap these
				throw fe;
			} catch(Exception se) {
				// System Exception
				LOG.logWarning(methodName, "Failed to invoke set method {0} on {1}", new Object[] {setMethod, parentRow});
				// Reflection failures from invoke are logged and wrapped. Framework exceptions,
				// including the one-to-one and join-type errors, are rethrown unchanged by the
				// earlier catch.
				throw new FlexDeployFrameworkException(se);
			}
		}
	}
	
	private List<S> selectChildRows(Set<Serializable> pParentValues) throws SQLException {
		List<S> childRows = new ArrayList<S>();
		
		// Query the parent values in chunks of at most 900 per query.
		List<List<Serializable>> split = FlexDeployCommonUtils.splitList(new ArrayList<Serializable>(pParentValues), 900);
		// Each chunk becomes its own query, so 2000 distinct values need at least three queries,
		// and their results are appended in chunk order.
		for(List<Serializable> parentValues : split) {
			FlexDBQueryCriteria criteria = mConfig.getChildRowDef().createQueryCriteria();
			// A one-value chunk uses an equality test instead of an IN list.
			if(parentValues.size() == 1) {
				criteria.andEqual(mConfig.getChildAttributeIndex(), parentValues.iterator().next());
			} else {
				criteria.andIN(mConfig.getChildAttributeIndex(), parentValues);
			}
			
			// Each entry maps a child attribute index to a fixed value, and it is ANDed into every
			// chunk's query.
			for(Map.Entry<Integer, Serializable> additionalJoin : mConfig.getAdditionalJoins().entrySet()) {
				criteria.andEqual(additionalJoin.getKey(), additionalJoin.getValue());
			}
			
			List<S> rows = mConfig.getChildRowDef().selectAll(
					mTransaction, 
					criteria);
			childRows.addAll(rows);
		}
		
		return childRows;
	}
	
	/**
	 * The setter name comes from the join definition, and MethodStore resolves it against the
	 * runtime class of the first parent.
	 */
	private Method _findSetterMethod() {
		Class parentClass = mParentRows.get(0).getClass();
		return MethodStore.singleton()._findMethod(parentClass, mConfig._childRowsSetMethodName());
	}
}
