package jaltenix.fd.model.jaxb.releaseautomation.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Same as ExecuteAllStep but without the force flag pair; propOrder fixes the element order on
 * output, so it must list exactly the bound fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "groups",
    "excludeGroups",
    "precondition",
    "onError"
})
@XmlRootElement(name = "ExecuteAllUtilityStep")
public class ExecuteAllUtilityStep implements Serializable {

   // Required only in the schema; a newly created instance still holds null here.
   @XmlElement(name = "Groups", required = true)
    protected NameListType groups;
   @XmlElement(name = "ExcludeGroups", required = true)
    protected NameListType excludeGroups;
   @XmlElement(name = "Precondition")
    protected PreconditionType precondition;
   // Null until set; the required flag is not enforced by these setters.
   @XmlElement(name = "OnError", required = true)
    protected OnErrorType onError;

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
