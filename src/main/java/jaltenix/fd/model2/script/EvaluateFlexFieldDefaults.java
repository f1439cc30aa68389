/*
 * Produces a starting value for each flexfield definition in a list given to the constructor or to
 * setFlexFields. Callers first hand over the REST, email, FlexDeploy and topology function objects
 * through the setters. evaluateDefaultValue then builds one FlexfieldDefaultValueScript for each
 * field that has a default expression. It passes that script the project and package names and the
 * function objects, and takes the script's result. A field with no expression gets null, or
 * "false" when its datatype is Boolean. The output holds one entry per input field, in input
 * order.
 */
package jaltenix.fd.model2.script;

import jaltenix.fd.model.script.FlexfieldDefaultValueScript;
import jaltenix.fd.model2.pojo.FlexFieldMetadataAndValue;
import jaltenix.fd.model2.pojo.FlexFieldMetadataDataObject;
import jaltenix.fd.services.groovy.functions.EmailFunctions;
import jaltenix.fd.services.groovy.functions.FlexDeploy2Functions;
import jaltenix.fd.services.groovy.functions.RestFunctions;
import jaltenix.fd.services.groovy.functions.TopologyFunctions;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class to evaluate set of FlexFields defaults and return the output.
 *
 */
public class EvaluateFlexFieldDefaults {
	private static final String CLZ_NAM = EvaluateFlexFieldDefaults.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	// Function objects made available to default value scripts
	private RestFunctions mRestFunctions;
	private EmailFunctions mEmailFunctions;
	private FlexDeploy2Functions mFlexDeploy2Functions;
	private TopologyFunctions mTopologyFunctions;
	/**
	 * The loop in evaluateDefaultValue reads this list directly, so it must be non-null when that
	 * method runs.
	 */
	private List<FlexFieldMetadataDataObject> mFlexFields;
	
	public EvaluateFlexFieldDefaults(List<FlexFieldMetadataDataObject> pFlexFields) {
		mFlexFields = pFlexFields;
	}
	
	/**
	 * The function objects are read at the moment each script is built, so any setter not called
	 * yet contributes null to every script.
	 */
	public List<FlexFieldMetadataAndValue> evaluateDefaultValue(String pProjectName, String pPackageName) {
		String methodName = "evaluateDefaultValue";
		LOG.logFinestEntering(methodName, new Object[] { pProjectName , pPackageName});

		List<FlexFieldMetadataAndValue> results = new ArrayList<>();
		for (FlexFieldMetadataDataObject ffdataobj : mFlexFields ) {
			String defaultValue = null;
			// A non-empty default value is treated as script source; an empty or missing one skips
			// script evaluation entirely.
			if(FlexCommonUtils.isNotEmpty(ffdataobj.getDefaultValue())) {
					LOG.logFine(methodName,"Evaluating default for flexfield {0}", new Object[] {ffdataobj.getDisplayName()});
				FlexfieldDefaultValueScript defaultScript = new FlexfieldDefaultValueScript(ffdataobj.getDefaultValue());
				defaultScript.setProjectName(pProjectName);
				defaultScript.setPackageName(pPackageName);
				defaultScript.setEmailFunctions(mEmailFunctions);
				defaultScript.setRestFunctions( mRestFunctions );
				defaultScript.setFlexDeploy2Functions(mFlexDeploy2Functions);
				defaultScript.setTopologyFunctions(mTopologyFunctions);
				defaultValue = defaultScript.getDefaultValueSafely();
			} else {
				// The match ignores case, so "boolean" and "BOOLEAN" also get "false"; every other
				// datatype without an expression keeps null.
				if ("Boolean".equalsIgnoreCase(ffdataobj.getDatatype()) == true) {
					defaultValue = "false";
				}
			}
			// A result is added for every field, even when its value is null, so the output has
			// the same size and order as mFlexFields.
			FlexFieldMetadataAndValue result = new FlexFieldMetadataAndValue(ffdataobj);
			result.setValue(defaultValue);
			results.add(result);
		}
		return results;
	}

	public void setRestFunctions(RestFunctions pRestFunctions) {
		this.mRestFunctions = pRestFunctions;
	}

	public void setEmailFunctions(EmailFunctions pEmailFunctions) {
		this.mEmailFunctions = pEmailFunctions;
	}

	public void setFlexDeploy2Functions(FlexDeploy2Functions pFlexDeploy2Functions) {
		this.mFlexDeploy2Functions = pFlexDeploy2Functions;
	}

	public void setTopologyFunctions(TopologyFunctions pTopologyFunctions) {
		this.mTopologyFunctions = pTopologyFunctions;
	}

	/**
	 * Replaces the list in full; the next evaluateDefaultValue call works only on the new list.
	 */
	public void setFlexFields(List<FlexFieldMetadataDataObject> pFlexFields) {
		this.mFlexFields = pFlexFields;
	}
}
