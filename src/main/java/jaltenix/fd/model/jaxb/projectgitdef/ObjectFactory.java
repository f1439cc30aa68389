/*
 * Registry that JAXB uses to create the root, wrapper and entry classes of this package; each
 * method returns a new, empty object.
 */
package jaltenix.fd.model.jaxb.projectgitdef;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

  public ObjectFactory() {}

  public ProjectGITDef createProjectGITDef() {
    return new ProjectGITDef();
  }

  public SourceLocations createSourceLocations() {
    return new SourceLocations();
  }

  public SourceLocation createSourceLocation() {
    return new SourceLocation();
  }

}
