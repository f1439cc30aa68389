/*
 * Audit fields shared by payloads that extend it, recording who created and last updated an item,
 * with times kept as strings.
 */
package jaltenix.fd.model.pojos.event.payload;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class CrudPayload extends BasePOJO {

    public String createdBy;
    public String createdOn;
    public String updatedBy;
    public String updatedOn;
}
