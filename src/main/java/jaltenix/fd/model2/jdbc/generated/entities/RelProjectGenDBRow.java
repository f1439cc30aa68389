/*
 * Typed row that stores fourteen attributes in index-addressed slots of the inherited FlexDBRow
 * and exposes them as casting getters and plain setters. Slot indexes and names come from
 * RelProjectTableDef.AttributesEnum, and each getter and setter pair goes through one shared
 * _INDEX constant, so both always touch the same slot. The no-argument constructor binds the row
 * to RelProjectTableDef's singleton, and deserialization binds it there again. The protected
 * one-argument constructor accepts any definition typed for RelProjectDBRow.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.RelProjectDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.RelProjectDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

@SuppressWarnings("nls")
public class RelProjectGenDBRow extends FlexDBRow<RelProjectDataObject, RelProjectDBRow> {

	/**
	 * Changing this value makes rows serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * These constants come from a method call, not a literal, so they are not compile-time
	 * constants and are not inlined into other classes: a change to the enum order reaches callers
	 * without recompiling them. Each _NAME is the enum constant's name, such as "RelProjectId".
	 */
	public static final int RELPROJECTID_INDEX = RelProjectTableDef.AttributesEnum.RelProjectId.attributeIndex();
	public static final String RELPROJECTID_NAME = RelProjectTableDef.AttributesEnum.RelProjectId.name();

	public static final int BUILDENVIRONMENTID_INDEX = RelProjectTableDef.AttributesEnum.BuildEnvironmentId
			.attributeIndex();
	public static final String BUILDENVIRONMENTID_NAME = RelProjectTableDef.AttributesEnum.BuildEnvironmentId.name();

	public static final int DEPLOYPRIORITY_INDEX = RelProjectTableDef.AttributesEnum.DeployPriority.attributeIndex();
	public static final String DEPLOYPRIORITY_NAME = RelProjectTableDef.AttributesEnum.DeployPriority.name();

	public static final int GROUPNAME_INDEX = RelProjectTableDef.AttributesEnum.GroupName.attributeIndex();
	public static final String GROUPNAME_NAME = RelProjectTableDef.AttributesEnum.GroupName.name();

	public static final int PACKAGENAME_INDEX = RelProjectTableDef.AttributesEnum.PackageName.attributeIndex();
	public static final String PACKAGENAME_NAME = RelProjectTableDef.AttributesEnum.PackageName.name();

	public static final int PROJECTID_INDEX = RelProjectTableDef.AttributesEnum.ProjectId.attributeIndex();
	public static final String PROJECTID_NAME = RelProjectTableDef.AttributesEnum.ProjectId.name();

	public static final int PROJECTSTREAMID_INDEX = RelProjectTableDef.AttributesEnum.ProjectStreamId.attributeIndex();
	public static final String PROJECTSTREAMID_NAME = RelProjectTableDef.AttributesEnum.ProjectStreamId.name();

	public static final int RELDEFINITIONID_INDEX = RelProjectTableDef.AttributesEnum.RelDefinitionId.attributeIndex();
	public static final String RELDEFINITIONID_NAME = RelProjectTableDef.AttributesEnum.RelDefinitionId.name();

	public static final int REQUESTALLFILES_INDEX = RelProjectTableDef.AttributesEnum.RequestAllFiles.attributeIndex();
	public static final String REQUESTALLFILES_NAME = RelProjectTableDef.AttributesEnum.RequestAllFiles.name();

	public static final int CREATEDON_INDEX = RelProjectTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = RelProjectTableDef.AttributesEnum.CreatedOn.name();

	public static final int CREATEDBY_INDEX = RelProjectTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = RelProjectTableDef.AttributesEnum.CreatedBy.name();

	public static final int UPDATEDON_INDEX = RelProjectTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = RelProjectTableDef.AttributesEnum.UpdatedOn.name();

	public static final int UPDATEDBY_INDEX = RelProjectTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = RelProjectTableDef.AttributesEnum.UpdatedBy.name();

	public static final int VERSIONNUMBER_INDEX = RelProjectTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = RelProjectTableDef.AttributesEnum.VersionNumber.name();

	/**
	 * Binds the new row to RelProjectTableDef's singleton; protected, so only subclasses and this
	 * package can call it.
	 */
	protected RelProjectGenDBRow() {
		super(RelProjectTableDef.singleton());
	}

	/**
	 * Lets a subclass supply another definition; after deserialization, readObject replaces it
	 * with the singleton.
	 */
	protected RelProjectGenDBRow(FlexDBTable<RelProjectDBRow> pDef) {
		super(pDef);
	}

	/**
	 * Gives the same singleton the no-argument constructor uses, without needing a row instance.
	 */
	public static RelProjectTableDef getTableDef() {
		return RelProjectTableDef.singleton();
	}

	/**
	 * defaultReadObject must run before setDef so the serialized fields are filled first; the row
	 * then points to this JVM's singleton definition, as freshly built rows do.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		this.setDef(RelProjectTableDef.singleton());
	}

	/**
	 * A null slot returns null. A slot holding a value of another type throws ClassCastException
	 * here, not where it was stored.
	 */
	public Long getRelProjectId() {
		return (Long) this.getAttributeValue(RELPROJECTID_INDEX);
	}

	public void setRelProjectId(Long pRelProjectId) {
		this.setAttributeValue(RELPROJECTID_INDEX, pRelProjectId);
	}

	public Long getBuildEnvironmentId() {
		return (Long) this.getAttributeValue(BUILDENVIRONMENTID_INDEX);
	}

	public void setBuildEnvironmentId(Long pBuildEnvironmentId) {
		this.setAttributeValue(BUILDENVIRONMENTID_INDEX, pBuildEnvironmentId);
	}

	/**
	 * A null slot returns null, so unboxing the result straight into an int throws
	 * NullPointerException.
	 */
	public Integer getDeployPriority() {
		return (Integer) this.getAttributeValue(DEPLOYPRIORITY_INDEX);
	}

	public void setDeployPriority(Integer pDeployPriority) {
		this.setAttributeValue(DEPLOYPRIORITY_INDEX, pDeployPriority);
	}

	/**
	 * GroupName and PackageName are plain String slots; this class checks neither length nor
	 * content.
	 */
	public String getGroupName() {
		return (String) this.getAttributeValue(GROUPNAME_INDEX);
	}

	public void setGroupName(String pGroupName) {
		this.setAttributeValue(GROUPNAME_INDEX, pGroupName);
	}

	public String getPackageName() {
		return (String) this.getAttributeValue(PACKAGENAME_INDEX);
	}

	public void setPackageName(String pPackageName) {
		this.setAttributeValue(PACKAGENAME_INDEX, pPackageName);
	}

	/**
	 * ProjectId, ProjectStreamId, BuildEnvironmentId and RelDefinitionId are independent Long
	 * slots; nothing here checks that they agree with one another.
	 */
	public Long getProjectId() {
		return (Long) this.getAttributeValue(PROJECTID_INDEX);
	}

	public void setProjectId(Long pProjectId) {
		this.setAttributeValue(PROJECTID_INDEX, pProjectId);
	}

	public Long getProjectStreamId() {
		return (Long) this.getAttributeValue(PROJECTSTREAMID_INDEX);
	}

	public void setProjectStreamId(Long pProjectStreamId) {
		this.setAttributeValue(PROJECTSTREAMID_INDEX, pProjectStreamId);
	}

	public Long getRelDefinitionId() {
		return (Long) this.getAttributeValue(RELDEFINITIONID_INDEX);
	}

	public void setRelDefinitionId(Long pRelDefinitionId) {
		this.setAttributeValue(RELDEFINITIONID_INDEX, pRelDefinitionId);
	}

	/**
	 * Held as a String, not a Boolean; this class places no limit on the text it accepts.
	 */
	public String getRequestAllFiles() {
		return (String) this.getAttributeValue(REQUESTALLFILES_INDEX);
	}

	public void setRequestAllFiles(String pRequestAllFiles) {
		this.setAttributeValue(REQUESTALLFILES_INDEX, pRequestAllFiles);
	}

	/**
	 * This class never fills the four audit slots (CreatedOn, CreatedBy, UpdatedOn and UpdatedBy);
	 * callers must set them.
	 */
	public Timestamp getCreatedOn() {
		return (Timestamp) this.getAttributeValue(CREATEDON_INDEX);
	}

	public void setCreatedOn(Timestamp pCreatedOn) {
		this.setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}

	public String getCreatedBy() {
		return (String) this.getAttributeValue(CREATEDBY_INDEX);
	}

	public void setCreatedBy(String pCreatedBy) {
		this.setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}

	public Timestamp getUpdatedOn() {
		return (Timestamp) this.getAttributeValue(UPDATEDON_INDEX);
	}

	public void setUpdatedOn(Timestamp pUpdatedOn) {
		this.setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}

	public String getUpdatedBy() {
		return (String) this.getAttributeValue(UPDATEDBY_INDEX);
	}

	public void setUpdatedBy(String pUpdatedBy) {
		this.setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}

	/**
	 * Nothing in this class increments VersionNumber; it changes only when a caller sets it.
	 */
	public Integer getVersionNumber() {
		return (Integer) this.getAttributeValue(VERSIONNUMBER_INDEX);
	}

	public void setVersionNumber(Integer pVersionNumber) {
		this.setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}

}
