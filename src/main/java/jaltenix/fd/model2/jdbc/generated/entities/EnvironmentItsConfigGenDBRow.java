/*
 * Typed row wrapper for the ENVIRONMENT_ITS_CONFIG table. Each getter and setter reads or writes
 * one slot of the inherited FlexDBRow attribute storage, addressed by a constant taken from
 * EnvironmentItsConfigTableDef.AttributesEnum. Those constants come from enum ordinals, so the
 * accessors, the enum order and the column list built by the table definition must stay aligned.
 * Rows are tied to the table definition singleton either when they are constructed or, after
 * deserialization, in readObject. Getters cast the stored Object to the declared Java type, so a
 * slot holding another type fails with ClassCastException where it is read, while null passes
 * through unchanged.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.EnvironmentItsConfigDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.EnvironmentItsConfigDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

@SuppressWarnings({ "unused" })
public class EnvironmentItsConfigGenDBRow extends FlexDBRow<EnvironmentItsConfigDataObject, EnvironmentItsConfigDBRow> {
	// Fixed so that serialized rows keep the same stream class version; readObject below depends
	// on Java serialization reaching this class.
	private static final long serialVersionUID = 1L;

	/*******************************************************************************************************************************************************************/
	/* Static column indexes and names for the fields, taken from the table definition enum */
	public static final int ENVIRONMENTITSCONFIGID_INDEX = EnvironmentItsConfigTableDef.AttributesEnum.EnvironmentItsConfigId.attributeIndex();
	// The _NAME constants are the enum constant names, such as "EnvironmentItsConfigId", not the
	// database column names such as "ENVIRONMENT_ITS_CONFIG_ID" declared in the table definition.
	public static final String ENVIRONMENTITSCONFIGID_NAME = EnvironmentItsConfigTableDef.AttributesEnum.EnvironmentItsConfigId.name();
	public static final int BUILDNOTIFCOMMENTPATTERN_INDEX = EnvironmentItsConfigTableDef.AttributesEnum.Buildnotifcommentpattern.attributeIndex();
	public static final String BUILDNOTIFCOMMENTPATTERN_NAME = EnvironmentItsConfigTableDef.AttributesEnum.Buildnotifcommentpattern.name();
	public static final int CHANGETICKETSTATUSONBUILDTO_INDEX = EnvironmentItsConfigTableDef.AttributesEnum.Changeticketstatusonbuildto.attributeIndex();
	public static final String CHANGETICKETSTATUSONBUILDTO_NAME = EnvironmentItsConfigTableDef.AttributesEnum.Changeticketstatusonbuildto.name();
	public static final int CHANGETICKETSTATUSONDEPLOYTO_INDEX = EnvironmentItsConfigTableDef.AttributesEnum.Changeticketstatusondeployto.attributeIndex();
	public static final String CHANGETICKETSTATUSONDEPLOYTO_NAME = EnvironmentItsConfigTableDef.AttributesEnum.Changeticketstatusondeployto.name();
	public static final int DEPLOYNOTIFCOMMENTPATTERN_INDEX = EnvironmentItsConfigTableDef.AttributesEnum.Deploynotifcommentpattern.attributeIndex();
	public static final String DEPLOYNOTIFCOMMENTPATTERN_NAME = EnvironmentItsConfigTableDef.AttributesEnum.Deploynotifcommentpattern.name();
	public static final int DOCHANGETICKETSTATUSONBUILD_INDEX = EnvironmentItsConfigTableDef.AttributesEnum.Dochangeticketstatusonbuild.attributeIndex();
	public static final String DOCHANGETICKETSTATUSONBUILD_NAME = EnvironmentItsConfigTableDef.AttributesEnum.Dochangeticketstatusonbuild.name();
	public static final int DOCHANGETICKETSTATUSONDEPLOY_INDEX = EnvironmentItsConfigTableDef.AttributesEnum.Dochangeticketstatusondeploy.attributeIndex();
	public static final String DOCHANGETICKETSTATUSONDEPLOY_NAME = EnvironmentItsConfigTableDef.AttributesEnum.Dochangeticketstatusondeploy.name();
	public static final int DONTDEPLOYUNTIL_INDEX = EnvironmentItsConfigTableDef.AttributesEnum.Dontdeployuntil.attributeIndex();
	public static final String DONTDEPLOYUNTIL_NAME = EnvironmentItsConfigTableDef.AttributesEnum.Dontdeployuntil.name();
	public static final int ENVIRONMENTID_INDEX = EnvironmentItsConfigTableDef.AttributesEnum.EnvironmentId.attributeIndex();
	public static final String ENVIRONMENTID_NAME = EnvironmentItsConfigTableDef.AttributesEnum.EnvironmentId.name();
	public static final int ISSUETRACKINGSYSTEMID_INDEX = EnvironmentItsConfigTableDef.AttributesEnum.IssuetrackingsystemId.attributeIndex();
	public static final String ISSUETRACKINGSYSTEMID_NAME = EnvironmentItsConfigTableDef.AttributesEnum.IssuetrackingsystemId.name();
	public static final int ISACTIVE_INDEX = EnvironmentItsConfigTableDef.AttributesEnum.IsActive.attributeIndex();
	public static final String ISACTIVE_NAME = EnvironmentItsConfigTableDef.AttributesEnum.IsActive.name();
	public static final int NOTIFYTICKETSONBUILD_INDEX = EnvironmentItsConfigTableDef.AttributesEnum.Notifyticketsonbuild.attributeIndex();
	public static final String NOTIFYTICKETSONBUILD_NAME = EnvironmentItsConfigTableDef.AttributesEnum.Notifyticketsonbuild.name();
	public static final int NOTIFYTICKETSONDEPLOY_INDEX = EnvironmentItsConfigTableDef.AttributesEnum.Notifyticketsondeploy.attributeIndex();
	public static final String NOTIFYTICKETSONDEPLOY_NAME = EnvironmentItsConfigTableDef.AttributesEnum.Notifyticketsondeploy.name();
	public static final int CREATEDON_INDEX = EnvironmentItsConfigTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = EnvironmentItsConfigTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = EnvironmentItsConfigTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = EnvironmentItsConfigTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = EnvironmentItsConfigTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = EnvironmentItsConfigTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = EnvironmentItsConfigTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = EnvironmentItsConfigTableDef.AttributesEnum.UpdatedBy.name();
	// VersionNumber is the last enum constant, so its index of 17 is the highest slot used by this
	// row.
	public static final int VERSIONNUMBER_INDEX = EnvironmentItsConfigTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = EnvironmentItsConfigTableDef.AttributesEnum.VersionNumber.name();
	/*******************************************************************************************************************************************************************/


	/**
	 * INTERNAL USE ONLY FOR Serialization PURPOSES
	 */
	protected EnvironmentItsConfigGenDBRow() {
		// Used when no definition is passed in; the row is bound to the shared table definition,
		// and readObject sets that same singleton again after deserialization.
		super(EnvironmentItsConfigTableDef.singleton());
	}

	/**
	 * INTERNAL USE ONLY FOR DB PURPOSES
	 * @param pDef the table definition for this row
	 */
	protected EnvironmentItsConfigGenDBRow(FlexDBTable<EnvironmentItsConfigDBRow> pDef) {
		// The caller supplies the definition, so the row is bound to whatever table object it
		// receives rather than being forced onto the singleton.
		super(pDef);
	}

	public static EnvironmentItsConfigTableDef getTableDef() {
		// Static shortcut to the same instance that both the no-argument constructor and
		// readObject use, so all three refer to one table definition.
		return EnvironmentItsConfigTableDef.singleton();
	}

	/* Fix the singletons being broken by the serialization */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// The default field restore must run first; calling setDef afterwards makes the shared
		// singleton the last definition assigned, whatever the stream restored.
		in.defaultReadObject();
		setDef(EnvironmentItsConfigTableDef.singleton());
	}

	/*******************************************************************************************************************************************************************/
	/* Generated accessor methods */
	public Long getEnvironmentItsConfigId() {
		// The id is stored as a Long, matching the FlexLongDBColumn declared for this attribute in
		// the table definition.
		return (Long) getAttributeValue(ENVIRONMENTITSCONFIGID_INDEX);
	}

	public void setEnvironmentItsConfigId(Long pEnvironmentItsConfigId) {
		setAttributeValue(ENVIRONMENTITSCONFIGID_INDEX, pEnvironmentItsConfigId);
	}

	public String getBuildnotifcommentpattern() {
		return (String) getAttributeValue(BUILDNOTIFCOMMENTPATTERN_INDEX);
	}

	public void setBuildnotifcommentpattern(String pBuildnotifcommentpattern) {
		setAttributeValue(BUILDNOTIFCOMMENTPATTERN_INDEX, pBuildnotifcommentpattern);
	}

	public String getChangeticketstatusonbuildto() {
		return (String) getAttributeValue(CHANGETICKETSTATUSONBUILDTO_INDEX);
	}

	public void setChangeticketstatusonbuildto(String pChangeticketstatusonbuildto) {
		setAttributeValue(CHANGETICKETSTATUSONBUILDTO_INDEX, pChangeticketstatusonbuildto);
	}

	public String getChangeticketstatusondeployto() {
		return (String) getAttributeValue(CHANGETICKETSTATUSONDEPLOYTO_INDEX);
	}

	public void setChangeticketstatusondeployto(String pChangeticketstatusondeployto) {
		setAttributeValue(CHANGETICKETSTATUSONDEPLOYTO_INDEX, pChangeticketstatusondeployto);
	}

	public String getDeploynotifcommentpattern() {
		return (String) getAttributeValue(DEPLOYNOTIFCOMMENTPATTERN_INDEX);
	}

	public void setDeploynotifcommentpattern(String pDeploynotifcommentpattern) {
		setAttributeValue(DEPLOYNOTIFCOMMENTPATTERN_INDEX, pDeploynotifcommentpattern);
	}

	// Stored as a String because the table definition declares this a one-character CHAR column;
	// the accessor itself does not restrict length or content.
	public String getDochangeticketstatusonbuild() {
		return (String) getAttributeValue(DOCHANGETICKETSTATUSONBUILD_INDEX);
	}

	public void setDochangeticketstatusonbuild(String pDochangeticketstatusonbuild) {
		setAttributeValue(DOCHANGETICKETSTATUSONBUILD_INDEX, pDochangeticketstatusonbuild);
	}

	public String getDochangeticketstatusondeploy() {
		return (String) getAttributeValue(DOCHANGETICKETSTATUSONDEPLOY_INDEX);
	}

	public void setDochangeticketstatusondeploy(String pDochangeticketstatusondeploy) {
		setAttributeValue(DOCHANGETICKETSTATUSONDEPLOY_INDEX, pDochangeticketstatusondeploy);
	}

	// Although the name reads like a point in time, the value is kept as a String because the
	// column is declared VARCHAR of width 50, not TIMESTAMP.
	public String getDontdeployuntil() {
		return (String) getAttributeValue(DONTDEPLOYUNTIL_INDEX);
	}

	public void setDontdeployuntil(String pDontdeployuntil) {
		setAttributeValue(DONTDEPLOYUNTIL_INDEX, pDontdeployuntil);
	}

	public Long getEnvironmentId() {
		return (Long) getAttributeValue(ENVIRONMENTID_INDEX);
	}

	public void setEnvironmentId(Long pEnvironmentId) {
		setAttributeValue(ENVIRONMENTID_INDEX, pEnvironmentId);
	}

	public Long getIssuetrackingsystemId() {
		return (Long) getAttributeValue(ISSUETRACKINGSYSTEMID_INDEX);
	}

	public void setIssuetrackingsystemId(Long pIssuetrackingsystemId) {
		setAttributeValue(ISSUETRACKINGSYSTEMID_INDEX, pIssuetrackingsystemId);
	}

	// Another one-character CHAR column exposed as a String, like the notify and change-status
	// flags.
	public String getIsActive() {
		return (String) getAttributeValue(ISACTIVE_INDEX);
	}

	public void setIsActive(String pIsActive) {
		setAttributeValue(ISACTIVE_INDEX, pIsActive);
	}

	public String getNotifyticketsonbuild() {
		return (String) getAttributeValue(NOTIFYTICKETSONBUILD_INDEX);
	}

	public void setNotifyticketsonbuild(String pNotifyticketsonbuild) {
		setAttributeValue(NOTIFYTICKETSONBUILD_INDEX, pNotifyticketsonbuild);
	}

	public String getNotifyticketsondeploy() {
		return (String) getAttributeValue(NOTIFYTICKETSONDEPLOY_INDEX);
	}

	public void setNotifyticketsondeploy(String pNotifyticketsondeploy) {
		setAttributeValue(NOTIFYTICKETSONDEPLOY_INDEX, pNotifyticketsondeploy);
	}

	// Returns the same Timestamp object held in the row's attribute slot; there is no conversion
	// or copying at this level.
	public Timestamp getCreatedOn() {
		return (Timestamp) getAttributeValue(CREATEDON_INDEX);
	}

	public void setCreatedOn(Timestamp pCreatedOn) {
		setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}

	public String getCreatedBy() {
		return (String) getAttributeValue(CREATEDBY_INDEX);
	}

	public void setCreatedBy(String pCreatedBy) {
		setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}

	public Timestamp getUpdatedOn() {
		return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
	}

	public void setUpdatedOn(Timestamp pUpdatedOn) {
		setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}

	public String getUpdatedBy() {
		return (String) getAttributeValue(UPDATEDBY_INDEX);
	}

	public void setUpdatedBy(String pUpdatedBy) {
		setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}

	public Integer getVersionNumber() {
		// Cast to Integer, matching the FlexIntegerDBColumn declared for VERSION_NUMBER, while the
		// id columns use Long.
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}

	public void setVersionNumber(Integer pVersionNumber) {
		// Setters pass the value straight to the inherited storage, with no type or width check in
		// this class, so a value too long for its declared column is not rejected here.
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}


	/* We do not override the toString method */
}
