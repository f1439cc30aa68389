/*
 * Typed, read-only view over one result row of the project-version package-object details query.
 * Static constants pair each attribute's slot index with its enum name. The constructor sizes the
 * value array to the attribute count. Each getter reads one slot through getAttributeValue and
 * casts it to that column's Java type. Nothing in this class writes the slots; it only reads and
 * casts them.
 */
package jaltenix.fd.model2.jdbc.generated.queries.projectversion;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.ProjectVersionPackageObjectDetailsQuery.AttributesEnum;

import java.io.Serializable;

public class ProjectVersionPackageObjectDetailsQueryResultRow extends FlexDBQueryResultRow {

  /**
   * Each _INDEX constant is the slot that a getter passes to getAttributeValue, and each _NAME
   * constant is the matching enum constant's name. Both are taken from the query's AttributesEnum
   * when the class initialises, so reordering or renaming constants there changes them here.
   */
  public static final int          PROJECTID_INDEX                      = AttributesEnum.ProjectId.attributeIndex();
  public static final String       PROJECTID_NAME                       = AttributesEnum.ProjectId.name();
  public static final int          PROJECTVERSIONNAME_INDEX             = AttributesEnum.ProjectVersionName.attributeIndex();
  public static final String       PROJECTVERSIONNAME_NAME              = AttributesEnum.ProjectVersionName.name();
  public static final int          OBJECTPATH_INDEX                     = AttributesEnum.ObjectPath.attributeIndex();
  public static final String       OBJECTPATH_NAME                      = AttributesEnum.ObjectPath.name();
  public static final int          PACKAGENAME_INDEX                    = AttributesEnum.PackageName.attributeIndex();
  public static final String       PACKAGENAME_NAME                     = AttributesEnum.PackageName.name();
  public static final int          PACKAGEOBJECTID_INDEX                = AttributesEnum.PackageObjectId.attributeIndex();
  public static final String       PACKAGEOBJECTID_NAME                 = AttributesEnum.PackageObjectId.name();
  public static final int          PROJECTOBJECTID_INDEX                = AttributesEnum.ProjectObjectId.attributeIndex();
  public static final String       PROJECTOBJECTID_NAME                 = AttributesEnum.ProjectObjectId.name();
  public static final int          PROJECTVERSIONID_INDEX               = AttributesEnum.ProjectVersionId.attributeIndex();
  public static final String       PROJECTVERSIONID_NAME                = AttributesEnum.ProjectVersionId.name();
  public static final int          HASH_INDEX                           = AttributesEnum.Hash.attributeIndex();
  public static final String       HASH_NAME                            = AttributesEnum.Hash.name();
  public static final int          SEQUENCENUMBER_INDEX                 = AttributesEnum.SequenceNumber.attributeIndex();
  public static final String       SEQUENCENUMBER_NAME                  = AttributesEnum.SequenceNumber.name();
  public static final int          SUBCOMPONENTTYPE_INDEX               = AttributesEnum.SubComponentType.attributeIndex();
  public static final String       SUBCOMPONENTTYPE_NAME                = AttributesEnum.SubComponentType.name();
  public static final int          SUBCOMPONENTNAME_INDEX               = AttributesEnum.SubComponentName.attributeIndex();
  public static final String       SUBCOMPONENTNAME_NAME                = AttributesEnum.SubComponentName.name();
  public static final int          DESTRUCTIVE_INDEX                    = AttributesEnum.Destructive.attributeIndex();
  public static final String       DESTRUCTIVE_NAME                     = AttributesEnum.Destructive.name();

  /**
   * Allocates one Serializable slot per AttributesEnum constant, so the array length always
   * follows the enum. Adding a constant there gives this row an extra slot even without a matching
   * getter.
   */
  public ProjectVersionPackageObjectDetailsQueryResultRow() {
    mValues = new Serializable[AttributesEnum.values().length];
  }

  /**
   * Casts the stored value to Long. An empty slot returns null, while a value of any other type
   * throws ClassCastException at this cast.
   */
  public Long getProjectId() {
    return (Long) getAttributeValue(PROJECTID_INDEX);
  }

  public String getProjectVersionName() {
    return (String) getAttributeValue(PROJECTVERSIONNAME_INDEX);
  }

  /**
   * String getters such as this one return the stored value as it is, with no trimming or
   * conversion.
   */
  public String getObjectPath() {
    return (String) getAttributeValue(OBJECTPATH_INDEX);
  }

  public String getPackageName() {
    return (String) getAttributeValue(PACKAGENAME_INDEX);
  }

  public Long getPackageObjectId() {
    return (Long) getAttributeValue(PACKAGEOBJECTID_INDEX);
  }

  public Long getProjectObjectId() {
    return (Long) getAttributeValue(PROJECTOBJECTID_INDEX);
  }

  public Long getProjectVersionId() {
    return (Long) getAttributeValue(PROJECTVERSIONID_INDEX);
  }

  public String getHash() {
    return (String) getAttributeValue(HASH_INDEX);
  }

  /**
   * Unlike the id getters, this one casts to Integer, so the stored value must be an Integer and
   * not a Long, or the cast fails.
   */
  public Integer getSequenceNumber() {
    return (Integer) getAttributeValue(SEQUENCENUMBER_INDEX);
  }

  public String getSubComponentType() {
    return (String) getAttributeValue(SUBCOMPONENTTYPE_INDEX);
  }

  public String getSubComponentName() {
    return (String) getAttributeValue(SUBCOMPONENTNAME_INDEX);
  }

  /**
   * Returns the raw String stored for Destructive; no conversion to a boolean happens here.
   */
  public String getDestructive() {
    return (String) getAttributeValue(DESTRUCTIVE_INDEX);
  }

}
