/*
 * JAXB registry for the plugin definition types. Each method returns a new instance from a
 * no-argument constructor. A JAXBContext built from this factory's package can then create the
 * root PluginDefinition and nested types such as Operations, Inputs, Outputs and Execution while
 * unmarshalling.
 */
package jaltenix.fd.model.jaxb.plugindef;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {
    public ObjectFactory() {
        super();
    }
    
    public PluginDefinition createPluginDefinition() {
        return new PluginDefinition();
    }

    public ResourceTypes createResourceTypes() {
        return new ResourceTypes();
    }

    public Operations createOperations() {
        return new Operations();
    }

    public Operation createOperation() {
        return new Operation();
    }

    public PropertyKeys createPropertyKeys() {
        return new PropertyKeys();
    }

    public Inputs createInputs() {
        return new Inputs();
    }

    public Outputs createOutputs() {
        return new Outputs();
    }

    public EndPointSpecification createEndPointSpecification() {
        return new EndPointSpecification();
    }

    public Selection createSelection() {
        return new Selection();
    }

    public Execution createExecution() {
        return new Execution();
    }

    public Input createInput() {
        return new Input();
    }
}
