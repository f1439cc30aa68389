package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineStageStepDataDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PipelineStageStepDataDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * 
 * DO NOT EDIT
 *
 * Row class DAO for TableDef: PipelineStageStepData
 */
public class PipelineStageStepDataGenDBRow extends FlexDBRow<PipelineStageStepDataDataObject, PipelineStageStepDataDBRow>
{
    private static final long serialVersionUID = 1L;

    // DO NOT EDIT 

    // Attribute name index values.
    public static final int PIPELINESTAGESTEPDATAID_INDEX = PipelineStageStepDataTableDef.AttributesEnum.PipelineStageStepDataId.attributeIndex();
    public static final String PIPELINESTAGESTEPDATAID_NAME = PipelineStageStepDataTableDef.AttributesEnum.PipelineStageStepDataId.name();
    public static final int PIPELINESTAGESTEPID_INDEX = PipelineStageStepDataTableDef.AttributesEnum.PipelineStageStepId.attributeIndex();
    public static final String PIPELINESTAGESTEPID_NAME = PipelineStageStepDataTableDef.AttributesEnum.PipelineStageStepId.name();
    public static final int SEQUENCENUMBER_INDEX = PipelineStageStepDataTableDef.AttributesEnum.SequenceNumber.attributeIndex();
    public static final String SEQUENCENUMBER_NAME = PipelineStageStepDataTableDef.AttributesEnum.SequenceNumber.name();
    public static final int STEPDATA_INDEX = PipelineStageStepDataTableDef.AttributesEnum.StepData.attributeIndex();
    public static final String STEPDATA_NAME = PipelineStageStepDataTableDef.AttributesEnum.StepData.name();
    public static final int CREATEDON_INDEX = PipelineStageStepDataTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = PipelineStageStepDataTableDef.AttributesEnum.CreatedOn.name();
    public static final int CREATEDBY_INDEX = PipelineStageStepDataTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = PipelineStageStepDataTableDef.AttributesEnum.CreatedBy.name();
    public static final int UPDATEDON_INDEX = PipelineStageStepDataTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = PipelineStageStepDataTableDef.AttributesEnum.UpdatedOn.name();
    public static final int UPDATEDBY_INDEX = PipelineStageStepDataTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = PipelineStageStepDataTableDef.AttributesEnum.UpdatedBy.name();
    public static final int VERSIONNUMBER_INDEX = PipelineStageStepDataTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME = PipelineStageStepDataTableDef.AttributesEnum.VersionNumber.name();

    protected PipelineStageStepDataGenDBRow()
    {
        super( getTableDef() );
    }

    protected PipelineStageStepDataGenDBRow( FlexDBTable<PipelineStageStepDataDBRow> pDef )
    {
        super( pDef );
    }

    public static PipelineStageStepDataTableDef getTableDef()
    {
        return PipelineStageStepDataTableDef.singleton();
    }
    
    private void readObject( ObjectInputStream in ) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        
        setDef( getTableDef() );
    }

    public Long getPipelineStageStepDataId()
    {
        return (Long) getAttributeValue( PIPELINESTAGESTEPDATAID_INDEX );
    }

    public void setPipelineStageStepDataId( Long pPipelineStageStepDataId )
    {
        setAttributeValue( PIPELINESTAGESTEPDATAID_INDEX, pPipelineStageStepDataId );
    }

    public Long getPipelineStageStepId()
    {
        return (Long) getAttributeValue( PIPELINESTAGESTEPID_INDEX );
    }

    public void setPipelineStageStepId( Long pPipelineStageStepId )
    {
        setAttributeValue( PIPELINESTAGESTEPID_INDEX, pPipelineStageStepId );
    }

    public Integer getSequenceNumber()
    {
        return (Integer) getAttributeValue( SEQUENCENUMBER_INDEX );
    }

    public void setSequenceNumber( Integer pSequenceNumber )
    {
        setAttributeValue( SEQUENCENUMBER_INDEX, pSequenceNumber );
    }

    public String getStepData()
    {
        return (String) getAttributeValue( STEPDATA_INDEX );
    }

    public void setStepData( String pStepData )
    {
        setAttributeValue( STEPDATA_INDEX, pStepData );
    }

    public Timestamp getCreatedOn()
    {
        return (Timestamp) getAttributeValue( CREATEDON_INDEX );
    }

    public void setCreatedOn( Timestamp pCreatedOn )
    {
        setAttributeValue( CREATEDON_INDEX, pCreatedOn );
    }

    public String getCreatedBy()
    {
        return (String) getAttributeValue( CREATEDBY_INDEX );
    }

    public void setCreatedBy( String pCreatedBy )
    {
        setAttributeValue( CREATEDBY_INDEX, pCreatedBy );
    }

    public Timestamp getUpdatedOn()
    {
        return (Timestamp) getAttributeValue( UPDATEDON_INDEX );
    }

    public void setUpdatedOn( Timestamp pUpdatedOn )
    {
        setAttributeValue( UPDATEDON_INDEX, pUpdatedOn );
    }

    public String getUpdatedBy()
    {
        return (String) getAttributeValue( UPDATEDBY_INDEX );
    }

    public void setUpdatedBy( String pUpdatedBy )
    {
        setAttributeValue( UPDATEDBY_INDEX, pUpdatedBy );
    }

    public Integer getVersionNumber()
    {
        return (Integer) getAttributeValue( VERSIONNUMBER_INDEX );
    }

    public void setVersionNumber( Integer pVersionNumber )
    {
        setAttributeValue( VERSIONNUMBER_INDEX, pVersionNumber );
    }

}
