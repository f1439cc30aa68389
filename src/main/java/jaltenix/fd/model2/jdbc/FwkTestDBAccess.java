package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.FwkTestDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.FwkTestTableDef;
import jaltenix.fd.model2.pojo.FwkTestDataObject;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The Class FwkTestDBAccess.
 */
public class FwkTestDBAccess extends AbstractDBAccess {

    /**
     * Constructor.
     * 
     * @param pFlexDeployAPITransaction
     */
    public FwkTestDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
        // All queries run in the transaction handed in here, which the caller owns.
        super(pFlexDeployAPITransaction);
    }

    /**
     * Returns all FwkTest records.
     * 
     * @return List<FwkTestDataObject>
     * @throws SQLException the SQL exception
     */
    public List<FwkTestDataObject> getAll() throws SQLException {
        List<FwkTestDBRow> rows = FwkTestDBRow.getTableDef().selectAll(getTransaction(), -1);
        List<FwkTestDataObject> result = new ArrayList<FwkTestDataObject>();
        for (FwkTestDBRow row : rows) {
            result.add(row.toDataObject());
        }
        return result;
    }

    /**
     * Returns the first page for FwkTest records.
     * 
     * @param pPageInput specifies how the records are paged
     * @return List<FwkTestDataObject> the page items
     * @throws SQLException the SQL exception
     */
    public List<FwkTestDataObject> getAll(FlexPageInput pPageInput) throws SQLException {
        // No query criteria are given, so the page is taken from all rows in the table.
        List<FwkTestDBRow> rows = FwkTestDBRow.getTableDef().selectAll(getTransaction(), null, pPageInput);
        List<FwkTestDataObject> result = new ArrayList<FwkTestDataObject>();
        for (FwkTestDBRow row : rows) {
            result.add(row.toDataObject());
        }
        return result;
    }

    /**
     * Returns first page for all FwkTest records sorted in ascending order by name.
     * 
     * @param pPageInput specifies how the records are paged
     * @return List<FwkTestDataObject> the page items
     * @throws SQLException the SQL exception
     */
    public List<FwkTestDataObject> getAllSortByName(FlexPageInput pPageInput) throws SQLException {
        FlexDBOrderByCriteria orderBy = FwkTestDBRow.getTableDef().createOrderByCriteria();
        // The criteria object returned by ascending is kept, so the sort is built from whatever
        // the call hands back.
        orderBy = orderBy.ascending(FwkTestDBRow.FWKTESTNAME_INDEX);
        // The sort is applied before paging, so the page boundaries follow name order.
        List<FwkTestDBRow> rows = FwkTestDBRow.getTableDef().selectAll(getTransaction(), null, orderBy, pPageInput);
        List<FwkTestDataObject> result = new ArrayList<FwkTestDataObject>();
        for (FwkTestDBRow row : rows) {
            result.add(row.toDataObject());
        }
        return result;
    }

    /**
     * Returns single FwkTest record by system-assigned ID.
     * 
     * @param pId the ID of the record
     * @return FwkTestDataObject the FwkTest record matching the criteria
     * @throws SQLException the SQL exception
     */
    public FwkTestDataObject getById(Long pId) throws SQLException {
        // A missing ID gives null rather than an exception.
        FwkTestDBRow row = FwkTestDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pId);
        if (row != null) {
            return row.toDataObject();
        }
        return null;
    }

    /**
     * Returns single FwkTest by user-friendly code.
     * 
     * @param pCode the code of the record
     * @return FwkTestDataObject the FwkTest record matching the criteria
     * @throws SQLException the SQL exception
     */
    public FwkTestDataObject getByCode(String pCode) throws SQLException {
        FlexDBQueryCriteria criteria = FwkTestDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(FwkTestDBRow.FWKTESTCODE_INDEX, pCode);
        // Only rows.get(0) is used and no order is given. If several rows share the same code,
        // which one is returned depends on the database.
        List<FwkTestDBRow> rows = FwkTestDBRow.getTableDef().selectAll(getTransaction(), criteria, 1);
        // Both a null and an empty result give null, so callers cannot tell "not found" apart from
        // anything else.
        if ((rows != null) && (!rows.isEmpty())) {
            FwkTestDBRow row = rows.get(0);
            return row.toDataObject();
        }
        return null;
    }

    /**
     * Searches for records matching the specified example.
     * 
     * @param pSearchParams An example object (FwkTest) specifying values for the search criteria.
     * @return List<FwkTestDataObject> the list of FwkTest records matching the criteria.
     * @throws SQLException the SQL exception
     */
    public List<FwkTestDataObject> search(FwkTestDataObject pSearchParams) throws SQLException {
        // QBE method
        FwkTestDBRow where = new FwkTestDBRow();
        where.fromDataObject(pSearchParams);
        // The example row built from pSearchParams decides the conditions; which fields count is
        // up to selectAllByExample.
        List<FwkTestDBRow> rows = FwkTestDBRow.getTableDef().selectAllByExample(getTransaction(), where);
        List<FwkTestDataObject> result = new ArrayList<FwkTestDataObject>();
        for (FwkTestDBRow row : rows) {
            result.add(row.toDataObject());
        }
        return result;
    }

    /**
     * Searches for records containing.
     * 
     * @param pSearchParams An example object (FwkTest) specifying values for the search criteria.
     * @return List<FwkTestDataObject> the list of FwkTest records matching the criteria.
     * @throws SQLException the SQL exception
     */
    public List<FwkTestDataObject> searchStringLike(FwkTestDataObject pSearchParams) throws SQLException {
        FlexDBQueryCriteria criteria = FwkTestDBRow.getTableDef().createQueryCriteria();
        // pSearchParams must be non-null. Each field that is null or empty adds no condition, and
        // the conditions that are added are combined with and.
        if (FlexCommonUtils.isNotEmpty(pSearchParams.getCreatedBy())) {
            // The value goes to andLike as given, so any pattern characters in it take effect as
            // the criteria class treats them.
            criteria.andLike(FwkTestDBRow.CREATEDBY_INDEX, pSearchParams.getCreatedBy());
        }
        if (FlexCommonUtils.isNotEmpty(pSearchParams.getDescription())) {
            criteria.andLike(FwkTestDBRow.DESCRIPTION_INDEX, pSearchParams.getDescription());
        }
        if (FlexCommonUtils.isNotEmpty(pSearchParams.getFwkTestCode())) {
            criteria.andLike(FwkTestDBRow.FWKTESTCODE_INDEX, pSearchParams.getFwkTestCode());
        }
        if (FlexCommonUtils.isNotEmpty(pSearchParams.getFwkTestName())) {
            criteria.andLike(FwkTestDBRow.FWKTESTNAME_INDEX, pSearchParams.getFwkTestName());
        }
        if (FlexCommonUtils.isNotEmpty(pSearchParams.getUpdatedBy())) {
            criteria.andLike(FwkTestDBRow.UPDATEDBY_INDEX, pSearchParams.getUpdatedBy());
        }
        List<FwkTestDBRow> rows = FwkTestDBRow.getTableDef().selectAll(getTransaction(), criteria);
        List<FwkTestDataObject> result = new ArrayList<FwkTestDataObject>();
        for (FwkTestDBRow row : rows) {
            result.add(row.toDataObject());
        }
        return result;
    }

    /**
     * Searches for records matching the specified example.
     * 
     * @param pSearchParams An example object (FwkTest) specifying values for the search criteria.
     * @return List<FwkTestDataObject> the list of FwkTest records matching the criteria.
     * @throws SQLException the SQL exception
     */
    public List<FwkTestDataObject> searchStringLikeIgnoreCase(FwkTestDataObject pSearchParams) throws SQLException {
        FlexDBQueryCriteria criteria = FwkTestDBRow.getTableDef().createQueryCriteria();
        // This is the same field handling as searchStringLike, but every comparison ignores case.
        if (FlexCommonUtils.isNotEmpty(pSearchParams.getCreatedBy())) {
            criteria.andLikeIgnoreCase(FwkTestDBRow.CREATEDBY_INDEX, pSearchParams.getCreatedBy());
        }
        if (FlexCommonUtils.isNotEmpty(pSearchParams.getDescription())) {
            criteria.andLikeIgnoreCase(FwkTestDBRow.DESCRIPTION_INDEX, pSearchParams.getDescription());
        }
        if (FlexCommonUtils.isNotEmpty(pSearchParams.getFwkTestCode())) {
            criteria.andLikeIgnoreCase(FwkTestDBRow.FWKTESTCODE_INDEX, pSearchParams.getFwkTestCode());
        }
        if (FlexCommonUtils.isNotEmpty(pSearchParams.getFwkTestName())) {
            criteria.andLikeIgnoreCase(FwkTestDBRow.FWKTESTNAME_INDEX, pSearchParams.getFwkTestName());
        }
        if (FlexCommonUtils.isNotEmpty(pSearchParams.getUpdatedBy())) {
            criteria.andLikeIgnoreCase(FwkTestDBRow.UPDATEDBY_INDEX, pSearchParams.getUpdatedBy());
        }
        List<FwkTestDBRow> rows = FwkTestDBRow.getTableDef().selectAll(getTransaction(), criteria);
        List<FwkTestDataObject> result = new ArrayList<FwkTestDataObject>();
        for (FwkTestDBRow row : rows) {
            result.add(row.toDataObject());
        }
        return result;
    }

    /**
     * Creates a newly persisted FwkTest record.
     * 
     * @param pDataObject data-transfer object for FwkTest
     * @return FwkTestDataObject data-transfer object for created FwkTest
     * @throws SQLException the SQL exception
     */
    public FwkTestDataObject create(FwkTestDataObject pDataObject) throws SQLException {
        // The row is created through the table definition before the values are copied in, so the
        // copy lands on a row tied to this transaction.
        FwkTestDBRow row = FwkTestDBRow.getTableDef().createNewRow(getTransaction());
        row.fromDataObject(pDataObject);
        row.insert(getTransaction());
        // The result is built from the row after the insert, not from the input, so it reflects
        // the row as it stands after insert.
        FwkTestDataObject result = row.toDataObject();
        return result;
    }

    /**
     * Updates a FwkTest record.
     * 
     * @param pDataObject data-transfer object for FwkTest
     * @return FwkTestDataObject data-transfer object for updated FwkTest
     * @throws SQLException the SQL exception
     */
    public FwkTestDataObject update(FwkTestDataObject pDataObject) throws SQLException {
        // The primary-key lookup is not checked for null here. An ID with no matching row ends in
        // a NullPointerException on the next line instead of a null return as in getById, so
        // callers must pass an existing FwkTestId.
        FwkTestDBRow row = FwkTestDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pDataObject.getFwkTestId());
        // The row read from the database is overwritten with the incoming values before the
        // update. Whichever fields fromDataObject copies replace the stored ones.
        row.fromDataObject(pDataObject);
        row.update(getTransaction());
        // As in create, the return value comes from the row after the update rather than from
        // pDataObject.
        FwkTestDataObject result = row.toDataObject();
        return result;
    }

    /**
     * Removes all records.
     * 
     * @throws SQLException the SQL exception
     */
    public void deleteAll() throws SQLException {
        FlexDeleteStatement statement = new FlexDeleteStatement<>(getTransaction(), FwkTestTableDef.singleton());
        // The fixed "1=1" condition gives the delete statement a where clause that matches every
        // row, so this call empties the whole table inside the current transaction.
        statement.andWhere("1=1");
        statement.execute();
    }

    /**
     * Deletes FwkTest with the specified primary key.
     * 
     * @param pId the ID of the object to delete.
     * @throws SQLException the SQL exception
     */
    public void deleteById(Long pId) throws SQLException {
        // A missing ID is not an error; nothing is deleted and the method returns normally.
        FwkTestDBRow row = FwkTestDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pId);
        if (row != null) {
            row.delete(getTransaction());
        }
    }

    /**
     * Searches for records matching the specified example.
     * 
     * @param pSearchParams An example object (FwkTest) specifying values for the search criteria.
     * @return List<FwkTestDataObject> the list of FwkTest records matching the criteria.
     * @throws SQLException the SQL exception
     */
    public List<FwkTestDataObject> searchStringStartsWith(FwkTestDataObject pSearchParams) throws SQLException {
        FlexDBQueryCriteria criteria = FwkTestDBRow.getTableDef().createQueryCriteria();
        // Only non-empty fields add a condition, and each one requires the column to start with
        // the given value.
        if (FlexCommonUtils.isNotEmpty(pSearchParams.getCreatedBy())) {
            criteria.andStartsWith(FwkTestDBRow.CREATEDBY_INDEX, pSearchParams.getCreatedBy());
        }
        if (FlexCommonUtils.isNotEmpty(pSearchParams.getDescription())) {
            criteria.andStartsWith(FwkTestDBRow.DESCRIPTION_INDEX, pSearchParams.getDescription());
        }
        if (FlexCommonUtils.isNotEmpty(pSearchParams.getFwkTestCode())) {
            criteria.andStartsWith(FwkTestDBRow.FWKTESTCODE_INDEX, pSearchParams.getFwkTestCode());
        }
        if (FlexCommonUtils.isNotEmpty(pSearchParams.getFwkTestName())) {
            criteria.andStartsWith(FwkTestDBRow.FWKTESTNAME_INDEX, pSearchParams.getFwkTestName());
        }
        if (FlexCommonUtils.isNotEmpty(pSearchParams.getUpdatedBy())) {
            criteria.andStartsWith(FwkTestDBRow.UPDATEDBY_INDEX, pSearchParams.getUpdatedBy());
        }
        List<FwkTestDBRow> rows = FwkTestDBRow.getTableDef().selectAll(getTransaction(), criteria);
        List<FwkTestDataObject> result = new ArrayList<FwkTestDataObject>();
        for (FwkTestDBRow row : rows) {
            result.add(row.toDataObject());
        }
        return result;
    }

    /**
     * Searches for records matching the specified example without case-sensitivity.
     * 
     * @param pSearchParams An example object (FwkTest) specifying values for the search criteria.
     * @return List<FwkTestDataObject> the list of FwkTest records matching the criteria.
     * @throws SQLException the SQL exception
     */
    public List<FwkTestDataObject> searchStringStartsWithIgnoreCase(FwkTestDataObject pSearchParams) throws SQLException {
        FlexDBQueryCriteria criteria = FwkTestDBRow.getTableDef().createQueryCriteria();
        // These are prefix matches with case ignored; the empty-field rule is the same as in the
        // other string searches.
        if (FlexCommonUtils.isNotEmpty(pSearchParams.getCreatedBy())) {
            criteria.andStartsWithIgnoreCase(FwkTestDBRow.CREATEDBY_INDEX, pSearchParams.getCreatedBy());
        }
        if (FlexCommonUtils.isNotEmpty(pSearchParams.getDescription())) {
            criteria.andStartsWithIgnoreCase(FwkTestDBRow.DESCRIPTION_INDEX, pSearchParams.getDescription());
        }
        if (FlexCommonUtils.isNotEmpty(pSearchParams.getFwkTestCode())) {
            criteria.andStartsWithIgnoreCase(FwkTestDBRow.FWKTESTCODE_INDEX, pSearchParams.getFwkTestCode());
        }
        if (FlexCommonUtils.isNotEmpty(pSearchParams.getFwkTestName())) {
            criteria.andStartsWithIgnoreCase(FwkTestDBRow.FWKTESTNAME_INDEX, pSearchParams.getFwkTestName());
        }
        if (FlexCommonUtils.isNotEmpty(pSearchParams.getUpdatedBy())) {
            criteria.andStartsWithIgnoreCase(FwkTestDBRow.UPDATEDBY_INDEX, pSearchParams.getUpdatedBy());
        }
        List<FwkTestDBRow> rows = FwkTestDBRow.getTableDef().selectAll(getTransaction(), criteria);
        List<FwkTestDataObject> result = new ArrayList<FwkTestDataObject>();
        for (FwkTestDBRow row : rows) {
            result.add(row.toDataObject());
        }
        return result;
    }

    /**
     * Searches for records matching the specified example.
     * 
     * @param pSearchParams An example object (FwkTest) specifying values for the search criteria.
     * @return List<FwkTestDataObject> the list of FwkTest records matching the criteria.
     * @throws SQLException the SQL exception
     */
    public List<FwkTestDataObject> searchStringEndsWith(FwkTestDataObject pSearchParams) throws SQLException {
        FlexDBQueryCriteria criteria = FwkTestDBRow.getTableDef().createQueryCriteria();
        // Each condition given requires the column to end with the value; all conditions must hold
        // together.
        if (FlexCommonUtils.isNotEmpty(pSearchParams.getCreatedBy())) {
            criteria.andEndsWith(FwkTestDBRow.CREATEDBY_INDEX, pSearchParams.getCreatedBy());
        }
        if (FlexCommonUtils.isNotEmpty(pSearchParams.getDescription())) {
            criteria.andEndsWith(FwkTestDBRow.DESCRIPTION_INDEX, pSearchParams.getDescription());
        }
        if (FlexCommonUtils.isNotEmpty(pSearchParams.getFwkTestCode())) {
            criteria.andEndsWith(FwkTestDBRow.FWKTESTCODE_INDEX, pSearchParams.getFwkTestCode());
        }
        if (FlexCommonUtils.isNotEmpty(pSearchParams.getFwkTestName())) {
            criteria.andEndsWith(FwkTestDBRow.FWKTESTNAME_INDEX, pSearchParams.getFwkTestName());
        }
        if (FlexCommonUtils.isNotEmpty(pSearchParams.getUpdatedBy())) {
            criteria.andEndsWith(FwkTestDBRow.UPDATEDBY_INDEX, pSearchParams.getUpdatedBy());
        }
        List<FwkTestDBRow> rows = FwkTestDBRow.getTableDef().selectAll(getTransaction(), criteria);
        List<FwkTestDataObject> result = new ArrayList<FwkTestDataObject>();
        for (FwkTestDBRow row : rows) {
            result.add(row.toDataObject());
        }
        return result;
    }

    /**
     * Searches for records matching the specified example without case-sensitivity.
     * 
     * @param pSearchParams An example object (FwkTest) specifying values for the search criteria.
     * @return List<FwkTestDataObject> the list of FwkTest records matching the criteria.
     * @throws SQLException the SQL exception
     */
    public List<FwkTestDataObject> searchStringEndsWithIgnoreCase(FwkTestDataObject pSearchParams) throws SQLException {
        FlexDBQueryCriteria criteria = FwkTestDBRow.getTableDef().createQueryCriteria();
        // These are suffix matches with case ignored, combined with and.
        if (FlexCommonUtils.isNotEmpty(pSearchParams.getCreatedBy())) {
            criteria.andEndsWithIgnoreCase(FwkTestDBRow.CREATEDBY_INDEX, pSearchParams.getCreatedBy());
        }
        if (FlexCommonUtils.isNotEmpty(pSearchParams.getDescription())) {
            criteria.andEndsWithIgnoreCase(FwkTestDBRow.DESCRIPTION_INDEX, pSearchParams.getDescription());
        }
        if (FlexCommonUtils.isNotEmpty(pSearchParams.getFwkTestCode())) {
            criteria.andEndsWithIgnoreCase(FwkTestDBRow.FWKTESTCODE_INDEX, pSearchParams.getFwkTestCode());
        }
        if (FlexCommonUtils.isNotEmpty(pSearchParams.getFwkTestName())) {
            criteria.andEndsWithIgnoreCase(FwkTestDBRow.FWKTESTNAME_INDEX, pSearchParams.getFwkTestName());
        }
        if (FlexCommonUtils.isNotEmpty(pSearchParams.getUpdatedBy())) {
            criteria.andEndsWithIgnoreCase(FwkTestDBRow.UPDATEDBY_INDEX, pSearchParams.getUpdatedBy());
        }
        List<FwkTestDBRow> rows = FwkTestDBRow.getTableDef().selectAll(getTransaction(), criteria);
        List<FwkTestDataObject> result = new ArrayList<FwkTestDataObject>();
        for (FwkTestDBRow row : rows) {
            result.add(row.toDataObject());
        }
        return result;
    }

    /**
     * Search with a numerical criteria that is greater than the provided search value.
     * 
     * @param pSearchParams An example object (FwkTest) specifying values for the search criteria.
     * @return List<FwkTestDataObject> the list of FwkTest records matching the criteria.
     * @throws SQLException the SQL exception
     */
    public List<FwkTestDataObject> searchNumberGreaterThan(FwkTestDataObject pSearchParams) throws SQLException {
        FlexDBQueryCriteria criteria = FwkTestDBRow.getTableDef().createQueryCriteria();
        // A null sort number adds no condition, so all rows come back. Other fields of
        // pSearchParams are ignored.
        if (pSearchParams.getSortNumber() != null) {
            criteria.andGT(FwkTestDBRow.SORTNUMBER_INDEX, pSearchParams.getSortNumber());
        }
        List<FwkTestDBRow> rows = FwkTestDBRow.getTableDef().selectAll(getTransaction(), criteria);
        List<FwkTestDataObject> result = new ArrayList<FwkTestDataObject>();
        for (FwkTestDBRow row : rows) {
            result.add(row.toDataObject());
        }
        return result;
    }

    /**
     * Search with a numerical criteria that is greater than or equal to the provided search value.
     * 
     * @param pSearchParams An example object (FwkTest) specifying values for the search criteria.
     * @return List<FwkTestDataObject> the list of FwkTest records matching the criteria.
     * @throws SQLException the SQL exception
     */
    public List<FwkTestDataObject> searchNumberGreaterThanOrEqual(FwkTestDataObject pSearchParams) throws SQLException {
        FlexDBQueryCriteria criteria = FwkTestDBRow.getTableDef().createQueryCriteria();
        // The comparison is inclusive; with a sort number of 5, a row with 5 matches.
        if (pSearchParams.getSortNumber() != null) {
            criteria.andGE(FwkTestDBRow.SORTNUMBER_INDEX, pSearchParams.getSortNumber());
        }
        List<FwkTestDBRow> rows = FwkTestDBRow.getTableDef().selectAll(getTransaction(), criteria);
        List<FwkTestDataObject> result = new ArrayList<FwkTestDataObject>();
        for (FwkTestDBRow row : rows) {
            result.add(row.toDataObject());
        }
        return result;
    }

    /**
     * Search with a numerical criteria that is less than the provided search value.
     * 
     * @param pSearchParams An example object (FwkTest) specifying values for the search criteria.
     * @return List<FwkTestDataObject> the list of FwkTest records matching the criteria.
     * @throws SQLException the SQL exception
     */
    public List<FwkTestDataObject> searchNumberLessThan(FwkTestDataObject pSearchParams) throws SQLException {
        FlexDBQueryCriteria criteria = FwkTestDBRow.getTableDef().createQueryCriteria();
        // The comparison is strict; with a sort number of 5, a row with 5 does not match.
        if (pSearchParams.getSortNumber() != null) {
            criteria.andLT(FwkTestDBRow.SORTNUMBER_INDEX, pSearchParams.getSortNumber());
        }
        List<FwkTestDBRow> rows = FwkTestDBRow.getTableDef().selectAll(getTransaction(), criteria);
        List<FwkTestDataObject> result = new ArrayList<FwkTestDataObject>();
        for (FwkTestDBRow row : rows) {
            result.add(row.toDataObject());
        }
        return result;
    }

    /**
     * Search with a numerical criteria that is less than or equal to the provided search value.
     * 
     * @param pSearchParams An example object (FwkTest) specifying values for the search criteria.
     * @return List<FwkTestDataObject> the list of FwkTest records matching the criteria.
     * @throws SQLException the SQL exception
     */
    public List<FwkTestDataObject> searchNumberLessThanOrEqual(FwkTestDataObject pSearchParams) throws SQLException {
        FlexDBQueryCriteria criteria = FwkTestDBRow.getTableDef().createQueryCriteria();
        // The comparison is inclusive; with a sort number of 5, a row with 5 matches.
        if (pSearchParams.getSortNumber() != null) {
            criteria.andLE(FwkTestDBRow.SORTNUMBER_INDEX, pSearchParams.getSortNumber());
        }
        List<FwkTestDBRow> rows = FwkTestDBRow.getTableDef().selectAll(getTransaction(), criteria);
        List<FwkTestDataObject> result = new ArrayList<FwkTestDataObject>();
        for (FwkTestDBRow row : rows) {
            result.add(row.toDataObject());
        }
        return result;
    }

    /**
     * Search for records where the especified column(s) are blank.
     * 
     * @return List<FwkTestDataObject> the list of FwkTest records matching the criteria.
     * @throws SQLException the SQL exception
     */
    public List<FwkTestDataObject> searchIsBlank() throws SQLException {
        FlexDBQueryCriteria criteria = FwkTestDBRow.getTableDef().createQueryCriteria();
        // Only the description column is tested; what counts as blank is decided by andIsBlank.
        criteria.andIsBlank(FwkTestDBRow.DESCRIPTION_INDEX);
        List<FwkTestDBRow> rows = FwkTestDBRow.getTableDef().selectAll(getTransaction(), criteria);
        List<FwkTestDataObject> result = new ArrayList<FwkTestDataObject>();
        for (FwkTestDBRow row : rows) {
            result.add(row.toDataObject());
        }
        return result;
    }

    /**
     * Search for records where the especified column(s) are NOT blank.
     * 
     * @return List<FwkTestDataObject> the list of FwkTest records matching the criteria.
     * @throws SQLException the SQL exception
     */
    public List<FwkTestDataObject> searchIsNotBlank() throws SQLException {
        FlexDBQueryCriteria criteria = FwkTestDBRow.getTableDef().createQueryCriteria();
        // Only the description column is tested; the result is the counterpart of searchIsBlank.
        criteria.andIsNotBlank(FwkTestDBRow.DESCRIPTION_INDEX);
        List<FwkTestDBRow> rows = FwkTestDBRow.getTableDef().selectAll(getTransaction(), criteria);
        List<FwkTestDataObject> result = new ArrayList<FwkTestDataObject>();
        for (FwkTestDBRow row : rows) {
            result.add(row.toDataObject());
        }

        return result;
    }

    /**
     * Search for the records with criteria passed on between FwkTestCode and FwkTestName values.
     * 
     * @return List<FwkTestDataObject> the list of FwkTest records matching the criteria.
     * @throws SQLException the SQL exception
     */
    public List<FwkTestDataObject> searchIN(List<FwkTestDataObject> pSearchParams) throws SQLException {
        FlexDBQueryCriteria criteria = FwkTestDBRow.getTableDef().createQueryCriteria();
        ArrayList<String> testCodeList = new ArrayList<String>();
        ArrayList<String> testNameList = new ArrayList<String>();
        // The pSearchParams list and each element in it must be non-null; a null element fails on
        // the getter call.
        for (FwkTestDataObject object : pSearchParams) {
            // Blank codes and names are dropped rather than searched for. Duplicates are kept as
            // given.
            if (FlexCommonUtils.isNotEmpty(object.getFwkTestCode())) {
                testCodeList.add(object.getFwkTestCode());
            }
            if (FlexCommonUtils.isNotEmpty(object.getFwkTestName())) {
                testNameList.add(object.getFwkTestName());
            }
        }
        // The code list and the name list are joined with or. A record matches when its code is in
        // the first list or its name is in the second, for example codes [A] and names [X] match a
        // row with code A and any name.
        if (!testCodeList.isEmpty()) {
            // An empty list adds no IN condition, so an input where every code and name is blank
            // puts no filter on this column.
            criteria.orIN(FwkTestDBRow.FWKTESTCODE_INDEX, testCodeList);
        }
        if (!testNameList.isEmpty()) {
            criteria.orIN(FwkTestDBRow.FWKTESTNAME_INDEX, testNameList);
        }
        List<FwkTestDBRow> rows = FwkTestDBRow.getTableDef().selectAll(getTransaction(), criteria);
        List<FwkTestDataObject> result = new ArrayList<FwkTestDataObject>();
        for (FwkTestDBRow row : rows) {
            result.add(row.toDataObject());
        }
        return result;
    }

    /**
     * Search with many columns used.
     * 
     * @param pSearchParams An example object (FwkTest) specifying values for the search criteria.
     * @return List<FwkTestDataObject> the list of FwkTest records matching the criteria.
     * @throws SQLException the SQL exception
     */
    public List<FwkTestDataObject> searchCodeLikeAndNameLikeAndDescriptionLike(FwkTestDataObject pSearchParams)
        throws SQLException
    {
        FlexDBQueryCriteria criteria = FwkTestDBRow.getTableDef().createQueryCriteria();

        // Only code, name and description are considered, each added with and when non-empty.
        if (FlexCommonUtils.isNotEmpty(pSearchParams.getFwkTestCode())) {
            criteria.andLike(FwkTestDBRow.FWKTESTCODE_INDEX, pSearchParams.getFwkTestCode());
        }

        if (FlexCommonUtils.isNotEmpty(pSearchParams.getFwkTestName())) {
            criteria.andLike(FwkTestDBRow.FWKTESTNAME_INDEX, pSearchParams.getFwkTestName());
        }

        if (FlexCommonUtils.isNotEmpty(pSearchParams.getDescription())) {
            criteria.andLike(FwkTestDBRow.DESCRIPTION_INDEX, pSearchParams.getDescription());
        }

        List<FwkTestDBRow> rows = FwkTestDBRow.getTableDef().selectAll(getTransaction(), criteria);
        List<FwkTestDataObject> result = new ArrayList<FwkTestDataObject>();
        for (FwkTestDBRow row : rows) {
            result.add(row.toDataObject());
        }
        return result;
    }

    /**
     * Search with many columns used.
     * 
     * @param pSearchParams An example object (FwkTest) specifying values for the search criteria.
     * @return List<FwkTestDataObject> the list of FwkTest records matching the criteria.
     * @throws SQLException the SQL exception
     */
    public List<FwkTestDataObject> searchDescriptionIgnoreCaseOrSortNumberBetween(FwkTestDataObject pSearchParams,
        Long pStartNumber, Long pEndNumber)
        throws SQLException
    {
        FlexDBQueryCriteria criteria = FwkTestDBRow.getTableDef().createQueryCriteria();

        // The range is only applied when both bounds are given. A single bound on its own is
        // ignored rather than treated as open-ended.
        if ((pStartNumber != null) && (pEndNumber != null)) {
            criteria.andBetween(FwkTestDBRow.SORTNUMBER_INDEX, pStartNumber, pEndNumber);
        }

        // This condition is added with and, so when both the range and the description are given,
        // a record must satisfy both.
        if (FlexCommonUtils.isNotEmpty(pSearchParams.getDescription())) {
            // The description must match exactly apart from case; no wildcard matching is applied
            // here.
            criteria.andEqualIgnoreCase(FwkTestDBRow.DESCRIPTION_INDEX, pSearchParams.getDescription());
        }

        List<FwkTestDBRow> rows = FwkTestDBRow.getTableDef().selectAll(getTransaction(), criteria);
        List<FwkTestDataObject> result = new ArrayList<FwkTestDataObject>();
        for (FwkTestDBRow row : rows) {
            result.add(row.toDataObject());
        }
        return result;
    }

    /**
     * Search with many columns used.
     * 
     * @param pCodes the codes to match
     * @return List<FwkTestDataObject> the list of FwkTest records matching the criteria.
     * @throws SQLException the SQL exception
     */
    public List<FwkTestDataObject> searchINCodeAndOrderBySortNumberDesc(ArrayList<String> pCodes) throws SQLException {
        FlexDBQueryCriteria queryCriteria = FwkTestDBRow.getTableDef().createQueryCriteria();
        // A null or empty code list adds no IN condition, so every row is returned, still sorted
        // by sort number descending.
        if (FlexCommonUtils.isNotEmpty(pCodes)) {
            queryCriteria.andIN(FwkTestDBRow.FWKTESTCODE_INDEX, pCodes);
        }
        // Order By
        FlexDBOrderByCriteria orderByCriteria = FwkTestDBRow.getTableDef().createOrderByCriteria();
        // The sort is descending on the sort number only. Rows with equal sort numbers have no
        // defined order among themselves.
        orderByCriteria.descending(FwkTestDBRow.SORTNUMBER_INDEX);
        List<FwkTestDBRow> rows = FwkTestDBRow.getTableDef().selectAll(getTransaction(), queryCriteria, orderByCriteria);
        List<FwkTestDataObject> result = new ArrayList<FwkTestDataObject>();
        for (FwkTestDBRow row : rows) {
            result.add(row.toDataObject());
        }
        return result;
    }

    /**
     * Search with the SortNumber and Order by FwkTestName Ignore Case.
     * 
     * @param pSortNumber the sort number to match
     * @return List<FwkTestDataObject> the list of FwkTest records matching the criteria.
     * @throws SQLException the SQL exception
     */
    public List<FwkTestDataObject> searchSortNumberAndOrderByTestNameIgnoreCase(Integer pSortNumber) throws SQLException {
        FlexDBQueryCriteria queryCriteria = FwkTestDBRow.getTableDef().createQueryCriteria();
        // A null sort number adds no filter, so all rows are returned in name order.
        if (pSortNumber != null) {
            queryCriteria.andEqual(FwkTestDBRow.SORTNUMBER_INDEX, pSortNumber);
        }
        // Order By
        FlexDBOrderByCriteria orderByCriteria = FwkTestDBRow.getTableDef().createOrderByCriteria();
        // Names are sorted without regard to case, so "apple" and "Banana" sort as a, b. This
        // differs from the plain ascending sort used in the paged variant.
        orderByCriteria.ascendingIgnoreCase(FwkTestDBRow.FWKTESTNAME_INDEX);
        List<FwkTestDBRow> rows = FwkTestDBRow.getTableDef().selectAll(getTransaction(), queryCriteria, orderByCriteria);
        List<FwkTestDataObject> result = new ArrayList<FwkTestDataObject>();
        for (FwkTestDBRow row : rows) {
            result.add(row.toDataObject());
        }
        return result;
    }

    /**
     * Search with the SortNumber and Order by FwkTestName using a PageInput.
     * 
     * @param pSortNumber the sort number to match
     * @param pPageInput additional criteria to support paging
     * @return List<FwkTestDataObject> the list of FwkTest records matching the criteria.
     * @throws SQLException the SQL exception
     */
    public List<FwkTestDataObject> searchSortNumberAndOrderByTestNameWithPageInput(Integer pSortNumber,
        FlexPageInput pPageInput)
        throws SQLException
    {
        FlexDBQueryCriteria queryCriteria = FwkTestDBRow.getTableDef().createQueryCriteria();
        if (pSortNumber != null) {
            queryCriteria.andEqual(FwkTestDBRow.SORTNUMBER_INDEX, pSortNumber);
        }
        // Order By
        FlexDBOrderByCriteria orderByCriteria = FwkTestDBRow.getTableDef().createOrderByCriteria();
        // This sort is case-sensitive, unlike searchSortNumberAndOrderByTestNameIgnoreCase. The
        // ordering of mixed-case names can therefore differ between the two methods.
        orderByCriteria.ascending(FwkTestDBRow.FWKTESTNAME_INDEX);

        // The order is passed together with the page input so that each page is cut from the
        // sorted result.
        List<FwkTestDBRow> rows = FwkTestDBRow.getTableDef().selectAll(getTransaction(),
                                                                       queryCriteria,
                                                                       orderByCriteria,
                                                                       pPageInput);
        List<FwkTestDataObject> result = new ArrayList<FwkTestDataObject>();
        for (FwkTestDBRow row : rows) {
            result.add(row.toDataObject());
        }
        return result;
    }

}
