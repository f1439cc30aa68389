/*
 * Holds one row of the project version file details query as an array of values, with a typed
 * getter for each attribute. Each attribute has a pair of constants: its slot index and its name.
 * Both come from the query's AttributesEnum, so the row layout follows that enum. The constructor
 * sizes the inherited mValues array to the number of enum constants. Each getter reads its slot
 * through getAttributeValue and casts the result to the attribute's Java type. Nothing here writes
 * the slots; the getters only read them.
 */
package jaltenix.fd.model2.jdbc.generated.queries.projectversion;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.ProjectVersionFileDetailsQuery.AttributesEnum;

import java.io.Serializable;
import java.sql.Timestamp;

/**
* GENERATED CODE - DO NOT MODIFY
*
*/
public class ProjectVersionFileDetailsQueryResultRow extends FlexDBQueryResultRow {
	/**
	 * Slot of the project version id in the row's value array. Every _INDEX constant in this class
	 * is computed once at class load from the matching constant's attributeIndex, so reordering
	 * that enum moves these indices with it.
	 */
	public final static int PROJECTVERSIONID_INDEX = AttributesEnum.ProjectVersionId.attributeIndex();

	/**
	 * Each _NAME constant holds the enum constant's declared name, so this one is the string
	 * "ProjectVersionId". Renaming the enum constant changes the string.
	 */
	public final static String PROJECTVERSIONID_NAME =
	AttributesEnum.ProjectVersionId.name();

	public final static int PROJECTID_INDEX = AttributesEnum.ProjectId.attributeIndex();

	public final static String PROJECTID_NAME =
	AttributesEnum.ProjectId.name();

	public final static int PROJECTSTREAMID_INDEX = AttributesEnum.ProjectStreamId.attributeIndex();

	public final static String PROJECTSTREAMID_NAME =
	AttributesEnum.ProjectStreamId.name();

	public final static int PROJECTOBJECTID_INDEX = AttributesEnum.ProjectObjectId.attributeIndex();

	public final static String PROJECTOBJECTID_NAME =
	AttributesEnum.ProjectObjectId.name();

	public final static int OBJECTPATH_INDEX = AttributesEnum.ObjectPath.attributeIndex();

	public final static String OBJECTPATH_NAME =
	AttributesEnum.ObjectPath.name();

	/**
	 * SequenceNumber is the one attribute read as Integer rather than Long or String, so the value
	 * stored in its slot must be an Integer.
	 */
	public final static int SEQUENCENUMBER_INDEX = AttributesEnum.SequenceNumber.attributeIndex();

	public final static String SEQUENCENUMBER_NAME =
	AttributesEnum.SequenceNumber.name();

	public final static int SCMREVISION_INDEX = AttributesEnum.ScmRevision.attributeIndex();

	public final static String SCMREVISION_NAME =
	AttributesEnum.ScmRevision.name();

	public final static int TYPEDISPLAYNAME_INDEX = AttributesEnum.TypeDisplayName.attributeIndex();

	public final static String TYPEDISPLAYNAME_NAME =
	AttributesEnum.TypeDisplayName.name();

	public final static int OBJECTTYPECODE_INDEX = AttributesEnum.ObjectTypeCode.attributeIndex();

	public final static String OBJECTTYPECODE_NAME =
	AttributesEnum.ObjectTypeCode.name();

	public final static int PACKAGENAME_INDEX = AttributesEnum.PackageName.attributeIndex();

	public final static String PACKAGENAME_NAME =
	AttributesEnum.PackageName.name();

	/**
	 * CreatedOn and CommitTime are the two attributes stored as java.sql.Timestamp.
	 */
	public final static int CREATEDON_INDEX = AttributesEnum.CreatedOn.attributeIndex();

	public final static String CREATEDON_NAME =
	AttributesEnum.CreatedOn.name();

	public final static int COMMITUSER_INDEX = AttributesEnum.CommitUser.attributeIndex();

	public final static String COMMITUSER_NAME =
	AttributesEnum.CommitUser.name();

	public final static int COMMITTIME_INDEX = AttributesEnum.CommitTime.attributeIndex();

	public final static String COMMITTIME_NAME =
	AttributesEnum.CommitTime.name();

	public final static int COMMITMESSAGE_INDEX = AttributesEnum.CommitMessage.attributeIndex();

	public final static String COMMITMESSAGE_NAME =
	AttributesEnum.CommitMessage.name();

	public final static int INSTANCEID_INDEX = AttributesEnum.InstanceId.attributeIndex();

	public final static String INSTANCEID_NAME =
	AttributesEnum.InstanceId.name();

	public final static int SUBCOMPONENTNAME_INDEX = AttributesEnum.SubComponentName.attributeIndex();

	public final static String SUBCOMPONENTNAME_NAME =
	AttributesEnum.SubComponentName.name();

	public final static int SUBCOMPONENTTYPE_INDEX = AttributesEnum.SubComponentType.attributeIndex();

	public final static String SUBCOMPONENTTYPE_NAME =
	AttributesEnum.SubComponentType.name();

	public final static int DESTRUCTIVE_INDEX = AttributesEnum.Destructive.attributeIndex();

	public final static String DESTRUCTIVE_NAME =
	AttributesEnum.Destructive.name();


	/**
	* Row data
	*/
	public ProjectVersionFileDetailsQueryResultRow() {
		// Allocates one slot per enum constant, with the length taken from
		// AttributesEnum.values().length. Adding an attribute to the enum therefore grows every
		// new row, and each _INDEX constant must stay below this length. All slots start as null.
		mValues = new Serializable[AttributesEnum.values().length];
	}

	/**
	* Get ProjectVersionId
	*/
	public Long getProjectVersionId() {
		// The cast is unchecked at compile time. A null slot returns null, while a slot holding a
		// value of another type throws ClassCastException here, at read time, not when the row was
		// filled. The same holds for every getter below.
		return (Long)getAttributeValue(PROJECTVERSIONID_INDEX);
	}

	/**
	* Get ProjectId
	*/
	public Long getProjectId() {
		return (Long)getAttributeValue(PROJECTID_INDEX);
	}

	/**
	* Get ProjectStreamId
	*/
	public Long getProjectStreamId() {
		return (Long)getAttributeValue(PROJECTSTREAMID_INDEX);
	}

	/**
	* Get ProjectObjectId
	*/
	public Long getProjectObjectId() {
		return (Long)getAttributeValue(PROJECTOBJECTID_INDEX);
	}

	/**
	* Get ObjectPath
	*/
	public String getObjectPath() {
		return (String)getAttributeValue(OBJECTPATH_INDEX);
	}

	/**
	* Get SequenceNumber
	*/
	public Integer getSequenceNumber() {
		// Needs an Integer in the slot; a Long value there would fail this cast.
		return (Integer)getAttributeValue(SEQUENCENUMBER_INDEX);
	}

	/**
	* Get ScmRevision
	*/
	public String getScmRevision() {
		return (String)getAttributeValue(SCMREVISION_INDEX);
	}

	/**
	* Get TypeDisplayName
	*/
	public String getTypeDisplayName() {
		return (String)getAttributeValue(TYPEDISPLAYNAME_INDEX);
	}

	/**
	* Get ObjectTypeCode
	*/
	public String getObjectTypeCode() {
		return (String)getAttributeValue(OBJECTTYPECODE_INDEX);
	}

	/**
	* Get PackageName
	*/
	public String getPackageName() {
		return (String)getAttributeValue(PACKAGENAME_INDEX);
	}

	/**
	* Get CreatedOn
	*/
	public Timestamp getCreatedOn() {
		// Returns the Timestamp object held in the slot, with no conversion.
		return (Timestamp)getAttributeValue(CREATEDON_INDEX);
	}

	/**
	* Get CommitUser
	*/
	public String getCommitUser() {
		return (String)getAttributeValue(COMMITUSER_INDEX);
	}

	/**
	* Get CommitTime
	*/
	public Timestamp getCommitTime() {
		return (Timestamp)getAttributeValue(COMMITTIME_INDEX);
	}

	/**
	* Get CommitMessage
	*/
	public String getCommitMessage() {
		return (String)getAttributeValue(COMMITMESSAGE_INDEX);
	}

	/**
	* Get InstanceId
	*/
	public Long getInstanceId() {
		return (Long)getAttributeValue(INSTANCEID_INDEX);
	}

	/**
	* Get SubComponentName
	*/
	public String getSubComponentName() {
		return (String)getAttributeValue(SUBCOMPONENTNAME_INDEX);
	}

	/**
	* Get SubComponentType
	*/
	public String getSubComponentType() {
		return (String)getAttributeValue(SUBCOMPONENTTYPE_INDEX);
	}

	/**
	* Get Destructive
	*/
	public String getDestructive() {
		// Destructive comes back as raw text rather than a boolean, and no conversion happens
		// here.
		return (String)getAttributeValue(DESTRUCTIVE_INDEX);
	}

}
