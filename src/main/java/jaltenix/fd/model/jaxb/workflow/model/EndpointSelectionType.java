package jaltenix.fd.model.jaxb.workflow.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Specifies the endpoint selection criteria.
 *
 * <p>Java class for EndpointSelectionType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="EndpointSelectionType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="EndpointSelectionChoice" type="EndpointSelectionTypeEnum"/&gt;
 *         &lt;element name="Resource"&gt;
 *           &lt;simpleType&gt;
 *             &lt;list itemType="{http://www.w3.org/2001/XMLSchema}token" /&gt;
 *           &lt;/simpleType&gt;
 *         &lt;/element&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EndpointSelectionType", propOrder = {
    "endpointSelectionChoice",
    "resource"
})
public class EndpointSelectionType
    implements Serializable
{

    // Marshalled as the enum's XML text, "All" or "Resource", per the XmlSchemaType string
    // mapping.
    @XmlElement(name = "EndpointSelectionChoice", required = true)
    @XmlSchemaType(name = "string")
    protected EndpointSelectionTypeEnum endpointSelectionChoice;
    // The schema declares a whitespace-separated token list, but it is bound to a single String,
    // so callers must split the tokens themselves; an empty string means an empty list.
    @XmlElement(name = "Resource", required = true)
    protected String resource;

    /**
     * Gets the value of the endpointSelectionChoice property.
     *
     * @return
     *     possible object is
     *     {@link EndpointSelectionTypeEnum }
     *
     */
    public EndpointSelectionTypeEnum getEndpointSelectionChoice() {
        // Null if the choice element was missing from the unmarshalled document.
        return endpointSelectionChoice;
    }

    /**
     * Sets the value of the endpointSelectionChoice property.
     *
     * @param value
     *     allowed object is
     *     {@link EndpointSelectionTypeEnum }
     *
     */
    public void setEndpointSelectionChoice(EndpointSelectionTypeEnum value) {
        this.endpointSelectionChoice = value;
    }

    /**
     * Gets the value of the resource property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getResource() {
        // Returns the raw list text, not parsed items.
        return resource;
    }

    /**
     * Sets the value of the resource property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setResource(String value) {
        this.resource = value;
    }

}
