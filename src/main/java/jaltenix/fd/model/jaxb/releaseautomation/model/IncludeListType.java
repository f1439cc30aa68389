/*
 * Maps the IncludeListType schema type to repeated Include elements of NameType; with no setter,
 * callers edit the list the getter returns.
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
@XmlType(name = "IncludeListType", propOrder = {
    "include"
})
public class IncludeListType implements Serializable {
    @XmlElement(name = "Include")
    protected List<NameType> include;

    public List<NameType> getInclude() {
        // Puts an empty list in place on first access, so the getter never returns null.
        if (include == null) {
            include = new ArrayList<NameType>();
        }
        return this.include;
    }
    
}
