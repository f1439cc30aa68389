/*
 * Typed accessor for one row of ProjectVersionWorkItemQuery. Its _INDEX constants are the
 * AttributesEnum ordinals, so slot positions follow the order in which the query selects its
 * columns. The constructor allocates one slot per constant, and each getter reads its slot through
 * getAttributeValue and casts it to Long or String.
 */
package jaltenix.fd.model2.jdbc.generated.queries.projectversion;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.ProjectVersionWorkItemQuery.AttributesEnum;

import java.io.Serializable;

public class ProjectVersionWorkItemQueryResultRow extends FlexDBQueryResultRow {

  /**
   * Indices come from attributeIndex, which is the ordinal: WORKITEMID_INDEX is 0 and
   * PROJECTVERSIONID_INDEX is 7. The _NAME values equal the attribute names passed as the last
   * argument of each select in the query.
   */
  public static final int          WORKITEMID_INDEX                     = AttributesEnum.WorkItemId.attributeIndex();
  public static final String       WORKITEMID_NAME                      = AttributesEnum.WorkItemId.name();
  public static final int          WORKITEMNUMBER_INDEX                 = AttributesEnum.WorkItemNumber.attributeIndex();
  public static final String       WORKITEMNUMBER_NAME                  = AttributesEnum.WorkItemNumber.name();
  public static final int          DESCRIPTION_INDEX                    = AttributesEnum.Description.attributeIndex();
  public static final String       DESCRIPTION_NAME                     = AttributesEnum.Description.name();
  public static final int          TYPE_INDEX                           = AttributesEnum.Type.attributeIndex();
  public static final String       TYPE_NAME                            = AttributesEnum.Type.name();
  public static final int          ISSUETRACKINGSYSTEMID_INDEX          = AttributesEnum.IssueTrackingSystemId.attributeIndex();
  public static final String       ISSUETRACKINGSYSTEMID_NAME           = AttributesEnum.IssueTrackingSystemId.name();
  public static final int          INSTANCEID_INDEX                     = AttributesEnum.InstanceId.attributeIndex();
  public static final String       INSTANCEID_NAME                      = AttributesEnum.InstanceId.name();
  public static final int          WORKITEMURL_INDEX                    = AttributesEnum.WorkItemUrl.attributeIndex();
  public static final String       WORKITEMURL_NAME                     = AttributesEnum.WorkItemUrl.name();
  public static final int          PROJECTVERSIONID_INDEX               = AttributesEnum.ProjectVersionId.attributeIndex();
  public static final String       PROJECTVERSIONID_NAME                = AttributesEnum.ProjectVersionId.name();

  /**
   * The array length is AttributesEnum.values().length, eight at present, so valid slots run from
   * 0 through 7 and every _INDEX constant falls inside that range.
   */
  public ProjectVersionWorkItemQueryResultRow() {
    mValues = new Serializable[AttributesEnum.values().length];
  }

  /**
   * The Long cast matches the FlexLongDBColumn that the query registers for WORK_ITEM_ID. An empty
   * slot yields null, and a non-Long value throws ClassCastException.
   */
  public Long getWorkItemId() {
    return (Long) getAttributeValue(WORKITEMID_INDEX);
  }

  public String getWorkItemNumber() {
    return (String) getAttributeValue(WORKITEMNUMBER_INDEX);
  }

  public String getDescription() {
    return (String) getAttributeValue(DESCRIPTION_INDEX);
  }

  public String getType() {
    return (String) getAttributeValue(TYPE_INDEX);
  }

  /**
   * Handled the same way as getWorkItemId. ISSUE_TRACKING_SYSTEM_ID, INSTANCE_ID and
   * PROJECT_VERSION_ID are all registered as NUMERIC Long columns.
   */
  public Long getIssueTrackingSystemId() {
    return (Long) getAttributeValue(ISSUETRACKINGSYSTEMID_INDEX);
  }

  public Long getInstanceId() {
    return (Long) getAttributeValue(INSTANCEID_INDEX);
  }

  /**
   * Returns the stored String as it is, without parsing or validating it as a URL.
   */
  public String getWorkItemUrl() {
    return (String) getAttributeValue(WORKITEMURL_INDEX);
  }

  public Long getProjectVersionId() {
    return (Long) getAttributeValue(PROJECTVERSIONID_INDEX);
  }

}
