/*
 * Holds one row of the purge query as a Serializable array with one slot per enum constant, here
 * just one, and exposes that slot as a Long build-monitor id.
 */
package jaltenix.fd.model2.jdbc.generated.queries.releasebuildmonitor;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class ReleaseBuildMonitorsToPurgeQueryResultRow extends FlexDBQueryResultRow
{
  public static final int RELBUILDMONITORID_INDEX =
      ReleaseBuildMonitorsToPurgeQuery.AttributesEnum.RelBuildMonitorId
          .attributeIndex();

  public static final String RELBUILDMONITORID_NAME =
      ReleaseBuildMonitorsToPurgeQuery.AttributesEnum.RelBuildMonitorId.name();

  public ReleaseBuildMonitorsToPurgeQueryResultRow()
  {
    mValues = new Serializable[ReleaseBuildMonitorsToPurgeQuery.AttributesEnum
        .values().length];
  }

  public Long getRelBuildMonitorId()
  {
    // Reads slot 0 and casts it, expecting a Long or null.
    return (Long) getAttributeValue(RELBUILDMONITORID_INDEX);
  }

}
