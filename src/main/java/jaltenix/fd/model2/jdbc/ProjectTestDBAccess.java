/*
 * Reads and writes project test configuration records for one API transaction, converting between
 * ProjectTestConfigDBRow table rows and ProjectTestConfigDataObject values. Every method gets its
 * transaction from the base class, so all calls on one instance share that transaction. Writes
 * first null-check the input through validate. They then build a new row, or lock the existing
 * one, copy the data object onto it, persist it and return the row converted back. List reads add
 * a readable-by-project condition on the project id column before querying, then convert each row
 * through retrieveChildRowsDataForProjectTestConfigObjects. Single-record reads by id or project
 * id, and the delete, add no such condition.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.jdbc.entities.ProjectTestConfigDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectTestConfigTableDef;
import jaltenix.fd.model2.pojo.ProjectTestConfigDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ProjectTestDBAccess extends AbstractDBAccess {
    private static final String CLZ_NAM = ProjectTestDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public ProjectTestDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
        super(pFlexDeployAPITransaction);
    }

    /**
     * Rejects a null input, then creates a new row bound to the transaction, copies the data
     * object onto it and inserts it. The returned object is converted from the inserted row, not
     * the caller's input object handed back.
     */
    public ProjectTestConfigDataObject createProjectTestConfig(
            ProjectTestConfigDataObject pPojo
    ) throws SQLException {
        String methodName = "createProjectTestConfig";
        LOG.logFinerEntering(methodName, pPojo);
        validate(pPojo);
        // insert
        ProjectTestConfigDBRow row = ProjectTestConfigDBRow.getTableDef().createNewRow(getTransaction());
        row.fromDataObject(pPojo);
        row.insert(getTransaction());
        // result
        ProjectTestConfigDataObject pojo = toProjectTestConfigDataObject(row);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Looks up one record by primary key and returns null, not an exception, when no row matches.
     * No project read-permission condition is applied here.
     */
    public ProjectTestConfigDataObject getProjectTestConfigById(
            Long pId
    ) throws SQLException {
        String methodName = "getProjectTestConfigById";
        LOG.logFinerEntering(methodName, pId);
        ProjectTestConfigDataObject pojo = null;
        // query
        ProjectTestConfigDBRow row = ProjectTestConfigDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pId);
        if (row != null) {
            pojo = toProjectTestConfigDataObject(row);
        }
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Filters on the project id column and converts a row only when exactly one matches, so both
     * zero and several matching rows give null.
     */
    public ProjectTestConfigDataObject getProjectTestConfigByProjectId(
            Long pId
    ) throws SQLException
    {
        String methodName = "getProjectTestConfigByProjectId";
        LOG.logFinerEntering(methodName, pId);
        ProjectTestConfigDataObject pojo = null;
        // query
        FlexDBQueryCriteria query = ProjectTestConfigDBRow.getTableDef().createQueryCriteria();
        query.andEqual(ProjectTestConfigDBRow.PROJECTID_INDEX, pId);
        List<ProjectTestConfigDBRow> rows = ProjectTestConfigDBRow.getTableDef().selectAll(getTransaction(), query);

        // There should be only one project test config row for each project, so whenever
        // we have a rows list with size greater than 1 it means we have found an anomaly (bug)

        if (!rows.isEmpty() && rows.size() == 1) {
            // For example, two rows stored for the same project skip this branch, so the caller
            // gets null just as if none existed.
            pojo = toProjectTestConfigDataObject(rows.get(0));
        }
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    /**
     * A null page input becomes a default FlexPageInput and null criteria become fresh criteria on
     * this table. The order criteria are passed through unchanged and may be null. The readable
     * condition is added to the caller's own criteria object, so reusing that object afterwards
     * carries the extra condition.
     */
    public PaginatedResponse<ProjectTestConfigDataObject> getProjectTestConfigsByQueryAndOrderCriteria(
        FlexDBQueryCriteria pQueryCriteria,
        FlexDBOrderByCriteria pOrderByCriteria,
        FlexPageInput pPageInput
    ) throws SQLException {
        String methodName = "getProjectTestConfigsByQueryAndOrderCriteria";
        LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);
        // set a default page if one does not exists
        if (pPageInput == null) {
            pPageInput = new FlexPageInput();
        }
        // sets the QueryCriteria to the ProjectTestConfigTableDef unless supplied
        if (pQueryCriteria == null) {
            pQueryCriteria = ProjectTestConfigDBRow.getTableDef().createQueryCriteria();
        }
        // RBAC
        pQueryCriteria.andReadable(SecurityObjectType.PROJECT, ProjectTestConfigDBRow.PROJECTID_INDEX);
        // db query
        PaginatedResponse<ProjectTestConfigDBRow> rows = ProjectTestConfigTableDef.singleton().selectAll2(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
        // convert ProjectTestConfigDBRow to ProjectTestConfigDataObject before returning
        PaginatedResponse<ProjectTestConfigDataObject> response = new PaginatedResponse<>(rows);
        response.setItems(retrieveChildRowsDataForProjectTestConfigObjects(rows.getItems()));
        // result
        LOG.logFinerExiting(methodName, response);
        return response;
    }

    /**
     * Matches the given keys against the config id column, not the project id, and keeps only rows
     * whose project is readable. Keys that match nothing or belong to unreadable projects are
     * simply missing from the result. No ordering is set.
     */
    public List<ProjectTestConfigDataObject> getProjectTestConfigsIN(List<Long> pKeys) throws SQLException {
        String methodName = "getProjectTestConfigsIN";
        LOG.logFinerEntering(methodName, pKeys);
        // query
        FlexDBQueryCriteria criteria = ProjectTestConfigDBRow.getTableDef().createQueryCriteria();
        criteria.andIN(ProjectTestConfigDBRow.PROJECTTESTCONFIGID_INDEX, pKeys);
        // RBAC
        criteria.andReadable(SecurityObjectType.PROJECT, ProjectTestConfigDBRow.PROJECTID_INDEX);
        // db query
        List<ProjectTestConfigDBRow> rows = ProjectTestConfigDBRow.getTableDef().selectAll(getTransaction(), criteria);
        List<ProjectTestConfigDataObject> pojoList = retrieveChildRowsDataForProjectTestConfigObjects(rows);
        // result
        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }

    /**
     * Adds an equality condition only for each non-null field of pPojo. An object with all three
     * fields null therefore returns every readable record, one page at a time. pPojo itself must
     * not be null, because its getters are called without a check.
     */
    public PaginatedResponse<ProjectTestConfigDataObject> searchProjectTestConfigs(
            ProjectTestConfigDataObject pPojo,
            FlexPageInput pFlexPageInput
    ) throws SQLException {
        String methodName = "searchProjectTestConfigs";
        LOG.logFinerEntering(methodName, pPojo, pFlexPageInput);
        // query
        FlexDBQueryCriteria criteria = ProjectTestConfigDBRow.getTableDef().createQueryCriteria();
        // project test config id
        if (pPojo.getProjectTestConfigId() != null) {
            criteria.andEqual(ProjectTestConfigDBRow.PROJECTTESTCONFIGID_INDEX, pPojo.getProjectTestConfigId());
        }
        // project id
        if (pPojo.getProjectId() != null) {
            criteria.andEqual(ProjectTestConfigDBRow.PROJECTID_INDEX, pPojo.getProjectId());
        }
        // is active
        if (pPojo.getIsActive() != null) {
            // The Boolean is turned into the yes/no string form that the isactive column is
            // compared against.
            criteria.andEqual(ProjectTestConfigDBRow.ISACTIVE_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pPojo.getIsActive()));
        }
        // RBAC
        criteria.andReadable(SecurityObjectType.PROJECT, ProjectTestConfigDBRow.PROJECTID_INDEX);
        // db query
        FlexDBOrderByCriteria orderBy = ProjectTestConfigDBRow.getTableDef().createOrderByCriteria();
        // A fixed ascending order by config id keeps page boundaries repeatable between calls.
        orderBy.ascending(ProjectTestConfigDBRow.PROJECTTESTCONFIGID_INDEX);
        // The default page input is created only after the criteria and ordering are built, and
        // before the paged select needs it.
        if (pFlexPageInput == null) {
            pFlexPageInput = new FlexPageInput();
        }
        PaginatedResponse<ProjectTestConfigDBRow> response = ProjectTestConfigDBRow.getTableDef().selectAll2(getTransaction(), criteria, orderBy, pFlexPageInput);
        // convert ProjectTestConfigDBRow to ProjectTestConfigDataObject
        PaginatedResponse<ProjectTestConfigDataObject> result = new PaginatedResponse<>(response);
        result.setItems(retrieveChildRowsDataForProjectTestConfigObjects(response.getItems()));
        // result
        LOG.logFinerExiting(methodName, result);
        return result;
    }

    /**
     * Locks the record by the config id held in the data object, overwrites the row from the full
     * data object and updates it. The object must carry the id of an existing record.
     */
    public ProjectTestConfigDataObject updateProjectTestConfig(
            ProjectTestConfigDataObject pPojo
    ) throws SQLException {
        String methodName = "updateProjectTestConfig";
        LOG.logFinerEntering(methodName, pPojo);
        validate(pPojo);
        // read entity for update
        ProjectTestConfigDBRow row = ProjectTestConfigDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pPojo.getProjectTestConfigId());
        // update
        row.fromDataObject(pPojo);
        row.update(getTransaction());
        // result
        ProjectTestConfigDataObject pojo = toProjectTestConfigDataObject(row);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Differs from updateProjectTestConfig only in copying onto the locked row through
     * fromDataObjectPatch instead of fromDataObject.
     */
    public ProjectTestConfigDataObject patchProjectTestConfig(
            ProjectTestConfigDataObject pPojo
    ) throws SQLException {
        String methodName = "patchProjectTestConfig";
        LOG.logFinerEntering(methodName, pPojo);
        validate(pPojo);
        // read entity for update
        ProjectTestConfigDBRow row = ProjectTestConfigDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pPojo.getProjectTestConfigId());
        // update
        row.fromDataObjectPatch(pPojo);
        row.update(getTransaction());
        // result
        ProjectTestConfigDataObject pojo = toProjectTestConfigDataObject(row);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Checks only for a null object and throws FlexDeployMissingRequiredInputException naming
     * ProjectTestConfig. Field contents are not checked.
     */
    private void validate(
            ProjectTestConfigDataObject pPojo
    ) throws SQLException {
        if (pPojo == null) {
            throw new FlexDeployMissingRequiredInputException("ProjectTestConfig");
        }

    }

    /**
     * The single conversion point used by every method here; it wraps the row's own toDataObject
     * with finer-level logging.
     */
    private ProjectTestConfigDataObject toProjectTestConfigDataObject(
            ProjectTestConfigDBRow pProjectTestConfigRow

    ) throws SQLException {
        String methodName = "toProjectTestConfigDataObject";
        LOG.logFinerEntering(methodName, pProjectTestConfigRow);
        ProjectTestConfigDataObject pojo = pProjectTestConfigRow.toDataObject();
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Loads no further data itself: each row is converted in input order into a new list, so an
     * empty input gives an empty list.
     */
    private List<ProjectTestConfigDataObject> retrieveChildRowsDataForProjectTestConfigObjects(
            List<ProjectTestConfigDBRow> pRows
    ) throws SQLException {
        String methodName = "retrieveChildRowsDataForProjectTestConfigObjects";
        LOG.logFinerEntering(methodName, pRows);
        List<ProjectTestConfigDataObject> pojoList = new ArrayList<>();
        for (ProjectTestConfigDBRow row: pRows) {
            // build ProjectTestConfigDataObject
            ProjectTestConfigDataObject projectTestConfigObject = toProjectTestConfigDataObject(row);
            pojoList.add(projectTestConfigObject);
        }
        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }

    /**
     * Deletes only when the primary key lookup finds a row, so an unknown id is a silent no-op. No
     * project read-permission condition is applied.
     */
    public void deleteProjectTestConfig(
            Long pId
    ) throws SQLException {
        String methodName = "deleteProjectTestConfig";
        LOG.logFinerEntering(methodName, pId);
        // delete
        ProjectTestConfigDBRow row = ProjectTestConfigDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pId);
        if (row != null) {
            row.delete(getTransaction());
        }
        LOG.logFinerExiting(methodName);
    }

}
