/*
 * Mutable holder for one property value: the value text, the instance code and property name it
 * belongs to, its type, whether it is encrypted or an expression, an optional credential id and a
 * project id. Every field is set by the constructor, and every field except the project id can be
 * changed afterwards through a setter.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.PropertyValue;

public class MapValueObject
{
   private String mInstanceCode = null;
   private PropertyValue.PropertyTypeEnum mPropertyType;
   /**
    * Field initializers are always overwritten, because the only constructor assigns every field.
    */
   private boolean mIsEncrypted = false;
   private Long mCredentialId;
   private boolean mIsExpression = false;
   private String mPropertyName = null;
   private String mValue = null;
   /**
    * No setter exists, so the project id stays at the value given to the constructor.
    */
   private Long mProjectId;

   /**
    * The parameter order differs from the field order: the value comes first, then the instance
    * code and then the property name, so check positions when adding arguments.
    */
   public MapValueObject(String pValue, String pInstanceCode, String pPropertyName, PropertyValue.PropertyTypeEnum pPropertyType, boolean pIsEncrypted, Long pCredentialId, boolean pIsExpression, Long pProjectId)
   {
      mInstanceCode = pInstanceCode;
      mValue = pValue ;
      mPropertyType = pPropertyType;
      mPropertyName = pPropertyName;
      mIsEncrypted = pIsEncrypted;
      mCredentialId = pCredentialId;
      mIsExpression = pIsExpression;
      mProjectId = pProjectId;
   }

   public Long getProjectId()
   {
      return mProjectId;
   }

   /**
    * The setter is named setIsEncrypted while the getter is isEncrypted; setIsExpression and
    * isExpression follow the same pattern.
    */
   public void setIsEncrypted(boolean pIsEncrypted)
   {
      this.mIsEncrypted = pIsEncrypted;
   }

   public boolean isEncrypted()
   {
      return mIsEncrypted;
   }

   public void setCredentialId(Long pCredentialId)
   {
      this.mCredentialId = pCredentialId;
   }

   public Long getCredentialId()
   {
      return mCredentialId;
   }

   public void setIsExpression(boolean pIsExpression)
   {
      this.mIsExpression = pIsExpression;
   }

   public boolean isExpression()
   {
      return mIsExpression;
   }

   public void setPropertyType(PropertyValue.PropertyTypeEnum pPropertyType)
   {
      this.mPropertyType = pPropertyType;
   }

   public PropertyValue.PropertyTypeEnum getPropertyType()
   {
      return mPropertyType;
   }

   public void setInstanceCode(String pInstanceCode)
   {
      this.mInstanceCode = pInstanceCode;
   }

   public String getInstanceCode()
   {
      return mInstanceCode;
   }

   public void setPropertyName(String pPropertyName)
   {
      this.mPropertyName = pPropertyName;
   }

   public String getPropertyName()
   {
      return mPropertyName;
   }

   public void setValue(String pValue)
   {
      this.mValue = pValue;
   }

   public String getValue()
   {
      return mValue;
   }
}
