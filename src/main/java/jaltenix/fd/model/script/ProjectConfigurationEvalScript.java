/*
 * Most setters bind one value under two variable names, a stream name and a branch name, so
 * scripts may use either naming. The main-stream flag is stored as a Boolean. The project and
 * stream rows are bound as untyped objects. getProjectConfigurationValue evaluates the script and
 * casts the result to String.
 */
package jaltenix.fd.model.script;

import java.util.Arrays;
import java.util.List;

/**
 * This Script is used to get the Value defined in the project configuration
 * for a particular stream
 *
 */
public class ProjectConfigurationEvalScript extends ExecuteScript {

   
   
    public ProjectConfigurationEvalScript(String pString) {
        super(pString);
    }

     public void setProjectName(String pProjectName){
        super.setInput(PROJECT_NAME_SCRIPT_VAR, pProjectName);
    }
    
    
    public void setStreamName(String pStreamName){
        super.setInput(BRANCH_NAME_VAR, pStreamName);
        super.setInput(STREAM_NAME_VAR, pStreamName);
    }
    
    public void setProjectVersion(String pProjectVersion){
        super.setInput(PROJECT_VERSION_VAR, pProjectVersion);
    }
    
    public void setMainStreamFlag(String pFlag){
        // Only exactly "Y" gives TRUE. Values such as "y", "N" or null give FALSE, and the same
        // Boolean is bound under both flag names.
        super.setInput(MAIN_STREAM_FLAG_VAR, Boolean.valueOf("Y".equals(pFlag)));
        super.setInput(MAIN_BRANCH_FLAG_VAR, Boolean.valueOf("Y".equals(pFlag)));
    }
    
    public void setStreamAttribute1(String pAtt){
        super.setInput(STREAM_ATTRIBUTE1_VAR, pAtt);
        super.setInput(BRANCH_ATTRIBUTE1_VAR, pAtt);
    }
    
    public void setStreamAttribute2(String pAtt){
        super.setInput(STREAM_ATTRIBUTE2_VAR, pAtt);
        super.setInput(BRANCH_ATTRIBUTE2_VAR, pAtt);
    }
    
    public void setStreamAttribute3(String pAtt){
        super.setInput(STREAM_ATTRIBUTE3_VAR, pAtt);
        super.setInput(BRANCH_ATTRIBUTE3_VAR, pAtt);
    }
    
    public void setProject(Object pProject){
        super.setInput(PROJECT_ROW_VAR, pProject);
    }
    
    public void setStream(Object pStream){
        super.setInput(STREAM_ROW_VAR, pStream);
    }
    
    public String getProjectConfigurationValue(){
        // A result that is not a String throws ClassCastException.
        return (String)super.eval();
    }
   
    
    
    
    @Override
    public List<ExecuteScriptVariableMeta> getPredefinedScriptVariables() {

        // Arrays.asList returns a fixed-size list, so callers cannot add to or remove from it.
        return Arrays.asList(
                PROJECT_NAME_SCRIPT_VAR, 
                BRANCH_NAME_VAR,
                STREAM_NAME_VAR,
                PROJECT_VERSION_VAR,
                MAIN_BRANCH_FLAG_VAR,
                MAIN_STREAM_FLAG_VAR,
                STREAM_ATTRIBUTE1_VAR,
                STREAM_ATTRIBUTE2_VAR,
                STREAM_ATTRIBUTE3_VAR,
                BRANCH_ATTRIBUTE1_VAR,
                BRANCH_ATTRIBUTE2_VAR,
                BRANCH_ATTRIBUTE3_VAR
                );

    }
    
    
    
    /**
     * Standalone demo that binds sample project and stream inputs and prints the evaluated result.
     */
    public static void main(String [] args){
        String script = "\"/FusionDemo/tags/\" + ProjectVersion";
       ProjectConfigurationEvalScript  s = new ProjectConfigurationEvalScript(script);
       s.setProjectName("FusionDemo");
       s.setStreamName("Branch1-1");
       s.setProjectVersion("1.0.33");
       s.setMainStreamFlag("Y");
       System.out.println(s.getProjectConfigurationValue());
       
    }
}
