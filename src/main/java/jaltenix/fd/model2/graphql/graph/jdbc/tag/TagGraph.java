/*
 * Exposes tags as a GraphQL graph over the tag table, offering create, update, patch and delete,
 * each delegating to a fresh TagAPI instance. The base class drives the standard operations
 * through these overrides. getMutations adds a bulk createTags mutation that takes a list of tag
 * inputs and returns the created tags. Joins from every parent type use TAG_ID on both sides.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.tag;

import jaltenix.fd.model2.api.TagAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.NestedJoinKey;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.TagTableDef;
import jaltenix.fd.model2.pojo.TagDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.List;

/**
 * GraphQL interface for tags
 */
public class TagGraph extends BaseJDBCGraph<TagDataObject, Long>
{

    /**
     * Single instance returned by singleton(); the class holds no instance fields, so it is shared
     * across requests.
     */
    private static final TagGraph singleton = new TagGraph();

    public static TagGraph singleton()
    {
        return singleton;
    }


    @Override
    public FlexJDBCDef getJDBCDef()
    {
        return TagTableDef.singleton();
    }


    @Override
    protected PaginatedResponse get(FlexPageInput pPageData,
                                    FlexDBQueryCriteria pQuery,
                                    FlexDBOrderByCriteria pOrderBy,
                                    DataFetchingEnvironment pDataFetchingEnvironment)
    {
        // Filter, ordering and paging input go to TagAPI as given, and the data fetching
        // environment is not used.
        return new TagAPI().getTagsByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
    }

    @Override
    public Class<TagDataObject> getPojoClass()
    {
        return TagDataObject.class;
    }

    @Override
    public String getGraphKey()
    {
        return "tag";
    }

    @Override
    protected Long delete(Long pId)
     {
        // Returns the requested id after the API call, so the mutation result is the removed key.
        new TagAPI().deleteTag(pId);
        return pId;
    }

    @Override
    protected TagDataObject create(TagDataObject pTagDataObject)
    {
        return new TagAPI().createTag(pTagDataObject);
    }

    @Override
    protected TagDataObject patch(Long pId, TagDataObject pTagDataObject)
    {
        // Writes the id from the mutation argument onto the input before patching, so it replaces
        // any tagId sent in the payload.
        pTagDataObject.setTagId(pId);
        return new TagAPI().patchTag(pTagDataObject);
    }

    @Override
    protected TagDataObject update(Long pId, TagDataObject pTagDataObject)
    {
        // Applies the same id overwrite as patch; the only difference is that the full updateTag
        // call is made instead of patchTag.
        pTagDataObject.setTagId(pId);
        return new TagAPI().updateTag(pTagDataObject);
    }

    @Override
    protected List<TagDataObject> getIN(List<Long> pKeys,
                                                  DataFetchingEnvironment pDataFetchingEnvironment)
    {
        // Resolves several tag ids with one API call.
        return new TagAPI().getTagsIN(pKeys);
    }

    @Override
    protected List<JdbcMutations> generateMutations()
    {
        // Lists all four standard mutations, each backed by an override in this class.
        return Arrays.asList(
                JdbcMutations.CREATE,
                JdbcMutations.UPDATE,
                JdbcMutations.PATCH,
                JdbcMutations.DELETE);
    }

    @Override
    public Long getPrimaryKey(TagDataObject pItem)
    {
        return pItem.getTagId();
    }

    @Override
    public NestedJoinKey getJoinKey(String pSourceTypeName, String pKey)
    {
        // Returns the same join for every source type, ignoring both arguments: the parent's
        // TAG_ID column against the tag's TAG_ID.
        return new NestedJoinKey("TAG_ID", "TAG_ID");
    }

    @Override
    public List<Mutation> getMutations()
    {
        List<Mutation> mutations = super.getMutations();

        Mutation createTags = new Mutation()
        {
            @Override
            public String getName()
            {
                return "createTags";
            }

            @Override
            public String getDescription()
            {
                return "Create  tags";
            }

            @Override
            public List<GraphQLArgument> getArgs()
            {
                // A non-null list argument whose element type is the input object registered from
                // TagDataObject under its simple class name.
                return Arrays.asList(
                        GraphQLArgument.newArgument().name("tags").type(GraphQLNonNull.nonNull(GraphQLList.list(SchemaUtils.registerInputObject(TagDataObject.class.getSimpleName(), null, TagDataObject.class, false)))).build()
                );
            }

            @Override
            public GraphQLOutputType getOutput()
            {
                // TagGraph.this reaches the enclosing graph from inside the anonymous mutation, so
                // the output is a list of the same tag type this graph exposes.
                return GraphQLList.list(TagGraph.this.getGraphType());
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment)
            {
                // Converts the raw tags argument into a list of TagDataObject instances.
                final List<TagDataObject> tags = ExecutionUtils
                        .parseArgumentInput(pDataFetchingEnvironment, "tags", TagDataObject.class,false);

                // Creates every tag in one TagAPI call and returns the list that call produces.
                return new TagAPI().createTags(tags);
            }
        };

        mutations.add(createTags);

        return mutations;
    }
}
