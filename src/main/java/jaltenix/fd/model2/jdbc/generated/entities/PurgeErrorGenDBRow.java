/*
 * Typed row for the FD.PURGE_ERROR table: each getter and setter reads or writes one slot of the
 * base row's indexed attribute storage and casts the value to the Java type of that column. The
 * slot comes from PurgeErrorTableDef.AttributesEnum. The index and name constants are computed
 * once from the enum ordinals and names when the class loads, so the enum order in
 * PurgeErrorTableDef decides every slot used here. Rows are bound to that table's shared singleton
 * definition by default, and deserialization rebinds them to it.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PurgeErrorDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PurgeErrorDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class PurgeErrorGenDBRow extends FlexDBRow<PurgeErrorDataObject,PurgeErrorDBRow>
{
   private static final long serialVersionUID = 1L;


   /**
    * Attribute slots are zero-based enum ordinals: PurgeErrorId is slot 0, Action slot 1, and so
    * on down to CreatedOn at slot 7. Reordering or inserting enum constants shifts every value
    * here. The _NAME constants are the enum constant names, not the SQL column names.
    */
   public static final int PURGEERRORID_INDEX = PurgeErrorTableDef.AttributesEnum.PurgeErrorId.attributeIndex();
   public static final String PURGEERRORID_NAME = PurgeErrorTableDef.AttributesEnum.PurgeErrorId.name();
   public static final int ACTION_INDEX = PurgeErrorTableDef.AttributesEnum.Action.attributeIndex();
   public static final String ACTION_NAME = PurgeErrorTableDef.AttributesEnum.Action.name();
   public static final int ERRORMESSAGE_INDEX = PurgeErrorTableDef.AttributesEnum.ErrorMessage.attributeIndex();
   public static final String ERRORMESSAGE_NAME = PurgeErrorTableDef.AttributesEnum.ErrorMessage.name();
   public static final int FOLDERVERSIONID_INDEX = PurgeErrorTableDef.AttributesEnum.FolderVersionId.attributeIndex();
   public static final String FOLDERVERSIONID_NAME = PurgeErrorTableDef.AttributesEnum.FolderVersionId.name();
   public static final int PIPELINEEXECID_INDEX = PurgeErrorTableDef.AttributesEnum.PipelineExecId.attributeIndex();
   public static final String PIPELINEEXECID_NAME = PurgeErrorTableDef.AttributesEnum.PipelineExecId.name();
   public static final int PROJECTVERSIONID_INDEX = PurgeErrorTableDef.AttributesEnum.ProjectVersionId.attributeIndex();
   public static final String PROJECTVERSIONID_NAME = PurgeErrorTableDef.AttributesEnum.ProjectVersionId.name();
   public static final int STACKTRACE_INDEX = PurgeErrorTableDef.AttributesEnum.StackTrace.attributeIndex();
   public static final String STACKTRACE_NAME = PurgeErrorTableDef.AttributesEnum.StackTrace.name();
   public static final int CREATEDON_INDEX = PurgeErrorTableDef.AttributesEnum.CreatedOn.attributeIndex();
   public static final String CREATEDON_NAME = PurgeErrorTableDef.AttributesEnum.CreatedOn.name();

   /**
    * Binds the new row to the shared PurgeErrorTableDef instance, the same definition getTableDef
    * returns.
    */
   protected PurgeErrorGenDBRow() {
      super(PurgeErrorTableDef.singleton());
   }

   /**
    * Lets a caller bind the row to another definition for this row type. That binding does not
    * survive serialization, since readObject rebinds to the singleton.
    */
   protected PurgeErrorGenDBRow(FlexDBTable<PurgeErrorDBRow> pDef) {
      super (pDef);
   }   

   public static PurgeErrorTableDef getTableDef(){
      return PurgeErrorTableDef.singleton();
   }

   /**
    * Runs the default field restore first and then reattaches the singleton definition. As a
    * result, every deserialized row ends up tied to the singleton of the JVM that reads it,
    * whatever definition it held when written.
    */
   private void readObject(ObjectInputStream in)
         throws IOException, ClassNotFoundException {
      in.defaultReadObject();
      setDef(PurgeErrorTableDef.singleton());
   }


   /**
    * Get Attribute/Column PurgeErrorId
    * @return 
    */
   public Long getPurgeErrorId() {
      // The cast is unchecked at compile time. A null slot returns null, and a slot holding
      // anything other than a Long throws ClassCastException here rather than in the setter.
      return (Long) getAttributeValue(PURGEERRORID_INDEX);
   }

   /**
    * Set Value of Attribute/Column PurgeErrorId
    * @param pPurgeErrorId
    */
   public void setPurgeErrorId(Long pPurgeErrorId) {
      // Stores the value as given, null included, at slot 0; no check on the value is made in this
      // class.
      setAttributeValue(PURGEERRORID_INDEX, pPurgeErrorId);
   }

   /**
    * Get Attribute/Column Action
    * @return 
    */
   public String getAction() {
      return (String) getAttributeValue(ACTION_INDEX);
   }

   /**
    * Set Value of Attribute/Column Action
    * @param pAction
    */
   public void setAction(String pAction) {
      setAttributeValue(ACTION_INDEX, pAction);
   }

   /**
    * Get Attribute/Column ErrorMessage
    * @return 
    */
   public String getErrorMessage() {
      return (String) getAttributeValue(ERRORMESSAGE_INDEX);
   }

   /**
    * Set Value of Attribute/Column ErrorMessage
    * @param pErrorMessage
    */
   public void setErrorMessage(String pErrorMessage) {
      setAttributeValue(ERRORMESSAGE_INDEX, pErrorMessage);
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
    * Get Attribute/Column PipelineExecId
    * @return 
    */
   public Long getPipelineExecId() {
      return (Long) getAttributeValue(PIPELINEEXECID_INDEX);
   }

   /**
    * Set Value of Attribute/Column PipelineExecId
    * @param pPipelineExecId
    */
   public void setPipelineExecId(Long pPipelineExecId) {
      setAttributeValue(PIPELINEEXECID_INDEX, pPipelineExecId);
   }

   /**
    * Get Attribute/Column ProjectVersionId
    * @return 
    */
   public Long getProjectVersionId() {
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
    * Get Attribute/Column StackTrace
    * @return 
    */
   public String getStackTrace() {
      return (String) getAttributeValue(STACKTRACE_INDEX);
   }

   /**
    * Set Value of Attribute/Column StackTrace
    * @param pStackTrace
    */
   public void setStackTrace(String pStackTrace) {
      setAttributeValue(STACKTRACE_INDEX, pStackTrace);
   }

   /**
    * Get Attribute/Column CreatedOn
    * @return 
    */
   public Timestamp getCreatedOn() {
      // Same cast pattern as the other getters, with slot 7 expected to hold a java.sql.Timestamp.
      return (Timestamp) getAttributeValue(CREATEDON_INDEX);
   }

   /**
    * Set Value of Attribute/Column CreatedOn
    * @param pCreatedOn
    */
   public void setCreatedOn(Timestamp pCreatedOn) {
      setAttributeValue(CREATEDON_INDEX, pCreatedOn);
   }

}
