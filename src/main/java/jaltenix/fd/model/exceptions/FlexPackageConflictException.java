/*
 * Checked exception for a package conflict; besides the base-class constructors it carries the
 * project objects involved, which the thrower sets after construction and handlers read back.
 */
package jaltenix.fd.model.exceptions;

import jaltenix.fd.core.partial.pojo.ProjectObject;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;

import java.util.ArrayList;
import java.util.List;

public class FlexPackageConflictException extends FlexCheckedException {
  /**
   * Initialized to an empty list so getProjectObjects returns a usable list even when no objects
   * were attached.
   */
  private List<ProjectObject> mProjectObjects = new ArrayList<ProjectObject>();

  public FlexPackageConflictException(String code, String message, 
                                      Throwable cause) {
    super(code, message, cause);
  }

  public FlexPackageConflictException(String message, Throwable cause) {
    super(message, cause);
  }

  public FlexPackageConflictException(Throwable cause) {
    super(cause);
  }

  public FlexPackageConflictException(String code, String message) {
    super(code, message);
  }

  public FlexPackageConflictException(String message) {
    super(message);
  }

  public FlexPackageConflictException() {
    super();
  }
  
  //GETTER-SETTER
  public void setProjectObjects(List<ProjectObject> projectObjects) {
    // Keeps the caller's list as is, so later changes to it show through the getter, and null
    // replaces the default empty list.
    mProjectObjects = projectObjects;
  }

  public List<ProjectObject> getProjectObjects() {
    return mProjectObjects;
  }
}
