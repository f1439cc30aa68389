/*
 * Gives typed get/set access to one row of the POST_REFRESH_REQUEST table, which FlexDBRow keeps
 * as an attribute array addressed by position. Each accessor reads or writes one slot of that
 * array through getAttributeValue or setAttributeValue. The slot is a constant taken from the
 * 0-based ordinal of the matching PostRefreshRequestTableDef.AttributesEnum constant. Rows built
 * with the no-argument constructor, and rows restored by readObject, are tied to the
 * PostRefreshRequestTableDef singleton. The enum order and this class's accessors must therefore
 * stay in step, because moving a constant changes the slot every later accessor reads.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PostRefreshRequestDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PostRefreshRequestDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * ---------------------------------------------------    <br>
 * NOTE: DO NOT CHANGE THIS CODE - IT IS GENERATED <br>
 * --------------------------------------------------- <br>            <br>
 *  Title: DB Table Row for POST_REFRESH_REQUEST <br>
 * ID Columns: POST_REFRESH_REQUEST_ID <br>
 */
public class PostRefreshRequestGenDBRow extends FlexDBRow<PostRefreshRequestDataObject,PostRefreshRequestDBRow> {

    /**
     * Fixed at 1, so serialized rows stay readable while the class keeps a compatible shape.
     * Changing it makes rows written earlier fail to deserialize with an InvalidClassException.
     */
    static final private  long serialVersionUID = 1L;
    /**
     * Indexes to values in attribute array
     */
    
        public static final int POSTREFRESHREQUESTID_INDEX = PostRefreshRequestTableDef.AttributesEnum.PostRefreshRequestId.attributeIndex();
      /**
       * Each _NAME constant holds the enum constant's name(), such as "PostRefreshRequestId", and
       * not the SQL column name "POST_REFRESH_REQUEST_ID" given in PostRefreshRequestTableDef.
       */
      public static final String POSTREFRESHREQUESTID_NAME  = PostRefreshRequestTableDef.AttributesEnum.PostRefreshRequestId.name();
  
        /**
         * attributeIndex() returns the ordinal, so DeployPrioritySubmitted, the second constant,
         * gives index 1. Its result-set column index from columnIndex() is 1 + 1 = 2.
         */
        public static final int DEPLOYPRIORITYSUBMITTED_INDEX = PostRefreshRequestTableDef.AttributesEnum.DeployPrioritySubmitted.attributeIndex();
      public static final String DEPLOYPRIORITYSUBMITTED_NAME  = PostRefreshRequestTableDef.AttributesEnum.DeployPrioritySubmitted.name();
  
        public static final int ERRORMESSAGE_INDEX = PostRefreshRequestTableDef.AttributesEnum.ErrorMessage.attributeIndex();
      public static final String ERRORMESSAGE_NAME  = PostRefreshRequestTableDef.AttributesEnum.ErrorMessage.name();
  
        /**
         * PROJECT_DATA is defined as a CLOB column, yet getProjectData casts the slot to String.
         */
        public static final int PROJECTDATA_INDEX = PostRefreshRequestTableDef.AttributesEnum.ProjectData.attributeIndex();
      public static final String PROJECTDATA_NAME  = PostRefreshRequestTableDef.AttributesEnum.ProjectData.name();
  
        public static final int REQUESTEDSTARTTIME_INDEX = PostRefreshRequestTableDef.AttributesEnum.RequestedStartTime.attributeIndex();
      public static final String REQUESTEDSTARTTIME_NAME  = PostRefreshRequestTableDef.AttributesEnum.RequestedStartTime.name();
  
        public static final int REQUESTSTATUS_INDEX = PostRefreshRequestTableDef.AttributesEnum.RequestStatus.attributeIndex();
      public static final String REQUESTSTATUS_NAME  = PostRefreshRequestTableDef.AttributesEnum.RequestStatus.name();
  
        public static final int SOURCEENVIRONMENTID_INDEX = PostRefreshRequestTableDef.AttributesEnum.SourceEnvironmentId.attributeIndex();
      public static final String SOURCEENVIRONMENTID_NAME  = PostRefreshRequestTableDef.AttributesEnum.SourceEnvironmentId.name();
  
        public static final int SOURCEINSTANCEID_INDEX = PostRefreshRequestTableDef.AttributesEnum.SourceInstanceId.attributeIndex();
      public static final String SOURCEINSTANCEID_NAME  = PostRefreshRequestTableDef.AttributesEnum.SourceInstanceId.name();
  
        /**
         * STOP_ON_ERROR is a one-character CHAR column, and its value is held and returned as a
         * String.
         */
        public static final int STOPONERROR_INDEX = PostRefreshRequestTableDef.AttributesEnum.StopOnError.attributeIndex();
      public static final String STOPONERROR_NAME  = PostRefreshRequestTableDef.AttributesEnum.StopOnError.name();
  
        public static final int TARGETENVIRONMENTID_INDEX = PostRefreshRequestTableDef.AttributesEnum.TargetEnvironmentId.attributeIndex();
      public static final String TARGETENVIRONMENTID_NAME  = PostRefreshRequestTableDef.AttributesEnum.TargetEnvironmentId.name();
  
        public static final int TARGETINSTANCEID_INDEX = PostRefreshRequestTableDef.AttributesEnum.TargetInstanceId.attributeIndex();
      public static final String TARGETINSTANCEID_NAME  = PostRefreshRequestTableDef.AttributesEnum.TargetInstanceId.name();
  
        public static final int CREATEDON_INDEX = PostRefreshRequestTableDef.AttributesEnum.CreatedOn.attributeIndex();
      public static final String CREATEDON_NAME  = PostRefreshRequestTableDef.AttributesEnum.CreatedOn.name();
  
        public static final int CREATEDBY_INDEX = PostRefreshRequestTableDef.AttributesEnum.CreatedBy.attributeIndex();
      public static final String CREATEDBY_NAME  = PostRefreshRequestTableDef.AttributesEnum.CreatedBy.name();
  
        public static final int UPDATEDON_INDEX = PostRefreshRequestTableDef.AttributesEnum.UpdatedOn.attributeIndex();
      public static final String UPDATEDON_NAME  = PostRefreshRequestTableDef.AttributesEnum.UpdatedOn.name();
  
        public static final int UPDATEDBY_INDEX = PostRefreshRequestTableDef.AttributesEnum.UpdatedBy.attributeIndex();
      public static final String UPDATEDBY_NAME  = PostRefreshRequestTableDef.AttributesEnum.UpdatedBy.name();
  
        /**
         * VersionNumber is the sixteenth and last enum constant, so its index is 15 and its SQL
         * column is 16. The attribute slots therefore run from 0 to 15.
         */
        public static final int VERSIONNUMBER_INDEX = PostRefreshRequestTableDef.AttributesEnum.VersionNumber.attributeIndex();
      public static final String VERSIONNUMBER_NAME  = PostRefreshRequestTableDef.AttributesEnum.VersionNumber.name();
  
    

    /**
     * Constructor with no arguments.
     */
    protected PostRefreshRequestGenDBRow(){
        // Binds the new row to the shared PostRefreshRequestTableDef instance, the same object
        // getTableDef returns.
        super(PostRefreshRequestTableDef.singleton());
    }
    /**
     * Constructor with a single argument -- a FlexDBTable object
     * @param pDef
     */
    protected PostRefreshRequestGenDBRow(FlexDBTable<PostRefreshRequestDBRow> pDef ){
        // pDef is passed through unchanged, but every accessor still uses the fixed indexes from
        // PostRefreshRequestTableDef. Any definition given here must lay out its attributes in
        // that same order.
        super(pDef);
    }
    /**
     * get the table definition object for this row.
     * @return tableDef 
     */
    static public PostRefreshRequestTableDef getTableDef(){
        // Static, so callers can read the table definition without a row. It returns the same
        // instance the no-argument constructor uses.
        return PostRefreshRequestTableDef.singleton();
    }

    /**
     * Custom serialization readObject method - recreate the tableDef
     * @param in
     */
    private void readObject( ObjectInputStream in )
    throws IOException, ClassNotFoundException {
        // Called on Deserialization - do default
        in.defaultReadObject();
        // and re-create the table definition.
        setDef(PostRefreshRequestTableDef.singleton());
    }
    /**
     * Enumerator-Type bean methods
     */
    
        public Long getPostRefreshRequestId(){
            // The cast runs on each read. If the slot holds something other than a Long, it throws
            // ClassCastException; a null slot comes back as null. POST_REFRESH_REQUEST_ID is the
            // table's only key column.
            return (Long) getAttributeValue(POSTREFRESHREQUESTID_INDEX);
        }
        public void setPostRefreshRequestId(Long pPostRefreshRequestId){
            // The key value is stored without any check, and a null argument is passed straight on
            // to setAttributeValue.
            setAttributeValue(POSTREFRESHREQUESTID_INDEX, pPostRefreshRequestId);
        }
    
  
    
        public Integer getDeployPrioritySubmitted(){
            return (Integer) getAttributeValue(DEPLOYPRIORITYSUBMITTED_INDEX);
        }
        public void setDeployPrioritySubmitted(Integer pDeployPrioritySubmitted){
            setAttributeValue(DEPLOYPRIORITYSUBMITTED_INDEX, pDeployPrioritySubmitted);
        }
    
  
    
        public String getErrorMessage(){
            return (String) getAttributeValue(ERRORMESSAGE_INDEX);
        }
        public void setErrorMessage(String pErrorMessage){
            setAttributeValue(ERRORMESSAGE_INDEX, pErrorMessage);
        }
    
  
    
        public String getProjectData(){
            return (String) getAttributeValue(PROJECTDATA_INDEX);
        }
        public void setProjectData(String pProjectData){
            setAttributeValue(PROJECTDATA_INDEX, pProjectData);
        }
    
  
    
        public Timestamp getRequestedStartTime(){
            // REQUESTED_START_TIME is an optional TIMESTAMP column, so this can return null.
            return (Timestamp) getAttributeValue(REQUESTEDSTARTTIME_INDEX);
        }
        public void setRequestedStartTime(Timestamp pRequestedStartTime){
            setAttributeValue(REQUESTEDSTARTTIME_INDEX, pRequestedStartTime);
        }
    
  
    
        public String getRequestStatus(){
            return (String) getAttributeValue(REQUESTSTATUS_INDEX);
        }
        public void setRequestStatus(String pRequestStatus){
            // REQUEST_STATUS is flagged mandatory in PostRefreshRequestTableDef, but this setter
            // makes no null check of its own.
            setAttributeValue(REQUESTSTATUS_INDEX, pRequestStatus);
        }
    
  
    
        public Long getSourceEnvironmentId(){
            return (Long) getAttributeValue(SOURCEENVIRONMENTID_INDEX);
        }
        public void setSourceEnvironmentId(Long pSourceEnvironmentId){
            setAttributeValue(SOURCEENVIRONMENTID_INDEX, pSourceEnvironmentId);
        }
    
  
    
        public Long getSourceInstanceId(){
            return (Long) getAttributeValue(SOURCEINSTANCEID_INDEX);
        }
        public void setSourceInstanceId(Long pSourceInstanceId){
            setAttributeValue(SOURCEINSTANCEID_INDEX, pSourceInstanceId);
        }
    
  
    
        public String getStopOnError(){
            return (String) getAttributeValue(STOPONERROR_INDEX);
        }
        public void setStopOnError(String pStopOnError){
            setAttributeValue(STOPONERROR_INDEX, pStopOnError);
        }
    
  
    
        public Long getTargetEnvironmentId(){
            return (Long) getAttributeValue(TARGETENVIRONMENTID_INDEX);
        }
        public void setTargetEnvironmentId(Long pTargetEnvironmentId){
            // TARGET_ENVIRONMENT_ID is mandatory, unlike SOURCE_ENVIRONMENT_ID, yet both setters
            // store whatever they are given.
            setAttributeValue(TARGETENVIRONMENTID_INDEX, pTargetEnvironmentId);
        }
    
  
    
        public Long getTargetInstanceId(){
            return (Long) getAttributeValue(TARGETINSTANCEID_INDEX);
        }
        public void setTargetInstanceId(Long pTargetInstanceId){
            setAttributeValue(TARGETINSTANCEID_INDEX, pTargetInstanceId);
        }
    
  
    
        public Timestamp getCreatedOn(){
            return (Timestamp) getAttributeValue(CREATEDON_INDEX);
        }
        public void setCreatedOn(Timestamp pCreatedOn){
            setAttributeValue(CREATEDON_INDEX, pCreatedOn);
        }
    
  
    
        public String getCreatedBy(){
            return (String) getAttributeValue(CREATEDBY_INDEX);
        }
        public void setCreatedBy(String pCreatedBy){
            setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
        }
    
  
    
        public Timestamp getUpdatedOn(){
            return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
        }
        public void setUpdatedOn(Timestamp pUpdatedOn){
            setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
        }
    
  
    
        public String getUpdatedBy(){
            return (String) getAttributeValue(UPDATEDBY_INDEX);
        }
        public void setUpdatedBy(String pUpdatedBy){
            setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
        }
    
  
    
        public Integer getVersionNumber(){
            // VERSION_NUMBER is a NUMERIC column of precision 8 held as Integer. It is not flagged
            // mandatory, so the result can be null.
            return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
        }
        public void setVersionNumber(Integer pVersionNumber){
            setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
        }
    
  
}
