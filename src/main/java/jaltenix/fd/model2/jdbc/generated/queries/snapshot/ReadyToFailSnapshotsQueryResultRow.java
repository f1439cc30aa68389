/*
 * Holds one row of the ready-to-fail query, with three values kept in an array and read through
 * casting getters.
 */
package jaltenix.fd.model2.jdbc.generated.queries.snapshot;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class ReadyToFailSnapshotsQueryResultRow extends FlexDBQueryResultRow {

	/**
	 * Gives the 0-based slot for the definition id, which is 0 here, because attributeIndex
	 * returns the plain ordinal.
	 */
	public static final int RELDEFINITIONID_INDEX = ReadyToFailSnapshotsQuery.AttributesEnum.RelDefinitionId
			.attributeIndex();

	public static final String RELDEFINITIONID_NAME = ReadyToFailSnapshotsQuery.AttributesEnum.RelDefinitionId.name();

	public static final int RELSNAPSHOTID_INDEX = ReadyToFailSnapshotsQuery.AttributesEnum.RelSnapshotId
			.attributeIndex();

	public static final String RELSNAPSHOTID_NAME = ReadyToFailSnapshotsQuery.AttributesEnum.RelSnapshotId.name();

	public static final int RELSNAPSHOTSTATUS_INDEX = ReadyToFailSnapshotsQuery.AttributesEnum.RelSnapshotStatus
			.attributeIndex();

	public static final String RELSNAPSHOTSTATUS_NAME = ReadyToFailSnapshotsQuery.AttributesEnum.RelSnapshotStatus.name();

	public ReadyToFailSnapshotsQueryResultRow() {
		// The length must match the enum size, since each INDEX constant above is an ordinal of
		// that enum.
		mValues = new Serializable[ReadyToFailSnapshotsQuery.AttributesEnum.values().length];
	}

	public Long getRelDefinitionId() {
		return (Long) getAttributeValue(RELDEFINITIONID_INDEX);
	}

	public Long getRelSnapshotId() {
		return (Long) getAttributeValue(RELSNAPSHOTID_INDEX);
	}

	public String getRelSnapshotStatus() {
		// Status comes back as a String because its column is registered as a string column with
		// VARCHAR type.
		return (String) getAttributeValue(RELSNAPSHOTSTATUS_INDEX);
	}

}
