/*
 * Describes a twenty-column query returning commit details for work items: ids, project and
 * version names, source-control revision data, committer details, commit links, and audit fields
 * for creation, update and version number. initStructure registers each column in enum order with
 * a typed column class, which fixes both the Java type and the position of each value. The query
 * declares no where-parameters, so no bind values are set before use. Rows come from
 * createRowInstance.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workitem;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/* Generated */ 
public class WorkItemCommitsQuery extends FlexDBGeneratedQuery<WorkItemCommitsQueryResultRow> { 
	/* For logging purposes */
	private static final String CLZ_NAM = WorkItemCommitsQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	


	/**
	 * Twenty constants. Each ordinal gives the 1-based column through columnIndex and the 0-based
	 * slot through attributeIndex; for example, CommitDate has ordinal 11, so it reads column 12
	 * and fills slot 11. Inserting or reordering a constant shifts the column and slot of every
	 * constant after it.
	 */
	public enum AttributesEnum { 

		WorkItemId,
		ProjectVersionId,
		ProjectVersionName,
		WorkflowExecutionId,
		ProjectId,
		ProjectName,
		ScmCommitId,
		ScmRevision,
		ScmInstanceId,
		CommitUser,
		CommitterEmail,
		CommitDate,
		CommitMessage,
		RepoUrl,
		CommitUrl,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;

		public int columnIndex() {  
			return ordinal() + 1;  
		}  
		public int attributeIndex() {  
			return ordinal();  
		} 

 	}


	/**
	 * The column classes decide the Java type of each value: FlexLongDBColumn gives Long for the
	 * id columns, FlexStringDBColumn gives String for the VARCHAR columns, FlexTimestampDBColumn
	 * gives Timestamp, and FlexIntegerDBColumn gives Integer.
	 */
	protected void initStructure() { 
				select(new FlexLongDBColumn(AttributesEnum.WorkItemId.columnIndex(),
       				"WORK_ITEM_ID",
       				java.sql.Types.NUMERIC,
       				AttributesEnum.WorkItemId.name()
       		));



				select(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(),
       				"PROJECT_VERSION_ID",
       				java.sql.Types.NUMERIC,
       				AttributesEnum.ProjectVersionId.name()
       		));



				select(new FlexStringDBColumn(AttributesEnum.ProjectVersionName.columnIndex(),
       				"PROJECT_VERSION_NAME",
       				java.sql.Types.VARCHAR,
       				AttributesEnum.ProjectVersionName.name()
       		));



				select(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(),
       				"WORKFLOW_EXECUTION_ID",
       				java.sql.Types.NUMERIC,
       				AttributesEnum.WorkflowExecutionId.name()
       		));



				select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(),
       				"PROJECT_ID",
       				java.sql.Types.NUMERIC,
       				AttributesEnum.ProjectId.name()
       		));



				select(new FlexStringDBColumn(AttributesEnum.ProjectName.columnIndex(),
       				"PROJECT_NAME",
       				java.sql.Types.VARCHAR,
       				AttributesEnum.ProjectName.name()
       		));



				// The commit is identified by a numeric SCM_COMMIT_ID and also by a textual
				// SCM_REVISION, so both an internal key and the revision string are available.
				select(new FlexLongDBColumn(AttributesEnum.ScmCommitId.columnIndex(),
       				"SCM_COMMIT_ID",
       				java.sql.Types.NUMERIC,
       				AttributesEnum.ScmCommitId.name()
       		));



				select(new FlexStringDBColumn(AttributesEnum.ScmRevision.columnIndex(),
       				"SCM_REVISION",
       				java.sql.Types.VARCHAR,
       				AttributesEnum.ScmRevision.name()
       		));



				select(new FlexLongDBColumn(AttributesEnum.ScmInstanceId.columnIndex(),
       				"SCM_INSTANCE_ID",
       				java.sql.Types.NUMERIC,
       				AttributesEnum.ScmInstanceId.name()
       		));



				select(new FlexStringDBColumn(AttributesEnum.CommitUser.columnIndex(),
       				"COMMIT_USER",
       				java.sql.Types.VARCHAR,
       				AttributesEnum.CommitUser.name()
       		));



				// Committer identity is selected as two separate text columns, COMMIT_USER and
				// COMMITTER_EMAIL.
				select(new FlexStringDBColumn(AttributesEnum.CommitterEmail.columnIndex(),
       				"COMMITTER_EMAIL",
       				java.sql.Types.VARCHAR,
       				AttributesEnum.CommitterEmail.name()
       		));



				// COMMIT_DATE is a Timestamp column, like CREATED_ON and UPDATED_ON below, so all
				// three keep the JDBC timestamp precision.
				select(new FlexTimestampDBColumn(AttributesEnum.CommitDate.columnIndex(),
       				"COMMIT_DATE",
       				java.sql.Types.TIMESTAMP,
       				AttributesEnum.CommitDate.name()
       		));



				select(new FlexStringDBColumn(AttributesEnum.CommitMessage.columnIndex(),
       				"COMMIT_MESSAGE",
       				java.sql.Types.VARCHAR,
       				AttributesEnum.CommitMessage.name()
       		));



				// Repository and commit links are read as plain strings, with no URL parsing or
				// validation in the query.
				select(new FlexStringDBColumn(AttributesEnum.RepoUrl.columnIndex(),
       				"REPO_URL",
       				java.sql.Types.VARCHAR,
       				AttributesEnum.RepoUrl.name()
       		));



				select(new FlexStringDBColumn(AttributesEnum.CommitUrl.columnIndex(),
       				"COMMIT_URL",
       				java.sql.Types.VARCHAR,
       				AttributesEnum.CommitUrl.name()
       		));



				// The four audit columns, CREATED_ON, CREATED_BY, UPDATED_ON and UPDATED_BY,
				// occupy ordinals 15 to 18, that is, columns 16 to 19.
				select(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),
       				"CREATED_ON",
       				java.sql.Types.TIMESTAMP,
       				AttributesEnum.CreatedOn.name()
       		));



				select(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(),
       				"CREATED_BY",
       				java.sql.Types.VARCHAR,
       				AttributesEnum.CreatedBy.name()
       		));



				select(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),
       				"UPDATED_ON",
       				java.sql.Types.TIMESTAMP,
       				AttributesEnum.UpdatedOn.name()
       		));



				select(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(),
       				"UPDATED_BY",
       				java.sql.Types.VARCHAR,
       				AttributesEnum.UpdatedBy.name()
       		));



				// VERSION_NUMBER is declared NUMERIC like the id columns, but it is read through
				// FlexIntegerDBColumn, so it arrives as an Integer rather than a Long.
				select(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),
       				"VERSION_NUMBER",
       				java.sql.Types.NUMERIC,
       				AttributesEnum.VersionNumber.name()
       		));


	} 

	/**
	 * Returns a new row for each result, so each row owns its own values.
	 */
	public WorkItemCommitsQueryResultRow createRowInstance() {
		return new WorkItemCommitsQueryResultRow();
	}


	/**
	 * Supplies the class-level logger to the inherited query code.
	 */
	protected FlexLogger getLogger() { 
		return LOG; 
	}

 }
