package jaltenix.fd.model.jaxb.workflow.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A step holds a name and an id followed by statement slots; propOrder fixes the order in which
 * they are written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StepType", propOrder = {
    "name",
    "stepId",
    "_while",
    "_if",
    "assign",
    "wait",
    "raiseFault",
    "invokeTest",
    "invokeWorkflow",
    "invokePlugin",
    "invokeSyncState"
})
public class StepType implements Serializable {

    // Name and StepId sit in the common namespace, while the statement elements use this type's
    // own namespace.
    @XmlElement(name = "Name", namespace = "http://jaltenix.com/flexdeploy/workflow/common", required = true)
    protected String name;
    // Required in the schema, but it can still be null when the element is missing.
    @XmlElement(name = "StepId", namespace = "http://jaltenix.com/flexdeploy/workflow/common", required = true)
    protected String stepId;
    // The underscore avoids the Java keyword; the propOrder entry must keep the same field name.
    @XmlElement(name = "While")
    protected WhileType _while;
    // Underscore prefix for the same keyword reason as _while.
    @XmlElement(name = "If")
    protected IfType _if;
    // Each statement slot is independent; nothing here limits a step to one non-null statement.
    @XmlElement(name = "Assign")
    protected AssignType assign;
    @XmlElement(name = "Wait")
    protected WaitType wait;
    // The getters return the stored reference, so edits to the returned object show up in this
    // step.
    @XmlElement(name = "RaiseFault")
    protected RaiseFaultType raiseFault;
    @XmlElement(name = "InvokeTest")
    protected InvokeTestType invokeTest;
    @XmlElement(name = "InvokeWorkflow")
    protected InvokeWorkflowType invokeWorkflow;
    @XmlElement(name = "InvokePlugin")
    protected InvokePluginType invokePlugin;
    // Last in propOrder, so it is written after every other statement element.
    @XmlElement(name = "InvokeSyncState")
    protected InvokeSyncStateType invokeSyncState;

    /**
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStepId() {
        return stepId;
    }

    /**
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStepId(String value) {
        this.stepId = value;
    }

    /**
     * Gets the value of the while property.
     * 
     * @return
     *     possible object is
     *     {@link WhileType }
     *     
     */
    public WhileType getWhile() {
        // Returns null when the step has no While element.
        return _while;
    }

    /**
     * Sets the value of the while property.
     * 
     * @param value
     *     allowed object is
     *     {@link WhileType }
     *     
     */
    public void setWhile(WhileType value) {
        this._while = value;
    }

    /**
     * Gets the value of the if property.
     * 
     * @return
     *     possible object is
     *     {@link IfType }
     *     
     */
    public IfType getIf() {
        // Returns null when the step has no If element.
        return _if;
    }

    /**
     * Sets the value of the if property.
     * 
     * @param value
     *     allowed object is
     *     {@link IfType }
     *     
     */
    public void setIf(IfType value) {
        this._if = value;
    }

    /**
     * Gets the value of the assign property.
     * 
     * @return
     *     possible object is
     *     {@link AssignType }
     *     
     */
    public AssignType getAssign() {
        return assign;
    }

    /**
     * Sets the value of the assign property.
     * 
     * @param value
     *     allowed object is
     *     {@link AssignType }
     *     
     */
    public void setAssign(AssignType value) {
        this.assign = value;
    }

    /**
     * Gets the value of the wait property.
     * 
     * @return
     *     possible object is
     *     {@link WaitType }
     *     
     */
    public WaitType getWait() {
        return wait;
    }

    /**
     * Sets the value of the wait property.
     * 
     * @param value
     *     allowed object is
     *     {@link WaitType }
     *     
     */
    public void setWait(WaitType value) {
        this.wait = value;
    }

    /**
     * Gets the value of the raiseFault property.
     * 
     * @return
     *     possible object is
     *     {@link RaiseFaultType }
     *     
     */
    public RaiseFaultType getRaiseFault() {
        return raiseFault;
    }

    /**
     * Sets the value of the raiseFault property.
     * 
     * @param value
     *     allowed object is
     *     {@link RaiseFaultType }
     *     
     */
    public void setRaiseFault(RaiseFaultType value) {
        this.raiseFault = value;
    }

    /**
     * Gets the value of the invokeTest property.
     * 
     * @return
     *     possible object is
     *     {@link InvokeTestType }
     *     
     */
    public InvokeTestType getInvokeTest() {
        return invokeTest;
    }

    /**
     * Sets the value of the invokeTest property.
     * 
     * @param value
     *     allowed object is
     *     {@link InvokeTestType }
     *     
     */
    public void setInvokeTest(InvokeTestType value) {
        this.invokeTest = value;
    }

    /**
     * Gets the value of the invokeWorkflow property.
     * 
     * @return
     *     possible object is
     *     {@link InvokeWorkflowType }
     *     
     */
    public InvokeWorkflowType getInvokeWorkflow() {
        return invokeWorkflow;
    }

    /**
     * Sets the value of the invokeWorkflow property.
     * 
     * @param value
     *     allowed object is
     *     {@link InvokeWorkflowType }
     *     
     */
    public void setInvokeWorkflow(InvokeWorkflowType value) {
        this.invokeWorkflow = value;
    }

    /**
     * Gets the value of the invokePlugin property.
     * 
     * @return
     *     possible object is
     *     {@link InvokePluginType }
     *     
     */
    public InvokePluginType getInvokePlugin() {
        return invokePlugin;
    }

    /**
     * Sets the value of the invokePlugin property.
     * 
     * @param value
     *     allowed object is
     *     {@link InvokePluginType }
     *     
     */
    public void setInvokePlugin(InvokePluginType value) {
        this.invokePlugin = value;
    }

    /**
     * Gets the value of the invokeSyncState property.
     * 
     * @return
     *     possible object is
     *     {@link InvokeSyncStateType }
     *     
     */
    public InvokeSyncStateType getInvokeSyncState() {
        return invokeSyncState;
    }

    /**
     * Sets the value of the invokeSyncState property.
     * 
     * @param value
     *     allowed object is
     *     {@link InvokeSyncStateType }
     *     
     */
    public void setInvokeSyncState(InvokeSyncStateType value) {
        this.invokeSyncState = value;
    }

}
