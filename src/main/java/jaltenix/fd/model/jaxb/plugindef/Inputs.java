/*
 * Input definitions of an operation. An optional AllowsUserDefined flag comes first, followed by
 * any number of Input elements. The list is created lazily, and callers add to it in place.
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
@XmlType(name = "", propOrder =
         {
         "allowsUserDefined",
         "input"
         })
public class Inputs implements Serializable {
    // A primitive boolean, so an absent element leaves it false.
    @XmlElement(name = "AllowsUserDefined")
    protected boolean allowsUserDefined;
    @XmlElement(name = "Input")
    protected List<Input> input;

    public Inputs() {
        super();
    }

    public boolean isAllowsUserDefined() {
        return allowsUserDefined;
    }

    public void setAllowsUserDefined(boolean value) {
        this.allowsUserDefined = value;
    }

    // No setter exists, so callers change inputs by adding to this returned list, which the
    // marshaller writes out.
    public List<Input> getInput() {
        if (input == null) {
            input = new ArrayList<Input>();
        }
        return this.input;
    }
}
