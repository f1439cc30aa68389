/*
 * Maps the InputListType schema type to repeated Input elements, each a NameValueType; there is no
 * setter, so entries are added or removed on the list the getter returns.
 */
package jaltenix.fd.model.jaxb.releaseautomation.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InputListType", propOrder = {
    "input"
})
public class InputListType implements Serializable {
    @XmlElement(name = "Input")
    protected List<NameValueType> input;

    public List<NameValueType> getInput() {
        // Creates the list only once, so repeated calls return the same instance.
        if (input == null) {
            input = new ArrayList<NameValueType>();
        }
        return this.input;
    }
    
}
