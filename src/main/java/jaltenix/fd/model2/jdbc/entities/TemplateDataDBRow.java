/*
 * Maps one template_data row to and from TemplateDataDataObject; the row holds a sequence number
 * and a data value under a template id.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.TemplateDataGenDBRow;
import jaltenix.fd.model2.pojo.TemplateDataDataObject;

/**
 * DB Row entity construct for META template_data.
 */
public class TemplateDataDBRow extends TemplateDataGenDBRow
{
    private static final long serialVersionUID = -7550037547869393938L;

    @Override
    public TemplateDataDataObject toDataObject()
    {
        TemplateDataDataObject dobj = new TemplateDataDataObject();
        dobj.setTemplateDataId(this.getTemplateDataId());
        dobj.setSequenceNumber(this.getSequenceNumber());
        dobj.setTemplateData(this.getTemplateData());
        dobj.setTemplateId(this.getTemplateId());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(this.getVersionNumber());

        return dobj;
    }

    @Override
    public void fromDataObject(TemplateDataDataObject dobj)
    {
        // Only the sequence number and data are written. The template id and row id stay as they
        // are, so a data row cannot be moved to another template this way.
        setSequenceNumber(dobj.getSequenceNumber());
        setTemplateData(dobj.getTemplateData());

        // A null version in the data object keeps the row's version.
        if (dobj.getVersionNumber() != null)
        {
            setVersionNumber(dobj.getVersionNumber());
        }
    }
}
