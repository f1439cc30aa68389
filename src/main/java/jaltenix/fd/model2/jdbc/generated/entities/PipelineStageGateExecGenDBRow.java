package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineStageGateExecDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PipelineStageGateExecDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Database Row Class for the corresponding DB Table PIPELINE_STAGE_GATE_EXEC to
 * represent corresponding DB Columns specified in
 * {@link PipelineStageGateExecTableDef}
 */

public class PipelineStageGateExecGenDBRow
        extends
        FlexDBRow<PipelineStageGateExecDataObject, PipelineStageGateExecDBRow> {

    /**
     * Instances are serialized, and readObject below re-attaches the table definition after the
     * stream is read, so this id must change only when the serialized form stops being compatible.
     */
    private static final long serialVersionUID = 1L;
    
        
    /** Attribute Index of the corresponding DO attribute for DB - PipelineStageGateExecId */
    public static final int PIPELINESTAGEGATEEXECID_INDEX = PipelineStageGateExecTableDef.AttributesEnum.PipelineStageGateExecId.attributeIndex();

    
    /** Name of the corresponding DO attribute for DB - PipelineStageGateExecId */
    public static final String PIPELINESTAGEGATEEXECID_NAME =  PipelineStageGateExecTableDef.AttributesEnum.PipelineStageGateExecId.name();

    
    /** Attribute Index of the corresponding DO attribute for DB - ActionBy */
    public static final int ACTIONBY_INDEX = PipelineStageGateExecTableDef.AttributesEnum.ActionBy.attributeIndex();

    
    /** Name of the corresponding DO attribute for DB - ActionBy */
    public static final String ACTIONBY_NAME =  PipelineStageGateExecTableDef.AttributesEnum.ActionBy.name();

    
    /** Attribute Index of the corresponding DO attribute for DB - ActionOn */
    public static final int ACTIONON_INDEX = PipelineStageGateExecTableDef.AttributesEnum.ActionOn.attributeIndex();

    
    /** Name of the corresponding DO attribute for DB - ActionOn */
    public static final String ACTIONON_NAME =  PipelineStageGateExecTableDef.AttributesEnum.ActionOn.name();

    
    /** Attribute Index of the corresponding DO attribute for DB - ActionType */
    public static final int ACTIONTYPE_INDEX = PipelineStageGateExecTableDef.AttributesEnum.ActionType.attributeIndex();

    
    /** Name of the corresponding DO attribute for DB - ActionType */
    public static final String ACTIONTYPE_NAME =  PipelineStageGateExecTableDef.AttributesEnum.ActionType.name();

    
    /** Attribute Index of the corresponding DO attribute for DB - EndTime */
    public static final int ENDTIME_INDEX = PipelineStageGateExecTableDef.AttributesEnum.EndTime.attributeIndex();

    
    /** Name of the corresponding DO attribute for DB - EndTime */
    public static final String ENDTIME_NAME =  PipelineStageGateExecTableDef.AttributesEnum.EndTime.name();

    
    /** Attribute Index of the corresponding DO attribute for DB - ErrorMessage */
    public static final int ERRORMESSAGE_INDEX = PipelineStageGateExecTableDef.AttributesEnum.ErrorMessage.attributeIndex();

    
    /** Name of the corresponding DO attribute for DB - ErrorMessage */
    public static final String ERRORMESSAGE_NAME =  PipelineStageGateExecTableDef.AttributesEnum.ErrorMessage.name();

    
    /** Attribute Index of the corresponding DO attribute for DB - GateExecSequence */
    public static final int GATEEXECSEQUENCE_INDEX = PipelineStageGateExecTableDef.AttributesEnum.GateExecSequence.attributeIndex();

    
    /** Name of the corresponding DO attribute for DB - GateExecSequence */
    public static final String GATEEXECSEQUENCE_NAME =  PipelineStageGateExecTableDef.AttributesEnum.GateExecSequence.name();

    
    /** Attribute Index of the corresponding DO attribute for DB - GateExecStatus */
    public static final int GATEEXECSTATUS_INDEX = PipelineStageGateExecTableDef.AttributesEnum.GateExecStatus.attributeIndex();

    
    /** Name of the corresponding DO attribute for DB - GateExecStatus */
    public static final String GATEEXECSTATUS_NAME =  PipelineStageGateExecTableDef.AttributesEnum.GateExecStatus.name();

    
    /** Attribute Index of the corresponding DO attribute for DB - PipelineStageExecId */
    public static final int PIPELINESTAGEEXECID_INDEX = PipelineStageGateExecTableDef.AttributesEnum.PipelineStageExecId.attributeIndex();

    
    /** Name of the corresponding DO attribute for DB - PipelineStageExecId */
    public static final String PIPELINESTAGEEXECID_NAME =  PipelineStageGateExecTableDef.AttributesEnum.PipelineStageExecId.name();

    
    /** Attribute Index of the corresponding DO attribute for DB - PipelineStageGateId */
    public static final int PIPELINESTAGEGATEID_INDEX = PipelineStageGateExecTableDef.AttributesEnum.PipelineStageGateId.attributeIndex();

    
    /** Name of the corresponding DO attribute for DB - PipelineStageGateId */
    public static final String PIPELINESTAGEGATEID_NAME =  PipelineStageGateExecTableDef.AttributesEnum.PipelineStageGateId.name();

    
    /** Attribute Index of the corresponding DO attribute for DB - ReplyIdentifier */
    public static final int REPLYIDENTIFIER_INDEX = PipelineStageGateExecTableDef.AttributesEnum.ReplyIdentifier.attributeIndex();

    
    /** Name of the corresponding DO attribute for DB - ReplyIdentifier */
    public static final String REPLYIDENTIFIER_NAME =  PipelineStageGateExecTableDef.AttributesEnum.ReplyIdentifier.name();

    
    /** Attribute Index of the corresponding DO attribute for DB - StartTime */
    public static final int STARTTIME_INDEX = PipelineStageGateExecTableDef.AttributesEnum.StartTime.attributeIndex();

    
    /** Name of the corresponding DO attribute for DB - StartTime */
    public static final String STARTTIME_NAME =  PipelineStageGateExecTableDef.AttributesEnum.StartTime.name();

    

    
    /** Attribute Index of the corresponding DO attribute for DB - CreatedOn */
    public static final int CREATEDON_INDEX = PipelineStageGateExecTableDef.AttributesEnum.CreatedOn.attributeIndex();

    
    /** Name of the corresponding DO attribute for DB - CreatedOn */
    public static final String CREATEDON_NAME =  PipelineStageGateExecTableDef.AttributesEnum.CreatedOn.name();

    
    /** Attribute Index of the corresponding DO attribute for DB - CreatedBy */
    public static final int CREATEDBY_INDEX = PipelineStageGateExecTableDef.AttributesEnum.CreatedBy.attributeIndex();

    
    /** Name of the corresponding DO attribute for DB - CreatedBy */
    public static final String CREATEDBY_NAME =  PipelineStageGateExecTableDef.AttributesEnum.CreatedBy.name();

    
    /** Attribute Index of the corresponding DO attribute for DB - UpdatedOn */
    public static final int UPDATEDON_INDEX = PipelineStageGateExecTableDef.AttributesEnum.UpdatedOn.attributeIndex();

    
    /** Name of the corresponding DO attribute for DB - UpdatedOn */
    public static final String UPDATEDON_NAME =  PipelineStageGateExecTableDef.AttributesEnum.UpdatedOn.name();

    
    /** Attribute Index of the corresponding DO attribute for DB - UpdatedBy */
    public static final int UPDATEDBY_INDEX = PipelineStageGateExecTableDef.AttributesEnum.UpdatedBy.attributeIndex();

    
    /** Name of the corresponding DO attribute for DB - UpdatedBy */
    public static final String UPDATEDBY_NAME =  PipelineStageGateExecTableDef.AttributesEnum.UpdatedBy.name();

    
    /** Attribute Index of the corresponding DO attribute for DB - VersionNumber */
    public static final int VERSIONNUMBER_INDEX = PipelineStageGateExecTableDef.AttributesEnum.VersionNumber.attributeIndex();

    
    /** Name of the corresponding DO attribute for DB - VersionNumber */
    public static final String VERSIONNUMBER_NAME =  PipelineStageGateExecTableDef.AttributesEnum.VersionNumber.name();

    
    /** Constructor */
    protected PipelineStageGateExecGenDBRow() {
        // The no-arg constructor always binds the row to the shared table definition singleton, so
        // every row built this way shares one column layout and logger.
        super(PipelineStageGateExecTableDef.singleton());
    }

    /**
     * Constructor
     * 
     * @param pDef
     */
    protected PipelineStageGateExecGenDBRow(
            final FlexDBTable<PipelineStageGateExecDBRow> pDef) {
        // This constructor lets a caller pass a different table definition. The row's attribute
        // indexes come from PipelineStageGateExecTableDef.AttributesEnum, so the definition passed
        // must keep that enum's column order.
        super(pDef);
    }

    /**
     * @return the table definition of PIPELINE_STAGE_GATE_EXEC
     */
    public static PipelineStageGateExecTableDef getTableDef() {
        // This returns the same singleton the no-arg constructor uses, so static callers and rows
        // always see one definition object.
        return PipelineStageGateExecTableDef.singleton();
    }
    
    
    /**
     * Restores the table definition after deserialization.
     */
    private void readObject(final ObjectInputStream in)  throws IOException, ClassNotFoundException {
        // The default fields have to be read first. Only after that can the transient table link
        // be set, otherwise the fields read from the stream would be applied on top of it.
        in.defaultReadObject();
        // The definition is not kept in the stream. After deserialization it is always pointed
        // back at the singleton, even if the row was built with another definition.
        this.setDef(PipelineStageGateExecTableDef.singleton());
    } 

    
    /**
     * Get the corresponding column value for DB - PipelineStageGateExecId
     * 
     * @return Long
     */
    public Long getPipelineStageGateExecId() {
        // Each attribute index is the enum ordinal, and the getter casts whatever value sits at
        // that slot. A Long getter relies on the slot holding a Long, such as the value stored by
        // FlexLongDBColumn, otherwise a ClassCastException is thrown. When the attribute is unset
        // the getter returns null instead of throwing.
        return (Long) this.getAttributeValue(this.PIPELINESTAGEGATEEXECID_INDEX);
    }

    
    
        
    /**
     * Set the corresponding column value for DB - PipelineStageGateExecId
     * 
     * @param pPipelineStageGateExecId the PipelineStageGateExecId value
     */
    public void setPipelineStageGateExecId(
            final Long pPipelineStageGateExecId) {
        // Setters do no checks of their own, so null and out-of-range values go straight into the
        // row. Mandatory flags and lengths are only declared on the columns in the table
        // definition.
        this.setAttributeValue(this.PIPELINESTAGEGATEEXECID_INDEX, pPipelineStageGateExecId);
    }

    
    /**
     * Get the corresponding column value for DB - ActionBy
     * 
     * @return String
     */
    public String getActionBy() {
        return (String) this.getAttributeValue(this.ACTIONBY_INDEX);
    }

    
    
        
    /**
     * Set the corresponding column value for DB - ActionBy
     * 
     * @param pActionBy the ActionBy value
     */
    public void setActionBy(
            final String pActionBy) {
        this.setAttributeValue(this.ACTIONBY_INDEX, pActionBy);
    }

    
    /**
     * Get the corresponding column value for DB - ActionOn
     * 
     * @return Timestamp
     */
    public Timestamp getActionOn() {
        return (Timestamp) this.getAttributeValue(this.ACTIONON_INDEX);
    }

    
    
        
    /**
     * Set the corresponding column value for DB - ActionOn
     * 
     * @param pActionOn the ActionOn value
     */
    public void setActionOn(
            final Timestamp pActionOn) {
        this.setAttributeValue(this.ACTIONON_INDEX, pActionOn);
    }

    
    /**
     * Get the corresponding column value for DB - ActionType
     * 
     * @return String
     */
    public String getActionType() {
        return (String) this.getAttributeValue(this.ACTIONTYPE_INDEX);
    }

    
    
        
    /**
     * Set the corresponding column value for DB - ActionType
     * 
     * @param pActionType the ActionType value
     */
    public void setActionType(
            final String pActionType) {
        this.setAttributeValue(this.ACTIONTYPE_INDEX, pActionType);
    }

    
    /**
     * Get the corresponding column value for DB - EndTime
     * 
     * @return Timestamp
     */
    public Timestamp getEndTime() {
        return (Timestamp) this.getAttributeValue(this.ENDTIME_INDEX);
    }

    
    
        
    /**
     * Set the corresponding column value for DB - EndTime
     * 
     * @param pEndTime the EndTime value
     */
    public void setEndTime(
            final Timestamp pEndTime) {
        this.setAttributeValue(this.ENDTIME_INDEX, pEndTime);
    }

    
    /**
     * Get the corresponding column value for DB - ErrorMessage
     * 
     * @return String
     */
    public String getErrorMessage() {
        return (String) this.getAttributeValue(this.ERRORMESSAGE_INDEX);
    }

    
    
        
    /**
     * Set the corresponding column value for DB - ErrorMessage
     * 
     * @param pErrorMessage the ErrorMessage value
     */
    public void setErrorMessage(
            final String pErrorMessage) {
        this.setAttributeValue(this.ERRORMESSAGE_INDEX, pErrorMessage);
    }

    
    /**
     * Get the corresponding column value for DB - GateExecSequence
     * 
     * @return Integer
     */
    public Integer getGateExecSequence() {
        // This is an Integer because the column is a FlexIntegerDBColumn. If the column type
        // changes, this cast and the setter type must change with it.
        return (Integer) this.getAttributeValue(this.GATEEXECSEQUENCE_INDEX);
    }

    
    
        
    /**
     * Set the corresponding column value for DB - GateExecSequence
     * 
     * @param pGateExecSequence the GateExecSequence value
     */
    public void setGateExecSequence(
            final Integer pGateExecSequence) {
        this.setAttributeValue(this.GATEEXECSEQUENCE_INDEX, pGateExecSequence);
    }

    
    /**
     * Get the corresponding column value for DB - GateExecStatus
     * 
     * @return String
     */
    public String getGateExecStatus() {
        // This column is flagged as required in the table definition, yet the setter here still
        // accepts null.
        return (String) this.getAttributeValue(this.GATEEXECSTATUS_INDEX);
    }

    
    
        
    /**
     * Set the corresponding column value for DB - GateExecStatus
     * 
     * @param pGateExecStatus the GateExecStatus value
     */
    public void setGateExecStatus(
            final String pGateExecStatus) {
        this.setAttributeValue(this.GATEEXECSTATUS_INDEX, pGateExecStatus);
    }

    
    /**
     * Get the corresponding column value for DB - PipelineStageExecId
     * 
     * @return Long
     */
    public Long getPipelineStageExecId() {
        return (Long) this.getAttributeValue(this.PIPELINESTAGEEXECID_INDEX);
    }

    
    
        
    /**
     * Set the corresponding column value for DB - PipelineStageExecId
     * 
     * @param pPipelineStageExecId the PipelineStageExecId value
     */
    public void setPipelineStageExecId(
            final Long pPipelineStageExecId) {
        this.setAttributeValue(this.PIPELINESTAGEEXECID_INDEX, pPipelineStageExecId);
    }

    
    /**
     * Get the corresponding column value for DB - PipelineStageGateId
     * 
     * @return Long
     */
    public Long getPipelineStageGateId() {
        return (Long) this.getAttributeValue(this.PIPELINESTAGEGATEID_INDEX);
    }

    
    
        
    /**
     * Set the corresponding column value for DB - PipelineStageGateId
     * 
     * @param pPipelineStageGateId the PipelineStageGateId value
     */
    public void setPipelineStageGateId(
            final Long pPipelineStageGateId) {
        this.setAttributeValue(this.PIPELINESTAGEGATEID_INDEX, pPipelineStageGateId);
    }

    
    /**
     * Get the corresponding column value for DB - ReplyIdentifier
     * 
     * @return String
     */
    public String getReplyIdentifier() {
        return (String) this.getAttributeValue(this.REPLYIDENTIFIER_INDEX);
    }

    
    
        
    /**
     * Set the corresponding column value for DB - ReplyIdentifier
     * 
     * @param pReplyIdentifier the ReplyIdentifier value
     */
    public void setReplyIdentifier(
            final String pReplyIdentifier) {
        this.setAttributeValue(this.REPLYIDENTIFIER_INDEX, pReplyIdentifier);
    }

    
    /**
     * Get the corresponding column value for DB - StartTime
     * 
     * @return Timestamp
     */
    public Timestamp getStartTime() {
        return (Timestamp) this.getAttributeValue(this.STARTTIME_INDEX);
    }

    
    
        
    /**
     * Set the corresponding column value for DB - StartTime
     * 
     * @param pStartTime the StartTime value
     */
    public void setStartTime(
            final Timestamp pStartTime) {
        this.setAttributeValue(this.STARTTIME_INDEX, pStartTime);
    }

    

    
    /**
     * Get the corresponding column value for DB - CreatedOn
     * 
     * @return Timestamp
     */
    public Timestamp getCreatedOn() {
        // The audit columns (CreatedOn through VersionNumber) follow the domain columns, so their
        // indexes stay 12 to 16 for as long as the enum order is kept.
        return (Timestamp) this.getAttributeValue(this.CREATEDON_INDEX);
    }

    
    
        
    /**
     * Set the corresponding column value for DB - CreatedOn
     * 
     * @param pCreatedOn the CreatedOn value
     */
    public void setCreatedOn(
            final Timestamp pCreatedOn) {
        this.setAttributeValue(this.CREATEDON_INDEX, pCreatedOn);
    }

    
    /**
     * Get the corresponding column value for DB - CreatedBy
     * 
     * @return String
     */
    public String getCreatedBy() {
        return (String) this.getAttributeValue(this.CREATEDBY_INDEX);
    }

    
    
        
    /**
     * Set the corresponding column value for DB - CreatedBy
     * 
     * @param pCreatedBy the CreatedBy value
     */
    public void setCreatedBy(
            final String pCreatedBy) {
        this.setAttributeValue(this.CREATEDBY_INDEX, pCreatedBy);
    }

    
    /**
     * Get the corresponding column value for DB - UpdatedOn
     * 
     * @return Timestamp
     */
    public Timestamp getUpdatedOn() {
        return (Timestamp) this.getAttributeValue(this.UPDATEDON_INDEX);
    }

    
    
        
    /**
     * Set the corresponding column value for DB - UpdatedOn
     * 
     * @param pUpdatedOn the UpdatedOn value
     */
    public void setUpdatedOn(
            final Timestamp pUpdatedOn) {
        this.setAttributeValue(this.UPDATEDON_INDEX, pUpdatedOn);
    }

    
    /**
     * Get the corresponding column value for DB - UpdatedBy
     * 
     * @return String
     */
    public String getUpdatedBy() {
        return (String) this.getAttributeValue(this.UPDATEDBY_INDEX);
    }

    
    
        
    /**
     * Set the corresponding column value for DB - UpdatedBy
     * 
     * @param pUpdatedBy the UpdatedBy value
     */
    public void setUpdatedBy(
            final String pUpdatedBy) {
        this.setAttributeValue(this.UPDATEDBY_INDEX, pUpdatedBy);
    }

    
    /**
     * Get the corresponding column value for DB - VersionNumber
     * 
     * @return Integer
     */
    public Integer getVersionNumber() {
        // VersionNumber is declared with both flags false and a width of 8, and this getter may
        // return null for rows that never had it set.
        return (Integer) this.getAttributeValue(this.VERSIONNUMBER_INDEX);
    }

    
    
        
    /**
     * Set the corresponding column value for DB - VersionNumber
     * 
     * @param pVersionNumber the VersionNumber value
     */
    public void setVersionNumber(
            final Integer pVersionNumber) {
        this.setAttributeValue(this.VERSIONNUMBER_INDEX, pVersionNumber);
    }

}
