/*
 * Declares a single-column query that selects REL_BUILD_MONITOR_ID as a long and produces
 * ReleaseBuildMonitorsToPurgeQueryResultRow objects. Each enum constant's ordinal fixes its
 * 1-based result-set column and its 0-based row slot, so adding a constant before
 * RelBuildMonitorId would shift both.
 */
package jaltenix.fd.model2.jdbc.generated.queries.releasebuildmonitor;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class ReleaseBuildMonitorsToPurgeQuery extends FlexDBGeneratedQuery<ReleaseBuildMonitorsToPurgeQueryResultRow>
{
  private static final String CLZ_NAM =
      ReleaseBuildMonitorsToPurgeQuery.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  public enum AttributesEnum {
    RelBuildMonitorId;

    public int columnIndex() {
      return 1 + this.ordinal();
    }

    public int attributeIndex() {
      return this.ordinal();
    }
  }

  public ReleaseBuildMonitorsToPurgeQuery()
  {
    super();
  }
  
  protected void initStructure()
  {
    // RelBuildMonitorId has ordinal 0, giving column index 1 and row slot 0.
    select(new FlexLongDBColumn(AttributesEnum.RelBuildMonitorId.columnIndex(), "REL_BUILD_MONITOR_ID", 2, AttributesEnum.RelBuildMonitorId.name()));
  }
  
  public ReleaseBuildMonitorsToPurgeQueryResultRow createRowInstance()
  {
    return new ReleaseBuildMonitorsToPurgeQueryResultRow();
  }
  
  protected FlexLogger getLogger()
  {
    return LOG;
  }
}
