package jaltenix.fd.model.jaxb.projecttfvcdef;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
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
 *         &lt;element name="SourceLocation" maxOccurs="unbounded">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="SequenceNumber" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *                   &lt;element name="InstanceCode" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="InstanceId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *                   &lt;element name="MainScript" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="BranchScript" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="LabelNameScript" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="GetFolderScript" type="{http://www.w3.org/2001/XMLSchema}string"/>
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
    "sourceLocation"
})
public class SourceLocations
  implements Serializable
{

    /** The source location. */
    @XmlElement(name = "SourceLocation", required = true)
    protected List<SourceLocation> sourceLocation;

  /**
   * Gets the value of the sourceLocation property.
   * @return A list of {@link SourceLocation} objects.
   */
  public List<SourceLocation> getSourceLocation() {
    // The list is created on first access, and with no setter this is the only way to fill it in
    // code.
    if (sourceLocation == null) {
      sourceLocation = new ArrayList<>();
    }
    // This returns the live list, not a copy, so changes made by the caller are marshalled.
    return this.sourceLocation;
  }
  
}
