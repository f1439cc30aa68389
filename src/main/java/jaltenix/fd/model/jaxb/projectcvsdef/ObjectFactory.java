/*
 * Lets JAXB create this package's three bound classes; each method simply returns a new empty
 * instance.
 */
package jaltenix.fd.model.jaxb.projectcvsdef;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ProjectCVSDef createProjectCVSDef() {
        return new ProjectCVSDef();
    }

    public SourceLocations createSourceLocations() {
        return new SourceLocations();
    }

    public SourceLocation createSourceLocation() {
        return new SourceLocation();
    }
}
