/*
 * Binds the TestGate root element. It holds a qualifier from TestQualifierEnum with a scripted
 * qualifier value, a test type id with an optional script for it, and an optional precondition.
 * Unlike the step classes, it has no OnError field. JAXB fills the fields directly and writes them
 * in propOrder order.
 */
package jaltenix.fd.model.jaxb.releaseautomation.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "testQualifier",
        "testQualifierValue",
        "testTypeId",
        "testTypeIdScript",
        "precondition"
})
@XmlRootElement(name = "TestGate")
public class TestGate implements Serializable {

    // Written as a plain schema string, using the constant's name as its text. A null value leaves
    // the element out.
    @XmlElement(name = "TestQualifier")
    @XmlSchemaType(name = "string")
    protected TestQualifierEnum testQualifier;

    // Held as a script and flag pair, so the value compared against the qualifier comes in as a
    // script rather than a number.
    @XmlElement(name = "TestQualifierValue")
    protected PipelineScriptType testQualifierValue;

    // This is a primitive, so it is always marshalled and a missing element reads as 0.
    @XmlElement(name = "TestTypeId")
    protected long testTypeId;

    @XmlElement(name = "TestTypeIdScript")
    protected PipelineScriptType testTypeIdScript;

    @XmlElement(name = "Precondition")
    protected PreconditionType precondition;

    public TestQualifierEnum getTestQualifier() {
        return testQualifier;
    }

    public void setTestQualifier(TestQualifierEnum value) {
        this.testQualifier = value;
    }

    public PipelineScriptType getTestQualifierValue() {
        return testQualifierValue;
    }

    public void setTestQualifierValue(PipelineScriptType value) {
        this.testQualifierValue = value;
    }

    public long getTestTypeId() {
        return testTypeId;
    }

    public void setTestTypeId(long value) {
        this.testTypeId = value;
    }

    public PipelineScriptType getTestTypeIdScript() {
        return testTypeIdScript;
    }

    public void setTestTypeIdScript(PipelineScriptType value) {
        this.testTypeIdScript = value;
    }

    public PreconditionType getPrecondition() {
        return precondition;
    }

    public void setPrecondition(PreconditionType value) {
        this.precondition = value;
    }
}
