/*
 * Gives typed access to one row of the FD.PIPELINE_STAGE_GATE table, which
 * PipelineStageGateTableDef describes. Each getter and setter reaches the attribute storage
 * inherited from FlexDBRow through a zero-based index taken from an AttributesEnum ordinal. Each
 * getter casts the stored Object to the Java type of the matching column class in the table
 * definition: Long for FlexLongDBColumn, Integer for FlexIntegerDBColumn, and String or Timestamp
 * for the others. A row gets its table definition when it is constructed, either the shared
 * singleton or one the caller supplies, and readObject sets the singleton again after
 * deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineStageGateDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.generated.entities.PipelineStageGateTableDef.AttributesEnum;
import jaltenix.fd.model2.pojo.PipelineStageGateDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * The second type argument, PipelineStageGateDBRow, is the concrete subclass that the table
 * definition builds in createRowInstance, so the framework's generic code works with that type
 * rather than this base class.
 */
public class PipelineStageGateGenDBRow extends FlexDBRow<PipelineStageGateDataObject,PipelineStageGateDBRow> {
	/**
	 * Fixed at 1, so rows serialized earlier still match this class's stream identity; changing it
	 * makes those streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

    // ================ Attribute/Column index constants ====================
    public final static int PIPELINESTAGEGATEID_INDEX = AttributesEnum.PipelineStageGateId.attributeIndex();
    /**
     * Each _NAME constant is its enum constant's name, here "PipelineStageGateId", which is the
     * same string passed as the last argument of that column's definition in initStructure.
     */
    public final static String PIPELINESTAGEGATEID_NAME = AttributesEnum.PipelineStageGateId.name();
    /**
     * Each _INDEX constant is its enum constant's ordinal. CMSCONFIGID_INDEX is 1, and the values
     * rise by one per pair down to 22 for VERSIONNUMBER_INDEX. The numbers come from the enum's
     * declaration order, not from the order of these lines, so reordering the enum renumbers every
     * constant.
     */
    public final static int CMSCONFIGID_INDEX = AttributesEnum.CmsConfigId.attributeIndex();
    public final static String CMSCONFIGID_NAME = AttributesEnum.CmsConfigId.name();
    public final static int CMSCONFIGISOVERRIDDEN_INDEX = AttributesEnum.CmsConfigIsoverridden.attributeIndex();
    public final static String CMSCONFIGISOVERRIDDEN_NAME = AttributesEnum.CmsConfigIsoverridden.name();
    public final static int CMSINSTANCEID_INDEX = AttributesEnum.CmsInstanceId.attributeIndex();
    public final static String CMSINSTANCEID_NAME = AttributesEnum.CmsInstanceId.name();
    public final static int CREATETICKET_INDEX = AttributesEnum.CreateTicket.attributeIndex();
    public final static String CREATETICKET_NAME = AttributesEnum.CreateTicket.name();
    public final static int CRONEXPRESSION_INDEX = AttributesEnum.CronExpression.attributeIndex();
    public final static String CRONEXPRESSION_NAME = AttributesEnum.CronExpression.name();
    public final static int DESCRIPTION_INDEX = AttributesEnum.Description.attributeIndex();
    public final static String DESCRIPTION_NAME = AttributesEnum.Description.name();
    public final static int EXTERNALSYSTEMTYPE_INDEX = AttributesEnum.ExternalSystemType.attributeIndex();
    public final static String EXTERNALSYSTEMTYPE_NAME = AttributesEnum.ExternalSystemType.name();
    /**
     * GATENUMBER_INDEX is 8 and GATESEQUENCE_INDEX is 9, yet their getters cast to different types
     * (Long and Integer) because the table definition uses different column classes for them.
     */
    public final static int GATENUMBER_INDEX = AttributesEnum.GateNumber.attributeIndex();
    public final static String GATENUMBER_NAME = AttributesEnum.GateNumber.name();
    public final static int GATESEQUENCE_INDEX = AttributesEnum.GateSequence.attributeIndex();
    public final static String GATESEQUENCE_NAME = AttributesEnum.GateSequence.name();
    public final static int GATETYPE_INDEX = AttributesEnum.GateType.attributeIndex();
    public final static String GATETYPE_NAME = AttributesEnum.GateType.name();
    public final static int NAME_INDEX = AttributesEnum.Name.attributeIndex();
    public final static String NAME_NAME = AttributesEnum.Name.name();
    public final static int PIPELINEROLEID_INDEX = AttributesEnum.PipelineRoleId.attributeIndex();
    public final static String PIPELINEROLEID_NAME = AttributesEnum.PipelineRoleId.name();
    public final static int PIPELINESTAGEID_INDEX = AttributesEnum.PipelineStageId.attributeIndex();
    public final static String PIPELINESTAGEID_NAME = AttributesEnum.PipelineStageId.name();
    public final static int SCHDOVERRIDEPIPELINEROLEID_INDEX = AttributesEnum.SchdOverridePipelineRoleId.attributeIndex();
    public final static String SCHDOVERRIDEPIPELINEROLEID_NAME = AttributesEnum.SchdOverridePipelineRoleId.name();
    public final static int TESTOVERRIDEPIPELINEROLEID_INDEX = AttributesEnum.TestOverridePipelineRoleId.attributeIndex();
    public final static String TESTOVERRIDEPIPELINEROLEID_NAME = AttributesEnum.TestOverridePipelineRoleId.name();
    public final static int TESTRESULTSENVID_INDEX = AttributesEnum.TestResultsEnvId.attributeIndex();
    public final static String TESTRESULTSENVID_NAME = AttributesEnum.TestResultsEnvId.name();
    public final static int TICKETSCOPE_INDEX = AttributesEnum.TicketScope.attributeIndex();
    public final static String TICKETSCOPE_NAME = AttributesEnum.TicketScope.name();
    /**
     * The four audit slots, CreatedOn, CreatedBy, UpdatedOn and UpdatedBy, sit at indexes 18 to
     * 21, after all the business columns.
     */
    public final static int CREATEDON_INDEX = AttributesEnum.CreatedOn.attributeIndex();
    public final static String CREATEDON_NAME = AttributesEnum.CreatedOn.name();
    public final static int CREATEDBY_INDEX = AttributesEnum.CreatedBy.attributeIndex();
    public final static String CREATEDBY_NAME = AttributesEnum.CreatedBy.name();
    public final static int UPDATEDON_INDEX = AttributesEnum.UpdatedOn.attributeIndex();
    public final static String UPDATEDON_NAME = AttributesEnum.UpdatedOn.name();
    public final static int UPDATEDBY_INDEX = AttributesEnum.UpdatedBy.attributeIndex();
    public final static String UPDATEDBY_NAME = AttributesEnum.UpdatedBy.name();
    /**
     * The highest index; AttributesEnum has 23 constants, so valid attribute indexes run from 0 to
     * 22.
     */
    public final static int VERSIONNUMBER_INDEX = AttributesEnum.VersionNumber.attributeIndex();
    public final static String VERSIONNUMBER_NAME = AttributesEnum.VersionNumber.name();


    /** **************************************************************************
     * Uses the singleton table definition for this row
     */
    protected PipelineStageGateGenDBRow() {
        // Every row built through this constructor shares the one eagerly created definition, the
        // same instance that getTableDef returns and readObject restores.
        super(PipelineStageGateTableDef.singleton()); // Set this row's table definition
    }


    /** **************************************************************************
     * @param pDef the table definition for this row
     */
    protected PipelineStageGateGenDBRow(FlexDBTable<PipelineStageGateDBRow> pDef) {
        // Lets a caller bind the row to a different definition. After deserialization, readObject
        // still replaces it with the singleton.
        super(pDef);
    }


    /** **************************************************************************
     * @return the singleton table definition
     */
    public static PipelineStageGateTableDef getTableDef() {
        // Static, so no row is needed; it returns the concrete PipelineStageGateTableDef type
        // rather than FlexDBTable, which gives callers access to its members without a cast.
        return PipelineStageGateTableDef.singleton();
    }


    /** **************************************************************************
     * Set the class definition for serialization
     *
     * @param in
     * @throws IOException
     * @throws java.lang.ClassNotFoundException
     */
    private void readObject(ObjectInputStream in)throws IOException,java.lang.ClassNotFoundException {
        in.defaultReadObject(); // Load the regular object data
        // Runs after the default read, so whatever definition the row was constructed with, the
        // deserialized row is bound to this JVM's singleton and shares it with rows made by the
        // no-argument constructor.
        setDef(PipelineStageGateTableDef.singleton());
    }


    // ================ Attribute getters/setter methods ====================
    /** **************************************************************************
	 * @return the pipelineStageGateId
	 */
	public Long getPipelineStageGateId() {
		// A null slot comes back as null, because casting null succeeds, and a caller that unboxes
		// it to long gets a NullPointerException. A slot holding anything other than a Long throws
		// ClassCastException here.
		return (Long) getAttributeValue(PIPELINESTAGEGATEID_INDEX);
	}

	/** **************************************************************************
	 * @param pPipelineStageGateId the pipelineStageGateId to set
	 */
	public void setPipelineStageGateId(Long pPipelineStageGateId) {
        // The value is handed to setAttributeValue unchanged; this class does no null, range or
        // uniqueness check of its own.
        setAttributeValue(PIPELINESTAGEGATEID_INDEX, pPipelineStageGateId);
	}

	/** **************************************************************************
	 * @return the cmsConfigId
	 */
	public Long getCmsConfigId() {
		return (Long) getAttributeValue(CMSCONFIGID_INDEX);
	}

	/** **************************************************************************
	 * @param pCmsConfigId the cmsConfigId to set
	 */
	public void setCmsConfigId(Long pCmsConfigId) {
        setAttributeValue(CMSCONFIGID_INDEX, pCmsConfigId);
	}

	/** **************************************************************************
	 * @return the cmsConfigIsoverridden
	 */
	public String getCmsConfigIsoverridden() {
		// The table definition backs this with a CHAR column of size 1. The getter returns
		// whatever String is stored and does not convert it to a boolean.
		return (String) getAttributeValue(CMSCONFIGISOVERRIDDEN_INDEX);
	}

	/** **************************************************************************
	 * @param pCmsConfigIsoverridden the cmsConfigIsoverridden to set
	 */
	public void setCmsConfigIsoverridden(String pCmsConfigIsoverridden) {
        // This method checks no length, so a String longer than the size-1 column is passed to
        // setAttributeValue as it is.
        setAttributeValue(CMSCONFIGISOVERRIDDEN_INDEX, pCmsConfigIsoverridden);
	}

	/** **************************************************************************
	 * @return the cmsInstanceId
	 */
	public Long getCmsInstanceId() {
		return (Long) getAttributeValue(CMSINSTANCEID_INDEX);
	}

	/** **************************************************************************
	 * @param pCmsInstanceId the cmsInstanceId to set
	 */
	public void setCmsInstanceId(Long pCmsInstanceId) {
        setAttributeValue(CMSINSTANCEID_INDEX, pCmsInstanceId);
	}

	/** **************************************************************************
	 * @return the createTicket
	 */
	public String getCreateTicket() {
		// Also a CHAR column of size 1, read back as a raw String with no interpretation in this
		// class.
		return (String) getAttributeValue(CREATETICKET_INDEX);
	}

	/** **************************************************************************
	 * @param pCreateTicket the createTicket to set
	 */
	public void setCreateTicket(String pCreateTicket) {
        setAttributeValue(CREATETICKET_INDEX, pCreateTicket);
	}

	/** **************************************************************************
	 * @return the cronExpression
	 */
	public String getCronExpression() {
		return (String) getAttributeValue(CRONEXPRESSION_INDEX);
	}

	/** **************************************************************************
	 * @param pCronExpression the cronExpression to set
	 */
	public void setCronExpression(String pCronExpression) {
        // Stored as VARCHAR text of size 255; this class neither parses nor validates the
        // expression.
        setAttributeValue(CRONEXPRESSION_INDEX, pCronExpression);
	}

	/** **************************************************************************
	 * @return the description
	 */
	public String getDescription() {
		return (String) getAttributeValue(DESCRIPTION_INDEX);
	}

	/** **************************************************************************
	 * @param pDescription the description to set
	 */
	public void setDescription(String pDescription) {
        setAttributeValue(DESCRIPTION_INDEX, pDescription);
	}

	/** **************************************************************************
	 * @return the externalSystemType
	 */
	public String getExternalSystemType() {
		// ExternalSystemType has the smallest VARCHAR size in the table definition, 5.
		return (String) getAttributeValue(EXTERNALSYSTEMTYPE_INDEX);
	}

	/** **************************************************************************
	 * @param pExternalSystemType the externalSystemType to set
	 */
	public void setExternalSystemType(String pExternalSystemType) {
        setAttributeValue(EXTERNALSYSTEMTYPE_INDEX, pExternalSystemType);
	}

	/** **************************************************************************
	 * @return the gateNumber
	 */
	public Long getGateNumber() {
		// Long over a NUMERIC column of size 20. GateSequence below is also NUMERIC but maps to
		// Integer with size 8, so the column class, not the SQL type, decides which cast applies.
		return (Long) getAttributeValue(GATENUMBER_INDEX);
	}

	/** **************************************************************************
	 * @param pGateNumber the gateNumber to set
	 */
	public void setGateNumber(Long pGateNumber) {
        setAttributeValue(GATENUMBER_INDEX, pGateNumber);
	}

	/** **************************************************************************
	 * @return the gateSequence
	 */
	public Integer getGateSequence() {
		// A stored Long in this slot would fail the Integer cast with ClassCastException even if
		// the number fits, so values must be set through the Integer setter.
		return (Integer) getAttributeValue(GATESEQUENCE_INDEX);
	}

	/** **************************************************************************
	 * @param pGateSequence the gateSequence to set
	 */
	public void setGateSequence(Integer pGateSequence) {
        setAttributeValue(GATESEQUENCE_INDEX, pGateSequence);
	}

	/** **************************************************************************
	 * @return the gateType
	 */
	public String getGateType() {
		// GateType is a VARCHAR of size 50 and its value is not checked against any fixed set
		// here.
		return (String) getAttributeValue(GATETYPE_INDEX);
	}

	/** **************************************************************************
	 * @param pGateType the gateType to set
	 */
	public void setGateType(String pGateType) {
        setAttributeValue(GATETYPE_INDEX, pGateType);
	}

	/** **************************************************************************
	 * @return the name
	 */
	public String getName() {
		return (String) getAttributeValue(NAME_INDEX);
	}

	/** **************************************************************************
	 * @param pName the name to set
	 */
	public void setName(String pName) {
        setAttributeValue(NAME_INDEX, pName);
	}

	/** **************************************************************************
	 * @return the pipelineRoleId
	 */
	public Long getPipelineRoleId() {
		// PipelineRoleId sits at index 12; the scheduling and test override role ids are separate
		// Long slots at 14 and 15, and setting one does not change the others.
		return (Long) getAttributeValue(PIPELINEROLEID_INDEX);
	}

	/** **************************************************************************
	 * @param pPipelineRoleId the pipelineRoleId to set
	 */
	public void setPipelineRoleId(Long pPipelineRoleId) {
        setAttributeValue(PIPELINEROLEID_INDEX, pPipelineRoleId);
	}

	/** **************************************************************************
	 * @return the pipelineStageId
	 */
	public Long getPipelineStageId() {
		// PipelineStageId, at index 13, is one of the columns whose second definition flag is
		// true, like GateNumber, GateSequence, GateType and Name.
		return (Long) getAttributeValue(PIPELINESTAGEID_INDEX);
	}

	/** **************************************************************************
	 * @param pPipelineStageId the pipelineStageId to set
	 */
	public void setPipelineStageId(Long pPipelineStageId) {
        setAttributeValue(PIPELINESTAGEID_INDEX, pPipelineStageId);
	}

	/** **************************************************************************
	 * @return the schdOverridePipelineRoleId
	 */
	public Long getSchdOverridePipelineRoleId() {
		return (Long) getAttributeValue(SCHDOVERRIDEPIPELINEROLEID_INDEX);
	}

	/** **************************************************************************
	 * @param pSchdOverridePipelineRoleId the schdOverridePipelineRoleId to set
	 */
	public void setSchdOverridePipelineRoleId(Long pSchdOverridePipelineRoleId) {
        setAttributeValue(SCHDOVERRIDEPIPELINEROLEID_INDEX, pSchdOverridePipelineRoleId);
	}

	/** **************************************************************************
	 * @return the testOverridePipelineRoleId
	 */
	public Long getTestOverridePipelineRoleId() {
		return (Long) getAttributeValue(TESTOVERRIDEPIPELINEROLEID_INDEX);
	}

	/** **************************************************************************
	 * @param pTestOverridePipelineRoleId the testOverridePipelineRoleId to set
	 */
	public void setTestOverridePipelineRoleId(Long pTestOverridePipelineRoleId) {
        setAttributeValue(TESTOVERRIDEPIPELINEROLEID_INDEX, pTestOverridePipelineRoleId);
	}

	/** **************************************************************************
	 * @return the testResultsEnvId
	 */
	public Long getTestResultsEnvId() {
		// TestResultsEnvId is another NUMERIC size-20 column read as Long, at index 16.
		return (Long) getAttributeValue(TESTRESULTSENVID_INDEX);
	}

	/** **************************************************************************
	 * @param pTestResultsEnvId the testResultsEnvId to set
	 */
	public void setTestResultsEnvId(Long pTestResultsEnvId) {
        setAttributeValue(TESTRESULTSENVID_INDEX, pTestResultsEnvId);
	}

	/** **************************************************************************
	 * @return the ticketScope
	 */
	public String getTicketScope() {
		// TicketScope is a VARCHAR of size 50, returned as stored.
		return (String) getAttributeValue(TICKETSCOPE_INDEX);
	}

	/** **************************************************************************
	 * @param pTicketScope the ticketScope to set
	 */
	public void setTicketScope(String pTicketScope) {
        setAttributeValue(TICKETSCOPE_INDEX, pTicketScope);
	}

	/** **************************************************************************
	 * @return the createdOn
	 */
	public Timestamp getCreatedOn() {
		// java.sql.Timestamp is mutable, and this method returns the object it gets from
		// getAttributeValue without making a copy.
		return (Timestamp) getAttributeValue(CREATEDON_INDEX);
	}

	/** **************************************************************************
	 * @param pCreatedOn the createdOn to set
	 */
	public void setCreatedOn(Timestamp pCreatedOn) {
        // This method passes the caller's mutable Timestamp on without copying it.
        setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}

	/** **************************************************************************
	 * @return the createdBy
	 */
	public String getCreatedBy() {
		// CreatedBy and UpdatedBy are VARCHAR columns of size 128.
		return (String) getAttributeValue(CREATEDBY_INDEX);
	}

	/** **************************************************************************
	 * @param pCreatedBy the createdBy to set
	 */
	public void setCreatedBy(String pCreatedBy) {
        setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}

	/** **************************************************************************
	 * @return the updatedOn
	 */
	public Timestamp getUpdatedOn() {
		return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
	}

	/** **************************************************************************
	 * @param pUpdatedOn the updatedOn to set
	 */
	public void setUpdatedOn(Timestamp pUpdatedOn) {
        // This class does not set UpdatedOn automatically; it changes only when this setter, or
        // code outside this class, writes the slot.
        setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}

	/** **************************************************************************
	 * @return the updatedBy
	 */
	public String getUpdatedBy() {
		return (String) getAttributeValue(UPDATEDBY_INDEX);
	}

	/** **************************************************************************
	 * @param pUpdatedBy the updatedBy to set
	 */
	public void setUpdatedBy(String pUpdatedBy) {
        setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}

	/** **************************************************************************
	 * @return the versionNumber
	 */
	public Integer getVersionNumber() {
		// Integer over a NUMERIC column of size 8. Unlike the four audit columns before it, its
		// definition has the second flag set to false.
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}

	/** **************************************************************************
	 * @param pVersionNumber the versionNumber to set
	 */
	public void setVersionNumber(Integer pVersionNumber) {
        // The last accessor. Its index, 22, is the final ordinal, so a new attribute appended to
        // the enum would get 23.
        setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}


}
