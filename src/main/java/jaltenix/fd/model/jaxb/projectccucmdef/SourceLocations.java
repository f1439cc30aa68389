/*
 * Wraps the repeated SourceLocation elements of a ProjectCCUCMDef as a list, filled by JAXB
 * through the field.
 */
package jaltenix.fd.model.jaxb.projectccucmdef;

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

    // Creates the list on first call and returns it live; add entries to it, as there is no
    // setter.
    public List<SourceLocation> getSourceLocation() {
        if (sourceLocation == null) {
            sourceLocation = new ArrayList<SourceLocation>();
        }
        return this.sourceLocation;
    }
}
