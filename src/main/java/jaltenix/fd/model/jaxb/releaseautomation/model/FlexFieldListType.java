/*
 * Maps the FlexFieldListType schema type to repeated FlexField children, each a CodeValueType,
 * reached only through a getter that returns the live list.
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
@XmlType(name = "FlexFieldListType", propOrder = {
    "flexField"
})
public class FlexFieldListType implements Serializable {
    @XmlElement(name = "FlexField")
    protected List<CodeValueType> flexField;

    public List<CodeValueType> getFlexField() {
        // Created on demand, so callers never get null, even when no FlexField element was read.
        if (flexField == null) {
            flexField = new ArrayList<CodeValueType>();
        }
        return this.flexField;
    }
    
}
