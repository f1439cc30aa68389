/*
 * Maps repeated Project elements to a list of ReleaseProjectType entries, filled by JAXB through
 * the field.
 */
package jaltenix.fd.model.jaxb.releaseautomation.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReleaseProjectListType", propOrder = {
    "project"
})
public class ReleaseProjectListType implements Serializable {

    @XmlElement(name = "Project")
    protected List<ReleaseProjectType> project;

    // Creates the list on first call, because it stays null when no Project element exists. There
    // is no setter, so entries are added to the returned list.
    public List<ReleaseProjectType> getProject() {
        if (project == null) {
            project = new ArrayList<ReleaseProjectType>();
        }
        return this.project;
    }

}
