/*
 * Holds one result row of the work item commits query and gives typed access to its values. Each
 * attribute of WorkItemCommitsQuery.AttributesEnum gets a pair of constants: the slot index that
 * attribute reports, and its constant name. The constructor sizes the value array to the number of
 * enum constants. Each getter reads its slot through getAttributeValue and casts it to the
 * attribute's Java type: Long for ids, String for text, java.sql.Timestamp for dates and Integer
 * for the version number. Adding, removing or reordering enum constants shifts these slots, so the
 * enum and this class must change together.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workitem;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

@SuppressWarnings({ "unused", "java:S1214", "java:S1192", "java:S101" })
public class WorkItemCommitsQueryResultRow extends FlexDBQueryResultRow {

    // Slot positions are not numbered here. Each _INDEX constant is read from the enum when the
    // class initializes, so it follows whatever attributeIndex the query's enum returns for that
    // constant.
    public static final int WORKITEMID_INDEX                   = WorkItemCommitsQuery.AttributesEnum.WorkItemId.attributeIndex();
    // Each _NAME constant holds the enum constant's own name, so WORKITEMID_NAME is the text
    // WorkItemId, spelled exactly as the constant.
    public static final String WORKITEMID_NAME                 = WorkItemCommitsQuery.AttributesEnum.WorkItemId.name();

    public static final int PROJECTVERSIONID_INDEX             = WorkItemCommitsQuery.AttributesEnum.ProjectVersionId.attributeIndex();
    public static final String PROJECTVERSIONID_NAME           = WorkItemCommitsQuery.AttributesEnum.ProjectVersionId.name();

    public static final int PROJECTVERSIONNAME_INDEX           = WorkItemCommitsQuery.AttributesEnum.ProjectVersionName.attributeIndex();
    public static final String PROJECTVERSIONNAME_NAME         = WorkItemCommitsQuery.AttributesEnum.ProjectVersionName.name();

    public static final int WORKFLOWEXECUTIONID_INDEX          = WorkItemCommitsQuery.AttributesEnum.WorkflowExecutionId.attributeIndex();
    public static final String WORKFLOWEXECUTIONID_NAME        = WorkItemCommitsQuery.AttributesEnum.WorkflowExecutionId.name();

    public static final int PROJECTID_INDEX                    = WorkItemCommitsQuery.AttributesEnum.ProjectId.attributeIndex();
    public static final String PROJECTID_NAME                  = WorkItemCommitsQuery.AttributesEnum.ProjectId.name();

    public static final int PROJECTNAME_INDEX                  = WorkItemCommitsQuery.AttributesEnum.ProjectName.attributeIndex();
    public static final String PROJECTNAME_NAME                = WorkItemCommitsQuery.AttributesEnum.ProjectName.name();

    // ScmCommitId is cast to Long while ScmRevision is cast to String, so code that needs the
    // revision text must use getScmRevision.
    public static final int SCMCOMMITID_INDEX                  = WorkItemCommitsQuery.AttributesEnum.ScmCommitId.attributeIndex();
    public static final String SCMCOMMITID_NAME                = WorkItemCommitsQuery.AttributesEnum.ScmCommitId.name();

    public static final int SCMREVISION_INDEX                  = WorkItemCommitsQuery.AttributesEnum.ScmRevision.attributeIndex();
    public static final String SCMREVISION_NAME                = WorkItemCommitsQuery.AttributesEnum.ScmRevision.name();

    public static final int SCMINSTANCEID_INDEX                = WorkItemCommitsQuery.AttributesEnum.ScmInstanceId.attributeIndex();
    public static final String SCMINSTANCEID_NAME              = WorkItemCommitsQuery.AttributesEnum.ScmInstanceId.name();

    public static final int COMMITUSER_INDEX                   = WorkItemCommitsQuery.AttributesEnum.CommitUser.attributeIndex();
    public static final String COMMITUSER_NAME                 = WorkItemCommitsQuery.AttributesEnum.CommitUser.name();

    public static final int COMMITTEREMAIL_INDEX               = WorkItemCommitsQuery.AttributesEnum.CommitterEmail.attributeIndex();
    public static final String COMMITTEREMAIL_NAME             = WorkItemCommitsQuery.AttributesEnum.CommitterEmail.name();

    public static final int COMMITDATE_INDEX                   = WorkItemCommitsQuery.AttributesEnum.CommitDate.attributeIndex();
    public static final String COMMITDATE_NAME                 = WorkItemCommitsQuery.AttributesEnum.CommitDate.name();

    public static final int COMMITMESSAGE_INDEX                = WorkItemCommitsQuery.AttributesEnum.CommitMessage.attributeIndex();
    public static final String COMMITMESSAGE_NAME              = WorkItemCommitsQuery.AttributesEnum.CommitMessage.name();

    public static final int REPOURL_INDEX                      = WorkItemCommitsQuery.AttributesEnum.RepoUrl.attributeIndex();
    public static final String REPOURL_NAME                    = WorkItemCommitsQuery.AttributesEnum.RepoUrl.name();

    public static final int COMMITURL_INDEX                    = WorkItemCommitsQuery.AttributesEnum.CommitUrl.attributeIndex();
    public static final String COMMITURL_NAME                  = WorkItemCommitsQuery.AttributesEnum.CommitUrl.name();

    public static final int CREATEDON_INDEX                    = WorkItemCommitsQuery.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME                  = WorkItemCommitsQuery.AttributesEnum.CreatedOn.name();

    public static final int CREATEDBY_INDEX                    = WorkItemCommitsQuery.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME                  = WorkItemCommitsQuery.AttributesEnum.CreatedBy.name();

    public static final int UPDATEDON_INDEX                    = WorkItemCommitsQuery.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME                  = WorkItemCommitsQuery.AttributesEnum.UpdatedOn.name();

    public static final int UPDATEDBY_INDEX                    = WorkItemCommitsQuery.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME                  = WorkItemCommitsQuery.AttributesEnum.UpdatedBy.name();

    // VersionNumber is the only attribute here read as Integer; every other numeric attribute in
    // this row is read as Long.
    public static final int VERSIONNUMBER_INDEX                = WorkItemCommitsQuery.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME              = WorkItemCommitsQuery.AttributesEnum.VersionNumber.name();

    public WorkItemCommitsQueryResultRow() {
        // The array length comes from the enum's constant count rather than a fixed number. A
        // constant added to the enum gets a slot without touching this constructor, but it gets no
        // constants or getter here.
        mValues = new Serializable[ WorkItemCommitsQuery.AttributesEnum.values().length ];
    }

    public Long getWorkItemId() {
        // If getAttributeValue yields null, the getter returns null. If the slot holds a value of
        // another class, such as an Integer, the cast throws ClassCastException.
        return (Long) getAttributeValue( WORKITEMID_INDEX );
    }

    public Long getProjectVersionId() {
        return (Long) getAttributeValue( PROJECTVERSIONID_INDEX );
    }

    public String getProjectVersionName() {
        return (String) getAttributeValue( PROJECTVERSIONNAME_INDEX );
    }

    public Long getWorkflowExecutionId() {
        return (Long) getAttributeValue( WORKFLOWEXECUTIONID_INDEX );
    }

    public Long getProjectId() {
        return (Long) getAttributeValue( PROJECTID_INDEX );
    }

    public String getProjectName() {
        return (String) getAttributeValue( PROJECTNAME_INDEX );
    }

    public Long getScmCommitId() {
        return (Long) getAttributeValue( SCMCOMMITID_INDEX );
    }

    public String getScmRevision() {
        return (String) getAttributeValue( SCMREVISION_INDEX );
    }

    public Long getScmInstanceId() {
        return (Long) getAttributeValue( SCMINSTANCEID_INDEX );
    }

    public String getCommitUser() {
        return (String) getAttributeValue( COMMITUSER_INDEX );
    }

    public String getCommitterEmail() {
        return (String) getAttributeValue( COMMITTEREMAIL_INDEX );
    }

    public java.sql.Timestamp getCommitDate() {
        // Dates come back as java.sql.Timestamp, which keeps nanosecond precision; callers needing
        // java.time types convert with toInstant or toLocalDateTime.
        return (java.sql.Timestamp) getAttributeValue( COMMITDATE_INDEX );
    }

    public String getCommitMessage() {
        return (String) getAttributeValue( COMMITMESSAGE_INDEX );
    }

    public String getRepoUrl() {
        return (String) getAttributeValue( REPOURL_INDEX );
    }

    public String getCommitUrl() {
        return (String) getAttributeValue( COMMITURL_INDEX );
    }

    public java.sql.Timestamp getCreatedOn() {
        return (java.sql.Timestamp) getAttributeValue( CREATEDON_INDEX );
    }

    public String getCreatedBy() {
        return (String) getAttributeValue( CREATEDBY_INDEX );
    }

    public java.sql.Timestamp getUpdatedOn() {
        return (java.sql.Timestamp) getAttributeValue( UPDATEDON_INDEX );
    }

    public String getUpdatedBy() {
        return (String) getAttributeValue( UPDATEDBY_INDEX );
    }

    public Integer getVersionNumber() {
        // Returns the boxed Integer, so a caller that unboxes it to int gets a
        // NullPointerException when the slot is null.
        return (Integer) getAttributeValue( VERSIONNUMBER_INDEX );
    }

}
