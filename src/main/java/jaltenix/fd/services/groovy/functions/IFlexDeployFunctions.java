/*
 * Declares the operations Groovy scripts can call on the server, each tagged with
 * GroovyFunctionDef so its description and parameter hints sit beside the signature. The
 * change-log lookups return a PollingResult, and that type is the input of the methods that find
 * affected projects or packages and create, update or build them. The build, deploy and utility
 * methods return a workflow request id, which getWorkflowExecutionByWorkflowRequestId turns into
 * execution records. The execution ids then reach commits, work items, inputs, outputs, logs and
 * reports. The other methods create, read, update, patch, delete and search projects, streams and
 * branches, integration instances, environments, target groups, endpoints, credentials, users,
 * groups, folders, triggers, work items and property definitions. Each search method takes a
 * criteria object of the result's own type plus a limit and an offset, and answers with a
 * PaginatedResponse of that type.
 */
package jaltenix.fd.services.groovy.functions;

import jaltenix.fd.model.groovy.GroovyFunctionDef;
import jaltenix.fd.model.integration.cms.api.CMSObject;
import jaltenix.fd.model.integration.cms.api.ChangeManagementSystem;
import jaltenix.fd.model.integration.its.api.IssueTrackingSystem;
import jaltenix.fd.model.pojos.continuous.PollingResult;
import jaltenix.fd.model.pojos.plugin.PluginLogPojo;
import jaltenix.fd.model.pojos.project.ProjectPackagePojo;
import jaltenix.fd.model.pojos.rest.project.PackageDetailsResponsePojo;
import jaltenix.fd.model.pojos.rest.project.ProjectPojo;
import jaltenix.fd.model.pojos.rest.project.ProjectStreamPojo;
import jaltenix.fd.model.pojos.rest.properties.PropertyValuePojo;
import jaltenix.fd.model.pojos.rest.topology.EnvironmentPojo;
import jaltenix.fd.model.pojos.rest.topology.integrations.CMSInstancePojo;
import jaltenix.fd.model.pojos.rest.topology.integrations.IntegrationInstancePojo;
import jaltenix.fd.model.pojos.rest.topology.integrations.SCMInstancePojo;
import jaltenix.fd.model.pojos.security.FDUser;
import jaltenix.fd.model.pojos.workflowrequest.BuildOptions;
import jaltenix.fd.model.pojos.workflowrequest.DeployOptions;
import jaltenix.fd.model.pojos.workflowrequest.ExecuteOptions;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.pojo.CodeValueInputPOJO;
import jaltenix.fd.model2.pojo.CredentialDataObject;
import jaltenix.fd.model2.pojo.EndpointDataObject;
import jaltenix.fd.model2.pojo.EnvironmentDataObject;
import jaltenix.fd.model2.pojo.FdGroupDataObject;
import jaltenix.fd.model2.pojo.FdUserDataObject;
import jaltenix.fd.model2.pojo.FlexFieldMetadataDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemCommentDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemFieldDataDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemFieldDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemStatusDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemTypeDataObject;
import jaltenix.fd.model2.pojo.FolderDataObject;
import jaltenix.fd.model2.pojo.ProjectDataObject;
import jaltenix.fd.model2.pojo.ProjectPackageDataObject;
import jaltenix.fd.model2.pojo.ProjectStreamDataObject;
import jaltenix.fd.model2.pojo.ProjectTriggerDataObject;
import jaltenix.fd.model2.pojo.ProjectVersionDataObject;
import jaltenix.fd.model2.pojo.PropertyKeyDefinitionDataObject;
import jaltenix.fd.model2.pojo.PropertyKeyGroupDataObject;
import jaltenix.fd.model2.pojo.PropertySetDataObject;
import jaltenix.fd.model2.pojo.RelSnapshotDataObject;
import jaltenix.fd.model2.pojo.ScanResultPojo;
import jaltenix.fd.model2.pojo.ScmCommitDataObject;
import jaltenix.fd.model2.pojo.TargetGroupDataObject;
import jaltenix.fd.model2.pojo.TasksQueryResultPojo;
import jaltenix.fd.model2.pojo.WorkItemDataObject;
import jaltenix.fd.model2.pojo.WorkflowExecutionDataObject;
import jaltenix.fd.model2.pojo.WorkflowExecutionReportDataObject;
import jaltenix.fd.model2.pojo.WorkflowExecutionVariables;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.exceptions.FlexNotFoundException;

import java.io.InputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * FlexDeploy provided groovy functions interface
 */
public interface IFlexDeployFunctions {

	/**
	 * Shortest of the four findLocalChangeLogs overloads, with no credentials and no merge filter.
	 * The overloads take four, five, six and seven arguments, so Groovy picks one by argument
	 * count alone, and a null fromRevision never makes the choice ambiguous. The PollingResult it
	 * returns is the type that updatePackage, createPackage, buildPackage, buildProject,
	 * findProjectsForChange and findPackagesForChange accept.
	 */
	@GroovyFunctionDef(desc = "Finds change logs for an ssh enabled local Git repository.", params = {
			"url - The url of the git repository",
			"branch - the branch to check for logs against",
			"currentRevision - current revision of the repository",
			"fromRevision - optional from revision if you want logs between two revisions" })
	public PollingResult findLocalChangeLogs(String url, String branch, String currentRevision, String fromRevision)
			throws FlexCheckedException;

	/**
	 * Same inputs as the four-argument form plus ignoreTargetBranchMerge, a primitive boolean with
	 * no null state, so a value must always be given. Like the other overloads it lists
	 * FlexCheckedException in its throws clause; Groovy does not force a caller to catch declared
	 * exceptions, so a failure propagates unless the script handles it.
	 */
	@GroovyFunctionDef(desc = "Finds change logs for an ssh enabled local Git repository.", params = {
			"url - The url of the git repository",
			"branch - the branch to check for logs against",
			"currentRevision - current revision of the repository",
			"fromRevision - optional from revision if you want logs between two revisions",
			"ignoreTargetBranchMerge Exclude commits that were merged from the target branch into this branch"})
	public PollingResult findLocalChangeLogs(String url, String branch, String currentRevision, String fromRevision, boolean ignoreTargetBranchMerge)
			throws FlexCheckedException;

	/**
	 * Credential variant: user and password follow fromRevision as plain String parameters. All
	 * six parameters are Strings, so a caller who swaps two of them gets no error from the
	 * compiler or from Groovy dispatch, and the wrong values simply reach the lookup.
	 */
	@GroovyFunctionDef(desc = "Finds change logs for a local Git repository.", params = { "url - The url of the git repository",
			"branch - the branch to check for logs against", "currentRevision - current revision of the repository",
			"fromRevision - optional from revision if you want logs between two revisions",
			"user - user credential", "password - password for the user"})
	public PollingResult findLocalChangeLogs(String url, String branch, String currentRevision, String fromRevision,
			String user, String password) throws FlexCheckedException;

	/**
	 * Full form, with credentials and the merge filter together. At seven parameters it cannot be
	 * confused with the five-argument boolean form or the six-argument credential form, so every
	 * combination of the two options has exactly one overload.
	 */
	@GroovyFunctionDef(desc = "Finds change logs for an ssh enabled local Git repository.", params = { "url - The url of the git repository",
			"branch - the branch to check for logs against", "currentRevision - current revision of the repository",
			"fromRevision - optional from revision if you want logs between two revisions",
			"user - user credential", "password - password for the user",
				"ignoreTargetBranchMerge Exclude commits that were merged from the target branch into this branch"})
	public PollingResult findLocalChangeLogs(String url, String branch, String currentRevision, String fromRevision,
			String user, String password, boolean ignoreTargetBranchMerge) throws FlexCheckedException;

	/**
	 * Lists FlexDeployRowNotFoundException in its throws clause. It returns the REST-layer
	 * ProjectPojo, the same type that createProject, updateProject and patchProject accept,
	 * whereas findProjectWithId returns the model2 ProjectDataObject for the same kind of id.
	 */
	@GroovyFunctionDef(desc = "Returns project information for a given projectId.", params = { "projectId - Project Id of the project to retrieve" })
	public ProjectPojo getProject(Long projectId) throws FlexDeployRowNotFoundException;

	/**
	 * Returns the new project's id as a Long. That id is the projectId that the stream, branch,
	 * package, build and property methods below take, so a script that builds a project from
	 * scratch starts here. No exception is declared.
	 */
	@GroovyFunctionDef(desc = "Creates and configures a project with the provided data. Returns the Id of the project after creation.", params = {
			"ProjectPojo - Object containing project configuration information." })
	public Long createProject(ProjectPojo project);

	/**
	 * updateProject and patchProject take identical arguments and both return a Long, so only the
	 * method name chooses between this update and the partial update described on patchProject.
	 * The projectId picks the target; the pojo carries the new configuration.
	 */
	@GroovyFunctionDef(desc = "Updates a project with the provided data.", params = { "ProjectId - Id of the project that is to be updated.",
			"ProjectPojo - Object containing project configuration information." })
	public Long updateProject(Long projectId, ProjectPojo project);

	/**
	 * Suited to a ProjectPojo that holds only the fields to change, for example a pojo with only a
	 * new description set. The same sparse pojo passed to updateProject carries no such promise in
	 * that method's description.
	 */
	@GroovyFunctionDef(desc = "Updates a project with the provided data. This will only update fields that are passed in the pojo. Returns the Id of the project after updating.", params = {
			"ProjectId - Id of the project that is to be updated.",
			"ProjectPojo - Object containing project configuration information." })
	public Long patchProject(Long projectId, ProjectPojo project);

	/**
	 * Takes the full property list for the project. For example, with a project that has
	 * properties A, B and C, a list holding only A is the case the description steers to
	 * patchProjectProperties, so this method is meant for lists that cover the project's
	 * properties. Returns a Long like the other project mutators.
	 */
	@GroovyFunctionDef(desc = "Updates a project's properties with the provided data. Use patchProjectProperties if only supplying few project properties in input list.", params = {
			"ProjectId - Id of the project that is to be updated.",
			"PropertyPojos - List of property values to be updated on project." })
	public Long updateProjectProperties(Long projectId, List<PropertyValuePojo> propertyPojos);

	/**
	 * Same parameter and return types as updateProjectProperties, so a script can switch between
	 * the two by name alone. Using the example above, a list holding only A changes A, and B and C
	 * keep their values.
	 */
	@GroovyFunctionDef(desc = "Updates a project's properties with the provided data. This will only update properties that are passed in the list.", params = {
			"ProjectId - Id of the project that is to be updated.",
			"PropertyPojos - List of property values to be updated on project." })
	public Long patchProjectProperties(Long projectId, List<PropertyValuePojo> propertyPojos);

	/**
	 * The package is found by projectId and packageName, not by a package id. Each path must match
	 * a File Catalog entry, the same form getMatchingProjectObjectId takes. Lists
	 * FlexDeployRowNotFoundException in its throws clause.
	 */
	@GroovyFunctionDef(desc = "Adds files to a given package.  The files should match the filepath found in the File Catalog on the project.", params = {
			"projectId - Parent project of the package", "packageName - Name of the package",
			"files - filepaths to add to the package" })
	public void addFilesToPackage(Long projectId, String packageName, List<String> files)
			throws FlexDeployRowNotFoundException;

	@Deprecated
	@GroovyFunctionDef(desc = "Discover files for a given project", params = { "projectId - The project to discover files for",
			"streamId - The stream to use when discovering" })
	public Integer populateFiles(Long projectId, Long streamId);

	/**
	 * streamId is the value findStreamId returns for this project and stream name. The Integer
	 * result is the only feedback from discovery; there is no file list in the return value.
	 */
	@GroovyFunctionDef(desc = "Discover files for a given project", params = { "projectId - The project to discover files for",
			"streamId - The stream to use when discovering" })
	public Integer discoverFiles(Long projectId, Long streamId);

	/**
	 * packageStatus is a plain String, so a misspelled status compiles and is only checked when
	 * the call runs. The annotation lists the accepted values.
	 */
	@GroovyFunctionDef(desc = "Updates a given package status", params = { "projectId - Parent project of the package", "packageName - Name of the package",
			"packageStatus - The updated package status [ACTIVE, COMPLETED, or INACTIVE]" })
	public void updatePackageStatus(Long projectId, String packageName, String packageStatus);

	/**
	 * Four-argument updatePackage; the five-argument overload adds sortFiles. A PollingResult from
	 * findLocalChangeLogs fits the last parameter. Per the description, streamId is used only when
	 * files must be populated.
	 */
	@GroovyFunctionDef(desc = "Updates a given package relative to a Polling Result from the change log methods.", params = {
			"projectId - Parent project of the package", "packageName - Name of the package",
			"streamId - stream to use when populating files, if needed",
			"pollingresult - response from change log methods to use for updating" })
	public void updatePackage(Long projectId, String packageName, Long streamId, PollingResult pollingResult);

	/**
	 * Adds sortFiles as a primitive boolean; when true, package files are ordered by the project's
	 * file sequence numbers. The two updatePackage forms differ in arity, so Groovy dispatch
	 * between them never becomes ambiguous, even with a null PollingResult.
	 */
	@GroovyFunctionDef(desc = "Updates a given package relative to a Polling Result from the change log methods.", params = {
			"projectId - Parent project of the package", "packageName - Name of the package",
			"streamId - stream to use when populating files, if needed",
			"pollingresult - response from change log methods to use for updating",
			"sortFiles - sort all package files based on project file sequence numbers" })
	public void updatePackage(Long projectId, String packageName, Long streamId, PollingResult pollingResult, boolean sortFiles);

	/**
	 * List-of-paths form; returns the new package id as a Long. The other createPackage overload
	 * takes five arguments, so the two never compete in dispatch, even when nulls are passed.
	 */
	@GroovyFunctionDef(desc = "Creates a package for a given project", params = { "projectId - project to create package for",
			"packageName - Name to give the package", "description - Description of the package",
			"files - filepaths to add to the package" })
	public Long createPackage(Long projectId, String packageName, String description, List<String> files);
	
	/**
	 * The package content is defined by include and exclude path patterns instead of an enumerated
	 * file list. Returns a Long package id like createPackage.
	 */
	@GroovyFunctionDef(desc = "Creates a dynamic package for a given project", params = { "projectId - project to create package for",
			"packageName - Name to give the package", "description - Description of the package",
			"includePath - include file path to the project", "excludePath - exclude file path to the project" })
	public Long createDynamicPackage(Long projectId, String packageName, String description, String includePath, String excludePath);
	
	/**
	 * Derives package content from a PollingResult, using streamId to populate the files. The
	 * argument order is projectId, name, description, streamId, result. This matches updatePackage
	 * with description inserted after the name, so callers porting a call between the two must add
	 * that argument in the middle.
	 */
	@GroovyFunctionDef(desc = "Creates a package relative to a Polling Result.", params = { "projectId - Parent project of the package",
			"packageName - Name of the package", "description - Description of the package",
			"streamId - stream to use when populating files from PollingResult",
			"pollingresult - response from change log methods to use for package creation" })
	public Long createPackage(Long projectId, String packageName, String description, Long streamId,
			PollingResult pollingResult);

	/**
	 * Identifies the package by projectId and name, the same pair addFilesToPackage,
	 * updatePackageStatus and getPackage use. It returns nothing, so the call reports success only
	 * by not throwing.
	 */
	@GroovyFunctionDef(desc = "Deletes a project package", params = { "projectId - project package is in", "packageName - Name of package to delete" })
	public void deletePackage(Long projectId, String packageName);

	/**
	 * Two-argument base form. ProjectPackagePojo is the element type findPackagesForChange
	 * returns, so its results can be built one by one. streamId comes from findStreamId. The
	 * returned Long is a workflow request id, the input of getWorkflowExecutionByWorkflowRequestId
	 * and getWorkflowRequestTasks.
	 */
	@GroovyFunctionDef(desc = "Build a FlexDeploy Package. Returns the workflow request Id", params = {
			"streamId - The stream to build, see findStreamId", "projectPackage - Pojo containing projectId, packageName, packageId" })
	public Long buildPackage(Long streamId, ProjectPackagePojo projectPackage);

	/**
	 * The two three-argument buildPackage overloads differ only in the third parameter's type,
	 * BuildOptions here and PollingResult below. A literal null third argument is therefore
	 * ambiguous: javac rejects it, and Groovy reports an ambiguous overload at run time. Cast the
	 * null, as in (BuildOptions) null, or call the two-argument form.
	 */
	@GroovyFunctionDef(desc = "Build a FlexDeploy Package. Returns the workflow request Id", params = {
			"streamId - The stream to build, see findStreamId",
			"projectPackage - Pojo containing projectId, packageName, packageId",
			"buildOptions - Additional options to build with"})
	public Long buildPackage(Long streamId, ProjectPackagePojo projectPackage, BuildOptions buildOptions);

	/**
	 * PollingResult form. Like the BuildOptions form, it needs a typed argument or a cast when the
	 * value is null; see the note on the BuildOptions overload.
	 */
	@GroovyFunctionDef(desc = "Build a FlexDeploy Package. Returns the workflow request Id", params = {
			"streamId - The stream to build, see findStreamId",
			"projectPackage - Pojo containing projectId, packageName, packageId",
			"pollingResult - PollingResult object to pass to build" })
	public Long buildPackage(Long streamId, ProjectPackagePojo projectPackage, PollingResult pollingResult);
	
	/**
	 * The only four-argument buildPackage, so it carries both a PollingResult and BuildOptions
	 * without any dispatch ambiguity, even if one of them is null.
	 */
	@GroovyFunctionDef(desc = "Build a FlexDeploy Package. Returns the workflow request Id", params = {
			"streamId - The stream to build, see findStreamId",
			"projectPackage - Pojo containing projectId, packageName, packageId",
			"pollingResult - PollingResult object to pass to build",
			"buildOptions - Additional options to build with"})
	public Long buildPackage(Long streamId, ProjectPackagePojo projectPackage, PollingResult pollingResult,
			BuildOptions buildOptions);

	/**
	 * buildProject mirrors buildPackage, with a projectId in place of the package pojo. Project
	 * ids from findProjectsForChange or findProjectsForNewBranch fit here, paired with a stream id
	 * from findStreamId. Returns a workflow request id.
	 */
	@GroovyFunctionDef(desc = "Build a FlexDeploy Project. Returns the workflow request Id", params = {
			"streamId - The stream to build, see findStreamId", "projectId - projectId of the project to build" })
	public Long buildProject(Long streamId, Long projectId);

	/**
	 * Shares its arity with the PollingResult form below, and both third parameters are reference
	 * types, so buildProject(streamId, projectId, null) is ambiguous in Java and in Groovy unless
	 * the null is cast.
	 */
	@GroovyFunctionDef(desc = "Build a FlexDeploy Project. Returns the workflow request Id", params = {
			"streamId - The stream to build, see findStreamId", "projectId - projectId of the project to build",
			"buildOptions - Additional options to build with" })
	public Long buildProject(Long streamId, Long projectId, BuildOptions buildOptions);

	/**
	 * PollingResult form. The same null-argument ambiguity applies as for the BuildOptions
	 * overload.
	 */
	@GroovyFunctionDef(desc = "Build a FlexDeploy Project. Returns the workflow request Id", params = {
			"streamId - The stream to build, see findStreamId",
			"projectId - projectId of the project to build",
			"pollingResult - PollingResult object to pass to build" })
	public Long buildProject(Long streamId, Long projectId, PollingResult pollingResult);
	
	/**
	 * Four-argument form carrying both the PollingResult and the BuildOptions; it is the only
	 * buildProject of that arity, so nulls are unambiguous here.
	 */
	@GroovyFunctionDef(desc = "Build a FlexDeploy Project. Returns the workflow request Id", params = {
			"streamId - The stream to build, see findStreamId",
			"projectId - projectId of the project to build",
			"pollingResult - PollingResult object to pass to build",
			"buildOptions - Additional options to build with" })
	public Long buildProject(Long streamId, Long projectId, PollingResult pollingResult, BuildOptions buildOptions);

	/**
	 * Unlike buildPackage, which takes a stream id, this method names both the stream and the
	 * package by String, so no findStreamId call is needed first. deployOptions carries everything
	 * else. Returns a workflow request id like the build methods.
	 */
	@GroovyFunctionDef(desc = "Deploy a FlexDeploy Package. Returns the workflow request Id", params = {
			"deployOptions - Additional options to deploy with" })
	public Long deployPackage(Long projectId, String streamName, String packageName, DeployOptions deployOptions);

	/**
	 * Project-level counterpart of deployPackage: the stream is also given by name, and there is
	 * no package name. Returns a workflow request id.
	 */
	@GroovyFunctionDef(desc = "Deploy a FlexDeploy Package. Returns the workflow request Id", params = {
			"deployOptions - Additional options to deploy with" })
	public Long deployProject(Long projectId, String streamName, DeployOptions deployOptions);

	/**
	 * Returns project ids in a Set, so no project appears twice. Each id can be passed to
	 * buildProject together with a stream id for the new branch.
	 */
	@GroovyFunctionDef(desc = "Finds relevant FlexDeploy Projects for a new branch event. All webhook enabled projects using this repository will be returned.", params = {
			"repositoryName - Repository Name for the change.  This should be of the format owner/repo" })
	public Set<Long> findProjectsForNewBranch(String repositoryName);

	/**
	 * Narrowing variant that also takes a PollingResult. The two findProjectsForNewBranch
	 * overloads differ in arity, so passing null for pollingResult still selects this one without
	 * ambiguity.
	 */
	@GroovyFunctionDef(desc = "Finds relevant FlexDeploy Projects for a new branch event. Only projects whose sources use the files found in the polling result will be returned.", params = {
			"repositoryName - Repository Name for the change.  This should be of the format owner/repo",
			"pollingResult - A polling result object for changes.  Commonly the response from getChangeLogs methods" })
	public Set<Long> findProjectsForNewBranch(String repositoryName, PollingResult pollingResult);

	/**
	 * findProjectsForChange has PollingResult and List<String> forms of the same arity, so a null
	 * third argument is ambiguous and needs a cast such as (PollingResult) null. streamName is a
	 * name, not an id, the same convention deployPackage uses.
	 */
	@GroovyFunctionDef(desc = "Find a list of projects impacted by a given git push event.", params = {
			"repositoryName - Repository Name for the change.  This should be of the format owner/repo",
			"streamName - The stream name for which this push occurred",
			"pollingResult - A polling result object for changes.  Commonly the response from getChangeLogs methods" })
	public Set<Long> findProjectsForChange(String repositoryName, String streamName, PollingResult pollingResult);

	/**
	 * List form for callers that already hold the changed paths, for example a push event listing
	 * two modified files passes a two-element list of their paths instead of building a
	 * PollingResult.
	 */
	@GroovyFunctionDef(desc = "Find a list of projects impacted by a given git push event.", params = {
			"repositoryName - Repository Name for the change.  This should be of the format owner/repo",
			"streamName - The stream name for which this push occurred",
			"changedFiles - A list of filepaths that were modified, deleted or added" })
	public Set<Long> findProjectsForChange(String repositoryName, String streamName, List<String> changedFiles);

	/**
	 * Returns ProjectPackagePojo elements in a Set; each element is what buildPackage takes as its
	 * second argument. The same PollingResult versus List null ambiguity applies as for
	 * findProjectsForChange.
	 */
	@GroovyFunctionDef(desc = "Find a unique set of packages impacted by a given git push event.", params = {
			"repositoryName - Repository Name for the change.  This should be of the format owner/repo",
			"streamName - The stream name for which this push occurred",
			"pollingResult - A polling result object for changes.  Commonly the response from getChangeLogs methods" })
	public Set<ProjectPackagePojo> findPackagesForChange(String repositoryName, String streamName, PollingResult pollingResult);

	/**
	 * List-of-paths counterpart, with the same dispatch caveat for a null third argument.
	 */
	@GroovyFunctionDef(desc = "Find a unique set of packages impacted by a given git push event.", params = {
			"repositoryName - Repository Name for the change.  This should be of the format owner/repo",
			"streamName - The stream name for which this push occurred",
			"changedFiles - A list of filepaths that were modified, deleted or added" })
	public Set<ProjectPackagePojo> findPackagesForChange(String repositoryName, String streamName, List<String> changedFiles);

	/**
	 * Returns a single Long for a name. findProjectsWithName takes the same kind of String and
	 * returns a List, which leaves room for more than one match.
	 */
	@GroovyFunctionDef(desc = "Find a project id by name", params = { "projectName - Name of project to find" })
	public Long findProjectId(String projectName);

	/**
	 * Returns the model2 ProjectDataObject, the same type searchProjects uses for criteria and
	 * results, rather than the ProjectPojo that getProject returns.
	 */
	@GroovyFunctionDef(desc = "Find a Project by Id", params = { "projectId - Id of Project to find" })
	public ProjectDataObject findProjectWithId(Long projectId);

	/**
	 * List counterpart of findProjectId; an empty list is a possible answer, which the single Long
	 * of findProjectId cannot express the same way.
	 */
	@GroovyFunctionDef(desc = "Find a projects by name", params = { "projectName - Name of project to find" })
	public List<ProjectDataObject> findProjectsWithName(String projectName);

	/**
	 * Paging: the offset counts rows from the start of the query result. With limit 25, page one
	 * is offset 0, page two offset 25 and page three offset 50. Fields set on the criteria object
	 * act as filters, and results come back as the same ProjectDataObject type.
	 */
	@GroovyFunctionDef(desc = "Find a Projects using criteria", params = { "criteria - ProjectDataObject filled with criteria values", "pLimit - number of rows to return",
			"pOffset - pass 0 to start at begining of query result" })
	public PaginatedResponse<ProjectDataObject> searchProjects(ProjectDataObject criteria, Integer limit, Integer offset);

	/**
	 * Same shape as findStreamId. The Long it returns is the branchId that updateBranch,
	 * patchBranch and getProjectBranchById take.
	 */
	@GroovyFunctionDef(desc = "Find a branch id on a project", params = { "projectId - Project id where the branch is present", "branchName - Branch name to find" })
	public Long findBranchId(Long projectId, String branchName);

	/**
	 * createBranch has three overloads: a two-argument String name form, a two-argument
	 * ProjectStreamPojo form, and this three-argument form. Here versionSyntax is Groovy
	 * version-syntax text passed as a String. Returns the new branch id.
	 */
	@GroovyFunctionDef(desc = "Creates a branch on a FlexDeploy Project", params = {
			"projectId - Project id to create the branch on",
			"branchName - Branch Name to create",
			"versionSyntax - Groovy script version syntax" })
	public Long createBranch(Long projectId, String branchName, String versionSyntax);

	/**
	 * The two two-argument createBranch forms differ only in the second parameter's type, String
	 * or ProjectStreamPojo. A null second argument is therefore ambiguous in Java and in Groovy
	 * dispatch unless it is cast.
	 */
	@GroovyFunctionDef(desc = "Creates a branch on a FlexDeploy Project", params = {
			"projectId - Project id to create the branch on", "branch - Stream java object to create" })
	public Long createBranch(Long projectId, ProjectStreamPojo branch);

	/**
	 * Name-only form; see the ambiguity note on the ProjectStreamPojo overload when the name may
	 * be null.
	 */
	@GroovyFunctionDef(desc = "Creates a branch on a FlexDeploy Project", params = {
			"projectId - Project id to create the branch on", "branchName - Branch Name to create" })
	public Long createBranch(Long projectId, String branchName);

	/**
	 * Takes the REST ProjectStreamPojo, while patchBranch takes the model2
	 * ProjectStreamDataObject. An object read through getProjectBranchById or searchBranches
	 * therefore fits patchBranch, not this method.
	 */
	@GroovyFunctionDef(desc = "Update or patch a branch on a FlexDeploy Project", params = {
	"projectId - Project id to create the branch on",
	"branchId - Id of the branch to update", "branch - Stream java object to update" })
	public void updateBranch(Long projectId, Long branchId, ProjectStreamPojo branch);
	
	/**
	 * Accepts ProjectStreamDataObject, the type getProjectBranchById and searchBranches return. A
	 * script can fetch a branch, change one field and pass the same object back.
	 */
	@GroovyFunctionDef(desc = "Patch a branch on a FlexDeploy Project", params = {
			"projectId - Project id to create the branch on",
			"branchId - Id of the branch to update", "branch - Stream java object to update" })
	public void patchBranch(Long projectId, Long branchId, ProjectStreamDataObject branch);

	/**
	 * Lists no exception, while activateBranch lists FlexCheckedException. Groovy callers are not
	 * forced to catch either, but Java callers see different throws clauses for the two.
	 */
	@GroovyFunctionDef(desc = "Inactivates a branch on a FlexDeploy Project", params = {
			"projectId - Project id for which the branch belongs", "branchName - Branch Name to inactivate" })
	public void inactivateBranch(Long projectId, String branchName);

	/**
	 * The branch is named by String, as in inactivateBranch; findBranchId maps the same name to
	 * the id that the update and patch methods need.
	 */
	@GroovyFunctionDef(desc = "Activates a branch on a FlexDeploy Project", params = {
			"projectId - Project id for which the branch belongs", "branchName - Branch Name to activate" })
	public void activateBranch(Long projectId, String branchName) throws FlexCheckedException;

	/**
	 * type is a String taken from the set in the annotation. This lookup by code lists
	 * FlexNotFoundException, while getIntegrationInstance by id lists nothing. SCM and CMS
	 * instances also have their own pojo types in the methods that follow.
	 */
	@GroovyFunctionDef(desc = "Gets an integration instance object from code", params = {
			"integrationInstanceCode - Code for the integration instace.", "type - Type of the integration instance. {SCM, TEST, ITS, CMS, CLOUD, ARTIFACTREPO, CISERVER, SCANTOOL, MESSAGING, OTHERTOOLS}." })
	public IntegrationInstancePojo findIntegrationInstance(String integrationInstanceCode, String type)
			throws FlexNotFoundException;
	
	/**
	 * Scalar form of createSCMInstance; the SCMInstancePojo overload takes the same data in one
	 * object. isActive is a boxed Boolean and scmType a String from the annotation's list. Returns
	 * the new instance id.
	 */
	@GroovyFunctionDef(desc = "Creates and configures an SCM Instance with the provided data.", params = {
			"SCMInstanceName - The unique name of the SCM instance.",
			"Description - The description of the SCM instance.",
			"IsActive - Whether or not the SCM instance is active.",
			"InstanceCode - The code of the SCM instance.",
			"Properties - A list of objects containing the required property values for the specified SCM type. The objects must contain propertyName field as well as either propertyValue if the value is not encrypted or credentialId if the value is encrypted.",
			"SCMType - The SCM type of the instance. Must be a valid source control management system. Possible values are SVN, GIT, CVS, TFVC, PERF, PVCS, FILE, or NONE." })
	public Long createSCMInstance(String scmInstanceName, String description, Boolean isActive,String instanceCode, List<PropertyValuePojo> properties, String scmType);
	
	/**
	 * Single-object form. Its arity of one separates it from the six-argument scalar form, so
	 * dispatch is never ambiguous.
	 */
	@GroovyFunctionDef(desc = "Creates and configures an SCM instance with the given data.", params = {"SCMInstancePojo - Object containing all of the required data for the SCM instance."})
	public Long createSCMInstance(SCMInstancePojo scmInstance);

	/**
	 * Every descriptive argument is a reference type, including the boxed Boolean isActive, which
	 * is what lets null mean "leave unchanged" for each attribute. For example, passing only a new
	 * description and null for the rest changes just the description.
	 */
	@GroovyFunctionDef(desc = "Updates an SCM instance with the given data. Returns the Id of the SCM instance after updating. If a value is left null the attribute will not be updated.", params = {
			"SCMInstanceId - The Id of the instance to be updated.", "SCMInstanceName - The unique name of the SCM instance.",
			"Description - The description of the SCM instance.",
			"IsActive - Whether or not the SCM instance is active.",
			"InstanceCode - The code of the SCM instance.",
			"Properties - A list of objects containing the required property values for the specified SCM type. The objects must contain propertyName field as well as either propertyValue if the value is not encrypted or credentialId if the value is encrypted.",
			"SCMType - The SCM type of the instance. Must be a valid source control management system. Possible values are SVN, GIT, CVS, TFVC, PERF, PVCS, FILE, or NONE." })
	public Long updateSCMInstance(Long scmInstanceId, String scmInstanceName, String description, Boolean isActive, String instanceCode, List<PropertyValuePojo> properties, String scmType);
	
	/**
	 * The instance to change is chosen by scmInstanceId, which is passed separately from the pojo.
	 */
	@GroovyFunctionDef(desc = "Updates an SCM instance with the given data. Returns the Id of the SCM instance after updating. If a value is left null the attribute will not be updated.", params = {"SCMInstanceId - The Id of the instance to be updated.", "SCMInstancePojo - Object containing all of the required data for the SCM instance."})
	public Long updateSCMInstance(Long scmInstanceId, SCMInstancePojo scmInstance);

	/**
	 * Lookup by id with the same type strings as findIntegrationInstance; unlike that method, it
	 * lists no exception.
	 */
	@GroovyFunctionDef(desc = "Gets an integration instance object from Id", params = {
			"integrationInstanceId - Id for the integration instace.", "type - Type of the integration instance. {SCM, TEST, ITS, CMS, CLOUD, ARTIFACTREPO, CISERVER, SCANTOOL, MESSAGING, OTHERTOOLS}." })
	public IntegrationInstancePojo getIntegrationInstance(Long integrationInstanceId, String type);

	/**
	 * Returns CMSInstancePojo, the instance's configuration record. The getChangeManagementSystem
	 * methods below return a ChangeManagementSystem implementation instead.
	 */
	@GroovyFunctionDef(desc = "Gets a CMS instance object from Code", params = {
			"cmsInstanceCode - Code for the CMS instance." })
	public CMSInstancePojo findCMSInstance(String cmsInstanceCode);

	/**
	 * Id-based counterpart of findCMSInstance, returning the same CMSInstancePojo type.
	 */
	@GroovyFunctionDef(desc = "Gets a CMS instance object from Id", params = {
			"cmsInstanceId - Id for the CMS instance." })
	public CMSInstancePojo getCMSInstance(Long cmsInstanceId);

	/**
	 * One of three lookups, by code, name and id, that all return a ChangeManagementSystem. The
	 * incident methods below take a code and a name directly instead of such an object.
	 */
	@GroovyFunctionDef(desc = "Find a CMS instance implementation from the instance code", params = {
			"code - Instance code to search for" })
	public ChangeManagementSystem getChangeManagementSystemByInstanceCode(String code);

	/**
	 * Name-based lookup, returning the same ChangeManagementSystem type as the code and id
	 * lookups.
	 */
	@GroovyFunctionDef(desc = "Find a CMS instance implementation from the instance name.", params = {
			"name - Instance name to search for" })
	public ChangeManagementSystem getChangeManagementSystemByInstanceName(String name);

	/**
	 * workflowRequestId is the id that the build, deploy and executeUtility methods return. The
	 * values in incidentFields must be Serializable; String, Long and Boolean qualify directly.
	 * The instance is identified by both code and name.
	 */
	@GroovyFunctionDef(desc = "Creates an Incident for the workflow request using the instance code or name. Pass the workflow request id and Incident fields in key/value pair.", params = {
			"workflowRequestId - Id of the workflow request like BUILD or DEPLOY or UTILITY",
			"incidentFields - Map of key/value incidents fields that will used as payload to create an Incident",
			"code - Instance code to search for",
			"name - Instance name to search for" })
	public CMSObject createIncidentForWorklowRequest(Long workflowRequestId, Map<String, Serializable> incidentFields, String code,
			String name);

	/**
	 * Two-argument counterpart that takes no instance arguments. It returns the same CMSObject
	 * type and uses the same Serializable-valued field map.
	 */
	@GroovyFunctionDef(desc = "Creates an Incident for the workflow request using the project's external approval system. Pass the workflow request id and Incident fields in key/value pair.", params = {
			"workflowRequestId - Id of the workflow request like BUILD or DEPLOY or UTILITY",
			"incidentFields - Map of key/value incidents fields that will used as payload to create an Incident" })
	public CMSObject createIncidentByWorkflowType(Long workflowRequestId, Map<String, Serializable> incidentFields);

	/**
	 * Id-based member of the ChangeManagementSystem lookup trio.
	 */
	@GroovyFunctionDef(desc = "Gets a CMS instance implementation from an instance id", params = {
			"cmsInstanceId - Id for the CMS instance." })
	public ChangeManagementSystem getChangeManagementSystemByInstanceId(Long cmsInstanceId);

	/**
	 * Returns FDUser, the security pojo, not the FdUserDataObject that getUser and getUserById
	 * return. getUsersFromGroupName answers the same question by group name.
	 */
	@GroovyFunctionDef(desc = "Gets a list of users associated with the FlexDeploy security group with specified Id.", params = {
			"groupId - Id for the FlexDeploy security group." })
	public List<FDUser> getUsersFromGroupId(Long groupId);

	/**
	 * Returns nothing; the files land on disk. For example, execution 12345 with a destination of
	 * /tmp/logs puts the logs in a folder /tmp/logs/12345, following the naming rule in the
	 * description.
	 */
	@GroovyFunctionDef(desc = "Downloads the logs for the workflow execution with the specified Id to the specified path. Logs will be saved in a folder named after the workflow execution Id within the desination path.", params = {
			"workflowExecutionId - Id of the workflow execution", "destinationPath - The path where the log files folder will be saved." })
	public void downloadLogs(Long workflowExecutionId, String destinationPath) ;

	/**
	 * One-argument form of getPluginLogInputStreams; the overload adds onlyError. The two differ
	 * in arity, so dispatch is always clear.
	 */
	@GroovyFunctionDef(desc = "Gets the plugin logs from the specified workflow execution with the given Id as input streams.", params = {
			"workflowExecutionId - Id of the workflow execution"} )
	public Map<Long, InputStream> getPluginLogInputStreams(Long workflowExecutionId);
	
	/**
	 * onlyError is a boxed Boolean, so null is accepted at the type level; the description defines
	 * only the "only errored" case and the "all" case.
	 */
	@GroovyFunctionDef(desc = "Gets the plugin logs from the specified workflow execution with the given Id as input streams.", params = {
			"workflowExecutionId - Id of the workflow execution", "onlyError - Return only the errored plugin log stream, otherwise all will be returned"} )
	public Map<Long, InputStream> getPluginLogInputStreams(Long workflowExecutionId, Boolean onlyError);

	/**
	 * Identifies the package by project id and name, the same pair the other package methods use,
	 * and returns a PackageDetailsResponsePojo.
	 */
	@GroovyFunctionDef(desc = "Gets a project package by project id and package name", params = {
			"projectId - Id for the project.", "packageName - Name of the package.",} )
	public PackageDetailsResponsePojo getPackage(Long projectId, String packageName);
	
	/**
	 * Returns PluginLogPojo objects as a Collection. This is an alternative, for the same
	 * execution id, to the stream map of getPluginLogInputStreams and to the files written by
	 * downloadLogs.
	 */
	@GroovyFunctionDef(desc = "Gets the logs for the workflow execution with the specified Id.", params = {
			"workflowExecutionId - Id of the workflow execution"} )
	public Collection<PluginLogPojo> getPluginLogs(Long workflowExecutionId);

	/**
	 * Takes no arguments; the String it returns depends on server configuration, not on anything
	 * the calling script passes.
	 */
	@GroovyFunctionDef(desc = "Returns the FlexDeploy Server base url configured in System Settings", params = {  } )
	public String getFlexDeployBaseUrl();
	
	/**
	 * The environment is identified by code; getEnvironmentByCode resolves the same code to an
	 * EnvironmentDataObject. Returns a workflow request id like the build and deploy methods.
	 */
	@GroovyFunctionDef(desc = "Execute a FlexDeploy Utility Project for a single environment on all associated instances. Returns a workflow request Id", params = {
			"projectId - projectId of the utility project to execute",
			"environmentCode - Environment code to execute in"
	})
	public Long executeUtility(Long projectId, String environmentCode);
	
	/**
	 * The three-argument form; arity alone separates it from the two-argument executeUtility, so a
	 * null ExecuteOptions still selects this overload.
	 */
	@GroovyFunctionDef(desc = "Execute a FlexDeploy Utility Project with specified ExecuteOptions. Returns the workflow request Id", params = {
			"projectId - projectId of the utility project to execute",
			"environmentCode - Environment code to execute in",
			"ExecuteOptions - List of options to customize instance codes, workflow inputs, and flexfields"
	})
	public Long executeUtility(Long projectId, String environmentCode, ExecuteOptions executeOptions);
	
	/**
	 * Folder lookups mirror the project ones: a single Long by name, an object by id, a List by
	 * name, and a paged search.
	 */
	@GroovyFunctionDef(desc = "Find a folder id by name", params = { "folderName - Name of folder to find" })
	public Long findFolderId(String folderName);
	
	/**
	 * Returns the FolderDataObject type that searchFolders uses for both its criteria and its
	 * results.
	 */
	@GroovyFunctionDef(desc = "Find a Folder by Id", params = { "folderId - Id of Folder to find" })
	public FolderDataObject findFolderWithId(Long folderId);
	
	/**
	 * List result, like findProjectsWithName, which leaves room for more than one folder matching
	 * the name.
	 */
	@GroovyFunctionDef(desc = "Find a Folders by name", params = { "projectName - Name of Folder to find" })
	public List<FolderDataObject> findFoldersWithName(String folderName);

	/**
	 * Paging works as described on searchProjects, for example limit 25 and offset 50 for the
	 * third page.
	 */
	@GroovyFunctionDef(desc = "Find a Folders using criteria", params = { "criteria - FolderDataObject filled with criteria values", "pLimit - number of rows to return",
			"pOffset - pass 0 to start at begining of query result" })
	public PaginatedResponse<FolderDataObject> searchFolders(FolderDataObject criteria, Integer limit, Integer offset);
	
	/**
	 * Branch search uses ProjectStreamDataObject, the type patchBranch and patchStream accept, so
	 * search results can be edited and patched back.
	 */
	@GroovyFunctionDef(desc = "Find Branches using criteria", params = { "criteria - ProjectStreamDataObject filled with criteria values", "pLimit - number of rows to return",
			"pOffset - pass 0 to start at begining of query result" })
	public PaginatedResponse<ProjectStreamDataObject> searchBranches(ProjectStreamDataObject criteria, Integer limit, Integer offset);

	/**
	 * Looks up a user by username String. getUserById takes a Long id and returns the same
	 * FdUserDataObject type.
	 */
	@GroovyFunctionDef(desc = "Returns user information for a given username.", params = { "username - Username of the user to retrieve."})
	public FdUserDataObject getUser(String username);
	
	/**
	 * The version id returned is the first argument of getProjectVersionById(projectVersionId,
	 * projectId). That method takes the project id second, the reverse of the order used here.
	 */
	@GroovyFunctionDef(desc = "Returns currently deployed project version Id ", params = { "projectId - Project Id of the project to retrieve", "environmentId - Id of the enviornment.", "instanceId - Id of the instance."})
	public Long getCurrentlyDeployedVersionId(Long projectId, Long environmentId, Long instanceId);
	
	/**
	 * Adds packageName to scope the lookup to one package. The two overloads differ in arity, so a
	 * null packageName still selects this one.
	 */
	@GroovyFunctionDef(desc = "Returns currently deployed project version Id ", params = { "projectId - Project Id of the project to retrieve", "environmentId - Id of the enviornment.", "instanceId - Id of the instance.","packageName - Name of the package."})
	public Long getCurrentlyDeployedVersionId(Long projectId, Long environmentId, Long instanceId, String packageName);
	
	/**
	 * Takes the same three ids as getCurrentlyDeployedVersionId. With both calls, a script can
	 * compare the current and previous version ids for one environment and instance.
	 */
	@GroovyFunctionDef(desc = "Returns previously deployed project version Id ", params = { "projectId - Project Id of the project to retrieve", "environmentId - Id of the enviornment.", "instanceId - Id of the instance."})
	public Long getPreviouslyDeployedVersionId(Long projectId, Long environmentId, Long instanceId);
	
	/**
	 * Package-scoped form. Dispatch is unambiguous for the same arity reason as the
	 * current-version overload.
	 */
	@GroovyFunctionDef(desc = "Returns previously deployed project version Id ", params = { "projectId - Project Id of the project to retrieve", "environmentId - Id of the enviornment.", "instanceId - Id of the instance.","packageName - Name of the package."})
	public Long getPreviouslyDeployedVersionId(Long projectId, Long environmentId, Long instanceId, String packageName);
	
	/**
	 * The stream creation overloads mirror createBranch: a ProjectStreamPojo form, a name form,
	 * and a name plus versionSyntax form. The two two-argument forms share arity, so a null second
	 * argument is ambiguous unless it is cast.
	 */
	@GroovyFunctionDef(desc = "Creates a stream on a FlexDeploy Project", params = {
			"projectId - Project id to create the stream on", "stream - Stream java object to create" })
	public Long createStream(Long projectId, ProjectStreamPojo stream);
	
	/**
	 * Name-only form. See the ambiguity note on the pojo overload when the name may be null.
	 */
	@GroovyFunctionDef(desc = "Creates a stream on a FlexDeploy Project", params = {
			"projectId - Project id to create the stream on", "streamName - Stream Name to create" })
	public Long createStream(Long projectId, String streamName);
	
	/**
	 * Three-argument form; versionSyntax is Groovy version-syntax text given as a String.
	 */
	@GroovyFunctionDef(desc = "Creates a stream on a FlexDeploy Project", params = {
			"projectId - Project id to create the stream on", "streamName - Stream Name to create",
			"versionSyntax - Groovy script version syntax" })
	public Long createStream(Long projectId, String streamName, String versionSyntax);
	
	/**
	 * Returns the streamId taken by discoverFiles, populateFiles, updatePackage, the PollingResult
	 * form of createPackage, and every buildPackage and buildProject overload.
	 */
	@GroovyFunctionDef(desc = "Find a stream id on a project", params = { "projectId - Project id where the stream is present", "streamName - Stream name to find" })
	public Long findStreamId(Long projectId, String streamName);
	
	/**
	 * Lists no exception, unlike activateStream, which lists FlexCheckedException.
	 */
	@GroovyFunctionDef(desc = "Inactivates a stream on a FlexDeploy Project", params = {
			"projectId - Project id for which the stream belongs", "streamName - Stream Name to inactivate" })
	public void inactivateStream(Long projectId, String streamName);

	/**
	 * Named by String, as in inactivateStream; findStreamId gives the id for the same name when
	 * one is needed.
	 */
	@GroovyFunctionDef(desc = "Activates a stream on a FlexDeploy Project", params = {
			"projectId - Project id for which the stream belongs", "streamName - Stream Name to activate" })
	public void activateStream(Long projectId, String streamName) throws FlexCheckedException;
	
	/**
	 * Takes the model2 ProjectStreamDataObject, the type searchBranches and getProjectBranchById
	 * return.
	 */
	@GroovyFunctionDef(desc = "Patch a stream on a FlexDeploy Project", params = {
			"projectId - Project id to create the stream on",
			"streamId - Id of the stream to update", "stream - Stream java object to update" })
	public void patchStream(Long projectId, Long streamId, ProjectStreamDataObject stream);
	
	/**
	 * Takes the REST ProjectStreamPojo, the same type the pojo form of createStream accepts.
	 */
	@GroovyFunctionDef(desc = "Update or patch a stream on a FlexDeploy Project", params = {
			"projectId - Project id to create the stream on",
			"streamId - Id of the stream to update", "stream - Stream java object to update" })
	public void updateStream(Long projectId, Long streamId, ProjectStreamPojo stream);
	
	/**
	 * scanId is a String, unlike most ids in this interface, and projectId is optional per the
	 * description. isStatusSuccess is a primitive boolean, so it must always be given. A
	 * ScanResultPojo from getScanResultForSonarqube fits the third argument.
	 */
	@GroovyFunctionDef(desc = "Update scan result on a FlexDeploy Project", params = {
			"projectId - Optional Project id to update the scan result",
			"scanId - Id of the scan result to update", "scanResultPojo - ScanResult java object to update",
			"IsStatusSuccess - is scan status success or not" })
	public void updateScanResult(Long projectId, String scanId, ScanResultPojo scanResultPojo, boolean isStatusSuccess);
	
	/**
	 * Lists FlexCheckedException. The ScanResultPojo it returns is the type updateScanResult takes
	 * as its third argument.
	 */
	@GroovyFunctionDef(desc = "Update scan result on a FlexDeploy Project", params = {
			"baseUrl - base url for sonar qube",
			"projectKey - projecy key to find scan result" })
	public ScanResultPojo getScanResultForSonarqube(String baseUrl, String projectKey) throws FlexCheckedException;

	/**
	 * One of three lookups, by code, name and id, that all return an IssueTrackingSystem
	 * implementation.
	 */
	@GroovyFunctionDef(desc = "Gets a ITS instance implementation from an instance code", params = {"itsInstanceCode - Code of the ITS instance."})
	public IssueTrackingSystem getIssueTrackingSystemByInstanceCode(String itsInstanceCode) ;

	/**
	 * Name-based member of the IssueTrackingSystem lookup trio.
	 */
	@GroovyFunctionDef(desc = "Gets a ITS instance implementation from an instance name", params = {"itsInstanceName - Name of the ITS instance."})
	public IssueTrackingSystem getIssueTrackingSystemByInstanceName(String itsInstanceName) ;

	/**
	 * Id-based member of the IssueTrackingSystem lookup trio.
	 */
	@GroovyFunctionDef(desc = "Gets a ITS instance implementation from an instance id", params = {"itsInstanceId - Id for the ITS instance."})
	public IssueTrackingSystem getIssueTrackingSystemByInstanceId(Long itsInstanceId);
	
	/**
	 * Returns a Long id for a single catalogue file. The path must be written as the File Catalog
	 * shows it, the same form addFilesToPackage expects.
	 */
	@GroovyFunctionDef(desc = "Return internal id of specific File for a project.", params = {
			"projectId - The project where File is present",
			"file - file with path as represented on File Catalog" })
	public Long getMatchingProjectObjectId(Long projectId, String file);
	
	/**
	 * Paged package search; the criteria and results are ProjectPackageDataObject, separate from
	 * the ProjectPackagePojo that buildPackage takes.
	 */
	@GroovyFunctionDef(desc = "Find Packages using criteria", params = { "criteria - ProjectPackageDataObject filled with criteria values", "pLimit - number of rows to return",
			"pOffset - pass 0 to start at begining of query result" })
	public PaginatedResponse<ProjectPackageDataObject> searchProjectPackages(ProjectPackageDataObject criteria, Integer limit, Integer offset);	
	
	/**
	 * Paged environment search using EnvironmentDataObject, the type createEnvironment,
	 * updateEnvironment and patchEnvironment also use.
	 */
	@GroovyFunctionDef(desc = "Find Environments using criteria", params = { "criteria - EnvironmentDataObject filled with criteria values", "pLimit - number of rows to return",
			"pOffset - pass 0 to start at begining of query result" })
	public PaginatedResponse<EnvironmentDataObject> searchEnvironments(EnvironmentDataObject criteria, Integer limit, Integer offset);
	
	/**
	 * Paged target group search using TargetGroupDataObject, the type of the create, update and
	 * patch target group methods.
	 */
	@GroovyFunctionDef(desc = "Find TargetGroups using criteria", params = { "criteria - TargetGroupDataObject filled with criteria values", "pLimit - number of rows to return",
			"pOffset - pass 0 to start at begining of query result" })
	public PaginatedResponse<TargetGroupDataObject> searchTargetGroups(TargetGroupDataObject criteria, Integer limit, Integer offset);	
	
	/**
	 * Environment lookups come in id, code and name forms, all returning EnvironmentDataObject.
	 */
	@GroovyFunctionDef(desc = "Returns Environment information for a given environmentId", params = {"pEnvironmentId - Environment id of the Environment to retrive"})
	public EnvironmentDataObject getEnvironmentById(Long environmentId);
	
	/**
	 * Code form. findEnvironment takes a code too, but returns a List of the REST EnvironmentPojo
	 * instead.
	 */
	@GroovyFunctionDef(desc = "Returns Environment information for a given environmentCode", params = {"pEnvironmentCode - Environment code of the Environment to retrive"})
	public EnvironmentDataObject getEnvironmentByCode(String environmentCode);
	
	/**
	 * Name form of the environment lookup.
	 */
	@GroovyFunctionDef(desc = "Returns Environment information for a given environmentName", params = {"pEnvironmentName - Environment name of the Environment to retrive"})
	public EnvironmentDataObject getEnvironmentByName(String environmentName);
	
	/**
	 * Target group lookups come in id, code and name forms, all returning TargetGroupDataObject.
	 */
	@GroovyFunctionDef(desc = "Return TargetGroup information for a given pTargetGroupId", params = {"pTargetGroupId - TargetGroup id of the TargetGroup to retrive"})
	public TargetGroupDataObject getTargetGroupById(Long targetGroupId);
	
	/**
	 * Code form of the target group lookup.
	 */
	@GroovyFunctionDef(desc = "Return TargetGroup information for a given pTargetGroupCode", params = {"pTargetGroupCode - TargetGroup code of the TargetGroup to retrive"})
	public TargetGroupDataObject getTargetGroupByCode(String targetGroupCode);
	
	/**
	 * Name form of the target group lookup.
	 */
	@GroovyFunctionDef(desc = "Return TargetGroup information for a given pTargetGroupName", params = {"pTargetGroupName - TargetGroup name of the TargetGroup to retrive"})
	public TargetGroupDataObject getTargetGroupByName(String targetGroupName);
	
	/**
	 * Returns a List of EnvironmentPojo for a code, whereas getEnvironmentByCode returns a single
	 * EnvironmentDataObject. The two types come from different model packages.
	 */
	@GroovyFunctionDef(desc = "Gets the environment with the specified enviornment code.", params = {
			"environmentCode - Code of the enviornment."} )
	public List<EnvironmentPojo> findEnvironment(String environmentCode);
	
	/**
	 * Returns EnvironmentPojo, while getEnvironmentById returns EnvironmentDataObject for the same
	 * kind of id.
	 */
	@GroovyFunctionDef(desc = "Gets the environment with the specified Id.", params = {
			"environmentId - Id of the enviornment."} )
	public EnvironmentPojo getEnvironment(Long environmentId);
	
	/**
	 * The execution-scoped lookups take a workflow execution id, which
	 * getWorkflowExecutionByWorkflowRequestId yields from a workflow request id.
	 */
	@GroovyFunctionDef(desc = "Gets associated Commit details for workflow execution id.", params = { "pWorkflowExecutionId - Workflow Execution Id to retrieve associated commit details" })
	public List<ScmCommitDataObject> getWorkflowExecutionCommits(Long workflowExecutionId);
	
	/**
	 * Returns WorkItemDataObject, the type getWorkItemStatus accepts, not the
	 * FlxWorkItemDataObject that the work item create and update methods use.
	 */
	@GroovyFunctionDef(desc = "Gets associated WorkItem details for workflow execution id.", params = { "pWorkflowExecutionId - Workflow Execution Id to retrieve associated workitem details" })
	public List<WorkItemDataObject> getWorkflowExecutionWorkItems(Long workflowExecutionId);
	
	/**
	 * Links the workflow request id returned by build, deploy and executeUtility to execution
	 * records. The result is a List, so one request can map to zero or more executions.
	 */
	@GroovyFunctionDef(desc = "Gets workflow execution details by workflow request id.", params = { "pWorkflowRequestId - Workflow Request Id to retrieve associated workflow execution details" })
	public List<WorkflowExecutionDataObject> getWorkflowExecutionByWorkflowRequestId(Long workflowRequestId);
	
	/**
	 * Single-execution counterpart, returning the same WorkflowExecutionDataObject element type.
	 */
	@GroovyFunctionDef(desc = "Get workflow execution details for workflow execution id", params = { "pWorkflowExecutionId - Workflow Execution Id to retrieve associated workflow execution details" })
	public WorkflowExecutionDataObject getWorkflowExecutionById(Long workflowExecutionId);
	
	/**
	 * Outputs, inputs and flexfields all come back as Lists with the CodeValueInputPOJO element
	 * type, while getWorkflowExecutionVariables returns a dedicated WorkflowExecutionVariables
	 * object.
	 */
	@GroovyFunctionDef(desc = "Gets workflow execution output details for workflow execution id.", params = { "pWorkflowExecutionId - Workflow Execution Id to retrieve associated workflow execution output details" })
	public List<CodeValueInputPOJO> getWorkflowExecutionOutputs(Long workflowExecutionId);

	/**
	 * Input counterpart of getWorkflowExecutionOutputs, with the same element type.
	 */
	@GroovyFunctionDef(desc = "Gets workflow execution input details for workflow execution id.", params = { "pWorkflowExecutionId - Workflow Execution Id to retrieve associated workflow execution input details" })
	public List<CodeValueInputPOJO> getWorkflowExecutionInputs(Long workflowExecutionId);
	
	/**
	 * Flexfield counterpart, with the same element type as the inputs and outputs.
	 */
	@GroovyFunctionDef(desc = "Gets workflow execution flexfields details for workflow execution id.", params = { "pWorkflowExecutionId - Workflow Execution Id to retrieve associated workflow execution flexfields details" })
	public List<CodeValueInputPOJO> getWorkflowExecutionFlexfields(Long workflowExecutionId);
	
	/**
	 * Returns one WorkflowExecutionVariables object rather than a list.
	 */
	@GroovyFunctionDef(desc = "Gets workflow execution variables for workflow execution id.", params = { "pWorkflowExecutionId - Workflow Execution Id to retrieve associated workflow execution variables" })
	public WorkflowExecutionVariables getWorkflowExecutionVariables(Long workflowExecutionId);
	
	/**
	 * Takes no arguments; build and deploy or utility flexfield metadata are fetched by separate
	 * methods.
	 */
	@GroovyFunctionDef(desc = "Gets active build flexfields metadata.", params = {  })
	public List<FlexFieldMetadataDataObject> getActiveBuildFlexfieldMetadata();
	
	/**
	 * Deploy and utility counterpart of getActiveBuildFlexfieldMetadata, returning the same
	 * FlexFieldMetadataDataObject type.
	 */
	@GroovyFunctionDef(desc = "Gets active deploy or utility flexfields metadata.", params = {  })
	public List<FlexFieldMetadataDataObject> getActiveDeployUtilityFlexfieldMetadata();

	/**
	 * The argument order is version id then project id, the reverse of the project-first order
	 * most methods here use. Both are Longs, so a swap compiles without complaint.
	 */
	@GroovyFunctionDef(desc = "Gets project version data object by project version id and project Id.", params = { "pProjectVersionId - Project version Id to get the project version data object", "pProjectId - Project Id to get the project version data object" })
	public ProjectVersionDataObject getProjectVersionById(Long projectVersionId, Long projectId);
	
	/**
	 * Paged version search. The criteria parameter is named parameters but plays the same role as
	 * criteria elsewhere.
	 */
	@GroovyFunctionDef(desc = "Find Project Versions using criteria values provided. Results are limited by pLimit and pOffset.", params = { "pParameters - Parameters for the search criteria", "pLimit - Limit for the number of rows to be returned.",
			"pOffset-offset number from which the limit starts.pass 0 to start at begining of query result." })
	public PaginatedResponse<ProjectVersionDataObject> searchProjectVersions(ProjectVersionDataObject parameters, Integer limit, Integer offset);
	
	/**
	 * getPipelineStageGateTasks and getApprovedPipelineStageGateTasks share the same argument and
	 * result types; the signatures differ only by name.
	 */
	@GroovyFunctionDef(desc = "Gets Task details based on pipeline stage execution id.", params = { "pPipelineStageExecId - pipeline stage execution id to get the Tasks details." })
	public List<TasksQueryResultPojo> getPipelineStageGateTasks(Long pipelineStageExecId);

	/**
	 * Same shape as getPipelineStageGateTasks, returning TasksQueryResultPojo elements.
	 */
	@GroovyFunctionDef(desc = "Gets Task details based on pipeline stage execution id.", params = { "pPipelineStageExecId - pipeline stage execution id to get the Tasks details." })
	public List<TasksQueryResultPojo> getApprovedPipelineStageGateTasks(Long pipelineStageExecId);
	
	/**
	 * Task lookup keyed by the workflow request id that the build, deploy and utility methods
	 * return.
	 */
	@GroovyFunctionDef(desc = "Gets Task details based on workflow request id.", params = { "pWorkflowRequestId - Workflow Request id to get the Tasks details." })
	public List<TasksQueryResultPojo> getWorkflowRequestTasks(Long workflowRequestId);
	
	/**
	 * Returns the trigger object itself, not a Long id as createProject does.
	 */
	@GroovyFunctionDef(desc = "Creates a project trigger with the provided data.Returns the project trigger details after creation.", params = { "pPojo - Object containing Project trigger details to create the project trigger." })
	public ProjectTriggerDataObject createProjectTrigger(ProjectTriggerDataObject projectTrigger);

	/**
	 * Lists FlexDeployRowNotFoundException, unlike most get-by-id methods in this interface.
	 */
	@GroovyFunctionDef(desc = "Returns the project trigger information based on Project Trigger id.", params = { "pProjectTriggerId - Project Trigger Id to retrieve the project trigger details." })
	public ProjectTriggerDataObject getProjectTriggerById(Long projectTriggerId) throws FlexDeployRowNotFoundException;
	
	/**
	 * Paged trigger search with ProjectTriggerDataObject as both criteria and result type.
	 */
	@GroovyFunctionDef(desc = "Find Project Triggers using criteria values provided.", params = { "pCriteriaObject - ProjectTriggerDataObject filled with criteria values.", "pLimit - Limit for the number of rows to be returned.",
			"pOffset - offset number from which the limit starts.pass 0 to start at begining of query result." })
	public PaginatedResponse<ProjectTriggerDataObject> searchProjectTriggers(ProjectTriggerDataObject criteria, Integer limit, Integer offset);  

	/**
	 * updateProjectTrigger and patchProjectTrigger take and return the same type, so only the
	 * method name chooses between an update and the partial patch.
	 */
	@GroovyFunctionDef(desc = "Updates Project Trigger based on the project trigger details.", params = { "pPojo - Object containing project trigger details to update the project trigger." })
	public ProjectTriggerDataObject updateProjectTrigger(ProjectTriggerDataObject projectTrigger);

	/**
	 * Suited to a trigger object that carries only the fields to change.
	 */
	@GroovyFunctionDef(desc = "Updates a project trigger with the provided data. This will only update fields that are passed in the pojo.", params = { "pPojo - Object containing Project trigger details to update the project trigger." })
	public ProjectTriggerDataObject patchProjectTrigger(ProjectTriggerDataObject projectTrigger);
	
	/**
	 * Deletes by Long id and returns nothing.
	 */
	@GroovyFunctionDef(desc = "Deletes the project trigger based on Project Trigger id.", params = { "pProjectTriggerId - Project trigger Id to delete the respective project trigger." })
	public void deleteProjectTrigger(Long projectTriggerId);

	/**
	 * Work item create, update and patch all take and return FlxWorkItemDataObject. The
	 * single-field updates below identify the item by its number String instead.
	 */
	@GroovyFunctionDef(desc = "Creates a work item with the provided data.Returns the work item details after creation.", params = { "pPojo - Object containing work item details to create the work item." })
	public FlxWorkItemDataObject createWorkItem(FlxWorkItemDataObject workItem);

	/**
	 * Same types as createWorkItem; only the method name separates update from patch.
	 */
	@GroovyFunctionDef(desc = "Updates work item based on the work item details.", params = { "pPojo - Object containing work item details to update the work item." })
	public FlxWorkItemDataObject updateWorkItem(FlxWorkItemDataObject workItem);
	
	/**
	 * Partial update; fields not set on the object are left alone, per the description.
	 */
	@GroovyFunctionDef(desc = "Patches a work item with the provided data. This will only update fields that are passed in the pojo.", params = { "pPojo - Object containing work item details to update the work item." })
	public FlxWorkItemDataObject patchWorkItem(FlxWorkItemDataObject workItem);	
	
	/**
	 * Keyed by the work item number, a String. deleteFlxWorkItem takes a Long id instead.
	 */
	@GroovyFunctionDef(desc = "Gets work item based on work item number.", params = { "pWorkItemNumber - work item number to get the work item details." })
	public FlxWorkItemDataObject findWorkItemByNumber(String workItemNumber);	

	/**
	 * statusName is a status name; getWorkItemStatuses lists the statuses available.
	 */
	@GroovyFunctionDef(desc = "Updates a Work item status.", params = { "pWorkItemNumber - work item number.", "pStatusName - work item status name." })
	public FlxWorkItemDataObject updateWorkItemStatus(String workItemNumber, String statusName);		

	/**
	 * typeCode is a type code; getWorkItemTypes lists the types available.
	 */
	@GroovyFunctionDef(desc = "Updates a work item Type.", params = { "pWorkItemNumber - work item number.", "pTypeCode - work item type code." })
	public FlxWorkItemDataObject updateWorkItemType(String workItemNumber, String typeCode);
	
	/**
	 * userName is a username of the same kind getUser takes.
	 */
	@GroovyFunctionDef(desc = "Updates a work item Assignee.", params = { "pWorkItemNumber - work item number.", "pUserName - user name." })
	public FlxWorkItemDataObject updateWorkItemAssignee(String workItemNumber, String userName);
	
	/**
	 * Takes no arguments; it is the source of the type codes that updateWorkItemType accepts.
	 */
	@GroovyFunctionDef(desc = "Gets the work item types.", params = {})
	public List<FlxWorkItemTypeDataObject> getWorkItemTypes();
	
	/**
	 * Takes no arguments; it is the source of the status names that updateWorkItemStatus accepts.
	 */
	@GroovyFunctionDef(desc = "Gets the work item statuses.", params = {})
	public List<FlxWorkItemStatusDataObject> getWorkItemStatuses();
	
	/**
	 * Returns the created comment. patchWorkItemComment later identifies a comment by an id given
	 * as a String.
	 */
	@GroovyFunctionDef(desc = "Adds a work item comment with the provided data", params = { "pWorkItemNumber - work item number.", "pComment - comment" })
	public FlxWorkItemCommentDataObject addWorkItemComment(String workItemNumber, String comment);

	/**
	 * The three snapshot and environment queries share the (snapshotId, environmentId) arguments
	 * and the List<WorkItemDataObject> result. getSnapshotDetails resolves the same snapshotId to
	 * a RelSnapshotDataObject.
	 */
	@GroovyFunctionDef(desc = "Gets Work Item details associated with successful execution for given snapshort and environment.", params = { "pSnapshotId - Id of the snapshort.",
			"pEnvironmentId - Id of the enviornment." })
	public List<WorkItemDataObject> getWorkItemsForSuccessfulExecutions(Long snapshotId, Long environmentId);

	/**
	 * Same signature and result type as the successful-execution query.
	 */
	@GroovyFunctionDef(desc = "Gets Work Item details associated with all execution for given snapshort and environment.", params = { "pSnapshotId - Id of the snapshort.",
			"pEnvironmentId - Id of the enviornment." })
	public List<WorkItemDataObject> getWorkItemsForAllExecutions(Long snapshotId, Long environmentId);

	/**
	 * Same signature and result type as the other two snapshot and environment queries.
	 */
	@GroovyFunctionDef(desc = "Gets Work Item details associated with workflow execution for given snapshort and environment.", params = { "pSnapshotId - Id of the snapshort.",
			"pEnvironmentId - Id of the enviornment." })
	public List<WorkItemDataObject> getWorkItemsForFailedExecutions(Long snapshotId, Long environmentId);

	/**
	 * Snapshot-only query, with no environment argument.
	 */
	@GroovyFunctionDef(desc = "Gets Work Item details associated with snapshort versions.", params = { "pSnapshotId - Id of the snapshort." })
	public List<WorkItemDataObject> getWorkItemsForSnapshotVersions(Long snapshotId);
	
	/**
	 * value is Serializable, so Strings and boxed numbers fit directly. Returns a list of the same
	 * element type getWorkItemFieldData returns.
	 */
	@GroovyFunctionDef(desc = "Saves work item field data on given work item number, field name and value.", params = { "pWorkItemNumber - work item number.",
			"pFieldName - field name.", "pValue - field value." })
	public List<FlxWorkItemFieldDataDataObject> saveWorkItemFieldData(String workItemNumber, String fieldName, Serializable value);
	
	/**
	 * Keyed by the work item number String, like the other single-item work item calls.
	 */
	@GroovyFunctionDef(desc = "Returns list of Field details for work item number.", params = {"pWorkItemNumber - work item number." })
	public List<FlxWorkItemFieldDataDataObject> getWorkItemFieldData(String workItemNumber);
	
	/**
	 * String-to-String conversion that needs no work item reference, only the text itself.
	 */
	@GroovyFunctionDef(desc = "Parse Rich Text to retrieve raw text.", params = {"pWorkItemRichText - Rich Text." })
	public String parseWorkItemRichText(String workItemRichText);
	
	/**
	 * Name-based counterpart of getUsersFromGroupId, returning the same FDUser type.
	 */
	@GroovyFunctionDef(desc = "Gets a list of users associated with the FlexDeploy security group with specified Name.", params = {
			"groupName - Name for the FlexDeploy security group." })
	public List<FDUser> getUsersFromGroupName(String groupName);
	
	/**
	 * Pairs with getReportDataByWorkflowExecutionReportId, which takes a report id and returns
	 * that report's data.
	 */
	@GroovyFunctionDef(desc = "Gets a list of WorkflowExecutionReportDataObject objects that are associated with a workflow execution.", params = {
			"workflowExecutionId - Workflow Execution ID." })
	public List<WorkflowExecutionReportDataObject> getReportsByWorkflowExecutionId(Long workflowExecutionId);
	
	/**
	 * Returns the report data as an InputStream for a single report id.
	 */
	@GroovyFunctionDef(desc = "Gets a list of WorkflowExecutionReportDataObject objects that are associated with a workflow execution.", params = {
			"workflowExecutionReportId - Workflow Execution Report ID." })
	public InputStream getReportDataByWorkflowExecutionReportId(Long workflowExecutionReportId);
	
	/**
	 * branchId comes first and projectId second, as with getProjectVersionById. Lists
	 * FlexDeployRowNotFoundException.
	 */
	@GroovyFunctionDef(desc = "Returns the project branch details for given branchId and projectId", params = { "pBranchId - Branch Id to get the project stream/branch data object", "pProjectId - Project Id to get the project branch data object" })
	public ProjectStreamDataObject getProjectBranchById(Long branchId, Long projectId) throws FlexDeployRowNotFoundException;

	/**
	 * Endpoint lookups come in id and name forms, both returning EndpointDataObject.
	 */
	@GroovyFunctionDef(desc = "Returns Endpoint information for a given endpointId", params = {"pEndpointId - Endpoint id of the Environment to retrive"})
	public EndpointDataObject getEndpointById(Long endpointId);

	/**
	 * Name form of the endpoint lookup.
	 */
	@GroovyFunctionDef(desc = "Returns Endpoint information for a given pEndpointName", params = {"pEndpointName - Endpoint name of the Endpoint to retrive"})
	public EndpointDataObject getEndpointByName(String endpointName);
	
	/**
	 * Returns the created EndpointDataObject rather than an id.
	 */
	@GroovyFunctionDef(desc = "Create Endpoint with the provided data. Returns the Endpoint details after createion.", params = { " pEndpointDataObject - Object containing the Endpoint details to update the Endpoint."})
	public EndpointDataObject createEndpoint(EndpointDataObject endpoint);
	
	/**
	 * Same types as patchEndpoint; only the method name separates full from partial update.
	 */
	@GroovyFunctionDef(desc = "Update Endpoint based on the Endpoint details.", params = { " pEndpointDataObject - Object containing the Endpoint details to update the Endpoint."})
	public EndpointDataObject updateEndpoint(EndpointDataObject endpoint);
	
	/**
	 * Partial update; fields left unset on the object are not changed, per the description.
	 */
	@GroovyFunctionDef(desc = "Update Endpoint with the provided data. This will only update fields that are passed in the dataObject.", params = {"pEndpointDataObject - Object containing the Endpoint details to update the Endpoint."})
	public EndpointDataObject patchEndpoint(EndpointDataObject endpoint);
	
	/**
	 * Paged endpoint search; for example, limit 25 and offset 25 gives the second page.
	 */
	@GroovyFunctionDef(desc = "Find Endpoints using criteria values provided.", params = { "pCriteriaObject - EndpointDataObject filled with criteria values.", "pLimit - Limit for the number of rows to be returned.",
			"pOffset - offset number from which the limit starts. Pass 0 to start at begining of query result" })
	public PaginatedResponse<EndpointDataObject> searchEndpoints(EndpointDataObject criteria, Integer limit, Integer offset);
	
	/**
	 * Group lookups come in id and name forms, both returning FdGroupDataObject.
	 */
	@GroovyFunctionDef(desc = "Returns Group information for a given pGroupId", params = {"pGroupId - Group id of the Group to retrive"})
	public FdGroupDataObject getGroupById(Long groupId);

	/**
	 * Name form. getUsersFromGroupName uses the same kind of name but returns the members instead.
	 */
	@GroovyFunctionDef(desc = "Returns Group information for a given pGroupName", params = {"pGroupName - Group name of the Group to retrive"})
	public FdGroupDataObject getGroupByName(String groupName);
	
	/**
	 * Returns the created group object.
	 */
	@GroovyFunctionDef(desc = "Create Group with the provided data. Returns the Group details after creation.", params = {" pGroupDataObject - Object containing the Group details to create the Group."})
	public FdGroupDataObject createGroup(FdGroupDataObject group);
	
	/**
	 * Partial update of a group, returning the group after the change.
	 */
	@GroovyFunctionDef(desc = "Update Group with the provided data. This will only update fields that are passed in the dataObject.", params = {" pGroupDataObject - Object containing the Group details to update the Group."})
	public FdGroupDataObject patchGroup(FdGroupDataObject group);
	
	/**
	 * Same types as patchGroup; only the method name separates the two.
	 */
	@GroovyFunctionDef(desc = "Update Group based on the Group details.", params = {" pGroupDataObject - Object containing the Group details to update the Group."})
	public FdGroupDataObject updateGroup(FdGroupDataObject group);
	
	/**
	 * Resolves the snapshotId that the snapshot work item queries take.
	 */
	@GroovyFunctionDef(desc = "Gets snapshot details by snapshot id.", params = { "pSnapshotId - Id of the snapshot." })
	public RelSnapshotDataObject getSnapshotDetails(Long snapshotId);
	
	/**
	 * Returns a primitive boolean. The check is case-insensitive per the description, so
	 * differently cased forms of one name give the same answer.
	 */
	@GroovyFunctionDef(desc = "Return true if an username (case-insensitive) is a FlexDeploy bot username.", params = { "pUsername - FlexDeploy username." })
	public boolean isBotUsername(String username);
	
	/**
	 * Paged group search using FdGroupDataObject for both criteria and results.
	 */
	@GroovyFunctionDef(desc = "Find Groups using criteria values provided. Results are limited by FlexPageInput.", params = { "pGroupObject - FdGroupDataObject filled with criteria values", "pLimit - Limit for the number of rows to be returned.",
			"pOffset - offset number from which the limit starts. Pass 0 to start at begining of query result."})	
	public PaginatedResponse<FdGroupDataObject> searchGroups(FdGroupDataObject criteria, Integer limit, Integer offset);
	
	/**
	 * Id counterpart of getUser, returning the same FdUserDataObject type.
	 */
	@GroovyFunctionDef(desc = "Returns User information along with the user attributes and group detail for a given user Id.", params = {"pUserId - User id of the User to retrive."})
	public FdUserDataObject getUserById(Long userId);
	
	/**
	 * Returns the created user, with attributes and groups per the description.
	 */
	@GroovyFunctionDef(desc = "Create User with the provided data. Returns the User details Returns the User details along with the user attributes and group detail after creation.", 
	params = {" pUserDataObj - Object containing the User details to create the User."})	
	public FdUserDataObject createUser(FdUserDataObject user);
	
	/**
	 * Partial user update; groups can change here as well as through assignGroupToUser.
	 */
	@GroovyFunctionDef(desc = "Update User with the provided data. This will only update fields that are passed in the dataObject. " +
								"Along with user detail user attributes and group can be updated.", 
	params = {" pUserDataObject - Object containing the User details to update the User."})			
	public FdUserDataObject patchUser(FdUserDataObject user);
	
	/**
	 * Same types as patchUser; only the method name separates the two.
	 */
	@GroovyFunctionDef(desc = "Update User based on the User details. Along with user detail user attributes and group can be updated.", 
	params = {" pUserDataObject - Object containing the User details to update the User."})		
	public FdUserDataObject updateUser(FdUserDataObject user);
	
	/**
	 * Paged user search using FdUserDataObject for both criteria and results.
	 */
	@GroovyFunctionDef(desc = "Find Users using criteria values provided. Results are limited by FlexPageInput.", 
	params = { "pUserObject - FdUserDataObject filled with criteria values", "pLimit - Limit for the number of rows to be returned.",
			"pOffset - offset number from which the limit starts. Pass 0 to start at begining of query result."})	
	public PaginatedResponse<FdUserDataObject> searchUsers(FdUserDataObject criteria, Integer limit, Integer offset);
	
	/**
	 * Takes the Long id, not the work item number that most other work item methods use.
	 */
	@GroovyFunctionDef(desc = "Deletes a Flex Work Item", params = {"pFlexWorkItemId - The id of the Flex Work Item"})
	public void deleteFlxWorkItem(Long flexWorkItemId);	
	
	/**
	 * Paged search over FlxWorkItemDataObject, the type the work item create, update and patch
	 * methods use.
	 */
	@GroovyFunctionDef(desc = "Finds a Flex Work Item using criteria", params = { "criteria - FlxWorkItemDataObject filled with criteria values", "pLimit - number of rows to return",
			"pOffset - pass 0 to start at begining of query result" })
	public PaginatedResponse<FlxWorkItemDataObject> searchFlxWorkItems(FlxWorkItemDataObject criteria, Integer limit, Integer offset);
	
	/**
	 * Status by id. The name-keyed updateWorkItemStatus takes a status name instead.
	 */
	@GroovyFunctionDef(desc = "Find a Flex Work Item Status by Id", params = { "pFlexWorkItemStatusId - Id of Flex Work Item Status to find" })
	public FlxWorkItemStatusDataObject getFlxWorkItemStatusWithId(Long flexWorkItemStatusId);

	/**
	 * Paged status search with FlxWorkItemStatusDataObject as criteria and result type.
	 */
	@GroovyFunctionDef(desc = "Finds a Flex Work Item Status using criteria", params = { "criteria - FlxWorkItemStatusDataObject filled with criteria values", "pLimit - number of rows to return",
			"pOffset - pass 0 to start at begining of query result" })
	public PaginatedResponse<FlxWorkItemStatusDataObject> searchFlxWorkItemStatuses(FlxWorkItemStatusDataObject criteria, Integer limit, Integer offset);	

	/**
	 * Type lookup by code, the same kind of code updateWorkItemType takes.
	 */
	@GroovyFunctionDef(desc = "Find a Flex Work Item Type by Code", params = { "pFlexWorkItemTypeCode - Code of Flex Work Item Type to find" })
	public FlxWorkItemTypeDataObject getFlxWorkItemTypeWithCode(String flexWorkItemTypeCode);

	/**
	 * Paged type search with FlxWorkItemTypeDataObject as criteria and result type.
	 */
	@GroovyFunctionDef(desc = "Finds a Flex Work Item Type using criteria", params = { "criteria - FlexWorkItemTypeDataObject filled with criteria values", "pLimit - number of rows to return",
			"pOffset - pass 0 to start at begining of query result" })
	public PaginatedResponse<FlxWorkItemTypeDataObject> searchFlxWorkItemTypes(FlxWorkItemTypeDataObject criteria, Integer limit, Integer offset);	
	
	/**
	 * Field lookup by Long id, the same id deleteFlxWorkItemField takes.
	 */
	@GroovyFunctionDef(desc = "Find a Flex Work Item Field by Id", params = { "pFlexWorkItemFieldId - Id of Flex Work Item Field to find" })
	public FlxWorkItemFieldDataObject getFlxWorkItemFieldWithId(Long flexWorkItemFieldId);

	/**
	 * Paged field search with FlxWorkItemFieldDataObject as criteria and result type.
	 */
	@GroovyFunctionDef(desc = "Finds a Flex Work Item Field using criteria", params = { "criteria - FlexWorkItemFieldDataObject filled with criteria values", "pLimit - number of rows to return",
			"pOffset - pass 0 to start at begining of query result" })
	public PaginatedResponse<FlxWorkItemFieldDataObject> searchFlxWorkItemFields(FlxWorkItemFieldDataObject criteria, Integer limit, Integer offset);	
	
	/**
	 * Replaces the group's field set with the list given. For example, if the group holds fields
	 * A, B and C and the list holds B and D, then B is updated, D is added, and A and C are
	 * removed. An empty list therefore removes every field in the group.
	 */
	@GroovyFunctionDef(desc = "Updates all Flex Work Item Fields within a group.  Anything in the passed list will be added/updated, and anything not in this list that is in the group will be removed.",
			params = {
					"pPojos - List<FlxWorkItemFIeldDataObject> of Flex Work Item Fields to be saved",
					"pGroupCode - Code of the group being saved to"
			})
	public List<FlxWorkItemFieldDataObject> saveFlxWorkItemFields(List<FlxWorkItemFieldDataObject> pojos, String groupCode);

	/**
	 * Partial update of a single field; saveFlxWorkItemFields is the method that replaces a whole
	 * group at once.
	 */
	@GroovyFunctionDef(desc = "Patches a Flex Work Item Field with the provided data. This will only update fields that are passed in the pojo.", params = { "pPojo - Object containing Flex Work Item Field details to update the Flex Work Item Field." })
	public FlxWorkItemFieldDataObject patchFlxWorkItemField(FlxWorkItemFieldDataObject pojo);

	/**
	 * Field groups are represented as PropertyKeyGroupDataObject and looked up by code.
	 */
	@GroovyFunctionDef(desc = "Find a Flex Work Item Field Group by Code", 
	params = { "pFlexWorkItemFieldGroupCode - Code of Flex Work Item Field Group to find" })
	public PropertyKeyGroupDataObject getFlxWorkItemFieldGroupWithCode(String flexWorkItemFieldGroupCode);

	/**
	 * Paged field group search with PropertyKeyGroupDataObject as criteria and result type.
	 */
	@GroovyFunctionDef(desc = "Finds Flex Work Item Field Groups using criteria", 
	params = { "criteria - PropertyKeyGroupDataObject filled with criteria values", "pLimit - number of rows to return",
			"pOffset - pass 0 to start at begining of query result" })
	public PaginatedResponse<PropertyKeyGroupDataObject> searchFlxWorkItemFieldGroups(PropertyKeyGroupDataObject criteria, Integer limit, Integer offset);	

	/**
	 * Takes and returns PropertyKeyGroupDataObject.
	 */
	@GroovyFunctionDef(desc = "Creates a Flex Work Item Field Group with the provided data.  Returns the Flex Work Item Field Group after creation.", 
	params = {"pDobj - the PropertyKeyDefinitionDataObject with the data to be added to the field group"})
	public PropertyKeyGroupDataObject createFlxWorkItemFieldGroup(PropertyKeyGroupDataObject dataObject);

	/**
	 * Same types as patchFlxWorkItemFieldGroup; only the method name separates the two.
	 */
	@GroovyFunctionDef(desc = "Updates Flex Work Item Field Group based on the work item details.", 
	params = { "pDobj - Object containing Flex Work Item Field Group details to update the Flex Work Item Field Group." })
	public PropertyKeyGroupDataObject updateFlxWorkItemFieldGroup(PropertyKeyGroupDataObject dataObject);

	/**
	 * Only fields that are not null are applied, so a null field leaves the stored value as it is.
	 */
	@GroovyFunctionDef(desc = "Patches a Flex Work Item Field Group with the provided data.  Only modifies fields that are not null.  Returns the Flex Work Item Field Group after the patch.", 
			params = {"pDobj - the data to use to patch the Flex Work Item Field Group with"})
	public PropertyKeyGroupDataObject patchFlxWorkItemFieldGroup(PropertyKeyGroupDataObject dataObject);

	/**
	 * Deletes by group code, not by id, matching getFlxWorkItemFieldGroupWithCode.
	 */
	@GroovyFunctionDef(desc = "Deletes a Flex Work Item Field Group", 
	params = {"pFlexWorkItemFieldGroupCode - The code of the Flex Work Item Field Group"})
	public void deleteFlxWorkItemFieldGroup(String flexWorkItemFieldGroupCode);

	/**
	 * Returns the created field object.
	 */
	@GroovyFunctionDef(desc = "Creates a Flex Work item Field with the provided data.  Returns the created Flex Work Item Field.", 
	params = {"pDobj - an object containing the Flex Work Item Field information"})
	public FlxWorkItemFieldDataObject createFlxWorkItemField(FlxWorkItemFieldDataObject dataObject);

	/**
	 * Same types as patchFlxWorkItemField; only the method name separates the two.
	 */
	@GroovyFunctionDef(desc = "Updates Flex Work Item Field based on the work item details.", 
	params = { "pDobj - Object containing Flex Work Item Field details to update the Flex Work Item Field." })
	public FlxWorkItemFieldDataObject updateFlxWorkItemField(FlxWorkItemFieldDataObject dataObject);

	/**
	 * Deletes by Long id, the id getFlxWorkItemFieldWithId takes.
	 */
	@GroovyFunctionDef(desc = "Deletes a Flex Work Item Field", 
			params = {"pFlexWorkItemFieldId - The id of the Flex Work Item Field to delete"})
	public void deleteFlxWorkItemField(Long flexWorkItemFieldId);

	/**
	 * Create, update and patch of property key definitions all take and return
	 * PropertyKeyDefinitionDataObject.
	 */
	@GroovyFunctionDef(desc = "Creates a property key definition with the provided data." +
			" Returns the PropertyKeyDefinitionDataObject representing the created property key definition.", 
			params = { "PropertyKeyDefinitionDataObject - Object containing property key definition information." })
	public PropertyKeyDefinitionDataObject createPropertyKeyDefinition(PropertyKeyDefinitionDataObject propertyKeyDefinition);

	/**
	 * Same types as create and patch; only the method name chooses the operation.
	 */
	@GroovyFunctionDef(desc = "Updates a property key definition with the provided data." +
			" Returns the PropertyKeyDefinitionDataObject representing the updated property key definition.", 
			params = { "PropertyKeyDefinitionDataObject - Object containing property key definition information." })
	public PropertyKeyDefinitionDataObject updatePropertyKeyDefinition(PropertyKeyDefinitionDataObject propertyKeyDefinition);

	/**
	 * Partial update of a property key definition.
	 */
	@GroovyFunctionDef(desc = "Partially updates a property key definition with the provided data." +
			" Returns the PropertyKeyDefinitionDataObject representing the patched property key definition.", 
			params = { "PropertyKeyDefinitionDataObject - Object containing property key definition information." })
	public PropertyKeyDefinitionDataObject patchPropertyKeyDefinition(PropertyKeyDefinitionDataObject propertyKeyDefinition);

	/**
	 * getPropertyKeyDefinition has Long and String overloads of the same arity, so a literal null
	 * argument is ambiguous in Java and in Groovy dispatch unless it is cast.
	 */
	@GroovyFunctionDef(desc = "Retrieves a property key definition by its ID." +
			" Returns the PropertyKeyDefinitionDataObject representing the retrieved property key definition.", 
			params = { "Long - ID of the property key definition to retrieve." })
	public PropertyKeyDefinitionDataObject getPropertyKeyDefinition(Long propertyKeyDefinitionId);

	/**
	 * Paged search with PropertyKeyDefinitionDataObject as criteria and result type.
	 */
	@GroovyFunctionDef(desc = "Searches for property key definitions based on the provided search parameters and pagination input." +
			" Returns a PaginatedResponse containing the list of property key definitions matching the search criteria.", 
			params = { "PropertyKeyDefinitionDataObject - Object containing the search parameters for property key definitions.", "pLimit - Limit for the number of rows to be returned.",
					"pOffset - offset number from which the limit starts.pass 0 to start at begining of query result." })
	public PaginatedResponse<PropertyKeyDefinitionDataObject> searchPropertyKeyDefinitions(PropertyKeyDefinitionDataObject criteria,
			Integer limit, Integer offset);

	/**
	 * Name form; see the null-ambiguity note on the Long overload.
	 */
	@GroovyFunctionDef(desc = "Retrieves a property key definition by its name." +
			" Returns the PropertyKeyDefinitionDataObject representing the retrieved property key definition.", 
			params = { "String - Name of the property key definition to retrieve." })
	public PropertyKeyDefinitionDataObject getPropertyKeyDefinition(String name);

	/**
	 * Updates a workflow property set and returns the PropertySetDataObject after the change.
	 */
	@GroovyFunctionDef(desc = "Updates an existing Workflow Property Set with the information passed through a JSON object." +
			" Returns the PropertySetDataObject representing the updated property set.", 
			params = { "pPropertySet - Object containing property set information." })
	public PropertySetDataObject updateWorkflowPropertySet(PropertySetDataObject propertySet);

	/**
	 * Paged search with PropertySetDataObject as criteria and result type.
	 */
	@GroovyFunctionDef(desc = "Searches for property sets based on the provided search parameters and pagination input." +
			" Returns a PaginatedResponse containing the list of property sets matching the search criteria.", 
			params = { "pSearchParams - Object containing the search parameters for property sets.", 
					"pLimit - Limit for the number of rows to be returned.",
					"pOffset - Offset number from which the limit starts. Pass 0 to start at the beginning of the query result." })
	public PaginatedResponse<PropertySetDataObject> searchPropertySets(PropertySetDataObject searchParams, Integer limit, Integer offset);

	/**
	 * Returns a property set by Long id.
	 */
	@GroovyFunctionDef(desc = "Retrieves a property set by its ID." +
			" Returns the PropertySetDataObject representing the retrieved property set.", 
			params = { "pPropertySetId - ID of the property set to retrieve." })
	public PropertySetDataObject getPropertySet(Long propertySetId);
	
	/**
	 * Credential lookups come in id and name forms, both returning CredentialDataObject.
	 */
	@GroovyFunctionDef(desc = "Returns Credential information for a given Credential Id.", params = {"pCredentialId - Credential id of the Credential to retrive."})
	public CredentialDataObject getCredentialById(Long credentialId);
	
	/**
	 * Returns the created credential object.
	 */
	@GroovyFunctionDef(desc = "Create Credential with the provided data. Returns the Credential details after creation.", params = { " pCredentialDataObject - Object containing the Credential details to create the Credential."})
	public CredentialDataObject createCredential(CredentialDataObject credential);
	
	/**
	 * Partial update; fields not set on the object are left unchanged.
	 */
	@GroovyFunctionDef(desc = "Update Credential with the provided data. This will only update fields that are passed in the dataObject.", params = {"pCredentialDataObject - Object containing the Credential details to update the Credential."})
	public CredentialDataObject patchCredential(CredentialDataObject credential);
	
	/**
	 * Same types as patchCredential; only the method name separates the two.
	 */
	@GroovyFunctionDef(desc = "Update Credential with the provided data.", params = {"pCredentialDataObject - Object containing the Credential details to update the Credential."})
	public CredentialDataObject updateCredential(CredentialDataObject credential);
	
	/**
	 * Paged credential search with CredentialDataObject as criteria and result type.
	 */
	@GroovyFunctionDef(desc = "Find Credentials using criteria values provided. Results are limited by pLimit and pOffset.", params = { "pCriteriaObject - CredentialDataObject filled with criteria values.", "pLimit - Limit for the number of rows to be returned.",
			"pOffset - offset number from which the limit starts. Pass 0 to start at begining of query result" })
	public PaginatedResponse<CredentialDataObject> searchCredentials(CredentialDataObject criteria, Integer limit, Integer offset);
	
	/**
	 * Name form of the credential lookup; it takes a String.
	 */
	@GroovyFunctionDef(desc = "Returns Credential information for a given Credential name.", params = {"pCredentialName - Credential id of the Credential to retrive."})
	public CredentialDataObject getCredentialByName(String credentialName);
	
	/**
	 * Environment create, patch and update all take and return EnvironmentDataObject, the type
	 * getEnvironmentById returns.
	 */
	@GroovyFunctionDef(desc = "Create Environment with the provided data. Returns the Environment details after creation.", 
	params = {"pEnvDataObject - Object containing the Environment details to create the Environment."})
	public EnvironmentDataObject createEnvironment(EnvironmentDataObject environment);

	/**
	 * Partial update of an environment.
	 */
	@GroovyFunctionDef(desc = "Update Environment with the provided data. This will only update fields that are passed in the dataObject.", 
	params = {"pEnvDataObject - Object containing the Environment details to update the Environment."})
	public EnvironmentDataObject patchEnvironment(EnvironmentDataObject environment);
	
	/**
	 * Same types as patchEnvironment; only the method name separates the two.
	 */
	@GroovyFunctionDef(desc = "Update Environment based on the Environment details.", 
	params = {"pEnvDataObject - Object containing the Environment details to update the Environment."})	
	public EnvironmentDataObject updateEnvironment(EnvironmentDataObject environment);
	
	/**
	 * Deletes by Long id and returns nothing.
	 */
	@GroovyFunctionDef(desc = "Deletes an Environment.", 
			params = {"pEnvironmentId - the id of the Environment."})
	public void deleteEnvironment(Long environmentId);
	
	/**
	 * Deletes by Long id, the id getEndpointById takes.
	 */
	@GroovyFunctionDef(desc = "Deletes an Endpoint.", 
			params = {"pEndpointId - The id of the Endpoint."})
	public void deleteEndpoint(Long endpointId);
	
	/**
	 * Deletes by Long id, the id getCredentialById takes.
	 */
	@GroovyFunctionDef(desc = "Deletes a Credential.", params = {"pCredentialId - The id of the Credential."})
	public void deleteCredential(Long credentialId);
	
	/**
	 * Target group create, patch and update all take and return TargetGroupDataObject.
	 */
	@GroovyFunctionDef(desc = "Create TargetGroup with the provided data. Returns the TargetGroup details after creation.", params = { " pTargetGroupDataObj - Object containing the TargetGroup details to create the TargetGroup."})
	public TargetGroupDataObject createTargetGroup(TargetGroupDataObject targetGroup);
	
	/**
	 * Partial update of a target group.
	 */
	@GroovyFunctionDef(desc = "Update TargetGroup with the provided data. This will only update fields that are passed in the dataObject.", params = {" pTargetGroupDataObj - Object containing the TargetGroup details to update the TargetGroup."})
	public TargetGroupDataObject patchTargetGroup(TargetGroupDataObject targetGroup);
	
	/**
	 * Same types as patchTargetGroup; only the method name separates the two.
	 */
	@GroovyFunctionDef(desc = "Update TargetGroup based on the TargetGroup details.", params = {" pTargetGroupDataObj - Object containing the TargetGroup details to update the TargetGroup."})
	public TargetGroupDataObject updateTargetGroup(TargetGroupDataObject targetGroup);
	
	/**
	 * Deletes by Long id, the id getTargetGroupById takes.
	 */
	@GroovyFunctionDef(desc = "Deletes a TargetGroup.", 
			params = {"pTargetGroupId - The id of the TargetGroup."})
	public void deleteTargetGroup(Long targetGroupId);
	
	/**
	 * The id form lists FlexDeployRowNotFoundException; the name form below lists
	 * FlexDeployValidationException instead. Both forms take the group first and the user second.
	 */
	@GroovyFunctionDef(desc = "Assigns Group to User with the provided data.", 
			params = {" pGroupId - Id of the Group that has to be assigned to the user.", "pUserId - Id of the User to which Group has be assigned."})	
	public void assignGroupToUser(Long groupId, Long userId)throws FlexDeployRowNotFoundException;
	
	/**
	 * The id form of unassignment, with the same exception and argument order as the id form of
	 * assignGroupToUser.
	 */
	@GroovyFunctionDef(desc = "Unassigns Group from User with the provided data.", 
			params = {" pGroupId - Id of the Group that has to be unassigned from the user.", "pUserId - Id of the User from which Group has be unassigned."})
	public void unassignGroupFromUser(Long groupId, Long userId)throws FlexDeployRowNotFoundException;
	
	/**
	 * The Long and String forms have the same arity, so a call with both arguments null prefers
	 * neither type and is ambiguous in Java and in Groovy dispatch.
	 */
	@GroovyFunctionDef(desc = "Assigns Group to User with the provided data.", 
			params = {" pGroupName - Name of the Group that has to be assigned to the user.", "pUserName - Name of the User to which Group has be assigned."})	
	public void assignGroupToUser(String groupName, String userName) throws FlexDeployValidationException;
	
	/**
	 * The name form of unassignment, with the same null ambiguity as the name form of
	 * assignGroupToUser.
	 */
	@GroovyFunctionDef(desc = "Unassigns Group from User with the provided data.", 
			params = {" pGroupName - Name of the Group that has to be unassigned from the user.", "pUserName - Name of the User from which Group has be unassigned."})
	public void unassignGroupFromUser(String groupName, String userName) throws FlexDeployValidationException;
	
	/**
	 * Folder create, patch and update all take and return FolderDataObject.
	 */
	@GroovyFunctionDef(desc = "Create Folder with the provided data. Returns the Folder details after creation.", 
	params = { " pFolderDataObject - Object containing the Folder details to update the Folder."})	
	public FolderDataObject createFolder(FolderDataObject folder);
	
	/**
	 * Partial update of a folder.
	 */
	@GroovyFunctionDef(desc = "Update Folder with the provided data. This will only update fields that are passed in the dataObject.", 
	params = {"pFolderDataObject - Object containing the Folder details to update the Endpoint."})
	public FolderDataObject patchFolder(FolderDataObject folder);
	
	/**
	 * Same types as patchFolder; only the method name separates the two.
	 */
	@GroovyFunctionDef(desc = "Update Folder based on the Folder details.", 
	params = {"pFolderDataObject - Object containing the Folder details to update the Folder."})	
	public FolderDataObject updateFolder(FolderDataObject folder);

	
	/**
	 * Deletes by Long id, the id findFolderWithId takes.
	 */
	@GroovyFunctionDef(desc = "Deletes a Folder.", 
			params = {"pFolderId - the id of the Folder."})
	public void deleteFolder(Long folderId);
	
	/**
	 * The comment id is a String here, although most ids in this interface are Longs.
	 */
	@GroovyFunctionDef(desc = "Update a work item comment with the provided data", params = { "pWorkItemCommentId - work item comment id.", "pComment - work item comment" })
	public FlxWorkItemCommentDataObject patchWorkItemComment(String workItemCommentId, String comment);
	
	/**
	 * Takes the WorkItemDataObject that the execution and snapshot queries return, not
	 * FlxWorkItemDataObject, and returns the status as a String.
	 */
	@GroovyFunctionDef(desc = "Gets Work Item status", params = { "pWorkItem - work item object" })
	public String getWorkItemStatus(WorkItemDataObject workItem);
}
