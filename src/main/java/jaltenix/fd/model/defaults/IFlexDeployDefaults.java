package jaltenix.fd.model.defaults;

import jaltenix.ff.common.core.properties.FlexProperties;

import java.util.List;

/**
 * This will be the interface to be used for the FlexDeploy 2.0 product to set defaults for
 * configuration values.
 */
public interface IFlexDeployDefaults {

  /**
   * Get the property file name that holds this default
   * 
   * @return name of a file in the database
   */
  String getPropertyFileName();
  
  /**
   * Validate the specified groovy script for the defaults - return an error message if 
   * there is an issue, otherwise null
   * 
   */
  String validateDefaultsScript(String script);
  
  /**
   * Return the list of properties for this this setup
   * 
   * @return instance of ff.common properties
   */
  FlexProperties getProperties();
  
  /**
   * As part of executing the default script, some "other" variables may be required to be
   * set before running the defaults script - this will return that list.
   * 
   * @return list of additional variables
   */
  List<String> getAdditionalVariables();
  
  /**
   * The variables that should be evaluated from the default script
   * 
   * @return list of variables to set
   */
  List<String> getEvaluatedVariables();
}
