/*
 * Maps release definition rows to and from data objects and lazily loads the pipeline role rows
 * that belong to the same pipeline definition. Four flag columns are converted through toBoolean
 * and fromBoolean, while the id and audit fields go only outward. The role rows are cached in a
 * field. On first access they are read through a join on the pipeline definition id, using the
 * current API transaction.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.generated.entities.RelDefinitionGenDBRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.RelDefinitionDataObject;

import java.sql.SQLException;
import java.util.List;

public class RelDefinitionDBRow extends RelDefinitionGenDBRow
{
    private static final long serialVersionUID = -9151158271513005846L;

    /**
     * Role rows cached for this release definition; null means not loaded yet, and an empty list
     * counts as loaded.
     */
    private List<PipelineRoleDBRow> mPipelineRoleDBRows;

    @Override
    public RelDefinitionDataObject toDataObject()
    {
        RelDefinitionDataObject dobj = new RelDefinitionDataObject();
        dobj.setRelDefinitionId(getRelDefinitionId());
        // Composite, restrict, roles-members-overridden and security-overridden are stored in a
        // non-Boolean form and converted here.
        dobj.setCompositeRelease(toBoolean(getCompositeRelease()));
        dobj.setCronExpression(getCronExpression());
        dobj.setDescription(getDescription());
        dobj.setEndDate(getEndDate());
        dobj.setPipelineDefinitionId(getPipelineDefinitionId());
        dobj.setRelDefinitionHash(getRelDefinitionHash());
        dobj.setRelName(getRelName());
        dobj.setRelStatus(getRelStatus());
        dobj.setRestrictFlag(toBoolean(getRestrictFlag()));
        dobj.setRolesMembersOverridden(toBoolean(getRolesMembersOverridden()));
        dobj.setSecurityOverridden(toBoolean(getSecurityOverridden()));
        dobj.setStartDate(getStartDate());
        dobj.setToRelDefinitionId(getToRelDefinitionId());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());
        return dobj;
    }

    @Override
    public void fromDataObject(RelDefinitionDataObject dobj)
    {
        // The release definition id and the audit fields are never written from the data object.
        setCompositeRelease(fromBoolean(dobj.getCompositeRelease()));
        setCronExpression(dobj.getCronExpression());
        setDescription(dobj.getDescription());
        setEndDate(dobj.getEndDate());
        setPipelineDefinitionId(dobj.getPipelineDefinitionId());
        setRelDefinitionHash(dobj.getRelDefinitionHash());
        setRelName(dobj.getRelName());
        setRelStatus(dobj.getRelStatus());
        setRestrictFlag(fromBoolean(dobj.getRestrictFlag()));
        setRolesMembersOverridden(fromBoolean(dobj.getRolesMembersOverridden()));
        setSecurityOverridden(fromBoolean(dobj.getSecurityOverridden()));
        setStartDate(dobj.getStartDate());
        setToRelDefinitionId(dobj.getToRelDefinitionId());
        // A null version number keeps the row's current version.
        if (dobj.getVersionNumber() != null) setVersionNumber(dobj.getVersionNumber());
    }

    /**
     * getPipelineRoleDBRows returns this field straight after readChildRows, so that read must
     * fill it through this setter, or the getter returns null.
     */
    public void setPipelineRoleDBRows(List<PipelineRoleDBRow> pPipelineRoleDBRows)
    {
        mPipelineRoleDBRows = pPipelineRoleDBRows;
    }

    public FlexRowJoinDef<RelDefinitionDBRow,PipelineRoleDBRow> getPipelineRoleJoinDef()
    {
        // Parent and child are joined on PIPELINEDEFINITIONID, so the roles belong to the pipeline
        // definition, not to this release alone; releases sharing a pipeline get the same roles.
        return new FlexRowJoinDef<RelDefinitionDBRow,PipelineRoleDBRow>("PipelineRoleDBRows")
        .parent(getDef(), PIPELINEDEFINITIONID_INDEX)
        .child(PipelineRoleDBRow.getTableDef(),PipelineRoleDBRow.PIPELINEDEFINITIONID_INDEX)
        ;
    }

    public List<PipelineRoleDBRow> getPipelineRoleDBRows() throws SQLException
    {
        // The roles are read only while the cache is null; after setPipelineRoleDBRows(null) the
        // next call reads them again.
        if (mPipelineRoleDBRows==null)
        {
            // This needs a current transaction from FlexDeployAPITransaction.getCurrent(), so it
            // can run only inside one.
            ReadJoinedDBRows<RelDefinitionDBRow,PipelineRoleDBRow> util = new ReadJoinedDBRows<RelDefinitionDBRow,PipelineRoleDBRow>(FlexDeployAPITransaction.getCurrent(),this,getPipelineRoleJoinDef());
            util.readChildRows();
        }
        return mPipelineRoleDBRows;
    }
}
