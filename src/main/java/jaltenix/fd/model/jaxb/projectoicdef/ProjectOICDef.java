/*
 * Root element ProjectOICDef, namespace-qualified through this package's package-info, which wraps
 * one SourceLocations holder. JAXB accesses the field directly, and the getter and setter only
 * pass it through.
 */
package jaltenix.fd.model.jaxb.projectoicdef;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"sourceLocations"})
@XmlRootElement(name = "ProjectOICDef")
public class ProjectOICDef implements Serializable {

  // This stays null until it is set or unmarshalled, because the getter makes no default.
  @XmlElement(name = "SourceLocations", required = true)
  protected SourceLocations sourceLocations;

  public ProjectOICDef() {}

  public SourceLocations getSourceLocations() {
    return sourceLocations;
  }

  public void setSourceLocations(SourceLocations value) {
    this.sourceLocations = value;
  }

}
