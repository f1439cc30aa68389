/*
 * Carries a work item's data in an event: its numeric id and number, title and description, nested
 * type, status and assignee objects, its tags, its custom fields and a list of field updates.
 * Unlike the small value classes beside it, it extends CrudPayload rather than BasePOJO.
 */
package jaltenix.fd.model.pojos.event.payload;

import jaltenix.fd.model.groovy.GroovyFieldDef;

import java.util.List;

public class EventWorkItemPayload extends CrudPayload{

    /**
     * The numeric Long id is kept apart from workItemNumber, which is held as a String.
     */
    @GroovyFieldDef(desc = "The FlexDeploy work item id.")
    public Long flxWorkItemId;

    @GroovyFieldDef(desc = "The FlexDeploy work item number.")
    public String workItemNumber;

    @GroovyFieldDef(desc = "The FlexDeploy work item title.")
    public String title;

    @GroovyFieldDef(desc = "The FlexDeploy work item description.")
    public String description;

    @GroovyFieldDef(desc = "The FlexDeploy work item type.")
    public EventWorkItemType type;

    @GroovyFieldDef(desc = "The FlexDeploy work item status.")
    public EventWorkItemStatus status;

    @GroovyFieldDef(desc = "The FlexDeploy work item assignee.")
    public EventWorkItemAssignee assignee;

    @GroovyFieldDef(desc = "The FlexDeploy work item tags.")
    public List<String> tags;

    @GroovyFieldDef(desc = "The FlexDeploy work item custom fields.")
    public List<EventWorkItemCustomField> customFields;

    @GroovyFieldDef(desc = "The FlexDeploy work item updates.")
    public List<EventWorkItemUpdate> workItemUpdates;
}
