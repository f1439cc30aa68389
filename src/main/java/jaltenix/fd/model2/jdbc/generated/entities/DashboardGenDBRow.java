/*
 * Gives typed access to one row of the FD.DATA_LOAD_TRACK table for the FlexDBRow framework...
 * wait
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.DashboardDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.DashboardDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * The second type argument names the concrete row class, DashboardDBRow, which
 * DashboardTableDef.createRowInstance returns.
 */
public class DashboardGenDBRow extends FlexDBRow<DashboardDataObject, DashboardDBRow> {

	private static final long serialVersionUID = 1L;

    /**
     * Every _INDEX constant is the enum ordinal, so it follows the declaration order of
     * AttributesEnum. Reordering that enum shifts these indexes and what every getter below reads.
     */
    public static final int DASHBOARDID_INDEX = DashboardTableDef.AttributesEnum.DashboardId.attributeIndex();			//0
    /**
     * Every _NAME constant is the enum constant's own name, the same string DashboardTableDef
     * passes as the last argument of the matching column.
     */
    public static final String DASHBOARDID_NAME = DashboardTableDef.AttributesEnum.DashboardId.name();
    public static final int DESCRIPTION_INDEX = DashboardTableDef.AttributesEnum.Description.attributeIndex();			//1
    public static final String DESCRIPTION_NAME = DashboardTableDef.AttributesEnum.Description.name();
    public static final int ISCUSTOM_INDEX = DashboardTableDef.AttributesEnum.IsCustom.attributeIndex();			//2
    public static final String ISCUSTOM_NAME = DashboardTableDef.AttributesEnum.IsCustom.name();
    public static final int ISGLOBAL_INDEX = DashboardTableDef.AttributesEnum.IsGlobal.attributeIndex();			//3
    public static final String ISGLOBAL_NAME = DashboardTableDef.AttributesEnum.IsGlobal.name();
    public static final int LAYOUTDATA_INDEX = DashboardTableDef.AttributesEnum.LayoutData.attributeIndex();			//4
    public static final String LAYOUTDATA_NAME = DashboardTableDef.AttributesEnum.LayoutData.name();
    public static final int NAME_INDEX = DashboardTableDef.AttributesEnum.Name.attributeIndex();			//5
    public static final String NAME_NAME = DashboardTableDef.AttributesEnum.Name.name();
    public static final int OWNERID_INDEX = DashboardTableDef.AttributesEnum.OwnerId.attributeIndex();			//6
    public static final String OWNERID_NAME = DashboardTableDef.AttributesEnum.OwnerId.name();
    public static final int CREATEDON_INDEX = DashboardTableDef.AttributesEnum.CreatedOn.attributeIndex();			//7
    public static final String CREATEDON_NAME = DashboardTableDef.AttributesEnum.CreatedOn.name();
    public static final int CREATEDBY_INDEX = DashboardTableDef.AttributesEnum.CreatedBy.attributeIndex();			//8
    public static final String CREATEDBY_NAME = DashboardTableDef.AttributesEnum.CreatedBy.name();
    public static final int UPDATEDON_INDEX = DashboardTableDef.AttributesEnum.UpdatedOn.attributeIndex();			//9
    public static final String UPDATEDON_NAME = DashboardTableDef.AttributesEnum.UpdatedOn.name();
    public static final int UPDATEDBY_INDEX = DashboardTableDef.AttributesEnum.UpdatedBy.attributeIndex();			//10
    public static final String UPDATEDBY_NAME = DashboardTableDef.AttributesEnum.UpdatedBy.name();
    public static final int VERSIONNUMBER_INDEX = DashboardTableDef.AttributesEnum.VersionNumber.attributeIndex();			//11
    public static final String VERSIONNUMBER_NAME = DashboardTableDef.AttributesEnum.VersionNumber.name();
    

	/**
	 * Binds the new row to the shared singleton definition rather than to a fresh table
	 * definition.
	 */
	protected DashboardGenDBRow () {
		super(DashboardTableDef.singleton());
	}
	
	/**
	 * Accepts another definition, but the accessors still index by AttributesEnum position. The
	 * supplied definition must therefore keep the same attribute order.
	 */
	protected DashboardGenDBRow (FlexDBTable<DashboardDBRow> pDef) {
		super(pDef);
	}
	
    public static DashboardTableDef getTableDef() {
        return DashboardTableDef.singleton();
    }
	
    /**
     * After the default field restore, the row is reattached to the singleton definition. A
     * deserialized row then shares the same DashboardTableDef instance as newly built rows, even
     * if it was first built through the pDef constructor.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
       in.defaultReadObject();
       setDef(DashboardTableDef.singleton());
    }
    
    /**
     * The cast relies on DASHBOARD_ID being mapped by FlexLongDBColumn. A value of any other type
     * stored at index 0 makes this throw ClassCastException.
     */
    public Long getDashboardId() {
        return (Long) getAttributeValue(DASHBOARDID_INDEX);
    }
    
    public void setDashboardId(Long pDashboardId) {
        setAttributeValue(DASHBOARDID_INDEX, pDashboardId);
    }
    
    public String getDescription() {
        return (String) getAttributeValue(DESCRIPTION_INDEX);
    }
    
    public void setDescription(String pDescription) {
        setAttributeValue(DESCRIPTION_INDEX, pDescription);
    }
    
    /**
     * IS_CUSTOM is a one-character CHAR column, so the flag travels as a String, not a boolean.
     * IsGlobal works the same way.
     */
    public String getIsCustom() {
        return (String) getAttributeValue(ISCUSTOM_INDEX);
    }
    
    public void setIsCustom(String pIsCustom) {
        setAttributeValue(ISCUSTOM_INDEX, pIsCustom);
    }
    
    public String getIsGlobal() {
        return (String) getAttributeValue(ISGLOBAL_INDEX);
    }
    
    public void setIsGlobal(String pIsGlobal) {
        setAttributeValue(ISGLOBAL_INDEX, pIsGlobal);
    }
    
    /**
     * LAYOUT_DATA is declared with FlexClobDBColumn, yet it is exposed and cast as a plain String.
     */
    public String getLayoutData() {
        return (String) getAttributeValue(LAYOUTDATA_INDEX);
    }
    
    public void setLayoutData(String pLayoutData) {
        setAttributeValue(LAYOUTDATA_INDEX, pLayoutData);
    }
    
    public String getName() {
        return (String) getAttributeValue(NAME_INDEX);
    }
    
    public void setName(String pName) {
        setAttributeValue(NAME_INDEX, pName);
    }
    
    public Long getOwnerId() {
        return (Long) getAttributeValue(OWNERID_INDEX);
    }
    
    public void setOwnerId(Long pOwnerId) {
        setAttributeValue(OWNERID_INDEX, pOwnerId);
    }
    
    /**
     * CREATED_ON and UPDATED_ON use FlexTimestampDBColumn, hence the java.sql.Timestamp cast.
     */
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
     * VERSION_NUMBER is NUMERIC like the id columns but is mapped by FlexIntegerDBColumn, so it is
     * read as Integer, not Long.
     */
    public Integer getVersionNumber() {
        return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
    }
    
    public void setVersionNumber(Integer pVersionNumber) {
        setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
    }
    

	
}
