/*
 * Maps one tag_assignment row to and from TagAssignmentDataObject; the row links a tag id to an
 * object id and an object type. New rows take their id from the TAG_SEQ sequence.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.generated.entities.TagAssignmentGenDBRow;
import jaltenix.fd.model2.pojo.TagAssignmentDataObject;

import java.sql.SQLException;

/**
 * DB Row entity construct for META tag_assignment.
 */
public class TagAssignmentDBRow extends TagAssignmentGenDBRow
{
    /**
     * {@inheritDoc}
     */
    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException
    {
        super._initializeCalledFromCreate(pTxn);

        setTagAssignmentId(_nextSequenceNumber("TAG_SEQ"));
    }

    @Override
    public TagAssignmentDataObject toDataObject()
    {
        TagAssignmentDataObject dobj = new TagAssignmentDataObject();
        dobj.setTagAssignmentId(this.getTagAssignmentId());
        dobj.setObjectId(this.getObjectId());
        // The stored type text is turned back into the enum by name, so it must match a
        // SecurityObjectType constant exactly; an unknown or null value throws.
        dobj.setObjectType(FlexDeploySecurityConstants.SecurityObjectType.valueOf(this.getObjectType()));
        dobj.setTagId(this.getTagId());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(this.getVersionNumber());

        return dobj;
    }

    @Override
    public void fromDataObject(TagAssignmentDataObject dobj)
    {
        setObjectId(dobj.getObjectId());
        // A null type leaves the stored type unchanged, while the object id is copied even when it
        // is null.
        if (dobj.getObjectType() != null)
        {
            setObjectType(dobj.getObjectType().name());
        }

        // The tag can only be chosen for a new assignment; updates to an existing row keep its tag
        // id.
        if (isNew())
        {
            setTagId(dobj.getTagId());
        }

        if (dobj.getVersionNumber() != null)
        {
            setVersionNumber(dobj.getVersionNumber());
        }
    }
}
