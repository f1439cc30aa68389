/*
 * Describes one source location as XML: an ordering number, an instance reference by code and
 * optional id, and five script strings. Field access means JAXB reads the fields directly, so the
 * CCUCM alias accessors add no extra elements.
 */
package jaltenix.fd.model.jaxb.projectccucmdef;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the child element order on marshalling, and its entries must match the field
 * names exactly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"sequenceNumber", "instanceCode", "instanceId",
            "projectVobScript", "vobPathsScript", "streamScript", "labelNameScript",
            "checkoutFolderScript"})
public class SourceLocation implements Serializable {

    // A primitive, so an absent SequenceNumber element leaves it at zero rather than null.
    @XmlElement(name = "SequenceNumber")
    protected int sequenceNumber;
    @XmlElement(name = "InstanceCode", required = true)
    protected String instanceCode;
    // Boxed Long, so an absent InstanceId stays null and can be told apart from an id of zero.
    @XmlElement(name = "InstanceId")
    protected Long instanceId;
    @XmlElement(name = "ProjectVobScript", required = true)
    protected String projectVobScript;
    @XmlElement(name = "VobPathsScript", required = true)
    protected String vobPathsScript;
    @XmlElement(name = "StreamScript", required = true)
    protected String streamScript;
    @XmlElement(name = "LabelNameScript", required = true)
    protected String labelNameScript;
    @XmlElement(name = "CheckoutFolderScript", required = true)
    protected String checkoutFolderScript;

    // Alias that forwards to setInstanceCode, so both names write the same field.
    public void setCCUCMInstanceCode(String pCCUCMInstanceCode) {
        setInstanceCode(pCCUCMInstanceCode);
    }

    // Alias reading the same field as getInstanceCode.
    public String getCCUCMInstanceCode() {
        return getInstanceCode();
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(int value) {
        this.sequenceNumber = value;
    }

    public String getInstanceCode() {
        return instanceCode;
    }

    // Also the target of setCCUCMInstanceCode, so a change here changes both setter paths.
    public void setInstanceCode(String value) {
        this.instanceCode = value;
    }

    public Long getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(Long value) {
        this.instanceId = value;
    }

    public String getProjectVobScript() {
        return projectVobScript;
    }

    public void setProjectVobScript(String value) {
        this.projectVobScript = value;
    }

    public String getVobPathsScript() {
        return vobPathsScript;
    }

    public void setVobPathsScript(String value) {
        this.vobPathsScript = value;
    }

    public String getStreamScript() {
        return streamScript;
    }

    public void setStreamScript(String value) {
        this.streamScript = value;
    }

    public String getLabelNameScript() {
        return labelNameScript;
    }

    public void setLabelNameScript(String value) {
        this.labelNameScript = value;
    }

    public String getCheckoutFolderScript() {
        return checkoutFolderScript;
    }

    public void setCheckoutFolderScript(String value) {
        this.checkoutFolderScript = value;
    }
}
