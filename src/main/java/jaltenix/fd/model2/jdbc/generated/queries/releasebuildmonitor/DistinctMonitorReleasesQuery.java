/*
 * Declares a single-column query that selects REL_DEFINITION_ID as a long and produces
 * DistinctMonitorReleasesQueryResultRow objects. The enum's ordinal gives both the 1-based
 * result-set column index and the 0-based slot in the row's value array, so the column registered
 * in initStructure and the row's getter line up.
 */
package jaltenix.fd.model2.jdbc.generated.queries.releasebuildmonitor;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class DistinctMonitorReleasesQuery extends FlexDBGeneratedQuery<DistinctMonitorReleasesQueryResultRow>
{
  private static final String CLZ_NAM =
      DistinctMonitorReleasesQuery.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  public enum AttributesEnum {
    RelDefinitionId;

    public int columnIndex() {
      return 1 + this.ordinal();
    }

    public int attributeIndex() {
      return this.ordinal();
    }
  }

  public DistinctMonitorReleasesQuery()
  {
    super();
  }
  
  protected void initStructure()
  {
    // RelDefinitionId has ordinal 0, so it reads result-set column 1 into row slot 0.
    select(new FlexLongDBColumn(AttributesEnum.RelDefinitionId.columnIndex(), "REL_DEFINITION_ID", 2, AttributesEnum.RelDefinitionId.name()));
  }
  
  public DistinctMonitorReleasesQueryResultRow createRowInstance()
  {
    return new DistinctMonitorReleasesQueryResultRow();
  }
  
  protected FlexLogger getLogger()
  {
    return LOG;
  }
}
