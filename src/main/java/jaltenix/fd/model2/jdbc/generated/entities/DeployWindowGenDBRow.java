/*
 * Holds one DEPLOY_WINDOW row as typed properties over the generic attribute storage of FlexDBRow.
 * Each property pairs an index constant, taken from the 0-based attributeIndex of
 * DeployWindowTableDef.AttributesEnum, with a getter that casts the stored object and a setter
 * that stores a value at that index. The no-argument constructor binds rows to the shared
 * DeployWindowTableDef singleton, and readObject binds them to it again after deserialization. The
 * second constructor accepts another definition. Because the index constants come from the enum,
 * they follow the enum order in DeployWindowTableDef and shift whenever it changes.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.DeployWindowDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.DeployWindowDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Represents one detail row of: DEPLOY_WINDOW
 */
public class DeployWindowGenDBRow extends FlexDBRow<DeployWindowDataObject, DeployWindowDBRow> {

	// Standard Members:
	private static final long serialVersionUID = 1L;

	// Columns in this table:
	public static final int    WINDOWID_INDEX = DeployWindowTableDef.AttributesEnum.WindowId.attributeIndex();
	/**
	 * Like WINDOWID_INDEX above, every constant in this block is set by a method call rather than
	 * a constant expression. Each one is therefore computed when this class initializes and is not
	 * inlined into other classes. For example, WINDOWID_INDEX is 0, VERSIONNUMBER_INDEX is 11, and
	 * each _NAME value equals its enum constant's name, such as "WindowId".
	 */
	public static final String WINDOWID_NAME  = DeployWindowTableDef.AttributesEnum.WindowId.name();
	public static final int    CRONEXPRESSION_INDEX = DeployWindowTableDef.AttributesEnum.CronExpression.attributeIndex();
	public static final String CRONEXPRESSION_NAME  = DeployWindowTableDef.AttributesEnum.CronExpression.name();
	public static final int    ENVIRONMENTID_INDEX = DeployWindowTableDef.AttributesEnum.EnvironmentId.attributeIndex();
	public static final String ENVIRONMENTID_NAME  = DeployWindowTableDef.AttributesEnum.EnvironmentId.name();
	public static final int    FOLDERID_INDEX = DeployWindowTableDef.AttributesEnum.FolderId.attributeIndex();
	public static final String FOLDERID_NAME  = DeployWindowTableDef.AttributesEnum.FolderId.name();
	public static final int    ISACTIVE_INDEX = DeployWindowTableDef.AttributesEnum.IsActive.attributeIndex();
	public static final String ISACTIVE_NAME  = DeployWindowTableDef.AttributesEnum.IsActive.name();
	public static final int    ISAPPLICABLEFORRELEASE_INDEX = DeployWindowTableDef.AttributesEnum.IsApplicableForRelease.attributeIndex();
	public static final String ISAPPLICABLEFORRELEASE_NAME  = DeployWindowTableDef.AttributesEnum.IsApplicableForRelease.name();
	public static final int    WORKFLOWTYPE_INDEX = DeployWindowTableDef.AttributesEnum.WorkflowType.attributeIndex();
	public static final String WORKFLOWTYPE_NAME  = DeployWindowTableDef.AttributesEnum.WorkflowType.name();
	public static final int    CREATEDON_INDEX = DeployWindowTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME  = DeployWindowTableDef.AttributesEnum.CreatedOn.name();
	public static final int    CREATEDBY_INDEX = DeployWindowTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME  = DeployWindowTableDef.AttributesEnum.CreatedBy.name();
	public static final int    UPDATEDON_INDEX = DeployWindowTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME  = DeployWindowTableDef.AttributesEnum.UpdatedOn.name();
	public static final int    UPDATEDBY_INDEX = DeployWindowTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME  = DeployWindowTableDef.AttributesEnum.UpdatedBy.name();
	public static final int    VERSIONNUMBER_INDEX = DeployWindowTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME  = DeployWindowTableDef.AttributesEnum.VersionNumber.name();
		
	/**
	 * Binds the row to the shared DeployWindowTableDef singleton, the same definition that
	 * readObject restores.
	 */
	protected DeployWindowGenDBRow() {
		super(DeployWindowTableDef.singleton());
	}
	
	/**
	 * Lets a subclass supply a different definition for DeployWindowDBRow rows; the index
	 * constants still assume the DeployWindowTableDef attribute order.
	 */
	protected DeployWindowGenDBRow(FlexDBTable<DeployWindowDBRow> pDef) {
		super(pDef);
	}
	
	/**
	 * Static shortcut to the same singleton the no-argument constructor uses, so callers can reach
	 * the definition without a row instance.
	 */
	public static DeployWindowTableDef getTableDef() {
		return DeployWindowTableDef.singleton();
	}

	/**
	 * Restores the table definition after deserialization.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		// defaultReadObject must run first to restore the serialized fields. setDef then points
		// the row back at the singleton, so every deserialized row shares the definition, even a
		// row first built with the other constructor.
		in.defaultReadObject();
		setDef(DeployWindowTableDef.singleton()); 
	}

	public Long getWindowId() {
		// The cast passes null through and throws ClassCastException if the slot at index 0 holds
		// anything other than a Long; the other getters follow the same rule for their own types.
		return (Long) getAttributeValue(WINDOWID_INDEX);
	}

	public void setWindowId( Long pWindowId) {
		setAttributeValue(WINDOWID_INDEX, pWindowId);
	}

	public String getCronExpression() {
		return (String) getAttributeValue(CRONEXPRESSION_INDEX);
	}

	public void setCronExpression( String pCronExpression) {
		setAttributeValue(CRONEXPRESSION_INDEX, pCronExpression);
	}

	public Long getEnvironmentId() {
		return (Long) getAttributeValue(ENVIRONMENTID_INDEX);
	}

	public void setEnvironmentId( Long pEnvironmentId) {
		setAttributeValue(ENVIRONMENTID_INDEX, pEnvironmentId);
	}

	public Long getFolderId() {
		return (Long) getAttributeValue(FOLDERID_INDEX);
	}

	public void setFolderId( Long pFolderId) {
		setAttributeValue(FOLDERID_INDEX, pFolderId);
	}

	public String getIsActive() {
		return (String) getAttributeValue(ISACTIVE_INDEX);
	}

	public void setIsActive( String pIsActive) {
		setAttributeValue(ISACTIVE_INDEX, pIsActive);
	}

	public String getIsApplicableForRelease() {
		return (String) getAttributeValue(ISAPPLICABLEFORRELEASE_INDEX);
	}

	public void setIsApplicableForRelease( String pIsApplicableForRelease) {
		setAttributeValue(ISAPPLICABLEFORRELEASE_INDEX, pIsApplicableForRelease);
	}

	public String getWorkflowType() {
		return (String) getAttributeValue(WORKFLOWTYPE_INDEX);
	}

	public void setWorkflowType( String pWorkflowType) {
		setAttributeValue(WORKFLOWTYPE_INDEX, pWorkflowType);
	}

	public Timestamp getCreatedOn() {
		// Timestamp properties are read and written as java.sql.Timestamp objects, matching the
		// FlexTimestampDBColumn descriptors in DeployWindowTableDef.
		return (Timestamp) getAttributeValue(CREATEDON_INDEX);
	}

	public void setCreatedOn( Timestamp pCreatedOn) {
		setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}

	public String getCreatedBy() {
		return (String) getAttributeValue(CREATEDBY_INDEX);
	}

	public void setCreatedBy( String pCreatedBy) {
		setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}

	public Timestamp getUpdatedOn() {
		return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
	}

	public void setUpdatedOn( Timestamp pUpdatedOn) {
		setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}

	public String getUpdatedBy() {
		return (String) getAttributeValue(UPDATEDBY_INDEX);
	}

	public void setUpdatedBy( String pUpdatedBy) {
		setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}

	public Integer getVersionNumber() {
		// Read as Integer to match the FlexIntegerDBColumn declared for VERSION_NUMBER, unlike the
		// id properties, which are Long.
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}

	public void setVersionNumber( Integer pVersionNumber) {
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}

}
