package jaltenix.fd.model.jaxb.releaseautomation.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DeployStep element declaration.
 * 
 * <pre>
 * &lt;element name="DeployStep">
 *   &lt;complexType>
 *     &lt;complexContent>
 *       &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *         &lt;sequence>
 *           &lt;element name="PackageName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *           &lt;element name="ProjectId" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *           &lt;element name="ForceFlag" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *           &lt;element name="ForceFlagScript" type="PipelineScriptType" minOccurs="0"/>
 *           &lt;element name="Precondition" type="PreconditionType" minOccurs="0"/>
 *           &lt;element name="OnError" type="OnErrorType"/>
 *           &lt;element name="Inputs" type="InputListType"/>
 *           &lt;element name="FlexFields" type="FlexFieldListType"/>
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
    "packageName",
    "projectId",
    "forceFlag",
    "forceFlagScript",
    "precondition",
    "onError",
    "inputs",
    "flexFields",
    "deploymentStrategy"
})
@XmlRootElement(name = "DeployStep")
public class DeployStep implements Serializable {

    @XmlElement(name = "PackageName", required = true)
    protected String packageName;
    // A primitive long, so a missing ProjectId reads as 0 rather than null.
    @XmlElement(name = "ProjectId")
    protected long projectId;
    // A missing ForceFlag reads as false because the field is a primitive boolean.
    @XmlElement(name = "ForceFlag")
    protected boolean forceFlag;
    @XmlElement(name = "ForceFlagScript")
    protected PipelineScriptType forceFlagScript;
    @XmlElement(name = "Precondition")
    protected PreconditionType precondition;
    @XmlElement(name = "OnError", required = true)
    protected OnErrorType onError;
    // Inputs and FlexFields are required container elements; the objects are not created
    // automatically, so they are null until set or read.
    @XmlElement(name = "Inputs", required = true)
    protected InputListType inputs;
    @XmlElement(name = "FlexFields", required = true)
    protected FlexFieldListType flexFields;
    // Optional; null when the element is absent.
    @XmlElement(name = "DeploymentStrategy")
    protected String deploymentStrategy;

    /**
     * Gets the value of the packageName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * Sets the value of the packageName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPackageName(String value) {
        this.packageName = value;
    }

    /**
     * Gets the value of the projectId property.
     * 
     */
    public long getProjectId() {
        return projectId;
    }

    /**
     * Sets the value of the projectId property.
     * 
     */
    public void setProjectId(long value) {
        this.projectId = value;
    }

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
     * Gets the value of the inputs property.
     * 
     * @return
     *     possible object is
     *     {@link InputListType }
     *     
     */
    public InputListType getInputs() {
        return inputs;
    }

    /**
     * Sets the value of the inputs property.
     * 
     * @param value
     *     allowed object is
     *     {@link InputListType }
     *     
     */
    public void setInputs(InputListType value) {
        this.inputs = value;
    }

    /**
     * Gets the value of the flexFields property.
     * 
     * @return
     *     possible object is
     *     {@link FlexFieldListType }
     *     
     */
    public FlexFieldListType getFlexFields() {
        return flexFields;
    }

    /**
     * Sets the value of the flexFields property.
     * 
     * @param value
     *     allowed object is
     *     {@link FlexFieldListType }
     *     
     */
    public void setFlexFields(FlexFieldListType value) {
        this.flexFields = value;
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
