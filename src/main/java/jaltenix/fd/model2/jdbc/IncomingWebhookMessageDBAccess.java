package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.integration.credstore.CredentialSecretManager;
import jaltenix.fd.model.pojos.log.LogMessage;
import jaltenix.fd.model.pojos.webhook.WebhookFunctionExecution;
import jaltenix.fd.model.pojos.webhook.WebhookMessageExecution;
import jaltenix.fd.model.pojos.webhook.WebhookProperty;
import jaltenix.fd.model.pojos.webhook.WebhookProvider;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.WebhookCache;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.WebhookMessageDBRow;
import jaltenix.fd.model2.jdbc.entities.WebhookMessageFunctionDBRow;
import jaltenix.fd.model2.jdbc.entities.WebhookMessageLogDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexQueryStatement;
import jaltenix.fd.model2.jdbc.generated.queries.incomingwebhooks.WebhookProviderMessagesComboQuery;
import jaltenix.fd.model2.jdbc.generated.queries.incomingwebhooks.WebhookProviderMessagesComboQueryResultRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.WebhookMessageDataObject;
import jaltenix.fd.model2.pojo.WebhookMessageFunctionDataObject;
import jaltenix.fd.model2.pojo.WebhookMessageLogDataObject;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * Database access methods relevant to Incoming Webhooks:
 *
 *  - get webhook messages based on query and order by criteria
 *  - get multiple webhook message based on criteria IN
 *  - Create a webhook message
 *  - update a webhook message
 *  - access to the cached webhook providers
 *
 * Responsible for making calls into the db execution for above.
 *
 */
public class IncomingWebhookMessageDBAccess extends AbstractDBAccess{
    private static final String CLZ_NAM = IncomingWebhookMessageDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Standard constructor
     *
     * @param pFlexDeployAPITransaction the api transaction
     */
    public IncomingWebhookMessageDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
        super(pFlexDeployAPITransaction);
    }

    /**
     * Gets the webhook message summaries by query and order criteria.
     * <p>
     * This method returns a custom query result set retrieving only
     * headline attributes from the webhook message including
     * attributes like the name of the provider, and not retrieving
     * the message payload or related function executions.
     * <p>
     * @param pQueryCriteria the webhook message query criteria
     * @param pOrderByCriteria the webhook message order by criteria
     * @param pPageInput the webhook message page input
     * @return the list of matching webhook message summaries by query and order criteria.
     * @throws SQLException if anything goes wrong.
     */
    public List<WebhookProviderMessagesComboQueryResultRow> getWebhookMessageSummariesByQueryAndOrderCriteria(
            FlexDBQueryCriteria pQueryCriteria,
            FlexDBOrderByCriteria pOrderByCriteria,
            FlexPageInput pPageInput)
            throws SQLException {
        String methodName = "getWebhookMessageSummariesByQueryAndOrderCriteria";
        LOG.logFinerEntering(methodName, new Object[]{pQueryCriteria, pOrderByCriteria, pPageInput});
        WebhookProviderMessagesComboQuery query = new WebhookProviderMessagesComboQuery();
        query.setQueryCriteria(pQueryCriteria);
        query.setOrderByCriteria(pOrderByCriteria);

        FlexQueryStatement<WebhookProviderMessagesComboQueryResultRow> stmt =
                new FlexQueryStatement<>(getTransaction(), query, pPageInput);
        stmt.execute();

        // The statement is executed first so the query holds its rows; selectAll with -1 then
        // reads them all back without a further row cap, the page input having already limited
        // them.
        List<WebhookProviderMessagesComboQueryResultRow> returnRows = query.selectAll(getTransaction(), -1);
        LOG.logFinerExiting(methodName, returnRows);
        return returnRows;
    }

    /**
     * Returns a list of web hook message summaries based on criteria IN
     *
     * <p>
     *  The user must supply the internal keys for the items of interest; for example,
     *  if the users needs to return several web hook message summaries from a grid's selection
     *  of web hook messages, then its list of internal keys can be passed in and those records
     *  must already have been processed for security by the caller.
     * </p>
     *
     * <p>
     *  Note that this is based on the key attributes.
     * </p>
     *
     * @param pInputKeys keys
     * @return the return criteria expected by the given key attributes
     * @throws SQLException if anything goes wrong
     */
    public List<WebhookProviderMessagesComboQueryResultRow> getWebhookMessageSummariesIN(List<Long> pInputKeys)
        throws SQLException {
        String methodName = "getWebhookMessageSummariesIN";
        LOG.logFinerEntering(methodName, new Object[]{pInputKeys});

        WebhookProviderMessagesComboQuery query = new WebhookProviderMessagesComboQuery();
        FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
        // The IN filter is built from the caller's keys as given; no security filtering happens
        // here, so the keys must already be restricted to records the caller may see.
        queryCriteria.andIN(WebhookProviderMessagesComboQueryResultRow.WEBHOOKMESSAGEID_INDEX, pInputKeys );
        query.setQueryCriteria(queryCriteria);
        FlexQueryStatement<WebhookProviderMessagesComboQueryResultRow> stmt =
                new FlexQueryStatement<>(getTransaction(), query, null);
        stmt.execute();

        List<WebhookProviderMessagesComboQueryResultRow> returnRows = query.selectAll(getTransaction(), -1);
        LOG.logFinerExiting(methodName, returnRows);
        return returnRows;
    }

    /**
     * Gets the webhook messages by query and order criteria.
     * <p>
     * This method retrieves a list of webhook message data
     * objects, with the webhook message payload and related
     * function and log executions.
     * <p>
     * @param pQueryCriteria the webhook message query criteria
     * @param pOrderByCriteria the webhook message order by criteria
     * @param pPageInput the webhook message page input
     * @return the list webhook messages with payload and related function and log executions.
     * @throws SQLException if anything goes wrong.
     */
    public List<WebhookMessageDataObject> getWebhookMessageDataByQueryAndOrderCriteria(
            FlexDBQueryCriteria pQueryCriteria,
            FlexDBOrderByCriteria pOrderByCriteria,
            FlexPageInput pPageInput)
            throws SQLException {
        String methodName = "getWebhookMessageDataByQueryAndOrderCriteria";
        LOG.logFinerEntering(methodName, new Object[]{pQueryCriteria, pOrderByCriteria, pPageInput});

        // Only the parent message rows are read here; their function, log and payload children are
        // loaded in bulk afterwards rather than per row.
        List<WebhookMessageDBRow> rows = WebhookMessageDBRow.getTableDef().selectAll(
                getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput
        );
        List<WebhookMessageDataObject> pojoList = retrieveChildRowsDataForWebhookMessageObjects(rows);
        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }

    /**
     * Returns a list of WebhookMessageDataObject based on criteria IN
     *
     * <p>
     *  The user must supply the internal keys for the items of interest; for example,
     *  if the users needs to return several webhook messages from a grid's selection
     *  of webhook messages, then its list of internal keys can be passed in and those records
     *  must already have been processed for security by the caller.
     * </p>
     *
     * <p>
     *  Note that this is based on the key attributes.
     * </p>
     *
     * @param pInputKeys the keys
     * @return the return criteria expected by the given key attributes
     * @throws SQLException if anything goes wrong
     */
    public List<WebhookMessageDataObject> getWebhookMessageDataIN(List<Long> pInputKeys)
            throws SQLException {
        String methodName = "getWebhookMessageDataIN";
        LOG.logFinerEntering(methodName, new Object[]{pInputKeys});

        FlexDBQueryCriteria criteria = WebhookMessageDBRow.getTableDef().createQueryCriteria();
        criteria.andIN(WebhookMessageDBRow.WEBHOOKMESSAGEID_INDEX, pInputKeys);
        List<WebhookMessageDBRow> rows = WebhookMessageDBRow.getTableDef().selectAll(getTransaction(), criteria);
        List<WebhookMessageDataObject> pojoList = retrieveChildRowsDataForWebhookMessageObjects(rows);
        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }

    /**
     * Creates a new webhook message
     *
     * @param pExecution the webhook message execution
     * @return the created webhook message
     * @throws SQLException if anything goes wrong
     */
    public WebhookMessageDataObject createWebhookMessage(WebhookMessageExecution pExecution) throws SQLException {
        String methodName = "createWebhookMessage";
        LOG.logFinerEntering(methodName, new Object[]{pExecution});
        validate(pExecution);
        // The row is created with the transaction so its generated key is available once insert
        // runs, which the payload rows below depend on.
        WebhookMessageDBRow newMessageRow = WebhookMessageDBRow.getTableDef().createNewRow(getTransaction());
        newMessageRow.setProviderId(pExecution.getProviderId());
        newMessageRow.setQueryParams(pExecution.getQueryParams());
        newMessageRow.setHeaders(pExecution.getHeaders());
        newMessageRow.setMessage(pExecution.getMessage());
        // Status is stored as its string form; a null status throws NullPointerException before
        // anything is inserted.
        newMessageRow.setStatus(pExecution.getStatus().toString());
        newMessageRow.setIncomingUri(pExecution.getUri());
        newMessageRow.setAdditionalProperties(pExecution.getAdditionalProperties());
        // Insert must come before the payload rows are managed, since those child rows belong to
        // this message and need it to exist first.
        newMessageRow.insert(getTransaction());
        newMessageRow.manageWebhookMessageDataDBRows(getTransaction(), pExecution.getPayload());
        // A new message has no function or log rows yet, so the returned object carries empty
        // function and log lists plus the payload just written.
        WebhookMessageDataObject returnPojo = toWebhookMessageDataObject(newMessageRow);
        LOG.logFinerExiting(methodName, returnPojo);
        return returnPojo;
    }

    /**
     * Updates the given webhook execution.
     * <p>
     * This includes the function and log executions if relevant.
     *
     * @param pMessageId the webhook message ID
     * @param pMessage the webhook execution
     * @param pLogs the logs generated during execution
     * @throws SQLException if anything goes wrong
     */
    public void updateWebhookMessage(Long pMessageId, WebhookMessageExecution pMessage, List<LogMessage> pLogs)
            throws SQLException {
        String methodName = "updateWebhookMessage";
        LOG.logFinerEntering(methodName, new Object[]{pMessageId, pMessage, pLogs});
        validate(pMessage);
        // The row is locked for update so concurrent updates to the same message are serialised
        // within this transaction.
        WebhookMessageDBRow row = WebhookMessageDBRow.getTableDef().selectByPrimaryKeyForUpdate(
                getTransaction(), pMessageId
        );
        row.setProviderId(pMessage.getProviderId());
        row.setQueryParams(pMessage.getQueryParams());
        row.setHeaders(pMessage.getHeaders());
        row.setMessage(pMessage.getMessage());
        row.setStatus(pMessage.getStatus().toString());
        row.setIncomingUri(pMessage.getUri());
        row.setAdditionalProperties(pMessage.getAdditionalProperties());
        row.update(getTransaction());
        row.manageWebhookMessageDataDBRows(getTransaction(), pMessage.getPayload());
        // Function executions are only ever appended as new rows; existing function rows are never
        // updated or removed, and a null list leaves them untouched.
        if (pMessage.getFunctionExecutions() != null) {
            List<WebhookMessageFunctionDBRow> functionRows = new ArrayList<>();
            for (WebhookFunctionExecution function : pMessage.getFunctionExecutions()) {
                WebhookMessageFunctionDBRow newFunctionRow =
                        WebhookMessageFunctionDBRow.getTableDef().createNewRow(getTransaction());
                newFunctionRow.setWebhookMessageId(pMessageId);
                newFunctionRow.setErrorMessage(function.getErrorMessage());
                // A function execution with a null status throws NullPointerException after
                // earlier rows in this loop have already been inserted.
                newFunctionRow.setStatus(function.getStatus().toString());
                newFunctionRow.setFunctionId(function.getFunctionId());
                newFunctionRow.insert(getTransaction());
                functionRows.add(newFunctionRow);
            }
            List<WebhookMessageFunctionDBRow> currentFunctionRows = row.getWebhookMessageFunctionDBRows();
            // The new rows are added to the row's cached child list so it reflects the inserts
            // without a fresh read.
            currentFunctionRows.addAll(functionRows);
            row.setWebhookMessageFunctionDBRows(currentFunctionRows);
        }
        // Logs follow the same append-only rule as function executions; a null list adds nothing.
        if (pLogs != null) {
            List<WebhookMessageLogDBRow> logRows = new ArrayList<>();
            for (LogMessage log : pLogs) {
                WebhookMessageLogDBRow newLogRow =
                        WebhookMessageLogDBRow.getTableDef().createNewRow(getTransaction());
                newLogRow.setWebhookMessageId(pMessageId);
                newLogRow.setLogLevel(log.getLevel().toString());
                newLogRow.setLogMessage(log.getMessage());
                // The log date is copied into a SQL Timestamp at millisecond precision; a null
                // date throws NullPointerException.
                newLogRow.setLogDate(new Timestamp(log.getDate().getTime()));
                newLogRow.insert(getTransaction());
                logRows.add(newLogRow);
            }
            List<WebhookMessageLogDBRow> currentLogRows = row.getWebhookMessageLogDBRows();
            currentLogRows.addAll(logRows);
            row.setWebhookMessageLogDBRows(currentLogRows);
        }
        LOG.logFinerExiting(methodName);
    }

    /**
     * Returns the list of configured Incoming Webhook providers.
     * <p>
     *     This will also retrieve any encrypted credentials from the
     *     configured secret store.
     * <p>
     * @return the list of configured Incoming Webhook providers.
     */
    public List<WebhookProvider> getWebhookProviders() {
        String methodName = "getWebhookProviders";
        LOG.logFinerEntering(methodName);

        // Providers come from the shared cache, and their encrypted properties have their values
        // set in place on those objects.
        List<WebhookProvider> providers = WebhookCache.singleton().getWebhookProviders();
        CredentialSecretManager secretManager = CredentialSecretManager.getInstance();
        for (WebhookProvider prov : providers) {
            for (WebhookProperty property : prov.getProperties()) {
                if (property.isEncrypted()) {
                    LOG.logFine(methodName,"Getting secret for encrypted property {0}",
                                new Object[]{property.getName()});
                    Long credentialId = property.getCredentialId();
                    // An encrypted property with no credential id cannot be resolved, so it fails
                    // with the same error as a failed secret lookup, naming the property.
                    if (credentialId == null) {
                        throw new FlexDeployValidationException("FDML-31504", property.getName());
                    }
                    try {
                        property.setValue( secretManager.getSecret(credentialId) );
                    } catch (FlexCheckedException fce) {
                        // The checked secret store failure is turned into a validation exception;
                        // the first failing property stops the whole call, leaving earlier
                        // properties already filled in.
                        throw new FlexDeployValidationException("FDML-31504", property.getName());
                    }
                }
            }
        }

        LOG.logFinerExiting(methodName);
        return providers;
    }

    /**
     * Common validation for the webhook message execution pojo that is consumed
     * to update DB backend.
     *
     * @param pExecution webhook message execution object, not null
     * @throws SQLException if anything goes wrong
     */
    private void validate(WebhookMessageExecution pExecution) throws SQLException {
        if (pExecution == null) {
            // Null is the only input rejected here; all other field checks are left to the row
            // setters and the database.
            throw new FlexDeployMissingRequiredInputException("WebhookMessage");
        }
    }

    /**
     * Creates a fully populated instance of the WebhookMessage's data object
     *
     * @param pWebhookMessageRow db row for webhook message, not null
     * @return the fully populated WebhookMessage data object
     * @throws SQLException if anything goes wrong
     */
    private WebhookMessageDataObject toWebhookMessageDataObject(WebhookMessageDBRow pWebhookMessageRow)
            throws SQLException {
        String methodName = "toWebhookMessageDataObject";
        LOG.logFinerEntering(methodName, new Object[]{pWebhookMessageRow});
        // Child lists must already be loaded on the row, either by the bulk read or by the update
        // path, or they are read per row here.
        WebhookMessageDataObject pojo = pWebhookMessageRow.toDataObject();
        pojo.setPayload(pWebhookMessageRow.getWebhookMessageData());
        List<WebhookMessageFunctionDataObject> functionObjects = new ArrayList<>();
        for (WebhookMessageFunctionDBRow functionRow : pWebhookMessageRow.getWebhookMessageFunctionDBRows()) {
            functionObjects.add(functionRow.toDataObject());
        }
        pojo.setWebhookMessageFunctions(functionObjects);
        List<WebhookMessageLogDataObject> logObjects = new ArrayList<>();
        for (WebhookMessageLogDBRow logRow : pWebhookMessageRow.getWebhookMessageLogDBRows()) {
            logObjects.add(logRow.toDataObject());
        }
        pojo.setWebhookMessageLogs(logObjects);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Creates fully populated list of WebhookMessageDataObject's for the passed in list of webhook message DBRows.
     *
     * @param pRows the list of WebhookMessageDBRows to read into data objects.
     * @return the populated list of WebhookMessageDataObjects
     * @throws SQLException if anything goes wrong
     */
    private List<WebhookMessageDataObject> retrieveChildRowsDataForWebhookMessageObjects(List<WebhookMessageDBRow> pRows)
            throws SQLException {
        String methodName = "retrieveChildRowsDataForWebhookMessageObjects";
        LOG.logFinerEntering(methodName, new Object[]{pRows});
        List<WebhookMessageDataObject> pojoList = new ArrayList<>();
        // The join definition is taken from the first row only because it is the same for every
        // row; an empty list skips the bulk reads.
        if (pRows != null && pRows.size() > 0) {
            ReadJoinedDBRows readChildrenRows =
                    new ReadJoinedDBRows<>(getTransaction(), pRows, pRows.get(0).getWebhookMessageFunctionJoinDef());
            readChildrenRows.readChildRows();
            readChildrenRows =
                    new ReadJoinedDBRows<>(getTransaction(), pRows, pRows.get(0).getWebhookMessageLogJoinDef());
            readChildrenRows.readChildRows();
            readChildrenRows =
                    new ReadJoinedDBRows<>(getTransaction(), pRows, pRows.get(0).getWebhookMessageDataJoinDef());
            readChildrenRows.readChildRows();
        }
        // A null list throws NullPointerException here, since the guard above only covers the bulk
        // reads.
        for (WebhookMessageDBRow row : pRows) {
            WebhookMessageDataObject webhookObj = toWebhookMessageDataObject(row);
            pojoList.add(webhookObj);
        }
        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }
}
