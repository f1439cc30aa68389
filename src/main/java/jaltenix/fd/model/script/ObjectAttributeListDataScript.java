/*
 * Evaluates a script that produces list data for an object attribute. The project id, project
 * name, folder path and object type code are only stored by their setters. getListData binds them,
 * together with FDC, EBSC and the file path variables, immediately before evaluating, so the
 * setters must be called first. setAttributeValue binds right away, using the attribute code as
 * the variable name.
 */
package jaltenix.fd.model.script;

import groovy.lang.Script;

public class ObjectAttributeListDataScript extends ProjectObjectScriptBase {


    private Long mProjectId;
    private String mProjectName;
    private String mFolderPath;
    private String mObjectTypeCode;
    
    public ObjectAttributeListDataScript(Script pScript) {
        super(pScript);
    }
    
    public ObjectAttributeListDataScript(String pString) {
        super(pString);
    }
    
    public void setAttributeValue(String pObjectAttributeCode, Object pValue){
        super.setInput(pObjectAttributeCode, pValue);
    }
    
    public String getListData() {
       setupGroovyEnvironment();
       // A result that is not a String throws ClassCastException, while null passes through.
       return (String)super.eval();
    }
    
    public void setProjectId(Long pProjectId) {
        mProjectId = pProjectId;
    }

    public void setProjectName(String pProjectName) {
        mProjectName = pProjectName;
    }

    public void setFolderPath(String pFolderPath) {
        mFolderPath = pFolderPath;
    }
    
    public void setObjectTypeCode(String pObjectTypeCode) {
        this.mObjectTypeCode = pObjectTypeCode;
    }
    
    private void setupGroovyEnvironment() {
        setupFilePathVariables();
        setInput("OBJECT_TYPE_CODE", mObjectTypeCode);
        setInput("FDC", FDC);
        setInput("EBSC", EBSC);
        setInput("PROJECT_ID", mProjectId);
        setInput("PROJECT_NAME", mProjectName);
        setInput("FOLDER_PATH", mFolderPath);
    }

}
