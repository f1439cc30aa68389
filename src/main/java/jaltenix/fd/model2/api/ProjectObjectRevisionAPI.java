/*
 * Stores the revisions of project objects found by an SCM evaluation, in batches. The input list
 * is cut by FlexDeployCommonUtils.splitList with a size of 20. Each non-empty batch is written
 * through ProjectObjectRevisionDBAccess in its own committed transaction.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.integration.scm.eval.EvaluatedProjectSCMDetails;
import jaltenix.fd.model.integration.scm.revision.ProjectObjectRevision;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.jdbc.ProjectObjectRevisionDBAccess;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class ProjectObjectRevisionAPI extends AbstractFlexDeployAPI {
	
	private static final String CLZ_NAM = ProjectObjectRevisionAPI.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public void createProjectObjectRevisions(EvaluatedProjectSCMDetails pEvaluatedSCMDetails,
			ArrayList<ProjectObjectRevision> pProjectObjectRevisions) {
		final String methodName = "createProjectObjectRevisions";
		LOG.logInfoEntering(methodName);
		
		// No access check is made here, and the same SCM details are passed unchanged to every
		// batch.
		List<List<ProjectObjectRevision>> splitList = FlexDeployCommonUtils.splitList(pProjectObjectRevisions, 20);
		for (List<ProjectObjectRevision> revisions : splitList){
			if (revisions.size() > 0){
				try {
			    	try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {							
			    		ProjectObjectRevisionDBAccess d = new ProjectObjectRevisionDBAccess(transaction);
			    		d.createProjectObjectRevisions(pEvaluatedSCMDetails, revisions);		
			    		transaction.commit();
			    	}
				} catch (Exception e) {
					// Batches commit separately, so the exception is only logged at info level and
					// swallowed. Batches already committed stay, and later batches are still
					// attempted.
					LOG.logInfo(methodName, "Ignoring exception in background activity", e);
				}
			}
		}
		LOG.logInfoExiting(methodName);
	}

}
