/*
 * Runs a global search by starting two concurrent queries on one transaction: one for a page of
 * matching rows and one for per-object-type totals. search joins them into a SearchResponse.
 * rowsToResponse turns each row into a SearchResult, with addTags and addLinks filling in tags and
 * navigation links. The transaction stays open until both queries have finished, because the
 * blocking join happens inside the try-with-resources block.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.internal.AbstractAsyncSupplier;
import jaltenix.fd.model2.jdbc.SearchDBAccess;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.search.GlobalSearchQueryResultRow;
import jaltenix.fd.model2.pojo.SearchCriteria;
import jaltenix.fd.model2.pojo.SearchResponse;
import jaltenix.fd.model2.pojo.SearchResult;
import jaltenix.fd.model2.pojo.SearchResultTag;
import jaltenix.fd.model2.pojo.SearchResultsCountDataObject;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.userprofile.FlexUserProfile;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

public class SearchAPI
    extends AbstractFlexDeployAPI
{

    private final static String CLZ_NAM = SearchAPI.class.getName();

    private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * The page of items follows pPageInput, while totalCount is the sum of all per-type counts, so
     * it can exceed the number of items returned.
     */
    public SearchResponse search(FlexPageInput pPageInput,
        List<FlexDeploySecurityConstants.SecurityObjectType> pSearchEntities,
        List<SearchCriteria> pCriteria, Boolean pShowInactive)
    {
        final String methodName = "search";
        LOG.logInfoEntering(methodName, pPageInput, pSearchEntities, pCriteria, pShowInactive);

        SearchResponse response = null;

        // The profile and subject are read on the calling thread and handed to each supplier,
        // because the tasks run on other threads.
        FlexUserProfile profile = FlexContext.singleton().getUserProfile();

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName))
        {

            // Both suppliers receive the same transaction object, so the row query and the count
            // query run against one transaction in parallel.
            CompletableFuture<List<GlobalSearchQueryResultRow>> searchRows = CompletableFuture
                .supplyAsync(new AbstractAsyncSupplier<List<GlobalSearchQueryResultRow>>(profile,
                    FlexDeployCommonUtils.getSubject())
                {
                    @Override
                    protected List<GlobalSearchQueryResultRow> execute()
                    {
                        List<GlobalSearchQueryResultRow> rows = null;
                        try
                        {
                            rows = new SearchDBAccess(transaction).getSearchResults(pPageInput, pSearchEntities,
                                pCriteria, pShowInactive);
                        }
                        catch (Exception e)
                        {
                            // If handleException returns instead of throwing, this task completes
                            // with null rows instead of failing the future.
                            SearchAPI.this.handleException(e);
                        }

                        return rows;
                    }
                });

            CompletableFuture<List<SearchResultsCountDataObject>> counts = CompletableFuture
                .supplyAsync(new AbstractAsyncSupplier<List<SearchResultsCountDataObject>>(profile,
                    FlexDeployCommonUtils.getSubject())
                {
                    @Override
                    protected List<SearchResultsCountDataObject> execute()
                    {
                        List<SearchResultsCountDataObject> counts = null;
                        try
                        {
                            counts = new SearchDBAccess(transaction).getSearchResultCounts(pCriteria, pShowInactive);
                        }
                        catch (Exception e)
                        {
                            SearchAPI.this.handleException(e);
                        }

                        return counts;
                    }
                });

            // thenCombine runs only after both futures complete. The get() call blocks inside the
            // try so the transaction is not closed while either query is still running.
            response = searchRows.thenCombine(counts, (lSearchRows, lCounts) ->
            {
                SearchResponse results = rowsToResponse(lSearchRows);
                // Adds getTotalCount over every per-type entry starting from 0, e.g. entries with
                // 3 and 5 give 8. Integer::sum only merges partial sums and is not reached on a
                // sequential stream.
                int totalCount = lCounts.stream().reduce(0, (total, dataObject) -> total + dataObject.getTotalCount(),
                    Integer::sum);
                results.setTotalCount(totalCount);
                results.setObjectCounts(lCounts);

                // set page info
                results.setCurrentOffset(pPageInput.getOffset());
                results.setLimit(pPageInput.getLimit());

                return results;
            }).get();

        }
        catch (Exception e)
        {
            handleException(e);
        }

        LOG.logInfoExiting(methodName);

        return response;
    }

    /**
     * Maps each query row one-to-one, in order, into a SearchResult, then attaches tags and
     * type-specific links.
     */
    private SearchResponse rowsToResponse(List<GlobalSearchQueryResultRow> pRows)
    {
        String methodName = "rowsToResponse";
        LOG.logFinestEntering(methodName, pRows.size());

        SearchResponse response = new SearchResponse();

        List<SearchResult> items = pRows.stream().map(row ->
        {
            SearchResult result = new SearchResult();
            result.setObjectId(row.getObjectId());
            result.setObjectName(row.getObjectName());
            result.setParentObjectId(row.getParentId());
            result.setDescription(row.getDescription());
            result.setObjectContext(row.getObjectContext());
            result.setCreatedBy(row.getCreatedBy());
            // valueOf requires the row's type string to match an enum constant name exactly; any
            // other value throws IllegalArgumentException.
            result.setObjectType(FlexDeploySecurityConstants.SecurityObjectType.valueOf(row.getObjectType()));
            addTags(result, row);
            addLinks(result, row);
            return result;
        }).collect(Collectors.toList());

        response.setItems(items);
        LOG.logFinestExiting(methodName);
        return response;
    }

    /**
     * Tags arrive as three parallel "||"-separated strings in which position i of each string
     * describes the same tag. Only the tag-key string is checked for emptiness, so when it has
     * content, the id strings must have at least as many entries.
     */
    private void addTags(SearchResult pResult, GlobalSearchQueryResultRow pRow)
    {
        if (FlexCommonUtils.isEmpty(pRow.getTags()))
        {
            return;
        }

        // The pipes are regex-escaped because split takes a pattern. Trailing empty entries are
        // dropped by String.split.
        String[] assignmentIds = pRow.getTagAssignmentIds().split("\\|\\|");
        String[] tagIds = pRow.getTagIds().split("\\|\\|");
        String[] tagKeys = pRow.getTags().split("\\|\\|");

        // Starting at 1 means a tag string like "a||b||c" adds only b and c.
        for (int i = 1; i < tagKeys.length; i++) // skip over the first entry
        {
            pResult.addTag(new SearchResultTag(Long.parseLong(assignmentIds[i]), Long.parseLong(tagIds[i]), tagKeys[i]));
        }
    }

    /**
     * Only projects, packages and work items get links; any other object type is left with no
     * links. Work items get a UI link but no API link.
     */
    private void addLinks(SearchResult pResult, GlobalSearchQueryResultRow pRow)
    {
        switch (pResult.getObjectType())
        {
            case PROJECT:
                // A project with id 42 gets "/flexdeploy/next/#/projects/42" and
                // "/flexdeploy/rest/v2/projects/42".
                pResult.addUILink("/flexdeploy/next/#/projects/" + pResult.getObjectId());
                pResult.addAPILink("/flexdeploy/rest/v2/projects/" + pResult.getObjectId());
                break;
            case PACKAGE:
                pResult
                    .addUILink(String.format("/flexdeploy/next/#/projects/%s/packages/%s",
                        pRow.getParentId(), pRow.getObjectId()));
                // The package API path is keyed by the URL-encoded package name rather than its
                // id, so a name like "my pkg" becomes "my+pkg".
                pResult
                    .addAPILink(String
                        .format(
                            "/flexdeploy/rest/v2/project/%s/package/%s",
                            pRow.getParentId(), URLEncoder.encode(pRow.getObjectName())));
                break;
            case WORK_ITEM:
                pResult
                    .addUILink(String.format("/flexdeploy/next/#/work-items/%s", pRow.getObjectId()));
                break;
        }
    }
}
