/*
 * Holds one run of a test set: its own id, the ids of the test set and the test run it belongs to,
 * start and end timestamps and a free-text status. Accessors only copy values, so nothing here
 * checks that the end time follows the start time or that the status comes from a known set.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import java.sql.Timestamp;

/**
 * Test set run data model object. Presence of this object is synonymous to presence of the
 * Test set run row in the underlying database.
 * 
 *  
 */
public class TestSetRunDataObject extends FlexDataObject
{
    private static final long serialVersionUID = 3370377813643454843L;
    
    
    private Long mTestSetRunId;
    private Timestamp mEndTime;
    private Timestamp mStartTime;
    private String mStatus;
    private Long mTestRunId;
    private Long mTestSetId;
    
    
    public Long getTestSetRunId() {
        return mTestSetRunId;
    }
    public void setTestSetRunId(Long pTestSetRunId) {
        this.mTestSetRunId = pTestSetRunId;
    }
    /**
     * Only the end time is flagged nullable for GraphQL; the start time, status and ids are not.
     */
    @GraphQueryFieldMeta(nullable=true)
    public Timestamp getEndTime() {
        return mEndTime;
    }
    public void setEndTime(Timestamp pEndTime) {
        this.mEndTime = pEndTime;
    }
    public Timestamp getStartTime() {
        return mStartTime;
    }
    public void setStartTime(Timestamp pStartTime) {
        this.mStartTime = pStartTime;
    }
    public String getStatus() {
        return mStatus;
    }
    public void setStatus(String pStatus) {
        this.mStatus = pStatus;
    }
    public Long getTestRunId() {
        return mTestRunId;
    }
    public void setTestRunId(Long pTestRunId) {
        this.mTestRunId = pTestRunId;
    }
    public Long getTestSetId() {
        return mTestSetId;
    }
    public void setTestSetId(Long pTestSetId) {
        this.mTestSetId = pTestSetId;
    }

}
