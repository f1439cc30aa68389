/*
 * Root element ProjectCCUCMDef, holding one SourceLocations child that in turn lists the
 * individual source locations.
 */
package jaltenix.fd.model.jaxb.projectccucmdef;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"sourceLocations"})
@XmlRootElement(name = "ProjectCCUCMDef")
public class ProjectCCUCMDef implements Serializable {

    @XmlElement(name = "SourceLocations", required = true)
    protected SourceLocations sourceLocations;

    // Returns null when nothing has been set or unmarshalled, unlike the list getter in
    // SourceLocations, which creates its list on demand.
    public SourceLocations getSourceLocations() {
        return sourceLocations;
    }

    public void setSourceLocations(SourceLocations value) {
        this.sourceLocations = value;
    }
}
