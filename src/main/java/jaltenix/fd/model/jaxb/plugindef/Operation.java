/*
 * One plugin operation, holding its name, description, documentation link and target, along with
 * its property keys, inputs, outputs and endpoint specification. It also carries enum flags that
 * say whether the operation consumes or produces artifacts. All fields are field-bound, and each
 * is declared as required for schema generation. JAXB does not enforce required when
 * unmarshalling, so any getter may still return null.
 */
package jaltenix.fd.model.jaxb.plugindef;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * An empty propOrder leaves the child elements unordered, so they may appear in any sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "",
         propOrder =
         {
         })
public class Operation implements Serializable {
    @XmlElement(name = "Name", required = true)
    protected String name;
    @XmlElement(name = "Description", required = true)
    protected String description;
    // Kept as plain text; nothing in this class checks the link's form.
    @XmlElement(name = "DocumentationLink", required = true)
    protected String documentationLink;
    @XmlElement(name = "Target", required = true)
    protected String target;
    @XmlElement(name = "PropertyKeys", required = true)
    protected PropertyKeys propertyKeys;
    // Inputs starts its own list lazily, but this field itself stays null when the element is
    // absent.
    @XmlElement(name = "Inputs", required = true)
    protected Inputs inputs;
    @XmlElement(name = "Outputs", required = true)
    protected Outputs outputs;
    @XmlElement(name = "EndPointSpecification", required = true)
    protected EndPointSpecification endPointSpecification;
    // Stored as text from ConsumesArtifactsEnum: "true", "false" or "DELEGATED". Other text does
    // not map to a constant.
    @XmlElement(name = "ConsumesArtifacts", required = true)
    @XmlSchemaType(name = "string")
    protected ConsumesArtifactsEnum consumesArtifacts;
    @XmlElement(name = "ProducesArtifacts", required = true)
    @XmlSchemaType(name = "string")
    protected ProducesArtifactsEnum producesArtifacts;

    public Operation() {
        super();
    }

    // Getters return the held objects themselves, so changes to a returned Inputs or Outputs alter
    // this operation.
    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getDocumentationLink() {
        return documentationLink;
    }

    public void setDocumentationLink(String value) {
        this.documentationLink = value;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String value) {
        this.target = value;
    }

    public PropertyKeys getPropertyKeys() {
        return propertyKeys;
    }

    public void setPropertyKeys(PropertyKeys value) {
        this.propertyKeys = value;
    }

    public Inputs getInputs() {
        return inputs;
    }

    public void setInputs(Inputs value) {
        this.inputs = value;
    }

    public Outputs getOutputs() {
        return outputs;
    }

    public void setOutputs(Outputs value) {
        this.outputs = value;
    }

    public EndPointSpecification getEndPointSpecification() {
        return endPointSpecification;
    }

    public void setEndPointSpecification(EndPointSpecification value) {
        this.endPointSpecification = value;
    }

    public ConsumesArtifactsEnum getConsumesArtifacts() {
        return consumesArtifacts;
    }

    public void setConsumesArtifacts(ConsumesArtifactsEnum value) {
        this.consumesArtifacts = value;
    }

    public ProducesArtifactsEnum getProducesArtifacts() {
        return producesArtifacts;
    }

    public void setProducesArtifacts(ProducesArtifactsEnum value) {
        this.producesArtifacts = value;
    }
}
