/*
 * Shared base for change management system implementations, covering two jobs: turning a flat
 * field map into a JSON request body, and running ticket scripts. buildJsonRequest filters the
 * fields, addToMap folds dotted keys into nested maps, and toJSON walks those maps into a
 * javax.json builder. The two evaluate methods build a CMSScript evaluator from a ticket and an
 * environment code and cast its result to the type each caller expects.
 */
package jaltenix.fd.model.integration.cms.impl;

import jaltenix.fd.model.integration.cms.CMSScript;
import jaltenix.fd.model.integration.cms.api.CMSObject;
import jaltenix.fd.model.integration.cms.api.ChangeManagementSystem;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.json.Json;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;

public abstract class AbstractChangeManagementSystem extends ChangeManagementSystem {

	private static final String     CLZ_NAM = AbstractChangeManagementSystem.class.getName();
	private static final FlexLogger LOG     = FlexLogger.getLogger(CLZ_NAM);
	
	// builds a json object from the non-empty fields
	protected JsonObject buildJsonRequest(Map<String, Serializable> pFields) {
		String methodName = "buildJsonRequest";
		LOG.logFinestEntering(methodName, new Object[]{pFields});
		
		Map<String, Serializable> mapOfJson = new HashMap<String, Serializable>();
		for (Entry<String, Serializable> field : pFields.entrySet()) {
			// Null values, and values whose text FlexCommonUtils.isEmpty reports as empty, are
			// skipped, so they never appear in the request.
			if (field.getValue() != null && !FlexCommonUtils.isEmpty(field.getValue().toString())) {
				addToMap(field.getKey(), field.getValue(), mapOfJson);
			}
		}
		
		JsonObjectBuilder builder = Json.createObjectBuilder();
		toJSON(mapOfJson, builder);
		
		JsonObject jsonRequest = builder.build();

		LOG.logFinestExiting(methodName, jsonRequest);
		return jsonRequest;
	}
	
	// translates keys with dot notation to nested maps
	private void addToMap(String key, Serializable value, Map<String, Serializable> pJSON) {
		// Splits on literal dots. For key "a.b.c" with value 5 this gives [a, b, c]: the first
		// call stores a map under a and recurses with "b.c", and the result is {a={b={c=5}}}.
		List<String> parts = FlexCommonUtils.toList(key, "\\.");
		
		if (parts.size() == 1) {
			pJSON.put(key, value);
		} else {
			// Reusing an existing nested map lets sibling keys such as "a.b" and "a.c" end up
			// inside the same object.
			Map<String, Serializable> j = (Map<String, Serializable>) pJSON.get(parts.get(0));
			
			if (j == null) {
				j = new HashMap<String, Serializable>();
				pJSON.put(parts.get(0), (Serializable)j);
			}
			
			parts.remove(0);
			addToMap(FlexCommonUtils.toString(parts, ".", false), value, j);
		}
	}
	
	private void toJSON(Map<String, Serializable> pMap, JsonObjectBuilder pBuilder) {
		for (Entry<String, Serializable> entry : pMap.entrySet()) {
			// Nested maps become nested JSON objects, built by recursing with a fresh builder.
			if (entry.getValue() instanceof Map<?, ?>) {
				JsonObjectBuilder builder = Json.createObjectBuilder();
				toJSON((Map<String, Serializable>)entry.getValue(), builder);
				pBuilder.add(entry.getKey(), builder);
			} else {
				Serializable entryValue = entry.getValue();
				if (entryValue instanceof String) {
					pBuilder.add(entry.getKey(), (String)entryValue);
				} else if (entryValue instanceof Boolean) {
					pBuilder.add(entry.getKey(), (Boolean)entryValue);
				} else if (entryValue instanceof Integer) {
					pBuilder.add(entry.getKey(), (Integer)entryValue);
				} else if (entryValue instanceof Float) {
					pBuilder.add(entry.getKey(), (Float)entryValue);
				} else if (entryValue instanceof Double) {
					pBuilder.add(entry.getKey(), (Double)entryValue);
				} else if (entryValue instanceof Long) {
					pBuilder.add(entry.getKey(), (Long)entryValue);
				} else {
					// Any other type, such as Short or BigDecimal, is written as its toString
					// text.
					pBuilder.add(entry.getKey(), entryValue.toString());
				}
			}
		}
	}
	
	public boolean evaluateCMSApproveRejectScript(String pScript, CMSObject pTicket, String pEnvironmentCode, boolean pDefaultValue) {
		// An empty script skips evaluation and returns the caller's default.
		if (FlexCommonUtils.isEmpty(pScript)) {
			return pDefaultValue;
		}
		CMSScript.CMSEvaluator scriptEvaluator = CMSScript.getEvaluator().setRequest(pTicket);
		scriptEvaluator = scriptEvaluator.setEnvironmentCode(pEnvironmentCode);
		// The result is cast to Boolean and unboxed, so the script has to return a boolean value.
		return (Boolean) scriptEvaluator.evaluate(pScript);
	}
	
	public Map<String, String> evaluateCMSAdditionalInfoScript(String pScript, CMSObject pTicket, String pEnvironmentCode) {
		if (FlexCommonUtils.isEmpty(pScript)) {
			// With no script, a new empty, modifiable map is returned rather than null.
			return new HashMap<String, String>();
		}
		CMSScript.CMSEvaluator scriptEvaluator = CMSScript.getEvaluator().setRequest(pTicket);
		scriptEvaluator = scriptEvaluator.setEnvironmentCode(pEnvironmentCode);
		return (Map<String, String>) scriptEvaluator.evaluate(pScript);
	}
}
