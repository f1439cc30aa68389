/*
 * Holds one source location entry of the OIC definition: a sequence number, an instance code, an
 * optional instance id, and integrations and checkout folder script strings. JAXB binds the fields
 * directly in propOrder order, and the OIC-prefixed accessors forward to the instance code
 * accessors over the same field.
 */
package jaltenix.fd.model.jaxb.projectoicdef;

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
@XmlType(name = "", propOrder = {"sequenceNumber", "instanceCode", "instanceId", "integrationsScript",
    "checkoutFolderScript"})
public class SourceLocation implements Serializable {

  // Because this is a primitive int, it is 0 when the element is absent and is always written.
  @XmlElement(name = "SequenceNumber")
  protected int sequenceNumber;

  @XmlElement(name = "InstanceCode", required = true)
  protected String instanceCode;

  // This is boxed and optional; it is null when absent and omitted when marshalling while null.
  @XmlElement(name = "InstanceId")
  protected Long instanceId;

  @XmlElement(name = "IntegrationsScript", required = true)
  protected String integrationsScript;

  @XmlElement(name = "CheckoutFolderScript", required = true)
  protected String checkoutFolderScript;

  public SourceLocation() {}

  // This writes the same field as setInstanceCode, so setOICInstanceCode("C") followed by
  // getInstanceCode() returns "C".
  public void setOICInstanceCode(String pOICInstanceCode) {
    this.setInstanceCode(pOICInstanceCode);
  }

  public String getOICInstanceCode() {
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

  public String getIntegrationsScript() {
    return integrationsScript;
  }

  public void setIntegrationsScript(String value) {
    this.integrationsScript = value;
  }

  public String getCheckoutFolderScript() {
    return checkoutFolderScript;
  }

  public void setCheckoutFolderScript(String value) {
    this.checkoutFolderScript = value;
  }

}
