/*
 * Answers notification-template questions about one pipeline stage execution: its related ticket
 * and, for each project or project package, the deploy override and instance overrides chosen for
 * it. The stage's ExecutionData is read from the database on first use, through the current API
 * transaction, and every accessor then reuses it. Most lookups scan the release project list
 * inside that data. Each one falls back to a default when nothing matches: the stage-level ticket,
 * the NOOVERRIDE code or an empty list. The enum and boolean override accessors are built on the
 * code lookups, so they share the same matching rules.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.fd.model.enums.DeploymentOverridesEnum;
import jaltenix.fd.model.jaxb.releaseautomation.model.ExecutionData;
import jaltenix.fd.model.jaxb.releaseautomation.model.ReleaseProjectType;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.PipelineStageExecDBAccess;
import jaltenix.fd.model2.notification.functions.NotificationFunctions;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class NotifPipelineStageExecInfo extends BasePOJO {
    private static final long serialVersionUID = 3893080354566387279L;

    /**
     * Key passed to PipelineStageExecDBAccess to load the execution data; it is set once, in the
     * constructor.
     */
    private Long               mPipelineStageExecId;
    /**
     * Lazily loaded cache of the stage execution data; it stays null until getExecutionData first
     * runs.
     */
    private ExecutionData mExecutionData;

    public NotifPipelineStageExecInfo(Long pPipelineStageExecId) {
        super();
        mPipelineStageExecId = pPipelineStageExecId;
    }

    /**
     * Loads the execution data on the first call and returns the cached copy after that, so a
     * loaded result is queried only once per instance. The first call needs
     * FlexDeployAPITransaction.getCurrent() to supply the transaction the query runs in.
     */
    private ExecutionData getExecutionData() throws SQLException {
        if (mExecutionData == null) {
            PipelineStageExecDBAccess dbAccess = new PipelineStageExecDBAccess(FlexDeployAPITransaction.getCurrent());
            mExecutionData = dbAccess.getPipelineStageExecInfoData(mPipelineStageExecId);
        }
        return mExecutionData;
    }

    /**
     * A null ticket from the execution data becomes "", so this stage-level lookup always hands
     * templates a non-null string.
     */
    @SuggestionMethodMeta(description="Returns the stage level Related Ticket.  If no related ticket is defined, empty String will be returned.", params={})
    public String getRelatedTicket() throws SQLException {
        String relatedTicket = getExecutionData().getRelatedTicket();
        if (relatedTicket == null) {
            relatedTicket = "";
        }
        return relatedTicket;
    }

    /**
     * Only entries with an empty package name count as project-level here, and the first one with
     * a matching project id and a non-empty ticket wins. A null id, no release projects or no such
     * entry all fall back to the stage-level ticket; for example, project 7 listed only with
     * package "P1" yields the stage ticket.
     */
    @SuggestionMethodMeta(description="Returns the project level Related Ticket.  If no related ticket is defined, the stage level related ticket will be returned.", params="projectId")
    public String getRelatedTicket(Long pProjectId) throws SQLException {
        if (pProjectId != null && isStageExecReleaseProjectsValid()) {
            List<ReleaseProjectType> projects = getExecutionData().getReleaseProjects().getProject();
            for (ReleaseProjectType project : projects) {
                if ((pProjectId != null) && (project.getProjectId() == pProjectId) &&
                    FlexCommonUtils.isEmpty(project.getPackageName()) &&
                    FlexCommonUtils.isNotEmpty(project.getRelatedTicket())) {
                    return project.getRelatedTicket();
                }
            }
        }
        return getRelatedTicket();
    }
    
    /**
     * An empty package name hands the call to the project-level overload. Otherwise only an entry
     * with the same project id, the same package name and a non-empty ticket is used. If there is
     * none, the result falls straight to the stage-level ticket, not to the project-level entry's
     * ticket.
     */
    @SuggestionMethodMeta(description="Returns the project level Related Ticket. If no related ticket is defined, the stage level related ticket will be returned.", params={"projectId","packageName"})
    public String getRelatedTicket(Long pProjectId, String pPackageName) throws SQLException {
        if (FlexCommonUtils.isEmpty(pPackageName)) { // Use the other method since we do not have a package
            return getRelatedTicket(pProjectId);
        }
        if (isStageExecReleaseProjectsValid()) {
            List<ReleaseProjectType> projects = getExecutionData().getReleaseProjects().getProject();
            for (ReleaseProjectType project : projects) {
                if (pProjectId != null && project.getProjectId() == pProjectId && 
                    FlexCommonUtils.areEqual(pPackageName, project.getPackageName()) &&
                    FlexCommonUtils.isNotEmpty(project.getRelatedTicket())) { 
                    return project.getRelatedTicket();
                }
            }
        }
        return getRelatedTicket();
    }

    /**
     * A null project id gives null, and the enum and display wrappers pass that null on. Otherwise
     * the first project-level entry (empty package name) with the same id supplies the override,
     * and a missing entry or a null override both become "NOOVERRIDE".
     */
    @SuggestionMethodMeta(description="Returns the enum name of the deploy override selection (NOOVERRIDE, FORCE, SKIP) for the given project.", params="projectId")
    private String getDeployOverrideCode(Long pProjectId) throws SQLException {
        if (pProjectId == null) {
            return null;
        }
        String deployOverrideValue = null;
        if (isStageExecReleaseProjectsValid()) {
            List<ReleaseProjectType> projects = getExecutionData().getReleaseProjects().getProject();
            for (ReleaseProjectType project : projects) {
                if ((pProjectId != null) && (project.getProjectId() == pProjectId) &&
                    FlexCommonUtils.isEmpty(project.getPackageName())) {
                    deployOverrideValue = project.getDeployOverride();
                    break;
                }
            }
        }
        
        return (deployOverrideValue == null) ? "NOOVERRIDE" : deployOverrideValue;
    }
    
    /**
     * Converts the code with valueOf, so a stored override that is not a DeploymentOverridesEnum
     * constant name raises IllegalArgumentException. A null code gives null, while for example id
     * 5 with no entry becomes NOOVERRIDE.
     */
    @SuggestionMethodMeta(description="Returns the enum of the deploy override selection (NOOVERRIDE, FORCE, SKIP) for the given project.", params="projectId")
    public DeploymentOverridesEnum getDeployOverrideEnum(Long pProjectId) throws SQLException {
        DeploymentOverridesEnum type = null;
        String code = getDeployOverrideCode(pProjectId);
        if (code != null) {
            type = DeploymentOverridesEnum.valueOf(code);
        }
        return type;
    }
    
    /**
     * Returns the display name of the project-level override, or null for a null project id.
     */
    @SuggestionMethodMeta(description="Returns the enum display name of the deploy override selection (No Override, Force, Skip) for the given project.", params="projectId")
    public String getDeployOverride(Long pProjectId) throws SQLException {
    	if (pProjectId == null) {
            return null;
        }
        String override = null;
        DeploymentOverridesEnum type = getDeployOverrideEnum(pProjectId);
        if (type != null) {
            override = type.getDisplayName();
        }
        return override;
    }

    /**
     * Works like the project-level lookup but matches the exact package name, and an empty package
     * name delegates to that lookup. A package with no entry of its own defaults to "NOOVERRIDE"
     * rather than inheriting the project-level override; for example, project 5 set to FORCE with
     * package "P1" not listed gives NOOVERRIDE.
     */
    @SuggestionMethodMeta(description="Returns the enum name of the deploy override selection (NOOVERRIDE, FORCE, SKIP) for the given project and package.", params={"projectId","packageName"})
    public String getDeployOverrideCode(Long pProjectId, String pPackageName) throws SQLException {
        String deployOverrideValue = null;
        if (pProjectId == null) {
            deployOverrideValue = null;
        } else if(FlexCommonUtils.isEmpty(pPackageName)) {
            deployOverrideValue = getDeployOverrideCode(pProjectId); //Same as a Project level call
        } else if (isStageExecReleaseProjectsValid()) {
            List<ReleaseProjectType> projects = getExecutionData().getReleaseProjects().getProject();
            for (ReleaseProjectType project : projects) {
                if (pProjectId.equals(project.getProjectId()) &&
                     FlexCommonUtils.areEqual(pPackageName, project.getPackageName())) { 
                    deployOverrideValue = project.getDeployOverride();
                    break;
                }
            }
        }
        return (deployOverrideValue == null) ? "NOOVERRIDE" : deployOverrideValue;
    }
    
    /**
     * Uses the same conversion as the project-level overload, so a null project id gives null here
     * too.
     */
    @SuggestionMethodMeta(description="Returns the enum of the deploy override selection (NOOVERRIDE, FORCE, SKIP) for the given project and package.", params={"projectId","packageName"})
    public DeploymentOverridesEnum getDeployOverrideEnum(Long pProjectId, String pPackageName) throws SQLException {
        DeploymentOverridesEnum type = null;
        String code = getDeployOverrideCode(pProjectId, pPackageName);
        if (code != null) {
            type = DeploymentOverridesEnum.valueOf(code);
        }
        return type;
    }
    
    /**
     * Returns null only when the enum lookup returns null, which happens for a null project id.
     */
    @SuggestionMethodMeta(description="Returns the enum display name of the deploy override selection (No Override, Force, Skip) for the given project and package.", params={"projectId","packageName"})
    public String getDeployOverride(Long pProjectId, String pPackageName) throws SQLException {
        String override = null;
        DeploymentOverridesEnum type = getDeployOverrideEnum(pProjectId, pPackageName);
        if (type != null) {
            override = type.getDisplayName();
        }
        return override;
    }
    
    /**
     * Puts the constant first in the comparison, so a null enum (from a null project id) yields
     * false instead of throwing.
     */
    @SuggestionMethodMeta(description="Returns whether the given project is set to \"Force\" deploy.", params="projectId")
    public boolean isForceDeploy(Long pProjectId) throws SQLException {
        DeploymentOverridesEnum type = getDeployOverrideEnum(pProjectId);
        return DeploymentOverridesEnum.FORCE.equals(type);
    }
    
    @SuggestionMethodMeta(description="Returns whether the given project and package is set to \"Force\" deploy.", params={"projectId","packageName"})
    public boolean isForceDeploy(Long pProjectId, String pPackageName) throws SQLException {
        DeploymentOverridesEnum type = getDeployOverrideEnum(pProjectId, pPackageName);
        return DeploymentOverridesEnum.FORCE.equals(type);
    }
    
    
    /**
     * Like the force check, this returns false for a null project id.
     */
    @SuggestionMethodMeta(description="Returns whether the given project is set to \"Skip\" deploy.", params="projectId")
    public boolean isSkipDeploy(Long pProjectId) throws SQLException {
        DeploymentOverridesEnum type = getDeployOverrideEnum(pProjectId);
        return DeploymentOverridesEnum.SKIP.equals(type);
    }
    
    @SuggestionMethodMeta(description="Returns whether the given project and package is set to \"Skip\" deploy.", params={"projectId","packageName"})
    public boolean isSkipDeploy(Long pProjectId, String pPackageName) throws SQLException {
        DeploymentOverridesEnum type = getDeployOverrideEnum(pProjectId, pPackageName);
        return DeploymentOverridesEnum.SKIP.equals(type);
    }
    
    /**
     * Because unmatched projects default to NOOVERRIDE, this is true for any non-null project id
     * without an override entry, while a null id gives false.
     */
    @SuggestionMethodMeta(description="Returns whether the given project is set to \"No Override\" for deployment.", params="projectId")
    public boolean isNoOverrideDeploy(Long pProjectId) throws SQLException {
        DeploymentOverridesEnum type = getDeployOverrideEnum(pProjectId);
        return DeploymentOverridesEnum.NOOVERRIDE.equals(type);
    }
    
    @SuggestionMethodMeta(description="Returns whether the given project and package is set to \"No Override\" for deployment.", params={"projectId","packageName"})
    public boolean isNoOverrideDeploy(Long pProjectId, String pPackageName) throws SQLException {
        DeploymentOverridesEnum type = getDeployOverrideEnum(pProjectId, pPackageName);
        return DeploymentOverridesEnum.NOOVERRIDE.equals(type);
    }
    
    /**
     * Passes a null package, which isMatch treats like an empty one, so the project-level entry is
     * used.
     */
    @SuggestionMethodMeta(description="Returns a list of override instances set for the given project.", params="projectId")
    public List<NotifInstance> getIntanceOverrides(Long pProjectId) throws SQLException {
        return getInstanceOverride(pProjectId, null);
    }
    
    /**
     * Each override name is resolved to a NotifInstance through a new NotificationFunctions,
     * keeping the stored order. No release projects, no matching entry or no instance overrides
     * all give an empty list, never null.
     */
    @SuggestionMethodMeta(description="Returns a list of override instances set for the given project and package.", params={"projectId","packageName"})
    public List<NotifInstance> getInstanceOverride(Long pProjectId, String pPackageName) throws SQLException {
        List<NotifInstance> instanceList = new ArrayList<>();
        if (isStageExecReleaseProjectsValid()) {
            ReleaseProjectType releaseProject = getReleaseProjectType(pProjectId, pPackageName);
            if (releaseProject != null && releaseProject.getInstanceOverrides() != null) {
                List<String> codes = releaseProject.getInstanceOverrides().getName();
                for (String code : codes) {
                    NotificationFunctions function = new NotificationFunctions();
                    NotifInstance inst = function.getInstanceByCode(code);
                    instanceList.add(inst);
                }
            }
        }
        return instanceList;
    }
    
    /**
     * Guards the scans of the release projects: it is true only when the container exists and its
     * project list is not empty, so the loops can dereference both.
     */
    private boolean isStageExecReleaseProjectsValid() throws SQLException {
        return (getExecutionData().getReleaseProjects() != null && 
                FlexCommonUtils.isNotEmpty(getExecutionData().getReleaseProjects().getProject()));
    }
    
    /**
     * Blank package names on both sides are replaced with "" before comparing, so an entry without
     * a package matches a call without one. The project ids and the package names must both be
     * equal through FlexCommonUtils.areEqual.
     */
    private boolean isMatch(ReleaseProjectType pReleaseProjectType, Long pProjectId, String pPackageName) {
        String packageName1 = pReleaseProjectType.getPackageName();
        String packageName2 = pPackageName;
        if (FlexCommonUtils.isEmpty(packageName1)) {
            packageName1 = "";
        }
        if (FlexCommonUtils.isEmpty(packageName2)) {
            packageName2 = "";
        }
        if (FlexCommonUtils.areEqual(pReleaseProjectType.getProjectId(), pProjectId) &&
            FlexCommonUtils.areEqual(packageName1, packageName2)) {
            return true;
        }
        
        return false;
    }
    
    /**
     * Returns the first release project that isMatch accepts, or null when none does or the list
     * is empty.
     */
    private ReleaseProjectType getReleaseProjectType(Long pProjectId, String pPackageName) throws SQLException {
        ReleaseProjectType rpt = null;
        if (isStageExecReleaseProjectsValid()) {
            for (ReleaseProjectType project : getExecutionData().getReleaseProjects().getProject()) {
                if (isMatch(project, pProjectId, pPackageName)) {
                    rpt = project;
                    break;
                }
            }
        }
        return rpt;
    }
}
