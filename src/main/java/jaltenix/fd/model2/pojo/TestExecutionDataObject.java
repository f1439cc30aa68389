/*
 * Holds one test execution record as plain get/set properties on top of FlexDataObject, along with
 * its list of per-case results and a link by id to its parent suite execution. Most accessors only
 * read or write one field. getTestSuiteExecution is the only method that does more: it turns the
 * stored suite execution id into a parent object through a GraphQL DataLoader. Annotations on the
 * accessors feed GraphQL schema building and OpenAPI documentation, so a new property needs its
 * annotations chosen as well as its getter and setter.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.test.TestSuiteExecutionGraph;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class TestExecutionDataObject extends FlexDataObject
{
    private static final long serialVersionUID = 8645839656797976080L;

    /**
     * Primary key of the record. Its setter carries ignore = true in GraphInputFieldMeta, unlike
     * the other setters in this class.
     */
    private Long mTestExecutionId;
    private Long mEndpointId;
    private Long mPluginExecutionId;
    private Timestamp mEndTime;
    private Timestamp mStartTime;
    private String mTestSuiteName;
    private String mToolName;
    private String mStatus;
    private String mTestDescription;
    private String mTestName;
    private String mWorkflowName;
    /**
     * Foreign key to the parent suite execution. getTestSuiteExecution passes it as the DataLoader
     * key, so it must be set before that resolver runs.
     */
    private Long mTestSuiteExecutionId;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;
    
    /**
     * The setter stores the caller's list and the getter returns that same list, so a change made
     * through either reference shows on both sides. The field starts as null, not as an empty
     * list.
     */
    private List<TestExecutionResultDataObject> mTestExecutionResults;
    

    /**
     * @return the testExecutionId
     */
    public Long getTestExecutionId()
    {
        return mTestExecutionId;
    }

    /**
     * @param pTestExecutionId the pTestExecutionId to set
     */
    @GraphInputFieldMeta(ignore = true)
    public void setTestExecutionId(Long pTestExecutionId)
    {
        mTestExecutionId = pTestExecutionId;
    }

    /**
     * @return the endpointId
     */
    public Long getEndpointId()
    {
        return mEndpointId;
    }

    /**
     * @param pEndpointId the pEndpointId to set
     */
    public void setEndpointId(Long pEndpointId)
    {
        mEndpointId = pEndpointId;
    }

    /**
     * @param pPluginExecutionId the pPluginExecutionId to set
     */
    public void setPluginExecutionId(Long pPluginExecutionId)
    {
        mPluginExecutionId = pPluginExecutionId;
    }

    /**
     * @return the pluginExecutionId
     */
    @GraphQueryFieldMeta(nullable = true)
    public Long getPluginExecutionId()
    {
        return mPluginExecutionId;
    }

    /**
     * End time is marked nullable for queries; start time carries no such mark.
     */
    @GraphQueryFieldMeta(nullable = true)
    public Timestamp getEndTime()
    {
        return mEndTime;
    }

    public void setEndTime(Timestamp pEndTime)
    {
        mEndTime = pEndTime;
    }

    public Timestamp getStartTime()
    {
        return mStartTime;
    }

    public void setStartTime(Timestamp pStartTime)
    {
        mStartTime = pStartTime;
    }

    public String getStatus()
    {
        return mStatus;
    }

    public void setStatus(String pStatus)
    {
        mStatus = pStatus;
    }

    @GraphQueryFieldMeta(nullable = true)
    public String getTestDescription()
    {
        return mTestDescription;
    }

    public void setTestDescription(String pTestDescription)
    {
        mTestDescription = pTestDescription;
    }

    public String getTestName()
    {
        return mTestName;
    }

    public void setTestName(String pTestName)
    {
        mTestName = pTestName;
    }

    public void setWorkflowName(String pWorkflowName)
    {
        mWorkflowName = pWorkflowName;
    }

    @GraphQueryFieldMeta(nullable = true)
    public String getWorkflowName()
    {
        return mWorkflowName;
    }

    /**
     * @return the testSuiteExecutionId
     */
    public Long getTestSuiteExecutionId()
    {
        return mTestSuiteExecutionId;
    }

    /**
     * @param pTestSuiteExecutionId the pTestSuiteExecutionId to set
     */
    public void setTestSuiteExecutionId(Long pTestSuiteExecutionId)
    {
        mTestSuiteExecutionId = pTestSuiteExecutionId;
    }

    /**
     * Resolves the parent suite execution lazily. It fetches the DataLoader registered under
     * TestSuiteExecutionGraph's graph key and queues getTestSuiteExecutionId() for loading,
     * passing the environment as key context. The returned future completes only when the loader
     * is dispatched, so the parents of many executions in one query are fetched as a batch rather
     * than one lookup each.
     */
    @GraphQueryFieldMeta(skipSchema = true)
    public CompletableFuture<TestSuiteExecutionDataObject> getTestSuiteExecution(DataFetchingEnvironment pDataFetchingEnvironment)
    {
        // The key used here must match the one the loader was registered under in the query's
        // DataLoader registry, or no loader is found.
        DataLoader<Long, TestSuiteExecutionDataObject> loader = pDataFetchingEnvironment.getDataLoader(TestSuiteExecutionGraph.singleton().getGraphKey());
        return loader.load(getTestSuiteExecutionId(), pDataFetchingEnvironment);
    }
    
    /**
     * READ_ONLY marks this audit field as output-only in the OpenAPI schema. It does not stop Java
     * code from calling setCreatedOn, and the same holds for the other three audit getters below.
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getCreatedOn()
    {
        return mCreatedOn;
    }

    public void setCreatedOn(Timestamp pCreatedOn)
    {
        mCreatedOn = pCreatedOn;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getCreatedBy()
    {
        return mCreatedBy;
    }

    public void setCreatedBy(String pCreatedBy)
    {
        mCreatedBy = pCreatedBy;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getUpdatedOn()
    {
        return mUpdatedOn;
    }

    public void setUpdatedOn(Timestamp pUpdatedOn)
    {
        mUpdatedOn = pUpdatedOn;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getUpdatedBy()
    {
        return mUpdatedBy;
    }

    public void setUpdatedBy(String pUpdatedBy)
    {
        mUpdatedBy = pUpdatedBy;
    }

    /**
     * Version number is boxed and marked nullable, so a record that has never been versioned can
     * return null here.
     */
    @GraphQueryFieldMeta(nullable = true)
    public Integer getVersionNumber()
    {
        return mVersionNumber;
    }

    public void setVersionNumber(Integer pVersionNumber)
    {
        mVersionNumber = pVersionNumber;
    }


    /**
     * @param pTestExecutionResults the pTestExecutionResults to set
     */
    public void setTestExecutionResults(List<TestExecutionResultDataObject> pTestExecutionResults)
    {
        mTestExecutionResults = pTestExecutionResults;
    }

    /**
     * @return the testExecutionResults
     */
    public List<TestExecutionResultDataObject> getTestExecutionResults()
    {
        return mTestExecutionResults;
    }

    /**
     * @param pTestSuiteName the pTestSuiteName to set
     */
    public void setTestSuiteName(String pTestSuiteName)
    {
        mTestSuiteName = pTestSuiteName;
    }

    /**
     * @return the testSuiteName
     */
    @GraphQueryFieldMeta(nullable = true)
    public String getTestSuiteName()
    {
        return mTestSuiteName;
    }

    /**
     * @param pToolName the pToolName to set
     */
    public void setToolName(String pToolName)
    {
        mToolName = pToolName;
    }

    /**
     * @return the toolName
     */
    @GraphQueryFieldMeta(nullable = true)
    public String getToolName()
    {
        return mToolName;
    }


}
