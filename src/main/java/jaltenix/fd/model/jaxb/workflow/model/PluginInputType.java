package jaltenix.fd.model.jaxb.workflow.model;

import jaltenix.fd.model.jaxb.workflow.common.DataTypeEnum;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, so the propOrder names must match field names and fix the element
 * order written on output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PluginInputType", propOrder = {
    "name",
    "valueType",
    "encrypted",
    "type",
    "value",
    "text"
})
public class PluginInputType implements Serializable {

    // Required only in the schema sense; unmarshalling does not reject a missing element, so this
    // can still be null.
    @XmlElement(name = "Name", required = true)
    protected String name;
    // Chooses whether the input is read from text or from value; the enum is written as its plain
    // string form.
    @XmlElement(name = "ValueType", required = true)
    @XmlSchemaType(name = "string")
    protected PluginInputTypeEnum valueType;
    // Primitive, so an absent element reads as false and false is always written out.
    @XmlElement(name = "Encrypted")
    protected boolean encrypted;
    // Unlike its siblings, this element sits in the common namespace; moving it changes the XML
    // that is accepted.
    @XmlElement(name = "Type", namespace = "http://jaltenix.com/flexdeploy/workflow/common", required = true)
    @XmlSchemaType(name = "string")
    protected DataTypeEnum type;
    // Expression form of the input; both value and text are declared required even though
    // valueType selects one.
    @XmlElement(name = "Value", required = true)
    protected ExpressionType value;
    // Literal form of the input, paired with value as above.
    @XmlElement(name = "Text", required = true)
    protected String text;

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
     * Gets the value of the valueType property.
     * 
     * @return
     *     possible object is
     *     {@link PluginInputTypeEnum }
     *     
     */
    public PluginInputTypeEnum getValueType() {
        return valueType;
    }

    /**
     * Sets the value of the valueType property.
     * 
     * @param value
     *     allowed object is
     *     {@link PluginInputTypeEnum }
     *     
     */
    public void setValueType(PluginInputTypeEnum value) {
        this.valueType = value;
    }

    /**
     * Gets the value of the encrypted property.
     * 
     */
    public boolean isEncrypted() {
        return encrypted;
    }

    /**
     * Sets the value of the encrypted property.
     * 
     */
    public void setEncrypted(boolean value) {
        this.encrypted = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link DataTypeEnum }
     *     
     */
    public DataTypeEnum getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link DataTypeEnum }
     *     
     */
    public void setType(DataTypeEnum value) {
        this.type = value;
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

    /**
     * Gets the value of the text property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getText() {
        return text;
    }

    /**
     * Sets the value of the text property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setText(String value) {
        this.text = value;
    }

}
