/*
 * An operation's outputs: an optional AllowsUserDefined flag followed by any number of Output name
 * strings, in that order. The list is created on first access instead of at construction.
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
         "output"
         })
public class Outputs implements Serializable {
    // A primitive boolean, so an absent element leaves it false.
    @XmlElement(name = "AllowsUserDefined")
    protected boolean allowsUserDefined;
    @XmlElement(name = "Output")
    protected List<String> output;

    public Outputs() {
        super();
    }

    public boolean isAllowsUserDefined() {
        return allowsUserDefined;
    }

    public void setAllowsUserDefined(boolean value) {
        this.allowsUserDefined = value;
    }

    // Never returns null. With no setter, callers add output names to this list in place, and
    // those additions are marshalled.
    public List<String> getOutput() {
        if (output == null) {
            output = new ArrayList<String>();
        }
        return this.output;
    }
}
