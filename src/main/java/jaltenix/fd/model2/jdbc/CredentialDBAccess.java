/*
 * Reads and writes credentials and their input child rows, converting between database rows and
 * data objects and checking inputs against the input definitions of the credential's store. On
 * create, update and patch, the store and input definitions are validated first, the parent row is
 * written, and then the child input rows are reconciled through initializeCredentialInputs and
 * ManageChildRows. Reads turn rows into data objects whose inputs are sorted by
 * CredentialInputComparator. The local-credential helpers create a credential with a single input,
 * or overwrite that input, in the store that LocalCredentialStoreInputsQuery returns. Every query
 * runs on the transaction given to the constructor.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.enums.CredentialScopeEnum;
import jaltenix.fd.model.integration.credstore.CredentialSecretManager;
import jaltenix.fd.model.utils.PropertyEncryption;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.CredentialDBRow;
import jaltenix.fd.model2.jdbc.entities.CredentialInputDBRow;
import jaltenix.fd.model2.jdbc.entities.CredentialStoreDBRow;
import jaltenix.fd.model2.jdbc.entities.CredentialStoreDefDBRow;
import jaltenix.fd.model2.jdbc.entities.CredentialStoreInputDefDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.credential.LocalCredentialStoreInputsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.credential.LocalCredentialStoreInputsQueryResultRow;
import jaltenix.fd.model2.jdbc.internal.ManageChildRows;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.CredentialDataObject;
import jaltenix.fd.model2.pojo.CredentialInputComparator;
import jaltenix.fd.model2.pojo.CredentialInputDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each instance is bound to one API transaction, and every select, insert, update and delete below
 * goes through getTransaction().
 */
public class CredentialDBAccess extends AbstractDBAccess
{
    private static final String CLZ_NAM = CredentialDBAccess.class.getName();
    /**
     * Shared by all instances; some methods log secret values only as "*****" or "null".
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);


    public CredentialDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
    {
        super(pFlexDeployAPITransaction);
    }


    /*
    * returns a list of CredentialDataObject with initialized child rows
    */
    private List<CredentialDataObject> retrieveChildRowsDataForCredentialObjects(List<CredentialDBRow> pCredRows) throws SQLException
    {
        String methodName = "retrieveChildRowsDataForCredentialObjects";
        // Logs at finer level on entry and exit.
        LOG.logFinerEntering(methodName,  new Object[] { pCredRows });


        List<CredentialDataObject> result = new ArrayList<CredentialDataObject>();

        //read child rows
        if( pCredRows.size() > 0 ) {
            // The join definition is taken from the first row and serves the whole list, since
            // every row is a CredentialDBRow.
            ReadJoinedDBRows readChildrenRows = new ReadJoinedDBRows(getTransaction(),
                                                    pCredRows,
                                                    pCredRows.get(0).getCredentialInputJoinDef());

            // Runs before the conversion loop, so each row's child input rows are read before
            // toCredentialDataObject walks them.
            readChildrenRows.readChildRows();
        }

        for( CredentialDBRow row: pCredRows ) {
            CredentialDataObject credObj = toCredentialDataObject(row);
            result.add(credObj);
        }

        LOG.logFinerExiting(methodName, result);

        return result;
    }


    /*
    * Creates a new CredentialDataObject including child rows
    */
    private CredentialDataObject toCredentialDataObject(CredentialDBRow pCredentialRow) throws SQLException
    {
        // Copies the parent columns first; the inputs are then built separately from the child
        // rows.
        CredentialDataObject credObj = pCredentialRow.toDataObject();

        List<CredentialInputDataObject> credInpObjs = new ArrayList<CredentialInputDataObject>();
        for( CredentialInputDBRow credInpRow: pCredentialRow.getCredentialInputDBRows() ) {
            credInpObjs.add(credInpRow.toDataObject());
        }
        // Sorting makes the input order independent of the order the database returned the child
        // rows in.
        Collections.sort(credInpObjs, new CredentialInputComparator());
        credObj.setCredentialInputs(credInpObjs);

        return credObj;
    }




    /*
    * Utility method to compute CredentialInputs for a credential
    *
    * Unless patching, this method appends inputs for any input missing according to the credential store
    * definition. Inputs without a value get the definition's default value.
    */
    private void initializeCredentialInputs( CredentialDataObject pCredentialDataObject, Long pCredentialStoreId,
                                                            boolean pPatch ) throws SQLException {
        //key is CredentialStoreInputDefId, value is CredentialInputDataObject
        //initialize inputs based on input object and credential store input defs
        Map<Long, CredentialInputDataObject> inputsByDefId = new HashMap<Long, CredentialInputDataObject>();

        // A null input list is treated like an empty one, so in non-patch mode every input is then
        // built from the definitions.
        if( pCredentialDataObject.getCredentialInputs() != null ) {
            for( CredentialInputDataObject obj: pCredentialDataObject.getCredentialInputs() ) {
                // Keyed by input definition id. If two inputs share an id, the later one replaces
                // the earlier. Inputs whose id is not in the store's definitions stay in the map
                // and are passed on unchanged.
                inputsByDefId.put(obj.getCredentialStoreInputDefId(), obj);
            }
        }


        // Resolves store, then store definition, then its input definitions, in that order.
        List<CredentialStoreInputDefDBRow> credentialInputDefs = getCredentialStoreInputDefs(pCredentialStoreId);

        for( CredentialStoreInputDefDBRow defRow: credentialInputDefs ) {

            CredentialInputDataObject inputObject = inputsByDefId.get(defRow.getCredentialStoreInputDefId());

            // In patch mode, inputs the caller did not send are not created, so ManageChildRows
            // only touches inputs that were sent.
            if( inputObject == null && !pPatch ) {
                inputObject = new CredentialInputDataObject();

                // New inputs take the parent's credential id. In createCredential that id is
                // whatever the incoming object holds before insert.
                inputObject.setCredentialId(pCredentialDataObject.getCredentialId());
                inputObject.setCredentialStoreInputDefId(defRow.getCredentialStoreInputDefId());

                inputsByDefId.put(defRow.getCredentialStoreInputDefId(), inputObject);
            }

            // Example: definitions A (default "x") and B (default null), and the caller sends only
            // A with a null value. Non-patch gives A="x" and a new B with null. Patch gives only
            // A="x". Values that are already set are never replaced by defaults.
            if( inputObject != null && inputObject.getInputValue() == null )
                inputObject.setInputValue(defRow.getDefaultValue());
        }

        // Replaces the caller's list. The new order follows the HashMap, not the caller, and
        // inputs are sorted only later when converted back to data objects.
        pCredentialDataObject.setCredentialInputs(new ArrayList<CredentialInputDataObject>(inputsByDefId.values()));
    }


    /*
    * Adds or removes CredentialInputs to pCredentialDBRow
    *
    * @param pCredentialDBRow
    * @param pInputCredentialDO - Contains logic Credential inputs
    * @param pIsPatch - If subsequent credentialInput updates should be treated as PATCH request
    */
    private boolean manageCredentialInputs( CredentialDBRow pCredentialDBRow,
                                                        CredentialDataObject pInputCredentialDO,
                                                        boolean pIsPatch
                                                        ) throws SQLException {
        // Fills in missing inputs and defaults on the caller's object before it is compared with
        // the existing child rows.
        initializeCredentialInputs(pInputCredentialDO, pCredentialDBRow.getCredentialStoreId(), pIsPatch);

        boolean isUpdated = false;

        @SuppressWarnings("unchecked")
        ManageChildRows<CredentialDataObject, CredentialInputDataObject, CredentialDBRow, CredentialInputDBRow> util =
                        new ManageChildRows(pCredentialDBRow.getCredentialInputJoinDef());

        util.setParentRow(pCredentialDBRow);
        // Existing child rows are matched to incoming inputs by input definition id, and the match
        // attribute is marked required.
        util.setChildExistCheckAttributeIndex(CredentialInputDBRow.CREDENTIALSTOREINPUTDEFID_INDEX);
        util.setChildExistCheckAttributeName(CredentialInputDBRow.CREDENTIALSTOREINPUTDEFID_NAME);
        util.setChildExistCheckAttributeRequired(true);
        // The patch flag is passed through, so the same child list is reconciled differently for
        // PUT-style and PATCH-style calls.
        util.manageChildRows(getTransaction(), pInputCredentialDO.getCredentialInputs(), pIsPatch);

        // The child-change result is returned so update callers can pass it on to the parent row's
        // update.
        if( util.isUpdated() ) {
            isUpdated = true;
        }

        return isUpdated;
    }

  
    /*
    * Create a new CredentialDataObject, insert it (including child objects) into the database, and return the result.
    * <p>
    * @param pInputCredentialDO - Credential object to be inserted (including credential input child objects)
    * @return CredentialDataObject as it now exists in the database (Identity attributes should be filled in)
    * @throws SQLException if a database error occurs
    */
    public CredentialDataObject createCredential(CredentialDataObject pInputCredentialDO ) throws SQLException
    {
        String methodName = "createCredential";
        LOG.logFinerEntering(methodName,  new Object[] { pInputCredentialDO });

        // A null input stops here with a missing-input exception, before any database access.
        validateInputPojoRequired(pInputCredentialDO);

        // Create needs an explicit store id; update and patch instead use the store id of the
        // stored row.
        if( pInputCredentialDO.getCredentialStoreId() == null )
            throw new FlexDeployMissingRequiredInputException("CredentialStoreId");

        //credential store must exist and inputs must belong to its definition
        validate(pInputCredentialDO, pInputCredentialDO.getCredentialStoreId());

        //credential
        CredentialDBRow newCredentialDBRow = CredentialDBRow.getTableDef().createNewRow(getTransaction() );
        newCredentialDBRow.fromDataObject(pInputCredentialDO );


        // The parent row is inserted before its inputs are managed, so the parent is in the
        // database when the child rows are written against it.
        newCredentialDBRow.insert( getTransaction() );

        //Credential inputs
        manageCredentialInputs(newCredentialDBRow, pInputCredentialDO, false);

        // Built from the inserted row rather than the input object, so values assigned on insert
        // appear in the result.
        CredentialDataObject result = toCredentialDataObject(newCredentialDBRow );

        LOG.logFinerExiting(methodName, result);

        return result;
    }

    /*
    * Search the database for a CredentialDataObject
    * and return if it exists, null otherwise
    * <p>
    * @param pCredentialId - CredentialId of the Credential to retrieve
    * @return CredentialDataObject
    * @throws SQLException if a database error occurs
    */
    public CredentialDataObject getCredentialById(Long pCredentialId) throws SQLException
    {
        String methodName = "getCredentialById";
        LOG.logFinerEntering(methodName,  new Object[] { pCredentialId});

        CredentialDataObject obj = null;

        // A missing id gives a null row, and the method then returns null rather than throwing.
        CredentialDBRow row = CredentialDBRow.getTableDef().selectByPrimaryKey(getTransaction(),
                                                               pCredentialId);

        if( row != null ) {
            obj = toCredentialDataObject(row);
        }

        LOG.logFinerExiting(methodName, obj);

        return obj;
    }



    /**
     * Builds an AND of filters from the non-null fields of pSearchParams, which must itself be
     * non-null. With every field null, all credentials are matched and paged.
     */
    public PaginatedResponse<CredentialDataObject> searchCredentials(CredentialDataObject pSearchParams,
            FlexPageInput pFlexPageInput) throws SQLException
    {
        String methodName = "searchCredentials";
        LOG.logFinerEntering(methodName,  new Object[] { pSearchParams, pFlexPageInput });

        FlexDBQueryCriteria criteria = CredentialDBRow.getTableDef().createQueryCriteria();

        if( pSearchParams.getCredentialId() != null ) {
            criteria.andEqual(CredentialDBRow.CREDENTIALID_INDEX, pSearchParams.getCredentialId());
        }

        if( FlexCommonUtils.isNotEmpty(pSearchParams.getCredentialName()) ) {
            // Name matching is case-insensitive and uses LIKE semantics, unlike the exact match in
            // getCredentialRowByName.
            criteria.andLikeIgnoreCase(CredentialDBRow.CREDENTIALNAME_INDEX, pSearchParams.getCredentialName());
        }

        if( pSearchParams.getCredentialScope() != null ) {
            // The enum constant's name is compared against the stored scope text.
            criteria.andEqualIgnoreCase(CredentialDBRow.CREDENTIALSCOPE_INDEX, pSearchParams.getCredentialScope().name());
        }

        if( pSearchParams.getIsActive() != null ) {
            // The Boolean is mapped to the stored "Y"/"N" flag.
            criteria.andEqual(CredentialDBRow.ISACTIVE_INDEX, pSearchParams.getIsActive() ? "Y" : "N");
        }

        if( pSearchParams.getCredentialStoreId() != null ) {
            criteria.andEqual(CredentialDBRow.CREDENTIALSTOREID_INDEX, pSearchParams.getCredentialStoreId());
        }

        FlexDBOrderByCriteria orderBy = CredentialDBRow.getTableDef().createOrderByCriteria();
        // A fixed ascending order by credential id keeps page boundaries consistent between
        // requests.
        orderBy.ascending(CredentialDBRow.CREDENTIALID_INDEX);

        PaginatedResponse<CredentialDBRow> response = CredentialDBRow.getTableDef().selectAll2(
                getTransaction(), criteria, orderBy, pFlexPageInput);

        //read associated objects for this data object
        List<CredentialDataObject> credObjList = retrieveChildRowsDataForCredentialObjects(response.getItems());

        // The paging metadata is copied from the row response, then its items are swapped for the
        // converted data objects.
        PaginatedResponse<CredentialDataObject> result = new PaginatedResponse<CredentialDataObject>(response);
        result.setItems(credObjList);

        LOG.logFinerExiting(methodName, result);

        return result;
    }


    /*
    * Returns a page of credentials matching the given query and order criteria.
    */
    public PaginatedResponse<CredentialDataObject> getCredentialsByQueryAndOrderCriteria(
            FlexDBQueryCriteria pQueryCriteria,
            FlexDBOrderByCriteria pOrderByCriteria,
            FlexPageInput pPageInput) throws SQLException
    {
        String methodName = "getCredentialsByQueryAndOrderCriteria";
        LOG.logFinerEntering("getCredentialsByQueryAndOrderCriteria",  new Object[] { pQueryCriteria,
                                                        pOrderByCriteria, pPageInput });

        // The caller's criteria and order are used as given; no filters are added here.
        PaginatedResponse<CredentialDBRow> rows = CredentialDBRow.getTableDef().selectAll2(getTransaction(),
                                                        pQueryCriteria, pOrderByCriteria, pPageInput);

        List<CredentialDataObject> pojoList = retrieveChildRowsDataForCredentialObjects(rows.getItems());

        PaginatedResponse<CredentialDataObject> response = new PaginatedResponse<CredentialDataObject>(rows);
        response.setItems(pojoList);

        LOG.logFinerExiting("getCredentialsByQueryAndOrderCriteria", response);

        return response;
    }


    /*
    * Returns the credentials whose ids are in keys
    *
    * @return List of CredentialDataObjects
    */
    public List<CredentialDataObject> getCredentialsIN( List<Long> keys) throws SQLException
    {
        String methodName = "getCredentialsIN";
        LOG.logFinerEntering("getCredentialsIN",  new Object[] { keys });

        FlexDBQueryCriteria criteria = CredentialDBRow.getTableDef().createQueryCriteria();

        // No order is set, so the result order follows what selectAll returns, not the order of
        // keys.
        criteria.andIN(CredentialDBRow.CREDENTIALID_INDEX, keys);

        List<CredentialDBRow> credRows = CredentialDBRow.getTableDef().selectAll( getTransaction(), criteria);

        List<CredentialDataObject> result = retrieveChildRowsDataForCredentialObjects(credRows);

        LOG.logFinerExiting("getCredentialsIN", result);

        return result;
    }








    /**
     * Replaces the credential's attributes and, in non-patch mode, fills any input the caller left
     * out with its definition default.
     */
    public CredentialDataObject updateCredential(
            CredentialDataObject pInputCredentialDO ) throws SQLException
    {
        String methodName = "updateCredential";
        LOG.logFinerEntering(methodName,  new Object[] { pInputCredentialDO });

        validateInputPojoRequired(pInputCredentialDO);

        //query existing Credential
        CredentialDBRow credentialDBRow =
                CredentialDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(),
                pInputCredentialDO.getCredentialId());

        //credential store must exist and inputs must belong to its definition
        validate(pInputCredentialDO, credentialDBRow.getCredentialStoreId());

        //update properties with fromDataObject
        credentialDBRow.fromDataObject(pInputCredentialDO);

        // Passed as the second argument of update, so child changes are reported to the parent row
        // update.
        boolean forceUpdate = manageCredentialInputs(credentialDBRow, pInputCredentialDO, false);

        credentialDBRow.update(
                getTransaction(), forceUpdate);
        CredentialDataObject result = toCredentialDataObject(credentialDBRow);

        LOG.logFinerExiting(methodName, result);

        return result;
    }



    /*
    * Update only attributes in pDataObject that are non-null
    */
    public CredentialDataObject patchCredential(CredentialDataObject pDataObject) throws SQLException
    {
        String methodName = "patchCredential";
        LOG.logFinerEntering("patchCredential",  new Object[] { pDataObject });

        // Same flow as updateCredential, but only non-null attributes are copied and inputs are
        // reconciled in patch mode.
        validateInputPojoRequired(pDataObject);

        CredentialDBRow row = CredentialDBRow.getTableDef().selectByPrimaryKeyForUpdate( getTransaction(),
                                                         pDataObject.getCredentialId());

        //credential store must exist and inputs must belong to its definition
        validate(pDataObject, row.getCredentialStoreId());


        row.fromDataObjectPatch(pDataObject); //update non-null properties

        boolean forceUpdate = false;

        // A null input list leaves the child rows untouched. An empty list still goes through
        // ManageChildRows in patch mode.
        if( pDataObject.getCredentialInputs() != null ) {
            forceUpdate = manageCredentialInputs(row, pDataObject, true);
        }

        // When no inputs were sent, the flag stays false and only changed parent attributes decide
        // the update.
        row.update(getTransaction(), forceUpdate);

        CredentialDataObject result = toCredentialDataObject(row);

        LOG.logFinerExiting("patchCredential", result);

        return result;
    }



    /**
     * Returns the id of a credential in the local store whose single input holds pClearText. The
     * credential is found by id, else by exact name, else created with the given name and scope.
     * Existing credentials get their input overwritten.
     */
    public Long createOrUpdateLocalCredential(Long pCredentialId,
                                                                String pInitialCredentialName,
                                                                CredentialScopeEnum pInitialCredentialScope,
                                                                String pClearText) throws SQLException
    {
      String methodName = "createOrUpdateLocalCredential";
      LOG.logInfoEntering(methodName,
            new Object[] { pCredentialId, pInitialCredentialName, pInitialCredentialScope, (
                           pClearText == null ? "null" : "*****") });

      Long credentialId = pCredentialId;
      LocalCredentialStoreInputsQuery query = new LocalCredentialStoreInputsQuery();
      // The first query row supplies the store id and input definition id that every local
      // credential must match. An empty result makes get(0) throw IndexOutOfBoundsException.
      LocalCredentialStoreInputsQueryResultRow defRow = query.selectAll(getTransaction(),1).get(0);
      CredentialDBRow credentialRow = null;
      CredentialInputDBRow inputRow = null;

      boolean isNew = false;

      if(credentialId == null) { // credentialId was not provided, need to lookup by name.
         LOG.logInfo(methodName, "Look for credential with name {0}.", new Object[] { pInitialCredentialName });
       // With an empty name, no lookup runs and the code falls through to creating a credential
       // with that name.
       if(FlexCommonUtils.isNotEmpty(pInitialCredentialName)) {
         FlexDBQueryCriteria criteria = CredentialDBRow.getTableDef().createQueryCriteria();
         criteria.andEqual(CredentialDBRow.CREDENTIALNAME_INDEX, pInitialCredentialName);
         List<CredentialDBRow> credentialRows = CredentialDBRow.getTableDef().selectAll(getTransaction(), criteria);
         if(FlexCommonUtils.isNotEmpty(credentialRows)) {
            // If several credentials share the name, the first row returned is used.
            credentialRow = credentialRows.get(0);
         }
       }
         if(credentialRow == null) { // Credential was not found, create a new one with the given scope

            isNew = true;

            LOG.logInfo(methodName, "Creating new credential with name {0} and scope {1}.", new Object[] { pInitialCredentialName, pInitialCredentialScope });

            CredentialDataObject credObj = new CredentialDataObject();
            credObj.setCredentialStoreId(defRow.getCredentialStoreId());
            credObj.setCredentialName(pInitialCredentialName);
            credObj.setCredentialScope(pInitialCredentialScope);

         List<CredentialInputDataObject> inputsList = new ArrayList<CredentialInputDataObject>();
         CredentialInputDataObject inputObj = new CredentialInputDataObject();
         inputObj.setCredentialStoreInputDefId(defRow.getCredentialStoreInputDefId());
         // The clear text goes into the input object; createCredential then writes it, so the
         // encrypt-and-update step below is skipped for new credentials.
         inputObj.setInputValue(pClearText);

         inputsList.add(inputObj);
         credObj.setCredentialInputs(inputsList);

            credObj = createCredential(credObj);
            LOG.logInfo(methodName, "Created new credential with id {0}.", new Object[] { credObj.getCredentialId() });

         // re-read the created credential row
         credentialRow = CredentialDBRow.getTableDef().selectByPrimaryKey(getTransaction(), credObj.getCredentialId());

            credentialId = credentialRow.getCredentialId();

        }
        else {
         credentialId = credentialRow.getCredentialId();
                LOG.logInfo(methodName, "Found existing credential with name {0}.", new Object[] { pInitialCredentialName });
      }

        } else {
          LOG.logInfo(methodName, "Look for credential with id {0}.", new Object[] { pCredentialId });
            credentialRow = CredentialDBRow.getTableDef().selectByPrimaryKey(getTransaction(), credentialId);
        }

        // The credential must belong to the local store; otherwise FDML-30005 is thrown and
        // nothing is written.
        if(!credentialRow.getCredentialStoreId().equals(defRow.getCredentialStoreId())) {
         throw new FlexDeployAPIException("FDML-30005");
      }

      // inputRow is not assigned on any earlier path, so the credential's first input row is
      // always read here.
      if(inputRow == null) {
          List<CredentialInputDBRow> inputRows = credentialRow.getCredentialInputDBRows();
         // Only the first input row is checked. It must exist and refer to the local store's input
         // definition, otherwise FDML-30006 is thrown.
         if(inputRows.size()<=0 || !inputRows.get(0).getCredentialStoreInputDefId().equals(defRow.getCredentialStoreInputDefId())) {
            throw new FlexDeployAPIException("FDML-30006");
         }
          inputRow = inputRows.get(0);
      }

      if(!isNew) { // For existing credentials, update the input value directly
            // Existing credentials are encrypted with PropertyEncryption and marked "Y". Only the
            // input row is updated, and the parent credential row is left as it was.
            String encryptedValue = new PropertyEncryption().encrypt(pClearText);
            inputRow.setInputValue(encryptedValue);
            inputRow.setIsEncrypted("Y");
            inputRow.update(getTransaction());
      }

      LOG.logInfoExiting(methodName, credentialId);
      return credentialId;
    }



    public void deleteCredentialById(Long pCredentialId) throws SQLException
    {
        String methodName = "deleteCredentialById";
        LOG.logFinerEntering(methodName,  new Object[] { pCredentialId });

        // An unknown id is a no-op, with no exception.
        CredentialDBRow credentialRow = CredentialDBRow.getTableDef().selectByPrimaryKey( getTransaction(), pCredentialId);

        if( credentialRow != null ) {

            List<CredentialInputDBRow> inputRows = credentialRow.getCredentialInputDBRows();

            // Child input rows are deleted before the parent row.
            for( CredentialInputDBRow inputRow: inputRows ) {
               inputRow.delete(getTransaction());
            }
            credentialRow.delete(getTransaction());
        }

        LOG.logFinerExiting(methodName);
    }


    /*
    * Validates that the credential store exists and that every given credential input refers to an
    * input definition of that store's definition.
    */
    private void validate(CredentialDataObject pInputPojo, Long pCredentialStoreId) throws SQLException
    {
        // The store is checked for existence on every validated write, even when no inputs are
        // sent.
        CredentialStoreDBRow credStoreRow = CredentialStoreDBRow.getTableDef().selectByPrimaryKey(getTransaction(),
                                                                pCredentialStoreId);
        if( credStoreRow == null ) {
            throw new FlexDeployValidationException("FDML-30026", pCredentialStoreId);
        }



        //inputs belong to the same credential store as the credential object

        if( FlexCommonUtils.isNotEmpty(pInputPojo.getCredentialInputs()) ) {
            CredentialStoreDefDBRow credStoreDefRow = CredentialStoreDefDBRow.getTableDef().selectByPrimaryKey(getTransaction(),
                                                                credStoreRow.getCredentialStoreDefId());
            List<Long> validInputDefIds = new ArrayList<>();

            // If the store definition has no input definitions, the list stays empty and any input
            // carrying a definition id fails.
            if( FlexCommonUtils.isNotEmpty(credStoreDefRow.getCredentialStoreInputDefDBRows()) ) {
                credStoreDefRow.getCredentialStoreInputDefDBRows().stream()
                                .forEach(obj -> validInputDefIds.add(obj.getCredentialStoreInputDefId()));
            }

            for( CredentialInputDataObject credentialInputObj: pInputPojo.getCredentialInputs() ) {
                Long inputDefId = credentialInputObj.getCredentialStoreInputDefId();
                // Inputs with a null definition id pass this check. Example: valid ids {10, 11}
                // and an input with 12 throws FDML-30050 with 12.
                if( inputDefId != null && !validInputDefIds.contains(inputDefId) ) {
                    throw new FlexDeployValidationException("FDML-30050", inputDefId);
                }
            }

        }
    }



    private void validateInputPojoRequired(CredentialDataObject pInputPojo)
    {

        // Shared first check of createCredential, updateCredential and patchCredential.
        if( pInputPojo == null ) throw new FlexDeployMissingRequiredInputException("Credential");
    }

    /*
    ** Returns CredentialStoreInputDefDBRow list for the provided credentialstoreId
    */
    private List<CredentialStoreInputDefDBRow> getCredentialStoreInputDefs( Long pCredentialStoreId) throws SQLException {


        // Resolves store to store definition to input definitions; initializeCredentialInputs
        // relies on this list to add inputs and defaults.
        CredentialStoreDBRow credStoreRow = CredentialStoreDBRow.getTableDef().selectByPrimaryKey(getTransaction(),
                                                                pCredentialStoreId);
        CredentialStoreDefDBRow credStoreDefRow = CredentialStoreDefDBRow.getTableDef().selectByPrimaryKey(getTransaction(),
                                                                credStoreRow.getCredentialStoreDefId());

        return  credStoreDefRow.getCredentialStoreInputDefDBRows();
    }



    public String getCredentialValueByName(String pCredentialName) throws SQLException {
        String methodName = "getCredentialValueByName";
        LOG.logFinestEntering(methodName,  new Object[] { pCredentialName });
        String value = null;
        // Looks up by exact name, then reads the secret by credential id from the
        // CredentialSecretManager instance rather than from the input rows.
        CredentialDBRow row = getCredentialRowByName(pCredentialName);
        if( row != null ) {
            CredentialSecretManager csm = CredentialSecretManager.getInstance();
            try {
                value = csm.getSecret(row.getCredentialId());
            }
            catch( FlexCheckedException e ) {
                // The checked exception from the secret manager is wrapped in
                // FlexDeployFrameworkException.
                throw new FlexDeployFrameworkException(e);
            }
        }
        // The exit log shows "*****" for a found value and null otherwise.
        LOG.logFinestExiting(methodName, (value != null ? "*****" : value));
        return value;
    }

    /*
    ** Returns CredentialDBRow for the provided credential name
    */
    private CredentialDBRow getCredentialRowByName( String pCredentialName) throws SQLException {

        String methodName = "getCredentialRowByName";
        LOG.logFinerEntering(methodName,  new Object[] { pCredentialName });

        FlexDBQueryCriteria credQueryCriteria = CredentialDBRow.getTableDef().createQueryCriteria();
        credQueryCriteria.andEqual(CredentialDBRow.CREDENTIALNAME_INDEX, pCredentialName);
        // Exact, case-sensitive name match through selectOne. A missing name yields null.
        CredentialDBRow row = CredentialDBRow.getTableDef().selectOne(getTransaction(), credQueryCriteria);

        LOG.logFinerExiting(methodName, row);

        return row;
    }

    /**
     * Creates the credential only when no credential has this name. An existing one keeps its
     * value even if pCredentialValue differs.
     */
    public void ensureLocalStoreCredential( String pCredentialName, String pCredentialValue) throws SQLException {

        String methodName = "ensureLocalStoreCredential";

        LOG.logFinestEntering(methodName,  new Object[] { pCredentialName, (pCredentialValue == null ? "null" : "*****") });
        
        CredentialDBRow row = getCredentialRowByName(pCredentialName);
        
        if( row == null ) {
            LOG.logInfo( methodName, "Credential {0} does not exist, create it.", new Object[] {pCredentialName} );
            // A null id sends createOrUpdateLocalCredential down its name lookup and create path,
            // with PROPERTY scope.
            createOrUpdateLocalCredential(null, pCredentialName, CredentialScopeEnum.PROPERTY, pCredentialValue);
        } else {
            LOG.logInfo( methodName, "Credential {0} already exists, will not modify it.", new Object[] {pCredentialName} );
        }
        
        LOG.logFinestExiting(methodName);
    }
    
     public CredentialDataObject getCredentialByName(String pCredentialName) throws SQLException {
         String methodName = "getCredentialByName";

         LOG.logFinerEntering(methodName, new Object[] { pCredentialName });
         
         
         // Uses the same exact-name lookup as getCredentialValueByName but returns the full data
         // object with sorted inputs, or null when absent.
         CredentialDBRow row = getCredentialRowByName(pCredentialName);
         CredentialDataObject dataObj = null;
         
         if (row!=null) {
        	 dataObj =  toCredentialDataObject(row);
         }
         
         LOG.logFinerExiting(methodName, dataObj);

         return dataObj;

    }

}
