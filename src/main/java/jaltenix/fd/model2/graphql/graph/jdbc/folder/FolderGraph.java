/*
 * Connects the folder table and FolderDataObject to BaseJDBCGraph under the key folder. Paged
 * reads, key lookups and the four write mutations are each passed to a new FolderAPI instance. The
 * graph declares no relationships. It joins on FOLDER_ID on both sides whatever type or key is
 * requested. Key lookups take a shortcut when exactly one key is given.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.folder;

import jaltenix.fd.model2.api.FolderAPI;
import jaltenix.fd.model2.graphql.graph.NestedJoinKey;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.FolderTableDef;
import jaltenix.fd.model2.pojo.FolderDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FolderGraph extends BaseJDBCGraph<FolderDataObject, Long>
{
    private static final FolderGraph singleton = new FolderGraph();

    @Override
    public String getGraphKey()
    {
        return "folder";
    }

    @Override
    public String getPluralGraphName()
    {
        return "folders";
    }

    public static FolderGraph singleton()
    {
        return singleton;
    }

    @Override
    public FlexJDBCDef getJDBCDef()
    {
        return FolderTableDef.singleton();
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment)
    {
        return new FolderAPI().getFoldersByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
    }

    @Override
    public Class<FolderDataObject> getPojoClass()
    {
        return FolderDataObject.class;
    }

    @Override
    public List<GraphRelationship> getRelationships()
    {
        // Declares no relationships. Collections.emptyList() is immutable, so callers cannot add
        // to the result.
        return Collections.emptyList();
    }

    @Override
    protected List<BaseJDBCGraph.JdbcMutations> generateMutations()
    {
        // Same four mutations as the notification graph, listed in a different order.
        return Arrays.asList(BaseJDBCGraph.JdbcMutations.CREATE, BaseJDBCGraph.JdbcMutations.UPDATE,
                BaseJDBCGraph.JdbcMutations.DELETE, BaseJDBCGraph.JdbcMutations.PATCH);
    }

    @Override
    protected FolderDataObject create(FolderDataObject pInput)
    {
        return new FolderAPI().createFolder(pInput);
    }

    @Override
    protected Long delete(Long pId)
    {
        new FolderAPI().deleteFolder(pId);
        return pId;
    }

    @Override
    protected FolderDataObject update(Long pId, FolderDataObject pInput)
    {
        // The id argument replaces any folderId in the input, so the path key decides which folder
        // is updated.
        pInput.setFolderId(pId);
        return new FolderAPI().updateFolder(pInput);
    }

    @Override
    protected FolderDataObject patch(Long pId, FolderDataObject pInput)
    {
        // The patch target is fixed the same way as in update, by writing pId into the input.
        pInput.setFolderId(pId);
        return new FolderAPI().patchFolder(pInput);
    }

    @Override
    protected List<FolderDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment)
    {
        // Exactly one key uses getFolder and wraps its result in a new mutable list; for example,
        // keys [7] give getFolder(7). A null list or any other size, including empty, goes to
        // getFoldersIN.
        if (pKeys != null && pKeys.size() == 1)
        {
            List<FolderDataObject> list = new ArrayList<>();
            list.add(new FolderAPI().getFolder(pKeys.get(0)));
            return list;
        }

        return new FolderAPI().getFoldersIN(pKeys);
    }

    @Override
    public Long getPrimaryKey(FolderDataObject pItem)
    {
        return pItem.getFolderId();
    }

    @Override
    public NestedJoinKey getJoinKey(String pSourceTypeName, String pKey)
    {
        // Both arguments are ignored, so every join matches FOLDER_ID on the source to FOLDER_ID
        // here.
        return new NestedJoinKey("FOLDER_ID", "FOLDER_ID");
    }
}
