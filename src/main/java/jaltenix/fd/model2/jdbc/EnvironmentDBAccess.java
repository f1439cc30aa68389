/*
 * Reads and writes environment records within the one transaction passed to the constructor,
 * converting between EnvironmentDBRow and EnvironmentDataObject. Create, update and patch first
 * validate the input, then write the environment row and bring its target-group child rows in line
 * with the request. They pass the read and update permission objects to
 * ObjectLevelPermissionDBAccess and return the row converted by toEnvironmentDataObject. List
 * queries add the andReadable security filter and batch-load target and tag child rows through
 * ReadJoinedDBRows. They then convert each row without per-row permission queries and share one
 * cached blackout lookup, whereas single-environment reads query permissions and blackouts for
 * that environment alone.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.enums.RESTMethodEnum;
import jaltenix.fd.model.pojos.security.SecurityPermissionMetadata;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.jdbc.entities.EnvironmentDBRow;
import jaltenix.fd.model2.jdbc.entities.EnvironmentInstanceDBRow;
import jaltenix.fd.model2.jdbc.entities.FdPermissionDBRow;
import jaltenix.fd.model2.jdbc.entities.TagAssignmentDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.EnvironmentTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.FdPermissionTableDef;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.CurrentBlackouts;
import jaltenix.fd.model2.pojo.EnvironmentDataObject;
import jaltenix.fd.model2.pojo.EnvironmentPatchSortDataObject;
import jaltenix.fd.model2.pojo.PermissionActionDataObject;
import jaltenix.fd.model2.pojo.TagAssignmentDataObject;
import jaltenix.fd.model2.pojo.TargetDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static jaltenix.fd.model.utils.FlexDeployCommonUtils.booleanToYesNoString;
import static jaltenix.fd.model.utils.FlexDeploySecurityConstants.SEC_ACTION_TYPE_CREATE;
import static jaltenix.fd.model.utils.FlexDeploySecurityConstants.SEC_ACTION_TYPE_DEPLOY;
import static jaltenix.fd.model.utils.FlexDeploySecurityConstants.SEC_ACTION_TYPE_READ;
import static jaltenix.fd.model.utils.FlexDeploySecurityConstants.SEC_ACTION_TYPE_UPDATE;

public class EnvironmentDBAccess extends AbstractDBAccess {

    private static final String CLZ_NAM = EnvironmentDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Every helper DB access object created by this class is built on this same transaction, so
     * their reads and writes share it.
     */
    public EnvironmentDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
        super(pFlexDeployAPITransaction);
    }

    /**
     * Blackout lookup cached per instance. It is filled on the first list conversion and reused
     * for every later list conversion made through this object.
     */
    private CurrentBlackouts mCurrentBlackouts;

    /**
     * Fetches blackouts once, with both filter arguments null, and hands the same cached result to
     * every later caller on this instance.
     */
    private CurrentBlackouts getAllCurrentBlackouts() throws SQLException {
        if (mCurrentBlackouts == null) {
            mCurrentBlackouts = new BlackoutWindowDBAccess(getTransaction()).getCurrentBlackouts(null, null);
        }
        return mCurrentBlackouts;
    }

    /**
     * POST validation sets a missing security-overridden flag to false, so a create only fails on
     * permissions when the flag is true and a permission is absent.
     */
    public EnvironmentDataObject createEnvironment(EnvironmentDataObject pPojo) throws SQLException {
        final String methodName = "createEnvironment";
        LOG.logFinerEntering(methodName, pPojo);

        validate(pPojo, RESTMethodEnum.POST);
        EnvironmentDBRow row = EnvironmentDBRow.getTableDef().createNewRow(getTransaction());
        row.fromDataObject(pPojo);
        row.insert(getTransaction());

        // The id is only known once the insert has run, which is why the permission recalculation
        // and target inserts come after it.
        Long environmentId = row.getEnvironmentId();

        ObjectLevelPermissionDBAccess oLDBAccess = new ObjectLevelPermissionDBAccess(getTransaction());
        // The list always holds two entries in the order read, update. Either may be null when
        // security is not overridden, since validation only demands them when the flag is true.
        List<PermissionActionDataObject> actionObjects = new ArrayList<>();
        actionObjects.add(pPojo.getReadPermission());
        actionObjects.add(pPojo.getUpdatePermission());
        oLDBAccess.recalculateOnObjectCreation(SecurityObjectType.ENVIRONMENT, environmentId, actionObjects, pPojo.getSecurityOverridden());

        List<EnvironmentInstanceDBRow> targetRowsList = new ArrayList<>();
        // Each target's group id becomes one instance row linked to the new environment. Group ids
        // repeated in the request are not filtered here, so each repetition is inserted.
        if (FlexCommonUtils.isNotEmpty(pPojo.getTargets())) {
            EnvironmentInstanceDBRow newTargetRow = null;
            for (TargetDataObject targetObj : pPojo.getTargets()) {
                newTargetRow = EnvironmentInstanceDBRow.getTableDef().createNewRow(getTransaction());
                newTargetRow.setInstanceId(targetObj.getTargetGroupId());
                newTargetRow.setEnvironmentId(environmentId);
                newTargetRow.insert(getTransaction());
                targetRowsList.add(newTargetRow);
            }
        }

        // Attaching the just-inserted rows lets the conversion report the targets without reading
        // them back from the database.
        row.setEnvironmentInstanceDBRows(targetRowsList);

        // Passing true makes the conversion query this environment's permission rows and its own
        // blackouts.
        EnvironmentDataObject pojo = toEnvironmentDataObject(row, true);

        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Looks up by primary key only, with no andReadable filter, unlike the lookups by code or
     * name. Returns null when no row has that id.
     */
    public EnvironmentDataObject getEnvironmentById(Long pId) throws SQLException {
        final String methodName = "getEnvironmentById";
        LOG.logFinerEntering(methodName, pId);
        EnvironmentDataObject pojo = null;

        EnvironmentDBRow row = EnvironmentDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pId);
        if (row != null) {
            pojo = toEnvironmentDataObject(row, true);
        }
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    public List<EnvironmentDataObject> getEnvironmentsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
                                                                              FlexDBOrderByCriteria pOrderByCriteria,
                                                                              FlexPageInput pPageInput) throws SQLException {
        final String methodName = "getEnvironmentsByQueryAndOrderCriteria";
        LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

        // A null criteria is replaced by a fresh one so the readable filter can still be added. A
        // non-null criteria supplied by the caller is modified in place by the next line.
        if (pQueryCriteria == null) {
            pQueryCriteria = EnvironmentTableDef.singleton().createQueryCriteria();
        }
        pQueryCriteria.andReadable(SecurityObjectType.ENVIRONMENT, EnvironmentDBRow.ENVIRONMENTID_INDEX);
        List<EnvironmentDBRow> rows = EnvironmentTableDef.singleton().selectAll(getTransaction(), pQueryCriteria,
                                                                                pOrderByCriteria, pPageInput);

        // Child rows for all selected environments are loaded in batches here, not one environment
        // at a time.
        List<EnvironmentDataObject> pojoList = retrieveChildRowsDataForEnvironmentObjects(rows);

        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }

    public EnvironmentDataObject updateEnvironment(EnvironmentDataObject pPojo) throws SQLException {
        final String methodName = "updateEnvironment";
        LOG.logFinerEntering("updateEnvironment", pPojo);

        // PUT validation requires the security-overridden flag, and when it is true requires both
        // read and update permissions.
        validate(pPojo, RESTMethodEnum.PUT);
        EnvironmentDBRow row = EnvironmentDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(),
                                                                                          pPojo.getEnvironmentId());
        // Unlike patchEnvironment, this uses fromDataObject rather than fromDataObjectPatch.
        row.fromDataObject(pPojo);
        row.update(getTransaction());
        List<EnvironmentInstanceDBRow> targetRows = row.getEnvironmentInstanceDBRows();

        // The request's target list is the complete desired set, so anything missing from it is
        // removed below.
        List<TargetDataObject> targetObjs = pPojo.getTargets();
        List<Long> instanceIds = new ArrayList<>();
        if (targetObjs != null) {
            targetObjs.stream().forEach(obj -> instanceIds.add(obj.getTargetGroupId()));
        }

        List<EnvironmentInstanceDBRow> targetRowsList = new ArrayList<>();
        // A null or empty target list deletes every existing target row, and the result then
        // carries an empty target list.
        if (FlexCommonUtils.isEmpty(instanceIds)) {
            for (EnvironmentInstanceDBRow targetRow : targetRows) {
                targetRow.delete(getTransaction());
            }
        } else {
            // Reconciles existing rows against the requested ids. For example, existing instance
            // ids [1,2] and requested [2,3] delete row 1, keep row 2 and drop 2 from the pending
            // list. That leaves [3] to be inserted by the next loop, giving targets [2,3].
            for (EnvironmentInstanceDBRow targetRow : targetRows) {
                if (!instanceIds.contains((targetRow.getInstanceId()))) {
                    targetRow.delete(getTransaction());
                } else {
                    instanceIds.remove(targetRow.getInstanceId());
                    targetRowsList.add(targetRow);
                }
            }
            for (Long instanceId : instanceIds) {
                EnvironmentInstanceDBRow newTargetRow = EnvironmentInstanceDBRow.getTableDef().createNewRow(getTransaction());
                newTargetRow.setInstanceId(instanceId);
                newTargetRow.setEnvironmentId(pPojo.getEnvironmentId());
                newTargetRow.insert(getTransaction());
                targetRowsList.add(newTargetRow);
            }
        }

        ObjectLevelPermissionDBAccess oLDBAccess = new ObjectLevelPermissionDBAccess(getTransaction());
        List<PermissionActionDataObject> actionObjects = new ArrayList<>();
        actionObjects.add(pPojo.getReadPermission());
        actionObjects.add(pPojo.getUpdatePermission());
        // Unlike patch, PUT always recalculates permissions. Validation has already made sure the
        // flag and, when it is true, both permissions are present.
        oLDBAccess.recalculateOnObjectPermissionChange(SecurityObjectType.ENVIRONMENT, pPojo.getEnvironmentId(), actionObjects, pPojo.getSecurityOverridden(), true);

        // Kept and newly inserted rows replace the row's loaded child list so the returned object
        // matches what is now stored.
        row.setEnvironmentInstanceDBRows(targetRowsList);
        EnvironmentDataObject pojo = toEnvironmentDataObject(row, true);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    public EnvironmentDataObject patchEnvironment(EnvironmentDataObject pPojo) throws SQLException {
        final String methodName = "patchEnvironment";
        LOG.logFinerEntering(methodName, pPojo);

        // PATCH validation only rejects a null object, and none of the security checks apply.
        validate(pPojo, RESTMethodEnum.PATCH);
        EnvironmentDBRow row = EnvironmentDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(),
                                                                                          pPojo.getEnvironmentId());
        row.fromDataObjectPatch(pPojo);
        row.update(getTransaction());

        // The current instance ids are captured once before the request is examined. Targets in a
        // patch are only ever added, and existing target rows are never deleted here.
        List<EnvironmentInstanceDBRow> targetRows = row.getEnvironmentInstanceDBRows();
        List<Long> currentInstanceIds = new ArrayList<>();
        targetRows.stream().forEach(targetRow -> currentInstanceIds.add(targetRow.getInstanceId()));

        List<TargetDataObject> targetObjs = pPojo.getTargets();
        // A null target list leaves targets untouched. For example, current [1,2] and requested
        // [2,3] insert only 3, giving [1,2,3]. Because currentInstanceIds is not updated inside
        // the loop, an id repeated in the request is inserted once per repetition.
        if (targetObjs != null) {
            List<Long> newInstanceIds = new ArrayList<>();
            for (TargetDataObject targetObj : targetObjs) {
                if (!currentInstanceIds.contains(targetObj.getTargetGroupId())) {
                    newInstanceIds.add(targetObj.getTargetGroupId());
                }
            }
            for (Long instanceId : newInstanceIds) {
                EnvironmentInstanceDBRow newTargetRow = EnvironmentInstanceDBRow.getTableDef().createNewRow(getTransaction());
                newTargetRow.setInstanceId(instanceId);
                newTargetRow.setEnvironmentId(pPojo.getEnvironmentId());
                newTargetRow.insert(getTransaction());
                // New rows are appended to the list obtained from the row, which is then set back
                // on the row below for the conversion.
                targetRows.add(newTargetRow);
            }
        }

        // Permissions are recalculated only when at least one permission and the overridden flag
        // are supplied. A patch carrying neither, such as a sort-only patch, skips this step.
        if ((pPojo.getReadPermission() != null || pPojo.getUpdatePermission() != null) &&
            pPojo.getSecurityOverridden() != null) {
            ObjectLevelPermissionDBAccess oLDBAccess = new ObjectLevelPermissionDBAccess(getTransaction());
            List<PermissionActionDataObject> actionObjects = new ArrayList<>();
            actionObjects.add(pPojo.getReadPermission());
            actionObjects.add(pPojo.getUpdatePermission());
            oLDBAccess.recalculateOnObjectPermissionChange(SecurityObjectType.ENVIRONMENT, pPojo.getEnvironmentId(), actionObjects, pPojo.getSecurityOverridden(), true);
        }

        row.setEnvironmentInstanceDBRows(targetRows);
        EnvironmentDataObject pojo = toEnvironmentDataObject(row, true);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Sort numbers come from list position, starting at 1. Three entries get 1, 2 and 3 regardless
     * of the sort numbers they held before.
     */
    public List<EnvironmentDataObject> patchEnvironmentSort(List<EnvironmentPatchSortDataObject> pPojos) throws SQLException {
        final String methodName = "patchEnvironmentSort";
        LOG.logFinerEntering(methodName, pPojos);

        List<EnvironmentDataObject> patchedEnvironments = new ArrayList<EnvironmentDataObject>();
        int i = 1;
        for (EnvironmentPatchSortDataObject environmentSortObject : pPojos) {
            // Only id, the caller's version number and the sort number are set. With no targets or
            // permissions present, patchEnvironment skips its target and permission steps for
            // these objects.
            EnvironmentDataObject environmentObject = new EnvironmentDataObject();
            environmentObject.setEnvironmentId(environmentSortObject.getEnvironmentId());
            environmentObject.setVersionNumber(environmentSortObject.getVersionNumber());
            environmentObject.setSortNumber(i);

            // Each patch converts its result with the single-environment path, so every entry runs
            // its own permission query and blackout lookup.
            patchedEnvironments.add(patchEnvironment(environmentObject));
            i++;
        }

        LOG.logFinerExiting(methodName, patchedEnvironments);
        return patchedEnvironments;
    }

    public void deleteEnvironment(Long pId) throws SQLException {
        final String methodName = "deleteEnvironment";
        LOG.logFinerEntering(methodName, pId);

        // A missing id is ignored and nothing is deleted. Only the environment row itself is
        // deleted explicitly here.
        EnvironmentDBRow row = EnvironmentDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pId);
        if (row != null) {
            row.delete(getTransaction());
        }

        LOG.logFinerExiting(methodName);
    }

    public List<EnvironmentDataObject> getEnvironmentsIN(List<Long> pKeys) throws SQLException {
        final String methodName = "getEnvironmentsIN";
        LOG.logFinerEntering(methodName, pKeys);

        FlexDBQueryCriteria criteria = EnvironmentDBRow.getTableDef().createQueryCriteria();
        // Ids that do not exist or are not readable are simply absent from the result. No ordering
        // is applied, so the result order is not tied to the order of the keys.
        criteria.andIN(EnvironmentDBRow.ENVIRONMENTID_INDEX, pKeys);
        criteria.andReadable(SecurityObjectType.ENVIRONMENT, EnvironmentDBRow.ENVIRONMENTID_INDEX);

        List<EnvironmentDBRow> rows = EnvironmentDBRow.getTableDef().selectAll(getTransaction(), criteria);

        List<EnvironmentDataObject> pojoList = retrieveChildRowsDataForEnvironmentObjects(rows);

        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }

    public EnvironmentDataObject getEnvironmentByCode(String pCode) throws SQLException {
        final String methodName = "getEnvironmentByCode";
        LOG.logFinerEntering(methodName, pCode);

        FlexDBQueryCriteria criteria = EnvironmentDBRow.getTableDef().createQueryCriteria();
        // Exact-match lookup combined with the readable filter. An environment that exists but is
        // not readable yields null, the same as a missing code.
        criteria.andEqual(EnvironmentDBRow.ENVIRONMENTCODE_INDEX, pCode);
        criteria.andReadable(SecurityObjectType.ENVIRONMENT, EnvironmentDBRow.ENVIRONMENTID_INDEX);
        EnvironmentDataObject pojo = null;

        EnvironmentDBRow row = EnvironmentDBRow.getTableDef().selectOne(getTransaction(), criteria);
        if (row != null) {
            pojo = toEnvironmentDataObject(row, true);
        }
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Each non-null or non-empty field of pPojo adds one AND condition, so an object with every
     * field empty returns all readable environments in pages. pPojo itself must not be null.
     */
    public PaginatedResponse<EnvironmentDataObject> searchEnvironments(EnvironmentDataObject pPojo,
                                                                       FlexPageInput pFlexPageInput) throws SQLException {
        final String methodName = "searchEnvironments";
        LOG.logFinerEntering(methodName, pPojo, pFlexPageInput);

        FlexDBQueryCriteria criteria = EnvironmentDBRow.getTableDef().createQueryCriteria();

        if (pPojo.getEnvironmentId() != null) {
            criteria.andEqual(EnvironmentDBRow.ENVIRONMENTID_INDEX, pPojo.getEnvironmentId());
        }

        if (FlexCommonUtils.isNotEmpty(pPojo.getEnvironmentName())) {
            // The name is matched with a case-insensitive LIKE, while the code below uses
            // case-insensitive equality.
            criteria.andLikeIgnoreCase(EnvironmentDBRow.ENVIRONMENTNAME_INDEX, pPojo.getEnvironmentName());
        }

        if (FlexCommonUtils.isNotEmpty(pPojo.getEnvironmentCode())) {
            criteria.andEqualIgnoreCase(EnvironmentDBRow.ENVIRONMENTCODE_INDEX, pPojo.getEnvironmentCode());
        }

        if (pPojo.getIsActive() != null) {
            // Boolean filters are stored as yes/no strings, so they are converted with
            // booleanToYesNoString before comparing.
            criteria.andEqual(EnvironmentDBRow.ISACTIVE_INDEX, booleanToYesNoString(pPojo.getIsActive()));
        }

        if (pPojo.getIsBuildEnvironment() != null) {
            criteria.andEqual(EnvironmentDBRow.ISBUILDENVIRONMENT_INDEX, booleanToYesNoString(pPojo.getIsBuildEnvironment()));
        }

        if (pPojo.getSortNumber() != null) {
            criteria.andEqual(EnvironmentDBRow.SORTNUMBER_INDEX, pPojo.getSortNumber());
        }

        criteria.andReadable(SecurityObjectType.ENVIRONMENT, EnvironmentDBRow.ENVIRONMENTID_INDEX);

        FlexDBOrderByCriteria orderBy = EnvironmentDBRow.getTableDef().createOrderByCriteria();
        // Environment id breaks ties between equal sort numbers, keeping the row order fixed from
        // one page to the next.
        orderBy.ascending(EnvironmentDBRow.SORTNUMBER_INDEX)
               .ascending(EnvironmentDBRow.ENVIRONMENTID_INDEX);

        PaginatedResponse<EnvironmentDBRow> response = EnvironmentDBRow.getTableDef().selectAll2(getTransaction(),
                                                                                                 criteria,
                                                                                                 orderBy,
                                                                                                 pFlexPageInput);

        List<EnvironmentDataObject> pojoList = retrieveChildRowsDataForEnvironmentObjects(response.getItems());

        // Paging information is taken from the row response, and only the items are replaced with
        // the converted objects.
        PaginatedResponse<EnvironmentDataObject> result = new PaginatedResponse<>(response);
        result.setItems(pojoList);

        LOG.logFinerExiting(methodName, result);
        return result;
    }

    /**
     * Returns the raw row by primary key without the readable filter or any child or permission
     * conversion. Returns null when absent.
     */
    public EnvironmentDBRow getEnvironmentDBRowById(Long pEnvironmentId) throws SQLException {
        final String methodName = "getEnvironmentDBRowById";
        LOG.logFinerEntering(methodName, pEnvironmentId);

        EnvironmentDBRow environment = EnvironmentDBRow.getTableDef().selectByPrimaryKey(getTransaction(),
                                                                                         pEnvironmentId);

        LOG.logFinerExiting(methodName, environment);
        return environment;
    }

    // Private Methods
    private void validate(EnvironmentDataObject pPojo, RESTMethodEnum pRestMethod) throws SQLException {
        if (pPojo == null) {
            throw new FlexDeployMissingRequiredInputException("Environment");
        } else {
            // For POST, a missing flag is defaulted before the required-flag check below runs, so
            // create never fails for lacking it.
            if (RESTMethodEnum.POST.equals(pRestMethod) && pPojo.getSecurityOverridden() == null) {
                pPojo.setSecurityOverridden(false);
            }
            // For PUT the flag is required. For example, PUT with overridden=false and no
            // permissions passes, while overridden=true with a null update permission fails on the
            // update check.
            if (!RESTMethodEnum.PATCH.equals(pRestMethod) && pPojo.getSecurityOverridden() == null) {
                throw new FlexDeployMissingRequiredInputException("Security Overridden");
            }
            if (!RESTMethodEnum.PATCH.equals(pRestMethod) && pPojo.getSecurityOverridden() && pPojo.getReadPermission() == null) {
                throw new FlexDeployMissingRequiredInputException("Read Permission");
            }
            if (!RESTMethodEnum.PATCH.equals(pRestMethod) && pPojo.getSecurityOverridden() && pPojo.getUpdatePermission() == null) {
                throw new FlexDeployMissingRequiredInputException("Update Permission");
            }
        }
    }

    private EnvironmentDataObject toEnvironmentDataObject(EnvironmentDBRow pEnvironmentRow, boolean pIsSingleEnvironment) throws SQLException {
        final String methodName = "toEnvironmentDataObject";
        LOG.logFinerEntering(methodName, pEnvironmentRow, pIsSingleEnvironment);

        // Targets and tags are copied from the row's child lists. Callers attach those lists
        // beforehand, either from inserts or from ReadJoinedDBRows.
        EnvironmentDataObject pojo = pEnvironmentRow.toDataObject();

        List<TargetDataObject> targetObjects = new ArrayList<TargetDataObject>();
        for (EnvironmentInstanceDBRow targetRow : pEnvironmentRow.getEnvironmentInstanceDBRows()) {
            targetObjects.add(targetRow.toDataObject());
        }
        pojo.setTargets(targetObjects);

        List<TagAssignmentDataObject> tagObjects = new ArrayList<TagAssignmentDataObject>();
        for (TagAssignmentDBRow tagRow : pEnvironmentRow.getTagAssignmentDBRows()) {
            tagObjects.add(tagRow.toDataObject());
        }
        pojo.setTagAssignments(tagObjects);

        CurrentBlackouts cb = null;
        // The single-environment path loads permission details and this environment's own
        // blackouts, while the list path skips permissions and uses the shared blackout cache.
        if (pIsSingleEnvironment) {
            FdPermissionTableDef permDef = FdPermissionDBRow.getTableDef();
            FlexDBQueryCriteria permCrit = permDef.createQueryCriteria();
            // The resulting filter is: object type is environment AND (read for this id OR update
            // for this id OR create with a blank object id OR deploy for this id OR deploy with a
            // blank object id). Create rows are matched only at type level, with no object id.
            permCrit.andEqual(FdPermissionDBRow.OBJECTTYPE_INDEX,
                              FlexDeploySecurityConstants.SEC_OBJECT_TYPE_ENVIRONMENT);
            permCrit.andStartParentheses(); // A
            {
                permCrit.orStartParentheses(); // OR 1
                {
                    permCrit.andEqual(FdPermissionDBRow.ACTIONTYPE_INDEX,
                                      FlexDeploySecurityConstants.SEC_ACTION_TYPE_READ);
                    permCrit.andEqual(FdPermissionDBRow.OBJECTID_INDEX,
                                      pEnvironmentRow.getEnvironmentId());
                }
                permCrit.endParentheses();
                permCrit.orStartParentheses(); // OR 2
                {
                    permCrit.andEqual(FdPermissionDBRow.ACTIONTYPE_INDEX,
                                      FlexDeploySecurityConstants.SEC_ACTION_TYPE_UPDATE);
                    permCrit.andEqual(FdPermissionDBRow.OBJECTID_INDEX,
                                      pEnvironmentRow.getEnvironmentId());
                }
                permCrit.endParentheses();
                permCrit.orStartParentheses(); // OR 3
                {
                    permCrit.andEqual(FdPermissionDBRow.ACTIONTYPE_INDEX,
                                      FlexDeploySecurityConstants.SEC_ACTION_TYPE_CREATE);
                    permCrit.andIsBlank(FdPermissionDBRow.OBJECTID_INDEX);
                }
                permCrit.endParentheses();
                permCrit.orStartParentheses(); // OR 4
                {
                    permCrit.andEqual(FdPermissionDBRow.ACTIONTYPE_INDEX,
                                      FlexDeploySecurityConstants.SEC_ACTION_TYPE_DEPLOY);
                    permCrit.andEqual(FdPermissionDBRow.OBJECTID_INDEX, pEnvironmentRow.getEnvironmentId());
                }
                permCrit.endParentheses();
                permCrit.orStartParentheses(); // OR 5
                {
                    permCrit.andEqual(FdPermissionDBRow.ACTIONTYPE_INDEX,
                                      FlexDeploySecurityConstants.SEC_ACTION_TYPE_DEPLOY);
                    permCrit.andIsBlank(FdPermissionDBRow.OBJECTID_INDEX);
                }
                permCrit.endParentheses();
            }
            permCrit.endParentheses(); // A

            List<FdPermissionDBRow> permRows = permDef.selectAll(getTransaction(), permCrit, -1);

            // Each permission object is built by filtering this one shared row set by action type.
            // Deploy therefore merges both the object-specific rows and the blank-id rows, since
            // both carry the deploy action.
            pojo.setReadPermission(getPermissionActionObjectFromRows(permRows, SEC_ACTION_TYPE_READ, pEnvironmentRow.getEnvironmentId()));
            pojo.setUpdatePermission(getPermissionActionObjectFromRows(permRows, SEC_ACTION_TYPE_UPDATE, pEnvironmentRow.getEnvironmentId()));
            pojo.setCreatePermission(getPermissionActionObjectFromRows(permRows, SEC_ACTION_TYPE_CREATE, pEnvironmentRow.getEnvironmentId()));
            pojo.setDeploymentPermission(getPermissionActionObjectFromRows(permRows, SEC_ACTION_TYPE_DEPLOY, pEnvironmentRow.getEnvironmentId()));
            // Blackouts are fetched for this environment id only, rather than taken from the
            // instance-wide cache.
            cb = new BlackoutWindowDBAccess(getTransaction()).getCurrentBlackouts(pEnvironmentRow.getEnvironmentId(), null);
        } else {
            cb = getAllCurrentBlackouts();
        }

        // Blackout details are picked from whichever blackout set was loaded, keyed by this
        // environment's id.
        pojo.setBlackoutDetails(cb.getEnvironmentBlackout(pEnvironmentRow.getEnvironmentId()));

        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    private PermissionActionDataObject getPermissionActionObjectFromRows(List<FdPermissionDBRow> pPermissionRows,
                                                                         String pActionType,
                                                                         Long pEnvironmentId) throws SQLException {
        final String methodName = "getPermissionActionObjectFromRows";
        LOG.logFinerEntering(methodName, pPermissionRows, pActionType, pEnvironmentId);

        // Group ids from every row with the matching action are merged through a HashSet, so
        // duplicates collapse and order is not kept. For example, rows with groups [1,2] and [2,3]
        // give {1,2,3}.
        Set<Long> groupIds = new HashSet<>();
        for (FdPermissionDBRow permRow : pPermissionRows) {
            if (permRow.getActionType().equals(pActionType)) {
                groupIds.addAll(permRow.getMappedGroupIds());
            }
        }

        // Display names come from the global metadata entry for the environment object type.
        SecurityPermissionMetadata metaData =
            FlexDeploySecurityConstants.GLOBAL_PERMISSIONS_MAP.get(SecurityObjectType.ENVIRONMENT.name());

        PermissionActionDataObject actionObject = new PermissionActionDataObject();
        actionObject.setObjectType(SecurityObjectType.ENVIRONMENT);
        actionObject.setObjectDisplayName(metaData.getObjectTypeDisplayName());
        actionObject.setGroupIds(new ArrayList<>(groupIds));
        actionObject.setObjectId(pEnvironmentId);
        actionObject.setActionType(pActionType);
        // The deploy action's label is set directly to "Deploy", while the other actions take
        // their label from the metadata.
        if (pActionType.equals(FlexDeploySecurityConstants.SEC_ACTION_TYPE_DEPLOY)) {
            actionObject.setActionDisplayName("Deploy");
        } else {

            actionObject.setActionDisplayName(metaData.getActionType(pActionType).getActionDisplayName());
        }

        return actionObject;
    }

    /**
     * An empty list skips the batch loads, and the loop below adds nothing, so an empty list is
     * returned.
     */
    private List<EnvironmentDataObject> retrieveChildRowsDataForEnvironmentObjects(List<EnvironmentDBRow> pRows) throws SQLException {
        final String methodName = "retrieveChildRowsDataForEnvironmentObjects";
        LOG.logFinerEntering(methodName, pRows);

        List<EnvironmentDataObject> pojoList = new ArrayList<>();

        if (pRows != null && !pRows.isEmpty()) {

            // The join definitions are taken from the first row and applied to all rows, loading
            // each child table in one batched read rather than per environment.
            ReadJoinedDBRows<EnvironmentDBRow, EnvironmentInstanceDBRow> readEnvInstRows =
                new ReadJoinedDBRows<>(getTransaction(), pRows, pRows.get(0).getEnvironmentInstanceJoinDef());
            readEnvInstRows.readChildRows();

            ReadJoinedDBRows<EnvironmentDBRow, TagAssignmentDBRow> readTagRows =
                new ReadJoinedDBRows<>(getTransaction(), pRows, pRows.get(0).getTagAssignmentJoinDef());
            readTagRows.readChildRows();
        }

        for (EnvironmentDBRow row : pRows) {
            // Passing false avoids a permission query per row and reuses the cached blackouts for
            // every environment in the list.
            EnvironmentDataObject envObj = toEnvironmentDataObject(row, false);
            pojoList.add(envObj);
        }

        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }

    public EnvironmentDataObject getEnvironmentByName(String pName) throws SQLException {
        final String methodName = "getEnvironmentByName";
        LOG.logFinerEntering(methodName, pName);

        FlexDBQueryCriteria criteria = EnvironmentDBRow.getTableDef().createQueryCriteria();
        // Exact-name lookup limited to readable environments. selectOne yields null when nothing
        // matches, and the method then returns null.
        criteria.andEqual(EnvironmentDBRow.ENVIRONMENTNAME_INDEX, pName);
        criteria.andReadable(SecurityObjectType.ENVIRONMENT, EnvironmentDBRow.ENVIRONMENTID_INDEX);

        EnvironmentDataObject pojo = null;

        EnvironmentDBRow row = EnvironmentDBRow.getTableDef().selectOne(getTransaction(), criteria);
        if (row != null) {
            pojo = toEnvironmentDataObject(row, true);
        }
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Renumbers every environment's sort number as 1..n in the order of its current sort number,
     * then name. For example, A:5, B:5, C:2 become C=1, A=2, B=3.
     */
    public void migrateEnvironmentSort() throws SQLException {
        final String methodName = "migrateEnvironmentSort";
        LOG.logInfoEntering(methodName);

        EnvironmentTableDef environmentDef = EnvironmentDBRow.getTableDef();
        FlexDBOrderByCriteria orderCrit = environmentDef.createOrderByCriteria();
        orderCrit.ascending(EnvironmentDBRow.SORTNUMBER_INDEX);
        orderCrit.ascending(EnvironmentDBRow.ENVIRONMENTNAME_INDEX);
        // The criteria is empty and no readable filter is added, so every environment row is read
        // and renumbered.
        List<EnvironmentDBRow> environmentRows = environmentDef.selectAll(getTransaction(), environmentDef.createQueryCriteria(), orderCrit, -1);

        List<EnvironmentPatchSortDataObject> patchSortObjects = new ArrayList<>();
        for (EnvironmentDBRow environmentRow : environmentRows) {
            EnvironmentPatchSortDataObject patchSortObject = new EnvironmentPatchSortDataObject();
            patchSortObject.setEnvironmentId(environmentRow.getEnvironmentId());
            patchSortObject.setVersionNumber(environmentRow.getVersionNumber());
            patchSortObjects.add(patchSortObject);
        }

        // Renumbering goes through patchEnvironmentSort, so each environment is written with the
        // version number just read from its row.
        patchEnvironmentSort(patchSortObjects);

        LOG.logInfoExiting(methodName);
    }
}
