/*
 * Stores and reads environment instances (targets), each identified by an environment id and
 * instance id pair, together with their endpoint rows and each endpoint's resource-type rows.
 * Public create, update and patch methods lock or insert the parent row, synchronize endpoint
 * children through manageEndpointRows, write the parent with forceUpdate or update depending on
 * whether children changed, and then rebuild a TargetDataObject from the row. Read paths convert
 * rows through toTargetDataObjectWithChildObjects (single row, resource types included) or
 * toTargetDataObjects (many rows, endpoints batch-read, no resource types). Both attach blackout
 * details. A second set of methods translates the REST EnvironmentInstancePojo to and from
 * TargetDataObject and delegates to the data-object methods. All database work runs in the
 * transaction handed to the constructor.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.endpoint.ConnectionType;
import jaltenix.fd.model.pojos.rest.properties.PropertyValuePojo;
import jaltenix.fd.model.pojos.rest.topology.EnvInstEndPointPojo;
import jaltenix.fd.model.pojos.rest.topology.EnvironmentInstancePojo;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model.utils.security.FlexDeploySecurityUtil;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.EndpointDBRow;
import jaltenix.fd.model2.jdbc.entities.EnvInstEndpointDBRow;
import jaltenix.fd.model2.jdbc.entities.EnvInstEndpointRscTypeDBRow;
import jaltenix.fd.model2.jdbc.entities.EnvironmentInstanceDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.entities.EnvironmentInstanceTableDef;
import jaltenix.fd.model2.jdbc.internal.ManageChildRows;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.CurrentBlackouts;
import jaltenix.fd.model2.pojo.EndpointDataObject;
import jaltenix.fd.model2.pojo.EnvInstEndpointDataObject;
import jaltenix.fd.model2.pojo.EnvInstEndpointRscTypeDataObject;
import jaltenix.fd.model2.pojo.EnvironmentInstanceDataObject;
import jaltenix.fd.model2.pojo.PropertyKeyDataObject;
import jaltenix.fd.model2.pojo.TargetDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provides database interactions for the EnvironmentInstance entity.
 *
 */
public class EnvironmentInstanceDBAccess extends AbstractDBAccess {
	
    /**
     * Class name, used only to create the logger below.
     */
    private static final String CLZ_NAM = EnvironmentInstanceDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Lazily filled cache of every current blackout, loaded once per instance of this class by
     * getAllCurrentBlackouts and never refreshed afterwards.
     */
    private CurrentBlackouts mCurrentBlackouts;
    
    /**
     * Constructor. Just delegates to super class constructor.
     * 
     * @param pFlexDeployAPITransaction
     */
    public EnvironmentInstanceDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
        // Every DB access object created inside this class is given the same transaction through
        // getTransaction(), so all their reads and writes share it.
        super(pFlexDeployAPITransaction);
    }
    
    /**
     * Loads the blackout data on first call and then reuses it. A batch conversion of N rows
     * therefore makes one blackout query instead of N.
     */
    protected CurrentBlackouts getAllCurrentBlackouts() throws SQLException {
    	if (mCurrentBlackouts == null) {
			// Null environment and instance arguments ask for blackouts across all targets, so
			// that any row's blackout can later be looked up in the cached result.
			mCurrentBlackouts = new BlackoutWindowDBAccess(getTransaction()).getCurrentBlackouts(null, null);
		}
    	return mCurrentBlackouts;
    }
    
    /**
     * Creates a new environment instance in the database
     * 
     * @param pPojo
     *            - pojo representing the newly created environment instance
     * @return pojo of environment instance object created in database
     * @throws SQLException 
     */
    public TargetDataObject createEnvironmentInstance(TargetDataObject pPojo) throws SQLException {
        final String methodName = "createEnvironmentInstance";
        LOG.logFinerEntering(methodName);
        // The parent row is inserted first, because the endpoint child rows created below need
        // this row as their parent.
        EnvironmentInstanceDBRow row = createAndInsert(EnvironmentInstanceDBRow.getTableDef(), pPojo);
        
        //if client didn't specify any endpoints, add the first active localhost endpoint if one exists.
        if ( FlexCommonUtils.isEmpty(pPojo.getEnvInstEndpoints()) &&
            FlexDeploySecurityUtil.isReadPermitted(FlexDeploySecurityConstants.SecurityObjectType.ENDPOINT) ) {
            FlexDBQueryCriteria crit = EndpointDBRow.getTableDef().createQueryCriteria();
            crit.andEqual(EndpointDBRow.ISACTIVE_INDEX, "Y");
            crit.andEqual(EndpointDBRow.CONNECTIONTYPE_INDEX, ConnectionType.LOCALHOST.name());
            EndpointDBAccess dbAccess = new EndpointDBAccess(getTransaction());
            // Only the first matching endpoint is used. If no active localhost endpoint exists,
            // the endpoint list stays empty.
            List<EndpointDataObject> localEndpoints = dbAccess.getEndpointByQueryCriteria(crit, new FlexPageInput(1,0));
            if (FlexCommonUtils.isNotEmpty(localEndpoints)) {
                List<EnvInstEndpointDataObject> endpoints = new ArrayList<>();
                EnvInstEndpointDataObject endpoint = new EnvInstEndpointDataObject();
                endpoint.setEndpointId(localEndpoints.get(0).getEndpointId());
                endpoints.add( endpoint );
                pPojo.setEnvInstEndpoints(endpoints);
            }
        }
        
        // Non-patch mode, so the stored endpoints match the (possibly defaulted) input list
        // exactly.
        manageEndpointRows(row, pPojo, false);
        
        EnvironmentInstancePropertyDBAccess propertyAccess = new EnvironmentInstancePropertyDBAccess(getTransaction());
    	// Existing properties for the new environment and instance pair are read and immediately
    	// written back through the update call. The list that update returns is what gets logged
    	// as the recalculated properties.
    	List<PropertyKeyDataObject> properties = propertyAccess.getEnvironmentInstancePropertiesByEnvironmentIdAndInstanceId(row.getEnvironmentId(), row.getInstanceId());
        properties = propertyAccess.updateEnvironmentInstanceProperties(row.getEnvironmentId(), row.getInstanceId(), properties);
        LOG.logFine(methodName, "Recalculated properties {0} for target {1}.", new Object[] { properties, row.getEnvInstId()});			

        // Re-reads children and blackouts so the returned object reflects what was actually
        // stored, not just the caller's input.
        TargetDataObject pojo = toTargetDataObjectWithChildObjects(row);
        LOG.logFinerExiting(methodName);
        return pojo;
    }

    /**
     * Adds, removes, updates rows in EnvInstEndpoint and EnvInstEndpointRscType based on pInputPojo
     * When pPatch is false, any existing endpoints and resources that which don't appear in the input are deleted.
     * 
     * @param pEnvInstRow
     * @param pInputPojo
     * @param pPatch
     * @return True if any of the children or subchildren were updated.
     * @throws SQLException 
     */
    protected boolean manageEndpointRows(EnvironmentInstanceDBRow pEnvInstRow, TargetDataObject pInputPojo, boolean pPatch) throws SQLException {
        // This flag is set only from the endpoint-level sync below. A change confined to resource
        // types is handled by forcing the endpoint row's write inside the loop, and does not
        // change the return value.
        boolean isUpdated = false;
        
        //add and delete endpoints if needed
        ManageChildRows<EnvironmentInstanceDataObject,EnvInstEndpointDataObject,EnvironmentInstanceDBRow,EnvInstEndpointDBRow> util = 
                new ManageChildRows<>(pEnvInstRow.getEnvInstEndpointJoinDef());
        util.setParentRow(pEnvInstRow);
        util.setChildExistCheckAttributeIndex(EnvInstEndpointDBRow.ENDPOINTID_INDEX);
        util.setChildExistCheckAttributeName(EnvInstEndpointDBRow.ENDPOINTID_NAME);
        util.setChildExistCheckAttributeRequired(true);
        // pPatch is passed straight through. In non-patch mode, endpoints absent from the input
        // are treated as removals, as the method comment describes.
        util.manageChildRows(getTransaction(), pInputPojo.getEnvInstEndpoints(), pPatch);
        if (util.isUpdated()) {
        	isUpdated = true;
        }
        // Maps endpoint id to the input object so each stored endpoint row can find its input in
        // one lookup. If the input repeats an endpoint id, the later entry wins.
        Map<Long, EnvInstEndpointDataObject> endpointMap = new HashMap<>();
        if (isNotEmpty(pInputPojo.getEnvInstEndpoints())) {
	        for ( EnvInstEndpointDataObject envInstEndpoint : pInputPojo.getEnvInstEndpoints() ) {
	            endpointMap.put(envInstEndpoint.getEndpointId(), envInstEndpoint);
	        }
        }
        
        // Walks the parent's endpoint rows as they stand after the sync above, and reconciles each
        // row's resource types.
        for (EnvInstEndpointDBRow endpointRow : pEnvInstRow.getEnvInstEndpointDBRows()) {
            EnvInstEndpointDBAccess dbAccess = new EnvInstEndpointDBAccess(getTransaction());
        	EnvInstEndpointDataObject endpointInputPojo = endpointMap.get(endpointRow.getEndpointId());
        	// In non-patch mode, a stored endpoint missing from the input gets an empty input
        	// object with only its id. This makes the resource-type sync see an empty list, so
        	// existing types not in the input are removed.
        	if (!pPatch && endpointInputPojo == null) {
        		//When pPatch is false, we need to remove any resourcetypes that existed but don't exist now
        		endpointInputPojo = new EnvInstEndpointDataObject();
        		endpointInputPojo.setEndpointId(endpointRow.getEndpointId());
        	}
        	// In patch mode, an endpoint the input does not mention stays null here and is left
        	// untouched.
        	if (endpointInputPojo != null) {
	            boolean rscTypesUpdated = dbAccess.manageEndpointRscTypeRows(endpointRow, endpointInputPojo, pPatch);
	            if (rscTypesUpdated) {
	                // forceUpdate is used when resource types changed, and plain update otherwise.
	                endpointRow.forceUpdate(getTransaction());
	            } else {
	                endpointRow.update(getTransaction());
	            }
        	} 
        }
        return isUpdated;
    }

    /**
     * Deletes an environment instance object from the database
     * 
     * @param pId
     *            - the unique identifier for the instance object
     * @throws SQLException 
     */
    public void deleteEnvironmentInstance(Long pId) throws SQLException {
        final String methodName = "deleteEnvironmentInstance";
        LOG.logFinerEntering(methodName, new Object[] { pId });

        // Locks the row before deleting it. The id must refer to an existing row, because the
        // result is dereferenced without a null check.
        EnvironmentInstanceDBRow row = EnvironmentInstanceDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pId);
        row.delete(getTransaction());
        LOG.logFinerExiting(methodName, pId);
    }

    /**
     * Patches an instance object to the database
     * 
     * @param pPojo
     *            - DataObject equivalent of the updated EnvironmentInstance
     *            entity
     * @return - DataObject equivalent of the patched EnvironmentInstance entity
     * @throws SQLException 
     */
    public TargetDataObject patchEnvironmentInstance(TargetDataObject pPojo) throws SQLException {
        final String methodName = "patchEnvironmentInstance";
        LOG.logFinerEntering(methodName, new Object[] { pPojo });

        // Loads and locks the existing row by target id, then copies onto it only the fields the
        // patch supplies.
        EnvironmentInstanceDBRow row = EnvironmentInstanceDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pPojo.getTargetId());
        row.fromDataObjectPatch(pPojo);
        boolean endpointsUpdated = false;
        // A null endpoint list means endpoints are not part of the patch. An empty list is still
        // passed to the sync, in patch mode.
        if (pPojo.getEnvInstEndpoints() != null) {
            endpointsUpdated = manageEndpointRows(row, pPojo, true);
        }
        // The parent row is written after its children, and with forceUpdate when any endpoint
        // changed.
        if (endpointsUpdated) {
            row.forceUpdate(getTransaction());
        } else {
            row.update(getTransaction());
        }
        TargetDataObject pojo = toTargetDataObjectWithChildObjects(row);
        
        LOG.logFinerExiting(methodName);
        return pojo;
    }
    
    /**
     * Patches an instance object and properties to the database
     * 
     * @param pPojo
     *            - DataObject equivalent of the updated EnvironmentInstance
     *            entity
     * @param pProperties
     *            - Properties to patch
     * @return - DataObject equivalent of the patched EnvironmentInstance entity
     * @throws SQLException 
     */
    public TargetDataObject patchTargetAndProperties(TargetDataObject pPojo, List<PropertyKeyDataObject> pProperties) throws SQLException {
        final String methodName = "patchTargetAndProperties";
        LOG.logFinerEntering(methodName, new Object[] { pPojo });

        // Same locking and field patch as patchEnvironmentInstance.
        EnvironmentInstanceDBRow row = EnvironmentInstanceDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pPojo.getTargetId());
        row.fromDataObjectPatch(pPojo);
        boolean endpointsUpdated = false;
        if (pPojo.getEnvInstEndpoints() != null) {
            // Unlike patchEnvironmentInstance, a supplied endpoint list replaces the stored
            // endpoints: pPatch is false, so unlisted endpoints are dropped. A null list still
            // leaves endpoints untouched.
            endpointsUpdated = manageEndpointRows(row, pPojo, false);
        }
        EnvironmentInstancePropertyDBAccess propertyAccess = new EnvironmentInstancePropertyDBAccess(getTransaction());
        // Properties are patched before the parent row is written. A failure here throws before
        // the row update and leaves the outcome to the surrounding transaction.
        propertyAccess.patchEnvironmentInstanceProperties(row.getEnvironmentId(), row.getInstanceId(), pProperties);

        if (endpointsUpdated) {
            row.forceUpdate(getTransaction());
        } else {
            row.update(getTransaction());
        }
        TargetDataObject pojo = toTargetDataObjectWithChildObjects(row);
        
        LOG.logFinerExiting(methodName);
        return pojo;
    }
    
    /**
     * Updates an instance object in the database
     * 
     * @param pPojo
     *            - DataObject equivalent of the updated EnvironmentInstance entity
     * @return - DataObject equivalent of the updated EnvironmentInstance entity
     * @throws SQLException 
     */
    public TargetDataObject updateEnvironmentInstance(TargetDataObject pPojo) throws SQLException {
        final String methodName = "updateEnvironmentInstance";
        LOG.logFinerEntering(methodName, new Object[] { pPojo });

        // Locks the row by target id. Only endpoint children are synchronized here. None of the
        // input's own fields are copied onto the row.
        EnvironmentInstanceDBRow row = EnvironmentInstanceDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pPojo.getTargetId());
        boolean endpointsUpdated = false;
        // Always replace mode. The endpoint list from the caller is passed as given, including
        // null.
        endpointsUpdated = manageEndpointRows(row, pPojo, false);
        if (endpointsUpdated) {
            row.forceUpdate(getTransaction());
        } else {
            row.update(getTransaction());
        }
        TargetDataObject pojo = toTargetDataObjectWithChildObjects(row);
        
        LOG.logFinerExiting(methodName);
        return pojo;
    }

    /**
     * Selects an environment instance object from the database by id
     * 
     * @param pEnvironmentId
     *            - the environment id for the instance mapping object
     * @param pInstanceId
     *            - the instance id for the instance mapping object
     * @throws SQLException 
     */
    public EnvironmentInstanceDBRow getEnvironmentInstanceDBRowByEnvironmentIdAndInstanceId(Long pEnvironmentId, Long pInstanceId) throws SQLException {
        final String methodName = "getEnvironmentInstanceDBRowByEnvironmentIdAndInstanceId";
        LOG.logFinerEntering(methodName, new Object[] { pEnvironmentId, pInstanceId });

        FlexDBQueryCriteria crit = EnvironmentInstanceDBRow.getTableDef().createQueryCriteria();
        crit.andEqual(EnvironmentInstanceDBRow.ENVIRONMENTID_INDEX, pEnvironmentId);
        crit.andEqual(EnvironmentInstanceDBRow.INSTANCEID_INDEX, pInstanceId);
        // Returns null when no row has this environment and instance pair. Callers in this class
        // test for that.
        EnvironmentInstanceDBRow envInstRow = EnvironmentInstanceDBRow.getTableDef().selectOne(getTransaction(), crit);

        LOG.logFinerExiting(methodName, envInstRow);
        return envInstRow;
    }
    
    /**
     * Returns the environment instance with the given id.
     * 
     * @param pEnvironmentInstanceId
     * @return
     * @throws SQLException 
     */
    public EnvironmentInstanceDBRow getEnvironmentInstanceDBRowByEnvironmentInstanceIdForUpdate(Long pEnvironmentInstanceId) throws SQLException {
        final String methodName = "getEnvironmentInstanceDBRowByEnvironmentInstanceIdForUpdate";
        LOG.logFinerEntering(methodName, new Object[] { pEnvironmentInstanceId });
        // Row-locking read by primary key, returned as the raw DB row rather than a data object.
        EnvironmentInstanceDBRow envInstRow = EnvironmentInstanceDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pEnvironmentInstanceId);
        LOG.logFinerExiting(methodName, envInstRow);
        return envInstRow;
    }
    
    /**
     * Returns all of the environment ids that have an instance with the given
     * instance id.
     * 
     * @param pInstanceId
     * @return
     * @throws SQLException 
     */
    public List<Long> getEnvironmentsForInstance(Long pInstanceId) throws SQLException {
        final String methodName = "getEnvironmentsForInstance";
        LOG.logFinerEntering(methodName, new Object[] { pInstanceId });
        // Partial select: only the EnvironmentId column is fetched, so only getEnvironmentId is
        // relied on in the returned rows.
        FlexSelectPartialStatement<EnvironmentInstanceDBRow> stmt = new FlexSelectPartialStatement<>(getTransaction(), EnvironmentInstanceDBRow.getTableDef(), -1);
        stmt.select(EnvironmentInstanceTableDef.AttributesEnum.EnvironmentId.name());
        stmt.andWhere(EnvironmentInstanceTableDef.AttributesEnum.InstanceId.name(), pInstanceId);
        stmt.execute();
        List<EnvironmentInstanceDBRow> envInstRows = stmt.getRows();
        List<Long> environmentIds = new ArrayList<>();
        for (EnvironmentInstanceDBRow envInst : envInstRows) {
            // One entry per matching row, in the order the statement returns them.
            environmentIds.add(envInst.getEnvironmentId());
        }
        LOG.logFinerExiting(methodName, environmentIds);
        return environmentIds;
    }
        
    /**
     * Selects an environment instance object from the database by id
     * 
     * @param pId
     *            - the unique identifier for the instance object
     * @return DataObject equivalent of the EnvironmentInstance retrieved from
     *         the database by id
     * @throws SQLException 
     */
    public TargetDataObject getEnvironmentInstanceById(Long pId) throws SQLException {
        final String methodName = "getEnvironmentInstanceById";
        LOG.logFinerEntering(methodName, new Object[] { pId });

        // Non-locking read. Returns null instead of throwing when the id does not exist.
        EnvironmentInstanceDBRow row = EnvironmentInstanceDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pId);
        TargetDataObject pojo = null;
        if (row != null) {
            pojo = toTargetDataObjectWithChildObjects(row);
        }
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Searches for all environment instance entities
     * 
     * @param pPojo 
     *            - criteria for which environment instance entities will be
     *            searched
     * @param pFlexPageInput 
     *            - holds page size and page number
     * @return paginated response
     * @throws SQLException 
     */
    public PaginatedResponse<TargetDataObject> searchEnvironmentInstances(TargetDataObject pPojo, FlexPageInput pFlexPageInput)
            throws SQLException {
        final String methodName = "searchEnvironmentInstances";
        LOG.logFinerEntering(methodName, new Object[] { pPojo, pFlexPageInput });

        EnvironmentInstanceTableDef def = EnvironmentInstanceTableDef.singleton();
        FlexDBQueryCriteria crit = def.createQueryCriteria();
        // The target group id in the criteria object is matched against the InstanceId column.
        if (pPojo.getTargetGroupId() != null) {
            crit.andEqual(EnvironmentInstanceDBRow.INSTANCEID_INDEX, pPojo.getTargetGroupId());
        }
        if (pPojo.getEnvironmentId() != null) {
            crit.andEqual(EnvironmentInstanceDBRow.ENVIRONMENTID_INDEX, pPojo.getEnvironmentId());
        }
        // Creator and updater filters use case-insensitive LIKE matching. An empty or null value
        // adds no condition.
        if (FlexCommonUtils.isNotEmpty(pPojo.getCreatedBy())) {
            crit.andLikeIgnoreCase(EnvironmentInstanceDBRow.CREATEDBY_INDEX, pPojo.getCreatedBy());
        }
        if (FlexCommonUtils.isNotEmpty(pPojo.getUpdatedBy())) {
            crit.andLikeIgnoreCase(EnvironmentInstanceDBRow.UPDATEDBY_INDEX, pPojo.getUpdatedBy());
        }
        // Restricts results to targets the current user may read, so a page can hold fewer rows
        // than unfiltered data would give.
        crit.andReadable(FlexDeploySecurityConstants.SecurityObjectType.TARGET, EnvironmentInstanceDBRow.ENVINSTID_INDEX);
        FlexDBOrderByCriteria ord = def.createOrderByCriteria();

        // Sorted by instance id ascending, which fixes the order in which pages are cut.
        ord.ascending(EnvironmentInstanceDBRow.INSTANCEID_INDEX);
        PaginatedResponse<EnvironmentInstanceDBRow> response = def.selectAll2(getTransaction(), crit, ord, pFlexPageInput);
        List<TargetDataObject> pojoList = toTargetDataObjects(response.getItems());
        // Paging metadata is copied from the row response, then the items are swapped for
        // converted data objects.
        PaginatedResponse<TargetDataObject> result = new PaginatedResponse<>(response);
        result.setItems(pojoList);
        LOG.logFinerExiting(methodName, pojoList);
        return result;
    }

    /**
     * Searches for all environment instance entities with environment instance
     * id in list of pKeys
     * 
     * @param pKeys 
     *            - list of environment instance ids for which environment
     *            instance entities will be searched
     * @return List of environment instEntities
     * @throws SQLException 
     */
    public List<TargetDataObject> getEnvironmentInstancesIN(List<Long> pKeys) throws SQLException {
        final String methodName = "getEnvironmentInstancesIN";
        LOG.logFinerEntering(methodName, new Object[] { pKeys });
        FlexDBQueryCriteria criteria = EnvironmentInstanceTableDef.singleton().createQueryCriteria();
        // Matches any of the given ids, still filtered by target read permission. Ids the user
        // cannot read are silently absent from the result.
        criteria.andIN(EnvironmentInstanceDBRow.ENVINSTID_INDEX, pKeys);
        criteria.andReadable(FlexDeploySecurityConstants.SecurityObjectType.TARGET, EnvironmentInstanceDBRow.ENVINSTID_INDEX);
        List<EnvironmentInstanceDBRow> rows = EnvironmentInstanceDBRow.getTableDef().selectAll(getTransaction(), criteria);
        // Uses the batch conversion, so returned targets carry endpoints but not their resource
        // types.
        List<TargetDataObject> pojos = toTargetDataObjects(rows);
        LOG.logFinerExiting(methodName, pojos);
        return pojos;
    }
    
    /**
     * Converts an environment instance db row to a data object, including any children
     * 
     * @param pRow
     * @return
     * @throws SQLException 
     */
    private TargetDataObject toTargetDataObjectWithChildObjects(EnvironmentInstanceDBRow pRow) throws SQLException {
        TargetDataObject envInstObj = pRow.toDataObject();
        // Resource types are read only when the target has endpoints, which avoids a join query
        // for a target with none.
        if (isNotEmpty(pRow.getEnvInstEndpointDBRows())) {
            //read resource types
            ReadJoinedDBRows<EnvInstEndpointDBRow,EnvInstEndpointRscTypeDBRow> readRscTypeRows = new ReadJoinedDBRows<>(
                    getTransaction(),
                    pRow.getEnvInstEndpointDBRows(),
                    pRow.getEnvInstEndpointDBRows().get(0).getEnvInstEndpointRscTypeJoinDef());
            readRscTypeRows.readChildRows();
            List<EnvInstEndpointDataObject> endpoints = new ArrayList<>();
            for ( EnvInstEndpointDBRow endpointRow : pRow.getEnvInstEndpointDBRows() ) {
               List<EnvInstEndpointRscTypeDataObject> rscTypes = new ArrayList<>(); 
               for (EnvInstEndpointRscTypeDBRow rscTypeRow : endpointRow.getEnvInstEndpointRscTypeDBRows()) {
                   rscTypes.add(rscTypeRow.toDataObject());
               }
               EnvInstEndpointDataObject endpoint = endpointRow.toDataObject(); 
               endpoint.setResourceTypes(rscTypes);
               endpoints.add(endpoint);
            }
            // The endpoint list is set only when endpoints exist. Otherwise whatever toDataObject
            // produced is kept.
            envInstObj.setEnvInstEndpoints(endpoints);
        }
        // Blackouts are queried for this one environment and instance pair, unlike the cached
        // all-targets lookup used for batches.
        CurrentBlackouts cb = new BlackoutWindowDBAccess(getTransaction()).getCurrentBlackouts(pRow.getEnvironmentId(), pRow.getInstanceId());
        envInstObj.setBlackoutDetails(cb.getTargetBlackout(pRow.getEnvironmentId(), pRow.getInstanceId()));

        return envInstObj;
    }
    
    /**
     * Converts db row to pojo, including endpoints but without their resource types.
     * 
     * @param pRow
     * @return
     * @throws SQLException 
     */
    private TargetDataObject toTargetDataObject(EnvironmentInstanceDBRow pRow) throws SQLException {
        TargetDataObject envInstObj = pRow.toDataObject();
        List<EnvInstEndpointDataObject> endpoints = new ArrayList<>();
        for (EnvInstEndpointDBRow endpointRow : pRow.getEnvInstEndpointDBRows()) {
          endpoints.add( endpointRow.toDataObject() );
        }
        envInstObj.setEnvInstEndpoints( endpoints );
        return envInstObj;
    }
    
    /**
     * Converts many rows with two batched reads: all endpoint rows in one query, and all blackouts
     * once through the cache. For example, 20 rows cost one endpoint query and at most one
     * blackout query, not 20 of each.
     */
    protected List<TargetDataObject> toTargetDataObjects(List<EnvironmentInstanceDBRow> pRows) throws SQLException {
        final String methodName = "toTargetDataObjects";
        LOG.logFinestEntering(methodName, new Object[] { pRows });
        List<TargetDataObject> envInstObjects = new ArrayList<>();
        // Null or empty input returns an empty list, and skips the join read, which needs a first
        // row for its join definition.
        if (FlexCommonUtils.isNotEmpty(pRows)) {
            ReadJoinedDBRows<EnvironmentInstanceDBRow,EnvInstEndpointDBRow> readEndpointRows = new ReadJoinedDBRows<>(
                    getTransaction(),
                    pRows,
                    pRows.get(0).getEnvInstEndpointJoinDef());
            readEndpointRows.readChildRows();
            for (EnvironmentInstanceDBRow row : pRows) {
                TargetDataObject envInstObject = toTargetDataObject(row);
                // After the first call, this returns the cached result without touching the
                // database.
                CurrentBlackouts cb = getAllCurrentBlackouts();
                envInstObject.setBlackoutDetails(cb.getTargetBlackout(row.getEnvironmentId(), row.getInstanceId()));
                envInstObjects.add(envInstObject);
            }
        }
        LOG.logFinestExiting(methodName, envInstObjects);
        return envInstObjects;    
    }

	/**
	 * Returns a pojo based on the environment id and instance id
	 * 
	 * @param pEnvironmentId
	 * @param pInstanceId
	 * @return
	 * @throws SQLException 
	 */
	public EnvironmentInstancePojo getEnvironmentInstancePojoByEnvironmentAndInstanceId(Long pEnvironmentId, Long pInstanceId) throws SQLException {
        final String methodName = "getEnvironmentInstancePojoByEnvironmentAndInstanceId";
        LOG.logFinerEntering(methodName, new Object[] {pEnvironmentId, pInstanceId});
        EnvironmentInstancePojo pojo = null;
        // Returns null when no target exists for the pair.
        EnvironmentInstanceDBRow row = getEnvironmentInstanceDBRowByEnvironmentIdAndInstanceId(pEnvironmentId, pInstanceId);
        if ( row != null ) {
        	pojo = toEnvironmentInstancePojo(row);
        }
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
	}
	
	/**
	 * Converts an environment instance db row object to a pojo.
	 * 
	 * @param row
	 * @return
	 * @throws SQLException 
	 */
	private EnvironmentInstancePojo toEnvironmentInstancePojo(EnvironmentInstanceDBRow row) throws SQLException {
		EnvironmentInstancePojo pojo = new EnvironmentInstancePojo();
    	pojo.setEnvironmentId(row.getEnvironmentId());
    	pojo.setInstanceId(row.getInstanceId());
    	// Only the exact string "Y" maps to true. Any other value, including null, yields false.
    	pojo.setIsActive( "Y".equals(row.getIsActive()) );
    	List<EnvInstEndPointPojo> endpoints = new ArrayList<>(); 
    	// Id-to-name lookups for endpoints and resource types are loaded only when there is at
    	// least one endpoint. An id missing from a map gives a null name.
    	if ( FlexCommonUtils.isNotEmpty(row.getEnvInstEndpointDBRows()) ) {
    		Map<Long, String> endpointMap = new EndpointDBAccess(getTransaction()).getEndpointIdAndNames();
    		Map<Long, String> resourceTypesMap = new ResourceTypeDBAccess(getTransaction()).getResourceTypeIdAndNames();
    		for ( EnvInstEndpointDBRow er : row.getEnvInstEndpointDBRows() ) {
    			EnvInstEndPointPojo ep = new EnvInstEndPointPojo();
    			ep.setEndPointId(er.getEndpointId());
    			ep.setEndPointName(endpointMap.get(er.getEndpointId()));
    			List<String> resourceTypeNames = new ArrayList<>();
    			List<Long> resourceTypeIds = new ArrayList<>();
    			// Resource ids and names are filled in the same loop, so the two lists stay
    			// parallel: the name at index i belongs to the id at index i.
    			for ( EnvInstEndpointRscTypeDBRow err : er.getEnvInstEndpointRscTypeDBRows() ) {
    				resourceTypeIds.add(err.getResourceTypeId());
    				resourceTypeNames.add(resourceTypesMap.get(err.getResourceTypeId()));
    			}
    			ep.setResourceIds(resourceTypeIds);
    			ep.setResourceNames(resourceTypeNames);
    			endpoints.add(ep);
    		}
    	}
    	pojo.setEndPoints(endpoints);

    	// Only active properties are returned in the pojo.
    	List<PropertyKeyDataObject> propertyDataObjects = new EnvironmentInstancePropertyDBAccess(getTransaction()).getActiveEnvironmentInstancePropertiesByEnvironmentIdAndInstanceId(row.getEnvironmentId(), row.getInstanceId());
    	List<PropertyValuePojo> properties = new ArrayList<>();
    	for ( PropertyKeyDataObject dobj : propertyDataObjects ) {
    		properties.add(dobj.toPropertyValuePojo());
    	}
    	pojo.setProperties(properties);
    	
        return pojo;
	}
	
	/**
	 * Returns a dataobject for the given pojo
	 * 
	 * @param pPojo
	 * @return
	 * @throws SQLException 
	 */
	private TargetDataObject fromEnvironmentInstancePojo(EnvironmentInstancePojo pPojo, boolean pPatch) throws SQLException {
		TargetDataObject dobj = new TargetDataObject();
		dobj.setEnvironmentId(pPojo.getEnvironmentId());
		dobj.setTargetGroupId(pPojo.getInstanceId());
		dobj.setIsActive(pPojo.getIsActive());
		
    	if ( pPojo.getEndPoints() != null) {
    		List<EnvInstEndpointDataObject> eedobjs = new ArrayList<>();
    		for ( EnvInstEndPointPojo ee : pPojo.getEndPoints() ) {
    			EnvInstEndpointDataObject eedobj = new EnvInstEndpointDataObject();
    			eedobj.setEndpointId(ee.getEndPointId());
    			// A null resource id list leaves resource types null in patch mode, meaning
    			// unchanged, and sets an empty list otherwise.
    			if ( ee.getResourceIds() != null ) {
    				List<EnvInstEndpointRscTypeDataObject> rdobjs = new ArrayList<>();
    				for ( Long resourceTypeId : ee.getResourceIds() ) {
    					EnvInstEndpointRscTypeDataObject rdobj = new EnvInstEndpointRscTypeDataObject();
    					rdobj.setResourceTypeId(resourceTypeId);
    					rdobjs.add(rdobj);
    				}
    				eedobj.setResourceTypes(rdobjs);
    			} else {
    				// In non-patch mode, an empty resource list makes the later endpoint sync
    				// clear every resource type on this endpoint.
    				if (!pPatch) {
	    				eedobj.setResourceTypes(new ArrayList<EnvInstEndpointRscTypeDataObject>());
    				}
    			}
    			eedobjs.add(eedobj);
    		}
    		dobj.setEnvInstEndpoints(eedobjs);
    	} else {
    		// With pPatch false, a null endpoint list becomes an empty list. A full update that
    		// omits endpoints therefore removes all stored endpoints instead of leaving them
    		// alone.
    		if (!pPatch) {
	    		dobj.setEnvInstEndpoints(new ArrayList<EnvInstEndpointDataObject>());
    		}
    	}
    	
    	return dobj;
	}
	
	/**
	 * Updates environment instance pojo.
	 * 
	 * @param pPojo
	 * @return
	 * @throws SQLException 
	 */
	public EnvironmentInstancePojo updateEnvironmentInstancePojo(EnvironmentInstancePojo pPojo) throws SQLException {
        final String methodName = "updateEnvironmentInstancePojo";
        LOG.logFinerEntering(methodName, new Object[] { pPojo });
        EnvironmentInstancePojo pojo = null;
        // Looks up the target by environment and instance. If none exists, nothing is written and
        // null is returned.
        EnvironmentInstanceDBRow row = getEnvironmentInstanceDBRowByEnvironmentIdAndInstanceId(pPojo.getEnvironmentId(),pPojo.getInstanceId());
        if ( row != null ) {
        	TargetDataObject dobj = fromEnvironmentInstancePojo(pPojo, false);
        	// Passes the stored primary key on, because updateEnvironmentInstance locks the row by
        	// target id.
        	dobj.setTargetId(row.getEnvInstId());
        	updateEnvironmentInstance(dobj);
        	// A null property list becomes an empty list, which is passed to the full property
        	// update.
        	List<PropertyKeyDataObject> properties = new ArrayList<>();
        	if ( pPojo.getProperties() != null ){
        		for ( PropertyValuePojo pv : pPojo.getProperties() ) {
        			properties.add(pv.toPropertyKeyDataObject());
        		}
        	}
        	new EnvironmentInstancePropertyDBAccess(getTransaction()).updateEnvironmentInstanceProperties(pPojo.getEnvironmentId(), pPojo.getInstanceId(), properties);
        	// Builds the response from the row fetched at the start of this method.
        	pojo = toEnvironmentInstancePojo(row);
        }
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
	}
	
	/**
	 * Patches environment instance pojo.
	 * 
	 * @param pPojo
	 * @return
	 * @throws SQLException 
	 */
	public EnvironmentInstancePojo patchEnvironmentInstancePojo(EnvironmentInstancePojo pPojo) throws SQLException {
        final String methodName = "patchEnvironmentInstancePojo";
        LOG.logFinerEntering(methodName, new Object[] { pPojo });
        EnvironmentInstancePojo pojo = null;
        // Same lookup as the update variant: a missing target yields null with no writes.
        EnvironmentInstanceDBRow row = getEnvironmentInstanceDBRowByEnvironmentIdAndInstanceId(pPojo.getEnvironmentId(),pPojo.getInstanceId());
        if ( row != null ) {
        	// Patch mode keeps null endpoint and resource lists as null, so
        	// patchEnvironmentInstance leaves them unchanged.
        	TargetDataObject dobj = fromEnvironmentInstancePojo(pPojo, true);
        	dobj.setTargetId(row.getEnvInstId());
        	patchEnvironmentInstance(dobj);
        	// Properties are patched only when the pojo carries a property list. Null leaves
        	// stored properties unchanged.
        	if ( pPojo.getProperties() != null ){
            	List<PropertyKeyDataObject> properties = new ArrayList<>();
        		for ( PropertyValuePojo pv : pPojo.getProperties() ) {
        			properties.add(pv.toPropertyKeyDataObject());
        		}
        		new EnvironmentInstancePropertyDBAccess(getTransaction()).patchEnvironmentInstanceProperties(pPojo.getEnvironmentId(), pPojo.getInstanceId(), properties);        		
        	}
        	// The returned pojo includes active properties read from the database after the patch.
        	pojo = toEnvironmentInstancePojo(row);
        }
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
	}
}
