/*
 * Wait statement whose only content is a Milliseconds expression. As a StatementType subclass it
 * can be bound as a statement, and StepType holds one in its Wait element.
 */
package jaltenix.fd.model.jaxb.workflow.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WaitType", propOrder = {
    "milliseconds"
})
public class WaitType
    extends StatementType
    implements Serializable
{

    // The delay is kept as an ExpressionType, not as a number. Its required flag describes the
    // schema only, so plain unmarshalling can still leave this field null.
    @XmlElement(name = "Milliseconds", required = true)
    protected ExpressionType milliseconds;

    /**
     * @return
     *     possible object is
     *     {@link ExpressionType }
     *     
     */
    public ExpressionType getMilliseconds() {
        return milliseconds;
    }

    /**
     * @param value
     *     allowed object is
     *     {@link ExpressionType }
     *     
     */
    public void setMilliseconds(ExpressionType value) {
        this.milliseconds = value;
    }

}
