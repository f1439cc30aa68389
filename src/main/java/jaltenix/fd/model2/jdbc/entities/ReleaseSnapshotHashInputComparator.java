/*
 * Orders snapshot hash inputs by project id and breaks ties by version id, so both ids must be
 * non-null, since compareTo is called on them.
 */
package jaltenix.fd.model2.jdbc.entities;

import java.util.Comparator;

public class ReleaseSnapshotHashInputComparator
  implements Comparator<ReleaseSnapshotHashInput>
{
  @Override
  public int compare(ReleaseSnapshotHashInput o1, ReleaseSnapshotHashInput o2)
  {
    int result = o1.getProjectId().compareTo(o2.getProjectId());
    if (result == 0)
    {
      result = o1.getVersionId().compareTo(o2.getVersionId());
    }
    
    return result;
  }
}
