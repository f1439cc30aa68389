/*
 * Supplies the project-specific settings for the shared defaults engine: the property name holding
 * the script, six project attributes the script may fill, and no extra inputs. The validation hook
 * only accepts a script whose assigned PackageBuildType is one of the three allowed codes;
 * anything it leaves unassigned is ignored.
 */
package jaltenix.fd.model.defaults;

import jaltenix.fd.model.script.ExecuteScript;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Utility class to set defaults for a Project
 */
public class Project2Defaults extends FlexDeploy2Defaults {
  
  private static final String FILE_NAME = "ProjectDefaults";
  /**
   * Plain strings rather than generated attribute names, so each entry must match the row's
   * attribute name exactly for reads and writes to line up.
   */
  private static List<String> EVALUATED_VARIABLES = new ArrayList<String>();
  private static List<String> ADDITIONAL_VARIABLES = new ArrayList<String>();
  
  static {
    EVALUATED_VARIABLES.add("MainStreamName");
    EVALUATED_VARIABLES.add("VersionSyntax");
    EVALUATED_VARIABLES.add("PackageBuildType");
    EVALUATED_VARIABLES.add("MainStreamAttribute1");
    EVALUATED_VARIABLES.add("MainStreamAttribute2");
    EVALUATED_VARIABLES.add("MainStreamAttribute3");
  }

  /**
   * Default constructor for Project Defaults
   */
  public Project2Defaults() {
    super();
  }

  @Override
  public String getPropertyFileName() {
    return FILE_NAME;
  }

  @Override
  public List<String> getAdditionalVariables() {
    return ADDITIONAL_VARIABLES;
  }

  @Override
  public List<String> getEvaluatedVariables() {
    return EVALUATED_VARIABLES;
  }

  /**
   * Check to ensure the PackageBuildType only allows ALL, PACKAGE, BOTH
   */
  @Override
  protected String validateDefaultScriptSetup(ExecuteScript pEval) {
    List<String> errors = new ArrayList<String>();
    
    // Returns null when the script did not assign PackageBuildType, which skips the check below.
    String packageBuildType = (String) getOutputFromValidationExecution(pEval, "PackageBuildType");
    if (FlexCommonUtils.isNotEmpty(packageBuildType)) {
      List validValues = new LinkedList<String>(Arrays.asList(new String[] {"ALL", "PACKAGE", "BOTH"}));
      // The match is exact and case-sensitive: "PACKAGE" passes, while "package" or "Both" is
      // reported.
      if (!validValues.contains(packageBuildType)) {
        errors.add("PackageBuildType [" + packageBuildType + "] is not valid, must be one of " + validValues);
      }
    }
    
    return FlexCommonUtils.toString(errors);
  }
}
