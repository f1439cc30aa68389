package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.jdbc.generated.entities.ItsEnvConfigGenDBRow;
import jaltenix.fd.model2.pojo.ItsEnvConfigDataObject;
import jaltenix.fd.model2.script.WorkItemCommentsScript;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;

/**
 * Ticketing system Environment Configuration database row class.
 */
public class ItsEnvConfigDBRow extends ItsEnvConfigGenDBRow {
	private static final long serialVersionUID = -7925577554861074440L;
	
	private static final String CLZ_NAM = ItsEnvConfigDBRow.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
		
	/**
	 * Constructor.
	 */
	public ItsEnvConfigDBRow() {
		//No implementation required.
	}
	
	/**
	 * Validate this Object.
	 * @param pTxn the transaction
	 * @throws SQLException SQL exception
	 */
	@Override
	public void _customValidate(FlexDeployAPITransaction pTxn) throws SQLException {
		super._customValidate(pTxn);
		validateExpressionComments();
	}
	
	/**
	 * Override for Initialize inserted objects.
	 * @param pTxn the transaction
	 * @throws SQLException a SQLException
	 */
	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
		super._initializeCalledFromCreate(pTxn);
		// Shares CONFIGURATION_SEQ with the parent configs, so the two id ranges interleave.
		setItsEnvConfigId(_nextSequenceNumber("CONFIGURATION_SEQ"));
	}
	
	/**
	 * Return this object as a DataObject
	 * @return The DataObject
	 */
	@Override
	public ItsEnvConfigDataObject toDataObject() {
		ItsEnvConfigDataObject dobj = new ItsEnvConfigDataObject();
		
		dobj.setItsEnvConfigId(getItsEnvConfigId());
		dobj.setEnvironmentId(getEnvironmentId());
		dobj.setItsConfigId(getItsConfigId());
		dobj.setPostBuildComment(getPostBuildComment());
		dobj.setPostBuildStatus(getPostBuildStatus());
		dobj.setPostDeployComment(getPostDeployComment());
		dobj.setPostDeployStatus(getPostDeployStatus());
		
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		
		// A null environment id means the entry applies to all environments; the parent config
		// requires exactly one such entry.
		if (getEnvironmentId() == null) {
			dobj.setAllEnvironment(true);
		} else {
			dobj.setAllEnvironment(false);
		}
		
		return dobj;
	}
	
	/**
	 * Validate all the expression comments for an ITS Environment Config.
	 * @throws SQLException a SQLException
	 */
	private void validateExpressionComments() throws SQLException {
		String methodName = "validateExpressionComments";
		LOG.logFinerEntering(methodName);
		validateExpressionComment(getPostBuildComment(), POSTBUILDCOMMENT_NAME);
		validateExpressionComment(getPostDeployComment(), POSTDEPLOYCOMMENT_NAME);
		LOG.logFinerExiting(methodName);
	}
	
	/**
	 * Validate the Expression Comment for Issue Tracking system.
	 * @param pCommentExpression either post build comment or post deploy comment 
	 * @param pFieldName the name of the field holding the comment
	 */
	private void validateExpressionComment(String pCommentExpression, String pFieldName) {
		String methodName = "validateExpressionComment";
		LOG.logFineEntering(methodName, new Object[] { pCommentExpression });
		// Comments saved by the autoupload user are not parsed.
		if (!"autoupload".equals(getCurrentUserName())) {
			// Empty or null comments are allowed and skip script parsing.
			if (FlexCommonUtils.isNotEmpty(pCommentExpression)) {
				WorkItemCommentsScript script = new WorkItemCommentsScript(pCommentExpression);
				if (!script.isValidExpression()) {
					String errorMessage = script.getScriptValidationErrorMessage();
					FlexDeployAPIException excep = new FlexDeployAPIException("FDML-00524",
							pFieldName, errorMessage);
					// The field name and parser message are attached to the exception so the
					// caller can tie the error to the field that failed.
					excep.setErrorAttributeName(pFieldName);
					excep.setErrorAttributeError(errorMessage);
					throw excep;
				}
			}
		}
		LOG.logFineExiting(methodName);
	}
	
	/**
	 * Update this object from a DataObject
	 * @param dobj the DataObject
	 */
	@Override
	public void fromDataObject(ItsEnvConfigDataObject dobj) {
		// A full update with no environment id turns this entry into the all-environments entry.
		setEnvironmentId(dobj.getEnvironmentId());
		// The parent link is set only on create, so an update cannot move an existing entry to
		// another config.
		if (isNew()) {
			setItsConfigId(dobj.getItsConfigId());
		}
		setPostBuildComment(dobj.getPostBuildComment());
		setPostBuildStatus(dobj.getPostBuildStatus());
		setPostDeployComment(dobj.getPostDeployComment());
		setPostDeployStatus(dobj.getPostDeployStatus());
		
		if (dobj.getVersionNumber() != null) {
			setVersionNumber(dobj.getVersionNumber());
		}
	}
	
	/**
	 * Update the object from a DataObject for PATCH method.
	 * @param dobj the DataObject
	 */
	@Override
	public void fromDataObjectPatch(ItsEnvConfigDataObject dobj) {
		if (dobj.getEnvironmentId() != null) {
			setEnvironmentId(dobj.getEnvironmentId());
		}
		if (dobj.getPostBuildComment() != null) {
			setPostBuildComment(dobj.getPostBuildComment());
		}
		if (dobj.getPostBuildStatus() != null) {
			setPostBuildStatus(dobj.getPostBuildStatus());
		}
		if (dobj.getPostDeployComment() != null) {
			setPostDeployComment(dobj.getPostDeployComment());
		}
		if (dobj.getPostDeployStatus() != null) {
			setPostDeployStatus(dobj.getPostDeployStatus());
		}
		
		if (dobj.getVersionNumber() != null) {
			setVersionNumber(dobj.getVersionNumber());
		}
	}
}
