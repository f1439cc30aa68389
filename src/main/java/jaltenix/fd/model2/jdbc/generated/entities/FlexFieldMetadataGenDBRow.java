package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FlexFieldMetadataDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.FlexFieldMetadataDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Entity that represents a record in the FLEX_FIELD_METADATA table: FlexFieldMetadataGenDBRow table.
 *
 * It uses the FlexFieldMetadataTableDef to structure all the columns, with the column position, name in the database,
 * jdbc type, if is a primary key, is nullable, the length and the attribute name of the column.
 *
 * @see jaltenix.fd.model2.jdbc.generated.entities.FlexFieldMetadataTableDef
 *
 */
public class FlexFieldMetadataGenDBRow extends FlexDBRow <FlexFieldMetadataDataObject, FlexFieldMetadataDBRow> {

    private static final long serialVersionUID = 1L;

    /**
     * Translation of various property accessor calls to Object[] index
     * 
     **/
    public static final int FLEXFIELDMETADATAID_INDEX = FlexFieldMetadataTableDef.AttributesEnum.FlexFieldMetadataId.attributeIndex();
    
    /**
     * Translation of property accessor calls to String name
     * 
     **/
    public static final String FLEXFIELDMETADATAID_NAME = FlexFieldMetadataTableDef.AttributesEnum.FlexFieldMetadataId.name();

    /**
     * Translation of various property accessor calls to Object[] index
     * 
     **/
    public static final int CODE_INDEX = FlexFieldMetadataTableDef.AttributesEnum.Code.attributeIndex();
    
    /**
     * Translation of property accessor calls to String name
     * 
     **/
    public static final String CODE_NAME = FlexFieldMetadataTableDef.AttributesEnum.Code.name();

    /**
     * Translation of various property accessor calls to Object[] index
     * 
     **/
    public static final int COLUMNNAME_INDEX = FlexFieldMetadataTableDef.AttributesEnum.ColumnName.attributeIndex();
    
    /**
     * Translation of property accessor calls to String name
     * 
     **/
    public static final String COLUMNNAME_NAME = FlexFieldMetadataTableDef.AttributesEnum.ColumnName.name();

    /**
     * Translation of various property accessor calls to Object[] index
     * 
     **/
    public static final int DATATYPE_INDEX = FlexFieldMetadataTableDef.AttributesEnum.Datatype.attributeIndex();
    
    /**
     * Translation of property accessor calls to String name
     * 
     **/
    public static final String DATATYPE_NAME = FlexFieldMetadataTableDef.AttributesEnum.Datatype.name();

    /**
     * Translation of various property accessor calls to Object[] index
     * 
     **/
    public static final int DEFAULTVALUE_INDEX = FlexFieldMetadataTableDef.AttributesEnum.DefaultValue.attributeIndex();
    
    /**
     * Translation of property accessor calls to String name
     * 
     **/
    public static final String DEFAULTVALUE_NAME = FlexFieldMetadataTableDef.AttributesEnum.DefaultValue.name();

    /**
     * Translation of various property accessor calls to Object[] index
     * 
     **/
    public static final int DESCRIPTION_INDEX = FlexFieldMetadataTableDef.AttributesEnum.Description.attributeIndex();
    
    /**
     * Translation of property accessor calls to String name
     * 
     **/
    public static final String DESCRIPTION_NAME = FlexFieldMetadataTableDef.AttributesEnum.Description.name();

    /**
     * Translation of various property accessor calls to Object[] index
     * 
     **/
    public static final int DISPLAYCOLUMNS_INDEX = FlexFieldMetadataTableDef.AttributesEnum.DisplayColumns.attributeIndex();
    
    /**
     * Translation of property accessor calls to String name
     * 
     **/
    public static final String DISPLAYCOLUMNS_NAME = FlexFieldMetadataTableDef.AttributesEnum.DisplayColumns.name();

    /**
     * Translation of various property accessor calls to Object[] index
     * 
     **/
    public static final int DISPLAYNAME_INDEX = FlexFieldMetadataTableDef.AttributesEnum.DisplayName.attributeIndex();
    
    /**
     * Translation of property accessor calls to String name
     * 
     **/
    public static final String DISPLAYNAME_NAME = FlexFieldMetadataTableDef.AttributesEnum.DisplayName.name();

    /**
     * Translation of various property accessor calls to Object[] index
     * 
     **/
    public static final int DISPLAYROWS_INDEX = FlexFieldMetadataTableDef.AttributesEnum.DisplayRows.attributeIndex();
    
    /**
     * Translation of property accessor calls to String name
     * 
     **/
    public static final String DISPLAYROWS_NAME = FlexFieldMetadataTableDef.AttributesEnum.DisplayRows.name();

    /**
     * Translation of various property accessor calls to Object[] index
     * 
     **/
    public static final int ISACTIVE_INDEX = FlexFieldMetadataTableDef.AttributesEnum.IsActive.attributeIndex();
    
    /**
     * Translation of property accessor calls to String name
     * 
     **/
    public static final String ISACTIVE_NAME = FlexFieldMetadataTableDef.AttributesEnum.IsActive.name();

    /**
     * Translation of various property accessor calls to Object[] index
     * 
     **/
    public static final int ISREQUIRED_INDEX = FlexFieldMetadataTableDef.AttributesEnum.IsRequired.attributeIndex();
    
    /**
     * Translation of property accessor calls to String name
     * 
     **/
    public static final String ISREQUIRED_NAME = FlexFieldMetadataTableDef.AttributesEnum.IsRequired.name();

    /**
     * Translation of various property accessor calls to Object[] index
     * 
     **/
    public static final int ISVISIBLE_INDEX = FlexFieldMetadataTableDef.AttributesEnum.IsVisible.attributeIndex();
    
    /**
     * Translation of property accessor calls to String name
     * 
     **/
    public static final String ISVISIBLE_NAME = FlexFieldMetadataTableDef.AttributesEnum.IsVisible.name();

    /**
     * Translation of various property accessor calls to Object[] index
     * 
     **/
    public static final int LENGTH_INDEX = FlexFieldMetadataTableDef.AttributesEnum.Length.attributeIndex();
    
    /**
     * Translation of property accessor calls to String name
     * 
     **/
    public static final String LENGTH_NAME = FlexFieldMetadataTableDef.AttributesEnum.Length.name();

    /**
     * Translation of various property accessor calls to Object[] index
     * 
     **/
    public static final int LISTDATA_INDEX = FlexFieldMetadataTableDef.AttributesEnum.ListData.attributeIndex();
    
    /**
     * Translation of property accessor calls to String name
     * 
     **/
    public static final String LISTDATA_NAME = FlexFieldMetadataTableDef.AttributesEnum.ListData.name();

    /**
     * Translation of various property accessor calls to Object[] index
     * 
     **/
    public static final int MAXVALUE_INDEX = FlexFieldMetadataTableDef.AttributesEnum.MaxValue.attributeIndex();
    
    /**
     * Translation of property accessor calls to String name
     * 
     **/
    public static final String MAXVALUE_NAME = FlexFieldMetadataTableDef.AttributesEnum.MaxValue.name();

    /**
     * Translation of various property accessor calls to Object[] index
     * 
     **/
    public static final int MINVALUE_INDEX = FlexFieldMetadataTableDef.AttributesEnum.MinValue.attributeIndex();
    
    /**
     * Translation of property accessor calls to String name
     * 
     **/
    public static final String MINVALUE_NAME = FlexFieldMetadataTableDef.AttributesEnum.MinValue.name();

    /**
     * Translation of various property accessor calls to Object[] index
     * 
     **/
    public static final int OBJECTNAME_INDEX = FlexFieldMetadataTableDef.AttributesEnum.ObjectName.attributeIndex();
    
    /**
     * Translation of property accessor calls to String name
     * 
     **/
    public static final String OBJECTNAME_NAME = FlexFieldMetadataTableDef.AttributesEnum.ObjectName.name();

    /**
     * Translation of various property accessor calls to Object[] index
     * 
     **/
    public static final int SUBDATATYPE_INDEX = FlexFieldMetadataTableDef.AttributesEnum.SubDatatype.attributeIndex();
    
    /**
     * Translation of property accessor calls to String name
     * 
     **/
    public static final String SUBDATATYPE_NAME = FlexFieldMetadataTableDef.AttributesEnum.SubDatatype.name();

    /**
     * Translation of various property accessor calls to Object[] index
     * 
     **/
    public static final int VALIDATOR1_INDEX = FlexFieldMetadataTableDef.AttributesEnum.Validator1.attributeIndex();
    
    /**
     * Translation of property accessor calls to String name
     * 
     **/
    public static final String VALIDATOR1_NAME = FlexFieldMetadataTableDef.AttributesEnum.Validator1.name();

    /**
     * Translation of various property accessor calls to Object[] index
     * 
     **/
    public static final int CREATEDON_INDEX = FlexFieldMetadataTableDef.AttributesEnum.CreatedOn.attributeIndex();
    
    /**
     * Translation of property accessor calls to String name
     * 
     **/
    public static final String CREATEDON_NAME = FlexFieldMetadataTableDef.AttributesEnum.CreatedOn.name();

    /**
     * Translation of various property accessor calls to Object[] index
     * 
     **/
    public static final int CREATEDBY_INDEX = FlexFieldMetadataTableDef.AttributesEnum.CreatedBy.attributeIndex();
    
    /**
     * Translation of property accessor calls to String name
     * 
     **/
    public static final String CREATEDBY_NAME = FlexFieldMetadataTableDef.AttributesEnum.CreatedBy.name();

    /**
     * Translation of various property accessor calls to Object[] index
     * 
     **/
    public static final int UPDATEDON_INDEX = FlexFieldMetadataTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    
    /**
     * Translation of property accessor calls to String name
     * 
     **/
    public static final String UPDATEDON_NAME = FlexFieldMetadataTableDef.AttributesEnum.UpdatedOn.name();

    /**
     * Translation of various property accessor calls to Object[] index
     * 
     **/
    public static final int UPDATEDBY_INDEX = FlexFieldMetadataTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    
    /**
     * Translation of property accessor calls to String name
     * 
     **/
    public static final String UPDATEDBY_NAME = FlexFieldMetadataTableDef.AttributesEnum.UpdatedBy.name();

    /**
     * Translation of various property accessor calls to Object[] index
     * 
     **/
    public static final int VERSIONNUMBER_INDEX = FlexFieldMetadataTableDef.AttributesEnum.VersionNumber.attributeIndex();
    
    /**
     * Translation of property accessor calls to String name
     * 
     **/
    public static final String VERSIONNUMBER_NAME = FlexFieldMetadataTableDef.AttributesEnum.VersionNumber.name();



    /**
     * The no-argument constructor binds the row to the shared table definition singleton, so every
     * row built this way reads its attribute indexes from the same column list. It stays
     * protected, so rows are made through the subclass or through createRowInstance on the table
     * definition.
     */
    protected FlexFieldMetadataGenDBRow () {
        super (FlexFieldMetadataTableDef.singleton ()); 
    }

    /**
     * Rows tied to a table definition other than the singleton, for example one a subclass passes
     * in, go through this constructor. The index constants still come from
     * FlexFieldMetadataTableDef.AttributesEnum, so the definition passed in must lay out its
     * attributes in the same order.
     */
    protected FlexFieldMetadataGenDBRow (
            FlexDBTable <FlexFieldMetadataDBRow> pDef) {
        super (pDef);
    }

    /**
     * This static accessor returns the same singleton the no-argument constructor uses, so callers
     * can reach column metadata without holding a row.
     */
    public static FlexFieldMetadataTableDef getTableDef () {
        return FlexFieldMetadataTableDef.singleton ();
    }

    // The table definition is not serialized; restore it after deserialization.
    private void readObject (ObjectInputStream in) throws IOException, ClassNotFoundException {
        // The default fields must be read before setDef is called. The definition is put back from
        // the singleton rather than from the stream, so a deserialized row shares the live
        // definition instead of a copy.
        in.defaultReadObject();
        setDef (FlexFieldMetadataTableDef.singleton ());
    }

    //Getters and setters

    public Long getFlexFieldMetadataId () {
        // Every getter casts the stored value to the Java type of its column class in the table
        // definition: FlexLongDBColumn to Long, FlexIntegerDBColumn to Integer,
        // FlexTimestampDBColumn to Timestamp, and string and CLOB columns to String. If a column
        // class changes without changing the cast here, the getter throws ClassCastException when
        // it runs, not when the code compiles.
        return (Long ) this.getAttributeValue (FlexFieldMetadataGenDBRow.FLEXFIELDMETADATAID_INDEX);
    }

    /**
     * The primary key is declared non-nullable with length 20. This setter does no checks of its
     * own, so null or out-of-range values are passed through to setAttributeValue in the base
     * class.
     */
    public void setFlexFieldMetadataId (Long pFlexFieldMetadataId) {
        this.setAttributeValue (FlexFieldMetadataGenDBRow.FLEXFIELDMETADATAID_INDEX, pFlexFieldMetadataId);
    }

    public String getCode () {
        return (String) this.getAttributeValue (FlexFieldMetadataGenDBRow.CODE_INDEX);
    }

    public void setCode (String pCode) {
        this.setAttributeValue (FlexFieldMetadataGenDBRow.CODE_INDEX, pCode);
    }

    public String getColumnName () {
        return (String) this.getAttributeValue (FlexFieldMetadataGenDBRow.COLUMNNAME_INDEX);
    }

    public void setColumnName (String pColumnName) {
        this.setAttributeValue (FlexFieldMetadataGenDBRow.COLUMNNAME_INDEX, pColumnName);
    }

    public String getDatatype () {
        return (String) this.getAttributeValue (FlexFieldMetadataGenDBRow.DATATYPE_INDEX);
    }

    public void setDatatype (String pDatatype) {
        this.setAttributeValue (FlexFieldMetadataGenDBRow.DATATYPE_INDEX, pDatatype);
    }

    /**
     * DEFAULT_VALUE is a CLOB column but is handled here as a plain String, as are LIST_DATA and
     * VALIDATOR1.
     */
    public String getDefaultValue () {
        return (String) this.getAttributeValue (FlexFieldMetadataGenDBRow.DEFAULTVALUE_INDEX);
    }

    public void setDefaultValue (String pDefaultValue) {
        this.setAttributeValue (FlexFieldMetadataGenDBRow.DEFAULTVALUE_INDEX, pDefaultValue);
    }

    public String getDescription () {
        return (String) this.getAttributeValue (FlexFieldMetadataGenDBRow.DESCRIPTION_INDEX);
    }

    public void setDescription (String pDescription) {
        this.setAttributeValue (FlexFieldMetadataGenDBRow.DESCRIPTION_INDEX, pDescription);
    }

    public Integer getDisplayColumns () {
        return (Integer ) this.getAttributeValue (FlexFieldMetadataGenDBRow.DISPLAYCOLUMNS_INDEX);
    }

    public void setDisplayColumns (Integer pDisplayColumns) {
        this.setAttributeValue (FlexFieldMetadataGenDBRow.DISPLAYCOLUMNS_INDEX, pDisplayColumns);
    }

    public String getDisplayName () {
        return (String) this.getAttributeValue (FlexFieldMetadataGenDBRow.DISPLAYNAME_INDEX);
    }

    public void setDisplayName (String pDisplayName) {
        this.setAttributeValue (FlexFieldMetadataGenDBRow.DISPLAYNAME_INDEX, pDisplayName);
    }

    public Integer getDisplayRows () {
        return (Integer ) this.getAttributeValue (FlexFieldMetadataGenDBRow.DISPLAYROWS_INDEX);
    }

    public void setDisplayRows (Integer pDisplayRows) {
        this.setAttributeValue (FlexFieldMetadataGenDBRow.DISPLAYROWS_INDEX, pDisplayRows);
    }

    /**
     * IS_ACTIVE is a one-character CHAR column, so it is exposed as String rather than Boolean.
     * IS_REQUIRED and IS_VISIBLE follow the same rule.
     */
    public String getIsActive () {
        return (String) this.getAttributeValue (FlexFieldMetadataGenDBRow.ISACTIVE_INDEX);
    }

    public void setIsActive (String pIsActive) {
        this.setAttributeValue (FlexFieldMetadataGenDBRow.ISACTIVE_INDEX, pIsActive);
    }

    public String getIsRequired () {
        return (String) this.getAttributeValue (FlexFieldMetadataGenDBRow.ISREQUIRED_INDEX);
    }

    public void setIsRequired (String pIsRequired) {
        this.setAttributeValue (FlexFieldMetadataGenDBRow.ISREQUIRED_INDEX, pIsRequired);
    }

    public String getIsVisible () {
        return (String) this.getAttributeValue (FlexFieldMetadataGenDBRow.ISVISIBLE_INDEX);
    }

    public void setIsVisible (String pIsVisible) {
        this.setAttributeValue (FlexFieldMetadataGenDBRow.ISVISIBLE_INDEX, pIsVisible);
    }

    public Long getLength () {
        return (Long ) this.getAttributeValue (FlexFieldMetadataGenDBRow.LENGTH_INDEX);
    }

    public void setLength (Long pLength) {
        this.setAttributeValue (FlexFieldMetadataGenDBRow.LENGTH_INDEX, pLength);
    }

    public String getListData () {
        return (String) this.getAttributeValue (FlexFieldMetadataGenDBRow.LISTDATA_INDEX);
    }

    public void setListData (String pListData) {
        this.setAttributeValue (FlexFieldMetadataGenDBRow.LISTDATA_INDEX, pListData);
    }

    /**
     * MAX_VALUE and MIN_VALUE are NUMERIC columns of length 20 mapped to Long. Nothing here checks
     * that the minimum does not exceed the maximum.
     */
    public Long getMaxValue () {
        return (Long ) this.getAttributeValue (FlexFieldMetadataGenDBRow.MAXVALUE_INDEX);
    }

    public void setMaxValue (Long pMaxValue) {
        this.setAttributeValue (FlexFieldMetadataGenDBRow.MAXVALUE_INDEX, pMaxValue);
    }

    public Long getMinValue () {
        return (Long ) this.getAttributeValue (FlexFieldMetadataGenDBRow.MINVALUE_INDEX);
    }

    public void setMinValue (Long pMinValue) {
        this.setAttributeValue (FlexFieldMetadataGenDBRow.MINVALUE_INDEX, pMinValue);
    }

    public String getObjectName () {
        return (String) this.getAttributeValue (FlexFieldMetadataGenDBRow.OBJECTNAME_INDEX);
    }

    public void setObjectName (String pObjectName) {
        this.setAttributeValue (FlexFieldMetadataGenDBRow.OBJECTNAME_INDEX, pObjectName);
    }

    public String getSubDatatype () {
        return (String) this.getAttributeValue (FlexFieldMetadataGenDBRow.SUBDATATYPE_INDEX);
    }

    public void setSubDatatype (String pSubDatatype) {
        this.setAttributeValue (FlexFieldMetadataGenDBRow.SUBDATATYPE_INDEX, pSubDatatype);
    }

    public String getValidator1 () {
        return (String) this.getAttributeValue (FlexFieldMetadataGenDBRow.VALIDATOR1_INDEX);
    }

    public void setValidator1 (String pValidator1) {
        this.setAttributeValue (FlexFieldMetadataGenDBRow.VALIDATOR1_INDEX, pValidator1);
    }

    public Timestamp getCreatedOn () {
        return (Timestamp ) this.getAttributeValue (FlexFieldMetadataGenDBRow.CREATEDON_INDEX);
    }

    public void setCreatedOn (Timestamp pCreatedOn) {
        this.setAttributeValue (FlexFieldMetadataGenDBRow.CREATEDON_INDEX, pCreatedOn);
    }

    public String getCreatedBy () {
        return (String) this.getAttributeValue (FlexFieldMetadataGenDBRow.CREATEDBY_INDEX);
    }

    public void setCreatedBy (String pCreatedBy) {
        this.setAttributeValue (FlexFieldMetadataGenDBRow.CREATEDBY_INDEX, pCreatedBy);
    }

    public Timestamp getUpdatedOn () {
        return (Timestamp ) this.getAttributeValue (FlexFieldMetadataGenDBRow.UPDATEDON_INDEX);
    }

    public void setUpdatedOn (Timestamp pUpdatedOn) {
        this.setAttributeValue (FlexFieldMetadataGenDBRow.UPDATEDON_INDEX, pUpdatedOn);
    }

    public String getUpdatedBy () {
        return (String) this.getAttributeValue (FlexFieldMetadataGenDBRow.UPDATEDBY_INDEX);
    }

    public void setUpdatedBy (String pUpdatedBy) {
        this.setAttributeValue (FlexFieldMetadataGenDBRow.UPDATEDBY_INDEX, pUpdatedBy);
    }

    /**
     * VERSION_NUMBER is a NUMERIC column of length 8 mapped to Integer. Like every column except
     * the key, it is declared nullable, so this getter can return null.
     */
    public Integer getVersionNumber () {
        return (Integer ) this.getAttributeValue (FlexFieldMetadataGenDBRow.VERSIONNUMBER_INDEX);
    }

    public void setVersionNumber (Integer pVersionNumber) {
        this.setAttributeValue (FlexFieldMetadataGenDBRow.VERSIONNUMBER_INDEX, pVersionNumber);
    }

}
