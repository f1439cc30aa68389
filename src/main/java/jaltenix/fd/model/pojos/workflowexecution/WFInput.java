/*
 * Holds one named string input with an optional code and an encrypted flag, each with a getter and
 * setter.
 */
package jaltenix.fd.model.pojos.workflowexecution;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class WFInput extends BasePOJO
{

    /**
     * java.io.Serializable
     */
    private static final long serialVersionUID = -1514409277095851164L;
 
    protected String          mName;
    protected String          mCode;
    protected String          mValue;
    protected Boolean         mIsEncrypted; 

    /**
     * Leaves every field null, including the boxed encrypted flag. Unboxing getIsEncrypted() on
     * such an instance throws NullPointerException.
     */
    public WFInput()
    {
    }

    /**
     * Delegates with the flag set to false, so inputs built this way count as not encrypted.
     */
    public WFInput(String pName, String pValue)
    {
        this(pName, pValue, false);
    }  

    /**
     * No constructor sets the code, so it stays null until setCode is called.
     */
    public WFInput(String pName, String pValue, boolean pIsEncrypted)
    {
        super();
        this.mName = pName;       
        this.mValue = pValue;
        this.mIsEncrypted=pIsEncrypted;
    }  

    public String getName()
    {
        return mName;
    }

    public void setName(String pName)
    {
        this.mName = pName;
    }
    
    public String getValue()
    {
        return mValue;
    }

    public void setCode(String pCode)
    {
        this.mCode = pCode;
    }

    public String getCode()
    {
        return mCode;
    }

    public void setValue(String pValue)
    {
        this.mValue = pValue;
    }

    public void setIsEncrypted(Boolean pIsEncrypted)
    {
        this.mIsEncrypted = pIsEncrypted;
    }

    public Boolean getIsEncrypted()
    {
        return mIsEncrypted;
    }

}
