/*
 * Root element UserOutputs, holding a repeatable list of OutputValue entries of the same type that
 * PluginOutputs uses.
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
    "outputValue"
})
@XmlRootElement(name = "UserOutputs")
public class UserOutputs implements Serializable {

    @XmlElement(name = "OutputValue")
    protected List<OutputValueType> outputValue;

    /**
     * @return The OutputValue
     */
    public List<OutputValueType> getOutputValue() {
        // Lazy creation means an empty document still yields an empty list, never null. Callers
        // change the outputs through this live list, because no setter exists.
        if (outputValue == null) {
            outputValue = new ArrayList<OutputValueType>();
        }
        return this.outputValue;
    }

}
