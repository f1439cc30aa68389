/*
 * Gives typed access to one row of the FWK_TEST table by mapping each named column to a slot in
 * the generic attribute storage of FlexDBRow. The static INDEX and NAME constants come from
 * FwkTestTableDef.AttributesEnum. Every getter and setter passes its INDEX constant to
 * getAttributeValue or setAttributeValue, so the enum order decides which slot each property uses.
 * Rows normally share the FwkTestTableDef singleton as their definition, and deserialization
 * reattaches that singleton.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FwkTestDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.FwkTestDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * The generic arguments tie the row to FwkTestDataObject and to FwkTestDBRow, the concrete
 * subclass that FwkTestTableDef is typed on and creates.
 */
public class FwkTestGenDBRow extends FlexDBRow<FwkTestDataObject, FwkTestDBRow> {
	private static final long serialVersionUID = 1L;
	
    /**
     * Each INDEX equals the attribute's enum ordinal, so FWKTESTID_INDEX is 0 and
     * VERSIONNUMBER_INDEX is 11. Each NAME is the enum constant's own name, such as "FwkTestId",
     * which is also the attribute name given to that column in FwkTestTableDef.initStructure.
     */
    public final static int FWKTESTID_INDEX = FwkTestTableDef.AttributesEnum.FwkTestId.attributeIndex();
    public final static String FWKTESTID_NAME = FwkTestTableDef.AttributesEnum.FwkTestId.name();
    public final static int APITEXT_INDEX = FwkTestTableDef.AttributesEnum.ApiText.attributeIndex();
    public final static String APITEXT_NAME = FwkTestTableDef.AttributesEnum.ApiText.name();
    public final static int DESCRIPTION_INDEX = FwkTestTableDef.AttributesEnum.Description.attributeIndex();
    public final static String DESCRIPTION_NAME = FwkTestTableDef.AttributesEnum.Description.name();
    public final static int FWKTESTCODE_INDEX = FwkTestTableDef.AttributesEnum.FwkTestCode.attributeIndex();
    public final static String FWKTESTCODE_NAME = FwkTestTableDef.AttributesEnum.FwkTestCode.name();
    public final static int FWKTESTNAME_INDEX = FwkTestTableDef.AttributesEnum.FwkTestName.attributeIndex();
    public final static String FWKTESTNAME_NAME = FwkTestTableDef.AttributesEnum.FwkTestName.name();
    public final static int ISACTIVE_INDEX = FwkTestTableDef.AttributesEnum.IsActive.attributeIndex();
    public final static String ISACTIVE_NAME = FwkTestTableDef.AttributesEnum.IsActive.name();
    public final static int SORTNUMBER_INDEX = FwkTestTableDef.AttributesEnum.SortNumber.attributeIndex();
    public final static String SORTNUMBER_NAME = FwkTestTableDef.AttributesEnum.SortNumber.name();
    public final static int CREATEDON_INDEX = FwkTestTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public final static String CREATEDON_NAME = FwkTestTableDef.AttributesEnum.CreatedOn.name();
    public final static int CREATEDBY_INDEX = FwkTestTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public final static String CREATEDBY_NAME = FwkTestTableDef.AttributesEnum.CreatedBy.name();
    public final static int UPDATEDON_INDEX = FwkTestTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public final static String UPDATEDON_NAME = FwkTestTableDef.AttributesEnum.UpdatedOn.name();
    public final static int UPDATEDBY_INDEX = FwkTestTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public final static String UPDATEDBY_NAME = FwkTestTableDef.AttributesEnum.UpdatedBy.name();
    public final static int VERSIONNUMBER_INDEX = FwkTestTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public final static String VERSIONNUMBER_NAME = FwkTestTableDef.AttributesEnum.VersionNumber.name();
    
	/** A constructor which uses the shared table definition singleton. */ 
    protected FwkTestGenDBRow() {
        // Uses the eagerly created shared definition, so all rows built this way refer to the same
        // FwkTestTableDef instance.
        super(FwkTestTableDef.singleton());
    }
	/** A constructor which creates the object with the given table definition. */ 
    protected FwkTestGenDBRow(FlexDBTable<FwkTestDBRow> pDef) {
        // Accepts any definition typed on FwkTestDBRow, but the accessors still read and write the
        // slots given by the fixed INDEX constants, whatever definition is passed.
        super(pDef);
    }
    
    /**
     * Static access to the same singleton the no-arg constructor uses, available without a row
     * instance.
     */
    public static FwkTestTableDef getTableDef() {
    	return FwkTestTableDef.singleton();
    }
    
    /**
     * Restores the table definition after deserialization.
     * @param in The ObjectInputStream as passed by the runtime. 
     */
    private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
    	// Reads this class's serializable fields through the standard mechanism before the
    	// definition is reattached.
    	in.defaultReadObject();
    	// Every deserialized row ends up pointing at the singleton, even one that was serialized
    	// while holding a definition passed to the protected constructor.
    	this.setDef(FwkTestTableDef.singleton());
    }
	
	/**
	 * Each getter casts the stored slot value to the property type. An empty slot gives null, and
	 * a value of another type stored at that index raises ClassCastException.
	 */
	public Long getFwkTestId() {
        return (Long) getAttributeValue(FWKTESTID_INDEX); }
    public void setFwkTestId(Long pFwkTestId) {
        setAttributeValue(FWKTESTID_INDEX, pFwkTestId); }
        	public String getApiText() {
        return (String) getAttributeValue(APITEXT_INDEX); }
    public void setApiText(String pApiText) {
        setAttributeValue(APITEXT_INDEX, pApiText); }
        		public String getDescription() {
        return (String) getAttributeValue(DESCRIPTION_INDEX); }
    public void setDescription(String pDescription) {
        setAttributeValue(DESCRIPTION_INDEX, pDescription); }
        		public String getFwkTestCode() {
        return (String) getAttributeValue(FWKTESTCODE_INDEX); }
    public void setFwkTestCode(String pFwkTestCode) {
        setAttributeValue(FWKTESTCODE_INDEX, pFwkTestCode); }
        		public String getFwkTestName() {
        return (String) getAttributeValue(FWKTESTNAME_INDEX); }
    public void setFwkTestName(String pFwkTestName) {
        setAttributeValue(FWKTESTNAME_INDEX, pFwkTestName); }
        		/**
        		 * IsActive is held as a String, matching the one-character CHAR column IS_ACTIVE.
        		 */
        		public String getIsActive() {
        return (String) getAttributeValue(ISACTIVE_INDEX); }
    public void setIsActive(String pIsActive) {
        setAttributeValue(ISACTIVE_INDEX, pIsActive); }
        		public Integer getSortNumber() {
        return (Integer) getAttributeValue(SORTNUMBER_INDEX); }
    public void setSortNumber(Integer pSortNumber) {
        setAttributeValue(SORTNUMBER_INDEX, pSortNumber); }
        		/**
        		 * CreatedOn and UpdatedOn use java.sql.Timestamp, the type of their TIMESTAMP
        		 * columns in the table definition.
        		 */
        		public Timestamp getCreatedOn() {
        return (Timestamp) getAttributeValue(CREATEDON_INDEX); }
    public void setCreatedOn(Timestamp pCreatedOn) {
        setAttributeValue(CREATEDON_INDEX, pCreatedOn); }
        		public String getCreatedBy() {
        return (String) getAttributeValue(CREATEDBY_INDEX); }
    public void setCreatedBy(String pCreatedBy) {
        setAttributeValue(CREATEDBY_INDEX, pCreatedBy); }
        		public Timestamp getUpdatedOn() {
        return (Timestamp) getAttributeValue(UPDATEDON_INDEX); }
    public void setUpdatedOn(Timestamp pUpdatedOn) {
        setAttributeValue(UPDATEDON_INDEX, pUpdatedOn); }
        		public String getUpdatedBy() {
        return (String) getAttributeValue(UPDATEDBY_INDEX); }
    public void setUpdatedBy(String pUpdatedBy) {
        setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy); }
        		/**
        		 * VersionNumber is an Integer slot like SortNumber, backed by an 8-length NUMERIC
        		 * column.
        		 */
        		public Integer getVersionNumber() {
        return (Integer) getAttributeValue(VERSIONNUMBER_INDEX); }
    public void setVersionNumber(Integer pVersionNumber) {
        setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber); }
        	

}
