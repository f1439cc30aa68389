/*
 * Holds one qualifier entry attached to a test set: its own id, the ids of the test set and of the
 * qualifier it applies, and two optional text values, an argument value and a Groovy expression.
 * Accessors only copy values in and out with no checks.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

/**
 * Test set qualifier data model object. Presence of this object is synonymous to presence of the
 * Test set qualifier row in the underlying database.
 *  
 */
public class TestSetQualifierDataObject extends FlexDataObject
{
    private static final long serialVersionUID = 2792541173597653874L;
    
    private Long mTestSetQualifierId;
    private String mArgumentValue;
    private String mGroovyExpression;
    private Long mTestQualifierId;
    /**
     * Links the entry back to its test set by id only; no TestSetDataObject reference is kept
     * here.
     */
    private Long mTestSetId;
    
    
    public Long getTestSetQualifierId() {
        return mTestSetQualifierId;
    }
    public void setTestSetQualifierId(Long pTestSetQualifierId) {
        this.mTestSetQualifierId = pTestSetQualifierId;
    }
    /**
     * Flagged nullable for GraphQL, as is the Groovy expression below; the three id properties
     * carry no such flag.
     */
    @GraphQueryFieldMeta(nullable=true)
    public String getArgumentValue() {
        return mArgumentValue;
    }
    public void setArgumentValue(String pArgumentValue) {
        this.mArgumentValue = pArgumentValue;
    }
    @GraphQueryFieldMeta(nullable=true)
    public String getGroovyExpression() {
        return mGroovyExpression;
    }
    public void setGroovyExpression(String pGroovyExpression) {
        this.mGroovyExpression = pGroovyExpression;
    }
    public Long getTestQualifierId() {
        return mTestQualifierId;
    }
    public void setTestQualifierId(Long pTestQualifierId) {
        this.mTestQualifierId = pTestQualifierId;
    }
    public Long getTestSetId() {
        return mTestSetId;
    }
    public void setTestSetId(Long pTestSetId) {
        this.mTestSetId = pTestSetId;
    }
}
