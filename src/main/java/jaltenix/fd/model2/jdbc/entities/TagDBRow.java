/*
 * Maps one tag row to and from TagDataObject and adds tag-specific rules to the row lifecycle. New
 * tags draw their id from TAG_SEQ. The tag key is checked to hold only letters, numbers,
 * underscores, spaces and dashes, and it can be set only while the row is new. Deleting a tag
 * first deletes every tag_assignment row that carries its tag id.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.TagGenDBRow;
import jaltenix.fd.model2.pojo.TagDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.List;

/**
 * DB Row entity construct for META tag.
 */
public class TagDBRow extends TagGenDBRow
{
    private static final long serialVersionUID = 1L;
    
    private static final String CLZ_NAM = TagDBRow.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException
    {
        super._initializeCalledFromCreate(pTxn);

        setTagId(_nextSequenceNumber("TAG_SEQ"));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void _customValidate(FlexDeployAPITransaction pTxn) throws SQLException
    {
        // Adds no checks beyond the inherited ones; the override only delegates.
        super._customValidate(pTxn);
    }

    @Override
    protected void _defineAdditionalValidators(List<FlexRowValidator<TagDBRow>> pAllValidators)
    {
        final String methodName = "_defineAdditionalValidators";
        LOG.logFinerEntering(methodName);

        super._defineAdditionalValidators(pAllValidators);

        // This validator is added after the inherited ones; the second argument names the
        // character classes the tag key may contain.
        pAllValidators.add(_allowedCharValidator(TAGKEY_INDEX, "Letters,Numbers,Underscore,Space,Dash"));

        LOG.logFinerExiting(methodName);
    }

    @Override
    public TagDataObject toDataObject()
    {
        TagDataObject dobj = new TagDataObject();
        dobj.setTagId(this.getTagId());
        dobj.setTagStyle(this.getTagStyle());
        dobj.setTagKey(this.getTagKey());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(this.getVersionNumber());

        return dobj;
    }

    @Override
    public void fromDataObject(TagDataObject dobj)
    {
        // The style is always copied, so a null style in the data object clears it.
        setTagStyle(dobj.getTagStyle());

        // The tag key can only be set when the tag is created.
        if (isNew())
        {
            setTagKey(dobj.getTagKey());
        }

        // A null version keeps the row's current version.
        if (dobj.getVersionNumber() != null)
        {
            setVersionNumber(dobj.getVersionNumber());
        }
    }

    @Override
    public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException
    {
        // The inherited delete handling runs first, then the assignments are removed so that none
        // still point at this tag id.
        super._beforeDelete(pTxn);

        deleteTagAssignments(pTxn);
    }

    private void deleteTagAssignments(FlexDeployAPITransaction pTxn) throws SQLException
    {
        final String methodName = "deleteTagAssignments";

        LOG.logFinest(methodName, "Deleting tag assignments for tag {0}.", new Object[]{ getTagKey() });
        FlexDeleteStatement<TagAssignmentDBRow> d1 = new FlexDeleteStatement<TagAssignmentDBRow>(pTxn, TagAssignmentDBRow.getTableDef());
        // andWhere returns the statement to use, so the result is reassigned. The delete matches
        // TAGID equal to this row's id, for example every assignment of tag 12.
        d1 = d1.andWhere(TagAssignmentDBRow.TAGID_NAME, getTagId());
        d1.execute();
    }
}
