package jaltenix.fd.model.jaxb.projecttfvcdef;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface
 * generated in the jaltenix.fd.model.jaxb.projecttfvcdef package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content.
 * The Java representation of XML content can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups.Factory methods for each of these are provided in
 * this class.
 */
@XmlRegistry
@SuppressWarnings({"WeakerAccess", "unused"})
public class ObjectFactory {
  
  /**
   * Creates a new ProjectTFVCDef instance.
   *
   * @return The new ProjectTFVCDef instance
   */
  public ProjectTFVCDef createProjectTFVCDef() {
    // JAXB calls these methods through @XmlRegistry, and each returns a new, empty instance whose
    // fields are all null or zero.
    return new ProjectTFVCDef();
  }

  /**
   * Creates a new SourceLocations instance.
   *
   * @return The new SourceLocations instance
   */
  public SourceLocations createSourceLocations() {
    return new SourceLocations();
  }

  /**
   * Creates a new SourceLocation instance.
   *
   * @return The new SourceLocation instance
   */
  public SourceLocation createSourceLocation() {
    return new SourceLocation();
  }
}
