/*
 * Holds one row of the ready-to-complete query as an array of three serializable values, read back
 * through typed getters.
 */
package jaltenix.fd.model2.jdbc.generated.queries.snapshot;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class ReadyToCompleteSnapshotsQueryResultRow extends FlexDBQueryResultRow {

	/**
	 * Index and name constants are taken from the query's enum, so reordering the enum moves them
	 * without edits here.
	 */
	public static final int RELDEFINITIONID_INDEX = ReadyToCompleteSnapshotsQuery.AttributesEnum.RelDefinitionId
			.attributeIndex();

	public static final String RELDEFINITIONID_NAME = ReadyToCompleteSnapshotsQuery.AttributesEnum.RelDefinitionId.name();

	public static final int RELSNAPSHOTID_INDEX = ReadyToCompleteSnapshotsQuery.AttributesEnum.RelSnapshotId
			.attributeIndex();

	public static final String RELSNAPSHOTID_NAME = ReadyToCompleteSnapshotsQuery.AttributesEnum.RelSnapshotId.name();

	public static final int RELSNAPSHOTSTATUS_INDEX = ReadyToCompleteSnapshotsQuery.AttributesEnum.RelSnapshotStatus
			.attributeIndex();

	public static final String RELSNAPSHOTSTATUS_NAME = ReadyToCompleteSnapshotsQuery.AttributesEnum.RelSnapshotStatus.name();

	public ReadyToCompleteSnapshotsQueryResultRow() {
		// The array length equals the enum size, three here, so every INDEX constant above falls
		// inside it.
		mValues = new Serializable[ReadyToCompleteSnapshotsQuery.AttributesEnum.values().length];
	}

	public Long getRelDefinitionId() {
		// The cast throws ClassCastException if the slot holds another type, and an unset slot
		// yields null.
		return (Long) getAttributeValue(RELDEFINITIONID_INDEX);
	}

	public Long getRelSnapshotId() {
		return (Long) getAttributeValue(RELSNAPSHOTID_INDEX);
	}

	public String getRelSnapshotStatus() {
		return (String) getAttributeValue(RELSNAPSHOTSTATUS_INDEX);
	}

}
