package jaltenix.fd.model.jaxb.workflow.state;

import java.io.Serializable;
import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://jaltenix.com/flexdeploy/workflow/common}Name"/>
 *         &lt;element ref="{http://jaltenix.com/flexdeploy/workflow/common}Version"/>
 *         &lt;element ref="{http://jaltenix.com/flexdeploy/workflowstate}InputState"/>
 *         &lt;element ref="{http://jaltenix.com/flexdeploy/workflowstate}PropertyState"/>
 *         &lt;element ref="{http://jaltenix.com/flexdeploy/workflowstate}VariableState"/>
 *         &lt;element ref="{http://jaltenix.com/flexdeploy/workflowstate}OutputState"/>
 *         &lt;element ref="{http://jaltenix.com/flexdeploy/workflowstate}StepsState"/>
 *         &lt;element ref="{http://jaltenix.com/flexdeploy/workflow/common}WorkflowExecutionId"/>
 *         &lt;element name="StartDate" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="EndDate" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="Status" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ErrorInfo" type="{http://jaltenix.com/flexdeploy/workflowstate}ErrorInfoType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "name",
    "version",
    "inputState",
    "propertyState",
    "variableState",
    "outputState",
    "stepsState",
    "workflowExecutionId",
    "startDate",
    "endDate",
    "status",
    "errorInfo"
})
@XmlRootElement(name = "WorkFlowState")
public class WorkFlowState implements Serializable {

    // Name, Version and WorkflowExecutionId use the common namespace; the others use the
    // workflowstate default from package-info.
    @XmlElement(name = "Name", required = true, namespace = "http://jaltenix.com/flexdeploy/workflow/common")
    protected String name;
    @XmlElement(name = "Version", required = true, namespace = "http://jaltenix.com/flexdeploy/workflow/common")
    protected String version;
    // Each nested state section is required by the schema but starts null here; callers must set
    // them before marshalling to get valid output.
    @XmlElement(name = "InputState", required = true)
    protected InputState inputState;
    @XmlElement(name = "PropertyState", required = true)
    protected PropertyState propertyState;
    @XmlElement(name = "VariableState", required = true)
    protected VariableState variableState;
    @XmlElement(name = "OutputState", required = true)
    protected OutputState outputState;
    // StepsState is a separate root element type, so this section can also be marshalled on its
    // own.
    @XmlElement(name = "StepsState", required = true)
    protected StepsState stepsState;
    @XmlElement(name = "WorkflowExecutionId", required = true, namespace = "http://jaltenix.com/flexdeploy/workflow/common")
    protected String workflowExecutionId;
    // The space in "Adapter1 .class" is legal Java and means the same as Adapter1.class.
    @XmlElement(name = "StartDate", required = true, type = String.class)
    @XmlJavaTypeAdapter(Adapter1 .class)
    @XmlSchemaType(name = "dateTime")
    protected Calendar startDate;
    // EndDate is required, yet a null value simply leaves it out on marshal; nothing here checks
    // that it is not before StartDate.
    @XmlElement(name = "EndDate", required = true, type = String.class)
    @XmlJavaTypeAdapter(Adapter1 .class)
    @XmlSchemaType(name = "dateTime")
    protected Calendar endDate;
    // This uses the same enum as the step status, so workflow and step statuses share one value
    // set.
    @XmlElement(name = "Status", required = true)
    @XmlSchemaType(name = "string")
    protected StatusTypeEnum status;
    // The schema requires ErrorInfo even for a run without errors, but this class does not enforce
    // that.
    @XmlElement(name = "ErrorInfo", required = true)
    protected ErrorInfoType errorInfo;

    /**
     * Gets the value of the name property.
     * 
     * @return possible object is {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value allowed object is {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the version property.
     * 
     * @return possible object is {@link String }
     *     
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     * 
     * @param value allowed object is {@link String }
     *     
     */
    public void setVersion(String value) {
        this.version = value;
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
     * @param value allowed object is {@link InputState }
     *     
     */
    public void setInputState(InputState value) {
        this.inputState = value;
    }

    /**
     * Gets the value of the propertyState property.
     * 
     * @return possible object is {@link PropertyState }
     *     
     */
    public PropertyState getPropertyState() {
        return propertyState;
    }

    /**
     * Sets the value of the propertyState property.
     * 
     * @param value allowed object is {@link PropertyState }
     *     
     */
    public void setPropertyState(PropertyState value) {
        this.propertyState = value;
    }

    /**
     * Gets the value of the variableState property.
     * 
     * @return possible object is {@link VariableState }
     *     
     */
    public VariableState getVariableState() {
        return variableState;
    }

    /**
     * Sets the value of the variableState property.
     * 
     * @param value allowed object is {@link VariableState }
     *     
     */
    public void setVariableState(VariableState value) {
        this.variableState = value;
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
     * @param value allowed object is {@link OutputState }
     *     
     */
    public void setOutputState(OutputState value) {
        this.outputState = value;
    }

    /**
     * Gets the value of the stepsState property.
     * 
     * @return possible object is {@link StepsState }
     *     
     */
    public StepsState getStepsState() {
        return stepsState;
    }

    /**
     * Sets the value of the stepsState property.
     * 
     * @param value allowed object is {@link StepsState }
     *     
     */
    public void setStepsState(StepsState value) {
        this.stepsState = value;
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
     * @param value allowed object is {@link String }
     *     
     */
    public void setWorkflowExecutionId(String value) {
        this.workflowExecutionId = value;
    }

    /**
     * Gets the value of the startDate property.
     * 
     * @return possible object is {@link Calendar }
     *     
     */
    public Calendar getStartDate() {
        // The stored Calendar is returned, so changes made by a caller change this state.
        return startDate;
    }

    /**
     * Sets the value of the startDate property.
     * 
     * @param value allowed object is {@link Calendar }
     *     
     */
    public void setStartDate(Calendar value) {
        this.startDate = value;
    }

    /**
     * Gets the value of the endDate property.
     * 
     * @return possible object is {@link Calendar }
     *     
     */
    public Calendar getEndDate() {
        return endDate;
    }

    /**
     * Sets the value of the endDate property.
     * 
     * @param value allowed object is {@link Calendar }
     *     
     */
    public void setEndDate(Calendar value) {
        this.endDate = value;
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
     * Gets the value of the errorInfo property.
     * 
     * @return possible object is {@link ErrorInfoType }
     *     
     */
    public ErrorInfoType getErrorInfo() {
        return errorInfo;
    }

    /**
     * Sets the value of the errorInfo property.
     * 
     * @param value allowed object is {@link ErrorInfoType }
     *     
     */
    public void setErrorInfo(ErrorInfoType value) {
        this.errorInfo = value;
    }
    
}
