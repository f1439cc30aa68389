/*
 * Groups the object type metadata of one project type. It finds a type by id or code with a linear
 * scan that returns the first match, or null when none matches.
 */
package jaltenix.fd.model.pojos.project.objectmetadata;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.ArrayList;
import java.util.List;

public class ProjectObjectMetadata extends BasePOJO {

  private static final long serialVersionUID = 1411415647887129739L;
  private String mProjectType;
  private List<ProjectObjectTypeMetadata> mProjectObjectTypeMetadata =
      new ArrayList<ProjectObjectTypeMetadata>();

  public ProjectObjectMetadata() {
    super();
  }

  public String getProjectType() {
    return mProjectType;
  }

  /**
   * Returns the held list itself, so entries added through it are seen by the lookups below.
   */
  public List<ProjectObjectTypeMetadata> getProjectObjectTypeMetadata() {
    return mProjectObjectTypeMetadata;
  }


  public ProjectObjectTypeMetadata getByObjectTypeId(Long aTypeId) {

    ProjectObjectTypeMetadata lMetadata = null;

    for (ProjectObjectTypeMetadata lHolder : mProjectObjectTypeMetadata) {
      // Each held entry must have a non-null id here, since equals is called on it; a null
      // argument matches nothing, and the result is null.
      if (lHolder.getObjectTypeId().equals(aTypeId)) {
        lMetadata = lHolder;
        break;
      }
    }

    return lMetadata;
  }

  public ProjectObjectTypeMetadata getByObjectTypeCode(String aObjectTypeCode) {

    ProjectObjectTypeMetadata lMetadata = null;

    for (ProjectObjectTypeMetadata lHolder : mProjectObjectTypeMetadata) {
      // The same rule holds for codes; matching is exact and case-sensitive.
      if (lHolder.getObjectTypeCode().equals(aObjectTypeCode)) {
        lMetadata = lHolder;
        break;
      }
    }

    return lMetadata;
  }

  @Override
  public String toString() {
    StringBuilder lSb = new StringBuilder("");
    lSb.append(getClass().getSimpleName());
    lSb.append("  ProjectType=").append(mProjectType);
    lSb.append("\n");
    if (mProjectObjectTypeMetadata != null) {
      for (ProjectObjectTypeMetadata lMetadata : mProjectObjectTypeMetadata) {
        lSb.append("  " + lMetadata);
        lSb.append("\n");
      }
    }

    return lSb.toString();
  }

}
