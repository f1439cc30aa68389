/*
 * Presents an InstanceDataObject under integration-facing names by forwarding every accessor to
 * one wrapped instance, which holds all of the state. Instance id, code and name map to the
 * wrapped targetGroupId, targetGroupCode and targetGroupName. The group code is exposed as an
 * IntegrationInstanceTypeEnum but stored as the constant's name string. toInstanceDataObject hands
 * the wrapped object back for code that works with instances directly.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model.enums.IntegrationInstanceTypeEnum;
import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

public class IntegrationInstanceDataObject extends FlexDataObject
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Never reassigned after construction, so reads and writes on this wrapper and on the wrapped
	 * object see the same values.
	 */
	private InstanceDataObject mInstanceDataObject;
	
	public IntegrationInstanceDataObject()
	{
		this.mInstanceDataObject = new InstanceDataObject();
	}
	
	/**
	 * Wraps the given object itself rather than a copy, so edits through either reference affect
	 * both; a null argument leads to a NullPointerException on the first accessor call.
	 */
	public IntegrationInstanceDataObject(InstanceDataObject pDataObject)
	{
		this.mInstanceDataObject = pDataObject;
	}
	
	/**
	 * Forces securityOverridden to false on the wrapped object before returning it, even if it was
	 * true before; the same object is returned on every call, not a copy.
	 */
	public InstanceDataObject toInstanceDataObject()
	{
		this.mInstanceDataObject.setSecurityOverridden(false);
		return this.mInstanceDataObject;
	}

	public Long getInstanceId() {
		return this.mInstanceDataObject.getTargetGroupId();
	}

	@GraphInputFieldMeta(ignore = true)
	public void setInstanceId(Long pInstanceId) {
		this.mInstanceDataObject.setTargetGroupId(pInstanceId);	
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getDescription() {
		return this.mInstanceDataObject.getDescription();
	}

	public void setDescription(String pDescription) {
		this.mInstanceDataObject.setDescription(pDescription);
	}

	/**
	 * Null when no group code is stored; otherwise the stored string must exactly match a constant
	 * name, or valueOf throws IllegalArgumentException.
	 */
	public IntegrationInstanceTypeEnum getGroupCode() {
		if (this.mInstanceDataObject.getGroupCode() == null)
		{
			return null;
		}
		return IntegrationInstanceTypeEnum.valueOf(this.mInstanceDataObject.getGroupCode());
	}

	@GraphInputFieldMeta(required = true)
    public void setGroupCode(IntegrationInstanceTypeEnum pGroupCode) {
       // Stores the constant's name(), the form getGroupCode reads back; a null argument throws
       // NullPointerException here.
       this.mInstanceDataObject.setGroupCode(pGroupCode.name());
    }

    public String getInstanceCode() {
		return this.mInstanceDataObject.getTargetGroupCode();
	}

	@GraphInputFieldMeta(required = true)
	public void setInstanceCode(String pInstanceCode) {
		this.mInstanceDataObject.setTargetGroupCode(pInstanceCode);
	}

	public String getInstanceName() {
		return this.mInstanceDataObject.getTargetGroupName();
	}

	@GraphInputFieldMeta(required = true)
	public void setInstanceName(String pInstanceName) {
		this.mInstanceDataObject.setTargetGroupName(pInstanceName);
	}

	public Boolean getIsActive() {
		return this.mInstanceDataObject.getIsActive();
	}

	public void setIsActive(Boolean pIsActive) {
		this.mInstanceDataObject.setIsActive(pIsActive);
	}

	public String getSubGroupCode() {
		return this.mInstanceDataObject.getSubGroupCode();
	}

	@GraphInputFieldMeta(required = true)
	public void setSubGroupCode(String pSubGroupCode) {
		this.mInstanceDataObject.setSubGroupCode(pSubGroupCode);
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getCreatedOn() {
		return this.mInstanceDataObject.getCreatedOn();
	}

	public void setCreatedOn(Timestamp pCreatedOn) {
		this.mInstanceDataObject.setCreatedOn(pCreatedOn);
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getCreatedBy() {
		return this.mInstanceDataObject.getCreatedBy();
	}

	public void setCreatedBy(String pCreatedBy) {
		this.mInstanceDataObject.setCreatedBy(pCreatedBy);
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn() {
		return this.mInstanceDataObject.getUpdatedOn();
	}

	public void setUpdatedOn(Timestamp pUpdatedOn) {
		this.mInstanceDataObject.setUpdatedOn(pUpdatedOn);
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getUpdatedBy() {
		return this.mInstanceDataObject.getUpdatedBy();
	}

	public void setUpdatedBy(String pUpdatedBy) {
		this.mInstanceDataObject.setUpdatedBy(pUpdatedBy);
	}

	public Integer getVersionNumber()
	{
		return this.mInstanceDataObject.getVersionNumber();
	}

	public void setVersionNumber(Integer pVersionNumber)
	{
		this.mInstanceDataObject.setVersionNumber(pVersionNumber);
	}
	
	/**
	 * Delegates to the wrapped instance, so the user is loaded by its updatedBy name through the
	 * usersByName loader.
	 */
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment pEnvironment)
	{
		return this.mInstanceDataObject.getUpdatedByUser(pEnvironment);
	}
	
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment pEnvironment)
	{
		return this.mInstanceDataObject.getCreatedByUser(pEnvironment);
	}
}
