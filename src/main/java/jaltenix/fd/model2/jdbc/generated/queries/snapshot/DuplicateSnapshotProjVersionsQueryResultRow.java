/*
 * Holds one row of the project-version query, with its single value slot located through the
 * query's enum.
 */
package jaltenix.fd.model2.jdbc.generated.queries.snapshot;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class DuplicateSnapshotProjVersionsQueryResultRow extends FlexDBQueryResultRow {

	public static final int PROJECTVERSIONID_INDEX = DuplicateSnapshotProjVersionsQuery.AttributesEnum.ProjectVersionId
			.attributeIndex();

	public static final String PROJECTVERSIONID_NAME = DuplicateSnapshotProjVersionsQuery.AttributesEnum.ProjectVersionId.name();

	public DuplicateSnapshotProjVersionsQueryResultRow() {
		// Gets one slot per enum constant: here length 1, with ProjectVersionId in slot 0.
		mValues = new Serializable[DuplicateSnapshotProjVersionsQuery.AttributesEnum.values().length];
	}

	public Long getProjectVersionId() {
		return (Long) getAttributeValue(PROJECTVERSIONID_INDEX);
	}

}
