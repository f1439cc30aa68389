package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.enums.ChangeHistoryAttributeNameEnum;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.FolderPathCache;
import jaltenix.fd.model2.cache.ProjectCache;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.FdBgActionDBAccess;
import jaltenix.fd.model2.jdbc.FolderAndProjectSecurityPermissionDBAccess;
import jaltenix.fd.model2.jdbc.entities.tracker.FolderCacheClearTracker;
import jaltenix.fd.model2.jdbc.entities.worker.ReconcileSecurityPermissionsCall;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.FolderGenDBRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.FdBgActionDataObject;
import jaltenix.fd.model2.pojo.FolderDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.List;

public class FolderDBRow extends FolderGenDBRow{

	private static final long serialVersionUID = 8849099740389257394L;
	
	private static final String CLZ_NAM = FolderDBRow.class.getName();
	
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	private List<ProjectDBRow> mFolderProjectDBRows = null;
	
	private List<FolderDBRow> mSubFolderDBRows = null;

	/**
	 * Sets up the default values before inserting the DB Row.
	 * 
	 * This method would allow for a BEFORE INSERT trigger on FolderDBRow
	 */
	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
		super._initializeCalledFromCreate(pTxn);
		
		// The folder id comes from PROJECT_CONFIGURATION_SEQ before any hook reads it, and new
		// folders start active, not an application, with every override flag off.
		setFolderId(_nextSequenceNumber("PROJECT_CONFIGURATION_SEQ"));
		
		setIsActive("Y");
		setIsApplication("N");
		setSecurityOverridden("N");
		setApprovalOverridden("N");
		setWindowOverridden("N");
		setNotifOverridden("N");
		setItsOverridden("N");
	}
	
	@Override
	public void _beforeDML(int pDMLType, FlexDeployAPITransaction pTxn) throws SQLException {
		super._beforeDML(pDMLType, pTxn);
		
		/*
		 * Add a tracker that would allow for the folder cache to be cleared during commit.
		 */
		pTxn.addCommitTracker(new FolderCacheClearTracker());
	}
	
	/**
	 * Add additional validations to prevent invalid update of folder
	 */
	@Override
	protected void _defineAdditionalValidators(List<FlexRowValidator<FolderDBRow>> pAllValidators) {
		String methodName = "_defineAdditionalValidators";
		LOG.logFinerEntering(methodName);
		
		super._defineAdditionalValidators(pAllValidators);
		
		pAllValidators.add(_allowedCharValidator(FOLDERNAME_INDEX, "Letters,Numbers,Underscore,Space,Dash,Dot"));
		
		pAllValidators.add(_yesNoValidator(ISACTIVE_INDEX));
		pAllValidators.add(_yesNoValidator(ISAPPLICATION_INDEX));
		
		LOG.logFinerExiting(methodName);
	}
	
	/**
	 * After inserting the folder, queue a background action to reconcile its security permissions
	 * and record the creation in change history.
	 */
	@Override
	public void _afterInsert(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException {
		super._afterInsert(pTxn, pSuccess);
		if (pSuccess){
			// These steps run only after a successful insert, so a failed insert queues no
			// background action and writes no history.
			createBgActionForSecurityPermissions(pTxn);
			recordChangeHistoryForCreate(pTxn);
		}
	}
	
	private void createBgActionForSecurityPermissions(FlexDeployAPITransaction pTxn) throws SQLException {
		String methodName = "createBgActionForSecurityPermissions";
		LOG.logFinerEntering(methodName);
		
		FdBgActionDataObject bgActionDobj = new FdBgActionDataObject();
		bgActionDobj.setObjectType(SecurityObjectType.FOLDER.name());
		bgActionDobj.setObjectId(getFolderId());
		// The parent id is stored as text, and a null parent becomes the string "null".
		bgActionDobj.setField1(getParentFolderId() + "");
		bgActionDobj.setActionClass(ReconcileSecurityPermissionsCall.class.getName());
		
		new FdBgActionDBAccess(pTxn).createBackgroundAction(bgActionDobj);
		
		LOG.logFinerExiting(methodName);
	}

	/**
	 * Cascade deletion to remove sub items related to Folder during deletion of folder.
	 * 
	 * - Tag Assignment
	 * - Security
	 */
	@Override
	public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
		super._beforeDelete(pTxn);
		
		// A folder can only be deleted when empty; any project or sub folder blocks the delete
		// with FDML-02500 before cascadeDelete removes tags or permissions.
		boolean hasChildren = getFolderProjectDBRows().size() > 0 || getSubFolderDBRows().size() > 0;
		if ( hasChildren ){
			throw new FlexDeployValidationException("FDML-02500", getFolderName());
		}
		
		cascadeDelete(pTxn);
	}

	/**
	 * Cascade deletion of child records when Folder is deleted.
	 * 
	 * @param pTxn
	 * @throws SQLException
	 */
	private void cascadeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
		String methodName = "cascadeDelete";
		LOG.logFinerEntering(methodName);

		FlexDeleteStatement<TagAssignmentDBRow> statement = new FlexDeleteStatement<TagAssignmentDBRow>(pTxn, TagAssignmentDBRow.getTableDef());
		statement.andWhere(TagAssignmentDBRow.OBJECTTYPE_NAME, "FOLDER");
		statement.andWhere(TagAssignmentDBRow.OBJECTID_NAME, getFolderId());
		statement.execute();
		
		// Group permission rows are deleted before the permission rows they point to, because the
		// subquery finds them through FD_PERMISSION and would match nothing once those rows are
		// gone.
		FlexDeleteStatement<FdGroupPermissionDBRow> groupPermissionStatement = new FlexDeleteStatement<FdGroupPermissionDBRow>(pTxn, FdGroupPermissionDBRow.getTableDef());
		groupPermissionStatement.andWhere(FdGroupPermissionDBRow.PERMISSIONID_NAME, 
				"PERMISSION_ID IN (SELECT FP.PERMISSION_ID FROM FD.FD_PERMISSION FP WHERE FP.OBJECT_TYPE='FOLDER' AND FP.OBJECT_ID=?)", getFolderId());
		groupPermissionStatement.execute();
		
		FlexDeleteStatement<FdPermissionDBRow> permissionStatement = new FlexDeleteStatement<FdPermissionDBRow>(pTxn, FdPermissionDBRow.getTableDef());
		permissionStatement.andWhere(FdPermissionDBRow.OBJECTTYPE_NAME, "FOLDER");
		permissionStatement.andWhere(FdPermissionDBRow.OBJECTID_NAME, getFolderId());
		permissionStatement.execute();
		
		LOG.logFinerExiting(methodName);
	}
	
	@Override
	public void _beforeUpdate(FlexDeployAPITransaction pTxn) throws SQLException {
		super._beforeUpdate(pTxn);
		
		beforeUpdateValidateRootFolderCanNotBeModified();
		beforeUpdateInactivateSubFoldersAndProjectsIfNeeded(pTxn);
		
		recordChangeHistoryForUpdate(pTxn);
		
		/*
		 * If security is not overriden and the parent folder path has been updated, then we need to update the permissions
		 * of the subfolders and the projects
		 */
		if (isAttributeUpdated(PARENTFOLDERID_INDEX)) {
			// If security is not overridden then the permissions are inherited from the parent, hence we will need to
			// recalculate the permissions for all sub folders and projects now that the folder has been moved.
			if(!FlexDeployCommonUtils.yesNoStringToBoolean(getSecurityOverridden())){
				// Uses the thread's current transaction rather than pTxn, so the recalculation
				// joins whatever transaction is current when this update runs.
				FolderAndProjectSecurityPermissionDBAccess dbAccess = new FolderAndProjectSecurityPermissionDBAccess(FlexDeployAPITransaction.getCurrent());
				dbAccess.recalculatePermissionsForSubFoldersAndProjects(SecurityObjectType.FOLDER, getFolderId());
			}
		}
	}
	
	/**
	 * When the folder is being inactivated, the inactivation is cascaded down to its sub folders and projects.
	 * 
	 * @param pTxn
	 */
	private void beforeUpdateInactivateSubFoldersAndProjectsIfNeeded(FlexDeployAPITransaction pTxn) throws SQLException {
		String methodName = "beforeUpdateInactivateSubFoldersAndProjectsIfNeeded";
		LOG.logFinerEntering(methodName);
		
		// Only a change to "N" cascades; reactivating a folder leaves its sub folders and projects
		// inactive.
		if( isAttributeUpdated(ISACTIVE_INDEX)
			&& getIsActive().equals("N")){
			
			inactivateSubFolders(pTxn);
			inactivateProjects(pTxn);
		}
		
		LOG.logFinerExiting(methodName);
	}
	
	/**
	 * Inactivate the projects of the folder.
	 * 
	 * @param pTxn
	 * @throws SQLException
	 */
	private void inactivateProjects(FlexDeployAPITransaction pTxn) throws SQLException {
		String methodName = "inactivateProjects";
		LOG.logFinerEntering(methodName);
		
		List<ProjectDBRow> folderProjects = getFolderProjectDBRows();
		for(ProjectDBRow row : folderProjects ){
			LOG.logInfo(methodName, "Inactivating project {0} of Folder {1}, as Folder is Inactive.", new Object[]{row.getProjectId(), getFolderId()});
			
			row.setIsActive("N");
			row.update(pTxn);
		}
		
		LOG.logFinerExiting(methodName);
	}
	
	/**
	 * Inactivate sub folders if the folder is being inactivated.
	 * 
	 * @param pTxn
	 * @throws SQLException
	 */
	private void inactivateSubFolders(FlexDeployAPITransaction pTxn) throws SQLException {
		String methodName = "inactivateSubFolders";
		LOG.logFinerEntering(methodName);
		
		List<FolderDBRow> subFolders = getSubFolderDBRows();
		for(FolderDBRow row : subFolders ){
			LOG.logInfo(methodName, "Inactivating sub folder {0} of Folder {1}, as Folder is Inactive.", new Object[]{row.getFolderId(), getFolderId()});
			
			// Each child update runs its own before-update hooks, so inactivating a sub folder in
			// turn inactivates that sub folder's own children, all the way down the tree.
			row.setIsActive("N");
			row.update(pTxn);
		}
		
		LOG.logFinerExiting(methodName);
	}
	
	/**
	 * Validate the folder row.
	 * 
	 * 1. A folder that is not the root folder must have a parent folder.
	 * 2. The parent folder must not be the folder itself.
	 * 3. The parent folder must not be a sub folder of this folder.
	 * 4. The parent folder must be active when the folder is being activated and moved.
	 * 5. If parent folder is being updated, then the parent folder must not have any projects.
	 * 
	 */
	@Override
	public void _customValidate(FlexDeployAPITransaction pTxn) throws SQLException {
		super._customValidate(pTxn);
		
		validateParentFolderIdIsRequired();
		validateParentFolderIdNotSameAsFolderId();
		validateParentFolderIsNotSubFolder();
		validateParentMustBeActive(pTxn);
		validateParentCannotContainProjects(pTxn);
	}
	
	/**
	 * Return the parent folder path for the folder.
	 * 
	 * @return
	 */
	private String getParentFolderPath(){
		return FolderPathCache.singleton().getFolderPath(getParentFolderId());
	}
	
	@Override
	public FolderDataObject toDataObject() throws SQLException {
		FolderDataObject dobj = new FolderDataObject();
		
		dobj.setFolderId(getFolderId());
		dobj.setDescription(getDescription());
		dobj.setFolderName(getFolderName());
		dobj.setIsActive(toBooleanObject(getIsActive()));
		dobj.setParentFolderId(getParentFolderId());
		dobj.setParentFolderPath(getParentFolderPath());
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		dobj.setSecurityOverridden(FlexDeployCommonUtils.yesNoStringToBoolean(getSecurityOverridden()));
		dobj.setApprovalOverridden(FlexDeployCommonUtils.yesNoStringToBoolean(getApprovalOverridden()));
		dobj.setWindowOverridden(FlexDeployCommonUtils.yesNoStringToBoolean(getWindowOverridden()));
		dobj.setNotifOverridden(FlexDeployCommonUtils.yesNoStringToBoolean(getNotifOverridden()));
		dobj.setItsOverridden(FlexDeployCommonUtils.yesNoStringToBoolean(getItsOverridden()));
		dobj.setHasSubFolders(hasSubFolders());
		dobj.setHasProjects(hasProjects());
		
		return dobj;
	}

	@Override
	public void fromDataObject(FolderDataObject dobj) {
		setDescription(dobj.getDescription());
		setFolderName(dobj.getFolderName());
		// A null active flag from the caller defaults to "Y" instead of clearing the column.
		setIsActive(dobj.getIsActive() == null ? "Y" : FlexDeployCommonUtils.booleanToYesNoString(dobj.getIsActive()));
		setParentFolderId(dobj.getParentFolderId());
		
		// The version number is copied only when one is given, so a null keeps the row's current
		// version for the optimistic check.
		if ( dobj.getVersionNumber() != null){
			setVersionNumber(dobj.getVersionNumber());
		}
	}
	
	/**
	 * Root folder can not be modified
	 */
	private void beforeUpdateValidateRootFolderCanNotBeModified() {
		String methodName = "beforeUpdateValidateRootFolderCanNotBeModified";
		LOG.logFinerEntering(methodName);
		
		// The root is recognised by having no parent in the stored row, not in the pending values,
		// so clearing the parent of another folder does not make it count as the root.
		if ( getDbAttributeValue(PARENTFOLDERID_INDEX) == null ){
			if( isAttributeUpdated(FOLDERNAME_INDEX) 
			 || isAttributeUpdated(PARENTFOLDERID_INDEX) 
			 || isAttributeUpdated(ISACTIVE_INDEX) ){
				throw new FlexDeployValidationException("FDML-02506");
			}
		}
		
		LOG.logFinerExiting(methodName);
	}
		
	/**
	 * If parent folder is being updated, then the parent folder must not have any projects
	 * 
	 * @param pTxn
	 * @throws SQLException
	 */
	private void validateParentCannotContainProjects(FlexDeployAPITransaction pTxn) throws SQLException {
		if (isAttributeUpdated(PARENTFOLDERID_INDEX)) {
			// getParentFolder returns null when the parent id was cleared; dereferencing that
			// result assumes the moved folder still has a parent.
			FolderDBRow parentFolder = getParentFolder(pTxn);
			
			List<ProjectDBRow> projects = parentFolder.getFolderProjectDBRows();
			// Folders that hold projects cannot also take sub folders, so a move into such a
			// folder is refused with FDML-00202.
			if (FlexCommonUtils.isNotEmpty(projects)) {
				throw new FlexDeployValidationException("FDML-00202");
			}	
		}
	}
	
	/**
	 * If Folder path is not root folder then the selected parent folder can not be a subfolder of current folder.
	 */
	private void validateParentFolderIsNotSubFolder(){
		String methodName = "validateParentFolderIsNotSubFolder";
		LOG.logFinerEntering(methodName);
		
		// New folders and the root are skipped: a new folder cannot yet have sub folders, and the
		// root has no stored parent to compare against.
		if (!isNew() && getDbAttributeValue(PARENTFOLDERID_INDEX) != null) {
			String folderPath = FolderPathCache.singleton().getFolderPath(getFolderId());
			String parentFolderPath = FolderPathCache.singleton().getFolderPath(getParentFolderId());
			
			LOG.logFinest(methodName, "Current Folder Path {0}", new Object[]{ folderPath } );
			LOG.logFinest(methodName, "Selected Parent Folder Path {0}", new Object[]{ parentFolderPath } );
			
			// This is a plain prefix test on the cached paths, so the new parent is rejected when
			// its path begins with this folder's path, which includes this folder's own sub
			// folders.
			if ( parentFolderPath.startsWith(folderPath) ) {
				LOG.logFinest(methodName, "Selected Parent Folder is not valid, as it appears to be subfolder.");
				throw new FlexDeployValidationException("FDML-02508");
			}
		}
		
		LOG.logFinerExiting(methodName);
	}
	
	/**
	 * If folder is not root folder, then it must contain a parent folder id
	 */
	private void validateParentFolderIdIsRequired(){
		String methodName = "validateParentFolderIdIsRequired";
		LOG.logFinerEntering(methodName, new Object[]{ getParentFolderId() });
		
		// Only a folder named FlexDeploy or with id 99 may have no parent; all other folders need
		// one. getFolderId() is unboxed here, so it must be set before validation runs.
		if ( getParentFolderId() == null 
			  && !"FlexDeploy".equals(getFolderName()) 
				&& 99l != getFolderId() ){
			throw new FlexDeployValidationException("FDML-02503");
		}
		
		LOG.logFinerExiting(methodName);
	}
	
	/**
	 * Parent folder must not be the same as folder id
	 */
	private void validateParentFolderIdNotSameAsFolderId(){
		String methodName = "validateParentFolderIdNotSameAsFolderId";
		LOG.logFinerEntering(methodName, new Object[]{ getParentFolderId() });
		
		if ( getParentFolderId() != null 
			&& getParentFolderId().equals(getFolderId()) ){
			throw new FlexDeployValidationException("FDML-02505");
		}
		
		LOG.logFinerExiting(methodName);
	}
	
	/**
	 * Parent must be active if current folder is being activated and moved.
	 * 
	 * @throws SQLException
	 */
	private void validateParentMustBeActive(FlexDeployAPITransaction pTxn) throws SQLException {
		String methodName = "validateParentMustBeActive";
		LOG.logFinerEntering(methodName);
		
		// The check only runs when the folder is activated and moved in the same update;
		// activating without a move, or moving an active folder, does not check the parent here.
		if( isAttributeUpdated(ISACTIVE_INDEX) 
			 && isAttributeUpdated(PARENTFOLDERID_INDEX) 
			 && "Y".equals(getIsActive()) ){
			FolderDBRow parentFolder = getParentFolder(pTxn);
			if( !parentFolder.getIsActive().equals("Y") ){
				throw new FlexDeployValidationException("FDML-02507");
			}
		}
		
		LOG.logFinerExiting(methodName);
	}
	
	/**
	 * Returns the parent folder row of this folder, or null if it has no parent.
	 * 
	 * @param pTxn
	 * @return
	 * @throws SQLException
	 */
	private FolderDBRow getParentFolder(FlexDeployAPITransaction pTxn) throws SQLException{
		String methodName = "getParentFolder";
		LOG.logFinerEntering(methodName);
		
		FolderDBRow row = null;
		Long parentFolderId = getParentFolderId();
		if (parentFolderId != null) {
			row = getTableDef().selectByPrimaryKey(pTxn, parentFolderId);
		}
		
		LOG.logFinerExiting(methodName, row);
		return row;
	}

	/*
	 * PROJECTS CHILD COLLECTION
	 */
	public FlexRowJoinDef<FolderDBRow, ProjectDBRow> getFolderProjectsJoinDef() {
		return new FlexRowJoinDef<FolderDBRow, ProjectDBRow>("FolderProjectDBRows")
		.parent(getDef(), FOLDERID_INDEX)
		.child(ProjectDBRow.getTableDef(), ProjectDBRow.FOLDERID_INDEX);
	}
	
	public void setFolderProjectDBRows(List<ProjectDBRow> pFolderProjectDBRows) {
		mFolderProjectDBRows = pFolderProjectDBRows;
	}
	
	public List<ProjectDBRow> getFolderProjectDBRows() throws SQLException {
		// The list is read only the first time and then kept, so later calls return the cached
		// list even if projects were added or moved in the meantime. readChildRows is expected to
		// fill the list through the "FolderProjectDBRows" join name.
		if (mFolderProjectDBRows == null){
			ReadJoinedDBRows<FolderDBRow, ProjectDBRow> util = new ReadJoinedDBRows<FolderDBRow, ProjectDBRow>(FlexDeployAPITransaction.getCurrent(), this, getFolderProjectsJoinDef());
			 util.readChildRows();
		}
		return mFolderProjectDBRows;
	}	
	
	/*
	 * FOLDER CHILD COLLECTION
	 */
	public FlexRowJoinDef<FolderDBRow, FolderDBRow> getSubFoldersJoinDef() {
		return new FlexRowJoinDef<FolderDBRow, FolderDBRow>("SubFolderDBRows")
		.parent(getDef(), FOLDERID_INDEX)
		.child(getDef(), PARENTFOLDERID_INDEX);
	}
	
	public void setSubFolderDBRows(List<FolderDBRow> pSubFolderDBRows) {
		mSubFolderDBRows = pSubFolderDBRows;
	}
	
	public List<FolderDBRow> getSubFolderDBRows() throws SQLException {
		// The list is loaded lazily in the same way as projects and kept after the first read; it
		// is filled through the "SubFolderDBRows" join name.
		if (mSubFolderDBRows == null){
			ReadJoinedDBRows<FolderDBRow, FolderDBRow> util = new ReadJoinedDBRows<FolderDBRow, FolderDBRow>(FlexDeployAPITransaction.getCurrent(), this, getSubFoldersJoinDef());
			 util.readChildRows();
		}
		return mSubFolderDBRows;
	}	
	
	/**
	 * Check if the Folder has sub folders
	 * 
	 * @return
	 */
	public boolean hasSubFolders() throws SQLException {
		String methodName = "hasSubFolders";
		LOG.logFinerEntering(methodName);
		
		// The answer comes from the folder path cache, not from the database, so it may not show
		// uncommitted changes.
		boolean hasSubFolder = FolderPathCache.singleton().getSubFolders(getFolderId()).size() > 0; 
		
		LOG.logFinerExiting(methodName);
		return hasSubFolder;
	}
	
	/**
	 * Check if the Folder has any projects
	 * 
	 * @return
	 */
	public boolean hasProjects(){
		return ProjectCache.singleton().folderContainsProjects(getFolderId());
	}
	
	@Override
	public void _afterDelete(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException{
		super._afterDelete(pTxn, pSuccess);
		if (pSuccess) {
			// The folder name is read from the stored row value, so history shows the name the
			// folder had in the database.
			new CreateChangeHistory(pTxn).deleted()
									   .changeFor(SecurityObjectType.FOLDER, this.getFolderId(), (String) this.<String>getDbAttributeValue(FolderGenDBRow.FOLDERNAME_INDEX))
									   .recordHistory();
		}
	}
	
	/**
	 * This method will record creation of Object.
	 * 
	 * @param pTxn
	 * @throws SQLException
	 */
	private void recordChangeHistoryForCreate(FlexDeployAPITransaction pTxn) throws SQLException {
		SecurityObjectType objectType = FlexDeploySecurityConstants.SecurityObjectType.FOLDER;
		String folderPath = FolderPathCache.singleton().getFolderPath(getParentFolderId());
		new CreateChangeHistory(pTxn).created().changeFor(objectType, getFolderId(), getFolderName())
									  .attribute(ChangeHistoryAttributeNameEnum.PARENT_FOLDER)
									  .newValue(folderPath)
									  .recordHistory();
	}
	
	/**
	 * This method will record various attribute updates for Folder
	 * 
	 * @param pTxn
	 * @throws SQLException
	 */
	private void recordChangeHistoryForUpdate(FlexDeployAPITransaction pTxn) throws SQLException {
		SecurityObjectType objectType = FlexDeploySecurityConstants.SecurityObjectType.FOLDER;
		// History entries use the stored name, so a rename is filed under the old name.
		String nameDbValue = (String) getDbAttributeValue(FolderGenDBRow.FOLDERNAME_INDEX);
		Long id = getFolderId();
		
		//by updating folder name
		if (isAttributeUpdated(FolderGenDBRow.FOLDERNAME_INDEX)) {
			new CreateChangeHistory(pTxn).updated().changeFor(objectType, id, nameDbValue)
				   .attribute(ChangeHistoryAttributeNameEnum.NAME).oldValue((String) this.<String>getDbAttributeValue(FolderGenDBRow.FOLDERNAME_INDEX)).newValue(getFolderName()).recordHistory();
		}
		
		//by updating description
		if (isAttributeUpdated(FolderGenDBRow.DESCRIPTION_INDEX)) {
			new CreateChangeHistory(pTxn).updated().changeFor(objectType, id, nameDbValue)
			   .attribute(ChangeHistoryAttributeNameEnum.DESCRIPTION).oldValue((String) this.<String>getDbAttributeValue(FolderGenDBRow.DESCRIPTION_INDEX)).newValue(getDescription()).recordHistory();
		}
		
		//by updating parent folder
		if (isAttributeUpdated(FolderGenDBRow.PARENTFOLDERID_INDEX)) {
			String updatedfolderPath = FolderPathCache.singleton().getFolderPath(getParentFolderId());
			// The old path is looked up from the stored parent id and the new path from the
			// pending one; both use the cache as it stands before commit.
			String dbFolderPath = FolderPathCache.singleton().getFolderPath((Long) this.<Long>getDbAttributeValue(FolderGenDBRow.PARENTFOLDERID_INDEX));
			new CreateChangeHistory(pTxn).updated().changeFor(objectType, id, nameDbValue)
			   .attribute(ChangeHistoryAttributeNameEnum.PARENT_FOLDER).oldValue(dbFolderPath).newValue(updatedfolderPath).recordHistory();
		}
		
		//by updating active state
		if (isAttributeUpdated(FolderGenDBRow.ISACTIVE_INDEX)) {
			if ("N".equals(getIsActive())) {
				new CreateChangeHistory(pTxn).inactivated().changeFor(objectType, id, nameDbValue)
				   .recordHistory();
			} else {
				new CreateChangeHistory(pTxn).activated().changeFor(objectType, id, nameDbValue)
				   .recordHistory();
			}
			
		}
		
	}
}
