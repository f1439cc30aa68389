/*
 * Turns endpoint records into data objects and back, through the table definition of EndpointDBRow
 * and the transaction held by the base class. The write paths (create, update, patch) run validate
 * first, then copy a data object into a row, write it, and rebuild the data object from that row
 * with its tag assignments attached. The list reads go through
 * retrieveChildRowsDataForEndpointObjects, which loads the tag rows of the whole batch before any
 * row is converted. Further paths build an execution-time EndPoint from one row, insert rows from
 * a CSV file, and read ID/name maps from two columns only.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.endpoint.ConnectionType;
import jaltenix.fd.core.endpoint.OperatingSystemType;
import jaltenix.fd.core.endpoint.PrivilegeEscalationType;
import jaltenix.fd.core.endpoint.TransferProtocol;
import jaltenix.fd.model.endpoint.pojos.EndPoint;
import jaltenix.fd.model.pojos.CSVFile;
import jaltenix.fd.model.pojos.CSVRow;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.EndpointDBRow;
import jaltenix.fd.model2.jdbc.entities.TagAssignmentDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.entities.EndpointTableDef;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.EndpointDataObject;
import jaltenix.fd.model2.pojo.TagAssignmentDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every query and write here uses the transaction returned by getTransaction, so the calls of one
 * instance share that transaction.
 */
public class EndpointDBAccess extends AbstractDBAccess {
	
	private static final String CLZ_NAM = EndpointDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger (CLZ_NAM);
	/**
	 * Message pattern whose {0} placeholder is filled with the CSV row being processed in
	 * uploadEndpoints.
	 */
	private static final String PROCESSING_ROW_0 = "Processing row {0}";

	/**
	 * The transaction given here is kept by the base class and read back through getTransaction by
	 * every method below.
	 */
	public EndpointDBAccess (FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super (pFlexDeployAPITransaction);
	}
	
	public EndpointDataObject createEndpoint (EndpointDataObject pPojo) throws SQLException {
		String methodName = "createEndpoint";
		LOG.logFinerEntering (methodName, new Object [] {pPojo});
		
		// Validation comes before the new row is created, so rejected input leaves nothing behind
		// in the transaction.
		validate (pPojo);
		
		EndpointDBRow row = EndpointDBRow.getTableDef ().createNewRow (getTransaction ());
		row.fromDataObject (pPojo);
		row.insert (getTransaction ());
		
		// The result is rebuilt from the inserted row rather than returned from the input, so it
		// reflects what the row holds after insert.
		EndpointDataObject pojo = toEndpointDataObject (row);
		
		LOG.logFinerExiting (methodName, pojo);
		return pojo;
	}

	/**
	 * Converts the row itself and then attaches its tag assignment rows, each converted on its
	 * own; the tag list is set even when empty, so callers get an empty list rather than no list.
	 */
	private EndpointDataObject toEndpointDataObject (EndpointDBRow pRow) throws SQLException {
		String methodName = "toEndpointDataObject";
		LOG.logFinerEntering (methodName, new Object [] {pRow});
		
		EndpointDataObject pojo = pRow.toDataObject ();
		
		List<TagAssignmentDataObject> tagObjects = new ArrayList<> ();
		// Reads whatever tag rows the row already carries; the list read paths load them in bulk
		// in retrieveChildRowsDataForEndpointObjects before calling this.
		for (TagAssignmentDBRow tagRow : pRow.getTagAssignmentDBRows ()) {
			tagObjects.add (tagRow.toDataObject ());			
		}
		pojo.setTagAssignments (tagObjects);
		
		LOG.logFinerExiting (methodName, pojo);
		return pojo;
	}
	
	public EndpointDataObject getEndpointById (Long pId) throws SQLException {
		String methodName = "getEndpointById";
		LOG.logFinerEntering (methodName, new Object [] {pId});
		
		EndpointDBRow row = EndpointDBRow.getTableDef ().selectByPrimaryKey (getTransaction (), pId);
		
		EndpointDataObject pojo = null;
		// An unknown ID gives null, not an exception.
		if (row != null) {
			pojo = toEndpointDataObject (row);
		}
		
		LOG.logFinerExiting (methodName, pojo);
		return pojo;
	}
	
	/**
	 * Builds the filter from each field set on the example object, joined with AND; a null or
	 * empty field adds no condition, so an example with nothing set matches every endpoint,
	 * limited only by paging.
	 */
	public PaginatedResponse<EndpointDataObject> searchEndpoints (EndpointDataObject pPojo, FlexPageInput pFlexPageInput) throws SQLException {
		String methodName = "searchEndpoints";
		LOG.logFinerEntering (methodName, new Object [] {pPojo, pFlexPageInput});

		EndpointTableDef def = EndpointTableDef.singleton ();
		FlexDBQueryCriteria crit = def.createQueryCriteria ();
		
		// @formatter:off

			if (pPojo.getEndpointId () != null) {			crit.andEqual 	(EndpointDBRow.ENDPOINTID_INDEX, 			pPojo.getEndpointId ());			}; 
		// Free-text fields use a case-insensitive LIKE, while connection type and OS type below
		// use case-insensitive equality, and IDs and flags use plain equality.
		if (FlexCommonUtils.isNotEmpty (pPojo.getBaseDirectory ())) {			crit.andLikeIgnoreCase 	(EndpointDBRow.BASEDIRECTORY_INDEX, 		pPojo.getBaseDirectory ());			}; 
		if (FlexCommonUtils.isNotEmpty (pPojo.getConnectionType ())) {			crit.andEqualIgnoreCase (EndpointDBRow.CONNECTIONTYPE_INDEX, 		pPojo.getConnectionType ());			}; 
		if (FlexCommonUtils.isNotEmpty (pPojo.getDescription ())) {			crit.andLikeIgnoreCase 	(EndpointDBRow.DESCRIPTION_INDEX, 			pPojo.getDescription ());			}; 
		if (FlexCommonUtils.isNotEmpty (pPojo.getEndpointAddress ())) {			crit.andLikeIgnoreCase 	(EndpointDBRow.ENDPOINTADDRESS_INDEX, 		pPojo.getEndpointAddress ());			}; 
		if (FlexCommonUtils.isNotEmpty (pPojo.getEndpointGroup ())) {			crit.andLikeIgnoreCase 	(EndpointDBRow.ENDPOINTGROUP_INDEX, 		pPojo.getEndpointGroup ());			}; 
		if (FlexCommonUtils.isNotEmpty (pPojo.getEndpointName ())) {			crit.andLikeIgnoreCase 	(EndpointDBRow.ENDPOINTNAME_INDEX, 			pPojo.getEndpointName ());			}; 
		if (FlexCommonUtils.isNotEmpty (pPojo.getEndpointPort ())) {			crit.andLikeIgnoreCase 	(EndpointDBRow.ENDPOINTPORT_INDEX, 			pPojo.getEndpointPort ());			}; 
		if (FlexCommonUtils.isNotEmpty (pPojo.getEndpointSubgroup ())) {			crit.andLikeIgnoreCase 	(EndpointDBRow.ENDPOINTSUBGROUP_INDEX, 		pPojo.getEndpointSubgroup ());			}; 
		// Boolean flags are stored as yes/no strings, so the filter value goes through
		// booleanToYesNoString to compare in the stored form.
		if (pPojo.getIsActive () != null) {			crit.andEqual 	(EndpointDBRow.ISACTIVE_INDEX, 				FlexDeployCommonUtils.booleanToYesNoString (pPojo.getIsActive ()));			}; 
		if (pPojo.getIsBaseDirectoryExpr () != null) {			crit.andEqual 	(EndpointDBRow.ISBASEDIRECTORYEXPR_INDEX, 	FlexDeployCommonUtils.booleanToYesNoString (pPojo.getIsBaseDirectoryExpr ()));			}; 
		if (pPojo.getIsJavaPathExpr () != null) {			crit.andEqual 	(EndpointDBRow.ISJAVAPATHEXPR_INDEX, 		FlexDeployCommonUtils.booleanToYesNoString (pPojo.getIsJavaPathExpr ()));			}; 
		if (FlexCommonUtils.isNotEmpty (pPojo.getJavaPath ())) {			crit.andLikeIgnoreCase 	(EndpointDBRow.JAVAPATH_INDEX, 				pPojo.getJavaPath ());			}; 
		// OS type is matched as a whole value, ignoring case, not as a LIKE pattern.
		if (FlexCommonUtils.isNotEmpty (pPojo.getOsType ())) {			crit.andEqualIgnoreCase (EndpointDBRow.OSTYPE_INDEX, 				pPojo.getOsType ());			}; 
		if (pPojo.getPassphraseCredentialId () != null) {			crit.andEqual 	(EndpointDBRow.PASSPHRASECREDENTIALID_INDEX, 	pPojo.getPassphraseCredentialId ());			}; 
		if (pPojo.getPasswordCredentialId () != null) {			crit.andEqual 	(EndpointDBRow.PASSWORDCREDENTIALID_INDEX, 	pPojo.getPasswordCredentialId ());			}; 
		if (FlexCommonUtils.isNotEmpty (pPojo.getPrivateKey ())) {			crit.andLikeIgnoreCase 	(EndpointDBRow.PRIVATEKEY_INDEX, 			pPojo.getPrivateKey ());			}; 
		if (FlexCommonUtils.isNotEmpty (pPojo.getPrivilegeEscalation ())) {			crit.andLikeIgnoreCase 	(EndpointDBRow.PRIVILEGEESCALATION_INDEX, 	pPojo.getPrivilegeEscalation ());			}; 
		if (FlexCommonUtils.isNotEmpty (pPojo.getRunAsUserName ())) {			crit.andLikeIgnoreCase 	(EndpointDBRow.RUNASUSERNAME_INDEX, 		pPojo.getRunAsUserName ());			}; 
		if (FlexCommonUtils.isNotEmpty (pPojo.getUserName ())) {			crit.andLikeIgnoreCase 	(EndpointDBRow.USERNAME_INDEX, 				pPojo.getUserName ());			}; 
		// Transfer protocol is matched with a case-insensitive LIKE, unlike connection type and OS
		// type, which use equality.
		if (FlexCommonUtils.isNotEmpty (pPojo.getTransferProtocol ())) {			crit.andLikeIgnoreCase 	(EndpointDBRow.TRANSFERPROTOCOL_INDEX, 				pPojo.getTransferProtocol ());			}; 

		// @formatter:on
		
		// create a default order by criteria
		FlexDBOrderByCriteria ord = def.createOrderByCriteria ();
		// Ascending endpoint ID gives paging a fixed row order, so the rows of one page follow the
		// same order each time.
		ord.ascending (EndpointDBRow.ENDPOINTID_INDEX);
		PaginatedResponse<EndpointDBRow> response = def.selectAll2(getTransaction(), crit, ord, pFlexPageInput);
		// Tag rows are loaded for the whole page before conversion; the converted list keeps the
		// order of the row list.
		List<EndpointDataObject> pojoList = retrieveChildRowsDataForEndpointObjects(response.getItems());
		// Wraps the row page and then puts the converted objects in as its items, one object for
		// each row in the same order.
		PaginatedResponse<EndpointDataObject> result = new PaginatedResponse<>(response);
		result.setItems(pojoList);
		
		LOG.logFinerExiting (methodName, result);
		return result;
	}

	/**
	 * Takes one ReadJoinedDBRows over the whole list, using the tag join definition of the first
	 * row, rather than reading children row by row; an empty list skips that read and returns an
	 * empty list.
	 */
	private List<EndpointDataObject> retrieveChildRowsDataForEndpointObjects(List<EndpointDBRow> pRows) throws SQLException {		
		String methodName = "retrieveChildRowsDataForEnvironmentObjects";
		LOG.logFinerEntering (methodName, new Object [] {pRows});
		
		List<EndpointDataObject> pojoList = new ArrayList<> ();
		
		if (pRows != null && pRows.size() > 0) {
			ReadJoinedDBRows<EndpointDBRow, TagAssignmentDBRow> readChildrenRows = new ReadJoinedDBRows<EndpointDBRow, TagAssignmentDBRow> (getTransaction (), pRows, pRows.get(0).getTagAssignmentJoinDef());
			readChildrenRows.readChildRows ();
		}
		
		for (EndpointDBRow row : pRows) {
			EndpointDataObject instanceObj = toEndpointDataObject (row);
			pojoList.add (instanceObj);
		}
		
		LOG.logFinerExiting (methodName, pojoList);
		return pojoList;
	}

	/**
	 * An empty query criteria puts no condition on the rows, so the page input alone limits what
	 * is returned.
	 */
	public List<EndpointDataObject> getAllEndpoints (FlexPageInput pPageInput) throws SQLException {
		String methodName = "getAllEndpoints";
		LOG.logFinerEntering (methodName, new Object [] {pPageInput});
		
		FlexDBQueryCriteria crit = EndpointTableDef.singleton ().createQueryCriteria ();
		List<EndpointDataObject> pojoList = getEndpointByQueryCriteria (crit, pPageInput);
		
		LOG.logFinerExiting (methodName, pojoList);
		return pojoList;
	}
	
	/**
	 * Unlike getEndpointByQueryAndOrderCriteria, this passes no ordering and returns a plain list
	 * without the paging wrapper.
	 */
	public List<EndpointDataObject> getEndpointByQueryCriteria (FlexDBQueryCriteria pQueryCriteria, FlexPageInput pPageInput) throws SQLException {
		String methodName = "getEndpointByQueryCriteria";
		LOG.logFinerEntering (methodName, new Object [] {pQueryCriteria, pPageInput});
		
		List<EndpointDBRow> rows = EndpointTableDef.singleton ().selectAll (getTransaction (), pQueryCriteria, pPageInput);
		List<EndpointDataObject> pojoList = retrieveChildRowsDataForEndpointObjects (rows);
		
		LOG.logFinerExiting (methodName, pojoList);
		return pojoList;
	}
	
	public PaginatedResponse<EndpointDataObject> getEndpointByQueryAndOrderCriteria (FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException {
		String methodName = "getEndpointByQueryAndOrderCriteria";
		LOG.logFinerEntering (methodName, new Object [] {pQueryCriteria, pOrderByCriteria, pPageInput});
		
		// The caller supplies both filter and order here; searchEndpoints is the path that builds
		// them itself.
		PaginatedResponse<EndpointDBRow> endPoints = EndpointTableDef.singleton ().selectAll2 (getTransaction (), pQueryCriteria, pOrderByCriteria, pPageInput);
		List<EndpointDataObject> pojoList = retrieveChildRowsDataForEndpointObjects (endPoints.getItems());
		PaginatedResponse<EndpointDataObject> result = new PaginatedResponse<>(endPoints);
		result.setItems(pojoList);
		
		LOG.logFinerExiting (methodName, result);
		return result;
	}

	/**
	 * Returns null when no endpoint has this exact name; tag assignments are attached when one is
	 * found.
	 */
	public EndpointDataObject getEndpointByName (String pName) throws SQLException {
		String methodName = "getEndpointByName";
		LOG.logFinerEntering (methodName, new Object [] {pName});
		
		EndpointDBRow row = getEndpointRowByName(pName);
		
		EndpointDataObject pojo = null;
		if (row != null) {
			pojo = toEndpointDataObject (row);
		}
		
		LOG.logFinerExiting (methodName, pojo);
		return pojo;
	}

	/**
	 * Matches the name with plain equality, not the case-insensitive LIKE used by searchEndpoints,
	 * and loads tag rows for the single row found; uploadEndpoints also uses this to decide
	 * whether a CSV row is new.
	 */
	private EndpointDBRow getEndpointRowByName (String pName) throws SQLException {
		String methodName = "getEndpointRowByName";
		LOG.logFinerEntering (methodName, new Object [] {pName});
		
		FlexDBQueryCriteria crit = EndpointTableDef.singleton ().createQueryCriteria ();		
		crit.andEqual (EndpointDBRow.ENDPOINTNAME_INDEX, pName);
		
		// selectOne expects at most one match for the name.
		EndpointDBRow row = EndpointTableDef.singleton ().selectOne (getTransaction (), crit);
		
		if (row != null) {
			ReadJoinedDBRows<EndpointDBRow, TagAssignmentDBRow> readChildrenRows = new ReadJoinedDBRows<EndpointDBRow, TagAssignmentDBRow> (getTransaction (), row, row.getTagAssignmentJoinDef());
			readChildrenRows.readChildRows ();
		}
		
		LOG.logFinerExiting (methodName, row);
		return row;
	}

	public EndpointDataObject updateEndpoint (EndpointDataObject pPojo) throws SQLException {
		String methodName = "updateEndpoint";
		LOG.logFinerEntering (methodName, new Object [] {pPojo});
		
		// Validation runs before the row is read for update, so bad input never touches the stored
		// row.
		validate (pPojo);
		
		EndpointDBRow row = EndpointDBRow.getTableDef ().selectByPrimaryKeyForUpdate (getTransaction (), pPojo.getEndpointId());
		// fromDataObject copies the full object onto the row; patchEndpoint differs only in using
		// fromDataObjectPatch.
		row.fromDataObject (pPojo);
		row.update (getTransaction ());
		
		EndpointDataObject pojo = toEndpointDataObject (row);
		
		LOG.logFinerExiting (methodName, pojo);
		return pojo;
	}
	
	public EndpointDataObject patchEndpoint (EndpointDataObject pPojo) throws SQLException {
		String methodName = "patchEndpoint";
		LOG.logFinerEntering (methodName, new Object [] {pPojo});
		
		validate (pPojo);
		
		EndpointDBRow row = EndpointDBRow.getTableDef ().selectByPrimaryKeyForUpdate (getTransaction (), pPojo.getEndpointId());
		// The patch variant of the copy is the only difference from updateEndpoint; the validate,
		// read and write steps around it are the same.
		row.fromDataObjectPatch (pPojo);
		row.update (getTransaction ());		

		EndpointDataObject pojo = toEndpointDataObject (row);
		
		LOG.logFinerExiting (methodName, pojo);
		return pojo;
	}
	
	/**
	 * Deleting an ID that has no row is a silent no-op rather than an error.
	 */
	public void deleteEndpoint (Long pEndpointId) throws SQLException {
		LOG.logFinerEntering ("deleteEndpoint", new Object [] {pEndpointId});
		
		EndpointDBRow row = EndpointDBRow.getTableDef ().selectByPrimaryKey (getTransaction (), pEndpointId);
		if (row != null) {
			row.delete (getTransaction ());
		}
		
		LOG.logFinerExiting ("deleteEndpoint");
	}
	
	/**
	 * Selects every endpoint whose ID is in the given list, with no paging, and loads their tags
	 * in bulk.
	 */
	public List<EndpointDataObject> getEndpointsIN (List<Long> pKeys) throws SQLException {
		String methodName = "getEndpointsIN";
		LOG.logFinerEntering (methodName, new Object [] {pKeys});
		
		FlexDBQueryCriteria crit = EndpointDBRow.getTableDef ().createQueryCriteria ();
		crit.andIN (EndpointDBRow.ENDPOINTID_INDEX, pKeys);
		
		List<EndpointDBRow> rows = EndpointTableDef.singleton ().selectAll (getTransaction (), crit);
		List<EndpointDataObject> pojoList = retrieveChildRowsDataForEndpointObjects (rows);
		
		LOG.logFinerExiting (methodName, pojoList);
		return pojoList;		
	}
	
	/**
	 * Enforces that a password and a passphrase are each given either as a credential ID or as a
	 * value, not both; a null object is reported as missing input.
	 */
	private void validate(EndpointDataObject pPojo) {
		if (pPojo == null) {
			throw new FlexDeployMissingRequiredInputException("Endpoint");
		}
		// Example: password credential ID 5 with a non-empty password is rejected, while
		// credential ID 5 with an empty password passes.
		if (pPojo.getPasswordCredentialId() != null && FlexCommonUtils.isNotEmpty(pPojo.getPassword())) {
			throw new FlexDeployValidationException("FDML-03022");
		}
		if (pPojo.getPassphraseCredentialId() != null && FlexCommonUtils.isNotEmpty(pPojo.getPassphrase())) {
			throw new FlexDeployValidationException("FDML-03023");
		}
	}

	/**
	 * Copies the stored row into the EndPoint shape used for execution, turning string columns
	 * into numbers, enum constants and booleans along the way.
	 */
	public EndPoint getEndpointDetailsForExecution(Long endpointId) throws SQLException  {
		String methodName = "getEndpointDetailsForExecution";
		LOG.logFinerEntering(methodName, new Object [] {endpointId});
		
		EndpointDBRow endpointRow = EndpointDBRow.getTableDef().selectByPrimaryKey(getTransaction(), endpointId);
		EndPoint endpoint = new EndPoint();
		endpoint.setEndPointId(endpointRow.getEndpointId());
		endpoint.setName(endpointRow.getEndpointName());
		endpoint.setHostAddress(endpointRow.getEndpointAddress());
		endpoint.setDescription(endpointRow.getDescription());
		// Base directory and java path are passed along with their expression flags, so the
		// EndPoint receives each value together with whether it is an expression.
		endpoint.setBaseDirectory(endpointRow.getBaseDirectory(), endpointRow.getIsBaseDirectoryExpr());
		endpoint.setUserName(endpointRow.getUserName());
		endpoint.setPasswordCredentialId(endpointRow.getPasswordCredentialId());
		endpoint.setPrivateKey(endpointRow.getPrivateKey());
		endpoint.setPassphraseCredentialId(endpointRow.getPassphraseCredentialId());
		if (endpointRow.getEndpointPort() != null) {
			// Integer.valueOf needs a purely numeric port string; for example "22" becomes 22,
			// while a value such as "22a" throws NumberFormatException.
			endpoint.setPort(Integer.valueOf(endpointRow.getEndpointPort()));
		}
		if (endpointRow.getOsType() != null) {
			// Enum.valueOf requires the stored text to match a constant name exactly, case
			// included; any other value throws IllegalArgumentException.
			endpoint.setOperatingSystemType(OperatingSystemType.valueOf(endpointRow.getOsType()));
		}
		if (endpointRow.getConnectionType() != null) {
			endpoint.setConnectionType(ConnectionType.valueOf(endpointRow.getConnectionType()));
		}
		endpoint.setEndpointSourceScript(endpointRow.getEndpointSourceScript());
		
		// An empty transfer protocol string is treated like null here, unlike the other enum
		// columns, which are converted whenever they are non-null.
		if (FlexCommonUtils.isNotEmpty(endpointRow.getTransferProtocol())) {
			endpoint.setTransferProtocol(TransferProtocol.valueOf(endpointRow.getTransferProtocol()));
		}
		
        endpoint.setJavaHome(endpointRow.getJavaPath(), endpointRow.getIsJavaPathExpr());
        
        if (endpointRow.getPrivilegeEscalation() != null) {
        	endpoint.setPrivilegeEscalation(PrivilegeEscalationType.valueOf(endpointRow.getPrivilegeEscalation()));
        }
        
        endpoint.setPrivilegeEscalationSyntax(endpointRow.getPrivilegeEscalationSyntax());
        endpoint.setRunAsUserName(endpointRow.getRunAsUserName());
        // The yes/no column is turned into a boolean for the EndPoint.
        endpoint.setDisableHostnameVerification(FlexDeployCommonUtils.yesNoStringToBoolean(endpointRow.getDisableHostnameVerification()));
		
		LOG.logFinerExiting(methodName, endpoint);
		return endpoint;
	}
	
	/**
	 * A method that takes a CSV file as an input and creates new endpoints from the information 
	 * contained within the file. It will not update an existing endpoint.
	 * 
	 * @param pCSVFile The input CSV file
	 * @throws SQLException 
	 */
	public void uploadEndpoints (CSVFile pCSVFile) throws SQLException {
		String methodName = "uploadEndpoints";
		LOG.logFinerEntering(methodName, new Object [] {pCSVFile});
		
		// Rows are handled one at a time within the same transaction, and a name that already
		// exists is only logged.
		for (CSVRow csvRow : pCSVFile.getRows()) {
			
			LOG.logInfo (methodName, PROCESSING_ROW_0, new Object[] {csvRow});
			
			String endpointName = csvRow.getString("ENDPOINT_NAME");
			// Lookup is by exact name, so a CSV name that differs only in case from a stored one
			// is not seen as existing here.
			EndpointDBRow endpointRow = getEndpointRowByName (endpointName);
			if (endpointRow == null) {
				LOG.logInfo (methodName, "Endpoint {0} does not exist. Creating it.", new Object[] {endpointName});
				endpointRow = EndpointDBRow.getTableDef().createNewRow((getTransaction()));
				
				endpointRow.setEndpointName(endpointName);
				endpointRow.setDescription(csvRow.getString("DESCRIPTION"));
				endpointRow.setConnectionType(csvRow.getString("CONNECTION_TYPE"));
				endpointRow.setEndpointAddress(csvRow.getString("ENDPOINT_ADDRESS"));
				endpointRow.setEndpointPort(csvRow.getString("ENDPOINT_PORT"));
				endpointRow.setUserName(csvRow.getString("USER_NAME"));
				// Password and passphrase are set through the cleartext setters, not as credential
				// IDs, and the columns from the CSV are set directly on the row without passing
				// through validate.
				endpointRow.setCleartextPassword(csvRow.getString("PASSWORD"));
				endpointRow.setPrivateKey(csvRow.getString("PRIVATE_KEY"));
				endpointRow.setCleartextPassphrase(csvRow.getString("PASSPHRASE"));
				endpointRow.setOsType(csvRow.getString("OS_TYPE"));
				endpointRow.setBaseDirectory(csvRow.getString("BASE_DIRECTORY"));
				endpointRow.setEndpointGroup(csvRow.getString("ENDPOINT_GROUP"));
				// Flag columns such as IS_ACTIVE are stored as the raw CSV text, with no
				// conversion to yes/no.
				endpointRow.setIsActive(csvRow.getString("IS_ACTIVE"));
				endpointRow.setJavaPath(csvRow.getString("JAVA_PATH"));
				endpointRow.setIsBaseDirectoryExpr(csvRow.getString("IS_BASE_DIRECTORY_EXPR"));
				endpointRow.setIsJavaPathExpr(csvRow.getString("IS_JAVA_PATH_EXPR"));
				
				endpointRow.insert(getTransaction());
				
			} else {
				LOG.logInfo (methodName, "Endpoint {0} already exists. Not updating.", new Object[] {endpointName});
			}
		}
		
		LOG.logFinerExiting (methodName);
	}

	/**
	 * Retrieves a map which has the Endpoint ID as key, and the Endpoint Name as the value. No
	 * child rows are returned.
	 * 
	 * @return A Map where the Endpoint ID is the key and the Endpoint name is the value.
	 * @throws SQLException 
	 */
	public Map<Long, String> getEndpointIdAndNames() throws SQLException {
		Map<Long, String> map = new HashMap<>();
		// Only the ID and name columns are requested, so only those two getters are read from the
		// returned rows.
		FlexSelectPartialStatement<EndpointDBRow> stmt = new FlexSelectPartialStatement<>(getTransaction (), EndpointDBRow.getTableDef (), -1);
		stmt.select (EndpointDBRow.ENDPOINTID_NAME);
		stmt.select (EndpointDBRow.ENDPOINTNAME_NAME);
		stmt.execute ();
		List<EndpointDBRow> rows = stmt.getRows ();
		// A null row list leaves the map empty rather than failing.
		if (rows != null) {
			for (EndpointDBRow row : rows) {
				map.put (row.getEndpointId (), row.getEndpointName ());
			}
		}
		return map;
	}
	
	/**
	 * Retrieves a map which has the Endpoint Name as key, and the Endpoint ID as the value. No
	 * child rows are returned.
	 * 
	 * @return A Map where the Endpoint Name is the key and the Endpoint ID is the value.
	 * @throws SQLException 
	 */
	public Map<String, Long> getEndpointNameAndIds() throws SQLException {
		Map<String, Long> map = new HashMap<>();
		// Same two-column read as getEndpointIdAndNames, with key and value swapped.
		FlexSelectPartialStatement<EndpointDBRow> stmt = new FlexSelectPartialStatement<>(getTransaction (), EndpointDBRow.getTableDef (), -1);
		stmt.select (EndpointDBRow.ENDPOINTID_NAME);
		stmt.select (EndpointDBRow.ENDPOINTNAME_NAME);
		stmt.execute ();
		List<EndpointDBRow> rows = stmt.getRows ();
		if (rows != null) {
			for (EndpointDBRow row : rows) {
				// Keyed by name, so if two rows share a name, the one read later replaces the
				// earlier entry in the HashMap.
				map.put (row.getEndpointName (), row.getEndpointId ());
			}
		}
		return map;
	}

}
