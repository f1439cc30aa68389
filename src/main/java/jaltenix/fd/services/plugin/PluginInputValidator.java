package jaltenix.fd.services.plugin;

import jaltenix.fd.core.PropertyValue;
import jaltenix.fd.model.jaxb.plugindef.Input;
import jaltenix.fd.model.jaxb.plugindef.Inputs;
import jaltenix.fd.model.pojos.instance.Instances;
import jaltenix.fd.model.script.PluginInputCustomValidationScript;
import jaltenix.fd.model.script.PluginInputListDataEvaluationScript;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Validate the inputs for a plugin operation
 * 
 * @see PluginExecutionWorker
 */
public class PluginInputValidator
{
	// logging support
	final private static String CLZ_NAM = PluginInputValidator.class.getName();
	final private static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/*
	 * plugin input definitions from plugin.xml
	 */
	private Inputs mPluginInputDefinitions;

	public PluginInputValidator(Inputs pPluginInputDefinitions)
	{
		setPluginInputDefinitions(pPluginInputDefinitions);
	}

	/**
	 * @param pInputs
	 *            defines the input values.
	 * @throws FlexCheckedException
	 *             if the user provides bad input values validation.
	 */
	public void validate(Map<String, PropertyValue> pInputs)
		throws FlexCheckedException
	{
		String methodName = "validate";
		LOG.logFinestEntering(methodName, new Object[] {pInputs});
		StringBuffer messages = new StringBuffer();

		/* Validate each input as per their definitions in plugin.xml */
		for (String key : pInputs.keySet()) {
			// Keys with no matching definition yield null, and validateInput then skips them
			// without complaint.
			Input definition = getInputDefintion(key);
			try {
				validateInput(key, pInputs.get(key), definition);
			}
			catch (FlexCheckedException e) {
				messages.append(e.getMessage());
			}
		}	
		
		/*
		 * Validate using custom script, if any.
		 * Any validation failure gets appended to messages 
		 * */
		try {
			// Runs even when the per-input checks have already failed, so its message is added
			// after theirs.
			validateCustomScript(pInputs);	
		} catch(FlexCheckedException e) {
			messages.append(e.getMessage());
		}

		if(messages.length() > 0)
			throw new FlexCheckedException(messages.toString());

		LOG.logFinestExiting(methodName);
	}

	/**
	 * Validate an input value against the corresponding input definition in the <em>plugin.xml</em>
	 * 
	 * @param pInputName
	 *            name of input value
	 * @param pInputValue
	 *            input value
	 * @param pInputDefinition
	 *            definition of input value in <em>plugin.xml</em>.
	 * @throws FlexCheckedException
	 *             if validation failed
	 */
	private void validateInput(String pInputName, PropertyValue pInputValue, Input pInputDefinition)
		throws FlexCheckedException
	{
		final String methodName = "validateInput";
		LOG.logFinestEntering(methodName, new Object[] {pInputName, pInputValue, pInputDefinition});

		// a null value for input definition indicates that
		// the user has supplied some random parameter
		// that is not even defined on the plugin operation
		if (pInputDefinition != null) {
			validateRequired(pInputName, pInputValue, pInputDefinition);
			/* Skip validation checks if input value doesn't exist (valid for non-required property) */
			Object value = pInputValue.getValue();
			// Empty values skip the list, length and range checks; an empty required value has
			// already been rejected above.
			if (value != null && FlexCommonUtils.isNotEmpty(value.toString())) {
				validateListData(pInputName, pInputValue, pInputDefinition);
				// The checks run in this order, and the first one to fail hides the rest for this
				// input.
				validateStringLength(pInputName, pInputValue, pInputDefinition);
				validateNumericMin(pInputName, pInputValue, pInputDefinition);
				validateNumericMax(pInputName, pInputValue, pInputDefinition);
			}
		}
		LOG.logFinestExiting(methodName);
	}

	/**
	 * Validates that mandatory inputs are supplied by the user
	 * 
	 * @param pInputName
	 *            name of input value
	 * @param pInputValue
	 *            value of input
	 * @param pInputDefinition
	 *            definition of input value in <em>plugin.xml</em>.
	 * @throws FlexCheckedException
	 *             if validation failed
	 */
	private void validateRequired(String pInputName, PropertyValue pInputValue, Input pInputDefinition)
		throws FlexCheckedException
	{
		String requiredAsString = pInputDefinition.getIsRequired();
		if (!FlexCommonUtils.isEmpty(requiredAsString)) {
			// Any text other than "true" (ignoring case) means not required, and a missing flag
			// also means not required.
			boolean required = Boolean.valueOf(requiredAsString);
			if (required) {
				Object value = pInputValue.getValue();
				if (value == null || FlexCommonUtils.isEmpty(value.toString()))
					throw new FlexCheckedException("Input [" + pInputName + "] is required. ");
			}
		}
	}

	private Instances getInstances()
	{
		final String methodName = "getInstances";
		LOG.logFinestEntering(methodName);
		Instances instances = null;
		instances = InstanceCache.singleton().getInstances();
		LOG.logFinestExiting(methodName, instances);
		return instances;
	}

	/**
	 * Evaluates the <em>listData</em> script for an input value at runtime and returns the string to represent the valid
	 * range of values for that input
	 * 
	 * @param pListDataValue
	 *            script for the valid values of an input, as specified in <em>plugin.xml</em>
	 * @return string representing the valid value range of an input
	 * @throws FlexCheckedException
	 *             if <em>listData</em> script evaluation fails
	 */
	private String evaluateListData(String pListDataValue)
		throws FlexCheckedException
	{
		String methodName = "evaluateListData";
		LOG.logFinestEntering(methodName, new Object[] {pListDataValue});

		String listDataString = null;
		Instances instances = getInstances();
		PluginInputListDataEvaluationScript script;
		script = new PluginInputListDataEvaluationScript(pListDataValue, instances);
		listDataString = (String) script.eval();

		LOG.logFinestExiting(methodName, listDataString);
		return listDataString;
	}

	/**
	 * Validates that an input value belongs to a list of choices as specified in the <em>listData</em> script in <em>plugin.xml</em>
	 * 
	 * @param pInputName
	 *            name of input value
	 * @param pInputValue
	 *            value of input
	 * @param pInputDefinition
	 *            definition of input value in <em>plugin.xml</em>.
	 * @throws FlexCheckedException
	 *             if input validation fails
	 */
	private void validateListData(String pInputName, PropertyValue pInputValue, Input pInputDefinition)
		throws FlexCheckedException
	{
		String listDataScriptValue = pInputDefinition.getListData();
		if (FlexCommonUtils.isNotEmpty(listDataScriptValue)) {
			String listDataString = evaluateListData(listDataScriptValue);
			String multiSelect = pInputDefinition.getIsMultiselect();
			// For multiselect inputs, each comma-style element from FlexCommonUtils.toList is
			// trimmed and must appear in the evaluated list.
			if (multiSelect != null && Boolean.parseBoolean(multiSelect)) {
				String strValue = pInputValue.getValue().toString().trim();
				List<String> strValues = FlexCommonUtils.toList(strValue);
				List<String> lov = FlexCommonUtils.toList(listDataString);
				for (String value : strValues) {
					if (!lov.contains(value.trim())) {
						// The message shows the whole list of selected values, not just the one
						// that failed.
						throw new FlexCheckedException("Input [" + pInputName + "] having value [" + strValues
								+ "] must contain [" + checkAndRemoveEmptyString(listDataString) + "]. ");
					}
				}
			}
			else {
				String strValue = pInputValue.getValue().toString().trim();
				List<String> lov = FlexCommonUtils.toList(listDataString);
				// The single value is trimmed, but the list entries are compared exactly as
				// returned by toList.
				boolean contains = lov.contains(strValue);
				if (!contains)
					throw new FlexCheckedException("Input [" + pInputName + "] having value [" + strValue
							+ "] must match one of [" + checkAndRemoveEmptyString(listDataString) + "]. ");
			}
		}
	}

	/*
	 * Return string without empty values
	 */
	private String checkAndRemoveEmptyString(String pListDataString)
	{
		List<String> formattedListDataValues = new ArrayList<String>();
		List<String> listDataValues = FlexCommonUtils.toList(pListDataString);
		for (String value : listDataValues) {
			if (FlexCommonUtils.isNotEmpty(value))
				formattedListDataValues.add(value);
		}
		return FlexCommonUtils.toString(formattedListDataValues);
	}

	/**
	 * Validates the required length of a string input value
	 * 
	 * @param pInputName
	 *            name of input value
	 * @param pInputValue
	 *            value of input
	 * @param pInputDefinition
	 *            definition of input value in <em>plugin.xml</em>.
	 * @throws FlexCheckedException
	 *             if input validation fails
	 */
	private void validateStringLength(String pInputName, PropertyValue pInputValue, Input pInputDefinition)
		throws FlexCheckedException
	{
		Integer length = pInputDefinition.getLengthPrecision();
		PropertyValue.PropertyTypeEnum dataType = pInputValue.getDataType();
		if (length != null && dataType.equals(PropertyValue.PropertyTypeEnum.String)) {
			String value = pInputValue.getValue().toString();
			// This is an exact length match, not a maximum; for example, a length of 3 rejects
			// both "ab" and "abcd".
			boolean matches = value.length() == length;
			if (!matches)
				throw new FlexCheckedException("Input [" + pInputName + "] having value [" + value
						+ "] must have a length of [" + length + "]. ");
		}
	}

	/**
	 * Validate the minimum allowable value for an input of type <em>integer</em> or <em>double</em>
	 * 
	 * @param pInputName
	 *            name of input value
	 * @param pInputValue
	 *            value of input
	 * @param pInputDefinition
	 *            definition of input value in <em>plugin.xml</em>.
	 * @throws FlexCheckedException
	 *             if input validation fails
	 */
	private void validateNumericMin(String pInputName, PropertyValue pInputValue, Input pInputDefinition)
		throws FlexCheckedException
	{
		Long minValue = pInputDefinition.getMinValue();
		PropertyValue.PropertyTypeEnum dataType = pInputValue.getDataType();
		if (minValue != null) {
			if (dataType.equals(PropertyValue.PropertyTypeEnum.Integer)) {
				// This assumes the value of an Integer-typed property is stored as an Integer; any
				// other object type would cause a ClassCastException here.
				Integer value = (Integer) pInputValue.getValue();
				int result = Integer.compare(value, minValue.intValue());
				boolean lessThan = result < 0;
				if (lessThan)
					throw new FlexCheckedException("Input [" + pInputName + "] having value [" + value
							+ "] must be >= [" + minValue + "]. ");
			}
			else {
				if (dataType.equals(PropertyValue.PropertyTypeEnum.Double)) {
					// Doubles are rounded before comparing, so with a minimum of 5 the value 4.5
					// rounds to 5 and passes, while 4.4 fails.
					Long value = Math.round((Double) pInputValue.getValue());
					int result = Long.compare(value, minValue);
					boolean lessThan = result < 0;
					if (lessThan)
						throw new FlexCheckedException("Input [" + pInputName + "] having value ["
								+ pInputValue.getValue() + "] must be >= [" + minValue + "]. ");
				}
			}
		}
	}

	/**
	 * Validates the maximum allowable value for an input of type <em>integer</em> or <em>double</em>
	 * 
	 * @param pInputName
	 *            name of input value
	 * @param pInputValue
	 *            value of input
	 * @param pInputDefinition
	 *            definition of input value in <em>plugin.xml</em>.
	 * @throws FlexCheckedException
	 *             if input validation fails
	 */
	private void validateNumericMax(String pInputName, PropertyValue pInputValue, Input pInputDefinition)
		throws FlexCheckedException
	{
		Long maxValue = pInputDefinition.getMaxValue();
		PropertyValue.PropertyTypeEnum dataType = pInputValue.getDataType();
		if (maxValue != null) {
			if (dataType.equals(PropertyValue.PropertyTypeEnum.Integer)) {
				Integer value = (Integer) pInputValue.getValue();
				int result = Integer.compare(value, maxValue.intValue());
				boolean greaterThan = result > 0;
				if (greaterThan)
					throw new FlexCheckedException("Input [" + pInputName + "] having value [" + value
							+ "] must be <= [" + maxValue + "]. ");
			}
			else {
				if (dataType.equals(PropertyValue.PropertyTypeEnum.Double)) {
					// The same rounding applies here: with a maximum of 5 the value 5.4 passes,
					// while 5.5 rounds to 6 and fails.
					Long value = Math.round((Double) pInputValue.getValue());
					int result = Long.compare(value, maxValue);
					boolean greaterThan = result > 0;
					if (greaterThan)
						throw new FlexCheckedException("Input [" + pInputName + "] having value ["
								+ pInputValue.getValue() + "] must be <= [" + maxValue + "]. ");
				}
			}
		}
	}
	
	//
	// Runs the validator script of each input, if any,
	// giving it access to the values of the other inputs
	//
	private void validateCustomScript(Map<String, PropertyValue> pInputs)
		throws FlexCheckedException
	{
		// Both loops use the same key array, so i != j skips exactly the input whose script is
		// running.
		Object[] inputKeys=pInputs.keySet().toArray();
		for(int i=0;i<inputKeys.length;i++) {
			String thisKey=inputKeys[i].toString();
			Input thisInput=getInputDefintion(thisKey);
			
			//handle only input definition with validator scripts 
			if(thisInput != null && thisInput.getValidatorScript() != null) {
				//construct the script and init the scriptholder
				PluginInputCustomValidationScript validationScript=
					new PluginInputCustomValidationScript(
						thisInput.getValidatorScript());
				
				// The value is converted to a string for the script; a value of null here would
				// throw NullPointerException.
				String thisInputValue=pInputs.get(thisKey).getValue().toString();
				String thisInputType=thisInput.getDataType().toString();
				validationScript.setInputValue(thisInputType,thisInputValue);
								
				for(int j=0;j<inputKeys.length;j++) {
					//ignore this input value
					if(i != j) {
						String otherKey=inputKeys[j].toString();
						Input otherInput=getInputDefintion(otherKey);
						
						//ensure other input definition exist
						if(otherInput !=null) {
							String otherInputValue=pInputs.get(otherKey).getValue().toString();
							String otherInputType=otherInput.getDataType().toString();
							// Other inputs are registered under their definition name, which
							// equals their map key because the lookup matches on that name.
							validationScript.setOtherInputValue(otherInput.getName(),otherInputType, otherInputValue);
						}
					}
				}
				
				//Execute script
				boolean valid = validationScript.isValidSafely();
				if(valid == false) {
					// Only the first failing script throws, so scripts on later inputs are not
					// run.
					throw new FlexCheckedException(validationScript.getValidationErrorMessage());							
				}						
			}
		}
	}
	
	public void setPluginInputDefinitions(Inputs pPluginInputDefinitions)
	{
		this.mPluginInputDefinitions = pPluginInputDefinitions;
	}

	public Inputs getPluginInputDefinitions()
	{
		return mPluginInputDefinitions;
	}
	
	/**
	 * Retrieves the definition of a plugin input based on the name of the input.
	 * 
	 * <p/>
	 * Since the plugin definition might have several input entries, this method iterates through the list of inputs,
	 * looking for an exact match for the input name.
	 * 
	 * @param pInputName
	 *            name of the input that we are looking for the definition.
	 * @return input definition that matches the requested name, <em>null</em> otherwise.
	 */
	private Input getInputDefintion(String pInputName)
	{
		Input result = null;
		Inputs inputDefs = getPluginInputDefinitions();
		inputDefs.getInput();
		// The loop does not break, so if names are duplicated the last matching definition wins.
		for (Input input : inputDefs.getInput()) {
			if (input.getName().equals(pInputName)) {
				result = input;
			}
		}
		return result;
	}

}
