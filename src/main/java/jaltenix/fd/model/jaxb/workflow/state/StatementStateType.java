package jaltenix.fd.model.jaxb.workflow.state;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for StatementStateType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="StatementStateType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://jaltenix.com/flexdeploy/workflow/common}Name"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StatementStateType", propOrder = {"name"})
@XmlSeeAlso({ElseStateType.class, ElseIfStateType.class, RaiseFaultStateType.class,
        ServerSideInitializationStateType.class, InvokeSyncStateStateType.class,
        InvokeWorkflowStateType.class, IfStateType.class, InvokePluginStateType.class,
        AssignStateType.class, InvokeTestStateType.class, WaitStateType.class})
public class StatementStateType implements Serializable {

    // Name belongs to the common namespace, unlike this type's own namespace; dropping the
    // namespace attribute would stop Name from binding.
    @XmlElement(name = "Name", namespace = "http://jaltenix.com/flexdeploy/workflow/common", required = true)
    protected String name;

    /**
     * Gets the value of the name property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getName() {
        // May be null when read from XML lacking a Name element, despite required=true.
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setName(final String value) {
        // Subtypes inherit this setter; their own elements are written after Name.
        name = value;
    }

}
