/*
 * Works out the default values of flex fields for a workflow type, project and package. It opens a
 * transaction and passes all three arguments unchanged to EvaluateFlexFieldDefaultsDBAccess, and
 * makes no permission check of its own.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.core.Project;
import jaltenix.fd.model2.jdbc.EvaluateFlexFieldDefaultsDBAccess;
import jaltenix.fd.model2.pojo.FlexFieldMetadataAndValue;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

public class EvaluateFlexFieldDefaultsAPI  extends AbstractFlexDeployAPI {
    private static final String CLZ_NAM=EvaluateFlexFieldDefaultsAPI.class.getName();
    private static final FlexLogger LOG= FlexLogger.getLogger(CLZ_NAM);

    /**
     * If the database call fails and handleException returns, the result stays null. The
     * transaction is closed either way.
     */
    public List<FlexFieldMetadataAndValue> evaluateDefaultValuesForFlexFields(Project.ProjectWFTypeEnum pWorkflowType, Long pProjectId,
            String pPackageName) {
        final String methodName = "evaluateDefaultValuesForFlexFields";
        LOG.logFinestEntering(methodName, pWorkflowType, pProjectId, pPackageName);

        List<FlexFieldMetadataAndValue> flexFields = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            EvaluateFlexFieldDefaultsDBAccess dbAccess=new EvaluateFlexFieldDefaultsDBAccess(transaction);
            flexFields = dbAccess.evaluateDefaultValuesForFlexFields(pWorkflowType, pProjectId, pPackageName);

        } catch (Exception e) {
            handleException(e);
        }
        LOG.logFinestExiting(methodName, flexFields);
        return flexFields;
    }
}
