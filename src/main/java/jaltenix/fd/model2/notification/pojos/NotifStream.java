/*
 * Exposes one project stream row to notifications, mapping the stream's id, name and main-stream
 * flag onto the row's branch id, branch name and main branch flag. The three free attribute
 * values, the description and the active flag are passed through unchanged. Nothing is loaded or
 * cached beyond the row given to the constructor. NotifSnapshotVersion.getStream creates one of
 * these from a row it reads by stream id.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.fd.model2.pojo.ProjectStreamDataObject;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;

public class NotifStream extends BasePOJO
{

    
    // ---------- Fields ---------- //
    
    private static final long serialVersionUID = 5145217318079802731L;
    
    
    // ---------- Constructor ---------- //

    private final ProjectStreamDataObject mDataObject;
    
    public NotifStream(ProjectStreamDataObject pDataObject)
    {
        mDataObject = pDataObject;
    }
    

    
    // ---------- Public Methods ---------- //
        
    @SuggestionMethodMeta
    (
        description   = "Returns the internal generated identifier of this project Stream.",
        params        = { }
    )
    public Long getId()
    {
        // The stream id is the row's project branch id, so a stream and its branch share one
        // identifier.
        return getDataObject().getProjectBranchId();
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns the name of this project Stream.",
        params        = { }
    )
    public String getName()
    {
        return getDataObject().getBranchName();
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns whether this stream is the main stream.",
        params        = { }
    )
    public boolean isMainStream()
    {
        // Main-stream status is whatever the row's main branch flag holds; this class does not
        // check that only one stream per project is the main one.
        return getDataObject().getMainBranchFlag();
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns the optional Attribute1 value configured for the stream.",
        params        = { }
    )
    public String getAttribute1()
    {
        // Attribute1 through Attribute3 are passed through as stored, with no default value filled
        // in.
        return getDataObject().getAttribute1();
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns the optional Attribute2 value configured for the stream.",
        params        = { }
    )
    public String getAttribute2()
    {
        return getDataObject().getAttribute2();
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns the optional Attribute3 value configured for the stream.",
        params        = { }
    )
    public String getAttribute3()
    {
        return getDataObject().getAttribute3();
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns the optional description of this Stream.",
        params        = { }
    )
    public String getDescription()
    {
        return getDataObject().getDescription();
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns whether this stream is active or not.",
        params        = { }
    )
    public boolean getIsActive()
    {
        // Named getIsActive rather than isActive, matching the row's getter.
        return getDataObject().getIsActive();
    }
    
    // ---------- Private Methods ---------- //

    /**
     * @return the dataObject
     */
    private ProjectStreamDataObject getDataObject()
    {
        return mDataObject;
    }
}
