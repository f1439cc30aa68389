/*
 * Root PluginDefinition element, holding the descriptive fields of a plugin, its type, its thread
 * limit and its version. It also holds an optional ResourceTypes element and a required Operations
 * element, which gathers the Operation definitions. Every field is bound by field and has a plain
 * getter and setter, with no validation or defaults apart from Java's own.
 */
package jaltenix.fd.model.jaxb.plugindef;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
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
@XmlRootElement(name = "PluginDefinition")
public class PluginDefinition implements Serializable {
    // Marked required for schema generation, but a document without Name still unmarshals and
    // leaves this null.
    @XmlElement(name = "Name", required = true)
    protected String name;
    // Optional display name, separate from Name; nothing here falls back from one to the other.
    @XmlElement(name = "PluginDisplayName")
    protected String pluginDisplayName;
    @XmlElement(name = "Description", required = true)
    protected String description;
    @XmlElement(name = "TechnologyGroup", required = true)
    protected String technologyGroup;
    @XmlElement(name = "SubTechnologyGroup", required = true)
    protected String subTechnologyGroup;
    @XmlElement(name = "Vendor", required = true)
    protected String vendor;
    // Optional, so this is null when absent. When present, the text must match a PluginTypeEnum
    // value.
    @XmlElement(name = "Type")
    @XmlSchemaType(name = "string")
    protected PluginTypeEnum type;
    @XmlElement(name = "ImageName")
    protected String imageName;
    // A primitive int, so an absent MaxConcurrentThreads reads as 0, the same as an explicit 0.
    @XmlElement(name = "MaxConcurrentThreads")
    protected int maxConcurrentThreads;
    // Version is free text; no format is checked.
    @XmlElement(name = "Version", required = true)
    protected String version;
    // Optional, with no lazy creation, so callers must handle null.
    @XmlElement(name = "ResourceTypes")
    protected ResourceTypes resourceTypes;
    @XmlElement(name = "Operations", required = true)
    protected Operations operations;

    public PluginDefinition() {
        super();
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getPluginDisplayName() {
        return pluginDisplayName;
    }

    public void setPluginDisplayName(String value) {
        this.pluginDisplayName = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getTechnologyGroup() {
        return technologyGroup;
    }

    public void setTechnologyGroup(String value) {
        this.technologyGroup = value;
    }

    public String getSubTechnologyGroup() {
        return subTechnologyGroup;
    }

    public void setSubTechnologyGroup(String value) {
        this.subTechnologyGroup = value;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String value) {
        this.vendor = value;
    }

    public PluginTypeEnum getType() {
        return type;
    }

    public void setType(PluginTypeEnum value) {
        this.type = value;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String value) {
        this.imageName = value;
    }

    public int getMaxConcurrentThreads() {
        return maxConcurrentThreads;
    }

    public void setMaxConcurrentThreads(int value) {
        this.maxConcurrentThreads = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        this.version = value;
    }

    public ResourceTypes getResourceTypes() {
        return resourceTypes;
    }

    public void setResourceTypes(ResourceTypes value) {
        this.resourceTypes = value;
    }

    public Operations getOperations() {
        return operations;
    }

    public void setOperations(Operations value) {
        this.operations = value;
    }
}
