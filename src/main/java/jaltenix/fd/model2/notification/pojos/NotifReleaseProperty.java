/*
 * Release property prepared for notification templates: code, name, type, description, an
 * encryption flag and the raw value as a string. getValue turns the raw string into a typed value
 * through DataTypeEnum. It masks encrypted values, and toString relies on it, so its output never
 * shows an encrypted value.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.fd.model.utils.DataTypeEnum;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.io.Serializable;

public class NotifReleaseProperty extends BasePOJO
{

    private static final long    serialVersionUID = -2291813455573933147L;

    //
    // property code
    private String               mCode;

    //
    // property name
    private String               mName;

    //
    // the type of the property (as an enum)
    private DataTypeEnum         mType;

    //
    // description of the property
    private String               mDescription;

    //
    // whether the property is encrypted
    private boolean              mIsEncrypted;

    //
    // the value of the property (as a String)
    private String               mValueAsString;

    /**
     * Stores every argument as given; nothing is validated or converted until getValue runs.
     */
    public NotifReleaseProperty ( String pCode,
                                  String pName,
                                  DataTypeEnum pType,
                                  String pDescription,
                                  boolean pIsEncrypted,
                                  String pValueAsString )
    {
        mCode = pCode;
        mName = pName;
        mType = pType;
        mDescription = pDescription;
        mIsEncrypted = pIsEncrypted;
        mValueAsString = pValueAsString;
    }

    @SuggestionMethodMeta ( description = "Returns the code of the release property.", params = {} )
    public String getCode ()
    {
        return this.mCode;
    }

    @SuggestionMethodMeta ( description = "Returns the display name of the release property.", params = {} )
    public String getName ()
    {
        return this.mName;
    }

    @SuggestionMethodMeta ( description = "Returns the description of the release property.", params = {} )
    public String getDescription ()
    {
        return this.mDescription;
    }

    @SuggestionMethodMeta ( description = "Returns whether the release property is encrypted.", params = {} )
    public boolean isEncrypted ()
    {
        return this.mIsEncrypted;
    }

    @SuggestionMethodMeta ( description = "Returns the value of the release property, converted to the corresponding datatype " 
                                          + "(i.e. String, Integer, Long, Double, Boolean). If the property is encrypted, the value that is returned will be masked.",
                            params = {} )
    public Serializable getValue ()
    {
        Serializable value = this.mValueAsString;
        if ( mIsEncrypted )
        {
            value = "****";
        }
        else if ( mType != null )
        {
            value = mType.fromString ( mValueAsString );
        }
        return value;
    }

    @SuggestionMethodMeta ( description = "Returns the datatype for this release property.", params = {} )
    public DataTypeEnum getTypeEnum ()
    {
        return this.mType;
    }

    /**
     * Null when no type is set; otherwise the enum's own type name.
     */
    @SuggestionMethodMeta ( description = "Returns the type of the release property as a String (i.e. String, Integer, Long, Double, Boolean).", params = {} )
    public String getType ()
    {
        if ( this.mType != null )
        {
            return this.mType.getType();
        }
        return null;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @SuggestionMethodMeta ( description = "Returns a string representation of this object.", params = {} )
    @Override
    public String toString ()
    {
        StringBuilder sb = new StringBuilder( this.getClass().getSimpleName() + "@" );
        sb.append ( System.identityHashCode ( this ) );
        sb.append ( " [code=" );
        sb.append ( this.getCode() );
        sb.append ( ", name=" );
        sb.append ( this.getName() );
        sb.append ( ", description=" );
        sb.append ( this.getDescription() );
        sb.append ( ", type=" );
        sb.append ( this.getType() );
        sb.append ( ", encrypted=" );
        sb.append ( this.isEncrypted() );
        sb.append ( ", value=" );
        sb.append ( this.getValue() );
        sb.append ( " ]" );
        return sb.toString();
    }
}
