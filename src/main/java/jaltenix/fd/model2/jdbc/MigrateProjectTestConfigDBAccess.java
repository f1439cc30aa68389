/*
 * Moves a project's test configuration out of the relational test-set and test-definition tables
 * into one YAML document, and deletes those legacy rows afterwards. Callers first gather project
 * ids with one of the two project-listing methods. They then call migrateProjectTestConfig or
 * deleteMigratedProjectTestConfig for each project, using the transaction given to the
 * constructor. Migration turns every active test definition of an active project into a Test with
 * a Workflow of inputs and env/targetGroup filters, serializes them all with Test.toYAML, and
 * stores the result through ProjectTestDBAccess. Every migration call reloads and rewrites a
 * shared properties file in the log folder, so definition details from all projects accumulate
 * there.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.pojos.workflow.WorkflowDetails;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.MigrationLogFile;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.EnvironmentCache;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.cache.WorkflowCache;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectStreamTestDefDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectTestTypeDBRow;
import jaltenix.fd.model2.jdbc.entities.TestDefinitionDBRow;
import jaltenix.fd.model2.jdbc.entities.TestDefinitionInputDBRow;
import jaltenix.fd.model2.jdbc.entities.TestDefinitionQualifierDBRow;
import jaltenix.fd.model2.jdbc.entities.TestSetDBRow;
import jaltenix.fd.model2.jdbc.entities.TestSetQualifierDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.generated.entities.TestDefinitionTableDef;
import jaltenix.fd.model2.pojo.ProjectTestConfigDataObject;
import jaltenix.fd.model2.testauto.yaml.snake.Filter;
import jaltenix.fd.model2.testauto.yaml.snake.Input;
import jaltenix.fd.model2.testauto.yaml.snake.Test;
import jaltenix.fd.model2.testauto.yaml.snake.Workflow;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

public class MigrateProjectTestConfigDBAccess extends AbstractDBAccess {
    private static final String CLZ_NAM = MigrateProjectTestConfigDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Name of the properties file kept in the migration log folder; keys are test definition ids
     * and values are "definition name,workflow name".
     */
    private static final String DEF_ID_VS_WORKFLOW_NAME_FILE = "TestDefDetails.properties";

    public MigrateProjectTestConfigDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
        super(pFlexDeployAPITransaction);
    }

    /**
     * Builds the set of project ids that own any test definition row, with no filter on active
     * flags; the HashSet drops duplicates, so definitions in projects 5, 5 and 7 give {5, 7}.
     */
    public Set<Long> getAllProjectsForTestConfigMigration()
        throws SQLException {
        final String methodName = "getAllProjectsForTestConfigMigration";
        LOG.logFinerEntering(methodName);
        List<TestDefinitionDBRow> rows = TestDefinitionTableDef.singleton().selectAll(getTransaction(),-1);
        Set<Long> projectIds = new HashSet<>();
        rows.stream().forEach(row -> projectIds.add(row.getProjectId()));
        LOG.logFinerExiting(methodName,projectIds);
        return projectIds;
    }

    /**
     * Same collection as above, but over test set rows, giving the projects whose legacy test rows
     * deleteMigratedProjectTestConfig would remove.
     */
    public Set<Long> getAllProjectsForTestSetDelete()
        throws SQLException {
        final String methodName = "getAllProjectsForTestSetDelete";
        LOG.logFinerEntering(methodName);
        List<TestSetDBRow> rows = TestSetDBRow.getTableDef().selectAll(getTransaction(),-1);
        Set<Long> projectIds = new HashSet<>();
        rows.stream().forEach(row -> projectIds.add(row.getProjectId()));
        LOG.logFinerExiting(methodName,projectIds);
        return projectIds;
    }

    /**
     * Returns an empty Properties when the file does not exist yet, as for the first project
     * migrated; any read failure is rethrown wrapped in FlexDeployFrameworkException, which this
     * method does not declare.
     */
    Properties loadTestDefinitionDetails(MigrationLogFile pLogFile) {
        final String methodName = "loadTestDefinitionDetails";
        LOG.logFinerEntering(methodName,new Object[]{pLogFile});
        File detailsFile = new File(pLogFile.getFolder(),DEF_ID_VS_WORKFLOW_NAME_FILE);
        Properties props = new Properties();
        if(detailsFile.exists()) {
            try (FileInputStream fis = new FileInputStream(detailsFile)) {
                props.load(fis);
            } catch (Exception e) {
                throw new FlexDeployFrameworkException(e);
            }
        }
        LOG.logFinerExiting(methodName,props);
        return props;
    }

    /**
     * Rewrites the whole file from props, so it must receive the loaded map plus new entries, not
     * just this project's entries; a null map leaves the existing file untouched.
     */
    private void saveTestDefinitionDetails(MigrationLogFile pLogFile, Properties props) {
        final String methodName = "saveTestDefinitionDetails";
        LOG.logFinerEntering(methodName,new Object[]{props});
        if(props!=null) {
            File detailsFile = new File(pLogFile.getFolder(), DEF_ID_VS_WORKFLOW_NAME_FILE);
            try (FileOutputStream fos = new FileOutputStream(detailsFile)) {
                props.store(fos, "");
            } catch (Exception e) {
                throw new FlexDeployFrameworkException(e);
            }
        }
        LOG.logFinerExiting(methodName);
    }

    /**
     * Produces the YAML test configuration for one project; an inactive project creates nothing
     * but still rewrites the details file in the finally block.
     */
    public void migrateProjectTestConfig(Long pProjectId, MigrationLogFile pLogFile)
        throws SQLException {
        final String methodName = "migrateProjectTestConfig";
        LOG.logInfoEntering(methodName,new Object[]{pProjectId,pLogFile});
        Properties definitionDetails = null;
        // The try/finally makes the entries collected before a failure get saved anyway; if the
        // load itself throws, definitionDetails stays null and the save is skipped.
        try {
            definitionDetails = loadTestDefinitionDetails(pLogFile);

            ProjectDBRow projectRow = null;
            List<Test> yamlTests = new ArrayList<>();

            projectRow =
                ProjectDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pProjectId);
            // The project's active flag is stored as a yes/no string, so it is converted before
            // testing.
            if (FlexDeployCommonUtils.yesNoStringToBoolean(projectRow.getIsActive())) {
                List<TestDefinitionDBRow> testDefRows = null;
                FlexDBQueryCriteria criteria = null;

                // Only active definitions of this project are migrated; inactive ones are still
                // counted by getAllProjectsForTestConfigMigration but produce no Test here.
                criteria = TestDefinitionDBRow.getTableDef().createQueryCriteria();
                criteria.andEqual(TestDefinitionDBRow.PROJECTID_INDEX, pProjectId);
                criteria.andEqual(TestDefinitionDBRow.ISACTIVE_INDEX, "Y");
                testDefRows =
                    TestDefinitionDBRow.getTableDef().selectAll(getTransaction(), criteria, -1);
                // Gathers the input rows of every definition so they can be exported together
                // after the loop.
                List<TestDefinitionInputDBRow> allInputRows = new ArrayList<>();
                for (TestDefinitionDBRow testDefRow : testDefRows) {
                    Long testSetId = testDefRow.getTestSetId();
                    Long testDefinitionId = testDefRow.getTestDefinitionId();

                    // The owning test set supplies the test type id for the strategy lookup and
                    // the name quoted in each Test description.
                    TestSetDBRow testSetRow = TestSetDBRow.getTableDef().selectByPrimaryKey(getTransaction(),(testSetId));
                    WorkflowDetails wfDetails =
                        WorkflowCache.singleton().getWorkflowDetailsByID(testDefRow.getWorkflowId());
                    String workflowName = null;
                    // The workflow may be absent from the cache; the name then stays null, and the
                    // stored property value ends with a bare comma, as in "Smoke,".
                    if(wfDetails!=null){
                        workflowName = wfDetails.getWorkflowName();
                    }
                    // test definition id -> "definition name,workflow name"
                    definitionDetails.put(testDefRow.getTestDefinitionId()+"",testDefRow.getTestDefinitionName()+","+(workflowName!=null?workflowName:""));
                    Workflow yamlWorkflow = new Workflow();
                    yamlWorkflow.setName(workflowName);

                    criteria = TestDefinitionInputDBRow.getTableDef().createQueryCriteria();
                    criteria.andEqual(TestDefinitionInputDBRow.TESTDEFINITIONID_INDEX,
                        testDefinitionId);
                    List<TestDefinitionInputDBRow> inputRows =
                        TestDefinitionInputDBRow.getTableDef().selectAll(getTransaction(),
                            criteria, -1);

                    // Every stored input becomes a Groovy input on the workflow; a null value is
                    // written as an empty string, so the YAML never carries a missing value.
                    for (TestDefinitionInputDBRow inputRow : inputRows) {
                        Input yamlInput = new Input();
                        yamlInput.setCode(inputRow.getInputKey());
                        if (inputRow.getInputValue() != null) {
                            yamlInput.setValue(inputRow.getInputValue());
                        } else {
                            yamlInput.setValue("");
                        }
                        yamlInput.setGroovy(true);
                        yamlWorkflow.addInput(yamlInput);
                        allInputRows.add(inputRow);
                    }
                    // A definition bound to an instance gets one extra TEST_INSTANCE input holding
                    // that instance's code; unlike the inputs above, it is not flagged as Groovy.
                    if (testDefRow.getInstanceId() != null) {
                        Input yamlInput = new Input();
                        String testInstanceCode =
                            InstanceCache.singleton().getInstance(testDefRow.getInstanceId())
                                .getCode();
                        yamlInput.setCode("TEST_INSTANCE");
                        yamlInput.setValue(testInstanceCode);
                        yamlWorkflow.addInput(yamlInput);
                    }

                    // Strategy rows for this project and the test set's test type decide which
                    // environments and target groups the migrated test runs in.
                    criteria = ProjectTestTypeDBRow.getTableDef().createQueryCriteria();
                    criteria.andEqual(ProjectTestTypeDBRow.PROJECTID_INDEX, testDefRow.getProjectId());
                    criteria.andEqual(ProjectTestTypeDBRow.TESTTYPEID_INDEX, testSetRow.getTestTypeId());
                    List<ProjectTestTypeDBRow> strategyRows =
                        ProjectTestTypeDBRow.getTableDef().selectAll(getTransaction(), criteria,-1);

                    if (strategyRows.isEmpty()) {
                        // The description embeds the test set name and the current time, so each
                        // run yields different YAML text for the same data.
                        Test yamlTest = new Test();
                        yamlTest.setTestName(testDefRow.getTestDefinitionName());
                        yamlTest.setDescription(String.format("migrated from test set [%s] on [%s]",testSetRow.getTestSetName(),new Date()));
                        yamlTest.setWorkflow(yamlWorkflow);
                        // no test strategy rows: add a single env filter with <None>
                        Filter envFilter = new Filter();
                        envFilter.setType("env");
                        envFilter.setValue("<None>");
                        yamlTest.addFilter(envFilter);
                        yamlTests.add(yamlTest);
                    } else {
                        Test yamlTest = new Test();
                        yamlTest.setTestName(testDefRow.getTestDefinitionName());
                        yamlTest.setDescription(String.format("migrated from test set [%s] on [%s]",testSetRow.getTestSetName(),new Date()));
                        yamlTest.setWorkflow(yamlWorkflow);
                        // Sets remove repeated codes, since several strategy rows may share an
                        // environment or a target group.
                        Set<String> envFilterSet = new HashSet<>();
                        Set<String> targetGroupFilterSet = new HashSet<>();

                        // Each strategy row adds its environment code and instance code
                        // separately, so pairings are not kept: rows (DEV,G1), (DEV,G2), (QA,G1)
                        // yield env {DEV, QA} and targetGroup {G1, G2}.
                        for (ProjectTestTypeDBRow strategyRow : strategyRows) {
                            String envCode =
                                EnvironmentCache.singleton().getEnvironment(strategyRow.getEnvironmentId()).getCode();
                            String targetGroupCode =
                                InstanceCache.singleton().getInstance(strategyRow.getInstanceId()).getCode();
                            envFilterSet.add(envCode);
                            targetGroupFilterSet.add(targetGroupCode);
                        }
                        Filter envFilter = new Filter();
                        envFilter.setType("env");
                        // Joins the codes with commas and no trailing comma by counting position:
                        // with two codes, i=0 appends "DEV" then ",", and i=1 appends "QA", giving
                        // "DEV,QA"; the order follows HashSet iteration.
                        String filterCSV = "";
                        int i = 0;
                        int size = envFilterSet.size();
                        for (String key : envFilterSet) {
                            filterCSV = filterCSV.concat(key);
                            if (i != size - 1) {
                                filterCSV = filterCSV.concat(",");
                            }
                            i++;
                        }
                        envFilter.setValue(filterCSV);
                        yamlTest.addFilter(envFilter);

                        // Same comma join as the environment filter, applied to the target group
                        // codes.
                        Filter targetGroupFilter = new Filter();
                        targetGroupFilter.setType("targetGroup");
                        filterCSV = "";
                        i = 0;
                        size = targetGroupFilterSet.size();
                        for (String key : targetGroupFilterSet) {
                            filterCSV = filterCSV.concat(key);
                            if (i != size - 1) {
                                filterCSV = filterCSV.concat(",");
                            }
                            i++;
                        }
                        targetGroupFilter.setValue(filterCSV);
                        yamlTest.addFilter(targetGroupFilter);
                        yamlTests.add(yamlTest);
                    }
                }
                // Raw input rows and definition rows are written under a subfolder named by the
                // project id, for example project 42 under the log folder's "42" directory, before
                // the new configuration is created.
                File exportFolder = new File(pLogFile.getFolder(), pProjectId + "");
                writeJsonFile(exportFolder, null, allInputRows);
                writeJsonFile(exportFolder, null, testDefRows);
                // All Tests of the project go into a single YAML document, which becomes the
                // project's one test configuration.
                String yaml = Test.toYAML(yamlTests);

                ProjectTestDBAccess projectTestDBAccess = new ProjectTestDBAccess(getTransaction());
                ProjectTestConfigDataObject testConfigDataObject =
                    projectTestDBAccess.getProjectTestConfigByProjectId(projectRow.getProjectId());
                // A configuration is created only when the project has none; a failure while
                // creating it is logged together with the full YAML and not rethrown, so the
                // caller goes on and the details file is still saved.
                if (testConfigDataObject == null) {
                    ProjectTestConfigDataObject newTestConfigDataObject =
                        new ProjectTestConfigDataObject();
                    newTestConfigDataObject.setProjectId(projectRow.getProjectId());
                    newTestConfigDataObject.setIsActive(true);
                    newTestConfigDataObject.setTestYaml(yaml);
                    try {
                        projectTestDBAccess.createProjectTestConfig(newTestConfigDataObject);
                    } catch (Exception e) {
                        String msg = "Project Test Config migration failed for project "
                            + projectRow.getProjectId() + " - " + e.getMessage();
                        pLogFile.println(LOG, msg, e);
                        msg =
                            "Project YAML configuration data printed below.\n" + yaml;
                        pLogFile.println(LOG, msg);
                    }
                } else {
                    // An existing configuration is left unchanged and the YAML just built is
                    // discarded.
                    LOG.logWarning(
                        methodName,
                        "Found existing Test configuration for project {0}. should not happen in normal scenario. Ignoring this.",
                        new Object[]{projectRow.getProjectId()});
                }
            }
        }
        finally {
            saveTestDefinitionDetails(pLogFile,definitionDetails);
        }
        LOG.logInfoExiting(methodName);
    }

    /**
     * Removes every legacy test row of a project. Child tables go first because their filters use
     * subqueries on FD.TEST_SET and FD.TEST_DEFINITION. If the parent rows were deleted earlier,
     * those subqueries would match nothing and the child rows would remain.
     */
    public void deleteMigratedProjectTestConfig(Long pProjectId)
        throws SQLException {
        final String methodName = "deleteMigratedProjectTestConfig";
        LOG.logInfoEntering(methodName,new Object[]{pProjectId});
        FlexDeleteStatement<TestSetQualifierDBRow> testSetQualifierFields =
            new FlexDeleteStatement<>(getTransaction(), TestSetQualifierDBRow.getTableDef());
        // The condition is a raw SQL subquery with the project id bound to its single placeholder,
        // because the qualifier table has no project id column to compare against directly.
        testSetQualifierFields.andWhere(TestSetQualifierDBRow.TESTSETID_NAME,
            "TEST_SET_ID IN (SELECT TEST_SET_ID FROM FD.TEST_SET WHERE PROJECT_ID=?)", pProjectId);
        testSetQualifierFields.execute();

        FlexDeleteStatement<TestDefinitionQualifierDBRow> testDefinitionQualifierFields =
            new FlexDeleteStatement<>(getTransaction(),
                TestDefinitionQualifierDBRow.getTableDef());
        // Definition qualifiers are selected through the project's test definitions, so this must
        // run before the TEST_DEFINITION delete below.
        testDefinitionQualifierFields.andWhere(TestDefinitionQualifierDBRow.TESTDEFINITIONID_NAME,
            "TEST_DEFINITION_ID IN (SELECT TEST_DEFINITION_ID FROM FD.TEST_DEFINITION WHERE PROJECT_ID=?)",
            pProjectId);
        testDefinitionQualifierFields.execute();

        FlexDeleteStatement<TestDefinitionInputDBRow> testDefinitionInputFields =
            new FlexDeleteStatement<>(getTransaction(), TestDefinitionInputDBRow.getTableDef());
        // Definition inputs are matched the same way, through the project's definitions, and must
        // be deleted before them.
        testDefinitionInputFields.andWhere(TestDefinitionInputDBRow.TESTDEFINITIONID_NAME,
            "TEST_DEFINITION_ID IN (SELECT TEST_DEFINITION_ID FROM FD.TEST_DEFINITION WHERE PROJECT_ID=?)",
            pProjectId);
        testDefinitionInputFields.execute();

        FlexDeleteStatement<ProjectStreamTestDefDBRow> projectStreamTestDefFields =
            new FlexDeleteStatement<>(getTransaction(), ProjectStreamTestDefDBRow.getTableDef());
        // Project stream links to this project's test definitions are removed here, also before
        // the definitions they point to.
        projectStreamTestDefFields.andWhere(ProjectStreamTestDefDBRow.TESTDEFINITIONID_NAME,
            "TEST_DEFINITION_ID IN (SELECT TEST_DEFINITION_ID FROM FD.TEST_DEFINITION WHERE PROJECT_ID=?)",
            pProjectId);
        projectStreamTestDefFields.execute();

        FlexDeleteStatement<ProjectTestTypeDBRow> projectTestTypeFields =
            new FlexDeleteStatement<>(getTransaction(), ProjectTestTypeDBRow.getTableDef());
        // Test type strategy rows carry the project id directly, so a plain equality condition is
        // enough.
        projectTestTypeFields.andWhere(ProjectTestTypeDBRow.PROJECTID_NAME, pProjectId);
        projectTestTypeFields.execute();

        FlexDeleteStatement<TestDefinitionDBRow> testDefinitionFields =
            new FlexDeleteStatement<>(getTransaction(), TestDefinitionDBRow.getTableDef());
        // Test definitions are deleted only after every table whose subquery reads them has been
        // cleared.
        testDefinitionFields.andWhere(TestDefinitionDBRow.PROJECTID_NAME, pProjectId);
        testDefinitionFields.execute();

        FlexDeleteStatement<TestSetDBRow> testSetFields =
            new FlexDeleteStatement<>(getTransaction(), TestSetDBRow.getTableDef());
        // Test sets go last; the test set qualifier delete above depended on these rows still
        // existing.
        testSetFields.andWhere(TestSetDBRow.PROJECTID_NAME, pProjectId);
        testSetFields.execute();
        LOG.logInfoExiting(methodName);
    }
}
