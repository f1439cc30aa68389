package jaltenix.fd.model.jaxb.projectperfdef;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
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
 *         <element ref="SourceLocations"/>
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
    "sourceLocations"
})
@XmlRootElement(name = "ProjectPERFDef")
public class ProjectPERFDef
    implements Serializable
{

    // Required only in the schema sense; nothing here stops the field being null, and a null value
    // is written as no element at all.
    @XmlElement(name = "SourceLocations", required = true)
    protected SourceLocations sourceLocations;

    /**
     * Gets the value of the sourceLocations property.
     * 
     * @return
     *     possible object is
     *     {@link SourceLocations }
     *     
     */
    public SourceLocations getSourceLocations() {
        // May be null when the document had no SourceLocations element or the object was built by
        // hand and never set.
        return sourceLocations;
    }

    /**
     * Sets the value of the sourceLocations property.
     * 
     * @param value
     *     allowed object is
     *     {@link SourceLocations }
     *     
     */
    public void setSourceLocations(SourceLocations value) {
        // Replaces the whole container; any list held through the old container stays with the old
        // object.
        this.sourceLocations = value;
    }

}
