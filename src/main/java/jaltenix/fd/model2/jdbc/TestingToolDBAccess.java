package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.pojos.CSVFile;
import jaltenix.fd.model.pojos.CSVRow;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.jdbc.entities.InstanceDBRow;
import jaltenix.fd.model2.jdbc.entities.PropertySetDBRow;
import jaltenix.fd.model2.jdbc.entities.TestingToolDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.TestingToolTableDef;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.PropertyKeyDefinitionDataObject;
import jaltenix.fd.model2.pojo.TestingToolDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * A class that implements database access for TestingTool. It has methods to save,
 * retrieve and delete testing tools. It knows about the dependencies that it needs
 * to take care of during database operations.
 */
@SuppressWarnings("PMD.TooManyMethods")
public class TestingToolDBAccess extends AbstractDBAccess {

	private static final String CLZ_NAM = TestingToolDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public TestingToolDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * @param pId id of the TestingTool object to get
	 * @return TestingTool object or null if not found
	 *
	 * @throws SQLException    any SQL errors
	 */
	public TestingToolDataObject getTestingToolById(Long pId) throws SQLException {
		final String methodName = "getTestingToolById";
		LOG.logFinerEntering(methodName,pId);

		TestingToolDataObject pojo = null;
		// A null id is passed to the primary key select unchanged.
		TestingToolDBRow row = TestingToolDBRow.getTableDef().selectByPrimaryKey(this.getTransaction(), pId);
		if (row != null) {
			pojo = this.toTestingToolDataObject(row);
		}

		LOG.logFinerExiting(methodName,pojo);
		return pojo;
	}

	/**
	 * @param pQueryCriteria  The Query criteria to select on
	 * @param pOrderByCriteria The Order by criteria to sort the result on
	 * @param pPageInput pagination criteria
	 * @return paginated response with list of TestingToolDataObject objects
	 *
	 * @throws SQLException     any SQL errors
	 */
	public PaginatedResponse<TestingToolDataObject> getTestingToolsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException {
		final String methodName = "getTestingToolsByQueryAndOrderCriteria";
		LOG.logFinerEntering(methodName,pQueryCriteria,pOrderByCriteria,pPageInput);

		// The paging metadata is copied from the row response, and only the items are swapped for
		// converted pojos.
		PaginatedResponse<TestingToolDBRow> rows = TestingToolTableDef.singleton().selectAll2(this.getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);

		List<TestingToolDataObject> pojoList = this.toTestingToolDataObjects(rows.getItems());
		PaginatedResponse<TestingToolDataObject> result = new PaginatedResponse<>(rows);
		result.setItems(pojoList);

		LOG.logFinerExiting(methodName,result);
		return result;
	}

	/**
	 * @param pKeys  TestingTool IDs in a list to query on
	 * @return List of TestingToolDataObjects objects
	 *
	 * @throws SQLException     any SQL errors
	 */
	public List<TestingToolDataObject> getTestingToolsIN(List<Long> pKeys) throws SQLException {
		final String methodName = "getTestingToolsIN";
		LOG.logFinerEntering(methodName,pKeys);

		FlexDBQueryCriteria criteria = TestingToolDBRow.getTableDef().createQueryCriteria();
		// An empty key list is passed straight to the IN clause; how that behaves depends on the
		// criteria builder.
		criteria.andIN(TestingToolDBRow.TESTINGTOOLID_INDEX,pKeys);

		List<TestingToolDBRow> rows = TestingToolDBRow.getTableDef().selectAll(this.getTransaction(), criteria);

		List<TestingToolDataObject> pojoList = this.toTestingToolDataObjects(rows);

		LOG.logFinerExiting(methodName,pojoList);
		return pojoList;
	}

	/**
	 * Converts Testing Tool DB Row object to pojo
	 * @param pTestingToolRow db row
	 * @return Testing Tool pojo
	 * @throws SQLException
	 */
	private TestingToolDataObject toTestingToolDataObject(TestingToolDBRow pTestingToolRow) throws SQLException {
		final String methodName = "toTestingToolDataObject";
		LOG.logFinerEntering(methodName,pTestingToolRow);

		TestingToolDataObject pojo = pTestingToolRow.toDataObject();

		// set property
		pojo.setPropertySet(new PropertySetDBAccess(this.getTransaction()).toPropertySetDataObject(pTestingToolRow.getPropertySetDBRow()));

		LOG.logFinerExiting(methodName,pojo);
		return pojo;
	}

	/**
	 * Converts Testing Tool DB Row objects to pojos
	 * @param pRows db rows
	 * @return list of Testing Tool pojos
	 * @throws SQLException
	 */
	private List<TestingToolDataObject> toTestingToolDataObjects(List<TestingToolDBRow> pRows) throws SQLException {
		final String methodName = "toTestingToolDataObjects";
		LOG.logFinerEntering(methodName,pRows);

		List<TestingToolDataObject> pojoList = new ArrayList<>();
		if (pRows != null && FlexCommonUtils.isNotEmpty(pRows)) {
			// All rows in one call share the same join definition, so the first row's is used to
			// bulk-read every row's property set in one pass before the per-row conversion below.
			ReadJoinedDBRows<TestingToolDBRow, PropertySetDBRow> readJoinedRows = new ReadJoinedDBRows<>(this.getTransaction(), pRows, pRows.get(0).getPropertySetDBRowJoinDef());
			readJoinedRows.readChildRows();
			for (TestingToolDBRow row : pRows) {
				TestingToolDataObject dobj = toTestingToolDataObject(row);
				pojoList.add(dobj);
			}
		}

		LOG.logFinerExiting(methodName,pojoList);
		return pojoList;
	}

	/**
	 *
	 * @param pTestingToolName testing tool name
	 * @return Testing tool DB Row or null
	 * @throws SQLException
	 */
	public TestingToolDBRow getTestingToolDBRowByName(String pTestingToolName) throws SQLException {
		final String methodName = "getTestingToolDBRowByName";
		LOG.logFinerEntering(methodName,pTestingToolName);

		FlexDBQueryCriteria criteria = TestingToolDBRow.getTableDef().createQueryCriteria();
		// The name match ignores case. If more than one row matches, the outcome depends on
		// selectOne.
		criteria.andEqualIgnoreCase(TestingToolDBRow.TESTINGTOOLNAME_INDEX, pTestingToolName);

		TestingToolDBRow row = TestingToolDBRow.getTableDef().selectOne(this.getTransaction(), criteria);

		LOG.logFinerExiting(methodName,row);
		return row;
	}

	/**
	 * Saves Testing Tool to database. If testingToolId is null, creates a new TestingTool, otherwise
	 * it updates existing ones.
	 *
	 * @param pPojo The TestingTool Data object to save
	 * @param pPropertyKeyDefs property key definitions used to save the property set
	 * @return TestingTool that was saved with TestingTool ID being set.
	 * @throws SQLException     any SQL errors
	 */
	public TestingToolDataObject saveTestingTool(TestingToolDataObject pPojo, List<PropertyKeyDefinitionDataObject> pPropertyKeyDefs) throws SQLException {
		final String methodName = "saveTestingTool";
		LOG.logFinerEntering(methodName,pPojo);

		this.validate(pPojo);

		TestingToolDBRow row = null;
		if (pPojo.getTestingToolId() == null) {
			// A null id means create. The new id is available on the row after insert.
			row = TestingToolDBRow.getTableDef().createNewRow(this.getTransaction());
			row.fromDataObject(pPojo);
			row.insert(this.getTransaction());
		} else {
			// update
			row = TestingToolDBRow.getTableDef().selectByPrimaryKeyForUpdate(this.getTransaction(), pPojo.getTestingToolId());
			row.fromDataObject(pPojo);
			row.update(this.getTransaction());
		}

		// save property
		new PropertySetDBAccess(this.getTransaction()).savePropertySet(row.getPropertySetDBRow(),pPropertyKeyDefs);

		TestingToolDataObject pojo = this.toTestingToolDataObject(row);

		LOG.logFinerExiting(methodName,pojo);
		return pojo;
	}

	/**
	 * Rejects only a null pojo. The id and name are not checked here.
	 */
	private void validate(TestingToolDataObject pPojo) throws SQLException {
		if (pPojo == null) {
			throw new FlexDeployMissingRequiredInputException("TestingTool");
		}
	}

	/**
	 * Deletes the TestingTool from the database
	 * @param pId TestingToolId to delete
	 * @throws SQLException    any SQL errors
	 */
	public void deleteTestingTool(Long pId) throws SQLException {
		final String methodName = "deleteTestingTool";
		LOG.logFinerEntering(methodName,pId);

		// Deleting an id that does not exist does nothing and raises no error.
		TestingToolDBRow testingToolRow = TestingToolDBRow.getTableDef().selectByPrimaryKey(this.getTransaction(), pId);
		if ( testingToolRow != null) {
			testingToolRow.delete(this.getTransaction());
		}

		LOG.logFinerExiting(methodName);
	}

	/**
	 * Creates or updates the testing tools listed in the CSV file as read-only tools,
	 * deactivating the instances of tools marked inactive.
	 * @param pCSVFile CSV file object with the testing tool rows
	 * @throws SQLException
	 */
	public void uploadTestingTools(CSVFile pCSVFile) throws SQLException {
		final String methodName = "uploadTestingTools";
		LOG.logFinestEntering(methodName,pCSVFile);

		for (CSVRow csvRow: pCSVFile.getRows()) {
			LOG.logInfo(methodName,"Processing row {0}", csvRow);
			String testingToolName = csvRow.getString("TESTING_TOOL_NAME");
			String isActive = csvRow.getString("IS_ACTIVE");

			// Rows with an empty or missing TESTING_TOOL_NAME are skipped silently and create
			// nothing. Every other row ends up read-only ("Y") whether it is new or already
			// existed.
			if(FlexCommonUtils.isNotEmpty(testingToolName)) {
				FlexDBQueryCriteria query = TestingToolDBRow.getTableDef().createQueryCriteria();
				// This lookup matches the name exactly, while getTestingToolDBRowByName ignores
				// case. A CSV name differing only in case from an existing tool creates a second
				// row unless the database rejects it.
				query.andEqual(TestingToolDBRow.TESTINGTOOLNAME_INDEX, testingToolName);
				TestingToolDBRow testingToolRow = TestingToolDBRow.getTableDef().selectOne(this.getTransaction(), query);
				if (testingToolRow == null) {
					LOG.logInfo(methodName, "Testing Tool {0} does not exist. Creating it.", testingToolName);
					testingToolRow = TestingToolDBRow.getTableDef().createNewRow(this.getTransaction());
					testingToolRow.setTestingToolName(testingToolName);
					testingToolRow.setIsReadonly("Y");
					testingToolRow.setDescription(csvRow.getString("DESCRIPTION"));
					testingToolRow.setIsActive(isActive);
					testingToolRow.insert(this.getTransaction());
				} else {
					LOG.logInfo(methodName, "Testing tool {0} already exists, update it.", testingToolName);
					testingToolRow.setDescription(csvRow.getString("DESCRIPTION"));
					testingToolRow.setIsReadonly("Y");
					testingToolRow.setIsActive(isActive);
					testingToolRow.update(this.getTransaction());
				}

				// A null IS_ACTIVE cell throws a NullPointerException here, after the tool row has
				// already been inserted or updated in this transaction. Only the exact value "N"
				// cascades; "n" or "No" leave instances untouched.
				if (isActive.equals("N")) {
					// update instances
					FlexDBQueryCriteria instanceCriteria = InstanceDBRow.getTableDef().createQueryCriteria();
					instanceCriteria.andEqual(InstanceDBRow.GROUPCODE_INDEX, "TESTING_TOOL");
					instanceCriteria.andEqual(InstanceDBRow.SUBGROUPCODE_INDEX, testingToolName);
					List<InstanceDBRow> instanceRows = InstanceDBRow.getTableDef().selectAll(this.getTransaction(), instanceCriteria);
					for (InstanceDBRow instanceRow: instanceRows) {
						instanceRow.setIsActive("N");
						instanceRow.update(this.getTransaction());
					}
				}
			}
		}
		LOG.logFinestExiting(methodName);
	}

	/**
	 * @param pPojo The TestingTool pojo to update
	 * @return TestingTool DataObject updated with TestingToolDataObject being set.
	 *
	 * @throws SQLException  any SQL errors
	 */
	public TestingToolDataObject updateTestingTool(TestingToolDataObject pPojo) throws SQLException {
		final String methodName = "updateTestingTool";
		LOG.logFinerEntering(methodName,pPojo);
		this.validate(pPojo);

		// Unlike saveTestingTool, a null id is not treated as a create. The property set is not
		// saved here, only the tool's own columns.
		TestingToolDBRow row = TestingToolDBRow.getTableDef().selectByPrimaryKeyForUpdate(this.getTransaction(), pPojo.getTestingToolId());
		row.fromDataObject(pPojo);
		row.update(this.getTransaction());

		TestingToolDataObject pojo = this.toTestingToolDataObject(row);
		LOG.logFinerExiting(methodName,pojo);
		return pojo;
	}

	/**
	 * @param pPojo The TestingTool pojo to patch
	 * @return TestingTool DataObject updated with TestingToolDataObject being set.
	 *
	 * @throws SQLException  any SQL errors
	 */
	public TestingToolDataObject patchTestingTool(TestingToolDataObject pPojo) throws SQLException {
		final String methodName = "patchTestingTool";
		LOG.logFinerEntering(methodName,pPojo);

		this.validate(pPojo);

		TestingToolDBRow row = TestingToolDBRow.getTableDef().selectByPrimaryKeyForUpdate(this.getTransaction(), pPojo.getTestingToolId());
		// Patch copies only the fields the pojo carries, as opposed to fromDataObject's full
		// replace in updateTestingTool.
		row.fromDataObjectPatch(pPojo);
		row.update(this.getTransaction());

		TestingToolDataObject pojo = this.toTestingToolDataObject(row);
		LOG.logFinerExiting(methodName,pojo);
		return pojo;
	}
}
