package jaltenix.fd.model.jaxb.workflow.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ElseType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ElseType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="StatementType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Steps" type="Steps"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ElseType", propOrder = {
    "steps"
})
public class ElseType
    extends StatementType
    implements Serializable
{

    // The only element of an else branch; it has no condition, so it runs whenever none of the
    // preceding conditions held.
    @XmlElement(name = "Steps", required = true)
    protected Steps steps;

    /**
     * Gets the value of the steps property.
     * 
     * @return
     *     possible object is
     *     {@link Steps }
     *     
     */
    public Steps getSteps() {
        return steps;
    }

    /**
     * Sets the value of the steps property.
     * 
     * @param value
     *     allowed object is
     *     {@link Steps }
     *     
     */
    public void setSteps(Steps value) {
        this.steps = value;
    }

}
