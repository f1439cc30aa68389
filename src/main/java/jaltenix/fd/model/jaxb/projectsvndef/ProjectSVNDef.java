package jaltenix.fd.model.jaxb.projectsvndef;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for anonymous complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SourceLocations">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="SourceLocation" maxOccurs="unbounded">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                           &lt;sequence>
 *                             &lt;element name="SequenceNumber" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *                             &lt;element name="InstanceCode" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                             &lt;element name="InstanceId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *                             &lt;element name="TrunkScript" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                             &lt;element name="BranchScript" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                             &lt;element name="TagScript" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                             &lt;element name="CheckoutFolderScript" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                           &lt;/sequence>
 *                         &lt;/restriction>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "sourceLocations"
})
@XmlRootElement(name = "ProjectSVNDef")
public class ProjectSVNDef
  implements Serializable
{

    /** The source locations. */
    @XmlElement(name = "SourceLocations", required = true)
    protected SourceLocations sourceLocations;

  /**
   * Gets the value of the sourceLocations property.
   * @return The source locations.
   */
  public SourceLocations getSourceLocations() {
    // This may be null when the object is built in code or when the XML leaves the element out,
    // because unmarshalling does not enforce required = true.
    return sourceLocations;
  }

  /**
   * Sets the value of the sourceLocations property.
   * @param value The source locations.
   */
  public void setSourceLocations(SourceLocations value) {
    // Marshalling a null here writes no SourceLocations element, and the document then no longer
    // matches the schema, which requires that element.
    this.sourceLocations = value;
  }
  
}
