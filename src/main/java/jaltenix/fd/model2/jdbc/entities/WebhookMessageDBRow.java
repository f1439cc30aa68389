package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.security.FlexDeploySecurityUtil;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.generated.entities.WebhookMessageGenDBRow;
import jaltenix.fd.model2.jdbc.internal.GetWholeValueFromChunkedRows;
import jaltenix.fd.model2.jdbc.internal.ManageChunkedRowsFromWholeValue;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.WebhookMessageDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Row for one incoming webhook message. It owns three lazily loaded child lists (functions, logs
 * and chunked payload data), and its map-like columns are masked for non-admin readers.
 */
public class WebhookMessageDBRow extends WebhookMessageGenDBRow {

    private static final long serialVersionUID = -4070695972467255327L;

    /**
     * Replaces the value of any header or query param whose key contains one of the keywords
     * below.
     */
    private static final String MASK = "*****";

    private static final List<String> MASKED_KEYWORDS = new ArrayList<>(Arrays.asList("authorization", "bearer", "token"));

    private static final String CLZ_NAM = WebhookMessageDBRow.class.getName();

    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private List<WebhookMessageFunctionDBRow> mWebhookMessageFunctionDBRows = null;
    private List<WebhookMessageLogDBRow> mWebhookMessageLogDBRows = null;
    private List<WebhookMessageDataDBRow> mWebhookMessageDataDBRows = null;

    /**
     * Headers, query params and additional properties are stored as map text and parsed back into
     * masked maps here. A data object built by a non-admin therefore holds the mask text rather
     * than the real values.
     */
    @Override
    public WebhookMessageDataObject toDataObject() {
        WebhookMessageDataObject dobj = new WebhookMessageDataObject();

        dobj.setWebhookMessageId((getWebhookMessageId()));
        dobj.setAdditionalProperties((convertToMap(getAdditionalProperties())));
        dobj.setHeaders((convertToMap(getHeaders())));
        dobj.setIncomingUri((getIncomingUri()));
        dobj.setMessage((getMessage()));
        dobj.setProviderId((getProviderId()));
        dobj.setQueryParams((convertToMap(getQueryParams())));
        dobj.setStatus(getStatus());

        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());

        return dobj;
    }

    /**
     * Keeps null as null instead of turning it into the text "null", so an absent map stays an
     * absent column.
     */
    private String toStringSafe(Object pObj) {
        String result = null;
        if (pObj != null) {
            result = pObj.toString();
        }
        return result;
    }

    /**
     * Only the data columns are copied; the id and audit fields come from the row itself. The
     * version number is copied only when one is given, so a missing value leaves the current
     * version in place.
     */
    @Override
    public void fromDataObject(WebhookMessageDataObject dobj) {
        setAdditionalProperties(toStringSafe(dobj.getAdditionalProperties()));
        setHeaders(toStringSafe(dobj.getHeaders()));
        setIncomingUri(dobj.getIncomingUri());
        setMessage(dobj.getMessage());
        setProviderId(dobj.getProviderId());
        setQueryParams(toStringSafe(dobj.getQueryParams()));
        setStatus(dobj.getStatus());

        if (dobj.getVersionNumber() != null) {
          setVersionNumber(dobj.getVersionNumber());
        }

    }

    /**
     * Converts passed String (key=value pairs wrapped in {} and separated by ',')
     * into a Map
     * 
     * @param value
     * @return
     */
    private Map<String, String> convertToMap(String value) {
        // A null column yields an immutable empty map. It is not masked and cannot be modified by
        // the caller.
        if (value == null) {
            return Collections.emptyMap();
        }

        Map<String, String> map = new LinkedHashMap<>();
        String formatted = value.toString().replace("{", "").replace("}", "");
        String[] strings = formatted.split(",");

        if (strings != null) {
            for (String entry : strings) {
                String[] parts = entry.split("=", 2);

                if (parts.length > 1) {
                    map.put(parts[0].trim(), parts[1].trim());
                } else {
                    map.put(parts[0].trim(), "");
                }
            }
        }
        // Masking is applied to every parsed map, additional properties included.
        return mask(map);
    }


    /**
     * This method masks headers and query param values for users not in the admin group
     * @param pMap - Headers or query params
     * @return
     */
    private Map<String, String> mask(Map<String, String> pMap) {
        // The admin check is made per call against the current security context. Admin users see
        // the raw values.
        Boolean isAdmin = FlexDeploySecurityUtil.isAdminGroup();
        if (pMap != null && !isAdmin) {
            for (String key : pMap.keySet()) {
                if (key != null && FlexCommonUtils.isNotEmpty(key.toString())) {
                    for (String keyword : MASKED_KEYWORDS) {
                        // The match is a case-insensitive substring check on the key, so
                        // "X-Auth-Token" and "authorization" are both masked.
                        if (key.toLowerCase().contains(keyword)) {
                            // replace only changes the value of an existing key, so the map can be
                            // changed safely while iterating over its keys.
                            pMap.replace(key, MASK);
                            break;
                        }
                    }
                }
            }
        }
        return pMap;
    }

    /**
     * Truncated to 4000 characters
     */
    @Override
    public void setMessage(String pMessage) {
        // The message and the three map columns are each cut to 4000 characters before storage. A
        // map string cut this way may lose its closing entries when it is parsed again.
        super.setMessage(FlexDeployCommonUtils.truncate(pMessage, 4000));
    }

    /**
     * Truncated to 4000 characters
     */
    @Override
    public void setQueryParams(String pQueryParams) {
        super.setQueryParams(FlexDeployCommonUtils.truncate(pQueryParams, 4000));
    }

    /**
     * Truncated to 4000 characters
     */
    @Override
    public void setHeaders(String pHeaders) {
        super.setHeaders(FlexDeployCommonUtils.truncate(pHeaders, 4000));
    }

    /**
     * Truncated to 4000 characters
     */
    @Override
    public void setAdditionalProperties(String pAdditionalProperties) {
        super.setAdditionalProperties(FlexDeployCommonUtils.truncate(pAdditionalProperties, 4000));
    }

    /**
     * The id comes from WEBHOOK_SEQ, which all four webhook tables share. The child lists start
     * empty so that a new row never queries the database for children.
     */
    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
        final String methodName = "_initializeCalledFromCreate";
        LOG.logFinerEntering(methodName, new Object[] {pTxn});

        super._initializeCalledFromCreate(pTxn);
        setWebhookMessageId(_nextSequenceNumber("WEBHOOK_SEQ"));
        setWebhookMessageFunctionDBRows(new ArrayList<>());
        setWebhookMessageLogDBRows(new ArrayList<>());
        setWebhookMessageDataDBRows(new ArrayList<>());

        LOG.logFinerExiting(methodName);
    }

    public void setWebhookMessageFunctionDBRows(List<WebhookMessageFunctionDBRow> pWebhookMessageFunctionDBRows) {
        mWebhookMessageFunctionDBRows = pWebhookMessageFunctionDBRows;
    }

    /**
     * Retrieve a List of FunctionDBRow records that have this record as their parent by traversing the child relationship.
     *
     * @return The List of FunctionDBRow records currently in memory for this record.
     */
    public List<WebhookMessageFunctionDBRow> getWebhookMessageFunctionDBRows() throws SQLException  {
        if (mWebhookMessageFunctionDBRows == null) {
            ReadJoinedDBRows<WebhookMessageDBRow, WebhookMessageFunctionDBRow> util = new ReadJoinedDBRows<>(FlexDeployAPITransaction.getCurrent(), this, getWebhookMessageFunctionJoinDef());
            util.readChildRows();
        }

        return mWebhookMessageFunctionDBRows;
    }

    /**
     * Return the Join Definition for retrieving a List of WebhookMessageFunctionDBRow records that have this record as their parent. The definition is returned as an instance of FlexRowJoinDef
     * parameterized with the Java JSR14 Generic Type being WebhookMessageDBRow for the parent row type and WebhookMessageFunctionDBRow for the child row type.
     *
     * @return a FlexRowJoinDef parameterized on WebhookMessageDBRow and WebhookMessageFunctionDBRow for retrieving the list of associated WebhookMessageFunctionDBRow records from this row.
     */
    public FlexRowJoinDef<WebhookMessageDBRow, WebhookMessageFunctionDBRow> getWebhookMessageFunctionJoinDef() {
        // Children join to this row on WEBHOOKMESSAGEID, and the same pattern is used for the log
        // and data joins below.
        return (new FlexRowJoinDef<WebhookMessageDBRow, WebhookMessageFunctionDBRow>("WebhookMessageFunctionDBRows"))
            .parent(getDef(), WEBHOOKMESSAGEID_INDEX)
            .child(WebhookMessageFunctionDBRow.getTableDef(), WebhookMessageFunctionDBRow.WEBHOOKMESSAGEID_INDEX);
    }

    public void setWebhookMessageLogDBRows(List<WebhookMessageLogDBRow> pWebhookMessageLogDBRows) {
        mWebhookMessageLogDBRows = pWebhookMessageLogDBRows;
    }

    /**
     * Retrieve a List of LogDBRow records that have this record as their parent by traversing the child relationship.
     *
     * @return The List of LogDBRow records currently in memory for this record.
     */
    public List<WebhookMessageLogDBRow> getWebhookMessageLogDBRows() throws SQLException  {
        if (mWebhookMessageLogDBRows == null) {
            ReadJoinedDBRows<WebhookMessageDBRow, WebhookMessageLogDBRow> util = new ReadJoinedDBRows<>(FlexDeployAPITransaction.getCurrent(), this, getWebhookMessageLogJoinDef());
            util.readChildRows();
        }

        return mWebhookMessageLogDBRows;
    }

    /**
     * Return the Join Definition for retrieving a List of WebhookMessageLogDBRow records that have this record as their parent. The definition is returned as an instance of FlexRowJoinDef
     * parameterized with the Java JSR14 Generic Type being WebhookMessageDBRow for the parent row type and WebhookMessageLogDBRow for the child row type.
     *
     * @return a FlexRowJoinDef parameterized on WebhookMessageDBRow and WebhookMessageLogDBRow for retrieving the list of associated WebhookMessageLogDBRow records from this row.
     */
    public FlexRowJoinDef<WebhookMessageDBRow, WebhookMessageLogDBRow> getWebhookMessageLogJoinDef() {
        return (new FlexRowJoinDef<WebhookMessageDBRow, WebhookMessageLogDBRow>("WebhookMessageLogDBRows"))
            .parent(getDef(), WEBHOOKMESSAGEID_INDEX)
            .child(WebhookMessageLogDBRow.getTableDef(), WebhookMessageLogDBRow.WEBHOOKMESSAGEID_INDEX);
    }

    public void setWebhookMessageDataDBRows(List<WebhookMessageDataDBRow> pWebhookMessageDataDBRows) {
        mWebhookMessageDataDBRows = pWebhookMessageDataDBRows;
    }

    /**
     * Retrieve a List of DataDBRow records that have this record as their parent by traversing the child relationship.
     *
     * @return The List of DataDBRow records currently in memory for this record.
     */
    public List<WebhookMessageDataDBRow> getWebhookMessageDataDBRows() throws SQLException  {
        if (mWebhookMessageDataDBRows == null) {
            ReadJoinedDBRows<WebhookMessageDBRow, WebhookMessageDataDBRow> util = new ReadJoinedDBRows<>(FlexDeployAPITransaction.getCurrent(), this, getWebhookMessageDataJoinDef());
            util.readChildRows();
        }

        return mWebhookMessageDataDBRows;
    }

    /**
     * Return the Join Definition for retrieving a List of WebhookMessageDataDBRow records that have this record as their parent. The definition is returned as an instance of FlexRowJoinDef
     * parameterized with the Java JSR14 Generic Type being WebhookMessageDBRow for the parent row type and WebhookMessageDataDBRow for the child row type.
     *
     * @return a FlexRowJoinDef parameterized on WebhookMessageDBRow and WebhookMessageDataDBRow for retrieving the list of associated WebhookMessageDataDBRow records from this row.
     */
    public FlexRowJoinDef<WebhookMessageDBRow, WebhookMessageDataDBRow> getWebhookMessageDataJoinDef() {
        return (new FlexRowJoinDef<WebhookMessageDBRow, WebhookMessageDataDBRow>("WebhookMessageDataDBRows"))
            .parent(getDef(), WEBHOOKMESSAGEID_INDEX)
            .child(WebhookMessageDataDBRow.getTableDef(), WebhookMessageDataDBRow.WEBHOOKMESSAGEID_INDEX);
    }


    /**
     * Splits the whole payload into chunked data rows, reusing the existing ones. An existing row
     * whose payload actually changed is marked not valid.
     */
    public void manageWebhookMessageDataDBRows(FlexDeployAPITransaction pTxn, String pWholeDataValue) throws SQLException {
        ManageChunkedRowsFromWholeValue<WebhookMessageDataDBRow> util = new ManageChunkedRowsFromWholeValue<>();
        util.setParentRow(this);
        util.setExistingChunkedRows(getWebhookMessageDataDBRows());
        util.setJoinDef(getWebhookMessageDataJoinDef());
        boolean valueChanged = util.manageFromWholeValue(pTxn, pWholeDataValue);
        if (!isNew() && valueChanged) {
            setValid(false);
        }
    }

    /**
     * Rebuilds the full payload by joining the chunked data rows, loading them first if needed.
     */
    public String getWebhookMessageData() throws SQLException {
        GetWholeValueFromChunkedRows<WebhookMessageDataDBRow> util = new GetWholeValueFromChunkedRows<>();
        util.setChunkedRows(getWebhookMessageDataDBRows());
        return util.toWholeValue();
    }

}
