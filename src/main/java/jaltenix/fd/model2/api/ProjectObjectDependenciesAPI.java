/*
 * Returns one page of dependency rows for a package, after checking that the caller may read the
 * owning project. The project id is used only for that access check. The query inside a fresh
 * transaction is keyed by the package id, together with the caller's criteria and page input. The
 * read is not committed, and the DB access object lives only for the call.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.ProjectObjectDependenciesDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectObjectDependenciesQueryExtResultRow;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

public class ProjectObjectDependenciesAPI extends AbstractFlexDeployAPI {

	private static final String CLZ_NAM = ProjectObjectDependenciesAPI.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public ProjectObjectDependenciesAPI() {
		super();
	}

	public PaginatedResponse<ProjectObjectDependenciesQueryExtResultRow> getDependenciesForPackage(Long pProjectId, Long pPackageId, FlexDBQueryCriteria pCriteria, FlexPageInput pPageInput) {
		final String methodName = "getDependenciesForPackage";
		LOG.logInfoEntering(methodName, pProjectId, pPackageId, pCriteria, pPageInput);
		// Starts as an empty response rather than null, so if the query fails and handleException
		// returns normally, the caller still gets an object back.
		PaginatedResponse<ProjectObjectDependenciesQueryExtResultRow> dependencies = new PaginatedResponse<ProjectObjectDependenciesQueryExtResultRow>();
		checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, pProjectId);
		try {
	    	try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
	    		ProjectObjectDependenciesDBAccess dbAccess = new ProjectObjectDependenciesDBAccess(transaction);
	    		dependencies = dbAccess.getDependenciesForPackage(pPackageId, pCriteria, pPageInput);
	    	}
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, dependencies);
		return dependencies;
	}
	
}
