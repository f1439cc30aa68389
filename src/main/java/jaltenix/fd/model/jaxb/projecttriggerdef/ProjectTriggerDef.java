package jaltenix.fd.model.jaxb.projecttriggerdef;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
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
 *         &lt;element name="WorkflowInputs">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="WorkflowInput" maxOccurs="unbounded">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                           &lt;sequence>
 *                             &lt;element name="Grammar" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                             &lt;element name="Code" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                             &lt;element name="ValueSource" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                           &lt;/sequence>
 *                         &lt;/restriction>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="WorkflowFlexfields">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="workflowFlexfield" maxOccurs="unbounded">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                           &lt;sequence>
 *                             &lt;element name="Category" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                             &lt;element name="Name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                             &lt;element name="ValueSource" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                           &lt;/sequence>
 *                         &lt;/restriction>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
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
    "workflowInputs",
    "workflowFlexfields"
})
@XmlRootElement(name = "ProjectTriggerDef")
public class ProjectTriggerDef implements Serializable {
  
  /** The workflow inputs. */
  @XmlElement(name = "WorkflowInputs", required = true)
  protected WorkflowInputs workflowInputs;
  
  /** The workflow flexfields. */
  @XmlElement(name = "WorkflowFlexfields", required = true)
  protected WorkflowFlexfields workflowFlexfields;
  
  /**
   * Returns the workflow inputs.
   * 
   * @return The workflow inputs.
   */
  public WorkflowInputs getWorkflowInputs() {
    // This may be null when WorkflowInputs is missing from the XML, because required = true is not
    // enforced on read.
    return workflowInputs;
  }
  
  /**
   * Sets the workflow inputs.
   * 
   * @param value The workflow inputs.
   */
  public void setWorkflowInputs(WorkflowInputs value) {
    // Marshalling a null here leaves WorkflowInputs out, and the schema requires it.
    workflowInputs = value;
  }
  
  /**
   * Returns the workflow flexfields.
   * 
   * @return The workflow flexfields.
   */
  public WorkflowFlexfields getWorkflowFlexfields() {
    // This may be null when the element is missing from the XML.
    return workflowFlexfields;
  }
  
  /**
   * Sets the workflow flexfields.
   * 
   * @param value The workflow flexfields.
   */
  public void setWorkflowFlexfields(WorkflowFlexfields value) {
    // Marshalling a null here leaves WorkflowFlexfields out, and the schema requires it.
    workflowFlexfields = value;
  }
}
