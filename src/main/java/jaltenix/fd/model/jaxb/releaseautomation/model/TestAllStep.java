/*
 * Binds the TestAllStep root element. It holds a test type id together with an optional script for
 * it, lists of included and excluded group names, an optional precondition and an OnError setting.
 * JAXB reads and writes the fields directly, in propOrder order. Its layout matches
 * PreDeployAllStep, with the test type fields in place of the force flag fields.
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
        "testTypeId",
        "testTypeIdScript",
        "groups",
        "excludeGroups",
        "precondition",
        "onError"
})
@XmlRootElement(name = "TestAllStep")
public class TestAllStep implements Serializable {

    // This is a long, so TestTypeId is always written, as 0 if never set, even when
    // TestTypeIdScript is also present.
    @XmlElement(name = "TestTypeId")
    protected long testTypeId;

    @XmlElement(name = "TestTypeIdScript")
    protected PipelineScriptType testTypeIdScript;

    // The required flag applies only to schema generation, so Groups can be null after
    // unmarshalling.
    @XmlElement(name = "Groups", required = true)
    protected NameListType groups;

    // Like Groups, this can be null when the element is missing.
    @XmlElement(name = "ExcludeGroups", required = true)
    protected NameListType excludeGroups;

    @XmlElement(name = "Precondition")
    protected PreconditionType precondition;

    // This is null when OnError is absent, despite being marked required.
    @XmlElement(name = "OnError", required = true)
    protected OnErrorType onError;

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

    public NameListType getGroups() {
        return groups;
    }

    public void setGroups(NameListType value) {
        this.groups = value;
    }

    public NameListType getExcludeGroups() {
        return excludeGroups;
    }

    public void setExcludeGroups(NameListType value) {
        this.excludeGroups = value;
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
