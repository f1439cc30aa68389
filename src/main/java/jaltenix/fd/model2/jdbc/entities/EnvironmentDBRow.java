/*
 * Maps an environment table row to and from its data object and enforces the row's rules through
 * the persistence framework's lifecycle hooks. On create it assigns a sequence id, Y/N defaults
 * and the next sort number. On update and delete it blocks changes while the environment is still
 * referenced, and it writes change-history entries. Deleting it also removes the environment's
 * permissions, recently-accessed entries and favorites in the same transaction. Target rows and
 * tag-assignment rows are loaded lazily through join definitions and cached in fields.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.enums.ChangeHistoryAttributeNameEnum;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.FolderPathCache;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.ConfigureDeployApprovalDBAccess;
import jaltenix.fd.model2.jdbc.ConfigureDeployWindowDBAccess;
import jaltenix.fd.model2.jdbc.ConfigureFolderNotificationDBAccess;
import jaltenix.fd.model2.jdbc.entities.tracker.EnvironmentCacheClearTracker;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowAttributeSetBehavior;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.EnvironmentGenDBRow;
import jaltenix.fd.model2.jdbc.generated.queries.environment.MaxEnvironmentSortNumberQuery;
import jaltenix.fd.model2.jdbc.generated.queries.environment.MaxEnvironmentSortNumberQueryResultRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.EnvironmentDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class EnvironmentDBRow extends EnvironmentGenDBRow
{
  private static final long serialVersionUID = -7130588849490976943L;

  private final static String CLZ_NAM = EnvironmentDBRow.class.getName();
  private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Target rows for this environment; null means not loaded yet, and the getter then reads them. A
   * newly created row gets an empty list instead, so it never queries for children that cannot
   * exist yet.
   */
  private List<EnvironmentInstanceDBRow> mEnvironmentInstanceDBRows;
  
  /**
   * Tag assignments, cached the same way: null means the getter will read them on first access.
   */
  private List<TagAssignmentDBRow> mTagAssignmentDBRows = null;

  @Override
  public EnvironmentDataObject toDataObject()
  {
    final String methodName = "toDataObject";
    LOG.logFinerEntering(methodName);

    // Y/N flag columns become Boolean objects here, while the other columns are copied unchanged,
    // including audit and version columns.
    EnvironmentDataObject dobj = new EnvironmentDataObject();
    dobj.setEnvironmentId(getEnvironmentId());
    dobj.setColor(getColor());
    dobj.setDescription(getDescription());
    dobj.setEnvironmentCode(getEnvironmentCode());
    dobj.setEnvironmentName(getEnvironmentName());
    dobj.setIsActive(toBooleanObject(getIsActive()));
    dobj.setIsBuildEnvironment(toBooleanObject(getIsBuildEnvironment()));
    dobj.setIsProduction(toBooleanObject(getIsProduction()));
    dobj.setSecurityOverridden(toBooleanObject(getSecurityOverridden()));
    dobj.setSortNumber( getSortNumber() );
    dobj.setCreatedOn(getCreatedOn());
    dobj.setCreatedBy(getCreatedBy());
    dobj.setUpdatedOn(getUpdatedOn());
    dobj.setUpdatedBy(getUpdatedBy());
    dobj.setVersionNumber(getVersionNumber());

    LOG.logFinerExiting(methodName, dobj);
    return dobj;
  }

  @Override
  public void fromDataObject(EnvironmentDataObject dobj)
  {
    final String methodName = "fromDataObject";
    LOG.logFinerEntering(methodName, new Object[] { dobj });

    setColor(dobj.getColor());
    setDescription(dobj.getDescription());
    setEnvironmentCode(dobj.getEnvironmentCode());
    setEnvironmentName(dobj.getEnvironmentName());
    // This is a full overwrite: null flags fall back to defaults instead of keeping the row's
    // values. A null active flag becomes "Y", and null build or production flags become "N".
    setIsActive(fromBooleanObjectDefaultY(dobj.getIsActive()));
    setIsBuildEnvironment( (dobj.getIsBuildEnvironment() == null ) ? "N" : fromBooleanObject(dobj.getIsBuildEnvironment()) );
    setIsProduction( (dobj.getIsProduction() == null ) ? "N" : fromBooleanObject(dobj.getIsProduction()));
    setSecurityOverridden(fromBooleanObject(dobj.getSecurityOverridden()));
    
    // A null sort number keeps the current value, such as the one initializeSortNumber assigned at
    // create, instead of clearing it.
    if ( dobj.getSortNumber() != null  )
    {
    	setSortNumber( dobj.getSortNumber());
    }
    
    if ( dobj.getVersionNumber() != null )
    {
      setVersionNumber(dobj.getVersionNumber());
    }

    LOG.logFinerExiting(methodName);
  }

  @Override
  public void fromDataObjectPatch(EnvironmentDataObject dobj)
  {
    final String methodName = "fromDataObjectPatch";
    LOG.logFinerEntering(methodName, new Object[] { dobj });

    //	Only set those attributes that have data (i.e. Non null values)

    if (dobj.getColor() != null)
    {
      setColor(dobj.getColor());
    }
    
    if (dobj.getDescription() != null)
    {
      setDescription(dobj.getDescription());
    }
    
    if (dobj.getEnvironmentCode() != null)
    {
      setEnvironmentCode(dobj.getEnvironmentCode());
    }
    
    if (dobj.getEnvironmentName() != null)
    {
      setEnvironmentName(dobj.getEnvironmentName());
    }
    
    // Patch flags go through booleanToYesNoString, whereas fromDataObject uses the toBoolean
    // helpers; both store Y/N strings.
    if (dobj.getIsActive() != null)
    {
    	setIsActive( FlexDeployCommonUtils.booleanToYesNoString(dobj.getIsActive()) );
    }
    
    if (dobj.getIsBuildEnvironment() != null)
    {
      setIsBuildEnvironment(FlexDeployCommonUtils.booleanToYesNoString(dobj.getIsBuildEnvironment()));
    }
    
    if (dobj.getIsProduction() != null)
    {
      setIsProduction(FlexDeployCommonUtils.booleanToYesNoString(dobj.getIsProduction()) );
    }
    
    if (dobj.getSecurityOverridden() != null)
    {
    	setSecurityOverridden(FlexDeployCommonUtils.booleanToYesNoString(dobj.getSecurityOverridden()));
    }
    
    if ( dobj.getSortNumber() != null  )
    {
    	setSortNumber( dobj.getSortNumber());
    }
    
    if (dobj.getVersionNumber() != null)
    {
      setVersionNumber(dobj.getVersionNumber());
    }

    LOG.logFinerExiting(methodName);
  }

  @Override
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException
  {
    final String methodName = "_initializeCalledFromCreate";
    LOG.logFinerEntering(methodName);

    // The superclass runs first, so the id and flag defaults set below win over anything it sets.
    super._initializeCalledFromCreate(pTxn);

    setEnvironmentId(_nextSequenceNumber("CONFIGURATION_SEQ"));

    // Create-time defaults: a new environment is active, not build, not production, and not
    // security-overridden until the caller changes them.
    setIsActive("Y");
    setIsBuildEnvironment("N");
    setIsProduction("N");
    setSecurityOverridden("N");
    
    // Needs the transaction because the next sort number comes from a query over the existing
    // environments.
    initializeSortNumber( pTxn );

    mEnvironmentInstanceDBRows = new ArrayList<EnvironmentInstanceDBRow>();

    LOG.logFinerExiting(methodName);
  }

  private void initializeSortNumber( FlexDeployAPITransaction pTxn ) throws SQLException
  {
	  // Falls back to 1 when the max query returns a null sort number. Otherwise it takes max plus
	  // one: with a current maximum of 7, the new row gets 8.
	  int sortNumber = 1;
	  MaxEnvironmentSortNumberQuery query = new MaxEnvironmentSortNumberQuery();
	  List<MaxEnvironmentSortNumberQueryResultRow> rows = query.selectAll(pTxn, 1);
	  
	  if ( rows.get(0).getSortNumber() != null )
	  {
		  sortNumber = rows.get(0).getSortNumber().intValue() + 1;  
	  }
	    
	  
	  final String methodName = "initializeSortNumber";
	  LOG.logInfo(methodName, "Setting Environment Sort Number to {0}.", new Object[] { sortNumber } );
	  
	  setSortNumber(sortNumber);
	  
  }
  
  @Override
  protected void _defineAdditionalValidators(List<FlexRowValidator<EnvironmentDBRow>> pAllValidators)
  {
    final String methodName = "_defineAdditionalValidators";
    LOG.logFinerEntering(methodName);

    super._defineAdditionalValidators(pAllValidators);

    // Names accept a wider character set than codes, which allow only letters and numbers.
    pAllValidators.add(_allowedCharValidator(ENVIRONMENTNAME_INDEX,
        "Letters,Numbers,Underscore,Space,Dash,Dot,SquareBrackets,Parentheses"));
    pAllValidators.add(_allowedCharValidator(ENVIRONMENTCODE_INDEX, "Letters,Numbers"));
    
    // The active and build flags must hold Y/N values. Later code relies on this: any active value
    // other than "Y" is treated as inactivation.
    pAllValidators.add(_yesNoValidator(ISACTIVE_INDEX));
    pAllValidators.add(_yesNoValidator(ISBUILDENVIRONMENT_INDEX));

    LOG.logFinerExiting(methodName);
  }

  @Override
  protected void _defineRowAttributeSetBehaviors(List<FlexRowAttributeSetBehavior<EnvironmentDBRow>> pRowAttributeSetBehaviors)
  {
    final String methodName = "_defineRowAttributeSetBehaviors";
    LOG.logFinerEntering(methodName);

    super._defineRowAttributeSetBehaviors(pRowAttributeSetBehaviors);

    // The code attribute gets the uppercase set behavior; its validator above allows only letters
    // and numbers.
    pRowAttributeSetBehaviors.add(_uppercaseSetAttributeBehavior(ENVIRONMENTCODE_INDEX));

    LOG.logFinerExiting(methodName);
  }
  
  @Override
  public void _beforeDML(int pDMLType, FlexDeployAPITransaction pTxn) throws SQLException {
	    super._beforeDML(pDMLType, pTxn);
	    // Every insert, update or delete of this row registers an environment cache-clear tracker
	    // on the transaction's commit.
	    pTxn.addCommitTracker(new EnvironmentCacheClearTracker());
	  }

  @Override
  public void _beforeUpdate(FlexDeployAPITransaction pTxn) throws SQLException
  {
    final String methodName = "_beforeUpdate";
    LOG.logFinerEntering(methodName, new Object[] { pTxn });

    super._beforeUpdate(pTxn);
    
    // The persisted name is read once, before any comparison, and used as the label of every
    // history entry below. A rename is therefore recorded under the previous name.
    final String nameDbValue = (String)getDbAttributeValue(ENVIRONMENTNAME_INDEX);
    if (isAttributeUpdated(ENVIRONMENTNAME_INDEX) ) 
    {
      new CreateChangeHistory(pTxn)
        .updated()
        .changeFor(SecurityObjectType.ENVIRONMENT, getEnvironmentId(), nameDbValue)
        .attribute(ChangeHistoryAttributeNameEnum.NAME)
        .oldValue(nameDbValue)
        .newValue(getEnvironmentName())
        .recordHistory();
    }
    
    // Only a switch to "N" runs the usage check; reactivation skips it. If the environment is in
    // use, the check throws before any history entry in this method is written.
    if (isAttributeUpdated(ISACTIVE_INDEX)) 
    {
      if ( "N".equals( getIsActive() ))
      {
        // 2 = update DML type
        validateEnviornmentIsNotUsed(2, pTxn);
      }
    }
    
    // Old values come from the persisted column and new values from the current attribute, so each
    // entry pairs the before and after values of one column.
    if (isAttributeUpdated(ENVIRONMENTCODE_INDEX) ) 
    {
      new CreateChangeHistory(pTxn)
        .updated()
        .changeFor(SecurityObjectType.ENVIRONMENT, getEnvironmentId(), nameDbValue)
        .attribute(ChangeHistoryAttributeNameEnum.CODE)
        .oldValue( (String)getDbAttributeValue(ENVIRONMENTCODE_INDEX))
        .newValue( getEnvironmentCode())
        .recordHistory();
    }
    
    if (isAttributeUpdated(DESCRIPTION_INDEX) ) 
    {
      new CreateChangeHistory(pTxn)
        .updated()
        .changeFor(SecurityObjectType.ENVIRONMENT, getEnvironmentId(), nameDbValue)
        .attribute(ChangeHistoryAttributeNameEnum.DESCRIPTION)
        .oldValue( (String)getDbAttributeValue(DESCRIPTION_INDEX))
        .newValue( getDescription())
        .recordHistory();
    }
    
    if (isAttributeUpdated(ISBUILDENVIRONMENT_INDEX)) 
    {
      new CreateChangeHistory(pTxn)
        .updated()
        .changeFor(SecurityObjectType.ENVIRONMENT, getEnvironmentId(), nameDbValue)
        .attribute(ChangeHistoryAttributeNameEnum.IS_BUILD)
        .oldValue( (String)getDbAttributeValue(ISBUILDENVIRONMENT_INDEX) )
        .newValue( getIsBuildEnvironment() )
        .recordHistory();
    }
    if (isAttributeUpdated(ISPRODUCTION_INDEX)) 
    { 
      new CreateChangeHistory(pTxn)
        .updated()
        .changeFor(SecurityObjectType.ENVIRONMENT, getEnvironmentId(), nameDbValue)
        .attribute(ChangeHistoryAttributeNameEnum.IS_PRODUCTION)
        .oldValue( (String)getDbAttributeValue(ISPRODUCTION_INDEX) )
        .newValue( getIsProduction() )
        .recordHistory();
    }
    // Besides the attribute entries above, an active-flag change records a separate activated or
    // inactivated event. "Y" means activated; anything else takes the inactivated branch.
    if (isAttributeUpdated(ISACTIVE_INDEX)) 
    { 
      if ("Y".equals(getIsActive()))
      {
        new CreateChangeHistory(pTxn)
          .activated()
          .changeFor(SecurityObjectType.ENVIRONMENT, getEnvironmentId(), nameDbValue)
          .recordHistory();
      } 
      else
      {
        new CreateChangeHistory(pTxn)
          .inactivated()
          .changeFor(SecurityObjectType.ENVIRONMENT, getEnvironmentId(), nameDbValue)
          .recordHistory();
      }
    }
    
    LOG.logFinerExiting(methodName);
  }

  @Override
  public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException
  {
    // 3 = delete DML type
    validateEnviornmentIsNotUsed(3, pTxn);
    // The usage check runs before the superclass hook and the cascade. If it throws, none of the
    // dependent rows are deleted.
    super._beforeDelete(pTxn);
    // The dependent deletes use the same transaction as the row delete, so they commit or roll
    // back together with it.
    cascadeDelete(pTxn);
  }
  
  @Override
  public void _afterDelete(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException
  {
    final String methodName = "_afterDelete";
    LOG.logFinerEntering(methodName, new Object[] { pTxn, Boolean.valueOf(pSuccess) });

    super._afterDelete(pTxn, pSuccess);

    // History is written only when the delete succeeded. The name is read from the persisted
    // value.
    if (pSuccess) 
    {
      new CreateChangeHistory(pTxn)
        .deleted()
        .changeFor(SecurityObjectType.ENVIRONMENT, getEnvironmentId(), (String)getDbAttributeValue(ENVIRONMENTNAME_INDEX))
        .recordHistory();
    }
    LOG.logFinerExiting(methodName);
  }

  @Override
  public void _afterInsert(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException
  {
    final String methodName = "_afterInsert";
    LOG.logFinerEntering(methodName, new Object[] { pTxn, Boolean.valueOf(pSuccess) });

    super._afterInsert(pTxn, pSuccess);

    if (pSuccess) 
    {
      // After an insert there is no earlier persisted value, so the current name labels the
      // created entry.
      new CreateChangeHistory(pTxn)
        .created()
        .changeFor(SecurityObjectType.ENVIRONMENT, getEnvironmentId(), getEnvironmentName())
        .recordHistory();
    }
    LOG.logFinerExiting(methodName);
  }

  /**
   * Removes rows that refer to this environment by object type and id.
   */
  private void cascadeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
    deletePermissionsForEnvironment(pTxn);
    deleteRecentlyAccessed(pTxn);
    deleteUserFavorites(pTxn);
  }

  private void deletePermissionsForEnvironment(FlexDeployAPITransaction pTxn) throws SQLException {

    final String methodName = "deletePermissionsForEnvironment";
    LOG.logInfo(methodName, "Deleting permissions for environment {0}", new Object[] { getEnvironmentId() });

    // Group permissions must go first. Their filter is a subquery over FD_PERMISSION, which would
    // match nothing once statement2 has removed those permission rows.
    FlexDeleteStatement<FdGroupPermissionDBRow> statement1 = new FlexDeleteStatement<FdGroupPermissionDBRow>(pTxn,
        FdGroupPermissionDBRow.getTableDef());
    statement1.andWhere(FdGroupPermissionDBRow.PERMISSIONID_NAME,
        "PERMISSION_ID IN (SELECT FP.PERMISSION_ID FROM FD.FD_PERMISSION FP WHERE FP.OBJECT_TYPE='ENVIRONMENT' AND FP.OBJECT_ID=?)",
        getEnvironmentId());
    statement1.execute();

    FlexDeleteStatement<FdPermissionDBRow> statement2 = new FlexDeleteStatement<FdPermissionDBRow>(pTxn,
        FdPermissionDBRow.getTableDef());
    // Permission rows are matched on object type ENVIRONMENT plus this environment's id, so other
    // object types that share the id are kept.
    statement2.andWhere(FdPermissionDBRow.OBJECTTYPE_NAME,
        FlexDeploySecurityConstants.SecurityObjectType.ENVIRONMENT.name());
    statement2.andWhere(FdPermissionDBRow.OBJECTID_NAME, getEnvironmentId());
    statement2.execute();

  }

  private void deleteRecentlyAccessed(FlexDeployAPITransaction pTxn) throws SQLException {

    final String methodName = "deleteRecentlyAccessed";
    LOG.logInfo(methodName, "Deleting recently accessed for Environment {0}", new Object[] { getEnvironmentId() });

    FlexDeleteStatement statement = new FlexDeleteStatement(pTxn, UserRecentlyAccessedDBRow.getTableDef());

    // Filters on object type as well as object id, since the same id can belong to other kinds of
    // objects.
    statement.andWhere(UserRecentlyAccessedDBRow.OBJECTTYPE_NAME,
        FlexDeploySecurityConstants.SecurityObjectType.ENVIRONMENT.name());
    statement.andWhere(UserRecentlyAccessedDBRow.OBJECTID_NAME, getEnvironmentId());

    statement.execute();
  }

  private void deleteUserFavorites(FlexDeployAPITransaction pTxn) throws SQLException {

    final String methodName = "deleteUserFavorites";
    LOG.logInfo(methodName, "Deleting user favorites for Environment {0}", new Object[] { getEnvironmentId() });

    FlexDeleteStatement statement = new FlexDeleteStatement(pTxn, UserFavoriteDBRow.getTableDef());

    // Uses the same type-and-id filter as deleteRecentlyAccessed.
    statement.andWhere(UserFavoriteDBRow.OBJECTTYPE_NAME,
        FlexDeploySecurityConstants.SecurityObjectType.ENVIRONMENT.name());
    statement.andWhere(UserFavoriteDBRow.OBJECTID_NAME, getEnvironmentId());

    statement.execute();
  }

  /**
   * Throws FlexDeployValidationException when the environment is still referenced. The checks run
   * in a fixed order: deploy approvals, deploy windows, notifications, then targets. The first hit
   * stops the rest.
   */
  @SuppressWarnings("unchecked")
  private void validateEnviornmentIsNotUsed(int pDMLType, FlexDeployAPITransaction pTxn) throws SQLException {
    final String methodName = "validateEnviornmentIsNotUsed";
    LOG.logFinerEntering(methodName);

    Long environmentId = getEnvironmentId();
    String validationMessageCode = null;
    // DML type 3 selects the delete message FDML-01500; any other value selects FDML-01504.
    boolean isDelete = 3 == pDMLType;

    if(isDelete)
    {
      validationMessageCode = "FDML-01500";
    }
    else
    {
      validationMessageCode = "FDML-01504";
    }

    List<DeployApprovalDBRow> deployApprovalRows = null;
    ConfigureDeployApprovalDBAccess appDBAccess = new ConfigureDeployApprovalDBAccess(pTxn);
    // The message names the folder path of each returned approval row, resolved through the folder
    // path cache.
    deployApprovalRows = appDBAccess.getPartiallyFilledDeployApprovalRowsForEnvironment(environmentId, 10);
    if (FlexCommonUtils.isNotEmpty(deployApprovalRows)) {
      List<String> folders = new ArrayList<>();
      for (DeployApprovalDBRow r : deployApprovalRows) {
        folders.add(FolderPathCache.singleton().getFolderPath(r.getFolderId()));
      }
      throw new FlexDeployValidationException(validationMessageCode, getEnvironmentName(),
          "Deploy Approval with Folders - " + FlexCommonUtils.toString(folders));
    }

    List<DeployWindowDBRow> deployWindowRows = null;
    ConfigureDeployWindowDBAccess winDBAccess = new ConfigureDeployWindowDBAccess(pTxn);
    // Same pattern as the approval check, for scheduled deploy windows.
    deployWindowRows = winDBAccess.getPartiallyFilledDeployWindowRowsForEnvironment(environmentId, 10);
    if (FlexCommonUtils.isNotEmpty(deployWindowRows)) {
      List<String> folders = new ArrayList<>();
      for (DeployWindowDBRow r : deployWindowRows) {
        folders.add(FolderPathCache.singleton().getFolderPath(r.getFolderId()));
      }
      throw new FlexDeployValidationException(validationMessageCode, getEnvironmentName(),
          "Scheduled Windows with Folders - " + FlexCommonUtils.toString(folders));
    }

    List<NotificationDBRow> notificationRow = null;
    ConfigureFolderNotificationDBAccess notDBAccess = new ConfigureFolderNotificationDBAccess(pTxn);
    // Same pattern again, for folder notifications.
    notificationRow = notDBAccess.getPartiallyFilledNotificationRowsForEnvironment(environmentId, 10);
    if (FlexCommonUtils.isNotEmpty(notificationRow)) {
      List<String> folders = new ArrayList<>();
      for (NotificationDBRow r : notificationRow) {
        folders.add(FolderPathCache.singleton().getFolderPath(r.getFolderId()));
      }
      throw new FlexDeployValidationException(validationMessageCode, getEnvironmentName(),
          "Notification with Folders- " + FlexCommonUtils.toString(folders));
    }

    // Uses the lazy getter, so this may query the targets if they were not loaded. A row created
    // in this session has an empty list and passes.
    if (FlexCommonUtils.isNotEmpty(getEnvironmentInstanceDBRows())) {
      throw new FlexDeployValidationException(validationMessageCode, getEnvironmentName(), "Target(s)");
    }

    LOG.logFinerExiting(methodName);
  }

  public void setEnvironmentInstanceDBRows(List<EnvironmentInstanceDBRow> pEnvironmentInstanceDBRows)
  {
    mEnvironmentInstanceDBRows = pEnvironmentInstanceDBRows;
  }

  /**
   * Loads only when the field is null, using the current thread's transaction rather than a passed
   * one. The result is whatever the field holds after readChildRows; an empty list is cached and
   * never re-read.
   */
  public List<EnvironmentInstanceDBRow> getEnvironmentInstanceDBRows() throws SQLException
  {
    if (mEnvironmentInstanceDBRows == null)
    {
      ReadJoinedDBRows<EnvironmentDBRow, EnvironmentInstanceDBRow> util = new ReadJoinedDBRows<>(FlexDeployAPITransaction.getCurrent(), this,
          getEnvironmentInstanceJoinDef());
      util.readChildRows();
    }

    return mEnvironmentInstanceDBRows;
  }

  /**
   * Joins this row's environment id to the target table's environment id column. The name string
   * identifies the relationship.
   */
  public FlexRowJoinDef<EnvironmentDBRow, EnvironmentInstanceDBRow> getEnvironmentInstanceJoinDef()
  {
    return new FlexRowJoinDef<EnvironmentDBRow, EnvironmentInstanceDBRow>("EnvironmentInstanceDBRows") //
        .parent(getDef(), ENVIRONMENTID_INDEX) //
        .child(EnvironmentInstanceDBRow.getTableDef(), EnvironmentInstanceDBRow.ENVIRONMENTID_INDEX);
  }
  
  /**
   * Tag assignments store a generic object id, so the extra OBJECT_TYPE = ENVIRONMENT condition
   * keeps tags of other object types with the same id out of the join.
   */
  public FlexRowJoinDef<EnvironmentDBRow, TagAssignmentDBRow> getTagAssignmentJoinDef()
  {
    return new FlexRowJoinDef<EnvironmentDBRow, TagAssignmentDBRow>("TagAssignmentDBRows") //
        .parent(getDef(), ENVIRONMENTID_INDEX) //
        .child(TagAssignmentDBRow.getTableDef(), TagAssignmentDBRow.OBJECTID_INDEX)
        .additionalJoin(TagAssignmentDBRow.OBJECTTYPE_INDEX, SecurityObjectType.ENVIRONMENT.name());
  }
  
  public void setTagAssignmentDBRows(List<TagAssignmentDBRow> pTagAssignmentDBRows)
  {
    mTagAssignmentDBRows = pTagAssignmentDBRows;
  }

  /**
   * Same lazy-load rule as getEnvironmentInstanceDBRows: null triggers a read through the current
   * transaction.
   */
  public List<TagAssignmentDBRow> getTagAssignmentDBRows() throws SQLException
  {
    if (mTagAssignmentDBRows == null)
    {
      ReadJoinedDBRows<EnvironmentDBRow, TagAssignmentDBRow> util = new ReadJoinedDBRows<>(FlexDeployAPITransaction.getCurrent(), this,
          getTagAssignmentJoinDef());
      util.readChildRows();
    }

    return mTagAssignmentDBRows;
  }
  
  @Override
  public void _customValidate(FlexDeployAPITransaction pTxn) throws SQLException
  {
	super._customValidate(pTxn);
	
	// Runs after the superclass validation, so both rule sets apply to every validated insert or
	// update.
	validateSortNumberIsNotZeroOrNegative();
  }

  private void validateSortNumberIsNotZeroOrNegative()
  {
    // A null sort number is allowed here. A value below 1 fails with FDML-01503: 0 or -3 is
    // rejected, 1 passes.
    if ( getSortNumber() != null  )
    {
    	if (getSortNumber().intValue() < 1 ) 
    	{
    		throw new FlexDeployValidationException("FDML-01503");
      }
    }
  }
  
  @Override
  public void processAuditAttributesForUpdate(FlexDeployAPITransaction pTxn)
  {
  	//	Skip the audit attribute update when SORTNUMBER is the only attribute updated.
  	if ( !isOnlyAttributesUpdated(SORTNUMBER_INDEX) )
  	{
  		super.processAuditAttributesForUpdate( pTxn );
  	}
  	
  }
}
