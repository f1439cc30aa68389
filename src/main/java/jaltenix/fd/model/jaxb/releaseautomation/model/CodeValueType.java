/*
 * Binds a Code and Value pair of the release automation XML model through field access. Code is
 * always written before Value, as propOrder sets.
 */
package jaltenix.fd.model.jaxb.releaseautomation.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A code with its value, used for the flex fields of a step.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CodeValueType", propOrder = {
    "code",
    "value"
})
public class CodeValueType implements Serializable {

    @XmlElement(name = "Code", required = true)
    protected String code;

    // Optional element; it stays null when Value is missing from the XML.
    @XmlElement(name = "Value")
    protected String value;

    public String getCode() {
        return code;
    }

    // The parameter is named value, but this sets code, not the value field.
    public void setCode(String value) {
        this.code = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
