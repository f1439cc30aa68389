package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.jdbc.entities.PropertyKeyDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.generated.entities.PropertyKeyTableDef;
import jaltenix.fd.model2.pojo.PropertyKeyDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * DB Access Layer for Property Key entity
 */
public class PropertyKeyDBAccess
        extends AbstractDBAccess {
    private static final String CLZ_NAM = PropertyKeyDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);


    /**
     * Constructor
     *
     * @param pFlexDeployAPITransaction transaction
     */
    public PropertyKeyDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
        super(pFlexDeployAPITransaction);
    }


    /**
     * Create a new PropertyKey with the given data.
     *
     * @param pPropertyKeyDataObject data
     * @return new PropertyKeyDataObject with primary key
     * @throws SQLException a database error occurred
     */
    public PropertyKeyDataObject createPropertyKey(PropertyKeyDataObject pPropertyKeyDataObject)
            throws SQLException {
        String methodName = "createPropertyKey";
        LOG.logFinerEntering(methodName, new Object[]{pPropertyKeyDataObject});
        // Only a null object is rejected. Field-level rules are enforced by the row and the
        // database.
        validate(pPropertyKeyDataObject);

        PropertyKeyDBRow row = createAndInsert(PropertyKeyDBRow.getTableDef(), pPropertyKeyDataObject);
        PropertyKeyDataObject pojo = toPropertyKeyDataObject(row);

        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }


    /**
     * Validate data.
     *
     * @param pPropertyKeyDataObject object to validate
     * @throws SQLException a database error occurred
     */
    protected void validate(PropertyKeyDataObject pPropertyKeyDataObject)
            throws SQLException {
        if (pPropertyKeyDataObject == null) {
            throw new FlexDeployMissingRequiredInputException("PropertyKey");
        }
    }


    /**
     * Convert a PropertyKeyDBRow to a PropertyKeyDataObject (delegate to row)
     *
     * @param pPropertyKeyRow row to convert
     * @return new PropertyKeyDataObject
     * @throws SQLException a database error occurred
     */
    protected PropertyKeyDataObject toPropertyKeyDataObject(PropertyKeyDBRow pPropertyKeyRow)
            throws SQLException {
        String methodName = "toPropertyKeyDataObject";
        LOG.logFinerEntering(methodName, new Object[]{pPropertyKeyRow});
        final PropertyKeyDataObject pojo =  pPropertyKeyRow.toDataObject();
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }


    /**
     * Convert a List<PropertyKeyDBRow> to a List<PropertyKeyDataObject> (delegate to row)
     *
     * @param pPropertyKeyDBRows list to convert
     * @return new PropertyKeyDataObject within List
     * @throws SQLException a database error occurred
     */
    protected List<PropertyKeyDataObject> toPropertyKeyObjects(List<PropertyKeyDBRow> pPropertyKeyDBRows)
            throws SQLException {
        String methodName = "toPropertyKeyObjects";
        LOG.logFinerEntering(methodName, new Object[]{pPropertyKeyDBRows});
        List<PropertyKeyDataObject> pojoList = new ArrayList<>();
        // An empty list gives an empty result, while a null list throws.
        for (PropertyKeyDBRow row : pPropertyKeyDBRows) {
            PropertyKeyDataObject userObject = toPropertyKeyDataObject(row);
            pojoList.add(userObject);
        }
        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }


    /**
     * Update a PropertyKey.  Note updates all (fixed) fields.
     *
     * @param pPropertyKeyDataObject data to use to update
     * @return updated PropertyKeyDataObject
     * @throws SQLException a database error occurred
     */
    protected PropertyKeyDataObject updatePropertyKey(PropertyKeyDataObject pPropertyKeyDataObject)
            throws SQLException {
        String methodName = "updatePropertyKey";
        LOG.logFinerEntering(methodName, new Object[]{pPropertyKeyDataObject});
        validate(pPropertyKeyDataObject);

        // The row is read with a lock inside the current transaction, so a concurrent update
        // cannot slip in between the read and the write. If no row has this id, the next line
        // fails instead of inserting one.
        final PropertyKeyDBRow row =
                PropertyKeyDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pPropertyKeyDataObject.getPropertyKeyId());
        // Every field is overwritten from the input, so a null in the data object is written over
        // the stored value. Callers that mean to change only some fields should use
        // patchPropertyKey.
        row.fromDataObject(pPropertyKeyDataObject);
        row.update(getTransaction());

        final PropertyKeyDataObject pojo = toPropertyKeyDataObject(row);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }


    /**
     * Patch a PropertyKey.  Note patches only non-null fields.
     *
     * @param pPropertyKeyDataObject data to use to update
     * @return updated PropertyKeyDataObject
     * @throws SQLException a database error occurred
     */
    protected PropertyKeyDataObject patchPropertyKey(PropertyKeyDataObject pPropertyKeyDataObject)
            throws SQLException {
        String methodName = "patchPropertyKey";
        LOG.logFinerEntering(methodName, new Object[]{pPropertyKeyDataObject});
        validate(pPropertyKeyDataObject);
        final PropertyKeyDBRow row = PropertyKeyDBRow.getTableDef().selectByPrimaryKeyForUpdate(
                getTransaction(), pPropertyKeyDataObject.getPropertyKeyId());
        // Patch applies only the non-null fields of the input onto the locked row, so a null in
        // the input leaves the stored value as it is. Update (see updatePropertyKey) copies every
        // field instead.
        row.fromDataObjectPatch(pPropertyKeyDataObject);
        row.update(getTransaction());

        final PropertyKeyDataObject pojo = toPropertyKeyDataObject(row);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }


    /**
     * Search for PropertyKey objects matchind exact given data (non-null)
     *
     * @param pPropertyKeyDataObject criteria data object
     * @return list of PropertyKeyDataObjects matching given data
     * @throws SQLException a database error occurred
     */
    public List<PropertyKeyDataObject> searchPropertyKeys(PropertyKeyDataObject pPropertyKeyDataObject)
            throws SQLException {
        String methodName = "searchPropertyKeys";
        LOG.logFinerEntering(methodName, new Object[]{pPropertyKeyDataObject});

        // Each non-null field adds an AND equality condition. A data object with every field null
        // matches every row, and a null data object is not validated here and throws.
        final FlexDBQueryCriteria crit = PropertyKeyTableDef.singleton().createQueryCriteria();
        if (pPropertyKeyDataObject.getPropertyKeyId() != null) {
            crit.andEqual(PropertyKeyDBRow.PROPERTYKEYID_INDEX, pPropertyKeyDataObject.getPropertyKeyId());
        }
        if (pPropertyKeyDataObject.getPropertyDefinitionId() != null) {
            crit.andEqual(PropertyKeyDBRow.PROPERTYDEFINITIONID_INDEX, pPropertyKeyDataObject.getPropertyDefinitionId());
        }
        if (pPropertyKeyDataObject.getCredentialId() != null) {
            crit.andEqual(PropertyKeyDBRow.CREDENTIALID_INDEX, pPropertyKeyDataObject.getCredentialId());
        }
        if (pPropertyKeyDataObject.getEnvironmentId() != null) {
            crit.andEqual(PropertyKeyDBRow.ENVIRONMENTID_INDEX, pPropertyKeyDataObject.getEnvironmentId());
        }
        if (pPropertyKeyDataObject.getInstanceId() != null) {
            crit.andEqual(PropertyKeyDBRow.INSTANCEID_INDEX, pPropertyKeyDataObject.getInstanceId());
        }
        if (pPropertyKeyDataObject.getProjectId() != null) {
            crit.andEqual(PropertyKeyDBRow.PROJECTID_INDEX, pPropertyKeyDataObject.getProjectId());
        }
        if (pPropertyKeyDataObject.getIsActive() != null) {
            // The boolean flags are stored as yes/no strings, so they are converted before they
            // are compared. Comparing the raw Boolean would match nothing.
            crit.andEqual(PropertyKeyDBRow.ISACTIVE_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pPropertyKeyDataObject.getIsActive()));
        }
        if (pPropertyKeyDataObject.getIsExpression() != null) {
            crit.andEqual(PropertyKeyDBRow.ISEXPRESSION_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pPropertyKeyDataObject.getIsExpression()));
        }

        final FlexDBOrderByCriteria ord = PropertyKeyTableDef.singleton().createOrderByCriteria();
        // Results are sorted by ascending id, so repeated searches return the same order.
        ord.ascending(PropertyKeyDBRow.PROPERTYKEYID_INDEX);
        final List<PropertyKeyDBRow> rows =
                PropertyKeyTableDef.singleton().selectAll(getTransaction(), crit, ord);

        List<PropertyKeyDataObject> pojoList = toPropertyKeyObjects(rows);
        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }


    /**
    * Delete the propertykey with the given id
    *
    * @param pPropertyKeyId primary key of object to delete
    * @throws SQLException a database error occurred
    */
    public void deletePropertyKey(Long pPropertyKeyId)
            throws SQLException {
        String methodName = "deletePropertyKey";
        LOG.logFinerEntering(methodName, new Object[]{pPropertyKeyId});
        // a missing row is ignored
        PropertyKeyDBRow row =
                    PropertyKeyDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pPropertyKeyId);
        // Deleting an id that is already gone is a no-op rather than an error, so this call can be
        // repeated safely.
        if (row != null) {
            row.delete(getTransaction());
        }
        LOG.logFinerExiting(methodName);
    }

    /**
     * Returns a list of active property keys.
     * 
     * @param pProperties    - list of property keys
     * @return               - list of active keys
     */
    protected List<PropertyKeyDataObject> filterActivePropertyKeyDataObjects(List<PropertyKeyDataObject> pProperties){
        List<PropertyKeyDataObject> activeObjects = new ArrayList<PropertyKeyDataObject>();
        for (PropertyKeyDataObject key : pProperties){
            // getIsActive() is unboxed here, so a key whose active flag is null throws
            // NullPointerException instead of being skipped.
            if(key.getIsActive()){
                activeObjects.add(key);
            }
        }
        return activeObjects;
    }

    /**
     * Each key in model must have a property definition associated
     * @param pProperties property keys
     */
    protected void validatePropertyKeyDefinitionIdIsNotNull(List<PropertyKeyDataObject> pProperties){
        String methodName = "validatePropertyKeyDefinitionIdIsNotNull";
        LOG.logFinerEntering(methodName, new Object[]{pProperties});
        for (PropertyKeyDataObject property : pProperties){
            if(property.getPropertyDefinitionId() == null){
                // The first key without a definition id aborts the whole list. Keys before it are
                // not treated as accepted.
                throw new FlexDeployAPIException("FDML-00534");
            }
        }
        LOG.logFinerExiting(methodName);
    }
}
