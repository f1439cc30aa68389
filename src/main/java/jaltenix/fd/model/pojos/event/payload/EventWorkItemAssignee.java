/*
 * Describes the user a work item is assigned to, by numeric id, user name and email;
 * EventWorkItemPayload refers to it through its assignee field.
 */
package jaltenix.fd.model.pojos.event.payload;

import jaltenix.fd.model.groovy.GroovyFieldDef;
import jaltenix.ff.common.core.pojos.BasePOJO;

public class EventWorkItemAssignee extends BasePOJO {

    @GroovyFieldDef(desc = "The FlexDeploy work item assignee id.")
    public Long id;

    @GroovyFieldDef(desc = "The FlexDeploy work item assignee name.")
    public String userName;

    @GroovyFieldDef(desc = "The FlexDeploy work item assignee email.")
    public String email;
}
