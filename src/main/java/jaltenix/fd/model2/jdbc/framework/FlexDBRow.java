/*
 * Holds one table row as current values and as values last loaded from the database, each in an
 * array indexed by the column's attribute index from the table definition, plus a per-attribute
 * flag saying whether the loaded value is known. Every value set passes through set behaviors
 * (trimming and subclass additions), and validation runs through validators; both lists are built
 * on first use from this row's overridable define methods and cached on the shared table
 * definition. Insert, update, delete and existence checks hand the row and transaction to
 * statement objects, while the before/after hooks fill audit columns and bump the version number.
 * Modification state is cached and recomputed lazily after any set that changes a value.
 */
package jaltenix.fd.model2.jdbc.framework;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.jdbc.framework.impl.FlexAllowedCharValidator;
import jaltenix.fd.model2.jdbc.framework.impl.FlexClobDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteByPKStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexExistenceCheckStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexInsertAllStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLOVValidator;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLowercaseRowAttributeSetBehavior;
import jaltenix.fd.model2.jdbc.framework.impl.FlexMandatoryValidator;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPrecisionValidator;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowAttributeSetBehavior;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTrimRowAttributeSetBehavior;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTruncateRowAttributeSetBehavior;
import jaltenix.fd.model2.jdbc.framework.impl.FlexUpdateAllByPKStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexUppercaseRowAttributeSetBehavior;
import jaltenix.fd.model2.jdbc.framework.impl.FlexYesNoValidator;
import jaltenix.fd.model2.pojo.FlexDataObject;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.userprofile.FlexUserProfile;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.model2.services.SequenceGenerator;

import java.io.Serializable;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * S is the concrete row subclass itself, which is what makes the (S)this casts below hold; the
 * definition field is transient, so after deserialization it is null until setDef is called, and
 * toString and debugString check for that.
 */
public class FlexDBRow <T extends FlexDataObject, S extends FlexDBRow<T, S>> implements Serializable, FlexJDBCRow {

	private static final long serialVersionUID = 356455020497277378L;
	
	/**
	 * Table definition shared by all rows of the table; it supplies column definitions and caches
	 * the behavior map and validator list.
	 */
	private transient FlexDBTable<S> mDef;
	
	/**
	 * Current values, one slot per column, indexed by attribute index.
	 */
	private Serializable[] mValues;
	/**
	 * Values as last loaded through fromDatabase; the baseline for every modification check.
	 */
	private Serializable[] mDbValues;	
	/**
	 * True for an attribute once it was loaded through fromDatabase or marked by
	 * initializeAttributeReadOnCreate; unread attributes are ignored in modification checks and
	 * rejected by getDbAttributeValue on non-new rows.
	 */
	private boolean[] mAttributeRead;
	
	/** A flag to indicate whether this row is new (not yet committed to the database) */
	private boolean mNew = true;
	
	/** A flag to indicate whether the row has been validated.. */
	private boolean mValid = false;
	
	/** A flag to indicate whether the row has been modified */
	private Boolean mModified = Boolean.FALSE;
	
	/**
	 * Cached primary key, cleared whenever a value is set or loaded so getKey rebuilds it from the
	 * current values.
	 */
	private FlexDBKey<S> mKey = null;
	
	/**
	 * All three arrays are sized to the column count, so any attribute index passed to this class
	 * must lie in 0..count-1.
	 */
	public FlexDBRow(FlexDBTable<S> pDef){
		mDef = pDef;
		mValues = new Serializable[pDef.getColumns().size()];
		mDbValues = new Serializable[pDef.getColumns().size()];
		mAttributeRead = new boolean[pDef.getColumns().size()];
	}
	
	protected FlexLogger getLogger(){
		return FlexLogger.getLogger(getClass().getName());
	}
	
	public void setNew(boolean pNew){
		mNew = pNew;
	}
	
	public boolean isNew(){
		return mNew;
	}
	
	public void setValid(boolean pValid){
		mValid = pValid;
	}
	
	public boolean isValid(){
		return mValid;
	}
	
	public boolean isNotValid(){
		return !mValid;
	}
	
	public FlexDBTable<S> getDef(){
		return mDef;
	}
	
	protected void setDef(FlexDBTable<S> pDef){
		mDef = pDef;
	}
	
	/**
	 * Throws rather than returning null, so the name-based accessors fail at once on an unknown
	 * attribute.
	 */
	private FlexDBColumn getAttributeDefinition(String pAttributeName){
		FlexDBColumn dbColumn = mDef.getColumnDefByAttributeName(pAttributeName);
		if(dbColumn == null){
			throw new FlexDeployFrameworkException("Attribute [" + pAttributeName + "] is not valid for " + mDef.getTableName());
		}
		return dbColumn;
	}
	
	private FlexDBColumn getColumnDefinition(String pColumnName){
		FlexDBColumn dbColumn = mDef.getColumnDefByColumnName(pColumnName);
		if(dbColumn == null){
			throw new FlexDeployFrameworkException("Attribute [" + pColumnName + "] is not valid for " + mDef.getTableName());
		}
		return dbColumn;
	}
	
	/**
	 * package visibility on purpose !
	 */
	void initializeAttributeReadOnCreate(){
		// Marks every attribute as read so a created row takes part fully in isModified,
		// isAttributeUpdated and isPartiallyReadRow.
		for(int counter = 0; counter < mAttributeRead.length; counter++){
			mAttributeRead[counter] = true;
		}
	}
	
	@Override
	public Serializable getAttributeValue(int pAttributeIndex){
		return mValues[pAttributeIndex];
	}
	
	/**
	 * A new row has no database baseline, so its current value is returned instead.
	 */
	public Serializable getDbAttributeValue(int pAttributeIndex){
		if(isNew()){
			return getAttributeValue(pAttributeIndex);
		} else {
			// An unread slot in mDbValues is null, which would be indistinguishable from a stored
			// null, so it is refused with an error code.
			if(mAttributeRead[pAttributeIndex] == false){
				throw new FlexDeployAPIException("FDML-99012");
			}
			return mDbValues[pAttributeIndex] ;
		}	
	}
	
	@Override
	public void setAttributeValue(int pAttributeIndex, java.io.Serializable pValue){
		// The changed attribute may be part of the primary key, so the cached key is dropped.
		mKey = null;
		// Behaviors run in list order, each receiving the previous one's output, e.g. a trim
		// followed by an uppercase turns " ab " into "AB".
		List<FlexRowAttributeSetBehavior<S>> attributeSetBehaviors = getAttributeSetBehaviors(pAttributeIndex);
		if(attributeSetBehaviors != null){
			for(FlexRowAttributeSetBehavior<S> attributeSetBehavior : attributeSetBehaviors){
				pValue = attributeSetBehavior.adjustValue(pValue);
			}
		}
		mValues[pAttributeIndex] = pValue;
		// Only a value that differs from the loaded value invalidates the row; setting it equal to
		// the stored value leaves mValid and mModified as they were.
		if(FlexCommonUtils.areNotEqual(mValues[pAttributeIndex], mDbValues[pAttributeIndex])){
			setValid(false);
			// Null forces isModified to recompute instead of returning a cached answer.
			mModified = null; //null means set attribute value was called and may have changed the row
		}
	}	
	
	private List<FlexRowAttributeSetBehavior<S>> getAttributeSetBehaviors(int pAttributeIndex){
		// The map belongs to the table definition, so the first set call on any row of the table
		// builds it from that row's define methods and all later rows reuse it.
		Map<Integer, List<FlexRowAttributeSetBehavior<S>>> map = mDef.getAttributeSetBehaviorMap();
		if(map == null){
			List<FlexRowAttributeSetBehavior<S>> customBehaviors = new ArrayList<FlexRowAttributeSetBehavior<S>>();
			// Trim behaviors are placed in the list ahead of the subclass behaviors.
			_defineTrimRowAttributeSetBehaviors(customBehaviors);
			_defineRowAttributeSetBehaviors(customBehaviors);
			mDef.setAttributeSetBehaviors(customBehaviors);
			map = mDef.getAttributeSetBehaviorMap();
		}	
		// Null when the attribute has no behaviors; the caller skips the loop in that case.
		return map.get(pAttributeIndex);
	}
	
	protected void _defineTrimRowAttributeSetBehaviors(List<FlexRowAttributeSetBehavior<S>> pRowAttributeSetBehaviors) {
		for(FlexDBColumn dbColumn : mDef.getColumns()){
			// Audit and version number columns are never trimmed.
			if(dbColumn.isAuditAttribute() == false && dbColumn.isVersionNumberAttribute() == false){
				if(dbColumn instanceof FlexStringDBColumn){ //only string columns are trimmed
					if(_shouldDefineTrimOnSetAttributeValue(dbColumn.getAttributeName())){
						pRowAttributeSetBehaviors.add(new FlexTrimRowAttributeSetBehavior<S>(mDef, dbColumn.getAttributeIndex()));
					}
				}
			}
		}		
	}
	
	/**
	 * Matches case-insensitively, so any attribute named Description in any case keeps its
	 * surrounding whitespace.
	 */
	protected boolean _shouldDefineTrimOnSetAttributeValue(String pAttributeName) {
		//this can be used to skip trim for particular attributes..
		if("Description".equalsIgnoreCase(pAttributeName)){
			return false;
		} else {
		    return true;
		}
	}	
	
	/**
	 * Empty hook; subclasses add entries such as _uppercaseSetAttributeBehavior(index) to the
	 * list.
	 */
	protected void _defineRowAttributeSetBehaviors(List<FlexRowAttributeSetBehavior<S>> pRowAttributeSetBehaviors) {
		
	}
	
	/**
	 * Uppercases a particular attribute
	 * @param pAttributeIndex
	 * @return
	 */
	protected FlexUppercaseRowAttributeSetBehavior<S> _uppercaseSetAttributeBehavior(int pAttributeIndex){
		return new FlexUppercaseRowAttributeSetBehavior<S>(getDef(), pAttributeIndex);
	}
	
	/**
	 * Lowercases a particular attribute
	 * @param pAttributeIndex
	 * @return
	 */
	protected FlexLowercaseRowAttributeSetBehavior<S> _lowercaseSetAttributeBehavior(int pAttributeIndex){
		return new FlexLowercaseRowAttributeSetBehavior<S>(getDef(), pAttributeIndex);
	}
	
	/**
	 * Truncates a particular attribute to forced size. 
	 * @param pAttributeIndex
	 * @return
	 */
	protected FlexTruncateRowAttributeSetBehavior<S> _truncateSetAttributeBehavior(int pAttributeIndex){
		return new FlexTruncateRowAttributeSetBehavior<S>(getDef(), pAttributeIndex);
	}
	
	@Override
	public void fromDatabase(int pAttributeIndex, Serializable pValue){
		// Writing both arrays makes a freshly loaded attribute unmodified; set behaviors are
		// bypassed and mValid and mModified are not touched.
		mValues[pAttributeIndex] = pValue;
		mDbValues[pAttributeIndex] = pValue;
		mAttributeRead[pAttributeIndex] = true;
		mKey = null; //set this to null so that it's regenerated
	}
	
	public Serializable getAttributeValue(String pAttributeName){
		FlexDBColumn dbColumn = getAttributeDefinition(pAttributeName);
		return getAttributeValue(dbColumn.getAttributeIndex());
	}
	
	public void setAttributeValue(String pAttributeName, Serializable pValue){
		FlexDBColumn dbColumn = getAttributeDefinition(pAttributeName);
		setAttributeValue(dbColumn.getAttributeIndex(), pValue);
	}
	
	public Serializable getColumnValue(String pColumnName){
		FlexDBColumn dbColumn = getColumnDefinition(pColumnName);
		return getAttributeValue(dbColumn.getAttributeIndex());
	}
	
	public void setColumnValue(String pColumnName, Serializable pValue){
		FlexDBColumn dbColumn = getColumnDefinition(pColumnName);
		setAttributeValue(dbColumn.getAttributeIndex(), pValue);
	}	
	
	@Override
	public String toString(){
		// Lists only primary key columns with their value's type, e.g. "MyRow - key (ID(Long) :
		// 5)"; a null value is printed without a type.
		StringBuilder sb = new StringBuilder(getClass().getSimpleName());
		sb.append(" - key (");
		if(mDef != null){
			boolean first = true;
			for(FlexDBColumn dbColumn : mDef.getPrimaryKeyColumns()){
				if(first == false){ sb.append(", "); }
				first = false;
				sb.append(dbColumn.getColumnName());
				Serializable val = mValues[dbColumn.getAttributeIndex()];
				if(val != null){
					sb.append("(");
					sb.append(val.getClass().getSimpleName());
					sb.append(")");
				}
				sb.append(" : ");
				sb.append(val);
			}			
		}
		sb.append(')');
		return sb.toString();
	}
	
	public String debugString(){
		StringBuilder sb = new StringBuilder(getClass().getSimpleName());
		sb.append(" - values (");
		if(mDef != null){
			boolean first = true;
			for(FlexDBColumn dbColumn : mDef.getColumns()){
				Serializable val = mValues[dbColumn.getAttributeIndex()];
				// Null values are omitted, and columns whose printDebugValue is false are shown as
				// asterisks instead of their value.
				if(val!=null){
					if(first == false){ sb.append(", "); }
					first = false;
					sb.append(dbColumn.getColumnName());
					sb.append("(");
					sb.append(val.getClass().getSimpleName());
					sb.append(")");
					sb.append(" : ");
					if(dbColumn.printDebugValue()){
						sb.append(val);					
					} else {
						sb.append(val==null ? "null" : "******");
					}
				}
			}			
		}
		sb.append(')');
		return sb.toString();		
	}
	
	public Class<S> getRowClass(){
		// Unchecked cast that relies on S being the runtime class of this row.
		return (Class<S>) getClass();
	}
	
	/**
	 * Built from the current primary key values, locked, and reused until the next set or load
	 * clears mKey.
	 */
	public FlexDBKey<S> getKey(){
		if(mKey == null){
			FlexDBKey<S> key = new FlexDBKey<S>(mDef);
			for(FlexDBColumn column : mDef.getPrimaryKeyColumns()){
				key.setPrimaryKeyValue(column.getAttributeName(), getAttributeValue(column.getAttributeIndex()));
			}
			key.lockValues();
			mKey = key;
		}
		return mKey;
	}
	
	protected String getCurrentUserName(){
		FlexUserProfile up = FlexContext.singleton().getUserProfile();
		String userName = up.getUserName();
		// An empty user name in the profile is recorded as "anonymous".
		if(FlexCommonUtils.isEmpty(userName)){
			userName = "anonymous"; 
		}
		return userName;
	}
	
	protected Long getCurrentUserId(){
		FlexUserProfile up = FlexContext.singleton().getUserProfile();
		return up.getUserInternalId();
	}
	
	protected Timestamp getCurrentTimestamp(){
		return new Timestamp(System.currentTimeMillis());
	}
	
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException{
		//Can be overwritten..
	}
	
	public void _beforeDML(int pDMLType, FlexDeployAPITransaction pTxn) throws SQLException{
		//Can be overwritten..
	}	
	
	/**
	 * Audit values are filled before _beforeDML(1) so the DML hook already sees them; the hooks
	 * here pass 1 for insert, 2 for update and 3 for delete.
	 */
	public void _beforeInsert(FlexDeployAPITransaction pTxn) throws SQLException{
		//Can be overwritten.. if hook required.. should call at the end super._beforeInsert(pTxn)
		processAuditAttributesForCreate(pTxn);
		_beforeDML(1, pTxn);
	}
	
	public void processAuditAttributesForCreate(FlexDeployAPITransaction pTxn){
		// In import mode audit and version values are left as they came in.
		if(!pTxn.isImportMode()){ //only for non import
			String userName = getCurrentUserName();
			Timestamp now = getCurrentTimestamp();
			
			updateAuditAttribute("CreatedBy", userName);
			updateAuditAttribute("CreatedOn", now);
			updateAuditAttribute("UpdatedBy", userName);
			updateAuditAttribute("UpdatedOn", now);
			
			// The version starts at 1, boxed as an Integer, which is the type _afterUpdate casts
			// it back to.
			updateAuditAttribute("VersionNumber", 1);
		}
	}
	
	protected void updateAuditAttribute(String pAttributeName, Serializable pValue){
		// Tables without the attribute are skipped quietly, so rows without audit columns can use
		// the same hooks.
		FlexDBColumn dbColumn = mDef.getColumnDefByAttributeName(pAttributeName);
		if(dbColumn != null){
			setAttributeValue(dbColumn.getAttributeIndex(), pValue);
		}		
	}
	
	public void _afterInsert(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException{
		//Can be overwritten.. if hook required.. should call at the end super._afterInsert(pTxn, pSuccess)	
	}	
	
	public void _beforeUpdate(FlexDeployAPITransaction pTxn) throws SQLException{
		//Can be overwritten..if hook required.. should call at the end super._beforeUpdate(pTxn)
		processAuditAttributesForUpdate(pTxn);
		_beforeDML(2, pTxn);
	}
	
	public void processAuditAttributesForUpdate(FlexDeployAPITransaction pTxn){
		if(!pTxn.isImportMode()){ //only for non import
			String userName = getCurrentUserName();
			Timestamp now = getCurrentTimestamp();
			updateAuditAttribute("UpdatedBy", userName);
			updateAuditAttribute("UpdatedOn", now);
		}
	}
	
	public void _afterUpdate(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException{
		//increment version number if needed..
		if(pSuccess && pTxn.isNotImportMode()){
			FlexDBColumn dbColumn = mDef.getColumnDefByAttributeName("VersionNumber");
			if(dbColumn != null){
				Integer version = (Integer) getAttributeValue(dbColumn.getAttributeIndex());
				setAttributeValue(dbColumn.getAttributeIndex(), version + 1);
			}
		}
	}
	
	public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException{
		//Can be overwritten..if hook required.. should call at the end super._beforeDelete(pTxn)
		_beforeDML(3, pTxn);
	}
	
	public void _afterDelete(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException{
		//Can be overwritten..if hook required.. should call at the end super._afterDelete(pTxn, pSuccess)
	}	
	
	public void _beforeCommit() throws SQLException{
		//Can be overwritten
	}
	
	/**
	 * Clearing mNew makes later insertOrUpdate calls choose update and makes getDbAttributeValue
	 * read the baseline, so overrides should keep this step.
	 */
	public void _afterCommit(){
		//Can be overwritten..
		mNew = false;
	}	
	
	/**
	 * Skipped while the row is marked valid; setValid(true) is reached only after every validator
	 * and _customValidate return without throwing.
	 */
	public void validate(FlexDeployAPITransaction pTxn) throws SQLException{
		if(isNotValid()){
			List<FlexRowValidator<S>> validators = mDef.getRowValidators();
			// As with set behaviors, the list is built once from this row's define methods and
			// cached on the shared definition; order is mandatory, precision, additional.
			if(validators == null){
				validators = new ArrayList<FlexRowValidator<S>>();
				_defineMandatoryValidators(validators);
				_definePrecisionValidators(validators);
				_defineAdditionalValidators(validators);
				mDef.setRowValidators(validators);
			}
			for(FlexRowValidator<S> validator : validators){
				// Cast relies on S being this row's class.
				validator.validate((S)this);
			}
			_customValidate(pTxn);
			setValid(true);
		}
	}
	
	protected void _defineMandatoryValidators(List<FlexRowValidator<S>> pAllValidators){
		for(FlexDBColumn dbColumn : mDef.getColumns()){
			if(dbColumn.isAuditAttribute() == false && dbColumn.isVersionNumberAttribute() == false){
				// Only required columns outside the audit and version set get a mandatory check.
				if(dbColumn.isRequired()){
					pAllValidators.add(new FlexMandatoryValidator(dbColumn));
				}
			}
		}
	}
	
	protected void _definePrecisionValidators(List<FlexRowValidator<S>> pAllValidators){
		for(FlexDBColumn dbColumn : mDef.getColumns()){
			if(dbColumn.isAuditAttribute() == false && dbColumn.isVersionNumberAttribute() == false){
				// Precision checks apply to FlexStringDBColumn only, not to clob columns.
				if(dbColumn instanceof FlexStringDBColumn){
					pAllValidators.add(new FlexPrecisionValidator(dbColumn));
				}
			}
		}
	}
	
	/**
	 * Validators which are not default behaviors, for multiple columns, or which are overriden.
	 * @param pAllValidators
	 */
	protected void _defineAdditionalValidators(List<FlexRowValidator<S>> pAllValidators){
		
	}
	
	/**
	 * Verify that column contains only characters allowed in that string
	 * @param pAllowedCharString
	 */
	protected FlexAllowedCharValidator<S> _allowedCharValidator(int pAttributeIndex, String pAllowedCharString){
		return new FlexAllowedCharValidator<S>(getDef(), pAttributeIndex, pAllowedCharString);
	}
	
	/**
	 * Verify that column contains one of the values in the list
	 * @param pAttributeIndex
	 * @param pLOV
	 * @return
	 */
	protected FlexLOVValidator<S> _lovValidator(int pAttributeIndex, List<String> pLOV){
		return new FlexLOVValidator<S>(getDef(), pAttributeIndex, pLOV);
	}
	
	protected FlexLOVValidator<S> _lovValidator(int pAttributeIndex, java.lang.Class<? extends Enum> pEnumClazz){
		return new FlexLOVValidator<S>(getDef(), pAttributeIndex, pEnumClazz);
	}	
	
	protected FlexLOVValidator<S> _lovValidator(int pAttributeIndex, String pFilterName, String pListName){
		return new FlexLOVValidator<S>(getDef(), pAttributeIndex, pFilterName, pListName);
	}	
	
	protected FlexLOVValidator<S> _lovValidator(int pAttributeIndex, String pFilterName, String pListName, String pFilterByListName, int pParentAttributeIndex){
		return new FlexLOVValidator<S>(getDef(), pAttributeIndex, pFilterName, pListName, pFilterByListName, pParentAttributeIndex);
	}	
	
	protected FlexYesNoValidator<S> _yesNoValidator(int pAttributeIndex){
		return new FlexYesNoValidator<S>(getDef(), pAttributeIndex);
	}	
	
	public void _customValidate(FlexDeployAPITransaction pTxn) throws SQLException{
		//Can be overwritten..if hook required.. should call at the end super._customValidate(pTxn)
	}
	
	private boolean isStringColumn(FlexDBColumn pCol){
		// Clob columns count as strings here so they get the empty-equals-null comparison in
		// isModified.
		return (pCol instanceof FlexStringDBColumn || pCol instanceof FlexClobDBColumn);
	}
	
	public boolean isModified(){
		// Recomputed only after a set left mModified null; the answer is then cached until the
		// next changing set, e.g. db value null and new value "" compare as unmodified because
		// empty strings become null first.
		if(mModified == null) {
			for(FlexDBColumn dbColumn : mDef.getColumns()){
				// Reset on each column so the result is false when the loop finishes without
				// finding a difference; the first difference breaks out with true.
				mModified = false;
				if(dbColumn.isAuditAttribute() == false && dbColumn.isVersionNumberAttribute() == false){
					boolean stringColumn = isStringColumn(dbColumn);
					if(stringColumn){
						String dbValue = (String) mDbValues[dbColumn.getAttributeIndex()];
						String newValue = (String) mValues[dbColumn.getAttributeIndex()];
						//empty strings are treated the same as null
						if(FlexCommonUtils.isEmpty(dbValue)){
							dbValue = null;
						}
						if(FlexCommonUtils.isEmpty(newValue)){
							newValue = null;
						}
						// Attributes never loaded have no baseline and cannot count as modified.
						if(mAttributeRead[dbColumn.getAttributeIndex()]){				
							if(FlexCommonUtils.areNotEqual(newValue, dbValue)){
								mModified = true;
								break;
							}
						}
					} else {
						if(mAttributeRead[dbColumn.getAttributeIndex()]){
							if(FlexCommonUtils.areNotEqual(mValues[dbColumn.getAttributeIndex()], mDbValues[dbColumn.getAttributeIndex()])){
								mModified = true;
								break;
							}						
						}
					}
				}
			}
		}
		return mModified;
	}
	
	/**
	 * For a read attribute, any difference from the loaded value counts, with no empty-string
	 * normalization; a new row reports every attribute as updated.
	 */
	public boolean isAttributeUpdated(int pAttributeIndex){
		if(mAttributeRead[pAttributeIndex]){
			if(FlexCommonUtils.areNotEqual(mValues[pAttributeIndex], mDbValues[pAttributeIndex])){
				return true;
			} 
		}
		if(isNew()){
			return true;
		}
		return false;
	}
	
	/**
	 * True only when at least one attribute is updated and every updated one is listed, e.g.
	 * updated {2,5}: arguments (2,5,7) give true, (2) gives false on reaching 5.
	 */
	public boolean isOnlyAttributesUpdated(Integer ...pAttributeIndexes){
		boolean updated = false;
		List<Integer> indexes = Arrays.asList(pAttributeIndexes);
		for(FlexDBColumn column : getDef().getColumns()){
			if(isAttributeUpdated(column.getAttributeIndex())){
				// contains compares boxed Integers with equals, so autoboxed attribute indexes
				// match.
				if(indexes.contains(column.getAttributeIndex())){
					updated = true;
				} else {
					return false;
				}
			}
		}
		return updated;
	}
	
	/**
	 * True if any attribute was never loaded, e.g. a row filled from a query selecting only some
	 * columns.
	 */
	public boolean isPartiallyReadRow(){
		for(int counter = 0; counter < mValues.length; counter++){
			if(!mAttributeRead[counter]){
				return true;
			}
		}		
		return false;
	}
	
	public boolean exists(FlexDeployAPITransaction pTxn) throws SQLException{
		String methodName = "exists";
		getLogger().logFinerEntering(methodName);	
		// The check uses the key built from current values, so a changed primary key is looked up
		// under its new value.
		FlexDBKey<S> key = getKey();
		FlexExistenceCheckStatement<S> stmt = new FlexExistenceCheckStatement<S>(pTxn, key);
		stmt.execute();
		boolean exists = stmt.rowExists();
		getLogger().logFinest(methodName, "Row exists {0} for {1}", new Object[]{exists, key});
		getLogger().logFinerExiting(methodName, exists);
		return exists;
	}
	
	public void insert(FlexDeployAPITransaction pTxn) throws SQLException{
		String methodName = "insert";
		getLogger().logFinerEntering(methodName, new Object[]{"Inserting " + this});
		FlexInsertAllStatement<S> stmt = new FlexInsertAllStatement<S>(pTxn, (S)this);
		stmt.execute();
	}
	
	public int update(FlexDeployAPITransaction pTxn) throws SQLException{
		return update(pTxn, false);
	}
	
	/**
	 * The force flag is handed to the statement, which decides its effect; the returned count is
	 * the statement's rows affected.
	 */
	public int update(FlexDeployAPITransaction pTxn, boolean forceUpdate) throws SQLException{
	    String methodName = "update";
		getLogger().logFinerEntering(methodName, new Object[]{(forceUpdate ? "Force " : "") + "Updating " + this});
		FlexUpdateAllByPKStatement<S> stmt = new FlexUpdateAllByPKStatement<S>(pTxn, (S)this);
		stmt.setForceUpdate(forceUpdate);
		stmt.execute();
		int rowsAffected = stmt.getRowsAffected();
		getLogger().logFinerExiting(methodName, rowsAffected);
		return rowsAffected;
	}
	
	public int forceUpdate(FlexDeployAPITransaction pTxn) throws SQLException{
		return update(pTxn, true);
	}
	
	/**
	 * Chosen only from the mNew flag, with no database lookup; exists performs that check.
	 */
	public void insertOrUpdate(FlexDeployAPITransaction pTxn) throws SQLException{
		if(isNew()){ insert(pTxn); } else { update (pTxn); }
	}
	
	public void delete(FlexDeployAPITransaction pTxn) throws SQLException{
		String methodName = "delete";
		// Deletes log at info level unless a subclass overrides printDeleteAtInfoLogLevel.
		if(printDeleteAtInfoLogLevel()){
			getLogger().logInfoEntering(methodName, new Object[]{"Deleting {0}", this});	
		} else {
			getLogger().logFinerEntering(methodName, new Object[]{"Deleting {0}", this});
		}
		FlexDeleteByPKStatement<S> stmt = new FlexDeleteByPKStatement<S>(pTxn, (S)this);
		stmt.execute();
	}
	
	protected boolean printDeleteAtInfoLogLevel(){
		return true;
	}
	
	/**
	 * A new generator is created for every call.
	 */
	protected java.lang.Long _nextSequenceNumber(String pSequenceName){
		return new SequenceGenerator().next(pSequenceName);
	}
	
	/**
	 * The base returns null, while fromDataObject and fromDataObjectPatch throw unless a subclass
	 * overrides them.
	 */
	public T toDataObject() throws SQLException{
		return null;
	}
	
	public void fromDataObject(T pDataObject) throws SQLException{
		throw new FlexDeployFrameworkException(" fromDataObject is not implemented on " + getClass().getName());
	}
	
	public void fromDataObjectPatch(T pDataObject) throws SQLException{
		throw new FlexDeployFrameworkException(" fromDataObjectPatch is not implemented on " + getClass().getName());
	}	
	
	protected boolean toBoolean(java.lang.String pFlag){
		// Only "Y" in either case maps to true; null and any other text map to false.
		return "Y".equalsIgnoreCase(pFlag);
	}
	
	protected java.lang.String fromBoolean(boolean pFlag){
		return pFlag ? "Y" : "N";
	}
	
	protected java.lang.Boolean toBooleanObject(java.lang.String pFlag){
		// Keeps null distinct from false, unlike toBoolean.
		if(pFlag == null){
			return null;
		} else {
			return "Y".equalsIgnoreCase(pFlag);
		}
	}
	
	protected java.lang.String fromBooleanObject(java.lang.Boolean pFlag){
		if(pFlag == null){
			return null;
		} else {
			return pFlag ? "Y" : "N";
		}
	}

	/**
	 * Nulls are considered to be false
	 * @param pFlag
	 * @return
	 */
	protected java.lang.Boolean toBooleanObjectDefaultN(java.lang.String pFlag){
		// A null flag reads as false.
		if(pFlag == null){
			return false;
		} else {
			return "Y".equalsIgnoreCase(pFlag);
		}
	}
	
	/**
	 * Nulls are considered to be N
	 */
	protected java.lang.String fromBooleanObjectDefaultN(java.lang.Boolean pFlag){
		// A null flag is stored as "N".
		if(pFlag == null){
			return "N";
		} else {
			return pFlag ? "Y" : "N";
		}
	}	
	
	/**
	 * Nulls are considered to be true
	 * @param pFlag
	 * @return
	 */
	protected java.lang.Boolean toBooleanObjectDefaultY(java.lang.String pFlag){
		// A null flag reads as true.
		if(pFlag == null){
			return true;
		} else {
			return "Y".equalsIgnoreCase(pFlag);
		}
	}
	
	/**
	 * Nulls are considered to be Y
	 */
	protected java.lang.String fromBooleanObjectDefaultY(java.lang.Boolean pFlag){
		// A null flag is stored as "Y".
		if(pFlag == null){
			return "Y";
		} else {
			return pFlag ? "Y" : "N";
		}
	}		
	
	public FlexChunkedRowDef chunkedRowDef(){
		//base row class returns null
		return null;
	}
	
	protected boolean isNotEmpty(java.lang.String pString){
		return FlexCommonUtils.isNotEmpty(pString);
	}
	
	protected boolean isEmpty(java.lang.String pString){
		return FlexCommonUtils.isEmpty(pString);
	}	
}
