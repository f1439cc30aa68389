package jaltenix.fd.model.jaxb.workflow.state;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for RaiseFaultStateType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="RaiseFaultStateType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://jaltenix.com/flexdeploy/workflowstate}StatementStateType">
 *       &lt;sequence>
 *         &lt;element ref="{http://jaltenix.com/flexdeploy/workflowstate}ErrorInfo"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RaiseFaultStateType", propOrder = {"errorInfo"})
public class RaiseFaultStateType extends StatementStateType implements Serializable {

    // Marked required, yet a missing ErrorInfo element during unmarshal leaves this field null
    // rather than failing.
    @XmlElement(name = "ErrorInfo", required = true)
    protected ErrorInfoType errorInfo;

    /**
     * Gets the value of the errorInfo property.
     * 
     * @return possible object is {@link ErrorInfoType }
     * 
     */
    public ErrorInfoType getErrorInfo() {
        return errorInfo;
    }

    /**
     * Sets the value of the errorInfo property.
     * 
     * @param value
     *            allowed object is {@link ErrorInfoType }
     * 
     */
    public void setErrorInfo(final ErrorInfoType value) {
        // Replaces the whole ErrorInfoType reference; no copy is made.
        errorInfo = value;
    }

}
