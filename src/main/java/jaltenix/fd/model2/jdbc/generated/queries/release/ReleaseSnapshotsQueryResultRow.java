/*
 * Holds one fetched release snapshot row as a positional Serializable array and exposes each of
 * its eleven attributes through a typed getter. Each index constant is the ordinal of the matching
 * ReleaseSnapshotsQuery.AttributesEnum constant, and each name constant is that constant's name.
 * Because of this, the array layout always follows the enum's declaration order. Each getter's
 * cast type mirrors the column class chosen in the query's initStructure: Long, String, Timestamp
 * or Integer.
 */
package jaltenix.fd.model2.jdbc.generated.queries.release;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

public class ReleaseSnapshotsQueryResultRow extends FlexDBQueryResultRow
{
    /** indexes to allow you to specify column name for getting values */
    public static final int RELSNAPSHOTID_INDEX = ReleaseSnapshotsQuery.AttributesEnum.RelSnapshotId.attributeIndex();
    /**
     * Name constants hold enum names such as "RelSnapshotId", the same labels passed to each
     * column. They are not the SQL column names.
     */
    public static final String RELSNAPSHOTID_NAME = ReleaseSnapshotsQuery.AttributesEnum.RelSnapshotId.name();

    public static final int RELDEFINITIONID_INDEX = ReleaseSnapshotsQuery.AttributesEnum.RelDefinitionId.attributeIndex();
    public static final String RELDEFINITIONID_NAME = ReleaseSnapshotsQuery.AttributesEnum.RelDefinitionId.name();

    public static final int RELSNAPSHOT_INDEX = ReleaseSnapshotsQuery.AttributesEnum.RelSnapshot.attributeIndex();
    public static final String RELSNAPSHOT_NAME = ReleaseSnapshotsQuery.AttributesEnum.RelSnapshot.name();

    public static final int DESCRIPTION_INDEX = ReleaseSnapshotsQuery.AttributesEnum.Description.attributeIndex();
    public static final String DESCRIPTION_NAME = ReleaseSnapshotsQuery.AttributesEnum.Description.name();

    /**
     * REL_SNAPSHOT_STATUS and CREATED_BY follow at ordinals 4 and 5. Both are VARCHAR columns read
     * as String.
     */
    public static final int RELSNAPSHOTSTATUS_INDEX = ReleaseSnapshotsQuery.AttributesEnum.RelSnapshotStatus.attributeIndex();
    public static final String RELSNAPSHOTSTATUS_NAME = ReleaseSnapshotsQuery.AttributesEnum.RelSnapshotStatus.name();

    public static final int CREATEDBY_INDEX = ReleaseSnapshotsQuery.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = ReleaseSnapshotsQuery.AttributesEnum.CreatedBy.name();

    public static final int CREATEDON_INDEX = ReleaseSnapshotsQuery.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = ReleaseSnapshotsQuery.AttributesEnum.CreatedOn.name();

    public static final int DUPLICATEFILESFLAG_INDEX = ReleaseSnapshotsQuery.AttributesEnum.DuplicateFilesFlag.attributeIndex();
    public static final String DUPLICATEFILESFLAG_NAME = ReleaseSnapshotsQuery.AttributesEnum.DuplicateFilesFlag.name();

    public static final int SNAPSHOTVERSIONCOUNT_INDEX = ReleaseSnapshotsQuery.AttributesEnum.SnapshotVersionCount.attributeIndex();
    public static final String SNAPSHOTVERSIONCOUNT_NAME = ReleaseSnapshotsQuery.AttributesEnum.SnapshotVersionCount.name();

    public static final int CURRENTVERSIONCOUNT_INDEX = ReleaseSnapshotsQuery.AttributesEnum.CurrentVersionCount.attributeIndex();
    public static final String CURRENTVERSIONCOUNT_NAME = ReleaseSnapshotsQuery.AttributesEnum.CurrentVersionCount.name();

    public static final int PIPELINEEXECID_INDEX = ReleaseSnapshotsQuery.AttributesEnum.PipelineExecId.attributeIndex();
    public static final String PIPELINEEXECID_NAME = ReleaseSnapshotsQuery.AttributesEnum.PipelineExecId.name();


    /**
     * The array length is the enum's constant count, eleven, so indexes 0 through 10 are valid.
     * Slots start as null until values are stored.
     */
    public ReleaseSnapshotsQueryResultRow()
    {
        mValues = new Serializable[ReleaseSnapshotsQuery.AttributesEnum.values().length];
    }

    /**
     * Each getter casts its slot to the type its column class stores; RelSnapshotId at slot 0 is
     * read as Long. A value of any other type throws ClassCastException, while null casts to null.
     */
    public Long getRelSnapshotId() { return (Long) getAttributeValue(RELSNAPSHOTID_INDEX); }

    public Long getRelDefinitionId() { return (Long) getAttributeValue(RELDEFINITIONID_INDEX); }

    public String getRelSnapshot() { return (String) getAttributeValue(RELSNAPSHOT_INDEX); }

    public String getDescription() { return (String) getAttributeValue(DESCRIPTION_INDEX); }

    public String getRelSnapshotStatus() { return (String) getAttributeValue(RELSNAPSHOTSTATUS_INDEX); }

    public String getCreatedBy() { return (String) getAttributeValue(CREATEDBY_INDEX); }

    /**
     * CREATED_ON is cast to java.sql.Timestamp, the type that matches FlexTimestampDBColumn and
     * the TIMESTAMP column.
     */
    public Timestamp getCreatedOn() { return (Timestamp) getAttributeValue(CREATEDON_INDEX); }

    /**
     * The flag comes from a CHAR column and is returned as a String, not a boolean, so callers
     * compare text.
     */
    public String getDuplicateFilesFlag() { return (String) getAttributeValue(DUPLICATEFILESFLAG_INDEX); }

    /**
     * Both counts sit in slots 8 and 9 and are cast to Integer, matching FlexIntegerDBColumn, even
     * though the SQL type is NUMERIC.
     */
    public Integer getSnapshotVersionCount() { return (Integer) getAttributeValue(SNAPSHOTVERSIONCOUNT_INDEX); }

    public Integer getCurrentVersionCount() { return (Integer) getAttributeValue(CURRENTVERSIONCOUNT_INDEX); }

    /**
     * PipelineExecId is the last attribute, at slot 10, and is cast to Long.
     */
    public Long getPipelineExecId() { return (Long) getAttributeValue(PIPELINEEXECID_INDEX); }

}
