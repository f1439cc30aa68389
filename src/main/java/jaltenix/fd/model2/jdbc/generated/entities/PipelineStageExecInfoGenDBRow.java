/*
 * Typed accessors over a generic attribute row holding one information entry attached to a
 * pipeline stage execution. Index and name constants for each column come from
 * PipelineStageExecInfoTableDef.AttributesEnum. Getters cast the value stored at the index, and
 * setters store a typed value there through the inherited methods. A row is tied to a table
 * definition when it is built, and readObject rebinds it to the shared singleton after
 * deserialization. FlexDBRow's type parameters link the row to PipelineStageExecInfoDataObject and
 * PipelineStageExecInfoDBRow.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineStageExecInfoDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PipelineStageExecInfoDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class PipelineStageExecInfoGenDBRow 
    extends FlexDBRow<PipelineStageExecInfoDataObject, PipelineStageExecInfoDBRow>
{
    /**
     * Kept at 1; if it differs from the value in a stream, reading that stream fails with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    
    
    /**
     * Calculated through method calls when the class initializes, so these are not inlined
     * compile-time constants. Each index follows the enum's attributeIndex, and reordering the
     * enum in the table definition changes which slot every accessor below reads and writes.
     */
    public static final int             PIPELINESTAGEEXECINFOID_INDEX       = PipelineStageExecInfoTableDef.AttributesEnum.PipelineStageExecInfoId.attributeIndex();
    public static final String          PIPELINESTAGEEXECINFOID_NAME        = PipelineStageExecInfoTableDef.AttributesEnum.PipelineStageExecInfoId.name();
    
    public static final int             INFODATA_INDEX       = PipelineStageExecInfoTableDef.AttributesEnum.InfoData.attributeIndex();
    public static final String          INFODATA_NAME        = PipelineStageExecInfoTableDef.AttributesEnum.InfoData.name();
    
    public static final int             PIPELINESTAGEEXECID_INDEX       = PipelineStageExecInfoTableDef.AttributesEnum.PipelineStageExecId.attributeIndex();
    public static final String          PIPELINESTAGEEXECID_NAME        = PipelineStageExecInfoTableDef.AttributesEnum.PipelineStageExecId.name();
    
    public static final int             SEQUENCENUMBER_INDEX       = PipelineStageExecInfoTableDef.AttributesEnum.SequenceNumber.attributeIndex();
    public static final String          SEQUENCENUMBER_NAME        = PipelineStageExecInfoTableDef.AttributesEnum.SequenceNumber.name();
    
    public static final int             CREATEDON_INDEX       = PipelineStageExecInfoTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String          CREATEDON_NAME        = PipelineStageExecInfoTableDef.AttributesEnum.CreatedOn.name();
    
    public static final int             CREATEDBY_INDEX       = PipelineStageExecInfoTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String          CREATEDBY_NAME        = PipelineStageExecInfoTableDef.AttributesEnum.CreatedBy.name();
    
    public static final int             UPDATEDON_INDEX       = PipelineStageExecInfoTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String          UPDATEDON_NAME        = PipelineStageExecInfoTableDef.AttributesEnum.UpdatedOn.name();
    
    public static final int             UPDATEDBY_INDEX       = PipelineStageExecInfoTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String          UPDATEDBY_NAME        = PipelineStageExecInfoTableDef.AttributesEnum.UpdatedBy.name();
    
    public static final int             VERSIONNUMBER_INDEX       = PipelineStageExecInfoTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String          VERSIONNUMBER_NAME        = PipelineStageExecInfoTableDef.AttributesEnum.VersionNumber.name();
    
    
    
    /**
     * Uses the shared singleton as the row's definition.
     */
    protected PipelineStageExecInfoGenDBRow()
    {
        super(PipelineStageExecInfoTableDef.singleton());
    }
    
    
    
    /**
     * Accepts a caller-supplied definition for this row type; after a serialization round trip the
     * row points at the singleton instead (see readObject).
     */
    protected PipelineStageExecInfoGenDBRow(FlexDBTable<PipelineStageExecInfoDBRow> pDef)
    {
        super(pDef);
    }
    
    
    
    /**
     * Always returns the singleton, independent of the definition a given row instance holds.
     */
    public static PipelineStageExecInfoTableDef getTableDef()
    {
        return PipelineStageExecInfoTableDef.singleton();
    }
    
    
    
    /**
     * Invoked by Java serialization: defaultReadObject restores the fields first, and only then
     * can setDef rebind the row to this JVM's singleton definition.
     */
    private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        setDef(PipelineStageExecInfoTableDef.singleton());
    }
    
    
    
    /**
     * A null stored value is returned as null; a value of a different type at this index causes
     * ClassCastException.
     */
    public Long getPipelineStageExecInfoId()
    {
        return (Long)getAttributeValue(PIPELINESTAGEEXECINFOID_INDEX);
    }
    
    
    public void setPipelineStageExecInfoId(Long pPipelineStageExecInfoId)
    {
        setAttributeValue(PIPELINESTAGEEXECINFOID_INDEX, pPipelineStageExecInfoId);
    }
    
    
    public String getInfoData()
    {
        return (String)getAttributeValue(INFODATA_INDEX);
    }
    
    
    /**
     * No length or content check is made here; the string, or null, is stored as given.
     */
    public void setInfoData(String pInfoData)
    {
        setAttributeValue(INFODATA_INDEX, pInfoData);
    }
    
    
    /**
     * Holds the id of the related stage execution record as a Long.
     */
    public Long getPipelineStageExecId()
    {
        return (Long)getAttributeValue(PIPELINESTAGEEXECID_INDEX);
    }
    
    
    public void setPipelineStageExecId(Long pPipelineStageExecId)
    {
        setAttributeValue(PIPELINESTAGEEXECID_INDEX, pPipelineStageExecId);
    }
    
    
    /**
     * Read as an Integer; a Long stored at this index would fail the cast.
     */
    public Integer getSequenceNumber()
    {
        return (Integer)getAttributeValue(SEQUENCENUMBER_INDEX);
    }
    
    
    public void setSequenceNumber(Integer pSequenceNumber)
    {
        setAttributeValue(SEQUENCENUMBER_INDEX, pSequenceNumber);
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
     * Integer like SequenceNumber, unlike the Long id columns.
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
