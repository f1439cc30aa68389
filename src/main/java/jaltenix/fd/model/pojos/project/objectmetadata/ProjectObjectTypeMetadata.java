/*
 * Describes one object type of a project with its attribute definitions. Two filtered views,
 * visible-and-active and active-only, are built on first request and then reused. Definitions are
 * found by code or by definition id with a linear first-match scan. The active flag follows the
 * exact "Y" rule.
 */
package jaltenix.fd.model.pojos.project.objectmetadata;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.ArrayList;
import java.util.List;

public class ProjectObjectTypeMetadata extends BasePOJO {

  private static final long serialVersionUID = 4896221679376187156L;
  private Long mObjectTypeId;
  private String mProjectType;
  private String mObjectTypeCode;
  private String mTypeDisplayName;
  private String mDescription;
  private String mIsActive;
  private Integer mSequenceNumber;
  private String mDefaultsScript;
  private String mValidatorScript;

  /**
   * Must be non-null before any view or lookup method is called, since each one loops over it
   * directly.
   */
  private List<ProjectObjectAttributeDefinition> mAttributeDefinitions;

  // lazily built filtered views of mAttributeDefinitions
  private List<ProjectObjectAttributeDefinition> mVisibleActiveAttributeDefinitions = null;
  /**
   * Each view is filled once; later changes to mAttributeDefinitions or to a definition's flags
   * are not reflected in a view already built.
   */
  private List<ProjectObjectAttributeDefinition> mActiveAttributeDefinitions = null;

  public ProjectObjectTypeMetadata() {
    super();
  }

  public Long getObjectTypeId() {
    return mObjectTypeId;
  }

  public String getProjectType() {
    return mProjectType;
  }

  public String getObjectTypeCode() {
    return mObjectTypeCode;
  }

  public String getTypeDisplayName() {
    return mTypeDisplayName;
  }

  public String getDescription() {
    return mDescription;
  }

  public String getIsActive() {
    return mIsActive;
  }

  public boolean isActive() {
    return ((mIsActive != null) && "Y".equals(mIsActive));
  }

  public Integer getSequenceNumber() {
    return mSequenceNumber;
  }

  public String getDefaultsScript() {
    return mDefaultsScript;
  }

  public String getValidatorScript() {
    return mValidatorScript;
  }

  /**
   * Keeps definitions that are both visible and active, in list order. With A visible and active,
   * B hidden and active, and C visible and inactive, this yields [A], and
   * getActiveAttributeDefinitions yields [A, B].
   */
  public List<ProjectObjectAttributeDefinition> getVisibleActiveAttributeDefinitions() {
    if (mVisibleActiveAttributeDefinitions == null) {
      mVisibleActiveAttributeDefinitions = new ArrayList<ProjectObjectAttributeDefinition>();
      for (ProjectObjectAttributeDefinition lDefinition : mAttributeDefinitions) {
        if (lDefinition.isVisible() && lDefinition.isActive()) {
          mVisibleActiveAttributeDefinitions.add(lDefinition);
        }
      }
    }

    return mVisibleActiveAttributeDefinitions;
  }

  public List<ProjectObjectAttributeDefinition> getActiveAttributeDefinitions() {
    if (mActiveAttributeDefinitions == null) {
      mActiveAttributeDefinitions = new ArrayList<ProjectObjectAttributeDefinition>();
      for (ProjectObjectAttributeDefinition lDefinition : mAttributeDefinitions) {
        if (lDefinition.isActive()) {
          mActiveAttributeDefinitions.add(lDefinition);
        }
      }
    }

    return mActiveAttributeDefinitions;
  }

  /**
   * The full list, including inactive and hidden definitions.
   */
  public List<ProjectObjectAttributeDefinition> getAttributeDefinitions() {
    return mAttributeDefinitions;
  }


  public ProjectObjectAttributeDefinition getProjectObjectAttributeDefinition(
      String aObjectAttributeCode) {

    ProjectObjectAttributeDefinition lDefinition = null;

    for (ProjectObjectAttributeDefinition lHolder : mAttributeDefinitions) {
      // Returns the first definition whose code equals the argument exactly; each definition needs
      // a non-null code, and a null argument or no match gives null.
      if (lHolder.getObjectAttributeCode().equals(aObjectAttributeCode)) {
        lDefinition = lHolder;
        break;
      }
    }

    return lDefinition;
  }

  public ProjectObjectAttributeDefinition getProjectObjectAttributeDefinitionByDefId(
      Long aObjectAttrDefId) {

    ProjectObjectAttributeDefinition lDefinition = null;

    for (ProjectObjectAttributeDefinition lHolder : mAttributeDefinitions) {
      // Same scan by definition id; Long.equals compares values, so ids held in different boxed
      // instances still match.
      if (lHolder.getObjectAttrDefId().equals(aObjectAttrDefId)) {
        lDefinition = lHolder;
        break;
      }
    }

    return lDefinition;
  }

  /**
   * Prints the type's own fields, then each attribute definition's toString on its own indented
   * line; a null list prints only the header.
   */
  @Override
  public String toString() {
    StringBuilder lSb = new StringBuilder("");
    lSb.append(getClass().getSimpleName()).append(" mObjectTypeId=").append(mObjectTypeId);
    lSb.append(", mObjectTypeCode=").append(mObjectTypeCode);
    lSb.append(", mIsActive=").append(mIsActive);
    lSb.append(", mSequenceNumber=").append(mSequenceNumber);
    lSb.append("\n");
    if (mAttributeDefinitions != null) {
      for (ProjectObjectAttributeDefinition lAttrDef : mAttributeDefinitions) {
        lSb.append("    " + lAttrDef);
        lSb.append("\n");
      }
    }

    return lSb.toString();
  }


}
