/*
 * Typed row for FD.PURGE_PKG_VERSION_KEY, carrying thirteen values: three status strings, a hash
 * string, an Integer sequence number and eight Long identifiers. Each getter and setter works on
 * one slot through the inherited getAttributeValue and setAttributeValue, addressed by an index
 * constant copied from PurgePkgVersionKeyTableDef.AttributesEnum. Adding, removing or reordering
 * enum constants therefore shifts every later index and the column order with it. The no-argument
 * constructor and readObject bind the row to the definition's singleton; the other constructor
 * accepts another definition.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PurgePkgVersionKeyDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PurgePkgVersionKeyDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;

public class PurgePkgVersionKeyGenDBRow extends FlexDBRow<PurgePkgVersionKeyDataObject, PurgePkgVersionKeyDBRow> {
  
  private static final long serialVersionUID = 1L;
  
  /**
   * Index constants are enum ordinals resolved at class initialisation, running from
   * ExecutionStatus at 0 to WorkflowExecutionId at 12, with the enum listing names alphabetically.
   * Name constants are the enum constant names, matching the last argument given to each column in
   * the table definition.
   */
  public static final int EXECUTIONSTATUS_INDEX        = PurgePkgVersionKeyTableDef.AttributesEnum.ExecutionStatus.attributeIndex();
  public static final String EXECUTIONSTATUS_NAME      = PurgePkgVersionKeyTableDef.AttributesEnum.ExecutionStatus.name();

  public static final int HASH_INDEX                   = PurgePkgVersionKeyTableDef.AttributesEnum.Hash.attributeIndex();
  public static final String HASH_NAME                 = PurgePkgVersionKeyTableDef.AttributesEnum.Hash.name();

  /**
   * PackageObjectExecutionId sorts before PackageObjectId in the enum, so its index is 2 and
   * PackageObjectId's is 3.
   */
  public static final int PACKAGEOBJECTEXECUTIONID_INDEX        = PurgePkgVersionKeyTableDef.AttributesEnum.PackageObjectExecutionId.attributeIndex();
  public static final String PACKAGEOBJECTEXECUTIONID_NAME      = PurgePkgVersionKeyTableDef.AttributesEnum.PackageObjectExecutionId.name();

  public static final int PACKAGEOBJECTID_INDEX        = PurgePkgVersionKeyTableDef.AttributesEnum.PackageObjectId.attributeIndex();
  public static final String PACKAGEOBJECTID_NAME      = PurgePkgVersionKeyTableDef.AttributesEnum.PackageObjectId.name();

  public static final int PLUGINEXECUTIONID_INDEX      = PurgePkgVersionKeyTableDef.AttributesEnum.PluginExecutionId.attributeIndex();
  public static final String PLUGINEXECUTIONID_NAME    = PurgePkgVersionKeyTableDef.AttributesEnum.PluginExecutionId.name();

  public static final int PLUGINEXECUTIONSTATUS_INDEX  = PurgePkgVersionKeyTableDef.AttributesEnum.PluginExecutionStatus.attributeIndex();
  public static final String PLUGINEXECUTIONSTATUS_NAME= PurgePkgVersionKeyTableDef.AttributesEnum.PluginExecutionStatus.name();

  public static final int POEEXECUTIONSTATUS_INDEX     = PurgePkgVersionKeyTableDef.AttributesEnum.PoeExecutionStatus.attributeIndex();
  public static final String POEEXECUTIONSTATUS_NAME   = PurgePkgVersionKeyTableDef.AttributesEnum.PoeExecutionStatus.name();

  public static final int PREDEPLOYWORKFLOWEXECID_INDEX    = PurgePkgVersionKeyTableDef.AttributesEnum.PredeployWorkflowExecId.attributeIndex();
  public static final String PREDEPLOYWORKFLOWEXECID_NAME  = PurgePkgVersionKeyTableDef.AttributesEnum.PredeployWorkflowExecId.name();

  public static final int PROJECTOBJECTID_INDEX        = PurgePkgVersionKeyTableDef.AttributesEnum.ProjectObjectId.attributeIndex();
  public static final String PROJECTOBJECTID_NAME      = PurgePkgVersionKeyTableDef.AttributesEnum.ProjectObjectId.name();

  public static final int PROJECTSTREAMID_INDEX        = PurgePkgVersionKeyTableDef.AttributesEnum.ProjectStreamId.attributeIndex();
  public static final String PROJECTSTREAMID_NAME      = PurgePkgVersionKeyTableDef.AttributesEnum.ProjectStreamId.name();

  public static final int PROJECTVERSIONID_INDEX       = PurgePkgVersionKeyTableDef.AttributesEnum.ProjectVersionId.attributeIndex();
  public static final String PROJECTVERSIONID_NAME     = PurgePkgVersionKeyTableDef.AttributesEnum.ProjectVersionId.name();

  public static final int SEQUENCENUMBER_INDEX         = PurgePkgVersionKeyTableDef.AttributesEnum.SequenceNumber.attributeIndex();
  public static final String SEQUENCENUMBER_NAME       = PurgePkgVersionKeyTableDef.AttributesEnum.SequenceNumber.name();

  public static final int WORKFLOWEXECUTIONID_INDEX    = PurgePkgVersionKeyTableDef.AttributesEnum.WorkflowExecutionId.attributeIndex();
  public static final String WORKFLOWEXECUTIONID_NAME  = PurgePkgVersionKeyTableDef.AttributesEnum.WorkflowExecutionId.name();

  


  protected PurgePkgVersionKeyGenDBRow()
  {
    super(PurgePkgVersionKeyTableDef.singleton());
  }


  /**
   * Any definition passed here lasts only until the row is deserialized, because readObject always
   * replaces it with the singleton.
   */
  protected PurgePkgVersionKeyGenDBRow(FlexDBTable<PurgePkgVersionKeyDBRow> pDef)
  {
    super(pDef);
  }


  public static PurgePkgVersionKeyTableDef getTableDef()
  {
    return PurgePkgVersionKeyTableDef.singleton();
  }


  /**
   * Restores the serialized fields first and only then attaches the singleton definition, so a
   * deserialized row shares the same definition object as a newly built one.
   */
  private void readObject(ObjectInputStream in) throws IOException,
      ClassNotFoundException 
  {
    in.defaultReadObject();
    setDef(PurgePkgVersionKeyTableDef.singleton());
  }



  
  /**
   * String getters cast the stored value; null passes the cast and is returned unchanged, while a
   * non-String value would throw ClassCastException.
   */
  public String getExecutionStatus() {
    return (String) getAttributeValue(EXECUTIONSTATUS_INDEX);
  }

  public void setExecutionStatus(String pExecutionStatus) {
    setAttributeValue(EXECUTIONSTATUS_INDEX, pExecutionStatus);
  }

  
  
  
  /**
   * The hash is stored and returned as an opaque String; this class neither computes nor checks
   * it.
   */
  public String getHash() {
    return (String) getAttributeValue(HASH_INDEX);
  }

  public void setHash(String pHash) {
    setAttributeValue(HASH_INDEX, pHash);
  }

  
  
  
  /**
   * Long getters follow the same rule: the slot must hold a Long or null, or the cast throws
   * ClassCastException.
   */
  public Long getPackageObjectExecutionId() {
    return (Long) getAttributeValue(PACKAGEOBJECTEXECUTIONID_INDEX);
  }

  public void setPackageObjectExecutionId(Long pPackageObjectExecutionId) {
    setAttributeValue(PACKAGEOBJECTEXECUTIONID_INDEX, pPackageObjectExecutionId);
  }

  
  
  
  public Long getPackageObjectId() {
    return (Long) getAttributeValue(PACKAGEOBJECTID_INDEX);
  }

  public void setPackageObjectId(Long pPackageObjectId) {
    setAttributeValue(PACKAGEOBJECTID_INDEX, pPackageObjectId);
  }

  
  
  
  public Long getPluginExecutionId() {
    return (Long) getAttributeValue(PLUGINEXECUTIONID_INDEX);
  }

  public void setPluginExecutionId(Long pPluginExecutionId) {
    setAttributeValue(PLUGINEXECUTIONID_INDEX, pPluginExecutionId);
  }

  
  
  
  public String getPluginExecutionStatus() {
    return (String) getAttributeValue(PLUGINEXECUTIONSTATUS_INDEX);
  }

  public void setPluginExecutionStatus(String pPluginExecutionStatus) {
    setAttributeValue(PLUGINEXECUTIONSTATUS_INDEX, pPluginExecutionStatus);
  }

  
  
  
  public String getPoeExecutionStatus() {
    return (String) getAttributeValue(POEEXECUTIONSTATUS_INDEX);
  }

  public void setPoeExecutionStatus(String pPoeExecutionStatus) {
    setAttributeValue(POEEXECUTIONSTATUS_INDEX, pPoeExecutionStatus);
  }

  
  
  
  public Long getPredeployWorkflowExecId() {
    return (Long) getAttributeValue(PREDEPLOYWORKFLOWEXECID_INDEX);
  }

  public void setPredeployWorkflowExecId(Long pPredeployWorkflowExecId) {
    setAttributeValue(PREDEPLOYWORKFLOWEXECID_INDEX, pPredeployWorkflowExecId);
  }

  
  
  
  public Long getProjectObjectId() {
    return (Long) getAttributeValue(PROJECTOBJECTID_INDEX);
  }

  public void setProjectObjectId(Long pProjectObjectId) {
    setAttributeValue(PROJECTOBJECTID_INDEX, pProjectObjectId);
  }

  
  
  
  /**
   * ProjectStreamId and ProjectVersionId also appear in the pipeline release key row, but here
   * they sit at indexes 9 and 10 rather than 2 and 3. Index constants must therefore not be shared
   * between the two classes.
   */
  public Long getProjectStreamId() {
    return (Long) getAttributeValue(PROJECTSTREAMID_INDEX);
  }

  public void setProjectStreamId(Long pProjectStreamId) {
    setAttributeValue(PROJECTSTREAMID_INDEX, pProjectStreamId);
  }

  
  
  
  public Long getProjectVersionId() {
    return (Long) getAttributeValue(PROJECTVERSIONID_INDEX);
  }

  public void setProjectVersionId(Long pProjectVersionId) {
    setAttributeValue(PROJECTVERSIONID_INDEX, pProjectVersionId);
  }

  
  
  
  /**
   * SequenceNumber is the only Integer slot, so its getter casts to Integer rather than Long. The
   * matching setter accepts only Integer, the same type the cast expects.
   */
  public Integer getSequenceNumber() {
    return (Integer) getAttributeValue(SEQUENCENUMBER_INDEX);
  }

  public void setSequenceNumber(Integer pSequenceNumber) {
    setAttributeValue(SEQUENCENUMBER_INDEX, pSequenceNumber);
  }

  
  
  
  public Long getWorkflowExecutionId() {
    return (Long) getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
  }

  /**
   * Setters store the value as given, including null; this class does no range or null check
   * before handing it to setAttributeValue.
   */
  public void setWorkflowExecutionId(Long pWorkflowExecutionId) {
    setAttributeValue(WORKFLOWEXECUTIONID_INDEX, pWorkflowExecutionId);
  }

  
  
  
}
