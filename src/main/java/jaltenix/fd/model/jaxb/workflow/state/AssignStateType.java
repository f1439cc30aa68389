/*
 * Records an executed assign statement in the workflow state XML. It adds From, To and Result
 * elements, in that order, to the common statement state it extends. From and To are required;
 * Result may be absent.
 */
package jaltenix.fd.model.jaxb.workflow.state;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * State of an executed assign statement: the expression assigned, the variable assigned to and
 * the resulting value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AssignStateType", propOrder = {
    "from",
    "to",
    "result"
})
public class AssignStateType extends StatementStateType implements Serializable {

    @XmlElement(name = "From", required = true)
    protected String from;
    @XmlElement(name = "To", required = true)
    protected String to;
    // Unlike From and To, this element is qualified with the workflow common namespace, so the XML
    // must place Result in that namespace for it to bind.
    @XmlElement(name = "Result", namespace = "http://jaltenix.com/flexdeploy/workflow/common")
    protected String result;

    public String getFrom() {
        return from;
    }

    public void setFrom(String value) {
        this.from = value;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String value) {
        this.to = value;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String value) {
        this.result = value;
    }
}
