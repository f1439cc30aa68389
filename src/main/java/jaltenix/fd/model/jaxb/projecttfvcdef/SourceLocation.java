package jaltenix.fd.model.jaxb.projecttfvcdef;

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
 *         &lt;element name="MainScript" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="BranchScript" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="LabelNameScript" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="GetFolderScript" type="{http://www.w3.org/2001/XMLSchema}string"/>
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
    "mainScript",
    "branchScript",
    "labelNameScript",
    "getFolderScript"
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

    /** The main script. */
    @XmlElement(name = "MainScript", required = true)
    protected String mainScript;

    /** The branch script. */
    @XmlElement(name = "BranchScript", required = true)
    protected String branchScript;

    /** The label name script. */
    @XmlElement(name = "LabelNameScript", required = true)
    protected String labelNameScript;

    /** The get folder script. */
    @XmlElement(name = "GetFolderScript", required = true)
    protected String getFolderScript;

  /**
   * Returns TFVC instance code string. Same as <code> getInstanceCode </code>.
   * 
   * @return The instance code.
   */
  public String getTFVCInstanceCode() {
    // This reads the field directly instead of calling getInstanceCode, so an override of
    // getInstanceCode does not change what this returns.
    return instanceCode;
  }
  
  /**
   * Sets TFVC instance code string. Same as <code> setInstanceCode </code>.
   * 
   * @param value The instance code.
   */
  public void setTFVCInstanceCode(String value) {
    // This writes the field directly, so logic added to setInstanceCode is skipped on this path.
    this.instanceCode = value;
  }
  
  /**
   * Returns instance code string.
   * 
   * @return The instance code.
   */
  public String getInstanceCode() {
    return instanceCode;
  }

  /**
   * Sets instance code string.
   * 
   * @param value The instance code.
   */
  public void setInstanceCode(String value) {
    this.instanceCode = value;
  }

  /**
   * Returns sequence number.
   * 
   * @return The sequence number.
   */
  public int getSequenceNumber() {
    // This is a primitive int, so a missing SequenceNumber reads as 0.
    return sequenceNumber;
  }

  /**
   * Specifies the sequence number.
   * 
   * @param value The sequence number.
   */
  public void setSequenceNumber(int value) {
    this.sequenceNumber = value;
  }
  
  /**
   * Returns instance id number.
   * 
   * @return The instance id number.
   */
  public Long getInstanceId() {
    // This may be null, because InstanceId is optional (minOccurs="0"), and it must be checked
    // before unboxing.
    return instanceId;
  }

  /**
   * Specifies the instance id number.
   * 
   * @param value The instance id number.
   */
  public void setInstanceId(Long value) {
    this.instanceId = value;
  }
  
  /**
   * Returns main script string.
   * 
   * @return The main script string.
   */
  public String getMainScript() {
    return mainScript;
  }

  /**
   * Specifies main script string value.
   * 
   * @param value The main script string.
   */
  public void setMainScript(String value) {
    this.mainScript = value;
  }

  /**
   * Returns branch script string.
   * 
   * @return The branch script string.
   */
  public String getBranchScript() {
    return branchScript;
  }

  /**
   * Specifies branch script string.
   * 
   * @param value The branch script string.
   */
  public void setBranchScript(String value) {
    this.branchScript = value;
  }

  /**
   * Gets the value of the labelNameScript property.
   * @return possible object is
   * {@link String }
   */
  public String getLabelNameScript() {
    return labelNameScript;
  }

  /**
   * Sets the value of the labelNameScript property.
   * @param value allowed object is
   * {@link String }
   */
  public void setLabelNameScript(String value) {
    this.labelNameScript = value;
  }

  /**
   * Returns get folder script string.
   * 
   * @return The get folder string.
   */
  public String getGetFolderScript() {
    // The "get" in the property name doubles up in the accessor name, giving getGetFolderScript.
    // Renaming the field changes the propOrder entry and may break binding.
    return getFolderScript;
  }

  /**
   * Specifies the get folder script string.
   * 
   * @param value The get folder string.
   */
  public void setGetFolderScript(String value) {
    this.getFolderScript = value;
  }
  
}
