package jaltenix.fd.model.jaxb.workflow.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IfType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="IfType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="StatementType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Condition" type="ExpressionType"/&gt;
 *         &lt;element name="Steps" type="Steps"/&gt;
 *         &lt;element name="ElseIf" type="ElseIfType" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element name="Else" type="ElseType" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IfType", propOrder = {
    "condition",
    "steps",
    "elseIf",
    "_else"
})
public class IfType
    extends StatementType
    implements Serializable
{

    // propOrder fixes the element order as Condition, Steps, any ElseIf entries, then Else;
    // marshalling writes them in that order regardless of field order.
    @XmlElement(name = "Condition", required = true)
    protected ExpressionType condition;
    @XmlElement(name = "Steps", required = true)
    protected Steps steps;
    // Left null until getElseIf is first called or unmarshalling fills it, so an if with no
    // else-if branches may carry no list at all.
    @XmlElement(name = "ElseIf")
    protected List<ElseIfType> elseIf;
    // Named with a leading underscore because else is a Java keyword; the XML element is still
    // "Else". Null means no else branch.
    @XmlElement(name = "Else")
    protected ElseType _else;

    /**
     * Gets the value of the condition property.
     * 
     * @return
     *     possible object is
     *     {@link ExpressionType }
     *     
     */
    public ExpressionType getCondition() {
        return condition;
    }

    /**
     * Sets the value of the condition property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExpressionType }
     *     
     */
    public void setCondition(ExpressionType value) {
        this.condition = value;
    }

    /**
     * Gets the value of the steps property.
     * 
     * @return
     *     possible object is
     *     {@link Steps }
     *     
     */
    public Steps getSteps() {
        return steps;
    }

    /**
     * Sets the value of the steps property.
     * 
     * @param value
     *     allowed object is
     *     {@link Steps }
     *     
     */
    public void setSteps(Steps value) {
        this.steps = value;
    }

    /**
     * Gets the value of the elseIf property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the elseIf property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getElseIf().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ElseIfType }
     * 
     * 
     */
    public List<ElseIfType> getElseIf() {
        // Lazily creates the list so callers never see null; an absent ElseIf sequence therefore
        // reads as an empty list, and the returned list is the live one the object marshals.
        if (elseIf == null) {
            elseIf = new ArrayList<ElseIfType>();
        }
        return this.elseIf;
    }

    /**
     * Gets the value of the else property.
     * 
     * @return
     *     possible object is
     *     {@link ElseType }
     *     
     */
    public ElseType getElse() {
        // Null when the statement has no else branch, which the schema allows since minOccurs is
        // zero.
        return _else;
    }

    /**
     * Sets the value of the else property.
     * 
     * @param value
     *     allowed object is
     *     {@link ElseType }
     *     
     */
    public void setElse(ElseType value) {
        this._else = value;
    }

}
