package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

/**
 * A test qualifier with labels and two Groovy expressions. The expressions are stored as plain
 * text, and nothing in this class parses, validates or evaluates them.
 */
public class TestQualifierDataObject extends FlexDataObject
{
    /**
     * Instances serialized under one value fail to deserialize once this value changes.
     */
    private static final long serialVersionUID = -5021045198829088442L;

    private Long mTestQualifierId;
    private String mArgumentLabel;
    private String mLabel;
    /**
     * Both expressions are marked nullable for queries, so a qualifier may carry either one, both
     * or neither.
     */
    private String mTestDefGroovyExpression;
    private String mTestSetGroovyExpression;
    
    /**
     * @return the testQualifierId
     */
    public Long getTestQualifierId()
    {
        return mTestQualifierId;
    }

    public void setTestQualifierId(Long pTestQualifierId)
    {
        mTestQualifierId = pTestQualifierId;
    }

    /**
     * @return the argumentLabel
     */
    @GraphQueryFieldMeta(nullable = true)
    public String getArgumentLabel()
    {
        return mArgumentLabel;
    }

    /**
     * @param pArgumentLabel the pArgumentLabel to set
     */
    public void setArgumentLabel(String pArgumentLabel)
    {
        mArgumentLabel = pArgumentLabel;
    }

    /**
     * @return the Label
     */
    public String getLabel()
    {
        return mLabel;
    }

    /**
     * @param pLabel the pLabel to set
     */
    public void setLabel(String pLabel)
    {
        mLabel = pLabel;
    }

    /**
     * @return the testDefGroovyExpression
     */
    @GraphQueryFieldMeta(nullable = true)
    public String getTestDefGroovyExpression()
    {
        return mTestDefGroovyExpression;
    }

    /**
     * @param pTestDefGroovyExpression the pTestDefGroovyExpression to set
     */
    public void setTestDefGroovyExpression(String pTestDefGroovyExpression)
    {
        mTestDefGroovyExpression = pTestDefGroovyExpression;
    }

    /**
     * @return the testSetGroovyExpression
     */
    @GraphQueryFieldMeta(nullable = true)
    public String getTestSetGroovyExpression()
    {
        return mTestSetGroovyExpression;
    }

    /**
     * @param pTestSetGroovyExpression the pTestSetGroovyExpression to set
     */
    public void setTestSetGroovyExpression(String pTestSetGroovyExpression)
    {
        mTestSetGroovyExpression = pTestSetGroovyExpression;
    }

}
