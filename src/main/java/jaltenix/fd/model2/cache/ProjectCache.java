/*
 * Holds one process-wide map from project id to a summary of that project, built lazily in a
 * single pass over the rows of the "getAllProjectDetails" cache API call. All public access is
 * synchronized on the singleton. The first read after start-up or after clear() rebuilds the whole
 * map, and summary lookups hand out a new object built from the cached entry.
 */
package jaltenix.fd.model2.cache;

import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectLOVQueryResultRow;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectCache {

   private static final String CLZ_NAM = ProjectCache.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   private static ProjectCache sSingleton = new ProjectCache();
   
   /**
    * Null means the map is not built yet or was cleared; ensureCache() replaces it with a full map
    * and never updates single entries.
    */
   private Map<Long, CachedProjectSummary> mCache = null;

   private ProjectCache() {
   }

   public static ProjectCache singleton() {
      return (sSingleton);
   }

   /**
    * Returns the live cached map itself, not a copy.
    */
   synchronized Map<Long, CachedProjectSummary> getCacheData() {
      ensureCache();
      return (mCache);
   }

   /**
    * Scans every cached summary and returns true at the first one with the given folder id;
    * returns false when none matches or the cache is empty.
    */
   public synchronized boolean folderContainsProjects(Long pFolderId) {
      for(CachedProjectSummary p : getCacheData().values()) {
         if(p.getFolderId().equals(pFolderId)) {
            return (true);
         }
      }
      return (false);
   }

   private void ensureCache() {
      if(mCache == null) {
         String methodName = "ensureCache";
         LOG.logInfo(methodName, "Building Project cache..");

         // The map is filled in a local variable and assigned only at the end, so mCache stays
         // null until every row has been read.
         Map<Long, CachedProjectSummary> cache;
         cache = new HashMap<Long, CachedProjectSummary>();
         List<ProjectLOVQueryResultRow> rows;
         rows = (List<ProjectLOVQueryResultRow>)AsyncAPICall.singleton()
                                                            .<ProjectLOVQueryResultRow>invokeCacheAPI("getAllProjectDetails");
         for(ProjectLOVQueryResultRow row : rows) {
            CachedProjectSummary s;
            s = new CachedProjectSummary();
            s.setProjectId(row.getProjectId());
            s.setActive(row.getIsActive());
            s.setFolderId(row.getFolderId());
            s.setPartialDeployments(row.getPartialDeployments());
            s.setProjectName(row.getProjectName());
            s.setProjectType(row.getProjectType());
            s.setScmType(row.getScmType());
            s.setPackageBuildType(row.getPackageBuildType());
            s.setContainerProject(row.getContainerProject());
            // Only the exact string "Y" gives true; null or any other value gives false.
            s.setSecurityOverridden("Y".equals(row.getSecurityOverridden()));
            s.setItsOverridden("Y".equals(row.getItsOverridden()));
            cache.put(s.getProjectId(), s);
         }
         mCache = cache;
      }
   }

   public synchronized void clear() {
      String methodName = "clear";
      LOG.logFinestEntering(methodName);
      LOG.logInfo(methodName, "Clearing Project cache..");
      // Nothing is reloaded here; the next call that needs data rebuilds the map.
      mCache = null;
      LOG.logFinestExiting(methodName);
   }

   public synchronized CachedProjectSummary getProjectSummary(Long pProjectId) {
      String methodName = "getProjectSummary";
      LOG.logFinestEntering(methodName, new Object[] { pProjectId });
      ensureCache();
      CachedProjectSummary s = null;
      if(this.mCache != null) {
         s = mCache.get(pProjectId);
      }
      if(s != null) {
         // An unknown id returns null; a known id returns a new summary built from the cached one,
         // not the cached entry itself.
         s = new CachedProjectSummary(s);
      }
      LOG.logFinestExiting(methodName, s);
      return (s);
   }
}
