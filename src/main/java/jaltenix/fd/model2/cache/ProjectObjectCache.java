/*
 * Caches each project's objects in three views, all built from one "getProjectObjectAndIdList"
 * cache API call. The views are a list ordered by object type sequence and then object sequence, a
 * map by project object id, and a map from object path to the objects sharing that path. The first
 * request for a project fills all three, and clear(projectId) drops all three so the next request
 * reloads them. getMatchingProjectObjectId uses the path view to map a file name to an object id.
 * Object type sequence numbers come from ProjectObjectMetadataCache, which is consulted while a
 * project loads.
 */
package jaltenix.fd.model2.cache;

import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.pojo.ObjectTypeDataObject;
import jaltenix.fd.model2.pojo.ProjectObjectAndId;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectObjectCache {

   private static final String CLZ_NAM = ProjectObjectCache.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
   private static ProjectObjectCache sSingleton = new ProjectObjectCache();

   // Project Id is the Key

   // Value is the List of all the ProjectObjectIds
   private Map<Long, List<ProjectObjectAndId>> mAllByProjectId = new HashMap<Long, List<ProjectObjectAndId>>();

   // Value is another Map, Key is Project Object Id
   private Map<Long, Map<Long, ProjectObjectAndId>> mProjectIdVsByIdCache = new HashMap<Long, Map<Long, ProjectObjectAndId>>();

   // Value is another Map, Key is Object Path
   private Map<Long, Map<String, List<ProjectObjectAndId>>> mProjectIdVsByObjectPathCache = new HashMap<Long, Map<String, List<ProjectObjectAndId>>>();

   private ProjectObjectCache() {
   }

   public static ProjectObjectCache singleton() {
      return (sSingleton);
   }

   /**
    * Removes the project from all three maps at once; the views must be present or absent
    * together, because ensureCache tests only mAllByProjectId.
    */
   public synchronized void clear(Long pProjectId) {
      String methodName = "clear";
      LOG.logInfo(methodName, "Clearing cache for project {0}", new Object[] { pProjectId });
      this.mAllByProjectId.remove(pProjectId);
      this.mProjectIdVsByIdCache.remove(pProjectId);
      this.mProjectIdVsByObjectPathCache.remove(pProjectId);
   }

   private synchronized void ensureCache(Long pProjectId) {
      // Presence of the project key in mAllByProjectId is the only test for whether the project is
      // already loaded.
      if(!this.mAllByProjectId.containsKey(pProjectId)) {
         List<ProjectObjectAndId> result;
         result = (List<ProjectObjectAndId>)AsyncAPICall.singleton()
                                                        .<ProjectObjectAndId>invokeCacheAPI("getProjectObjectAndIdList",
                                                                                            pProjectId);

         Map<Long, ProjectObjectAndId> byId;
         byId = new HashMap<Long, ProjectObjectAndId>();
         Map<String, List<ProjectObjectAndId>> byPath;
         byPath = new HashMap<String, List<ProjectObjectAndId>>();

         // Create the two maps
         for(ProjectObjectAndId r : result) {
            byId.put(r.getProjectObjectId(), r);
            // Several objects can share one path, for example entries that differ only in sub
            // component, so each path maps to a list.
            List<ProjectObjectAndId> opList = byPath.get(r.getObjectPath());
            if(opList == null) {
               opList = new ArrayList<ProjectObjectAndId>();
               byPath.put(r.getObjectPath(), opList);
            }
            opList.add(r);

            ObjectTypeDataObject ot;
            ot = ProjectObjectMetadataCache.singleton().getObjectType(r.getObjectTypeId());
            // When the object type is unknown, the object keeps whatever type sequence number it
            // came with.
            if(ot != null) {
               r.setObjectTypeSequenceNumber(ot.getSequenceNumber());
            }
         }

         // Sort by Object Type Sequence Number, then Sequence Number
         FlexDeployCommonUtils.<ProjectObjectAndId>sort(result,
                                                        "getObjectTypeSequenceNumber",
                                                        "getSequenceNumber");

         // Loop again and set the overall sequence number
         int i = 1;
         // Numbers run from 1 in sorted order, so three objects get 1, 2 and 3.
         for(ProjectObjectAndId r : result) {
            r.setOverallSequenceNumber(i);
            ++i;
         }

         // Add the result to the cache.
         // Wrap everything as unmodifiable
         this.mAllByProjectId.put(pProjectId, Collections.unmodifiableList(result));
         this.mProjectIdVsByIdCache.put(pProjectId, Collections.unmodifiableMap(byId));
         this.mProjectIdVsByObjectPathCache.put(pProjectId, Collections.unmodifiableMap(byPath));
      }
   }

   /**
    * Loads the project on first use and returns its sorted, unmodifiable list.
    */
   public List<ProjectObjectAndId> getAllProjectObjectIdDetailsForProject(Long pProjectId) {
      ensureCache(pProjectId);
      List<ProjectObjectAndId> result = this.mAllByProjectId.get(pProjectId);
      return (result);
   }

   public synchronized Map<Long, ProjectObjectAndId> getByProjectObjectIdDetails(Long pProjectId) {
      ensureCache(pProjectId);
      Map<Long, ProjectObjectAndId> result = this.mProjectIdVsByIdCache.get(pProjectId);
      return (result);
   }

   public synchronized Map<String, List<ProjectObjectAndId>> getByObjectPathDetails(Long pProjectId) {
      ensureCache(pProjectId);
      Map<String, List<ProjectObjectAndId>> result = this.mProjectIdVsByObjectPathCache.get(pProjectId);
      return (result);
   }

   /**
    * For file "/src/a/b.sql", path "b.sql" matches by suffix, and path "/src/a" matches because
    * the file contains "/src/a/".
    */
   private boolean isMatch(String fileName, String projectObjectPath) {
      return (fileName.endsWith(projectObjectPath) || fileName.contains((projectObjectPath + "/")));
   }

   /**
    * Adds a leading slash when it is missing, so "src/x.sql" becomes "/src/x.sql" before matching.
    */
   private String adjustFileNameForLookup(String fileName) {
      if(!fileName.startsWith("/")) {
         fileName = ("/" + fileName);
      }
      return (fileName);
   }

   public Long getMatchingProjectObjectId(Long pProjectId, String pFile) {
      Map<String, List<ProjectObjectAndId>> packageFilesMap = getByObjectPathDetails(pProjectId);
      // The Object Path matches when the file ends with it or lies in a directory below it.
      String file = null;
      Long projectObjectId = null;
      file = adjustFileNameForLookup(pFile);
      // Stops at the first matching path that the map's iteration reaches. Within that path's
      // list, the last object with an empty sub component name wins. Null is returned when no path
      // matches or when no object in the matched list qualifies.
      for(Map.Entry<String, List<ProjectObjectAndId>> objectPath : packageFilesMap.entrySet()) {
         if(!isMatch(file, objectPath.getKey())) {
            continue;
         }
         List<ProjectObjectAndId> projectObjectList = objectPath.getValue();
         for(ProjectObjectAndId projectObject : projectObjectList) {
            // Only objects without a sub component are picked
            if(FlexCommonUtils.isEmpty(projectObject.getSubComponentName())) {
               projectObjectId = projectObject.getProjectObjectId();
            }
         }
         break;
      }
      return (projectObjectId);
   }
}
