package jaltenix.fd.model2.pojo;

import java.util.List;

/**
 * Represents the output a user receives when performing an administrative operation via the API.
 */
public class AdminOperationOutput extends FlexDataObject {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = 2389076202758527229L;

    /**
     * Represents any message that should be relayed to the user.
     */
    private String mOperationResult;

    /**
     * The list of log files requested by the user.
     */
    private List<LogFileDataObject> mLogFiles;

    /**
     * The list reference is kept as given, not copied.
     */
    public void setLogFiles(List<LogFileDataObject> pLogFiles) {
        this.mLogFiles = pLogFiles;
    }

    public void setOperationResult(String pOperationResult) {
        mOperationResult = pOperationResult;
    }

    public String getOperationResult() {
        return mOperationResult;
    }

    public List<LogFileDataObject> getLogFiles() {
        return mLogFiles;
    }

}
