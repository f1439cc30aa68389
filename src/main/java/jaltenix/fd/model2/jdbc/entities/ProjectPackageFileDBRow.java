/*
 * Maps a project package file row to and from its data object and hooks into the row's create,
 * DML, audit and delete/insert lifecycle. New rows get their id from a database sequence, and any
 * insert, update or delete is rejected when the server is an isolated-network target. When the
 * current user is "cidiscover", a creator supplied on the data object or row is written into the
 * audit fields instead of the current user. After a successful insert or delete, a change history
 * entry is recorded against the parent package, with the file's object path as its value.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.enums.ChangeHistoryAttributeNameEnum;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model.utils.FlexDeployServer;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.ProjectObjectCache;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectPackageFileGenDBRow;
import jaltenix.fd.model2.pojo.ProjectObjectAndId;
import jaltenix.fd.model2.pojo.ProjectPackageFileDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Map;

public class ProjectPackageFileDBRow extends ProjectPackageFileGenDBRow
{
    private static final long serialVersionUID = 1242094296299019218L;
    private static final String CLZ_NAM = ProjectPackageFileDBRow.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    @Override
    public ProjectPackageFileDataObject toDataObject()
    {
        ProjectPackageFileDataObject dobj = new ProjectPackageFileDataObject();
        dobj.setProjectPackageFileId(getProjectPackageFileId());
        dobj.setProjectObjectId(getProjectObjectId());
        dobj.setProjectPackageId(getProjectPackageId());
        dobj.setSequenceNumber(getSequenceNumber());
        dobj.setDestructive(toBooleanObject(getDestructive()));
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());
        return dobj;
    }

    @Override
    public void fromDataObject(ProjectPackageFileDataObject dobj)
    {
        final String methodName = "fromDataObject";
        // The project object and package ids are copied only for a new row, so applying a data
        // object to an existing row never moves the file to another object or package.
        if( isNew() )
        {
            setProjectObjectId(dobj.getProjectObjectId());
            setProjectPackageId(dobj.getProjectPackageId());
        }

        // Unlike the patch variant, sequence number and destructive flag are always copied, so a
        // null in the data object overwrites the stored value.
        setSequenceNumber(dobj.getSequenceNumber());
        setDestructive(fromBooleanObject(dobj.getDestructive()));

        String userName = getCurrentUserName();
        String createdBy = dobj.getCreatedBy();
        // The supplied creator is honoured only for the "cidiscover" user; for any other user a
        // createdBy in the data object is ignored.
        if(createdBy != null && "cidiscover".equals(userName) ) {
            LOG.logInfo(methodName, "Update audit attributes with user {0} ", createdBy);
            setCreatedBy(createdBy);
        }
        // A null version number leaves the row's current version untouched.
        if(dobj.getVersionNumber() != null) {
            setVersionNumber(dobj.getVersionNumber());
        }
    }

    @Override
    public void fromDataObjectPatch(ProjectPackageFileDataObject dobj)
    {
        final String methodName = "fromDataObjectPatch";
        // Patch semantics: a null sequence number means "unchanged". Project object, package and
        // destructive flag are never patched here.
        if( dobj.getSequenceNumber() != null )
        {
            setSequenceNumber(dobj.getSequenceNumber());
        }

        String userName = getCurrentUserName();
        String createdBy = dobj.getCreatedBy();
        // Same creator override as in fromDataObject: applied only when a creator is given and the
        // current user is "cidiscover".
        if(createdBy != null && "cidiscover".equals(userName) ) {
            LOG.logInfo(methodName, "Update audit attributes with user {0} ", createdBy);
            setCreatedBy(createdBy);
        }

        if(dobj.getVersionNumber() != null) {
            setVersionNumber(dobj.getVersionNumber());
        }
    }

    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException
    {
        super._initializeCalledFromCreate(pTxn);
        // Runs after the superclass initialisation, then takes the primary key from the
        // ARA_CONFIGURATION_SEQ sequence.
        setProjectPackageFileId(_nextSequenceNumber("ARA_CONFIGURATION_SEQ"));
    }

    @Override
    public void _beforeDML(int pDMLType, FlexDeployAPITransaction pTxn) throws SQLException
    {
        // Superclass checks run first. The check below does not look at pDMLType, so it blocks
        // inserts, updates and deletes alike.
        super._beforeDML(pDMLType, pTxn);

        // Prohibit changes of package files on an isolated-network target server
        if( FlexDeployServer.singleton().isIsolatedNetworkTargetServer() )
        {
            throw new FlexDeployValidationException("FDML-35007", "File");
        }
    }

    @Override
    public void processAuditAttributesForCreate(FlexDeployAPITransaction pTxn)
    {
        final String methodName = "processAuditAttributesForCreate";
        LOG.logFineEntering(methodName);

        String userName = getCurrentUserName();
        LOG.logInfo(methodName, "Current user {0}, created by {1}", userName, getCreatedBy());

        // When created by the cidiscover user with a given creator, use that creator for the audit attributes.
        if("cidiscover".equals(userName) && FlexCommonUtils.isNotEmpty(getCreatedBy())){
            LOG.logInfo(methodName, "Update audit attributes with user {0} ", getCreatedBy());
            java.sql.Timestamp now = getCurrentTimestamp();
            updateAuditAttribute( "CreatedBy", getCreatedBy() );
            updateAuditAttribute( "CreatedOn", now );
            updateAuditAttribute( "UpdatedBy", getCreatedBy() );
            updateAuditAttribute( "UpdatedOn", now );
            updateAuditAttribute( "VersionNumber", 1 );
        }else{
            super.processAuditAttributesForCreate(pTxn);
        }
        LOG.logFineExiting(methodName);
    }

    /**
     * Records the change history after deleting a ProjectPackageFileDBRow.
     * @param pTxn the current transaction.
     */
    @Override
    public void _afterDelete(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException
    {
        String methodName = "_afterDelete";

        LOG.logFinerEntering(methodName, pTxn, pSuccess);

        // History is written only for a successful delete. If the parent package row can no longer
        // be found, nothing is recorded.
        if (pSuccess)
        {
            ProjectPackageDBRow projectPackageDBRow = ProjectPackageDBRow.getTableDef().selectByPrimaryKey(pTxn, getProjectPackageId());
            if (projectPackageDBRow != null)
            {
                // The removed file is identified by its object path, which is an empty string when
                // the object cannot be resolved.
                String projectPath = getProjectObjectPath(projectPackageDBRow);
                new CreateChangeHistory(pTxn).removed()
                        .changeFor(FlexDeploySecurityConstants.SecurityObjectType.PACKAGE, getProjectPackageId(), projectPackageDBRow.getPackageName())
                        .oldValue(projectPath)
                        .attribute(ChangeHistoryAttributeNameEnum.FILE)
                        .recordHistory();
            }
        }
        LOG.logFinerExiting(methodName);
    }

    /**
     * Records the change history after adding a ProjectPackageFileDBRow.
     * @param pTxn the current transaction.
     */
    @Override
    public void _afterInsert(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException
    {
        String methodName = "_afterInsert";

        LOG.logFinerEntering(methodName, pTxn, pSuccess);

        // Superclass post-insert processing runs before the change history is recorded.
        super._afterInsert(pTxn, pSuccess);

        if (pSuccess)
        {
            // Looks up the parent package in the same transaction to get its name for the history
            // entry.
            ProjectPackageDBRow projectPackageDBRow = ProjectPackageDBRow.getTableDef().selectByPrimaryKey(pTxn, getProjectPackageId());
            if (projectPackageDBRow != null)
            {
                String projectPath = getProjectObjectPath(projectPackageDBRow);
                new CreateChangeHistory(pTxn).added()
                        .changeFor(FlexDeploySecurityConstants.SecurityObjectType.PACKAGE, getProjectPackageId(), projectPackageDBRow.getPackageName())
                        .newValue(projectPath)
                        .attribute(ChangeHistoryAttributeNameEnum.FILE)
                        .recordHistory();
            }
        }

        LOG.logFinerExiting(methodName);
    }

    private String getProjectObjectPath(ProjectPackageDBRow pProjectPackageDBRow) throws SQLException
    {
        String objectPath = "";
        // Looks first in the project object cache for the package's project, keyed by project
        // object id.
        Map<Long, ProjectObjectAndId> projectObjectMap = ProjectObjectCache.singleton().getByProjectObjectIdDetails(pProjectPackageDBRow.getProjectId());
        ProjectObjectAndId projectObject = projectObjectMap.get(getProjectObjectId());

        if (projectObject == null)
        {
            // On a cache miss, reads the object row directly, using the current thread's
            // transaction rather than a passed-in one. If neither source has it, the path stays an
            // empty string.
            ProjectObjectDBRow row = ProjectObjectDBRow.getTableDef().selectByPrimaryKey(FlexDeployAPITransaction.getCurrent(), getProjectObjectId());
            if ( row != null )
            {
                objectPath = row.getObjectPath();
            }
        }
        else
        {
            objectPath = projectObject.getObjectPath();
        }

        return objectPath;
    }
}
