package jaltenix.fd.model.jaxb.projectpvcsdef;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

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
 *         <element ref="SourceLocation" maxOccurs="unbounded"/>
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
    "sourceLocation"
})
public class SourceLocations
    implements Serializable
{

    @XmlElement(name = "SourceLocation", required = true)
    protected List<SourceLocation> sourceLocation;

    /**
     * Gets the value of the sourceLocation property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the sourceLocation property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSourceLocation().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SourceLocation }
     * 
     * 
     */
    public List<SourceLocation> getSourceLocation() {
        // The list is built on first access, so callers never get null and can add to the result
        // straight away.
        if (sourceLocation == null) {
            // An empty list still writes no SourceLocation element, although the schema asks for
            // at least one.
            sourceLocation = new ArrayList<SourceLocation>();
        }
        // The live list, not a copy; changes made through it alter this object.
        return this.sourceLocation;
    }

}
