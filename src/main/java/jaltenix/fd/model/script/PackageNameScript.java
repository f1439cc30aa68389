/*
 * Evaluates a script that builds a package name from the project name, the stream or branch name
 * and a sequence number, each bound as an input. Only the String constructor pre-binds an empty
 * stream name.
 */
package jaltenix.fd.model.script;

import groovy.lang.Script;

import java.util.Arrays;
import java.util.List;

public class PackageNameScript extends ExecuteScript{

    public PackageNameScript(Script pScript) {
        super(pScript);
    }

    public PackageNameScript (String pString){
        super(pString);
        // Binding "" here lets scripts that read the stream or branch name run before
        // setStreamName is called.
        this.setStreamName("");
    };
    
    public void setProjectName (String pProjectName){
        super.setInput(PROJECT_NAME_SCRIPT_VAR, pProjectName);
    }

    /**
     * The same value is bound under both the branch and the stream variable names.
     */
    public void setStreamName(String pStreamName) {
        super.setInput(BRANCH_NAME_VAR, pStreamName);
        super.setInput(STREAM_NAME_VAR, pStreamName);
    }
    
    public void setPackageNameSequence (Long pNumber){
        super.setInput(PACKAGE_NAME_SEQUENCE_VAR, pNumber);
    }
    

    public String getPackageName(){
       // A null result returns null; otherwise String.valueOf is used, so a Long 42 yields "42".
       Object o = super.eval();
       if(o != null){
           return String.valueOf(o);
       }
       return null;
    }
    
    
    public List<ExecuteScriptVariableMeta> getPredefinedScriptVariables(){
        
        
        // Only the sequence and project-name variables are listed. The stream and branch variables
        // are left out even though the String constructor binds them.
        return Arrays.asList(new ExecuteScriptVariableMeta[] {PACKAGE_NAME_SEQUENCE_VAR, PROJECT_NAME_SCRIPT_VAR});
        
    }
    
}
