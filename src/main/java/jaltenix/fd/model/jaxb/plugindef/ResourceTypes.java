/*
 * Wraps repeated Resource elements as a string list that JAXB fills through the field itself.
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
@XmlType(name = "", propOrder = {"resource"})
public class ResourceTypes implements Serializable {

    @XmlElement(name = "Resource", required = true)
    protected List<String> resource;

    // Never returns null: an empty list is created on first call, and changes to the returned list
    // are what gets marshalled.
    public List<String> getResource() {
        if (resource == null) {
            resource = new ArrayList<String>();
        }
        return this.resource;
    }
}
