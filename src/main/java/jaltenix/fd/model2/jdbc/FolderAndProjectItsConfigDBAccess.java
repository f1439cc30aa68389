package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.pojos.environment.EnvironmentDetails;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.CachedFolderSummary;
import jaltenix.fd.model2.cache.EnvironmentCache;
import jaltenix.fd.model2.cache.FolderPathCache;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.fd.model2.jdbc.entities.FolderDBRow;
import jaltenix.fd.model2.jdbc.entities.ItsConfigDBRow;
import jaltenix.fd.model2.jdbc.entities.ItsEnvConfigDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.generated.queries.issuetracking.ItsConfigStatusQuery;
import jaltenix.fd.model2.jdbc.generated.queries.issuetracking.ItsConfigStatusQueryResultRow;
import jaltenix.fd.model2.jdbc.internal.ManageChildRows;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.FolderOrProjectItsConfigsDataObject;
import jaltenix.fd.model2.pojo.ItsConfigDataObject;
import jaltenix.fd.model2.pojo.ItsEnvConfigDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A DB access class for retrieving and inheriting folder and
 * project ITS configuration info from the db.
 */
public class FolderAndProjectItsConfigDBAccess extends AbstractDBAccess {

	/**
	 * The class name. For logging.
	 */
	private static final String CLZ_NAM = FolderAndProjectItsConfigDBAccess.class.getName();

	/**
	 * The logger to use.
	 */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Constructor.
	 * @param pFlexDeployAPITransaction The FlexDeployAPITransaction instance to use.
	 */
	public FolderAndProjectItsConfigDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * Returns the folder or project ITS configuration data object.  If this folder
	 * or object override its configs, then they are returned.  If not, then the
	 * nearest parent's are returned.
	 *
	 * @param pObjectType The object type of this object
	 * @param pObjectId   The object's ID.
	 * @return The object returns a blank, not null, FolderOrProjectItsConfigsDataObject if none found.
	 * @throws SQLException
	 */
	public FolderOrProjectItsConfigsDataObject getItsConfigs(
			SecurityObjectType pObjectType, Long pObjectId) throws SQLException {

		final String methodName = "getItsConfigs";

		LOG.logFinerEntering(methodName, new Object[]{pObjectType, pObjectId});

		FolderOrProjectItsConfigsDataObject pojo = null;

		// The inheritance lookup is shared. This variant includes inactive configs.
		pojo = getItsConfigs0(pObjectType, pObjectId, false);

		LOG.logFinerExiting(methodName, pojo);

		return pojo;
	}

    /**
     * Returns the active folder or project ITS configuration data object.  If this folder
     * or object override its configs, then they are returned.  If not, then the
     * nearest parent's are returned.
     * 
     * @param pObjectType The object type of this object.
     * @param pObjectId The object's ID.
     * @return The object returns a blank, not null, FolderOrProjectItsConfigsDataObject if none found.
     * @throws SQLException
     */
    public FolderOrProjectItsConfigsDataObject getActiveItsConfigs(
            SecurityObjectType pObjectType, Long pObjectId) throws SQLException {
        
        final String methodName = "getActiveItsConfigs";
        
        LOG.logFinerEntering(methodName, new Object[]{pObjectType, pObjectId});
        
        FolderOrProjectItsConfigsDataObject pojo = null;
        
        // The same inheritance lookup, limited to configs marked active.
        pojo = getItsConfigs0(pObjectType, pObjectId, true);
        
        LOG.logFinerExiting(methodName, pojo);
        
        return pojo;
    }

    /**
     * Implementation for retrieving its configs.
     * 
     * @param pObjectType The object type of this object.
     * @param pObjectId The object's ID.
     * @param pActiveItsConfig Indicate whether to only retrieve active ITS configs.
     * @return The object returns a blank, not null, FolderOrProjectItsConfigsDataObject if none found.
     * @throws SQLException
     */
    private FolderOrProjectItsConfigsDataObject getItsConfigs0(
            SecurityObjectType pObjectType, Long pObjectId, boolean pActiveItsConfig) throws SQLException {
        
        final String methodName = "getItsConfigs0";
        
        LOG.logFinerEntering(methodName, new Object[]{pObjectType, pObjectId, pActiveItsConfig});
        
        SecurityObjectType forObjectType = null;
        Long forObjectId = null;
        
        FolderOrProjectItsConfigsDataObject pojo = null;
        List<CachedFolderSummary> folderHierarchy = null;
        
        // A project with its own override answers for itself, so no folder hierarchy is read.
        // Otherwise the search starts at the folder that owns the project.
        if (pObjectType.equals(SecurityObjectType.PROJECT)) {
            ProjectDBRow projectRow = ProjectDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pObjectId);
            // The project's override flag is stored as a yes/no string and must be converted
            // before it is tested.
            if (FlexDeployCommonUtils.yesNoStringToBoolean(projectRow.getItsOverridden())) {
                forObjectType = SecurityObjectType.PROJECT;
                forObjectId = pObjectId;
            } else {
                //Then we need to get the folder hierarchy for the owning folder.
                folderHierarchy = FolderPathCache.singleton().getFolderHierarchy(projectRow.getFolderId());
            }
            
        } else {
            folderHierarchy = FolderPathCache.singleton().getFolderHierarchy(pObjectId);
        }
        
        if (forObjectId == null) {
            for (CachedFolderSummary folder : folderHierarchy) {
                // The first folder in the hierarchy that overrides its ITS configs, or that has no
                // parent folder, supplies the configs. This means the root folder answers even
                // when it does not override anything, so a walk that reaches the root always ends
                // with a folder.
                if (folder.isItsOverridden() || folder.getParentFolderID() == null) {
                   forObjectId = folder.getFolderID();
                    forObjectType = SecurityObjectType.FOLDER;
                    break;                    
                }
            }
        }
        
        // This is reached only when there is no project override and the hierarchy held neither an
        // overriding folder nor a root folder, for example when the hierarchy is empty.
        if (forObjectType == null) {
            //This means that something really bad has happened.. no folder passed in or no parent folder found?
            throw new FlexDeployFrameworkException("No folder or project found. This should only happen if there are no parent folders.");
        }
        
        pojo = getItsConfigsByObjectTypeAndId(forObjectType, forObjectId, pActiveItsConfig);
        
        LOG.logFinerExiting(methodName, pojo);
        
        return pojo;
    }

	/**
	 * Returns the FolderOrProjectItsConfigsDataObject for the given object type and id.
	 * 
	 * <br/><br/>It is also handy since it attempts to return a not-null object even if none found.
	 *
	 * @param pObjectType The object's type.
	 * @param pObjectId   The object's ID.
     * @param pActiveItsConfig Indicate whether to only retrieve active ITS configs.
	 * @return The object returns a blank, not null, FolderOrProjectItsConfigsDataObject if none found.
	 * @throws SQLException
	 */
    public FolderOrProjectItsConfigsDataObject getItsConfigsByObjectTypeAndId(SecurityObjectType pObjectType, 
            Long pObjectId, boolean pActiveItsConfig) throws SQLException {

		final String methodName = "getItsConfigsByObjectTypeAndId";
		LOG.logFinerEntering(methodName, new Object[]{pObjectType, pObjectId, pActiveItsConfig});

		FlexDBQueryCriteria queryCriteria = ItsConfigDBRow.getTableDef().createQueryCriteria();

        queryCriteria.andEqual(ItsConfigDBRow.OBJECTID_INDEX, pObjectId);
        queryCriteria.andEqual(ItsConfigDBRow.OBJECTTYPE_INDEX, pObjectType.name());
        // With the active flag, only rows marked "Y" are returned. Otherwise active and inactive
        // configs both come back.
        if (pActiveItsConfig) {
            queryCriteria.andEqual(ItsConfigDBRow.ISACTIVE_INDEX, "Y");
        }

		List<ItsConfigDBRow> rows = ItsConfigDBRow.getTableDef().selectAll(getTransaction(), queryCriteria);

		// The child environment configs are loaded in one pass before conversion, so each data
		// object carries its environment configs.
		List<ItsConfigDataObject> pojoList = retrieveChildRowsDataForItsConfigObjects(rows);

		FolderOrProjectItsConfigsDataObject result = new FolderOrProjectItsConfigsDataObject();

		result.setObjectType(pObjectType);
		result.setObjectId(pObjectId);

		result.setItsConfigs(pojoList);

		LOG.logFinerExiting(methodName, result);

		return result;

	}

	/**
	 * Returns a list of ItsConfig DB rows for the given type and ID.
	 *
	 * @param pObjectType The object's type.
	 * @param pObjectId   The object's ID.
	 * @return The list of rows with child rows. Rows are not in a particular order.
	 * @throws SQLException
	 */
	private List<ItsConfigDBRow> getItsConfigRowsByObjectTypeAndId(
			SecurityObjectType pObjectType,
			Long pObjectId) throws SQLException {

		final String methodName = "getItsConfigRowsByObjectTypeAndId";
		LOG.logFinerEntering(methodName, new Object[]{pObjectType, pObjectId});

		FlexDBQueryCriteria queryCriteria = ItsConfigDBRow.getTableDef().createQueryCriteria();

		queryCriteria.andEqual(ItsConfigDBRow.OBJECTID_INDEX, pObjectId);
		queryCriteria.andEqual(ItsConfigDBRow.OBJECTTYPE_INDEX, pObjectType.name());

		List<ItsConfigDBRow> rows = ItsConfigDBRow.getTableDef().selectAll(getTransaction(), queryCriteria);

		// The returned rows carry their environment config children. The save path needs these so
		// it can sync and convert existing rows.
		retrieveChildRowsForItsConfigObjects(rows);

		LOG.logFinerExiting(methodName, rows);

		return rows;
	}

	/**
	 * Finds the parent folder ITS configs of this project or folder.
	 * <br/><br/>If there aren't any found, then an empty FolderOrProjectItsConfigsDataObject is returned.
	 * @param pObjectType The object's type.
	 * @param pObjectId   The object's ID.
	 * @return The parent folder ITS configs. NEVER null.
	 * @throws SQLException
	 */
	public FolderOrProjectItsConfigsDataObject getParentItsConfigs(
			SecurityObjectType pObjectType,
			Long pObjectId) throws SQLException {

		final String methodName = "getParentItsConfigs";
		LOG.logFinerEntering(methodName, new Object[]{pObjectType, pObjectId});

		FolderOrProjectItsConfigsDataObject pojo = null;
		Long parentObjectId = null;

		if (pObjectType.equals(SecurityObjectType.PROJECT)) {
			ProjectDBRow projectRow = ProjectDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pObjectId);
			if (projectRow != null) {
				parentObjectId = projectRow.getFolderId();
			}
		} else {
			FolderDBRow folderRow = FolderDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pObjectId);
			if (folderRow != null) {
				parentObjectId = folderRow.getParentFolderId();
			}
		}

		// The parent is resolved with the same inheritance rule as any folder. The nearest
		// overriding ancestor, or the root, supplies the configs.
		pojo = getItsConfigs(SecurityObjectType.FOLDER, parentObjectId);

		LOG.logFinerExiting(methodName, pojo);

		return pojo;
	}

	/**
	 * Saves the ITS configs for this object.
	 * If overrideFlag is false, then all ITS configs for the given object are deleted.
	 * It also updates the its_overridden flag for the object.
	 *
	 * @param pObjectType   The object's type.
	 * @param pObjectId     The object's ID.
	 * @param pInputs       The inputs to save.
	 * @param pOverrideFlag The override flag to set on the object.
	 * @return The saved ITS configs. This will return the inherited items if the override flag is false.
	 * @throws SQLException
	 */
	public FolderOrProjectItsConfigsDataObject saveItsConfigs(
			SecurityObjectType pObjectType,
			Long pObjectId,
			List<ItsConfigDataObject> pInputs,
			boolean pOverrideFlag) throws SQLException {

		final String methodName = "saveItsConfigs";
		LOG.logFinerEntering(methodName, new Object[]{pObjectType, pObjectId, pInputs, pOverrideFlag});

		// With no override, all of this object's own configs are removed. Emptying the inputs
		// routes every existing row to the delete loop.
		if (pOverrideFlag == false) {
		    //Then empty out the inputs. Since we are going to delete all. Then inherit from the folder.
            pInputs = new ArrayList<ItsConfigDataObject>();
        }

        //Ensure either projects or folders isOverridden property is set accordingly.
        if (pObjectType.equals(SecurityObjectType.PROJECT)) {
            // The override flag on the project or folder row is written before the ITS config rows
            // are synced. That way, the inherited lookup at the end sees the new flag.
            ProjectDBRow projectDBRow = ProjectDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pObjectId);
            projectDBRow.setItsOverridden(FlexDeployCommonUtils.booleanToYesNoString(pOverrideFlag));
            projectDBRow.update(getTransaction());
        } else {
        	FolderDBRow folderDBRow = FolderDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pObjectId);
            folderDBRow.setItsOverridden(FlexDeployCommonUtils.booleanToYesNoString(pOverrideFlag));
            folderDBRow.update(getTransaction());
        }

		List<ItsConfigDataObject> updatedItsConfigs = new ArrayList<ItsConfigDataObject>();

		FolderOrProjectItsConfigsDataObject result = new FolderOrProjectItsConfigsDataObject();

		List<ItsConfigDBRow> existingItsConfigRows = getItsConfigRowsByObjectTypeAndId(pObjectType, pObjectId);

		Map<Long, ItsConfigDBRow> existingItsConfigRowsMap = new HashMap<Long, ItsConfigDBRow>();

		for (ItsConfigDBRow itsConfigRow : existingItsConfigRows) {
			existingItsConfigRowsMap.put(itsConfigRow.getItsConfigId(), itsConfigRow);
		}

		for (ItsConfigDataObject itsConfigObject : pInputs) {
			ItsConfigDBRow existingDBRow;
			// An input is treated as an update only when it has an ID and already belongs to this
			// object. A config copied from an inherited parent still carries the parent's object
			// ID, so it falls through to the insert branch. That gives this object its own row and
			// leaves the parent's row untouched.
			if (itsConfigObject.getItsConfigId() != null &&
					itsConfigObject.getObjectId().equals(pObjectId) &&
					itsConfigObject.getObjectType().equals(pObjectType.name())) {


				// Removing the row from the map, rather than just reading it, means that whatever
				// stays in the map afterwards is exactly the set of existing rows the inputs no
				// longer mention. The delete loop below relies on that.
				existingDBRow = existingItsConfigRowsMap.remove(itsConfigObject.getItsConfigId());
				if (existingDBRow != null) {
					existingDBRow.fromDataObject(itsConfigObject);
					// Patch is false, so environment configs missing from the input are removed as
					// well as added or changed. The returned flag is passed to the update so that
					// child-only changes count as an update.
					boolean itsEnvConfigUpdated = manageItsEnvConfigs(existingDBRow, itsConfigObject, false);
					existingDBRow.update(getTransaction(), itsEnvConfigUpdated);
					updatedItsConfigs.add(toItsConfigDataObject(existingDBRow));

				} else {
					// The input claims an ID owned by this object, but no such row exists, so the
					// save fails instead of creating a row silently.
					throw new FlexDeployRowNotFoundException(itsConfigObject.getItsConfigId(), "ItsConfig");
				}

			} else {
				ItsConfigDBRow newDBRow = ItsConfigDBRow.getTableDef().createNewRow(getTransaction());
				newDBRow.fromDataObject(itsConfigObject);
				newDBRow.setObjectId(pObjectId);
				newDBRow.setObjectType(pObjectType.name());
				// The parent row is inserted before its environment configs are managed, so the
				// child rows have an existing parent to attach to.
				newDBRow.insert(getTransaction());

				manageItsEnvConfigs(newDBRow, itsConfigObject, false);
				updatedItsConfigs.add(toItsConfigDataObject(newDBRow));
			}
		}

		// Rows still in the map were not matched by any input and are deleted. When the override
		// flag is false, the inputs were emptied above, so every existing row of this object ends
		// up here.
		for (Map.Entry<Long, ItsConfigDBRow> itsConfigDBRowEntry : existingItsConfigRowsMap.entrySet()) {
			ItsConfigDBRow itsConfigRow = itsConfigDBRowEntry.getValue();
			itsConfigRow.delete(getTransaction());
		}

		if (pOverrideFlag) {
			result.setItsConfigs(updatedItsConfigs);
			result.setObjectId(pObjectId);
			result.setObjectType(pObjectType);
		} else {
			//If the override flag false then we need to return inherited its configs.
			result = getParentItsConfigs(pObjectType, pObjectId);
		}

		LOG.logFinerExiting(methodName, result);

		return result;
	}
	
	/**
	 * Returns the ITS config statuses for the given instance, without case-insensitive duplicates.
	 * @param pInstanceId The instance ID.
	 * @return The list of statuses, in query order.
	 * @throws SQLException
	 */
	public List<String> getItsConfigStatuses(Long pInstanceId) throws SQLException {
        
        final String methodName = "getItsConfigStatuses";
        LOG.logFinerEntering(methodName, new Object[] {pInstanceId});
        
        List<String> statusList = new ArrayList<String>();
        Map<String, String> uppercaseStatuses = new HashMap<String, String>();
        
        ItsConfigStatusQuery query = new ItsConfigStatusQuery();
        query.setBindInstanceId(pInstanceId);
        
        List<ItsConfigStatusQueryResultRow> rows = query.selectAll(getTransaction(), -1);
        for (ItsConfigStatusQueryResultRow row : rows) {
            String status = row.getStatus();
            if (FlexCommonUtils.isNotEmpty(status)) {
                // Duplicates are compared case-insensitively, but the first spelling seen is the
                // one kept. For example, "Open" followed by "OPEN" yields only "Open". Null and
                // empty statuses are skipped.
                String uppercaseStatus = status.toUpperCase();
                if (uppercaseStatuses.containsKey(uppercaseStatus) == false) {
                    statusList.add(status);
                    uppercaseStatuses.put(uppercaseStatus, uppercaseStatus);
                }
            }
        }
        
        LOG.logFinerExiting(methodName, statusList);
        
        return statusList;
    }
	
	/**
     * Converts the given ItsConfigDBRow to an ItsConfigDataObject (pojo).
     * @param pItsConfigDBRow The DB row.
     * @return The data object.
     * @throws SQLException 
     */
    private ItsConfigDataObject toItsConfigDataObject(
            ItsConfigDBRow pItsConfigDBRow) throws SQLException {
        
        final String methodName = "toItsConfigDataObject";
        
        LOG.logFinerEntering(methodName, new Object[]{pItsConfigDBRow});
        
        ItsConfigDataObject pojo = pItsConfigDBRow.toDataObject();
        
        Map<Long,ItsEnvConfigDataObject> itsEnvConfigDataObjectsUnsorted = new HashMap<Long,ItsEnvConfigDataObject>();
        List<ItsEnvConfigDataObject> itsEnvConfigDataObjectsToReturn 
            = new ArrayList<ItsEnvConfigDataObject>();
        
        List<EnvironmentDetails> environments = new ArrayList<>();
        
        EnvironmentCache cache = EnvironmentCache.singleton();
        
        for (ItsEnvConfigDBRow itsEnvConfigDBRow : pItsConfigDBRow.getItsEnvConfigDBRows()) {
            // Environment configs with no environment come first, in the order the child rows were
            // read. The rest are added afterwards, ordered by environment sort number.
            if(itsEnvConfigDBRow.getEnvironmentId()==null){
                itsEnvConfigDataObjectsToReturn.add(itsEnvConfigDBRow.toDataObject());
            }
            else{
                itsEnvConfigDataObjectsUnsorted.put(itsEnvConfigDBRow.getEnvironmentId(), 
                    itsEnvConfigDBRow.toDataObject());
                environments.add(cache.getEnvironment(itsEnvConfigDBRow.getEnvironmentId()));
            }
        }
        
        //Create an ordered list of ItsEnvConfigs
        Collections.sort(environments, (o1,o2)->o1.getSortNumber().intValue()-o2.getSortNumber().intValue());
        
        for(EnvironmentDetails envir : environments){
            // Each environment ID is looked up in the map built above, so the list follows the
            // sorted environment order, not the child row order.
            itsEnvConfigDataObjectsToReturn.add(itsEnvConfigDataObjectsUnsorted.get(envir.getEnvironmentID()));
        }
        
        pojo.setItsEnvConfigs(itsEnvConfigDataObjectsToReturn);
        
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }
	
	/**
     * Synchronizes the given DB rows with the given data objects.  This will add, delete and update the
     * ITS environment configs accordingly.
     *
     * @param pItsConfigDBRow An existing ITS config DB row.
     * @param pItsConfigDataObject The ITS config data object to compare with.
     * @param pPatch If true then add or changes are only applied. No ITS environment configs will be removed.
     * @return True if any updates are needed.
     * @throws SQLException
     */
    private boolean manageItsEnvConfigs (
            ItsConfigDBRow pItsConfigDBRow,
            ItsConfigDataObject pItsConfigDataObject,
            boolean pPatch) throws SQLException {
        
        final String methodName = "manageItsEnvConfigs";
        LOG.logFinerEntering(methodName, new Object[]{pItsConfigDBRow, pItsConfigDataObject, pPatch});
        
        boolean isUpdated = false;
        
        ManageChildRows<ItsConfigDataObject, ItsEnvConfigDataObject, ItsConfigDBRow, ItsEnvConfigDBRow>
            util = new ManageChildRows<ItsConfigDataObject, ItsEnvConfigDataObject, ItsConfigDBRow, ItsEnvConfigDBRow>(pItsConfigDBRow.getItsEnvConfigJoinDef());
        util.setParentRow(pItsConfigDBRow);
        util.setChildExistCheckAttributeIndex(ItsEnvConfigDBRow.ITSENVCONFIGID_INDEX);
        util.setChildExistCheckAttributeName(ItsEnvConfigDBRow.ITSENVCONFIGID_NAME);
        util.setChildExistCheckAttributeRequired(false);
        
        // Child rows are matched by their environment config ID, which is not required. Entries
        // without one are treated as new child rows.
        util.manageChildRows(getTransaction(), pItsConfigDataObject.getItsEnvConfigs(), pPatch);
        
        if (util.isUpdated()) {
            isUpdated = true;
        }
        
        LOG.logFinerExiting(methodName, Boolean.valueOf(isUpdated));
        
        return isUpdated;
    }
    
    /**
     * Converts the given list of ItsConfigDBRow objects to data objects.
     * @param pRows The DB rows to convert to ItsConfigDataObject data objects.
     * @return The list of ItsConfigDataObject's. Will never be null, but maybe an empty list;
     * @throws SQLException 
     */
    private List<ItsConfigDataObject> retrieveChildRowsDataForItsConfigObjects(
            List<ItsConfigDBRow> pRows) throws SQLException {
        
        final String methodName = "retrieveChildRowsDataForItsConfigObjects";
        
        LOG.logFinerEntering(methodName, new Object[] {pRows});
        
        List<ItsConfigDataObject> pojoList = new ArrayList<ItsConfigDataObject>();
        
        retrieveChildRowsForItsConfigObjects(pRows);
        
        for (ItsConfigDBRow row : pRows) {
            ItsConfigDataObject itsConfigObject = toItsConfigDataObject(row);
            pojoList.add(itsConfigObject);
        }
        
        LOG.logFinerExiting(methodName, pojoList);
        
        return pojoList;
    }
    
    /**
     * Retrieves all of the child rows for the given list of ItsConfigDBRows.
     * @param pRows The list of ItsConfigDBRows to get child rows for.
     * @throws SQLException 
     */
    private void retrieveChildRowsForItsConfigObjects(
            List<ItsConfigDBRow> pRows) throws SQLException {
        
        final String methodName = "retrieveChildRowsForItsConfigObjects";
        
        LOG.logFinerEntering(methodName, new Object[] {pRows});
        
        // The join definition is taken from the first row, so an empty list is skipped. Empty or
        // null input leaves nothing to load.
        if (pRows != null && FlexCommonUtils.isNotEmpty(pRows)) {
            ReadJoinedDBRows<ItsConfigDBRow, ItsEnvConfigDBRow> readChildrenRows = 
                    new ReadJoinedDBRows<ItsConfigDBRow, ItsEnvConfigDBRow>(
                            getTransaction(), 
                            pRows,  
                            pRows.get(0).getItsEnvConfigJoinDef());
            
            readChildrenRows.readChildRows();
        }
        
        LOG.logFinerExiting(methodName, pRows);
    }

}
