/*
 * Holds one source location entry: an int sequence number, an instance code, an optional numeric
 * instance id and three script strings for the main, branch and checkout folders. JAXB reads and
 * writes the fields directly and emits them in propOrder order. The FILE-prefixed accessors are
 * aliases that delegate to the instance code accessors, so both names share one field.
 */
package jaltenix.fd.model.jaxb.projectfiledef;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Each propOrder name must match a field name, and the list fixes the order of the child elements
 * on output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"sequenceNumber", "instanceCode", "instanceId", "mainFolderScript",
    "branchFolderScript", "checkoutFolderScript"})
public class SourceLocation implements Serializable {

  // Because this is a primitive int, an absent SequenceNumber element leaves it at 0, and it is
  // always written since it cannot be null.
  @XmlElement(name = "SequenceNumber")
  protected int sequenceNumber;

  @XmlElement(name = "InstanceCode", required = true)
  protected String instanceCode;

  // This is a boxed Long and is not required, so it can stay null; a null value is omitted when
  // marshalling.
  @XmlElement(name = "InstanceId")
  protected Long instanceId;

  @XmlElement(name = "MainFolderScript", required = true)
  protected String mainFolderScript;

  @XmlElement(name = "BranchFolderScript", required = true)
  protected String branchFolderScript;

  @XmlElement(name = "CheckoutFolderScript", required = true)
  protected String checkoutFolderScript;

  public SourceLocation() {}

  // This writes the same field as setInstanceCode, so setFILEInstanceCode("A") followed by
  // getInstanceCode() returns "A".
  public void setFILEInstanceCode(String pFILEInstanceCode) {
    this.setInstanceCode(pFILEInstanceCode);
  }

  public String getFILEInstanceCode() {
    return this.getInstanceCode();
  }

  public int getSequenceNumber() {
    return sequenceNumber;
  }

  public void setSequenceNumber(int value) {
    this.sequenceNumber = value;
  }

  public String getInstanceCode() {
    return instanceCode;
  }

  public void setInstanceCode(String value) {
    this.instanceCode = value;
  }

  public Long getInstanceId() {
    return instanceId;
  }

  public void setInstanceId(Long value) {
    this.instanceId = value;
  }

  public String getMainFolderScript() {
    return mainFolderScript;
  }

  public void setMainFolderScript(String value) {
    this.mainFolderScript = value;
  }

  public String getBranchFolderScript() {
    return branchFolderScript;
  }

  public void setBranchFolderScript(String value) {
    this.branchFolderScript = value;
  }

  public String getCheckoutFolderScript() {
    return checkoutFolderScript;
  }

  public void setCheckoutFolderScript(String value) {
    this.checkoutFolderScript = value;
  }

}
