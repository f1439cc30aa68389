/*
 * Serves the input definitions of a workflow version, and the evaluated default values of those
 * inputs for a given project. getWorkflowInputDefs first checks a static LRU cache shared by every
 * instance of this API. The whole cache is discarded every fifteen minutes. On a miss it reads the
 * version row inside a transaction. evaluateWorkflowInputs builds on that list: it resolves the
 * project and its folder from their caches and evaluates each non-encrypted definition's default
 * against them.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.core.enums.ProjectClassificationEnum;
import jaltenix.fd.model2.cache.CachedFolderSummary;
import jaltenix.fd.model2.cache.CachedProjectSummary;
import jaltenix.fd.model2.cache.FolderPathCache;
import jaltenix.fd.model2.cache.LRUCache;
import jaltenix.fd.model2.cache.ProjectCache;
import jaltenix.fd.model2.jdbc.WorkflowVersionDBAccess;
import jaltenix.fd.model2.jdbc.entities.WorkflowVersionDBRow;
import jaltenix.fd.model2.pojo.WorkflowInputDefAndValue;
import jaltenix.fd.model2.pojo.WorkflowInputDefDataObject;
import jaltenix.fd.model2.script.EvaluateWorkflowInputDefaultValue;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkflowVersionInputAPI extends AbstractFlexDeployAPI {

    private static final String  CLZ_NAM = WorkflowVersionInputAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * 15 * 60 * 1000 = 900,000 milliseconds.
     */
    private static final long FIFTEEN_MINUTES        = 15 * 60 * 1000;
    /**
     * This is an absolute time, not a duration. It starts fifteen minutes after class load and is
     * pushed forward each time the cache is reset.
     */
    private static       long sCacheExpiry           = System.currentTimeMillis() + FIFTEEN_MINUTES;
    /**
     * It holds definition lists for at most 50 version ids. Because it is static, every caller of
     * this API sees the same entries.
     */
    private static       LRUCache<Long, List<WorkflowInputDefDataObject>> sCacheMap = new LRUCache<Long, List<WorkflowInputDefDataObject>>(50);

    public List<WorkflowInputDefDataObject> getWorkflowInputDefs(Long pWorkflowVersionId) {
        String methodName = "getWorkflowInputDefs";
        LOG.logInfoEntering(methodName, pWorkflowVersionId);

        // Expiry replaces the whole map at once rather than aging single entries. An entry cached
        // at minute 14 is therefore dropped one minute later.
        if ( System.currentTimeMillis() > sCacheExpiry ) {
            sCacheExpiry = System.currentTimeMillis() + FIFTEEN_MINUTES;
            sCacheMap = new LRUCache<Long, List<WorkflowInputDefDataObject>>(50);
        }

        List<WorkflowInputDefDataObject> result = sCacheMap.get(pWorkflowVersionId);

        // A miss also happens for versions whose row is not the active copy, because those are
        // never stored. They are read from the database on every call.
        if ( result == null ) {
            try (FlexDeployAPITransaction tx = initiateTransaction(methodName);) {
                WorkflowVersionDBAccess dbAccess = new WorkflowVersionDBAccess(tx);
                WorkflowVersionDBRow row = dbAccess.getWorkflowVersionDBRow(pWorkflowVersionId);
                // If there is no row, result stays null and the caller receives null.
                if ( row != null ) {
                    result = row.getWorkflowVersionInputDefs();
                    // Only the active copy is cached. Other rows are returned to the caller but
                    // are not kept.
                    if (row.isActiveCopy()) sCacheMap.put(pWorkflowVersionId, result);
                }
            } catch (Exception e1) {
                handleException(e1);
            }
        }

        LOG.logInfoExiting(methodName, result);

        return result;
    }

    public List<WorkflowInputDefAndValue> evaluateWorkflowInputs(Long pWorkflowVersionId, Long pProjectId) {
        String methodName = "evaluateWorkflowInputs";
        LOG.logInfoEntering(methodName, pWorkflowVersionId, pProjectId);

        List<WorkflowInputDefAndValue> result = new ArrayList<WorkflowInputDefAndValue>();

        // When defs is null (for example, no row for the version), the empty list created above is
        // returned.
        List<WorkflowInputDefDataObject> defs = getWorkflowInputDefs(pWorkflowVersionId);
        if ( defs != null ) {
            CachedProjectSummary project = ProjectCache.singleton().getProjectSummary(pProjectId);
            // The folder is looked up from the project's folder id. Its name is one of the values
            // the default-value evaluation receives.
            CachedFolderSummary folder = FolderPathCache.singleton().getFolderDetails(project.getFolderId());

		        for (WorkflowInputDefDataObject def : defs) {
                WorkflowInputDefAndValue v = new WorkflowInputDefAndValue(def);

                // Encrypted inputs get no evaluated default: both the value and the initial value
                // are cleared.
                if ( v.getIsEncrypted() ) {
                    v.setValue(null);
                    v.setInitialValue(null);
                } else {
                    // The classification is built from the project alone. Its "Y"/other flags are
                    // turned into booleans for partial deployments and container project.
                    ProjectClassificationEnum classif = ProjectClassificationEnum.getInstance(
                            "Y".equals(project.getPartialDeployments()),
                            project.getProjectType(),
                            "Y".equals(project.getContainerProject())
                            );
                    Serializable serDefaultValue = new EvaluateWorkflowInputDefaultValue(def).evaluateDefaultValue(folder.getFolderName(), project.getProjectName(), project.getProjectType(), classif);
                    // The evaluated Serializable is converted to text by the definition's own type
                    // before it is stored as the value.
                    v.setValue(def.getType().toString(serDefaultValue));
                }
                result.add(v);
            }
        }

        LOG.logFinestExiting(methodName, result);

        return result;
    }
}
