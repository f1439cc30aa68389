/*
 * Gives typed access to one row of the FD.DATA_LOAD_TRACK table on top of FlexDBRow's generic
 * attribute storage. Each accessor locates its slot with an index derived from
 * DataLoadTrackTableDef.AttributesEnum. Each getter casts the stored object to the type its column
 * class yields: Long for the id, String for the file name, hash and user names, Timestamp for the
 * audit dates, and Integer for the version. Rows are tied to the DataLoadTrackTableDef singleton
 * both at default construction and after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.DataLoadTrackDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.DataLoadTrackDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class DataLoadTrackGenDBRow extends FlexDBRow<DataLoadTrackDataObject, DataLoadTrackDBRow> {

	private static final long serialVersionUID = 1L;

    /**
     * Indexes equal the enum ordinals, 0 through 7. Inserting a constant into AttributesEnum moves
     * every index after it.
     */
    public static final int DATALOADTRACKID_INDEX = DataLoadTrackTableDef.AttributesEnum.DataLoadTrackId.attributeIndex();			//0
    /**
     * Each name is the enum constant name, matching the attribute name DataLoadTrackTableDef gives
     * the column.
     */
    public static final String DATALOADTRACKID_NAME = DataLoadTrackTableDef.AttributesEnum.DataLoadTrackId.name();
    public static final int FILENAME_INDEX = DataLoadTrackTableDef.AttributesEnum.FileName.attributeIndex();			//1
    public static final String FILENAME_NAME = DataLoadTrackTableDef.AttributesEnum.FileName.name();
    public static final int HASH_INDEX = DataLoadTrackTableDef.AttributesEnum.Hash.attributeIndex();			//2
    public static final String HASH_NAME = DataLoadTrackTableDef.AttributesEnum.Hash.name();
    public static final int CREATEDON_INDEX = DataLoadTrackTableDef.AttributesEnum.CreatedOn.attributeIndex();			//3
    public static final String CREATEDON_NAME = DataLoadTrackTableDef.AttributesEnum.CreatedOn.name();
    public static final int CREATEDBY_INDEX = DataLoadTrackTableDef.AttributesEnum.CreatedBy.attributeIndex();			//4
    public static final String CREATEDBY_NAME = DataLoadTrackTableDef.AttributesEnum.CreatedBy.name();
    public static final int UPDATEDON_INDEX = DataLoadTrackTableDef.AttributesEnum.UpdatedOn.attributeIndex();			//5
    public static final String UPDATEDON_NAME = DataLoadTrackTableDef.AttributesEnum.UpdatedOn.name();
    public static final int UPDATEDBY_INDEX = DataLoadTrackTableDef.AttributesEnum.UpdatedBy.attributeIndex();			//6
    public static final String UPDATEDBY_NAME = DataLoadTrackTableDef.AttributesEnum.UpdatedBy.name();
    public static final int VERSIONNUMBER_INDEX = DataLoadTrackTableDef.AttributesEnum.VersionNumber.attributeIndex();			//7
    public static final String VERSIONNUMBER_NAME = DataLoadTrackTableDef.AttributesEnum.VersionNumber.name();
    

	/**
	 * Uses the shared singleton, so rows built this way all point at one definition.
	 */
	protected DataLoadTrackGenDBRow () {
		super(DataLoadTrackTableDef.singleton());
	}
	
	/**
	 * Any supplied definition must keep AttributesEnum's order, because the accessors below read
	 * by fixed position.
	 */
	protected DataLoadTrackGenDBRow (FlexDBTable<DataLoadTrackDBRow> pDef) {
		super(pDef);
	}
	
    public static DataLoadTrackTableDef getTableDef() {
        return DataLoadTrackTableDef.singleton();
    }
	
    /**
     * Restores fields normally, then rebinds the row to the singleton. A deserialized row
     * therefore always ends up on the one live DataLoadTrackTableDef.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
       in.defaultReadObject();
       setDef(DataLoadTrackTableDef.singleton());
    }
    
    /**
     * Casts to Long because DATA_LOAD_TRACK_ID is mapped by FlexLongDBColumn. Another type stored
     * at index 0 would throw ClassCastException here.
     */
    public Long getDataLoadTrackId() {
        return (Long) getAttributeValue(DATALOADTRACKID_INDEX);
    }
    
    public void setDataLoadTrackId(Long pDataLoadTrackId) {
        setAttributeValue(DATALOADTRACKID_INDEX, pDataLoadTrackId);
    }
    
    public String getFileName() {
        return (String) getAttributeValue(FILENAME_INDEX);
    }
    
    public void setFileName(String pFileName) {
        setAttributeValue(FILENAME_INDEX, pFileName);
    }
    
    /**
     * HASH is a VARCHAR of size 255, exposed as a String with no conversion.
     */
    public String getHash() {
        return (String) getAttributeValue(HASH_INDEX);
    }
    
    public void setHash(String pHash) {
        setAttributeValue(HASH_INDEX, pHash);
    }
    
    public Timestamp getCreatedOn() {
        return (Timestamp) getAttributeValue(CREATEDON_INDEX);
    }
    
    public void setCreatedOn(Timestamp pCreatedOn) {
        setAttributeValue(CREATEDON_INDEX, pCreatedOn);
    }
    
    public String getCreatedBy() {
        return (String) getAttributeValue(CREATEDBY_INDEX);
    }
    
    public void setCreatedBy(String pCreatedBy) {
        setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
    }
    
    public Timestamp getUpdatedOn() {
        return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
    }
    
    public void setUpdatedOn(Timestamp pUpdatedOn) {
        setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
    }
    
    public String getUpdatedBy() {
        return (String) getAttributeValue(UPDATEDBY_INDEX);
    }
    
    public void setUpdatedBy(String pUpdatedBy) {
        setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
    }
    
    /**
     * Read as Integer because VERSION_NUMBER uses FlexIntegerDBColumn, even though its SQL type
     * code is NUMERIC like the id's.
     */
    public Integer getVersionNumber() {
        return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
    }
    
    public void setVersionNumber(Integer pVersionNumber) {
        setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
    }
    

	
}
