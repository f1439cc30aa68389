/*
 * Stores one attribute value of a project object, keeping the text in either a small or a large
 * column, and checks it against its attribute definition before it is saved. toDataObject,
 * fromDataObject and fromDataObjectPatch copy fields between the row and its data object. New rows
 * take their id from the sequence that project objects also use. _customValidate looks up the
 * definition in ProjectObjectMetadataCache to check the value, and blocks changes to build or
 * deploy commands when the project does not permit command configuration. The user "autoupload"
 * skips both checks and also leaves audit columns untouched on update.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.utils.DataTypeEnum;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model.utils.security.FlexDeploySecurityUtil;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.ProjectObjectMetadataCache;
import jaltenix.fd.model2.exceptions.FlexDeploySecurityViolationException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectObjectAttributeGenDBRow;
import jaltenix.fd.model2.pojo.ObjectAttributeDefDataObject;
import jaltenix.fd.model2.pojo.ProjectObjectAttributeDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.List;

public class ProjectObjectAttributeDBRow extends ProjectObjectAttributeGenDBRow {

	private static final long serialVersionUID = 2212734266806735556L;
	
	private static final String CLZ_NAM = ProjectObjectAttributeDBRow.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	
	// CUSTOM CODE SAFE AREA STARTS
	
	@Override
	public ProjectObjectAttributeDataObject toDataObject() throws SQLException{
		ProjectObjectAttributeDataObject dobj = new ProjectObjectAttributeDataObject();
		dobj.setProjectObjectAttrId(getProjectObjectAttrId());
		dobj.setIsEncrypted(toBooleanObject(getIsEncrypted()));
		dobj.setIsExpression(toBooleanObject(getIsExpression()));
		dobj.setIsModified(toBooleanObjectDefaultN(getIsModified()));
		dobj.setObjectAttrDefId(getObjectAttrDefId());
		dobj.setProjectObjectId(getProjectObjectId());
		// getAttributeValue merges the small and large columns, so the data object sees a single
		// value.
		dobj.setAttributeValue(getAttributeValue());
		//audit
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		return dobj; 
	}


	@Override
	public void fromDataObject(ProjectObjectAttributeDataObject dobj) throws SQLException{
		// The owning project object and the attribute definition are set only on a new row, so a
		// later update cannot move an existing attribute to another object or definition.
		if (isNew()){
			setProjectObjectId(dobj.getProjectObjectId());
			setObjectAttrDefId(dobj.getObjectAttrDefId());
		}
		// Unlike fromDataObjectPatch, the flags and the value are copied even when the data object
		// holds null; a null value clears both value columns through setAttributeValue.
		setIsEncrypted(fromBooleanObject(dobj.getIsEncrypted()));
		setIsExpression(fromBooleanObject(dobj.getIsExpression()));
		setIsModified(fromBooleanObject(dobj.getIsModified()));
		setAttributeValue(dobj.getAttributeValue());
		// A version is copied only when one is supplied; otherwise the row keeps the version it
		// already has.
		if (dobj.getVersionNumber() != null){
			setVersionNumber(dobj.getVersionNumber());
		}
	}

	
	@Override
	public void fromDataObjectPatch(ProjectObjectAttributeDataObject dobj){
		// Each field is applied only when it is non-null, so a patch can never clear the stored
		// value or reset a flag to null.
		if (dobj.getIsEncrypted() != null ) {
			setIsEncrypted(fromBooleanObject(dobj.getIsEncrypted()));
		}
		if (dobj.getIsExpression() != null ) {
			setIsExpression(fromBooleanObject(dobj.getIsExpression()));
		}
		if (dobj.getIsModified() != null) {
			setIsModified(fromBooleanObject(dobj.getIsModified()));
		}
		if (dobj.getAttributeValue() != null ) {
			setAttributeValue(dobj.getAttributeValue());
		}
		if (dobj.getVersionNumber() != null) {
			setVersionNumber(dobj.getVersionNumber());
		}
	}

	
	
	
	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException{
		super._initializeCalledFromCreate(pTxn);

		//Shares its sequence with ProjectObject
		setProjectObjectAttrId(_nextSequenceNumber("PROJECT_CONFIGURATION_SEQ"));
	}
	
	
	

	@Override
	public void _customValidate(FlexDeployAPITransaction pTxn) throws SQLException{
		super._customValidate(pTxn);
		// Do NOT validate automatic uploads
		if (!"autoupload".equals(getCurrentUserName())) {
			// Value checks run only when this row's value column changed, so unrelated updates do
			// not fail on older values that no longer pass.
			if (isAttributeValueUpdated()) {
				validateAttributeValue();
			}
			//Validate if configure commands are permitted for the project
			validateConfigureCommandPermission();
		}
	}
	
	private boolean isAttributeValueUpdated() {
		// The value lives in either column depending on its length, so a change to either one
		// counts as a value change.
		return  isAttributeUpdated(ATTRIBUTEVALUELARGE_INDEX) || isAttributeUpdated(ATTRIBUTEVALUESMALL_INDEX);
	}
	
	/**
	 * Validate if the configure command is permitted for the project
	 *
	 */
	private void validateConfigureCommandPermission() throws SQLException{
		final String methodName = "validateConfigureCommandPermission";
		LOG.logFinerEntering(methodName);
		if(LOG.isFiner()) {
			// This lookup serves only the log message, and a missing definition is logged as
			// "null".
			ObjectAttributeDefDataObject attrDef = ProjectObjectMetadataCache.singleton().getObjectAttributeDef(getObjectAttrDefId());
			LOG.logFiner(methodName, "IsModified {0} for ObjectAttributeCode {1}", new Object[]{getIsModified(), attrDef != null ? attrDef.getObjectAttributeCode() : "null"});
		}
		// The permission check applies only when the row is flagged "Y" as modified and its value
		// changed in this save.
		if("Y".equals(getIsModified()) && isAttributeValueUpdated()){
			ObjectAttributeDefDataObject attrDef = ProjectObjectMetadataCache.singleton().getObjectAttributeDef(getObjectAttrDefId());
			if ("DEPLOY_COMMAND".equals(attrDef.getObjectAttributeCode()) ||
					"BUILD_COMMAND".equals(attrDef.getObjectAttributeCode())){
				// The project object is loaded only to get its project id, which is the key for
				// the project-level security check.
				ProjectObjectDBRow projObjRow = ProjectObjectDBRow.getTableDef().selectByPrimaryKey(FlexDeployAPITransaction.getCurrent(), getProjectObjectId());
				if (FlexDeploySecurityUtil.isConfigureCommandsNotPermitted(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, projObjRow.getProjectId())){
					throw new FlexDeploySecurityViolationException("FDML-00900", projObjRow.getProjectId());
				}
			}
		}
		LOG.logFinerExiting(methodName);
	}
	
	private void validateAttributeValue() throws SQLException{
		final String methodName = "validateAttributeValue";
		LOG.logFinerEntering(methodName);
		// The checks run in order: required, data type, range, length, then static list. The first
		// failure throws, and an inactive definition skips every check.
		ObjectAttributeDefDataObject attrDef = ProjectObjectMetadataCache.singleton().getObjectAttributeDef(getObjectAttrDefId());
		if (attrDef.getIsActive()){
			String attributeValue = getAttributeValue();
			if (attrDef.getIsRequired() && FlexCommonUtils.isEmpty(attributeValue)) {
				throw new FlexDeployValidationException("FDML-00903", attrDef.getAttributeDisplayName());
			}
			// An empty value that is not required passes without the type, range, length or list
			// checks.
			if (FlexCommonUtils.isNotEmpty(attributeValue)) {
				DataTypeEnum dataType = DataTypeEnum.getInstance(attrDef.getDatatype());
				if (!dataType.isValid(attributeValue)) {
					throw new FlexDeployValidationException("FDML-00904", attrDef.getAttributeDisplayName(), dataType.toString());
				}
				if (!dataType.isRangeValid(attributeValue, attrDef.getMinValue(), attrDef.getMaxValue())) {
					throw new FlexDeployValidationException("FDML-00901", attrDef.getAttributeDisplayName(), attrDef.getMinValue(), attrDef.getMaxValue());
				}
				if (!dataType.isStringLengthValid(attributeValue, attrDef.getLength())) {
					throw new FlexDeployValidationException("FDML-00902", attrDef.getAttributeDisplayName(), attrDef.getLength());
				}
				// The static list applies only to string attributes that are not dependent and
				// have list data, and the value must equal one of the listed entries.
				if (!attrDef.getIsDependent() && dataType == DataTypeEnum.String && FlexCommonUtils.isNotEmpty(attrDef.getStaticListData())){
					List<String> lov = FlexCommonUtils.toList(attrDef.getStaticListData());
					if (!lov.contains(attributeValue)){
						throw new FlexDeployValidationException("FDML-00905", attrDef.getAttributeDisplayName(), attrDef.getStaticListData());
					}
				}
			}
		}
		LOG.logFinerExiting(methodName);
	}

	
	@Override
	public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException{
		final String methodName = "_beforeDelete";
		// The row is logged at info level before the parent class handles the delete.
		LOG.logInfo(methodName, "Deleting attribute {0} for project_object_id {1}", new Object[]{this, getProjectObjectId()});
		super._beforeDelete(pTxn);
	}

	
	public String getAttributeValue(){
		String value = null;
		String smallValue = getAttributeValueSmall();
		// A non-empty small column wins; otherwise the large column is returned, which may also be
		// null.
		if (FlexCommonUtils.isNotEmpty(smallValue)){
			value = smallValue;
		}else{
			value = getAttributeValueLarge();
		}
		return value;
	}
	
	/**
	 * Exactly one column is filled and the other is set to null, which is what getAttributeValue
	 * relies on.
	 */
	public void setAttributeValue(String pValue) {
		if (pValue == null) {
			setAttributeValueLarge(null);
			setAttributeValueSmall(null);
		} else {
			// Values of up to 3000 characters always go to the small column.
			boolean large = pValue.length() > 3000;
			if (large) {
				// If we think we are large, verify that large strings do NOT split into less than 2 chunks (optimization)
				List<String> splitValueList = FlexCommonUtils.splitStringIntoChunks(pValue, 3900);
				// A longer value goes to the large column only if splitting it into 3900-character
				// chunks returns more than one chunk. For example, a 3500-character value that
				// yields one chunk still goes to the small column.
				large = splitValueList.size() > 1;
			}
			if (large) {
				setAttributeValueLarge(pValue);
				setAttributeValueSmall(null);
			} else {
				setAttributeValueLarge(null);
				setAttributeValueSmall(pValue);
			}
		}
	}

	@Override
	public void processAuditAttributesForUpdate(FlexDeployAPITransaction pTxn) {
		// Do NOT update audit attributes for automatic uploads
		if (!"autoupload".equals(getCurrentUserName())) {
			super.processAuditAttributesForUpdate(pTxn);
		}
	}
	
	// CUSTOM CODE SAFE AREA ENDS
}
