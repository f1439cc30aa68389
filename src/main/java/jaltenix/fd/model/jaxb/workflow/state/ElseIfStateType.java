package jaltenix.fd.model.jaxb.workflow.state;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for ElseIfStateType complex type.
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
 * &lt;complexType name="ElseIfStateType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="StatementStateType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="Condition"/&gt;
 *         &lt;element ref="Result"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ElseIfStateType", propOrder = { "condition", "result" })
public class ElseIfStateType extends StatementStateType implements Serializable {

    // Condition and Result live in the common namespace, while the surrounding state element uses
    // the default workflow namespace.
    @XmlElement(name = "Condition", namespace = "http://jaltenix.com/flexdeploy/workflow/common", required = true)
    protected String condition;
    // Stored as raw text from the document; it is not converted to a boolean here.
    @XmlElement(name = "Result", namespace = "http://jaltenix.com/flexdeploy/workflow/common", required = true)
    protected String result;

    /**
     * Gets the value of the condition property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCondition() {
	return condition;
    }

    /**
     * Sets the value of the condition property.
     * 
     * @param value
     *            allowed object is {@link String }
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
	return result;
    }

    /**
     * Sets the value of the result property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setResult(String value) {
	this.result = value;
    }

}
