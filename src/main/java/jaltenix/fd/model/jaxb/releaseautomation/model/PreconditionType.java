/*
 * Wraps a single script string used as the Precondition element of the step and gate classes.
 */
package jaltenix.fd.model.jaxb.releaseautomation.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PreconditionType", propOrder = {
        "script"
})
public class PreconditionType implements Serializable {
    // No name is given, so the element takes the field's name, the lowercase script, unlike the
    // capitalised element names used elsewhere in this package.
    @XmlElement(required = true)
    protected String script;

    public String getScript() {
        return script;
    }

    public void setScript(String value) {
        this.script = value;
    }

}
