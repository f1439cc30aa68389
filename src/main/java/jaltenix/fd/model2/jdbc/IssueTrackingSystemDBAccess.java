package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.enums.IntegrationInstanceTypeEnum;
import jaltenix.fd.model.integration.its.IssueTrackingSystem2Factory;
import jaltenix.fd.model.integration.its.api.IssueTrackingSystem;
import jaltenix.fd.model.pojos.CSVFile;
import jaltenix.fd.model.pojos.CSVRow;
import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.jdbc.entities.InstanceDBRow;
import jaltenix.fd.model2.jdbc.entities.IssuetrackingsystemDBRow;
import jaltenix.fd.model2.jdbc.entities.ItsApiTextDBRow;
import jaltenix.fd.model2.jdbc.entities.PropertySetDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.entities.IssuetrackingsystemTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.instance.ITSInstancesQuery;
import jaltenix.fd.model2.jdbc.generated.queries.instance.ITSInstancesQueryResultRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.IssuetrackingsystemDataObject;
import jaltenix.fd.model2.pojo.PropertyKeyDefinitionDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IssueTrackingSystemDBAccess extends AbstractDBAccess 
{
	private static final String CLZ_NAM = IssueTrackingSystemDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public IssueTrackingSystemDBAccess(final FlexDeployAPITransaction pFlexDeployAPITransaction) 
	{
		super(pFlexDeployAPITransaction);
	}

	/**
	 * Get map of ITS names and ids.
	 * 
	 * @return Map of ITS names and their ids
	 * @throws SQLException Database exception for any failures to retrieve data from the database
	 */
	public Map<String, Long> getItsNameIds() throws SQLException
	{
		// When two rows share a name, the later row read replaces the earlier id in the map. Since
		// names are compared only case-sensitively as map keys, names that differ only in case
		// stay separate entries.
		Map<String, Long> map = new HashMap<String, Long>();

    	FlexDBQueryCriteria criteria = IssuetrackingsystemDBRow.getTableDef().createQueryCriteria();

    	@SuppressWarnings("unchecked")
		FlexSelectPartialStatement<IssuetrackingsystemDBRow> partialSelect = new FlexSelectPartialStatement<IssuetrackingsystemDBRow>(
    	    this.getTransaction(), IssuetrackingsystemDBRow.getTableDef(),
    	    -1);
    	
    	partialSelect.setQueryCriteria(criteria);
			
		partialSelect.select(IssuetrackingsystemDBRow.ISSUETRACKINGSYSTEMID_NAME);
		partialSelect.select(IssuetrackingsystemDBRow.NAME_NAME);

    	partialSelect.execute();
    	
    	List<IssuetrackingsystemDBRow> rows = partialSelect.getRows();
    	// A null row list gives back an empty map.
    	if(rows != null)
    	{
    		for( IssuetrackingsystemDBRow row : rows)
    		{
    			map.put(row.getName(), row.getIssuetrackingsystemid());
    		}
    	}
		
		return map;
	}

	/**
	 * Get an IssueTrackingSystem for the given id
	 * 
	 * @param pId Id for the requested IssueTrackingSystem
	 * @return IssueTrackingSystem for the given id. null if requested ID not found
	 * @throws SQLException Database exception for any failures to retrieve data from the database
	 */
    public IssuetrackingsystemDataObject getIssueTrackingSystemById(final Long pId) throws SQLException
    {
        final String methodName = "getIssueTrackingSystemById";
        LOG.logFinerEntering(methodName, new Object[]{pId});

		IssuetrackingsystemDataObject pojo = null;

        IssuetrackingsystemDBRow row = IssuetrackingsystemDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pId);
        if(row != null)
	    {
        	pojo = toIssueTrackingSystemDataObject(row);
	    }

        LOG.logFinerExiting(methodName, pojo);

        return pojo;
    }

	/**
	 * Get a paginated list of IssueTrackingSystem objects using the given query and order by criteria
	 * 
	 * @param pQueryCriteria Query criteria to get objects
	 * @param pOrderByCriteria Order by criteria for query
	 * @param pPageInput Pagination input for query. null if pagination should not be used
	 * @return A paginated list of IssueTrackingSystems using the given query and order by criteria
	 * @throws SQLException Database exception for any failures to retrieve data from the database
	 */
    public PaginatedResponse<IssuetrackingsystemDataObject> getIssueTrackingSystemsByQueryAndOrderCriteria(final FlexDBQueryCriteria pQueryCriteria,
    																					  final FlexDBOrderByCriteria pOrderByCriteria,
    																					  final FlexPageInput pPageInput) throws SQLException
    {
        final String methodName = "getIssueTrackingSystemsByQueryAndOrderCriteria";
        LOG.logFinerEntering(methodName, new Object[]{pQueryCriteria, pOrderByCriteria, pPageInput});

        PaginatedResponse<IssuetrackingsystemDBRow> rows = IssuetrackingsystemTableDef.singleton().selectAll2(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);

        List<IssuetrackingsystemDataObject> pojoList = retrieveChildRowsDataForIssueTrackingSystemObjects(rows.getItems());
		
		PaginatedResponse<IssuetrackingsystemDataObject> result = new PaginatedResponse<IssuetrackingsystemDataObject>(rows);
		result.setItems(pojoList);
        
        LOG.logFinerExiting(methodName, result);

        return result;
    }

	/**
	 * Get a list of Issuetrackingsystem objects using the given list of ids to get
	 * 
	 * @param pKeys List of ids to get IssuetrackingsystemDataObjects for
	 * @return List of IssueTrackingSystem objects that match the given list of ids
	 * @throws SQLException Database exception for any failures to retrieve data from the database
	 */
    public List<IssuetrackingsystemDataObject> getIssueTrackingSystemsIN(final List<Long> pKeys) throws SQLException
    {
        final String methodName = "getIssueTrackingSystemsIN";
        LOG.logFinerEntering(methodName, new Object[]{pKeys});

		FlexDBQueryCriteria criteria = IssuetrackingsystemDBRow.getTableDef().createQueryCriteria();
		criteria.andIN(IssuetrackingsystemDBRow.ISSUETRACKINGSYSTEMID_INDEX, pKeys);

		List<IssuetrackingsystemDBRow> rows = IssuetrackingsystemDBRow.getTableDef().selectAll(getTransaction(), criteria);
		
		List<IssuetrackingsystemDataObject> pojoList = retrieveChildRowsDataForIssueTrackingSystemObjects(rows);
		
        LOG.logFinerExiting(methodName, pojoList);

        return pojoList;
    }

	/**
	 * Search for the Issuetrackingsystem objects using the given values from the input pojo.
	 * Return a paginated list of the matching IssueTrackingSystem objects.
	 *  
	 * @param pPojo 'Where' criteria for the search
	 * 				Supported fields:
	 * 				issuetrackingsystemid
	 * 				name
	 * 				description
	 * 				isActive
	 * 				isCustom
	 * 				implementationClass
	 * @param pPageInput Pagination input for query. null if pagination should not be used
	 * @return Paginated list of Issuetrackingsystem objects that match the input criteria
	 * @throws SQLException Database exception for any failures to retrieve data from the database
	 */
    public PaginatedResponse<IssuetrackingsystemDataObject> searchIssueTrackingSystems(final IssuetrackingsystemDataObject pPojo, final FlexPageInput pPageInput) throws SQLException
    {
        final String methodName = "searchIssueTrackingSystems";
        LOG.logFinerEntering(methodName, new Object[]{pPojo, pPageInput});

		FlexDBQueryCriteria criteria = IssuetrackingsystemDBRow.getTableDef().createQueryCriteria();

		// Each criterion is added only when its field is set. An all-empty pojo matches every ITS,
		// while a null pojo throws a NullPointerException. Text fields are compared
		// case-insensitively, and the booleans are stored as Y/N strings.
		if(pPojo.getIssuetrackingsystemid() != null)
		{
			criteria.andEqual(IssuetrackingsystemDBRow.ISSUETRACKINGSYSTEMID_INDEX, pPojo.getIssuetrackingsystemid());
		}
		if(FlexCommonUtils.isNotEmpty(pPojo.getDescription()))
		{
			criteria.andEqualIgnoreCase(IssuetrackingsystemDBRow.DESCRIPTION_INDEX, pPojo.getDescription());
		}
		if(FlexCommonUtils.isNotEmpty(pPojo.getImplementationClass()))
		{
			criteria.andEqualIgnoreCase(IssuetrackingsystemDBRow.IMPLEMENTATIONCLASS_INDEX, pPojo.getImplementationClass());
		}
		if(FlexCommonUtils.isNotEmpty(pPojo.getName()))
		{
			criteria.andEqualIgnoreCase(IssuetrackingsystemDBRow.NAME_INDEX, pPojo.getName());
		}
		if(pPojo.getIsActive() != null)
		{
			criteria.andEqual(IssuetrackingsystemDBRow.ISACTIVE_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pPojo.getIsActive()));
		}
		if(pPojo.getIsCustom() != null)
		{
			criteria.andEqual(IssuetrackingsystemDBRow.ISCUSTOM_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pPojo.getIsCustom()));
		}
        
		FlexDBOrderByCriteria orderBy = IssuetrackingsystemDBRow.getTableDef().createOrderByCriteria();
		// The fixed ascending id order keeps page boundaries stable between paged calls.
		orderBy.ascending(IssuetrackingsystemDBRow.ISSUETRACKINGSYSTEMID_INDEX);

        PaginatedResponse<IssuetrackingsystemDBRow> rows = IssuetrackingsystemDBRow.getTableDef().selectAll2(getTransaction(), criteria, orderBy, pPageInput);

		List<IssuetrackingsystemDataObject> pojoList = retrieveChildRowsDataForIssueTrackingSystemObjects(rows.getItems());

		// Unlike getIssueTrackingSystemsByQueryAndOrderCriteria, the response is built from the
		// item list alone, so page metadata from the paged select is not copied into it.
		PaginatedResponse<IssuetrackingsystemDataObject> result = new PaginatedResponse<IssuetrackingsystemDataObject>(pojoList);

        LOG.logFinerExiting(methodName, result);

        return result;
    }

    /**
     * Create an IssueTrackingSystem data object instance for the given IssuetrackingsystemRow.
     *
     * @param pIssuetrackingsystemRow		IssuetrackingsystemRow object to create a IssueTrackingSystemDataObject instance for
     * @return IssuetrackingsystemDataObject instance for the given IssuetrackingsystemRow
     * @throws SQLException 					Database exception for any failures to retrieve data from the database
     */
    public IssuetrackingsystemDataObject toIssueTrackingSystemDataObject(final IssuetrackingsystemDBRow pIssuetrackingsystemRow) throws SQLException
    {
        final String methodName = "toIssueTrackingSystemDataObject";
        LOG.logFinerEntering(methodName, new Object[]{pIssuetrackingsystemRow});
        
        // Callers must pass rows whose ItsApiText and PropertySetDBRow joins are already loaded,
        // or are loadable here. The batch path fills them first.
        IssuetrackingsystemDataObject pojo = pIssuetrackingsystemRow.toDataObject();
        
        //Add children
        pojo.setItsApiText(pIssuetrackingsystemRow.getItsApiText());
        pojo.setPropertySet(new PropertySetDBAccess(getTransaction()).toPropertySetDataObject(pIssuetrackingsystemRow.getPropertySetDBRow()));
        
        LOG.logFinerExiting(methodName, pojo);

        return pojo;
    }

	/**
     * Retrieve list of IssueTrackingSystem data objects for the given list of Issuetrackingsystem rows.
     *
     * @param pRows			List of IssuetrackingsystemRow objects to create IssueTrackingSystemDataObject instances for
     * @return List of IssuetrackingsystemDataObject objects for the given IssuetrackingsystemRow objects
     * @throws SQLException 	Database exception for any failures to retrieve data from the database
     */
    private List<IssuetrackingsystemDataObject> retrieveChildRowsDataForIssueTrackingSystemObjects(final List<IssuetrackingsystemDBRow> pRows) throws SQLException
    {
        final String methodName = "retrieveChildRowsDataForIssueTrackingSystemObjects";
        LOG.logFinerEntering(methodName, new Object[]{pRows});

        List<IssuetrackingsystemDataObject> pojoList = new ArrayList<IssuetrackingsystemDataObject>();

        // An empty or null input list gives back an empty list, not null. It also keeps
        // pRows.get(0) below from being called on an empty list.
        if( pRows != null && FlexCommonUtils.isNotEmpty(pRows) )
		{
        	//Read the child rows and assign to the parent
        	ReadJoinedDBRows<IssuetrackingsystemDBRow, ItsApiTextDBRow> readChildrenRows = new ReadJoinedDBRows<IssuetrackingsystemDBRow, ItsApiTextDBRow>(getTransaction(), pRows, pRows.get(0).getItsApiTextJoinDef());
        	readChildrenRows.readChildRows();

        	//Read the child rows and assign to the parent
        	ReadJoinedDBRows<IssuetrackingsystemDBRow,PropertySetDBRow> readJoinedRows = new ReadJoinedDBRows<IssuetrackingsystemDBRow,PropertySetDBRow>(getTransaction(), pRows, pRows.get(0).getPropertySetDBRowJoinDef());
        	readJoinedRows.readChildRows();

            for ( IssuetrackingsystemDBRow row : pRows )
            {
            	IssuetrackingsystemDataObject userObject = toIssueTrackingSystemDataObject(row);

            	pojoList.add(userObject);
		    }
		}

        LOG.logFinerExiting(methodName, pojoList);

        return pojoList;

    }

	/**
	 * Get an IssueTrackingSystem for the given name. Case insensitive.
	 * 
	 * @param pName Name for the requested IssueTrackingSystem
	 * @return IssueTrackingSystem for the given name. null if requested Name not found
	 * @throws SQLException Database exception for any failures to retrieve data from the database
	 */
    public IssuetrackingsystemDataObject getIssueTrackingSystemByName(final String pName) throws SQLException
    {
        final String methodName = "getIssueTrackingSystemByName";
        LOG.logFinerEntering(methodName, new Object[]{pName});

		IssuetrackingsystemDataObject pojo = null;

        IssuetrackingsystemDBRow row = getIssueTrackingSystemDBRowByName(pName);
        if(row != null)
	    {
        	pojo = toIssueTrackingSystemDataObject(row);
	    }

        LOG.logFinerExiting(methodName, pojo);

        return pojo;
    }

	/**
	 * NOTE: WILL RETURN null IF NOT FOUND. CALLING CODE SHOULD ACCOUNT FOR THIS SCENARIO.
	 * Get a IssuetrackingsystemDBRow for a given ITS Name. Case insensitive matching.
	 * @param pName Name of ITS to get ITS data 
	 * @return IssuetrackingsystemDBRow for the given ITS Name. null if not found.
	 * @throws SQLException Database exception for any failures to retrieve data from the database
	 */
	public IssuetrackingsystemDBRow getIssueTrackingSystemDBRowByName(String pName) throws SQLException
	{
		final String methodName = "getIssueTrackingSystemDBRowByName";
		LOG.logFinerEntering(methodName, new Object[]{pName});

		FlexDBQueryCriteria criteria = IssuetrackingsystemDBRow.getTableDef().createQueryCriteria();			
		// Name lookup is case-insensitive. If several rows match, the result depends on selectOne.
		criteria.andEqualIgnoreCase(IssuetrackingsystemDBRow.NAME_INDEX, pName);

		IssuetrackingsystemDBRow row = IssuetrackingsystemDBRow.getTableDef().selectOne(getTransaction(),criteria);

		LOG.logFinerExiting(methodName, row);

		return row;
	}

	/**
	 * Get the IssueTrackingSystem implementation for the given IssueTrackingSystem id.
	 * The IssueTrackingSystem parameters are read from the Instance details associated with it.
	 * 
	 * @param pItsId Id of IssueTrackingSystem to get the implementation for 
	 * @param pInstanceId Id of Instance associated with the IssueTrackingSystem 
	 * @return IssueTrackingSystem implementation specific to the ITS implementation. null if the instance is not found or not active.
	 * @throws SQLException Database exception for any failures to retrieve data from the database
	 */
    public IssueTrackingSystem getIssueTrackingSystem(final Long pItsId, Long pInstanceId) throws SQLException
    {
		final String methodName = "getIssueTrackingSystem";
        LOG.logFinerEntering(methodName, new Object[]{pItsId, pInstanceId});

		// The instance comes from InstanceCache and not from the database, so its active flag
		// reflects the cache. The properties, though, are read through this transaction.
		InstanceDetails instanceDetails = InstanceCache.singleton().getInstance(pInstanceId);
		
		IssueTrackingSystem itsImpl = null;
    
		// A missing or inactive instance yields null and a warning, not an exception. Every
		// getIssueTrackingSystemBy* method passes this null on.
		if(instanceDetails != null && instanceDetails.isActive() == true)
		{
			PropertiesDBAccess propsDBAccess = new PropertiesDBAccess(getTransaction());
			Map<String, Serializable> props = propsDBAccess.getInstanceProperties(pInstanceId);

			itsImpl = IssueTrackingSystem2Factory.singleton().getIssueTrackingSystem(pItsId, props);
		}
		else
		{
			LOG.logWarning(methodName, "Requested IssueTrackingSystem instance {0} is not active for ITS id {1}", new Object[]{pInstanceId, pItsId});	
		}

		LOG.logFinerExiting(methodName, itsImpl);
		
		return itsImpl;
	}

	/**
	 * Query for ITS Instance details, returns null if not found.
	 * @param pCode Code of ITS Instance to get 
	 * @param pName Name of ITS Instance to get 
	 * @param pITSInstanceId Id of ITS Instance to get 
	 * @return ITSInstancesQueryResultRow for the given query criteria. null if not found.
	 * @throws SQLException Database exception for any failures to retrieve data from the database
	 */
	public ITSInstancesQueryResultRow getITSInstanceDetails(String pCode, String pName, Long pITSInstanceId) throws SQLException
	{
		final String methodName = "getITSInstanceDetails";
		LOG.logFinerEntering(methodName, new Object[]{pCode, pName, pITSInstanceId});

		ITSInstancesQuery query = new ITSInstancesQuery();

		FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();

		// Null or empty filters are skipped. When all three are empty the query has no filter, and
		// selectOne decides which instance row is returned. Code and name are matched
		// case-sensitively here.
		if (FlexCommonUtils.isNotEmpty(pCode))
		{
			queryCriteria.andEqual(ITSInstancesQueryResultRow.INSTANCECODE_INDEX, pCode);
		}
		if (FlexCommonUtils.isNotEmpty(pName))
		{
			queryCriteria.andEqual(ITSInstancesQueryResultRow.INSTANCENAME_INDEX, pName);	
		}
		if (pITSInstanceId != null)
		{
			queryCriteria.andEqual(ITSInstancesQueryResultRow.INSTANCEID_INDEX, pITSInstanceId);
		}

		query.setQueryCriteria(queryCriteria);

		ITSInstancesQueryResultRow itsInstanceRow = query.selectOne(getTransaction());
		
		LOG.logFinerExiting(methodName, itsInstanceRow);

		return itsInstanceRow;
	}
	
    /**
     * Get the IssueTrackingSystem implementation for the given IssueTrackingSystem InstanceCode.
     * The ITS parameters are read from the Instance details associated with it.
     *
     * @param pInstanceCode Instance code of the ITS instance
     * @return IssueTrackingSystem implementation specific to the ITS implementation. null if the IssueTrackingSystem is not configured for the given instance code.
     * @throws SQLException 				Database exception for any failures to retrieve data from the database
     */
    public IssueTrackingSystem getIssueTrackingSystemByInstanceCode(String pInstanceCode) throws SQLException
    {
        final String methodName = "getIssueTrackingSystemByInstanceCode";
        LOG.logFinerEntering(methodName, new Object[]{pInstanceCode});

		IssueTrackingSystem itsImpl = null;

		ITSInstancesQueryResultRow itsInstanceRow = getITSInstanceDetails(pInstanceCode, null, null);

		if (itsInstanceRow != null)
		{
			itsImpl = getIssueTrackingSystem(itsInstanceRow.getIssuetrackingsystemid(), itsInstanceRow.getInstanceId());
		}
		else
		{
			LOG.logWarning(methodName, "Requested IssueTrackingSystem instance {0} is not found", new Object[]{pInstanceCode});	
		}

        LOG.logFinerExiting(methodName, itsImpl);

        return itsImpl;
    }
    
    /**
     * Get the IssueTrackingSystem implementation for an ITS Instance Name.
     * The ITS parameters are read from the Instance details associated with it.
     *
     * @param pInstanceName ITS Instance Name
     * @return IssueTrackingSystem implementation specific to the ITS implementation. null if the IssueTrackingSystem is not configured for the given instance name.
     * @throws SQLException 				Database exception for any failures to retrieve data from the database
     */
    public IssueTrackingSystem getIssueTrackingSystemByInstanceName(String pInstanceName) throws SQLException
    {
        final String methodName = "getIssueTrackingSystemByInstanceName";
        LOG.logFinerEntering(methodName, new Object[]{pInstanceName});

		IssueTrackingSystem itsImpl = null;

		ITSInstancesQueryResultRow itsInstanceRow = getITSInstanceDetails(null, pInstanceName, null);

		if (itsInstanceRow != null)
		{
			itsImpl = getIssueTrackingSystem(itsInstanceRow.getIssuetrackingsystemid(), itsInstanceRow.getInstanceId());
		}
		else
		{
			LOG.logWarning(methodName, "Requested IssueTrackingSystem instance name {0} is not found", new Object[]{pInstanceName});	
		}

        LOG.logFinerExiting(methodName, itsImpl);

        return itsImpl;
    }
    
    /**
     * Get the IssueTrackingSystem implementation for an Instance Id.
     * The IssueTrackingSystem parameters are read from the Instance details associated with it.
     *
     * @param pITSInstanceId ITS Instance ID
     * @return IssueTrackingSystem implementation specific to the ITS implementation.null if the IssueTrackingSystem is not configured for the given instance id.
     * @throws SQLException 				Database exception for any failures to retrieve data from the database
     */
    public IssueTrackingSystem getIssueTrackingSystemByInstanceId(Long pITSInstanceId) throws SQLException
    {
        // The logged method name differs from the actual method name, so search the logs under
        // this string.
        final String methodName = "getChangeManagementSystemByInstanceId";
        LOG.logFinerEntering(methodName, new Object[]{pITSInstanceId});

		IssueTrackingSystem itsImpl = null;

		ITSInstancesQueryResultRow itsInstanceRow = getITSInstanceDetails(null, null, pITSInstanceId);

		if (itsInstanceRow != null)
		{
			itsImpl = getIssueTrackingSystem(itsInstanceRow.getIssuetrackingsystemid(), itsInstanceRow.getInstanceId());
		}
		else
		{
			LOG.logWarning(methodName, "Requested IssueTrackingSystem instance id {0} is not found", new Object[]{pITSInstanceId});	
		}

        LOG.logFinerExiting(methodName, itsImpl);

        return itsImpl;
    }
    
    //###### CRUD SINGLETON METHODS THAT USE ROWS AS PRIMARY DATA OBJECTS #####

    /**
     * Create pPojo to the database.
     *
     * @param pPojo 			IssuetrackingsystemDataObject object to create an instance for
     * @return IssuetrackingsystemDataObject object that was persisted to the database
     * @throws SQLException 	Database exception for any failures to retrieve data from the database
     */
    public IssuetrackingsystemDataObject createIssueTrackingSystem(IssuetrackingsystemDataObject pPojo) throws SQLException
    {
        final String methodName = "createIssueTrackingSystem";
        LOG.logFinerEntering(methodName, new Object[]{pPojo});

        // This only rejects a null pojo. Field values are not checked.
        validate(pPojo);

		IssuetrackingsystemDBRow row = IssuetrackingsystemDBRow.getTableDef().createNewRow(getTransaction());
		row.fromDataObject( pPojo );
		row.insert(getTransaction());

        //Manage child rows.  NOTE: Need to insert the row BEFORE the children can be created.
        row.manageItsApiTextDBRows(getTransaction(), pPojo.getItsApiText());

        IssuetrackingsystemDataObject pojo = toIssueTrackingSystemDataObject(row);
        
        LOG.logFinerExiting(methodName, pojo);
        
        return pojo;
    }

    /**
     * Update pPojo to the database.
     *
     * @param pPojo 			IssuetrackingsystemDataObject object to update an instance for
     * @return IssuetrackingsystemDataObject object that was updated in the database
     * @throws SQLException 	Database exception for any failures to retrieve data from the database
     */
    public IssuetrackingsystemDataObject updateIssueTrackingSystem(IssuetrackingsystemDataObject pPojo) throws SQLException
    {
        final String methodName = "updateIssueTrackingSystem";
        LOG.logFinerEntering(methodName, new Object[]{pPojo});

        validate(pPojo);

		// The row is locked for update within this transaction. A null or unknown id makes row
		// null, and the next line then throws a NullPointerException.
		IssuetrackingsystemDBRow row = IssuetrackingsystemDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pPojo.getIssuetrackingsystemid());
		row.fromDataObject( pPojo );
		row.update(getTransaction());

        //Manage child rows
        row.manageItsApiTextDBRows(getTransaction(), pPojo.getItsApiText());

        IssuetrackingsystemDataObject pojo = toIssueTrackingSystemDataObject(row);
        
        LOG.logFinerExiting(methodName, pojo);
        
        return pojo;
    }

    /**
     * Patch pPojo to the database.  ONLY DATA FROM THE INPUT WILL BE UPDATED.
     *
     * @param pPojo 			IssuetrackingsystemDataObject object to patch an instance for
     * @return IssuetrackingsystemDataObject object that was patched in the database
     * @throws SQLException 	Database exception for any failures to retrieve data from the database
     */
    public IssuetrackingsystemDataObject patchIssueTrackingSystem(IssuetrackingsystemDataObject pPojo) throws SQLException
    {
        final String methodName = "patchIssueTrackingSystem";
        LOG.logFinerEntering(methodName, new Object[]{pPojo});

        validate(pPojo);

		IssuetrackingsystemDBRow row = IssuetrackingsystemDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pPojo.getIssuetrackingsystemid());
		row.fromDataObjectPatch( pPojo );
		row.update(getTransaction());

		// In a patch, a null API text leaves the stored child rows untouched. Update and save, by
		// contrast, always pass the value on, null included.
		if( pPojo.getItsApiText() != null )
		{
			row.manageItsApiTextDBRows(getTransaction(), pPojo.getItsApiText());
		}
        
        IssuetrackingsystemDataObject pojo = toIssueTrackingSystemDataObject(row);
        
        LOG.logFinerExiting(methodName, pojo);
        
        return pojo;
    }

	/**
	 * Save pPojo to the database.
	 * If pPojo PK is null then it will create a new row, otherwise it updates the existing row.
	 * @param pPojo IssuetrackingsystemDataObject object to save an instance for
	 * @param pPropertyKeyDefs Property key definitions for the properties in the property set
	 * @return IssuetrackingsystemDataObject object that was persisted to the database
	 * @throws SQLException Database exception for any failures to retrieve data from the database
	 */
	public IssuetrackingsystemDataObject saveIssueTrackingSystem(IssuetrackingsystemDataObject pPojo, List<PropertyKeyDefinitionDataObject> pPropertyKeyDefs) throws SQLException
	{
		final String methodName = "saveIssueTrackingSystem";
		LOG.logFinerEntering(methodName, new Object[]{pPojo});

		validate(pPojo);
		
		IssuetrackingsystemDBRow row = null;
		// A null primary key means insert, and anything else means update. A non-null id with no
		// stored row leaves row null and fails at fromDataObject.
		if (pPojo.getIssuetrackingsystemid() == null)
		{
			row = IssuetrackingsystemDBRow.getTableDef().createNewRow(getTransaction());
			row.fromDataObject(pPojo);
			row.insert(getTransaction());
		}
		else 
		{
			row = IssuetrackingsystemDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pPojo.getIssuetrackingsystemid());
			row.fromDataObject(pPojo);
			row.update(getTransaction());
		}

		//Manage child rows
		row.manageItsApiTextDBRows(getTransaction(), pPojo.getItsApiText());

		//Manage property set
		PropertySetDBAccess propSetDBAccess = new PropertySetDBAccess(getTransaction());
		// The property set is saved only here. create, update and patch never touch it.
		propSetDBAccess.savePropertySet(row.getPropertySetDBRow(), pPropertyKeyDefs);

		IssuetrackingsystemDataObject pojo = toIssueTrackingSystemDataObject(row);

		LOG.logFinerExiting(methodName, pojo);

		return pojo;
	}

    /**
     * Validate pPojo.
     *
     * @param pPojo 			IssuetrackingsystemDataObject object to validate
     * @throws SQLException 	Database exception for any failures to retrieve data from the database
     */
    private void validate(IssuetrackingsystemDataObject pPojo) throws SQLException
    {
    	if (pPojo == null)
    	{
            throw new FlexDeployMissingRequiredInputException("IssueTrackingSystem");
    	}
    }

    /**
	 * Delete a specific issue tracking system from the database.
	 * 
	 * @param pId Id for the ITS that need to be deleted
	 * @throws SQLException Database exception for any failures to retrieve data from the database
	 */
    public void deleteIssueTrackingSystem(final Long pId) throws SQLException
    {
        final String methodName = "deleteIssueTrackingSystem";
        LOG.logFinerEntering(methodName, new Object[]{pId});

        // An unknown id is a silent no-op.
        IssuetrackingsystemDBRow itsRow = IssuetrackingsystemDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pId);
        if (itsRow != null)
        {
        	itsRow.delete(getTransaction());
        }
        LOG.logFinerExiting(methodName);
    }

    /**
     * ITS offline upload... support upgrade scenarios
     * 
     * @param pCSVFile CSV file with one row per ITS
     * @param pGroovyImplementations Groovy API text by ITS name
     * @throws SQLException Database exception for any failures to read or write data in the database
     */
    public void uploadITS(CSVFile pCSVFile, Map<String, String> pGroovyImplementations) throws SQLException
    {
    	final String methodName = "uploadITS";
    	LOG.logFinestEntering(methodName, new Object[]{pCSVFile});

    	// Every row is written in the caller's transaction. An SQLException on a later row leaves
    	// earlier rows pending in that transaction, to be committed or rolled back by the caller.
    	for (CSVRow csvRow : pCSVFile.getRows())
    	{
    		LOG.logInfo(methodName, "Processing row {0}", new Object[]{csvRow});

    		String itsName = csvRow.getString("NAME");
    		String isActive = csvRow.getString("IS_ACTIVE");

    		//Check if ITS with the same name already exists
    		IssuetrackingsystemDBRow itsRow = getIssueTrackingSystemDBRowByName(itsName);
    		
    		if (itsRow == null)
    		{
    			LOG.logInfo(methodName, "Issue Tracking System {0} does not exist. Creating it.", new Object[]{itsName});

    			itsRow = IssuetrackingsystemDBRow.getTableDef().createNewRow(getTransaction());

    			itsRow.setName(itsName);

    			//Set all the rest of the fields
    			itsRow.setDescription(csvRow.getString("DESCRIPTION"));
    			itsRow.setTicketnumberpattern(csvRow.getString("TICKETNUMBERPATTERN"));
    			itsRow.setNotifyticketsonbuild(csvRow.getString("NOTIFYTICKETSONBUILD"));
    			itsRow.setBuildnotifcommentpattern(csvRow.getString("BUILDNOTIFCOMMENTPATTERN"));
    			itsRow.setDochangeticketstatusonbuild(csvRow.getString("DOCHANGETICKETSTATUSONBUILD"));
    			itsRow.setChangeticketstatusonbuildto(csvRow.getString("CHANGETICKETSTATUSONBUILDTO"));
    			itsRow.setNotifyticketsondeploy(csvRow.getString("NOTIFYTICKETSONDEPLOY"));
    			itsRow.setDeploynotifcommentpattern(csvRow.getString("DEPLOYNOTIFCOMMENTPATTERN"));
    			itsRow.setDochangeticketstatusondeploy(csvRow.getString("DOCHANGETICKETSTATUSONDEPLOY"));
    			itsRow.setChangeticketstatusondeployto(csvRow.getString("CHANGETICKETSTATUSONDEPLOYTO"));
    			itsRow.setIsCustom(csvRow.getString("IS_CUSTOM"));
    			itsRow.setIsActive(isActive);

    			// A new ITS counts as Groovy-based unless the CSV gives an implementation class.
    			// In that case no API text is written for it.
    			boolean hasGroovyAPI = true;
    			if (csvRow.getString("IMPLEMENTATION_CLASS") != null)
    			{
    				itsRow.setImplementationClass(csvRow.getString("IMPLEMENTATION_CLASS"));
    				hasGroovyAPI = false;
    			}

    			//Save row in DB
    			itsRow.insert(getTransaction());

    			if (hasGroovyAPI)
    			{
    				itsRow.manageItsApiTextDBRows(getTransaction(), pGroovyImplementations.get(itsName));
    			}
    		}
    		else
    		{
    			itsRow.setDescription(csvRow.getString("DESCRIPTION"));
    			itsRow.setIsActive(isActive);

    			// For an existing ITS, a row with no implementation class clears the stored class
    			// and replaces the Groovy API text. With a class, the stored API text is left
    			// untouched.
    			if (csvRow.getString("IMPLEMENTATION_CLASS") != null)
    			{
    				itsRow.setImplementationClass(csvRow.getString("IMPLEMENTATION_CLASS"));
    			}
    			else
    			{
    				// Clearing the class makes this ITS depend on the Groovy text. If
    				// pGroovyImplementations has no entry for itsName, null is passed as the API
    				// text.
    				itsRow.setImplementationClass(null);
    				
    				itsRow.manageItsApiTextDBRows(getTransaction(), pGroovyImplementations.get(itsName));
    			}

    			itsRow.update(getTransaction());
    		}
    		
    		//Only deactivate the ITS instances if the ITS is deactivated
    		if (isActive.equals("N"))
    		{
    			FlexDBQueryCriteria instanceCriteria = InstanceDBRow.getTableDef().createQueryCriteria();
    			// Instances are linked to an ITS by group code ITS and a sub-group code equal to
    			// the ITS name, so renaming an ITS cuts this link for the rows it already has.
    			instanceCriteria.andEqual(InstanceDBRow.GROUPCODE_INDEX, IntegrationInstanceTypeEnum.ITS.name());
    			instanceCriteria.andEqual(InstanceDBRow.SUBGROUPCODE_INDEX, itsName);
    			
    			List<InstanceDBRow> instanceRows = InstanceDBRow.getTableDef().selectAll(getTransaction(), instanceCriteria);
    			
    			for (InstanceDBRow instanceRow : instanceRows)
    			{
        			instanceRow.setIsActive("N");
        			instanceRow.update(getTransaction());
    			}
    		}
    	}

    	LOG.logFinestExiting(methodName);
    }
}
