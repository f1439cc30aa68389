/*
 * Holds one release snapshot variable as its name, declared data type, description and value text,
 * all fixed in the constructor. The value is kept as a string and converted to the declared type
 * only when getValue is called, through the type's fromString. getType and getTypeEnum report the
 * declared type.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.fd.model.utils.DataTypeEnum;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.io.Serializable;

public class NotifSnapshotVariable extends BasePOJO
{
    // ---------- Fields ---------- //
    
    private static final long   serialVersionUID = -8674949071804866545L;
    
    private String              mName            = null;
    private DataTypeEnum        mType            = null;
    private String              mDescription     = null;
    /**
     * Raw value text; getValue converts it on every call rather than caching the converted value.
     */
    private String              mValueAsString   = null;

    // ---------- Constructor ---------- //
    
    public NotifSnapshotVariable(String pName, DataTypeEnum pType, String pDescription, String pValueAsString)
    {
        mName              = pName;
        mType              = pType;
        mDescription       = pDescription;
        mValueAsString     = pValueAsString;
    }

    
    
    // ---------- NotifSnapshotVariable Methods ---------- //

    @SuggestionMethodMeta
    (
        description   = "Returns the name of the release snapshot variable.",
        params        = { }
    )
    public String getName()
    {
        return mName;
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns the name of the release snapshot variable.",
        params        = { }
    )
    public String getDescription()
    {
        return mDescription;
    }

    @SuggestionMethodMeta
    (
        description   = "Returns the value of the release snapshot variable, converted to the corresponding datatype (i.e. String, Integer, Long, Double, Boolean).",
        params        = { }
    )
    public Serializable getValue()
    {
        Serializable value = mValueAsString;
        // With no declared type the raw string is returned unchanged, e.g. value text 42 comes
        // back as the String 42 rather than as a number.
        if (mType != null)
            value = mType.fromString(mValueAsString);
        return value;
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns the datatype for this snapshot variable.",
        params        = { }
    )
    public DataTypeEnum getTypeEnum()
    {
        return mType;
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns the type name of the release snapshot variable (i.e. String, Integer, Long, Double, Boolean).",
        params        = { }
    )
    public String getType()
    {
        // A null type gives a null type name rather than an exception.
        if (mType != null)
            return mType.getType();
        return null;
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns a string representation of this object.",
        params        = { }
    )
    @Override
    public String toString()
    {
        // The prefix uses the identity hash rather than hashCode, so the number tracks the
        // instance independently of any hashCode override.
        StringBuilder sb = new StringBuilder( this.getClass().getSimpleName() + "@" );
        sb.append( System.identityHashCode(this) );
        sb.append( " [name=" );
        sb.append( getName() );
        sb.append( ", type=" );
        sb.append( getType() );
        sb.append( ", description=" );
        sb.append( getDescription() );
        
        sb.append( ", value=" );
        // Printing the value goes through getValue, so the declared type's conversion runs here as
        // well.
        sb.append( getValue() );
        sb.append( " ]" );
        return sb.toString();
    }
}
