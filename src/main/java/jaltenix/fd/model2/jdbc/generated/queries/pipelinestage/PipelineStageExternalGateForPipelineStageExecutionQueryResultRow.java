/*
 * Holds one row of PipelineStageExternalGateForPipelineStageExecutionQuery as a Serializable array
 * sized by that query's AttributesEnum, currently three slots. The index constants and names are
 * read from the enum when the class initialises, so reordering the enum moves the slots without
 * editing this class, and each getter casts its slot to Long.
 */
package jaltenix.fd.model2.jdbc.generated.queries.pipelinestage;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
 * Returns Cms Id, Cms Instance id and pipeline stage execution id values.
 */
public class PipelineStageExternalGateForPipelineStageExecutionQueryResultRow extends FlexDBQueryResultRow {

    /**
     * CMSID_INDEX is 0, CMSINSTANCEID_INDEX is 1 and PIPELINESTAGEEXECID_INDEX is 2, each being
     * its enum constant's ordinal.
     */
    public static final int CMSID_INDEX = PipelineStageExternalGateForPipelineStageExecutionQuery.AttributesEnum.CmsId.attributeIndex();
    public static final String CMSID_NAME = PipelineStageExternalGateForPipelineStageExecutionQuery.AttributesEnum.CmsId.name();
    public static final int CMSINSTANCEID_INDEX = PipelineStageExternalGateForPipelineStageExecutionQuery.AttributesEnum.CmsInstanceId.attributeIndex();
    public static final String CMSINSTANCEID_NAME = PipelineStageExternalGateForPipelineStageExecutionQuery.AttributesEnum.CmsInstanceId.name();
    public static final int PIPELINESTAGEEXECID_INDEX = PipelineStageExternalGateForPipelineStageExecutionQuery.AttributesEnum.PipelineStageExecId.attributeIndex();
    public static final String PIPELINESTAGEEXECID_NAME = PipelineStageExternalGateForPipelineStageExecutionQuery.AttributesEnum.PipelineStageExecId.name();

    public PipelineStageExternalGateForPipelineStageExecutionQueryResultRow() {
        // Sizing from values().length keeps the array covering every attributeIndex when constants
        // are added to the enum.
        mValues = new Serializable[PipelineStageExternalGateForPipelineStageExecutionQuery.AttributesEnum.values().length];
    }

    public Long getCmsId() {
        return (Long)getAttributeValue(CMSID_INDEX);
    }

    public Long getCmsInstanceId() {
        return (Long)getAttributeValue(CMSINSTANCEID_INDEX);
    }

    public Long getPipelineStageExecId() {
        return (Long)getAttributeValue(PIPELINESTAGEEXECID_INDEX);
    }

}
