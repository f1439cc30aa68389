package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineStageDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PipelineStageDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * 
 * DO NOT EDIT
 *
 * Row class DAO for TableDef: PipelineStage
 */
public class PipelineStageGenDBRow extends FlexDBRow<PipelineStageDataObject, PipelineStageDBRow>
{
    private static final long serialVersionUID = 1L;

    // DO NOT EDIT 

    // Attribute name index values.
    public static final int PIPELINESTAGEID_INDEX = PipelineStageTableDef.AttributesEnum.PipelineStageId.attributeIndex();
    public static final String PIPELINESTAGEID_NAME = PipelineStageTableDef.AttributesEnum.PipelineStageId.name();
    public static final int DESCRIPTION_INDEX = PipelineStageTableDef.AttributesEnum.Description.attributeIndex();
    public static final String DESCRIPTION_NAME = PipelineStageTableDef.AttributesEnum.Description.name();
    public static final int ENVIRONMENTID_INDEX = PipelineStageTableDef.AttributesEnum.EnvironmentId.attributeIndex();
    public static final String ENVIRONMENTID_NAME = PipelineStageTableDef.AttributesEnum.EnvironmentId.name();
    public static final int PIPELINEVERSIONID_INDEX = PipelineStageTableDef.AttributesEnum.PipelineVersionId.attributeIndex();
    public static final String PIPELINEVERSIONID_NAME = PipelineStageTableDef.AttributesEnum.PipelineVersionId.name();
    public static final int SEQUENCENUMBER_INDEX = PipelineStageTableDef.AttributesEnum.SequenceNumber.attributeIndex();
    public static final String SEQUENCENUMBER_NAME = PipelineStageTableDef.AttributesEnum.SequenceNumber.name();
    public static final int CREATEDON_INDEX = PipelineStageTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = PipelineStageTableDef.AttributesEnum.CreatedOn.name();
    public static final int CREATEDBY_INDEX = PipelineStageTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = PipelineStageTableDef.AttributesEnum.CreatedBy.name();
    public static final int UPDATEDON_INDEX = PipelineStageTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = PipelineStageTableDef.AttributesEnum.UpdatedOn.name();
    public static final int UPDATEDBY_INDEX = PipelineStageTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = PipelineStageTableDef.AttributesEnum.UpdatedBy.name();
    public static final int VERSIONNUMBER_INDEX = PipelineStageTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME = PipelineStageTableDef.AttributesEnum.VersionNumber.name();

    protected PipelineStageGenDBRow()
    {
        super( getTableDef() );
    }

    protected PipelineStageGenDBRow( FlexDBTable<PipelineStageDBRow> pDef )
    {
        super( pDef );
    }

    public static PipelineStageTableDef getTableDef()
    {
        return PipelineStageTableDef.singleton();
    }
    
    private void readObject( ObjectInputStream in ) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        
        setDef( getTableDef() );
    }

    public Long getPipelineStageId()
    {
        return (Long) getAttributeValue( PIPELINESTAGEID_INDEX );
    }

    public void setPipelineStageId( Long pPipelineStageId )
    {
        setAttributeValue( PIPELINESTAGEID_INDEX, pPipelineStageId );
    }

    public String getDescription()
    {
        return (String) getAttributeValue( DESCRIPTION_INDEX );
    }

    public void setDescription( String pDescription )
    {
        setAttributeValue( DESCRIPTION_INDEX, pDescription );
    }

    public Long getEnvironmentId()
    {
        return (Long) getAttributeValue( ENVIRONMENTID_INDEX );
    }

    public void setEnvironmentId( Long pEnvironmentId )
    {
        setAttributeValue( ENVIRONMENTID_INDEX, pEnvironmentId );
    }

    public Long getPipelineVersionId()
    {
        return (Long) getAttributeValue( PIPELINEVERSIONID_INDEX );
    }

    public void setPipelineVersionId( Long pPipelineVersionId )
    {
        setAttributeValue( PIPELINEVERSIONID_INDEX, pPipelineVersionId );
    }

    public Integer getSequenceNumber()
    {
        return (Integer) getAttributeValue( SEQUENCENUMBER_INDEX );
    }

    public void setSequenceNumber( Integer pSequenceNumber )
    {
        setAttributeValue( SEQUENCENUMBER_INDEX, pSequenceNumber );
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
