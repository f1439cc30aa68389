/*
 * Holds one fetched row of the release snapshot variable query as a positional Serializable array,
 * with a typed getter for each attribute. Each index constant is the matching enum ordinal in
 * ReleaseSnapshotVariablesQuery, so the array layout follows that enum's declaration order. The
 * name constants are the enum constant names, which the query also passes to each column as its
 * last argument.
 */
package jaltenix.fd.model2.jdbc.generated.queries.release;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class ReleaseSnapshotVariablesQueryResultRow extends FlexDBQueryResultRow
{
    /** indexes to allow you to specify column name for getting values */
    public static final int RELSNAPSHOTID_INDEX = ReleaseSnapshotVariablesQuery.AttributesEnum.RelSnapshotId.attributeIndex();
    /**
     * Each name constant equals the enum name given to the matching column in initStructure, for
     * example "RelSnapshotId". It is not the SQL column name "REL_SNAPSHOT_ID".
     */
    public static final String RELSNAPSHOTID_NAME = ReleaseSnapshotVariablesQuery.AttributesEnum.RelSnapshotId.name();

    public static final int PIPELINEEXECID_INDEX = ReleaseSnapshotVariablesQuery.AttributesEnum.PipelineExecId.attributeIndex();
    public static final String PIPELINEEXECID_NAME = ReleaseSnapshotVariablesQuery.AttributesEnum.PipelineExecId.name();

    public static final int KEYCODE_INDEX = ReleaseSnapshotVariablesQuery.AttributesEnum.KeyCode.attributeIndex();
    public static final String KEYCODE_NAME = ReleaseSnapshotVariablesQuery.AttributesEnum.KeyCode.name();

    public static final int KEYDATATYPE_INDEX = ReleaseSnapshotVariablesQuery.AttributesEnum.KeyDatatype.attributeIndex();
    public static final String KEYDATATYPE_NAME = ReleaseSnapshotVariablesQuery.AttributesEnum.KeyDatatype.name();

    public static final int DESCRIPTION_INDEX = ReleaseSnapshotVariablesQuery.AttributesEnum.Description.attributeIndex();
    public static final String DESCRIPTION_NAME = ReleaseSnapshotVariablesQuery.AttributesEnum.Description.name();

    public static final int VALUE_INDEX = ReleaseSnapshotVariablesQuery.AttributesEnum.Value.attributeIndex();
    public static final String VALUE_NAME = ReleaseSnapshotVariablesQuery.AttributesEnum.Value.name();

    public static final int SEQUENCENUMBER_INDEX = ReleaseSnapshotVariablesQuery.AttributesEnum.SequenceNumber.attributeIndex();
    public static final String SEQUENCENUMBER_NAME = ReleaseSnapshotVariablesQuery.AttributesEnum.SequenceNumber.name();


    /**
     * The array length equals the number of enum constants, seven here, so every index from 0 to 6
     * is in range. Slots start as null until values are stored.
     */
    public ReleaseSnapshotVariablesQueryResultRow()
    {
        mValues = new Serializable[ReleaseSnapshotVariablesQuery.AttributesEnum.values().length];
    }

    /**
     * Each getter casts the stored value to the Java type of its column class, here Long for
     * FlexLongDBColumn. If the slot holds another type, the cast throws ClassCastException; a null
     * value casts to null.
     */
    public Long getRelSnapshotId() { return (Long) getAttributeValue(RELSNAPSHOTID_INDEX); }

    public Long getPipelineExecId() { return (Long) getAttributeValue(PIPELINEEXECID_INDEX); }

    /**
     * KEY_CODE, KEY_DATATYPE, DESCRIPTION and VALUE are all VARCHAR columns read through
     * FlexStringDBColumn, so slots 2 to 5 are cast to String.
     */
    public String getKeyCode() { return (String) getAttributeValue(KEYCODE_INDEX); }

    public String getKeyDatatype() { return (String) getAttributeValue(KEYDATATYPE_INDEX); }

    public String getDescription() { return (String) getAttributeValue(DESCRIPTION_INDEX); }

    public String getValue() { return (String) getAttributeValue(VALUE_INDEX); }

    /**
     * This getter casts slot 6 to Integer, matching FlexIntegerDBColumn, even though the SQL type
     * is NUMERIC. It does not cast to Long or BigDecimal.
     */
    public Integer getSequenceNumber() { return (Integer) getAttributeValue(SEQUENCENUMBER_INDEX); }

}
