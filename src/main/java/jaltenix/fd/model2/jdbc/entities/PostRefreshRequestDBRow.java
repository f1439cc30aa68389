/*
 * Represents a post-refresh request that a background worker processes. A new request gets an
 * EXECUTION_SEQ id, the status PENDING, stop-on-error turned on and a requested start time of now.
 * fromDataObject overrides the start time and the status only when the caller supplies them. Every
 * commit of such a row wakes the PostRefreshProcessWorker singleton, so a saved or changed request
 * does not sit waiting. Error messages are exported but never imported, and they are set through a
 * truncating behavior.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.enums.PostRefreshStatusEnum;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.worker.PostRefreshProcessWorker;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowAttributeSetBehavior;
import jaltenix.fd.model2.jdbc.generated.entities.PostRefreshRequestGenDBRow;
import jaltenix.fd.model2.pojo.PostRefreshRequestDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexDateTimeUtils;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

public class PostRefreshRequestDBRow extends PostRefreshRequestGenDBRow
{
    private static final String CLZ_NAM = PostRefreshRequestDBRow.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    private static final long serialVersionUID = 4591227361615055639L;

    /**
     * From the super-class.
     */
    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException
    {
        final String methodName = "_initializeCalledFromCreate";
        LOG.logFinerEntering(methodName);
        super._initializeCalledFromCreate(pTxn);
        setPostRefreshRequestId(_nextSequenceNumber("EXECUTION_SEQ"));
        setStopOnError("Y"); /* default to stop on error */
        setRequestStatus(PostRefreshStatusEnum.PENDING.name());
        // The start time defaults to the current moment, converted from the java.util.Date
        // returned by FlexDateTimeUtils to a SQL Timestamp.
        setRequestedStartTime(new Timestamp(FlexDateTimeUtils.currentUtilDate().getTime()));
        LOG.logFinerExiting(methodName);
    }

    /**
     * From the super-class.
     */
    @Override
    public PostRefreshRequestDataObject toDataObject()
    {
        PostRefreshRequestDataObject dobj = new PostRefreshRequestDataObject();
        dobj.setPostRefreshRequestId(getPostRefreshRequestId());
        dobj.setRequestedStartTime(getRequestedStartTime());
        dobj.setRequestStatus(getRequestStatus());
        dobj.setSourceEnvironmentId(getSourceEnvironmentId());
        dobj.setSourceInstanceId(getSourceInstanceId());
        // The stored flag is converted with the inherited toBoolean helper, and fromDataObject
        // uses fromBoolean for the reverse direction.
        dobj.setStopOnError(toBoolean(getStopOnError()));
        dobj.setTargetEnvironmentId(getTargetEnvironmentId());
        dobj.setTargetInstanceId(getTargetInstanceId());
        dobj.setProjectData(getProjectData());
        dobj.setDeployPrioritySubmitted(getDeployPrioritySubmitted());
        dobj.setErrorMessage(getErrorMessage());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());
        return dobj;
    }

    /**
     * From the super-class.
     */
    @Override
    public void fromDataObject(PostRefreshRequestDataObject dobj)
    {
        // A null start time or status keeps the current value, so a request built from an object
        // without them keeps the PENDING status and the current-time start set on create.
        if (dobj.getRequestedStartTime() != null)
        {
            setRequestedStartTime(dobj.getRequestedStartTime());
        }
        if(dobj.getRequestStatus() != null)
        {
            setRequestStatus(dobj.getRequestStatus());
        }
        // The remaining fields are copied even when they are null, so a missing source or target
        // id overwrites the stored one with null.
        setSourceEnvironmentId(dobj.getSourceEnvironmentId());
        setSourceInstanceId(dobj.getSourceInstanceId());
        setStopOnError(fromBoolean(dobj.getStopOnError()));
        setTargetEnvironmentId(dobj.getTargetEnvironmentId());
        setTargetInstanceId(dobj.getTargetInstanceId());
        setProjectData(dobj.getProjectData());
        setDeployPrioritySubmitted(dobj.getDeployPrioritySubmitted());
        if (dobj.getVersionNumber() != null)
        {
            setVersionNumber(dobj.getVersionNumber());
        }
    }

    /**
     * Notify the process worker to wake up.
     */
    @Override
    public void _afterCommit()
    {
        super._afterCommit();

        // after every commit, wake up the worker
        PostRefreshProcessWorker.singleton().wakeup();
    }

    /**
     * From the super-class.
     */
    @Override
    protected void _defineRowAttributeSetBehaviors(List<FlexRowAttributeSetBehavior<PostRefreshRequestDBRow>> pRowAttributeSetBehaviors)
    {
        super._defineRowAttributeSetBehaviors(pRowAttributeSetBehaviors);
        // The inherited truncating set behavior is added for ERRORMESSAGE_INDEX after the parent's
        // own behaviors, so error text set on this row goes through truncation.
        pRowAttributeSetBehaviors.add(_truncateSetAttributeBehavior(ERRORMESSAGE_INDEX));
    }
}
