/*
 * Describes one project in a release: its id, package name, a related-ticket string, workflow
 * details, a deploy override string and a list of instance override names. JAXB binds the fields
 * directly, and propOrder fixes the order of the elements in the output. The accessors store and
 * return values without any checks.
 */
package jaltenix.fd.model.jaxb.releaseautomation.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReleaseProjectType", propOrder = {
    "projectId",
    "packageName",
    "relatedTicket",
    "workflowDetails",
    "deployOverride",
    "instanceOverrides"
})
public class ReleaseProjectType implements Serializable {

    // This is a long, so it is always marshalled, and a missing ProjectId element reads as 0.
    @XmlElement(name = "ProjectId")
    protected long projectId;

    @XmlElement(name = "PackageName")
    protected String packageName;

    // A single string here, unlike the list of number and description pairs in
    // RelatedTicketListType.
    @XmlElement(name = "RelatedTicket")
    protected String relatedTicket;

    // The required flag applies only to schema generation, so this may be null if the element is
    // absent.
    @XmlElement(name = "WorkflowDetails", required = true)
    protected WorkflowDetails workflowDetails;

    @XmlElement(name = "DeployOverride")
    protected String deployOverride;

    // Like WorkflowDetails, this is required only in the schema and can be null at run time.
    @XmlElement(name = "InstanceOverrides", required = true)
    protected NameListType instanceOverrides;

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long value) {
        this.projectId = value;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String value) {
        this.packageName = value;
    }

    public String getRelatedTicket() {
        return relatedTicket;
    }

    public void setRelatedTicket(String value) {
        this.relatedTicket = value;
    }

    public WorkflowDetails getWorkflowDetails() {
        return workflowDetails;
    }

    public void setWorkflowDetails(WorkflowDetails value) {
        this.workflowDetails = value;
    }

    public String getDeployOverride() {
        return deployOverride;
    }

    public void setDeployOverride(String value) {
        this.deployOverride = value;
    }

    public NameListType getInstanceOverrides() {
        return instanceOverrides;
    }

    public void setInstanceOverrides(NameListType value) {
        this.instanceOverrides = value;
    }

}
