/*
 * Lets JAXB create this package's three bound classes; each method simply returns a new empty
 * instance.
 */
package jaltenix.fd.model.jaxb.projectccucmdef;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ProjectCCUCMDef createProjectCCUCMDef() {
        return new ProjectCCUCMDef();
    }

    public SourceLocations createSourceLocations() {
        return new SourceLocations();
    }

    public SourceLocation createSourceLocation() {
        return new SourceLocation();
    }
}
