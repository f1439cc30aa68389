/*
 * Gives typed access to one row of the PROJECT_ENV_ITS_CONFIG table. Every field sits in the row's
 * inherited attribute store and is addressed by a 0-based index taken from the AttributesEnum
 * ordinal of ProjectEnvItsConfigTableDef. Each getter reads the slot at its INDEX constant and
 * casts it to the Java type that the table definition gives that column, and each setter writes
 * the slot as given. The row is bound to the shared table-definition singleton, either in the
 * default constructor or after Java deserialization in readObject.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectEnvItsConfigDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectEnvItsConfigTableDef.AttributesEnum;
import jaltenix.fd.model2.pojo.ProjectEnvItsConfigDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * The generic arguments tie the row to the data-object type ProjectEnvItsConfigDataObject and to
 * its concrete subclass ProjectEnvItsConfigDBRow, which is the type the table definition is
 * parameterized with and creates.
 */
public class ProjectEnvItsConfigGenDBRow extends FlexDBRow<ProjectEnvItsConfigDataObject, ProjectEnvItsConfigDBRow> {
	/**
	 * Held at 1 so previously serialized rows remain readable; changing it makes those streams
	 * fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Each INDEX constant is the 0-based ordinal of its enum constant, so ProjectEnvItsConfigId is
	 * slot 0 and VersionNumber is slot 18; reordering AttributesEnum shifts these values, and the
	 * accessors follow automatically.
	 */
	public static final int PROJECTENVITSCONFIGID_INDEX = AttributesEnum.ProjectEnvItsConfigId.attributeIndex();
	/**
	 * Each NAME constant is the enum constant's name, such as "ProjectEnvItsConfigId", which is
	 * the attribute name passed to the column in initStructure, not the SQL column name
	 * "PROJECT_ENV_ITS_CONFIG_ID".
	 */
	public static final String PROJECTENVITSCONFIGID_NAME = AttributesEnum.ProjectEnvItsConfigId.name();
	public static final int BUILDNOTIFCOMMENTPATTERN_INDEX = AttributesEnum.Buildnotifcommentpattern.attributeIndex();
	public static final String BUILDNOTIFCOMMENTPATTERN_NAME = AttributesEnum.Buildnotifcommentpattern.name();
	public static final int CHANGETICKETSTATUSONBUILDTO_INDEX = AttributesEnum.Changeticketstatusonbuildto.attributeIndex();
	public static final String CHANGETICKETSTATUSONBUILDTO_NAME = AttributesEnum.Changeticketstatusonbuildto.name();
	public static final int CHANGETICKETSTATUSONDEPLOYTO_INDEX = AttributesEnum.Changeticketstatusondeployto.attributeIndex();
	public static final String CHANGETICKETSTATUSONDEPLOYTO_NAME = AttributesEnum.Changeticketstatusondeployto.name();
	public static final int DEPLOYNOTIFCOMMENTPATTERN_INDEX = AttributesEnum.Deploynotifcommentpattern.attributeIndex();
	public static final String DEPLOYNOTIFCOMMENTPATTERN_NAME = AttributesEnum.Deploynotifcommentpattern.name();
	public static final int DOCHANGETICKETSTATUSONBUILD_INDEX = AttributesEnum.Dochangeticketstatusonbuild.attributeIndex();
	public static final String DOCHANGETICKETSTATUSONBUILD_NAME = AttributesEnum.Dochangeticketstatusonbuild.name();
	public static final int DOCHANGETICKETSTATUSONDEPLOY_INDEX = AttributesEnum.Dochangeticketstatusondeploy.attributeIndex();
	public static final String DOCHANGETICKETSTATUSONDEPLOY_NAME = AttributesEnum.Dochangeticketstatusondeploy.name();
	public static final int DONTDEPLOYUNTIL_INDEX = AttributesEnum.Dontdeployuntil.attributeIndex();
	public static final String DONTDEPLOYUNTIL_NAME = AttributesEnum.Dontdeployuntil.name();
	public static final int ENVIRONMENTID_INDEX = AttributesEnum.EnvironmentId.attributeIndex();
	public static final String ENVIRONMENTID_NAME = AttributesEnum.EnvironmentId.name();
	public static final int ISSUETRACKINGSYSTEMID_INDEX = AttributesEnum.Issuetrackingsystemid.attributeIndex();
	public static final String ISSUETRACKINGSYSTEMID_NAME = AttributesEnum.Issuetrackingsystemid.name();
	public static final int ISACTIVE_INDEX = AttributesEnum.IsActive.attributeIndex();
	public static final String ISACTIVE_NAME = AttributesEnum.IsActive.name();
	public static final int NOTIFYTICKETSONBUILD_INDEX = AttributesEnum.Notifyticketsonbuild.attributeIndex();
	public static final String NOTIFYTICKETSONBUILD_NAME = AttributesEnum.Notifyticketsonbuild.name();
	public static final int NOTIFYTICKETSONDEPLOY_INDEX = AttributesEnum.Notifyticketsondeploy.attributeIndex();
	public static final String NOTIFYTICKETSONDEPLOY_NAME = AttributesEnum.Notifyticketsondeploy.name();
	public static final int PROJECTID_INDEX = AttributesEnum.ProjectId.attributeIndex();
	public static final String PROJECTID_NAME = AttributesEnum.ProjectId.name();
	public static final int CREATEDON_INDEX = AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = AttributesEnum.VersionNumber.name();

	/**
	 * Binds the new row to the shared table-definition singleton, so every row built this way
	 * reports the same column layout.
	 */
	protected ProjectEnvItsConfigGenDBRow() {
		super(ProjectEnvItsConfigTableDef.singleton());
	}

	/**
	 * Lets a caller supply the table definition instead of the singleton; the raw-types
	 * suppression covers only this parameter declaration.
	 */
	protected ProjectEnvItsConfigGenDBRow(@SuppressWarnings("rawtypes") FlexDBTable<ProjectEnvItsConfigDBRow> pDef) {
		super(pDef);
	}

	/**
	 * Static shortcut to the same singleton used by the default constructor and by readObject,
	 * usable without a row instance.
	 */
	public static ProjectEnvItsConfigTableDef getTableDef() {
		return ProjectEnvItsConfigTableDef.singleton();
	}
	
	/*
	 * At construction time the 'def' is not set, need to set it after read from persistence.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Java serialization calls this private method for this class's part of the object;
		// defaultReadObject reads the serialized fields first, and only then is the definition
		// re-attached.
		in.defaultReadObject();
		// Uses the singleton rather than a new instance, which the private constructor of
		// ProjectEnvItsConfigTableDef would not allow anyway.
		setDef(ProjectEnvItsConfigTableDef.singleton());
	}

	/**
	 * Getters cast the stored value directly, so an empty slot returns null, and a value of
	 * another type in the slot raises ClassCastException here rather than in the setter.
	 */
	public Long getProjectEnvItsConfigId() {
		Long tmpValue = (Long) getAttributeValue(PROJECTENVITSCONFIGID_INDEX);
		return tmpValue;
	}

	/**
	 * The value goes to setAttributeValue unchanged, null included; this method does not check the
	 * column widths declared in the table definition, such as 250 for the comment patterns.
	 */
	public void setProjectEnvItsConfigId(Long pProjectEnvItsConfigId) {
		setAttributeValue(PROJECTENVITSCONFIGID_INDEX, pProjectEnvItsConfigId);
	}

	public String getBuildnotifcommentpattern() {
		String tmpValue = (String) getAttributeValue(BUILDNOTIFCOMMENTPATTERN_INDEX);
		return tmpValue;
	}

	public void setBuildnotifcommentpattern(String pBuildnotifcommentpattern) {
		setAttributeValue(BUILDNOTIFCOMMENTPATTERN_INDEX, pBuildnotifcommentpattern);
	}

	public String getChangeticketstatusonbuildto() {
		String tmpValue = (String) getAttributeValue(CHANGETICKETSTATUSONBUILDTO_INDEX);
		return tmpValue;
	}

	public void setChangeticketstatusonbuildto(String pChangeticketstatusonbuildto) {
		setAttributeValue(CHANGETICKETSTATUSONBUILDTO_INDEX, pChangeticketstatusonbuildto);
	}

	public String getChangeticketstatusondeployto() {
		String tmpValue = (String) getAttributeValue(CHANGETICKETSTATUSONDEPLOYTO_INDEX);
		return tmpValue;
	}

	public void setChangeticketstatusondeployto(String pChangeticketstatusondeployto) {
		setAttributeValue(CHANGETICKETSTATUSONDEPLOYTO_INDEX, pChangeticketstatusondeployto);
	}

	public String getDeploynotifcommentpattern() {
		String tmpValue = (String) getAttributeValue(DEPLOYNOTIFCOMMENTPATTERN_INDEX);
		return tmpValue;
	}

	public void setDeploynotifcommentpattern(String pDeploynotifcommentpattern) {
		setAttributeValue(DEPLOYNOTIFCOMMENTPATTERN_INDEX, pDeploynotifcommentpattern);
	}

	/**
	 * Flag fields like this one are held as String because the column is a one-character CHAR
	 * mapped through FlexStringDBColumn.
	 */
	public String getDochangeticketstatusonbuild() {
		String tmpValue = (String) getAttributeValue(DOCHANGETICKETSTATUSONBUILD_INDEX);
		return tmpValue;
	}

	public void setDochangeticketstatusonbuild(String pDochangeticketstatusonbuild) {
		setAttributeValue(DOCHANGETICKETSTATUSONBUILD_INDEX, pDochangeticketstatusonbuild);
	}

	public String getDochangeticketstatusondeploy() {
		String tmpValue = (String) getAttributeValue(DOCHANGETICKETSTATUSONDEPLOY_INDEX);
		return tmpValue;
	}

	public void setDochangeticketstatusondeploy(String pDochangeticketstatusondeploy) {
		setAttributeValue(DOCHANGETICKETSTATUSONDEPLOY_INDEX, pDochangeticketstatusondeploy);
	}

	/**
	 * Kept as a String of up to 50 characters, matching its VARCHAR column, not as a date type;
	 * any interpretation is left to callers.
	 */
	public String getDontdeployuntil() {
		String tmpValue = (String) getAttributeValue(DONTDEPLOYUNTIL_INDEX);
		return tmpValue;
	}

	public void setDontdeployuntil(String pDontdeployuntil) {
		setAttributeValue(DONTDEPLOYUNTIL_INDEX, pDontdeployuntil);
	}

	/**
	 * Id columns are NUMERIC in the table but mapped through FlexLongDBColumn, so their slots hold
	 * Long values.
	 */
	public Long getEnvironmentId() {
		Long tmpValue = (Long) getAttributeValue(ENVIRONMENTID_INDEX);
		return tmpValue;
	}

	public void setEnvironmentId(Long pEnvironmentId) {
		setAttributeValue(ENVIRONMENTID_INDEX, pEnvironmentId);
	}

	public Long getIssuetrackingsystemid() {
		Long tmpValue = (Long) getAttributeValue(ISSUETRACKINGSYSTEMID_INDEX);
		return tmpValue;
	}

	public void setIssuetrackingsystemid(Long pIssuetrackingsystemid) {
		setAttributeValue(ISSUETRACKINGSYSTEMID_INDEX, pIssuetrackingsystemid);
	}

	public String getIsActive() {
		String tmpValue = (String) getAttributeValue(ISACTIVE_INDEX);
		return tmpValue;
	}

	public void setIsActive(String pIsActive) {
		setAttributeValue(ISACTIVE_INDEX, pIsActive);
	}

	public String getNotifyticketsonbuild() {
		String tmpValue = (String) getAttributeValue(NOTIFYTICKETSONBUILD_INDEX);
		return tmpValue;
	}

	public void setNotifyticketsonbuild(String pNotifyticketsonbuild) {
		setAttributeValue(NOTIFYTICKETSONBUILD_INDEX, pNotifyticketsonbuild);
	}

	public String getNotifyticketsondeploy() {
		String tmpValue = (String) getAttributeValue(NOTIFYTICKETSONDEPLOY_INDEX);
		return tmpValue;
	}

	public void setNotifyticketsondeploy(String pNotifyticketsondeploy) {
		setAttributeValue(NOTIFYTICKETSONDEPLOY_INDEX, pNotifyticketsondeploy);
	}

	public Long getProjectId() {
		Long tmpValue = (Long) getAttributeValue(PROJECTID_INDEX);
		return tmpValue;
	}

	public void setProjectId(Long pProjectId) {
		setAttributeValue(PROJECTID_INDEX, pProjectId);
	}

	/**
	 * The audit timestamps come back as java.sql.Timestamp, the type used by FlexTimestampDBColumn
	 * in the table definition.
	 */
	public Timestamp getCreatedOn() {
		Timestamp tmpValue = (Timestamp) getAttributeValue(CREATEDON_INDEX);
		return tmpValue;
	}

	public void setCreatedOn(Timestamp pCreatedOn) {
		setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}

	public String getCreatedBy() {
		String tmpValue = (String) getAttributeValue(CREATEDBY_INDEX);
		return tmpValue;
	}

	public void setCreatedBy(String pCreatedBy) {
		setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}

	public Timestamp getUpdatedOn() {
		Timestamp tmpValue = (Timestamp) getAttributeValue(UPDATEDON_INDEX);
		return tmpValue;
	}

	public void setUpdatedOn(Timestamp pUpdatedOn) {
		setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}

	public String getUpdatedBy() {
		String tmpValue = (String) getAttributeValue(UPDATEDBY_INDEX);
		return tmpValue;
	}

	public void setUpdatedBy(String pUpdatedBy) {
		setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}

	/**
	 * VERSION_NUMBER is NUMERIC like the ids but mapped through FlexIntegerDBColumn, so its slot
	 * holds an Integer; storing a Long here would make this cast fail.
	 */
	public Integer getVersionNumber() {
		Integer tmpValue = (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
		return tmpValue;
	}

	public void setVersionNumber(Integer pVersionNumber) {
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}
	
}
