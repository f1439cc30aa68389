/*
 * Finds the tests that apply to one project version by merging test YAML from artifact folders
 * with the project's stored test configuration, parsing it with SnakeYAML into Test objects and
 * keeping those that pass name and per-test filters. findTests validates the input, builds a
 * TestAutomationContext from the database and caches, then loads, parses, filters and converts the
 * tests into result pojos in that order. The artifact repository and server install roots come
 * from system properties read once when the class loads, and each is checked only when a path
 * under it is needed.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.pojos.environment.EnvironmentDetails;
import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model.pojos.project.ProjectVersion;
import jaltenix.fd.model.utils.FlexFindFilesUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.EnvironmentCache;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.cache.ProjectCache;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.jdbc.generated.queries.project.PackageFilesQueryResultRow;
import jaltenix.fd.model2.pojo.ProjectStreamDataObject;
import jaltenix.fd.model2.pojo.ProjectTestConfigDataObject;
import jaltenix.fd.model2.testauto.TestAutomationContext;
import jaltenix.fd.model2.testauto.pojo.TestContextInputPojo;
import jaltenix.fd.model2.testauto.pojo.TestPojo;
import jaltenix.fd.model2.testauto.pojo.TestWorkflowInputPojo;
import jaltenix.fd.model2.testauto.pojo.TestWorkflowPojo;
import jaltenix.fd.model2.testauto.yaml.filters.TestFilter;
import jaltenix.fd.model2.testauto.yaml.filters.TestFilterFactory;
import jaltenix.fd.model2.testauto.yaml.snake.Filter;
import jaltenix.fd.model2.testauto.yaml.snake.Input;
import jaltenix.fd.model2.testauto.yaml.snake.Test;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.Constructor;

public class TestAutomationDBAccess extends AbstractDBAccess {
  private static final String CLZ_NAM = TestAutomationDBAccess.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Read once at class load, so a property set later is not seen; emptiness is checked lazily in
   * the getters further down.
   */
  private static final String ARIFACT_REPO_DIR = System.getProperty("jaltenix.fd.repository.root");
  private static final String SERVER_INSTALL_DIR = System.getProperty("jaltenix.fd.install.root");

  /**
   * YAML document separator, used both to join documents and to strip them from the edges of
   * loaded text.
   */
  private static final String YAML_SEPARATOR = "---";

  public TestAutomationDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
    super(pFlexDeployAPITransaction);
  }

  /**
   * Copies the ids from the input, then resolves codes and the branch name; any lookup that
   * returns null leaves that context field unset, so filters may see nulls.
   */
  private TestAutomationContext initTestAutomationContext(TestContextInputPojo pContext) throws SQLException {
    final String methodName = "initTestAutomationContext";
    LOG.logFinerEntering(methodName, pContext);
    TestAutomationContext testContext = new TestAutomationContext();
    testContext.setProjectId(pContext.getProjectId());
    testContext.setProjectVersionId(pContext.getProjectVersionId());
    testContext.setOrginatingWorkflowExecutionId(pContext.getOrginatingWorkflowExecutionId());

    //set the environment
    EnvironmentDetails env = EnvironmentCache.singleton().getEnvironment(pContext.getEnvironmentId());
    if (env != null)
      testContext.setEnvironmentCode(env.getCode());

    //set the target group
    InstanceDetails inst = InstanceCache.singleton().getInstance(pContext.getTargetGroupId());
    if (inst != null)
      testContext.setTargetGroupCode(inst.getCode());

    //set the branch name
    ProjectStreamDBAccess dbaccess = new ProjectStreamDBAccess(getTransaction());
    ProjectStreamDataObject branchObj = dbaccess.getProjectStreamById(pContext.getBranchId());

    if (branchObj != null) 
      testContext.setBranchName(branchObj.getBranchName());

    // The package name is set only when the project allows partial deployments; an explicit
    // package name in the input wins over the one stored on the project version.
    if ("Y".equals(ProjectCache.singleton().getProjectSummary(pContext.getProjectId()).getPartialDeployments())){
      if (FlexCommonUtils.isEmpty(pContext.getPackageName())) {
        ProjectVersionDBAccess dbAccess = new ProjectVersionDBAccess(getTransaction());
        ProjectVersion projectVersion = dbAccess.getProjectVersion(pContext.getProjectVersionId()); 
        if (projectVersion != null) {
          testContext.setPackageName(projectVersion.getPackageName());
        }
      } else {
        testContext.setPackageName(pContext.getPackageName());
      }
    }

    //build a list of all files in the package
    ProjectPackageDBAccess packageDbaccess = new ProjectPackageDBAccess(getTransaction());
    // The package files are looked up with the input's package name, and each row's object path is
    // recorded on the context that every filter receives.
    List<PackageFilesQueryResultRow> files = packageDbaccess.getProjectPackageFiles(pContext.getProjectId(), pContext.getPackageName());    
    for (PackageFilesQueryResultRow file : files) {
      testContext.addPackageObjectPath(file.getObjectPath());
    }

    LOG.logFinerExiting(methodName, testContext);
    return testContext;
  }

  /**
   * Stops at the first missing value; a null input is reported as a missing Project Id. Branch,
   * target group, package and test name are optional.
   */
  private void validateInput(TestContextInputPojo pTestInput) {
    final String methodName = "validateInput";
    LOG.logFinerEntering(methodName, pTestInput);
    if (pTestInput==null || pTestInput.getProjectId()==null)
      throw new FlexDeployMissingRequiredInputException("Project Id");
    if (pTestInput.getEnvironmentId()==null)
      throw new FlexDeployMissingRequiredInputException("Environment Id");
    if (pTestInput.getProjectVersionId()==null)
      throw new FlexDeployMissingRequiredInputException("Project Version Id");

    LOG.logFinerExiting(methodName);
  }

  public List<TestPojo> findTests(TestContextInputPojo pTestContextInput) throws SQLException {
    LOG.logInfoEntering("findTests", pTestContextInput);

    //validate input
    validateInput(pTestContextInput);

    // build test parsing context
    TestAutomationContext context = initTestAutomationContext(pTestContextInput);

    // load the test yaml
    String yaml = loadTestYaml(context);

    // parse and filter the yaml and convert to results pojo
    List<Test> filteredTests = filter(yaml, context, pTestContextInput.getTestName());
    // filteredTests keeps the YAML document order, so results come back in that order too.
    List<TestPojo> result = toResultPojo(filteredTests);

    LOG.logInfoExiting("findTests", result);
    return result;
  }

  private List<Test> filter(String pTestYaml, TestAutomationContext pContext, String pTestName) {
    List<Test> allTests = parse(pTestYaml);
    return filter(allTests, pContext, pTestName);
  }

  /**
   * With no test name, every test goes straight to its filters; otherwise its name must match one
   * of the patterns from FlexCommonUtils.toList. A test with no filters is always kept, and one
   * rejecting filter drops it.
   */
  private List<Test> filter(List<Test> pTests, TestAutomationContext pContext, String pTestName) {
    final String methodName = "filter";
    LOG.logFinerEntering(methodName, pTests, pContext, pTestName);
    List<Test> filteredTests = new ArrayList<Test>();
    List<String> testNames = FlexCommonUtils.toList(pTestName);

    if (FlexCommonUtils.isNotEmpty(pTests)) {
      for (Test test : pTests) {
        boolean include = true;
        if (FlexCommonUtils.isEmpty(pTestName) ||includeTest(test.getTestName(), testNames)) {
          //exclude the test as soon as one of its filters rejects it
          List<Filter> filters = test.getFilters();
          if (FlexCommonUtils.isNotEmpty(filters)) {
            for (Filter filter : filters) {
              // The factory picks the filter implementation from the YAML filter entry; that entry
              // is passed back in along with the context.
              TestFilter testFilter = TestFilterFactory.getTestFilter(filter);
              if (!testFilter.includeTest(filter, pContext)) {
                include = false;
                break;
              }
            }
          }
        } else {
          include = false;//testName is not empty, so include only those tests that match
        }
        if (include) {
          LOG.logInfo(methodName, "Including test {0}", test.getTestName());
          filteredTests.add(test);
        }
      }
    }  
    LOG.logFinerExiting(methodName, filteredTests);
    return filteredTests;
  }

  /**
   * String.matches tests the whole name, so the pattern "smoke.*" matches "smokeLogin" but the
   * pattern "smoke" does not; an invalid pattern throws PatternSyntaxException.
   */
  public boolean includeTest(String pTestName, List<String> pTestNames){
    for (String testName : pTestNames){
      //test names are matched as regular expressions
      if(pTestName.matches(testName)){
        return true;
      }
    }
    return false;
  }

  /**
   * loadAll yields one object per YAML document, and Constructor(Test.class) maps each document's
   * root onto Test before the cast.
   */
  private List<Test> parse(String pTestYaml) {
    List<Test>  tests = new ArrayList<Test>();
    Yaml yaml = new Yaml(new Constructor(Test.class));
    Iterable<Object> objects = yaml.loadAll(pTestYaml);
    for (Object obj : objects) {
      tests.add((Test)obj);
    }
    return tests;
  }
  
  /**
   * Returns the number of documents parsed from the cleaned text; a YAML syntax error propagates
   * as a SnakeYAML exception rather than a zero count.
   */
  public int validate(String pTestYaml){
    int size=0;
    List<Test>  tests = parse(cleanYaml(pTestYaml));
    if (FlexCommonUtils.isNotEmpty(tests)){
      size=tests.size();
    }
    return size;
  }

  /**
   * Artifact YAML comes first and project YAML second, so within each source the document order is
   * the order in which the tests are later filtered and returned.
   */
  private String loadTestYaml(TestAutomationContext pContext) throws SQLException {
    final String methodName = "loadTestYaml";
    LOG.logFinerEntering(methodName, pContext);
    /*
     * get test descriptions from the artifacts
     * and project definition
     * assume it is in YAML!
     */
    StringBuffer yaml = new StringBuffer("");

    String artifactYaml = loadArtifactTestYaml(pContext);
    String projectYaml = loadProjetTestYaml(pContext);
    if (FlexCommonUtils.isNotEmpty(artifactYaml))
      yaml.append(artifactYaml);
    if (FlexCommonUtils.isNotEmpty(projectYaml)){
      //Add a separator if both are present
      if(FlexCommonUtils.isNotEmpty(artifactYaml)){
        if(!projectYaml.startsWith(YAML_SEPARATOR)) {
          yaml.append(YAML_SEPARATOR);
        }
        yaml.append("\n");      
      }
      yaml.append(projectYaml);   
    }
    String y =  yaml.toString();
    LOG.logFinerExiting(methodName, y);
    return y;
  }

  /**
   * Artifact sources are alternatives, never merged: the running execution's work folder is tried
   * first, and the repository only when that yields nothing.
   */
  private String loadArtifactTestYaml(TestAutomationContext pContext) {
    String yaml = null;
    // tests from the running workflow execution take precedence over the artifact repository
    if (pContext.getOrginatingWorkflowExecutionId() != null) {
      yaml = loadArtifactServerDirectoryTestYaml(pContext);
    }
    if (FlexCommonUtils.isEmpty(yaml)) {
      yaml = loadArtifactRepositoryTestYaml(pContext);
    }
    return yaml;
  }

  /**
   * Looks in <repository root>/<projectId>/<projectVersionId>/fdtests and collects the .yaml files
   * and then the .yml files found by FlexFindFilesUtils.
   */
  private String loadArtifactRepositoryTestYaml(TestAutomationContext pContext) {
    final String methodName = "loadArtifactRepositoryTestYaml";
    LOG.logFinerEntering(methodName, pContext);
    StringBuffer result = new StringBuffer("");

    File artifactDir = getArtifactRepsitoryDirectory(pContext.getProjectId(), pContext.getProjectVersionId());
    LOG.logFinest(methodName, "Looking for {0} folder in server artifact repository {1}", "fdtests", artifactDir.getAbsolutePath());
    File fdtestsFolder = new File(artifactDir, "fdtests");
    if (fdtestsFolder.isDirectory()) {
      FlexFindFilesUtils util = new FlexFindFilesUtils(fdtestsFolder);
      List<File> yamlFiles = util.findFileWithExtension("yaml");
      yamlFiles.addAll(util.findFileWithExtension("yml"));
      // Sort the list
      Collections.sort(yamlFiles, new Comparator<File>() {
        public int compare(File pFile1, File pFile2) {
          return pFile1.getAbsolutePath().compareTo(pFile2.getAbsolutePath());
        }
      });
      int fileCount = 0;
      for (File f : yamlFiles) {
        LOG.logFinest(methodName, "Found YAML file {0}", f.getName());
        List<String> yamlLines = FlexFileUtils.read(f);

        // Separate the documents of different files
        if(fileCount>0 && result.length()>0){
          result.append(YAML_SEPARATOR);
          result.append("\n");                
        }

        // Skip separator lines at the start and end of the file
        for(int i=0;i<yamlLines.size();i++){
          String line = yamlLines.get(i);
          if (FlexCommonUtils.isNotEmpty(line)){
            if(i==0 || i==yamlLines.size()-1){
              if(!line.contains(YAML_SEPARATOR)){
                result.append(line);
                result.append("\n");                 
              } // else ignore it                  
            } else {
              result.append(line);
              result.append("\n"); 
            }
          }
        }      
        fileCount++;
      }
    }  
    String r = result.toString();
    LOG.logFinerExiting(methodName, r);
    return r;
  }

  /**
   * Same merging as the repository loader, but it reads <install
   * root>/work/<projectId>/<executionId>/artifacts/fdtests, the artifacts of the originating
   * workflow execution.
   */
  private String loadArtifactServerDirectoryTestYaml(TestAutomationContext pContext) {
    final String methodName = "loadArtifactServerDirectoryTestYaml";
    LOG.logFinerEntering(methodName, pContext);
    StringBuffer result = new StringBuffer("");

    File artifactDir = getServerArtifactDirectory(pContext.getProjectId(), pContext.getOrginatingWorkflowExecutionId());
    LOG.logFinest(methodName, "Looking for {0} folder in server artifact directory {1}", "fdtests", artifactDir.getAbsolutePath());
    File fdtestsFolder = new File(artifactDir, "fdtests");
    if (fdtestsFolder.isDirectory()) {
      FlexFindFilesUtils util = new FlexFindFilesUtils(fdtestsFolder);
      List<File> yamlFiles = util.findFileWithExtension("yaml");
      yamlFiles.addAll(util.findFileWithExtension("yml"));
      // Sort the list
      Collections.sort(yamlFiles, new Comparator<File>() {
        public int compare(File pFile1, File pFile2) {
          return pFile1.getAbsolutePath().compareTo(pFile2.getAbsolutePath());
        }
      });
      int fileCount = 0;
      for (File f : yamlFiles) {
        LOG.logFinest(methodName, "Found YAML file {0}", f.getName());
        List<String> yamlLines = FlexFileUtils.read(f);

        // Separate the documents of different files
        if(fileCount>0 && result.length()>0){
          result.append(YAML_SEPARATOR);
          result.append("\n");                
        }

        // Skip separator lines at the start and end of the file
        for(int i=0;i<yamlLines.size();i++){
          String line = yamlLines.get(i);
          if (FlexCommonUtils.isNotEmpty(line)){
            if(i==0 || i==yamlLines.size()-1){
              if(!line.contains(YAML_SEPARATOR)){
                result.append(line);
                result.append("\n");                 
              } // else ignore it                  
            } else {
              result.append(line);
              result.append("\n"); 
            }
          }
        }      
        fileCount++;
      }
    }  
    String r = result.toString();
    LOG.logFinerExiting(methodName, r);
    return r;
  }
  
  /**
   * Returns null when the project has no test configuration or it is not active; otherwise the
   * stored YAML after cleanYaml.
   */
  private String loadProjetTestYaml(TestAutomationContext pContext) throws SQLException {
    final String methodName = "loadProjetTestYaml";
    LOG.logFinerEntering(methodName, pContext);
    String yaml = null;
    ProjectTestDBAccess dbAccess = new ProjectTestDBAccess(getTransaction());
    ProjectTestConfigDataObject dobj = dbAccess.getProjectTestConfigByProjectId(pContext.getProjectId());
    //checkout the status of test activation
    if (dobj!=null && dobj.getIsActive()){
      yaml = cleanYaml(dobj.getTestYaml());
    }
    LOG.logFinerExiting(methodName, yaml);
    return yaml;
  }

  /**
   * Copies the name, description, workflow name and each workflow input (code, value, groovy
   * flag); a workflow with no inputs gets none added.
   */
  private List<TestPojo> toResultPojo(List<Test> pTests) {
    final String methodName = "toResultPojo";
    LOG.logFinerEntering(methodName, pTests);
    List<TestPojo> results = new ArrayList<TestPojo>();
    for (Test test : pTests) {
      TestPojo testPojo = new TestPojo();
      testPojo.setName(test.getTestName());
      testPojo.setDescription(test.getDescription());
      TestWorkflowPojo workflowPojo = new TestWorkflowPojo();
      workflowPojo.setName(test.getWorkflow().getName());
      if (FlexCommonUtils.isNotEmpty(test.getWorkflow().getInputs())) {
        for (Input input : test.getWorkflow().getInputs()) {
          TestWorkflowInputPojo inputPojo = new TestWorkflowInputPojo();
          inputPojo.setCode(input.getCode());
          inputPojo.setValue(input.getValue());
          inputPojo.setGroovy(input.isGroovy());
          workflowPojo.addInput(inputPojo);
        }
      }
      testPojo.setWorkflow(workflowPojo);
      results.add(testPojo);
    }
    LOG.logFinerExiting(methodName, results);
    return results;
  }

  /**
   * Example: project 12, version 34 gives <repository root>/12/34.
   */
  private File getArtifactRepsitoryDirectory(long pProjectId, long pProjectVersionId) {
    String repoDir = getArtifactRepsitoryDirectory();
    File projIdDir = new File(repoDir, String.valueOf(pProjectId));
    File projectVirDir = new File(projIdDir, String.valueOf(pProjectVersionId));
    return projectVirDir;
  }

  /**
   * Example: project 12, execution 99 gives <install root>/work/12/99/artifacts.
   */
  private File getServerArtifactDirectory(long pProjectId, long pOriginatingWorkflowExecutionId) {
    String installDir = getServerInstallDirectory();
    File workDir = new File(installDir, "work");
    File projIdDir = new File(workDir, String.valueOf(pProjectId));
    File workflowExecutionDir = new File(projIdDir, String.valueOf(pOriginatingWorkflowExecutionId));
    File artifactsDir = new File(workflowExecutionDir, "artifacts");
    return artifactsDir;
  }

  /**
   * Throws FlexRuntimeException FDCR-00151 when the property is unset or empty.
   */
  private String getArtifactRepsitoryDirectory() {
    if (FlexCommonUtils.isEmpty(ARIFACT_REPO_DIR))
      throw new FlexRuntimeException("FDCR-00151", "Missing property \"jaltenix.fd.repository.root\"");
    return ARIFACT_REPO_DIR;
  }

  /**
   * Throws FlexRuntimeException FDCR-00151 when the property is unset or empty.
   */
  private String getServerInstallDirectory() {
    if (FlexCommonUtils.isEmpty(SERVER_INSTALL_DIR))
      throw new FlexRuntimeException("FDCR-00151", "Missing property \"jaltenix.fd.install.root\"");
    return SERVER_INSTALL_DIR;
  }
  
  /**
   * stripStart treats its second argument as a set of characters, removing any leading run of '-'
   * and newline; stripEnd removes trailing '-' characters. Example: "---\nname: x\n---" becomes
   * "name: x\n". Null stays null.
   */
  private String cleanYaml(String pYaml){
    String result = null;
    if (pYaml != null) {
      result = pYaml.trim();
      result = StringUtils.stripStart(result, YAML_SEPARATOR + "\n"); 
      result = StringUtils.stripEnd(result, YAML_SEPARATOR);
    }
    return result;
  }
  
}
