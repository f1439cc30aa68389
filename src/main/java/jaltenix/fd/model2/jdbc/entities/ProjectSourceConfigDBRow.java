/*
 * Maps a project's source-configuration row (SCM instance id, source number and ten generic string
 * fields) to and from its data object, gives numbered access to the ten fields, and hooks into the
 * row lifecycle. On create it takes its id from a database sequence. On validation it checks a
 * changed instance id against the instance and project rows, and it parses each changed, non-empty
 * field with ExecuteScript. Before update, after insert and after delete it writes change-history
 * entries against the owning project, labelled with display names from the project's SCM source
 * definition, and after commit it clears two per-project caches.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.enums.IntegrationInstanceTypeEnum;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;
import jaltenix.fd.model.integration.scm.def.SCMSourceAttributeDefinition;
import jaltenix.fd.model.integration.scm.def.SCMSourceDefinition;
import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model.script.ExecuteScript;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.EvaluatedProjectSCMDetailsCache;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.cache.ProjectObjectCache;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectSourceConfigGenDBRow;
import jaltenix.fd.model2.pojo.ProjectSourceConfigDataObject;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectSourceConfigDBRow extends ProjectSourceConfigGenDBRow {
    private static final long serialVersionUID = -3532343762168339126L;

    // Logger
    private static final String CLZ_NAM = ProjectSourceConfigDBRow.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    @Override
    public ProjectSourceConfigDataObject toDataObject() {
        // Builds a new data object on each call, copying the key, all ten fields, the instance,
        // project and source number, and the audit and version columns.
        ProjectSourceConfigDataObject dobj = new ProjectSourceConfigDataObject();
        dobj.setProjectSourceConfigId(getProjectSourceConfigId());
        dobj.setField1(getField1());
        dobj.setField10(getField10());
        dobj.setField2(getField2());
        dobj.setField3(getField3());
        dobj.setField4(getField4());
        dobj.setField5(getField5());
        dobj.setField6(getField6());
        dobj.setField7(getField7());
        dobj.setField8(getField8());
        dobj.setField9(getField9());
        dobj.setInstanceId(getInstanceId());
        dobj.setProjectId(getProjectId());
        dobj.setSourceNumber(getSourceNumber());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());
        return dobj;
    }

    @Override
    public void fromDataObject(ProjectSourceConfigDataObject dobj) {
        // The project id is taken only while the row is new, so this call cannot move an existing
        // row to another project; the key and audit columns are never copied in.
        if (isNew()) {
            setProjectId(dobj.getProjectId());
        }
        setInstanceId(dobj.getInstanceId());
        setField1(dobj.getField1());
        setField2(dobj.getField2());
        setField3(dobj.getField3());
        setField4(dobj.getField4());
        setField5(dobj.getField5());
        setField6(dobj.getField6());
        setField7(dobj.getField7());
        setField8(dobj.getField8());
        setField9(dobj.getField9());
        setField10(dobj.getField10());
        setSourceNumber(dobj.getSourceNumber());
        // A null incoming version keeps the current version number, while every other copied
        // column is overwritten, nulls included.
        if (dobj.getVersionNumber() != null)
            setVersionNumber(dobj.getVersionNumber());
    }

    @Override
    public void fromDataObjectPatch(ProjectSourceConfigDataObject dobj) {
        // Patch semantics: only non-null values overwrite, so a patch cannot clear a column to
        // null, and the project id is never changed here.
        if (dobj.getInstanceId() != null) {
            setInstanceId(dobj.getInstanceId());
        }
        // Walks field numbers 1 to 10 through the numbered accessors on both sides instead of
        // naming each field.
        for (int i = 1; i <= 10; ++i) {
            if (dobj.getField(i) != null) {
                setField(i, dobj.getField(i));
            }
        }
        if (dobj.getSourceNumber() != null) {
            setSourceNumber(dobj.getSourceNumber());
        }
        if (dobj.getVersionNumber() != null) {
            setVersionNumber(dobj.getVersionNumber());
        }
    }

    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
        super._initializeCalledFromCreate(pTxn);
        // Runs after the base initialization and draws the new primary key from the
        // PROJECT_CONFIGURATION_SEQ sequence.
        setProjectSourceConfigId(_nextSequenceNumber("PROJECT_CONFIGURATION_SEQ"));
    }

    /**
     * Sets the value of the field with the given number (1 to 10).
     * 
     * @param pIndex
     * @param pValue
     */
    public void setField(Integer pIndex, String pValue) {
        // Any number outside 1 to 10 throws FlexRuntimeException, and a null Integer fails on
        // unboxing in the switch.
        switch (pIndex) {
            case 1:
                setField1(pValue);
                break;
            case 2:
                setField2(pValue);
                break;
            case 3:
                setField3(pValue);
                break;
            case 4:
                setField4(pValue);
                break;
            case 5:
                setField5(pValue);
                break;
            case 6:
                setField6(pValue);
                break;
            case 7:
                setField7(pValue);
                break;
            case 8:
                setField8(pValue);
                break;
            case 9:
                setField9(pValue);
                break;
            case 10:
                setField10(pValue);
                break;
            default:
                throw new FlexRuntimeException("Invalid field number: " + pIndex);
        }
    }

    /**
     * Gets the value of the field with the given number (1 to 10).
     * 
     * @param pIndex
     */
    public String getField(Integer pIndex) {
        // Same mapping and same out-of-range behaviour as setField.
        switch (pIndex) {
            case 1:
                return getField1();
            case 2:
                return getField2();
            case 3:
                return getField3();
            case 4:
                return getField4();
            case 5:
                return getField5();
            case 6:
                return getField6();
            case 7:
                return getField7();
            case 8:
                return getField8();
            case 9:
                return getField9();
            case 10:
                return getField10();
            default:
                throw new FlexRuntimeException("Invalid field: " + pIndex);
        }
    }

    /**
     * Translates a 1-based field number into the generated attribute index, which
     * isAttributeUpdated and getDbAttributeValue need in the history code; e.g. 3 gives
     * FIELD3_INDEX.
     */
    public int getAttributeIndexForFieldNumber(Integer pIndex) {
        switch (pIndex) {
            case 1:
                return FIELD1_INDEX;
            case 2:
                return FIELD2_INDEX;
            case 3:
                return FIELD3_INDEX;
            case 4:
                return FIELD4_INDEX;
            case 5:
                return FIELD5_INDEX;
            case 6:
                return FIELD6_INDEX;
            case 7:
                return FIELD7_INDEX;
            case 8:
                return FIELD8_INDEX;
            case 9:
                return FIELD9_INDEX;
            case 10:
                return FIELD10_INDEX;
            default:
                throw new FlexRuntimeException("Invalid field: " + pIndex);
        }
    }

    @Override
    public void _customValidate(FlexDeployAPITransaction pTxn) throws SQLException {
        // Base validation runs first, then the instance check, then the script checks; the first
        // failure throws and stops the rest.
        super._customValidate(pTxn);
        // code to validate instance id
        validateSCMInstanceId();
        validateGroovyScripts();
    }

    private void validateSCMInstanceId() throws SQLException {
        final String methodName = "validateSCMInstanceId";
        LOG.logFinerEntering(methodName);
        // All checks are skipped unless the instance id changed on this row, and a null instance
        // id is accepted without any lookup.
        if (isAttributeUpdated(INSTANCEID_INDEX)) {
            Long instanceId = getInstanceId();
            if (instanceId != null) {
                InstanceDBRow instanceRow = InstanceDBRow.getTableDef()
                        .selectByPrimaryKey(FlexDeployAPITransaction.getCurrent(), instanceId);
                if (instanceRow == null) {
                    throw new FlexDeployValidationException("FDML-24516",
                            IntegrationInstanceTypeEnum.SCM.getDisplayName(), getInstanceId());
                }
                // The active check is skipped for the user name "autoupload"; the existence, group
                // and sub-group checks still apply to that user.
                if (!"autoupload".equals(getCurrentUserName())) {
                    if (!FlexDeployCommonUtils.yesNoStringToBoolean(instanceRow.getIsActive())) {
                        throw new FlexDeployValidationException("FDML-25010",
                                IntegrationInstanceTypeEnum.SCM.getDisplayName(), getInstanceId());
                    }
                }
                // The instance must be in group "SCM", and its sub-group must equal the project's
                // SCM type; e.g. sub-group "A" against project type "B" fails with the same
                // message code, naming the expected type plus " instance".
                if (!"SCM".equals(instanceRow.getGroupCode())) {
                    throw new FlexDeployValidationException("FDML-24503", instanceRow.getInstanceId(),
                            IntegrationInstanceTypeEnum.SCM.getDisplayName());
                }
                ProjectDBRow projectRow = ProjectDBRow.getTableDef()
                        .selectByPrimaryKey(FlexDeployAPITransaction.getCurrent(), getProjectId());
                if (FlexCommonUtils.areNotEqual(instanceRow.getSubGroupCode(), projectRow.getScmType())) {
                    throw new FlexDeployValidationException("FDML-24503", instanceRow.getInstanceId(),
                            projectRow.getScmType() + " instance");
                }
            }
        }
        LOG.logFinerExiting(methodName);
    }

    private void validateGroovyScripts() {
        // Each of the ten fields is checked in order, and the first unparsable one throws.
        validateGroovyScript(FIELD1_INDEX);
        validateGroovyScript(FIELD2_INDEX);
        validateGroovyScript(FIELD3_INDEX);
        validateGroovyScript(FIELD4_INDEX);
        validateGroovyScript(FIELD5_INDEX);
        validateGroovyScript(FIELD6_INDEX);
        validateGroovyScript(FIELD7_INDEX);
        validateGroovyScript(FIELD8_INDEX);
        validateGroovyScript(FIELD9_INDEX);
        validateGroovyScript(FIELD10_INDEX);
    }

    private void validateGroovyScript(int pAttributeIndex) {
        // Only changed, non-empty values are parsed; any parse exception is wrapped with the
        // script text and the parser's message.
        if (isAttributeUpdated(pAttributeIndex)) {
            String script = (String) getAttributeValue(pAttributeIndex);
            if (FlexCommonUtils.isNotEmpty(script)) {
                try {
                    ExecuteScript.parseScript(script);
                } catch (Exception e) {
                    throw new FlexDeployValidationException("FDML-05004", script, e.getMessage());
                }
            }
        }
    }

    @Override
    public void _afterCommit() {
        // The caches keyed by this project id are cleared only once the commit has happened, so
        // the next load reads committed values.
        super._afterCommit();

        // Clear the Caches
        ProjectObjectCache.singleton().clear(getProjectId());
        EvaluatedProjectSCMDetailsCache.singleton().clear(getProjectId());
    }

    /**
     * Resolves an instance's display name from the instance cache first, then from the instance
     * row, and otherwise falls back to this row's current instance id as text, e.g. "42".
     */
    private String getSCMInstanceName(FlexDeployAPITransaction pTxn, Long pScmIntegrationId) throws SQLException {
        final String methodName = "getSCMInstanceName";
        LOG.logFinerEntering(methodName, new Object[]{pTxn});
        String integrationName = getInstanceId() + "";
        InstanceDetails inst = InstanceCache.singleton().getInstance(pScmIntegrationId);
        if (inst != null) {
            integrationName = inst.getName();
        } else {
            InstanceDBRow row = InstanceDBRow.getTableDef().selectByPrimaryKey(pTxn, pScmIntegrationId);
            if (row != null) {
                integrationName = row.getInstanceName();
            }
        }
        LOG.logFinerExiting(methodName, integrationName);
        return integrationName;
    }

    /**
     * Reads the project row through the current transaction on each call, without caching it.
     */
    private ProjectDBRow getProjectDBRow() throws SQLException {
        final String methodName = "getProjectDBRow";
        LOG.logFinerEntering(methodName);
        ProjectDBRow projectRow = ProjectDBRow.getTableDef()
                .selectByPrimaryKey(FlexDeployAPITransaction.getCurrent(), this.getProjectId());
        LOG.logFinerExiting(methodName, projectRow);
        return projectRow;
    }

    /**
     * Maps field number to display label from the additional attribute definitions of the
     * project's SCM type; if two definitions share a field number, the later one's label wins.
     */
    private Map<Integer, String> getFieldLabelNames() throws SQLException {
        final String methodName = "getFieldLabelNames";
        LOG.logFinerEntering(methodName);
        String scmType = getProjectDBRow().getScmType();
        SCMSourceDefinition scmSourceDefintion = SCM2IntegrationFactory.getInstance(scmType).getSCMSourceDefinition();
        List<SCMSourceAttributeDefinition> scmSourceAttributeDefs = scmSourceDefintion.getAdditionalAttributeDefs();
        Map<Integer, String> fieldLabelNames = new HashMap<>();
        for (SCMSourceAttributeDefinition attDef : scmSourceAttributeDefs) {
            fieldLabelNames.put(attDef.getFieldNumber(), attDef.getDisplayName());
        }
        LOG.logFinerExiting(methodName, fieldLabelNames);
        return fieldLabelNames;
    }

    private void recordAttributeChangeHistoryForUpdate(FlexDeployAPITransaction pTxn, String pObjectName)
            throws SQLException {
        final String methodName = "recordAttributeChangeHistoryForUpdate";
        LOG.logFinerEntering(methodName, new Object[]{pTxn});
        Map<Integer, String> fieldLabelNames = getFieldLabelNames();
        // Checks field numbers 1 up to the count of labels, so definitions numbered 1, 2 and 3
        // cover fields 1 to 3, and fields past that count are never recorded.
        for (int index = 1; index <= fieldLabelNames.size(); index++) {
            if (isAttributeUpdated(getAttributeIndexForFieldNumber(index))) {
                // e.g. source number 2 with label "Branch" gives the attribute name "Source
                // 2-Branch".
                String attributeName = "Source " + getSourceNumber() + "-" + fieldLabelNames.get(index);
                // The old value is the database-side value of the attribute and the new value is
                // the row's current one.
                String fieldDBValue = (String) getDbAttributeValue(getAttributeIndexForFieldNumber(index));
                String fieldNewValue = getField(index);
                new CreateChangeHistory(pTxn).updated()
                        .changeFor(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, getProjectId(), pObjectName)
                        .attribute(attributeName)
                        .oldValue(fieldDBValue).newValue(fieldNewValue).recordHistory();
            }
        }
        LOG.logFinerExiting(methodName);
    }

    private void recordAttributeChangeHistoryForCreate(FlexDeployAPITransaction pTxn, String pObjectName)
            throws SQLException {
        final String methodName = "recordAttributeChangeHistoryForCreate";
        LOG.logFinerEntering(methodName, new Object[]{pTxn});
        Map<Integer, String> fieldLabelNames = getFieldLabelNames();
        for (int index = 1; index <= fieldLabelNames.size(); index++) {
            // On create, the fields set on the new row count as updated, and only their new values
            // are recorded.
            if (isAttributeUpdated(getAttributeIndexForFieldNumber(index))) {
                String attributeName = "Source " + getSourceNumber() + "-" + fieldLabelNames.get(index);
                String fieldNewValue = getField(index);
                new CreateChangeHistory(pTxn).created()
                        .changeFor(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, getProjectId(), pObjectName)
                        .attribute(attributeName).newValue(fieldNewValue).recordHistory();
            }
        }
        LOG.logFinerExiting(methodName);
    }

    @Override
    public void _beforeUpdate(FlexDeployAPITransaction pTxn) throws SQLException {
        final String methodName = "_beforeUpdate";
        LOG.logFinerEntering(methodName, new Object[]{pTxn});
        super._beforeUpdate(pTxn);
        // The project name is the object name on every history entry written for this row.
        String objectName = this.getProjectDBRow().getProjectName();
        if (isAttributeUpdated(INSTANCEID_INDEX)) {
            // The pre-update instance id is read from the database-side value and unboxed to long
            // before its name is looked up.
            long oldInstanceId = (Long) getDbAttributeValue(INSTANCEID_INDEX);
            String oldSourceRepositoryName = getSCMInstanceName(pTxn, oldInstanceId);
            String currentSourceRepositoryName = getSCMInstanceName(pTxn, getInstanceId());

            new CreateChangeHistory(pTxn).updated()
                    .changeFor(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, getProjectId(), objectName)
                    .attribute("Source " + getSourceNumber() + "-" + "Source Repository")
                    .oldValue(oldSourceRepositoryName)
                    .newValue(currentSourceRepositoryName).recordHistory();
        }
        // Field history is recorded on every update, after the repository entry, whether or not
        // the instance id changed.
        recordAttributeChangeHistoryForUpdate(pTxn, objectName);
        LOG.logFinerExiting(methodName);
    }

    @Override
    public void _afterInsert(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException {
        final String methodName = "_afterInsert";
        LOG.logFinerEntering(methodName, new Object[]{pTxn});
        super._afterInsert(pTxn, pSuccess);
        // History is written only when the insert succeeded: the repository entry first, then one
        // entry per set field.
        if (pSuccess) {
            String objectName = this.getProjectDBRow().getProjectName();
            new CreateChangeHistory(pTxn).created()
                    .changeFor(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, getProjectId(), objectName)
                    .attribute("Source " + getSourceNumber() + "-" + "Source Repository")
                    .newValue(getSCMInstanceName(pTxn, getInstanceId())).recordHistory();
            recordAttributeChangeHistoryForCreate(pTxn, objectName);
        }
        LOG.logFinerExiting(methodName);
    }

    @Override
    public void _afterDelete(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException {
        final String methodName = "_afterDelete";
        LOG.logFinerEntering(methodName, new Object[]{pTxn});
        super._afterDelete(pTxn, pSuccess);
        if (pSuccess) {
            String objectName = this.getProjectDBRow().getProjectName();
            // After a delete the removed repository is named from the database-side instance id,
            // and only an old value is recorded.
            long oldInstanceId = (Long) getDbAttributeValue(INSTANCEID_INDEX);
            String oldSourceRepositoryName = getSCMInstanceName(pTxn, oldInstanceId);
            new CreateChangeHistory(pTxn).deleted()
                    .changeFor(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, getProjectId(), objectName)
                    .attribute("Source " + getSourceNumber() + "-" + "Source Repository")
                    .oldValue(oldSourceRepositoryName).recordHistory();
        }
        LOG.logFinerExiting(methodName);
    }
}
