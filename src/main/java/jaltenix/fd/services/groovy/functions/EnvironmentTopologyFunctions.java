/*
 * Answers which generic, active instances are mapped to one current environment. It takes instance
 * ids from the environment-to-instance cache and instance details from the instance cache. The
 * environment id comes from a constructor or setCurrentEnvironmentId and is read on each call.
 */
package jaltenix.fd.services.groovy.functions;

import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model.script.ExecuteScript;
import jaltenix.fd.model2.cache.EnvironmentInstanceCache;
import jaltenix.fd.model2.cache.InstanceCache;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentTopologyFunctions extends TopologyFunctions {

    /**
     * The environment whose mappings are checked; only values above zero trigger a lookup.
     */
    private Long mCurrentEnvironment;

    public EnvironmentTopologyFunctions() {
        super();
    }

    public EnvironmentTopologyFunctions(Long pEnvId) {
        super();
        mCurrentEnvironment = pEnvId;
    }

    public EnvironmentTopologyFunctions(ExecuteScript pScriptRef, Long pEnvId) {
        super();
        // Assigns the inherited script reference directly, since the superclass constructor used
        // here takes no script.
        super.mScriptRef = pScriptRef;
        mCurrentEnvironment = pEnvId;
    }

    public void setCurrentEnvironmentId(Long pCurrentEnvironmentId){
        mCurrentEnvironment = pCurrentEnvironmentId;
    }

    public boolean isMappedToCurrentEnvironment(String pInstanceCode) {
        boolean mapped = false;
        if (mCurrentEnvironment > 0) {
            // iterate over all instances mapped to this env
            List<Long> mappedInstanceIds = EnvironmentInstanceCache.singleton().getMappedInstances(mCurrentEnvironment);
            for (Long instId : mappedInstanceIds) {
                InstanceDetails inst = InstanceCache.singleton().getInstance(instId);
                // Ids missing from the instance cache are skipped. The code must match exactly,
                // and the loop stops at the first hit.
                if (inst != null && inst.isGeneric() && inst.isActive() && inst.getCode().equals(pInstanceCode)) {
                    mapped = true;
                    break;
                }
            }
        }
        return mapped;
    }

    public List<String> getMappedInstances() {
        List<String> mapped = new ArrayList<>();
        // Codes are listed in the order of the mapped ids; a zero or negative id gives an empty
        // list.
        if (mCurrentEnvironment > 0) {
            // iterate over all instances mapped to this env
            List<Long> mappedInstanceIds = EnvironmentInstanceCache.singleton().getMappedInstances(mCurrentEnvironment);
            for (Long instId : mappedInstanceIds) {
                InstanceDetails inst = InstanceCache.singleton().getInstance(instId);
                if (inst != null && inst.isActive() && inst.isGeneric()) {
                    mapped.add(inst.getCode());
                }
            }
        }
        return mapped;
    }

    @Override
    public String getGroovyKey() {
        return "TOPOLOGY";
    }

    @Override
    public void cleanup() {

    }
}
