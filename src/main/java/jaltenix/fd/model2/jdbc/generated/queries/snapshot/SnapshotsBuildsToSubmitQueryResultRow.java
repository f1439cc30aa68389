/*
 * Holds one row of the builds-to-submit query as seven values in an array, indexed by the query
 * enum's ordinals. The getters return Long for the four ids and String for the package name and
 * the two CHAR columns.
 */
package jaltenix.fd.model2.jdbc.generated.queries.snapshot;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class SnapshotsBuildsToSubmitQueryResultRow extends FlexDBQueryResultRow {

	/**
	 * This is slot 0. Each INDEX constant is the ordinal of its enum constant, so the slots run 0
	 * to 6 in declaration order.
	 */
	public static final int RELSNAPSHOTVERSIONID_INDEX = SnapshotsBuildsToSubmitQuery.AttributesEnum.RelSnapshotVersionId
			.attributeIndex();

	/**
	 * Each NAME constant repeats the enum constant's name, the same attribute name passed to the
	 * matching select call in the query.
	 */
	public static final String RELSNAPSHOTVERSIONID_NAME = SnapshotsBuildsToSubmitQuery.AttributesEnum.RelSnapshotVersionId.name();

	public static final int RELDEFINITIONID_INDEX = SnapshotsBuildsToSubmitQuery.AttributesEnum.RelDefinitionId
			.attributeIndex();

	public static final String RELDEFINITIONID_NAME = SnapshotsBuildsToSubmitQuery.AttributesEnum.RelDefinitionId.name();

	public static final int PROJECTID_INDEX = SnapshotsBuildsToSubmitQuery.AttributesEnum.ProjectId.attributeIndex();

	public static final String PROJECTID_NAME = SnapshotsBuildsToSubmitQuery.AttributesEnum.ProjectId.name();

	public static final int PROJECTSTREAMID_INDEX = SnapshotsBuildsToSubmitQuery.AttributesEnum.ProjectStreamId
			.attributeIndex();

	public static final String PROJECTSTREAMID_NAME = SnapshotsBuildsToSubmitQuery.AttributesEnum.ProjectStreamId.name();

	/**
	 * Slot 4 holds the PARTIAL_DEPLOYMENTS value as a String, even though the column is typed
	 * CHAR.
	 */
	public static final int PARTIALDEPLOYMENTS_INDEX = SnapshotsBuildsToSubmitQuery.AttributesEnum.PartialDeployments
			.attributeIndex();

	public static final String PARTIALDEPLOYMENTS_NAME = SnapshotsBuildsToSubmitQuery.AttributesEnum.PartialDeployments.name();

	public static final int PACKAGENAME_INDEX = SnapshotsBuildsToSubmitQuery.AttributesEnum.PackageName.attributeIndex();

	public static final String PACKAGENAME_NAME = SnapshotsBuildsToSubmitQuery.AttributesEnum.PackageName.name();

	public static final int REQUESTALLFILES_INDEX = SnapshotsBuildsToSubmitQuery.AttributesEnum.RequestAllFiles
			.attributeIndex();

	public static final String REQUESTALLFILES_NAME = SnapshotsBuildsToSubmitQuery.AttributesEnum.RequestAllFiles.name();

	public SnapshotsBuildsToSubmitQueryResultRow() {
		// Takes seven slots from the enum size. Adding an enum constant grows this array without
		// edits here, but its getter and constants would still need adding.
		mValues = new Serializable[SnapshotsBuildsToSubmitQuery.AttributesEnum.values().length];
	}

	public Long getRelSnapshotVersionId() {
		return (Long) getAttributeValue(RELSNAPSHOTVERSIONID_INDEX);
	}

	public Long getRelDefinitionId() {
		return (Long) getAttributeValue(RELDEFINITIONID_INDEX);
	}

	public Long getProjectId() {
		return (Long) getAttributeValue(PROJECTID_INDEX);
	}

	public Long getProjectStreamId() {
		return (Long) getAttributeValue(PROJECTSTREAMID_INDEX);
	}

	public String getPartialDeployments() {
		// Returns whatever string the slot holds; the CHAR value is not interpreted here.
		return (String) getAttributeValue(PARTIALDEPLOYMENTS_INDEX);
	}

	public String getPackageName() {
		return (String) getAttributeValue(PACKAGENAME_INDEX);
	}

	public String getRequestAllFiles() {
		return (String) getAttributeValue(REQUESTALLFILES_INDEX);
	}

}
