/*
 * Serializable holder for three optional string elements, Any, All and Delegated, marshalled in
 * that order. None of them is marked required, so any combination may be null after unmarshalling.
 * The values are kept as raw text, with no parsing or checks.
 */
package jaltenix.fd.model.jaxb.plugindef;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "",
         propOrder =
         {
         "any",
         "all",
         "delegated"
         })
public class Execution implements Serializable {
    @XmlElement(name = "Any")
    protected String any;
    @XmlElement(name = "All")
    protected String all;
    @XmlElement(name = "Delegated")
    protected String delegated;

    public Execution() {
        super();
    }

    public String getAny() {
        return any;
    }

    public void setAny(String value) {
        this.any = value;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String value) {
        this.all = value;
    }

    public String getDelegated() {
        return delegated;
    }

    public void setDelegated(String value) {
        this.delegated = value;
    }
}
