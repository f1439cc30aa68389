/*
 * Typed row for the FD.PURGE_FOLDER_VERSION_KEY table with eleven attribute slots. Each slot is
 * read and written through the base row's indexed storage at a position fixed by
 * PurgeFolderVersionKeyTableDef.AttributesEnum. Every value is a Long except IsInSnapshot, which
 * is a String, so each getter casts to its own type. Rows bind to the table's shared singleton
 * definition by default and are rebound to it after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PurgeFolderVersionKeyDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PurgeFolderVersionKeyDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;

public class PurgeFolderVersionKeyGenDBRow extends FlexDBRow<PurgeFolderVersionKeyDataObject,PurgeFolderVersionKeyDBRow>
{
   private static final long serialVersionUID = 1L;


   /**
    * Slots follow enum order: Age 0, EnvironmentId 1, FolderId 2, FolderRequestId 3,
    * FolderVersionId 4, IsInSnapshot 5, PredeployWorkflowExecId 6, ProjectStreamId 7,
    * ProjectVersionId 8, WorkflowExecutionId 9, WorkflowRequestId 10. The enum's declared order,
    * alphabetical here, sets these, so a constant inserted in the middle shifts every later slot.
    */
   public static final int AGE_INDEX = PurgeFolderVersionKeyTableDef.AttributesEnum.Age.attributeIndex();
   public static final String AGE_NAME = PurgeFolderVersionKeyTableDef.AttributesEnum.Age.name();
   public static final int ENVIRONMENTID_INDEX = PurgeFolderVersionKeyTableDef.AttributesEnum.EnvironmentId.attributeIndex();
   public static final String ENVIRONMENTID_NAME = PurgeFolderVersionKeyTableDef.AttributesEnum.EnvironmentId.name();
   public static final int FOLDERID_INDEX = PurgeFolderVersionKeyTableDef.AttributesEnum.FolderId.attributeIndex();
   public static final String FOLDERID_NAME = PurgeFolderVersionKeyTableDef.AttributesEnum.FolderId.name();
   public static final int FOLDERREQUESTID_INDEX = PurgeFolderVersionKeyTableDef.AttributesEnum.FolderRequestId.attributeIndex();
   public static final String FOLDERREQUESTID_NAME = PurgeFolderVersionKeyTableDef.AttributesEnum.FolderRequestId.name();
   public static final int FOLDERVERSIONID_INDEX = PurgeFolderVersionKeyTableDef.AttributesEnum.FolderVersionId.attributeIndex();
   public static final String FOLDERVERSIONID_NAME = PurgeFolderVersionKeyTableDef.AttributesEnum.FolderVersionId.name();
   public static final int ISINSNAPSHOT_INDEX = PurgeFolderVersionKeyTableDef.AttributesEnum.IsInSnapshot.attributeIndex();
   public static final String ISINSNAPSHOT_NAME = PurgeFolderVersionKeyTableDef.AttributesEnum.IsInSnapshot.name();
   public static final int PREDEPLOYWORKFLOWEXECID_INDEX = PurgeFolderVersionKeyTableDef.AttributesEnum.PredeployWorkflowExecId.attributeIndex();
   public static final String PREDEPLOYWORKFLOWEXECID_NAME = PurgeFolderVersionKeyTableDef.AttributesEnum.PredeployWorkflowExecId.name();
   public static final int PROJECTSTREAMID_INDEX = PurgeFolderVersionKeyTableDef.AttributesEnum.ProjectStreamId.attributeIndex();
   public static final String PROJECTSTREAMID_NAME = PurgeFolderVersionKeyTableDef.AttributesEnum.ProjectStreamId.name();
   public static final int PROJECTVERSIONID_INDEX = PurgeFolderVersionKeyTableDef.AttributesEnum.ProjectVersionId.attributeIndex();
   public static final String PROJECTVERSIONID_NAME = PurgeFolderVersionKeyTableDef.AttributesEnum.ProjectVersionId.name();
   public static final int WORKFLOWEXECUTIONID_INDEX = PurgeFolderVersionKeyTableDef.AttributesEnum.WorkflowExecutionId.attributeIndex();
   public static final String WORKFLOWEXECUTIONID_NAME = PurgeFolderVersionKeyTableDef.AttributesEnum.WorkflowExecutionId.name();
   public static final int WORKFLOWREQUESTID_INDEX = PurgeFolderVersionKeyTableDef.AttributesEnum.WorkflowRequestId.attributeIndex();
   public static final String WORKFLOWREQUESTID_NAME = PurgeFolderVersionKeyTableDef.AttributesEnum.WorkflowRequestId.name();

   /**
    * Uses the shared PurgeFolderVersionKeyTableDef instance as this row's definition, the same one
    * getTableDef returns.
    */
   protected PurgeFolderVersionKeyGenDBRow() {
      super(PurgeFolderVersionKeyTableDef.singleton());
   }

   /**
    * Binds to a caller-supplied definition instead. readObject replaces it with the singleton, so
    * the choice is lost once the row is serialized and read back.
    */
   protected PurgeFolderVersionKeyGenDBRow(FlexDBTable<PurgeFolderVersionKeyDBRow> pDef) {
      super (pDef);
   }   

   public static PurgeFolderVersionKeyTableDef getTableDef(){
      return PurgeFolderVersionKeyTableDef.singleton();
   }

   /**
    * The default restore must run before setDef so the row's own fields are in place. The
    * definition is then taken from this JVM's singleton, regardless of what the row held when it
    * was written.
    */
   private void readObject(ObjectInputStream in)
         throws IOException, ClassNotFoundException {
      in.defaultReadObject();
      setDef(PurgeFolderVersionKeyTableDef.singleton());
   }


   /**
    * Get Attribute/Column Age
    * @return 
    */
   public Long getAge() {
      // Age is stored as a Long in slot 0. A null slot yields null, and a value of another type
      // fails here with ClassCastException.
      return (Long) getAttributeValue(AGE_INDEX);
   }

   /**
    * Set Value of Attribute/Column Age
    * @param pAge
    */
   public void setAge(Long pAge) {
      // Any Long, null included, is stored as given at slot 0; no range or null check is made in
      // this class.
      setAttributeValue(AGE_INDEX, pAge);
   }

   /**
    * Get Attribute/Column EnvironmentId
    * @return 
    */
   public Long getEnvironmentId() {
      return (Long) getAttributeValue(ENVIRONMENTID_INDEX);
   }

   /**
    * Set Value of Attribute/Column EnvironmentId
    * @param pEnvironmentId
    */
   public void setEnvironmentId(Long pEnvironmentId) {
      setAttributeValue(ENVIRONMENTID_INDEX, pEnvironmentId);
   }

   /**
    * Get Attribute/Column FolderId
    * @return 
    */
   public Long getFolderId() {
      return (Long) getAttributeValue(FOLDERID_INDEX);
   }

   /**
    * Set Value of Attribute/Column FolderId
    * @param pFolderId
    */
   public void setFolderId(Long pFolderId) {
      setAttributeValue(FOLDERID_INDEX, pFolderId);
   }

   /**
    * Get Attribute/Column FolderRequestId
    * @return 
    */
   public Long getFolderRequestId() {
      return (Long) getAttributeValue(FOLDERREQUESTID_INDEX);
   }

   /**
    * Set Value of Attribute/Column FolderRequestId
    * @param pFolderRequestId
    */
   public void setFolderRequestId(Long pFolderRequestId) {
      setAttributeValue(FOLDERREQUESTID_INDEX, pFolderRequestId);
   }

   /**
    * Get Attribute/Column FolderVersionId
    * @return 
    */
   public Long getFolderVersionId() {
      return (Long) getAttributeValue(FOLDERVERSIONID_INDEX);
   }

   /**
    * Set Value of Attribute/Column FolderVersionId
    * @param pFolderVersionId
    */
   public void setFolderVersionId(Long pFolderVersionId) {
      setAttributeValue(FOLDERVERSIONID_INDEX, pFolderVersionId);
   }

   /**
    * Get Attribute/Column IsInSnapshot
    * @return 
    */
   public String getIsInSnapshot() {
      // IsInSnapshot is the one String slot in this row (slot 5). Its column is declared as a
      // one-character CHAR, but neither this getter nor its setter enforces that length.
      return (String) getAttributeValue(ISINSNAPSHOT_INDEX);
   }

   /**
    * Set Value of Attribute/Column IsInSnapshot
    * @param pIsInSnapshot
    */
   public void setIsInSnapshot(String pIsInSnapshot) {
      // Stores the string as given; values longer than one character pass through this setter
      // unchanged.
      setAttributeValue(ISINSNAPSHOT_INDEX, pIsInSnapshot);
   }

   /**
    * Get Attribute/Column PredeployWorkflowExecId
    * @return 
    */
   public Long getPredeployWorkflowExecId() {
      // Slot 6, cast to Long like every other id getter in this class.
      return (Long) getAttributeValue(PREDEPLOYWORKFLOWEXECID_INDEX);
   }

   /**
    * Set Value of Attribute/Column PredeployWorkflowExecId
    * @param pPredeployWorkflowExecId
    */
   public void setPredeployWorkflowExecId(Long pPredeployWorkflowExecId) {
      setAttributeValue(PREDEPLOYWORKFLOWEXECID_INDEX, pPredeployWorkflowExecId);
   }

   /**
    * Get Attribute/Column ProjectStreamId
    * @return 
    */
   public Long getProjectStreamId() {
      return (Long) getAttributeValue(PROJECTSTREAMID_INDEX);
   }

   /**
    * Set Value of Attribute/Column ProjectStreamId
    * @param pProjectStreamId
    */
   public void setProjectStreamId(Long pProjectStreamId) {
      setAttributeValue(PROJECTSTREAMID_INDEX, pProjectStreamId);
   }

   /**
    * Get Attribute/Column ProjectVersionId
    * @return 
    */
   public Long getProjectVersionId() {
      // ProjectVersionId is slot 8 here, whereas the same attribute name is slot 5 in
      // PurgeErrorGenDBRow. The _INDEX constants are per table and must not be mixed between row
      // classes.
      return (Long) getAttributeValue(PROJECTVERSIONID_INDEX);
   }

   /**
    * Set Value of Attribute/Column ProjectVersionId
    * @param pProjectVersionId
    */
   public void setProjectVersionId(Long pProjectVersionId) {
      setAttributeValue(PROJECTVERSIONID_INDEX, pProjectVersionId);
   }

   /**
    * Get Attribute/Column WorkflowExecutionId
    * @return 
    */
   public Long getWorkflowExecutionId() {
      // WorkflowExecutionId and WorkflowRequestId sit in adjacent slots 9 and 10. Swapping their
      // enum order would silently swap which column each getter reads.
      return (Long) getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
   }

   /**
    * Set Value of Attribute/Column WorkflowExecutionId
    * @param pWorkflowExecutionId
    */
   public void setWorkflowExecutionId(Long pWorkflowExecutionId) {
      setAttributeValue(WORKFLOWEXECUTIONID_INDEX, pWorkflowExecutionId);
   }

   /**
    * Get Attribute/Column WorkflowRequestId
    * @return 
    */
   public Long getWorkflowRequestId() {
      // Slot 10, the highest index this class uses.
      return (Long) getAttributeValue(WORKFLOWREQUESTID_INDEX);
   }

   /**
    * Set Value of Attribute/Column WorkflowRequestId
    * @param pWorkflowRequestId
    */
   public void setWorkflowRequestId(Long pWorkflowRequestId) {
      setAttributeValue(WORKFLOWREQUESTID_INDEX, pWorkflowRequestId);
   }

}
