package jaltenix.fd.model.jaxb.projecttriggerdef;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One workflow input of a project trigger: the input code, its value and, as an attribute,
 * whether the value is encrypted.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "key",
    "value"
})
public class WorkflowInput
    implements Serializable {

  @XmlElement(name = "Key", required = true)
  protected String key;
  @XmlElement(name = "Value")
  protected String value;
  // An optional attribute; null when the input was written without it.
  @XmlAttribute(name = "encrypted")
  protected Boolean encrypted;

  public String getKey() {
    return key;
  }

  public void setKey(String pKey) {
    this.key = pKey;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String pValue) {
    this.value = pValue;
  }

  public Boolean isEncrypted() {
    return encrypted;
  }

  public void setEncrypted(Boolean pEncrypted) {
    this.encrypted = pEncrypted;
  }
}
