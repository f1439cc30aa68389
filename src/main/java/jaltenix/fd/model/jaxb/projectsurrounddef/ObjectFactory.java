package jaltenix.fd.model.jaxb.projectsurrounddef;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the jaltenix.fd.model.jaxb.
 * projectsurrounddef package. <p>An ObjectFactory allows you to
 * programatically construct new instances of the Java representation for XML
 * content. The Java representation of XML content can consist of schema
 * derived interfaces and classes representing the binding of schema type
 * definitions, element declarations and model groups. Factory methods for each
 * of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package:
	 * jaltenix.fd.model.jaxb.projectsurrounddef
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link ProjectSurroundDef }
	 * 
	 */
	public ProjectSurroundDef createProjectSurroundDef() {
		// Returns a new, empty root object; its SourceLocations stays null until set, so a marshal
		// of it alone would lack the required SourceLocations element.
		return new ProjectSurroundDef();
	}

	/**
	 * Create an instance of {@link SourceLocations }
	 * 
	 */
	public SourceLocations createSourceLocations() {
		// Returns a new container whose list is created lazily on the first call to
		// getSourceLocation.
		return new SourceLocations();
	}

	/**
	 * Create an instance of {@link SourceLocation }
	 * 
	 */
	public SourceLocation createSourceLocation() {
		// Returns a new entry with sequenceNumber at zero and every reference field null.
		return new SourceLocation();
	}

}
