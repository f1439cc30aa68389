package jaltenix.fd.model.jaxb.workflow.state;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WhileStateType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="WhileStateType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://jaltenix.com/flexdeploy/workflowstate}StepStateType">
 *       &lt;sequence>
 *         &lt;element ref="{http://jaltenix.com/flexdeploy/workflow/common}Condition"/>
 *         &lt;element ref="{http://jaltenix.com/flexdeploy/workflow/common}Result"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WhileStateType", propOrder = {
    "condition",
    "result"
})
public class WhileStateType extends StepStateType implements Serializable {

    // Condition and Result are in the common namespace, and both follow the inherited
    // StepStateType elements in the XML, as the schema's extension order requires.
    @XmlElement(name = "Condition", namespace = "http://jaltenix.com/flexdeploy/workflow/common", required = true)
    protected String condition;
    @XmlElement(name = "Result", namespace = "http://jaltenix.com/flexdeploy/workflow/common", required = true)
    protected String result;

    /**
     * Gets the value of the condition property.
     * 
     * @return possible object is {@link String }
     *     
     */
    public String getCondition() {
        // Returned as stored; it is null unless set or unmarshalled.
        return condition;
    }

    /**
     * Sets the value of the condition property.
     * 
     * @param value allowed object is {@link String }
     *     
     */
    public void setCondition(String value) {
        this.condition = value;
    }

    /**
     * Gets the value of the result property.
     * 
     * @return possible object is {@link String }
     *     
     */
    public String getResult() {
        // Held as raw text, with no conversion to a boolean in this class.
        return result;
    }

    /**
     * Sets the value of the result property.
     * 
     * @param value allowed object is {@link String }
     *     
     */
    public void setResult(String value) {
        this.result = value;
    }
    
}
