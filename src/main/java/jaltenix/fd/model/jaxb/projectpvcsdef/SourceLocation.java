package jaltenix.fd.model.jaxb.projectpvcsdef;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this
 * class.
 * 
 * <pre>
 * <complexType>
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element ref="SequenceNumber"/>
 *         <element ref="InstanceCode"/>
 *         <element ref="InstanceId"/>
 *         <element ref="ProjectPathScript"/>
 *         <element ref="PromotionGroupScript"/>
 *         <element ref="BranchScript"/>
 *         <element ref="UsingPGScript"/>
 *         <element ref="LabelScript"/>
 *         <element ref="CheckoutFolderScript"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "sequenceNumber",
    "instanceCode",
    "instanceId",
    "projectPathScript",
    "promotionGroupScript",
    "branchScript",
    "usingPGScript",
    "labelScript",
    "checkoutFolderScript"
})
public class SourceLocation
    implements Serializable
{

    // An int, so a missing element unmarshals as zero and zero is always written out; zero cannot
    // be told apart from absent.
    @XmlElement(name = "SequenceNumber")
    protected int sequenceNumber;
    // Required in the schema, yet a null here is simply omitted on output rather than rejected.
    @XmlElement(name = "InstanceCode", required = true)
    protected String instanceCode;
    // Boxed Long, so null means absent and the element is left out when marshalling.
    @XmlElement(name = "InstanceId")
    protected Long instanceId;
    // Required in the schema; a null value still marshals with the element omitted.
    @XmlElement(name = "ProjectPathScript", required = true)
    protected String projectPathScript;
    @XmlElement(name = "PromotionGroupScript", required = true)
    protected String promotionGroupScript;
    @XmlElement(name = "BranchScript", required = true)
    protected String branchScript;
    // Kept as a String like the other script fields; no parsing or checking is done on it here.
    @XmlElement(name = "UsingPGScript", required = true)
    protected String usingPGScript;
    @XmlElement(name = "LabelScript", required = true)
    protected String labelScript;
    // The field order here must match propOrder, which fixes the element order on output; this
    // class has nine elements against seven in the sibling packages.
    @XmlElement(name = "CheckoutFolderScript", required = true)
    protected String checkoutFolderScript;

    // Alias for setInstanceCode; both write the same field, so either name may be used by callers.
    public void setPVCSInstanceCode(String pPVCSInstanceCode)
    {
        // Delegates so any later change to setInstanceCode also applies here.
        setInstanceCode(pPVCSInstanceCode);
    }

    // Alias for getInstanceCode; it returns the same field and is null when no code was set.
    public String getPVCSInstanceCode()
    {
        return getInstanceCode();
    }

    /**
     * Gets the value of the sequenceNumber property.
     * 
     */
    public int getSequenceNumber() {
        // Returns zero when the element was absent from the document.
        return sequenceNumber;
    }

    /**
     * Sets the value of the sequenceNumber property.
     * 
     */
    public void setSequenceNumber(int value) {
        // Any int is accepted; no range or uniqueness check is made across entries.
        this.sequenceNumber = value;
    }

    /**
     * Gets the value of the instanceCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInstanceCode() {
        return instanceCode;
    }

    /**
     * Sets the value of the instanceCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInstanceCode(String value) {
        this.instanceCode = value;
    }

    /**
     * Gets the value of the instanceId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getInstanceId() {
        // Null when the element was absent; unboxing it without a check throws
        // NullPointerException.
        return instanceId;
    }

    /**
     * Sets the value of the instanceId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setInstanceId(Long value) {
        this.instanceId = value;
    }

    /**
     * Gets the value of the projectPathScript property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProjectPathScript() {
        return projectPathScript;
    }

    /**
     * Sets the value of the projectPathScript property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProjectPathScript(String value) {
        this.projectPathScript = value;
    }

    /**
     * Gets the value of the promotionGroupScript property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPromotionGroupScript() {
        return promotionGroupScript;
    }

    /**
     * Sets the value of the promotionGroupScript property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPromotionGroupScript(String value) {
        this.promotionGroupScript = value;
    }

    /**
     * Gets the value of the branchScript property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBranchScript() {
        return branchScript;
    }

    /**
     * Sets the value of the branchScript property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBranchScript(String value) {
        this.branchScript = value;
    }

    /**
     * Gets the value of the usingPGScript property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUsingPGScript() {
        return usingPGScript;
    }

    /**
     * Sets the value of the usingPGScript property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUsingPGScript(String value) {
        this.usingPGScript = value;
    }

    /**
     * Gets the value of the labelScript property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLabelScript() {
        return labelScript;
    }

    /**
     * Sets the value of the labelScript property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLabelScript(String value) {
        this.labelScript = value;
    }

    /**
     * Gets the value of the checkoutFolderScript property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCheckoutFolderScript() {
        return checkoutFolderScript;
    }

    /**
     * Sets the value of the checkoutFolderScript property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCheckoutFolderScript(String value) {
        this.checkoutFolderScript = value;
    }

}
