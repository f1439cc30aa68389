/*
 * Typed accessors over a generic attribute row holding one pipeline stage execution record. Each
 * column has an index constant and a name constant taken from
 * PipelineStageExecTableDef.AttributesEnum. Every getter or setter forwards to the inherited
 * getAttributeValue or setAttributeValue with that index, and getters cast the result to the
 * column's Java type. A row is bound to a FlexDBTable definition when it is constructed, normally
 * the shared singleton, and is rebound to that singleton after deserialization. FlexDBRow's type
 * parameters tie the row to PipelineStageExecDataObject as its data object type and to
 * PipelineStageExecDBRow as its concrete row type.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineStageExecDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PipelineStageExecDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class PipelineStageExecGenDBRow 
    extends FlexDBRow<PipelineStageExecDataObject, PipelineStageExecDBRow>
{
    /**
     * Fixed at 1; if a different value is ever used, streams written with the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    
    
    /**
     * These constants are initialized by method calls, so they are not compile-time constants.
     * Their values are computed when this class initializes, and other classes read them at run
     * time instead of inlining them. Each index is the enum constant's attributeIndex, so
     * reordering the table definition's enum moves the slot that the matching getter and setter
     * use.
     */
    public static final int             PIPELINESTAGEEXECID_INDEX       = PipelineStageExecTableDef.AttributesEnum.PipelineStageExecId.attributeIndex();
    /**
     * Each name constant is the enum constant's own name, the same string the table definition can
     * pass as the column's attribute name.
     */
    public static final String          PIPELINESTAGEEXECID_NAME        = PipelineStageExecTableDef.AttributesEnum.PipelineStageExecId.name();
    
    public static final int             ACTIONBY_INDEX       = PipelineStageExecTableDef.AttributesEnum.ActionBy.attributeIndex();
    public static final String          ACTIONBY_NAME        = PipelineStageExecTableDef.AttributesEnum.ActionBy.name();
    
    public static final int             ACTIONON_INDEX       = PipelineStageExecTableDef.AttributesEnum.ActionOn.attributeIndex();
    public static final String          ACTIONON_NAME        = PipelineStageExecTableDef.AttributesEnum.ActionOn.name();
    
    public static final int             ACTIONTYPE_INDEX       = PipelineStageExecTableDef.AttributesEnum.ActionType.attributeIndex();
    public static final String          ACTIONTYPE_NAME        = PipelineStageExecTableDef.AttributesEnum.ActionType.name();
    
    public static final int             ENDTIME_INDEX       = PipelineStageExecTableDef.AttributesEnum.EndTime.attributeIndex();
    public static final String          ENDTIME_NAME        = PipelineStageExecTableDef.AttributesEnum.EndTime.name();
    
    public static final int             ENVIRONMENTID_INDEX       = PipelineStageExecTableDef.AttributesEnum.EnvironmentId.attributeIndex();
    public static final String          ENVIRONMENTID_NAME        = PipelineStageExecTableDef.AttributesEnum.EnvironmentId.name();
    
    public static final int             EXECUTIONSTATUS_INDEX       = PipelineStageExecTableDef.AttributesEnum.ExecutionStatus.attributeIndex();
    public static final String          EXECUTIONSTATUS_NAME        = PipelineStageExecTableDef.AttributesEnum.ExecutionStatus.name();
    
    public static final int             PIPELINEDEFINITIONID_INDEX       = PipelineStageExecTableDef.AttributesEnum.PipelineDefinitionId.attributeIndex();
    public static final String          PIPELINEDEFINITIONID_NAME        = PipelineStageExecTableDef.AttributesEnum.PipelineDefinitionId.name();
    
    public static final int             PIPELINEEXECID_INDEX       = PipelineStageExecTableDef.AttributesEnum.PipelineExecId.attributeIndex();
    public static final String          PIPELINEEXECID_NAME        = PipelineStageExecTableDef.AttributesEnum.PipelineExecId.name();
    
    public static final int             RELSNAPSHOTID_INDEX       = PipelineStageExecTableDef.AttributesEnum.RelSnapshotId.attributeIndex();
    public static final String          RELSNAPSHOTID_NAME        = PipelineStageExecTableDef.AttributesEnum.RelSnapshotId.name();
    
    public static final int             STARTTIME_INDEX       = PipelineStageExecTableDef.AttributesEnum.StartTime.attributeIndex();
    public static final String          STARTTIME_NAME        = PipelineStageExecTableDef.AttributesEnum.StartTime.name();
    
    public static final int             CREATEDON_INDEX       = PipelineStageExecTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String          CREATEDON_NAME        = PipelineStageExecTableDef.AttributesEnum.CreatedOn.name();
    
    public static final int             CREATEDBY_INDEX       = PipelineStageExecTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String          CREATEDBY_NAME        = PipelineStageExecTableDef.AttributesEnum.CreatedBy.name();
    
    public static final int             UPDATEDON_INDEX       = PipelineStageExecTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String          UPDATEDON_NAME        = PipelineStageExecTableDef.AttributesEnum.UpdatedOn.name();
    
    public static final int             UPDATEDBY_INDEX       = PipelineStageExecTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String          UPDATEDBY_NAME        = PipelineStageExecTableDef.AttributesEnum.UpdatedBy.name();
    
    public static final int             VERSIONNUMBER_INDEX       = PipelineStageExecTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String          VERSIONNUMBER_NAME        = PipelineStageExecTableDef.AttributesEnum.VersionNumber.name();
    
    
    
    /**
     * Binds the new row to the shared singleton definition.
     */
    protected PipelineStageExecGenDBRow()
    {
        super(PipelineStageExecTableDef.singleton());
    }
    
    
    
    /**
     * Lets a subclass or same-package caller bind the row to a supplied definition of the same row
     * type; serializing and reading back such a row rebinds it to the singleton (see readObject).
     */
    protected PipelineStageExecGenDBRow(FlexDBTable<PipelineStageExecDBRow> pDef)
    {
        super(pDef);
    }
    
    
    
    /**
     * Static, so it returns the singleton no matter which definition a particular row was
     * constructed with.
     */
    public static PipelineStageExecTableDef getTableDef()
    {
        return PipelineStageExecTableDef.singleton();
    }
    
    
    
    /**
     * Serialization calls this instead of the default read. defaultReadObject must run first to
     * restore the stored fields; setDef then points the row at this JVM's singleton definition,
     * replacing whatever definition the stream held.
     */
    private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        setDef(PipelineStageExecTableDef.singleton());
    }
    
    
    
    /**
     * The getter casts whatever is stored at the index: a null passes the cast and is returned as
     * null, while a value of another type at that slot raises ClassCastException.
     */
    public Long getPipelineStageExecId()
    {
        return (Long)getAttributeValue(PIPELINESTAGEEXECID_INDEX);
    }
    
    
    /**
     * Setters take the column's Java type, so values written through them always satisfy the cast
     * in the paired getter.
     */
    public void setPipelineStageExecId(Long pPipelineStageExecId)
    {
        setAttributeValue(PIPELINESTAGEEXECID_INDEX, pPipelineStageExecId);
    }
    
    
    public String getActionBy()
    {
        return (String)getAttributeValue(ACTIONBY_INDEX);
    }
    
    
    public void setActionBy(String pActionBy)
    {
        setAttributeValue(ACTIONBY_INDEX, pActionBy);
    }
    
    
    public Timestamp getActionOn()
    {
        return (Timestamp)getAttributeValue(ACTIONON_INDEX);
    }
    
    
    public void setActionOn(Timestamp pActionOn)
    {
        setAttributeValue(ACTIONON_INDEX, pActionOn);
    }
    
    
    public String getActionType()
    {
        return (String)getAttributeValue(ACTIONTYPE_INDEX);
    }
    
    
    public void setActionType(String pActionType)
    {
        setAttributeValue(ACTIONTYPE_INDEX, pActionType);
    }
    
    
    public Timestamp getEndTime()
    {
        return (Timestamp)getAttributeValue(ENDTIME_INDEX);
    }
    
    
    public void setEndTime(Timestamp pEndTime)
    {
        setAttributeValue(ENDTIME_INDEX, pEndTime);
    }
    
    
    public Long getEnvironmentId()
    {
        return (Long)getAttributeValue(ENVIRONMENTID_INDEX);
    }
    
    
    public void setEnvironmentId(Long pEnvironmentId)
    {
        setAttributeValue(ENVIRONMENTID_INDEX, pEnvironmentId);
    }
    
    
    public String getExecutionStatus()
    {
        return (String)getAttributeValue(EXECUTIONSTATUS_INDEX);
    }
    
    
    /**
     * No check on the value: any string, including null, goes straight into the row.
     */
    public void setExecutionStatus(String pExecutionStatus)
    {
        setAttributeValue(EXECUTIONSTATUS_INDEX, pExecutionStatus);
    }
    
    
    public Long getPipelineDefinitionId()
    {
        return (Long)getAttributeValue(PIPELINEDEFINITIONID_INDEX);
    }
    
    
    public void setPipelineDefinitionId(Long pPipelineDefinitionId)
    {
        setAttributeValue(PIPELINEDEFINITIONID_INDEX, pPipelineDefinitionId);
    }
    
    
    /**
     * Like the other id getters, this returns a Long; VersionNumber is the one column here read as
     * an Integer.
     */
    public Long getPipelineExecId()
    {
        return (Long)getAttributeValue(PIPELINEEXECID_INDEX);
    }
    
    
    public void setPipelineExecId(Long pPipelineExecId)
    {
        setAttributeValue(PIPELINEEXECID_INDEX, pPipelineExecId);
    }
    
    
    public Long getRelSnapshotId()
    {
        return (Long)getAttributeValue(RELSNAPSHOTID_INDEX);
    }
    
    
    public void setRelSnapshotId(Long pRelSnapshotId)
    {
        setAttributeValue(RELSNAPSHOTID_INDEX, pRelSnapshotId);
    }
    
    
    public Timestamp getStartTime()
    {
        return (Timestamp)getAttributeValue(STARTTIME_INDEX);
    }
    
    
    public void setStartTime(Timestamp pStartTime)
    {
        setAttributeValue(STARTTIME_INDEX, pStartTime);
    }
    
    
    public Timestamp getCreatedOn()
    {
        return (Timestamp)getAttributeValue(CREATEDON_INDEX);
    }
    
    
    public void setCreatedOn(Timestamp pCreatedOn)
    {
        setAttributeValue(CREATEDON_INDEX, pCreatedOn);
    }
    
    
    public String getCreatedBy()
    {
        return (String)getAttributeValue(CREATEDBY_INDEX);
    }
    
    
    public void setCreatedBy(String pCreatedBy)
    {
        setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
    }
    
    
    public Timestamp getUpdatedOn()
    {
        return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
    }
    
    
    public void setUpdatedOn(Timestamp pUpdatedOn)
    {
        setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
    }
    
    
    public String getUpdatedBy()
    {
        return (String)getAttributeValue(UPDATEDBY_INDEX);
    }
    
    
    public void setUpdatedBy(String pUpdatedBy)
    {
        setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
    }
    
    
    /**
     * Cast to Integer, not Long, so a Long stored at this index would fail here.
     */
    public Integer getVersionNumber()
    {
        return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
    }
    
    
    public void setVersionNumber(Integer pVersionNumber)
    {
        setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
    }
    
    
    
}
