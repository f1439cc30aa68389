package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineMetadataDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PipelineMetadataDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Base Java class representing a database persisted record of a PipelineMetadata object.  This class is subject to change after every 
 * regeneration of DAO code off of table definitions.  If you need to augment this class with more object oriented functionality
 * then do so in a derived class.
 *  
 */
public class PipelineMetadataGenDBRow extends FlexDBRow<PipelineMetadataDataObject, PipelineMetadataDBRow> {
    /**
     * Changing this value makes rows serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    // Static references to the table definition's attribute meta data
    public static final int PIPELINEMETADATAID_INDEX                  = PipelineMetadataTableDef.AttributesEnum.PipelineMetadataId.attributeIndex();
    /**
     * Each index and name is read from the table definition's attribute enum when the class loads.
     * Renaming or reordering an enum constant silently changes what these constants mean, and
     * every getter and setter below follows the change.
     */
    public static final String PIPELINEMETADATAID_NAME                = PipelineMetadataTableDef.AttributesEnum.PipelineMetadataId.name();
    public static final int DEFAULTVALUE_INDEX                        = PipelineMetadataTableDef.AttributesEnum.DefaultValue.attributeIndex();
    public static final String DEFAULTVALUE_NAME                      = PipelineMetadataTableDef.AttributesEnum.DefaultValue.name();
    public static final int DESCRIPTION_INDEX                         = PipelineMetadataTableDef.AttributesEnum.Description.attributeIndex();
    public static final String DESCRIPTION_NAME                       = PipelineMetadataTableDef.AttributesEnum.Description.name();
    public static final int DISPLAYCOLUMNS_INDEX                      = PipelineMetadataTableDef.AttributesEnum.DisplayColumns.attributeIndex();
    public static final String DISPLAYCOLUMNS_NAME                    = PipelineMetadataTableDef.AttributesEnum.DisplayColumns.name();
    public static final int DISPLAYNAME_INDEX                         = PipelineMetadataTableDef.AttributesEnum.DisplayName.attributeIndex();
    public static final String DISPLAYNAME_NAME                       = PipelineMetadataTableDef.AttributesEnum.DisplayName.name();
    public static final int DISPLAYROWS_INDEX                         = PipelineMetadataTableDef.AttributesEnum.DisplayRows.attributeIndex();
    public static final String DISPLAYROWS_NAME                       = PipelineMetadataTableDef.AttributesEnum.DisplayRows.name();
    public static final int ISACTIVE_INDEX                            = PipelineMetadataTableDef.AttributesEnum.IsActive.attributeIndex();
    public static final String ISACTIVE_NAME                          = PipelineMetadataTableDef.AttributesEnum.IsActive.name();
    public static final int ISALLOWSVARIANT_INDEX                     = PipelineMetadataTableDef.AttributesEnum.IsAllowsVariant.attributeIndex();
    public static final String ISALLOWSVARIANT_NAME                   = PipelineMetadataTableDef.AttributesEnum.IsAllowsVariant.name();
    public static final int ISCUSTOM_INDEX                            = PipelineMetadataTableDef.AttributesEnum.IsCustom.attributeIndex();
    public static final String ISCUSTOM_NAME                          = PipelineMetadataTableDef.AttributesEnum.IsCustom.name();
    public static final int ISDEFAULTEXPRESSION_INDEX                 = PipelineMetadataTableDef.AttributesEnum.IsDefaultExpression.attributeIndex();
    public static final String ISDEFAULTEXPRESSION_NAME               = PipelineMetadataTableDef.AttributesEnum.IsDefaultExpression.name();
    public static final int ISENCRYPTED_INDEX                         = PipelineMetadataTableDef.AttributesEnum.IsEncrypted.attributeIndex();
    public static final String ISENCRYPTED_NAME                       = PipelineMetadataTableDef.AttributesEnum.IsEncrypted.name();
    public static final int ISMULTISELECT_INDEX                       = PipelineMetadataTableDef.AttributesEnum.IsMultiselect.attributeIndex();
    public static final String ISMULTISELECT_NAME                     = PipelineMetadataTableDef.AttributesEnum.IsMultiselect.name();
    public static final int ISREQUIRED_INDEX                          = PipelineMetadataTableDef.AttributesEnum.IsRequired.attributeIndex();
    public static final String ISREQUIRED_NAME                        = PipelineMetadataTableDef.AttributesEnum.IsRequired.name();
    public static final int KEYCODE_INDEX                             = PipelineMetadataTableDef.AttributesEnum.KeyCode.attributeIndex();
    public static final String KEYCODE_NAME                           = PipelineMetadataTableDef.AttributesEnum.KeyCode.name();
    public static final int KEYDATATYPE_INDEX                         = PipelineMetadataTableDef.AttributesEnum.KeyDatatype.attributeIndex();
    public static final String KEYDATATYPE_NAME                       = PipelineMetadataTableDef.AttributesEnum.KeyDatatype.name();
    public static final int KEYSUBDATATYPE_INDEX                      = PipelineMetadataTableDef.AttributesEnum.KeySubDatatype.attributeIndex();
    public static final String KEYSUBDATATYPE_NAME                    = PipelineMetadataTableDef.AttributesEnum.KeySubDatatype.name();
    public static final int KEYTYPE_INDEX                             = PipelineMetadataTableDef.AttributesEnum.KeyType.attributeIndex();
    public static final String KEYTYPE_NAME                           = PipelineMetadataTableDef.AttributesEnum.KeyType.name();
    public static final int LENGTH_INDEX                              = PipelineMetadataTableDef.AttributesEnum.Length.attributeIndex();
    public static final String LENGTH_NAME                            = PipelineMetadataTableDef.AttributesEnum.Length.name();
    public static final int LISTDATA_INDEX                            = PipelineMetadataTableDef.AttributesEnum.ListData.attributeIndex();
    public static final String LISTDATA_NAME                          = PipelineMetadataTableDef.AttributesEnum.ListData.name();
    public static final int MAXVALUE_INDEX                            = PipelineMetadataTableDef.AttributesEnum.MaxValue.attributeIndex();
    public static final String MAXVALUE_NAME                          = PipelineMetadataTableDef.AttributesEnum.MaxValue.name();
    public static final int MINVALUE_INDEX                            = PipelineMetadataTableDef.AttributesEnum.MinValue.attributeIndex();
    public static final String MINVALUE_NAME                          = PipelineMetadataTableDef.AttributesEnum.MinValue.name();
    public static final int PIPELINEDEFINITIONID_INDEX                = PipelineMetadataTableDef.AttributesEnum.PipelineDefinitionId.attributeIndex();
    public static final String PIPELINEDEFINITIONID_NAME              = PipelineMetadataTableDef.AttributesEnum.PipelineDefinitionId.name();
    public static final int VALIDATOR1_INDEX                          = PipelineMetadataTableDef.AttributesEnum.Validator1.attributeIndex();
    public static final String VALIDATOR1_NAME                        = PipelineMetadataTableDef.AttributesEnum.Validator1.name();
    public static final int VALIDATOR2_INDEX                          = PipelineMetadataTableDef.AttributesEnum.Validator2.attributeIndex();
    public static final String VALIDATOR2_NAME                        = PipelineMetadataTableDef.AttributesEnum.Validator2.name();
    public static final int VALIDATOR3_INDEX                          = PipelineMetadataTableDef.AttributesEnum.Validator3.attributeIndex();
    public static final String VALIDATOR3_NAME                        = PipelineMetadataTableDef.AttributesEnum.Validator3.name();
    public static final int VALIDATOR4_INDEX                          = PipelineMetadataTableDef.AttributesEnum.Validator4.attributeIndex();
    public static final String VALIDATOR4_NAME                        = PipelineMetadataTableDef.AttributesEnum.Validator4.name();
    public static final int VALIDATOR5_INDEX                          = PipelineMetadataTableDef.AttributesEnum.Validator5.attributeIndex();
    public static final String VALIDATOR5_NAME                        = PipelineMetadataTableDef.AttributesEnum.Validator5.name();
    public static final int CREATEDON_INDEX                           = PipelineMetadataTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME                         = PipelineMetadataTableDef.AttributesEnum.CreatedOn.name();
    public static final int CREATEDBY_INDEX                           = PipelineMetadataTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME                         = PipelineMetadataTableDef.AttributesEnum.CreatedBy.name();
    public static final int UPDATEDON_INDEX                           = PipelineMetadataTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME                         = PipelineMetadataTableDef.AttributesEnum.UpdatedOn.name();
    public static final int UPDATEDBY_INDEX                           = PipelineMetadataTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME                         = PipelineMetadataTableDef.AttributesEnum.UpdatedBy.name();
    public static final int VERSIONNUMBER_INDEX                       = PipelineMetadataTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME                     = PipelineMetadataTableDef.AttributesEnum.VersionNumber.name();


    /**
     * Constructor
     */
    protected PipelineMetadataGenDBRow() {
        // This binds the row to the shared table definition singleton, the same one returned by
        // getTableDef and re-applied on deserialization.
        super(PipelineMetadataTableDef.singleton());
    }

    /**
     * Constructor
     *
     * @param pDef
     */
    protected PipelineMetadataGenDBRow(final FlexDBTable<PipelineMetadataDBRow> pDef) {
        // This lets a derived class supply its own table definition. It is typed on
        // PipelineMetadataDBRow, so it must describe the same attribute layout the index constants
        // point into.
        super(pDef);
    }

    /**
     * Accessor to gain access to table definition meta data.
     * 
     * @return
     */
    public static PipelineMetadataTableDef getTableDef() {
        // This is static and returns the same singleton used by the no-argument constructor, so
        // callers can reach the metadata without holding a row.
        return PipelineMetadataTableDef.singleton();
    }

    /**
     * Override default Java serialization support to add logic to associate this object
     * instance with the table definition instance.
     * @param in
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // This runs after defaultReadObject so that the restored row is attached to this JVM's
        // PipelineMetadataTableDef singleton. Any definition passed to the protected constructor
        // is not what a deserialized row ends up with.
        setDef(PipelineMetadataTableDef.singleton());
    }

    /**
     * Getter for the jdbc held attribute field 'PIPELINEMETADATAID'
     *  
     * @return
     */
    public Long getPipelineMetadataId() {
        // Every getter casts the stored value to the declared type. A null attribute comes back as
        // null. A value stored under a different type fails here with ClassCastException rather
        // than at the setter, because setAttributeValue takes any object.
        return (Long)getAttributeValue(PIPELINEMETADATAID_INDEX);
    }

    /**
     * Setter for the jdbc held attribute field 'PIPELINEMETADATAID'
     * 	
     * @param pPipelineMetadataId
     */
    public void setPipelineMetadataId(final Long pPipelineMetadataId) {
        // The setter passes the value through unchanged. Null is forwarded as is, and the type is
        // only checked when the matching getter casts it.
        setAttributeValue(PIPELINEMETADATAID_INDEX, pPipelineMetadataId);
    }

    /**
     * Getter for the jdbc held attribute field 'DEFAULTVALUE'
     *  
     * @return
     */
    public String getDefaultValue() {
        return (String)getAttributeValue(DEFAULTVALUE_INDEX);
    }

    /**
     * Setter for the jdbc held attribute field 'DEFAULTVALUE'
     * 	
     * @param pDefaultValue
     */
    public void setDefaultValue(final String pDefaultValue) {
        setAttributeValue(DEFAULTVALUE_INDEX, pDefaultValue);
    }

    /**
     * Getter for the jdbc held attribute field 'DESCRIPTION'
     *  
     * @return
     */
    public String getDescription() {
        return (String)getAttributeValue(DESCRIPTION_INDEX);
    }

    /**
     * Setter for the jdbc held attribute field 'DESCRIPTION'
     * 	
     * @param pDescription
     */
    public void setDescription(final String pDescription) {
        setAttributeValue(DESCRIPTION_INDEX, pDescription);
    }

    /**
     * Getter for the jdbc held attribute field 'DISPLAYCOLUMNS'
     *  
     * @return
     */
    public Integer getDisplayColumns() {
        return (Integer)getAttributeValue(DISPLAYCOLUMNS_INDEX);
    }

    /**
     * Setter for the jdbc held attribute field 'DISPLAYCOLUMNS'
     * 	
     * @param pDisplayColumns
     */
    public void setDisplayColumns(final Integer pDisplayColumns) {
        setAttributeValue(DISPLAYCOLUMNS_INDEX, pDisplayColumns);
    }

    /**
     * Getter for the jdbc held attribute field 'DISPLAYNAME'
     *  
     * @return
     */
    public String getDisplayName() {
        return (String)getAttributeValue(DISPLAYNAME_INDEX);
    }

    /**
     * Setter for the jdbc held attribute field 'DISPLAYNAME'
     * 	
     * @param pDisplayName
     */
    public void setDisplayName(final String pDisplayName) {
        setAttributeValue(DISPLAYNAME_INDEX, pDisplayName);
    }

    /**
     * Getter for the jdbc held attribute field 'DISPLAYROWS'
     *  
     * @return
     */
    public Integer getDisplayRows() {
        return (Integer)getAttributeValue(DISPLAYROWS_INDEX);
    }

    /**
     * Setter for the jdbc held attribute field 'DISPLAYROWS'
     * 	
     * @param pDisplayRows
     */
    public void setDisplayRows(final Integer pDisplayRows) {
        setAttributeValue(DISPLAYROWS_INDEX, pDisplayRows);
    }

    /**
     * Getter for the jdbc held attribute field 'ISACTIVE'
     *  
     * @return
     */
    public String getIsActive() {
        // The Is* attributes are held as String, not Boolean. Compare them as strings, and expect
        // null when the column is unset.
        return (String)getAttributeValue(ISACTIVE_INDEX);
    }

    /**
     * Setter for the jdbc held attribute field 'ISACTIVE'
     * 	
     * @param pIsActive
     */
    public void setIsActive(final String pIsActive) {
        setAttributeValue(ISACTIVE_INDEX, pIsActive);
    }

    /**
     * Getter for the jdbc held attribute field 'ISALLOWSVARIANT'
     *  
     * @return
     */
    public String getIsAllowsVariant() {
        return (String)getAttributeValue(ISALLOWSVARIANT_INDEX);
    }

    /**
     * Setter for the jdbc held attribute field 'ISALLOWSVARIANT'
     * 	
     * @param pIsAllowsVariant
     */
    public void setIsAllowsVariant(final String pIsAllowsVariant) {
        setAttributeValue(ISALLOWSVARIANT_INDEX, pIsAllowsVariant);
    }

    /**
     * Getter for the jdbc held attribute field 'ISCUSTOM'
     *  
     * @return
     */
    public String getIsCustom() {
        return (String)getAttributeValue(ISCUSTOM_INDEX);
    }

    /**
     * Setter for the jdbc held attribute field 'ISCUSTOM'
     * 	
     * @param pIsCustom
     */
    public void setIsCustom(final String pIsCustom) {
        setAttributeValue(ISCUSTOM_INDEX, pIsCustom);
    }

    /**
     * Getter for the jdbc held attribute field 'ISDEFAULTEXPRESSION'
     *  
     * @return
     */
    public String getIsDefaultExpression() {
        return (String)getAttributeValue(ISDEFAULTEXPRESSION_INDEX);
    }

    /**
     * Setter for the jdbc held attribute field 'ISDEFAULTEXPRESSION'
     * 	
     * @param pIsDefaultExpression
     */
    public void setIsDefaultExpression(final String pIsDefaultExpression) {
        setAttributeValue(ISDEFAULTEXPRESSION_INDEX, pIsDefaultExpression);
    }

    /**
     * Getter for the jdbc held attribute field 'ISENCRYPTED'
     *  
     * @return
     */
    public String getIsEncrypted() {
        return (String)getAttributeValue(ISENCRYPTED_INDEX);
    }

    /**
     * Setter for the jdbc held attribute field 'ISENCRYPTED'
     * 	
     * @param pIsEncrypted
     */
    public void setIsEncrypted(final String pIsEncrypted) {
        setAttributeValue(ISENCRYPTED_INDEX, pIsEncrypted);
    }

    /**
     * Getter for the jdbc held attribute field 'ISMULTISELECT'
     *  
     * @return
     */
    public String getIsMultiselect() {
        return (String)getAttributeValue(ISMULTISELECT_INDEX);
    }

    /**
     * Setter for the jdbc held attribute field 'ISMULTISELECT'
     * 	
     * @param pIsMultiselect
     */
    public void setIsMultiselect(final String pIsMultiselect) {
        setAttributeValue(ISMULTISELECT_INDEX, pIsMultiselect);
    }

    /**
     * Getter for the jdbc held attribute field 'ISREQUIRED'
     *  
     * @return
     */
    public String getIsRequired() {
        return (String)getAttributeValue(ISREQUIRED_INDEX);
    }

    /**
     * Setter for the jdbc held attribute field 'ISREQUIRED'
     * 	
     * @param pIsRequired
     */
    public void setIsRequired(final String pIsRequired) {
        setAttributeValue(ISREQUIRED_INDEX, pIsRequired);
    }

    /**
     * Getter for the jdbc held attribute field 'KEYCODE'
     *  
     * @return
     */
    public String getKeyCode() {
        return (String)getAttributeValue(KEYCODE_INDEX);
    }

    /**
     * Setter for the jdbc held attribute field 'KEYCODE'
     * 	
     * @param pKeyCode
     */
    public void setKeyCode(final String pKeyCode) {
        setAttributeValue(KEYCODE_INDEX, pKeyCode);
    }

    /**
     * Getter for the jdbc held attribute field 'KEYDATATYPE'
     *  
     * @return
     */
    public String getKeyDatatype() {
        return (String)getAttributeValue(KEYDATATYPE_INDEX);
    }

    /**
     * Setter for the jdbc held attribute field 'KEYDATATYPE'
     * 	
     * @param pKeyDatatype
     */
    public void setKeyDatatype(final String pKeyDatatype) {
        setAttributeValue(KEYDATATYPE_INDEX, pKeyDatatype);
    }

    /**
     * Getter for the jdbc held attribute field 'KEYSUBDATATYPE'
     *  
     * @return
     */
    public String getKeySubDatatype() {
        return (String)getAttributeValue(KEYSUBDATATYPE_INDEX);
    }

    /**
     * Setter for the jdbc held attribute field 'KEYSUBDATATYPE'
     * 	
     * @param pKeySubDatatype
     */
    public void setKeySubDatatype(final String pKeySubDatatype) {
        setAttributeValue(KEYSUBDATATYPE_INDEX, pKeySubDatatype);
    }

    /**
     * Getter for the jdbc held attribute field 'KEYTYPE'
     *  
     * @return
     */
    public String getKeyType() {
        return (String)getAttributeValue(KEYTYPE_INDEX);
    }

    /**
     * Setter for the jdbc held attribute field 'KEYTYPE'
     * 	
     * @param pKeyType
     */
    public void setKeyType(final String pKeyType) {
        setAttributeValue(KEYTYPE_INDEX, pKeyType);
    }

    /**
     * Getter for the jdbc held attribute field 'LENGTH'
     *  
     * @return
     */
    public Long getLength() {
        // Length, MaxValue and MinValue are Long while DisplayColumns and DisplayRows are Integer.
        // Storing an Integer in a Long attribute would make the getter throw ClassCastException.
        return (Long)getAttributeValue(LENGTH_INDEX);
    }

    /**
     * Setter for the jdbc held attribute field 'LENGTH'
     * 	
     * @param pLength
     */
    public void setLength(final Long pLength) {
        setAttributeValue(LENGTH_INDEX, pLength);
    }

    /**
     * Getter for the jdbc held attribute field 'LISTDATA'
     *  
     * @return
     */
    public String getListData() {
        return (String)getAttributeValue(LISTDATA_INDEX);
    }

    /**
     * Setter for the jdbc held attribute field 'LISTDATA'
     * 	
     * @param pListData
     */
    public void setListData(final String pListData) {
        setAttributeValue(LISTDATA_INDEX, pListData);
    }

    /**
     * Getter for the jdbc held attribute field 'MAXVALUE'
     *  
     * @return
     */
    public Long getMaxValue() {
        return (Long)getAttributeValue(MAXVALUE_INDEX);
    }

    /**
     * Setter for the jdbc held attribute field 'MAXVALUE'
     * 	
     * @param pMaxValue
     */
    public void setMaxValue(final Long pMaxValue) {
        setAttributeValue(MAXVALUE_INDEX, pMaxValue);
    }

    /**
     * Getter for the jdbc held attribute field 'MINVALUE'
     *  
     * @return
     */
    public Long getMinValue() {
        return (Long)getAttributeValue(MINVALUE_INDEX);
    }

    /**
     * Setter for the jdbc held attribute field 'MINVALUE'
     * 	
     * @param pMinValue
     */
    public void setMinValue(final Long pMinValue) {
        setAttributeValue(MINVALUE_INDEX, pMinValue);
    }

    /**
     * Getter for the jdbc held attribute field 'PIPELINEDEFINITIONID'
     *  
     * @return
     */
    public Long getPipelineDefinitionId() {
        // This is a Long like the row's own id. The code here does not check that it refers to an
        // existing definition.
        return (Long)getAttributeValue(PIPELINEDEFINITIONID_INDEX);
    }

    /**
     * Setter for the jdbc held attribute field 'PIPELINEDEFINITIONID'
     * 	
     * @param pPipelineDefinitionId
     */
    public void setPipelineDefinitionId(final Long pPipelineDefinitionId) {
        setAttributeValue(PIPELINEDEFINITIONID_INDEX, pPipelineDefinitionId);
    }

    /**
     * Getter for the jdbc held attribute field 'VALIDATOR1'
     *  
     * @return
     */
    public String getValidator1() {
        return (String)getAttributeValue(VALIDATOR1_INDEX);
    }

    /**
     * Setter for the jdbc held attribute field 'VALIDATOR1'
     * 	
     * @param pValidator1
     */
    public void setValidator1(final String pValidator1) {
        setAttributeValue(VALIDATOR1_INDEX, pValidator1);
    }

    /**
     * Getter for the jdbc held attribute field 'VALIDATOR2'
     *  
     * @return
     */
    public String getValidator2() {
        return (String)getAttributeValue(VALIDATOR2_INDEX);
    }

    /**
     * Setter for the jdbc held attribute field 'VALIDATOR2'
     * 	
     * @param pValidator2
     */
    public void setValidator2(final String pValidator2) {
        setAttributeValue(VALIDATOR2_INDEX, pValidator2);
    }

    /**
     * Getter for the jdbc held attribute field 'VALIDATOR3'
     *  
     * @return
     */
    public String getValidator3() {
        return (String)getAttributeValue(VALIDATOR3_INDEX);
    }

    /**
     * Setter for the jdbc held attribute field 'VALIDATOR3'
     * 	
     * @param pValidator3
     */
    public void setValidator3(final String pValidator3) {
        setAttributeValue(VALIDATOR3_INDEX, pValidator3);
    }

    /**
     * Getter for the jdbc held attribute field 'VALIDATOR4'
     *  
     * @return
     */
    public String getValidator4() {
        return (String)getAttributeValue(VALIDATOR4_INDEX);
    }

    /**
     * Setter for the jdbc held attribute field 'VALIDATOR4'
     * 	
     * @param pValidator4
     */
    public void setValidator4(final String pValidator4) {
        setAttributeValue(VALIDATOR4_INDEX, pValidator4);
    }

    /**
     * Getter for the jdbc held attribute field 'VALIDATOR5'
     *  
     * @return
     */
    public String getValidator5() {
        return (String)getAttributeValue(VALIDATOR5_INDEX);
    }

    /**
     * Setter for the jdbc held attribute field 'VALIDATOR5'
     * 	
     * @param pValidator5
     */
    public void setValidator5(final String pValidator5) {
        setAttributeValue(VALIDATOR5_INDEX, pValidator5);
    }

    /**
     * Getter for the jdbc held attribute field 'CREATEDON'
     *  
     * @return
     */
    public Timestamp getCreatedOn() {
        // The audit columns are held as java.sql.Timestamp. A java.util.Date passed in elsewhere
        // would fail the cast in this getter.
        return (Timestamp)getAttributeValue(CREATEDON_INDEX);
    }

    /**
     * Setter for the jdbc held attribute field 'CREATEDON'
     * 	
     * @param pCreatedOn
     */
    public void setCreatedOn(final Timestamp pCreatedOn) {
        setAttributeValue(CREATEDON_INDEX, pCreatedOn);
    }

    /**
     * Getter for the jdbc held attribute field 'CREATEDBY'
     *  
     * @return
     */
    public String getCreatedBy() {
        return (String)getAttributeValue(CREATEDBY_INDEX);
    }

    /**
     * Setter for the jdbc held attribute field 'CREATEDBY'
     * 	
     * @param pCreatedBy
     */
    public void setCreatedBy(final String pCreatedBy) {
        setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
    }

    /**
     * Getter for the jdbc held attribute field 'UPDATEDON'
     *  
     * @return
     */
    public Timestamp getUpdatedOn() {
        return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
    }

    /**
     * Setter for the jdbc held attribute field 'UPDATEDON'
     * 	
     * @param pUpdatedOn
     */
    public void setUpdatedOn(final Timestamp pUpdatedOn) {
        setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
    }

    /**
     * Getter for the jdbc held attribute field 'UPDATEDBY'
     *  
     * @return
     */
    public String getUpdatedBy() {
        return (String)getAttributeValue(UPDATEDBY_INDEX);
    }

    /**
     * Setter for the jdbc held attribute field 'UPDATEDBY'
     * 	
     * @param pUpdatedBy
     */
    public void setUpdatedBy(final String pUpdatedBy) {
        setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
    }

    /**
     * Getter for the jdbc held attribute field 'VERSIONNUMBER'
     *  
     * @return
     */
    public Integer getVersionNumber() {
        // This is declared as Integer while the ids are Long. Boxing an int literal fits here, but
        // a Long would make the getter throw ClassCastException.
        return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
    }

    /**
     * Setter for the jdbc held attribute field 'VERSIONNUMBER'
     * 	
     * @param pVersionNumber
     */
    public void setVersionNumber(final Integer pVersionNumber) {
        setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
    }

}
