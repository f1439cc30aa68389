/*
 * Carries the parsed content of an approval email reply: the chosen action, the sender, a reply
 * identifier and notes. It also holds the human task, target user or groups, and gate or step
 * execution records that the reply relates to. isValidResponse checks only the three reply fields,
 * so the related objects can still be unset when it returns true.
 */
package jaltenix.fd.model.pojos.email;

import jaltenix.fd.model2.pojo.FdUserDataObject;
import jaltenix.fd.model2.pojo.HumanTaskDataObject;
import jaltenix.fd.model2.pojo.PipelineStageGateExecDataObject;
import jaltenix.fd.model2.pojo.PipelineStageStepExecDataObject;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.List;

public class ApprovalEmailResponse extends BasePOJO {

	private static final long serialVersionUID = 5048309486355377354L;
	/**
	 * Starts as UNKNOWN, so isValidResponse returns false until setAction is given another value.
	 */
	private EmailActionEnum mAction = EmailActionEnum.UNKNOWN;
	private String mActionFrom;
	private String mReplyIdentifier;
	private String mNotes;

	private HumanTaskDataObject mTaskDataObject;
	private FdUserDataObject mTargetUser;
	private List<String> mTargetUserGroups;

	private PipelineStageGateExecDataObject mGateExecDataObject;
	private PipelineStageStepExecDataObject mStepExecDataObject;

	public ApprovalEmailResponse()
	{
	}

	public void setAction(EmailActionEnum pAction) {
		mAction = pAction;
	}

	public EmailActionEnum getAction() {
		return mAction;
	}

	public void setActionFrom(String pActionFrom) {
		mActionFrom = pActionFrom;
	}

	public String getActionFrom() {
		return mActionFrom;
	}

	public void setReplyIdentifier(String pReplyIdentifier) {
		mReplyIdentifier = pReplyIdentifier;
	}

	public String getReplyIdentifier() {
		return mReplyIdentifier;
	}

	public void setNotes(String pNotes) {
		mNotes = pNotes;
	}

	public String getNotes() {
		return mNotes;
	}

	/**
	 * Needs a non-null action, because the first check calls equals on getAction(); for example
	 * APPROVED with an empty reply identifier still gives false.
	 */
	public boolean isValidResponse()
	{
		boolean actionValid = !getAction().equals(EmailActionEnum.UNKNOWN);
		// Both the reply identifier and the sender must pass FlexCommonUtils.isNotEmpty; all three
		// checks are evaluated before the results are combined.
		boolean taskIdValid = FlexCommonUtils.isNotEmpty(getReplyIdentifier());
		boolean actionFromValid = FlexCommonUtils.isNotEmpty(getActionFrom());

		return actionValid && taskIdValid && actionFromValid;
	}

	public void setTaskDataObject(HumanTaskDataObject pTaskDataObject) {
		mTaskDataObject = pTaskDataObject;
	}

	public HumanTaskDataObject getTaskDataObject() {
		return mTaskDataObject;
	}

	public void setTargetUser(FdUserDataObject pTargetUser) {
		mTargetUser = pTargetUser;
	}

	public FdUserDataObject getTargetUser() {
		return mTargetUser;
	}

	public void setGateExecDataObject(PipelineStageGateExecDataObject pGateExecDataObject) {
		mGateExecDataObject = pGateExecDataObject;
	}

	public PipelineStageGateExecDataObject getGateExecDataObject() {
		return mGateExecDataObject;
	}

	public void setTargetUserGroups(List<String> pTargetUserGroups) {
		mTargetUserGroups = pTargetUserGroups;
	}

	public List<String> getTargetUserGroups() {
		return mTargetUserGroups;
	}

	public void setStepExecDataObject(PipelineStageStepExecDataObject pStepExecDataObject) {
		mStepExecDataObject = pStepExecDataObject;
	}

	public PipelineStageStepExecDataObject getStepExecDataObject() {
		return mStepExecDataObject;
	}
}
