package jaltenix.fd.model.script;

/**
 * Key and value pair for a script variable; the secure flag is null when built with the
 * two-argument constructor.
 */
class ScriptInput {

    private String mKey;
    private Object mValue;
    private Boolean mIsSecure;

    // Script input without a secure indicator
    ScriptInput(String key, Object value) {
        mKey = key;
        mValue = value;
    }

    // Script input with a secure indicator
    ScriptInput(String key, Object value, Boolean secure) {
        mKey = key;
        mValue = value;
        mIsSecure = secure;
    }

    public String getKey() {
        return mKey;
    }
    public Object getValue() {
        return mValue;
    }
    public Boolean getIsSecure() {
        return mIsSecure;
    }

}
