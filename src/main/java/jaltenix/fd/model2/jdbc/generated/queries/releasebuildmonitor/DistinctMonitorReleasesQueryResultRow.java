/*
 * Holds one row of the distinct-release query in a Serializable array sized by the query's enum,
 * and returns its only slot as a Long.
 */
package jaltenix.fd.model2.jdbc.generated.queries.releasebuildmonitor;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class DistinctMonitorReleasesQueryResultRow extends FlexDBQueryResultRow
{
  public static final int RELDEFINITIONID_INDEX =
      DistinctMonitorReleasesQuery.AttributesEnum.RelDefinitionId
          .attributeIndex();

  public static final String RELDEFINITIONID_NAME =
      DistinctMonitorReleasesQuery.AttributesEnum.RelDefinitionId.name();

  public DistinctMonitorReleasesQueryResultRow()
  {
    mValues = new Serializable[DistinctMonitorReleasesQuery.AttributesEnum
        .values().length];
  }

  public Long getRelDefinitionId()
  {
    // The cast expects the slot to hold a Long or null.
    return (Long) getAttributeValue(RELDEFINITIONID_INDEX);
  }

}
