/*
 * Offers a second, read-only view of the folder table under the key folderWithCreate. It generates
 * only the ALL query, and that query's pages come from FolderAPI's create-permission variant of
 * the folder search. The class overrides no write hooks and not generateMutations. Key lookups
 * always yield nothing.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.folder;

import jaltenix.fd.model2.api.FolderAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.FolderTableDef;
import jaltenix.fd.model2.pojo.FolderDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FoldersWithCreateGraph extends BaseJDBCGraph<FolderDataObject, Long>
{
    private static final FoldersWithCreateGraph singleton = new FoldersWithCreateGraph();

    @Override
    public FlexJDBCDef getJDBCDef()
    {
        return FolderTableDef.singleton();
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment)
    {
        // Uses the create-permission search rather than the plain folder search that FolderGraph
        // uses.
        return new FolderAPI().getFoldersByQueryAndOrderCriteriaWithCreatePerm(pQuery, pOrderBy, pPageData);
    }

    public static FoldersWithCreateGraph singleton()
    {
        return singleton;
    }

    @Override
    public Class<FolderDataObject> getPojoClass()
    {
        return FolderDataObject.class;
    }

    @Override
    public String getGraphKey()
    {
        return "folderWithCreate";
    }

    @Override
    protected List<BaseJDBCGraph.JdbcQueries> generateQueries()
    {
        // Limits this graph to the ALL query.
        return Arrays.asList(BaseJDBCGraph.JdbcQueries.ALL);
    }


    @Override
    public String getPluralGraphName()
    {
        return "foldersWithCreate";
    }

    @Override
    public Long getPrimaryKey(FolderDataObject pItem)
    {
        // Keyed by folder id, the same as FolderGraph.
        return pItem.getFolderId();
    }

    //Lookup by keys is not supported; always returns an empty list.
    @Override
    protected List<FolderDataObject> getIN(List pKeys, DataFetchingEnvironment pDataFetchingEnvironment)
    {
        return Collections.emptyList();
    }
}
