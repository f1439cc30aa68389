/*
 * Holds three optional string child elements, All, Resource and Delegated, marshalled in that
 * order; each stays null when its element is absent.
 */
package jaltenix.fd.model.jaxb.plugindef;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The empty type name makes this an anonymous type, declared inline within its enclosing element
 * rather than as a named schema type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"all", "resource", "delegated"})
public class Selection implements Serializable {

    @XmlElement(name = "All")
    protected String all;
    @XmlElement(name = "Resource")
    protected String resource;
    @XmlElement(name = "Delegated")
    protected String delegated;

    public String getAll() {
        return all;
    }

    public void setAll(String value) {
        this.all = value;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String value) {
        this.resource = value;
    }

    public String getDelegated() {
        return delegated;
    }

    public void setDelegated(String value) {
        this.delegated = value;
    }
}
