/*
 * Maps the link between a work item type code and a property definition. Both keys are copied only
 * while the row is new, so calling fromDataObject on an existing row changes nothing. toDataObject
 * copies the keys and the audit columns.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.FlxWorkItemTypeFieldGenDBRow;
import jaltenix.fd.model2.pojo.FlxWorkItemTypeFieldDataObject;

public class FlxWorkItemTypeFieldDBRow extends FlxWorkItemTypeFieldGenDBRow {
    @Override
    public FlxWorkItemTypeFieldDataObject toDataObject() {
        FlxWorkItemTypeFieldDataObject dobj = new FlxWorkItemTypeFieldDataObject();
        dobj.setPropertyDefinitionId(this.getPropertyDefinitionId());
        dobj.setWorkItemTypeCode(this.getWorkItemTypeCode());
        dobj.setCreatedOn(this.getCreatedOn());
        dobj.setCreatedBy(this.getCreatedBy());
        dobj.setUpdatedOn(this.getUpdatedOn());
        dobj.setUpdatedBy(this.getUpdatedBy());
        dobj.setVersionNumber(this.getVersionNumber());
        return dobj;
    }

    /**
     * Nothing is updated after creation, so changing a link means deleting the row and creating a
     * new one.
     */
    @Override
    public void fromDataObject(FlxWorkItemTypeFieldDataObject dobj) {
        if (this.isNew()) {
            this.setPropertyDefinitionId(dobj.getPropertyDefinitionId());
            this.setWorkItemTypeCode(dobj.getWorkItemTypeCode());
        }
    }

}
