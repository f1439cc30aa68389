/*
 * Binds build context values as Groovy inputs and evaluates the script to produce a project
 * version name. Callers set inputs through the setters, several of which write one value under two
 * variable names, and then call getVersionName; getPredefinedScriptVariables reports the names a
 * script can use.
 */
package jaltenix.fd.model.script;

import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.Arrays;
import java.util.List;

/**
 * Executes the script to get a project version number.
 *
 */
public class ProjectVersionScript extends ExecuteScript {

    private static final String CLZ_NAM = ProjectVersionScript.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public ProjectVersionScript(String pString) {
        super(pString);
    }

    public void setProjectName(String pProjectName) {
        super.setInput(PROJECT_NAME_SCRIPT_VAR, pProjectName);
    }

    public void setStreamName(String pStreamName) {
        super.setInput(BRANCH_NAME_VAR, pStreamName);
        super.setInput(STREAM_NAME_VAR, pStreamName); //maintain backward compatibility
    }

    public void setSequenceNumber(Long pNumber) {
        super.setInput(SEQUENCE_NUMBER_VAR, pNumber);
    }

    public void setProjectBuildSequence(Long pNumber) {
        super.setInput(PROJECT_BUILD_SEQUENCE_VAR, pNumber);
    }

    public void setPackageName(String pPackageName) {
        super.setInput(PACKAGE_NAME_SCRIPT_VAR, pPackageName);
    }

    public void setPackageBuildSequence(Long pNumber) {
        super.setInput(PACKAGE_BUILD_SEQUENCE_VAR, pNumber);
    }

    public void setSource1Revision(String pRevision) {
        super.setInput(SOURCE1_REVISION_VAR, pRevision);
    }

    public void setMainStreamFlag(String pFlag) {
        // Only the exact string Y gives true; null, lowercase y or any other value gives false,
        // and both flag variables receive the same Boolean.
        super.setInput(MAIN_STREAM_FLAG_VAR, "Y".equals(pFlag));

        // setting for backward compatibility
        super.setInput(MAIN_BRANCH_FLAG_VAR, "Y".equals(pFlag));
    }

    /**
     * Binds a row object that is not listed among the predefined variables below.
     */
    public void setProject(Object pProject) {
        super.setInput(PROJECT_ROW_VAR, pProject);
    }

    public void setStream(Object pStream) {
        super.setInput(STREAM_ROW_VAR, pStream);
    }

    public void setEnvironmentCode(String pEnvironmentCode) {
        String methodName = "setEnvironmentCode";
        LOG.logFinest(methodName, "Setting {0}", new Object[] { pEnvironmentCode });

        super.setInput(ENVIRONMENT_CODE_SCRIPT_VAR, pEnvironmentCode);
    }

    public void setInstanceCode(String pInstanceCode) {
        String methodName = "setInstanceCode";
        LOG.logFinest(methodName, "Setting {0}", new Object[] { pInstanceCode });

        super.setInput(INSTANCE_CODE_SCRIPT_VAR, pInstanceCode);
        super.setInput(TARGET_GROUP_CODE_SCRIPT_VAR, pInstanceCode); // setting targetGroupCode for backward compatibility
    }

    /**
     * The script must yield a String or null; any other result type makes the cast throw
     * ClassCastException.
     */
    public String getVersionName() {

        return (String)super.eval();
    }

    @Override
    public List<ExecuteScriptVariableMeta> getPredefinedScriptVariables() {
        // Lists thirteen variables, each one set by the setters except the project and stream row
        // objects; Arrays.asList gives a fixed-size list, so callers cannot add to it.
        return Arrays.asList(
            PROJECT_NAME_SCRIPT_VAR
           ,BRANCH_NAME_VAR
           ,STREAM_NAME_VAR
           ,SEQUENCE_NUMBER_VAR
           ,PROJECT_BUILD_SEQUENCE_VAR
           ,PACKAGE_NAME_SCRIPT_VAR
           ,PACKAGE_BUILD_SEQUENCE_VAR
           ,SOURCE1_REVISION_VAR
           ,MAIN_STREAM_FLAG_VAR
           ,MAIN_BRANCH_FLAG_VAR
           ,ENVIRONMENT_CODE_SCRIPT_VAR
           ,INSTANCE_CODE_SCRIPT_VAR
           ,TARGET_GROUP_CODE_SCRIPT_VAR
       );
    }

    public static void main(String args[]) {
        // Sample run: the expression joins the literal 1.0. with the sequence number, so 3041
        // prints 1.0.3041 when that input is bound under the name SequenceNumber.
        ProjectVersionScript s = new ProjectVersionScript("\"1.0.\" + SequenceNumber");
        s.setSequenceNumber(3041L);
        System.out.println( s.getVersionName());
    }

}
