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
 *         &lt;element name="workflowFlexfield" maxOccurs="unbounded">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="Category" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="Name" type="{http://www.w3.org/2001/XMLSchema}string"/>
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
    "workflowFlexfield"
})
public class WorkflowFlexfields
    implements Serializable {
  
  /** Workflow flexfields */
  @XmlElement(required = true)
  protected List<WorkflowFlexfield> workflowFlexfield;
  
  /**
   * Returns list of workflow flexfield objects.
   * 
   * @return List of workflow flexfields.
   */
  public List<WorkflowFlexfield> getWorkflowFlexfield() {
    // Without a name in @XmlElement, the element name comes from the field, which gives a
    // lowercase workflowFlexfield as in the schema. Renaming the field changes the XML element
    // name. The list is created lazily for direct changes by the caller.
    if (workflowFlexfield == null) {
      workflowFlexfield = new ArrayList<>();
    }
    // This returns the live list, not a copy, so changes the caller makes here are marshalled.
    return this.workflowFlexfield;
  }
  
}
