/*
 * Binds the PreDeployAllStep root element. It holds a force flag with an optional script, a list
 * of group names to include and one to exclude, an optional precondition and an OnError setting.
 * With FIELD access, JAXB reads and writes these fields directly rather than through the
 * accessors. The propOrder fixes the order of the child elements when the object is marshalled.
 * The accessors only store and return values and do no checking.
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
        "forceFlag",
        "forceFlagScript",
        "groups",
        "excludeGroups",
        "precondition",
        "onError"
})
@XmlRootElement(name = "PreDeployAllStep")
public class PreDeployAllStep implements Serializable {

    // This is a primitive, so it is always marshalled and a missing element reads as false.
    @XmlElement(name = "ForceFlag")
    protected boolean forceFlag;

    @XmlElement(name = "ForceFlagScript")
    protected PipelineScriptType forceFlagScript;

    // The required flag affects only schema generation, not unmarshalling, so a document without
    // Groups leaves this field null.
    @XmlElement(name = "Groups", required = true)
    protected NameListType groups;

    // Like Groups, this can be null after unmarshalling even though it is marked required.
    @XmlElement(name = "ExcludeGroups", required = true)
    protected NameListType excludeGroups;

    @XmlElement(name = "Precondition")
    protected PreconditionType precondition;

    @XmlElement(name = "OnError", required = true)
    protected OnErrorType onError;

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
