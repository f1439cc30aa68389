/*
 * Typed, read-only view of one PluginDisplayQuery result row with twenty-two attributes. Each
 * attribute gets a pair of constants, a slot number and a name, both taken from the matching
 * PluginDisplayQuery.AttributesEnum constant. The constructor sizes the inherited value array from
 * that enum. Each getter reads one slot through getAttributeValue and casts it to the attribute's
 * Java type, so the enum and these constants must stay in step.
 */
package jaltenix.fd.model2.jdbc.generated.queries.plugin;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

public class PluginDisplayQueryResultRow extends FlexDBQueryResultRow
{

  /**
   * These fields call enum methods, so they are not compile-time constants. They are set when this
   * class initializes, and other classes read them at run time instead of inlining them. Each
   * _INDEX is the slot passed to getAttributeValue, and each _NAME is the enum constant's name.
   */
  public static final int PLUGINID_INDEX = PluginDisplayQuery.AttributesEnum.PluginId.attributeIndex();
  public static final String PLUGINID_NAME = PluginDisplayQuery.AttributesEnum.PluginId.name();
  public static final int ACTIVEPLUGINVERSIONID_INDEX = PluginDisplayQuery.AttributesEnum.ActivePluginVersionId.attributeIndex();
  public static final String ACTIVEPLUGINVERSIONID_NAME = PluginDisplayQuery.AttributesEnum.ActivePluginVersionId.name();
  public static final int DESCRIPTION_INDEX = PluginDisplayQuery.AttributesEnum.Description.attributeIndex();
  public static final String DESCRIPTION_NAME = PluginDisplayQuery.AttributesEnum.Description.name();
  public static final int ISACTIVE_INDEX = PluginDisplayQuery.AttributesEnum.IsActive.attributeIndex();
  public static final String ISACTIVE_NAME = PluginDisplayQuery.AttributesEnum.IsActive.name();
  public static final int PLUGINGROUP_INDEX = PluginDisplayQuery.AttributesEnum.PluginGroup.attributeIndex();
  public static final String PLUGINGROUP_NAME = PluginDisplayQuery.AttributesEnum.PluginGroup.name();
  public static final int PLUGINNAME_INDEX = PluginDisplayQuery.AttributesEnum.PluginName.attributeIndex();
  public static final String PLUGINNAME_NAME = PluginDisplayQuery.AttributesEnum.PluginName.name();
  public static final int PLUGINSUBGROUP_INDEX = PluginDisplayQuery.AttributesEnum.PluginSubgroup.attributeIndex();
  public static final String PLUGINSUBGROUP_NAME = PluginDisplayQuery.AttributesEnum.PluginSubgroup.name();
  public static final int VENDORNAME_INDEX = PluginDisplayQuery.AttributesEnum.VendorName.attributeIndex();
  public static final String VENDORNAME_NAME = PluginDisplayQuery.AttributesEnum.VendorName.name();
  public static final int CREATEDBY_INDEX = PluginDisplayQuery.AttributesEnum.CreatedBy.attributeIndex();
  public static final String CREATEDBY_NAME = PluginDisplayQuery.AttributesEnum.CreatedBy.name();
  public static final int CREATEDON_INDEX = PluginDisplayQuery.AttributesEnum.CreatedOn.attributeIndex();
  public static final String CREATEDON_NAME = PluginDisplayQuery.AttributesEnum.CreatedOn.name();
  public static final int VERSIONNUMBER_INDEX = PluginDisplayQuery.AttributesEnum.VersionNumber.attributeIndex();
  public static final String VERSIONNUMBER_NAME = PluginDisplayQuery.AttributesEnum.VersionNumber.name();
  public static final int PLUGINDISPLAYNAME_INDEX = PluginDisplayQuery.AttributesEnum.PluginDisplayName.attributeIndex();
  public static final String PLUGINDISPLAYNAME_NAME = PluginDisplayQuery.AttributesEnum.PluginDisplayName.name();
  public static final int PLUGINVERSIONID_INDEX = PluginDisplayQuery.AttributesEnum.PluginVersionId.attributeIndex();
  public static final String PLUGINVERSIONID_NAME = PluginDisplayQuery.AttributesEnum.PluginVersionId.name();
  public static final int PLUGINVERSION_INDEX = PluginDisplayQuery.AttributesEnum.PluginVersion.attributeIndex();
  public static final String PLUGINVERSION_NAME = PluginDisplayQuery.AttributesEnum.PluginVersion.name();
  /**
   * IsActive1 and, further down, VersionNumber1 are attributes separate from IsActive and
   * VersionNumber, each with its own enum constant and slot, so the two of a pair are not
   * interchangeable.
   */
  public static final int ISACTIVE1_INDEX = PluginDisplayQuery.AttributesEnum.IsActive1.attributeIndex();
  public static final String ISACTIVE1_NAME = PluginDisplayQuery.AttributesEnum.IsActive1.name();
  public static final int INSTALLEDBY_INDEX = PluginDisplayQuery.AttributesEnum.InstalledBy.attributeIndex();
  public static final String INSTALLEDBY_NAME = PluginDisplayQuery.AttributesEnum.InstalledBy.name();
  public static final int INSTALLEDON_INDEX = PluginDisplayQuery.AttributesEnum.InstalledOn.attributeIndex();
  public static final String INSTALLEDON_NAME = PluginDisplayQuery.AttributesEnum.InstalledOn.name();
  public static final int VERSIONNUMBER1_INDEX = PluginDisplayQuery.AttributesEnum.VersionNumber1.attributeIndex();
  public static final String VERSIONNUMBER1_NAME = PluginDisplayQuery.AttributesEnum.VersionNumber1.name();
  public static final int PLUGINVERSIONISACTIVE_INDEX = PluginDisplayQuery.AttributesEnum.PluginVersionIsActive.attributeIndex();
  public static final String PLUGINVERSIONISACTIVE_NAME = PluginDisplayQuery.AttributesEnum.PluginVersionIsActive.name();
  public static final int VERSIONDESCRIPTION_INDEX = PluginDisplayQuery.AttributesEnum.VersionDescription.attributeIndex();
  public static final String VERSIONDESCRIPTION_NAME = PluginDisplayQuery.AttributesEnum.VersionDescription.name();
  public static final int PLUGINTYPE_INDEX = PluginDisplayQuery.AttributesEnum.PluginType.attributeIndex();
  public static final String PLUGINTYPE_NAME = PluginDisplayQuery.AttributesEnum.PluginType.name();
  public static final int IMAGENAME_INDEX = PluginDisplayQuery.AttributesEnum.ImageName.attributeIndex();
  public static final String IMAGENAME_NAME = PluginDisplayQuery.AttributesEnum.ImageName.name();

  /**
   * Allocates one slot per PluginDisplayQuery.AttributesEnum constant, and a new Serializable
   * array starts with every element null. Adding a constant to the enum grows this array without a
   * change here, but a matching constant pair and getter must still be written in this class.
   */
  public PluginDisplayQueryResultRow()
  {
    mValues = new Serializable[PluginDisplayQuery.AttributesEnum.values().length];
  }

  /**
   * Casts the stored value to Long. A value of any other type throws ClassCastException, while
   * null passes the cast and is returned as null; the other getters follow the same rule for their
   * own types.
   */
  public Long getPluginId()
  {
    return (Long) getAttributeValue(PLUGINID_INDEX);
  }

  public Long getActivePluginVersionId()
  {
    return (Long) getAttributeValue(ACTIVEPLUGINVERSIONID_INDEX);
  }

  public String getDescription()
  {
    return (String) getAttributeValue(DESCRIPTION_INDEX);
  }

  /**
   * The active flag is held as a String rather than a Boolean, so callers compare its text instead
   * of testing it as a boolean.
   */
  public String getIsActive()
  {
    return (String) getAttributeValue(ISACTIVE_INDEX);
  }

  public String getPluginGroup()
  {
    return (String) getAttributeValue(PLUGINGROUP_INDEX);
  }

  public String getPluginName()
  {
    return (String) getAttributeValue(PLUGINNAME_INDEX);
  }

  public String getPluginSubgroup()
  {
    return (String) getAttributeValue(PLUGINSUBGROUP_INDEX);
  }

  public String getVendorName()
  {
    return (String) getAttributeValue(VENDORNAME_INDEX);
  }

  public String getCreatedBy()
  {
    return (String) getAttributeValue(CREATEDBY_INDEX);
  }

  /**
   * Returns the value as a java.sql.Timestamp, so a slot holding a java.util.Date or another date
   * type would fail this cast.
   */
  public Timestamp getCreatedOn()
  {
    return (Timestamp) getAttributeValue(CREATEDON_INDEX);
  }

  /**
   * Integer rather than Long, unlike the id getters, so a Long stored in this slot would throw
   * ClassCastException even though both are numbers.
   */
  public Integer getVersionNumber()
  {
    return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
  }

  public String getPluginDisplayName()
  {
    return (String) getAttributeValue(PLUGINDISPLAYNAME_INDEX);
  }

  /**
   * PluginVersionId is read from its own slot, separate from ActivePluginVersionId, so the two can
   * hold different values in the same row.
   */
  public Long getPluginVersionId()
  {
    return (Long) getAttributeValue(PLUGINVERSIONID_INDEX);
  }

  public String getPluginVersion()
  {
    return (String) getAttributeValue(PLUGINVERSION_INDEX);
  }

  public String getIsActive1()
  {
    return (String) getAttributeValue(ISACTIVE1_INDEX);
  }

  public String getInstalledBy()
  {
    return (String) getAttributeValue(INSTALLEDBY_INDEX);
  }

  public Timestamp getInstalledOn()
  {
    return (Timestamp) getAttributeValue(INSTALLEDON_INDEX);
  }

  public Integer getVersionNumber1()
  {
    return (Integer) getAttributeValue(VERSIONNUMBER1_INDEX);
  }

  public String getPluginVersionIsActive()
  {
    return (String) getAttributeValue(PLUGINVERSIONISACTIVE_INDEX);
  }

  public String getVersionDescription()
  {
    return (String) getAttributeValue(VERSIONDESCRIPTION_INDEX);
  }

  public String getPluginType()
  {
    return (String) getAttributeValue(PLUGINTYPE_INDEX);
  }

  public String getImageName()
  {
    return (String) getAttributeValue(IMAGENAME_INDEX);
  }
}
