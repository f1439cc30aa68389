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
 * Root element holding zero or more PluginInput entries in document order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "pluginInput"
})
@XmlRootElement(name = "PluginInputs")
public class PluginInputs implements Serializable {

    // Stays null until first read or until unmarshalling fills it; use the getter rather than the
    // field.
    @XmlElement(name = "PluginInput")
    protected List<PluginInputType> pluginInput;

    /**
     * Gets the value of the pluginInput property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the pluginInput property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getPluginInput().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link PluginInputType }
     * 
     * 
     */
    public List<PluginInputType> getPluginInput() {
        // Lazily creates the list so callers never see null; an empty list is created on first
        // access.
        if (pluginInput == null) {
            pluginInput = new ArrayList<PluginInputType>();
        }
        return this.pluginInput;
    }

}
