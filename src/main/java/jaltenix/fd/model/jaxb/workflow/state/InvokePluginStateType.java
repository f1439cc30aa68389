package jaltenix.fd.model.jaxb.workflow.state;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Result recorded for plugin operation.
 * 
 * <p>
 * Java class for InvokePluginStateType complex type.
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
 * &lt;complexType name="InvokePluginStateType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="StatementStateType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="PluginName"/&gt;
 *         &lt;element ref="PluginOperation"/&gt;
 *         &lt;element ref="InstanceId"/&gt;
 *         &lt;element name="InstanceName" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="InputState" type="InputState"/&gt;
 *         &lt;element name="OutputState" type="OutputState"/&gt;
 *         &lt;element name="OverallExecutionStatus" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="AgentResultState" type="AgentResultStateType" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element name="EndpointResultState" type="EndpointResultStateType" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InvokePluginStateType", propOrder = { "pluginName", "pluginOperation", "instanceId", "instanceName",
	"inputState", "outputState", "overallExecutionStatus", "agentResultState", "endpointResultState" })
public class InvokePluginStateType extends StatementStateType implements Serializable {

    // The plugin name, operation and instance id use the common namespace; the remaining fields
    // use the default workflow namespace.
    @XmlElement(name = "PluginName", namespace = "http://jaltenix.com/flexdeploy/workflow/common", required = true)
    protected String pluginName;
    @XmlElement(name = "PluginOperation", namespace = "http://jaltenix.com/flexdeploy/workflow/common", required = true)
    protected String pluginOperation;
    @XmlElement(name = "InstanceId", namespace = "http://jaltenix.com/flexdeploy/workflow/common", required = true)
    protected String instanceId;
    // InstanceName is in the default namespace even though InstanceId beside it is in the common
    // one.
    @XmlElement(name = "InstanceName", required = true)
    protected String instanceName;
    // May be null when the element is absent from the document; no empty InputState is created
    // here.
    @XmlElement(name = "InputState", required = true)
    protected InputState inputState;
    @XmlElement(name = "OutputState", required = true)
    protected OutputState outputState;
    // Free text; no set of allowed status values is enforced here.
    @XmlElement(name = "OverallExecutionStatus", required = true)
    protected String overallExecutionStatus;
    // Zero or more entries, one per agent result; null until first read by getAgentResultState.
    @XmlElement(name = "AgentResultState")
    protected List<AgentResultStateType> agentResultState;
    // Zero or more endpoint results, written after all agent results because of propOrder.
    @XmlElement(name = "EndpointResultState")
    protected List<EndpointResultStateType> endpointResultState;

    /**
     * Name of the plugin invoked.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPluginName() {
	return pluginName;
    }

    /**
     * Sets the value of the pluginName property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPluginName(String value) {
	this.pluginName = value;
    }

    /**
     * Name of the plugin operation invoked.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPluginOperation() {
	return pluginOperation;
    }

    /**
     * Sets the value of the pluginOperation property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPluginOperation(String value) {
	this.pluginOperation = value;
    }

    /**
     * Id of the plugin instance.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getInstanceId() {
	return instanceId;
    }

    /**
     * Sets the value of the instanceId property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setInstanceId(String value) {
	this.instanceId = value;
    }

    /**
     * Instance name of the plugin.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getInstanceName() {
	return instanceName;
    }

    /**
     * Sets the value of the instanceName property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setInstanceName(String value) {
	this.instanceName = value;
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
     * Overall execution status.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOverallExecutionStatus() {
	return overallExecutionStatus;
    }

    /**
     * Sets the value of the overallExecutionStatus property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setOverallExecutionStatus(String value) {
	this.overallExecutionStatus = value;
    }

    /**
     * Gets the value of the agentResultState property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the agentResultState property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getAgentResultState().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link AgentResultStateType }
     * 
     * 
     */
    public List<AgentResultStateType> getAgentResultState() {
	// Created on first access so callers can append without a null check; the list returned is
	// live, not a copy.
	if (agentResultState == null) {
	    agentResultState = new ArrayList<AgentResultStateType>();
	}
	return this.agentResultState;
    }

    /**
     * Gets the value of the endpointResultState property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the endpointResultState property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getEndpointResultState().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link EndpointResultStateType }
     * 
     * 
     */
    public List<EndpointResultStateType> getEndpointResultState() {
	// Same lazy pattern as the agent list; reading it on a fresh object gives an empty list that
	// then marshals to no elements.
	if (endpointResultState == null) {
	    endpointResultState = new ArrayList<EndpointResultStateType>();
	}
	return this.endpointResultState;
    }

}
