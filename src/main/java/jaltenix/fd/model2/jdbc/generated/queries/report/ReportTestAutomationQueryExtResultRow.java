/*
 * Extends the generated report row with values derived at read time instead of taken straight from
 * the fetched columns. The folder path comes from a shared folder cache keyed by the row's folder
 * id. The package name is reshaped by the project's cached partial-deployment flag. The
 * environment is resolved asynchronously through a GraphQL DataLoader.
 */
package jaltenix.fd.model2.jdbc.generated.queries.report;

import jaltenix.fd.model2.cache.CachedProjectSummary;
import jaltenix.fd.model2.cache.FolderPathCache;
import jaltenix.fd.model2.cache.ProjectCache;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.environment.EnvironmentGraph;
import jaltenix.fd.model2.pojo.EnvironmentDataObject;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import graphql.schema.DataFetchingEnvironment;

import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class ReportTestAutomationQueryExtResultRow extends ReportTestAutomationQueryResultRow {
    private static final long serialVersionUID = -8820535105614042782L;



    /**
     * The fetched FOLDER_PATH value is ignored here; the folder id, null or not, goes straight to
     * the cache lookup.
     */
    @Override
    public String getFolderPath() {
        return FolderPathCache.singleton().getParentFolderPath(getFolderId());
    }

    /**
     * Returns "" unless a project id is set, its cached summary has partial deployments "Y", and
     * the stored package name is non-empty. Then "(All Files)" wins when AllFilesRequested is "Y";
     * "(no name)" follows when the package equals the version name (package "2.1", version "2.1",
     * flag "N"); otherwise the stored name is kept.
     */
    @Override
    public String getPackageName() {
        String name = "";
        Long projectId = getProjectId();

        if (projectId != null) {

            CachedProjectSummary summary = ProjectCache.singleton().getProjectSummary(projectId);
            if (summary != null && "Y".equals(summary.getPartialDeployments())) {

                String packageName = super.getPackageName();
                if (FlexCommonUtils.isNotEmpty(packageName)) {

                    name = packageName;
                    String requestAllFiles = getAllFilesRequested();
                    if (FlexCommonUtils.isNotEmpty(requestAllFiles) && "Y".equals(requestAllFiles)) {
                        name = "(All Files)";
                    } else if (packageName.equals(getProjectVersionName())) {
                        name = "(no name)";
                    }
                }
            }
        }

        return name;
    }
    
    @GraphQueryFieldMeta(skipSchema = true)
    public CompletableFuture<EnvironmentDataObject> getEnvironment(DataFetchingEnvironment pDataFetchingEnvironment) {
        // Uses the DataLoader registered under the environment graph key, so environment lookups
        // for many rows can be batched, with the fetching environment passed along as key context.
        DataLoader<Long, EnvironmentDataObject> loader = pDataFetchingEnvironment.getDataLoader(EnvironmentGraph.singleton().getGraphKey());
        return loader.load(getEnvironmentId(), pDataFetchingEnvironment);
    }
    
}
