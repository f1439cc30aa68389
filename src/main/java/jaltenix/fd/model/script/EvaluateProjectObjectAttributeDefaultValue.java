/*
 * Computes default values for project object attributes by running each attribute definition's
 * Groovy defaults script. Callers first fill in the project context through the setters, then call
 * an evaluate method. Each one gets the compiled script from getCachedCompiledScript, wraps it in
 * a new ProjectObjectAttributeDefaultScript, loads the context, object path, attributes and
 * optional file data, runs eval and reads getResult. Compiled scripts are cached per attribute
 * definition id for the life of the instance and shared by all three evaluate methods.
 * evaluateNewObjectPathsAfterDiscoverFromBackend handles every active attribute of a path at once
 * and writes the values back to it.
 */
package jaltenix.fd.model.script;

import jaltenix.fd.model.pojos.project.objectmetadata.ProjectObjectAttributeDefinition;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectPath;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectPathAttribute;
import jaltenix.fd.model.utils.DataTypeEnum;
import jaltenix.fd.model2.pojo.ObjectAttributeDefDataObject;
import jaltenix.fd.model2.pojo.ProjectObjectDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import groovy.lang.Script;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluateProjectObjectAttributeDefaultValue
{
    private static final String CLZ_NAM = EvaluateProjectObjectAttributeDefaultValue.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Cache of compiled scripts keyed by attribute definition id; entries are added on first use
     * and never removed, and ids whose script text is empty get no entry.
     */
    private Map<Long, Script> mAttributeScripts = new HashMap<>();

    /**
     * Handed to every default script as its properties and read at evaluation time, so it must be
     * set before an evaluate method is called.
     */
    private Map<String, Serializable> mProjectProperties;

    /**
     * Project context passed unchanged to every default script; any field left unset reaches the
     * script as null.
     */
    private String mParentFolderName;
    private Long mProjectId;
    private String mProjectName;
    private String mFolderPath;
    

    public void setProjectProperties(Map<String, Serializable> pProjectProperties) {
        mProjectProperties = pProjectProperties;
    }

    public void setParentFolderName(String pParentFolderName) {
        mParentFolderName = pParentFolderName;
    }

    public void setFolderPath(String pFolderPath) {
        mFolderPath = pFolderPath;
    }

    public void setProjectId(Long pProjectId) {
        mProjectId = pProjectId;
    }

    public void setProjectName(String pProjectName) {
        mProjectName = pProjectName;
    }


    /**
     * Evaluates one attribute for a discovered path, taking current values from the path's own
     * attribute map and the script from the attribute's definition; returns null without running
     * anything when that definition has no script text.
     */
    public Serializable evaluateDefaultValueForAttributeDuringDiscoverFromSCMorBackend(ProjectObjectPath pProjectObjectPath, ProjectObjectPathAttribute pProjectObjectPathAttribute, 
                                                                                       List<String> pFileContent, File pLocalFile) {
        final String methodName = "evaluateDefaultValueForAttributeDuringDiscoverFromSCMorBackend";
        
        LOG.logFinestEntering(methodName, new Object[]{pProjectObjectPath, pProjectObjectPathAttribute, pFileContent, pLocalFile});

        Map<String, Serializable> attributes = pProjectObjectPath.getAttributesAsMap();

        // The definition's script text is read only on a cache miss, so for a given id the first
        // compiled script is reused even if later text differs.
        Script defaultGroovyScript = getCachedCompiledScript(pProjectObjectPathAttribute.getDefinition().getObjectAttrDefId(), pProjectObjectPathAttribute.getDefinition().getDefaultsScript());
        
        Serializable result = null;
        if(defaultGroovyScript != null) {

            ProjectObjectAttributeDefaultScript defaultScript = new ProjectObjectAttributeDefaultScript(defaultGroovyScript);
            defaultScript.setObjectTypeCode(pProjectObjectPath.getObjectTypeCode());
            defaultScript.setProperties(mProjectProperties);
            defaultScript.setAttributes(attributes);
            defaultScript.setFilePath(pProjectObjectPath.getObjectPath());
            defaultScript.setFileContent(pFileContent);
            defaultScript.setParentFolderName(mParentFolderName);
            defaultScript.setProjectId(mProjectId);
            defaultScript.setProjectName(mProjectName);
            defaultScript.setFolderPath(mFolderPath);
            // The local file is optional; without one, no absolute path is set on the script.
            if(pLocalFile != null) {
                defaultScript.setFileAbsolutePath(pLocalFile.getAbsolutePath());
            }

            defaultScript.eval();
        
            result = defaultScript.getResult();
        
            LOG.logFinest(methodName, "Evaluate value completed for attribute {0} with value {1}" , new Object[]{pProjectObjectPathAttribute.getDefinition().getObjectAttributeCode(), result});
            
        } else {
            LOG.logFine(methodName, "Evaluate value completed for attribute {0} with value as null, no script code." , new Object[]{pProjectObjectPathAttribute.getDefinition().getObjectAttributeCode()});
        }
        
        LOG.logFinestExiting(methodName, result);
        
        return result;
    }

    
    /**
     * Runs the same evaluation as the method above, built from data objects instead: the attribute
     * values and object type code come from the caller rather than from a path, and a project
     * object with no id is evaluated in create state.
     */
    public Serializable evaluateDefaultValueForAttribute(ProjectObjectDataObject pProjectObjectDataObject,
                                                          ObjectAttributeDefDataObject pObjectAttributeDefDataObject, Map<String, Serializable> pAttributes, 
                                                          List<String> pFileContent, String pObjectTypeCode, File pLocalFile) {
        final String methodName = "evaluateDefaultValueForAttribute";
        
        LOG.logFinestEntering(methodName, new Object[]{pObjectAttributeDefDataObject, pAttributes, pFileContent, pObjectTypeCode});

        Script defaultGroovyScript = getCachedCompiledScript(pObjectAttributeDefDataObject.getObjectAttrDefId(), pObjectAttributeDefDataObject.getDefaultsScript());
        
        Serializable result = null;
        if(defaultGroovyScript != null) {

            ProjectObjectAttributeDefaultScript defaultScript = new ProjectObjectAttributeDefaultScript(defaultGroovyScript);
            defaultScript.setObjectTypeCode(pObjectTypeCode);
            defaultScript.setProperties(mProjectProperties);
            defaultScript.setAttributes(pAttributes);
            defaultScript.setFilePath(pProjectObjectDataObject.getObjectPath());
            defaultScript.setFileContent(pFileContent);
            defaultScript.setParentFolderName(mParentFolderName);
            defaultScript.setProjectId(mProjectId);
            defaultScript.setProjectName(mProjectName);
            defaultScript.setFolderPath(mFolderPath);
            if (pProjectObjectDataObject.getProjectObjectId() == null) {
                defaultScript.setEvalObjectStateAsCreate();
            }
            if(pLocalFile != null) {
                defaultScript.setFileAbsolutePath(pLocalFile.getAbsolutePath());
            }

            defaultScript.eval();
        
            result = defaultScript.getResult();
        
            LOG.logFinest(methodName, "Evaluate value completed for attribute {0} with value {1}" , new Object[]{pObjectAttributeDefDataObject.getObjectAttributeCode(), result});
            
        } else {
            LOG.logFine(methodName, "Evaluate value completed for attribute {0} with value as null, no script code." , new Object[]{pObjectAttributeDefDataObject.getObjectAttributeCode()});
        }
        
        LOG.logFinestExiting(methodName, result);
        
        return result;
    }


    /**
     * Returns the cached script for the id or, on a miss, compiles non-empty text with
     * ExecuteScript.parseScript and caches it; null or empty text returns null and caches nothing.
     * Example: id 5 with text return 1 compiles once and the next call for 5 hits the cache, while
     * id 6 with empty text is checked again on each call.
     */
    private Script getCachedCompiledScript(Long pObjectAttrDefId, String pDefaultsScript)
    {
        Script script = mAttributeScripts.get(pObjectAttrDefId);
        if (script == null)
        {
            String scriptCode = pDefaultsScript;
            if (FlexCommonUtils.isNotEmpty(scriptCode))
            {
                script = ExecuteScript.parseScript(scriptCode);
                mAttributeScripts.put(pObjectAttrDefId, script);
            }
        }
        return script;
    }


    /**
     * Fills in all active attributes of a path: values the user chose to keep are seeded first,
     * every other attribute with a defaults script is evaluated, and the resulting map is passed
     * to the path's initializeAttributes.
     */
    public void evaluateNewObjectPathsAfterDiscoverFromBackend(ProjectObjectPath pPath)
    {
        final String methodName = "evaluateNewObjectPathsAfterDiscoverFromBackend";

        LOG.logFinestEntering(methodName, new Object[]{pPath.getObjectPath()});

        List<ProjectObjectAttributeDefinition> attributeDefs = pPath.getDefinition().getActiveAttributeDefinitions();

        Map<String, Serializable> attributes = new HashMap<>();

        // for existing paths, populate map with existing user provided values.
        for (Map.Entry<Long, ProjectObjectPathAttribute> entry : pPath.getAttributesMap().entrySet())
        {
            // Only attributes flagged keep-current are seeded, keyed by attribute code, with their
            // stored string converted to the definition's datatype through DataTypeEnum.
            if (entry.getValue().isKeepCurrentValue())
            {
                Serializable convertedValue = DataTypeEnum.getInstance(entry.getValue().getDefinition().getDatatype())
                                                          .fromString(entry.getValue().getAttributeValue());

                attributes.put(entry.getValue().getDefinition().getObjectAttributeCode(), convertedValue);
            }
        }

        // Definitions are handled in list order; each result goes into the attributes map before
        // the next definition, and that same map object is what every script here is given.
        for (ProjectObjectAttributeDefinition attributeDef : attributeDefs)
        {
            String attributeCode = attributeDef.getObjectAttributeCode();
            
            // Only a non-null kept value skips evaluation; a kept value that converts to null, or
            // an attribute that is not kept, is evaluated.
            if (attributes.get(attributeCode) != null)
            {
                LOG.logFinest(methodName, "Not evaluating value for attribute {0}, as user has indicated to save existing value", new Object[]{attributeCode});
                continue;
            }

            LOG.logFinest(methodName, "Evaluate value for attribute {0}", new Object[]{attributeCode});
            

            Script defaultGroovyScript = getCachedCompiledScript(attributeDef.getObjectAttrDefId(), attributeDef.getDefaultsScript());
            
            if(defaultGroovyScript != null) {

                ProjectObjectAttributeDefaultScript defaultScript = new ProjectObjectAttributeDefaultScript(defaultGroovyScript);
                defaultScript.setObjectTypeCode(pPath.getDefinition().getObjectTypeCode());
                defaultScript.setProperties(mProjectProperties);
                defaultScript.setAttributes(attributes);
                defaultScript.setFilePath(pPath.getObjectPath());
                // No file content is available here, so the script gets null.
                defaultScript.setFileContent(null);
                defaultScript.setParentFolderName(mParentFolderName);
                defaultScript.setProjectId(mProjectId);
                defaultScript.setProjectName(mProjectName);
                defaultScript.setFolderPath(mFolderPath);

                if (pPath.getProjectObjectId() == null)
                {
                    defaultScript.setEvalObjectStateAsCreate();
                }
                defaultScript.eval();
            
                Serializable result = defaultScript.getResult();
                
                // A null result is still stored under its code; attributes without script text get
                // no entry at all.
                attributes.put(attributeCode, result);
            
                LOG.logFinest(methodName, "Evaluate value completed for attribute {0} with value {1}" , new Object[]{attributeCode, result});
            
            } else {
                LOG.logFine(methodName, "Evaluate value completed for attribute {0} with value as Null, no script code." , new Object[]{attributeCode});
            }
        }

        // Called with the finished map, kept values included, before the SOURCE check below.
        pPath.initializeAttributes(attributes);

        if (pPath.getProjectObjectId() == null) // create mode
        {
            // if the new object's source is not SCM, set keepCurrentValue
            ProjectObjectPathAttribute scmAttribute = pPath.getAttributeByAttributeCode("SOURCE");
            // Only in create mode, a SOURCE attribute whose value is anything other than SCM,
            // including null, is flagged to keep its current value; a path without a SOURCE
            // attribute is left as is.
            if (scmAttribute != null && !"SCM".equals(scmAttribute.getAttributeValue()))
            {
                scmAttribute.setKeepCurrentValue(true);
            }
        }

        LOG.logFinestExiting(methodName);
    }

}
