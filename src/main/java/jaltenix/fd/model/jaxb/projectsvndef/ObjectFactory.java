package jaltenix.fd.model.jaxb.projectsvndef;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface
 * generated in the jaltenix.fd.model.jaxb.projectsvndef package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content.
 * The Java representation of XML content can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups.Factory methods for each of these are provided in
 * this class.
 */
@XmlRegistry
@SuppressWarnings({"WeakerAccess", "unused"})
public class ObjectFactory {
  // JAXB finds this class through the @XmlRegistry annotation and calls these methods to build
  // instances while unmarshalling, so removing one can stop that type from being created from XML.
  public ProjectSVNDef createProjectSVNDef() {
    return new ProjectSVNDef();
  }

  public SourceLocations createSourceLocations() {
    return new SourceLocations();
  }

  public SourceLocation createSourceLocation() {
    return new SourceLocation();
  }
}
