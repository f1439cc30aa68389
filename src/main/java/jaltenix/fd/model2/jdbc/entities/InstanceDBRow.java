/*
 * Database row for an instance record that serves two kinds of object, told apart by the IsGeneric
 * flag: "Y" marks a topology instance (target group) and "N" an integration instance. It copies
 * fields to and from a TargetGroupDataObject and fills defaults when a row is created. It also
 * checks uniqueness, allowed characters and group/subgroup consistency, and blocks changes to the
 * internal CMS and ITS instances. Update and delete hooks check whether the instance is in use and
 * record change history. Delete also removes dependent rows before the instance row itself goes.
 * Child collections are cached in fields that stay null until a getter reads them through a join
 * in the current transaction.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.enums.ChangeHistoryAttributeNameEnum;
import jaltenix.fd.model.enums.IntegrationInstanceTypeEnum;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.AccountProviderDBAccess;
import jaltenix.fd.model2.jdbc.CmsDBAccess;
import jaltenix.fd.model2.jdbc.IssueTrackingSystemDBAccess;
import jaltenix.fd.model2.jdbc.TestingToolDBAccess;
import jaltenix.fd.model2.jdbc.entities.tracker.InstanceCacheClearTracker;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowAttributeSetBehavior;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.InstanceGenDBRow;
import jaltenix.fd.model2.jdbc.generated.entities.PropertySetTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.integrations.AccountCodeUsageQuery;
import jaltenix.fd.model2.jdbc.generated.queries.integrations.AccountCodeUsageQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.integrations.AccountCodeUsageQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.integrations.CMSInstanceUsageQuery;
import jaltenix.fd.model2.jdbc.generated.queries.integrations.CMSInstanceUsageQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.integrations.ITSInstanceUsageQuery;
import jaltenix.fd.model2.jdbc.generated.queries.integrations.ITSInstanceUsageQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.integrations.SCMInstanceUsageQuery;
import jaltenix.fd.model2.jdbc.generated.queries.integrations.SCMInstanceUsageQueryResultRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.InstanceDataObject;
import jaltenix.fd.model2.pojo.TargetGroupDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Works for both target groups and integration instances; most branching below tests
 * isIntegrationInstance, so a row whose IsGeneric is neither "Y" nor "N" falls into the else
 * branches, which mostly take the target group path.
 */
public class InstanceDBRow
        extends InstanceGenDBRow {

    private static final long serialVersionUID = 7949116018734070334L;

    private static final String CLZ_NAM = InstanceDBRow.class.getName();

    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Cached child rows; null means not yet read, and getEnvironmentInstanceDBRows then loads them
     * through getEnvironmentInstanceJoinDef.
     */
    private List<EnvironmentInstanceDBRow> mEnvironmentInstanceDBRows;

    /**
     * Cached link rows to property sets; also the source list that populatePropertySetDBRows turns
     * into the workflow and plugin lists below.
     */
    private List<InstPropertySetDBRow> mInstPropertySetDBRows;

    /**
     * Property sets whose owner type is WORKFLOW, filled together with
     * mPluginOperationPropertySetDBRows by populatePropertySetDBRows.
     */
    private List<PropertySetDBRow> mWorkflowPropertySetDBRows;

    private List<PropertySetDBRow> mPluginOperationPropertySetDBRows;

    /** List of end point rows */
    private List<InstEndpointDBRow> mInstEndpointDBRows;

    /**
     * Null until getTagAssignmentDBRows reads it; the join used for that only matches assignments
     * with object type TARGET_GROUP.
     */
    private List<TagAssignmentDBRow> mTagAssignmentDBRows = null;

    /**
     * Always builds a TargetGroupDataObject, even for an integration instance; the Y/N active and
     * security-override flags become Boolean objects, and IsGeneric and IsDeploymentTarget are not
     * copied.
     */
    @Override
    public InstanceDataObject toDataObject() {

        String methodName = "toDataObject";
        LOG.logFinerEntering(methodName);

        TargetGroupDataObject dobj = new TargetGroupDataObject();
        dobj.setTargetGroupId(getInstanceId());
        dobj.setDescription(getDescription());
        dobj.setGroupCode(getGroupCode());
        dobj.setTargetGroupCode(getInstanceCode());
        dobj.setTargetGroupName(getInstanceName());
        dobj.setIsActive(toBooleanObject(getIsActive()));
        dobj.setSubGroupCode(getSubGroupCode());
        dobj.setSecurityOverridden(toBooleanObject(getSecurityOverridden()));
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());

        LOG.logFinerExiting(methodName, dobj);
        return dobj;
    }

    /**
     * Full replace of the editable fields: each field is copied even when null, except the version
     * number, which is kept when the object carries none. Because setGroupCode and setSubGroupCode
     * are overridden, an existing integration instance whose group or subgroup gets flagged as
     * updated raises FDML-02004 right here. IsGeneric is not taken from the object, so the
     * topology test for the security override uses the row's current value.
     */
    @Override
    public void fromDataObject(InstanceDataObject dobj) {

        String methodName = "fromDataObject";
        LOG.logFinerEntering(methodName,
                new Object[] { dobj });

        this.setDescription(dobj.getDescription());
        this.setInstanceCode(dobj.getTargetGroupCode());
        this.setInstanceName(dobj.getTargetGroupName());
        this.setIsActive(fromBooleanObjectDefaultY(dobj.getIsActive()));
        this.setGroupCode(dobj.getGroupCode());
        this.setSubGroupCode(dobj.getSubGroupCode());
        if (isTopologyInstance()) {
            this.setSecurityOverridden(fromBooleanObject(dobj.getSecurityOverridden()));
        }
        if (dobj.getVersionNumber() != null) {
            this.setVersionNumber(dobj.getVersionNumber());
        }

        LOG.logFinerExiting(methodName);
    }

    /**
     * Partial update: only non-null fields of the object are applied, so null cannot be used to
     * clear a field through this path. Booleans become Y/N strings through booleanToYesNoString,
     * and the security override is applied only to topology instances, ignored for integration
     * instances even when supplied.
     */
    @Override
    public void fromDataObjectPatch(InstanceDataObject dobj) {

        String methodName = "fromDataObjectPatch";
        LOG.logFinerEntering(methodName,
                new Object[] { dobj });
        if (dobj.getTargetGroupName() != null) {
            setInstanceName(dobj.getTargetGroupName());
        }
        if (dobj.getDescription() != null) {
            setDescription(dobj.getDescription());
        }
        if (dobj.getGroupCode() != null) {
            setGroupCode(dobj.getGroupCode());
        }
        if (dobj.getTargetGroupCode() != null) {
            setInstanceCode(dobj.getTargetGroupCode());
        }
        if (dobj.getIsActive() != null) {
            setIsActive(FlexDeployCommonUtils.booleanToYesNoString(dobj.getIsActive()));
        }
        if (dobj.getSubGroupCode() != null) {
            setSubGroupCode(dobj.getSubGroupCode());
        }
        if (isTopologyInstance() && dobj.getSecurityOverridden() != null) {
            setSecurityOverridden(FlexDeployCommonUtils.booleanToYesNoString(dobj.getSecurityOverridden()));
        }
        if (dobj.getVersionNumber() != null) {
            this.setVersionNumber(dobj.getVersionNumber());
        }

        LOG.logFinerExiting(methodName);
    }

    /**
     * Runs when a new row is created, after the generated initialization.
     */
    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn)
            throws SQLException {
        String methodName = "_initializeCalledFromCreate";
        LOG.logFinerEntering(methodName);

        super._initializeCalledFromCreate(pTxn);

        // The id comes from the CONFIGURATION_SEQ sequence; the defaults that follow make a new
        // row an active deployment target with IsGeneric "N", so it counts as an integration
        // instance unless a caller changes the flag afterwards.
        Long instanceID = this._nextSequenceNumber("CONFIGURATION_SEQ");
        setInstanceId(instanceID);
        setIsActive("Y");
        setIsDeploymentTarget("Y");
        setIsGeneric("N");
        setSecurityOverridden("N");

        // initialize list instance fields
        setEnvironmentInstanceDBRows(new ArrayList<EnvironmentInstanceDBRow>());
        // These empty lists, together with the environment list just above, mark the children as
        // already loaded, so the lazy getters do not query the database for a row that has not
        // been inserted; tag assignments and the workflow and plugin lists stay null.
        setInstPropertySetDBRows(new ArrayList<InstPropertySetDBRow>());
        setInstEndpointDBRows(new ArrayList<InstEndpointDBRow>());

        LOG.logInfo(methodName, "Creating new Instance {0}.",
                new Object[] { instanceID });
    }

    /**
     * Adds column validators on top of the generated ones: the name may use the listed character
     * classes, the code only letters and numbers, and each of the three flag columns gets the
     * yes/no validator.
     */
    @Override
    protected void _defineAdditionalValidators(List<FlexRowValidator<InstanceDBRow>> pAllValidators) {
        String methodName = "_defineAdditionalValidators";
        LOG.logFinerEntering(methodName);
        super._defineAdditionalValidators(pAllValidators);

        pAllValidators.add(_allowedCharValidator(INSTANCENAME_INDEX,
                "Letters,Numbers,Underscore,Space,Dash,Dot,SquareBrackets,Parentheses"));
        pAllValidators.add(_allowedCharValidator(INSTANCECODE_INDEX,
                "Letters,Numbers"));
        pAllValidators.add(_yesNoValidator(ISACTIVE_INDEX));
        pAllValidators.add(_yesNoValidator(ISGENERIC_INDEX));
        pAllValidators.add(_yesNoValidator(ISDEPLOYMENTTARGET_INDEX));

        LOG.logFinerExiting(methodName);
    }

    /**
     * Make sure that the instance code is unique and start with a letter
     * 
     * @param pTxn
     * @throws SQLException
     */
    @Override
    public void _customValidate(FlexDeployAPITransaction pTxn)
            throws SQLException {
        // The checks run in this order and stop at the first exception: code uniqueness, name
        // uniqueness, first character of the code, integration group/subgroup, and the SCM none
        // type.
        super._customValidate(pTxn);

        // validate that instance code is unique
        validateInstanceCodeIsUnique();

        // validate that instance name is unique
        validateInstanceNameIsUnique();

        // validate instance code starts with a letter
        validateInstanceCodeStartsWithLetter();

        // validate subgroup is formatted properly for integration instances
        validateIntegrationInstanceSubGroupCode(pTxn);

        validateNoneSCMType();
    }

    /**
     * Looks for another row with the same code, excluding this row's own id so an update does not
     * collide with itself. The message label comes from the conflicting row's kind, not from this
     * row's.
     */
    private void validateInstanceCodeIsUnique()
            throws SQLException {

        FlexDBQueryCriteria criteria = getTableDef().createQueryCriteria();
        criteria.andEqual(InstanceDBRow.INSTANCECODE_INDEX,
                getInstanceCode());
        criteria.andNotEqual(InstanceDBRow.INSTANCEID_INDEX,
                getInstanceId());

        InstanceDBRow row = getTableDef().selectOne(FlexDeployAPITransaction.getCurrent(),
                criteria);
        if (row != null) {
            throw new FlexDeployValidationException("FDML-02022",
                    row.isIntegrationInstance()
                            ? "Integration Instance"
                            : "Target Group");
        }
    }

    /**
     * Same scheme as the code check, against the name column; names get no uppercase set behavior
     * in this class.
     */
    private void validateInstanceNameIsUnique()
            throws SQLException {

        FlexDBQueryCriteria criteria = getTableDef().createQueryCriteria();
        criteria.andEqual(InstanceDBRow.INSTANCENAME_INDEX,
                getInstanceName());
        criteria.andNotEqual(InstanceDBRow.INSTANCEID_INDEX,
                getInstanceId());

        InstanceDBRow row = getTableDef().selectOne(FlexDeployAPITransaction.getCurrent(),
                criteria);
        if (row != null) {
            throw new FlexDeployValidationException("FDML-02023",
                    row.isIntegrationInstance()
                            ? "Integration Instance"
                            : "Target Group");
        }
    }

    /**
     * @return Returns true if the instance is a Topology Instance.
     */
    public boolean isTopologyInstance() {
        // Only "Y" counts; a null or any other IsGeneric value makes both this and
        // isIntegrationInstance return false.
        return "Y".equals(getIsGeneric());
    }

    /**
     * @return boolean Returns true if the instance is an Integration Instance.
     */
    public boolean isIntegrationInstance() {
        // Only "N" counts, so this is not simply the negation of isTopologyInstance.
        return "N".equals(getIsGeneric());
    }

    /**
     * Applies to integration instances only. Both codes must be present (FDML-02024); the registry
     * lookup for the subgroup runs only when one of the two codes is flagged as updated, so an
     * unchanged existing instance is not re-checked against the registries.
     */
    private void validateIntegrationInstanceSubGroupCode(FlexDeployAPITransaction pTxn)
            throws SQLException {

        if (isIntegrationInstance()) {
            String group = getGroupCode();
            String subgroup = getSubGroupCode();
            if (FlexCommonUtils.isEmpty(group) || FlexCommonUtils.isEmpty(subgroup)) {
                throw new FlexDeployValidationException("FDML-02024",
                        getInstanceCode()); // An
                                            // Integration
                                            // Instance
                                            // does
                                            // not
                                            // have a
                                            // valid
                                            // configuration.
            }

            if ((isAttributeUpdated(GROUPCODE_INDEX) || isAttributeUpdated(SUBGROUPCODE_INDEX))
                    && FlexCommonUtils.isNotEmpty(group)
                    && FlexCommonUtils.isNotEmpty(subgroup)) {
                boolean valid = false;
                // Dispatch on the group: SCM subgroups must name an SCMTypeEnum constant, ITS, CMS
                // and TEST subgroups must name an existing row in their own registry, and any
                // other group, CLOUD or CONTAINERS included, is looked up as an account provider.
                // For example group CMS with subgroup "X" passes only when getCmsDBRowByName("X")
                // returns a row.
                if (IntegrationInstanceTypeEnum.SCM.name().equals(group)) {
                    valid = isSCMTypeValid(subgroup);
                } else if (IntegrationInstanceTypeEnum.ITS.name().equals(group)) {
                    valid = isIssueTrackingSystemValid(pTxn,
                            subgroup);
                } else if (IntegrationInstanceTypeEnum.CMS.name().equals(group)) {
                    valid = isChangeManagementSystemValid(pTxn,
                            subgroup);
                } else if (IntegrationInstanceTypeEnum.TEST.name().equals(group)) {
                    valid = isTestingToolValid(pTxn,
                            subgroup);
                } else {
                    // if it is not the other 4 types, we assume it is an
                    // account provider
                    valid = isAccountProviderValid(pTxn,
                            subgroup);
                }
                // FDML-02003 receives the subgroup first and the group second as its arguments.
                if (!valid) {
                    // subgroup is not valid
                    throw new FlexDeployValidationException("FDML-02003",
                            getSubGroupCode(),
                            getGroupCode());
                }
            }
        }
    }

    /**
     * valueOf matches the exact constant name, case-sensitive; an unknown name throws
     * IllegalArgumentException, which is caught and turned into false.
     */
    private boolean isSCMTypeValid(String subgroup) {
        boolean valid;
        try {
            SCMTypeEnum.valueOf(subgroup);
            valid = true;
        } catch (Exception e) {
            valid = false;
        }
        return valid;
    }

    /**
     * The value is stored first so the check that follows sees it as an updated attribute; on an
     * existing integration instance that raises FDML-02004, which keeps the group code fixed after
     * insert.
     */
    @Override
    public void setGroupCode(String pGroupCode) {
        super.setGroupCode(pGroupCode);
        validateIntegrationInstanceGroupAndSubGroupCannotBeUpdated();
    }

    /**
     * Delegates with validation on, so plain setter calls, including those from fromDataObject and
     * fromDataObjectPatch, enforce the same rule as setGroupCode.
     */
    @Override
    public void setSubGroupCode(String pSubGroupCode) {
        setSubGroupCode(pSubGroupCode,
                true);
    }

    /**
     * Passing false stores the subgroup without the immutability check; this is the only path in
     * this class that can change the subgroup of an existing integration instance without raising
     * FDML-02004.
     */
    public void setSubGroupCode(String pSubGroupCode,
            boolean pValidate) {
        super.setSubGroupCode(pSubGroupCode);
        if (pValidate) {
            validateIntegrationInstanceGroupAndSubGroupCannotBeUpdated();
        }
    }

    /**
     * New rows and rows that are not integration instances are exempt; for an existing integration
     * instance an update flagged on either the group or the subgroup column throws, whichever
     * setter caused it.
     */
    private void validateIntegrationInstanceGroupAndSubGroupCannotBeUpdated() {
        if (!isNew() && isIntegrationInstance()) {
            if (this.isAttributeUpdated(GROUPCODE_INDEX) || this.isAttributeUpdated(SUBGROUPCODE_INDEX)) {
                throw new FlexDeployValidationException("FDML-02004");
            }
        }
    }

    /**
     * Besides the generated behaviors, registers the uppercase set behavior for the instance code
     * column; other columns keep their values as given.
     */
    @Override
    protected void _defineRowAttributeSetBehaviors(List<FlexRowAttributeSetBehavior<InstanceDBRow>> pRowAttributeSetBehaviors) {
        String methodName = "_defineRowAttributeSetBehaviors";
        LOG.logFinerEntering(methodName);
        super._defineRowAttributeSetBehaviors(pRowAttributeSetBehaviors);

        // Convert the Instance Code to Uppercase
        pRowAttributeSetBehaviors.add(_uppercaseSetAttributeBehavior(INSTANCECODE_INDEX));

        LOG.logFinerExiting(methodName);
    }

    /**
     * Checks to see if the instance can be deleted and removes its dependent rows.
     * 
     * @param pTxn
     * @throws SQLException
     */
    @Override
    public void _beforeDelete(FlexDeployAPITransaction pTxn)
            throws SQLException {
        // The usage check comes first, so an instance in use throws before any dependent row is
        // removed; the cascade then clears children while the instance row still exists, and only
        // the target group path also deletes permission rows.
        super._beforeDelete(pTxn);

        // check if Integration Instance is being used (3 = delete)
        validateInstanceIsNotUsed(3,
                pTxn);

        // Rows whose IsGeneric is not "N" go down the target group path.
        if (isIntegrationInstance()) {
            cascadeDeleteForIntegrationInstance(pTxn);
        } else {
            cascadeDeleteForTargetGroup(pTxn);
            deletePermissionsForInstance(pTxn);
        }
    }

    /**
     * Target group cascade: all property key rows carrying this instance id are deleted, then
     * property set links, then the recently accessed and favorite rows stored under object type
     * TARGET_GROUP and this id.
     */
    private void cascadeDeleteForTargetGroup(FlexDeployAPITransaction pTxn)
            throws SQLException {
        deletePropertyKeyAndValueRowsForTarget(pTxn);
        deleteInstPropertySetRows(pTxn);

        // delete all the user recently accessed row for the instance
        FlexDeleteStatement statement = new FlexDeleteStatement(pTxn,
                UserRecentlyAccessedDBRow.getTableDef());
        statement.andWhere(UserRecentlyAccessedDBRow.OBJECTTYPE_NAME,
                FlexDeploySecurityConstants.SecurityObjectType.TARGET_GROUP.name());
        statement.andWhere(UserRecentlyAccessedDBRow.OBJECTID_NAME,
                getInstanceId());
        statement.execute();

        // delete all the userFavorite rows for the target group
        FlexDeleteStatement statement2 = new FlexDeleteStatement(pTxn,
                UserFavoriteDBRow.getTableDef());
        statement2.andWhere(UserFavoriteDBRow.OBJECTTYPE_NAME,
                FlexDeploySecurityConstants.SecurityObjectType.TARGET_GROUP.name());
        statement2.andWhere(UserFavoriteDBRow.OBJECTID_NAME,
                getInstanceId());
        statement2.execute();
    }

    /**
     * Integration cascade: property keys are deleted only where project and environment ids are
     * null, then property set links and endpoints, then the recently accessed and favorite rows
     * stored under INTEGRATION_INSTANCE.
     */
    private void cascadeDeleteForIntegrationInstance(FlexDeployAPITransaction pTxn)
            throws SQLException {
        deletePropertyKeyAndValueRows(pTxn);
        deleteInstPropertySetRows(pTxn);
        deleteInstEndpointRows(pTxn);

        // delete all the user recently accessed row for the instance
        FlexDeleteStatement statement = new FlexDeleteStatement(pTxn,
                UserRecentlyAccessedDBRow.getTableDef());
        statement.andWhere(UserRecentlyAccessedDBRow.OBJECTTYPE_NAME,
                FlexDeploySecurityConstants.SecurityObjectType.INTEGRATION_INSTANCE.name());
        statement.andWhere(UserRecentlyAccessedDBRow.OBJECTID_NAME,
                getInstanceId());
        statement.execute();

        // delete all the userFavorite rows for the integration instance
        FlexDeleteStatement statement2 = new FlexDeleteStatement(pTxn,
                UserFavoriteDBRow.getTableDef());
        statement2.andWhere(UserFavoriteDBRow.OBJECTTYPE_NAME,
                FlexDeploySecurityConstants.SecurityObjectType.INTEGRATION_INSTANCE.name());
        statement2.andWhere(UserFavoriteDBRow.OBJECTID_NAME,
                getInstanceId());
        statement2.execute();
    }

    /**
     * Group permission rows are deleted first through a subselect on FD_PERMISSION; deleting the
     * permission rows first would leave that subselect empty and the group permission rows behind.
     * Only permissions with object type TARGET_GROUP and this id are touched.
     */
    private void deletePermissionsForInstance(FlexDeployAPITransaction pTxn)
            throws SQLException {
        String methodName = "deletePermissionsForInstance";
        LOG.logInfo(methodName,
                "Deleting permissions for instance {0}",
                new Object[] { getInstanceId() });
        FlexDeleteStatement<FdGroupPermissionDBRow> statement1 = new FlexDeleteStatement<>(pTxn,
                FdGroupPermissionDBRow.getTableDef());
        statement1.andWhere(FdGroupPermissionDBRow.PERMISSIONID_NAME,
                "PERMISSION_ID IN (SELECT FP.PERMISSION_ID FROM FD.FD_PERMISSION FP WHERE FP.OBJECT_TYPE='TARGET_GROUP' AND FP.OBJECT_ID=?)",
                getInstanceId());
        statement1.execute();

        FlexDeleteStatement<FdPermissionDBRow> statement2 = new FlexDeleteStatement<>(pTxn,
                FdPermissionDBRow.getTableDef());
        statement2.andWhere(FdPermissionDBRow.OBJECTTYPE_NAME,
                FlexDeploySecurityConstants.SecurityObjectType.TARGET_GROUP.name());
        statement2.andWhere(FdPermissionDBRow.OBJECTID_NAME,
                getInstanceId());
        statement2.execute();
    }

    /**
     * Deletes keys for this instance that belong to no project and no environment; keys tied to a
     * project or an environment stay.
     */
    private void deletePropertyKeyAndValueRows(FlexDeployAPITransaction pTxn)
            throws SQLException {

        String methodName = "deletePropertyKeyAndValueRows";
        LOG.logInfo(methodName,
                "Deleting property key rows for instance {0}",
                new Object[] { getInstanceId() });

        FlexDeleteStatement<PropertyKeyDBRow> keyDel = new FlexDeleteStatement<PropertyKeyDBRow>(pTxn,
                PropertyKeyDBRow.getTableDef());
        keyDel.andWhere(PropertyKeyDBRow.INSTANCEID_NAME,
                getInstanceId());
        keyDel.andWhere("PROJECT_ID IS NULL");
        keyDel.andWhere("ENVIRONMENT_ID IS NULL");
        keyDel.execute();
    }

    /**
     * Unlike deletePropertyKeyAndValueRows, no project or environment filter is applied, so every
     * key row with this instance id is deleted.
     */
    private void deletePropertyKeyAndValueRowsForTarget(FlexDeployAPITransaction pTxn)
            throws SQLException {

        String methodName = "deletePropertyKeyAndValueRowsForTarget";
        LOG.logInfo(methodName,
                "Deleting property key rows for instance {0}",
                new Object[] { getInstanceId() });

        FlexDeleteStatement<PropertyKeyDBRow> keyDel = new FlexDeleteStatement<PropertyKeyDBRow>(pTxn,
                PropertyKeyDBRow.getTableDef());
        keyDel.andWhere(PropertyKeyDBRow.INSTANCEID_NAME,
                getInstanceId());
        keyDel.execute();
    }

    /**
     * Deletes the link rows and resets the cache to an empty list, so a later
     * getInstPropertySetDBRows or populatePropertySetDBRows on this row sees no links rather than
     * the deleted ones.
     */
    private void deleteInstPropertySetRows(FlexDeployAPITransaction pTxn)
            throws SQLException {

        String methodName = "deleteInstPropertySetRows";
        LOG.logInfo(methodName,
                "Deleting inst property set rows for instance {0}",
                new Object[] { getInstanceId() });

        FlexDeleteStatement<InstPropertySetDBRow> delete = new FlexDeleteStatement<InstPropertySetDBRow>(pTxn,
                InstPropertySetDBRow.getTableDef());
        delete.andWhere(InstPropertySetDBRow.INSTANCEID_NAME,
                getInstanceId());
        delete.execute();

        setInstPropertySetDBRows(new ArrayList<InstPropertySetDBRow>());
    }

    /**
     * Resource type rows are removed first through a subselect on INST_ENDPOINT for this instance;
     * reversing the order would empty the subselect and leave them behind. The endpoint rows
     * follow, and the cache is reset to an empty list.
     */
    private void deleteInstEndpointRows(FlexDeployAPITransaction pTxn)
            throws SQLException {

        String methodName = "deleteInstEndpointRows";
        LOG.logInfo(methodName,
                "Deleting inst endpoint rows for instance {0}",
                new Object[] { getInstanceId() });

        FlexDeleteStatement<InstEndpointRscTypeDBRow> statement = new FlexDeleteStatement<InstEndpointRscTypeDBRow>(pTxn,
                InstEndpointRscTypeDBRow.getTableDef());
        statement.andWhere(InstEndpointRscTypeDBRow.INSTENDPOINTID_NAME,
                "INST_ENDPOINT_ID IN (SELECT IE.INST_ENDPOINT_ID FROM FD.INST_ENDPOINT IE WHERE IE.INSTANCE_ID=?)",
                getInstanceId());
        statement.execute();

        FlexDeleteStatement<InstEndpointDBRow> statement1 = new FlexDeleteStatement<InstEndpointDBRow>(pTxn,
                InstEndpointDBRow.getTableDef());
        statement1.andWhere(InstPropertySetDBRow.INSTANCEID_NAME,
                getInstanceId());
        statement1.execute();

        setInstEndpointDBRows(new ArrayList<InstEndpointDBRow>());

        LOG.logFinerExiting(methodName);
    }

    /**
     * Sets the environment instance list.
     * 
     * @param pEnvironmentInstanceDBRows
     */
    public void setEnvironmentInstanceDBRows(List<EnvironmentInstanceDBRow> pEnvironmentInstanceDBRows) {
        this.mEnvironmentInstanceDBRows = pEnvironmentInstanceDBRows;
    }

    /**
     * Gets the Environment Instance List.
     * 
     * @return the list of Environment Instance Rows
     * @throws SQLException
     */
    public List<EnvironmentInstanceDBRow> getEnvironmentInstanceDBRows()
            throws SQLException {

        // Lazy read in the current transaction: readChildRows is given this row and the join named
        // "EnvironmentInstanceDBRows", and the method returns whatever the field holds afterwards.
        // Any set list, even an empty one, skips the query, while setting null forces a re-read on
        // the next call.
        if (mEnvironmentInstanceDBRows == null) {
            ReadJoinedDBRows<InstanceDBRow, EnvironmentInstanceDBRow> util = new ReadJoinedDBRows<>(FlexDeployAPITransaction.getCurrent(),
                    this,
                    getEnvironmentInstanceJoinDef());
            util.readChildRows();
        }
        return mEnvironmentInstanceDBRows;
    }

    /**
     * Defines the Join for EnvironmentInstanceDBRows to the InstanceDBRow.
     * 
     * @return the Join that defines the EnvironmentInstanceDBRows index for
     *         InstanceDBRow.
     * 
     */
    public FlexRowJoinDef<InstanceDBRow, EnvironmentInstanceDBRow> getEnvironmentInstanceJoinDef() {
        // Parent key is this table's instance id and child key the environment instance's instance
        // id; the join name matches the property name of setEnvironmentInstanceDBRows.
        FlexRowJoinDef<InstanceDBRow, EnvironmentInstanceDBRow> retval = new FlexRowJoinDef<InstanceDBRow, EnvironmentInstanceDBRow>(
                "EnvironmentInstanceDBRows").parent(getDef(),
                        InstanceDBRow.INSTANCEID_INDEX)
                .child(EnvironmentInstanceDBRow.getTableDef(),
                        EnvironmentInstanceDBRow.INSTANCEID_INDEX);
        return retval;
    }

    public void setInstPropertySetDBRows(List<InstPropertySetDBRow> pInstPropertySetDBRows) {
        this.mInstPropertySetDBRows = pInstPropertySetDBRows;
    }

    /**
     * 
     * @return List of InstPropertySetDBRows
     * @throws SQLException
     */
    public List<InstPropertySetDBRow> getInstPropertySetDBRows()
            throws SQLException {
        // Same lazy read as the environment instances, through getInstPropertySetJoinDef;
        // populatePropertySetDBRows calls this to fill the field.
        if (mInstPropertySetDBRows == null) {
            ReadJoinedDBRows<InstanceDBRow, InstPropertySetDBRow> util = new ReadJoinedDBRows<>(FlexDeployAPITransaction.getCurrent(),
                    this,
                    getInstPropertySetJoinDef());
            util.readChildRows();
        }
        return this.mInstPropertySetDBRows;
    }

    public FlexRowJoinDef<InstanceDBRow, InstPropertySetDBRow> getInstPropertySetJoinDef() {
        FlexRowJoinDef<InstanceDBRow, InstPropertySetDBRow> retval = new FlexRowJoinDef<InstanceDBRow, InstPropertySetDBRow>(
                "InstPropertySetDBRows").parent(getDef(),
                        InstanceDBRow.INSTANCEID_INDEX)
                .child(InstPropertySetDBRow.getTableDef(),
                        InstPropertySetDBRow.INSTANCEID_INDEX);
        return retval;
    }

    /**
     * getter method to list of workflow propertyset dbrows
     * 
     * @return List<PropertySetDBRow>
     */
    public List<PropertySetDBRow> getWorkflowPropertySetDBRows()
            throws SQLException {
        // This getter and getPluginOperationPropertySetDBRows both trigger
        // populatePropertySetDBRows, which fills both caches at once, so whichever is called first
        // makes the other a cache hit.
        if (mWorkflowPropertySetDBRows == null) {
            populatePropertySetDBRows();
        }
        return this.mWorkflowPropertySetDBRows;
    }

    public void setWorkflowPropertySetDBRows(List<PropertySetDBRow> pPropertySetDBRows) {
        this.mWorkflowPropertySetDBRows = pPropertySetDBRows;
    }

    /**
     * getter method to list of plugin operation propertyset dbrows
     * 
     * @return List<PropertySetDBRow>
     */
    public List<PropertySetDBRow> getPluginOperationPropertySetDBRows()
            throws SQLException {
        if (mPluginOperationPropertySetDBRows == null) {
            populatePropertySetDBRows();
        }
        return this.mPluginOperationPropertySetDBRows;
    }

    public void setPluginOperationPropertySetDBRows(List<PropertySetDBRow> pPropertySetDBRows) {
        this.mPluginOperationPropertySetDBRows = pPropertySetDBRows;
    }

    /**
     * Reads the link rows, collects their property set ids, selects those property sets in one IN
     * query, and splits them by owner type compared without case. For example links to sets 5 and
     * 7 owned by WORKFLOW and plugin give one row in each list; a set with any other owner type
     * goes into neither list.
     */
    private void populatePropertySetDBRows()
            throws SQLException {

        // Called for its side effect of filling mInstPropertySetDBRows; the field is read directly
        // below.
        getInstPropertySetDBRows();

        if (FlexCommonUtils.isNotEmpty(this.mInstPropertySetDBRows)) {
            List<Long> propertySetIds = new ArrayList<>();
            for (InstPropertySetDBRow instPropertySetDBRow : this.mInstPropertySetDBRows) {
                propertySetIds.add(instPropertySetDBRow.getPropertySetId());
            }

            FlexDBQueryCriteria crit = PropertySetDBRow.getTableDef().createQueryCriteria()
                    .andIN(PropertySetDBRow.PROPERTYSETID_INDEX,
                            propertySetIds.toArray());
            List<PropertySetDBRow> propertySetRows = PropertySetTableDef.singleton().selectAll(FlexDeployAPITransaction.getCurrent(),
                    crit);
            List<PropertySetDBRow> workflowList = new ArrayList<>();
            List<PropertySetDBRow> pluginList = new ArrayList<>();
            for (PropertySetDBRow row : propertySetRows) {
                if (row.getOwnerType().equalsIgnoreCase("WORKFLOW")) {
                    workflowList.add(row);
                }
                if (row.getOwnerType().equalsIgnoreCase("PLUGIN")) {
                    pluginList.add(row);
                }
            }
            setWorkflowPropertySetDBRows(workflowList);
            setPluginOperationPropertySetDBRows(pluginList);
        } else {
            setWorkflowPropertySetDBRows(new ArrayList<PropertySetDBRow>());
            setPluginOperationPropertySetDBRows(new ArrayList<PropertySetDBRow>());
        }
    }

    public void setInstEndpointDBRows(List<InstEndpointDBRow> pInstEndpointDBRows) {
        this.mInstEndpointDBRows = pInstEndpointDBRows;
    }

    public FlexRowJoinDef<InstanceDBRow, InstEndpointDBRow> getInstEndpointJoinDef() {
        FlexRowJoinDef<InstanceDBRow, InstEndpointDBRow> retval = new FlexRowJoinDef<InstanceDBRow, InstEndpointDBRow>(
                "InstEndpointDBRows").parent(getDef(),
                        InstanceDBRow.INSTANCEID_INDEX)
                .child(InstEndpointDBRow.getTableDef(),
                        InstEndpointDBRow.INSTANCEID_INDEX);
        return retval;
    }

    /**
     * 
     * @return List of InstEndpointDBRows
     * @throws SQLException
     */
    public List<InstEndpointDBRow> getInstEndpointDBRows()
            throws SQLException {

    	// Same lazy pattern as the other child getters, using the join named "InstEndpointDBRows".
    	if (mInstEndpointDBRows == null) {
        	 ReadJoinedDBRows<InstanceDBRow, InstEndpointDBRow> util = new ReadJoinedDBRows<InstanceDBRow, InstEndpointDBRow>(FlexDeployAPITransaction.getCurrent(),
                     this,
                     getInstEndpointJoinDef());
             util.readChildRows();
    	}
        return mInstEndpointDBRows;
    }

    /**
     * Get join definition for Tag Assignments
     * 
     * @return the join of tag assignments to this instance
     */
    public FlexRowJoinDef<InstanceDBRow, TagAssignmentDBRow> getTagAssignmentJoinDef() {
        // The child key is the tag assignment's object id, and the extra join condition limits
        // rows to object type TARGET_GROUP, so assignments stored under any other object type are
        // not matched.
        FlexRowJoinDef<InstanceDBRow, TagAssignmentDBRow> retval = new FlexRowJoinDef<InstanceDBRow, TagAssignmentDBRow>(
                "TagAssignmentDBRows").parent(getDef(),
                        InstanceDBRow.INSTANCEID_INDEX)
                .child(TagAssignmentDBRow.getTableDef(),
                        TagAssignmentDBRow.OBJECTID_INDEX)
                .additionalJoin(TagAssignmentDBRow.OBJECTTYPE_INDEX,
                        FlexDeploySecurityConstants.SecurityObjectType.TARGET_GROUP.name());
        return retval;
    }

    /**
     * setter method for list of tag assignment dbrows
     * 
     * @param pTagAssignmentDBRows
     */
    public void setTagAssignmentDBRows(List<TagAssignmentDBRow> pTagAssignmentDBRows) {
        this.mTagAssignmentDBRows = pTagAssignmentDBRows;
    }

    /**
     * getter method to list of tag assignment dbrows
     * 
     * @return List<TagAssignmentDBRow>
     */
    public List<TagAssignmentDBRow> getTagAssignmentDBRows()
            throws SQLException {
        // Lazy like the other child getters; the field starts explicitly null, so the first call
        // always reads.
        if (mTagAssignmentDBRows == null) {
            ReadJoinedDBRows<InstanceDBRow, TagAssignmentDBRow> util = new ReadJoinedDBRows<InstanceDBRow, TagAssignmentDBRow>(FlexDeployAPITransaction.getCurrent(),
                    this,
                    getTagAssignmentJoinDef());
            util.readChildRows();
        }
        return this.mTagAssignmentDBRows;
    }

    /**
     * Runs for every row, target groups included, but only a row with group code SCM and subgroup
     * equal to SCM_TYPE_NONE fails.
     */
    private void validateNoneSCMType() {
        if ("SCM".equals(getGroupCode())
                && FlexDeployModelConstants.SCM_TYPE_NONE.equals(getSubGroupCode())) {
            throw new FlexDeployValidationException("FDML-02021");
        }
    }

    /**
     * The internal-instance guards are skipped only when the current user name is "autoupload";
     * every DML that gets past them registers an InstanceCacheClearTracker on the transaction.
     */
    @Override
    public void _beforeDML(int pDMLType,
            FlexDeployAPITransaction pTxn)
            throws SQLException {
        super._beforeDML(pDMLType,
                pTxn);

        if (!"autoupload".equals(getCurrentUserName())) {
            // 1 = insert, 2 = update, 3 = delete
            if (pDMLType == 1) {
                if (isInternalChangeManagementSystemInstance()) {
                    throw new FlexDeployValidationException("FDML-02016");
                }
                if(isInternalIssueTrackingSystem()) {
                	throw new FlexDeployValidationException("FDML-02019");
                }
            } else if ((pDMLType == 3) || (pDMLType == 2)) {
                // Updates and deletes test the subgroup as stored in the database, so changing the
                // subgroup away from the internal value does not get around the guard.
                if (wasInternalChangeManagementSystem()) {
                    throw new FlexDeployValidationException("FDML-02015");
                }
                if(wasInternalIssueTrackingSystemInstance()) {
                	throw new FlexDeployValidationException("FDML-02020");
                }
            }
        }

        pTxn.addCommitTracker(new InstanceCacheClearTracker());
    }

    /**
     * Combines the current group code with the stored subgroup value; for existing integration
     * instances group changes are already refused by the setters.
     */
    private boolean wasInternalIssueTrackingSystemInstance() {
    	return "ITS".equals(getGroupCode()) && "FlexDeploy".equals(getDbAttributeValue(SUBGROUPCODE_INDEX));
	}
    	
	private boolean wasInternalChangeManagementSystem() {
        return "CMS".equals(getGroupCode())
                && "FlexDeploy CMS".equals(getDbAttributeValue(SUBGROUPCODE_INDEX));
    }

    private boolean isInternalIssueTrackingSystem() {
        return "ITS".equals(getGroupCode())
                && "FlexDeploy".equals(getSubGroupCode());
    }
	
	private boolean isInternalChangeManagementSystemInstance() {
        return "CMS".equals(getGroupCode())
                && "FlexDeploy CMS".equals(getSubGroupCode());
    }
	
	/**
	 * Records a created change-history entry, under the object type from getObjectType, only after
	 * a successful insert.
	 */
	@Override
    public void _afterInsert(FlexDeployAPITransaction pTxn,
            boolean pSuccess)
            throws SQLException {
        super._afterInsert(pTxn,
                pSuccess);
        if (pSuccess) {
            new CreateChangeHistory(pTxn).created()
                    .changeFor(getObjectType(),
                            getInstanceId(),
                            getInstanceName())
                    .recordHistory();
        }
    }

    /**
     * Before the update, writes history entries for changes to the name, active flag, code and
     * description; each entry is labelled with the name stored in the database, so a rename is
     * recorded under the old name.
     */
    @Override
    public void _beforeUpdate(FlexDeployAPITransaction pTxn)
            throws SQLException {
        super._beforeUpdate(pTxn);
        FlexDeploySecurityConstants.SecurityObjectType objectType = getObjectType();
        String nameDbValue = (String) getDbAttributeValue(INSTANCENAME_INDEX);

        if (isAttributeUpdated(INSTANCENAME_INDEX)) {
            new CreateChangeHistory(pTxn).updated()
                    .changeFor(objectType,
                            getInstanceId(),
                            nameDbValue)
                    .attribute(ChangeHistoryAttributeNameEnum.NAME)
                    .oldValue(nameDbValue)
                    .newValue(getInstanceName())
                    .recordHistory();
        }

        // Deactivation runs the same usage check as delete but with type 2, which selects message
        // FDML-02009 instead of FDML-02006, so an instance in use cannot be marked inactive; any
        // other new active value is recorded as an activation.
        if (isAttributeUpdated(ISACTIVE_INDEX)) {
            if ("N".equals(getIsActive())) {
                // if the instance is marked inactive, check to see if it is
                // being used by other objects before the update is executed
                // (2 = update)
                validateInstanceIsNotUsed(2,
                        pTxn);
                new CreateChangeHistory(pTxn).inactivated()
                        .changeFor(objectType,
                                getInstanceId(),
                                nameDbValue)
                        .recordHistory();
            } else {
                new CreateChangeHistory(pTxn).activated()
                        .changeFor(objectType,
                                getInstanceId(),
                                nameDbValue)
                        .recordHistory();
            }
        }

        // A code change is refused while the stored (old) code still appears in property values;
        // for example renaming code ACC1 while a project holds the value "ACC1,ACC2" raises
        // FDML-02014 naming that project.
        if (isAttributeUpdated(INSTANCECODE_INDEX)) {
            String instanceCode = (String) getDbAttributeValue(INSTANCECODE_INDEX);
            List<String> usedBy = findAccountCodeIsUsedBy(pTxn,
                    instanceCode);
            if (usedBy.size() > 0) {
                throw new FlexDeployValidationException("FDML-02014",
                        instanceCode,
                        FlexCommonUtils.toString(usedBy));
            }
            new CreateChangeHistory(pTxn).updated()
                    .changeFor(objectType,
                            getInstanceId(),
                            nameDbValue)
                    .attribute(ChangeHistoryAttributeNameEnum.CODE)
                    .oldValue((String) getDbAttributeValue(INSTANCECODE_INDEX))
                    .newValue(getInstanceCode())
                    .recordHistory();
        }

        if (isAttributeUpdated(DESCRIPTION_INDEX)) {

            new CreateChangeHistory(pTxn).updated()
                    .changeFor(objectType,
                            getInstanceId(),
                            nameDbValue)
                    .attribute(ChangeHistoryAttributeNameEnum.DESCRIPTION)
                    .oldValue((String) getDbAttributeValue(DESCRIPTION_INDEX))
                    .newValue(getDescription())
                    .recordHistory();
        }
    }

    /**
     * Writes the deleted history entry only on success, labelled with the name held as the
     * database value.
     */
    @Override
    public void _afterDelete(FlexDeployAPITransaction pTxn,
            boolean pSuccess)
            throws SQLException {
        super._afterDelete(pTxn,
                pSuccess);
        if (pSuccess) {
            new CreateChangeHistory(pTxn).deleted()
                    .changeFor(getObjectType(),
                            getInstanceId(),
                            (String) getDbAttributeValue(INSTANCENAME_INDEX))
                    .recordHistory();
        }
    }

    /**
     * Validates the Issue Tracking Instance to make sure it exists
     * 
     * @param pTxn
     * @param pSubgroup
     * @return true if the ITS instance exist
     * @throws SQLException
     */
    private boolean isIssueTrackingSystemValid(FlexDeployAPITransaction pTxn,
            String pSubgroup)
            throws SQLException {
        return new IssueTrackingSystemDBAccess(pTxn).getIssueTrackingSystemDBRowByName(pSubgroup) != null;
    }

    /**
     * Validates the Change Management Instance to make sure it exists
     * 
     * @param pTxn
     * @param pSubgroup
     * @return true if the CMS instance exist
     * @throws SQLException
     */
    private boolean isChangeManagementSystemValid(FlexDeployAPITransaction pTxn,
            String pSubgroup)
            throws SQLException {
        return new CmsDBAccess(pTxn).getCmsDBRowByName(pSubgroup) != null;
    }

    /**
     * Validates the Testing Tool Instance to make sure it exists
     * 
     * @param pTxn
     * @param pSubgroup
     * @return true if the Testing Tool instance exist
     * @throws SQLException
     */
    private boolean isTestingToolValid(FlexDeployAPITransaction pTxn,
            String pSubgroup)
            throws SQLException {
        return new TestingToolDBAccess(pTxn).getTestingToolDBRowByName(pSubgroup) != null;
    }

    /**
     * Validates the Account Provider Instance to make sure it exists
     * 
     * @param pTxn
     * @param pSubgroup
     * @return true if the Account Provider instance exist
     * @throws SQLException
     */
    private boolean isAccountProviderValid(FlexDeployAPITransaction pTxn,
            String pSubgroup)
            throws SQLException {
        // Reached for every group not matched by the explicit branches in
        // validateIntegrationInstanceSubGroupCode.
        return new AccountProviderDBAccess(pTxn).getAccountProviderDBRowByName(pSubgroup) != null;
    }

    /**
     * Check if the instance can be deleted or inactivated by looking at the
     * objects it may be used by of the type configured.
     * 
     * @param pDMLType 3 for delete, otherwise update
     * @param pTxn
     * @throws SQLException
     */
    private void validateInstanceIsNotUsed(int pDMLType,
            FlexDeployAPITransaction pTxn)
            throws SQLException {
        // pDMLType 3 selects message FDML-02006 and any other value FDML-02009. Integration
        // instances are checked by group: SCM, ITS and CMS through usage queries keyed by instance
        // id, CLOUD and CONTAINERS through property values holding the code; any other group, TEST
        // included, passes without a check. Other rows fail when any environment instance row
        // references them.
        String methodName = "validateInstanceIsNotUsed";
        LOG.logFinerEntering(methodName);

        String validationMessageCode = null;
        final boolean isDelete = 3 == pDMLType;
        if (isDelete) {
            validationMessageCode = "FDML-02006";
        } else {
            validationMessageCode = "FDML-02009";
        }

        if (isIntegrationInstance()) {
            if (IntegrationInstanceTypeEnum.SCM.name().equals(getGroupCode())) {
                validateSCMInstanceIsNotUsed(pTxn,
                        validationMessageCode);

            } else if (IntegrationInstanceTypeEnum.ITS.name().equals(getGroupCode())) {
                validateITSInstanceIsNotUsed(pTxn,
                        validationMessageCode);

            } else if (IntegrationInstanceTypeEnum.CMS.name().equals(getGroupCode())) {
                validateCMSInstanceIsNotUsed(pTxn,
                        validationMessageCode);

            } else if (IntegrationInstanceTypeEnum.CLOUD.name().equals(getGroupCode())
                    || IntegrationInstanceTypeEnum.CONTAINERS.name().equals(getGroupCode())) {
                validateAccountCodeIsNotUsed(pTxn,
                        validationMessageCode);
            }

        } else { // is generic or topology instance, check used by environment
                 // instance
            if (FlexCommonUtils.isNotEmpty(getEnvironmentInstanceDBRows())) {
                // The environment instance rows are read lazily if not cached; the message names
                // the instance with the label "Target(s)".
                throw new FlexDeployValidationException(validationMessageCode,
                        getInstanceName(),
                        "Target(s)");
            }
        }

        LOG.logFinerExiting(methodName);
    }

    /**
     * Two-stage match: the OR LIKE criteria on the small and large property value columns fetch
     * candidate rows, then each value is split on commas and kept only if one element equals the
     * code exactly. For example code ACC1 against "ACC10,ACC2" may pass the LIKE but fails the
     * split check. Matches with a project name are grouped as projects, others as
     * "instance-environment" targets; the result holds at most two summary strings and is empty
     * when nothing matches.
     */
    private List<String> findAccountCodeIsUsedBy(FlexDeployAPITransaction pTxn,
            String pInstanceCode)
            throws SQLException {
        List<String> usedBy = new ArrayList<>();

        AccountCodeUsageQuery query = new AccountCodeUsageQuery();
        FlexDBQueryCriteria criteria = query.createQueryCriteria();
        criteria.orLike(AccountCodeUsageQueryResultRow.PROPERTYVALUESMALL_INDEX,
                pInstanceCode);
        criteria.orLike(AccountCodeUsageQueryResultRow.PROPERTYVALUELARGE_INDEX,
                pInstanceCode);
        List<AccountCodeUsageQueryExtResultRow> rows = query.selectAll(pTxn,
                10);
        if (FlexCommonUtils.isNotEmpty(rows)) {
            boolean match = false;
            Set<String> projectNames = new HashSet<>();
            Set<String> targets = new HashSet<>();
            for (AccountCodeUsageQueryExtResultRow row : rows) {
                List<String> codes = FlexCommonUtils.toList(row.getPropertyValue(),
                        ",");
                if (codes.contains(pInstanceCode)) {
                    match = true;
                    if (FlexCommonUtils.isNotEmpty(row.getProjectName())) {
                        projectNames.add(row.getProjectName());
                    } else {
                        targets.add(row.getInstanceName() + "-" + row.getEnvironmentName());
                    }
                }
            }
            if (match) {
                if (projectNames.size() > 0) {
                    usedBy.add("Projects - " + FlexCommonUtils.toString(new ArrayList<>(projectNames)));
                }
                if (targets.size() > 0) {
                    usedBy.add("Targets - " + FlexCommonUtils.toString(new ArrayList<>(targets)));
                }
            }
        }
        return usedBy;
    }

    /**
     * Used for CLOUD and CONTAINERS instances on delete or deactivation; it checks the current
     * code, whereas _beforeUpdate checks the stored code before a code change.
     */
    private void validateAccountCodeIsNotUsed(FlexDeployAPITransaction pTxn,
            String validationMessageCode)
            throws SQLException {
        String instanceCode = getInstanceCode();
        List<String> usedBy = findAccountCodeIsUsedBy(pTxn,
                instanceCode);
        if (usedBy.size() > 0) {
            throw new FlexDeployValidationException(validationMessageCode,
                    instanceCode,
                    FlexCommonUtils.toString(usedBy));
        }
    }

    /**
     * Any usage row blocks the change; rows without a folder name are counted as pipelines, the
     * rest as folders, and the message lists each non-empty group.
     */
    private void validateCMSInstanceIsNotUsed(FlexDeployAPITransaction pTxn,
            String validationMessageCode)
            throws SQLException {
        CMSInstanceUsageQuery query = new CMSInstanceUsageQuery();
        FlexDBQueryCriteria criteria = query.createQueryCriteria();
        criteria.andEqual(CMSInstanceUsageQueryResultRow.INSTANCEID_INDEX,
                getInstanceId());
        List<CMSInstanceUsageQueryResultRow> rows = query.selectAll(pTxn,
                10);
        if (FlexCommonUtils.isNotEmpty(rows)) {
            Set<String> folders = new HashSet<>();
            Set<String> pipelines = new HashSet<>();
            for (CMSInstanceUsageQueryResultRow row : rows) {
                if (FlexCommonUtils.isEmpty(row.getFolderName())) {
                    pipelines.add(row.getPipelineName());
                } else {
                    folders.add(row.getFolderName());
                }
            }
            List<String> usedBy = new ArrayList<>();
            if (folders.size() > 0) {
                usedBy.add("Folders - " + FlexCommonUtils.toString(folders));
            }
            if (pipelines.size() > 0) {
                usedBy.add("Pipelines - " + FlexCommonUtils.toString(pipelines));
            }
            throw new FlexDeployValidationException(validationMessageCode,
                    getInstanceName(),
                    FlexCommonUtils.toString(usedBy));
        }
    }

    /**
     * Rows whose used-by type is exactly "PROJECT" are listed as projects; every other type is
     * listed as a folder.
     */
    private void validateITSInstanceIsNotUsed(FlexDeployAPITransaction pTxn,
            String validationMessageCode)
            throws SQLException {
        ITSInstanceUsageQuery query = new ITSInstanceUsageQuery();
        FlexDBQueryCriteria criteria = query.createQueryCriteria();
        criteria.andEqual(ITSInstanceUsageQueryResultRow.INSTANCEID_INDEX,
                getInstanceId());
        List<ITSInstanceUsageQueryResultRow> rows = query.selectAll(pTxn,
                10);
        if (FlexCommonUtils.isNotEmpty(rows)) {
            Set<String> folders = new HashSet<>();
            Set<String> projects = new HashSet<>();

            for (ITSInstanceUsageQueryResultRow row : rows) {
                if ("PROJECT".equals(row.getUsedbyType())) {
                    projects.add(row.getUsedbyName());
                } else {
                    folders.add(row.getUsedbyName());
                }

            }
            List<String> usedBy = new ArrayList<>();
            if (folders.size() > 0) {
                usedBy.add("Folders - " + FlexCommonUtils.toString(folders));
            }
            if (projects.size() > 0) {
                usedBy.add("Projects - " + FlexCommonUtils.toString(projects));
            }

            throw new FlexDeployValidationException(validationMessageCode,
                    getInstanceName(),
                    FlexCommonUtils.toString(usedBy));
        }
    }

    /**
     * Every row's project name is listed without removing duplicates, unlike the set-based CMS and
     * ITS checks.
     */
    private void validateSCMInstanceIsNotUsed(FlexDeployAPITransaction pTxn,
            String validationMessageCode)
            throws SQLException {
        SCMInstanceUsageQuery query = new SCMInstanceUsageQuery();
        FlexDBQueryCriteria criteria = query.createQueryCriteria();
        criteria.andEqual(SCMInstanceUsageQueryResultRow.INSTANCEID_INDEX,
                getInstanceId());
        List<SCMInstanceUsageQueryResultRow> rows = query.selectAll(pTxn,
                10);
        if (FlexCommonUtils.isNotEmpty(rows)) {
            List<String> usedBy = new ArrayList<>();
            for (SCMInstanceUsageQueryResultRow row : rows) {
                usedBy.add(row.getProjectName());
            }

            throw new FlexDeployValidationException(validationMessageCode,
                    getInstanceName(),
                    " Projects - " + FlexCommonUtils.toString(usedBy));
        }
    }

    /**
     * An empty code is skipped here. The label depends only on IsGeneric being "Y", so a row with
     * any other value is reported as an integration instance.
     */
    private void validateInstanceCodeStartsWithLetter()
            throws SQLException {
        if (FlexCommonUtils.isNotEmpty(getInstanceCode())) {
            // validate to ensure the first character is a letter
            if (!FlexCommonUtils.isStartsWithLetter(getInstanceCode())) {
                if ("Y".equals(getIsGeneric())) {
                    throw new FlexDeployValidationException("FDML-02010",
                            "Target Group",
                            getInstanceCode());
                } else {
                    throw new FlexDeployValidationException("FDML-02010",
                            "Integration Instance",
                            getInstanceCode());
                }
            }
        }

    }

    /**
     * Chooses the security object type used for change history: INTEGRATION_INSTANCE for IsGeneric
     * "N", TARGET_GROUP for every other value, null included.
     */
    private FlexDeploySecurityConstants.SecurityObjectType getObjectType() {
        String methodName = "getObjectType";
        LOG.logFinerEntering(methodName);
        FlexDeploySecurityConstants.SecurityObjectType objectType = null;
        if (isIntegrationInstance()) {
            objectType = FlexDeploySecurityConstants.SecurityObjectType.INTEGRATION_INSTANCE;
        } else {
            objectType = FlexDeploySecurityConstants.SecurityObjectType.TARGET_GROUP;
        }
        LOG.logFinerExiting(methodName,
                objectType);
        return objectType;
    }

}
