package jaltenix.fd.model.jaxb.propertylist;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface
 * generated in the jaltenix.fd.model.jaxb.propertylist package.
 * <p>
 * An ObjectFactory allows you to programmatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups.  Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: jaltenix.fd.model.jaxb.propertylist
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link PropertyList }
     * 
     */
    public PropertyList createPropertyList() {
        // JAXB calls these factory methods through the @XmlRegistry annotation, so each must
        // return a fresh, empty instance with no side effects.
        return new PropertyList();
    }

    /**
     * Create an instance of {@link Property }
     * 
     */
    public Property createProperty() {
        // A new Property has every field null; the required elements are not filled in here.
        return new Property();
    }

    /**
     * Create an instance of {@link Validators }
     * 
     */
    public Validators createValidators() {
        // A new Validators holds no list until getValidator is first called.
        return new Validators();
    }

}
