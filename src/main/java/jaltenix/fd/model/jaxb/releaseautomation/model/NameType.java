/*
 * Wraps the single required Name element of the release automation model, which JAXB binds
 * straight to the field; the type has no other content.
 */
package jaltenix.fd.model.jaxb.releaseautomation.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A single name, used for the Include and Exclude entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NameType", propOrder = {
    "name"
})
public class NameType implements Serializable {

    // Marked required for the XML mapping, but setName still accepts and stores null.
    @XmlElement(name = "Name", required = true)
    protected String name;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

}
