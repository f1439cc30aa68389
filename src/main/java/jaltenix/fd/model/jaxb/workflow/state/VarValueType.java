package jaltenix.fd.model.jaxb.workflow.state;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A named value (an input, output, property or variable value) kept in the workflow state. Name
 * and Value are in the workflow common namespace.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VarValueType", propOrder = {
    "name",
    "value"
})
public class VarValueType implements Serializable {

    @XmlElement(name = "Name", namespace = "http://jaltenix.com/flexdeploy/workflow/common", required = true)
    protected String name;
    // Null when the variable has no value; the element is then left out.
    @XmlElement(name = "Value", namespace = "http://jaltenix.com/flexdeploy/workflow/common")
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
