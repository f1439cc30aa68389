/*
 * Maps one template_input row, an input name and type under a template id, to and from
 * TemplateInputDataObject.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.TemplateInputGenDBRow;
import jaltenix.fd.model2.pojo.TemplateInputDataObject;

/**
 * DB Row entity construct for META template_input.
 */
public class TemplateInputDBRow extends TemplateInputGenDBRow
{
    private static final long serialVersionUID = -7257221372630714627L;

    @Override
    public TemplateInputDataObject toDataObject()
    {
        TemplateInputDataObject dobj = new TemplateInputDataObject();
        dobj.setTemplateInputId(this.getTemplateInputId());
        dobj.setInputName(this.getInputName());
        dobj.setInputType(this.getInputType());
        dobj.setTemplateId(this.getTemplateId());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(this.getVersionNumber());

        return dobj;
    }

    @Override
    public void fromDataObject(TemplateInputDataObject dobj)
    {
        // Only the name and type are written. The template id, row id and audit fields are kept,
        // so an input stays with the template it was created under.
        setInputName(dobj.getInputName());
        setInputType(dobj.getInputType());

        // A null version leaves the current version untouched.
        if (dobj.getVersionNumber() != null)
        {
            setVersionNumber(dobj.getVersionNumber());
        }
    }
}
