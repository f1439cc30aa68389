/*
 * Builds the Groovy match script for a project type from a base script and an optional override
 * script, both read under the key SCRIPT from database-backed property sets. The one shared
 * instance caches a FlexProperties per properties name, creating it on first request and reusing
 * it afterwards, so forceReload acts on the same objects that later createInstance calls read.
 */
package jaltenix.fd.model.script;

import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.properties.FlexProperties;
import jaltenix.ff.common.core.properties.PropertiesLoaderType;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class ProjectObjectMatchScriptFactory {

    private static final String CLZ_NAM = ProjectObjectMatchScriptFactory.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private static final String SCRIPT_KEY = "SCRIPT";
    /**
     * Base script properties are named project type plus this suffix, so type X reads
     * X_ObjectMatchScript.
     */
    private static final String DB_PROPERTIES_NAME_SUFFIX = "_ObjectMatchScript";
    /**
     * Override properties put this prefix before the project type, so type X reads
     * FD_MATCH_SCRIPT_OVERRIDES_X.
     */
    private static final String FD_MATCH_SCRIPT_OVERRIDES_PREFIX = "FD_MATCH_SCRIPT_OVERRIDES_";

    /**
     * Created eagerly at class load, so every caller shares one cache.
     */
    private static ProjectObjectMatchScriptFactory sSingleton = new ProjectObjectMatchScriptFactory();

    /**
     * Holds base and override sets alike; entries are added on first lookup and never removed.
     */
    private Map<String /* properties name */, jaltenix.ff.common.core.properties.FlexProperties> sDbProperties;

    private ProjectObjectMatchScriptFactory() {
        this.sDbProperties = new Hashtable<String, jaltenix.ff.common.core.properties.FlexProperties>();
    }

    public static ProjectObjectMatchScriptFactory singleton() {
        return sSingleton;
    }

    private jaltenix.ff.common.core.properties.FlexProperties getPropertiesForObjectMatchScript(String pProjectType) {
        String propertiesName = pProjectType + DB_PROPERTIES_NAME_SUFFIX;
        return getDbProperties(propertiesName);
    }

    private jaltenix.ff.common.core.properties.FlexProperties getOverridePropertiesForObjectMatchScript(String pProjectType) {
        String propertiesName = FD_MATCH_SCRIPT_OVERRIDES_PREFIX + pProjectType;
        return getDbProperties(propertiesName);
    }

    /**
     * Returns the cached set for a name, creating a database-loaded FlexProperties on a miss.
     */
    private jaltenix.ff.common.core.properties.FlexProperties getDbProperties(String propertiesName) {
        jaltenix.ff.common.core.properties.FlexProperties p = this.sDbProperties.get(propertiesName);
        if (p == null) {
            // this should ideally go inside a read write lock
            synchronized (this.sDbProperties) {
                // Checked again under the lock so two threads that miss together create only one
                // instance per name.
                p = this.sDbProperties.get(propertiesName);
                if (p == null) {
                    p = new jaltenix.ff.common.core.properties.FlexProperties(propertiesName,
                            jaltenix.ff.common.core.properties.PropertiesLoaderType.DATABASE);
                    this.sDbProperties.put(propertiesName, p);
                }
            }
        }
        return p;
    }

    /**
     * Wraps a non-empty override in a Groovy function customoverrides placed before the base
     * script; when it returns non-null the combined script returns that value, otherwise control
     * falls through to the base script. An empty override yields the base script unchanged.
     */
    private String _scriptWithOverride(String pOriginalScript, String pOverrideScript) {

        StringBuilder sb = new StringBuilder("");

        if (FlexCommonUtils.isNotEmpty(pOverrideScript)) {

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

        return sb.toString();
    }

    // can make a map lookup here
    private String getObjectMatchScript(String pProjectType) {
        String methodName = "getObjectMatchScript";

        // Read original script
        String originalScript = this.getPropertiesForObjectMatchScript(pProjectType).getString(SCRIPT_KEY);

        // Read override script
        String overrideScript = "";
        // A missing override is not an error: the failure is logged at finest level and the empty
        // string leaves the base script alone, while the base read above is unguarded, so its
        // exceptions reach the caller.
        try {
            overrideScript = this.getOverridePropertiesForObjectMatchScript(pProjectType).getString(SCRIPT_KEY);
        } catch (Exception e) {
            LOG.logFinest(methodName, "Override script not configured " + e);
        }

        return _scriptWithOverride(originalScript, overrideScript);
    }

    /**
     * Reloads only this type's base properties; the no-argument forceReload covers every cached
     * set, overrides included.
     */
    public void forceReload(String pProjectType) {
        String methodName = "forceReload";
        LOG.logFinestEntering(methodName, new Object[] { pProjectType });
        this.getPropertiesForObjectMatchScript(pProjectType).forceReload();
        LOG.logFinestExiting(methodName);
    }

    /**
     * Each call reads the current cached properties and builds a fresh script object.
     */
    public ProjectObjectMatchScript createInstance(String pProjectType) {
        ProjectObjectMatchScript p = new ProjectObjectMatchScript(this.getObjectMatchScript(pProjectType));
        return p;
    }

    public void forceReload() {
        Iterator<jaltenix.ff.common.core.properties.FlexProperties> it = this.sDbProperties.values().iterator();
        while (it.hasNext()) {
            it.next().forceReload();
        }
    }
}
