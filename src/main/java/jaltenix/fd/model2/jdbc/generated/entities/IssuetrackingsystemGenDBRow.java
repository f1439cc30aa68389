/*
 * Typed row for the ISSUETRACKINGSYSTEM table. Each getter and setter reads or writes one slot of
 * the FlexDBRow attribute storage through getAttributeValue or setAttributeValue. The slot is
 * addressed by a zero-based index taken from the matching
 * IssuetrackingsystemTableDef.AttributesEnum constant. The _INDEX and _NAME constants are copied
 * from that enum when the class initializes, so the enum order fixes every slot. Rows built with
 * the no-arg constructor or restored by deserialization are bound to the shared
 * IssuetrackingsystemTableDef singleton, whose column list decides the Java type each slot holds
 * and so the cast each getter uses.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.IssuetrackingsystemDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.generated.entities.IssuetrackingsystemTableDef.AttributesEnum;
import jaltenix.fd.model2.pojo.IssuetrackingsystemDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class IssuetrackingsystemGenDBRow extends FlexDBRow<IssuetrackingsystemDataObject, IssuetrackingsystemDBRow> {
	
	/**
	 * readObject below reads the default fields, so changing this value makes previously
	 * serialized rows fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	
	// ---------------------------------------------------------------
	// STATIC MEMBERS
	
	// Column Index Definition, Constants
	
	public static final int ISSUETRACKINGSYSTEMID_INDEX = AttributesEnum.Issuetrackingsystemid.attributeIndex();	
	/**
	 * Each _INDEX is the zero-based ordinal of its enum constant, and each _NAME is the constant's
	 * Java name, not the database column name; for example IMPLEMENTATIONCLASS_INDEX is 8 and
	 * IMPLEMENTATIONCLASS_NAME is "ImplementationClass", while the column is IMPLEMENTATION_CLASS.
	 */
	public static final String ISSUETRACKINGSYSTEMID_NAME = AttributesEnum.Issuetrackingsystemid.name();	
	public static final int BUILDNOTIFCOMMENTPATTERN_INDEX = AttributesEnum.Buildnotifcommentpattern.attributeIndex();	
	public static final String BUILDNOTIFCOMMENTPATTERN_NAME = AttributesEnum.Buildnotifcommentpattern.name();	
	public static final int CHANGETICKETSTATUSONBUILDTO_INDEX = AttributesEnum.Changeticketstatusonbuildto.attributeIndex();	
	public static final String CHANGETICKETSTATUSONBUILDTO_NAME = AttributesEnum.Changeticketstatusonbuildto.name();	
	public static final int CHANGETICKETSTATUSONDEPLOYTO_INDEX = AttributesEnum.Changeticketstatusondeployto.attributeIndex();	
	public static final String CHANGETICKETSTATUSONDEPLOYTO_NAME = AttributesEnum.Changeticketstatusondeployto.name();	
	public static final int DEPLOYNOTIFCOMMENTPATTERN_INDEX = AttributesEnum.Deploynotifcommentpattern.attributeIndex();	
	public static final String DEPLOYNOTIFCOMMENTPATTERN_NAME = AttributesEnum.Deploynotifcommentpattern.name();	
	public static final int DESCRIPTION_INDEX = AttributesEnum.Description.attributeIndex();	
	public static final String DESCRIPTION_NAME = AttributesEnum.Description.name();	
	public static final int DOCHANGETICKETSTATUSONBUILD_INDEX = AttributesEnum.Dochangeticketstatusonbuild.attributeIndex();	
	public static final String DOCHANGETICKETSTATUSONBUILD_NAME = AttributesEnum.Dochangeticketstatusonbuild.name();	
	public static final int DOCHANGETICKETSTATUSONDEPLOY_INDEX = AttributesEnum.Dochangeticketstatusondeploy.attributeIndex();	
	public static final String DOCHANGETICKETSTATUSONDEPLOY_NAME = AttributesEnum.Dochangeticketstatusondeploy.name();	
	public static final int IMPLEMENTATIONCLASS_INDEX = AttributesEnum.ImplementationClass.attributeIndex();	
	public static final String IMPLEMENTATIONCLASS_NAME = AttributesEnum.ImplementationClass.name();	
	public static final int ISACTIVE_INDEX = AttributesEnum.IsActive.attributeIndex();	
	public static final String ISACTIVE_NAME = AttributesEnum.IsActive.name();	
	public static final int ISCUSTOM_INDEX = AttributesEnum.IsCustom.attributeIndex();	
	public static final String ISCUSTOM_NAME = AttributesEnum.IsCustom.name();	
	public static final int NAME_INDEX = AttributesEnum.Name.attributeIndex();	
	public static final String NAME_NAME = AttributesEnum.Name.name();	
	public static final int NOTIFYTICKETSONBUILD_INDEX = AttributesEnum.Notifyticketsonbuild.attributeIndex();	
	public static final String NOTIFYTICKETSONBUILD_NAME = AttributesEnum.Notifyticketsonbuild.name();	
	public static final int NOTIFYTICKETSONDEPLOY_INDEX = AttributesEnum.Notifyticketsondeploy.attributeIndex();	
	public static final String NOTIFYTICKETSONDEPLOY_NAME = AttributesEnum.Notifyticketsondeploy.name();	
	public static final int TICKETNUMBERPATTERN_INDEX = AttributesEnum.Ticketnumberpattern.attributeIndex();	
	public static final String TICKETNUMBERPATTERN_NAME = AttributesEnum.Ticketnumberpattern.name();	
	/**
	 * CREATEDON_INDEX is 15, one less than CreatedOn.columnIndex() of 16; these values address the
	 * row's attribute slots, not JDBC column positions.
	 */
	public static final int CREATEDON_INDEX = AttributesEnum.CreatedOn.attributeIndex();	
	public static final String CREATEDON_NAME = AttributesEnum.CreatedOn.name();	
	public static final int CREATEDBY_INDEX = AttributesEnum.CreatedBy.attributeIndex();	
	public static final String CREATEDBY_NAME = AttributesEnum.CreatedBy.name();	
	public static final int UPDATEDON_INDEX = AttributesEnum.UpdatedOn.attributeIndex();	
	public static final String UPDATEDON_NAME = AttributesEnum.UpdatedOn.name();	
	public static final int UPDATEDBY_INDEX = AttributesEnum.UpdatedBy.attributeIndex();	
	public static final String UPDATEDBY_NAME = AttributesEnum.UpdatedBy.name();	
	/**
	 * VERSIONNUMBER_INDEX is 19, the last slot; this class lists each constant by hand, so a new
	 * enum constant needs its own pair here and its own accessors below.
	 */
	public static final int VERSIONNUMBER_INDEX = AttributesEnum.VersionNumber.attributeIndex();	
	public static final String VERSIONNUMBER_NAME = AttributesEnum.VersionNumber.name();	

	// ---------------------------------------------------------------
	// INSTANCE MEMBERS
		
	protected IssuetrackingsystemGenDBRow() {
		// Binds the new row to the one shared IssuetrackingsystemTableDef instance, the same
		// object getTableDef returns and readObject restores.
		super(IssuetrackingsystemTableDef.singleton());
	}
	
	/**
	 * Lets a caller supply a different FlexDBTable; if such a row is serialized and read back,
	 * readObject replaces that definition with the singleton.
	 */
	protected IssuetrackingsystemGenDBRow(FlexDBTable<IssuetrackingsystemDBRow> pDef) {
		super(pDef);
	}
	
	/**
	 * Gives access to the definition without a row instance and returns the same object on every
	 * call.
	 */
	public static IssuetrackingsystemTableDef getTableDef() {
		return IssuetrackingsystemTableDef.singleton();
	}

	
	/**
	 * Private hook with the signature that Java serialization looks for when reading a row of this
	 * class.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		// Runs after the default fields are read, so the restored row points at this JVM's
		// singleton definition whatever definition it had when it was written.
		setDef(IssuetrackingsystemTableDef.singleton());
	}

	//=============================================================
    // Field Getter/Setters
    //=============================================================
	
	public Long getIssuetrackingsystemid() { return (Long) getAttributeValue(ISSUETRACKINGSYSTEMID_INDEX);	}
	/**
	 * Each setter passes its argument, null included, to setAttributeValue at its _INDEX; the
	 * declared parameter type keeps the stored value matching the cast its getter applies.
	 */
	public void setIssuetrackingsystemid(Long pIssuetrackingsystemid) { setAttributeValue(ISSUETRACKINGSYSTEMID_INDEX, pIssuetrackingsystemid);	}
	
	/**
	 * Getters cast whatever the slot holds: a null slot returns null, and a value of another type,
	 * for example one written through setAttributeValue directly, fails with ClassCastException.
	 */
	public String getBuildnotifcommentpattern() { return (String) getAttributeValue(BUILDNOTIFCOMMENTPATTERN_INDEX);	}
	public void setBuildnotifcommentpattern(String pBuildnotifcommentpattern) { setAttributeValue(BUILDNOTIFCOMMENTPATTERN_INDEX, pBuildnotifcommentpattern);	}
	
	public String getChangeticketstatusonbuildto() { return (String) getAttributeValue(CHANGETICKETSTATUSONBUILDTO_INDEX);	}
	public void setChangeticketstatusonbuildto(String pChangeticketstatusonbuildto) { setAttributeValue(CHANGETICKETSTATUSONBUILDTO_INDEX, pChangeticketstatusonbuildto);	}
	
	public String getChangeticketstatusondeployto() { return (String) getAttributeValue(CHANGETICKETSTATUSONDEPLOYTO_INDEX);	}
	public void setChangeticketstatusondeployto(String pChangeticketstatusondeployto) { setAttributeValue(CHANGETICKETSTATUSONDEPLOYTO_INDEX, pChangeticketstatusondeployto);	}
	
	public String getDeploynotifcommentpattern() { return (String) getAttributeValue(DEPLOYNOTIFCOMMENTPATTERN_INDEX);	}
	public void setDeploynotifcommentpattern(String pDeploynotifcommentpattern) { setAttributeValue(DEPLOYNOTIFCOMMENTPATTERN_INDEX, pDeploynotifcommentpattern);	}
	
	public String getDescription() { return (String) getAttributeValue(DESCRIPTION_INDEX);	}
	public void setDescription(String pDescription) { setAttributeValue(DESCRIPTION_INDEX, pDescription);	}
	
	/**
	 * The DOCHANGETICKETSTATUS and NOTIFYTICKETS values, like IsActive and IsCustom, are CHAR
	 * columns of size 1 in the table definition but are exposed here as plain String with no
	 * length check.
	 */
	public String getDochangeticketstatusonbuild() { return (String) getAttributeValue(DOCHANGETICKETSTATUSONBUILD_INDEX);	}
	public void setDochangeticketstatusonbuild(String pDochangeticketstatusonbuild) { setAttributeValue(DOCHANGETICKETSTATUSONBUILD_INDEX, pDochangeticketstatusonbuild);	}
	
	public String getDochangeticketstatusondeploy() { return (String) getAttributeValue(DOCHANGETICKETSTATUSONDEPLOY_INDEX);	}
	public void setDochangeticketstatusondeploy(String pDochangeticketstatusondeploy) { setAttributeValue(DOCHANGETICKETSTATUSONDEPLOY_INDEX, pDochangeticketstatusondeploy);	}
	
	public String getImplementationClass() { return (String) getAttributeValue(IMPLEMENTATIONCLASS_INDEX);	}
	public void setImplementationClass(String pImplementationClass) { setAttributeValue(IMPLEMENTATIONCLASS_INDEX, pImplementationClass);	}
	
	public String getIsActive() { return (String) getAttributeValue(ISACTIVE_INDEX);	}
	public void setIsActive(String pIsActive) { setAttributeValue(ISACTIVE_INDEX, pIsActive);	}
	
	public String getIsCustom() { return (String) getAttributeValue(ISCUSTOM_INDEX);	}
	public void setIsCustom(String pIsCustom) { setAttributeValue(ISCUSTOM_INDEX, pIsCustom);	}
	
	public String getName() { return (String) getAttributeValue(NAME_INDEX);	}
	public void setName(String pName) { setAttributeValue(NAME_INDEX, pName);	}
	
	public String getNotifyticketsonbuild() { return (String) getAttributeValue(NOTIFYTICKETSONBUILD_INDEX);	}
	public void setNotifyticketsonbuild(String pNotifyticketsonbuild) { setAttributeValue(NOTIFYTICKETSONBUILD_INDEX, pNotifyticketsonbuild);	}
	
	public String getNotifyticketsondeploy() { return (String) getAttributeValue(NOTIFYTICKETSONDEPLOY_INDEX);	}
	public void setNotifyticketsondeploy(String pNotifyticketsondeploy) { setAttributeValue(NOTIFYTICKETSONDEPLOY_INDEX, pNotifyticketsondeploy);	}
	
	public String getTicketnumberpattern() { return (String) getAttributeValue(TICKETNUMBERPATTERN_INDEX);	}
	public void setTicketnumberpattern(String pTicketnumberpattern) { setAttributeValue(TICKETNUMBERPATTERN_INDEX, pTicketnumberpattern);	}
	
	/**
	 * These Timestamp slots match the FlexTimestampDBColumn entries for CREATED_ON and UPDATED_ON;
	 * this class never fills them on its own.
	 */
	public Timestamp getCreatedOn() { return (Timestamp) getAttributeValue(CREATEDON_INDEX);	}
	public void setCreatedOn(Timestamp pCreatedOn) { setAttributeValue(CREATEDON_INDEX, pCreatedOn);	}
	
	public String getCreatedBy() { return (String) getAttributeValue(CREATEDBY_INDEX);	}
	public void setCreatedBy(String pCreatedBy) { setAttributeValue(CREATEDBY_INDEX, pCreatedBy);	}
	
	public Timestamp getUpdatedOn() { return (Timestamp) getAttributeValue(UPDATEDON_INDEX);	}
	public void setUpdatedOn(Timestamp pUpdatedOn) { setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);	}
	
	public String getUpdatedBy() { return (String) getAttributeValue(UPDATEDBY_INDEX);	}
	public void setUpdatedBy(String pUpdatedBy) { setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);	}
	
	public Integer getVersionNumber() { return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);	}
	/**
	 * VersionNumber is an Integer because its column is a FlexIntegerDBColumn, while the id in
	 * slot 0 is a Long from a FlexLongDBColumn; changing either column class requires changing the
	 * matching getter cast.
	 */
	public void setVersionNumber(Integer pVersionNumber) { setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);	}
	

}
