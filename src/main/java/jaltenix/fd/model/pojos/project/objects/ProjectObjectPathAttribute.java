/*
 * Holds one attribute value of a ProjectObjectPath, together with its definition, persistent id
 * and flags. Values enter through setAttributeValue, which normalizes empty input and encrypts
 * when the definition asks for it. It then calls setAttributeInternal, which marks the attribute
 * dirty and sets keep-current only on real changes. validate checks the raw stored value against
 * the definition, getAttributeListData supplies static or script-computed list choices, and
 * toProjectObjectAttributeDataObject converts the state for persistence.
 */
package jaltenix.fd.model.pojos.project.objects;

import jaltenix.fd.model.pojos.project.objectmetadata.ProjectObjectAttributeDefinition;
import jaltenix.fd.model.pojos.project.objectmetadata.ProjectObjectTypeMetadata;
import jaltenix.fd.model.script.ObjectAttributeListDataScript;
import jaltenix.fd.model.utils.DataTypeEnum;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.PropertyEncryption;
import jaltenix.fd.model2.pojo.ProjectObjectAttributeDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Represents a Project Object (File name) property. i.e. a property of a ProjectObjectPath.
 *
 * Sample code:
 * <pre>
 *  ProjectObjectPathAttribute att = po.getAttributeByAttributeDefId(attDefId);
 *
 * </pre>
 */
public class ProjectObjectPathAttribute extends BasePOJO {
    @SuppressWarnings({"compatibility:6193760288153930141"})
    private static final long serialVersionUID = -1599638085190551881L;
    private static final String CLZ_NAM = ProjectObjectPathAttribute.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    private ProjectObjectAttributeDefinition mProjectObjectAttributeDefinition;
    private ProjectObjectPath mParent;
    /**
     * Set by any value or encryption-flag change and copied by copyFrom; validate runs the type
     * checks only while it is true.
     */
    private boolean mDirty = false;
    /**
     * Null unless copyFrom brings one in; isNew tests it.
     */
    private Long mProjectObjectAttributeId;
    /**
     * Holds the encrypted text when the definition is encrypted.
     */
    private String mAttributeValue;
    private String mIsExpression;
    /**
     * "Y" once a value has been stored through encryption, "N" otherwise.
     */
    private String mIsEncrypted = "N";
    /**
     * Turned on by every real change in setAttributeInternal and exported as the modified flag.
     */
    private boolean mKeepCurrentValue = false;
    /**
     * Cache for script-evaluated list data; null means not yet evaluated.
     */
    private String mDynamicListData = null;

    public ProjectObjectPathAttribute(ProjectObjectAttributeDefinition pProjectObjectAttributeDefinition,
                                      ProjectObjectPath pParent) {
        mProjectObjectAttributeDefinition = pProjectObjectAttributeDefinition;
        mParent = pParent;
        // The expression flag starts from the definition and can later be changed by package code
        // or by copyFrom.
        mIsExpression = pProjectObjectAttributeDefinition.getIsExpression();
    }

    public void setKeepCurrentValue(boolean pKeepCurrentValue) {
        mKeepCurrentValue = pKeepCurrentValue;
    }

    public boolean isKeepCurrentValue() {
        return mKeepCurrentValue;
    }

    public ProjectObjectAttributeDefinition getDefinition() {
        return mProjectObjectAttributeDefinition;
    }

    public ProjectObjectPath getParent() {
        return mParent;
    }

    public Long getProjectObjectId() {
        return mParent.getProjectObjectId();
    }
    public boolean isNew() {
        return mProjectObjectAttributeId == null;
    }

    public Long getProjectObjectAttributeId() {
        return mProjectObjectAttributeId;
    }

    public void setAttributeValue(String pAttributeValue) {
        // Empty input becomes "false" for the Boolean datatype and null otherwise, so "" on a
        // Boolean attribute stores "false".
        if (FlexCommonUtils.isEmpty(pAttributeValue)) {
            if ("Boolean".equals(mProjectObjectAttributeDefinition.getDatatype())) {
                pAttributeValue = "false";
            } else {
                pAttributeValue = null;
            }
        }
        // Encrypted definitions store the encrypted form, null input included, with flag "Y";
        // others store plain text with "N".
        if (mProjectObjectAttributeDefinition.isEncrypted()) {
            PropertyEncryption encrypt = new PropertyEncryption();
            setAttributeInternal(encrypt.encrypt(pAttributeValue), "Y");
        } else {
            setAttributeInternal(pAttributeValue, "N");
        }
    }

    /*
     * setAttributeInternal method to set the attribute value and to determine if the attribute
     * is encrypted or not - used internally
     */
    private void setAttributeInternal(String pValue, String pEncrypted) {
        String methodName = "setAttributeInternal";
        if (!FlexCommonUtils.areEqual(pValue, mAttributeValue)) {
            if (!mProjectObjectAttributeDefinition.isEncrypted()) {
                // Old and new values are logged only for unencrypted definitions; encrypted ones
                // log just the attribute code.
                LOG.logFinest(methodName, "Updating value from {0} to {1} for {2}",
                        new Object[] { mAttributeValue, pValue, getDefinition().getObjectAttributeCode() });
            } else {
                LOG.logFinest(methodName, "Updating attribute value for {0}", new Object[] { getDefinition().getObjectAttributeCode() });
            }
            // A value change and a flag change each set dirty and keep-current; setting the same
            // value with the same flag changes nothing.
            mDirty = true;
            mAttributeValue = pValue;
            LOG.logFinest(methodName, "Set keep current value as true for {0}", new Object[] { getDefinition().getObjectAttributeCode() });
            setKeepCurrentValue(true);
        }
        if (!FlexCommonUtils.areEqual(pEncrypted, mIsEncrypted)) {
            LOG.logFinest(methodName, "Updating is encrypted flag for {0}", new Object[] { getDefinition().getObjectAttributeCode() });
            mDirty = true;
            mIsEncrypted = pEncrypted;
            LOG.logFinest(methodName, "Set keep current value as true for {0}", new Object[] { getDefinition().getObjectAttributeCode() });
            setKeepCurrentValue(true);
        }
    }

    public String getIsExpression() {
        return mIsExpression;
    }

    public String getIsEncrypted() {
        return mIsEncrypted;
    }

    void setIsExpression(String pIsExpression) {
        mIsExpression = pIsExpression;
    }

    public String getAttributeValue() {
        // Normalizes the stored field itself on read, so an empty Boolean value becomes "false" in
        // the field, not only in the result.
        if (FlexCommonUtils.isEmpty(mAttributeValue)) {
            if ("Boolean".equals(mProjectObjectAttributeDefinition.getDatatype())) {
                mAttributeValue = "false";
            } else {
                mAttributeValue = null;
            }
        }
        return mAttributeValue;
    }

    Serializable getAttributeValueAsPerDataType() {
        if (mAttributeValue != null) {
            // Converts the stored text through the DataTypeEnum matching the definition's
            // datatype; null stays null.
            return DataTypeEnum.getInstance(getDefinition().getDatatype()).fromString(mAttributeValue);
        }
        return null;
    }

    public boolean isDirty() {
        return mDirty;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("");
        sb.append(this.getClass().getSimpleName());
        sb.append("  mProjectObjectAttributeId=");
        sb.append(mProjectObjectAttributeId);
        sb.append(", mDirty=");
        sb.append(mDirty);
        sb.append(", mKeepCurrentValue=");
        sb.append(mKeepCurrentValue);
        sb.append(", ");
        sb.append(mProjectObjectAttributeDefinition.getObjectAttributeCode());
        sb.append("=");
        if (mProjectObjectAttributeDefinition.isEncrypted()) {
            // Encrypted definitions print asterisks instead of the value.
            sb.append("*****");
        } else {
            sb.append(mAttributeValue);
        }
        return sb.toString();
    }

    /*
     * validate method to validate the attribute and show errors if any
     */
    public List<String> validate() {
        ProjectObjectAttributeDefinition def = getDefinition();
        // Returns null rather than an empty list for inactive definitions, so callers must allow
        // for a null result.
        if (def.isActive()) {

            List<String> errors = new ArrayList<String>();

            // The required check runs on every call, while the remaining checks need a non-empty
            // value on a dirty attribute.
            if (def.isRequired() && FlexCommonUtils.isEmpty(mAttributeValue)) {
                errors.add(def.getAttributeDisplayName() + " is required.");
            }

            if (FlexCommonUtils.isNotEmpty(mAttributeValue) && isDirty()) {
                DataTypeEnum dType = DataTypeEnum.getInstance(def.getDatatype());
                if (!dType.isValid(mAttributeValue)) {
                    errors.add(def.getAttributeDisplayName() + " is not valid " + dType.toString());
                }
                // The range and the length limit come from the definition's min, max and length.
                if (!dType.isRangeValid(mAttributeValue, def.getMinValue(), def.getMaxValue())) {
                    errors.add(def.getAttributeDisplayName() + " is not in range [" + def.getMinValue() + "..." + def.getMaxValue() + "]");
                }
                if (!dType.isStringLengthValid(mAttributeValue, def.getLength())) {
                    errors.add(def.getAttributeDisplayName() + " is longer than " + def.getLength() + " characters.");
                }
                // The static list is enforced only for non-dependent String attributes; dependent
                // ones get their choices from a script and are not checked against it here.
                if (!def.isDependent() && dType == DataTypeEnum.String &&
                    FlexCommonUtils.isNotEmpty(def.getStaticListData())) {
                    // The value must match one entry of the list produced by
                    // FlexCommonUtils.toList exactly.
                    List<String> lov = FlexCommonUtils.toList(def.getStaticListData());
                    if (!lov.contains(mAttributeValue)) {
                        errors.add(def.getAttributeDisplayName() + " must be a value from list " + def.getStaticListData() + ".");
                    }
                }
            }
            return errors;
        }else{
            return null;
        }
    }

    void copyFrom(ProjectObjectPathAttribute pCopyFrom) {
        // Copies the raw state, including the stored and possibly encrypted value and all flags,
        // without re-encrypting or normalizing.
        mProjectObjectAttributeId = pCopyFrom.mProjectObjectAttributeId;
        mAttributeValue = pCopyFrom.mAttributeValue;
        mDirty = pCopyFrom.mDirty;
        mKeepCurrentValue = pCopyFrom.mKeepCurrentValue;
        mIsEncrypted = pCopyFrom.mIsEncrypted;
        mIsExpression = pCopyFrom.mIsExpression;
    }

    public String getAttributeListData() {
        String methodName = "getAttributeListData";
        // Non-dependent attributes return the definition's static list on every call, without
        // caching.
        if (! getDefinition().isDependent()) {
            return getDefinition().getStaticListData();
        } else if (mDynamicListData == null && FlexCommonUtils.isNotEmpty(getDefinition().getListDataScript())) {
            LOG.logFinest(methodName, "Evaluate dynamic list data for {0}", new Object[] { getDefinition().getObjectAttributeCode() });
            ObjectAttributeListDataScript eval = new ObjectAttributeListDataScript(getDefinition().getListDataScript());
            ProjectObjectTypeMetadata objTypeMetadata = getParent().getDefinition();
            // Feeds the script the values of the attributes whose definitions come before this one
            // and stops at this attribute; with definitions A, B and C, evaluating C passes A and
            // B.
            for (ProjectObjectAttributeDefinition attDef : objTypeMetadata.getAttributeDefinitions()) {
                if (attDef.getObjectAttributeCode().equals(getDefinition().getObjectAttributeCode())) {
                    break;
                }
                // Each earlier definition must have an attribute on the parent path.
                eval.setAttributeValue(attDef.getObjectAttributeCode(),
                                       getParent().getAttributeByAttributeDefId(attDef.getObjectAttrDefId()).getAttributeValue());
            }
            mDynamicListData = eval.getListData();
            LOG.logFinest(methodName, "Dynamic list data evaluated to {0}", new Object[] { mDynamicListData });
        }
        return mDynamicListData;
    }

    public void resetDynamicListData() {
        // Clearing the cache makes the next getAttributeListData call run the script again, for
        // example after earlier attributes change.
        mDynamicListData = null;
    }
    
    public ProjectObjectAttributeDataObject toProjectObjectAttributeDataObject()
    {
        ProjectObjectAttributeDataObject attributeDobj = new ProjectObjectAttributeDataObject();
        attributeDobj.setProjectObjectAttrId(getProjectObjectAttributeId());
        // Y/N flags become booleans, and keep-current becomes the modified flag.
        attributeDobj.setIsEncrypted(FlexDeployCommonUtils.yesNoStringToBoolean(getIsEncrypted()));
        attributeDobj.setIsExpression(FlexDeployCommonUtils.yesNoStringToBoolean(getIsExpression()));
        attributeDobj.setIsModified(isKeepCurrentValue());
        attributeDobj.setObjectAttrDefId(getDefinition().getObjectAttrDefId());
        attributeDobj.setProjectObjectId(getProjectObjectId());
        // Goes through getAttributeValue, so an empty Boolean attribute is exported as "false".
        attributeDobj.setAttributeValue(getAttributeValue());
        return attributeDobj;
    }
}
