/*
 * Scans the server's exports folder once, at construction, and holds one ImportLocation per entry
 * found there. The list is sorted with ImportLocationComparator, then only the newest workflows,
 * topology, projects and configExport entry of each type is kept, and the older ones are deleted
 * from disk and from the list. Snapshot, wfe and unknown entries are never dropped as duplicates.
 */
package jaltenix.fd.model.isolatednw;

import jaltenix.fd.model.utils.FlexDeployServer;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImportDataSet
  {
  private final static String CLZ_NAM = ImportDataSet.class.getName();
  private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  private List<ImportLocation> mLocations = new ArrayList<ImportLocation>();

  public ImportDataSet()
    {
    init();
    }

  public List<ImportLocation> getLocations()
    {
    return mLocations;
    }

  private void init()
    {
    File exportsFolder = FlexDeployServer.singleton().getExportsFolder();
    // Creating the folder when it is missing gives the listing below an empty folder on a first
    // start.
    if (!exportsFolder.exists())
      exportsFolder.mkdirs();
      
    File[] children = exportsFolder.listFiles();
    if(children != null)
      {
      for (File child : children)
        mLocations.add(new ImportLocation(child));
      sortAndRemoveDuplicates();  
      }
    }

  /*
   * This method removes older versions of workflows, topology, projects and config exports
   */
  private void sortAndRemoveDuplicates()
    {
    final String methodName = "sortAndRemoveDuplicates";
    Collections.sort(mLocations, new ImportLocationComparator());
    List<ImportLocation> tobeDeleted = new ArrayList<ImportLocation>();
    Map<String, ImportLocation> latest = new HashMap<String, ImportLocation>();
    for (ImportLocation loc : mLocations)
      {
      if(loc.isProjectsImport() || loc.isWorkflowsImport() || loc.isTopologyImport() || loc.isConfigImport()) 
        {
        // The sort puts these types oldest first, so each put replaces an older entry with the
        // same name prefix before the first '-'. With two topology exports, the first put returns
        // null and the second returns the first, which is then marked for deletion.
        ImportLocation temp = latest.put(loc.getImportType(), loc);
        if(temp != null)//Older copy found
          tobeDeleted.add(temp);
        }
      }
    for (ImportLocation loc : tobeDeleted)//delete the older versions
      {
      LOG.logInfo(methodName, "Delete {0} as there is newer copy available",new Object[]{loc.getLocation()});
      loc.delete();
      // Removal relies on ImportLocation.equals, which compares the wrapped File.
      mLocations.remove(loc);
      }
    }
  }
