package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineStageStepDataDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * DO NOT EDIT
 * 
 * TableDef class DAO for: PIPELINE_STAGE_STEP_DATA
 */
public class PipelineStageStepDataTableDef extends FlexDBTable<PipelineStageStepDataDBRow>
{
    private static final String CLZ_NAM = PipelineStageStepDataTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger( CLZ_NAM );
    private static PipelineStageStepDataTableDef singleton = new PipelineStageStepDataTableDef();
    
    private PipelineStageStepDataTableDef()
    {
        super();
    }
    
    public static PipelineStageStepDataTableDef singleton()
    {
        return( singleton );
    }

    public enum AttributesEnum
    {
    	PipelineStageStepDataId, PipelineStageStepId, SequenceNumber, StepData, CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber;
    	
        public int columnIndex()
        {
            return( 1 + ordinal() );
        }
    	
        public int attributeIndex()
        {
            return( ordinal() );
        }
    }    
    @Override
    protected List<FlexDBColumn> initStructure()
    {
    	List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
    	columns.add( new FlexLongDBColumn( AttributesEnum.PipelineStageStepDataId.columnIndex(), "PIPELINE_STAGE_STEP_DATA_ID", 2, true, true, 20, AttributesEnum.PipelineStageStepDataId.name() ) );
    	columns.add( new FlexLongDBColumn( AttributesEnum.PipelineStageStepId.columnIndex(), "PIPELINE_STAGE_STEP_ID", 2, false, true, 20, AttributesEnum.PipelineStageStepId.name() ) );
    	columns.add( new FlexIntegerDBColumn( AttributesEnum.SequenceNumber.columnIndex(), "SEQUENCE_NUMBER", 2, false, true, 8, AttributesEnum.SequenceNumber.name() ) );
    	columns.add( new FlexStringDBColumn( AttributesEnum.StepData.columnIndex(), "STEP_DATA", 12, false, true, 4000, AttributesEnum.StepData.name() ) );
    	columns.add( new FlexTimestampDBColumn( AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", 93, false, true, 11, AttributesEnum.CreatedOn.name() ) );
    	columns.add( new FlexStringDBColumn( AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", 12, false, true, 128, AttributesEnum.CreatedBy.name() ) );
    	columns.add( new FlexTimestampDBColumn( AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", 93, false, true, 11, AttributesEnum.UpdatedOn.name() ) );
    	columns.add( new FlexStringDBColumn( AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", 12, false, true, 128, AttributesEnum.UpdatedBy.name() ) );
    	columns.add( new FlexIntegerDBColumn( AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", 2, false, false, 8, AttributesEnum.VersionNumber.name() ) );
    	return( columns );
    }
    
    @Override
    public String getSchemaName()
    {
        return( "FD" );
    }

    @Override
    public String getTableName()
    {
        return( "PIPELINE_STAGE_STEP_DATA" );
    }
    
    @Override
    protected FlexLogger getLogger()
    {
        return( LOG );
    }

    @Override
    public PipelineStageStepDataDBRow createRowInstance()
    {
        return new PipelineStageStepDataDBRow();
    }
}
