/*
 * Provides read-only lookups of target groups and environments from the instance and environment
 * caches. It also fetches per-instance properties through AsyncAPICall and memoises them for the
 * lifetime of this object. A target group is an instance flagged as generic. Lookups by id or code
 * throw FlexDeployRowNotFoundException when nothing matches or when the matched instance is not
 * generic. Lookups by code scan the whole cached list case-insensitively and take the first match.
 */
package jaltenix.fd.services.groovy.functions;

import jaltenix.fd.model.groovy.GroovyFunctionDef;
import jaltenix.fd.model.pojos.environment.EnvironmentDetails;
import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model.pojos.instance.TargetGroup;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.cache.EnvironmentCache;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopologyFunctions extends BaseFunctions {

    private static final String CLZ_NAM = TopologyFunctions.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Maps instance code to its properties map. Entries are never evicted or refreshed, so later
     * changes to an instance are not seen by this object.
     */
    private Map<String, Map<String, Object>> mLocalCache = new HashMap<>();

    public TopologyFunctions(){
        // Always constructed as non-executing, with no LogFunctions passed in.
        super(false);
    }

    public Map<String, Object> getInstanceProperties(String pInstanceCode) {
        Map<String, Object> instanceProperties = mLocalCache.get(pInstanceCode);
        // A null result is not treated as cached, so a code with no properties triggers a fresh
        // API call each time.
        if(instanceProperties == null){
            instanceProperties = (Map) AsyncAPICall.singleton().invokePropertiesAPI("getInstanceProperties", pInstanceCode);
            // Secure values are captured only on the first fetch of a code, and only when a script
            // reference is set.
            if(mScriptRef != null){
                mScriptRef.captureSecureValues(instanceProperties);
            }
            // The same map instance is returned on later calls, so a caller's changes to it are
            // visible to those later callers.
            mLocalCache.put(pInstanceCode, instanceProperties);
        }
        return instanceProperties;
    }

    @GroovyFunctionDef(
            desc = "Return TargetGroup information for a given pTargetGroupId",
            params = {"pTargetGroupId - TargetGroup id of the TargetGroup to retrive"
            }
    )
    public TargetGroup getTargetGroupById(Long pTargetGroupId) {
        final String methodName = "getTargetGroupById";
        LOG.logFinerEntering(methodName, new Object[]{pTargetGroupId});
        InstanceDetails instanceDetails = InstanceCache.singleton().getInstance(pTargetGroupId);
        TargetGroup targetGroup = populateTargetGroup(instanceDetails);
        // A null result covers both a missing instance and an instance that is not generic.
        if(targetGroup == null){
            throw new FlexDeployRowNotFoundException(pTargetGroupId, "TargetGroup");
        }
        LOG.logFinerExiting(methodName, targetGroup);
        return targetGroup;
    }

    private TargetGroup populateTargetGroup(InstanceDetails pInstanceDetails){
        TargetGroup targetGroup = null;
        // A null or non-generic instance yields null, which the callers turn into a not-found
        // exception.
        if (pInstanceDetails != null && pInstanceDetails.isGeneric()) {
            targetGroup = new TargetGroup();
            targetGroup.setTragetGroupId(pInstanceDetails.getInstanceID());
            targetGroup.setActive(pInstanceDetails.isActive());
            targetGroup.setCode(pInstanceDetails.getCode());
            targetGroup.setDescription(pInstanceDetails.getDescription());
            targetGroup.setName(pInstanceDetails.getName());
            // The environments are converted through FlexCommonUtils.toList before being set on
            // the target group.
            targetGroup.setEnvironments(FlexCommonUtils.toList(pInstanceDetails.getEnvironments()));
        }
        return targetGroup;
    }

    @GroovyFunctionDef(
            desc = "Return TargetGroup information for a given pTargetGroupCode",
            params = {"pTargetGroupCode - TargetGroup code of the TargetGroup to retrive"
            }
    )
    public TargetGroup getTargetGroupByCode(String pTargetGroupCode) {
        final String methodName = "getTargetGroupByCode";
        LOG.logFinerEntering(methodName, new Object[]{pTargetGroupCode});
        List<InstanceDetails> allInstanceDetails = InstanceCache.singleton().getAllInstances();
        InstanceDetails instanceDetails = null;
        for (InstanceDetails insDetail : allInstanceDetails) {
            // A null code argument matches nothing because equalsIgnoreCase returns false for
            // null. A code of "dev" matches an instance coded "DEV".
            if (insDetail.getCode().equalsIgnoreCase(pTargetGroupCode)) {
                instanceDetails = insDetail;
                // Stops at the first match. If that match is not generic, the result is not found
                // even when a later instance with the same code is generic.
                break;
            }
        }
        // When the scan finds nothing, instanceDetails stays null, which produces the same
        // exception as a non-generic match.
        TargetGroup targetGroup = populateTargetGroup(instanceDetails);
        if(targetGroup == null){
            throw new FlexDeployRowNotFoundException(pTargetGroupCode, "TargetGroup");
        }
        LOG.logFinerExiting(methodName, targetGroup);
        return targetGroup;
    }

    @GroovyFunctionDef(
            desc = "Returns Environment information for a given environmentId",
            params = {"pEnvironmentId - Environment id of the Environment to retrive"
            }
    )
    public EnvironmentDetails getEnvironmentById(Long pEnvironmentId) {
        final String methodName = "getEnvironmentById";
        LOG.logFinerEntering(methodName, new Object[]{pEnvironmentId});
        EnvironmentDetails environmentDetails = EnvironmentCache.singleton().getEnvironment(pEnvironmentId);
        // Unlike the target group lookup, any environment returned by the cache is accepted as is.
        if(environmentDetails == null){
            throw new FlexDeployRowNotFoundException(pEnvironmentId, "Environment");
        }
        LOG.logFinerExiting(methodName, environmentDetails);
        return environmentDetails;
    }

    @GroovyFunctionDef(
            desc = "Returns Environment information for a given environmentCode",
            params = {"pEnvironmentCode - Environment code of the Environment to retrive"
            }
    )
    public EnvironmentDetails getEnvironmentByCode(String pEnvironmentCode) {
        final String methodName = "getEnvironmentByCode";
        LOG.logFinerEntering(methodName, new Object[]{pEnvironmentCode});
        List<EnvironmentDetails> allEnvironmentDetails = EnvironmentCache.singleton().getAllEnvironments();
        EnvironmentDetails environmentDetails = null;
        for (EnvironmentDetails envDetails : allEnvironmentDetails) {
            // Uses the same first-match, case-insensitive comparison as getTargetGroupByCode. A
            // null argument ends in the not-found exception.
            if (envDetails.getCode().equalsIgnoreCase(pEnvironmentCode)) {
                environmentDetails = envDetails;
                break;
            }
        }
        if(environmentDetails == null){
            throw new FlexDeployRowNotFoundException(pEnvironmentCode, "Environment");
        }
        LOG.logFinerExiting(methodName, environmentDetails);
        return environmentDetails;
    }


    @Override
    public String getGroovyKey() {
        return "TOPOLOGY";
    }

    @Override
    public void cleanup() {

    }

}
