/*
 * Wraps repeated PropertyKey elements as a string list that JAXB fills through the field itself.
 */
package jaltenix.fd.model.jaxb.plugindef;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"propertyKey"})
public class PropertyKeys implements Serializable {

    @XmlElement(name = "PropertyKey")
    protected List<String> propertyKey;

    // Creates the list on first call and returns it live; callers add keys to it, as there is no
    // setter.
    public List<String> getPropertyKey() {
        if (propertyKey == null) {
            propertyKey = new ArrayList<String>();
        }
        return this.propertyKey;
    }
}
