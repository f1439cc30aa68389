/*
 * Holds one project package row and the logic around it. Its child file, work-item and
 * tag-assignment rows load lazily through join definitions and are cached in fields. Include and
 * exclude path lists are stored with each newline encoded as "##" and decoded on read. Creation
 * assigns a sequence id and default status and type. Validation rejects edits to completed
 * packages, inconsistent test settings and deactivating a package that a release or project
 * trigger names. Commit rejects a package holding both a sub-component and its parent object, and
 * deletion is blocked while the package is in use, then cascades to dependent rows; any DML fails
 * on an isolated network target server.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model.utils.FlexDeployServer;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.ProjectObjectCache;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectPackageGenDBRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectPackageInUseByReleaseQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectPackageInUseByReleaseQueryResultRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.ProjectObjectAndId;
import jaltenix.fd.model2.pojo.ProjectPackageDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProjectPackageDBRow extends ProjectPackageGenDBRow
{

  private static final long          serialVersionUID = 6811271768870613382L;

  private static final String        CLZ_NAM          = ProjectPackageDBRow.class.getName();

  private static final FlexLogger    LOG              = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Cached child rows; null means not yet loaded, and the matching getter reads from the database
   * only in that case.
   */
  private List<ProjectPackageFileDBRow> mProjectPackageFileDBRows = null;
  private List<PackageWorkItemDBRow> mPackageWorkItemDBRows = null;
  private List<TagAssignmentDBRow> mPackageTagAssignmentDBRows = null;

  public ProjectPackageDBRow()
  {
    super();
  }

  public FlexRowJoinDef<ProjectPackageDBRow, ProjectPackageFileDBRow> getProjectPackageFileJoinDef()
  {
    // Joins this row's PROJECTPACKAGEID to the same column on the package file table.
    return new FlexRowJoinDef<ProjectPackageDBRow, ProjectPackageFileDBRow>("ProjectPackageFileDBRows").parent(getDef(), PROJECTPACKAGEID_INDEX)
        .child(ProjectPackageFileDBRow.getTableDef(), ProjectPackageFileDBRow.PROJECTPACKAGEID_INDEX);
  }

  public List<ProjectPackageFileDBRow> getProjectPackageFileDBRows()
      throws SQLException
  {
    // Only a null field triggers a read, so an empty list already cached is returned as is. The
    // value returned is whatever the reader has stored on this row by the time readChildRows
    // finishes.
    if (mProjectPackageFileDBRows == null)
    {
      ReadJoinedDBRows<ProjectPackageDBRow, ProjectPackageFileDBRow> util = new ReadJoinedDBRows<ProjectPackageDBRow, ProjectPackageFileDBRow>(FlexDeployAPITransaction.getCurrent(), this, getProjectPackageFileJoinDef());

      util.readChildRows();
    }

    return mProjectPackageFileDBRows;
  }

  public void setProjectPackageFileDBRows(List<ProjectPackageFileDBRow> pProjectPackageFileDBRows)
  {
    mProjectPackageFileDBRows = pProjectPackageFileDBRows;
    if (mProjectPackageFileDBRows != null)
    {
      // Files are ordered by the value of getSequenceNumber whenever a non-null list is assigned;
      // a null list is stored as is and makes the next get read from the database.
      FlexCommonUtils.sort(mProjectPackageFileDBRows, "getSequenceNumber");
    }
  }

  public FlexRowJoinDef<ProjectPackageDBRow, PackageWorkItemDBRow> getPackageWorkItemJoinDef()
  {
    return new FlexRowJoinDef<ProjectPackageDBRow, PackageWorkItemDBRow>("PackageWorkItemDBRows").parent(getDef(), PROJECTPACKAGEID_INDEX)
        .child(PackageWorkItemDBRow.getTableDef(), PackageWorkItemDBRow.PROJECTPACKAGEID_INDEX);
  }

  public List<PackageWorkItemDBRow> getPackageWorkItemDBRows()
      throws SQLException
  {
    if (mPackageWorkItemDBRows == null)
    {
      ReadJoinedDBRows<ProjectPackageDBRow, PackageWorkItemDBRow> util = new ReadJoinedDBRows<ProjectPackageDBRow, PackageWorkItemDBRow>(FlexDeployAPITransaction.getCurrent(), this, getPackageWorkItemJoinDef());

      util.readChildRows();
    }

    return mPackageWorkItemDBRows;
  }

  public void setPackageWorkItemDBRows(List<PackageWorkItemDBRow> pPackageWorkItemDBRows)
  {
    // Unlike the file list, the work-item list is stored in the order given.
    mPackageWorkItemDBRows = pPackageWorkItemDBRows;
  }

  public FlexRowJoinDef<ProjectPackageDBRow, TagAssignmentDBRow> getPackageTagAssignmentJoinDef()
  {
    // Besides matching OBJECTID to the package id, the join requires OBJECTTYPE to equal the
    // PACKAGE type name. Without that, a tag assignment for another object type with the same
    // numeric id would be picked up.
    return new FlexRowJoinDef<ProjectPackageDBRow, TagAssignmentDBRow>("PackageTagAssignmentDBRows").parent(getDef(), PROJECTPACKAGEID_INDEX)
        .child(TagAssignmentDBRow.getTableDef(), TagAssignmentDBRow.OBJECTID_INDEX)
        .additionalJoin(TagAssignmentDBRow.OBJECTTYPE_INDEX, FlexDeploySecurityConstants.SecurityObjectType.PACKAGE.name());
  }

  public void setPackageTagAssignmentDBRows(List<TagAssignmentDBRow> pPackageTagAssignmentDBRows)
  {
    mPackageTagAssignmentDBRows = pPackageTagAssignmentDBRows;
  }

  public List<TagAssignmentDBRow> getPackageTagAssignmentDBRows()
      throws SQLException
  {
    if (mPackageTagAssignmentDBRows == null)
    {
      ReadJoinedDBRows<ProjectPackageDBRow, TagAssignmentDBRow> util = new ReadJoinedDBRows<ProjectPackageDBRow, TagAssignmentDBRow>(FlexDeployAPITransaction.getCurrent(), this, getPackageTagAssignmentJoinDef());

      util.readChildRows();
    }

    return mPackageTagAssignmentDBRows;
  }

  /**
   * @see #setExcludePath
   */
  @Override
  public String getExcludePath()
  {
    // Decodes the stored form back to one path per line, e.g. "src/a##src/b" becomes
    // "src/a\nsrc/b"; null or empty values are returned unchanged.
    String value = (String) getAttributeValue(ProjectPackageDBRow.EXCLUDEPATH_INDEX);
    if (FlexCommonUtils.isNotEmpty(value))
    {
      value = value.replace("##", "\n");
    }

    return value;
  }

  /**
   * @see #setIncludePath
   */
  @Override
  public String getIncludePath()
  {
    // Same "##" to newline decoding as getExcludePath.
    String value = (String) getAttributeValue(ProjectPackageDBRow.INCLUDEPATH_INDEX);
    if (FlexCommonUtils.isNotEmpty(value))
    {
      value = value.replace("##", "\n");
    }

    return value;
  }

  /* Remove leading / trailing spaces from package name */
  @Override
  public void setPackageName(String pPackageName)
  {
    // Trimming is skipped for null or empty input, so null is stored as null; "  Pkg 1 " is stored
    // as "Pkg 1".
    if (FlexCommonUtils.isNotEmpty(pPackageName))
    {
      pPackageName = pPackageName.trim();
    }

    setAttributeValue(PACKAGENAME_INDEX, pPackageName);
  }

  @Override
  public void setExcludePath(String pExcludePath)
  {
    if (FlexCommonUtils.isNotEmpty(pExcludePath))
    {
      // Remove duplicate end-of-line
      pExcludePath = pExcludePath.replaceAll("\n+", "\n");

      // Store end of line characters as ##
      pExcludePath = pExcludePath.replace("\n", "##");
    }

    setAttributeValue(EXCLUDEPATH_INDEX, pExcludePath);
  }

  @Override
  public void setIncludePath(String pIncludePath)
  {
    if (FlexCommonUtils.isNotEmpty(pIncludePath))
    {
      // Remove duplicate end-of-line
      pIncludePath = pIncludePath.replaceAll("\n+", "\n");

      // Store end of line characters as ##
      pIncludePath = pIncludePath.replace("\n", "##");
    }

    setAttributeValue(INCLUDEPATH_INDEX, pIncludePath);
  }

  /*
   * Convert the contents of this DBRow to a ProjectPackageDataObject
   */
  @Override
  public ProjectPackageDataObject toDataObject()
  {
    ProjectPackageDataObject dobj = new ProjectPackageDataObject();
    dobj.setProjectPackageId(getProjectPackageId());
    dobj.setDescription(getDescription());
    // The getters decode "##", so the data object carries the paths with real newlines.
    dobj.setExcludePath(getExcludePath());
    dobj.setIncludePath(getIncludePath());
    dobj.setPackageName(getPackageName());
    dobj.setPackagePath(getPackagePath());
    dobj.setPackageStatus(getPackageStatus());
    dobj.setPackageType(getPackageType());
    dobj.setProjectId(getProjectId());
    dobj.setTests(getTests());
    dobj.setTestLevel(getTestLevel());
    dobj.setVersionSyntax(getVersionSyntax());

    // Read-only attributes
    dobj.setCreatedOn(getCreatedOn());
    dobj.setCreatedBy(getCreatedBy());
    dobj.setUpdatedOn(getUpdatedOn());
    dobj.setUpdatedBy(getUpdatedBy());
    dobj.setVersionNumber(getVersionNumber());

    return dobj;
  }

  @Override
  public void fromDataObject(ProjectPackageDataObject dobj)
  {
    if (isNew())
    {
      // The name is taken only for a new row whose name is still empty, so a name already set on a
      // new row wins and an existing package cannot be renamed here.
      if (FlexCommonUtils.isEmpty(getPackageName()))
      {
        setPackageName(dobj.getPackageName());
      }
    }

    // Project id follows the same rule: only filled in on a new row that has none yet.
    if (isNew() && getProjectId() == null)
    {
      setProjectId(dobj.getProjectId());
    }

    // Non-keys
    setDescription(dobj.getDescription());
    setExcludePath(dobj.getExcludePath());
    setIncludePath(dobj.getIncludePath());
    setPackagePath(dobj.getPackagePath());
    // Status is copied here as given, even when empty; the block below can then override it.
    setPackageStatus(dobj.getPackageStatus());
    // A new row with no type defaults to USER_MANAGED. An existing row keeps its current type when
    // none is given, and a non-empty type is always copied.
    if (isNew() && FlexCommonUtils.isEmpty(dobj.getPackageType()))
    {
      setPackageType("USER_MANAGED");
    }
    else if (FlexCommonUtils.isNotEmpty(dobj.getPackageType()))
    {
      setPackageType(dobj.getPackageType());
    }

    // Status was already copied above, so this only changes the outcome for a new row given an
    // empty status, which becomes ACTIVE.
    if (isNew() && FlexCommonUtils.isEmpty(dobj.getPackageStatus()))
    {
      setPackageStatus("ACTIVE");
    }

    else if (FlexCommonUtils.isNotEmpty(dobj.getPackageStatus()))
    {
      setPackageStatus(dobj.getPackageStatus());
    }

    setTests(dobj.getTests());
    setTestLevel(dobj.getTestLevel());
    setVersionSyntax(dobj.getVersionSyntax());

    if (dobj.getVersionNumber() != null)
    {
      // A null version keeps the row's current version.
      setVersionNumber(dobj.getVersionNumber());
    }
  }

  @Override
  public void fromDataObjectPatch(ProjectPackageDataObject dobj)
  {
    // Non-keys
    if (dobj.getDescription() != null)
    {
      setDescription(dobj.getDescription());
    }

    if (dobj.getExcludePath() != null)
    {
      setExcludePath(dobj.getExcludePath());
    }

    if (dobj.getIncludePath() != null)
    {
      setIncludePath(dobj.getIncludePath());
    }

    if (dobj.getPackagePath() != null)
    {
      setPackagePath(dobj.getPackagePath());
    }

    if (dobj.getPackageStatus() != null)
    {
      setPackageStatus(dobj.getPackageStatus());
    }

    if (dobj.getPackageType() != null)
    {
      setPackageType(dobj.getPackageType());
    }

    if (dobj.getTests() != null)
    {
      setTests(dobj.getTests());
    }

    if (dobj.getTestLevel() != null)
    {
      setTestLevel(dobj.getTestLevel());
    }

    if (dobj.getVersionSyntax() != null)
    {
      setVersionSyntax(dobj.getVersionSyntax());
    }

    if (dobj.getVersionNumber() != null)
    {
      setVersionNumber(dobj.getVersionNumber());
    }
  }

  /*
   * Used for completed packages, once the package has been deemed complete 
   * there is no potential of modification, user cannot update such a package.
   * if a user tries to update a completed package an error will be
   * displayed.
   */
  private void validateProjectPackageEditable()
  {
    String methodName = "validateProjectPackageEditable";
    LOG.logFinerEntering(methodName);

    // Only modified rows are checked. The status comes from getDbAttributeValue rather than
    // getPackageStatus, and COMPLETED there rejects the change with FDML-27003 naming the package.
    if (isModified() && ("COMPLETED".equals(getDbAttributeValue(PACKAGESTATUS_INDEX))))
    {
      throw new FlexDeployValidationException("FDML-27003", getPackageName());
    }
    LOG.logFinerExiting(methodName);

  }

  /*
   * Tests may only be given when the test level is RunSpecifiedTests or SpecifiedAndPackageTests,
   * and must be given when the test level is RunSpecifiedTests.
   */
  private void validateProjectPackageTestsEditable()
  {
    String methodName = "validateProjectPackageTestsEditable";
    LOG.logFinerEntering(methodName);
    
    // Tests with level RunSpecifiedTests or SpecifiedAndPackageTests pass. Tests with any other
    // level, including null, fail. No tests with RunSpecifiedTests fails, and no tests with any
    // other level passes.
    if(FlexCommonUtils.isNotEmpty(getTests()))
    {
      if((!"RunSpecifiedTests".equals(getTestLevel())) 
          && (!"SpecifiedAndPackageTests".equals(getTestLevel())))
      {
      throw new FlexDeployValidationException("FDML-27005");
      }
    }
    
    if(FlexCommonUtils.isEmpty(getTests()) && "RunSpecifiedTests".equals(getTestLevel()))
    { 
      throw new FlexDeployValidationException("FDML-27005");
    }
    
    
    LOG.logFinerExiting(methodName);

  }

  @Override
  protected void _defineAdditionalValidators(List<FlexRowValidator<ProjectPackageDBRow>> pAllValidators)
  {
    super._defineAdditionalValidators(pAllValidators);

    // Package names may only use the listed character classes; status, test level and type must
    // each be a value in the named FD lists.
    pAllValidators.add(_allowedCharValidator(ProjectPackageDBRow.PACKAGENAME_INDEX, "Letters,Numbers,Underscore,Dot,Dash,Space,Parentheses,Colon,At"));

    pAllValidators.add(_lovValidator(ProjectPackageDBRow.PACKAGESTATUS_INDEX, "FD", "PACKAGE_STATUS"));

    pAllValidators.add(_lovValidator(ProjectPackageDBRow.TESTLEVEL_INDEX, "FD", "SF_TEST_LEVEL"));

    pAllValidators.add(_lovValidator(ProjectPackageDBRow.PACKAGETYPE_INDEX, "FD", "PACKAGE_TYPE"));

  }

  @Override
  public void _customValidate(FlexDeployAPITransaction pTxn)
      throws SQLException
  {
    // Checks run in this order and the first failure throws, so the later checks, including the
    // trigger query, are skipped.
    super._customValidate(pTxn);

    validatePackageIsActiveIfUsedOnRelease();
    
    validateProjectPackageEditable();
    
    validateProjectPackageTestsEditable();
    
    validatePackageIsActiveIfUsedOnProjectTrigger();

  }

  @Override
  public void _beforeCommit()
      throws SQLException
  {
    super._beforeCommit();

    // Runs as the transaction is about to commit, so it sees the file list as it stands then,
    // loading it from the database if it has not been read yet.
    validatePackageDoesNotContainSubcomponentAndParent();
  }

  @Override
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn)
      throws SQLException
  {
    String methodName = "_initializeCalledFromCreate";
    LOG.logFinerEntering(methodName);

    super._initializeCalledFromCreate(pTxn);

    // The id comes from the ARA_CONFIGURATION_SEQ sequence. Setting empty child lists rather than
    // leaving them null stops the getters from querying for children of a row that is not yet
    // stored. The tag list is left null, so its getter still reads.
    setProjectPackageId(_nextSequenceNumber("ARA_CONFIGURATION_SEQ"));
    setPackageStatus("ACTIVE");
    setPackageType("USER_MANAGED");
    setProjectPackageFileDBRows(new ArrayList<ProjectPackageFileDBRow>());
    setPackageWorkItemDBRows(new ArrayList<PackageWorkItemDBRow>());
  }

  @Override
  public void _beforeDelete(FlexDeployAPITransaction pTxn)
      throws SQLException
  {
    String methodName = "_beforeDelete";
    LOG.logFinerEntering(methodName);

    super._beforeDelete(pTxn);

    /* A package used on a release should not be deleted */
    beforeDeleteValidatePackageNotUsedInRelease();
    
    beforeDeleteValidatePackageNotUsedInProjectTrigger();

    cascadeDelete(pTxn);

    LOG.logFinerExiting(methodName);
  }

  @Override
  public void _beforeDML(int pDMLType, FlexDeployAPITransaction pTxn)
      throws SQLException
  {
    super._beforeDML(pDMLType, pTxn);

    // This check runs before every kind of DML, so on an isolated network target server packages
    // cannot be inserted, updated or deleted; the error names the object as "Package".
    FlexDeployServer ffServer = FlexDeployServer.singleton();
    if (ffServer.isIsolatedNetworkTargetServer())
    {
      throw new FlexDeployValidationException("FDML-35007", "Package");
    }
  }

  private void beforeDeleteValidatePackageNotUsedInRelease() 
      throws SQLException
  {
    String methodName = "beforeDeleteValidatePackageNotUsedInRelease";
    LOG.logFinerEntering(methodName);
  
    String packageName = getPackageName();
  
    // Release usage is matched by package name within this project, not by id; a row with an empty
    // name skips the lookup.
    if (FlexCommonUtils.isNotEmpty(packageName))
    {
      // Release packages
      ProjectPackageInUseByReleaseQueryResultRow row = getProjectPackageInUseByRelease();
  
      if (row != null)
      {
        throw new FlexDeployValidationException("FDML-27020", getPackageName(), row.getRelName());
      }
    }
    
    LOG.logFinerExiting(methodName);
  }

  private void beforeDeleteValidatePackageNotUsedInProjectTrigger() 
      throws SQLException
    {
      String methodName = "beforeDeleteValidatePackageNotUsedInProjectTrigger";
      LOG.logFinerEntering(methodName);
    
      String packageName = getPackageName();
    
      // As with releases, triggers are matched by package name and project id, and an empty name
      // skips the check.
      if (FlexCommonUtils.isNotEmpty(packageName))
      {
        // ALL project triggers
        ProjectTriggerDBRow row = getProjectTriggerForPackageName();
    
        if (row != null)
        {
          throw new FlexDeployValidationException("FDML-27019", packageName, row.getTriggerType());
        }
      }
  
      LOG.logFinerExiting(methodName);
    }

  private void validatePackageIsActiveIfUsedOnRelease() 
      throws SQLException
    {
    String methodName = "validatePackageIsActiveIfUsedOnRelease";
    LOG.logFinerEntering(methodName);
    
    String status = getPackageStatus();

    // Any status other than ACTIVE, including null, counts as inactive. For example, setting
    // INACTIVE while a release still names the package fails with FDML-27004.
    if (!"ACTIVE".equals(status) && FlexCommonUtils.isNotEmpty(getPackageName()))
    {
      // Release packages
      ProjectPackageInUseByReleaseQueryResultRow row = getProjectPackageInUseByRelease();

      if (row != null)
      {
        throw new FlexDeployValidationException("FDML-27004", getPackageName(), row.getRelName());
      }
    }

    LOG.logFinerExiting(methodName);
  }
  
  private void validatePackageIsActiveIfUsedOnProjectTrigger() 
      throws SQLException
    {
    String methodName = "validatePackageIsActiveIfUsedOnProjectTrigger";
    LOG.logFinerEntering(methodName);
    
    String status = getPackageStatus();

    //throw an exception if the package is not active while it is used by a project trigger.

    String packageName = getPackageName();

    // Same rule for project triggers: a non-ACTIVE package named by any trigger in this project
    // fails with FDML-27021.
    if (!"ACTIVE".equals(status) && FlexCommonUtils.isNotEmpty(packageName))
    {
      // ALL project triggers
      ProjectTriggerDBRow row = getProjectTriggerForPackageName();

      if (row != null)
      {
        throw new FlexDeployValidationException("FDML-27021", packageName, row.getTriggerType());
      }
    }

    LOG.logFinerExiting(methodName);
  }


  private void validatePackageDoesNotContainSubcomponentAndParent()
      throws SQLException
  {
    // Both cache maps are built per project: one keyed by project object id, the other by object
    // path, each path mapping to every object at that path.
    List<ProjectPackageFileDBRow> packageFiles = getProjectPackageFileDBRows();
    Map<Long, ProjectObjectAndId> projectObjectIdMap = ProjectObjectCache.singleton().getByProjectObjectIdDetails(getProjectId());
    Map<String, List<ProjectObjectAndId>> projectObjectPathMap = ProjectObjectCache.singleton().getByObjectPathDetails(getProjectId());
    
    for(ProjectPackageFileDBRow packageFile : packageFiles)
    {
      ProjectObjectAndId projectObject = projectObjectIdMap.get(packageFile.getProjectObjectId());
      
      // Only files whose object has a sub-component name are examined; files missing from the id
      // map are skipped.
      if(projectObject != null && FlexCommonUtils.isNotEmpty(projectObject.getSubComponentName()))
      {
        //package file is the sub component, lets check if the parent is also in the package
        
        String filePath = projectObject.getObjectPath();
        List<ProjectObjectAndId> filesWithSamePath = projectObjectPathMap.get(filePath);
        
        // the parent object is the one at the same path without sub component
        
        ProjectObjectAndId parentFile = filesWithSamePath.stream()
            .filter(file ->  FlexCommonUtils.isEmpty(file.getSubComponentName()) && FlexCommonUtils.isEmpty(file.getSubComponentType()))
            .findFirst().orElse(null);

        if(parentFile != null)
        {
          Long parentId = parentFile.getProjectObjectId();
      
          // For example, if the package holds object 10 (x.pkb, sub-component proc1) and object 7
          // (x.pkb, no sub-component), object 7 is the parent, so FDML-27017 is raised with path
          // x.pkb.
          boolean isParentInPackage = 
              packageFiles.stream().anyMatch(file -> file.getProjectObjectId().equals(parentId));
          
          if (isParentInPackage)
          {
            throw new FlexDeployValidationException("FDML-27017", getPackageName(), filePath);
          }
        }
      }
    }
  }

  private ProjectTriggerDBRow getProjectTriggerForPackageName() 
          throws SQLException
  {
    String methodName = "getProjectTriggerForPackageName";
    LOG.logFinerEntering(methodName);

    ProjectTriggerDBRow row = null;

    // Selects the trigger by package name and project id. Callers treat a null result as not in
    // use.
    FlexDBQueryCriteria queryCriteria = ProjectTriggerDBRow.getTableDef().createQueryCriteria();
    queryCriteria.andEqual(ProjectTriggerDBRow.PACKAGENAME_INDEX, getPackageName());
    queryCriteria.andEqual(ProjectTriggerDBRow.PROJECTID_INDEX, getProjectId());
    row = ProjectTriggerDBRow.getTableDef().selectOne(FlexDeployAPITransaction.getCurrent(), queryCriteria);

    LOG.logFinerExiting(methodName, row);
    return row;
  }

  private ProjectPackageInUseByReleaseQueryResultRow getProjectPackageInUseByRelease() 
      throws SQLException
    {
    String methodName = "getProjectPackageInUseByRelease";
    LOG.logFinerEntering(methodName);
    ProjectPackageInUseByReleaseQueryResultRow row = null;

    ProjectPackageInUseByReleaseQuery query = new ProjectPackageInUseByReleaseQuery();
    FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
    // The criteria select release usage by package name and project id; callers treat a null row
    // as unused.
    queryCriteria.andEqual(ProjectPackageInUseByReleaseQueryResultRow.PACKAGENAME_INDEX, getPackageName());
    queryCriteria.andEqual(ProjectPackageInUseByReleaseQueryResultRow.PROJECTID_INDEX, getProjectId());
    row = query.selectOne(FlexDeployAPITransaction.getCurrent());

    LOG.logFinerExiting(methodName, row);
    return row;
  }

  private void cascadeDelete(FlexDeployAPITransaction pTxn)
      throws SQLException
  {
    String methodName = "cascadeDelete";
    LOG.logFinerEntering(methodName);

    // Each dependent table is cleared with one delete statement keyed on this package id instead
    // of row by row. Favorites and recently-accessed entries are matched on the PACKAGE object
    // type as well as the id.
    FlexDeleteStatement<ProjectPackageFileDBRow> fileStatement = new FlexDeleteStatement<ProjectPackageFileDBRow>(pTxn, ProjectPackageFileDBRow.getTableDef());
    fileStatement.andWhere(ProjectPackageFileDBRow.PROJECTPACKAGEID_NAME, getProjectPackageId());
    fileStatement.execute();

    // The cached child lists are reset to empty after their rows are deleted, so later getters
    // neither return deleted rows nor query again.
    setProjectPackageFileDBRows(new ArrayList<ProjectPackageFileDBRow>());

    FlexDeleteStatement<PackageWorkItemDBRow> workItemStatement = new FlexDeleteStatement<PackageWorkItemDBRow>(pTxn, PackageWorkItemDBRow.getTableDef());
    workItemStatement.andWhere(PackageWorkItemDBRow.PROJECTPACKAGEID_NAME, getProjectPackageId());
    workItemStatement.execute();

    FlexDeleteStatement recentlyAccessedStatement = new FlexDeleteStatement(pTxn, UserRecentlyAccessedDBRow.getTableDef());
    recentlyAccessedStatement.andWhere(UserRecentlyAccessedDBRow.OBJECTTYPE_NAME, FlexDeploySecurityConstants.SecurityObjectType.PACKAGE.name());
    recentlyAccessedStatement.andWhere(UserRecentlyAccessedDBRow.OBJECTID_NAME, getProjectPackageId());
    recentlyAccessedStatement.execute();

    FlexDeleteStatement favoriteStatement = new FlexDeleteStatement(pTxn, UserFavoriteDBRow.getTableDef());
    favoriteStatement.andWhere(UserFavoriteDBRow.OBJECTTYPE_NAME, FlexDeploySecurityConstants.SecurityObjectType.PACKAGE.name());
    favoriteStatement.andWhere(UserFavoriteDBRow.OBJECTID_NAME, getProjectPackageId());
    favoriteStatement.execute();

    setPackageWorkItemDBRows(new ArrayList<PackageWorkItemDBRow>());

    LOG.logFinerExiting(methodName);
  }
}
