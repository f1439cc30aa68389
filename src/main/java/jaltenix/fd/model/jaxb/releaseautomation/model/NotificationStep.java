package jaltenix.fd.model.jaxb.releaseautomation.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Subject and Message each sit next to a script form; both members of a pair may be set at once,
 * and nothing here picks between them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "type",
    "recipients",
    "subject",
    "subjectScript",
    "message",
    "messageScript",
    "pipelineRoles",
    "precondition",
    "onError"
})
@XmlRootElement(name = "NotificationStep")
public class NotificationStep implements Serializable {

    // A free string; these setters check no particular set of values.
    @XmlElement(name = "Type", required = true)
    protected String type;
    // Required like PipelineRoles, yet both start as null on a new instance.
    @XmlElement(name = "Recipients", required = true)
    protected NameListType recipients;
    // Optional plain text; SubjectScript is the script form of the same element pair.
    @XmlElement(name = "Subject")
    protected String subject;
    @XmlElement(name = "SubjectScript")
    protected PipelineScriptType subjectScript;
    // Optional plain text; MessageScript is the script form.
    @XmlElement(name = "Message")
    protected String message;
    @XmlElement(name = "MessageScript")
    protected PipelineScriptType messageScript;
    // Required in the schema, and held as a list of role ids separate from the named recipients.
    @XmlElement(name = "PipelineRoles", required = true)
    protected PipelineRoleIdListType pipelineRoles;
    @XmlElement(name = "Precondition")
    protected PreconditionType precondition;
    // Error handling for this step, required but not enforced here.
    @XmlElement(name = "OnError", required = true)
    protected OnErrorType onError;

    /**
     * Gets the value of the type property.
     * 
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     */
    public void setType(String value) {
        this.type = value;
    }

    /**
     * Gets the value of the recipients property.
     * 
     */
    public NameListType getRecipients() {
        return recipients;
    }

    /**
     * Sets the value of the recipients property.
     * 
     */
    public void setRecipients(NameListType value) {
        this.recipients = value;
    }

    /**
     * Gets the value of the subject property.
     * 
     */
    public String getSubject() {
        return subject;
    }

    /**
     * Sets the value of the subject property.
     * 
     */
    public void setSubject(String value) {
        this.subject = value;
    }

    /**
     * Gets the value of the subjectScript property.
     * 
     */
    public PipelineScriptType getSubjectScript() {
        return subjectScript;
    }

    /**
     * Sets the value of the subjectScript property.
     * 
     */
    public void setSubjectScript(PipelineScriptType value) {
        this.subjectScript = value;
    }

    /**
     * Gets the value of the message property.
     * 
     */
    public String getMessage() {
        return message;
    }

    /**
     * Sets the value of the message property.
     * 
     */
    public void setMessage(String value) {
        this.message = value;
    }

    /**
     * Gets the value of the messageScript property.
     * 
     */
    public PipelineScriptType getMessageScript() {
        return messageScript;
    }

    /**
     * Sets the value of the messageScript property.
     * 
     */
    public void setMessageScript(PipelineScriptType value) {
        this.messageScript = value;
    }

    /**
     * Gets the value of the pipelineRoles property.
     * 
     */
    public PipelineRoleIdListType getPipelineRoles() {
        return pipelineRoles;
    }

    /**
     * Sets the value of the pipelineRoles property.
     * 
     */
    public void setPipelineRoles(PipelineRoleIdListType value) {
        this.pipelineRoles = value;
    }

    /**
     * Gets the value of the precondition property.
     * 
     */
    public PreconditionType getPrecondition() {
        return precondition;
    }

    /**
     * Sets the value of the precondition property.
     * 
     */
    public void setPrecondition(PreconditionType value) {
        this.precondition = value;
    }

    /**
     * Gets the value of the onError property.
     * 
     */
    public OnErrorType getOnError() {
        return onError;
    }

    /**
     * Sets the value of the onError property.
     * 
     */
    public void setOnError(OnErrorType value) {
        this.onError = value;
    }
}
