/*
 * Moves data between workflow variables and Properties objects. convertDataTypeToPropertyType maps
 * a variable's DataTypeEnum onto a PropertyTypeEnum. createPropertiesFromWorkflow uses that
 * mapping to rebuild a Properties from a VariableMap. copyExecutionContext builds a new
 * WorkflowExecutionContext from an existing one. The helper keeps no state of its own.
 */
package jaltenix.fd.services.workflow.execution;

import jaltenix.fd.core.Properties;
import jaltenix.fd.core.PropertyValue;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.jaxb.workflow.common.DataTypeEnum;
import jaltenix.fd.model.pojos.workflow.VariableValue;

import java.util.Iterator;
import java.util.Map;

public class ExecutionContextHelper {
    
    /**
     * The reverse of VariableMap.convertPropertyTypeToDataType. STRING, BOOLEAN and DOUBLE map by
     * name, and every other value falls through to Integer. pDataType must not be null, because
     * equals is called on it.
     */
    public PropertyValue.PropertyTypeEnum convertDataTypeToPropertyType(DataTypeEnum pDataType) {
        if (pDataType.equals(DataTypeEnum.STRING)) {
            return PropertyValue.PropertyTypeEnum.String;
        } else if (pDataType.equals(DataTypeEnum.BOOLEAN)) {
            return PropertyValue.PropertyTypeEnum.Boolean;
        } else if (pDataType.equals(DataTypeEnum.DOUBLE)) {
            return PropertyValue.PropertyTypeEnum.Double;
        } else {
            return PropertyValue.PropertyTypeEnum.Integer;
        }
    }
    
    /**
     * Only variables flagged as properties are used. A variable with an empty instance code goes
     * in as a project property, and any other goes in as an instance property.
     */
    public Properties createPropertiesFromWorkflow(VariableMap pVariables) {
        Properties properties = new Properties();
        // Iterate thru each variablevalue and find properties
        Iterator<Map.Entry<String, VariableValue>> variableIter = pVariables.getIterator();
        while (variableIter.hasNext()) {
            Map.Entry<String, VariableValue> entry = variableIter.next();
            String varName = entry.getKey();
            VariableValue value = entry.getValue();
            if (value.isProperty()) {
                // No instance code means a project level property
                if (value.getInstanceCode().equals("")) {
                    properties.addProperty(varName, value.getValue(), convertDataTypeToPropertyType(value.getDataType()), value.isEncrypted(), false);
                    continue;
                }
                // Instance properties are keyed as <instanceCode>_<name>
                int index = varName.indexOf("_");
                // Splits at the first underscore, matching the <instanceCode>_<name> keys that
                // VariableMap builds: DEV_JDBC_URL gives instance DEV and name JDBC_URL. The key
                // must contain an underscore, or substring(0, -1) throws.
                String varNamePart = varName.substring(index + 1);
                String instanceCodePart = varName.substring(0, index);
                properties.addInstanceProperty(instanceCodePart, varNamePart, value.getValue(), convertDataTypeToPropertyType(value.getDataType()), value.isEncrypted(), false);
            }
        }
        
        // Runs after all adds, so the returned object starts with its updates cleared.
        properties.clearUpdates();
        
        return properties;
    }
    /**
     * Builds a new context and carries over only the fields set below, each read through its
     * getter and passed to the matching setter. Any field of WorkflowExecutionContext not listed
     * keeps the new context's default.
     */
    public WorkflowExecutionContext copyExecutionContext(WorkflowExecutionContext pWFExecutionContext) {
        
        WorkflowExecutionContext newWFExecutionContext = new WorkflowExecutionContext();
        
        newWFExecutionContext.setInstance(pWFExecutionContext.getInstance());
        newWFExecutionContext.setMainInstance(pWFExecutionContext.getMainInstance());
        newWFExecutionContext.setEnvironment(pWFExecutionContext.getEnvironment());
        newWFExecutionContext.setProject(pWFExecutionContext.getProject());
        newWFExecutionContext.setWorkflowType(pWFExecutionContext.getWorkflowType());
        newWFExecutionContext.setProperties(pWFExecutionContext.getProperties());       
        newWFExecutionContext.setWorkflowExecutionId(pWFExecutionContext.getWorkflowExecutionId());
        newWFExecutionContext.setOrginatingWorkflowExecutionId(pWFExecutionContext.getOrginatingWorkflowExecutionId());
        newWFExecutionContext.setWorkflowRequestId(pWFExecutionContext.getWorkflowRequestId());
        newWFExecutionContext.setForceDeploy(pWFExecutionContext.isForceDeploy());
        newWFExecutionContext.setLastEndPoint(pWFExecutionContext.getLastEndPoint());
        newWFExecutionContext.setPackageObjects(pWFExecutionContext.getPackageObjects());   
        newWFExecutionContext.setPostRefresh(pWFExecutionContext.isPostRefresh());
        newWFExecutionContext.setPropertyDefinitions(pWFExecutionContext.getPropertyDefinitions());
        newWFExecutionContext.setProducesArtifacts(pWFExecutionContext.isProducesArtifacts());
        newWFExecutionContext.setConsumesArtifacts(pWFExecutionContext.isConsumesArtifacts());
        newWFExecutionContext.setCommits(pWFExecutionContext.getCommits());
        newWFExecutionContext.setIssues(pWFExecutionContext.getIssues());
        
        return newWFExecutionContext;
    }
}
