/*
 * Gives typed access to one row of the project group table. Each attribute has a public pair of
 * constants, its zero-based index and its name, both read from
 * PipelineProjectGroupTableDef.AttributesEnum. Each getter or setter passes that index to the
 * FlexDBRow base, and getters cast the result back to Long, String, Timestamp or Integer. A row is
 * bound to the shared PipelineProjectGroupTableDef singleton by the no-argument constructor and
 * again after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineProjectGroupDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PipelineProjectGroupDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * The second type argument is the concrete subclass PipelineProjectGroupDBRow, the same row type
 * the table definition's factory creates.
 */
public class PipelineProjectGroupGenDBRow extends FlexDBRow<PipelineProjectGroupDataObject, PipelineProjectGroupDBRow> {

	private static final long serialVersionUID = 1L;
	/**
	 * These constants are resolved from enum ordinals when the class initialises, so they follow
	 * the enum order. For example, IsActive has ordinal 1, giving ISACTIVE_INDEX 1, and
	 * VERSIONNUMBER_INDEX is 8.
	 */
	public static final int PIPELINEPROJECTGROUPID_INDEX = PipelineProjectGroupTableDef.AttributesEnum.PipelineProjectGroupId.attributeIndex();
	public static final String PIPELINEPROJECTGROUPID_NAME = PipelineProjectGroupTableDef.AttributesEnum.PipelineProjectGroupId.name();
	public static final int ISACTIVE_INDEX = PipelineProjectGroupTableDef.AttributesEnum.IsActive.attributeIndex();
	public static final String ISACTIVE_NAME = PipelineProjectGroupTableDef.AttributesEnum.IsActive.name();
	public static final int PIPELINEDEFINITIONID_INDEX = PipelineProjectGroupTableDef.AttributesEnum.PipelineDefinitionId.attributeIndex();
	public static final String PIPELINEDEFINITIONID_NAME = PipelineProjectGroupTableDef.AttributesEnum.PipelineDefinitionId.name();
	public static final int PROJECTGROUPNAME_INDEX = PipelineProjectGroupTableDef.AttributesEnum.ProjectGroupName.attributeIndex();
	public static final String PROJECTGROUPNAME_NAME = PipelineProjectGroupTableDef.AttributesEnum.ProjectGroupName.name();
	public static final int CREATEDON_INDEX = PipelineProjectGroupTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = PipelineProjectGroupTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = PipelineProjectGroupTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = PipelineProjectGroupTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = PipelineProjectGroupTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = PipelineProjectGroupTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = PipelineProjectGroupTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = PipelineProjectGroupTableDef.AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = PipelineProjectGroupTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = PipelineProjectGroupTableDef.AttributesEnum.VersionNumber.name();

	/**
	 * Protected, so rows are created through subclasses; this form binds to the shared project
	 * group definition.
	 */
	protected PipelineProjectGroupGenDBRow() {
		super(PipelineProjectGroupTableDef.singleton());
	}

	/**
	 * Lets a subclass supply another definition of the same row type instead of the singleton.
	 */
	protected PipelineProjectGroupGenDBRow(FlexDBTable<PipelineProjectGroupDBRow> pDef) {
		super(pDef);
	}

	/**
	 * Static shortcut to the same shared definition the no-argument constructor uses.
	 */
	@SuppressWarnings("unchecked")
	public static PipelineProjectGroupTableDef getTableDef() {
		return PipelineProjectGroupTableDef.singleton();
	}

	/**
	 * Serialization hook: the default fields are read first, then setDef rebinds the row to the
	 * shared singleton, so a deserialized row refers to the same definition as a newly constructed
	 * one.
	 */
	@SuppressWarnings("unchecked")
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();

		setDef(PipelineProjectGroupTableDef.singleton());
	}

	/**
	 * Each getter casts the stored value to its declared type. A value of another type at that
	 * index would throw ClassCastException, while null passes the cast and is returned as null.
	 */
	public Long getPipelineProjectGroupId() {
		return (Long)getAttributeValue(PIPELINEPROJECTGROUPID_INDEX);
	}
	/**
	 * Setters store the value as given at the attribute index, with no conversion or checking in
	 * this class.
	 */
	public void setPipelineProjectGroupId(Long pPipelineProjectGroupId) {
		setAttributeValue(PIPELINEPROJECTGROUPID_INDEX, pPipelineProjectGroupId);
	}

	public String getIsActive() {
		return (String)getAttributeValue(ISACTIVE_INDEX);
	}
	public void setIsActive(String pIsActive) {
		setAttributeValue(ISACTIVE_INDEX, pIsActive);
	}

	public Long getPipelineDefinitionId() {
		return (Long)getAttributeValue(PIPELINEDEFINITIONID_INDEX);
	}
	public void setPipelineDefinitionId(Long pPipelineDefinitionId) {
		setAttributeValue(PIPELINEDEFINITIONID_INDEX, pPipelineDefinitionId);
	}

	public String getProjectGroupName() {
		return (String)getAttributeValue(PROJECTGROUPNAME_INDEX);
	}
	public void setProjectGroupName(String pProjectGroupName) {
		setAttributeValue(PROJECTGROUPNAME_INDEX, pProjectGroupName);
	}

	/**
	 * Created and updated times are stored and returned as java.sql.Timestamp.
	 */
	public Timestamp getCreatedOn() {
		return (Timestamp)getAttributeValue(CREATEDON_INDEX);
	}
	public void setCreatedOn(Timestamp pCreatedOn) {
		setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}

	public String getCreatedBy() {
		return (String)getAttributeValue(CREATEDBY_INDEX);
	}
	public void setCreatedBy(String pCreatedBy) {
		setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}

	public Timestamp getUpdatedOn() {
		return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
	}
	public void setUpdatedOn(Timestamp pUpdatedOn) {
		setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}

	public String getUpdatedBy() {
		return (String)getAttributeValue(UPDATEDBY_INDEX);
	}
	public void setUpdatedBy(String pUpdatedBy) {
		setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}

	/**
	 * VersionNumber is an Integer, matching the integer column the table definition declares for
	 * it.
	 */
	public Integer getVersionNumber() {
		return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
	}
	public void setVersionNumber(Integer pVersionNumber) {
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}

}
