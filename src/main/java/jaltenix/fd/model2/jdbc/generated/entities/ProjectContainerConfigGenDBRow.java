/*
 * Gives typed access to one row of the PROJECT_CONTAINER_CONFIG table defined by
 * ProjectContainerConfigTableDef. Constants pair each attribute's zero-based index with its name,
 * both read from that table's enum, and every getter and setter passes such an index to the
 * inherited generic attribute methods. A row is bound to the shared table definition when it is
 * constructed and again after Java deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectContainerConfigDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.ProjectContainerConfigDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class ProjectContainerConfigGenDBRow extends FlexDBRow<ProjectContainerConfigDataObject, ProjectContainerConfigDBRow> {
	private static final long serialVersionUID = 1L;
	
	// Constant helper fields
	public static final int PROJECTCONTAINERCONFIGID_INDEX = ProjectContainerConfigTableDef.AttributesEnum.ProjectContainerConfigId.attributeIndex();
	public static final String PROJECTCONTAINERCONFIGID_NAME = ProjectContainerConfigTableDef.AttributesEnum.ProjectContainerConfigId.name();
	/**
	 * Each index constant equals its enum ordinal; for example, DOCKERFILE_INDEX is 1 because
	 * Dockerfile is the second constant. Each name constant is the enum constant's name. They are
	 * computed at class initialisation, so they follow any reordering of the enum.
	 */
	public static final int DOCKERFILE_INDEX = ProjectContainerConfigTableDef.AttributesEnum.Dockerfile.attributeIndex();
	public static final String DOCKERFILE_NAME = ProjectContainerConfigTableDef.AttributesEnum.Dockerfile.name();
	public static final int DOCKERINSTANCEID_INDEX = ProjectContainerConfigTableDef.AttributesEnum.DockerInstanceId.attributeIndex();
	public static final String DOCKERINSTANCEID_NAME = ProjectContainerConfigTableDef.AttributesEnum.DockerInstanceId.name();
	public static final int ISACTIVE_INDEX = ProjectContainerConfigTableDef.AttributesEnum.IsActive.attributeIndex();
	public static final String ISACTIVE_NAME = ProjectContainerConfigTableDef.AttributesEnum.IsActive.name();
	public static final int PROJECTID_INDEX = ProjectContainerConfigTableDef.AttributesEnum.ProjectId.attributeIndex();
	public static final String PROJECTID_NAME = ProjectContainerConfigTableDef.AttributesEnum.ProjectId.name();
	public static final int CREATEDON_INDEX = ProjectContainerConfigTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = ProjectContainerConfigTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = ProjectContainerConfigTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = ProjectContainerConfigTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = ProjectContainerConfigTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = ProjectContainerConfigTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = ProjectContainerConfigTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = ProjectContainerConfigTableDef.AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = ProjectContainerConfigTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = ProjectContainerConfigTableDef.AttributesEnum.VersionNumber.name();
	
	// Normal constructors
	protected ProjectContainerConfigGenDBRow() { super(ProjectContainerConfigTableDef.singleton()); }
	/**
	 * Lets a subclass supply its own table definition instead of the shared one that the
	 * no-argument constructor uses.
	 */
	protected ProjectContainerConfigGenDBRow(FlexDBTable<ProjectContainerConfigDBRow> pDef) { super(pDef); }
	
	/**
	 * Static, so callers can reach the table definition without a row instance; it returns the
	 * same singleton used by the no-argument constructor and readObject.
	 */
	public static ProjectContainerConfigTableDef getTableDef() { return ProjectContainerConfigTableDef.singleton(); }
	
	/**
	 * Serialization hook: after defaultReadObject restores the fields, the definition is set to
	 * the singleton. A deserialized row therefore always ends up on the shared definition, even
	 * one first built with a different definition through the protected constructor.
	 */
	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		this.setDef(ProjectContainerConfigTableDef.singleton());
	}
	
	// Typed accessors over the inherited generic attribute methods
	
	public Long getProjectContainerConfigId() { return (Long)getAttributeValue(PROJECTCONTAINERCONFIGID_INDEX); }
	public void setProjectContainerConfigId(Long pProjectContainerConfigId) { this.setAttributeValue(PROJECTCONTAINERCONFIGID_INDEX, pProjectContainerConfigId); }
	
	/**
	 * Each getter casts the stored Object to the column's Java type. A null value comes back as
	 * null, and a value of another type raises ClassCastException.
	 */
	public String getDockerfile() { return (String)getAttributeValue(DOCKERFILE_INDEX); }
	public void setDockerfile(String pDockerfile) { this.setAttributeValue(DOCKERFILE_INDEX, pDockerfile); }
	
	public Long getDockerInstanceId() { return (Long)getAttributeValue(DOCKERINSTANCEID_INDEX); }
	public void setDockerInstanceId(Long pDockerInstanceId) { this.setAttributeValue(DOCKERINSTANCEID_INDEX, pDockerInstanceId); }
	
	/**
	 * IsActive is kept as a String; the table definition gives IS_ACTIVE a width of 1.
	 */
	public String getIsActive() { return (String)getAttributeValue(ISACTIVE_INDEX); }
	public void setIsActive(String pIsActive) { this.setAttributeValue(ISACTIVE_INDEX, pIsActive); }
	
	public Long getProjectId() { return (Long)getAttributeValue(PROJECTID_INDEX); }
	public void setProjectId(Long pProjectId) { this.setAttributeValue(PROJECTID_INDEX, pProjectId); }
	
	/**
	 * CreatedOn and UpdatedOn use java.sql.Timestamp, matching the TIMESTAMP columns in the table
	 * definition.
	 */
	public Timestamp getCreatedOn() { return (Timestamp)getAttributeValue(CREATEDON_INDEX); }
	public void setCreatedOn(Timestamp pCreatedOn) { this.setAttributeValue(CREATEDON_INDEX, pCreatedOn); }
	
	public String getCreatedBy() { return (String)getAttributeValue(CREATEDBY_INDEX); }
	public void setCreatedBy(String pCreatedBy) { this.setAttributeValue(CREATEDBY_INDEX, pCreatedBy); }
	
	public Timestamp getUpdatedOn() { return (Timestamp)getAttributeValue(UPDATEDON_INDEX); }
	public void setUpdatedOn(Timestamp pUpdatedOn) { this.setAttributeValue(UPDATEDON_INDEX, pUpdatedOn); }
	
	public String getUpdatedBy() { return (String)getAttributeValue(UPDATEDBY_INDEX); }
	public void setUpdatedBy(String pUpdatedBy) { this.setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy); }
	
	/**
	 * VersionNumber is an Integer, matching the FlexIntegerDBColumn behind VERSION_NUMBER, while
	 * the id columns are Long.
	 */
	public Integer getVersionNumber() { return (Integer)getAttributeValue(VERSIONNUMBER_INDEX); }
	public void setVersionNumber(Integer pVersionNumber) { this.setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber); }
}
