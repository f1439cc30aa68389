/*
 * Typed row for the PIPELINE_DEFINITION table, layered over the generic FlexDBRow value storage.
 * Each attribute gets a slot constant from
 * PipelineDefinitionTableDef.AttributesEnum.attributeIndex plus its enum name. Each getter or
 * setter passes that slot to getAttributeValue or setAttributeValue, casting on the way out. Rows
 * are bound to a table definition at construction and rebound to the shared singleton after
 * deserialization, so every accessor resolves against the same ten-column layout.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineDefinitionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PipelineDefinitionDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class PipelineDefinitionGenDBRow extends FlexDBRow<PipelineDefinitionDataObject, PipelineDefinitionDBRow> {

    // =========================================================================
    // <<MEMBERS>>
    // =========================================================================

    private static final long serialVersionUID = 1L;

    /**
     * Zero-based slot, here 0; the JDBC column for the same attribute is one higher via
     * columnIndex, so these constants must not be passed where a JDBC index is expected.
     */
    public static final int PIPELINEDEFINITIONID_INDEX = PipelineDefinitionTableDef.AttributesEnum.PipelineDefinitionId.attributeIndex();
    public static final String PIPELINEDEFINITIONID_NAME = PipelineDefinitionTableDef.AttributesEnum.PipelineDefinitionId.name();
    public static final int ACTIVEPIPELINEVERSIONID_INDEX = PipelineDefinitionTableDef.AttributesEnum.ActivePipelineVersionId.attributeIndex();
    public static final String ACTIVEPIPELINEVERSIONID_NAME = PipelineDefinitionTableDef.AttributesEnum.ActivePipelineVersionId.name();
    public static final int DESCRIPTION_INDEX = PipelineDefinitionTableDef.AttributesEnum.Description.attributeIndex();
    public static final String DESCRIPTION_NAME = PipelineDefinitionTableDef.AttributesEnum.Description.name();
    /**
     * IsActive is the fourth constant, so ISACTIVE_INDEX is 3 while its JDBC column index is 4.
     */
    public static final int ISACTIVE_INDEX = PipelineDefinitionTableDef.AttributesEnum.IsActive.attributeIndex();
    public static final String ISACTIVE_NAME = PipelineDefinitionTableDef.AttributesEnum.IsActive.name();
    public static final int NAME_INDEX = PipelineDefinitionTableDef.AttributesEnum.Name.attributeIndex();
    public static final String NAME_NAME = PipelineDefinitionTableDef.AttributesEnum.Name.name();
    public static final int CREATEDON_INDEX = PipelineDefinitionTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = PipelineDefinitionTableDef.AttributesEnum.CreatedOn.name();
    public static final int CREATEDBY_INDEX = PipelineDefinitionTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = PipelineDefinitionTableDef.AttributesEnum.CreatedBy.name();
    public static final int UPDATEDON_INDEX = PipelineDefinitionTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = PipelineDefinitionTableDef.AttributesEnum.UpdatedOn.name();
    public static final int UPDATEDBY_INDEX = PipelineDefinitionTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = PipelineDefinitionTableDef.AttributesEnum.UpdatedBy.name();
    public static final int VERSIONNUMBER_INDEX = PipelineDefinitionTableDef.AttributesEnum.VersionNumber.attributeIndex();
    /**
     * VersionNumber ends the enum at ordinal 9, so the slot constants span 0 to 9 with no gaps,
     * one per column in initStructure.
     */
    public static final String VERSIONNUMBER_NAME = PipelineDefinitionTableDef.AttributesEnum.VersionNumber.name();
    // =========================================================================
    // <<CONSTRUCTORS>>
    // =========================================================================

    // Constructor that allows use to be strictly local (protected!)
    protected PipelineDefinitionGenDBRow() { super(PipelineDefinitionTableDef.singleton()); }

    // Strictly protected constructor taking an explicit table definition
    protected PipelineDefinitionGenDBRow(FlexDBTable<PipelineDefinitionDBRow> pDef) { super(pDef); }

    // =========================================================================
    // <<STATIC>>
    // =========================================================================

    // Get the table definition
    public static PipelineDefinitionTableDef getTableDef() { return PipelineDefinitionTableDef.singleton(); }

    // =========================================================================
    // <<PRIVATE>>
    // =========================================================================

    // Ensure that the table definition instance is valid
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Default deserialization runs first so the row's own fields are in place before its
        // definition is attached.
        in.defaultReadObject();
        // Binds the restored row to the same singleton the no-argument constructor uses, so
        // metadata lookups and slot constants agree with rows built in this process.
        setDef(PipelineDefinitionTableDef.singleton());
    }

    // =========================================================================
    // <<ACCESSORS>>
    // =========================================================================
	public Long getPipelineDefinitionId()  {
		// A stored null passes the cast and comes back as null; a value of another type at this
		// slot throws ClassCastException instead of being converted.
		return (Long) getAttributeValue(PIPELINEDEFINITIONID_INDEX);
	}
	public void setPipelineDefinitionId(Long pPipelineDefinitionId)  {
		setAttributeValue(PIPELINEDEFINITIONID_INDEX, pPipelineDefinitionId);
	}
	public Long getActivePipelineVersionId()  {
		// Long matches the FlexLongDBColumn that PipelineDefinitionTableDef declares for
		// ACTIVE_PIPELINE_VERSION_ID.
		return (Long) getAttributeValue(ACTIVEPIPELINEVERSIONID_INDEX);
	}
	public void setActivePipelineVersionId(Long pActivePipelineVersionId)  {
		setAttributeValue(ACTIVEPIPELINEVERSIONID_INDEX, pActivePipelineVersionId);
	}
	public String getDescription()  {
		return (String) getAttributeValue(DESCRIPTION_INDEX);
	}
	public void setDescription(String pDescription)  {
		setAttributeValue(DESCRIPTION_INDEX, pDescription);
	}
	public String getIsActive()  {
		// IsActive comes back as a String because its column is a one-character Types.CHAR, not a
		// boolean type.
		return (String) getAttributeValue(ISACTIVE_INDEX);
	}
	public void setIsActive(String pIsActive)  {
		// Any String, null included, goes to setAttributeValue as is; this method adds no length
		// or value check of its own.
		setAttributeValue(ISACTIVE_INDEX, pIsActive);
	}
	public String getName()  {
		return (String) getAttributeValue(NAME_INDEX);
	}
	public void setName(String pName)  {
		setAttributeValue(NAME_INDEX, pName);
	}
	public Timestamp getCreatedOn()  {
		return (Timestamp) getAttributeValue(CREATEDON_INDEX);
	}
	public void setCreatedOn(Timestamp pCreatedOn)  {
		setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}
	public String getCreatedBy()  {
		return (String) getAttributeValue(CREATEDBY_INDEX);
	}
	public void setCreatedBy(String pCreatedBy)  {
		setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}
	public Timestamp getUpdatedOn()  {
		return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
	}
	public void setUpdatedOn(Timestamp pUpdatedOn)  {
		setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}
	public String getUpdatedBy()  {
		return (String) getAttributeValue(UPDATEDBY_INDEX);
	}
	public void setUpdatedBy(String pUpdatedBy)  {
		setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}
	public Integer getVersionNumber()  {
		// Integer, not Long, because VERSION_NUMBER is declared with FlexIntegerDBColumn at size
		// 8.
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}
	public void setVersionNumber(Integer pVersionNumber)  {
		// Accepts null like the other setters; the value goes into slot 9.
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}

} // End of class
