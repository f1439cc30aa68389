package jaltenix.fd.model.jaxb.workflow.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element holding zero or more OutputValue entries in document order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "outputValue"
})
@XmlRootElement(name = "PluginOutputs")
public class PluginOutputs implements Serializable {

    // Stays null until first read or unmarshalling; read it through the getter.
    @XmlElement(name = "OutputValue")
    protected List<OutputValueType> outputValue;

    /**
     * Gets the value of the outputValue property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the outputValue property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getOutputValue().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link OutputValueType }
     * 
     * 
     */
    public List<OutputValueType> getOutputValue() {
        // Lazily creates the list so callers never see null and can add to it in place.
        if (outputValue == null) {
            outputValue = new ArrayList<OutputValueType>();
        }
        return this.outputValue;
    }

}
