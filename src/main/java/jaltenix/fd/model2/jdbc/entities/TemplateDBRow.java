/*
 * Maps one template row to and from TemplateDataObject, converting the read-only column to a
 * boolean and back with the inherited toBoolean and fromBoolean helpers.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.TemplateGenDBRow;
import jaltenix.fd.model2.pojo.TemplateDataObject;

/**
 * DB Row entity construct for META template.
 */
public class TemplateDBRow extends TemplateGenDBRow
{
    private static final long serialVersionUID = 2199157529678733366L;

    @Override
    public TemplateDataObject toDataObject()
    {
        TemplateDataObject dobj = new TemplateDataObject();
        dobj.setTemplateId(this.getTemplateId());
        dobj.setDescription(this.getDescription());
        dobj.setReadOnly(toBoolean(this.getReadOnly()));
        dobj.setTemplateName(this.getTemplateName());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(this.getVersionNumber());

        return dobj;
    }

    @Override
    public void fromDataObject(TemplateDataObject dobj)
    {
        // The template id and audit fields are never taken from the data object.
        setDescription(dobj.getDescription());
        // Converted back with fromBoolean so the column keeps the form that toBoolean reads in
        // toDataObject.
        setReadOnly(fromBoolean(dobj.getReadOnly()));
        setTemplateName(dobj.getTemplateName());

        // A null version in the data object keeps the row's current version.
        if (dobj.getVersionNumber() != null)
        {
            setVersionNumber(dobj.getVersionNumber());
        }
    }
}
