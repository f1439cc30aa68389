/*
 * Carries the state of one project object during a deployment for notification templates. That
 * state covers the version being deployed and the one already there, the target instance, package,
 * object path, who deployed it and when, plus subcomponent details and a destructive flag. All of
 * these are fixed by the constructor, and only the project's id and name come from ProjectCache,
 * fetched on first use and kept. getObjectPath and getDeployedOn build display text from the
 * stored values.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.cache.CachedProjectSummary;
import jaltenix.fd.model2.cache.ProjectCache;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexDateTimeUtils;

import java.sql.Timestamp;
import java.util.TimeZone;

public class NotifProjectState extends BasePOJO {
    private static final long serialVersionUID = -7852260022135295322L;
    
    private final Long      mProjectId;
    private final String    mNewVersionName;
    private final String    mInstanceName;
    private final String    mPackageName;
    private final String    mObjectPath;
    private final String    mCurrentVersionName;
    /**
     * Not final because getProject fills it lazily from ProjectCache using mProjectId.
     */
    private CachedProjectSummary mProject;
    private final String    mDeployedBy;
    private final Timestamp mDeployedOn;
    private final String    mSubComponentType;
    private final String    mSubComponentName;
    /**
     * Flag read by getObjectPath, which uses only its yes/no conversion.
     */
    private final String    mDestructive;
    
    public NotifProjectState(
        Long pProjectId,
        String pNewVersionName,
        String pInstanceName,
        String pPackageName,
        String pObjectPath,
        String pCurrentVersionName,
        String pDeployedBy,
        Timestamp pDeployedOn,
        String pSubComponentType,
        String pSubComponentName,
        String pDestructive) {
        super();
        mProjectId          = pProjectId;
        mNewVersionName     = pNewVersionName;
        mInstanceName       = pInstanceName;
        mPackageName        = pPackageName;
        mObjectPath         = pObjectPath;
        mCurrentVersionName = pCurrentVersionName;
        mDeployedBy         = pDeployedBy;
        mDeployedOn         = pDeployedOn;
        mSubComponentType   = pSubComponentType;
        mSubComponentName   = pSubComponentName;
        mDestructive        = pDestructive;
    }
    
    /**
     * Looks up the cached project summary once and reuses it. getId and getName read from it, so
     * they report the cache's values rather than mProjectId directly.
     */
    private CachedProjectSummary getProject() {
        if (mProject == null) {
            mProject = ProjectCache.singleton().getProjectSummary(mProjectId);
        }
        return mProject;
    }

    @SuggestionMethodMeta(description="Returns the internal identifier of the project.", params={})
    public Long getId() {
        return getProject().getProjectId();
    }
    
    @SuggestionMethodMeta(description="Returns the name of the project.", params={})
    public String getName() {
        return getProject().getProjectName();
    }

    @SuggestionMethodMeta(description="Returns the new version name being deployed (e.g. 1.0.13).", params={})
    public String getNewVersionName() {
        return mNewVersionName;
    }

    @SuggestionMethodMeta(description="Returns the instance name the file is being deployed to.", params={})
    public String getInstanceName() {
        return mInstanceName;
    }

    @SuggestionMethodMeta(description="Returns the package name the current version was deployed from.", params={})
    public String getPackageName() {
        return mPackageName;
    }

    /**
     * Appends the subcomponent type and name when present, then a destructive marker when the flag
     * converts to true through yesNoStringToBoolean, each after a space. For example, path
     * "db/emp.sql", type "TABLE", name "EMP" and a true flag give "db/emp.sql TABLE EMP
     * (Destructive)", with two spaces before the marker because both appends add one.
     */
    @SuggestionMethodMeta(description="Returns the path of the package file.", params={})
    public String getObjectPath() {
    	StringBuilder returnValue = new StringBuilder(mObjectPath);
    	if (FlexCommonUtils.isNotEmpty(getSubComponentType())) {
    		returnValue.append(" ").append(getSubComponentType());
    	}
    	if (FlexCommonUtils.isNotEmpty(getSubComponentName())) {
    		returnValue.append(" ").append(getSubComponentName());
    	}
    	if (FlexDeployCommonUtils.yesNoStringToBoolean(getDestructive())) {
    		returnValue.append(" ").append(" (Destructive)");
    	}
        return returnValue.toString();
    }

    @SuggestionMethodMeta(description="Returns the name of the version which is currently deployed (e.g. 1.0.12).", params={})
    public String getCurrentVersionName() {
        return mCurrentVersionName;
    }

    @SuggestionMethodMeta(description="Returns the user who deployed the current version of the file.", params={})
    public String getDeployedBy() {
        return mDeployedBy;
    }

    /**
     * Formats the stored timestamp with the pattern "dd MMM, yyyy HH:mm a z" in the JVM's default
     * time zone, and returns null when no deploy time was recorded.
     */
    @SuggestionMethodMeta(description="Returns the formatted date and time which the current version of the file was deployed (e.g. 07/04/2021 12:00 AM CST). Timezone will be that of the FlexDeploy server.", params={})
    public String getDeployedOn() {
        if (mDeployedOn != null) {
            return FlexDateTimeUtils.dateToString(mDeployedOn, "dd MMM, yyyy HH:mm a z", TimeZone.getDefault());
        }
        return null;
    }
    
    @SuggestionMethodMeta(description="Returns the subcomponent type for the object.", params={})
    public String getSubComponentType() {
        return mSubComponentType;
    }
    
    @SuggestionMethodMeta(description="Returns the subcomponent name for the object.", params={})
    public String getSubComponentName() {
        return mSubComponentName;
    }
    
    @SuggestionMethodMeta(description="Returns the destructive flag if the object is marked for deletion.", params={})
    public String getDestructive() {
        return mDestructive;
    }
    
}
