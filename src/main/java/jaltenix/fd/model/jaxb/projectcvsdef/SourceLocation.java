/*
 * Describes one source location as XML: an ordering number, an instance reference by code and
 * optional id, and four script strings. Field access means JAXB binds the fields directly, so the
 * CVS-named alias accessors add no elements.
 */
package jaltenix.fd.model.jaxb.projectcvsdef;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder sets the child element order on marshalling and must name the fields exactly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder =
            {"sequenceNumber", "instanceCode", "instanceId", "moduleNamesScript",
            "branchNameScript", "tagScript", "checkoutFolderScript"})
public class SourceLocation implements Serializable {

    // A primitive, so an absent SequenceNumber element leaves it at zero rather than null.
    @XmlElement(name = "SequenceNumber")
    protected int sequenceNumber;
    @XmlElement(name = "InstanceCode", required = true)
    protected String instanceCode;
    // Boxed Long, so an absent InstanceId stays null and can be told apart from an id of zero.
    @XmlElement(name = "InstanceId")
    protected Long instanceId;
    @XmlElement(name = "ModuleNamesScript", required = true)
    protected String moduleNamesScript;
    @XmlElement(name = "BranchNameScript", required = true)
    protected String branchNameScript;
    @XmlElement(name = "TagScript", required = true)
    protected String tagScript;
    @XmlElement(name = "CheckoutFolderScript", required = true)
    protected String checkoutFolderScript;

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(int value) {
        this.sequenceNumber = value;
    }

    // Alias for getInstanceCode; it reads the field itself rather than calling that getter.
    public String getCVSInstanceCode() {
        return instanceCode;
    }

    // Alias writing the same field as setInstanceCode, so either name changes the one value.
    public void setCVSInstanceCode(String value) {
        this.instanceCode = value;
    }

    public String getInstanceCode() {
        return instanceCode;
    }

    public void setInstanceCode(String value) {
        this.instanceCode = value;
    }

    public Long getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(Long value) {
        this.instanceId = value;
    }

    public String getModuleNamesScript() {
        return moduleNamesScript;
    }

    public void setModuleNamesScript(String value) {
        this.moduleNamesScript = value;
    }

    public String getBranchNameScript() {
        return branchNameScript;
    }

    public void setBranchNameScript(String value) {
        this.branchNameScript = value;
    }

    public String getTagScript() {
        return tagScript;
    }

    public void setTagScript(String value) {
        this.tagScript = value;
    }

    public String getCheckoutFolderScript() {
        return checkoutFolderScript;
    }

    public void setCheckoutFolderScript(String value) {
        this.checkoutFolderScript = value;
    }
}
