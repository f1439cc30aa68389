package jaltenix.fd.model.jaxb.projectsvndef;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for anonymous complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SequenceNumber" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="InstanceCode" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="InstanceId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="TrunkScript" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="BranchScript" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="TagScript" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="CheckoutFolderScript" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "sequenceNumber",
    "instanceCode",
    "instanceId",
    "trunkScript",
    "branchScript",
    "tagScript",
    "checkoutFolderScript"
})
public class SourceLocation
  implements Serializable
{

    /** The sequence number. */
    @XmlElement(name = "SequenceNumber")
    protected int sequenceNumber;

    /** The instance code. */
    @XmlElement(name = "InstanceCode", required = true)
    protected String instanceCode;

    /** The instance id. */
    @XmlElement(name = "InstanceId")
    protected Long instanceId;

    /** The trunk script. */
    @XmlElement(name = "TrunkScript", required = true)
    protected String trunkScript;

    /** The branch script. */
    @XmlElement(name = "BranchScript", required = true)
    protected String branchScript;

    /** The tag script. */
    @XmlElement(name = "TagScript", required = true)
    protected String tagScript;

    /** The checkout folder script. */
    @XmlElement(name = "CheckoutFolderScript", required = true)
    protected String checkoutFolderScript;
  
  // This annotation is placed before the Javadoc, so tools that read Javadoc may not link this
  // comment to the method.
  @SuppressWarnings("unused")
  /**
   * Sets the SVN instance code. Same as <code> setInstanceCode </code>.
   * 
   * @param pSVNInstanceCode The SVN instance code.
   */
  public void setSVNInstanceCode(String pSVNInstanceCode) {
    // This delegates to setInstanceCode, so both names always write the same field and any rule
    // added there also applies here.
    setInstanceCode(pSVNInstanceCode);
  }
  
  @SuppressWarnings("unused")
  /**
   * Gets the SVN instance code. Same as <code> getInstanceCode </code>.
   * 
   * @return The SVN instance code.
   */
  public String getSVNInstanceCode() {
    // With field access, this alias is not bound to XML, and only the instanceCode field appears
    // in the document.
    return getInstanceCode();
  }

  /**
   * Gets the value of the sequenceNumber property.
   * @return The sequence number
   */
  public int getSequenceNumber() {
    // This is a primitive int, so when the element is missing it reads as 0 and cannot be told
    // apart from an explicit 0.
    return sequenceNumber;
  }

  /**
   * Sets the value of the sequenceNumber property.
   * @param value The sequence number
   */
  public void setSequenceNumber(int value) {
    this.sequenceNumber = value;
  }

  /**
   * Gets the value of the instanceCode property.
   * @return The instance code
   */
  public String getInstanceCode() {
    return instanceCode;
  }

  /**
   * Sets the value of the instanceCode property.
   * @param value The instance code
   */
  public void setInstanceCode(String value) {
    this.instanceCode = value;
  }

  /**
   * Gets the value of the instanceId property.
   * @return The instance id
   */
  public Long getInstanceId() {
    // This may be null, because InstanceId is optional (minOccurs="0"), and callers must check
    // before unboxing.
    return instanceId;
  }

  /**
   * Sets the value of the instanceId property.
   * @param value The instance id
   */
  public void setInstanceId(Long value) {
    // Setting null leaves the InstanceId element out when marshalling.
    this.instanceId = value;
  }

  /**
   * Gets the value of the trunkScript property.
   * @return The trunk script
   */
  public String getTrunkScript() {
    return trunkScript;
  }

  /**
   * Sets the value of the trunkScript property.
   * @param value The trunk script
   */
  public void setTrunkScript(String value) {
    this.trunkScript = value;
  }

  /**
   * Gets the value of the branchScript property.
   * @return The branch script
   */
  public String getBranchScript() {
    return branchScript;
  }

  /**
   * Sets the value of the branchScript property.
   * @param value The branch script
   */
  public void setBranchScript(String value) {
    this.branchScript = value;
  }

  /**
   * Gets the value of the tagScript property.
   * @return The tag script
   */
  public String getTagScript() {
    return tagScript;
  }

  /**
   * Sets the value of the tagScript property.
   * @param value The tag script
   */
  public void setTagScript(String value) {
    this.tagScript = value;
  }

  /**
   * Gets the value of the checkoutFolderScript property.
   * @return The checkout folder script
   */
  public String getCheckoutFolderScript() {
    return checkoutFolderScript;
  }

  /**
   * Sets the value of the checkoutFolderScript property.
   * @param value The checkout folder script
   */
  public void setCheckoutFolderScript(String value) {
    this.checkoutFolderScript = value;
  }
  
}
