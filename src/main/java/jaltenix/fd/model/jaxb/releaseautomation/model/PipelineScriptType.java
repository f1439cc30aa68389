/*
 * Holds a script string together with a ValueExpression flag, written to XML in that order. The
 * step and gate classes in this package use it for each of their scripted values.
 */
package jaltenix.fd.model.jaxb.releaseautomation.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PipelineScriptType", propOrder = {
        "valueExpression",
        "script"
})
public class PipelineScriptType implements Serializable {
    // This is a primitive, so a missing ValueExpression element unmarshals as false and can't be
    // told apart from an explicit false.
    @XmlElement(name = "ValueExpression")
    protected boolean valueExpression;

    // The required flag only marks the element as mandatory in a generated schema, so getScript
    // can still return null after unmarshalling.
    @XmlElement(name = "Script", required = true)
    protected String script;

    public boolean isValueExpression() {
        return valueExpression;
    }

    public void setValueExpression(boolean value) {
        this.valueExpression = value;
    }

    public String getScript() {
        return script;
    }

    public void setScript(String value) {
        this.script = value;
    }
}
