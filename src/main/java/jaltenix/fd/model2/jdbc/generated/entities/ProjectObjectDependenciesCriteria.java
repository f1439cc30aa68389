/*
 * Adds two package-based filters to a dependency query, each ANDed onto the criteria as a
 * hand-written subquery against FD.PROJECT_PACKAGE_FILE instead of a plain column test.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;

import java.io.Serializable;

public class ProjectObjectDependenciesCriteria extends FlexDBQueryCriteria {
  /*=======================================*/
  /* SPECIALIZED SELECTORS                 */
  /*=======================================*/
  public void andProjectObjectInPackage(int pAttributeIndex, Serializable pValue) {
    // The fragment stops after PROJECT_PACKAGE_ID, so the "=" operator and pValue compare the
    // package id, and the ") " suffix holds the only parenthesis that closes the subquery the
    // fragment opens.
    operator("AND");
    addSingleWhereParameterCustomColumnName(pAttributeIndex,
      projectObjectIdInPackage(),  pValue, "=", ") ");
  }
  
  /**
   * Under SQL's NOT IN, a row whose DEPENDENT_PROJECT_OBJECT_ID is NULL does not match, so this
   * filter leaves such rows out.
   */
  public void andDependentProjectObjectNotInPackage(int pAttributeIndex, Serializable pValue) {
    operator("AND");
    addSingleWhereParameterCustomColumnName(pAttributeIndex,
      dependentProjectObjectIdNotInPackage(),  pValue, "=", ") ");
  }
  /*=======================================*/
  /* PRIVATE METHODS                       */
  /*=======================================*/
  private String projectObjectIdInPackage() {
    return ("PROJECT_OBJECT_ID IN (SELECT PROJECT_OBJECT_ID FROM FD.PROJECT_PACKAGE_FILE WHERE PROJECT_PACKAGE_ID ");
  }
  
  private String dependentProjectObjectIdNotInPackage() {
    return ("DEPENDENT_PROJECT_OBJECT_ID NOT IN (SELECT PROJECT_OBJECT_ID FROM FD.PROJECT_PACKAGE_FILE WHERE PROJECT_PACKAGE_ID ");
  }
}
