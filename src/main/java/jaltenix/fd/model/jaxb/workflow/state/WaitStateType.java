package jaltenix.fd.model.jaxb.workflow.state;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WaitStateType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="WaitStateType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://jaltenix.com/flexdeploy/workflowstate}StatementStateType">
 *       &lt;sequence>
 *         &lt;element name="Milliseconds" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WaitStateType", propOrder = {
    "milliseconds"
})
public class WaitStateType extends StatementStateType implements Serializable {

    // The wait length is held as text, not as a number, so any numeric parsing and range checks
    // happen outside this class.
    @XmlElement(name = "Milliseconds", required = true)
    protected String milliseconds;

    /**
     * Gets the value of the milliseconds property.
     * 
     * @return possible object is {@link String }
     *     
     */
    public String getMilliseconds() {
        return milliseconds;
    }

    /**
     * Sets the value of the milliseconds property.
     * 
     * @param value allowed object is {@link String }
     *     
     */
    public void setMilliseconds(String value) {
        this.milliseconds = value;
    }

}
