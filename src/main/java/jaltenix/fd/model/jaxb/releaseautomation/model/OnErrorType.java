package jaltenix.fd.model.jaxb.releaseautomation.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Java keyword continue cannot name a field, so the field is _continue and the XML element is
 * still mapped to continue.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OnErrorType", propOrder = {
    "_continue",
    "useReleaseNotification",
    "usePipelineRoles",
    "pipelineRoles"
})
public class OnErrorType implements Serializable {

    // Primitive, so an absent continue element reads as false and false is always written.
    @XmlElement(name = "continue")
    protected boolean _continue;
    // No XmlElement here, so the element name defaults to the field name useReleaseNotification,
    // unlike the capitalised names used elsewhere.
    protected boolean useReleaseNotification;
    // Also mapped by default to an element named usePipelineRoles; renaming the field changes the
    // XML element name.
    protected boolean usePipelineRoles;
    // Held even when usePipelineRoles is false; nothing here ties the list to that flag.
    @XmlElement(name = "PipelineRoles", required = true)
    protected PipelineRoleIdListType pipelineRoles;

    /**
     * Gets the value of the continue property.
     * 
     */
    public boolean isContinue() {
        return _continue;
    }

    /**
     * Sets the value of the continue property.
     * 
     */
    public void setContinue(boolean value) {
        this._continue = value;
    }

    /**
     * Gets the value of the useReleaseNotification property.
     * 
     */
    public boolean isUseReleaseNotification() {
        return useReleaseNotification;
    }

    /**
     * Sets the value of the useReleaseNotification property.
     * 
     */
    public void setUseReleaseNotification(boolean value) {
        this.useReleaseNotification = value;
    }

    /**
     * Gets the value of the usePipelineRoles property.
     * 
     */
    public boolean isUsePipelineRoles() {
        return usePipelineRoles;
    }

    /**
     * Sets the value of the usePipelineRoles property.
     * 
     */
    public void setUsePipelineRoles(boolean value) {
        this.usePipelineRoles = value;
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
    
}
