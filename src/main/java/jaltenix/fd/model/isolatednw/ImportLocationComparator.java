/*
 * Orders ImportLocations by getSortIndex, then within one index by export time or by name;
 * ImportDataSet's duplicate removal depends on oldest first for workflows, topology, projects and
 * configExport.
 */
package jaltenix.fd.model.isolatednw;

import java.util.Comparator;

class ImportLocationComparator
  implements Comparator
  {
  public ImportLocationComparator()
    {
    }

  public int compare(Object pO1, Object pO2)
    {
    ImportLocation first = (ImportLocation)pO1;
    ImportLocation second = (ImportLocation)pO2;
    int firstIndex = first.getSortIndex();
    int secondIndex = second.getSortIndex();
    if (firstIndex == secondIndex)
      {//if the index is same, then workflows, topology, projects and config imports are ordered oldest first, snapshots newest first
      // Snapshots go newest first; wfe and unknown names fall back to plain name order.
      if (first.getLocation().getName().startsWith(ImportTypeEnum.workflows.name()) || 
          first.getLocation().getName().startsWith(ImportTypeEnum.topology.name()) || 
          first.getLocation().getName().startsWith(ImportTypeEnum.projects.name()) || 
          first.getLocation().getName().startsWith(ImportTypeEnum.configExport.name()))
          return first.getExportTime().compareTo(second.getExportTime());
      else if(first.getLocation().getName().startsWith(ImportTypeEnum.snapshot.name()))
        return second.getExportTime().compareTo(first.getExportTime());
      else 
        return first.getLocation().getName().compareTo(second.getLocation().getName());
      }
    // Indexes lie between 1 and 100, so this subtraction cannot overflow.
    return firstIndex - secondIndex;
    }
  }
