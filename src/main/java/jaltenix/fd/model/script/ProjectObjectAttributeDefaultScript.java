/*
 * Evaluates a script that computes default attribute values for a project object. Attributes, file
 * content, object type, evaluation state and project details are held in fields. eval binds them
 * all, together with the base class's file path and properties variables, then stores the result
 * for getResult. The evaluation state is EDIT unless one of the three state setters changes it
 * before eval.
 */
package jaltenix.fd.model.script;

import groovy.lang.Script;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ProjectObjectAttributeDefaultScript extends ProjectObjectScriptBase {

    private Map<String,Serializable> mAttributes;
    private List<String> mFileContent;
    private String mObjectTypeCode;
    /**
     * Takes one of three values, EDIT, CREATE or CREATE_FROM_SCM, bound as EVAL_OBJECT_STATE.
     */
    private String mEvalObjectState = "EDIT";
    private Long mProjectId;
    private String mProjectName;
    private String mFolderPath;
    private Object mResult;
    
    public ProjectObjectAttributeDefaultScript(String pDefaultScript){
        super(pDefaultScript);
    }

    public ProjectObjectAttributeDefaultScript(Script pScript) {
        super(pScript);
    }
    
    @Override
    public Object eval(){
       setupGroovyEnvironment();
       // The result is kept so that getResult can return it after this call.
       mResult = super.eval();
       return mResult;
    }
    
    
   
    
    private void setupGroovyEnvironment() {
        setupFilePathVariables();
        setInput("OBJECT_TYPE_CODE", mObjectTypeCode);
        setInput("PARENT_FOLDER", mParentFolderName);
        setupPropertiesVariables();
        setupAttributesVariables();
        // A null list is replaced by an empty one kept in the field, so FILE_CONTENT is never null
        // and later calls reuse the same list.
        if (mFileContent==null) {
            mFileContent = new ArrayList();
        }
        setInput("FILE_CONTENT", mFileContent);
        setInput("FDC", FDC);
        setInput("EBSC", EBSC);
        setInput("PROJECT_ID", mProjectId);
        setInput("PROJECT_NAME", mProjectName);
        setInput("FOLDER_PATH", mFolderPath);
        setInput("EVAL_OBJECT_STATE", mEvalObjectState);
    }

    /**
     * Each attribute becomes its own variable named by its key, and the whole map is also bound as
     * ATTRIBUTES. When the map is null, only ATTRIBUTES is bound, as null.
     */
    private void setupAttributesVariables() {
        if (mAttributes != null) {
            Iterator<Map.Entry<String, Serializable>> iterator = mAttributes.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Serializable> entry = iterator.next();
                setInput(entry.getKey(), entry.getValue());
            }
        }
        setInput("ATTRIBUTES", mAttributes);
    }

    public void setAttributes(Map<String,Serializable> pAttributes) {
        this.mAttributes = pAttributes;
    }

    public void setFileContent(List<String> pFileContent) {
        this.mFileContent = pFileContent;
    }
    
    public void setObjectTypeCode(String pObjectTypeCode) {
        this.mObjectTypeCode = pObjectTypeCode;
    }
    
    public Serializable getResult(){
        // Returns null before eval has run. A non-Serializable result throws ClassCastException
        // here.
        return (Serializable)mResult;
    }

    public void setEvalObjectStateAsCreate(){
        mEvalObjectState = "CREATE";
    }
    
    public void setEvalObjectStateAsCreateFromSCM(){
        mEvalObjectState = "CREATE_FROM_SCM";
    }
    
    public void setEvalObjectStateAsEdit(){
        mEvalObjectState = "EDIT";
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
}
