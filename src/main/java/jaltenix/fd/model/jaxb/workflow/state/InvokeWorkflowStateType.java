package jaltenix.fd.model.jaxb.workflow.state;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * State recorded for an invoked workflow.
 * 
 * <p>
 * Java class for InvokeWorkflowStateType complex type.
 * 
 * <p>
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <p>
 * 
 * 
 * <pre>
 * &lt;complexType name="InvokeWorkflowStateType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="StatementStateType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="WorkflowName" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="InputState" type="InputState"/&gt;
 *         &lt;element name="OutputState" type="OutputState"/&gt;
 *         &lt;element ref="WorkflowExecutionId"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InvokeWorkflowStateType", propOrder = { "workflowName", "inputState", "outputState",
	"workflowExecutionId" })
public class InvokeWorkflowStateType extends StatementStateType implements Serializable {

    // WorkflowName is in the default namespace; only WorkflowExecutionId below uses the common
    // one.
    @XmlElement(name = "WorkflowName", required = true)
    protected String workflowName;
    // The input and output states reuse the same InputState and OutputState types recorded for
    // plugin invocations.
    @XmlElement(name = "InputState", required = true)
    protected InputState inputState;
    @XmlElement(name = "OutputState", required = true)
    protected OutputState outputState;
    // The tag must match the common-namespace WorkflowExecutionId element, or the id silently
    // unmarshals to null.
    @XmlElement(name = "WorkflowExecutionId", namespace = "http://jaltenix.com/flexdeploy/workflow/common", required = true)
    protected String workflowExecutionId;

    /**
     * Name of the workflow.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getWorkflowName() {
	return workflowName;
    }

    /**
     * Sets the value of the workflowName property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setWorkflowName(String value) {
	this.workflowName = value;
    }

    /**
     * Gets the value of the inputState property.
     * 
     * @return possible object is {@link InputState }
     * 
     */
    public InputState getInputState() {
	return inputState;
    }

    /**
     * Sets the value of the inputState property.
     * 
     * @param value
     *            allowed object is {@link InputState }
     * 
     */
    public void setInputState(InputState value) {
	this.inputState = value;
    }

    /**
     * Gets the value of the outputState property.
     * 
     * @return possible object is {@link OutputState }
     * 
     */
    public OutputState getOutputState() {
	return outputState;
    }

    /**
     * Sets the value of the outputState property.
     * 
     * @param value
     *            allowed object is {@link OutputState }
     * 
     */
    public void setOutputState(OutputState value) {
	this.outputState = value;
    }

    /**
     * Gets the value of the workflowExecutionId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getWorkflowExecutionId() {
	return workflowExecutionId;
    }

    /**
     * Sets the value of the workflowExecutionId property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setWorkflowExecutionId(String value) {
	this.workflowExecutionId = value;
    }

}
