/*
 * Carries a code string, a value string and an encrypted flag as one input pair. The flag is false
 * unless set, and toString reports only the code.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;

/**
 * Code-value pair
 */
public class CodeValueInputPOJO extends BasePOJO {
   
   private static final long serialVersionUID = 8494678506815622685L;

   private String mCode;
    private String mValue;
    /**
     * A primitive boolean, so it defaults to false, and the two-argument constructor leaves it
     * false.
     */
    private boolean mEncrypted;

    public CodeValueInputPOJO() {
    }

    public CodeValueInputPOJO(String pCode, String pValue) {
        mCode = pCode;
        mValue = pValue;
    }

    public void setCode(String pCode) {
        this.mCode = pCode;
    }

    @GraphQueryFieldMeta(nullable=true)
    public String getCode() {
        return mCode;
    }

    public void setValue(String pValue) {
        this.mValue = pValue;
    }

    @GraphQueryFieldMeta(nullable=true)
    public String getValue() {
        return mValue;
    }

    public void setEncrypted(boolean pEncrypted) {
        this.mEncrypted = pEncrypted;
    }

    @GraphQueryFieldMeta(nullable=true)
    public boolean isEncrypted() {
        return mEncrypted;
    }

    @Override
    public String toString() {
        // Prints the fully qualified class name and the code only, leaving out the value. For code
        // "abc" this gives "jaltenix.fd.model2.pojo.CodeValueInputPOJO [abc]"; a null code prints
        // "[null]".
        return getClass().getName() + " [" + getCode() + "]";
    }

}
