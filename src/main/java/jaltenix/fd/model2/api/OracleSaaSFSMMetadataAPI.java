/*
 * Serves Oracle SaaS FSM setup-task metadata from the in-memory FSMSetupTasksCache singleton
 * rather than through a database transaction, so neither method opens a transaction or checks
 * permissions. One method pages through filtered task suggestions into a code-to-name map. The
 * other copies a cached task into a data object and resolves each associated business-object code
 * to its details through the same cache.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.pojos.project.oraclesaas.fsm.FSMBusinessObjectDetails;
import jaltenix.fd.model.pojos.project.oraclesaas.fsm.FSMSetupTask;
import jaltenix.fd.model.pojos.project.oraclesaas.fsm.FSMSetupTaskDataObject;
import jaltenix.fd.model2.cache.FSMSetupTasksCache;
import jaltenix.fd.model2.graphql.graph.jdbc.project.OracleSaaSFSMObjectTypeEnum;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OracleSaaSFSMMetadataAPI extends AbstractFlexDeployAPI {
    private static final String CLZ_NAM = OracleSaaSFSMMetadataAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public Map<String, String> getSetupTaskCodes(String pFilter, OracleSaaSFSMObjectTypeEnum pObjectType,
                                                 FlexPageInput pPageInput) {
        String methodName = "getSetupTaskCodes";
        LOG.logFinestEntering(methodName, new Object[]{pFilter, pPageInput});

        Map<String, String> taskCodes = new HashMap<>();
        // Both values are unboxed in the loop, so pPageInput, its limit and its offset must be
        // non-null, or a NullPointerException results.
        Integer limit = pPageInput.getLimit();
        Integer offset = pPageInput.getOffset();

        // Each suggestion is a string array whose element 0 is the task code and element 1 is the
        // task name.
        List<String[]> results = FSMSetupTasksCache.singleton().getTaskSuggestions(pFilter, pObjectType);

        if (FlexCommonUtils.isNotEmpty(results)) {
            // Takes at most limit entries starting at offset and stops at the end of the list; for
            // example, offset 10, limit 5 and 12 results read indexes 10 and 11 only.
            for (int i = offset; i < offset + limit && i < results.size(); i++) {
                String taskCode = results.get(i)[0];
                String taskName = results.get(i)[1];
                // A HashMap keeps no order, so the cache's suggestion order is lost, and a
                // repeated task code keeps only the last name put for it.
                taskCodes.put(taskCode, taskName);
            }
        }

        LOG.logFinestExiting(methodName, taskCodes);

        return taskCodes;
    }

    public FSMSetupTaskDataObject getSetupTaskByCode(String pCode) {
        String methodName = "getSetupTaskByCode";
        LOG.logFinestEntering(methodName, new Object[]{pCode});

        // Returns null when the cache has no task for the code, and the method then returns null
        // as well.
        FSMSetupTask setupTask = FSMSetupTasksCache.singleton().getTaskByCode(pCode);
        FSMSetupTaskDataObject dataObject = null;
        if (setupTask != null) {
            dataObject = new FSMSetupTaskDataObject(setupTask.getTaskName(), setupTask.getTaskCode(),
                    setupTask.getExportedCSVFiles());
            List<FSMBusinessObjectDetails> businessObjectDetailsList = new ArrayList<>();
            // Each code is resolved separately; if the cache returns null for a code, that null is
            // still added to the list.
            for (String associatedBusinessObjectCode : setupTask.getAssociatedBusinessObjectCodes()) {
                FSMBusinessObjectDetails businessObjectDetails =
                        FSMSetupTasksCache.singleton().getBusinessObjectDetailsByObjectCode(associatedBusinessObjectCode);
                businessObjectDetailsList.add(businessObjectDetails);
            }
            dataObject.setAssociatedBusinessObjectDetails(businessObjectDetailsList);
        }

        LOG.logFinestExiting(methodName, dataObject);

        return dataObject;
    }
}
