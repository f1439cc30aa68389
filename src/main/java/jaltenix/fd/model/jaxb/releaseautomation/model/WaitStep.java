package jaltenix.fd.model.jaxb.releaseautomation.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Step for execution wait behavior
 * 
 * <p>Java class for WaitStep complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="WaitStep">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DurationSecondsScript" type="PipelineScriptType" minOccurs="0"/>
 *         &lt;element name="Precondition" type="PreconditionType" minOccurs="0"/>
 *         &lt;element name="OnError" type="OnErrorType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "durationSecondsScript", "precondition", "onError" })
@XmlRootElement(name = "WaitStep")
public class WaitStep implements Serializable {

	// Absent element leaves this null, so callers must handle a step with no duration script.
	@XmlElement(name = "DurationSecondsScript")
	protected PipelineScriptType durationSecondsScript;
	// Optional; null when the XML carries no Precondition element.
	@XmlElement(name = "Precondition")
	protected PreconditionType precondition;
	// required only affects generated schema and marshalling of nil; unmarshalling a document
	// without OnError still leaves this null.
	@XmlElement(name = "OnError", required = true)
	protected OnErrorType onError;

	/**
	 * Gets the value of the durationSecondsScript property.
	 * 
	 * @return possible object is {@link PipelineScriptType }
	 * 
	 */
	public PipelineScriptType getDurationSecondsScript() {
		// Returns the live reference; changes to the returned object alter this step.
		return durationSecondsScript;
	}

	/**
	 * Sets the value of the durationSecondsScript property.
	 * 
	 * @param value
	 *            allowed object is {@link PipelineScriptType }
	 * 
	 */
	public void setDurationSecondsScript(PipelineScriptType value) {
		this.durationSecondsScript = value;
	}

	/**
	 * Gets the value of the precondition property.
	 * 
	 * @return possible object is {@link PreconditionType }
	 * 
	 */
	public PreconditionType getPrecondition() {
		return precondition;
	}

	/**
	 * Sets the value of the precondition property.
	 * 
	 * @param value
	 *            allowed object is {@link PreconditionType }
	 * 
	 */
	public void setPrecondition(PreconditionType value) {
		this.precondition = value;
	}

	/**
	 * Gets the value of the onError property.
	 * 
	 * @return possible object is {@link OnErrorType }
	 * 
	 */
	public OnErrorType getOnError() {
		// May be null after unmarshalling input that omitted OnError, despite required = true.
		return onError;
	}

	/**
	 * Sets the value of the onError property.
	 * 
	 * @param value
	 *            allowed object is {@link OnErrorType }
	 * 
	 */
	public void setOnError(OnErrorType value) {
		this.onError = value;
	}

}
