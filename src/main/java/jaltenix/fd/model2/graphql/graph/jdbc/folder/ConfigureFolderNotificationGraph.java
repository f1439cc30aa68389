/*
 * Exposes folder notification records through GraphQL by supplying BaseJDBCGraph with the
 * notification table definition, NotificationDataObject and the hooks it overrides. Each read and
 * write hook passes its work to a new ConfigureFolderNotificationAPI instance and keeps no state
 * between calls. Beyond the inherited operations, it appends one folder-scoped query and two
 * folder-scoped mutations. Each of these takes a single folderId argument and returns the shared
 * mResponseType object. A single instance is created when the class loads and is handed out by
 * singleton().
 */
package jaltenix.fd.model2.graphql.graph.jdbc.folder;

import jaltenix.fd.model2.api.ConfigureFolderNotificationAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.NotificationTableDef;
import jaltenix.fd.model2.pojo.FolderNotificationsDataObject;
import jaltenix.fd.model2.pojo.NotificationDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLObjectType;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.List;

public class ConfigureFolderNotificationGraph extends BaseJDBCGraph<NotificationDataObject, Long>
{
    /**
     * Built eagerly during class initialization, so the mResponseType registration below also runs
     * at that point for this shared instance.
     */
    private static final ConfigureFolderNotificationGraph singleton = new ConfigureFolderNotificationGraph();

    /**
     * Output type for notificationsForFolder, overrideNotificationsForFolder and
     * removeOverrideNotificationsForFolder, so changing it changes the result shape of all three
     * operations.
     */
    private GraphQLObjectType mResponseType = SchemaUtils.registerOutputObject(FolderNotificationsDataObject.class.getSimpleName(), null, FolderNotificationsDataObject.class, null);

    public static ConfigureFolderNotificationGraph singleton()
    {
        return singleton;
    }

    @Override
    public FlexJDBCDef getJDBCDef()
    {
        return NotificationTableDef.singleton();
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment)
    {
        // Filter, ordering and page data are passed through unchanged, but the API takes them in
        // the order query, orderBy, page rather than the order this method receives them.
        return new ConfigureFolderNotificationAPI().getNotificationsByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
    }

    @Override
    public Class<NotificationDataObject> getPojoClass()
    {
        return NotificationDataObject.class;
    }

    @Override
    public String getGraphKey()
    {
        return "folderNotification";
    }

    @Override
    public String getPluralGraphName()
    {
        return "folderNotifications";
    }

    @Override
    protected List<BaseJDBCGraph.JdbcMutations> generateMutations()
    {
        // Enables all four standard write mutations for notifications.
        return Arrays.asList(
            BaseJDBCGraph.JdbcMutations.CREATE,
            BaseJDBCGraph.JdbcMutations.UPDATE,
            BaseJDBCGraph.JdbcMutations.PATCH,
            BaseJDBCGraph.JdbcMutations.DELETE
        );
    }

    @Override
    protected NotificationDataObject create(NotificationDataObject pInput)
    {
        return new ConfigureFolderNotificationAPI().createNotification(pInput);
    }

    @Override
    protected NotificationDataObject update(Long pId, NotificationDataObject pInput)
    {
        // The id from the mutation argument is written onto the caller's input object, so it
        // overrides any notificationId the client put in the body.
        pInput.setNotificationId(pId);
        return new ConfigureFolderNotificationAPI().updateNotification(pInput);
    }

    @Override
    protected NotificationDataObject patch(Long pId, NotificationDataObject pInput)
    {
        // The same id override as in update applies here, so a patch always targets the row named
        // by pId.
        pInput.setNotificationId(pId);
        return new ConfigureFolderNotificationAPI().patchNotification(pInput);
    }

    @Override
    protected Long delete(Long pId)
    {
        // Any result of the API call is discarded.
        new ConfigureFolderNotificationAPI().deleteNotification(pId);
        // The caller gets back the key it asked to delete, not a value read from storage.
        return pId;
    }

    @Override
    protected List<NotificationDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment)
    {
        // Every key list, including one with a single key, goes through the batch lookup.
        return new ConfigureFolderNotificationAPI().getNotificationsIN(pKeys);
    }

    @Override
    public Long getPrimaryKey(NotificationDataObject pItem)
    {
        // The notification id serves as the key, the same field that update and patch overwrite
        // from pId.
        return pItem.getNotificationId();
    }

    @Override
    public List<Query> getQueries() {
        // The inherited list is extended in place, so super.getQueries() must return a list that
        // accepts add; an unmodifiable list would throw UnsupportedOperationException.
        List<Query> queries = super.getQueries();

        Query getFolderNotifs = new Query() {
            @Override
            public String getName()
            {
                return "notificationsForFolder";
            }

            @Override
            public String getDescription()
            {
                return "Returns all notifications of Folder";
            }

            @Override
            public List<GraphQLArgument> getArgs()
            {
                // The argument type is the bare LongScalar, not wrapped in GraphQLNonNull, so
                // clients may leave folderId out.
                return Arrays.asList(GraphQLArgument.newArgument().name("folderId").type(LongScalar.instance).build());
            }

            @Override
            public GraphQLOutputType getOutput()
            {
                return mResponseType;
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment)
            {
                // If the client omitted folderId, this is null and is passed to the API as is.
                Long folderId = pDataFetchingEnvironment.getArgument("folderId");
                return new ConfigureFolderNotificationAPI().getNotificationsForFolder(folderId);
            }
        };
        queries.add(getFolderNotifs);

        return queries;
    }

    @Override
    public List<Mutation> getMutations() {
        // As in getQueries, the list from super is extended in place, so it must be mutable.
        List<Mutation> mutations = super.getMutations();

        Mutation overrides = new Mutation()
        {
            @Override
            public String getName()
            {
                return "overrideNotificationsForFolder";
            }

            @Override
            public String getDescription() {
                return "Inherits Notifications from Parent.";
            }

            @Override
            public List<GraphQLArgument> getArgs()
            {
                return Arrays.asList(GraphQLArgument.newArgument().name("folderId").type(LongScalar.instance).build());
            }

            @Override
            public GraphQLOutputType getOutput()
            {
                return mResponseType;
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment)
            {
                // If folderId is absent, a null id reaches overrideNotificationsForFolder
                // unchanged.
                Long folderId = pDataFetchingEnvironment.getArgument("folderId");
                return new ConfigureFolderNotificationAPI().overrideNotificationsForFolder(folderId);
            }
        };

        Mutation removeoverrides = new Mutation()
        {
            @Override
            public String getName()
            {
                return "removeOverrideNotificationsForFolder";
            }

            @Override
            public String getDescription() {
                return "removes Notifications of Folder.";
            }

            @Override
            public List<GraphQLArgument> getArgs()
            {
                return Arrays.asList(GraphQLArgument.newArgument().name("folderId").type(LongScalar.instance).build());
            }

            @Override
            public GraphQLOutputType getOutput()
            {
                return mResponseType;
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment)
            {
                Long folderId = pDataFetchingEnvironment.getArgument("folderId");
                // Whatever the API returns is handed straight back as the mutation result, with no
                // conversion here.
                return new ConfigureFolderNotificationAPI().removeOverrideNotificationsForFolder(folderId);
            }
        };

        // The two folder mutations go after the inherited ones, in this order.
        mutations.add(overrides);
        mutations.add(removeoverrides);

        return mutations;
    }

}
