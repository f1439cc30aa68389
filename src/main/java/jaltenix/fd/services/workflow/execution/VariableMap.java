/*
 * Holds one execution's workflow variables in a ConcurrentHashMap keyed by name. Properties loaded
 * from a Properties object are keyed by their own name at project level and as
 * <instanceCode>_<name> at instance level. getVariable resolves a name against both forms, and
 * ExecutionContextHelper.createPropertiesFromWorkflow reads the same key layout back.
 */
package jaltenix.fd.services.workflow.execution;

import jaltenix.fd.core.Properties;
import jaltenix.fd.core.PropertyValue;
import jaltenix.fd.model.jaxb.workflow.common.DataTypeEnum;
import jaltenix.fd.model.jaxb.workflow.model.VariableScopeEnum;
import jaltenix.fd.model.pojos.workflow.VariableValue;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VariableMap {

  Map<String, VariableValue> mVariableMap = new ConcurrentHashMap<String, VariableValue>();
  /**
   * getVariable takes its instance code as an argument and does not read this field.
   */
  String mDeployInstanceCode = null;
  
  public void setDeployInstanceCode(String pDeployInstanceCode) {
	  this.mDeployInstanceCode = pDeployInstanceCode;
  }
  
  public String getDeployInstanceCode() {
	  return this.mDeployInstanceCode;
  }

  /**
   * Overwrites any existing entry with the same name.
   */
  public void addVariable(String pName, VariableValue mVariableVaue) {
    mVariableMap.put(pName, mVariableVaue);
  }

  /**
   * Unlike addVariable, this never creates an entry; an unknown name raises FDSV-00750.
   */
  public void updateVariable(String pName, VariableValue mVariableVaue) throws FlexCheckedException {
    if (mVariableMap.containsKey(pName)) {
      mVariableMap.put(pName, mVariableVaue);
    } else 
      throw new FlexCheckedException("FDSV-00750", "Updating Variable that does not exist: " + pName);
  }
  
  public boolean containsKey (String pName) throws FlexCheckedException {
    // Checked first because ConcurrentHashMap.containsKey throws NullPointerException on a null
    // key.
    if ( pName == null ) {
      return false;
    }
    
    if (mVariableMap.containsKey(pName)) {
      return true;
    }
    return  false;
  }

  public VariableValue getVariable(String pName, String pDeployInstanceCode) throws FlexCheckedException {
  	VariableValue value = null;
    
    if(pName != null) {
      pName = pName.trim();
    }
    // Lookup order is the trimmed plain name first, then the instance-qualified key. With name "
    // URL" and instance DEV, it tries URL and then DEV_URL. An instance-qualified hit counts only
    // when the value is a property; otherwise FDSV-00751 is thrown, as for a miss.
    String pName_withInstance = pDeployInstanceCode + "_" + pName;
    Boolean doesVarExist = true;
    
    if (mVariableMap.containsKey(pName)) {
        value = mVariableMap.get(pName);
    } else if (mVariableMap.containsKey(pName_withInstance)) {
    	value = mVariableMap.get(pName_withInstance);
        if (!value.isProperty()) {
            doesVarExist = false;
        } 
    } else {
        doesVarExist = false;
    }
    
    if (doesVarExist == true) {
    	return value;
    } 

    throw new FlexCheckedException("FDSV-00751", "Getting Variable that does not exist : [" + pName + "]");
  }

  /**
   * Iterates the live map; ConcurrentHashMap iterators are weakly consistent and do not throw
   * ConcurrentModificationException when entries change meanwhile.
   */
  public Iterator<Map.Entry<String, VariableValue>> getIterator() {
    return mVariableMap.entrySet().iterator();
  }

  /**
   * Returns the internal map itself, so changes made through it affect this object.
   */
  public Map<String, VariableValue> getVariableMap() {
    return mVariableMap;
  }

/**
 * Instance properties are added before project ones, so a project property whose name equals an
 * instance-prefixed key such as DEV_URL replaces that entry.
 */
public void addVariablesFromProperties(Properties pProperties) {
    // Add instance properties as prefixes with instance code
    Map<String, Map<String, PropertyValue>> propMap = pProperties.getInstancePropertyMap();
    Iterator<Map.Entry<String, Map<String, PropertyValue>>> instIterator = propMap.entrySet().iterator();
    while (instIterator.hasNext()) {
        Map.Entry<String, Map<String, PropertyValue>> instance = instIterator.next();
        addVariablesFromPropertiesMap(instance.getValue(), instance.getKey());
    }
    
    // Add project properties
    addVariablesFromPropertiesMap(pProperties.getPropertyMap(), "");
  }
  
  private void addVariablesFromPropertiesMap(Map<String, PropertyValue> pPropertyMap, String pInstanceCode) {
    Iterator<Map.Entry<String, PropertyValue>> propIterator = pPropertyMap.entrySet().iterator();
    while (propIterator.hasNext()) {
        Map.Entry<String, PropertyValue> entry = propIterator.next();
        // Each property becomes a non-constant, GLOBAL-scope VariableValue of type PROPERTY that
        // records its instance code, which is empty for project properties.
        VariableValue varValue = new VariableValue(entry.getValue().getValue(), false, entry.getValue().isIsEncrypted(),
                VariableValue.VariableType.PROPERTY, pInstanceCode, false, VariableScopeEnum.GLOBAL, convertPropertyTypeToDataType(entry.getValue().getDataType()));
        String keyStr;
        if (pInstanceCode.equals("")) {
            keyStr = entry.getKey();
        } else {
            StringBuilder key = new StringBuilder();
            key.append(pInstanceCode);
            key.append("_");
            key.append(entry.getKey());
            keyStr = key.toString();
        }
        
        addVariable(keyStr, varValue);
    }
  }
  
  /**
   * Covers four types; any other PropertyTypeEnum maps to INTEGER.
   */
  private DataTypeEnum convertPropertyTypeToDataType(PropertyValue.PropertyTypeEnum pPropertyType) {
    if (pPropertyType.equals(PropertyValue.PropertyTypeEnum.String)) {
        return DataTypeEnum.STRING;
    } else if (pPropertyType.equals(PropertyValue.PropertyTypeEnum.Double)) {
        return DataTypeEnum.DOUBLE;
    } else if (pPropertyType.equals(PropertyValue.PropertyTypeEnum.Boolean)) {
        return DataTypeEnum.BOOLEAN;
    } else {
        return DataTypeEnum.INTEGER;
    }
  }
  
  /**
   * Returns a new map, with keys unchanged, holding project properties and the properties of
   * pInstanceCode. Each value is a fresh VariableValue whose instance code is null, so the result
   * shares no value objects with this map.
   */
  public Map<String, VariableValue> filterProjectAndCurrentInstanceProperties (String pInstanceCode) {
	    Map<String, VariableValue> properties = new ConcurrentHashMap<String, VariableValue>();
		Iterator<Map.Entry<String, VariableValue>> variableIter = this.getIterator();
	    while (variableIter.hasNext()) {
	        Map.Entry<String, VariableValue> entry = variableIter.next();
	        String varName = entry.getKey();
	        VariableValue value = entry.getValue();
	        if (value.isProperty()) {
	            if (value.getInstanceCode().equals("") || value.getInstanceCode().equals(pInstanceCode)) {
	            	VariableValue newVarVal = new VariableValue (value.getValue(), value.isConstant(), value.isEncrypted(),
	            			value.getVariableType(), null, false, value.getVariableScope(), value.getDataType());
	            	properties.put(varName, newVarVal);
	            }
	        }
	    }
	    
     return properties;
  }

}
