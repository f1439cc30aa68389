package jaltenix.fd.model.pojos.plugin;

import jaltenix.fd.model.jaxb.plugindef.ConsumesArtifactsEnum;
import jaltenix.fd.model.jaxb.plugindef.Operation;
import jaltenix.fd.model.jaxb.plugindef.PluginDefinition;
import jaltenix.fd.model.jaxb.plugindef.PluginTypeEnum;
import jaltenix.fd.model.jaxb.plugindef.ProducesArtifactsEnum;
import jaltenix.fd.model.jaxb.plugindef.PropertyKeys;
import jaltenix.fd.model.jaxb.plugindef.ResourceTypes;
import jaltenix.fd.model.utils.JAXBUtils;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The PluginXML class represents the plugin.xml file.<P>
 */
public class PluginXML extends BasePOJO
{
    private static final String  CLZ_NAM = PluginXML.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    
    /**
     * Serialized form identifier; keep it unchanged unless the serialized form is meant to change.
     */
    private static final long    serialVersionUID = 2624115224830634783L;
    
    private String mPluginXMLData;
    private PluginDefinition mPluginDefinition;
    /**
     * Lazily built caches derived from mPluginDefinition. They are filled on first use and never
     * refreshed.
     */
    private List<String> mPluginOperations;
    private Map<String, List<String>> mOperationsPropertyKeys;
    
    
    
    
    /**
     * Sole constructor of the <code>PluginXML class</code>.<P>
     * 
     * @param pPluginXML A String containing the textual data for plugin.xml
     */
    public PluginXML(String pPluginXML)
    {
        mPluginXMLData = pPluginXML;
    }
    
    
    
    
    
    /**
     * This method allows obtaining the Plugin Definition object, by directly
     * unmarshalling the Plugin Definition XML.<P>
     * 
     * @return   The unmarshalled Plugin XML as a Plugin Definition object.
     */
    public PluginDefinition getPluginDefinition()
    {
        // Parsed once and then reused. A parse failure throws and leaves the field null, so the
        // next call tries again.
        if (mPluginDefinition == null)
            mPluginDefinition = parsePluginXML();
        return mPluginDefinition;
    }
    
    
    
    
    /**
     * This method allows obtaining the original plugin.xml plain textual data.<P>
     * 
     * @return String containing the Plugin's XML textual data.
     */
    public String getPluginXMLData()
    {
        return mPluginXMLData;
    }
    
    
    
    
    /**
     * This method invokes JAXB to unmarshall the Plugin XML textual data into 
     * a JAXB-generated Plugin Definition object. Any exception is
     * thrown back to the caller as a <code>FlexRuntimeException</code>.<P>
     *  
     * Plugins which do not specify the Plugin Type default to JAVA.<P>
     * 
     * @return A Plugin Definition JAXB Object.
     */
    private PluginDefinition parsePluginXML()
    {
        String methodName = "parsePluginXML";
        try
        {
            PluginDefinition pluginDefinition = JAXBUtils.toPojo(PluginDefinition.class, getPluginXMLData());
            // A plugin with no declared type is treated as JAVA.
            if (pluginDefinition.getType() == null)
                pluginDefinition.setType(PluginTypeEnum.JAVA);
            return pluginDefinition;
        }
        catch(Exception e)
        {
            // The full XML text is written to the warning log before the wrapped exception is
            // rethrown.
            LOG.logWarning(methodName, "Exception parsing Plugin XML Data - " + getPluginXMLData());
            throw new FlexRuntimeException("Exception parsing Plugin XML Data.", e);
        }
    }
    
    
    
    public List<String> getPluginOperations()
    {
        if (mPluginOperations == null)
        {
            mPluginOperations = new ArrayList<String>();
            // The result keeps the operation order of the definition.
            List<Operation> operations = getPluginDefinition().getOperations().getOperation();
            for(Operation op : operations)
                mPluginOperations.add(op.getName());
        }
        return mPluginOperations;
    }
    

    

    public Collection<String> getAllPropertyKeyNames()
    {
        // A set, so a key shared by several operations appears only once. Operations without
        // property keys add nothing.
        Set<String> allUniqueKeyNames = new HashSet<String>();
        
        List<Operation> operations = getPluginDefinition().getOperations().getOperation();
        for (Operation op : operations)
        {
            PropertyKeys operationPropertyKeys = op.getPropertyKeys();
            if (operationPropertyKeys != null)
            {
                List<String> keyNames = operationPropertyKeys.getPropertyKey();
                if (FlexCommonUtils.isNotEmpty(keyNames))
                    allUniqueKeyNames.addAll(keyNames);
            }
        }
        return allUniqueKeyNames;
    }




    public Operation getPluginOperation(String pOperationName)
    {
        if ((getPluginDefinition() != null) && (getPluginDefinition().getOperations() != null))
        {
            List<Operation> operations = getPluginDefinition().getOperations().getOperation();
            for (Operation op : operations)
            {
                // Matching is exact and case-sensitive. If no operation matches, null is returned.
                if (op.getName().equals(pOperationName))
                    return op;
            }
        }
            
        return null;
    }

    
    
    
    /**
     * Determines whether or not the Consume Artifact occurs in 
     * <code>DELEGATED</code> fashion.
     *   
     * @param pOperationName Name of the operation.
     * @return Returns true for <code>DELEGATED</code> false for 
     * <code>COMPLETE</code>.
     */
    public boolean isConsumesArtifactsDelegated(String pOperationName)
    {
        // The operation name must exist in the definition, since the returned operation is used
        // without a null check.
        Operation operation = getPluginOperation(pOperationName);
        
        // An operation that does not state consumesArtifacts counts as delegated. Only an explicit
        // non-DELEGATED value returns false.
        if (operation.getConsumesArtifacts() != null &&
            !operation.getConsumesArtifacts().equals(ConsumesArtifactsEnum.DELEGATED))
            return false;
        
        return true;
        
    }
    
    
    
    
    /**
     * Determines whether or not the Produce Artifact occurs in
     * <code>DELEGATED</code> fashion or in <code>COMPLETE</code>
     * fashion.
     * 
     * @param pOperationName Name of the operation.
     * @return Returns true for <code>DELEGATED</code> false for <code>COMPLETE</code>.
     */
    public boolean isProducesArtifactsDelegated(String pOperationName)
    {
        Operation operation = getPluginOperation(pOperationName);
        
        // An operation that does not state producesArtifacts counts as delegated.
        if (operation.getProducesArtifacts() != null &&
            !operation.getProducesArtifacts().equals(ProducesArtifactsEnum.DELEGATED))
            return false;
        
        return true;
    }
    

    
    
    /**
     * Determines whether or not the Endpoints in a Plugin Operation are
     * <code>DELEGATED</code> or in <code>PROVIDED</code> fashion.
     *  
     * @param pOperationName Name of the operation.
     * @return Returns true for <code>DELEGATED</code> false for <code>COMPLETE</code>.
     */
    public boolean isEndpointSelectionDelegated(String pOperationName)
    {
        Operation operation = getPluginOperation(pOperationName);
        
        // Returns false only when a selection element exists without a delegated child. A missing
        // specification or selection counts as delegated.
        if (operation.getEndPointSpecification() != null &&  
            operation.getEndPointSpecification().getSelection() != null &&
            operation.getEndPointSpecification().getSelection().getDelegated() == null)
            return false;
        
        return true;
    }
    
    
    
    
    /**
     * Determines whether or not the execution of Endpoints in a Plugin Operation 
     * are <code>DELEGATED</code> or in <code>PROVIDED</code> fashion.
     *  
     * @param pOperationName Name of the operation.
     * @return Returns true for <code>DELEGATED</code> false for <code>COMPLETE</code>.
     */
    public boolean isEndpointExecutionDelegated(String pOperationName)
    {
        Operation operation = getPluginOperation(pOperationName);
        
        // Returns false only when an execution element exists without a delegated child. A missing
        // specification or execution counts as delegated.
        if (operation.getEndPointSpecification() != null &&  
            operation.getEndPointSpecification().getExecution() != null &&
            operation.getEndPointSpecification().getExecution().getDelegated() == null)
            return false;
        
        return true;
    }
    
    
    
    
    /**
     * Façade method to centralize the getting of Property keys for each
     * operation from the PluginDefinition.
     * 
     * @param pOperation The operation name to get property keys.
     * @return List of names of property keys for the operation.
     */
    public List<String> getOperationPropertyKeys(String pOperation)
    {
        if (mOperationsPropertyKeys == null)
        {
            // Every operation gets an entry, and an operation without keys maps to an empty list.
            // An unknown operation name returns null.
            mOperationsPropertyKeys = new HashMap<String, List<String>>(getPluginDefinition().getOperations().getOperation().size());
            List<Operation> operations = getPluginDefinition().getOperations().getOperation();
            for (Operation op : operations)
            {
                String opName = op.getName();
                List<String> propertySets = new ArrayList<String>();
                if (op.getPropertyKeys() != null)
                    propertySets.addAll(op.getPropertyKeys().getPropertyKey());
                mOperationsPropertyKeys.put(opName, propertySets);
            }
        }
        return mOperationsPropertyKeys.get(pOperation);
    }
    
    
    
    
    public List<String> getResourceTypes()
    {
        List<String> resourceTypes = new ArrayList<String>();
        PluginDefinition pluginDef = getPluginDefinition();
        // Returns an empty list when the definition declares no resource types.
        ResourceTypes resTypesObject = pluginDef.getResourceTypes();
        if (resTypesObject != null)
            resourceTypes.addAll(resTypesObject.getResource());
        return resourceTypes;
    }


    
    
    /**
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        // Identity-based text, so two instances holding the same XML print differently.
        return PluginXML.class.getName() + " : " + System.identityHashCode(this);
    }
}
