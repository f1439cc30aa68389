package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.CredentialStoreInputDefDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.generated.entities.CredentialStoreInputDefTableDef.AttributesEnum;
import jaltenix.fd.model2.pojo.CredentialStoreInputDefDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * The database entity class for table: CREDENTIAL_STORE_INPUT_DEF
 */
@SuppressWarnings("unused")
public class CredentialStoreInputDefGenDBRow
    extends FlexDBRow<CredentialStoreInputDefDataObject, CredentialStoreInputDefDBRow>
{
  /**
   * Fixed at 1 so serialized rows stay readable while this field list stays the same; bump it if
   * the stored fields change in an incompatible way.
   */
  private static final long serialVersionUID = 1L;

  /*
     * Index constants for referencing columns by index
     */
  public static final int    CREDENTIALSTOREINPUTDEFID_INDEX = AttributesEnum.CredentialStoreInputDefId.attributeIndex();
  /**
   * Each NAME is the enum constant's Java name, such as "CredentialStoreInputDefId". It is not the
   * database column name, which is set separately in the table definition.
   */
  public static final String CREDENTIALSTOREINPUTDEFID_NAME  = AttributesEnum.CredentialStoreInputDefId.name();

  public static final int    CREDENTIALSTOREDEFID_INDEX = AttributesEnum.CredentialStoreDefId.attributeIndex();
  public static final String CREDENTIALSTOREDEFID_NAME  = AttributesEnum.CredentialStoreDefId.name();

  public static final int    DEFAULTVALUE_INDEX = AttributesEnum.DefaultValue.attributeIndex();
  public static final String DEFAULTVALUE_NAME  = AttributesEnum.DefaultValue.name();

  public static final int    DESCRIPTION_INDEX = AttributesEnum.Description.attributeIndex();
  public static final String DESCRIPTION_NAME  = AttributesEnum.Description.name();

  public static final int    DISPLAYCOLUMNS_INDEX = AttributesEnum.DisplayColumns.attributeIndex();
  public static final String DISPLAYCOLUMNS_NAME  = AttributesEnum.DisplayColumns.name();

  public static final int    DISPLAYNAME_INDEX = AttributesEnum.DisplayName.attributeIndex();
  public static final String DISPLAYNAME_NAME  = AttributesEnum.DisplayName.name();

  public static final int    DISPLAYROWS_INDEX = AttributesEnum.DisplayRows.attributeIndex();
  public static final String DISPLAYROWS_NAME  = AttributesEnum.DisplayRows.name();

  public static final int    INPUTDATATYPE_INDEX = AttributesEnum.InputDatatype.attributeIndex();
  public static final String INPUTDATATYPE_NAME  = AttributesEnum.InputDatatype.name();

  public static final int    INPUTNAME_INDEX = AttributesEnum.InputName.attributeIndex();
  public static final String INPUTNAME_NAME  = AttributesEnum.InputName.name();

  public static final int    ISACTIVE_INDEX = AttributesEnum.IsActive.attributeIndex();
  public static final String ISACTIVE_NAME  = AttributesEnum.IsActive.name();

  public static final int    ISENCRYPTED_INDEX = AttributesEnum.IsEncrypted.attributeIndex();
  public static final String ISENCRYPTED_NAME  = AttributesEnum.IsEncrypted.name();

  public static final int    ISMULTISELECT_INDEX = AttributesEnum.IsMultiselect.attributeIndex();
  public static final String ISMULTISELECT_NAME  = AttributesEnum.IsMultiselect.name();

  public static final int    ISREQUIRED_INDEX = AttributesEnum.IsRequired.attributeIndex();
  public static final String ISREQUIRED_NAME  = AttributesEnum.IsRequired.name();

  public static final int    LENGTH_INDEX = AttributesEnum.Length.attributeIndex();
  public static final String LENGTH_NAME  = AttributesEnum.Length.name();

  public static final int    LISTDATA_INDEX = AttributesEnum.ListData.attributeIndex();
  public static final String LISTDATA_NAME  = AttributesEnum.ListData.name();

  public static final int    MAXVALUE_INDEX = AttributesEnum.MaxValue.attributeIndex();
  public static final String MAXVALUE_NAME  = AttributesEnum.MaxValue.name();

  public static final int    MINVALUE_INDEX = AttributesEnum.MinValue.attributeIndex();
  public static final String MINVALUE_NAME  = AttributesEnum.MinValue.name();

  public static final int    SORTNUMBER_INDEX = AttributesEnum.SortNumber.attributeIndex();
  public static final String SORTNUMBER_NAME  = AttributesEnum.SortNumber.name();

  public static final int    CREATEDON_INDEX = AttributesEnum.CreatedOn.attributeIndex();
  public static final String CREATEDON_NAME  = AttributesEnum.CreatedOn.name();

  public static final int    CREATEDBY_INDEX = AttributesEnum.CreatedBy.attributeIndex();
  public static final String CREATEDBY_NAME  = AttributesEnum.CreatedBy.name();

  public static final int    UPDATEDON_INDEX = AttributesEnum.UpdatedOn.attributeIndex();
  public static final String UPDATEDON_NAME  = AttributesEnum.UpdatedOn.name();

  public static final int    UPDATEDBY_INDEX = AttributesEnum.UpdatedBy.attributeIndex();
  public static final String UPDATEDBY_NAME  = AttributesEnum.UpdatedBy.name();

  /**
   * All of these constants are computed from AttributesEnum. Reordering the enum changes every
   * index, so the enum and the column list in initStructure must be changed together.
   */
  public static final int    VERSIONNUMBER_INDEX = AttributesEnum.VersionNumber.attributeIndex();
  public static final String VERSIONNUMBER_NAME  = AttributesEnum.VersionNumber.name();

  /**
   * The no-argument form binds the row to the shared table definition. This keeps all rows of this
   * table on one definition instance.
   */
  protected CredentialStoreInputDefGenDBRow()
  {
    super(CredentialStoreInputDefTableDef.singleton());
  }

  /**
   * This form lets a caller supply another definition typed for CredentialStoreInputDefDBRow. Its
   * column order must still match AttributesEnum, or the index constants will point at the wrong
   * values.
   */
  protected CredentialStoreInputDefGenDBRow(FlexDBTable<CredentialStoreInputDefDBRow> pDef)
  {
    super(pDef);
  }

  /**
   * Static access to the same singleton the default constructor uses, so callers can reach the
   * definition without a row.
   */
  public static CredentialStoreInputDefTableDef getTableDef()
  {
    return CredentialStoreInputDefTableDef.singleton();
  }

  /**
   * Custom deserialization hook, invoked by Java serialization in place of the default read for
   * this class level.
   */
  private void readObject(
    ObjectInputStream in)
      throws
        IOException,
        ClassNotFoundException
  {
    // Default field reading must come first; setDef afterwards reattaches the row to this JVM's
    // singleton definition rather than leaving whatever state the stream produced.
    in.defaultReadObject();

    // Restore the table definition after deserialization
    setDef(CredentialStoreInputDefTableDef.singleton());
  }

  /**
   * Get column value for CredentialStoreInputDefId.
   */
  public Long getCredentialStoreInputDefId()
  {
    // The value is cast to Long. A different type stored at this index fails with
    // ClassCastException here, not when it was set.
    return (Long)this.getAttributeValue(CREDENTIALSTOREINPUTDEFID_INDEX);
  }

  /**
   * Set column value for CredentialStoreInputDefId.
   */
  public void setCredentialStoreInputDefId(
    Long pCredentialStoreInputDefId)
  {
    // The value goes into the slot at the zero-based attribute index; the matching JDBC column is
    // one higher.
    setAttributeValue(CREDENTIALSTOREINPUTDEFID_INDEX,
                      pCredentialStoreInputDefId);
  }

  /**
   * Get column value for CredentialStoreDefId.
   */
  public Long getCredentialStoreDefId()
  {
    return (Long)this.getAttributeValue(CREDENTIALSTOREDEFID_INDEX);
  }

  /**
   * Set column value for CredentialStoreDefId.
   */
  public void setCredentialStoreDefId(
    Long pCredentialStoreDefId)
  {
    setAttributeValue(CREDENTIALSTOREDEFID_INDEX, pCredentialStoreDefId);
  }

  /**
   * Get column value for DefaultValue.
   */
  public String getDefaultValue()
  {
    // String getters cast directly, so a null stored value comes back as null with no default
    // substituted.
    return (String)this.getAttributeValue(DEFAULTVALUE_INDEX);
  }

  /**
   * Set column value for DefaultValue.
   */
  public void setDefaultValue(
    String pDefaultValue)
  {
    setAttributeValue(DEFAULTVALUE_INDEX, pDefaultValue);
  }

  /**
   * Get column value for Description.
   */
  public String getDescription()
  {
    return (String)this.getAttributeValue(DESCRIPTION_INDEX);
  }

  /**
   * Set column value for Description.
   */
  public void setDescription(
    String pDescription)
  {
    setAttributeValue(DESCRIPTION_INDEX, pDescription);
  }

  /**
   * Get column value for DisplayColumns.
   */
  public Integer getDisplayColumns()
  {
    // Integer here matches the FlexIntegerDBColumn declared for DISPLAY_COLUMNS. Changing the
    // column class would need this getter and its setter to change too.
    return (Integer)this.getAttributeValue(DISPLAYCOLUMNS_INDEX);
  }

  /**
   * Set column value for DisplayColumns.
   */
  public void setDisplayColumns(
    Integer pDisplayColumns)
  {
    setAttributeValue(DISPLAYCOLUMNS_INDEX, pDisplayColumns);
  }

  /**
   * Get column value for DisplayName.
   */
  public String getDisplayName()
  {
    return (String)this.getAttributeValue(DISPLAYNAME_INDEX);
  }

  /**
   * Set column value for DisplayName.
   */
  public void setDisplayName(
    String pDisplayName)
  {
    setAttributeValue(DISPLAYNAME_INDEX, pDisplayName);
  }

  /**
   * Get column value for DisplayRows.
   */
  public Integer getDisplayRows()
  {
    return (Integer)this.getAttributeValue(DISPLAYROWS_INDEX);
  }

  /**
   * Set column value for DisplayRows.
   */
  public void setDisplayRows(
    Integer pDisplayRows)
  {
    setAttributeValue(DISPLAYROWS_INDEX, pDisplayRows);
  }

  /**
   * Get column value for InputDatatype.
   */
  public String getInputDatatype()
  {
    return (String)this.getAttributeValue(INPUTDATATYPE_INDEX);
  }

  /**
   * Set column value for InputDatatype.
   */
  public void setInputDatatype(
    String pInputDatatype)
  {
    setAttributeValue(INPUTDATATYPE_INDEX, pInputDatatype);
  }

  /**
   * Get column value for InputName.
   */
  public String getInputName()
  {
    return (String)this.getAttributeValue(INPUTNAME_INDEX);
  }

  /**
   * Set column value for InputName.
   */
  public void setInputName(
    String pInputName)
  {
    setAttributeValue(INPUTNAME_INDEX, pInputName);
  }

  /**
   * Get column value for IsActive.
   */
  public String getIsActive()
  {
    // IS_ACTIVE is declared as a one-character CHAR column, so this flag is carried as a String
    // rather than a Boolean.
    return (String)this.getAttributeValue(ISACTIVE_INDEX);
  }

  /**
   * Set column value for IsActive.
   */
  public void setIsActive(
    String pIsActive)
  {
    setAttributeValue(ISACTIVE_INDEX, pIsActive);
  }

  /**
   * Get column value for IsEncrypted.
   */
  public String getIsEncrypted()
  {
    // Like the other Is* flags, this is a one-character CHAR value held as a String.
    return (String)this.getAttributeValue(ISENCRYPTED_INDEX);
  }

  /**
   * Set column value for IsEncrypted.
   */
  public void setIsEncrypted(
    String pIsEncrypted)
  {
    setAttributeValue(ISENCRYPTED_INDEX, pIsEncrypted);
  }

  /**
   * Get column value for IsMultiselect.
   */
  public String getIsMultiselect()
  {
    return (String)this.getAttributeValue(ISMULTISELECT_INDEX);
  }

  /**
   * Set column value for IsMultiselect.
   */
  public void setIsMultiselect(
    String pIsMultiselect)
  {
    setAttributeValue(ISMULTISELECT_INDEX, pIsMultiselect);
  }

  /**
   * Get column value for IsRequired.
   */
  public String getIsRequired()
  {
    return (String)this.getAttributeValue(ISREQUIRED_INDEX);
  }

  /**
   * Set column value for IsRequired.
   */
  public void setIsRequired(
    String pIsRequired)
  {
    setAttributeValue(ISREQUIRED_INDEX, pIsRequired);
  }

  /**
   * Get column value for Length.
   */
  public Long getLength()
  {
    // LENGTH, MAX_VALUE and MIN_VALUE are declared as FlexLongDBColumn, so their getters return
    // Long.
    return (Long)this.getAttributeValue(LENGTH_INDEX);
  }

  /**
   * Set column value for Length.
   */
  public void setLength(
    Long pLength)
  {
    setAttributeValue(LENGTH_INDEX, pLength);
  }

  /**
   * Get column value for ListData.
   */
  public String getListData()
  {
    return (String)this.getAttributeValue(LISTDATA_INDEX);
  }

  /**
   * Set column value for ListData.
   */
  public void setListData(
    String pListData)
  {
    setAttributeValue(LISTDATA_INDEX, pListData);
  }

  /**
   * Get column value for MaxValue.
   */
  public Long getMaxValue()
  {
    return (Long)this.getAttributeValue(MAXVALUE_INDEX);
  }

  /**
   * Set column value for MaxValue.
   */
  public void setMaxValue(
    Long pMaxValue)
  {
    setAttributeValue(MAXVALUE_INDEX, pMaxValue);
  }

  /**
   * Get column value for MinValue.
   */
  public Long getMinValue()
  {
    return (Long)this.getAttributeValue(MINVALUE_INDEX);
  }

  /**
   * Set column value for MinValue.
   */
  public void setMinValue(
    Long pMinValue)
  {
    setAttributeValue(MINVALUE_INDEX, pMinValue);
  }

  /**
   * Get column value for SortNumber.
   */
  public Integer getSortNumber()
  {
    return (Integer)this.getAttributeValue(SORTNUMBER_INDEX);
  }

  /**
   * Set column value for SortNumber.
   */
  public void setSortNumber(
    Integer pSortNumber)
  {
    setAttributeValue(SORTNUMBER_INDEX, pSortNumber);
  }

  /**
   * Get column value for CreatedOn.
   */
  public Timestamp getCreatedOn()
  {
    // CREATED_ON is declared as a Types.TIMESTAMP column, and the value is returned as a
    // java.sql.Timestamp.
    return (Timestamp)this.getAttributeValue(CREATEDON_INDEX);
  }

  /**
   * Set column value for CreatedOn.
   */
  public void setCreatedOn(
    Timestamp pCreatedOn)
  {
    setAttributeValue(CREATEDON_INDEX, pCreatedOn);
  }

  /**
   * Get column value for CreatedBy.
   */
  public String getCreatedBy()
  {
    return (String)this.getAttributeValue(CREATEDBY_INDEX);
  }

  /**
   * Set column value for CreatedBy.
   */
  public void setCreatedBy(
    String pCreatedBy)
  {
    setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
  }

  /**
   * Get column value for UpdatedOn.
   */
  public Timestamp getUpdatedOn()
  {
    return (Timestamp)this.getAttributeValue(UPDATEDON_INDEX);
  }

  /**
   * Set column value for UpdatedOn.
   */
  public void setUpdatedOn(
    Timestamp pUpdatedOn)
  {
    setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
  }

  /**
   * Get column value for UpdatedBy.
   */
  public String getUpdatedBy()
  {
    return (String)this.getAttributeValue(UPDATEDBY_INDEX);
  }

  /**
   * Set column value for UpdatedBy.
   */
  public void setUpdatedBy(
    String pUpdatedBy)
  {
    setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
  }

  /**
   * Get column value for VersionNumber.
   */
  public Integer getVersionNumber()
  {
    // VERSION_NUMBER is a FlexIntegerDBColumn, so it is read and written as Integer.
    return (Integer)this.getAttributeValue(VERSIONNUMBER_INDEX);
  }

  /**
   * Set column value for VersionNumber.
   */
  public void setVersionNumber(
    Integer pVersionNumber)
  {
    setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
  }

}
