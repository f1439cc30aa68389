package jaltenix.fd.model.jaxb.workflow.state;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PreWFStateType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="PreWFStateType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://jaltenix.com/flexdeploy/workflowstate}StatementStateType">
 *       &lt;sequence>
 *         &lt;element name="Logs" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PreWFStateType", propOrder = {"logs"})
public class PreWFStateType extends StatementStateType implements Serializable {

    // required=true only affects schema generation and marshalling output; JAXB does not reject a
    // missing Logs on unmarshal, so getLogs can return null.
    @XmlElement(name = "Logs", required = true)
    protected String logs;

    /**
     * Gets the value of the logs property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLogs() {
        return logs;
    }

    /**
     * Sets the value of the logs property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setLogs(final String value) {
        // Any string is stored as is, including null and empty.
        logs = value;
    }

}
