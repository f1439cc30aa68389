package jaltenix.fd.model.jaxb.workflow.state;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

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
 *         &lt;element name="TestSetName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="TestDefinitionName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="StepState" type="{http://jaltenix.com/flexdeploy/workflowstate}StepStateType"/>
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
    "testSetName",
    "testDefinitionName",
    "stepState"
})
@XmlRootElement(name = "TestResult")
public class TestResult implements Serializable {

    // Both names are required by the schema, but they stay null until set or unmarshalled, and no
    // check is made here.
    @XmlElement(name = "TestSetName", required = true)
    protected String testSetName;
    @XmlElement(name = "TestDefinitionName", required = true)
    protected String testDefinitionName;
    // Exactly one step state per test result, unlike StepsState, which holds a list.
    @XmlElement(name = "StepState", required = true)
    protected StepStateType stepState;

    /**
     * Gets the value of the testSetName property.
     * 
     * @return possible object is {@link String }
     *     
     */
    public String getTestSetName() {
        return testSetName;
    }

    /**
     * Sets the value of the testSetName property.
     * 
     * @param value allowed object is {@link String }
     *     
     */
    public void setTestSetName(String value) {
        this.testSetName = value;
    }

    /**
     * Gets the value of the testDefinitionName property.
     * 
     * @return possible object is {@link String }
     *     
     */
    public String getTestDefinitionName() {
        return testDefinitionName;
    }

    /**
     * Sets the value of the testDefinitionName property.
     * 
     * @param value allowed object is {@link String }
     *     
     */
    public void setTestDefinitionName(String value) {
        this.testDefinitionName = value;
    }

    /**
     * Gets the value of the stepState property.
     * 
     * @return possible object is {@link StepStateType }
     *     
     */
    public StepStateType getStepState() {
        // The stored reference is returned, not a copy.
        return stepState;
    }

    /**
     * Sets the value of the stepState property.
     * 
     * @param value allowed object is {@link StepStateType }
     *     
     */
    public void setStepState(StepStateType value) {
        this.stepState = value;
    }

}
