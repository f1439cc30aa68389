/*
 * Creates a new project from a project template in one sequence: it builds and inserts the project
 * row, then adds source configurations, project workflows and properties, and returns the stored
 * project as a data object. It extends ProjectDBAccess and reuses its manageSourceConfigRows,
 * manageProjectWorkflowRows and toProjectDataObject, all within the transaction given to the
 * constructor.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectStreamDBRow;
import jaltenix.fd.model2.pojo.ProjectDataObject;
import jaltenix.fd.model2.pojo.ProjectStreamDataObject;
import jaltenix.fd.model2.pojo.ProjectTemplateDataObject;
import jaltenix.fd.model2.pojo.PropertyDefinitionWithKeyPOJO;
import jaltenix.fd.model2.pojo.PropertyKeyDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;

@SuppressWarnings({ "oracle.jdeveloper.java.semantic-warning", "oracle.jdeveloper.java.serialversionuid-field-missing" })
public class ProjectTemplateDBAccess extends ProjectDBAccess {

    private static final String CLZ_NAM = ProjectTemplateDBAccess.class.getName();

    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public ProjectTemplateDBAccess(FlexDeployAPITransaction pTxn) {
        super(pTxn);
    }


    /**
     * Function used to create a new project + project branch + source configs + project workflows + project workflow instances + properties
     * based on the information stored in a project template.
     * 
     */
    public ProjectDataObject createProject(ProjectTemplateDataObject pTemplate) throws SQLException {
        String methodName = "createProject";
        LOG.logFinerEntering(methodName, pTemplate);

        ProjectDBRow newProjectDBRow = ProjectDBRow.getTableDef().createNewRow(getTransaction());
        ProjectDataObject projectDataObject = pTemplate.createProjectDataObjectFromProjectTemplate();
        // The stream customisation below edits the stream rows this row holds after being filled
        // here.
        newProjectDBRow.fromDataObject(projectDataObject);

        // Customize the first branch based on the template (.e.g. name, sequence number, version syntax)
        if (!SCMTypeEnum.NONE.equals(pTemplate.getScmType())) {
            LOG.logFine(methodName, "Updating branch for project: {0}.", pTemplate.getProjectName());
            // get(0) needs at least one stream row on the new project, otherwise it throws.
            ProjectStreamDBRow newProjectStreamRow = newProjectDBRow.getProjectStreamDBRows().get(0); // First stream since SCM is being used
            ProjectStreamDataObject branchFromTemplate =
                pTemplate.createProjectBranchDataObjectFromProjectTemplate();
            // Add branch name
            if (FlexCommonUtils.isNotEmpty(branchFromTemplate.getBranchName())) {
                newProjectStreamRow.setStreamName(branchFromTemplate.getBranchName());
            }
            // Add next sequence number (e.g. 4)
            if (branchFromTemplate.getNextSequenceNumber() != null) {
                newProjectStreamRow.setNextSequenceNumber(branchFromTemplate.getNextSequenceNumber());
            }
            // Add version syntax (e.g. 1.0)
            if (FlexCommonUtils.isNotEmpty(branchFromTemplate.getVersionSyntax())) {
                newProjectStreamRow.setVersionSyntax(branchFromTemplate.getVersionSyntax());
            }
        }

        LOG.logFiner(methodName, "Creating new project {0}", newProjectDBRow.getProjectId());
        // The project row is inserted before any child records, and each later step builds from
        // this inserted row.
        newProjectDBRow.insert(getTransaction());

        // Create source configurations
        createSourceConfigs(newProjectDBRow, projectDataObject);

        // Create the workflows and workflow instances
        createProjectWorkflowsAndInstances(newProjectDBRow, projectDataObject);

        // Create properties
        createProjectProperties(newProjectDBRow, pTemplate);

        ProjectDataObject pojo = toProjectDataObject(newProjectDBRow, true);

        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    private void createSourceConfigs(ProjectDBRow pNewProjectRow,
                                     ProjectDataObject pSourceProjectDataObject) throws SQLException {
        String methodName = "createSourceConfigs";
        LOG.logFinerEntering(methodName, pNewProjectRow, pSourceProjectDataObject);

        // A fresh data object from the new row carries the template's source configs, so
        // manageSourceConfigRows builds them for the new project row.
        ProjectDataObject pojo = pNewProjectRow.toDataObject();

        // Create source configurations
        pojo.setProjectSourceConfigs(pSourceProjectDataObject.getProjectSourceConfigs());
        manageSourceConfigRows(pNewProjectRow, pojo, false);

        LOG.logFinerExiting(methodName);
    }

    private void createProjectWorkflowsAndInstances(ProjectDBRow pNewProjectRow,
                                                    ProjectDataObject pSourceProjectDataObject) throws SQLException {
        String methodName = "createProjectWorkflowsAndInstances";
        LOG.logFinerEntering(methodName, pNewProjectRow, pSourceProjectDataObject);

        // Follows the same pattern as createSourceConfigs, using the template's project workflows
        // and manageProjectWorkflowRows.
        ProjectDataObject pojo = pNewProjectRow.toDataObject();

        // Create the project workflows
        pojo.setProjectWorkflows(pSourceProjectDataObject.getProjectWorkflows());
        manageProjectWorkflowRows(pNewProjectRow, pojo, false);

        LOG.logFinerExiting(methodName);
    }

    private void createProjectProperties(ProjectDBRow pNewProjectRow,
                                         ProjectTemplateDataObject pTemplate) throws SQLException {
        String methodName = "createProjectProperties";
        LOG.logFinerEntering(methodName, pNewProjectRow, pTemplate);

        PropertyKeyDBAccess access = new PropertyKeyDBAccess(getTransaction());
        
        // Each template property becomes a key bound to the new project's id, with its expression
        // flag forced off.
        for (PropertyDefinitionWithKeyPOJO property : pTemplate.getProjectProperties()) {
            PropertyKeyDataObject key = property.getPropertyKeyDataObject();
            key.setProjectId(pNewProjectRow.getProjectId());
            key.setIsExpression(false);
            
            // Encrypted properties are created only when a credential id is set, and plain ones
            // only when the value is non-empty; an encrypted property with no credential id, or a
            // plain one with an empty value, creates nothing.
            if ("Y".equals(property.getPropertyKeyDefinitionDataObject().getEncrypted())) {
                if (key.getCredentialId() != null) {
                    // Clearing the id makes createPropertyKey add a new key instead of carrying
                    // over the template's id.
                    key.setPropertyKeyId(null); //New property to be created
                    LOG.logInfo(methodName, "Creating Property {0} for project {1} with value {2}",
                                property.getPropertyKeyDefinitionDataObject().getPropertyKeyName(),
                                pTemplate.getProjectName(), key.getCredentialId());
                    access.createPropertyKey(key);
                }
            } else if (FlexCommonUtils.isNotEmpty(key.getPropertyValue())) {
                // Same clearing as in the encrypted branch, so the plain value is stored as a new
                // key.
                key.setPropertyKeyId(null); //New property to be created
                LOG.logInfo(methodName, "Creating Property {0} for project {1} with value {2}",
                            property.getPropertyKeyDefinitionDataObject().getPropertyKeyName(),
                            pTemplate.getProjectName(), key.getPropertyValue());
                access.createPropertyKey(key);
            }
        }

        LOG.logFinerExiting(methodName);
    }
}
