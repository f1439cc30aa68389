package jaltenix.fd.model.jaxb.scmchanges;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Details of commit
 * 
 * <p>Java class for SCMLogPoint complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SCMLogPoint">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Committer" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="CommitterEmail" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CommitDate" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="Revision" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Message" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="SCMLogChanges" type="SCMLogChanges"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "committer", "committerEmail", "commitDate", "revision", "message", "scmLogChanges" })
public class SCMLogPoint implements Serializable {

	// All required fields can still be null after unmarshalling incomplete input.
	@XmlElement(name = "Committer", required = true)
	protected String committer;
	// The only optional element here; null when no email was recorded.
	@XmlElement(name = "CommitterEmail")
	protected String committerEmail;
	// Bound as xs:dateTime; timezone is kept only if the source text had one.
	@XmlElement(name = "CommitDate", required = true)
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar commitDate;
	@XmlElement(name = "Revision", required = true)
	protected String revision;
	@XmlElement(name = "Message", required = true)
	protected String message;
	// Null when the SCMLogChanges element is missing, so guard before calling getSCMLogChange().
	@XmlElement(name = "SCMLogChanges", required = true)
	protected SCMLogChanges scmLogChanges;

	/**
	 * Gets the value of the committer property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCommitter() {
		return committer;
	}

	/**
	 * Sets the value of the committer property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCommitter(String value) {
		this.committer = value;
	}

	/**
	 * Gets the value of the committerEmail property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCommitterEmail() {
		return committerEmail;
	}

	/**
	 * Sets the value of the committerEmail property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCommitterEmail(String value) {
		this.committerEmail = value;
	}

	/**
	 * Gets the value of the commitDate property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getCommitDate() {
		return commitDate;
	}

	/**
	 * Sets the value of the commitDate property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setCommitDate(XMLGregorianCalendar value) {
		this.commitDate = value;
	}

	/**
	 * Gets the value of the revision property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRevision() {
		return revision;
	}

	/**
	 * Sets the value of the revision property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRevision(String value) {
		this.revision = value;
	}

	/**
	 * Gets the value of the message property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * Sets the value of the message property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMessage(String value) {
		this.message = value;
	}

	/**
	 * Gets the value of the scmLogChanges property.
	 * 
	 * @return possible object is {@link SCMLogChanges }
	 * 
	 */
	public SCMLogChanges getSCMLogChanges() {
		// Returns the shared instance, not a copy.
		return scmLogChanges;
	}

	/**
	 * Sets the value of the scmLogChanges property.
	 * 
	 * @param value
	 *            allowed object is {@link SCMLogChanges }
	 * 
	 */
	public void setSCMLogChanges(SCMLogChanges value) {
		this.scmLogChanges = value;
	}

}
