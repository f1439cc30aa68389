/*
 * Builds a grid of instances against environments. addEnvironmentData records each environment
 * code once, in first-seen order, with its Environment. addInstanceData finds or creates one row
 * per instance code and fills it with the instance fields under fixed keys, plus one
 * EnvironmenInstanceDetail per environment code.
 */
package jaltenix.fd.model.pojos.environmentinstance;

import jaltenix.fd.core.Environment;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnvironmentInstanceSummary extends BasePOJO {
	private static final long serialVersionUID = 1778958849489238630L;
	public static final String INSTANCE_ID = "InstanceID";
	public static final String INSTANCE_NAME = "InstanceName";
	public static final String INSTANCE_CODE = "InstanceCode";
	
	private List<String> mEnvironmentCodes;
	private Map<String, Environment> mEnvironmentDetails;
	private List<String> mInstanceCodes; 
	/**
	 * Kept index-aligned with mInstanceCodes: row i belongs to instance code i.
	 */
	private List<Map<String, Serializable>> mRowData;	
	
	public EnvironmentInstanceSummary() {
		mEnvironmentCodes = new ArrayList<String>();
		mEnvironmentDetails = new HashMap<>();
		mInstanceCodes = new ArrayList<>();
		mRowData = new  ArrayList<>();
	}
	
	/**
	 * A repeated code is ignored, so the first id and name seen for it are kept.
	 */
	public void addEnvironmentData(Long pEnvID, String pEnvCode, String pEnvName) {
		if(!mEnvironmentCodes.contains(pEnvCode))
		{
			mEnvironmentCodes.add(pEnvCode);
			
			Environment env = new Environment(pEnvID, pEnvCode, pEnvName);
			mEnvironmentDetails.put(pEnvCode, env);
		}
	}

	public void addInstanceData(Long pInsID, String pInsCode, String pInsName, String pEnvCode, Long pEnvInsID, String pIsEnvInsActive, Integer pEndpointCount, Integer pConfiguredProperties, Integer pTotalProperties) {
		if(!mInstanceCodes.contains(pInsCode))
		{
			mInstanceCodes.add(pInsCode);
			mRowData.add(new HashMap<String, Serializable>());
		}

		// Repeat calls for the same instance reuse its row, overwriting the id, name and code and
		// replacing the detail for a repeated environment code.
		int instanceIndex = mInstanceCodes.indexOf(pInsCode);
		// The instance id goes into the row as text, so a null id is stored as "null".
		Map<String, Serializable> envInsMap = mRowData.get(instanceIndex);
		
		//Add instance data first
		envInsMap.put(INSTANCE_ID, pInsID+"");
		envInsMap.put(INSTANCE_NAME, pInsName);
		envInsMap.put(INSTANCE_CODE, pInsCode);
		
		//Add environment instance data
		EnvironmenInstanceDetail envInstDetail = new EnvironmenInstanceDetail(pEnvInsID,pIsEnvInsActive, pEndpointCount, pConfiguredProperties, pTotalProperties);
		// Environment codes share the row map with the fixed keys, so a code equal to one of them
		// would replace that entry.
		envInsMap.put(pEnvCode, envInstDetail);
	}
	
	public List<String> getEnvironmentCodes() {
		return mEnvironmentCodes;
	}

	/**
	 * @param pEnvironmentCodes the mEnvironmentCodes to set
	 */
	public void setEnvironmentCodes(List<String> pEnvironmentCodes) {
		// Replaces only the code list; mEnvironmentDetails is left unchanged, and later duplicate
		// checks use the new list.
		mEnvironmentCodes = pEnvironmentCodes;
	}
		
	public Map<String, Environment> getEnvironmentDetails() {
		return mEnvironmentDetails;
	}
		
	public List<String> getInstanceCodes() {
		return mInstanceCodes;
	}
		
	/**
	 * Returns the live list, so changes made through it affect this summary.
	 */
	public List<Map<String, Serializable>> getRowData()	{
		return mRowData;
	}

}
