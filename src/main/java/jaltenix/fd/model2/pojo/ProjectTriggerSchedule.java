/*
 * Extends the trigger bean with state the scheduler needs: an optional project name, a
 * partial-deployments flag, an SCM type and a SchedulingData holder. Its boolean helpers classify
 * the trigger by comparing the names of its classification's workflow and trigger types with
 * Project.ProjectWFTypeEnum and TriggerTypeEnum constants. The last-execution helpers write or
 * clear the inherited message, time and severity fields as a group, and toString builds a one-line
 * summary.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.core.Project;
import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.enums.MessageSeverityEnum;
import jaltenix.fd.model.enums.TriggerTypeEnum;
import jaltenix.fd.model.pojos.continuous.SchedulingData;

import java.sql.Timestamp;

public class ProjectTriggerSchedule extends ProjectTriggerDataObject {
    private static final long serialVersionUID = -8300690139236017601L;

    /** Optional project name */
    private String mProjectName = null;

    /** If true, the package name is included in the description of the trigger */
    private boolean mPartialDeployments = false;

    private SCMTypeEnum mSCMType;

    /** 
     * Data object containing other supporting information for the scheduling action. It is essentially a POJO to hold various temporary information needed for the core scheduler work.
    */
    private SchedulingData mSchedulingData = new SchedulingData();

    public ProjectTriggerSchedule() {}

    public void setSCMType(SCMTypeEnum pSCMType) {
	mSCMType = pSCMType;
    }

    public SCMTypeEnum getSCMType() {
	return mSCMType;
    }

    public void setProjectName(String pProjectName) {
	mProjectName = pProjectName;
    }

    public String getProjectName() {
	return mProjectName;
    }

    public void setPartialDeployments(boolean pPartialDeployments) {
	mPartialDeployments = pPartialDeployments;
    }

    public boolean isPartialDeployments() {
	return mPartialDeployments;
    }

    public void setSchedulingData(SchedulingData pSchedulingData) {
	mSchedulingData = pSchedulingData;
    }

    public SchedulingData getSchedulingData() {
	return mSchedulingData;
    }

    /**
     * Compares enum names as strings, so a workflow type constant named DEPLOY matches even though
     * it belongs to a different enum from Project.ProjectWFTypeEnum; a null classification throws
     * NullPointerException here, in each classifier below, and in toString.
     */
    public boolean isDeploy() {
	return getProjectTriggerClassification().getWorkflowType().name().equals(Project.ProjectWFTypeEnum.DEPLOY.name());
    }

    public boolean isBuild() {
	return getProjectTriggerClassification().getWorkflowType().name().equals(Project.ProjectWFTypeEnum.BUILD.name());
    }

    public boolean isUtility() {
	return getProjectTriggerClassification().getWorkflowType().name().equals(Project.ProjectWFTypeEnum.UTILITY.name());
    }

    /**
     * Every trigger type counts as schedulable except one named POST_BUILD: a POLL_SCM trigger
     * returns true, a POST_BUILD trigger false.
     */
    public boolean isScheduleable() {
	boolean isScheduleable = true;
	if (getProjectTriggerClassification().getTriggerType().name().equals(TriggerTypeEnum.POST_BUILD.name())) {
	    isScheduleable = false;
	}
	return isScheduleable;
    }

    public boolean isPollSCM() {
	if (getProjectTriggerClassification().getTriggerType().name().equals(TriggerTypeEnum.POLL_SCM.name())) {
	    return true;
	}
	return false;
    }

    public boolean isPopulate() {
	if (getProjectTriggerClassification().getTriggerType().name().equals(TriggerTypeEnum.POPULATE.name())) {
	    return true;
	}
	return false;
    }

    public boolean isPopulateMetadata() {
	if (getProjectTriggerClassification().getTriggerType().name().equals(TriggerTypeEnum.POPULATE_METADATA.name())) {
	    return true;
	}
	return false;
    }

    @Override
    public String toString() {
	// getSimpleName uses the runtime class, so a subclass prints its own name. Project "Alpha",
	// trigger 7, environment 3, no release and type POLL_SCM prints ProjectTriggerSchedule(Project
	// - Alpha, Trigger - 7, Environment - 3, Release - null, Type - POLL_SCM); the package name
	// appears only with partial deployments on.
	StringBuilder sb = new StringBuilder(getClass().getSimpleName());
	sb.append("(");

	sb.append("Project - ");
	sb.append(getProjectName());

	if (isPartialDeployments()) {
	    sb.append(", Package Name - ");
	    sb.append(getPackageName());
	}

	sb.append(", Trigger - ");
	sb.append(getProjectTriggerId());

	sb.append(", Environment - ");
	sb.append(getEnvironmentId());

	sb.append(", Release - ");
	sb.append(getRelDefinitionId());

	sb.append(", Type - ");
	sb.append(getProjectTriggerClassification().getTriggerType().name());

	sb.append(")");

	return sb.toString();
    }

    public void clearLastExecInformation() {
	setLastExecOn(null);
	setLastExecMessage(null);
	setMessageSeverity(null);
    }

    /**
     * Stamps the time at which this method runs, taken from System.currentTimeMillis, not a time
     * passed in by the caller.
     */
    public void setLastExecutionInformation(MessageSeverityEnum pSeverity, String pMessage) {
	setLastExecOn(new Timestamp(System.currentTimeMillis()));
	setLastExecMessage(pMessage);
	setMessageSeverity(pSeverity);
    }
}
