/*
 * Typed row for pipeline executions, layered over the generic FlexDBRow storage and bound to
 * PipelineExecTableDef. Each of the eleven attributes has a slot constant from
 * PipelineExecTableDef.AttributesEnum.attributeIndex plus its enum name. Every getter or setter
 * pairs that slot with getAttributeValue or setAttributeValue, casting the stored Object on
 * return. The no-argument constructor and readObject both bind the row to
 * PipelineExecTableDef.singleton(), so rows made locally and rows read back from a stream share
 * one definition.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineExecDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PipelineExecDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class PipelineExecGenDBRow extends FlexDBRow<PipelineExecDataObject, PipelineExecDBRow> {

    // =========================================================================
    // <<MEMBERS>>
    // =========================================================================

    private static final long serialVersionUID = 1L;

    /**
     * Computed once at class initialization from attributeIndex, not columnIndex, and used only
     * with getAttributeValue and setAttributeValue, so reordering the enum changes these values
     * without touching this class.
     */
    public static final int PIPELINEEXECID_INDEX = PipelineExecTableDef.AttributesEnum.PipelineExecId.attributeIndex();
    public static final String PIPELINEEXECID_NAME = PipelineExecTableDef.AttributesEnum.PipelineExecId.name();
    /**
     * EndTime and StartTime are separate Timestamp attributes; this class never orders or compares
     * them.
     */
    public static final int ENDTIME_INDEX = PipelineExecTableDef.AttributesEnum.EndTime.attributeIndex();
    public static final String ENDTIME_NAME = PipelineExecTableDef.AttributesEnum.EndTime.name();
    public static final int EXECUTIONSTATUS_INDEX = PipelineExecTableDef.AttributesEnum.ExecutionStatus.attributeIndex();
    public static final String EXECUTIONSTATUS_NAME = PipelineExecTableDef.AttributesEnum.ExecutionStatus.name();
    public static final int PIPELINEVERSIONID_INDEX = PipelineExecTableDef.AttributesEnum.PipelineVersionId.attributeIndex();
    public static final String PIPELINEVERSIONID_NAME = PipelineExecTableDef.AttributesEnum.PipelineVersionId.name();
    public static final int RELSNAPSHOTID_INDEX = PipelineExecTableDef.AttributesEnum.RelSnapshotId.attributeIndex();
    public static final String RELSNAPSHOTID_NAME = PipelineExecTableDef.AttributesEnum.RelSnapshotId.name();
    public static final int STARTTIME_INDEX = PipelineExecTableDef.AttributesEnum.StartTime.attributeIndex();
    public static final String STARTTIME_NAME = PipelineExecTableDef.AttributesEnum.StartTime.name();
    public static final int CREATEDON_INDEX = PipelineExecTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = PipelineExecTableDef.AttributesEnum.CreatedOn.name();
    public static final int CREATEDBY_INDEX = PipelineExecTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = PipelineExecTableDef.AttributesEnum.CreatedBy.name();
    public static final int UPDATEDON_INDEX = PipelineExecTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = PipelineExecTableDef.AttributesEnum.UpdatedOn.name();
    public static final int UPDATEDBY_INDEX = PipelineExecTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = PipelineExecTableDef.AttributesEnum.UpdatedBy.name();
    public static final int VERSIONNUMBER_INDEX = PipelineExecTableDef.AttributesEnum.VersionNumber.attributeIndex();
    /**
     * Each _NAME constant is the enum constant's own name() text, for example EXECUTIONSTATUS_NAME
     * is "ExecutionStatus".
     */
    public static final String VERSIONNUMBER_NAME = PipelineExecTableDef.AttributesEnum.VersionNumber.name();
    // =========================================================================
    // <<CONSTRUCTORS>>
    // =========================================================================

    // Constructor that allows use to be strictly local (protected!)
    protected PipelineExecGenDBRow() { super(PipelineExecTableDef.singleton()); }

    // Strictly protected constructor taking an explicit table definition
    protected PipelineExecGenDBRow(FlexDBTable<PipelineExecDBRow> pDef) { super(pDef); }

    // =========================================================================
    // <<STATIC>>
    // =========================================================================

    // Get the table definition
    public static PipelineExecTableDef getTableDef() { return PipelineExecTableDef.singleton(); }

    // =========================================================================
    // <<PRIVATE>>
    // =========================================================================

    // Ensure that the table definition instance is valid
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Field defaults are restored first so the row holds its deserialized values before its
        // definition is set.
        in.defaultReadObject();
        // Rebinds the restored row to the same PipelineExecTableDef instance that getTableDef
        // returns and the no-argument constructor uses, whatever definition it held before.
        setDef(PipelineExecTableDef.singleton());
    }

    // =========================================================================
    // <<ACCESSORS>>
    // =========================================================================
	public Long getPipelineExecId()  {
		// A stored null comes back as null; a stored value of another type throws
		// ClassCastException here rather than being converted.
		return (Long) getAttributeValue(PIPELINEEXECID_INDEX);
	}
	public void setPipelineExecId(Long pPipelineExecId)  {
		setAttributeValue(PIPELINEEXECID_INDEX, pPipelineExecId);
	}
	public Timestamp getEndTime()  {
		// The value is cast to java.sql.Timestamp, so a plain java.util.Date stored at this slot
		// by other code would fail the cast.
		return (Timestamp) getAttributeValue(ENDTIME_INDEX);
	}
	public void setEndTime(Timestamp pEndTime)  {
		setAttributeValue(ENDTIME_INDEX, pEndTime);
	}
	public String getExecutionStatus()  {
		// Status is plain String storage here; this accessor neither validates it nor maps it to
		// an enum.
		return (String) getAttributeValue(EXECUTIONSTATUS_INDEX);
	}
	public void setExecutionStatus(String pExecutionStatus)  {
		// Stores the String unchanged, null included; no value check happens in this method.
		setAttributeValue(EXECUTIONSTATUS_INDEX, pExecutionStatus);
	}
	public Long getPipelineVersionId()  {
		// Boxed Long like the other id accessors, so callers comparing ids need equals, since ==
		// on Long compares references outside the small cached range.
		return (Long) getAttributeValue(PIPELINEVERSIONID_INDEX);
	}
	public void setPipelineVersionId(Long pPipelineVersionId)  {
		setAttributeValue(PIPELINEVERSIONID_INDEX, pPipelineVersionId);
	}
	public Long getRelSnapshotId()  {
		return (Long) getAttributeValue(RELSNAPSHOTID_INDEX);
	}
	public void setRelSnapshotId(Long pRelSnapshotId)  {
		setAttributeValue(RELSNAPSHOTID_INDEX, pRelSnapshotId);
	}
	public Timestamp getStartTime()  {
		return (Timestamp) getAttributeValue(STARTTIME_INDEX);
	}
	public void setStartTime(Timestamp pStartTime)  {
		setAttributeValue(STARTTIME_INDEX, pStartTime);
	}
	public Timestamp getCreatedOn()  {
		return (Timestamp) getAttributeValue(CREATEDON_INDEX);
	}
	public void setCreatedOn(Timestamp pCreatedOn)  {
		setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}
	public String getCreatedBy()  {
		return (String) getAttributeValue(CREATEDBY_INDEX);
	}
	public void setCreatedBy(String pCreatedBy)  {
		setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}
	public Timestamp getUpdatedOn()  {
		return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
	}
	public void setUpdatedOn(Timestamp pUpdatedOn)  {
		setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}
	public String getUpdatedBy()  {
		return (String) getAttributeValue(UPDATEDBY_INDEX);
	}
	public void setUpdatedBy(String pUpdatedBy)  {
		setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}
	public Integer getVersionNumber()  {
		// The cast expects an Integer at VERSIONNUMBER_INDEX, so a Long stored there by other code
		// would throw ClassCastException.
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}
	public void setVersionNumber(Integer pVersionNumber)  {
		// Accepts null like every setter in this class and hands the value to setAttributeValue
		// with no increment or comparison.
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}

} // End of class
