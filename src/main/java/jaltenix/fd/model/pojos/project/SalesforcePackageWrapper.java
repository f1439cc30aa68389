/*
 * Wraps a Salesforce package: the constructor copies each type's name and member list into a map
 * sorted by type name and keeps the package version, and both are then only read.
 */
package jaltenix.fd.model.pojos.project;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class SalesforcePackageWrapper extends BasePOJO {

  private static final long serialVersionUID = 823346043980931469L;

  /**
   * The TreeMap orders keys by type name; if two types share a name, the later one replaces the
   * earlier.
   */
  private SortedMap<String, List<String>> mPacakgeTypeMembers = new TreeMap<String, List<String>>();

  private String version;

  public SalesforcePackageWrapper(jaltenix.ffi.salesforce.jaxb.Package pPackage) {
    super();
    for (jaltenix.ffi.salesforce.jaxb.Package.Types t : pPackage.getTypes()) {
      mPacakgeTypeMembers.put(t.getName(), t.getMembers());
    }
    this.version = pPackage.getVersion();
  }

  /**
   * @return the pacakgeTypeMembers
   */
  public SortedMap<String, List<String>> getPacakgeTypeMembers() {
    return mPacakgeTypeMembers;
  }

  /**
   * get the package version
   * 
   * @return the package version
   */
  public String getVersion() {
    return this.version;
  }


}
