package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdRealmGroupMapDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.FdRealmGroupMapDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;

/**
* Generated base row for the table FD.FD_REALM_GROUP_MAP.
* Holds the column index/name constants and the get,set methods; custom code
* belongs in the child class.
*/
public class FdRealmGroupMapGenDBRow extends FlexDBRow<FdRealmGroupMapDataObject,FdRealmGroupMapDBRow>
{
	/**
	 * Serialized rows must match this value to be read back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Index 0 for RealmGroupId and 1 for FdGroupId, taken from the enum ordinals.
	 */
	public static final int REALMGROUPID_INDEX = FdRealmGroupMapTableDef.AttributesEnum.RealmGroupId.attributeIndex();
	public static final String REALMGROUPID_NAME = FdRealmGroupMapTableDef.AttributesEnum.RealmGroupId.name();
	public static final int FDGROUPID_INDEX = FdRealmGroupMapTableDef.AttributesEnum.FdGroupId.attributeIndex();
	public static final String FDGROUPID_NAME = FdRealmGroupMapTableDef.AttributesEnum.FdGroupId.name();


    protected FdRealmGroupMapGenDBRow()
    {
    	// Rows share the single table definition rather than building their own.
    	super(FdRealmGroupMapTableDef.singleton());
    }
    
    /**
     * Subclasses may pass another definition.
     */
    protected FdRealmGroupMapGenDBRow(FlexDBTable<FdRealmGroupMapDBRow> pDef)
    {
    	super(pDef);
    }

    public static FdRealmGroupMapTableDef getTableDef()
    {
        return FdRealmGroupMapTableDef.singleton();
    }

	/**
	* Need to reset the transient def field since that does not get serialized.
	***/
	private void readObject(ObjectInputStream in)throws IOException, ClassNotFoundException
	{
		// read in the non-transient fields
		in.defaultReadObject();

		//now we have to set the transient data value manually
		setDef(FdRealmGroupMapTableDef.singleton());

	}


	/**
    * Standard Getter method for the RealmGroupId column in the table. This column is of type Long.
    */
    public Long getRealmGroupId()
    {
        // Both columns of this table are key columns, so a persisted row normally carries a value
        // here.
        return (Long)this.getAttributeValue(REALMGROUPID_INDEX);
    }

    /**
    * Standard Setter method for the RealmGroupId column in the table. This column is of type Long.
    */
    public void setRealmGroupId(Long pRealmGroupId)
    {
        // Changes part of the row's two-column key.
        this.setAttributeValue(REALMGROUPID_INDEX,pRealmGroupId);
    }


   /**
    * Standard Getter method for the FdGroupId column in the table. This column is of type Long.
    */
    public Long getFdGroupId()
    {
        // Returns null when the value has not been set.
        return (Long)this.getAttributeValue(FDGROUPID_INDEX);
    }

    /**
    * Standard Setter method for the FdGroupId column in the table. This column is of type Long.
    */
    public void setFdGroupId(Long pFdGroupId)
    {
        // Second half of the composite key with RealmGroupId.
        this.setAttributeValue(FDGROUPID_INDEX,pFdGroupId);
    }


}
