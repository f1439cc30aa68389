/*
 * Represents one build version of a project: names, package, SCM revision, four yes/no status
 * flags and ten flex fields, plus its child data rows. Creation gives it an id from the shared
 * configuration sequence, sets all four flags to N and sets an empty child list. fromDataObject
 * writes project, stream, flex fields, package name and SCM revision only while the row is new,
 * and writes names, flags and version number on every call. The child list is loaded lazily
 * through a join on the version id. Validators restrict the characters in the two names and check
 * the four flags.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.pojos.flexfield.IFlexField;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectVersionGenDBRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.ProjectVersionDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The PROJECT_VERSION STRUCTURE
 */
public class ProjectVersionDBRow extends ProjectVersionGenDBRow implements IFlexField
{
  private static final String CLZ_NAM = ProjectVersionDBRow.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  private static final long serialVersionUID = 5166357388288776003L;

  /**
   * Cached child data rows: null means not read yet, and the getter then loads them through a
   * join.
   */
  private List<ProjectVersionDataDBRow> mProjectVersionDataDBRows;

  public ProjectVersionDBRow()
  {
    super();
  }

  @Override
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException
  {
    String methodName = "_initializeCalledFromCreate";
    LOG.logFinerEntering(methodName);

    super._initializeCalledFromCreate(pTxn);

    setProjectVersionId(_nextSequenceNumber("PROJECT_CONFIGURATION_SEQ"));
    // All four flags start as N: inactive, nothing purged, no successful build and not all files
    // requested.
    setIsActive("N");
    setArtifactsPurged("N");
    setBuildSuccessFlag("N");
    setAllFilesRequested("N");

    // An empty list rather than null marks the children as known, so the getter does not query for
    // a row that has not been inserted.
    setProjectVersionDataDBRows(new ArrayList<ProjectVersionDataDBRow>());

    LOG.logFinerExiting(methodName);
  }

  @Override
  public ProjectVersionDataObject toDataObject()
  {
    ProjectVersionDataObject dobj = new ProjectVersionDataObject();
    dobj.setProjectVersionId(getProjectVersionId());
    dobj.setAllFilesRequested(toBoolean(getAllFilesRequested()));
    // ArtifactsPurged is passed as the raw stored string, while the other three flags are
    // converted with toBoolean.
    dobj.setArtifactsPurged(getArtifactsPurged());
    dobj.setBuildSuccessFlag(toBoolean(getBuildSuccessFlag()));
    dobj.setFlexField1(getFlexField1());
    dobj.setFlexField10(getFlexField10());
    dobj.setFlexField2(getFlexField2());
    dobj.setFlexField3(getFlexField3());
    dobj.setFlexField4(getFlexField4());
    dobj.setFlexField5(getFlexField5());
    dobj.setFlexField6(getFlexField6());
    dobj.setFlexField7(getFlexField7());
    dobj.setFlexField8(getFlexField8());
    dobj.setFlexField9(getFlexField9());
    dobj.setIsActive(toBoolean(getIsActive()));
    dobj.setPackageName(getPackageName());
    dobj.setPackageVersionName(getPackageVersionName());
    dobj.setProjectId(getProjectId());
    dobj.setProjectStreamId(getProjectStreamId());
    dobj.setProjectVersionName(getProjectVersionName());
    dobj.setScmRevision(getScmRevision());
    dobj.setCreatedOn(getCreatedOn());
    dobj.setCreatedBy(getCreatedBy());
    dobj.setUpdatedOn(getUpdatedOn());
    dobj.setUpdatedBy(getUpdatedBy());
    dobj.setVersionNumber(getVersionNumber());
    return dobj;
  }

  @Override
  public void fromDataObject(ProjectVersionDataObject dobj)
  {
    // Project and stream bind only on create, so an update cannot move a version to another
    // project or stream.
    if(isNew())
    {
      setProjectId(dobj.getProjectId());
      setProjectStreamId(dobj.getProjectStreamId());

      // These are only set when the row is new
      setAllFilesRequested(fromBoolean(dobj.getAllFilesRequested()));
      setFlexField1(dobj.getFlexField1());
      setFlexField10(dobj.getFlexField10());
      setFlexField2(dobj.getFlexField2());
      setFlexField3(dobj.getFlexField3());
      setFlexField4(dobj.getFlexField4());
      setFlexField5(dobj.getFlexField5());
      setFlexField6(dobj.getFlexField6());
      setFlexField7(dobj.getFlexField7());
      setFlexField8(dobj.getFlexField8());
      setFlexField9(dobj.getFlexField9());
      setPackageName(dobj.getPackageName());
      setScmRevision(dobj.getScmRevision());
    }
    // These fields are written on every call, whether the row is new or existing.
    setArtifactsPurged(dobj.getArtifactsPurged());
    setIsActive(fromBoolean(dobj.getIsActive()));
    setBuildSuccessFlag(fromBoolean(dobj.getBuildSuccessFlag()));
    setProjectVersionName(dobj.getProjectVersionName());
    setPackageVersionName(dobj.getPackageVersionName());
    // A null version number keeps the row's current one.
    if(dobj.getVersionNumber() != null)
    {
      setVersionNumber(dobj.getVersionNumber());
    }
  }

  /**
   * The PACKAGE_NAME can be the same as PROJECT_VERSION_NAME. In this case, null is returned.
   * 
   * @return the package name, or null if it equals the project version name
   */
  public String getEffectivePackageName()
  {
    // equals is called on the version name, so that name must be set, while a null package name
    // simply falls through and returns null. For example, version "1.0" with package "1.0" gives
    // null, and package "pkg" gives "pkg".
    if(getProjectVersionName().equals(getPackageName()))
    {
      return null;
    }
    return getPackageName();
  }

  public void setProjectVersionDataDBRows(List<ProjectVersionDataDBRow> pProjectVersionDataDBRows)
  {
    mProjectVersionDataDBRows = pProjectVersionDataDBRows;
  }

  public List<ProjectVersionDataDBRow> getProjectVersionDataDBRows() throws SQLException
  {
    // The read happens only when no list is cached, and the method then returns whatever the field
    // holds after readChildRows.
    if(mProjectVersionDataDBRows == null)
    {
      // Uses FlexDeployAPITransaction.getCurrent(), not a passed transaction, so the read runs in
      // whatever transaction is current at call time.
      ReadJoinedDBRows<ProjectVersionDBRow, ProjectVersionDataDBRow> util =
          new ReadJoinedDBRows<ProjectVersionDBRow, ProjectVersionDataDBRow>(FlexDeployAPITransaction.getCurrent(),
              this, getProjectVersionDataJoinDef());
      util.readChildRows();
    }
    return mProjectVersionDataDBRows;
  }

  public FlexRowJoinDef<ProjectVersionDBRow, ProjectVersionDataDBRow> getProjectVersionDataJoinDef()
  {
    // Joins this table's PROJECT_VERSION_ID to the version data table's PROJECT_VERSION_ID, and a
    // new join def is built on each call.
    return new FlexRowJoinDef<ProjectVersionDBRow, ProjectVersionDataDBRow>("ProjectVersionDataDBRows")
        .parent(getDef(), PROJECTVERSIONID_INDEX)
        .child(ProjectVersionDataDBRow.getTableDef(), ProjectVersionDataDBRow.PROJECTVERSIONID_INDEX);
  }

  @Override
  protected void _defineAdditionalValidators(List<FlexRowValidator<ProjectVersionDBRow>> pAllValidators)
  {
    String methodName = "_defineAdditionalValidators";
    LOG.logFinerEntering(methodName);

    super._defineAdditionalValidators(pAllValidators);
    // Version names allow only letters, numbers, underscore, dot and dash, while package names
    // also allow space, parentheses, colon and at sign.
    pAllValidators.add(_allowedCharValidator(PROJECTVERSIONNAME_INDEX, "Letters,Numbers,Underscore,Dot,Dash"));
    pAllValidators.add(_allowedCharValidator(PACKAGENAME_INDEX,
        "Letters,Numbers,Underscore,Space,Dash,Dot,Parentheses,Colon,At"));
    // Each of the four status flags must pass the yes/no check.
    pAllValidators.add(_yesNoValidator(ISACTIVE_INDEX));
    pAllValidators.add(_yesNoValidator(ARTIFACTSPURGED_INDEX));
    pAllValidators.add(_yesNoValidator(BUILDSUCCESSFLAG_INDEX));
    pAllValidators.add(_yesNoValidator(ALLFILESREQUESTED_INDEX));

    LOG.logFinerExiting(methodName);
  }
}
