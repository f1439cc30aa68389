package jaltenix.fd.model.jaxb.scmchanges;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Details of file change
 * 
 * <p>Java class for SCMLogChange complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SCMLogChange">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ChangeFile" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="SCMChangeActionType" type="SCMChangeActionTypeEnum"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "changeFile", "scmChangeActionType" })
public class SCMLogChange implements Serializable {

	// Null if ChangeFile is absent; required is not checked when reading.
	@XmlElement(name = "ChangeFile", required = true)
	protected String changeFile;
	// An unrecognized action text in XML is not turned into an exception by JAXB; the field is
	// left null instead.
	@XmlElement(name = "SCMChangeActionType", required = true)
	protected SCMChangeActionTypeEnum scmChangeActionType;

	/**
	 * Gets the value of the changeFile property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getChangeFile() {
		return changeFile;
	}

	/**
	 * Sets the value of the changeFile property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setChangeFile(String value) {
		this.changeFile = value;
	}

	/**
	 * Gets the value of the scmChangeActionType property.
	 * 
	 * @return possible object is {@link SCMChangeActionTypeEnum }
	 * 
	 */
	public SCMChangeActionTypeEnum getSCMChangeActionType() {
		// Null when the action text was missing or did not match one of Add, Delete, Modified,
		// Replaced.
		return scmChangeActionType;
	}

	/**
	 * Sets the value of the scmChangeActionType property.
	 * 
	 * @param value
	 *            allowed object is {@link SCMChangeActionTypeEnum }
	 * 
	 */
	public void setSCMChangeActionType(SCMChangeActionTypeEnum value) {
		this.scmChangeActionType = value;
	}

}
