package jaltenix.fd.model.jaxb.workflow.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InputValueType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="InputValueType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="NameInCallee" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="Value" type="ExpressionType"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InputValueType", propOrder = {
    "nameInCallee",
    "value"
})
public class InputValueType
    implements Serializable
{

    // The name the invoked workflow uses for this input, paired with a value expression evaluated
    // on the calling side.
    @XmlElement(name = "NameInCallee", required = true)
    protected String nameInCallee;
    // The field named value also shadows nothing, but setValue's parameter of the same name is why
    // the setter writes through this.
    @XmlElement(name = "Value", required = true)
    protected ExpressionType value;

    /**
     * Gets the value of the nameInCallee property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNameInCallee() {
        return nameInCallee;
    }

    /**
     * Sets the value of the nameInCallee property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNameInCallee(String value) {
        this.nameInCallee = value;
    }

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link ExpressionType }
     *     
     */
    public ExpressionType getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExpressionType }
     *     
     */
    public void setValue(ExpressionType value) {
        this.value = value;
    }

}
