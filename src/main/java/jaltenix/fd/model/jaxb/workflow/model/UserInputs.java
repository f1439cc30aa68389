/*
 * Root element UserInputs, holding a repeatable list of PluginInput entries that share
 * PluginInputType with PluginInputs.
 */
package jaltenix.fd.model.jaxb.workflow.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "pluginInput"
})
@XmlRootElement(name = "UserInputs")
public class UserInputs implements Serializable {

    @XmlElement(name = "PluginInput")
    protected List<PluginInputType> pluginInput;

    /**
     * @return The PluginInput
     */
    public List<PluginInputType> getPluginInput() {
        // The list is created lazily on first access, so callers never receive null. With no
        // setter, items are added through this live returned list.
        if (pluginInput == null) {
            pluginInput = new ArrayList<PluginInputType>();
        }
        return this.pluginInput;
    }
}
