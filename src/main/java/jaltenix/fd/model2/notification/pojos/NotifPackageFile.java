/*
 * Immutable description of one package file: path, sequence, object type display name,
 * sub-component type and name, and a destructive flag string. Only getObjectPath combines fields,
 * building a display string from the path, the non-empty sub-component parts and a destructive
 * marker. Every other getter returns its field unchanged.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

public class NotifPackageFile extends BasePOJO {

    private static final long serialVersionUID = 5407649041172700288L;

    private final String mObjectPath;
    private final Integer mSequenceNumber;
    private final String mObjectTypeDisplayName;
    private final String mSubComponentType;
    private final String mSubComponentName;
    /**
     * Kept as a string rather than a boolean. getDestructive returns it raw, and only
     * getObjectPath interprets it.
     */
    private final String mDestructive;

    public NotifPackageFile(String pObjectPath, Integer pSequenceNumber, String pObjectTypeDisplayName, String pSubComponentType,
            String pSubComponentName, String pDestructive) {
        this.mObjectPath = pObjectPath;
        this.mSequenceNumber = pSequenceNumber;
        this.mObjectTypeDisplayName = pObjectTypeDisplayName;
        this.mSubComponentType = pSubComponentType;
        this.mSubComponentName = pSubComponentName;
        this.mDestructive = pDestructive;
    }

    @SuggestionMethodMeta(description = "Returns the path of the package file.", params = {})
    public String getObjectPath() {
        // The path must not be null, because the StringBuilder constructor throws
        // NullPointerException for a null string.
        StringBuilder returnValue = new StringBuilder(this.mObjectPath);
        // Each sub-component part is added after one space, and only when
        // FlexCommonUtils.isNotEmpty accepts it. For path a/b.sql, type Table and name T1, the
        // result is a/b.sql Table T1.
        if (FlexCommonUtils.isNotEmpty(getSubComponentType())) {
            returnValue.append(" ").append(getSubComponentType());
        }
        if (FlexCommonUtils.isNotEmpty(getSubComponentName())) {
            returnValue.append(" ").append(getSubComponentName());
        }
        // When yesNoStringToBoolean turns the flag into true, a space and then " (Destructive)"
        // are appended, so a/b.sql becomes "a/b.sql  (Destructive)".
        if (FlexDeployCommonUtils.yesNoStringToBoolean(getDestructive())) {
            returnValue.append(" ").append(" (Destructive)");
        }
        return returnValue.toString();
    }

    @SuggestionMethodMeta(description = "Returns the sequence number of the package file.", params = {})
    public Integer getSequenece() {
        return mSequenceNumber;
    }

    @SuggestionMethodMeta(description = "Returns the object type display name.", params = {})
    public String getObjectTypeDisplayName() {
        return this.mObjectTypeDisplayName;
    }

    @SuggestionMethodMeta(description = "Returns the subcomponent type for the object.", params = {})
    public String getSubComponentType() {
        return this.mSubComponentType;
    }

    @SuggestionMethodMeta(description = "Returns the subcomponent name for the object.", params = {})
    public String getSubComponentName() {
        return this.mSubComponentName;
    }

    @SuggestionMethodMeta(description = "Returns the destructive flag if the object is marked for deletion.", params = {})
    public String getDestructive() {
        return mDestructive;
    }

}
