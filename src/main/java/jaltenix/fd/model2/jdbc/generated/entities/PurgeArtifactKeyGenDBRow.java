/*
 * Typed row for PURGE_ARTIFACT_KEY. Nine accessor pairs read and write slots of the FlexDBRow base
 * by the 0-based indexes of PurgeArtifactKeyTableDef.AttributesEnum, casting each value to the
 * type of its declared column. The definition comes from the table's singleton both on default
 * construction and after deserialization, while the second constructor accepts any FlexDBTable of
 * this row type.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PurgeArtifactKeyDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.generated.entities.PurgeArtifactKeyTableDef.AttributesEnum;
import jaltenix.fd.model2.pojo.PurgeArtifactKeyDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;

public class PurgeArtifactKeyGenDBRow extends FlexDBRow<PurgeArtifactKeyDataObject, PurgeArtifactKeyDBRow>{
	private static final long serialVersionUID = 1L;
	/**
	 * Computed from the enum when the class loads: AGE_INDEX is 0, PURGEARTIFACTSONLY_INDEX is 6
	 * and WORKFLOWREQUESTID_INDEX is 8. Each _NAME is the exact constant name, such as
	 * "WorkflowRequestId".
	 */
	public final static int AGE_INDEX = AttributesEnum.Age.attributeIndex();
	public final static String AGE_NAME = AttributesEnum.Age.name();
	public final static int ENVIRONMENTID_INDEX = AttributesEnum.EnvironmentId.attributeIndex();
	public final static String ENVIRONMENTID_NAME = AttributesEnum.EnvironmentId.name();
	public final static int INSTANCEID_INDEX = AttributesEnum.InstanceId.attributeIndex();
	public final static String INSTANCEID_NAME = AttributesEnum.InstanceId.name();
	public final static int PROJECTID_INDEX = AttributesEnum.ProjectId.attributeIndex();
	public final static String PROJECTID_NAME = AttributesEnum.ProjectId.name();
	public final static int PROJECTSTREAMID_INDEX = AttributesEnum.ProjectStreamId.attributeIndex();
	public final static String PROJECTSTREAMID_NAME = AttributesEnum.ProjectStreamId.name();
	public final static int PROJECTVERSIONID_INDEX = AttributesEnum.ProjectVersionId.attributeIndex();
	public final static String PROJECTVERSIONID_NAME = AttributesEnum.ProjectVersionId.name();
	public final static int PURGEARTIFACTSONLY_INDEX = AttributesEnum.PurgeArtifactsOnly.attributeIndex();
	public final static String PURGEARTIFACTSONLY_NAME = AttributesEnum.PurgeArtifactsOnly.name();
	public final static int WORKFLOWEXECUTIONID_INDEX = AttributesEnum.WorkflowExecutionId.attributeIndex();
	public final static String WORKFLOWEXECUTIONID_NAME = AttributesEnum.WorkflowExecutionId.name();
	public final static int WORKFLOWREQUESTID_INDEX = AttributesEnum.WorkflowRequestId.attributeIndex();
	public final static String WORKFLOWREQUESTID_NAME = AttributesEnum.WorkflowRequestId.name();
	// ------------------------------------
	// constructors
	// ------------------------------------
	protected PurgeArtifactKeyGenDBRow(){
		// Without an argument, the row uses the shared definition returned by
		// PurgeArtifactKeyTableDef.singleton(), the same object getTableDef returns.
		super(PurgeArtifactKeyTableDef.singleton());
	}
	protected PurgeArtifactKeyGenDBRow(FlexDBTable<PurgeArtifactKeyDBRow> pDef){
		super(pDef);
	}
	public static PurgeArtifactKeyTableDef getTableDef(){
		return PurgeArtifactKeyTableDef.singleton();
	}
	
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		  // The field restore comes first. setDef then reattaches the shared definition, so a row
		  // read from a stream carries this JVM's singleton.
		  in.defaultReadObject(); //populate the fields
		  this.setDef(PurgeArtifactKeyTableDef.singleton());
	}
	
	// ----------------------------------
	// attribute access methods
	// ----------------------------------
	public Long getAge(){
		// Age is a Long, matching its FlexLongDBColumn. An empty slot returns null, and a slot
		// holding another type fails here with ClassCastException.
		return (Long) getAttributeValue(AGE_INDEX);
	}
	public void setAge(Long pAge){
		setAttributeValue(AGE_INDEX, pAge);
	}
	public Long getEnvironmentId(){
		return (Long) getAttributeValue(ENVIRONMENTID_INDEX);
	}
	public void setEnvironmentId(Long pEnvironmentId){
		setAttributeValue(ENVIRONMENTID_INDEX, pEnvironmentId);
	}
	public Long getInstanceId(){
		return (Long) getAttributeValue(INSTANCEID_INDEX);
	}
	public void setInstanceId(Long pInstanceId){
		setAttributeValue(INSTANCEID_INDEX, pInstanceId);
	}
	public Long getProjectId(){
		return (Long) getAttributeValue(PROJECTID_INDEX);
	}
	public void setProjectId(Long pProjectId){
		setAttributeValue(PROJECTID_INDEX, pProjectId);
	}
	public Long getProjectStreamId(){
		return (Long) getAttributeValue(PROJECTSTREAMID_INDEX);
	}
	public void setProjectStreamId(Long pProjectStreamId){
		setAttributeValue(PROJECTSTREAMID_INDEX, pProjectStreamId);
	}
	public Long getProjectVersionId(){
		return (Long) getAttributeValue(PROJECTVERSIONID_INDEX);
	}
	public void setProjectVersionId(Long pProjectVersionId){
		setAttributeValue(PROJECTVERSIONID_INDEX, pProjectVersionId);
	}
	/**
	 * PurgeArtifactsOnly is kept as a String, matching its one-character VARCHAR column, so
	 * callers get text, not a Boolean.
	 */
	public String getPurgeArtifactsOnly(){
		return (String) getAttributeValue(PURGEARTIFACTSONLY_INDEX);
	}
	public void setPurgeArtifactsOnly(String pPurgeArtifactsOnly){
		setAttributeValue(PURGEARTIFACTSONLY_INDEX, pPurgeArtifactsOnly);
	}
	public Long getWorkflowExecutionId(){
		return (Long) getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
	}
	public void setWorkflowExecutionId(Long pWorkflowExecutionId){
		setAttributeValue(WORKFLOWEXECUTIONID_INDEX, pWorkflowExecutionId);
	}
	/**
	 * WorkflowRequestId is the only column of this table whose fifth constructor argument in
	 * PurgeArtifactKeyTableDef is true. The accessors treat it like the other Long ids.
	 */
	public Long getWorkflowRequestId(){
		return (Long) getAttributeValue(WORKFLOWREQUESTID_INDEX);
	}
	public void setWorkflowRequestId(Long pWorkflowRequestId){
		setAttributeValue(WORKFLOWREQUESTID_INDEX, pWorkflowRequestId);
	}
}
