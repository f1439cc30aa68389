/*
 * Turns one row of a project-import CSV into a project template, validates it, and converts it to
 * and from project, stream, workflow, source-config and Git-property objects. The CSV constructor
 * parses each column into fields and records bad or missing input in a shared error list instead
 * of throwing. It also treats any column whose header names a project-scoped property definition
 * as a project property. The id fields are set only through setters or
 * setProjectTemplateDataObjectFromProjectDataObject, and the create methods read those ids. Each
 * create method returns null while the error list holds any entry, so all checks must run before
 * them.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.core.enums.ProjectClassificationEnum;
import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.enums.ProjectTemplateErrorTypeEnum;
import jaltenix.fd.model.pojos.CSVRow;
import jaltenix.fd.model.pojos.properties.PropertyDefinitionPOJO;
import jaltenix.fd.model.script.ProjectConfigurationEvalScript;
import jaltenix.fd.model2.cache.FolderPathCache;
import jaltenix.fd.model2.cache.PropertyKeyDefinitionCache;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.model2.pojo.ListDataPOJO;
import jaltenix.ff.model2.services.ListOfValuesService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * Holds both the raw CSV text (names, codes, paths) and the resolved ids for the same inputs; each
 * required input counts as present when either form is set.
 */
public class ProjectTemplateDataObject extends FlexDataObject{

	private static final long serialVersionUID = -8841414472013277057L;
	
	private static final String CLZ_NAM = ProjectTemplateDataObject.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	//CSV Input Headers
	public static final String PROJECT_NAME = "ProjectName";
	/**
	 * Each header constant is also the attribute name stored on errors for its column, so a
	 * reported error can be matched back to a CSV column.
	 */
	public static final String FOLDER_PATH = "FolderPath";
	public static final String DESCRIPTION = "Description";
	public static final String PROJECT_TYPE = "ProjectType";
	public static final String PROJECT_CLASSIFICATION = "ProjectClassification";
	public static final String DEPLOY_SEQUENCE = "DeploySequence";
	public static final String BUILD_TARGET_GROUP = "BuildTargetGroup";
	public static final String BUILD_WORKFLOW = "BuildWorkflow";
	public static final String DEPLOY_TARGET_GROUP = "DeployTargetGroup";
	public static final String DEPLOY_WORKFLOW = "DeployWorkflow";
	public static final String NEXT_PROJECT_BUILD_NUMBER = "NextProjectBuildNumber";
	public static final String WEBHOOKS_ENABLED = "WebhooksEnabled";
	public static final String BRANCH_NAME = "BranchName";
	public static final String VERSION_NAME_SYNTAX = "VersionNameSyntax";
	public static final String NEXT_BRANCH_BUILD_NUMBER = "NextBranchBuildNumber";
	public static final String SPARSE_CHECKOUT_FOLDERS = "SparseCheckoutFolders";
	/**
	 * These three names are also looked up as property key definition names when the Git instance
	 * properties are built.
	 */
	public static final String FDGIT_URL = "FDGIT_URL";
	public static final String FDGIT_USER = "FDGIT_USER";
	public static final String FDGIT_PASSWORD = "FDGIT_PASSWORD";
	public static final String SCM_TYPE = "ScmType";
	
	private Long mTemplateId;
	private Long mProjectId;
	/**
	 * When this stays null, createIntegrationInstancePropertyDataObjectsFromProjectTemplate builds
	 * new Git properties; when it is set, that method returns null.
	 */
	private Long mGitInstanceId;
	/**
	 * Either this id or mFolderPath satisfies the folder requirement, but
	 * createProjectDataObjectFromProjectTemplate copies only the id.
	 */
	private Long mFolderId;
	private String mProjectName;
	private String mFolderPath;
	private String mDescription;
	private ProjectTypeEnum mProjectType;
	private ProjectClassificationEnum mProjectClassification;
	private Integer mDeploySequence;
	/**
	 * The CSV constructor fills only the code and name members of each id/name pair; the id
	 * members come from setters or from an existing project.
	 */
	private Long mBuildTargetGroupId;
	private String mBuildTargetGroupCode;
	private Long mBuildWorkflowId;
	private String mBuildWorkflowName;
	/**
	 * The workflow builder iterates this list directly, so it must be non-null before
	 * createProjectDataObjectFromProjectTemplate runs.
	 */
	private List<Long> mDeployTargetGroupIds;
	private List<String> mDeployTargetGroupCodes;
	private Long mDeployWorkflowId;
	private String mDeployWorkflowName;
	private Long mNextProjectBuildNumber;
	private String mBranchName;
	private String mVersionNameSyntax;
	private Long mNextBranchBuildNumber;
	/**
	 * Raw sparse-checkout text; the source-config builder may store it wrapped in double quotes
	 * when a test evaluation of it throws.
	 */
	private String mSparseCheckoutFolders;
	private String mFDGIT_URL;
	private String mFDGIT_USER;
	private String mFDGIT_PASSWORD;
	/**
	 * Decides whether createProjectDataObjectFromProjectTemplate builds a source config (GIT) or
	 * attaches an empty list (NONE).
	 */
	private SCMTypeEnum mScmType;
	/**
	 * validateProjectProperties removes entries from this list in place through an iterator, so
	 * the list must support removal; the constructor's ArrayList does.
	 */
	private List<PropertyDefinitionWithKeyPOJO> mProjectProperties;
	
	/**
	 * Created eagerly because the constructor's parsers append formatting errors before
	 * checkRequiredInputs runs; every create method treats any entry here as a reason to return
	 * null.
	 */
	private List<ProjectTemplateErrorPOJO> mErrors = new ArrayList<ProjectTemplateErrorPOJO>();
	
	/**
	 * Leaves every field null except the empty error list and runs no checks, so required-input
	 * errors appear only if checkRequiredInputs is called.
	 */
	public ProjectTemplateDataObject() {}
	
	/**
	 * Parses every column first, appending formatting errors as it goes, and runs
	 * checkRequiredInputs last because that check reads the fields set here.
	 */
	public ProjectTemplateDataObject(CSVRow pCsvRow) {
		LOG.logFiner("init()", "Parsing CSVRow to ProjectTemplateDataObject");

		// Keys are the CSV header names; a column missing from the row yields null, which the
		// setters store as is.
		Map<String, String> data = pCsvRow.getData();
		
		//Parse Raw Inputs
		
		//Project Name
		setProjectName(data.get(PROJECT_NAME));
		
		//Folder Path
		setFolderPath(FolderPathCache.singleton().cleanFolderPath(data.get(FOLDER_PATH)));
		
		//Description
		setDescription(data.get(DESCRIPTION));
		
		//Project Type
		ProjectTypeEnum projectType = null;
		// A non-empty ProjectType column makes the project PackageBased and is parsed; an absent
		// or empty column makes it Standard with a null type. For example " Foo " is trimmed to
		// "Foo" and parsed, and "" gives Standard.
		if (FlexCommonUtils.isNotEmpty(data.get(PROJECT_TYPE))){
			setProjectClassification(ProjectClassificationEnum.PackageBased);
			projectType = parseProjectType(data.get(PROJECT_TYPE).trim());
		}else{
			setProjectClassification(ProjectClassificationEnum.Standard);
		}
		// projectType stays null either when the column is empty or when parsing failed; in the
		// failing case parseProjectType has already recorded a formatting error.
		setProjectType(projectType);
		
		//Deploy Sequence
		setDeploySequence(parseCSVIntegerInput(DEPLOY_SEQUENCE, data.get(DEPLOY_SEQUENCE)));
		
		//Build Target Group
		setBuildTargetGroupCode(data.get(BUILD_TARGET_GROUP));
		
		//Build Workflow
		setBuildWorkflowName(data.get(BUILD_WORKFLOW));
		
		//Deploy Target Group
		setDeployTargetGroupCodes(FlexCommonUtils.toList(data.get(DEPLOY_TARGET_GROUP)));
		
		//Deploy Workflow
		setDeployWorkflowName(data.get(DEPLOY_WORKFLOW));
		
		//Next Project Build Number
		setNextProjectBuildNumber(parseCSVLongInput(NEXT_PROJECT_BUILD_NUMBER, data.get(
				NEXT_PROJECT_BUILD_NUMBER)));
		
		//Branch Name
		setBranchName(data.get(BRANCH_NAME));
		
		//Version Name Syntax
		setVersionNameSyntax(data.get(VERSION_NAME_SYNTAX));
		
		//Next Branch Build Number
		setNextBranchBuildNumber(parseCSVLongInput(NEXT_BRANCH_BUILD_NUMBER, data.get(
				NEXT_BRANCH_BUILD_NUMBER)));
		
		//Sparse Checkout Folders
		setSparseCheckoutFolders(data.get(SPARSE_CHECKOUT_FOLDERS));
		
		//FDGIT_URL
		setFDGIT_URL(data.get(FDGIT_URL));
		
		//FDGIT_USER
		setFDGIT_USER(data.get(FDGIT_USER));
		
		//FDGIT_PASSWORD
		setFDGIT_PASSWORD(data.get(FDGIT_PASSWORD));
		
		// VCS Type - GIT if an FDGIT_URL was given, otherwise none
		if(FlexCommonUtils.isNotEmpty(getFDGIT_URL())){
			// Only a non-empty URL selects GIT, regardless of whether user or password columns are
			// filled.
			setScmType(SCMTypeEnum.GIT);
		}else{
			setScmType(SCMTypeEnum.NONE);
		}
		
		//Project Properties
		List<PropertyDefinitionWithKeyPOJO> projectProperties = new ArrayList<PropertyDefinitionWithKeyPOJO>();
		// Every column is tried against the property definition cache, including the fixed headers
		// above; columns with no definition, or with a scope other than "PROJECT", are skipped.
		for(Map.Entry<String, String> entry : data.entrySet()){
			PropertyDefinitionPOJO propertyDefinition = 
					PropertyKeyDefinitionCache.singleton().getPropertyKeyDefinition(entry.getKey());
			// Constant-first equals keeps a null scope from throwing, but the data-type check
			// below reads the type directly, so a matching definition must have a non-null data
			// type.
			if(propertyDefinition != null && "PROJECT".equals(propertyDefinition.getPropertyScope())){
				PropertyKeyDataObject propertyKeyDataObject = new PropertyKeyDataObject();
				propertyKeyDataObject.setPropertyDefinitionId(propertyDefinition.getPropertyKeyDefinitionId());
				// Boolean values are only lower-cased here; validation against
				// true/y/yes/false/n/no happens later in validateProjectProperties.
				if(propertyDefinition.getDataType().equals("Boolean"))
				{
					// A Boolean value "Yes" is stored as "yes", and a null value becomes "false",
					// so a Boolean column present with no value is never reported missing later.
					if(entry.getValue() != null)
						propertyKeyDataObject.setPropertyValue(entry.getValue().toLowerCase());
					else
						propertyKeyDataObject.setPropertyValue("false");
				}
				else
				{
					propertyKeyDataObject.setPropertyValue(entry.getValue());
				}
				
				// Pairs the parsed value with its definition so later validation can read
				// required, encrypted, name and data type from one object.
				PropertyDefinitionWithKeyPOJO property = new PropertyDefinitionWithKeyPOJO();
				property.setPropertyKeyDataObject(propertyKeyDataObject);
				property.setPropertyKeyDefinitionDataObject(propertyDefinition);
				projectProperties.add(property);
			}
		}
		setProjectProperties(projectProperties);
		
		//Check all of the REQUIRED inputs - Any errors wil be stored in mErrors
		checkRequiredInputs();
	}
	
	/**
	 * Appends one MISSING_REQUIRED_ERROR per absent input and never clears earlier errors, so
	 * calling it a second time duplicates entries. An input counts as present when either its
	 * resolved id or its raw text is non-empty.
	 */
	public void checkRequiredInputs(){
		final String methodName = "checkRequiredInputs";
		LOG.logFinerEntering(methodName);
		//Required Columns:
		/*
		 * Project Name: required
		 * Folder Path: required
		 * Build Target Group: required
		 * Build Workflow: required
		 * Deploy Target Groups: required
		 * Deploy Workflow: required
		 * Project Type: required(for Package-Based projects)
		 */
		
		ProjectTemplateErrorPOJO missingError;
		
		//Project Name is required
		if(FlexCommonUtils.isEmpty(getProjectName())){
			// Project name has no id alternative, so only the name text is checked.
			missingError = new ProjectTemplateErrorPOJO(ProjectTemplateErrorTypeEnum
					.MISSING_REQUIRED_ERROR, PROJECT_NAME, "Project Name is required.");
			mErrors.add(missingError);
		}
		
		//Folder Path is required
		if(getFolderId() == null && FlexCommonUtils.isEmpty(getFolderPath())){
			// Example: folder id 12 with empty path passes; null id with path "" fails with
			// attribute FolderPath.
			missingError = new ProjectTemplateErrorPOJO(ProjectTemplateErrorTypeEnum
					.MISSING_REQUIRED_ERROR, FOLDER_PATH, "Folder Path is required.");
			mErrors.add(missingError);
		}
		
		//Build Target Group is required
		if(getBuildTargetGroupId() == null && FlexCommonUtils.isEmpty(getBuildTargetGroupCode())){
			// Build target group passes on either a resolved id or a non-empty code.
			missingError = new ProjectTemplateErrorPOJO(ProjectTemplateErrorTypeEnum
					.MISSING_REQUIRED_ERROR, BUILD_TARGET_GROUP, "Build Target Group is required.");
			mErrors.add(missingError);
		}
		
		//Build Workflow is required
		if(getBuildWorkflowId() == null && FlexCommonUtils.isEmpty(getBuildWorkflowName())){
			missingError = new ProjectTemplateErrorPOJO(ProjectTemplateErrorTypeEnum
					.MISSING_REQUIRED_ERROR, BUILD_WORKFLOW, "Build Workflow is required.");
			mErrors.add(missingError);
		}
		
		//Deploy Target Group is required
		if(FlexCommonUtils.isEmpty(getDeployTargetGroupIds()) 
				&& FlexCommonUtils.isEmpty(getDeployTargetGroupCodes())){
			// Both lists go through isEmpty, so a null list and an empty list count the same.
			missingError = new ProjectTemplateErrorPOJO(ProjectTemplateErrorTypeEnum
					.MISSING_REQUIRED_ERROR, DEPLOY_TARGET_GROUP, "Deploy Target Group is required.");
			mErrors.add(missingError);
		}
		
		//Deploy Workflow is required
		if(getDeployWorkflowId() == null && FlexCommonUtils.isEmpty(getDeployWorkflowName())){
			missingError = new ProjectTemplateErrorPOJO(ProjectTemplateErrorTypeEnum
					.MISSING_REQUIRED_ERROR, DEPLOY_WORKFLOW, "Deploy Workflow is required.");
			mErrors.add(missingError);
		}
		
		//Project Type is required for Package-Based projects
		if(getProjectType() == null && getProjectClassification() != null 
				&& getProjectClassification().equals(ProjectClassificationEnum.PackageBased)){
			// PackageBased is set only when a ProjectType column was non-empty, so this fires only
			// when that value failed to parse. Such a row then carries both a formatting error and
			// this missing error for ProjectType.
			missingError = new ProjectTemplateErrorPOJO(ProjectTemplateErrorTypeEnum
					.MISSING_REQUIRED_ERROR, PROJECT_TYPE, 
					"Project Type is required for Package-based projects.");
			mErrors.add(missingError);
		}
		LOG.logFinerExiting(methodName);
	}

	
	/**
	 * Builds the message from the attribute name, for example FDGIT_USER gives "FDGIT_USER is
	 * required.".
	 */
	public void addMissingRequiredError(String pAttribute) {
		mErrors.add(new ProjectTemplateErrorPOJO(ProjectTemplateErrorTypeEnum
				.MISSING_REQUIRED_ERROR, pAttribute, pAttribute + " is required."));
	}
	
	/**
	 * The constructor does not call this, so Git user and password become required only when a
	 * caller invokes it; each empty value adds its own error.
	 */
	public void checkGitUserAndPassword() {
		if(FlexCommonUtils.isEmpty(getFDGIT_USER())) {
			addMissingRequiredError(FDGIT_USER);
		}
		if(FlexCommonUtils.isEmpty(getFDGIT_PASSWORD())) {
			addMissingRequiredError(FDGIT_PASSWORD);
		}
	}
	
	public void setTemplateId(Long pTemplateId){
		mTemplateId = pTemplateId;
	}
	
	public Long getTemplateId(){
		return mTemplateId;
	}
	
	public void setProjectId(Long pProjectId){
		mProjectId = pProjectId;
	}
	
	public Long getProjectId(){
		return mProjectId;
	}
	
	public void setGitInstanceId(Long pGitInstanceId){
		mGitInstanceId = pGitInstanceId;
	}
	
	public Long getGitInstanceId(){
		return mGitInstanceId;
	}

	public void setFolderId(Long pFolderId){
		mFolderId = pFolderId;
	}
	public Long getFolderId(){
		return mFolderId;
	}
	public void setFolderPath(String pFolderPath){
		mFolderPath = pFolderPath;
	}
	public String getFolderPath(){
		return mFolderPath;
	}
	public void setProjectName(String pProjectName){
		mProjectName = pProjectName;
	}
	public String getProjectName(){
		return mProjectName;
	}
	public void setDescription(String pDescription){
		mDescription = pDescription;
	}
	public String getDescription(){
		return mDescription;
	}
	public void setProjectType(ProjectTypeEnum pProjectType){
		mProjectType = pProjectType;
	}
	public ProjectTypeEnum getProjectType(){
		return mProjectType;
	}
	public void setProjectClassification(ProjectClassificationEnum pProjectClassification){
		mProjectClassification = pProjectClassification;
	}
	public ProjectClassificationEnum getProjectClassification(){
		return mProjectClassification;
	}
	public void setDeploySequence(Integer pDeploySequence){
		mDeploySequence = pDeploySequence;
	}
	public Integer getDeploySequence(){
		return mDeploySequence;
	}
	public void setBuildTargetGroupId(Long pBuildTargetGroupId){
		mBuildTargetGroupId = pBuildTargetGroupId;
	}
	public Long getBuildTargetGroupId(){
		return mBuildTargetGroupId;
	}
	public void setBuildTargetGroupCode(String pBuildTargetGroupCode){
		mBuildTargetGroupCode = pBuildTargetGroupCode;
	}
	public String getBuildTargetGroupCode(){
		return mBuildTargetGroupCode;
	}
	public void setBuildWorkflowId(Long pBuildWorkflowId){
		mBuildWorkflowId = pBuildWorkflowId;
	}
	public Long getBuildWorkflowId(){
		return mBuildWorkflowId;
	}
	public void setBuildWorkflowName(String pBuildWorkflowName){
		mBuildWorkflowName = pBuildWorkflowName;
	}
	public String getBuildWorkflowName(){
		return mBuildWorkflowName;
	}
	public void setDeployTargetGroupIds(List<Long> pDeployTargetGroupId){
		mDeployTargetGroupIds = pDeployTargetGroupId;
	}
	public List<Long> getDeployTargetGroupIds(){
		return mDeployTargetGroupIds;
	}
	public void setDeployTargetGroupCodes(List<String> pDeployTargetGroupCode){
		mDeployTargetGroupCodes = pDeployTargetGroupCode;
	}
	public List<String> getDeployTargetGroupCodes(){
		return mDeployTargetGroupCodes;
	}
	public void setDeployWorkflowId(Long pDeployWorkflowId){
		mDeployWorkflowId = pDeployWorkflowId;
	}
	public Long getDeployWorkflowId(){
		return mDeployWorkflowId;
	}
	public void setDeployWorkflowName(String pDeployWorkflowName){
		mDeployWorkflowName = pDeployWorkflowName;
	}
	public String getDeployWorkflowName(){
		return mDeployWorkflowName;
	}
	public void setNextProjectBuildNumber(Long pNextProjectBuildNumber){
		mNextProjectBuildNumber = pNextProjectBuildNumber;
	}
	public Long getNextProjectBuildNumber(){
		return mNextProjectBuildNumber;
	}
	public void setBranchName(String pBranchName){
		mBranchName = pBranchName;
	}
	public String getBranchName(){
		return mBranchName;
	}
	public void setVersionNameSyntax(String pVersionNameSyntax){
		mVersionNameSyntax = pVersionNameSyntax;
	}
	public String getVersionNameSyntax(){
		return mVersionNameSyntax;
	}
	public void setNextBranchBuildNumber(Long pNextBranchBuildNumber){
		mNextBranchBuildNumber = pNextBranchBuildNumber;
	}
	public Long getNextBranchBuildNumber(){
		return mNextBranchBuildNumber;
	}
	public void setSparseCheckoutFolders(String pSparseCheckoutFolders){
		mSparseCheckoutFolders = pSparseCheckoutFolders;
	}
	public String getSparseCheckoutFolders(){
		return mSparseCheckoutFolders;
	}
	public void setFDGIT_URL(String pFDGIT_URL){
		mFDGIT_URL = pFDGIT_URL;
	}
	public String getFDGIT_URL(){
		return mFDGIT_URL;
	}
	public void setFDGIT_USER(String pFDGIT_USER){
		mFDGIT_USER = pFDGIT_USER;
	}
	public String getFDGIT_USER(){
		return mFDGIT_USER;
	}
	public void setFDGIT_PASSWORD(String pFDGIT_PASSWORD){
		mFDGIT_PASSWORD = pFDGIT_PASSWORD;
	}
	public String getFDGIT_PASSWORD(){
		return mFDGIT_PASSWORD;
	}
	public void setScmType(SCMTypeEnum pScmType){
		mScmType = pScmType;
	}
	public SCMTypeEnum getScmType(){
		return mScmType;
	}
	public void setProjectProperties(List<PropertyDefinitionWithKeyPOJO> pProjectProperties)
	{
		mProjectProperties = pProjectProperties;
	}
	public List<PropertyDefinitionWithKeyPOJO> getProjectProperties()
	{
		return mProjectProperties;
	}
	
	/**
	 * Replaces the list the create methods and filters read; a null list would make the type
	 * filters below throw when they iterate it.
	 */
	public void setErrors(List<ProjectTemplateErrorPOJO> pErrors){
		mErrors = pErrors;
	}
	public List<ProjectTemplateErrorPOJO> getErrors(){
		return mErrors;
	}
	
	@JsonIgnore
	public List<ProjectTemplateErrorPOJO> getCreationErrors(){
		List<ProjectTemplateErrorPOJO> creationErrors = new ArrayList<ProjectTemplateErrorPOJO>();
		for(ProjectTemplateErrorPOJO error : getErrors()){
			if(ProjectTemplateErrorTypeEnum.CREATION_ERROR.equals(error.getErrorType())){
				creationErrors.add(error);
			}
		}
		return creationErrors;
	}
	
	/**
	 * Collects entries from checkRequiredInputs, addMissingRequiredError and
	 * validateProjectProperties' required check.
	 */
	@JsonIgnore
	public List<ProjectTemplateErrorPOJO> getMissingRequiredInputErrors(){
		List<ProjectTemplateErrorPOJO> missingRequiredErrors = new ArrayList<ProjectTemplateErrorPOJO>();
		for(ProjectTemplateErrorPOJO error : getErrors()){
			if(ProjectTemplateErrorTypeEnum.MISSING_REQUIRED_ERROR.equals(error.getErrorType())){
				missingRequiredErrors.add(error);
			}
		}
		return missingRequiredErrors;
	}
	
	/**
	 * Collects entries from the number, Boolean and project-type parsers.
	 */
	@JsonIgnore
	public List<ProjectTemplateErrorPOJO> getFormattingErrors(){
		List<ProjectTemplateErrorPOJO> formattingErrors = new ArrayList<ProjectTemplateErrorPOJO>();
		for(ProjectTemplateErrorPOJO error : getErrors()){
			if(ProjectTemplateErrorTypeEnum.FORMATTING_ERROR.equals(error.getErrorType())){
				formattingErrors.add(error);
			}
		}
		return formattingErrors;
	}
	
	/**
	 * No method here adds VALIDATION_ERROR entries; they arrive through getErrors or setErrors.
	 */
	@JsonIgnore
	public List<ProjectTemplateErrorPOJO> getValidationErrors(){
		List<ProjectTemplateErrorPOJO> validationErrors = new ArrayList<ProjectTemplateErrorPOJO>();
		for(ProjectTemplateErrorPOJO error : getErrors()){
			if(ProjectTemplateErrorTypeEnum.VALIDATION_ERROR.equals(error.getErrorType())){
				validationErrors.add(error);
			}
		}
		return validationErrors;
	}
	
	
	/**
	 * Returns null when the error list holds any entry of any type, otherwise a project built only
	 * from resolved ids and parsed values. Names and codes are not copied, so the folder, workflow
	 * and target-group ids must be set before the call.
	 */
	public ProjectDataObject createProjectDataObjectFromProjectTemplate(){
		final String methodName = "createProjectDataObjectFromProjectTemplate";
		LOG.logFinestEntering(methodName);
		
		ProjectDataObject projectDataObject = null;
		//First, check to make sure that we don't have any errors before continuing.
		if(FlexCommonUtils.isEmpty(getErrors())){
			//Now we can continue & create our new Project DataObject.
			projectDataObject = new ProjectDataObject();

			projectDataObject.setProjectName(getProjectName());
			projectDataObject.setDescription(getDescription());
			projectDataObject.setProjectType(getProjectType());
			projectDataObject.setProjectClassification(getProjectClassification());
			projectDataObject.setDeployPriority(getDeploySequence());
			projectDataObject.setNextBuildSequenceNumber(getNextProjectBuildNumber());
			projectDataObject.setScmType(getScmType());
			
			//Project Source Configs
			if(SCMTypeEnum.NONE.equals(getScmType())) {
				//SCM Type is NONE and we don't need any integration instance data objects.
				projectDataObject.setProjectSourceConfigs(new ArrayList<ProjectSourceConfigDataObject>());
			}else{
				// Builds exactly one source config from the Git instance id and sparse-checkout
				// folders.
				projectDataObject.setProjectSourceConfigs(createProjectSourceConfigDataObjectsFromProjectTemplate());
			}
			
			//Folder
			projectDataObject.setFolderId(getFolderId());
			
			//Workflows
			projectDataObject.setProjectWorkflows(createProjectWorkflowDataObjectsFromProjectTemplate());

		}
		
		LOG.logFinestExiting(methodName, projectDataObject);
		return projectDataObject;
	}
	
	/**
	 * Copies an existing project back into template form using ids only; names and codes stay as
	 * they were. The project's workflow and source-config lists must be non-null, since both are
	 * iterated or sized directly.
	 */
	public void setProjectTemplateDataObjectFromProjectDataObject(ProjectDataObject pProjectDataObject){
		
		this.setProjectId(pProjectDataObject.getProjectId());
		this.setFolderId(pProjectDataObject.getFolderId());
		this.setProjectName(pProjectDataObject.getProjectName());
		this.setDescription(pProjectDataObject.getDescription());
		this.setProjectType(pProjectDataObject.getProjectType());
		this.setProjectClassification(pProjectDataObject.getProjectClassification());
		this.setDeploySequence(pProjectDataObject.getDeployPriority());

		List<ProjectWorkflowDataObject> projWorkflows = pProjectDataObject.getProjectWorkflows();
		
		// Workflow types other than build and deploy are ignored; if several build workflows
		// exist, the last one processed wins.
		for(ProjectWorkflowDataObject projWorkflow : projWorkflows){
			if(projWorkflow.getProjectWorkflowType().equals(FlexDeployModelConstants.WORKFLOW_TYPE_BUILD)){
				this.setBuildWorkflowId(projWorkflow.getWorkflowId());
				List<Long> buildTargetGroupIds = projWorkflow.getProjectWorkflowInstanceIds();
				// Only the first build instance id is kept, since the template holds a single
				// build target group.
				if (buildTargetGroupIds.size() > 0){
					this.setBuildTargetGroupId(buildTargetGroupIds.get(0));
				}
			} else if(projWorkflow.getProjectWorkflowType().equals(FlexDeployModelConstants.WORKFLOW_TYPE_DEPLOY)){
				this.setDeployWorkflowId(projWorkflow.getWorkflowId());
				// An empty deploy instance list leaves any earlier deploy target group ids
				// unchanged rather than clearing them.
				if(projWorkflow.getProjectWorkflowInstanceIds().size() > 0){
					this.setDeployTargetGroupIds(projWorkflow.getProjectWorkflowInstanceIds());
				}
			}
		}
		
		List<ProjectSourceConfigDataObject> sources = pProjectDataObject.getProjectSourceConfigs();
		this.setScmType(pProjectDataObject.getScmType());
		// Only the first source config is read; its field 3 may carry sparse folders with quotes
		// added when it was created.
		if (sources.size() > 0){
			ProjectSourceConfigDataObject source = sources.get(0);
			this.setGitInstanceId(source.getInstanceId());
			this.setSparseCheckoutFolders(source.getField3());
		}
		
	}
	
	/**
	 * Returns null when any error exists; otherwise a stream always marked as main, with optional
	 * values copied only when present so the stream keeps its own defaults for the rest.
	 */
	public ProjectStreamDataObject createProjectBranchDataObjectFromProjectTemplate(){
		final String methodName = "createProjectBranchDataObjectFromProjectTemplate";
		LOG.logFinestEntering(methodName);
		ProjectStreamDataObject projectStreamDataObject = null;
		
		//First, check to make sure that we don't have any errors before continuing.
		if(FlexCommonUtils.isEmpty(getErrors())){
			//If we're good, we can continue & create our project stream.
			projectStreamDataObject = new ProjectStreamDataObject();
			
			/* There should only be one stream per project created / updated via 
			 * the Project Import Tool. Therefore, the main branch flag will always 
			 * be 'true' 
			 */
			projectStreamDataObject.setMainBranchFlag(true);
			
			// A null next branch build number leaves the stream's sequence number unset rather
			// than setting it to null explicitly.
			if(getNextBranchBuildNumber() != null){
				projectStreamDataObject.setNextSequenceNumber(getNextBranchBuildNumber());
			}

			if(FlexCommonUtils.isNotEmpty(getBranchName())){
				projectStreamDataObject.setBranchName(getBranchName());
			}

			if(FlexCommonUtils.isNotEmpty(getVersionNameSyntax())){
				projectStreamDataObject.setVersionSyntax(getVersionNameSyntax());
			}
		}
		LOG.logFinestExiting(methodName, projectStreamDataObject);
		return projectStreamDataObject;
	}
	
	/** Populates the GIT integration instance's default properties and returns a 
	 * list of PropertyKeyDataObjects.
	**/
	public List<PropertyKeyDataObject> createIntegrationInstancePropertyDataObjectsFromProjectTemplate(){
		final String methodName = "createIntegrationInstancePropertyDataObjectsFromProjectTemplate";
		LOG.logFinestEntering(methodName);
		// Stays null, and null is returned, when errors exist or a Git instance id is already set,
		// so callers must handle a null list.
		List<PropertyKeyDataObject> integrationInstanceProperties = null;
		
		//First, check to make sure that we don't have any errors before continuing.
		if(FlexCommonUtils.isEmpty(getErrors()) && getGitInstanceId() == null){
			// Adds URL, user and password keys in that order; each definition lookup must find an
			// entry, since its id is read directly from the result.
			integrationInstanceProperties = new ArrayList<PropertyKeyDataObject>();
			
			//FDGIT_URL
			Long urlKeyDefId = PropertyKeyDefinitionCache.singleton().getPropertyKeyDefinition(
					FDGIT_URL).getPropertyKeyDefinitionId();
			PropertyKeyDataObject urlKey = new PropertyKeyDataObject();
			urlKey.setPropertyDefinitionId(urlKeyDefId);
			urlKey.setPropertyValue(getFDGIT_URL());
			integrationInstanceProperties.add(urlKey);
			
			//FDGIT_USER
			Long userKeyDefId = PropertyKeyDefinitionCache.singleton().getPropertyKeyDefinition(
					FDGIT_USER).getPropertyKeyDefinitionId();
			PropertyKeyDataObject userKey = new PropertyKeyDataObject();
			userKey.setPropertyDefinitionId(userKeyDefId);
			userKey.setPropertyValue(getFDGIT_USER());
			integrationInstanceProperties.add(userKey);
			
			//FDGIT_PASSWORD
			Long passwordKeyDefId = PropertyKeyDefinitionCache.singleton().getPropertyKeyDefinition(
					FDGIT_PASSWORD).getPropertyKeyDefinitionId();
			PropertyKeyDataObject passwordKey = new PropertyKeyDataObject();
			passwordKey.setPropertyDefinitionId(passwordKeyDefId);
			passwordKey.setPropertyValue(getFDGIT_PASSWORD());
			integrationInstanceProperties.add(passwordKey);
		}
		LOG.logFinestExiting(methodName);
		return integrationInstanceProperties;
	}
	
	/**
	 * Always returns two workflows, build first and deploy second, both built from ids. The build
	 * workflow gets a single instance from the build target group id; the deploy workflow gets one
	 * instance per deploy target group id, in list order.
	 */
	private List<ProjectWorkflowDataObject> createProjectWorkflowDataObjectsFromProjectTemplate(){
		final String methodName = "createProjectWorkflowDataObjectsFromProjectTemplate";
		LOG.logFinestEntering(methodName);
		
		List<ProjectWorkflowDataObject> projectWorkflows = new ArrayList<ProjectWorkflowDataObject>();

		//Build Workflow:
		ProjectWorkflowDataObject buildProjectWorkflow = new ProjectWorkflowDataObject();
		buildProjectWorkflow.setProjectWorkflowType(FlexDeployModelConstants.WORKFLOW_TYPE_BUILD);
		buildProjectWorkflow.setWorkflowId(getBuildWorkflowId());
		ProjectWorkflowInstanceDataObject buildWorkflowInstance = new ProjectWorkflowInstanceDataObject();
		buildWorkflowInstance.setInstanceId(getBuildTargetGroupId());
		List<ProjectWorkflowInstanceDataObject> buildTargetGroups = new ArrayList<ProjectWorkflowInstanceDataObject>();
		buildTargetGroups.add(buildWorkflowInstance);
		buildProjectWorkflow.setProjectWorkflowInstances(buildTargetGroups);
		projectWorkflows.add(buildProjectWorkflow);
		
		//Deploy Workflow:
		ProjectWorkflowDataObject deployProjectWorkflow = new ProjectWorkflowDataObject();
		deployProjectWorkflow.setProjectWorkflowType(FlexDeployModelConstants.WORKFLOW_TYPE_DEPLOY);
		deployProjectWorkflow.setWorkflowId(getDeployWorkflowId());
		List<ProjectWorkflowInstanceDataObject> deployTargetGroups = new ArrayList<ProjectWorkflowInstanceDataObject>();
		// Three deploy ids such as [5, 7, 9] give three instances with ids 5, 7 and 9.
		for(Long id : getDeployTargetGroupIds()){
			ProjectWorkflowInstanceDataObject deployWorkflowInstance = new ProjectWorkflowInstanceDataObject();
			deployWorkflowInstance.setInstanceId(id);
			deployTargetGroups.add(deployWorkflowInstance);
		}
		deployProjectWorkflow.setProjectWorkflowInstances(deployTargetGroups);
		projectWorkflows.add(deployProjectWorkflow);
		
		
		LOG.logFinestExiting(methodName);
		return projectWorkflows;
	}
	
	/**
	 * Maps user text to an enum by first matching it, ignoring case, against each list-of-values
	 * entry's code or long text and swapping in that code. Then it calls valueOf, so unmatched
	 * text must equal an enum constant exactly. On failure it records one formatting error listing
	 * every code and long text, and returns null.
	 */
	private ProjectTypeEnum parseProjectType(String pProjectTypeInput){
		final String methodName = "parseProjectType";
		LOG.logFinestEntering(methodName, pProjectTypeInput);
		ProjectTypeEnum projectType = null;
		String projectTypeString = pProjectTypeInput.trim();

		// The valid types come from the "FD_PROJECT_TYPE" list in the "FD" list-of-values group,
		// so this list decides which inputs can match.
		List<ListDataPOJO> all = new ListOfValuesService().findListOfValues(
				"FD", "FD_PROJECT_TYPE");
		// The first matching entry wins; without a match projectTypeString keeps the trimmed
		// input.
		for (ListDataPOJO listData : all) {
			if (projectTypeString.equalsIgnoreCase(listData.getListCode()) || 
					projectTypeString.equalsIgnoreCase(listData.getLongText())) {
				projectTypeString = listData.getListCode();
				break;
			}
		}
		
		// valueOf throws IllegalArgumentException for an unknown name, which is caught and logged
		// so parsing carries on and the error is recorded below instead.
		try{
			projectType = ProjectTypeEnum.valueOf(projectTypeString);
		}catch(Exception e){
			LOG.logInfo(methodName, "{0} is an invalid project type", pProjectTypeInput);
		}
		
		// The error message uses the untrimmed input, while matching used the trimmed text.
		if(projectType == null){
			List<String> validItems = new ArrayList<String>();
			for (ListDataPOJO listData : all) {
				validItems.add(listData.getListCode());
				validItems.add(listData.getLongText());
			}
			ProjectTemplateErrorPOJO formattingError = new ProjectTemplateErrorPOJO(
					ProjectTemplateErrorTypeEnum.FORMATTING_ERROR, PROJECT_TYPE, pProjectTypeInput + 
					" is not a valid Project Type. Please provide one of the following: [" + 
					FlexCommonUtils.toString(validItems) + "]");
			getErrors().add(formattingError);
		}
		LOG.logFinestExiting(methodName, projectType);
		return projectType;
	}
	
	/**
	 * Empty or null input returns null without an error, so optional columns stay unset. Input is
	 * trimmed first, so " 42 " gives 42; "4.2" or an out-of-range value such as "3000000000" gives
	 * null plus a FORMATTING_ERROR such as "4.2 is not a valid Integer.".
	 */
	private Integer parseCSVIntegerInput(String pHeaderName, String pValue){
		Integer parsedValue = null;
		
		if(FlexCommonUtils.isNotEmpty(pValue)){
			try{
				parsedValue = Integer.parseInt(pValue.trim());
			}catch(NumberFormatException e){
				ProjectTemplateErrorPOJO formattingError = new ProjectTemplateErrorPOJO
						(ProjectTemplateErrorTypeEnum.FORMATTING_ERROR, pHeaderName, 
						pValue + " is not a valid Integer.");
				mErrors.add(formattingError);
			}
		}
		
		return parsedValue;
	}
	
		/**
		 * Follows the same rules as the Integer parser with Long range. Example: "100" gives 100,
		 * "" gives null with no error, and "1x" gives null plus "1x is not a valid Long.".
		 */
		private Long parseCSVLongInput(String pHeaderName, String pValue){
		Long parsedValue = null;
		
		if(FlexCommonUtils.isNotEmpty(pValue)){
			try{
				parsedValue = Long.parseLong(pValue.trim());
			}catch(NumberFormatException e){
				ProjectTemplateErrorPOJO formattingError = new ProjectTemplateErrorPOJO
						(ProjectTemplateErrorTypeEnum.FORMATTING_ERROR, pHeaderName, 
						pValue + " is not a valid Long.");
				mErrors.add(formattingError);
			}
		}
		
		return parsedValue;
	}
	
	  /**
	   * Accepts true, y or yes and false, n or no ignoring case; anything else, including null,
	   * returns null and records a formatting error. validateProjectProperties calls it only for
	   * non-empty values.
	   */
	  private Boolean parseCSVBooleanInput(String pHeaderName, String pValue){
		    Boolean booleanValue = null;

		    if ("true".equalsIgnoreCase(pValue) ||
		        "y".equalsIgnoreCase( pValue )  ||
		        "yes".equalsIgnoreCase(pValue)) {
		      booleanValue = true;
		    }
		    else if ("false".equalsIgnoreCase(pValue) ||
          "n".equalsIgnoreCase(pValue)     ||
          "no".equalsIgnoreCase(pValue) ) {
		      booleanValue = false;
		    }
		    else {
		    	ProjectTemplateErrorPOJO formattingError = new ProjectTemplateErrorPOJO
							(ProjectTemplateErrorTypeEnum.FORMATTING_ERROR, pHeaderName, 
							pValue + " is not a valid Boolean.");
					mErrors.add(formattingError);
		    }

		    return booleanValue;
		  }

	  /**
	   * Does not check for empty input itself; validateProjectProperties calls it only for
	   * non-empty values. Text that does not parse, such as "abc", records a formatting error and
	   * returns null.
	   */
	  private Double parseCSVDoubleInput(String pHeaderName, String pValue){
		    Double doubleValue = null;

		    try {
		      doubleValue = Double.parseDouble(pValue);
		    }
		    catch (NumberFormatException nfe) {
		      ProjectTemplateErrorPOJO formattingError = new ProjectTemplateErrorPOJO
							(ProjectTemplateErrorTypeEnum.FORMATTING_ERROR, pHeaderName, 
							pValue + " is not a valid Double.");
					mErrors.add(formattingError);
		    }

		    return doubleValue;
		  }

	  /**
	   * Same behavior as the Double parser at float precision: unparseable text records a
	   * formatting error and returns null.
	   */
	  private Float parseCSVFloatInput(String pHeaderName, String pValue){
		    Float floatValue = null;

		    try {
		      floatValue = Float.parseFloat(pValue);
		    }
		    catch (NumberFormatException nfe) {
		      ProjectTemplateErrorPOJO formattingError = new ProjectTemplateErrorPOJO
							(ProjectTemplateErrorTypeEnum.FORMATTING_ERROR, pHeaderName, 
							pValue + " is not a valid Float.");
					mErrors.add(formattingError);
		    }

		    return floatValue;
		  }
	
	/**
	 * Builds one source config for source number 1 with the Git instance id. Field 1 and field 2
	 * hold the fixed labels BranchName and ProjectVersion, and field 3 holds the sparse-checkout
	 * folders.
	 */
	private List<ProjectSourceConfigDataObject> createProjectSourceConfigDataObjectsFromProjectTemplate(){
		
		final String methodName = "createProjectSourceConfigDataObjectsFromProjectTemplate";
		LOG.logFinestEntering(methodName);
		
		List<ProjectSourceConfigDataObject> projectSourceConfigurations = new ArrayList<ProjectSourceConfigDataObject>();
		
		//Only a single source config is created per project template row
		ProjectSourceConfigDataObject projectSource = new ProjectSourceConfigDataObject();
		
		projectSource.setSourceNumber(1); //Only one branch.
		projectSource.setInstanceId(getGitInstanceId());
		
		projectSource.setField1("BranchName");
		projectSource.setField2("ProjectVersion");
		
		// The sparse-checkout text is handed to the evaluation script, and the fixed values set on
		// it below supply its inputs for a single test evaluation.
		ProjectConfigurationEvalScript projectConfigScript = new ProjectConfigurationEvalScript(getSparseCheckoutFolders());
		
		projectConfigScript.setMainStreamFlag("Y");
        projectConfigScript.setProject(null);
        projectConfigScript.setProjectName("TestProject");
        projectConfigScript.setProjectVersion("1.2.0");
        projectConfigScript.setStream(null);
        projectConfigScript.setStreamAttribute1("Att1");
        projectConfigScript.setStreamAttribute2("Att2");
        projectConfigScript.setStreamAttribute3("Att3");
        projectConfigScript.setStreamName("Trunk");
        
        String evalResult = null;
        try
        {
        	// Field 3 gets the raw folder text when evaluation succeeds; the catch covers any
        	// exception thrown by the evaluation.
        	evalResult = projectConfigScript.getProjectConfigurationValue();
			projectSource.setField3(getSparseCheckoutFolders());
        } catch (Exception e){
        	// When evaluation throws, the text is wrapped in double quotes, so folder text src/app
        	// is stored as "src/app".
        	String adjusted = "\"" + getSparseCheckoutFolders() + "\"";
        	LOG.logWarning(methodName, e, "Groovy script test failed, use sparse folders by adding quotes around it {0}", adjusted);
			projectSource.setField3(adjusted);
        }
		
		projectSourceConfigurations.add(projectSource);
		
		LOG.logFinestExiting(methodName, projectSourceConfigurations);
		return projectSourceConfigurations;

	}
	
	/**
	 * A property counts as missing only when its definition is marked required with "Y". An
	 * encrypted required property is missing only when it has neither a value nor a credential id,
	 * while a plain one is missing whenever its value is empty.
	 */
	private boolean isMissingRequiredProperty(PropertyDefinitionWithKeyPOJO prop)
	{
		if("Y".equals(prop.getPropertyKeyDefinitionDataObject().getRequired()))
		{
			if("Y".equals(prop.getPropertyKeyDefinitionDataObject().getEncrypted()))
			{
				if(FlexCommonUtils.isEmpty(prop.getPropertyKeyDataObject().getPropertyValue())
						&& prop.getPropertyKeyDataObject().getCredentialId() == null)
					return true;
			}
			else
			{
				if(FlexCommonUtils.isEmpty(prop.getPropertyKeyDataObject().getPropertyValue()))
					return true;
			}
		}
		return false;
	}
	
	/**
	 * Drops properties whose key name is not in the given set, then checks each remaining one. It
	 * first checks required presence, then for non-empty values the data-type format. Parse
	 * results are discarded and only the recorded errors matter, so a property can add at most one
	 * error per call.
	 */
	public void validateProjectProperties(Set<String> pApplicableKeyNames)
	{
		Iterator<PropertyDefinitionWithKeyPOJO> it = getProjectProperties().iterator();
		while(it.hasNext())
		{
			PropertyDefinitionWithKeyPOJO prop = it.next();
			// Removal goes through the iterator so the list can shrink while it is being
			// traversed; the surviving list is what later code reads through getProjectProperties.
			if(!pApplicableKeyNames.contains(prop.getPropertyKeyDefinitionDataObject().getPropertyKeyName()))
				it.remove();
			else
			{
				// A missing required property gets the key name as both its attribute and its
				// message prefix, for example "X is required.".
				if(isMissingRequiredProperty(prop))
				{
					ProjectTemplateErrorPOJO missingError = new ProjectTemplateErrorPOJO(ProjectTemplateErrorTypeEnum
							.MISSING_REQUIRED_ERROR, prop.getPropertyKeyDefinitionDataObject().getPropertyKeyName(), 
							prop.getPropertyKeyDefinitionDataObject().getPropertyKeyName() + " is required.");
					mErrors.add(missingError);
				}
				else if(FlexCommonUtils.isNotEmpty(prop.getPropertyKeyDataObject().getPropertyValue()))
				{
					// Data types without a case here get no format check; a null data type would
					// make the switch throw.
					switch(prop.getPropertyKeyDefinitionDataObject().getDataType())
					{
						case "Integer":
							parseCSVIntegerInput(prop.getPropertyKeyDefinitionDataObject().getPropertyKeyName(), 
									prop.getPropertyKeyDataObject().getPropertyValue());
							break;
						
						case "Double":
							parseCSVDoubleInput(prop.getPropertyKeyDefinitionDataObject().getPropertyKeyName(), 
									prop.getPropertyKeyDataObject().getPropertyValue());
							break;

						case "Float":
							parseCSVFloatInput(prop.getPropertyKeyDefinitionDataObject().getPropertyKeyName(), 
									prop.getPropertyKeyDataObject().getPropertyValue());
							break;

						case "Long":
							parseCSVLongInput(prop.getPropertyKeyDefinitionDataObject().getPropertyKeyName(), 
									prop.getPropertyKeyDataObject().getPropertyValue());
							break;

						case "Boolean":
							parseCSVBooleanInput(prop.getPropertyKeyDefinitionDataObject().getPropertyKeyName(), 
									prop.getPropertyKeyDataObject().getPropertyValue());
							break;
					}
				}
			}
		}
	}
}
