/*
 * Binds the ScheduleStep root element. It holds an optional cron expression given as a
 * PipelineScriptType, an optional precondition and an OnError setting, in that element order. JAXB
 * fills the fields directly. ScheduledGate has the same first two fields but no OnError.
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
        "cronExpressionScript",
        "precondition",
        "onError"
})
@XmlRootElement(name = "ScheduleStep")
public class ScheduleStep implements Serializable {

    // The cron expression is stored as a script and flag pair rather than a plain string, and it
    // is null when the element is missing.
    @XmlElement(name = "CronExpressionScript")
    protected PipelineScriptType cronExpressionScript;

    @XmlElement(name = "Precondition")
    protected PreconditionType precondition;

    // The required flag affects only the generated schema, so this is null when OnError is absent.
    @XmlElement(name = "OnError", required = true)
    protected OnErrorType onError;

    public PipelineScriptType getCronExpressionScript() {
        return cronExpressionScript;
    }

    public void setCronExpressionScript(PipelineScriptType value) {
        this.cronExpressionScript = value;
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
