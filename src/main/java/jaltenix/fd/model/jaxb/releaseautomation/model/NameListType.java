package jaltenix.fd.model.jaxb.releaseautomation.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A list of names (for example target group codes), one Name element each.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NameListType", propOrder = {
    "name"
})
public class NameListType implements Serializable {

    @XmlElement(name = "Name", required = true)
    protected List<String> name;

    // Never returns null; the returned list is live, so adding to it fills this object.
    public List<String> getName() {
        if (name == null) {
            name = new ArrayList<String>();
        }
        return this.name;
    }

}
