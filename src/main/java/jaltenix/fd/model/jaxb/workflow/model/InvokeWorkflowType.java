package jaltenix.fd.model.jaxb.workflow.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The complex type for an Invoked Workflow statement.
 *
 * <p>Java class for InvokeWorkflowType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="InvokeWorkflowType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="StatementType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="WorkflowName" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="OverrideVersion" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="InputValues" type="InputValues"/&gt;
 *         &lt;element name="OutputValues" type="OutputValues"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InvokeWorkflowType", propOrder = {
    "workflowName",
    "overrideVersion",
    "inputValues",
    "outputValues"
})
public class InvokeWorkflowType
    extends StatementType
    implements Serializable
{

    // Elements are written as WorkflowName, OverrideVersion, InputValues, OutputValues per
    // propOrder, and all four are marked required.
    @XmlElement(name = "WorkflowName", required = true)
    protected String workflowName;
    // Required by the schema, so a document without it is valid only if validation is off; an
    // empty string still satisfies the requirement.
    @XmlElement(name = "OverrideVersion", required = true)
    protected String overrideVersion;
    // Holds caller-to-callee bindings keyed by NameInCallee; may be null on a new object, while
    // its inner list is created lazily on first access.
    @XmlElement(name = "InputValues", required = true)
    protected InputValues inputValues;
    @XmlElement(name = "OutputValues", required = true)
    protected OutputValues outputValues;

    /**
     * Gets the value of the workflowName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getWorkflowName() {
        return workflowName;
    }

    /**
     * Sets the value of the workflowName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setWorkflowName(String value) {
        this.workflowName = value;
    }

    /**
     * Gets the value of the overrideVersion property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOverrideVersion() {
        return overrideVersion;
    }

    /**
     * Sets the value of the overrideVersion property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOverrideVersion(String value) {
        this.overrideVersion = value;
    }

    /**
     * Gets the value of the inputValues property.
     *
     * @return
     *     possible object is
     *     {@link InputValues }
     *
     */
    public InputValues getInputValues() {
        // Returns null unless set or unmarshalled; callers must check before reading
        // getInputValue.
        return inputValues;
    }

    /**
     * Sets the value of the inputValues property.
     *
     * @param value
     *     allowed object is
     *     {@link InputValues }
     *
     */
    public void setInputValues(InputValues value) {
        this.inputValues = value;
    }

    /**
     * Gets the value of the outputValues property.
     *
     * @return
     *     possible object is
     *     {@link OutputValues }
     *
     */
    public OutputValues getOutputValues() {
        return outputValues;
    }

    /**
     * Sets the value of the outputValues property.
     *
     * @param value
     *     allowed object is
     *     {@link OutputValues }
     *
     */
    public void setOutputValues(OutputValues value) {
        this.outputValues = value;
    }

}
