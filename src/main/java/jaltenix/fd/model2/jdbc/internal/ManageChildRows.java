package jaltenix.fd.model2.jdbc.internal;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.pojo.FlexDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Create or Updates rows to match the  list of Data Object child rows provided.
 * 
 * Only works for one to many joins.
 * 
 * This will find rows, loop through the input dataaobject elements and if row exists, call update on the row; else, if the row doesn't exist, insert a
 * row.
 * 
 * If mInactiveInsteadOfDelete is set, this will set the inactive column to N (needs mInactiveAttributeIndex); else, will delete the row if it wasn't in
 * the input data objects list.
 * 
 * The exist check attribute is used to match existing child rows with the input list of data objects.
 * 
 */
public class ManageChildRows<PDO extends FlexDataObject, CDO extends FlexDataObject, PARENT extends FlexDBRow<PDO, PARENT>, CHILD extends FlexDBRow<CDO, CHILD>>
{
  private static final String CLZ_NAM = ManageChildRows.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  private PARENT mParentRow;
  private FlexRowJoinDef<PARENT, CHILD> mJoinDef;
  private Integer mChildExistCheckAttributeIndex;
  private String mChildExistCheckAttributeName;
  private boolean mChildExistCheckAttributeRequired = false;
  private boolean mInactiveInsteadOfDelete = false;
  private Integer mInactiveAttributeIndex;

  private boolean mUpdated = false; // Set when any child row was changed in the database

  public ManageChildRows(FlexRowJoinDef<PARENT, CHILD> pJoinDef)
  {
    setJoinDef(pJoinDef);
  }

  public void setParentRow(PARENT pParentRow)
  {
    mParentRow = pParentRow;
  }

  private void setJoinDef(FlexRowJoinDef<PARENT, CHILD> pJoinDef)
  {
    mJoinDef = pJoinDef;
  }

  public boolean isUpdated()
  {
    return mUpdated;
  }

  /**
   * Set the attriubte index of the exist check attribute on the child row. Used to match existing child rows with the input data objects.
   * 
   * @param pChildIdentityAttributeIndex
   */
  public void setChildExistCheckAttributeIndex(Integer pChildIdentityAttributeIndex)
  {
    mChildExistCheckAttributeIndex = pChildIdentityAttributeIndex;
  }

  /**
   * AttributeName of the Exist check attribute of the data object list.
   * 
   * @param pChildExistCheckAttributeName
   */
  public void setChildExistCheckAttributeName(String pChildExistCheckAttributeName)
  {
    mChildExistCheckAttributeName = pChildExistCheckAttributeName;
  }

  /**
   * If set, then the mChildExistCheckAttributeIndex attribute must be provided in the data object list; otherwise, a missing required input error is thrown.
   * 
   * @param pChildExistCheckAttributeRequired
   */
  public void setChildExistCheckAttributeRequired(boolean pChildExistCheckAttributeRequired)
  {
    mChildExistCheckAttributeRequired = pChildExistCheckAttributeRequired;
  }

  public void setInactiveInsteadOfDelete(boolean pInactiveInsteadOfDelete)
  {
    mInactiveInsteadOfDelete = pInactiveInsteadOfDelete;
  }

  public void setInactiveAttributeIndex(Integer pInactiveAttributeIndex)
  {
    mInactiveAttributeIndex = pInactiveAttributeIndex;
  }

  @SuppressWarnings("unchecked")
  private List<CHILD> getChildRowsFromParent()
  {
    String methodName = "getChildRowsFromParent";

    Class parentClass = mParentRow.getClass();
    Method getMethod = MethodStore.singleton()._findMethod(parentClass, mJoinDef._childRowsGetMethodName());

    try
    {
      List<CHILD> rows = (List<CHILD>) getMethod.invoke(mParentRow);
      LOG.logFinest(methodName, "Existing child rows {0} on parent {1}", new Object[] { rows, mParentRow });

      return rows;
    }
    catch (Exception e)
    {
      LOG.logWarning(methodName, "Failed to invoke get method {0} on {1}", new Object[] { getMethod, mParentRow });
      throw new FlexDeployFrameworkException(e);
    }

  }

  private void setChildRowsOnParent(List<CHILD> pRows)
  {
    String methodName = "setChildRowsOnParent";
    LOG.logFinest(methodName, "Setting updated rows {0} on parent {1}", new Object[] { pRows, mParentRow });

    Class parentClass = mParentRow.getClass();
    Method setMethod = MethodStore.singleton()._findMethod(parentClass, mJoinDef._childRowsSetMethodName());

    try
    {
      setMethod.invoke(mParentRow, pRows);
    }
    catch (Exception e)
    {
      LOG.logWarning(methodName, "Failed to invoke set method {0} on {1}", new Object[] { setMethod, mParentRow });
      throw new FlexDeployFrameworkException(e);
    }

  }

  /**
   * Validate inuput parameters. Check for existing problems here.
   */
  private void validate()
  {
    // Called before any reads or writes, so bad configuration fails without touching the database.
    if (!mJoinDef.isOneToMany())
      throw new FlexDeployFrameworkException("Invalid call, only one to many joins are supported here.");

    if (FlexCommonUtils.isEmpty(mChildExistCheckAttributeName))
      throw new FlexDeployFrameworkException("ChildExistCheckAttributeName not provided");

    // Make sure the column at the exist check index has the exist check attribute name
    FlexDBColumn column = mJoinDef.getChildRowDef().getColumns().get(mChildExistCheckAttributeIndex);
    if (!column.getAttributeName().equals(mChildExistCheckAttributeName))
    {
      throw new FlexDeployFrameworkException(mChildExistCheckAttributeName + " does not match with "
                                             + mChildExistCheckAttributeIndex + " on " + mJoinDef.getChildRowDef());
    }
  }

  /**
   * Get the exist check attribute value from input Data Object.
   * 
   * @param inputDataObject
   * @return
   */
  private Serializable getExistCheckValueFromDataObject(FlexDataObject inputDataObject)
  {
    String methodName = "getExistCheckValueFromDataObject";

    FlexDBColumn column = mJoinDef.getChildRowDef().getColumns().get(mChildExistCheckAttributeIndex);
    // Getter name is built from the column's attribute name, so the data object must expose a
    // public get<AttributeName> method.
    String getMethodName = "get" + column.getAttributeName();

    Method getMethod = MethodStore.singleton()._findMethod(inputDataObject.getClass(), getMethodName);
    try
    {
      return (Serializable) getMethod.invoke(inputDataObject);
    }
    catch (Exception e)
    {
      LOG.logWarning(methodName, "Failed to invoke get method {0} on {1}", new Object[] { getMethod, inputDataObject });
      throw new FlexDeployFrameworkException(e);
    }

  }

  /**
   * Set join attribute value on data object so that this row points to apprent row for joins.
   * 
   * @param inputDataObject
   */
  private void setJoinAttributeValueOnDataObject(FlexDataObject inputDataObject)
  {
    String methodName = "setJoinAttributeValueOnDataObject";

    Serializable value = mParentRow.getAttributeValue(mJoinDef.getParentAttributeIndex());

    FlexDBColumn column = mJoinDef.getChildRowDef().getColumns().get(mJoinDef.getChildAttributeIndex());
    // Likewise requires a public set<AttributeName> method on the data object for the child join
    // column.
    String setMethodName = "set" + column.getAttributeName();

    Method setMethod = MethodStore.singleton()._findMethod(inputDataObject.getClass(), setMethodName);
    try
    {
      setMethod.invoke(inputDataObject, value);
    }
    catch (Exception e)
    {
      LOG.logWarning(methodName, "Failed to invoke get method {0} on {1}", new Object[] { setMethod, inputDataObject });
      throw new FlexDeployFrameworkException(e);
    }

  }

  /**
   * Manage child rows using input list. This will find rows, loop through the input dataaobject elements and if row exists, call update on the row;
   * else, if the row doesn't exist, insert a row.
   * 
   * If the row already exists for the parent, then the existing row is updated with the cdo from the input; if the row is not found, then the join
   * attributes are populated and the row is inserted into the database.
   * 
   * If mInactiveInsteadOfDelete is set, this will set the inactive column to N (needs mInactiveAttributeIndex); else, will delete the row if it wasn't
   * in the input data objects list.
   * 
   * 
   * Returns true if any row was updated.
   * 
   * @param pTxn
   * @param pInputDataObjects
   * 
   * @param pPatch If set true, existing rows are patched from the input and rows missing from the input are kept.
   * @return
   * @throws SQLException
   */
  public boolean manageChildRows(FlexDeployAPITransaction pTxn,
                                 List<CDO> pInputDataObjects,
                                 boolean pPatch) throws SQLException
  {
    String methodName = "manageChildRows";
    LOG.logFinerEntering(methodName, new Object[] { pTxn, pInputDataObjects, pPatch });

    validate();

    if (pInputDataObjects == null)
      pInputDataObjects = new ArrayList<CDO>();

    List<CHILD> updatedRows = new ArrayList<CHILD>();

    // Get existing children
    List<CHILD> originalRows = getChildRowsFromParent();
    Map<Serializable, CHILD> rowsById = new HashMap<Serializable, CHILD>();

    for (CHILD r : originalRows)
    {
      // Keyed by the exist check value; two existing rows with the same value leave only the last
      // one in the map, and the other is neither updated nor deleted.
      rowsById.put(r.getAttributeValue((int) mChildExistCheckAttributeIndex), r);
    }

    List<Serializable> existCheckValuesFromInput = new ArrayList<Serializable>();
    // Loop through input list
    for (CDO inputDataObject : pInputDataObjects)
    {
      Serializable existCheckValue = getExistCheckValueFromDataObject(inputDataObject);
      LOG.logFinest(methodName, "Processing input data object {0} with value {1}", new Object[] { inputDataObject, existCheckValue });

      // Blank strings count as empty, so they are neither required-valid nor checked for
      // duplicates.
      boolean empty = existCheckValue == null;
      if (existCheckValue instanceof String)
        empty = FlexCommonUtils.isEmpty((String) existCheckValue);

      if (mChildExistCheckAttributeRequired && empty)
        throw new FlexDeployMissingRequiredInputException(mChildExistCheckAttributeName);

      if (!empty)
      {
        // Duplicate non-empty exist check values in the input are rejected before any database
        // write for that element, though earlier elements may already be written.
        if (existCheckValuesFromInput.contains(existCheckValue))
          throw new FlexDeployValidationException("FDML-99505",
                                                  existCheckValue,
                                                  mChildExistCheckAttributeName);
        existCheckValuesFromInput.add(existCheckValue);
      }

      // Check for existing row
      CHILD existingOrNewRow = rowsById.remove(existCheckValue);
      if (existingOrNewRow != null)
      {
        LOG.logFinest(methodName, "Existing row found for {0}", new Object[] { existCheckValue });
        // existing row found; calling update
        if (pPatch)
          existingOrNewRow.fromDataObjectPatch(inputDataObject);
        else
          existingOrNewRow.fromDataObject(inputDataObject);

        // Only an update count of exactly 1 marks a change; 0 means nothing was written.
        if (existingOrNewRow.update(pTxn) == 1)
        {
          mUpdated = true;
        }

      }
      else
      {
        // No row found, call insert
        LOG.logFinest(methodName, "Existing row not found for {0}, so insert new row", new Object[] { existCheckValue });

        // The parent's join value is written onto the input object before copying, so the new row
        // points at this parent.
        setJoinAttributeValueOnDataObject(inputDataObject);

        existingOrNewRow = mJoinDef.getChildRowDef().createNewRow(pTxn);
        existingOrNewRow.fromDataObject(inputDataObject);

        existingOrNewRow.insert(pTxn);
        mUpdated = true;
      }

      updatedRows.add(existingOrNewRow);

    }

    // Now, loop through existing child rows which do not exist in input; keep, inactivate or delete them.
    for (CHILD remaining : rowsById.values())
    {
      // Patch mode keeps unmatched rows untouched and still hands them back to the parent.
      if (pPatch)
      {
        // not touching ones which don't exist in input
        updatedRows.add(remaining);
      }
      else if (mInactiveInsteadOfDelete)
      {
        // Inactivate instead of delete.
        if (mInactiveAttributeIndex == null)
          throw new FlexDeployFrameworkException("InactiveAttributeIndex not provided");

        LOG.logFinest(methodName, "Inactivate row {0}", new Object[] { remaining });

        remaining.setAttributeValue(mInactiveAttributeIndex.intValue(), "N");

        if (remaining.update(pTxn) == 1)
        {
          mUpdated = true;
        }

        // Inactivated rows stay in the list set on the parent.
        updatedRows.add(remaining);
      }
      else
      {
        LOG.logFinest(methodName, "deleting row {0}, as it was not present in input list", new Object[] { remaining });

        remaining.delete(pTxn);
        mUpdated = true;
      }
    }

    // Set rows on parent
    setChildRowsOnParent(updatedRows);

    LOG.logFinerExiting(methodName, mUpdated);
    return mUpdated;
  }

}
