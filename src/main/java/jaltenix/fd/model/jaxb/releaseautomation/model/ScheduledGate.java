/*
 * Binds the ScheduledGate root element, which holds an optional cron expression script and an
 * optional precondition, in that element order. Unlike ScheduleStep, it has no OnError field. Both
 * fields are object references, so either one stays null when its element is missing.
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
        "precondition"
})
@XmlRootElement(name = "ScheduledGate")
public class ScheduledGate implements Serializable {

    // When this is null on output, no CronExpressionScript element is written.
    @XmlElement(name = "CronExpressionScript")
    protected PipelineScriptType cronExpressionScript;

    @XmlElement(name = "Precondition")
    protected PreconditionType precondition;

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

}
