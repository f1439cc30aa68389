/*
 * Serializable JAXB type, bound by field, that pairs a required Selection element with a required
 * Execution element, written in that order. It has the same shape as EndPointSpecification.
 * Neither getter creates a value, so either one returns null when that element was absent from the
 * parsed XML.
 */
package jaltenix.fd.model.jaxb.plugindef;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "",
         propOrder =
         {
         "selection",
         "execution"
         })
public class AgentSpecification implements Serializable {
    @XmlElement(name = "Selection", required = true)
    protected Selection selection;
    // Execution carries optional Any, All and Delegated strings.
    @XmlElement(name = "Execution", required = true)
    protected Execution execution;

    public AgentSpecification() {
        super();
    }

    public Selection getSelection() {
        return selection;
    }

    public void setSelection(Selection value) {
        this.selection = value;
    }

    public Execution getExecution() {
        return execution;
    }

    public void setExecution(Execution value) {
        this.execution = value;
    }
}
