package jaltenix.fd.model.jaxb.workflow.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Statement that raises a named fault; it is a subtype of StatementType, so it can be carried
 * where a statement is expected.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RaiseFaultType", propOrder = {
    "faultName",
    "faultDetail"
})
public class RaiseFaultType
    extends StatementType
    implements Serializable
{

    // Required in the schema, but it may still be null after unmarshalling if the element is
    // absent.
    @XmlElement(name = "FaultName", required = true)
    protected String faultName;
    // Same rule as faultName: required in the schema, but not enforced on read.
    @XmlElement(name = "FaultDetail", required = true)
    protected String faultDetail;

    /**
     * Gets the value of the faultName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFaultName() {
        return faultName;
    }

    /**
     * Sets the value of the faultName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFaultName(String value) {
        this.faultName = value;
    }

    /**
     * Gets the value of the faultDetail property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFaultDetail() {
        return faultDetail;
    }

    /**
     * Sets the value of the faultDetail property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFaultDetail(String value) {
        this.faultDetail = value;
    }

}
