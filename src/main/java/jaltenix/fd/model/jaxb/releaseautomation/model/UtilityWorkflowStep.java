/*
 * Binds the UtilityWorkflowStep root element. It holds a project id, a list of inputs, a list of
 * flex fields, an optional precondition and an OnError setting, in that element order. JAXB reads
 * and writes the fields directly, and the accessors do no checking.
 */
package jaltenix.fd.model.jaxb.releaseautomation.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "projectId",
        "inputs",
        "flexFields",
        "precondition",
        "onError"
})
@XmlRootElement(name = "UtilityWorkflowStep")
public class UtilityWorkflowStep implements Serializable {

    // This is a long, so it is always marshalled, and a missing ProjectId element reads as 0.
    @XmlElement(name = "ProjectId")
    protected long projectId;

    // The required flag applies only to schema generation, so this is null if no Inputs element
    // was read.
    @XmlElement(name = "Inputs", required = true)
    protected InputListType inputs;

    // Like Inputs, this can be null after unmarshalling when the element is absent.
    @XmlElement(name = "FlexFields", required = true)
    protected FlexFieldListType flexFields;

    @XmlElement(name = "Precondition")
    protected PreconditionType precondition;

    // This is null when OnError is missing, even though it is marked required.
    @XmlElement(name = "OnError", required = true)
    protected OnErrorType onError;

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long value) {
        this.projectId = value;
    }

    public InputListType getInputs() {
        return inputs;
    }

    public void setInputs(InputListType value) {
        this.inputs = value;
    }

    public FlexFieldListType getFlexFields() {
        return flexFields;
    }

    public void setFlexFields(FlexFieldListType value) {
        this.flexFields = value;
    }

    public PreconditionType getPrecondition() {
        return precondition;
    }

    public void setPrecondition(PreconditionType value) {
        this.precondition = value;
    }

    public OnErrorType getOnError() {
        return onError;
    }

    public void setOnError(OnErrorType value) {
        this.onError = value;
    }
}
