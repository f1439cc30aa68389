package jaltenix.fd.model.jaxb.releaseautomation.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB binds the annotated fields directly and never calls these accessors, so
 * logic added to a getter or setter is skipped when XML is read or written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "forceFlag",
    "forceFlagScript",
    "groups",
    "excludeGroups",
    "precondition",
    "onError"
})
@XmlRootElement(name = "ExecuteAllStep")
public class ExecuteAllStep implements Serializable {

   // A primitive boolean cannot be null, so a missing ForceFlag element leaves false, and false is
   // also written back when marshalling.
   @XmlElement(name = "ForceFlag")
    protected boolean forceFlag;
   @XmlElement(name = "ForceFlagScript")
    protected PipelineScriptType forceFlagScript;
   // Marked required for the schema, but nothing here rejects a null value; callers should expect
   // null on an object built in code.
   @XmlElement(name = "Groups", required = true)
    protected NameListType groups;
   @XmlElement(name = "ExcludeGroups", required = true)
    protected NameListType excludeGroups;
   // Optional element; null means no Precondition element is written.
   @XmlElement(name = "Precondition")
    protected PreconditionType precondition;
   @XmlElement(name = "OnError", required = true)
    protected OnErrorType onError;
    
    /**
     * Gets the value of the forceFlag property.
     * 
     */
    public boolean isForceFlag() {
        return forceFlag;
    }

    /**
     * Sets the value of the forceFlag property.
     * 
     */
    public void setForceFlag(boolean value) {
        this.forceFlag = value;
    }

    /**
     * Gets the value of the forceFlagScript property.
     * 
     */
    public PipelineScriptType getForceFlagScript() {
        return forceFlagScript;
    }

    /**
     * Sets the value of the forceFlagScript property.
     * 
     */
    public void setForceFlagScript(PipelineScriptType value) {
        this.forceFlagScript = value;
    }

    /**
     * Gets the value of the groups property.
     * 
     */
    public NameListType getGroups() {
        return groups;
    }

    /**
     * Sets the value of the groups property.
     * 
     */
    public void setGroups(NameListType value) {
        this.groups = value;
    }

    /**
     * Gets the value of the excludeGroups property.
     * 
     */
    public NameListType getExcludeGroups() {
        return excludeGroups;
    }

    /**
     * Sets the value of the excludeGroups property.
     * 
     */
    public void setExcludeGroups(NameListType value) {
        this.excludeGroups = value;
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
