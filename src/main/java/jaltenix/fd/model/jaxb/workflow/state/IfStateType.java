package jaltenix.fd.model.jaxb.workflow.state;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for IfStateType complex type.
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
 * &lt;complexType name="IfStateType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="StatementStateType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="Condition"/&gt;
 *         &lt;element ref="Result"/&gt;
 *         &lt;element ref="ElseIfState" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element ref="ElseState" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IfStateType", propOrder = { "condition", "result", "elseIfState", "elseState" })
public class IfStateType extends StatementStateType implements Serializable {

    // Condition and Result are in the common namespace; the else-if and else children use the
    // default namespace.
    @XmlElement(name = "Condition", namespace = "http://jaltenix.com/flexdeploy/workflow/common", required = true)
    protected String condition;
    @XmlElement(name = "Result", namespace = "http://jaltenix.com/flexdeploy/workflow/common", required = true)
    protected String result;
    // Left null until first read, so an if without else-if branches writes no ElseIfState
    // elements.
    @XmlElement(name = "ElseIfState")
    protected List<ElseIfStateType> elseIfState;
    // Optional in the schema; null means no else branch was recorded.
    @XmlElement(name = "ElseState")
    protected ElseStateType elseState;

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

    /**
     * Gets the value of the elseIfState property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the elseIfState property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getElseIfState().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ElseIfStateType }
     * 
     * 
     */
    public List<ElseIfStateType> getElseIfState() {
	// Creating the list on demand means callers never get null and can add to it directly; the
	// returned list is the live field.
	if (elseIfState == null) {
	    elseIfState = new ArrayList<ElseIfStateType>();
	}
	return this.elseIfState;
    }

    /**
     * Gets the value of the elseState property.
     * 
     * @return possible object is {@link ElseStateType }
     * 
     */
    public ElseStateType getElseState() {
	return elseState;
    }

    /**
     * Sets the value of the elseState property.
     * 
     * @param value
     *            allowed object is {@link ElseStateType }
     * 
     */
    public void setElseState(ElseStateType value) {
	this.elseState = value;
    }

}
