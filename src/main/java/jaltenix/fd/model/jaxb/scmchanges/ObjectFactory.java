package jaltenix.fd.model.jaxb.scmchanges;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the jaltenix.fd.model.jaxb.scmchanges package.
 * 
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create an instance of {@link SCMLogPoints }
	 * 
	 */
	public SCMLogPoints createSCMLogPoints() {
		// Only SCMLogPoints is a root element, so documents unmarshalled in this package start
		// here.
		return new SCMLogPoints();
	}

	/**
	 * Create an instance of {@link SCMLogPoint }
	 * 
	 */
	public SCMLogPoint createSCMLogPoint() {
		return new SCMLogPoint();
	}

	/**
	 * Create an instance of {@link SCMLogChanges }
	 * 
	 */
	public SCMLogChanges createSCMLogChanges() {
		return new SCMLogChanges();
	}

	/**
	 * Create an instance of {@link SCMLogChange }
	 * 
	 */
	public SCMLogChange createSCMLogChange() {
		// Factory methods let JAXBContext discover these classes; a class left out here is not
		// bound when the context is built from the package.
		return new SCMLogChange();
	}

}
