/*
 * Runs a script that derives an object type code for a project object from its file path, parent
 * folder, properties, file content and project details. eval binds these inputs first, keeps the
 * String result as the derived code, and on failure logs the script text before rethrowing. After
 * eval, the script's FILE_CONTENT_NEEDED output reports whether file content is needed.
 */
package jaltenix.fd.model.script;

import jaltenix.ff.common.core.logging.FlexLogger;

import groovy.lang.Script;

import java.util.List;

public class ProjectObjectMatchScript extends ProjectObjectScriptBase {

    private String mObjectTypeCode;
    private List<String> mFileContent;
    private Long mProjectId;
    private String mProjectName;
    private String mFolderPath;

    private static final String CLZ_NAM = ProjectObjectMatchScript.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Package-private, so only classes in this package can build an instance from script text.
     */
    ProjectObjectMatchScript(String pScript) {
        super(pScript);
    }
     
    public ProjectObjectMatchScript(Script pScript) {
        super(pScript);
    }

    @Override
    public Object eval() {
        setupGroovyEnvironment();
        try {
            // A non-String result throws ClassCastException, which is logged and rethrown like any
            // other failure.
            mObjectTypeCode = (String) super.eval();
        } catch (Exception e) {
            LOG.logSevere("eval", "Error evaluating project object match script \n" + getScriptCode(), e);
            throw e;
        }
        return mObjectTypeCode;
    }

    private void setupGroovyEnvironment() {
        setupFilePathVariables();
        setInput("PARENT_FOLDER", mParentFolderName);
        setupPropertiesVariables();
        setInput("FDC", FDC);
        setInput("EBSC", EBSC);
        
        setInput("PROJECT_ID", mProjectId);
        setInput("PROJECT_NAME", mProjectName);
        setInput("FOLDER_PATH", mFolderPath);
        
        // Unlike the attribute default script, no empty list is substituted here, so the script
        // sees null when no content was set.
        setInput("FILE_CONTENT", mFileContent);
    }

    /**
     * Null until eval has completed successfully.
     */
    public String getDerivedObjectTypeCode() {
        return mObjectTypeCode;
    }

    public Boolean isFileContentNeeded() {
        Boolean contentNeeded = (Boolean) getOutput("FILE_CONTENT_NEEDED");
        if (contentNeeded == null) {
            // An unset output defaults to TRUE, so content is treated as needed unless the script
            // says otherwise.
            contentNeeded = Boolean.TRUE;
        }
        return contentNeeded;
    }

    public void setFileContent(List<String> pFileContent) {
        this.mFileContent = pFileContent;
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
