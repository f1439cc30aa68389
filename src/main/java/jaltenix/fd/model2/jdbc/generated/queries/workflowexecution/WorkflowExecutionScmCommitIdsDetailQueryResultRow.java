/*
 * Holds one result row of the commit detail query in an inherited array of nine values, one per
 * AttributesEnum constant. The public INDEX and NAME constants are taken from that enum's ordinals
 * and names, so they stay in line with the query's column registration. Each getter reads a slot
 * by index and casts it to the Java type of the matching column class: Long for the two IDs,
 * Timestamp for the date, and String for the rest.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowExecutionScmCommitIdsDetailQuery.AttributesEnum;

import java.io.Serializable;
import java.sql.Timestamp;

public class WorkflowExecutionScmCommitIdsDetailQueryResultRow extends FlexDBQueryResultRow {

	/**
	 * Each INDEX is the enum ordinal, running from SCMCOMMITID_INDEX = 0 up to COMMITURL_INDEX =
	 * 8. Each NAME matches the attribute name that the query passes to the column constructor.
	 */
	public static final int SCMCOMMITID_INDEX = AttributesEnum.ScmCommitId.attributeIndex();
	public static final String SCMCOMMITID_NAME = AttributesEnum.ScmCommitId.name();
	public static final int WORKFLOWEXECUTIONID_INDEX = AttributesEnum.WorkflowExecutionId.attributeIndex();
	public static final String WORKFLOWEXECUTIONID_NAME = AttributesEnum.WorkflowExecutionId.name();
	public static final int COMMITDATE_INDEX = AttributesEnum.CommitDate.attributeIndex();
	public static final String COMMITDATE_NAME = AttributesEnum.CommitDate.name();
	public static final int SCMREVISION_INDEX = AttributesEnum.ScmRevision.attributeIndex();
	public static final String SCMREVISION_NAME = AttributesEnum.ScmRevision.name();
	public static final int COMMITUSER_INDEX = AttributesEnum.CommitUser.attributeIndex();
	public static final String COMMITUSER_NAME = AttributesEnum.CommitUser.name();
	public static final int COMMITTEREMAIL_INDEX = AttributesEnum.CommitterEmail.attributeIndex();
	public static final String COMMITTEREMAIL_NAME = AttributesEnum.CommitterEmail.name();
	public static final int COMMITMESSAGE_INDEX = AttributesEnum.CommitMessage.attributeIndex();
	public static final String COMMITMESSAGE_NAME = AttributesEnum.CommitMessage.name();
	public static final int REPOURL_INDEX = AttributesEnum.RepoUrl.attributeIndex();
	public static final String REPOURL_NAME = AttributesEnum.RepoUrl.name();
	public static final int COMMITURL_INDEX = AttributesEnum.CommitUrl.attributeIndex();
	public static final String COMMITURL_NAME = AttributesEnum.CommitUrl.name();

	/**
	 * The array length is AttributesEnum.values().length, nine here, so a constant added to the
	 * enum gets its own slot without any edit here.
	 */
	public WorkflowExecutionScmCommitIdsDetailQueryResultRow() {
		mValues = new Serializable[AttributesEnum.values().length];
	}

	public Long getScmCommitId() {
		return (Long)getAttributeValue(SCMCOMMITID_INDEX);
	}

	public Long getWorkflowExecutionId() {
		return (Long)getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
	}

	/**
	 * The Timestamp cast matches the FlexTimestampDBColumn registered for COMMIT_DATE. If that
	 * column class changes, this cast must change with it.
	 */
	public Timestamp getCommitDate() {
		return (Timestamp)getAttributeValue(COMMITDATE_INDEX);
	}

	/**
	 * The String getters from here on all rely on the query registering these columns as
	 * FlexStringDBColumn.
	 */
	public String getScmRevision() {
		return (String)getAttributeValue(SCMREVISION_INDEX);
	}

	public String getCommitUser() {
		return (String)getAttributeValue(COMMITUSER_INDEX);
	}

	public String getCommitterEmail() {
		return (String)getAttributeValue(COMMITTEREMAIL_INDEX);
	}

	public String getCommitMessage() {
		return (String)getAttributeValue(COMMITMESSAGE_INDEX);
	}

	public String getRepoUrl() {
		return (String)getAttributeValue(REPOURL_INDEX);
	}

	public String getCommitUrl() {
		return (String)getAttributeValue(COMMITURL_INDEX);
	}
}
