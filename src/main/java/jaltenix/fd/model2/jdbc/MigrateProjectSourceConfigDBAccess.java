/*
 * Moves each project's legacy XML source configuration (project config rows and their values) into
 * per-source configuration rows, then deletes the legacy rows. It also creates a main stream for
 * projects that have none. A caller gets project ids from getAllProjectsForSourceConfigMigration
 * and then calls migrateProjectSourceConfig once per id. That method either resets the SCM type to
 * NONE or hands off to a helper, which parses the XML through the SCM integration for the type,
 * resolves an instance for each source and writes the rows through the inherited
 * manageSourceConfigRows. Parse and instance-resolution problems are written to the migration log
 * and the project is skipped, but a failure while writing rows is rethrown. All reads and writes
 * use the transaction given to the constructor.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.Instance;
import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.integration.scm.SCM2Integration;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;
import jaltenix.fd.model.integration.scm.config.ProjectSCMConfiguration;
import jaltenix.fd.model.integration.scm.config.SCMSourceAttributeConfiguration;
import jaltenix.fd.model.integration.scm.config.SCMSourceConfiguration;
import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model.utils.MigrationLogFile;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.jdbc.entities.ProjectConfigDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectConfigValueDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectSourceConfigDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectStreamDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectConfigTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectsWithMissingSourceConfigQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectsWithMissingSourceConfigQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectsWithNoBranch;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectsWithNoBranchResultRow;
import jaltenix.fd.model2.pojo.ProjectDataObject;
import jaltenix.fd.model2.pojo.ProjectSourceConfigDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Database access for the one-time source configuration and main-stream migration, layered on
 * ProjectDBAccess so it can reuse its row-management helpers.
 */
public class MigrateProjectSourceConfigDBAccess extends ProjectDBAccess {
	private static final String CLZ_NAM = MigrateProjectSourceConfigDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * The transaction is held by the superclass and returned by getTransaction() for every query,
     * insert, update and delete below.
     */
    public MigrateProjectSourceConfigDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
        super(pFlexDeployAPITransaction);
    }

    /**
     * Builds the union of two id sets: every project that still has a project config row, and
     * every project returned by ProjectsWithMissingSourceConfigQuery. The HashSet keeps a project
     * found by both sources only once.
     */
    public Set<Long> getAllProjectsForSourceConfigMigration() throws SQLException {
        final String methodName = "getAllProjectsForSourceConfigMigration";
        LOG.logFinerEntering(methodName);

        List<ProjectConfigDBRow> rows = ProjectConfigTableDef.singleton().selectAll(getTransaction(), -1);
        Set<Long> projectIds = new HashSet<Long>();
        rows.stream().forEach(row-> { projectIds.add(row.getProjectId()); });

        ProjectsWithMissingSourceConfigQuery query = new ProjectsWithMissingSourceConfigQuery();
        List<ProjectsWithMissingSourceConfigQueryResultRow> resultRows = query.selectAll(getTransaction(), -1);
        for (ProjectsWithMissingSourceConfigQueryResultRow configRow : resultRows)
            projectIds.add(configRow.getProjectId());

        LOG.logFinerExiting(methodName, projectIds);
        return projectIds;
    }

    /**
     * Migrates one project and then always attempts to delete its legacy config rows. The deletion
     * runs whenever the helper returns normally, including when it skipped the project after
     * logging a problem. It does not run when the helper throws.
     */
    public void migrateProjectSourceConfig(Long pProjectId, MigrationLogFile pLogFile) throws SQLException {
        String methodName = "migrateProjectSourceConfig";
        LOG.logInfoEntering(methodName, new Object[] { pProjectId, pLogFile });

        ProjectDBRow projectRow = ProjectTableDef.singleton().selectByPrimaryKey(getTransaction(), pProjectId);
        // Enum.valueOf throws if the stored SCM type is null or is not the name of an SCMTypeEnum
        // constant. That exception is not caught here.
        SCMTypeEnum scmType = SCMTypeEnum.valueOf(projectRow.getScmType());

        FlexDBQueryCriteria criteria = ProjectConfigTableDef.singleton().createQueryCriteria();
        criteria.andEqual(ProjectConfigDBRow.PROJECTID_INDEX, pProjectId);
        List<ProjectConfigDBRow> xmlConfigRows = ProjectConfigTableDef.singleton().selectAll(getTransaction(), criteria, -1); 
        // These are the project's already-migrated source config rows, used only to decide whether
        // the project has any source information at all.
        List<ProjectSourceConfigDBRow> model2ConfigRows = projectRow.getProjectSourceConfigDBRows();

        // Example: a project with SCM type other than NONE, no XML rows and no source rows is
        // switched to NONE. A project already at NONE with no rows goes to the else branch, where
        // the helper finds no matching XML row and only logs.
        if (FlexCommonUtils.isEmpty(xmlConfigRows) && FlexCommonUtils.isEmpty(model2ConfigRows) && !scmType.equals(SCMTypeEnum.NONE)) {
            //project has no source config info, no scm type should be specified
            pLogFile.println(LOG, "Project found with no source config " + pProjectId + " but SCM Type is " + scmType + ", changing SCM Type to NONE.");
            projectRow.setScmType(SCMTypeEnum.NONE.toString());
            projectRow.update(getTransaction());
        } else {
            // This branch also covers projects that have source rows but no XML rows. There the
            // helper logs that nothing was found and returns, leaving the existing source rows as
            // they are.
            migrateXMLSourceConfigurationToProjectSourceConfig(projectRow, xmlConfigRows, pLogFile); //handles xml to model2 source config migration
        }

        // Runs after either branch, so the project's legacy config rows are cleared even when the
        // type was just reset to NONE.
        deleteProjectConfigAndProjectConfigValues(pProjectId); 
        LOG.logInfoExiting(methodName);
    }

    //called from migrateProjectSourceConfig
    private void migrateXMLSourceConfigurationToProjectSourceConfig(ProjectDBRow pProjectRow, List<ProjectConfigDBRow> pXmlConfigRows, MigrationLogFile pLogFile) throws SQLException {
        final String methodName = "migrateXMLSourceConfigurationToProjectSourceConfig";
        LOG.logInfoEntering(methodName, new Object[] { pProjectRow, pLogFile });
        Long projectId = pProjectRow.getProjectId();
        SCMTypeEnum scmType = null;
        String xmlConfigValue = null;
        List<InstanceDetails> scmInstances = null;
        ProjectSCMConfiguration projectSCMConfiguration = null;

        try {
            //find config row that matches current scm type
            ProjectConfigDBRow xmlConfigRow = null;
            // Takes the first row whose config key begins with the project's SCM type string.
            // Example: if the type string is X, a row keyed "X..." is chosen and rows with other
            // prefixes are ignored. If several keys share the prefix, list order decides.
            if (!pXmlConfigRows.isEmpty()) {
                for (ProjectConfigDBRow row : pXmlConfigRows)
                    if (row.getProjectConfigKey().startsWith(pProjectRow.getScmType())) {
                        xmlConfigRow = row;
                        break;
                    }
            }
            if (xmlConfigRow == null) {
                pLogFile.println(LOG, "No project config rows found to migrate for project " + projectId);
                LOG.logInfoExiting(methodName);
                return;
            }
            // The enum lookup, the active-instance fetch and the parse all sit inside this try, so
            // a bad type string or unparsable XML only skips this project.
            scmType = SCMTypeEnum.valueOf(pProjectRow.getScmType());
            scmInstances = InstanceCache.singleton().getActiveSCMInstances(scmType);
            SCM2Integration scmIntegration =  SCM2IntegrationFactory.getInstance(scmType);
            xmlConfigValue = xmlConfigRow.getConfigWholeValue();
            // The active SCM instances of this type are passed to the parser and are also kept as
            // the fallback pool for sources whose instance cannot be resolved.
            projectSCMConfiguration = scmIntegration.parseXMLConfiguration(xmlConfigValue, scmInstances);
        } catch (Exception e) {
            String msg = "Project configuration migration failed for project id " + pProjectRow.getProjectId() + ", SCM type " + pProjectRow.getScmType();
            pLogFile.println(LOG, msg, e);
            //return and continue migrating next project
            LOG.logInfoExiting(methodName);
            return;
        }

        List<ProjectSourceConfigDataObject> projectSources = new ArrayList<ProjectSourceConfigDataObject>();
        try {
            //iterate through source definitions and generate ProjectSourceConfigDataObjects to create source rows
            for (SCMSourceConfiguration source : projectSCMConfiguration.getSCMSourceConfigurations()) {
                List<String> migrationErrors = new ArrayList<String>(); //track warnings to write to log file
                // These casts assume the parser stores the instance id as a Long and the code as a
                // String. A mismatch throws ClassCastException, which the catch below reports
                // along with the full XML.
                Long instanceId = (Long)source.getInstanceIdAttributeConfiguration().getValue();
                String instanceCode = (String)source.getInstanceCodeAttributeConfiguration().getValue();
                //attempt to obtain instance for source definitions with missing instance_ids using instance code
                Instance instance = null; 
                // Resolution order: a missing or zero id tries the instance code first. Otherwise
                // the id is tried, then the code, and finally the first active instance of the SCM
                // type. Each miss adds a message to migrationErrors for the log.
                if (instanceId == null || instanceId.equals(0L)) {
                    if (FlexCommonUtils.isNotEmpty(instanceCode)) {
                        instance = InstanceCache.singleton().getInstanceByCode(instanceCode);
                        if ( instance == null ) {
                            LOG.logWarning(methodName, "Could not find instance id from instance code " + instanceCode + " for project " + projectId);
                            migrationErrors.add("Could not find instance id from instance code " + instanceCode);
                        }
                        else
                            instanceId = instance.getInstanceID();
                    }
                } 
                // Also reached when the code lookup above failed. Example: id 0 with unknown code
                // "C" records the code miss, then looks up id 0, records that miss and tries "C"
                // again, giving three messages.
                if (instance == null) {
                    instance = InstanceCache.singleton().getInstanceById(instanceId);
                    if (instance == null) {
                        LOG.logWarning(methodName, "Could not find instance for instance id " + instanceId + " for project " + projectId);
                        migrationErrors.add("Could not find instance for instance id " + instanceId);
                    }
                    //if instance could not be obtained from instance id, attempt to get instance from instance code
                    if (instance == null && FlexCommonUtils.isNotEmpty(instanceCode)) {
                        instance = InstanceCache.singleton().getInstanceByCode(instanceCode);
                        if ( instance == null ) {
                            LOG.logWarning(methodName, "Could not find instance id from instance code " + instanceCode + " for project " + projectId);
                            migrationErrors.add("Could not find instance id from instance code " + instanceCode);
                        }
                        else
                            instanceId = instance.getInstanceID();
                    }
                }    
                //if instance could not be obtained, use the first SCM instance from list of active instances for SCM type
                if (instance == null) {
                    // The fallback instance is looked up again by id from the cache so that
                    // instance and instanceId match the active list's first entry. The collected
                    // errors and the whole XML are logged so the substitution can be reviewed.
                    if (scmInstances.size() > 0) {
                        instance = InstanceCache.singleton().getInstanceById(scmInstances.get(0).getInstanceID());
                        instanceId = instance.getInstanceID();
                        LOG.logWarning(methodName, "Using first SCM Instance " + instanceId + " from existing instances for project " + projectId);
                        String msg = "Project " + projectId + ", Source " + source.getSourceSequenceAttributeConfiguration().getValue(); 
                        msg += ", " + FlexCommonUtils.toString(migrationErrors);
                        msg += ", Using first SCM Instance "+ instanceId + " from existing instances." + "\n" + xmlConfigValue;
                        pLogFile.println(LOG, msg);
                    }
                    // Only reached when there are no active instances for the type. Returning here
                    // drops every source collected so far for this project, so none of its sources
                    // are written.
                    if (instance == null) {
                        LOG.logWarning(methodName, "Could not find Instance for source configuration row for project " + projectId);
                        String msg = "Project " + projectId + ", Source " + source.getSourceSequenceAttributeConfiguration().getValue();
                        msg += ", " + FlexCommonUtils.toString(migrationErrors);
                        msg += ", Could not find Instance for source configuration row for project." + "\n" + xmlConfigValue;
                        pLogFile.println(LOG, msg);
                        LOG.logInfoExiting(methodName);
                        return;
                    }
                }

                ProjectSourceConfigDataObject sourceObj = new ProjectSourceConfigDataObject();
                sourceObj.setProjectId(projectId);
                // The source number is taken straight from the parsed sequence attribute and must
                // be an Integer.
                sourceObj.setSourceNumber((Integer)source.getSourceSequenceAttributeConfiguration().getValue());
                sourceObj.setInstanceId(instanceId);
                // Additional attributes fill numbered fields in iteration order starting at 1. For
                // example, three attributes become fields 1, 2 and 3, each cast to String.
                int fieldNumber = 1;
                for (SCMSourceAttributeConfiguration sourceAtt : source.getAdditionalAttributeConfigurations()) {
                    sourceObj.setField(fieldNumber, (String)sourceAtt.getValue());
                    fieldNumber++;
                }
                projectSources.add(sourceObj);
            }
        } catch (Exception e) {
            String msg = "Project Source Config migration failed for project " + pProjectRow.getProjectId() + " - " + e.getMessage();
            pLogFile.println(LOG, msg, e);
            msg = "Full project configuration XML data printed below." + "\n" + xmlConfigValue;
            pLogFile.println(LOG, msg);
            LOG.logInfoExiting(methodName);
            return;
        }

        try {
            //use project data objects to create project source rows
            if (!projectSources.isEmpty()) {
                LOG.logInfo(methodName, "Updating project source config rows with list {0}", new Object[] { projectSources });
                ProjectDataObject projectObj = new ProjectDataObject();
                projectObj.setProjectId(projectId);
                projectObj.setProjectSourceConfigs(projectSources);
                // The inherited manageSourceConfigRows receives the existing project row and a
                // data object carrying only the id and the new source list.
                manageSourceConfigRows(pProjectRow, projectObj, false);
            }
        } catch (Exception e) {
            String msg = "Project configuration migration failed for project " + projectId + " - " + e.getMessage();
            pLogFile.println(LOG, msg, e);
            //throw exception to stop migration and print stack trace for this exception
            throw new FlexDeployFrameworkException(e);
        }
        LOG.logInfoExiting(methodName);
    }

    //delete project_config and project_config_value rows for project id
    private void deleteProjectConfigAndProjectConfigValues(Long pProjectId) throws SQLException {
        final String methodName = "deleteProjectConfigAndProjectConfigValues";
        LOG.logFinerEntering(methodName, new Object[] { pProjectId });

		FlexDeleteStatement<ProjectConfigValueDBRow> projectConfigValueFields = new FlexDeleteStatement<ProjectConfigValueDBRow>(getTransaction(), ProjectConfigValueDBRow.getTableDef());
		// The bound parameter fills the single placeholder in the subquery, restricting the delete
		// to value rows whose config id belongs to this project.
		projectConfigValueFields.andWhere(ProjectConfigValueDBRow.PROJECTCONFIGID_NAME, "PROJECT_CONFIG_ID IN (SELECT PROJECT_CONFIG_ID FROM FD.PROJECT_CONFIG WHERE PROJECT_ID=?)", pProjectId);
		projectConfigValueFields.execute();

		FlexDeleteStatement<ProjectConfigDBRow> projectConfigFields = new FlexDeleteStatement<ProjectConfigDBRow>(getTransaction(), ProjectConfigDBRow.getTableDef());
		projectConfigFields.andWhere(ProjectConfigDBRow.PROJECTID_NAME, pProjectId);
        projectConfigFields.execute();
        
        LOG.logFinerExiting(methodName);
    }

    /**
     * Collects ids from the ProjectsWithNoBranch query. The set keeps each id once even if the
     * query returns it more than once.
     */
    public Set<Long> getAllProjectsWithNoBranch() throws SQLException {
        final String methodName = "getAllProjectsWithNoBranch";
        LOG.logFinerEntering(methodName);

        Set<Long> projectIds = new HashSet<Long>();
        ProjectsWithNoBranch query = new ProjectsWithNoBranch();
        List<ProjectsWithNoBranchResultRow> rows = query.selectAll(getTransaction(), -1);
        for (ProjectsWithNoBranchResultRow row : rows)
            projectIds.add(row.getProjectId());

        LOG.logFinerExiting(methodName);
        return projectIds;
    }

    /**
     * Inserts one stream row marked as the main stream with the fixed name and version syntax
     * below. The method itself does not check for an existing stream, so choosing which ids to
     * pass is left to the caller, for example from getAllProjectsWithNoBranch.
     */
    public void createMissingMainBranchForProject(Long pProjectId, MigrationLogFile pLogFile) throws SQLException {
        final String methodName = "createMissingMainBranchForProject";
        LOG.logFinerEntering(methodName, new Object[] { pProjectId, pLogFile });
        String mainStreamName = "main";
        // The stored value includes the double quotes, so the syntax text is "1.0." +
        // SequenceNumber rather than a computed version.
        String versionSyntax = "\"1.0.\" + SequenceNumber";

        LOG.logInfo(methodName, "Create main stream for project {0}", new Object[] { pProjectId });
        ProjectStreamDBRow mainBranch = ProjectStreamDBRow.getTableDef().createNewRow(getTransaction());
        // The main-stream flag is set through the generic attribute setter with the string "Y".
        mainBranch.setAttributeValue(ProjectStreamDBRow.MAINSTREAMFLAG_INDEX, "Y");
        mainBranch.setStreamName(mainStreamName);
        mainBranch.setVersionSyntax(versionSyntax);
        mainBranch.setProjectId(pProjectId);
        mainBranch.insert(getTransaction());
        LOG.logFinerExiting(methodName);
    }
}
