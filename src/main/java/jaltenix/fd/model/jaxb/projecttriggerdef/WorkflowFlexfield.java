/*
 * Binds one project trigger flex field as XML: a required Key element followed by an optional
 * Value element. JAXB reads and writes the fields directly, in the order propOrder fixes.
 */
package jaltenix.fd.model.jaxb.projecttriggerdef;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One workflow flex field of a project trigger: the field code and its value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "key",
    "value"
})
public class WorkflowFlexfield
    implements Serializable {

  @XmlElement(name = "Key", required = true)
  protected String key;
  // Not marked required, so unmarshalling leaves value null when the Value element is absent.
  @XmlElement(name = "Value")
  protected String value;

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
}
