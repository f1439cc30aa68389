/*
 * Binds a Name and Value pair of the release automation model, with Name before Value in the XML
 * as propOrder fixes. JAXB reads and writes the fields directly, so the accessors serve only Java
 * callers.
 */
package jaltenix.fd.model.jaxb.releaseautomation.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A name with its value, used for the inputs of a step.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NameValueType", propOrder = {
    "name",
    "value"
})
public class NameValueType implements Serializable {

    @XmlElement(name = "Name", required = true)
    protected String name;

    // Optional; it is left null when the Value element is missing.
    @XmlElement(name = "Value")
    protected String value;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
