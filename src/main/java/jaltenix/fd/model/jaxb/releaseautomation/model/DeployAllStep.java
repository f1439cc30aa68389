package jaltenix.fd.model.jaxb.releaseautomation.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DeployAllStep element declaration.
 * 
 * <pre>
 * &lt;element name="DeployAllStep">
 *   &lt;complexType>
 *     &lt;complexContent>
 *       &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *         &lt;sequence>
 *           &lt;element name="ForceFlag" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *           &lt;element name="ForceFlagScript" type="PipelineScriptType" minOccurs="0"/>
 *           &lt;element name="Groups" type="NameListType"/>
 *           &lt;element name="ExcludeGroups" type="NameListType"/>
 *           &lt;element name="Precondition" type="PreconditionType" minOccurs="0"/>
 *           &lt;element name="OnError" type="OnErrorType"/>
 *           &lt;element name="DeploymentStrategy" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;/sequence>
 *       &lt;/restriction>
 *     &lt;/complexContent>
 *   &lt;/complexType>
 * &lt;/element>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "forceFlag",
    "forceFlagScript",
    "groups",
    "excludeGroups",
    "precondition",
    "onError",
    "deploymentStrategy"
})
@XmlRootElement(name = "DeployAllStep")
public class DeployAllStep implements Serializable {

    // A primitive boolean, so an absent ForceFlag reads as false.
    @XmlElement(name = "ForceFlag")
    protected boolean forceFlag;
    // ForceFlagScript is optional and stays null when the element is missing.
    @XmlElement(name = "ForceFlagScript")
    protected PipelineScriptType forceFlagScript;
    // Groups and ExcludeGroups are required elements, but either reference can still be null on an
    // object built in code.
    @XmlElement(name = "Groups", required = true)
    protected NameListType groups;
    @XmlElement(name = "ExcludeGroups", required = true)
    protected NameListType excludeGroups;
    @XmlElement(name = "Precondition")
    protected PreconditionType precondition;
    @XmlElement(name = "OnError", required = true)
    protected OnErrorType onError;
    // DeploymentStrategy is optional, so null means no strategy was given.
    @XmlElement(name = "DeploymentStrategy")
    protected String deploymentStrategy;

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
     * @return
     *     possible object is
     *     {@link PipelineScriptType }
     *     
     */
    public PipelineScriptType getForceFlagScript() {
        return forceFlagScript;
    }

    /**
     * Sets the value of the forceFlagScript property.
     * 
     * @param value
     *     allowed object is
     *     {@link PipelineScriptType }
     *     
     */
    public void setForceFlagScript(PipelineScriptType value) {
        this.forceFlagScript = value;
    }

    /**
     * Gets the value of the groups property.
     * 
     * @return
     *     possible object is
     *     {@link NameListType }
     *     
     */
    public NameListType getGroups() {
        return groups;
    }

    /**
     * Sets the value of the groups property.
     * 
     * @param value
     *     allowed object is
     *     {@link NameListType }
     *     
     */
    public void setGroups(NameListType value) {
        this.groups = value;
    }

    /**
     * Gets the value of the excludeGroups property.
     * 
     * @return
     *     possible object is
     *     {@link NameListType }
     *     
     */
    public NameListType getExcludeGroups() {
        return excludeGroups;
    }

    /**
     * Sets the value of the excludeGroups property.
     * 
     * @param value
     *     allowed object is
     *     {@link NameListType }
     *     
     */
    public void setExcludeGroups(NameListType value) {
        this.excludeGroups = value;
    }

    /**
     * Gets the value of the precondition property.
     * 
     * @return
     *     possible object is
     *     {@link PreconditionType }
     *     
     */
    public PreconditionType getPrecondition() {
        return precondition;
    }

    /**
     * Sets the value of the precondition property.
     * 
     * @param value
     *     allowed object is
     *     {@link PreconditionType }
     *     
     */
    public void setPrecondition(PreconditionType value) {
        this.precondition = value;
    }

    /**
     * Gets the value of the onError property.
     * 
     * @return
     *     possible object is
     *     {@link OnErrorType }
     *     
     */
    public OnErrorType getOnError() {
        return onError;
    }

    /**
     * Sets the value of the onError property.
     * 
     * @param value
     *     allowed object is
     *     {@link OnErrorType }
     *     
     */
    public void setOnError(OnErrorType value) {
        this.onError = value;
    }

    /**
     * Gets the value of the deploymentStrategy property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeploymentStrategy() {
        return deploymentStrategy;
    }

    /**
     * Sets the value of the deploymentStrategy property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeploymentStrategy(String value) {
        this.deploymentStrategy = value;
    }

}
