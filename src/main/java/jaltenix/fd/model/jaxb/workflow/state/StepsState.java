package jaltenix.fd.model.jaxb.workflow.state;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="StepState" type="{http://jaltenix.com/flexdeploy/workflowstate}StepStateType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "stepState"
})
@XmlRootElement(name = "StepsState")
public class StepsState implements Serializable {

    // The schema requires at least one StepState, but nothing here enforces that; an empty list
    // still marshals.
    @XmlElement(name = "StepState", required = true)
    protected List<StepStateType> stepState;

    /**
     * Gets the value of the stepState property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the stepState property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getStepState().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link StepStateType }
     *     
     * 
     */
    public List<StepStateType> getStepState() {
        // The list is created lazily, so callers never get null and a fresh object marshals no
        // StepState elements.
        if (stepState == null) {
            stepState = new ArrayList<StepStateType>();
        }
        // This is the live backing list; there is no setter, so callers fill it in place.
        return this.stepState;
    }

}
