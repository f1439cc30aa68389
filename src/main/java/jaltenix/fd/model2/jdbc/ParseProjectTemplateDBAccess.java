/*
 * Turns uploaded CSV rows into project template objects and checks each one, and builds a
 * downloadable one-row CSV template for a chosen pair of workflows. parseCSVData rejects the whole
 * file by throwing when the row count or the shared build/deploy workflow names are wrong. It then
 * wraps each row and passes it through validateProjectTemplate. Per-row problems are not thrown
 * but added to the template's error list, and names, codes and paths that resolve are swapped for
 * ids on the same object. Folder resolution must run before the duplicate-project check, because
 * that check needs the folder id and may mark the row as an existing project, which skips every
 * later check.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.Instance;
import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.enums.ProjectTemplateErrorTypeEnum;
import jaltenix.fd.model.pojos.CSVFile;
import jaltenix.fd.model.pojos.CSVRow;
import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model.pojos.properties.PropertyDefinitionPOJO;
import jaltenix.fd.model.pojos.workflow.WorkflowDetails;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.ActiveWorkflowCache;
import jaltenix.fd.model2.cache.FolderPathCache;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.cache.PropertyKeyDefinitionCache;
import jaltenix.fd.model2.cache.WorkflowCache;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.CredentialDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.pojo.DownloadProjectTemplateCSVInputPOJO;
import jaltenix.fd.model2.pojo.IntegrationInstanceDataObject;
import jaltenix.fd.model2.pojo.ProjectDataObject;
import jaltenix.fd.model2.pojo.ProjectTemplateDataObject;
import jaltenix.fd.model2.pojo.ProjectTemplateErrorPOJO;
import jaltenix.fd.model2.pojo.PropertyDefinitionWithKeyPOJO;
import jaltenix.fd.model2.pojo.PropertyKeyDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVPrinter;

/**
 * Runs every query and helper access object through the transaction held by ProjectDBAccess, so
 * all lookups made while validating share one transaction.
 */
public class ParseProjectTemplateDBAccess extends ProjectDBAccess 
{
    //------------------------------------------------------------------------
    // Constants
    //------------------------------------------------------------------------
    private static final String CLZ_NAM = ParseProjectTemplateDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(ParseProjectTemplateDBAccess.CLZ_NAM);
    
    public ParseProjectTemplateDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
    {
        super(pFlexDeployAPITransaction);
    }

    /**
     * Whole-file problems end the call with a FlexDeployValidationException: an empty file, more
     * than 100 rows, or rows whose workflows differ or are invalid. Problems inside a single row
     * are stored on that row's template object instead, so the returned list has one entry per CSV
     * row, in input order.
     */
    public List<ProjectTemplateDataObject>  parseCSVData(CSVFile inputCSV) throws SQLException
    {
        final String methodName = "parseCSVData";
        LOG.logFinerEntering(methodName, inputCSV);
        Long rowCounter = 0L;
        List<ProjectTemplateDataObject> projectTemplates = new ArrayList<ProjectTemplateDataObject>();
        List<CSVRow> csvRows = inputCSV.getRows();
        if (FlexCommonUtils.isEmpty(csvRows))
            throw new FlexDeployValidationException("FDML-25036");
        // The limit is on data rows: a file with 101 rows is rejected before any row is validated.
        if (csvRows.size() > 100)
            throw new FlexDeployValidationException("FDML-25035");
        if (csvRows.size() > 0)
            validateProjectTemplateWorkflowsMatch(csvRows);
        for (CSVRow csvRow : csvRows)
        {
            LOG.logFiner(methodName, "Processing {0}", csvRow);
            ProjectTemplateDataObject projectTemplate = new ProjectTemplateDataObject(csvRow);
            // The template id is the zero-based row position, so the first row gets 0 and the
            // third row gets 2. It lets callers match results and errors back to input rows.
            projectTemplate.setTemplateId(rowCounter);
            // Validation mutates and returns the same object, so reassigning here keeps the same
            // reference.
            projectTemplate = validateProjectTemplate(projectTemplate);
            projectTemplates.add(projectTemplate);
            rowCounter++;
        }
        LOG.logFinerExiting(methodName, projectTemplates);
        return projectTemplates;
    }

    /**
     * Produces the bytes of a UTF-8 CSV with a header record and a single data row. The header is
     * the fixed project columns followed by the project-scoped property names of the given
     * workflows. In the data row, only the BuildWorkflow and DeployWorkflow cells are pre-filled
     * from the input, and every other cell is empty.
     */
    public byte[] getCSVFileTemplate(DownloadProjectTemplateCSVInputPOJO pDownloadInput) throws SQLException, IOException
    {
        final String methodName = "getCSVFileTemplate";
        LOG.logFinerEntering(methodName, pDownloadInput);
        //CSVPrinter
        CSVFormat defaultCSV = CSVFormat.DEFAULT;
        String[] headerArr = this.getCSVHeaders(pDownloadInput);
        // Because a header is set on the format, the printer created below writes the header
        // record as soon as it is opened, before any data cells.
        defaultCSV = defaultCSV.withHeader(headerArr);
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        OutputStreamWriter out = new OutputStreamWriter(byteStream, StandardCharsets.UTF_8);
        CSVPrinter printer = defaultCSV.print(out);
        //Add Default Values from input
        for (int i =0; i < headerArr.length; i++)
        {
            // Header names are matched exactly, so these literals must stay identical to the ones
            // added in getCSVHeaders.
            if (headerArr[i].equals("BuildWorkflow"))
                printer.print(pDownloadInput.getBuildWorkflowName());
            else if (headerArr[i].equals("DeployWorkflow"))
                printer.print(pDownloadInput.getDeployWorkflowName());
            else
                printer.print(null);
        }
        // Ends the one data row. For example, with input names "B1" and "D1" and no property
        // columns, the row has 13 empty cells, then B1, D1, and two more empty cells.
        printer.println();
        // The OutputStreamWriter buffers characters, so without this flush the byte stream could
        // still be empty or partial when it is read below.
        printer.flush();
        byte[] bytes = byteStream.toByteArray();
        LOG.logFinerExiting(methodName, bytes);
        return bytes;
    }

    /**
     * Resolves and checks one row in place and returns the same object, with any problems added to
     * its error list. The order matters. validateFolder may fill in the folder id from the path,
     * and validateDuplicateProject needs that id to find an existing project with the same name.
     * When such a project is found, the row is treated as an update, and the workflow, target
     * group, Git, credential and property checks are skipped.
     */
    public ProjectTemplateDataObject validateProjectTemplate(ProjectTemplateDataObject pProjectTemplateDataObject) throws SQLException
    {
        final String methodName = "validateProjectTemplate";
        LOG.logFinerEntering(methodName, pProjectTemplateDataObject);
        this.validateFolder(pProjectTemplateDataObject);
        this.validateDuplicateProject(pProjectTemplateDataObject);
        // The project id is set only by validateDuplicateProject, when a project with this name
        // already exists in the resolved folder.
        if (pProjectTemplateDataObject.getProjectId() == null)
        {
            //Validate only for new projects
            this.validateBuildTargetGroup(pProjectTemplateDataObject);
            this.validateBuildWorkflow(pProjectTemplateDataObject);
            this.validateDeployTargetGroup(pProjectTemplateDataObject);
            this.validateDeployWorkflow(pProjectTemplateDataObject);
            this.validateGitInstance(pProjectTemplateDataObject);
            this.validateCredentialProjectProperties(pProjectTemplateDataObject);
            // This uses the ids that the two workflow validations above may have just resolved
            // from names. A workflow that failed validation leaves its id null and so contributes
            // no allowed property names.
            Set<String> propertyKeyNames = this.getAdditionalPropertyHeaders(pProjectTemplateDataObject.getBuildWorkflowId(), pProjectTemplateDataObject.getDeployWorkflowId());
            pProjectTemplateDataObject.validateProjectProperties(propertyKeyNames);
        }
        LOG.logFinerExiting(methodName, pProjectTemplateDataObject.getValidationErrors());
        return pProjectTemplateDataObject;
    }
    
    /**
     * Handles three cases. An explicit Git instance id must exist in the instance cache and be an
     * SCM instance. Otherwise, a Git URL is looked up among integration instances that have a
     * matching FDGIT_URL property. Only when no instance has that URL does the row need its own
     * user and password. With neither an id nor a URL, nothing is checked.
     */
    private void validateGitInstance(ProjectTemplateDataObject pTemplate) throws SQLException
    {
        if (pTemplate.getGitInstanceId() != null)
        {
            //Validate
            InstanceDetails instance = InstanceCache.singleton().getInstance(pTemplate.getGitInstanceId());
            if (instance == null || !instance.isSCMInstance())
            {
                ProjectTemplateErrorPOJO validationError = new ProjectTemplateErrorPOJO(ProjectTemplateErrorTypeEnum.VALIDATION_ERROR, "FDGIT_URL", "Git Instance with Id "+pTemplate.getGitInstanceId()+" does not exist.");
                pTemplate.getErrors().add(validationError);             
            }
        }
        else if (FlexCommonUtils.isNotEmpty(pTemplate.getFDGIT_URL()))
        {
            //Lookup if a instance already exists with this URL
            IntegrationInstanceDBAccess integrationInstanceDBAccess = new IntegrationInstanceDBAccess(this.getTransaction());
            List<IntegrationInstanceDataObject> integrationInstances = integrationInstanceDBAccess.getIntegrationInstancesByPropertyValue("FDGIT_URL", pTemplate.getFDGIT_URL());
            if (integrationInstances.size() > 0)
            {
                //use this existing instance
                pTemplate.setGitInstanceId(integrationInstances.get(0).getInstanceId());
            }
            else {
                //Ensure FDGIT_USER and FDGIT_PASSWORD are not empty
                pTemplate.checkGitUserAndPassword();
            }
        }
    }

    /**
     * An explicit id must refer to a deploy-type workflow. A name is resolved to a deploy-type
     * workflow, and on success the id replaces the name, so later steps work with the id only. A
     * workflow that exists but is the wrong type is reported with the same "does not exist"
     * message. Errors are keyed to the DeployWorkflow column.
     */
    private void validateDeployWorkflow(ProjectTemplateDataObject pTemplate) throws SQLException
    {
        WorkflowDetails workflow = null;
        if (pTemplate.getDeployWorkflowId() != null)
        {
            //Validate
            workflow = WorkflowCache.singleton().getWorkflowDetailsByID(pTemplate.getDeployWorkflowId());
            if (workflow == null || !FlexDeployModelConstants.WORKFLOW_TYPE_DEPLOY.equals(workflow.getWorkflowType()))
            {
                ProjectTemplateErrorPOJO validationError = new ProjectTemplateErrorPOJO(ProjectTemplateErrorTypeEnum.VALIDATION_ERROR, "DeployWorkflow", "Workflow with Id "+pTemplate.getDeployWorkflowId()+" does not exist.");
                pTemplate.getErrors().add(validationError);             
            }
        }
        else if (FlexCommonUtils.isNotEmpty(pTemplate.getDeployWorkflowName()))
        {
            workflow = WorkflowCache.singleton().getWorkflowDetailsByName(pTemplate.getDeployWorkflowName());
            if (workflow != null && FlexDeployModelConstants.WORKFLOW_TYPE_DEPLOY.equals(workflow.getWorkflowType()))
            {
                //Change Workflow
                pTemplate.setDeployWorkflowId(workflow.getWorkflowId());
                pTemplate.setDeployWorkflowName(null);
            }
            else 
            {
                ProjectTemplateErrorPOJO validationError = new ProjectTemplateErrorPOJO(ProjectTemplateErrorTypeEnum.VALIDATION_ERROR, "DeployWorkflow", "Workflow with name "+pTemplate.getDeployWorkflowName()+" does not exist.");
                pTemplate.getErrors().add(validationError);             
            }
        }
    }

    /**
     * Unlike the build target group, a row may list several deploy target groups. Each unknown id
     * adds its own error. Codes are converted all-or-nothing: for codes [A, B, C] where only B is
     * unknown, one error names [B] out of [A, B, C], and the codes are left unconverted. When
     * every code resolves, the ids replace the codes.
     */
    private void validateDeployTargetGroup(ProjectTemplateDataObject pTemplate) throws SQLException
    {
        Instance instance = null;
        if (FlexCommonUtils.isNotEmpty(pTemplate.getDeployTargetGroupIds()))
        {
            //Validate
            for (Long id : pTemplate.getDeployTargetGroupIds())
            {
                instance = InstanceCache.singleton().getTargetGroupById(id);
                if (instance == null)
                {
                    ProjectTemplateErrorPOJO validationError = new ProjectTemplateErrorPOJO(ProjectTemplateErrorTypeEnum.VALIDATION_ERROR, "DeployTargetGroup", "Target Group with Id "+id+" does not exist.");
                    pTemplate.getErrors().add(validationError);             
                }
            }
        }
        else if (FlexCommonUtils.isNotEmpty(pTemplate.getDeployTargetGroupCodes()))
        {
            List<Long> ids = new ArrayList<Long>();
            List<String> invalids = new ArrayList<String>();
            for (String code : pTemplate.getDeployTargetGroupCodes())
            {
                instance = InstanceCache.singleton().getTargetGroupByCode(code);
                if (instance == null)
                    invalids.add(code);
                else
                    ids.add(instance.getTargetGroupId());
            }
            if (invalids.isEmpty())
            {
                //change Codes to id
                pTemplate.setDeployTargetGroupIds(ids);
                pTemplate.setDeployTargetGroupCodes(null);
            }
            else {
                ProjectTemplateErrorPOJO validationError = new ProjectTemplateErrorPOJO(ProjectTemplateErrorTypeEnum.VALIDATION_ERROR, "DeployTargetGroup", "Target Group(s) with Code "+invalids+" does not exist from "+pTemplate.getDeployTargetGroupCodes());
                pTemplate.getErrors().add(validationError);             
            }
        }
    }

    /**
     * Mirrors validateDeployWorkflow, but requires the build workflow type and reports errors
     * against the BuildWorkflow column.
     */
    private void validateBuildWorkflow(ProjectTemplateDataObject pTemplate) throws SQLException
    {
        WorkflowDetails workflow = null;
        if (pTemplate.getBuildWorkflowId() != null)
        {
            //Validate
            workflow = WorkflowCache.singleton().getWorkflowDetailsByID(pTemplate.getBuildWorkflowId());
            if (workflow == null || !FlexDeployModelConstants.WORKFLOW_TYPE_BUILD.equals(workflow.getWorkflowType()))
            {
                ProjectTemplateErrorPOJO validationError = new ProjectTemplateErrorPOJO(ProjectTemplateErrorTypeEnum.VALIDATION_ERROR, "BuildWorkflow", "Build Workflow with Id "+pTemplate.getBuildWorkflowId()+" does not exist.");
                pTemplate.getErrors().add(validationError);             
            }
        }
        else if (FlexCommonUtils.isNotEmpty(pTemplate.getBuildWorkflowName()))
        {
            workflow = WorkflowCache.singleton().getWorkflowDetailsByName(pTemplate.getBuildWorkflowName());
            if (workflow != null && FlexDeployModelConstants.WORKFLOW_TYPE_BUILD.equals(workflow.getWorkflowType()))
            {
                //Change Workflow
                pTemplate.setBuildWorkflowId(workflow.getWorkflowId());
                pTemplate.setBuildWorkflowName(null);
            }
            else 
            {
                ProjectTemplateErrorPOJO validationError = new ProjectTemplateErrorPOJO(ProjectTemplateErrorTypeEnum.VALIDATION_ERROR, "BuildWorkflow", "Build Workflow with name "+pTemplate.getBuildWorkflowName()+" does not exist.");
                pTemplate.getErrors().add(validationError);             
            }
        }
    }

    /**
     * A single target group is given either by id, which is checked for existence, or by code. A
     * code that resolves is replaced by the target group's id and then cleared, so later
     * processing sees the id only.
     */
    private void validateBuildTargetGroup(ProjectTemplateDataObject pTemplate) throws SQLException
    {
        Instance instance = null;
        if (pTemplate.getBuildTargetGroupId() != null)
        {
            //Validate
            instance = InstanceCache.singleton().getTargetGroupById(pTemplate.getBuildTargetGroupId());
            if (instance == null)
            {
                ProjectTemplateErrorPOJO validationError = new ProjectTemplateErrorPOJO(ProjectTemplateErrorTypeEnum.VALIDATION_ERROR, "BuildTargetGroup", "Target Group with Id "+pTemplate.getBuildTargetGroupId()+" does not exist.");
                pTemplate.getErrors().add(validationError);             
            }
        }
        else if (FlexCommonUtils.isNotEmpty(pTemplate.getBuildTargetGroupCode()))
        {
            instance = InstanceCache.singleton().getTargetGroupByCode(pTemplate.getBuildTargetGroupCode());
            if (instance == null)
            {
                ProjectTemplateErrorPOJO validationError = new ProjectTemplateErrorPOJO(ProjectTemplateErrorTypeEnum.VALIDATION_ERROR, "BuildTargetGroup", "Target Group with Code "+pTemplate.getBuildTargetGroupCode()+" does not exist.");
                pTemplate.getErrors().add(validationError);             
            }
            else {
                //Change to id
                pTemplate.setBuildTargetGroupId(instance.getTargetGroupId());
                pTemplate.setBuildTargetGroupCode(null);
            }
        }
    }

    /**
     * Looks for a project with the same name in the row's folder. It runs only when a folder id is
     * known, so a row whose path did not resolve is always treated as a new project. When a match
     * is found, the template is filled from the stored project. Its property list is replaced by
     * the project's active properties, each paired with its definition from the property
     * definition cache.
     */
    private void validateDuplicateProject(ProjectTemplateDataObject pTemplate) throws SQLException
    {
        if (pTemplate.getFolderId() != null)
        {
            FlexDBQueryCriteria criteria = ProjectDBRow.getTableDef().createQueryCriteria();
            criteria.andEqual(ProjectDBRow.FOLDERID_INDEX, pTemplate.getFolderId());
            criteria.andEqual(ProjectDBRow.PROJECTNAME_INDEX, pTemplate.getProjectName());
            ProjectDBRow existing = ProjectDBRow.getTableDef().selectOne(this.getTransaction(), criteria);
            if (existing != null)
            {
                //Project Exists
                ProjectDataObject project = new ProjectDBAccess(this.getTransaction()).getProjectById(existing.getProjectId());
                pTemplate.setProjectId(project.getProjectId());
                pTemplate.setProjectTemplateDataObjectFromProjectDataObject(project);
                //Add Properties
                List<PropertyKeyDataObject> propertyKeys = new ProjectPropertyDBAccess(this.getTransaction()).getActiveProjectPropertiesByProjectid(pTemplate.getProjectId());
                List<PropertyDefinitionWithKeyPOJO> properties = new ArrayList<PropertyDefinitionWithKeyPOJO>();
                for (PropertyKeyDataObject propertyKey : propertyKeys)
                {
                    PropertyDefinitionPOJO propertyDef = PropertyKeyDefinitionCache.singleton().getPropertyKeyDefinitionById(propertyKey.getPropertyDefinitionId());
                    PropertyDefinitionWithKeyPOJO property = new PropertyDefinitionWithKeyPOJO();
                    property.setPropertyKeyDataObject(propertyKey);
                    property.setPropertyKeyDefinitionDataObject(propertyDef);
                    properties.add(property);
                }
                pTemplate.setProjectProperties(properties);
            }
        }
    }

    /**
     * A given folder id must map to a known path, and that path is stored back on the row. A given
     * path is cleaned and then looked up. If the path is unknown, no error is recorded and the
     * folder id stays null, which also disables the duplicate-project check.
     */
    private void validateFolder(ProjectTemplateDataObject pProjectTemplateDataObject)
    {
        if (pProjectTemplateDataObject.getFolderId() != null)
        {
            //Validate
            String folderPath = FolderPathCache.singleton().getFolderPath(pProjectTemplateDataObject.getFolderId());
            if (FlexCommonUtils.isEmpty(folderPath))
            {
                ProjectTemplateErrorPOJO validationError = new ProjectTemplateErrorPOJO(ProjectTemplateErrorTypeEnum.VALIDATION_ERROR, "FolderPath", "Folder with Id "+pProjectTemplateDataObject.getFolderId()+" does not exist.");
                pProjectTemplateDataObject.getErrors().add(validationError);              
            }
            else {
                pProjectTemplateDataObject.setFolderPath(folderPath);
            }
        }
        else if (FlexCommonUtils.isNotEmpty(pProjectTemplateDataObject.getFolderPath()))
        {
            //Validate
            pProjectTemplateDataObject.setFolderPath(FolderPathCache.singleton().cleanFolderPath(pProjectTemplateDataObject.getFolderPath()));
            Long folderId = FolderPathCache.singleton().getFolderId(pProjectTemplateDataObject.getFolderPath());
            if (folderId != null)
                pProjectTemplateDataObject.setFolderId(folderId);//In case of update, change to id
        }
    }

    /**
     * Builds the column list: 17 fixed columns in a fixed order, followed by the project-scoped
     * property names of the named workflows. The literals "BuildWorkflow" and "DeployWorkflow" are
     * also read by getCSVFileTemplate and validateProjectTemplateWorkflowsMatch, so renaming a
     * column here means changing it there as well.
     */
    private String[] getCSVHeaders(DownloadProjectTemplateCSVInputPOJO pDownloadInput) throws SQLException
    {
        final String methodName = "getCSVHeaders";
        LOG.logFinerEntering(methodName, pDownloadInput);
        List<String> headersList = new ArrayList<String>();
        headersList.add("ProjectName");
        headersList.add("FolderPath");
        headersList.add("Description");
        headersList.add("ProjectType");
        headersList.add("DeploySequence");
        headersList.add("NextProjectBuildNumber");
        headersList.add("BranchName");
        headersList.add("VersionNameSyntax");
        headersList.add("NextBranchBuildNumber");
        headersList.add("SparseCheckoutFolders");
        headersList.add("FDGIT_URL");
        headersList.add("FDGIT_USER");
        headersList.add("FDGIT_PASSWORD");
        headersList.add("BuildWorkflow");
        headersList.add("DeployWorkflow");
        headersList.add("BuildTargetGroup");
        headersList.add("DeployTargetGroup");
        //Get Project Property Definitions for Workflow
        headersList.addAll(this.getAdditionalPropertyHeaders(pDownloadInput.getBuildWorkflowName(), pDownloadInput.getDeployWorkflowName()));
        LOG.logFinerExiting(methodName, headersList);
        return headersList.toArray(new String[0]);
    }
    
    /**
     * Resolves workflow names to ids through the workflow cache and delegates to the id-based
     * overload. An empty or unknown name leaves its id null and adds no headers. Unlike the row
     * validators, this does not check the workflow type.
     */
    private Set<String> getAdditionalPropertyHeaders(String pBuildWorkflowName, String pDeployWorkflowName) throws SQLException
    {
        final String methodName = "getAdditionalPropertyHeaders";
        LOG.logFinerEntering(methodName, pBuildWorkflowName, pDeployWorkflowName);
        Set<String> propertyNames = new HashSet<String>();
        //Get Project Property Definitions for Workflow
        Long buildWorkflowId = null;
        Long deployWorkflowId = null;
        if (FlexCommonUtils.isNotEmpty(pBuildWorkflowName))
        {
            WorkflowDetails buildWorkflow = WorkflowCache.singleton().getWorkflowDetailsByName(pBuildWorkflowName);
            if (buildWorkflow != null)
                buildWorkflowId = buildWorkflow.getWorkflowId();
        }
        if (FlexCommonUtils.isNotEmpty(pDeployWorkflowName))
        {
            WorkflowDetails deployWorkflow = WorkflowCache.singleton().getWorkflowDetailsByName(pDeployWorkflowName);
            if (deployWorkflow != null)
                deployWorkflowId = deployWorkflow.getWorkflowId();
        }
        // Both arguments are declared as Long, so this resolves to the id-based overload and does
        // not recurse.
        propertyNames = this.getAdditionalPropertyHeaders(buildWorkflowId, deployWorkflowId);
        LOG.logFinerExiting(methodName, propertyNames);
        return propertyNames;
    }
    
    /**
     * Returns the union of project-scoped property key names used by the build and deploy
     * workflows. A workflow property whose definition is not in the cache, or whose scope is not
     * PROJECT, is left out. For example, build uses A (PROJECT) and B (another scope), and deploy
     * uses A and C (PROJECT); the result is {A, C}, because the set removes the duplicate A.
     */
    private Set<String> getAdditionalPropertyHeaders(Long pBuildWorkflowId, Long pDeployWorkflowId) throws SQLException
    {
        final String methodName = "getAdditionalPropertyHeaders";
        LOG.logFinerEntering(methodName, pBuildWorkflowId, pDeployWorkflowId);
        Set<String> propertyNames = new HashSet<String>();
        //Get Project Property Definitions for Workflow
        if (pBuildWorkflowId != null)
        {
            //Get all properties for this workflow
            Set<String> workflowPropertyNames = ActiveWorkflowCache.singleton().getPropertyKeyNamesForWorkflow(pBuildWorkflowId);
            for (String wfPropName : workflowPropertyNames)
            {
                //Check if Project level property
                PropertyDefinitionPOJO prop = PropertyKeyDefinitionCache.singleton().getPropertyKeyDefinition(wfPropName);
                if (prop != null && "PROJECT".equals(prop.getPropertyScope()))
                {
                    propertyNames.add(prop.getPropertyKeyName());
                }
            }
        }
        if (pDeployWorkflowId != null)
        {
            //Get all properties for this workflow
            Set<String> workflowPropertyNames = ActiveWorkflowCache.singleton().getPropertyKeyNamesForWorkflow(pDeployWorkflowId);
            for (String wfPropName : workflowPropertyNames)
            {
                //Check if Project level property
                PropertyDefinitionPOJO prop = PropertyKeyDefinitionCache.singleton().getPropertyKeyDefinition(wfPropName);
                if (prop != null && "PROJECT".equals(prop.getPropertyScope()))
                {
                    propertyNames.add(prop.getPropertyKeyName());
                }
            }
        }
        LOG.logFinerExiting(methodName, propertyNames);
        return propertyNames;
    }
    
    /**
     * Checks the first row's BuildWorkflow and DeployWorkflow values: each must be non-empty and
     * name a workflow of the matching type in the cache. Every row, the first included, must then
     * carry exactly those two values. The first failure throws and aborts the whole parse. The
     * counter is a one-based row number, so a mismatch in the third row reports 3.
     */
    private void validateProjectTemplateWorkflowsMatch(List<CSVRow> pTemplates)
    {
        //All Templates must have the same build and deploy workflow 1st element ensures that
        String buildWorkflow = (String)pTemplates.get(0).getData().get("BuildWorkflow");
        if (FlexCommonUtils.isEmpty(buildWorkflow))
            throw new FlexDeployValidationException("FDML-25037");
        WorkflowDetails workflow =  WorkflowCache.singleton().getWorkflowDetailsByName(buildWorkflow);
        if (workflow == null || !FlexDeployModelConstants.WORKFLOW_TYPE_BUILD.equals(workflow.getWorkflowType()))
            throw new FlexDeployValidationException("FDML-25039", buildWorkflow);
        String deployWorkflow = (String)pTemplates.get(0).getData().get("DeployWorkflow");
        if (FlexCommonUtils.isEmpty(deployWorkflow))
            throw new FlexDeployValidationException("FDML-25038");
        workflow =  WorkflowCache.singleton().getWorkflowDetailsByName(deployWorkflow);
        if (workflow == null || !FlexDeployModelConstants.WORKFLOW_TYPE_DEPLOY.equals(workflow.getWorkflowType()))
            throw new FlexDeployValidationException("FDML-25040", deployWorkflow);
        // Starts at 1 so that the reported position matches how a person counts data rows, rather
        // than the zero-based template id.
        int counter = 1;
        for (CSVRow projectTemplate : pTemplates)
        {
            if (FlexCommonUtils.areNotEqual(buildWorkflow, projectTemplate.getData().get("BuildWorkflow")))
                throw new FlexDeployValidationException("FDML-25034", projectTemplate.getData().get("BuildWorkflow"), counter);
            if (FlexCommonUtils.areNotEqual(deployWorkflow, projectTemplate.getData().get("DeployWorkflow")))
                throw new FlexDeployValidationException("FDML-25034", projectTemplate.getData().get("DeployWorkflow"), counter);
            counter++;
        }
    }
    
    /**
     * For each encrypted property with a non-empty value, treats that value as a credential name.
     * If the property already has a credential id, the value is simply cleared. If a credential
     * with that name exists, its id is set and the value is cleared. Otherwise, an error keyed to
     * the property name is added. Unencrypted or empty properties are left unchanged. All names
     * are fetched in one query, and the same object is returned.
     */
    public ProjectTemplateDataObject validateCredentialProjectProperties(ProjectTemplateDataObject pProjectTemplateDataObject) throws SQLException
    {
        //Find all Credentials from properties with the same name as the property Value
        List<PropertyDefinitionWithKeyPOJO> projectProperties = pProjectTemplateDataObject.getProjectProperties();
        Set<String> credentialNames = new HashSet<String>();
        // The first pass only collects distinct names, so that a single IN query can fetch every
        // credential needed instead of one query per property.
        for (PropertyDefinitionWithKeyPOJO prop : projectProperties)
        {
            if ("Y".equals(prop.getPropertyKeyDefinitionDataObject().getEncrypted()) && FlexCommonUtils.isNotEmpty(prop.getPropertyKeyDataObject().getPropertyValue()))
            {
                credentialNames.add(prop.getPropertyKeyDataObject().getPropertyValue());
            }
        }
        //Find all credentials with these names
        FlexDBQueryCriteria crit = CredentialDBRow.getTableDef().createQueryCriteria();
        crit.andIN(CredentialDBRow.CREDENTIALNAME_INDEX, credentialNames);
        List<CredentialDBRow> credentials = CredentialDBRow.getTableDef().selectAll(this.getTransaction(), crit, -1);
        //For each property subst with credential Id
        Map<String, CredentialDBRow> credentialNameVsRow = new HashMap<String, CredentialDBRow>();
        for (CredentialDBRow cred : credentials)
        {
            // Keyed by name, so if two returned credentials share a name, the one that comes later
            // in the result list wins.
            credentialNameVsRow.put(cred.getCredentialName(), cred);
        }
        //Create Error for any property lookup failure
        for (PropertyDefinitionWithKeyPOJO prop : projectProperties)
        {
            if ("Y".equals(prop.getPropertyKeyDefinitionDataObject().getEncrypted()) && FlexCommonUtils.isNotEmpty(prop.getPropertyKeyDataObject().getPropertyValue()))
            {
                // When a credential id is already present, the stored value is not looked up. It
                // is cleared so that only the id remains.
                if (prop.getPropertyKeyDataObject().getCredentialId() != null)
                {
                    //Reset Property Value
                    prop.getPropertyKeyDataObject().setPropertyValue(null);
                }
                else if (credentialNameVsRow.containsKey(prop.getPropertyKeyDataObject().getPropertyValue()))
                {
                    //Set Credential
                    prop.getPropertyKeyDataObject().setCredentialId(credentialNameVsRow.get(prop.getPropertyKeyDataObject().getPropertyValue()).getCredentialId());
                    //Reset Property Value
                    prop.getPropertyKeyDataObject().setPropertyValue(null);
                }
                else {
                    ProjectTemplateErrorPOJO validationError = new ProjectTemplateErrorPOJO(ProjectTemplateErrorTypeEnum.VALIDATION_ERROR, prop.getPropertyKeyDefinitionDataObject().getPropertyKeyName(), "Invalid credential name provided for encrypted property "+prop.getPropertyKeyDefinitionDataObject().getPropertyKeyName()+". Credential with name "+prop.getPropertyKeyDataObject().getPropertyValue()+" not found. Encrypted properties must provide a valid credential name.");
                    pProjectTemplateDataObject.getErrors().add(validationError);   
                }
            }
        }
        return pProjectTemplateDataObject;
    }
}
