package jaltenix.fd.model.jaxb.workflow.state;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for ErrorInfoType complex type.
 * 
 * <p>
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <p>
 * 
 * 
 * <pre>
 * &lt;complexType name="ErrorInfoType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="StepId"/&gt;
 *         &lt;element name="ErrorCode" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="ErrorDetail" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="StackTrace" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ErrorInfoType", propOrder = { "stepId", "errorCode", "errorDetail", "stackTrace" })
public class ErrorInfoType implements Serializable {

    // StepId is taken from the common namespace, unlike the other error elements, which use the
    // default workflow namespace.
    @XmlElement(name = "StepId", namespace = "http://jaltenix.com/flexdeploy/workflow/common", required = true)
    protected String stepId;
    @XmlElement(name = "ErrorCode", required = true)
    protected String errorCode;
    @XmlElement(name = "ErrorDetail", required = true)
    protected String errorDetail;
    // Holds the whole trace as one string; its size is not limited here.
    @XmlElement(name = "StackTrace", required = true)
    protected String stackTrace;

    /**
     * Gets the value of the stepId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getStepId() {
	return stepId;
    }

    /**
     * Sets the value of the stepId property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setStepId(String value) {
	this.stepId = value;
    }

    /**
     * Gets the value of the errorCode property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getErrorCode() {
	return errorCode;
    }

    /**
     * Sets the value of the errorCode property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setErrorCode(String value) {
	this.errorCode = value;
    }

    /**
     * Gets the value of the errorDetail property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getErrorDetail() {
	return errorDetail;
    }

    /**
     * Sets the value of the errorDetail property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setErrorDetail(String value) {
	this.errorDetail = value;
    }

    /**
     * Gets the value of the stackTrace property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getStackTrace() {
	return stackTrace;
    }

    /**
     * Sets the value of the stackTrace property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setStackTrace(String value) {
	this.stackTrace = value;
    }

}
