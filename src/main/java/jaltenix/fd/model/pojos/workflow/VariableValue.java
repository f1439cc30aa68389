/*
 * Holds one workflow value along with flags that control how it may change and how it prints. A
 * constant flag makes update refuse new values, and an encryption flag makes getPrintableValue
 * mask the value. The object also records a kind (input, property or variable), a scope, a data
 * type, an instance code and whether the value is returned as output. Within this class, the value
 * changes only through update. The kind and the constant flag are fixed by the constructor, while
 * the other flags have setters.
 */
package jaltenix.fd.model.pojos.workflow;

import jaltenix.fd.model.jaxb.workflow.common.DataTypeEnum;
import jaltenix.fd.model.jaxb.workflow.model.VariableScopeEnum;

public class VariableValue
{
    protected Object          mValue;
    protected boolean         mIsConstant;
    protected String          mInstanceCode;
    protected VariableType    mVariableType;
    protected boolean         mReturnAsOutput;
    protected VariableScopeEnum mVariableScope;
    protected boolean	         mIsEncrypted;

    //add data type of variable
    protected DataTypeEnum mDataType;

    public static enum VariableType
    {
        INPUT, PROPERTY, VARIABLE
    }

    /**
     * The argument order differs from the assignment order: the encryption flag comes third,
     * between the constant flag and the kind, so positional calls must keep that order.
     */
    public VariableValue(Object pValue, boolean pIsConstant, boolean pIsEncrypted, VariableType pVariableType, String pInstanceCode,
            boolean pReturnAsOutput, VariableScopeEnum pVariableScope,DataTypeEnum pDataType)
    {
        super();
        this.mValue = pValue;
        this.mIsConstant = pIsConstant;
        this.mVariableType = pVariableType;
        this.mInstanceCode = pInstanceCode;
        this.mReturnAsOutput = pReturnAsOutput;
        this.mVariableScope = pVariableScope;
        this.mDataType = pDataType;
        this.mIsEncrypted=pIsEncrypted;
    }

    public void setIsEncrypted(boolean pIsEncrypted)
    {
        this.mIsEncrypted = pIsEncrypted;
    }
    
    public boolean isEncrypted()
    {
        return mIsEncrypted;
    }

    public void setDataType(DataTypeEnum pDataType)
    {
        this.mDataType = pDataType;
    }

    public DataTypeEnum getDataType()
    {
        return mDataType;
    }

    public void setInstanceCode(String pInstanceCode)
    {
        this.mInstanceCode = pInstanceCode;
    }

    public String getInstanceCode()
    {
        return mInstanceCode;
    }

    public void setReturnAsOutput(boolean pReturnAsOutput)
    {
        this.mReturnAsOutput = pReturnAsOutput;
    }

    public boolean isReturnAsOutput()
    {
        return mReturnAsOutput;
    }

    public void setVariableScope(VariableScopeEnum pVariableScope)
    {
        this.mVariableScope = pVariableScope;
    }

    public VariableScopeEnum getVariableScope()
    {
        return mVariableScope;
    }

    public VariableType getVariableType()
    {
        return mVariableType;
    }
    
    /**
     * A null value prints as an empty string whether or not it is encrypted. A non-null encrypted
     * value always prints as six asterisks, whatever its length. Any other value prints through
     * its own toString.
     */
    public String getPrintableValue()
    {
        // encrypted values are masked
    	if(mIsEncrypted){
    		return (mValue == null ? "" : "******");
    	}
    	else{
    		return (mValue == null ? "" : mValue.toString());
    	}
        
    }

    public Object getValue()
    {
        return mValue;
    }

    public boolean isConstant()
    {
        return mIsConstant;
    }

    /**
     * Each of these three checks compares against one enum constant, so a null kind makes all
     * three return false.
     */
    public boolean isProperty()
    {
        return mVariableType == VariableType.PROPERTY;
    }

    public boolean isInput()
    {
        return mVariableType == VariableType.INPUT;
    }

    public boolean isVariable()
    {
        return mVariableType == VariableType.VARIABLE;
    }

    /**
     * Only a non-constant value is replaced, and null is accepted as a new value. A constant keeps
     * its old value without any error, so the returned flag is the only sign that the write was
     * refused.
     */
    public boolean update(Object newValue)
    {
        if (!mIsConstant)
        {
            this.mValue = newValue;
            return true;
        }
        return false;
    }

}
