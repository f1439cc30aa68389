/*
 * Binds the TestStep root element. It holds a test name given as a script, a test type id with an
 * optional script for it, a project id, an optional precondition and an OnError setting. JAXB
 * binds the fields directly and writes them in the order given by propOrder. The accessors only
 * store and return values.
 */
package jaltenix.fd.model.jaxb.releaseautomation.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "testName",
        "testTypeId",
        "testTypeIdScript",
        "projectId",
        "precondition",
        "onError"
})
@XmlRootElement(name = "TestStep")
public class TestStep implements Serializable {

    // The test name is a PipelineScriptType rather than a string, and it is null when the element
    // is absent.
    @XmlElement(name = "TestName")
    protected PipelineScriptType testName;

    // This is a long, so it is always written, and a missing element reads as 0.
    @XmlElement(name = "TestTypeId")
    protected long testTypeId;

    @XmlElement(name = "TestTypeIdScript")
    protected PipelineScriptType testTypeIdScript;

    // Also a long, so a missing ProjectId element reads as 0 and can't be told apart from an
    // explicit 0.
    @XmlElement(name = "ProjectId")
    protected long projectId;

    @XmlElement(name = "Precondition")
    protected PreconditionType precondition;

    // The required flag covers only the generated schema, so this can be null at run time.
    @XmlElement(name = "OnError", required = true)
    protected OnErrorType onError;

    public PipelineScriptType getTestName() {
        return testName;
    }

    public void setTestName(PipelineScriptType value) {
        this.testName = value;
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

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long value) {
        this.projectId = value;
    }

    public PreconditionType getPrecondition() {
        return precondition;
    }

    public void setPrecondition(PreconditionType value) {
        this.precondition = value;
    }

    public OnErrorType getOnError() {
        return onError;
    }

    public void setOnError(OnErrorType value) {
        this.onError = value;
    }

}
