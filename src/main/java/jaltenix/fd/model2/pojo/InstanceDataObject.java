/*
 * Holds one instance row: its id, code, name, group codes, active flag and audit columns, along
 * with lists of targets, workflow and plugin-operation property sets, tag assignments, and read,
 * update and create permission objects. The lists and permissions are filled in through setters
 * and returned as given. Tags and the creating and updating users are not stored but fetched
 * lazily. getTags turns the tag assignments into tag ids and loads them through the tag graph's
 * DataLoader, and the user getters load by user name through the loader registered as usersByName.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.tag.TagGraph;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import org.dataloader.DataLoader;

public class InstanceDataObject extends FlexDataObject
{
	private static final long serialVersionUID = -845493085818467128L;
	/**
	 * Exposed as targetGroupId but mapped to the InstanceId column by the getter's annotation;
	 * code and name below follow the same pattern with InstanceCode and InstanceName.
	 */
	private Long mTargetGroupId;
	private String mDescription;
	private String mGroupCode;
	private String mTargetGroupCode;
	private String mTargetGroupName;
	private Boolean mIsActive;
	private String mSubGroupCode;
	private Timestamp mCreatedOn;
	/**
	 * Boxed, so null stands apart from false; IntegrationInstanceDataObject.toInstanceDataObject
	 * sets it to false.
	 */
	private Boolean mSecurityOverridden;
	private String mCreatedBy;
    private Timestamp mUpdatedOn;
	private String mUpdatedBy;
    private Integer mVersionNumber;
    /**
     * These lists are stored by reference, so changes a caller makes to a list after a setter call
     * are visible through the getter.
     */
    private List<TargetDataObject> mTargets;
    private List<InstPropertySetDataObject> mWorkflowPropertySets;
    private List<InstPropertySetDataObject> mPluginOperationPropertySets;
    private List<TagAssignmentDataObject> mTagAssignments;
    /**
     * The three permission objects are held as set and returned unchanged; each getter is marked
     * nullable, so an unset permission reads as null.
     */
    private PermissionActionDataObject mReadPermission;
    private PermissionActionDataObject mUpdatePermission;
	private PermissionActionDataObject mCreatePermission;


	@GraphQueryFieldMeta(dbCol = "InstanceId")
	public Long getTargetGroupId() {
		return mTargetGroupId;
	}

	@GraphInputFieldMeta(ignore = true)
	public void setTargetGroupId(Long pInstanceId) {
		this.mTargetGroupId = pInstanceId;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getDescription() {
		return mDescription;
	}

	public void setDescription(String pDescription) {
		this.mDescription = pDescription;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getGroupCode() {
		return mGroupCode;
	}

	public void setGroupCode(String pGroupCode) {
		this.mGroupCode = pGroupCode;
	}

	@GraphQueryFieldMeta(dbCol = "InstanceCode", nullable = true)
	public String getTargetGroupCode() {
		return mTargetGroupCode;
	}

	@GraphInputFieldMeta(required = true) @GraphQueryFieldMeta(nullable = true) 
	public void setTargetGroupCode(String pInstanceCode) {
		this.mTargetGroupCode = pInstanceCode;
	}

	@GraphQueryFieldMeta(dbCol = "InstanceName")
	public String getTargetGroupName() {
		return mTargetGroupName;
	}

	@GraphInputFieldMeta(required = true)
	public void setTargetGroupName(String pInstanceName) {
		this.mTargetGroupName = pInstanceName;
	}

	public Boolean getIsActive() {
		return mIsActive;
	}

	@GraphInputFieldMeta(required = true)
	public void setIsActive(Boolean pIsActive) {
		this.mIsActive = pIsActive;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getSubGroupCode() {
		return mSubGroupCode;
	}

	public void setSubGroupCode(String pSubGroupCode) {
		this.mSubGroupCode = pSubGroupCode;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getCreatedOn() {
		return mCreatedOn;
	}

	public void setCreatedOn(Timestamp pCreatedOn) {
		this.mCreatedOn = pCreatedOn;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getCreatedBy() {
		return mCreatedBy;
	}

	public void setCreatedBy(String pCreatedBy) {
		this.mCreatedBy = pCreatedBy;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn() {
		return mUpdatedOn;
	}

	public void setUpdatedOn(Timestamp pUpdatedOn) {
		this.mUpdatedOn = pUpdatedOn;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getUpdatedBy() {
		return mUpdatedBy;
	}

	public void setUpdatedBy(String pUpdatedBy) {
		this.mUpdatedBy = pUpdatedBy;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber()
	{
		return mVersionNumber;
	}

	public void setVersionNumber(Integer pVersionNumber)
	{
		mVersionNumber = pVersionNumber;
	}

	public void setWorkflowPropertySets(List<InstPropertySetDataObject> pWorkflowPropertySets)
	{
		mWorkflowPropertySets = pWorkflowPropertySets;
	}

	@GraphQueryFieldMeta(nullable = true)
	public List<InstPropertySetDataObject> getWorkflowPropertySets()
	{
		return mWorkflowPropertySets;
	}

	public void setPluginOperationPropertySets(List<InstPropertySetDataObject> pPluginOperationPropertySets)
	{
		mPluginOperationPropertySets = pPluginOperationPropertySets;
	}

	@GraphQueryFieldMeta(nullable = true)
	public List<InstPropertySetDataObject> getPluginOperationPropertySets()
	{
		return mPluginOperationPropertySets;
	}

	public void setTargets(List<TargetDataObject> pTargets)
	{
		mTargets = pTargets;
	}

	@GraphQueryFieldMeta(nullable=true)
	public List<TargetDataObject> getTargets()
	{
		return mTargets;
	}
	
	public void setTagAssignments(List<TagAssignmentDataObject> pTagAssignments)
	{
		mTagAssignments = pTagAssignments;
	}

	public List<TagAssignmentDataObject> getTagAssignments()
	{
		// Creates and keeps an empty list on first read, so this never returns null and getTags
		// can stream it directly; a later setTagAssignments(null) is undone on the next read.
		if (mTagAssignments == null)
        {
		   mTagAssignments = new ArrayList<>();
        }
		return mTagAssignments;
	}

	public CompletableFuture<List<TagDataObject>> getTags(DataFetchingEnvironment environment)
	{
		// One tag id per assignment, in assignment order; with two assignments for tags 4 and 9
		// the list is [4, 9].
		List<Long> tagIds = this.getTagAssignments().stream().map(
				assign -> assign.getTagId()
		).collect(Collectors.toList());

		// loadMany queues every id on the tag graph's loader and returns one future for the list
		// of tags, in the same order as tagIds; with no assignments the list is empty.
		DataLoader<Long,TagDataObject> loader = environment.getDataLoader(TagGraph.singleton().getGraphKey());
		return loader.loadMany(tagIds);
	}

	/**
	 * Resolves the updating user by the stored updatedBy name through the loader registered as
	 * usersByName, with the environment as key context; the future completes once the loader
	 * dispatches.
	 */
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment pEnvironment)
	{
		DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		return loader.load(this.getUpdatedBy(), pEnvironment);
	}
	
	/**
	 * Same lookup as getUpdatedByUser, keyed by createdBy instead.
	 */
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment pEnvironment)
	{
		DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		return loader.load(this.getCreatedBy(), pEnvironment);
	}

	public void setSecurityOverridden(Boolean pSecurityOverridden)
	{
		this.mSecurityOverridden = pSecurityOverridden;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Boolean getSecurityOverridden()
	{
		return mSecurityOverridden;
	}

	public void setReadPermission(PermissionActionDataObject pReadPermission)
	{
		mReadPermission = pReadPermission;
	}

	@GraphQueryFieldMeta(nullable = true)
	public PermissionActionDataObject getReadPermission()
	{
		return mReadPermission;
	}

	public void setUpdatePermission(PermissionActionDataObject pUpdatePermission)
	{
		mUpdatePermission = pUpdatePermission;
	}

	@GraphQueryFieldMeta(nullable = true)
	public PermissionActionDataObject getUpdatePermission()
	{
		return mUpdatePermission;
	}

	public void setCreatePermission(PermissionActionDataObject pCreatePermission)
	{
		mCreatePermission = pCreatePermission;
	}

	@GraphQueryFieldMeta(nullable = true)
	public PermissionActionDataObject getCreatePermission()
	{
		return mCreatePermission;
	}
}
