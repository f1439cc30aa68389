package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdRealmGroupDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.FdRealmGroupDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;

/**
* Generated base row for the table FD.FD_REALM_GROUP.
* Holds the column index/name constants and the get,set methods; custom code
* belongs in the child class.
*/
public class FdRealmGroupGenDBRow extends FlexDBRow<FdRealmGroupDataObject,FdRealmGroupDBRow>
{
	/**
	 * Bumping this breaks deserialization of rows serialized under the current value.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Attribute indexes are the enum ordinals, zero based, so RealmGroupId is 0, GroupName 1 and
	 * RealmId 2; reordering the enum shifts every constant here.
	 */
	public static final int REALMGROUPID_INDEX = FdRealmGroupTableDef.AttributesEnum.RealmGroupId.attributeIndex();
	public static final String REALMGROUPID_NAME = FdRealmGroupTableDef.AttributesEnum.RealmGroupId.name();
	public static final int GROUPNAME_INDEX = FdRealmGroupTableDef.AttributesEnum.GroupName.attributeIndex();
	public static final String GROUPNAME_NAME = FdRealmGroupTableDef.AttributesEnum.GroupName.name();
	public static final int REALMID_INDEX = FdRealmGroupTableDef.AttributesEnum.RealmId.attributeIndex();
	public static final String REALMID_NAME = FdRealmGroupTableDef.AttributesEnum.RealmId.name();


    protected FdRealmGroupGenDBRow()
    {
    	// Uses the shared table definition so all rows of this table point at one instance.
    	super(FdRealmGroupTableDef.singleton());
    }
    
    /**
     * Lets a subclass supply a different table definition than the singleton.
     */
    protected FdRealmGroupGenDBRow(FlexDBTable<FdRealmGroupDBRow> pDef)
    {
    	super(pDef);
    }

    public static FdRealmGroupTableDef getTableDef()
    {
        return FdRealmGroupTableDef.singleton();
    }

	/**
	* Need to reset the transient def field since that does not get serialized.
	***/
	private void readObject(ObjectInputStream in)throws IOException, ClassNotFoundException
	{
		// read in the non-transient fields
		in.defaultReadObject();

		//now we have to set the transient data value manually
		setDef(FdRealmGroupTableDef.singleton());

	}


	/**
    * Standard Getter method for the RealmGroupId column in the table. This column is of type Long.
    */
    public Long getRealmGroupId()
    {
        // The cast holds only if the stored value is a Long, as the column definition declares; a
        // null value returns null.
        return (Long)this.getAttributeValue(REALMGROUPID_INDEX);
    }

    /**
    * Standard Setter method for the RealmGroupId column in the table. This column is of type Long.
    */
    public void setRealmGroupId(Long pRealmGroupId)
    {
        // Accepts null; whether null is allowed for the column is not checked here.
        this.setAttributeValue(REALMGROUPID_INDEX,pRealmGroupId);
    }


   /**
    * Standard Getter method for the GroupName column in the table. This column is of type String.
    */
    public String getGroupName()
    {
        // Cast to String matches the VARCHAR column of up to 4000 characters.
        return (String)this.getAttributeValue(GROUPNAME_INDEX);
    }

    /**
    * Standard Setter method for the GroupName column in the table. This column is of type String.
    */
    public void setGroupName(String pGroupName)
    {
        this.setAttributeValue(GROUPNAME_INDEX,pGroupName);
    }


   /**
    * Standard Getter method for the RealmId column in the table. This column is of type Long.
    */
    public Long getRealmId()
    {
        // RealmId is not marked as a key column, so it may be null on a row.
        return (Long)this.getAttributeValue(REALMID_INDEX);
    }

    /**
    * Standard Setter method for the RealmId column in the table. This column is of type Long.
    */
    public void setRealmId(Long pRealmId)
    {
        this.setAttributeValue(REALMID_INDEX,pRealmId);
    }


}
