/*
 * Stores one keyed data entry of a project version, whose value is kept in child value rows that
 * hold it in chunks. getProjectVersionDataVal joins the chunks into the whole string.
 * manageProjectVersionDataValDBRows splits a new whole string back into chunk rows and marks an
 * existing row invalid when the value changed. The child list is cached in a field, read lazily by
 * a join on the data id, and set to an empty list on create and after the cascade delete. Deleting
 * a data row removes all its value rows, and validation requires the key to start with a letter.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectVersionDataGenDBRow;
import jaltenix.fd.model2.jdbc.internal.GetWholeValueFromChunkedRows;
import jaltenix.fd.model2.jdbc.internal.ManageChunkedRowsFromWholeValue;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.ProjectVersionDataDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The PROJECT_VERSION_DATA structure
 */
public class ProjectVersionDataDBRow extends ProjectVersionDataGenDBRow
{
  private static final long serialVersionUID = -1021992274916592876L;
  private static final String CLZ_NAM = ProjectVersionDataDBRow.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  
  /**
   * null means the chunk rows have not been read yet, while an empty list means there are none.
   */
  private List<ProjectVersionDataValDBRow> mProjectVersionDataValDBRows = null;

  @Override
  public ProjectVersionDataDataObject toDataObject() throws SQLException
  {
    ProjectVersionDataDataObject dobj = new ProjectVersionDataDataObject();
    dobj.setProjectVersionDataId(getProjectVersionDataId());
    dobj.setPassInContext(toBoolean(getPassInContext()));
    dobj.setProjectVersionDataKey(getProjectVersionDataKey());
    dobj.setProjectVersionId(getProjectVersionId());
    dobj.setCreatedOn(getCreatedOn());
    dobj.setCreatedBy(getCreatedBy());
    dobj.setUpdatedOn(getUpdatedOn());
    dobj.setUpdatedBy(getUpdatedBy());
    dobj.setVersionNumber(getVersionNumber());
    dobj.setIsOutput(toBoolean(getIsOutput()));
    // Building the value can read chunk rows from the database through the lazy getter, which is
    // why toDataObject declares SQLException.
    dobj.setProjectVersionDataValue(getProjectVersionDataVal());
    return dobj;
  }

  @Override
  public void fromDataObject(ProjectVersionDataDataObject dobj) throws SQLException
  {
    // The parent version and key are fixed once the row is inserted.
    if(isNew())
    {
      setProjectVersionId(dobj.getProjectVersionId());
      setProjectVersionDataKey(dobj.getProjectVersionDataKey());
    }
    // The data value is not copied here, so it has to be passed to
    // manageProjectVersionDataValDBRows separately.
    setPassInContext(fromBoolean(dobj.getPassInContext()));
    if(dobj.getVersionNumber() != null)
    {
      setVersionNumber(dobj.getVersionNumber());
    }
    setIsOutput(fromBoolean(dobj.isOutput()));
  }

  @Override
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException
  {
    super._initializeCalledFromCreate(pTxn);
    setProjectVersionDataId(_nextSequenceNumber("PROJECT_CONFIGURATION_SEQ"));
    // New entries default to being passed in context and not being output.
    setPassInContext("Y");
    setIsOutput("N");
    // An empty list means a new row never queries chunk rows before it is inserted.
    setProjectVersionDataValDBRows(new ArrayList<ProjectVersionDataValDBRow>());
  }

  /**
   * For use by internal code. Sets the chunked value rows of this row; {@code null} means they have not been read
   * from the database yet.
   * 
   * @param pProjectVersionDataValDBRows
   */
  public void setProjectVersionDataValDBRows(List<ProjectVersionDataValDBRow> pProjectVersionDataValDBRows)
  {
    mProjectVersionDataValDBRows = pProjectVersionDataValDBRows;
  }

  /**
   * If chunked rows are currently part of this row, returns them. Else, reads them from the database table.
   * 
   * @return
   */
  public List<ProjectVersionDataValDBRow> getProjectVersionDataValDBRows() throws SQLException
  {
    // The join is run only when nothing is cached, and the field is returned as it stands after
    // readChildRows.
    if(mProjectVersionDataValDBRows == null)
    {
      ReadJoinedDBRows<ProjectVersionDataDBRow, ProjectVersionDataValDBRow> util =
          new ReadJoinedDBRows<ProjectVersionDataDBRow, ProjectVersionDataValDBRow>(FlexDeployAPITransaction.getCurrent(),
              this, getProjectVersionDataValJoinDef());
      util.readChildRows();
    }
    return mProjectVersionDataValDBRows;
  }

  /**
   * For use by internal code
   * 
   * @return
   */
  public FlexRowJoinDef<ProjectVersionDataDBRow, ProjectVersionDataValDBRow> getProjectVersionDataValJoinDef()
  {
    // Joins this row's PROJECT_VERSION_DATA_ID to the same column of the value table.
    return new FlexRowJoinDef<ProjectVersionDataDBRow, ProjectVersionDataValDBRow>("ProjectVersionDataValDBRows").parent(
        getDef(), PROJECTVERSIONDATAID_INDEX).child(ProjectVersionDataValDBRow.getTableDef(),
        ProjectVersionDataValDBRow.PROJECTVERSIONDATAID_INDEX);
  }

  /**
   * Splits the whole value into chunked rows, replacing the existing ones.
   * 
   * @param pTxn
   * @param pWholeDataValue
   * @throws SQLException
   */
  public void manageProjectVersionDataValDBRows(FlexDeployAPITransaction pTxn, String pWholeDataValue) throws SQLException
  {
    ManageChunkedRowsFromWholeValue<ProjectVersionDataValDBRow> util =
        new ManageChunkedRowsFromWholeValue<ProjectVersionDataValDBRow>();
    util.setParentRow(this);
    // The current chunks are handed to the utility so it can replace them, which may first trigger
    // the lazy read.
    util.setExistingChunkedRows(getProjectVersionDataValDBRows());
    util.setJoinDef(getProjectVersionDataValJoinDef());
    boolean valueChanged = util.manageFromWholeValue(pTxn, pWholeDataValue);
    // Only a changed value on an already stored row calls setValid(false), and a new row is left
    // as it is.
    if(!isNew() && valueChanged)
    {
      setValid(false);// The value changed, so this row is validated again.
    }
  }

  /**
   * Joins the chunked rows into the whole value.
   * 
   * @return
   * @throws SQLException
   */
  public String getProjectVersionDataVal() throws SQLException
  {
    GetWholeValueFromChunkedRows<ProjectVersionDataValDBRow> util =
        new GetWholeValueFromChunkedRows<ProjectVersionDataValDBRow>();
    // Goes through the lazy getter, so the first call on a stored row reads the chunks from the
    // database.
    util.setChunkedRows(getProjectVersionDataValDBRows());
    return util.toWholeValue();
  }

  @Override
  public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException
  {
    // The inherited before-delete step runs first, then the child value rows are removed.
    super._beforeDelete(pTxn);
    cascadeDelete(pTxn);
  }

  private void cascadeDelete(FlexDeployAPITransaction pTxn) throws SQLException
  {
    String methodName = "cascadeDelete";
    LOG.logFinerEntering(methodName);

    FlexDeleteStatement<ProjectVersionDataValDBRow> delStmt =
        new FlexDeleteStatement<ProjectVersionDataValDBRow>(pTxn, ProjectVersionDataValDBRow.getTableDef());
    // A single statement deletes every value row whose data id matches this row.
    delStmt.andWhere(ProjectVersionDataValDBRow.PROJECTVERSIONDATAID_NAME, getProjectVersionDataId());
    delStmt.execute();
    // The cache is reset to empty so later reads see no chunks without querying.
    setProjectVersionDataValDBRows(new ArrayList<ProjectVersionDataValDBRow>());

    LOG.logFinerExiting(methodName);
  }
  
  public void validateDataKeyNameStartsWithLetter()
  {
    // For example, key "9abc" fails with FDML-00511 carrying the key, and "abc9" passes.
    if(!FlexCommonUtils.isStartsWithLetter(getProjectVersionDataKey()))
    {
      throw new FlexDeployValidationException("FDML-00511", getProjectVersionDataKey());
    }
  }

  @Override
  public void _customValidate(FlexDeployAPITransaction pTxn) throws SQLException
  {
    super._customValidate(pTxn);
    // The key check runs on every custom validation after the inherited checks, not only when the
    // key changed.
    validateDataKeyNameStartsWithLetter();
  }
  
}
