package jaltenix.fd.model.jaxb.workflow.state;

import jaltenix.fd.model.jaxb.workflow.common.StatementTypeEnum;

import java.io.Serializable;
import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for StepStateType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="StepStateType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://jaltenix.com/flexdeploy/workflow/common}StatementType"/>
 *         &lt;element ref="{http://jaltenix.com/flexdeploy/workflow/common}StepId"/>
 *         &lt;element name="StepStateId" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element ref="{http://jaltenix.com/flexdeploy/workflow/common}Name"/>
 *         &lt;element name="StartTime" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="DurationInMillis" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="Hostname" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Status" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="WhileState" type="{http://jaltenix.com/flexdeploy/workflowstate}WhileStateType" minOccurs="0"/>
 *         &lt;element name="ServerSideInitializationState" type="{http://jaltenix.com/flexdeploy/workflowstate}ServerSideInitializationStateType" minOccurs="0"/>
 *         &lt;element name="IfState" type="{http://jaltenix.com/flexdeploy/workflowstate}IfStateType" minOccurs="0"/>
 *         &lt;element name="AssignState" type="{http://jaltenix.com/flexdeploy/workflowstate}AssignStateType" minOccurs="0"/>
 *         &lt;element name="WaitState" type="{http://jaltenix.com/flexdeploy/workflowstate}WaitStateType" minOccurs="0"/>
 *         &lt;element name="RaiseFaultState" type="{http://jaltenix.com/flexdeploy/workflowstate}RaiseFaultStateType" minOccurs="0"/>
 *         &lt;element name="InvokeTestState" type="{http://jaltenix.com/flexdeploy/workflowstate}InvokeTestStateType" minOccurs="0"/>
 *         &lt;element name="InvokeWorkflowState" type="{http://jaltenix.com/flexdeploy/workflowstate}InvokeWorkflowStateType" minOccurs="0"/>
 *         &lt;element name="InvokePluginState" type="{http://jaltenix.com/flexdeploy/workflowstate}InvokePluginStateType" minOccurs="0"/>
 *         &lt;element name="InvokeSyncStateState" type="{http://jaltenix.com/flexdeploy/workflowstate}InvokeSyncStateStateType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StepStateType", propOrder = {
    "statementType",
    "stepId",
    "stepStateId",
    "name",
    "startTime",
    "durationInMillis",
    "hostname",
    "status",
    "whileState",
    "serverSideInitializationState",
    "ifState",
    "assignState",
    "waitState",
    "raiseFaultState",
    "invokeTestState",
    "invokeWorkflowState",
    "invokePluginState",
    "invokeSyncStateState"
})
@XmlSeeAlso({
    // Listing the subclass here lets a JAXB context built from this type also bind WhileStateType,
    // so a runtime WhileStateType instance keeps its extra fields instead of being cut down to the
    // base type.
    WhileStateType.class
})
public class StepStateType implements Serializable {

    // Field order is fixed by propOrder, not by declaration order, so a new field must also be
    // added to propOrder at the right schema position or the JAXB context fails to build.
    @XmlElement(name = "StatementType", namespace = "http://jaltenix.com/flexdeploy/workflow/common", required = true)
    @XmlSchemaType(name = "string")
    protected StatementTypeEnum statementType;
    // StepId and Name live in the shared workflow common namespace, while the remaining elements
    // fall under the package default namespace set in package-info.
    @XmlElement(name = "StepId", namespace = "http://jaltenix.com/flexdeploy/workflow/common", required = true)
    protected String stepId;
    // A primitive long can never be null, so a missing StepStateId element unmarshals as 0 and is
    // always written on marshal, even when never set.
    @XmlElement(name = "StepStateId")
    protected long stepStateId;
    @XmlElement(name = "Name", required = true, namespace = "http://jaltenix.com/flexdeploy/workflow/common")
    protected String name;
    // type = String.class together with Adapter1 makes the adapter do the conversion between the
    // Calendar and its dateTime text; a change of field type must keep the adapter in step.
    @XmlElement(name = "StartTime", required = true, type = String.class)
    @XmlJavaTypeAdapter(Adapter1.class)
    @XmlSchemaType(name = "dateTime")
    protected Calendar startTime;
    // A primitive long, so an unset duration is written as 0 and cannot be told apart from a step
    // that took zero milliseconds.
    @XmlElement(name = "DurationInMillis")
    protected long durationInMillis;
    @XmlElement(name = "Hostname", required = true)
    protected String hostname;
    // Status is typed as the enum but declared as a plain string in the schema; a value with no
    // matching enum constant does not map to a constant when read.
    @XmlElement(name = "Status", required = true)
    @XmlSchemaType(name = "string")
    protected StatusTypeEnum status;
    // This and the following per-kind state fields are optional; each is null when absent, and
    // nothing in this class limits how many are set at once.
    @XmlElement(name = "WhileState")
    protected WhileStateType whileState;
    @XmlElement(name = "ServerSideInitializationState")
    protected ServerSideInitializationStateType serverSideInitializationState;
    @XmlElement(name = "IfState")
    protected IfStateType ifState;
    @XmlElement(name = "AssignState")
    protected AssignStateType assignState;
    @XmlElement(name = "WaitState")
    protected WaitStateType waitState;
    @XmlElement(name = "RaiseFaultState")
    protected RaiseFaultStateType raiseFaultState;
    @XmlElement(name = "InvokeTestState")
    protected InvokeTestStateType invokeTestState;
    @XmlElement(name = "InvokeWorkflowState")
    protected InvokeWorkflowStateType invokeWorkflowState;
    @XmlElement(name = "InvokePluginState")
    protected InvokePluginStateType invokePluginState;
    // This is the last element in propOrder, so an optional state added later must be placed after
    // it there unless the schema order says otherwise.
    @XmlElement(name = "InvokeSyncStateState")
    protected InvokeSyncStateStateType invokeSyncStateState;
    
    /**
     * Gets the value of the startTime property.
     * 
     * @return possible object is {@link Calendar }
     *     
     */
    public Calendar getStartTime() {
        // The live Calendar is returned, so changes made by a caller show up in this object.
        return startTime;
    }

    /**
     * Sets the value of the startTime property.
     * 
     * @param value allowed object is {@link Calendar }
     *     
     */
    public void setStartTime(Calendar value) {
        // The reference is stored as given, and a null value leaves the required StartTime element
        // out on marshal.
        this.startTime = value;
    }

    /**
     * Gets the value of the durationInMillis property.
     * 
     */
    public long getDurationInMillis() {
        // A value of 0 may mean either unset or a real zero duration.
        return durationInMillis;
    }

    /**
     * Sets the value of the durationInMillis property.
     * 
     */
    public void setDurationInMillis(long value) {
        this.durationInMillis = value;
    }

    /**
     * Gets the value of the hostname property.
     * 
     * @return possible object is {@link String }
     *     
     */
    public String getHostname() {
        return hostname;
    }

    /**
     * Sets the value of the hostname property.
     * 
     * @param value allowed object is {@link String }
     *     
     */
    public void setHostname(String value) {
        this.hostname = value;
    }

    /**
     * Gets the value of the status property.
     * 
     * @return possible object is {@link StatusTypeEnum }
     *     
     */
    public StatusTypeEnum getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     * 
     * @param value allowed object is {@link StatusTypeEnum }
     *     
     */
    public void setStatus(StatusTypeEnum value) {
        this.status = value;
    }

    /**
     * Gets the value of the whileState property.
     * 
     * @return possible object is {@link WhileStateType }
     *     
     */
    public WhileStateType getWhileState() {
        return whileState;
    }

    /**
     * Sets the value of the whileState property.
     * 
     * @param value allowed object is {@link WhileStateType }
     *     
     */
    public void setWhileState(WhileStateType value) {
        // WhileStateType itself extends this class, so a while state nests a complete step state.
        this.whileState = value;
    }

    /**
     * Gets the value of the serverSideInitializationState property.
     * 
     * @return possible object is {@link ServerSideInitializationStateType }
     *     
     */
    public ServerSideInitializationStateType getServerSideInitializationState() {
        return serverSideInitializationState;
    }

    /**
     * Sets the value of the serverSideInitializationState property.
     * 
     * @param value allowed object is {@link ServerSideInitializationStateType }
     *     
     */
    public void setServerSideInitializationState(ServerSideInitializationStateType value) {
        this.serverSideInitializationState = value;
    }

    /**
     * Gets the value of the ifState property.
     * 
     * @return possible object is {@link IfStateType }
     *     
     */
    public IfStateType getIfState() {
        return ifState;
    }

    /**
     * Sets the value of the ifState property.
     * 
     * @param value allowed object is {@link IfStateType }
     *     
     */
    public void setIfState(IfStateType value) {
        this.ifState = value;
    }

    /**
     * Gets the value of the assignState property.
     * 
     * @return possible object is {@link AssignStateType }
     *     
     */
    public AssignStateType getAssignState() {
        return assignState;
    }

    /**
     * Sets the value of the assignState property.
     * 
     * @param value allowed object is {@link AssignStateType }
     *     
     */
    public void setAssignState(AssignStateType value) {
        this.assignState = value;
    }

    /**
     * Gets the value of the waitState property.
     * 
     * @return possible object is {@link WaitStateType }
     *     
     */
    public WaitStateType getWaitState() {
        return waitState;
    }

    /**
     * Sets the value of the waitState property.
     * 
     * @param value allowed object is {@link WaitStateType }
     *     
     */
    public void setWaitState(WaitStateType value) {
        this.waitState = value;
    }

    /**
     * Gets the value of the raiseFaultState property.
     * 
     * @return possible object is {@link RaiseFaultStateType }
     *     
     */
    public RaiseFaultStateType getRaiseFaultState() {
        return raiseFaultState;
    }

    /**
     * Sets the value of the raiseFaultState property.
     * 
     * @param value allowed object is {@link RaiseFaultStateType }
     *     
     */
    public void setRaiseFaultState(RaiseFaultStateType value) {
        this.raiseFaultState = value;
    }

    /**
     * Gets the value of the invokeTestState property.
     * 
     * @return possible object is {@link InvokeTestStateType }
     *     
     */
    public InvokeTestStateType getInvokeTestState() {
        return invokeTestState;
    }

    /**
     * Sets the value of the invokeTestState property.
     * 
     * @param value allowed object is {@link InvokeTestStateType }
     *     
     */
    public void setInvokeTestState(InvokeTestStateType value) {
        this.invokeTestState = value;
    }

    /**
     * Gets the value of the invokeWorkflowState property.
     * 
     * @return possible object is {@link InvokeWorkflowStateType }
     *     
     */
    public InvokeWorkflowStateType getInvokeWorkflowState() {
        return invokeWorkflowState;
    }

    /**
     * Sets the value of the invokeWorkflowState property.
     * 
     * @param value allowed object is {@link InvokeWorkflowStateType }
     *     
     */
    public void setInvokeWorkflowState(InvokeWorkflowStateType value) {
        this.invokeWorkflowState = value;
    }

    /**
     * Gets the value of the invokePluginState property.
     * 
     * @return possible object is {@link InvokePluginStateType }
     *     
     */
    public InvokePluginStateType getInvokePluginState() {
        return invokePluginState;
    }

    /**
     * Sets the value of the invokePluginState property.
     * 
     * @param value allowed object is {@link InvokePluginStateType }
     *     
     */
    public void setInvokePluginState(InvokePluginStateType value) {
        this.invokePluginState = value;
    }

    /**
     * Gets the value of the invokeSyncStateState property.
     * 
     * @return possible object is {@link InvokeSyncStateStateType }
     *     
     */
    public InvokeSyncStateStateType getInvokeSyncStateState() {
        return invokeSyncStateState;
    }

    /**
     * Sets the value of the invokeSyncStateState property.
     * 
     * @param value allowed object is {@link InvokeSyncStateStateType }
     *     
     */
    public void setInvokeSyncStateState(InvokeSyncStateStateType value) {
        this.invokeSyncStateState = value;
    }

    /**
     * Gets the value of the stepId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStepId() {
        return stepId;
    }

    /**
     * Sets the value of the stepId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStepId(String value) {
        this.stepId = value;
    }

    /**
     * Gets the value of the statementType property.
     * 
     * @return
     *     possible object is
     *     {@link StatementTypeEnum }
     *     
     */
    public StatementTypeEnum getStatementType() {
        // Null until set or unmarshalled, even though the element is required.
        return statementType;
    }

    /**
     * Sets the value of the statementType property.
     * 
     * @param value
     *     allowed object is
     *     {@link StatementTypeEnum }
     *     
     */
    public void setStatementType(StatementTypeEnum value) {
        this.statementType = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the stepStateId property.
     * 
     */
    public long getStepStateId() {
        return stepStateId;
    }

    /**
     * Sets the value of the stepStateId property.
     * 
     */
    public void setStepStateId(long value) {
        // Any long is accepted here, including 0, which is also the value when unset.
        this.stepStateId = value;
    }
    
}
