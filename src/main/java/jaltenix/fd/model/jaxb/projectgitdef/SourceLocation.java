/*
 * Holds one source location entry of the GIT definition: a sequence number, an instance code, an
 * optional instance id, and four script strings for sparse checkout folders, branch, tag and
 * checkout folder. JAXB reads and writes the fields directly, in propOrder order. The GIT-prefixed
 * accessors forward to the instance code accessors and share that one field.
 */
package jaltenix.fd.model.jaxb.projectgitdef;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Each propOrder name must match a field name, and the list sets the order of the child elements
 * on output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"sequenceNumber", "instanceCode", "instanceId",
    "sparseCheckoutFoldersScript", "branchScript", "tagScript", "checkoutFolderScript"})
public class SourceLocation implements Serializable {

  // Because this is a primitive int, it defaults to 0 when the element is absent and is always
  // written.
  @XmlElement(name = "SequenceNumber")
  protected int sequenceNumber;

  @XmlElement(name = "InstanceCode", required = true)
  protected String instanceCode;

  // This is boxed and optional, so it may be null; a null value is left out when marshalling.
  @XmlElement(name = "InstanceId")
  protected Long instanceId;

  // Required in the schema sense only, since it is a plain String field that stays null until set.
  @XmlElement(name = "SparseCheckoutFoldersScript", required = true)
  protected String sparseCheckoutFoldersScript;

  @XmlElement(name = "BranchScript", required = true)
  protected String branchScript;

  @XmlElement(name = "TagScript", required = true)
  protected String tagScript;

  @XmlElement(name = "CheckoutFolderScript", required = true)
  protected String checkoutFolderScript;

  public SourceLocation() {}

  // This writes the same field as setInstanceCode, so setGITInstanceCode("B") followed by
  // getInstanceCode() returns "B".
  public void setGITInstanceCode(String pGITInstanceCode) {
    this.setInstanceCode(pGITInstanceCode);
  }

  public String getGITInstanceCode() {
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

  public String getSparseCheckoutFoldersScript() {
    return sparseCheckoutFoldersScript;
  }

  public void setSparseCheckoutFoldersScript(String value) {
    this.sparseCheckoutFoldersScript = value;
  }

  public String getBranchScript() {
    return branchScript;
  }

  public void setBranchScript(String value) {
    this.branchScript = value;
  }

  public String getTagScript() {
    return tagScript;
  }

  public void setTagScript(String value) {
    this.tagScript = value;
  }

  public String getCheckoutFolderScript() {
    return checkoutFolderScript;
  }

  public void setCheckoutFolderScript(String value) {
    this.checkoutFolderScript = value;
  }

}
