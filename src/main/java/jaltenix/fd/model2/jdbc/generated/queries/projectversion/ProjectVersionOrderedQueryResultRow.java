/*
 * Result row for the ordered project version query. It offers nine typed getters over an array
 * with one slot per constant of ProjectVersionOrderedQuery.AttributesEnum. The _INDEX constants
 * are that enum's attributeIndex, which equals the ordinal, so they run from 0 for
 * ProjectVersionId to 8 for BuildSuccessFlag. The _NAME constants hold the constants' declared
 * names. The constructor allocates nine empty slots, and each getter reads one slot and casts it.
 */
package jaltenix.fd.model2.jdbc.generated.queries.projectversion;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.ProjectVersionOrderedQuery.AttributesEnum;

import java.io.Serializable;

/**
* GENERATED CODE - DO NOT MODIFY
*
*/
public class ProjectVersionOrderedQueryResultRow extends FlexDBQueryResultRow {
	/**
	 * Equals 0, the first slot; the column index for the same attribute is 1.
	 */
	public final static int PROJECTVERSIONID_INDEX = AttributesEnum.ProjectVersionId.attributeIndex();

	public final static String PROJECTVERSIONID_NAME =
	AttributesEnum.ProjectVersionId.name();

	public final static int PROJECTVERSIONNAME_INDEX = AttributesEnum.ProjectVersionName.attributeIndex();

	public final static String PROJECTVERSIONNAME_NAME =
	AttributesEnum.ProjectVersionName.name();

	public final static int PROJECTSTREAMID_INDEX = AttributesEnum.ProjectStreamId.attributeIndex();

	public final static String PROJECTSTREAMID_NAME =
	AttributesEnum.ProjectStreamId.name();

	public final static int PROJECTID_INDEX = AttributesEnum.ProjectId.attributeIndex();

	public final static String PROJECTID_NAME =
	AttributesEnum.ProjectId.name();

	public final static int ISACTIVE_INDEX = AttributesEnum.IsActive.attributeIndex();

	public final static String ISACTIVE_NAME =
	AttributesEnum.IsActive.name();

	public final static int ARTIFACTSPURGED_INDEX = AttributesEnum.ArtifactsPurged.attributeIndex();

	public final static String ARTIFACTSPURGED_NAME =
	AttributesEnum.ArtifactsPurged.name();

	public final static int ALLFILESREQUESTED_INDEX = AttributesEnum.AllFilesRequested.attributeIndex();

	public final static String ALLFILESREQUESTED_NAME =
	AttributesEnum.AllFilesRequested.name();

	public final static int PACKAGENAME_INDEX = AttributesEnum.PackageName.attributeIndex();

	public final static String PACKAGENAME_NAME =
	AttributesEnum.PackageName.name();

	public final static int BUILDSUCCESSFLAG_INDEX = AttributesEnum.BuildSuccessFlag.attributeIndex();

	public final static String BUILDSUCCESSFLAG_NAME =
	AttributesEnum.BuildSuccessFlag.name();


	/**
	* Row data
	*/
	public ProjectVersionOrderedQueryResultRow() {
		// Length is 9 here, so the valid slots are 0 through 8 and each starts as null.
		mValues = new Serializable[AttributesEnum.values().length];
	}

	/**
	* Get ProjectVersionId
	*/
	public Long getProjectVersionId() {
		// A null slot returns null; a slot holding a non-Long value throws ClassCastException.
		return (Long)getAttributeValue(PROJECTVERSIONID_INDEX);
	}

	/**
	* Get ProjectVersionName
	*/
	public String getProjectVersionName() {
		return (String)getAttributeValue(PROJECTVERSIONNAME_INDEX);
	}

	/**
	* Get ProjectStreamId
	*/
	public Long getProjectStreamId() {
		return (Long)getAttributeValue(PROJECTSTREAMID_INDEX);
	}

	/**
	* Get ProjectId
	*/
	public Long getProjectId() {
		return (Long)getAttributeValue(PROJECTID_INDEX);
	}

	/**
	* Get IsActive
	*/
	public String getIsActive() {
		// IsActive, AllFilesRequested and BuildSuccessFlag all come back as raw Strings, and no
		// conversion to boolean happens in this class.
		return (String)getAttributeValue(ISACTIVE_INDEX);
	}

	/**
	* Get ArtifactsPurged
	*/
	public String getArtifactsPurged() {
		return (String)getAttributeValue(ARTIFACTSPURGED_INDEX);
	}

	/**
	* Get AllFilesRequested
	*/
	public String getAllFilesRequested() {
		return (String)getAttributeValue(ALLFILESREQUESTED_INDEX);
	}

	/**
	* Get PackageName
	*/
	public String getPackageName() {
		return (String)getAttributeValue(PACKAGENAME_INDEX);
	}

	/**
	* Get BuildSuccessFlag
	*/
	public String getBuildSuccessFlag() {
		// Reads slot 8, the last slot of the array.
		return (String)getAttributeValue(BUILDSUCCESSFLAG_INDEX);
	}

}
