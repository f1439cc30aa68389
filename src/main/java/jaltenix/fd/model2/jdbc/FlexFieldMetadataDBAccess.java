/*
 * Reads, updates and bulk-loads flex field metadata rows through the generated table definition,
 * inside the transaction supplied to the base class. Lookups fetch database rows and turn each
 * into a data object with toDataObject, so callers only ever receive data objects. Updates first
 * select the row by primary key with the for-update variant. They then copy either the full
 * incoming object or a patch onto it, write it back, and return a data object read from the
 * written row. The CSV upload inserts only rows whose column name and object name pair is not
 * already stored.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.pojos.CSVFile;
import jaltenix.fd.model.pojos.CSVRow;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.jdbc.entities.FlexFieldMetadataDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.FlexFieldMetadataTableDef;
import jaltenix.fd.model2.pojo.FlexFieldMetadataDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FlexFieldMetadataDBAccess extends AbstractDBAccess {

  private static final String CLZ_NAM = FlexFieldMetadataDBAccess.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Log pattern whose {0} is filled with the CSV row being processed.
   */
  private static final String PROCESSING_ROW_0 = "Processing row {0}";


  public FlexFieldMetadataDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
    super(pFlexDeployAPITransaction);
  }

  /**
   * Returns null, rather than throwing, when no row has the given id.
   */
  public FlexFieldMetadataDataObject getFlexFieldById(Long pFlexFieldMetadataId) throws SQLException {

    String methodName = "getFlexFieldById";
    LOG.logFinerEntering(methodName, pFlexFieldMetadataId);
    FlexFieldMetadataDataObject pojo = null;
    FlexFieldMetadataDBRow row =
        FlexFieldMetadataDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pFlexFieldMetadataId);
    if (row != null) {
      pojo = row.toDataObject();
    }
    LOG.logFinerExiting(methodName, pojo);
    return pojo;

  }

  public PaginatedResponse<FlexFieldMetadataDataObject> getFlexFieldsByQueryAndOrderCriteria(
      FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput)
          throws SQLException {

    String methodName = "getFlexFieldsByQueryAndOrderCriteria";
    LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

    // A null page input is replaced with a default FlexPageInput, and a null query criteria with
    // an empty one from the table definition, so the select always has both. A null order criteria
    // is passed through as is.
    if (pPageInput == null) {
      pPageInput = new FlexPageInput();

    }

    if (pQueryCriteria == null) {
      pQueryCriteria = FlexFieldMetadataDBRow.getTableDef().createQueryCriteria();
    }
    PaginatedResponse<FlexFieldMetadataDBRow> rows = FlexFieldMetadataDBRow.getTableDef()
        .selectAll2(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
    List<FlexFieldMetadataDataObject> pojoList = toFlexFieldMetadataDataObject(rows.getItems());
    // The response is built from the page of rows so its paging details carry over, then its items
    // are replaced with the converted data objects.
    PaginatedResponse<FlexFieldMetadataDataObject> response = new PaginatedResponse<>(rows);
    response.setItems(pojoList);
    LOG.logFinerExiting(methodName, response);
    return response;
  }

  public List<FlexFieldMetadataDataObject> getFlexFieldsByIN(List<Long> pFlexFields) throws SQLException {
    String methodName = "getFlexFieldsByIN";
    LOG.logFinerEntering(methodName, pFlexFields);
    FlexDBQueryCriteria criteria = FlexFieldMetadataDBRow.getTableDef().createQueryCriteria();
    // The IN filter on the primary key is combined with a readability check for the flex fields
    // security type. Ids the current user may not read are therefore dropped from the result
    // instead of causing an error.
    criteria.andIN(FlexFieldMetadataDBRow.FLEXFIELDMETADATAID_INDEX, pFlexFields);
    criteria.andReadable(FlexDeploySecurityConstants.SecurityObjectType.FLEXFIELDS,
        FlexFieldMetadataDBRow.FLEXFIELDMETADATAID_INDEX);
    List<FlexFieldMetadataDBRow> rows = FlexFieldMetadataDBRow.getTableDef().selectAll(getTransaction(), criteria);
    List<FlexFieldMetadataDataObject> pojoList = toFlexFieldMetadataDataObject(rows);
    LOG.logFinerExiting(methodName, pojoList);
    return pojoList;

  }

  public FlexFieldMetadataDataObject updateFlexField(FlexFieldMetadataDataObject pPojo) throws SQLException {
    String methodName = "updateFlexField";
    LOG.logFinerEntering(methodName, pPojo);
    // A null object is rejected with FlexDeployMissingRequiredInputException before any database
    // access.
    validate(pPojo);
    FlexFieldMetadataDBRow row = FlexFieldMetadataDBRow.getTableDef()
        .selectByPrimaryKeyForUpdate(getTransaction(), pPojo.getFlexFieldMetadataId());
    // fromDataObject copies the incoming values over the row just selected by the object's id, and
    // update then writes them in the same transaction.
    row.fromDataObject(pPojo);
    row.update(getTransaction());
    // The result is read back from the row after the write, so it reflects the stored state rather
    // than the caller's object.
    FlexFieldMetadataDataObject pojo = row.toDataObject();
    LOG.logFinerExiting(methodName, pojo);
    return pojo;
  }

  public List<FlexFieldMetadataDataObject> updateFlexFields(List<FlexFieldMetadataDataObject> pPojos)
      throws SQLException {
    String methodName = "updateFlexFields";
    LOG.logFinerEntering(methodName, pPojos);

    List<FlexFieldMetadataDataObject> updatedFlexFields = new ArrayList<>();
    // Each element goes through updateFlexField in list order, all in one transaction. The result
    // list keeps the input order. If one element throws, the loop stops, and the earlier updates
    // remain applied in that transaction.
    for (FlexFieldMetadataDataObject flexFieldObject : pPojos) {
      updatedFlexFields.add(updateFlexField(flexFieldObject));
    }

    LOG.logFinerExiting(methodName, updatedFlexFields);
    return updatedFlexFields;
  }


  public FlexFieldMetadataDataObject patchFlexField(FlexFieldMetadataDataObject pPojo) throws SQLException {
    String methodName = "patchFlexField";
    LOG.logFinerEntering(methodName, pPojo);
    validate(pPojo);
    FlexFieldMetadataDBRow row = FlexFieldMetadataDBRow.getTableDef()
        .selectByPrimaryKeyForUpdate(getTransaction(), pPojo.getFlexFieldMetadataId());
    // Follows the same steps as updateFlexField, except that the incoming values are merged with
    // fromDataObjectPatch instead of fromDataObject.
    row.fromDataObjectPatch(pPojo);
    row.update(getTransaction());
    FlexFieldMetadataDataObject pojo = row.toDataObject();
    LOG.logFinerExiting(methodName, pojo);
    return pojo;

  }

  private void validate(FlexFieldMetadataDataObject pPojo) throws SQLException {
    if (pPojo == null) {
      throw new FlexDeployMissingRequiredInputException("FlexFieldMetadata");
    }
  }

  /**
   * Converts rows in their given order. An empty row list gives an empty result list.
   */
  private List<FlexFieldMetadataDataObject> toFlexFieldMetadataDataObject(List<FlexFieldMetadataDBRow> rows)
      throws SQLException {
    String methodName = "toFlexFieldMetadataDataObject";
    LOG.logFinerEntering(methodName, rows);
    List<FlexFieldMetadataDataObject> pojoList = new ArrayList<>();
    for (FlexFieldMetadataDBRow row : rows) {
      pojoList.add(row.toDataObject());
    }
    LOG.logFinerExiting(methodName, pojoList);
    return pojoList;
  }

  /**
   * Creates flex field metadata rows from the CSV file. Rows matching an existing
   * column and object name are left unchanged.
   * 
   * @param pCSVFile
   * @throws SQLException
   */
  public void uploadFlexFieldMetadata(CSVFile pCSVFile) throws SQLException {
    String methodName = "uploadFlexFieldMetadata";
    LOG.logFinerEntering(methodName, pCSVFile);

    // Rows are handled one at a time, each with its own lookup and, when needed, its own insert.
    for (CSVRow csvRow : pCSVFile.getRows()) {
      LOG.logInfo(methodName, PROCESSING_ROW_0, csvRow);
      // get the name of the flex field
      String flexFieldColumnName = csvRow.getString("COLUMN_NAME");
      String objectName = csvRow.getString("OBJECT_NAME");
      // The COLUMN_NAME and OBJECT_NAME pair from the CSV row is the lookup key for an existing
      // metadata row.
      FlexDBQueryCriteria criteria = FlexFieldMetadataTableDef.singleton().createQueryCriteria();
      criteria.andEqual(FlexFieldMetadataDBRow.COLUMNNAME_INDEX, flexFieldColumnName);
      criteria.andEqual(FlexFieldMetadataDBRow.OBJECTNAME_INDEX, objectName);
      FlexFieldMetadataDBRow flexFieldRow =
          FlexFieldMetadataTableDef.singleton().selectOne(getTransaction(), criteria);

      // selectOne gives null when no row matches the pair, and only that case leads to an insert.
      if (flexFieldRow == null) {
        LOG.logInfo(methodName, "FlexField {0} does not exist. Creating it.", flexFieldColumnName);
        // The new row is filled from the CSV columns of matching names. DISPLAY_ROWS and
        // DISPLAY_COLUMNS are read as integers; MIN_VALUE, MAX_VALUE and LENGTH are read as longs;
        // all other columns are read as strings.
        flexFieldRow = FlexFieldMetadataDBRow.getTableDef().createNewRow(getTransaction());
        flexFieldRow.setColumnName(csvRow.getString("COLUMN_NAME"));
        flexFieldRow.setObjectName(csvRow.getString("OBJECT_NAME"));
        flexFieldRow.setCode(csvRow.getString("CODE"));
        flexFieldRow.setDisplayName(csvRow.getString("DISPLAY_NAME"));
        flexFieldRow.setDescription(csvRow.getString("DESCRIPTION"));
        flexFieldRow.setDatatype(csvRow.getString("DATATYPE"));
        flexFieldRow.setIsRequired(csvRow.getString("IS_REQUIRED"));
        flexFieldRow.setIsActive(csvRow.getString("IS_ACTIVE"));
        flexFieldRow.setDisplayRows(csvRow.getInteger("DISPLAY_ROWS"));
        flexFieldRow.setDisplayColumns(csvRow.getInteger("DISPLAY_COLUMNS"));
        flexFieldRow.setMinValue(csvRow.getLong("MIN_VALUE"));
        flexFieldRow.setMaxValue(csvRow.getLong("MAX_VALUE"));
        flexFieldRow.setDefaultValue(csvRow.getString("DEFAULT_VALUE"));
        flexFieldRow.setListData(csvRow.getString("LIST_DATA"));
        flexFieldRow.setValidator1(csvRow.getString("VALIDATOR1"));
        flexFieldRow.setLength(csvRow.getLong("LENGTH"));
        flexFieldRow.setIsVisible(csvRow.getString("IS_VISIBLE"));
        // The insert uses the same transaction as the lookups, so every row created by this upload
        // is committed or rolled back together with that transaction.
        flexFieldRow.insert(getTransaction());
      } else {
        // An existing row is left untouched even when the CSV values differ from what is stored.
        LOG.logInfo(methodName, "FlexFIeld {0} already exists. Not updating.", flexFieldColumnName);
      }
    }
    LOG.logFinerExiting(methodName);
  }

}
