package jaltenix.fd.model2.pojo;

import jaltenix.fd.model.enums.LogLevelEnum;

/**
 * Represents the input a user must provide when performing an administrative operation via the API.
 */
public class AdminOperationInput extends FlexDataObject {
    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = -8213836388057186059L;

    /**
     * Defaults target the "jaltenix" logger at INFO, so a request that only names a level or only
     * names a logger still has a complete pair.
     */
    private String mLoggerName = "jaltenix";
    private LogLevelEnum mLogLevel = LogLevelEnum.INFO;
    /**
     * Null by default, so no script is present unless the caller sets one.
     */
    private String mGroovyScript = null;
    private String mFileName;
    private Integer mNumberOfLines;

    public void setLoggerName(String pLoggerName) {
        mLoggerName = pLoggerName;
    }

    public String getLoggerName() {
        return mLoggerName;
    }

    public void setLogLevel(LogLevelEnum pLogLevel) {
        mLogLevel = pLogLevel;
    }

    public LogLevelEnum getLogLevel() {
        return mLogLevel;
    }

    public void setGroovyScript(String pGroovyScript) {
        mGroovyScript = pGroovyScript;
    }

    public String getGroovyScript() {
        return mGroovyScript;
    }

    public void setFileName(String pFileName) {
        this.mFileName = pFileName;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setNumberOfLines(Integer pNumberOfLines) {
        this.mNumberOfLines = pNumberOfLines;
    }

    public Integer getNumberOfLines() {
        return mNumberOfLines;
    }
}
