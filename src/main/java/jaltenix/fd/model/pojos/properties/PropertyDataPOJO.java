/*
 * Holds one property value for a project, optionally narrowed to an environment and instance, and
 * tracks whether it needs saving. The key given to the parent is built from the definition,
 * project, instance and environment ids. The attached PropertyDefinitionPOJO supplies the name,
 * encryption flag and scope. The change-aware setters raise mValueModified only when areEqual
 * reports a difference, while setPropertyDisplayValueFromDatabase and initializeFromDefaults write
 * fields directly.
 */
package jaltenix.fd.model.pojos.properties;

import jaltenix.fd.model.utils.InMemorySequence;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.pojos.StringsKeyPOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.Date;

public class PropertyDataPOJO extends StringsKeyPOJO {
	private static final long serialVersionUID = 3070982101946558221L;
	private static final String CLZ_NAM = PropertyDataPOJO.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private Long mPropertyId;
	private Long mProjectId;
	private Long mInstanceId;
	private Long mEnvironmentId;
	private String mIsActive;
    // this property because we have page varialbe Y namely when value is expression
	private String mIsValueExpression;
	private String mPropertyDisplayValue;
	private Long mCredentialId;
	private String mUpdatedBy;
	private Date mUpdatedOn;

	private PropertyDefinitionPOJO mKeyDefinition;

	/**
	 * Dirty flag raised by the change-aware setters, by toggleValueExpressionFlag and by
	 * initializeFromDefaults; cleared only through setValueModified.
	 */
	private boolean mValueModified;
	private boolean mAutoSubmit = false;
	private boolean mRendered = true;
	private boolean mShowRequired = false;

	/**
	 * Set once per instance from InMemorySequence at construction, independent of mPropertyId,
	 * which stays null until setPropertyId runs.
	 */
	private Long mDummySequence = InMemorySequence.singleton().nextSequence();

	/**
	 * Each id is concatenated with "", so a null id becomes the text "null": (5, 7, null, null)
	 * gives the key {"5","7","null","null"}. The definition id goes only into that key, and
	 * mPropertyId is left null, so isNew stays true.
	 */
	public PropertyDataPOJO(Long pDefinitionId, Long pProjectId, Long pInstanceId, Long pEnvironmentId) {
		super( new String[]{pDefinitionId+"", pProjectId+"", pInstanceId+"", pEnvironmentId+""} );
		mProjectId = pProjectId;
		mInstanceId = pInstanceId;
		mEnvironmentId = pEnvironmentId;
	}

	public void setCredentialId (Long pCredentialId) {
		// Only a credential that areEqual reports as different marks the property modified;
		// repeating the same id leaves the flag unchanged.
		if (!FlexCommonUtils.areEqual(mCredentialId, pCredentialId)) {
			mCredentialId = pCredentialId;
			mValueModified = true;
		}
	}

	public Long getCredentialId() {
		return mCredentialId;
	}

	public Long getDummySequence () {
		return mDummySequence;
	}

	public String getDisplayName () {
		// Without a definition, null is returned; with one, the definition falls back to the key
		// name when its display name is empty.
		if (mKeyDefinition != null) {
			return mKeyDefinition.getDisplayName();
		}

		return null;
	}

	public String getPropertyKeyName() {
		if (mKeyDefinition != null) {
			return mKeyDefinition.getPropertyKeyName();
		}

		return null;
	}

	public void setAutoSubmit (boolean pAutoSubmit) {
		mAutoSubmit = pAutoSubmit;
	}

	public boolean isAutoSubmit () {
		return mAutoSubmit;
	}

	public void setRendered (boolean pRendered) {
		mRendered = pRendered;
	}

	public boolean isRendered () {
		return mRendered;
	}

	public void setShowRequired (boolean pShowRequired) {
		mShowRequired = pShowRequired;
	}

	public boolean isShowRequired () {
		return mShowRequired;
	}

	public boolean isNew () {
		return mPropertyId == null;
	}

	public void setValueModified (boolean flag) {
		mValueModified = flag;
	}

	public boolean isValueModified () {
		return mValueModified;
	}

	public void setPropertyId (Long pPropertyId) {
		mPropertyId = pPropertyId;
	}

	public Long getPropertyId () {
		return mPropertyId;
	}

	public Long getProjectId () {
		return mProjectId;
	}

	public Long getInstanceId () {
		return mInstanceId;
	}

	public Long getEnvironmentId () {
		return mEnvironmentId;
	}

	public void setIsActive (String pIsActive) {
		mIsActive = pIsActive;
	}

	public String getIsActive () {
		return mIsActive;
	}

	public boolean isActive () {
		// Only the exact string "Y" counts as active; null, "N" and "y" all give false.
		return "Y".equals(mIsActive);
	}

	/**
	 * Skips the comparison and leaves mValueModified untouched, unlike setPropertyDisplayValue, so
	 * loading a stored value does not mark it dirty.
	 */
	public void setPropertyDisplayValueFromDatabase (String pPropertyValue) {
		mPropertyDisplayValue = pPropertyValue;
	}

	public void setPropertyDisplayValue (String pPropertyValue) {
		if (!FlexCommonUtils.areEqual(mPropertyDisplayValue, pPropertyValue)) {
			mPropertyDisplayValue = pPropertyValue;
			mValueModified = true;
		}
	}

	public String getPropertyDisplayValue () {
		return mPropertyDisplayValue;
	}

	public void setUpdatedBy (String pUpdatedBy) {
		mUpdatedBy = pUpdatedBy;
	}

	public String getUpdatedBy () {
		return mUpdatedBy;
	}

	public void setUpdatedOn (Date pUpdatedOn) {
		mUpdatedOn = pUpdatedOn;
	}

	public Date getUpdatedOn () {
		return mUpdatedOn;
	}

	public void setKeyDefinition (PropertyDefinitionPOJO pKeyDefinition) {
		mKeyDefinition = pKeyDefinition;
	}

	public PropertyDefinitionPOJO getKeyDefinition() {
		return mKeyDefinition;
	}

	@Override
	public String toString () {
		StringBuilder sb = new StringBuilder (getClass().getSimpleName() + "@");
		sb.append(System.identityHashCode(this));
		sb.append(" [id="); sb.append(mPropertyId);
		sb.append(", project="); sb.append(mProjectId);
		sb.append(", instance="); sb.append(mInstanceId);
		sb.append(", environment="); sb.append(mEnvironmentId);
		sb.append(" ]");
		return sb.toString();
	}

	public void inactivate () {
		setIsActive("N");
	}

	public void activate () {
		setIsActive("Y");
	}

	public void setIsValueExpression (String pIsValueExpression) {
		if (! FlexCommonUtils.areEqual(mIsValueExpression, pIsValueExpression)) {
			mIsValueExpression =pIsValueExpression;
			mValueModified = true;
		}
	}

	public String getIsValueExpression () {
		return mIsValueExpression;
	}

	public void toggleValueExpressionFlag () {
		// Goes through setIsValueExpression, so the flip marks the value modified; anything other
		// than "Y", including null, becomes "Y".
		if ("Y".equals(mIsValueExpression)) {
			setIsValueExpression("N");
		} else {
			setIsValueExpression("Y");
		}
	}

	public boolean isDefinitionEncrypted () {
		if (mKeyDefinition != null) {
			return "Y".equals(mKeyDefinition.getEncrypted());
		}

		return false;
	}

	public boolean isValueExpression () {
		return "Y".equals(mIsValueExpression);
	}

	/**
	 * Writes fields without the setters' comparison and always sets mValueModified. An expression
	 * default is copied even when null. A literal default replaces the current value only if
	 * non-empty, so a null literal default with current value "abc" keeps "abc". Anything isEmpty
	 * then reports empty becomes "". pKeyDefinition is dereferenced at once and must not be null.
	 */
	public void initializeFromDefaults (PropertyDefinitionPOJO pKeyDefinition) {
		final String methodName = "initializeFromDefaults";
		LOG.logFinestEntering(methodName, new Object[]{pKeyDefinition});

		LOG.logInfo(methodName, "Initializing value for property {0}", new Object[]{pKeyDefinition.getPropertyKeyName()});
		if (pKeyDefinition.isDefaultValueExpression()) {
			LOG.logFine(methodName, "Expression based default values.");
			mIsValueExpression = "Y";
			mPropertyDisplayValue = pKeyDefinition.getDefaultValue();
		} else {
			LOG.logFine(methodName, "Literal default values.");
			mIsValueExpression = "N";
			String value =  pKeyDefinition.getDefaultValue();
			if (FlexCommonUtils.isNotEmpty(value)) {
				mPropertyDisplayValue = value;
			}
		}

		if (FlexCommonUtils.isEmpty(mPropertyDisplayValue)) {
			mPropertyDisplayValue = "";
		}

		// if from default values set, then we should mark is as modified indeed, regardless its assigned value.
		mValueModified = true;
		LOG.logFinestExiting(methodName);
	}

	public boolean isProjectPropertyOverride () {
		// True when a project id exists and the definition's scope is ENVINST, or the scope is
		// PROJECT with an environment or instance id set. For example, PROJECT with project 7,
		// environment 3 and instance null gives true, and with both null gives false.
		if (mProjectId != null) {
			// because projectId is always there for all properties
			// for project scope, we have null in instance_id and environment_id
			// for envinst scope, we have values in both and hence we know that this is an override

			if ("ENVINST".equals(getKeyDefinition().getPropertyScope())) {
				return true;
			} else if ("PROJECT".equals(getKeyDefinition().getPropertyScope())) {
				if (mEnvironmentId != null || mInstanceId != null) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Both scope checks delegate to the definition and need mKeyDefinition to be set.
	 */
	public boolean isProjectScoped () {
		return getKeyDefinition().isProjectScoped();
	}

	public boolean isEnvironmentInstanceScoped () {
		return getKeyDefinition().isEnvironmentInstanceScoped();
	}
}
