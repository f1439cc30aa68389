package jaltenix.fd.model.jaxb.projecttriggerdef;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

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
 *         &lt;element name="WorkflowInput" maxOccurs="unbounded">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="Grammar" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="Code" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="ValueSource" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "workflowInput"
})
public class WorkflowInputs
    implements Serializable {
  
  /**
   * The workflow input.
   */
  @XmlElement(name = "WorkflowInput", required = true)
  protected List<WorkflowInput> workflowInput;
  
  /**
   * Gets the value of the workflowInput property.
   *
   * @return The list of workflow inputs
   */
  public List<WorkflowInput> getWorkflowInput() {
    // The list is created on first access, and with no setter, adding to this list is the only way
    // to fill it.
    if (workflowInput == null) {
      workflowInput = new ArrayList<>();
    }
    // This returns the live list, not a copy, so changes the caller makes here are marshalled.
    return this.workflowInput;
  }
  
}
