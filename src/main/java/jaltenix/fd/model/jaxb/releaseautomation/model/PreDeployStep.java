/*
 * Binds the PreDeployStep root element for one package, identified by its name and a project id.
 * It also carries a force flag with an optional script, an optional precondition and an OnError
 * setting. JAXB fills the fields directly, and propOrder sets the order of the elements on output.
 * Apart from the package and project, it has the same shape as PreDeployAllStep.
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
        "packageName",
        "projectId",
        "forceFlag",
        "forceFlagScript",
        "precondition",
        "onError"
})
@XmlRootElement(name = "PreDeployStep")
public class PreDeployStep implements Serializable {

    @XmlElement(name = "PackageName", required = true)
    protected String packageName;

    // This is a long, so it is always marshalled, and a missing ProjectId element reads as 0.
    @XmlElement(name = "ProjectId")
    protected long projectId;

    // A missing ForceFlag element reads as false, and false is still written on output.
    @XmlElement(name = "ForceFlag")
    protected boolean forceFlag;

    @XmlElement(name = "ForceFlagScript")
    protected PipelineScriptType forceFlagScript;

    @XmlElement(name = "Precondition")
    protected PreconditionType precondition;

    // Because required affects only the generated schema, this stays null when the element is
    // absent.
    @XmlElement(name = "OnError", required = true)
    protected OnErrorType onError;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String value) {
        this.packageName = value;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long value) {
        this.projectId = value;
    }

    public boolean isForceFlag() {
        return forceFlag;
    }

    public void setForceFlag(boolean value) {
        this.forceFlag = value;
    }

    public PipelineScriptType getForceFlagScript() {
        return forceFlagScript;
    }

    public void setForceFlagScript(PipelineScriptType value) {
        this.forceFlagScript = value;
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
