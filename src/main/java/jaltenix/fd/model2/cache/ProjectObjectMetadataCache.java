/*
 * Caches project object metadata, object types and attribute definitions, each loaded through
 * AsyncAPICall cache API calls. Metadata is stored per project type in mCache with a ten-minute
 * expiry. Before it is stored, any flagged list data, defaults script or validator script is
 * replaced or wrapped with values read from a database-backed properties set for that project
 * type. Object types and attribute definitions are each loaded as one whole map held under a
 * single key in a TimedCache. Building the definition map pulls in object types and project
 * metadata, so the definitions handed out carry the override-applied scripts and list data. All
 * public methods synchronize on the singleton, and clear() empties every store.
 */
package jaltenix.fd.model2.cache;

import jaltenix.fd.model.pojos.project.objectmetadata.ProjectObjectAttributeDefinition;
import jaltenix.fd.model.pojos.project.objectmetadata.ProjectObjectMetadata;
import jaltenix.fd.model.pojos.project.objectmetadata.ProjectObjectTypeMetadata;
import jaltenix.fd.model.script.ObjectAttributeListDataScript;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.TimedCache;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.pojo.ObjectAttributeDefDataObject;
import jaltenix.fd.model2.pojo.ObjectTypeDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.properties.FlexProperties;
import jaltenix.ff.common.core.properties.PropertiesLoaderType;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectObjectMetadataCache {

   private static final String CLZ_NAM = ProjectObjectMetadataCache.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
   private static ProjectObjectMetadataCache sSingleton = new ProjectObjectMetadataCache();

   /**
    * Passed to both TimedCache instances: 1000 ms × 60 × 15 = 900000 ms.
    */
   private static final long FIFTEEN_MINUTES = 1000 * 60 * 15;
   /**
    * Each TimedCache holds a single entry, the whole map, which is always stored and read under
    * this key.
    */
   private static final Long DUMMY_KEY = Long.valueOf(1);

   /**
    * Keyed by project type. Expired entries are not removed; they are replaced on the next read of
    * that type.
    */
   private Map<String, ExpirableDataPOJO> mCache = new HashMap<String, ExpirableDataPOJO>();

   private TimedCache<Long, Map<Long, ObjectTypeDataObject>> mObjectTypeCache = new TimedCache<Long, Map<Long, ObjectTypeDataObject>>(FIFTEEN_MINUTES);

   private TimedCache<Long, Map<Long, ObjectAttributeDefDataObject>> mAttributeDefCache = new TimedCache<Long, Map<Long, ObjectAttributeDefDataObject>>(FIFTEEN_MINUTES);

   /**
    * Rebuilt together with mAttributeDefCache; it holds the same definition objects, grouped by
    * object type id.
    */
   private Map<Long, List<ObjectAttributeDefDataObject>> mAttributeDefsByObjectType = new HashMap<Long, List<ObjectAttributeDefDataObject>>();

   private ProjectObjectMetadataCache() {
   }

   public static ProjectObjectMetadataCache singleton() {
      return (sSingleton);
   }

   public synchronized void clear() {
      String methodName = "clear";
      LOG.logFinestEntering(methodName);
      LOG.logInfo(methodName, "Clearing project object metadata cache..");
      this.mCache.clear();
      this.mObjectTypeCache.clear();
      this.mAttributeDefCache.clear();
      // This map is replaced with a new one, while the other three stores are emptied in place.
      this.mAttributeDefsByObjectType = new HashMap<Long, List<ObjectAttributeDefDataObject>>();
      LOG.logFinestExiting(methodName);
   }

   public synchronized ProjectObjectMetadata getProjectObjectMetadata(String pProjectType) {
      String methodName = "getProjectObjectMetadata";
      LOG.logFinestEntering(methodName, new Object[] { pProjectType });
      ProjectObjectMetadata result = null;
      ExpirableDataPOJO cachedResult = null;
      cachedResult = getFromCache(pProjectType);
      // A missing or expired entry triggers a fresh API call. Overrides are applied before the
      // result is stored, so cached metadata already includes them.
      if((cachedResult == null) || cachedResult.isExpired()) {
         result = (ProjectObjectMetadata)AsyncAPICall.singleton().invokeCacheAPI("getProjectObjectMetadata",
                                                                                 pProjectType);
         fetchOverridesIfNeeded(result);
         cachedResult = new ExpirableDataPOJO(result);
         storeInCache(pProjectType, cachedResult);
      } else {
         // An unexpired hit returns the cached metadata object itself.
         result = cachedResult.mProjectObjectMetadata;
      }
      LOG.logFinestExiting(methodName);
      return (result);
   }

   private synchronized void storeInCache(String pKey, ExpirableDataPOJO pData) {
      this.mCache.put(pKey, pData);
   }

   private synchronized ExpirableDataPOJO getFromCache(String pKey) {
      return (this.mCache.get(pKey));
   }

   /**
    * With an empty override, the original script is returned unchanged. Otherwise the override
    * text becomes the body of a function customoverrides() that runs first. A non-null result is
    * returned, and the original script, appended after it, runs only when the override yields
    * null.
    */
   private String _scriptWithOverride(String pOriginalScript, String pOverrideScript) {
      StringBuilder sb = new StringBuilder("");
      if(FlexCommonUtils.isNotEmpty(pOverrideScript)) {
         sb.append("def customoverrides() {");
         sb.append("\n");
         sb.append(pOverrideScript);
         sb.append("\n");
         sb.append("}\n");
         sb.append("\n");
         sb.append("overrideresult = customoverrides();\n");
         sb.append("if(overrideresult != null) {\n");
         sb.append("    return overrideresult;\n");
         sb.append("}\n");
         sb.append("\n");
      }
      sb.append(pOriginalScript);
      return (sb.toString());
   }

   /**
    * Any exception here is logged as a warning and swallowed, so the caller still caches and
    * returns the metadata.
    */
   private void fetchOverridesIfNeeded(ProjectObjectMetadata pResult) {
      String methodName = "fetchOverridesIfNeeded";
      LOG.logFinestEntering(methodName);
      try {
         FlexProperties overrides = null;
         String projectType = pResult.getProjectType();
         for(ProjectObjectTypeMetadata objectTypeMetadata : pResult.getProjectObjectTypeMetadata()) {
            String objectType = objectTypeMetadata.getObjectTypeCode();
            for(ProjectObjectAttributeDefinition attributeDef : objectTypeMetadata.getAttributeDefinitions()) {
               // Only if we have overrides of some kind
               if(!attributeDef.isOverrideListData() && !attributeDef.isOverrideDefaultsScript()
                  && !attributeDef.isOverrideValidatorScript()) {
                  continue;
               }
               // Ok we have some override to check
               String attributeCode = attributeDef.getObjectAttributeCode();
               // The properties are read at most once per call, and only when some attribute has
               // an override flag set.
               if(overrides == null) {
                  overrides = readOverrides(projectType);
               }
               if(attributeDef.isOverrideListData()) {
                  // Keys join the object type code, the attribute code and a suffix; for example,
                  // type "T" and attribute "A" give "T_A_LISTDATA".
                  String key = objectType + "_" + attributeCode + "_" + "LISTDATA";
                  LOG.logInfo(methodName, "Read override for {0} - {1} - {2}, using Key {3}",
                              new Object[] { projectType, objectType, attributeCode, key });
                  String overrideValue = overrides.getString(key);
                  // List data is replaced outright by the property value, unlike the two scripts
                  // below, which are wrapped around the original.
                  FlexDeployCommonUtils.setAttributeValue(attributeDef, "ListData", overrideValue);

               }
               if(attributeDef.isOverrideDefaultsScript()) {
                  String key = objectType + "_" + attributeCode + "_" + "DEFAULTSSCRIPT";
                  LOG.logInfo(methodName, "Read override for {0} - {1} - {2}, using Key {3}",
                              new Object[] { projectType, objectType, attributeCode, key });
                  String overrideScript = overrides.getString(key);
                  String actualScript = attributeDef.getDefaultsScript();
                  String overallScript = _scriptWithOverride(actualScript, overrideScript);
                  FlexDeployCommonUtils.setAttributeValue(attributeDef, "DefaultsScript", overallScript);
               }
               if(attributeDef.isOverrideValidatorScript()) {
                  String key = objectType + "_" + attributeCode + "_" + "VALIDATORSCRIPT";
                  LOG.logInfo(methodName, "Read override for {0} - {1} - {2}, using Key {3}",
                              new Object[] { projectType, objectType, attributeCode, key });
                  String overrideScript = overrides.getString(key);
                  String actualScript = attributeDef.getValidatorScript();
                  String overallScript = _scriptWithOverride(actualScript, overrideScript);
                  FlexDeployCommonUtils.setAttributeValue(attributeDef, "ValidatorScript", overallScript);
               }
            }
         }
      } catch(Exception e) {
         LOG.logWarning(methodName, "Ignoring failure while override", e);
      }

      LOG.logFinestExiting(methodName);
   }

   private FlexProperties readOverrides(String pProjectType) {
      FlexProperties p;
      // The property set name ends with the project type, so each project type reads its own set
      // of overrides.
      p = new FlexProperties("FD_OBJECT_TYPE_OVERRIDES_" + pProjectType, PropertiesLoaderType.DATABASE);
      // Always reload the overrides from the database
      p.forceReload();
      return (p);
   }

   /**
    * Wraps one metadata object together with its creation time and an expiry ten minutes later.
    */
   class ExpirableDataPOJO extends BasePOJO {

      private static final long serialVersionUID = -2319187787253704130L;

      long mCreatedOn;

      private ProjectObjectMetadata mProjectObjectMetadata;

      long mExpiresOn;

      ExpirableDataPOJO(ProjectObjectMetadata pProjectObjectMetadata) {
         this.mCreatedOn = System.currentTimeMillis();
         this.mProjectObjectMetadata = pProjectObjectMetadata;
         // 10 minutes
         this.mExpiresOn = System.currentTimeMillis() + (10L * 60L * 1000L);
      }

      boolean isExpired() {
         // An entry counts as expired only once the current time is strictly past mExpiresOn.
         return (System.currentTimeMillis() > this.mExpiresOn);
      }
   }

   /**
    * Returns the shared cached object, not a copy, or null for an unknown id.
    */
   public synchronized ObjectTypeDataObject getObjectType(Long pObjectTypeId) {
      Map<Long, ObjectTypeDataObject> map = ensureObjectTypeCache();
      return (map.get(pObjectTypeId));
   }

   private synchronized Map<Long, ObjectTypeDataObject> ensureObjectTypeCache() {
      Map<Long, ObjectTypeDataObject> map = null;
      // A null from the TimedCache means nothing is held, so all object types are loaded again and
      // stored as one map.
      map = this.mObjectTypeCache.get(DUMMY_KEY);
      if(map == null) {
         map = new HashMap<Long, ObjectTypeDataObject>();
         List<ObjectTypeDataObject> data = (List<ObjectTypeDataObject>)AsyncAPICall.singleton().invokeCacheAPI("getAllObjectTypeDataObjects");
         for(ObjectTypeDataObject ot : data) {
            map.put(ot.getObjectTypeId(), ot);
         }
         this.mObjectTypeCache.put(DUMMY_KEY, map);
      }
      return (map);
   }

   public synchronized ObjectAttributeDefDataObject getObjectAttributeDef(Long pObjectAttributeDefId) {
      Map<Long, ObjectAttributeDefDataObject> map = ensureAttributeDefsCache();
      return (map.get(pObjectAttributeDefId));
   }

   /**
    * Returns clones of that object type's definitions, or null when the type has none cached.
    */
   public synchronized List<ObjectAttributeDefDataObject> getObjectAttributeDefsForObjectTypeId(Long pObjectTypeId) {
      ensureAttributeDefsCache();
      List<ObjectAttributeDefDataObject> cachedList;
      cachedList = this.mAttributeDefsByObjectType.get(pObjectTypeId);
      List<ObjectAttributeDefDataObject> cloned = null;
      if(cachedList != null) {
         // Return clones so callers cannot modify the cached definitions
         cloned = new ArrayList<ObjectAttributeDefDataObject>();
         for(ObjectAttributeDefDataObject def : cachedList) {
            cloned.add((ObjectAttributeDefDataObject)def.clone());
         }
      }
      return (cloned);
   }

   /**
    * Unlike the method above, an unknown object type gives an empty list rather than null.
    */
   public synchronized List<ObjectAttributeDefDataObject> getActiveObjectAttributeDefsForObjectTypeId(Long pObjectTypeId) {
      List<ObjectAttributeDefDataObject> clonedFromCache = getObjectAttributeDefsForObjectTypeId(pObjectTypeId);
      List<ObjectAttributeDefDataObject> active;
      active = new ArrayList<ObjectAttributeDefDataObject>();
      if(clonedFromCache == null) {
         return (active);
      }
      for(ObjectAttributeDefDataObject def : clonedFromCache) {
         if(def.getIsActive()) {
            active.add(def);
         }
      }
      return (active);
   }

   /**
    * The calls to getObjectType and getProjectObjectMetadata inside this method re-enter the
    * singleton's lock, which Java allows for the same thread.
    */
   private synchronized Map<Long, ObjectAttributeDefDataObject> ensureAttributeDefsCache() {
      String methodName = "ensureAttributeDefsCache";

      Map<Long, ObjectAttributeDefDataObject> map = null;
      map = this.mAttributeDefCache.get(DUMMY_KEY);
      if(map == null) {
         map = new HashMap<Long, ObjectAttributeDefDataObject>();
         List<ObjectAttributeDefDataObject> data = (List<ObjectAttributeDefDataObject>)AsyncAPICall.singleton().invokeCacheAPI("getAllObjectAttributeDefDataObjects");
         for(ObjectAttributeDefDataObject attDef : data) {
            map.put(attDef.getObjectAttrDefId(), attDef);
            // Take the List Data and Defaults Script from the project object
            // metadata, which has the overrides applied.
            ObjectTypeDataObject ot = getObjectType(attDef.getObjectTypeId());
            // This loads or reuses the metadata for the type's project type, so its overrides are
            // applied before values are copied onto the definition.
            ProjectObjectMetadata metadata = getProjectObjectMetadata(ot.getProjectType());
            ProjectObjectTypeMetadata otMetadata = metadata.getByObjectTypeId(attDef.getObjectTypeId());
            ProjectObjectAttributeDefinition attDefMetadata;
            attDefMetadata = otMetadata.getProjectObjectAttributeDefinitionByDefId(attDef.getObjectAttrDefId());
            if(FlexCommonUtils.areNotEqual(attDef.getDefaultsScript(),
                                           attDefMetadata.getDefaultsScript())) {
               LOG.logInfo(methodName,
                           "Default Overrides are in place for Object Type {0} and Attribute {1}",
                           new Object[] {
                                         ot.getObjectTypeCode(),
                                         attDef.getObjectAttributeCode()
               });
            }
            // The definition's own defaults script is always overwritten with the metadata's; the
            // log line above only reports when the two differed.
            attDef.setDefaultsScript(attDefMetadata.getDefaultsScript());
            if(FlexCommonUtils.areNotEqual(attDef.getListData(),
                                           attDefMetadata.getListDataScript())) {
               LOG.logInfo(methodName,
                           "List Overrides are in place for Object Type {0} and Attribute {1}",
                           new Object[] {
                                         ot.getObjectTypeCode(),
                                         attDef.getObjectAttributeCode()
               });
            }
            attDef.setListData(attDefMetadata.getListDataScript());
            // Non-empty list data is parsed into a static list; when list data is empty, the
            // static list stays as loaded.
            if(FlexCommonUtils.isNotEmpty(attDef.getListData())) {
               ObjectAttributeListDataScript script;
               script = new ObjectAttributeListDataScript(attDef.getListData());
               attDef.setStaticListData(script.getListData());
            }
         }
         // Re-group
         Map<Long, List<ObjectAttributeDefDataObject>> byTypeId;
         byTypeId = new HashMap<Long, List<ObjectAttributeDefDataObject>>();
         // Grouping reads from the finished map, so a definition id repeated in the API result
         // appears only once.
         for(ObjectAttributeDefDataObject attDef : map.values()) {
            List<ObjectAttributeDefDataObject> list = byTypeId.get(attDef.getObjectTypeId());
            if(list == null) {
               list = new ArrayList<ObjectAttributeDefDataObject>();
               byTypeId.put(attDef.getObjectTypeId(), list);
            }
            list.add(attDef);
         }
         // Save in cache
         this.mAttributeDefCache.put(DUMMY_KEY, map);
         // Assigned right after the map is stored, so both views come from the same load.
         this.mAttributeDefsByObjectType = byTypeId;
      }
      return (map);
   }

}
