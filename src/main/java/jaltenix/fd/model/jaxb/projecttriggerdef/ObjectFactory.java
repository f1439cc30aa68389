package jaltenix.fd.model.jaxb.projecttriggerdef;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface
 * generated in the jaltenix.fd.model.jaxb.projecttriggerdef package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content.
 * The Java representation of XML content can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups.Factory methods for each of these are provided in
 * this class.
 */
@XmlRegistry
@SuppressWarnings({"WeakerAccess", "unused"})
public class ObjectFactory {

  // JAXB calls these through @XmlRegistry to build the trigger-definition types during
  // unmarshalling.
  public ProjectTriggerDef createProjectTriggerDef() {
    return new ProjectTriggerDef();
  }

  public WorkflowInputs createWorkflowInputs() {
    return new WorkflowInputs();
  }

  public WorkflowFlexfields createWorkflowFlexfields() {
    return new WorkflowFlexfields();
  }

  public WorkflowFlexfield createWorkflowFlexfield() {
    return new WorkflowFlexfield();
  }

  public WorkflowInput createWorkflowInput() {
    return new WorkflowInput();
  }
}
