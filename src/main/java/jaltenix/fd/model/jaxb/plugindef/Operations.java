package jaltenix.fd.model.jaxb.plugindef;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The operations of a plugin, one Operation element each.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"operation"})
public class Operations implements Serializable {

    @XmlElement(name = "Operation", required = true)
    protected List<Operation> operation;

    // Returns the live list, created on first access; there is no setter.
    public List<Operation> getOperation() {
        if (operation == null) {
            operation = new ArrayList<Operation>();
        }
        return this.operation;
    }
}
