/*
 * Wrapper that holds the repeated SourceLocation elements as one list, which JAXB fills through
 * the field.
 */
package jaltenix.fd.model.jaxb.projectoicdef;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"sourceLocation"})
public class SourceLocations implements Serializable {

  @XmlElement(name = "SourceLocation", required = true)
  protected List<SourceLocation> sourceLocation;

  public SourceLocations() {}

  // Creates the list on the first call and returns the live list, so callers change it in place.
  // There is no setter, and the result is never null.
  public List<SourceLocation> getSourceLocation() {
    if (sourceLocation == null) {
      sourceLocation = new ArrayList<>();
    }
    return this.sourceLocation;
  }

}
