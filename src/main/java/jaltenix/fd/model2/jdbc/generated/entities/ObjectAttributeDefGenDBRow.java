package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ObjectAttributeDefDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.ObjectAttributeDefDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * This is a JDBC-based data element generated for the object attribute definition table.
 **/
public class ObjectAttributeDefGenDBRow extends FlexDBRow<ObjectAttributeDefDataObject, ObjectAttributeDefDBRow>
{
   /**
    * This is kept fixed at 1. Changing it makes previously serialized rows fail to deserialize
    * with an InvalidClassException.
    */
   private static final long serialVersionUID = 1L;

   /**
    * The index and name constants are resolved from the attributes enum when the class is
    * initialized. They are not literal numbers, so reordering the enum shifts every index here
    * with it. Every getter and setter addresses its column only through these indexes.
    */
   public static final int OBJECTATTRDEFID_INDEX = ObjectAttributeDefTableDef.AttributesEnum.ObjectAttrDefId.attributeIndex();
   public static final String OBJECTATTRDEFID_NAME = ObjectAttributeDefTableDef.AttributesEnum.ObjectAttrDefId.name();

   public static final int ATTRIBUTEDISPLAYNAME_INDEX = ObjectAttributeDefTableDef.AttributesEnum.AttributeDisplayName.attributeIndex();
   public static final String ATTRIBUTEDISPLAYNAME_NAME = ObjectAttributeDefTableDef.AttributesEnum.AttributeDisplayName.name();

   public static final int DATATYPE_INDEX = ObjectAttributeDefTableDef.AttributesEnum.Datatype.attributeIndex();
   public static final String DATATYPE_NAME = ObjectAttributeDefTableDef.AttributesEnum.Datatype.name();

   public static final int DEFAULTSSCRIPT_INDEX = ObjectAttributeDefTableDef.AttributesEnum.DefaultsScript.attributeIndex();
   public static final String DEFAULTSSCRIPT_NAME = ObjectAttributeDefTableDef.AttributesEnum.DefaultsScript.name();

   public static final int DESCRIPTION_INDEX = ObjectAttributeDefTableDef.AttributesEnum.Description.attributeIndex();
   public static final String DESCRIPTION_NAME = ObjectAttributeDefTableDef.AttributesEnum.Description.name();

   public static final int DISPLAYCOLUMNS_INDEX = ObjectAttributeDefTableDef.AttributesEnum.DisplayColumns.attributeIndex();
   public static final String DISPLAYCOLUMNS_NAME = ObjectAttributeDefTableDef.AttributesEnum.DisplayColumns.name();

   public static final int DISPLAYORDER_INDEX = ObjectAttributeDefTableDef.AttributesEnum.DisplayOrder.attributeIndex();
   public static final String DISPLAYORDER_NAME = ObjectAttributeDefTableDef.AttributesEnum.DisplayOrder.name();

   public static final int DISPLAYROWS_INDEX = ObjectAttributeDefTableDef.AttributesEnum.DisplayRows.attributeIndex();
   public static final String DISPLAYROWS_NAME = ObjectAttributeDefTableDef.AttributesEnum.DisplayRows.name();

   public static final int HASDEPENDENTS_INDEX = ObjectAttributeDefTableDef.AttributesEnum.HasDependents.attributeIndex();
   public static final String HASDEPENDENTS_NAME = ObjectAttributeDefTableDef.AttributesEnum.HasDependents.name();

   public static final int ISACTIVE_INDEX = ObjectAttributeDefTableDef.AttributesEnum.IsActive.attributeIndex();
   public static final String ISACTIVE_NAME = ObjectAttributeDefTableDef.AttributesEnum.IsActive.name();

   public static final int ISDEPENDENT_INDEX = ObjectAttributeDefTableDef.AttributesEnum.IsDependent.attributeIndex();
   public static final String ISDEPENDENT_NAME = ObjectAttributeDefTableDef.AttributesEnum.IsDependent.name();

   public static final int ISENCRYPTED_INDEX = ObjectAttributeDefTableDef.AttributesEnum.IsEncrypted.attributeIndex();
   public static final String ISENCRYPTED_NAME = ObjectAttributeDefTableDef.AttributesEnum.IsEncrypted.name();

   public static final int ISEXPRESSION_INDEX = ObjectAttributeDefTableDef.AttributesEnum.IsExpression.attributeIndex();
   public static final String ISEXPRESSION_NAME = ObjectAttributeDefTableDef.AttributesEnum.IsExpression.name();

   public static final int ISMULTISELECT_INDEX = ObjectAttributeDefTableDef.AttributesEnum.IsMultiselect.attributeIndex();
   public static final String ISMULTISELECT_NAME = ObjectAttributeDefTableDef.AttributesEnum.IsMultiselect.name();

   public static final int ISREADONLY_INDEX = ObjectAttributeDefTableDef.AttributesEnum.IsReadonly.attributeIndex();
   public static final String ISREADONLY_NAME = ObjectAttributeDefTableDef.AttributesEnum.IsReadonly.name();

   public static final int ISREQUIRED_INDEX = ObjectAttributeDefTableDef.AttributesEnum.IsRequired.attributeIndex();
   public static final String ISREQUIRED_NAME = ObjectAttributeDefTableDef.AttributesEnum.IsRequired.name();

   public static final int ISVISIBLE_INDEX = ObjectAttributeDefTableDef.AttributesEnum.IsVisible.attributeIndex();
   public static final String ISVISIBLE_NAME = ObjectAttributeDefTableDef.AttributesEnum.IsVisible.name();

   public static final int LENGTH_INDEX = ObjectAttributeDefTableDef.AttributesEnum.Length.attributeIndex();
   public static final String LENGTH_NAME = ObjectAttributeDefTableDef.AttributesEnum.Length.name();

   public static final int LISTDATA_INDEX = ObjectAttributeDefTableDef.AttributesEnum.ListData.attributeIndex();
   public static final String LISTDATA_NAME = ObjectAttributeDefTableDef.AttributesEnum.ListData.name();

   public static final int MAXVALUE_INDEX = ObjectAttributeDefTableDef.AttributesEnum.MaxValue.attributeIndex();
   public static final String MAXVALUE_NAME = ObjectAttributeDefTableDef.AttributesEnum.MaxValue.name();

   public static final int MINVALUE_INDEX = ObjectAttributeDefTableDef.AttributesEnum.MinValue.attributeIndex();
   public static final String MINVALUE_NAME = ObjectAttributeDefTableDef.AttributesEnum.MinValue.name();

   public static final int OBJECTATTRIBUTECODE_INDEX = ObjectAttributeDefTableDef.AttributesEnum.ObjectAttributeCode.attributeIndex();
   public static final String OBJECTATTRIBUTECODE_NAME = ObjectAttributeDefTableDef.AttributesEnum.ObjectAttributeCode.name();

   public static final int OBJECTTYPEID_INDEX = ObjectAttributeDefTableDef.AttributesEnum.ObjectTypeId.attributeIndex();
   public static final String OBJECTTYPEID_NAME = ObjectAttributeDefTableDef.AttributesEnum.ObjectTypeId.name();

   public static final int OVERRIDEDEFAULTSSCRIPT_INDEX = ObjectAttributeDefTableDef.AttributesEnum.OverrideDefaultsScript.attributeIndex();
   public static final String OVERRIDEDEFAULTSSCRIPT_NAME = ObjectAttributeDefTableDef.AttributesEnum.OverrideDefaultsScript.name();

   public static final int OVERRIDELISTDATA_INDEX = ObjectAttributeDefTableDef.AttributesEnum.OverrideListData.attributeIndex();
   public static final String OVERRIDELISTDATA_NAME = ObjectAttributeDefTableDef.AttributesEnum.OverrideListData.name();

   public static final int OVERRIDEVALIDATORSCRIPT_INDEX = ObjectAttributeDefTableDef.AttributesEnum.OverrideValidatorScript.attributeIndex();
   public static final String OVERRIDEVALIDATORSCRIPT_NAME = ObjectAttributeDefTableDef.AttributesEnum.OverrideValidatorScript.name();

   public static final int VALIDATORSCRIPT_INDEX = ObjectAttributeDefTableDef.AttributesEnum.ValidatorScript.attributeIndex();
   public static final String VALIDATORSCRIPT_NAME = ObjectAttributeDefTableDef.AttributesEnum.ValidatorScript.name();

   public static final int CREATEDON_INDEX = ObjectAttributeDefTableDef.AttributesEnum.CreatedOn.attributeIndex();
   public static final String CREATEDON_NAME = ObjectAttributeDefTableDef.AttributesEnum.CreatedOn.name();

   public static final int CREATEDBY_INDEX = ObjectAttributeDefTableDef.AttributesEnum.CreatedBy.attributeIndex();
   public static final String CREATEDBY_NAME = ObjectAttributeDefTableDef.AttributesEnum.CreatedBy.name();

   public static final int UPDATEDON_INDEX = ObjectAttributeDefTableDef.AttributesEnum.UpdatedOn.attributeIndex();
   public static final String UPDATEDON_NAME = ObjectAttributeDefTableDef.AttributesEnum.UpdatedOn.name();

   public static final int UPDATEDBY_INDEX = ObjectAttributeDefTableDef.AttributesEnum.UpdatedBy.attributeIndex();
   public static final String UPDATEDBY_NAME = ObjectAttributeDefTableDef.AttributesEnum.UpdatedBy.name();

   public static final int VERSIONNUMBER_INDEX = ObjectAttributeDefTableDef.AttributesEnum.VersionNumber.attributeIndex();
   public static final String VERSIONNUMBER_NAME = ObjectAttributeDefTableDef.AttributesEnum.VersionNumber.name();

   /**
    * This binds the row to the shared singleton definition, the same one that getTableDef returns.
    */
   protected ObjectAttributeDefGenDBRow()
   {
      super(ObjectAttributeDefTableDef.singleton());
   }
   
   /**
    * This lets a caller bind the row to a different definition. Every accessor below still uses
    * the index constants taken from the singleton's enum, so pDef must lay out its attributes at
    * the same indexes.
    */
   protected ObjectAttributeDefGenDBRow(FlexDBTable<ObjectAttributeDefDBRow> pDef)
   {
      super(pDef);
   }

   /**
    * This returns the singleton, not the definition the row was constructed with. For a row built
    * with a custom pDef the two can differ.
    */
   public static ObjectAttributeDefTableDef getTableDef()
   {
      return ObjectAttributeDefTableDef.singleton();
   }
   
   /**
    * This is a custom deserialization hook, so the table definition is set here after the stream
    * is read rather than read back from the stream.
    */
   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException 
   {
      // This must run before setDef so the serialized attribute values are in place first.
      // Otherwise the field restore could overwrite the definition set on the next line.
      in.defaultReadObject();
      // Rows restored by deserialization are always reattached to the shared singleton table
      // definition. A row first built with a custom pDef therefore comes back bound to the
      // singleton, not to the definition it was created with.
      setDef(ObjectAttributeDefTableDef.singleton());        
   }
   
   /**
   * Gets the value of the objectAttrDefId
   * @return the value of objectAttrDefId
   */
   public Long getObjectAttrDefId()
   {
      // The getter casts the stored value to Long. A null value passes through the cast and is
      // returned as null. A value of another type, such as an Integer set through the generic
      // attribute API, throws ClassCastException here.
      return ((Long)getAttributeValue(OBJECTATTRDEFID_INDEX));
   }

   /**
   * Sets the value of the objectAttrDefId
   * @param pObjectAttrDefId the new value of objectAttrDefId
   */
   public void setObjectAttrDefId(Long pObjectAttrDefId)
   {
      // The setter stores the value at this index as given, and a null is passed on unchanged.
      // Whatever validation or change tracking applies is done by setAttributeValue.
      setAttributeValue(OBJECTATTRDEFID_INDEX, pObjectAttrDefId);
   }
   /**
   * Gets the value of the attributeDisplayName
   * @return the value of attributeDisplayName
   */
   public String getAttributeDisplayName()
   {
      return ((String)getAttributeValue(ATTRIBUTEDISPLAYNAME_INDEX));
   }

   /**
   * Sets the value of the attributeDisplayName
   * @param pAttributeDisplayName the new value of attributeDisplayName
   */
   public void setAttributeDisplayName(String pAttributeDisplayName)
   {
      setAttributeValue(ATTRIBUTEDISPLAYNAME_INDEX, pAttributeDisplayName);
   }
   /**
   * Gets the value of the datatype
   * @return the value of datatype
   */
   public String getDatatype()
   {
      return ((String)getAttributeValue(DATATYPE_INDEX));
   }

   /**
   * Sets the value of the datatype
   * @param pDatatype the new value of datatype
   */
   public void setDatatype(String pDatatype)
   {
      setAttributeValue(DATATYPE_INDEX, pDatatype);
   }
   /**
   * Gets the value of the defaultsScript
   * @return the value of defaultsScript
   */
   public String getDefaultsScript()
   {
      return ((String)getAttributeValue(DEFAULTSSCRIPT_INDEX));
   }

   /**
   * Sets the value of the defaultsScript
   * @param pDefaultsScript the new value of defaultsScript
   */
   public void setDefaultsScript(String pDefaultsScript)
   {
      setAttributeValue(DEFAULTSSCRIPT_INDEX, pDefaultsScript);
   }
   /**
   * Gets the value of the description
   * @return the value of description
   */
   public String getDescription()
   {
      return ((String)getAttributeValue(DESCRIPTION_INDEX));
   }

   /**
   * Sets the value of the description
   * @param pDescription the new value of description
   */
   public void setDescription(String pDescription)
   {
      setAttributeValue(DESCRIPTION_INDEX, pDescription);
   }
   /**
   * Gets the value of the displayColumns
   * @return the value of displayColumns
   */
   public Integer getDisplayColumns()
   {
      return ((Integer)getAttributeValue(DISPLAYCOLUMNS_INDEX));
   }

   /**
   * Sets the value of the displayColumns
   * @param pDisplayColumns the new value of displayColumns
   */
   public void setDisplayColumns(Integer pDisplayColumns)
   {
      setAttributeValue(DISPLAYCOLUMNS_INDEX, pDisplayColumns);
   }
   /**
   * Gets the value of the displayOrder
   * @return the value of displayOrder
   */
   public Integer getDisplayOrder()
   {
      return ((Integer)getAttributeValue(DISPLAYORDER_INDEX));
   }

   /**
   * Sets the value of the displayOrder
   * @param pDisplayOrder the new value of displayOrder
   */
   public void setDisplayOrder(Integer pDisplayOrder)
   {
      setAttributeValue(DISPLAYORDER_INDEX, pDisplayOrder);
   }
   /**
   * Gets the value of the displayRows
   * @return the value of displayRows
   */
   public Integer getDisplayRows()
   {
      return ((Integer)getAttributeValue(DISPLAYROWS_INDEX));
   }

   /**
   * Sets the value of the displayRows
   * @param pDisplayRows the new value of displayRows
   */
   public void setDisplayRows(Integer pDisplayRows)
   {
      setAttributeValue(DISPLAYROWS_INDEX, pDisplayRows);
   }
   /**
   * Gets the value of the hasDependents
   * @return the value of hasDependents
   */
   public String getHasDependents()
   {
      return ((String)getAttributeValue(HASDEPENDENTS_INDEX));
   }

   /**
   * Sets the value of the hasDependents
   * @param pHasDependents the new value of hasDependents
   */
   public void setHasDependents(String pHasDependents)
   {
      setAttributeValue(HASDEPENDENTS_INDEX, pHasDependents);
   }
   /**
   * Gets the value of the isActive
   * @return the value of isActive
   */
   public String getIsActive()
   {
      // The flag columns such as isActive, isRequired and isVisible are typed as String, not
      // Boolean. Callers compare against the stored text, and null is a distinct state from any
      // flag value.
      return ((String)getAttributeValue(ISACTIVE_INDEX));
   }

   /**
   * Sets the value of the isActive
   * @param pIsActive the new value of isActive
   */
   public void setIsActive(String pIsActive)
   {
      setAttributeValue(ISACTIVE_INDEX, pIsActive);
   }
   /**
   * Gets the value of the isDependent
   * @return the value of isDependent
   */
   public String getIsDependent()
   {
      return ((String)getAttributeValue(ISDEPENDENT_INDEX));
   }

   /**
   * Sets the value of the isDependent
   * @param pIsDependent the new value of isDependent
   */
   public void setIsDependent(String pIsDependent)
   {
      setAttributeValue(ISDEPENDENT_INDEX, pIsDependent);
   }
   /**
   * Gets the value of the isEncrypted
   * @return the value of isEncrypted
   */
   public String getIsEncrypted()
   {
      return ((String)getAttributeValue(ISENCRYPTED_INDEX));
   }

   /**
   * Sets the value of the isEncrypted
   * @param pIsEncrypted the new value of isEncrypted
   */
   public void setIsEncrypted(String pIsEncrypted)
   {
      setAttributeValue(ISENCRYPTED_INDEX, pIsEncrypted);
   }
   /**
   * Gets the value of the isExpression
   * @return the value of isExpression
   */
   public String getIsExpression()
   {
      return ((String)getAttributeValue(ISEXPRESSION_INDEX));
   }

   /**
   * Sets the value of the isExpression
   * @param pIsExpression the new value of isExpression
   */
   public void setIsExpression(String pIsExpression)
   {
      setAttributeValue(ISEXPRESSION_INDEX, pIsExpression);
   }
   /**
   * Gets the value of the isMultiselect
   * @return the value of isMultiselect
   */
   public String getIsMultiselect()
   {
      return ((String)getAttributeValue(ISMULTISELECT_INDEX));
   }

   /**
   * Sets the value of the isMultiselect
   * @param pIsMultiselect the new value of isMultiselect
   */
   public void setIsMultiselect(String pIsMultiselect)
   {
      setAttributeValue(ISMULTISELECT_INDEX, pIsMultiselect);
   }
   /**
   * Gets the value of the isReadonly
   * @return the value of isReadonly
   */
   public String getIsReadonly()
   {
      return ((String)getAttributeValue(ISREADONLY_INDEX));
   }

   /**
   * Sets the value of the isReadonly
   * @param pIsReadonly the new value of isReadonly
   */
   public void setIsReadonly(String pIsReadonly)
   {
      setAttributeValue(ISREADONLY_INDEX, pIsReadonly);
   }
   /**
   * Gets the value of the isRequired
   * @return the value of isRequired
   */
   public String getIsRequired()
   {
      return ((String)getAttributeValue(ISREQUIRED_INDEX));
   }

   /**
   * Sets the value of the isRequired
   * @param pIsRequired the new value of isRequired
   */
   public void setIsRequired(String pIsRequired)
   {
      setAttributeValue(ISREQUIRED_INDEX, pIsRequired);
   }
   /**
   * Gets the value of the isVisible
   * @return the value of isVisible
   */
   public String getIsVisible()
   {
      return ((String)getAttributeValue(ISVISIBLE_INDEX));
   }

   /**
   * Sets the value of the isVisible
   * @param pIsVisible the new value of isVisible
   */
   public void setIsVisible(String pIsVisible)
   {
      setAttributeValue(ISVISIBLE_INDEX, pIsVisible);
   }
   /**
   * Gets the value of the length
   * @return the value of length
   */
   public Long getLength()
   {
      // Length is a Long here, while displayColumns, displayOrder and displayRows are Integers. A
      // value stored with the wrong boxed type fails only when it is read back through the cast.
      return ((Long)getAttributeValue(LENGTH_INDEX));
   }

   /**
   * Sets the value of the length
   * @param pLength the new value of length
   */
   public void setLength(Long pLength)
   {
      setAttributeValue(LENGTH_INDEX, pLength);
   }
   /**
   * Gets the value of the listData
   * @return the value of listData
   */
   public String getListData()
   {
      return ((String)getAttributeValue(LISTDATA_INDEX));
   }

   /**
   * Sets the value of the listData
   * @param pListData the new value of listData
   */
   public void setListData(String pListData)
   {
      setAttributeValue(LISTDATA_INDEX, pListData);
   }
   /**
   * Gets the value of the maxValue
   * @return the value of maxValue
   */
   public Long getMaxValue()
   {
      // MaxValue and minValue are stored independently. Nothing in this row enforces that minValue
      // is no greater than maxValue.
      return ((Long)getAttributeValue(MAXVALUE_INDEX));
   }

   /**
   * Sets the value of the maxValue
   * @param pMaxValue the new value of maxValue
   */
   public void setMaxValue(Long pMaxValue)
   {
      setAttributeValue(MAXVALUE_INDEX, pMaxValue);
   }
   /**
   * Gets the value of the minValue
   * @return the value of minValue
   */
   public Long getMinValue()
   {
      return ((Long)getAttributeValue(MINVALUE_INDEX));
   }

   /**
   * Sets the value of the minValue
   * @param pMinValue the new value of minValue
   */
   public void setMinValue(Long pMinValue)
   {
      setAttributeValue(MINVALUE_INDEX, pMinValue);
   }
   /**
   * Gets the value of the objectAttributeCode
   * @return the value of objectAttributeCode
   */
   public String getObjectAttributeCode()
   {
      return ((String)getAttributeValue(OBJECTATTRIBUTECODE_INDEX));
   }

   /**
   * Sets the value of the objectAttributeCode
   * @param pObjectAttributeCode the new value of objectAttributeCode
   */
   public void setObjectAttributeCode(String pObjectAttributeCode)
   {
      setAttributeValue(OBJECTATTRIBUTECODE_INDEX, pObjectAttributeCode);
   }
   /**
   * Gets the value of the objectTypeId
   * @return the value of objectTypeId
   */
   public Long getObjectTypeId()
   {
      return ((Long)getAttributeValue(OBJECTTYPEID_INDEX));
   }

   /**
   * Sets the value of the objectTypeId
   * @param pObjectTypeId the new value of objectTypeId
   */
   public void setObjectTypeId(Long pObjectTypeId)
   {
      setAttributeValue(OBJECTTYPEID_INDEX, pObjectTypeId);
   }
   /**
   * Gets the value of the overrideDefaultsScript
   * @return the value of overrideDefaultsScript
   */
   public String getOverrideDefaultsScript()
   {
      // Each override field is a String and is stored separately from its base field. Setting one
      // never changes the other; for example, overrideDefaultsScript is independent of
      // defaultsScript.
      return ((String)getAttributeValue(OVERRIDEDEFAULTSSCRIPT_INDEX));
   }

   /**
   * Sets the value of the overrideDefaultsScript
   * @param pOverrideDefaultsScript the new value of overrideDefaultsScript
   */
   public void setOverrideDefaultsScript(String pOverrideDefaultsScript)
   {
      setAttributeValue(OVERRIDEDEFAULTSSCRIPT_INDEX, pOverrideDefaultsScript);
   }
   /**
   * Gets the value of the overrideListData
   * @return the value of overrideListData
   */
   public String getOverrideListData()
   {
      return ((String)getAttributeValue(OVERRIDELISTDATA_INDEX));
   }

   /**
   * Sets the value of the overrideListData
   * @param pOverrideListData the new value of overrideListData
   */
   public void setOverrideListData(String pOverrideListData)
   {
      setAttributeValue(OVERRIDELISTDATA_INDEX, pOverrideListData);
   }
   /**
   * Gets the value of the overrideValidatorScript
   * @return the value of overrideValidatorScript
   */
   public String getOverrideValidatorScript()
   {
      return ((String)getAttributeValue(OVERRIDEVALIDATORSCRIPT_INDEX));
   }

   /**
   * Sets the value of the overrideValidatorScript
   * @param pOverrideValidatorScript the new value of overrideValidatorScript
   */
   public void setOverrideValidatorScript(String pOverrideValidatorScript)
   {
      setAttributeValue(OVERRIDEVALIDATORSCRIPT_INDEX, pOverrideValidatorScript);
   }
   /**
   * Gets the value of the validatorScript
   * @return the value of validatorScript
   */
   public String getValidatorScript()
   {
      return ((String)getAttributeValue(VALIDATORSCRIPT_INDEX));
   }

   /**
   * Sets the value of the validatorScript
   * @param pValidatorScript the new value of validatorScript
   */
   public void setValidatorScript(String pValidatorScript)
   {
      setAttributeValue(VALIDATORSCRIPT_INDEX, pValidatorScript);
   }
   /**
   * Gets the value of the createdOn
   * @return the value of createdOn
   */
   public Timestamp getCreatedOn()
   {
      // The Timestamp is returned as the stored reference. Whether it is a copy depends on
      // getAttributeValue.
      return ((Timestamp)getAttributeValue(CREATEDON_INDEX));
   }

   /**
   * Sets the value of the createdOn
   * @param pCreatedOn the new value of createdOn
   */
   public void setCreatedOn(Timestamp pCreatedOn)
   {
      // The createdOn value is stored as passed, and nothing here fills in the audit columns
      // automatically.
      setAttributeValue(CREATEDON_INDEX, pCreatedOn);
   }
   /**
   * Gets the value of the createdBy
   * @return the value of createdBy
   */
   public String getCreatedBy()
   {
      return ((String)getAttributeValue(CREATEDBY_INDEX));
   }

   /**
   * Sets the value of the createdBy
   * @param pCreatedBy the new value of createdBy
   */
   public void setCreatedBy(String pCreatedBy)
   {
      setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
   }
   /**
   * Gets the value of the updatedOn
   * @return the value of updatedOn
   */
   public Timestamp getUpdatedOn()
   {
      return ((Timestamp)getAttributeValue(UPDATEDON_INDEX));
   }

   /**
   * Sets the value of the updatedOn
   * @param pUpdatedOn the new value of updatedOn
   */
   public void setUpdatedOn(Timestamp pUpdatedOn)
   {
      setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
   }
   /**
   * Gets the value of the updatedBy
   * @return the value of updatedBy
   */
   public String getUpdatedBy()
   {
      return ((String)getAttributeValue(UPDATEDBY_INDEX));
   }

   /**
   * Sets the value of the updatedBy
   * @param pUpdatedBy the new value of updatedBy
   */
   public void setUpdatedBy(String pUpdatedBy)
   {
      setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
   }
   /**
   * Gets the value of the versionNumber
   * @return the value of versionNumber
   */
   public Integer getVersionNumber()
   {
      // VersionNumber is an Integer. Setting it here does not increment it; any bumping is done
      // outside this row.
      return ((Integer)getAttributeValue(VERSIONNUMBER_INDEX));
   }

   /**
   * Sets the value of the versionNumber
   * @param pVersionNumber the new value of versionNumber
   */
   public void setVersionNumber(Integer pVersionNumber)
   {
      // The caller supplies the version number as is, and a null is accepted without change.
      setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
   }
}
