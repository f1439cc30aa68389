/*
 * Supplies the endpoint-specific settings that FlexDeploy2Defaults needs to run its defaults
 * script: the property name under which the script is stored, the nine endpoint attributes the
 * script may fill, and an empty list of extra inputs. Its validation hook runs after the base
 * class has evaluated a candidate script with each variable preset to its own name. At that point
 * an output still equal to its name reads as null, so only values the script really assigned are
 * checked. Problems are collected in a list and returned through FlexCommonUtils.toString.
 */
package jaltenix.fd.model.defaults;

import jaltenix.fd.core.endpoint.ConnectionType;
import jaltenix.fd.core.endpoint.OperatingSystemType;
import jaltenix.fd.model.script.ExecuteScript;
import jaltenix.fd.model2.jdbc.generated.entities.EndpointTableDef.AttributesEnum;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Utility class to set defaults for an Endpoint
 */
public class EndPoint2Defaults extends FlexDeploy2Defaults {

  private static final String FILE_NAME = "EndPointDefaults";
  /**
   * Shared by every instance and returned as-is by getEvaluatedVariables; it decides which row
   * attributes are read into the script and which may be filled back from it.
   */
  private static List<String> EVALUATED_VARIABLES = new ArrayList<String>();
  /**
   * Stays empty, so validation and getDefaults add no inputs beyond the evaluated attributes.
   */
  private static List<String> ADDITIONAL_VARIABLES = new ArrayList<String>();
  
  static {
    EVALUATED_VARIABLES.add(AttributesEnum.EndpointName.name());
    EVALUATED_VARIABLES.add(AttributesEnum.ConnectionType.name());
    EVALUATED_VARIABLES.add(AttributesEnum.EndpointAddress.name());
    EVALUATED_VARIABLES.add(AttributesEnum.EndpointPort.name());
    EVALUATED_VARIABLES.add(AttributesEnum.UserName.name());
    EVALUATED_VARIABLES.add(AttributesEnum.OsType.name());
    EVALUATED_VARIABLES.add(AttributesEnum.BaseDirectory.name());
    EVALUATED_VARIABLES.add(AttributesEnum.JavaPath.name());
    EVALUATED_VARIABLES.add(AttributesEnum.PrivateKey.name());
  }

  public EndPoint2Defaults() {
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

  @Override
  protected String validateDefaultScriptSetup(ExecuteScript pEval) {
    List<String> errors = new ArrayList<String>();
    // Null here means the script left ConnectionType unassigned, and then the connection checks
    // are skipped entirely.
    String connectionType = (String) getOutputFromValidationExecution(pEval, AttributesEnum.ConnectionType.name());
    if (FlexCommonUtils.isNotEmpty(connectionType)) {
      try {
        // valueOf is case-sensitive and throws for unknown names; the catch below turns that into
        // the "not valid" message.
        ConnectionType c = ConnectionType.valueOf(connectionType);
        if (c.equals(ConnectionType.LOCALHOST)) {
          String port = (String) getOutputFromValidationExecution(pEval, AttributesEnum.EndpointPort.name());
          String user = (String) getOutputFromValidationExecution(pEval, AttributesEnum.UserName.name());
          String address = (String) getOutputFromValidationExecution(pEval, AttributesEnum.EndpointAddress.name());
          
          if (FlexCommonUtils.isNotEmpty(port)) errors.add("EndpointPort should not be provided for LOCALHOST ConnectionType");
          if (FlexCommonUtils.isNotEmpty(user)) errors.add("UserName should not be provided for LOCALHOST ConnectionType");
          if (FlexCommonUtils.isNotEmpty(address) && !"localhost".equalsIgnoreCase(address)) errors.add("EndpointAddress must be localhost for LOCALHOST ConnectionType");
        } else {
          String port = (String) getOutputFromValidationExecution(pEval, AttributesEnum.EndpointPort.name());
          if (FlexCommonUtils.isNotEmpty(port)) {
            // The isInteger guard short-circuits, so parseInt only sees integer text; "22" passes,
            // while "0" and "abc" are reported.
            if (!FlexCommonUtils.isInteger(port) || Integer.parseInt(port) < 1) {
              errors.add("EndpointPort must be a positive Integer");
            }
          } 
        }
        // This check stands apart from the if/else above, so an HTTPS type gets both the port
        // check and this check.
        if (c.equals(ConnectionType.HTTPS)) {
          String privateKey = (String) getOutputFromValidationExecution(pEval, AttributesEnum.PrivateKey.name());
          if (FlexCommonUtils.isNotEmpty(privateKey)) errors.add("PrivateKey should not be provided for HTTPS ConnectionType");
        } 
      } catch (Exception e) {
        errors.add("ConnectionType [" + connectionType + "] is not valid, must be one of " + Arrays.asList(ConnectionType.values()));
      }
    }
    
    // OsType is checked even when ConnectionType is unset or invalid, so both errors can be
    // reported together.
    String osType = (String) getOutputFromValidationExecution(pEval, AttributesEnum.OsType.name());
    if (FlexCommonUtils.isNotEmpty(osType)) {
      try {
        OperatingSystemType.valueOf(osType);
      } catch (Exception e) {
        errors.add("OsType [" + osType + "] is not valid, must be one of " + Arrays.asList(OperatingSystemType.values()));
      }
    }

    
    return FlexCommonUtils.toString(errors);
  }

}
