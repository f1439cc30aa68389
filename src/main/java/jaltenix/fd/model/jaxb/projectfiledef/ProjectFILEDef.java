/*
 * Root element ProjectFILEDef, which holds a single SourceLocations wrapper. JAXB reads and writes
 * the field directly, and the getter and setter only pass the reference through.
 */
package jaltenix.fd.model.jaxb.projectfiledef;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"sourceLocations"})
@XmlRootElement(name = "ProjectFILEDef")
public class ProjectFILEDef implements Serializable {

  // This stays null until it is set or unmarshalled. Unlike the list inside SourceLocations, the
  // getter creates no default.
  @XmlElement(name = "SourceLocations", required = true)
  protected SourceLocations sourceLocations;

  public ProjectFILEDef() {}

  public SourceLocations getSourceLocations() {
    return sourceLocations;
  }

  public void setSourceLocations(SourceLocations value) {
    this.sourceLocations = value;
  }

}
