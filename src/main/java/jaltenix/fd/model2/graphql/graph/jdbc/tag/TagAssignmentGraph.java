/*
 * Exposes tag assignments, the rows that tie a tag to a project, package, target group,
 * environment or work item, as a GraphQL graph over the tag assignment table. Reads, batched id
 * lookups, creation and deletion each build a fresh TagAssignmentAPI and delegate to it.
 * getJoinKey tells the base graph how to join assignments onto a parent object, using the parent's
 * id column plus a quoted object-type literal. getMutations adds one hand-built mutation to the
 * base set, which removes an assignment by object and tag key instead of by assignment id.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.tag;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.TagAssignmentAPI;
import jaltenix.fd.model2.graphql.graph.NestedJoinKey;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.TagAssignmentTableDef;
import jaltenix.fd.model2.pojo.TagAssignmentDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.Scalars;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.List;

/**
 * GraphQL interface for tag assignments
 */
public class TagAssignmentGraph extends BaseJDBCGraph<TagAssignmentDataObject, Long>
{
    /**
     * Single instance returned by singleton(); the class has no instance fields, so one object can
     * serve every request.
     */
    private static final TagAssignmentGraph singleton = new TagAssignmentGraph();

    public static TagAssignmentGraph singleton()
    {
        return singleton;
    }

    @Override
    public FlexJDBCDef getJDBCDef()
    {
        return TagAssignmentTableDef.singleton();
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData,
                                    FlexDBQueryCriteria pQuery,
                                    FlexDBOrderByCriteria pOrderBy,
                                    DataFetchingEnvironment pDataFetchingEnvironment)
    {
        // Query criteria, ordering and page data are passed to TagAssignmentAPI unchanged, and the
        // data fetching environment is not read.
        return new TagAssignmentAPI().getTagsByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
    }

    @Override
    public Class<TagAssignmentDataObject> getPojoClass()
    {
        return TagAssignmentDataObject.class;
    }

    @Override
    public String getGraphKey()
    {
        return "tagAssignment";
    }

    @Override
    protected List<TagAssignmentDataObject> getIN(List<Long> pKeys,
                                                  DataFetchingEnvironment pDataFetchingEnvironment)
    {
        // Resolves a whole list of assignment ids with a single API call instead of one call per
        // id.
        return new TagAssignmentAPI().getTagAssignmentsIN(pKeys);
    }

    @Override
    protected List<JdbcMutations> generateMutations()
    {
        // Only CREATE and DELETE are listed, matching the create and delete overrides below; this
        // class overrides neither update nor patch.
        return Arrays.asList(
                JdbcMutations.CREATE,
                JdbcMutations.DELETE
        );
    }

    @Override
    protected TagAssignmentDataObject create(TagAssignmentDataObject pTagAssignmentDataObject)
    {
        return new TagAssignmentAPI().assignTag(pTagAssignmentDataObject);
    }

    @Override
    protected Long delete(Long pId)
    {
        // Returns the id it was given rather than anything from the API, so the mutation result is
        // exactly the key that was asked to be removed.
        new TagAssignmentAPI().unassignTag(pId);
        return pId;
    }

    @Override
    public Long getPrimaryKey(TagAssignmentDataObject pItem)
    {
        // The assignment id is the key type used by getIN and delete.
        return pItem.getTagAssignmentId();
    }

    @Override
    public NestedJoinKey getJoinKey(String pSourceTypeName, String pKey)
    {
        String sourceField = null;
        String objectType = null;

        // Maps the parent's simple class name to its id column and to the value stored in
        // OBJECT_TYPE. For example, ProjectDataObject gives PROJECT_ID joined to OBJECT_ID, plus
        // the literal 'PROJECT' matched against OBJECT_TYPE. Any other name matches no case and
        // leaves both values null.
        switch(pSourceTypeName){
            case "ProjectDataObject":
            {
                sourceField = "PROJECT_ID";
                objectType =  "PROJECT";
                break;
            }
            case "ProjectPackageDataObject":
            {
                sourceField = "PROJECT_PACKAGE_ID";
                objectType =  "PACKAGE";
                break;
            }
            case "TargetGroupDataObject":
            {
                // Target groups join through INSTANCE_ID rather than a column named after the
                // target group.
                sourceField = "INSTANCE_ID";
                objectType =  "TARGET_GROUP";
                break;
            }

            case "EnvironmentDataObject":
            {
                sourceField = "ENVIRONMENT_ID";
                objectType =  "ENVIRONMENT";
                break;
            }
            case "WorkItemDataObject":
            {
                sourceField = "WORK_ITEM_ID";
                objectType =  "WORK_ITEM";
                break;
            }
        }

        // Builds two join keys: the parent id column against OBJECT_ID, and the object type
        // wrapped in single quotes so it reads as a string literal rather than a column name. When
        // the type is null, String.format writes 'null'.
        return new NestedJoinKey(Arrays.asList(
                new NestedJoinKey.Key(sourceField, "OBJECT_ID"),
                new NestedJoinKey.Key(String.format("'%s'",objectType), "OBJECT_TYPE")));
    }

    @Override
    public List<Mutation> getMutations()
    {
        // Starts from the base mutations and appends the key-based delete to that list.
        List<Mutation> mutations = super.getMutations();

        Mutation unassignTag = new Mutation()
        {
            @Override
            public String getName()
            {
                return "deleteTagAssignmentFromKey";
            }

            @Override
            public String getDescription()
            {
                return "Deletes a tag assigment using the assigned object id and tag key";
            }

            @Override
            public List<GraphQLArgument> getArgs()
            {
                return Arrays.asList(
                        GraphQLArgument.newArgument().name("objectType").type(GraphQLNonNull.nonNull(SchemaUtils.SecurityObjectTypeEnum)).build(),
                        GraphQLArgument.newArgument().name("objectId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
                        GraphQLArgument.newArgument().name("tagKey").type(GraphQLNonNull.nonNull(Scalars.GraphQLString)).build()
                );
            }

            @Override
            public GraphQLOutputType getOutput()
            {
                return LongScalar.instance;
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment)
            {
                // Converts the enum argument by name with valueOf, which throws
                // IllegalArgumentException for any name outside SecurityObjectType.
                final FlexDeploySecurityConstants.SecurityObjectType objectType = FlexDeploySecurityConstants.SecurityObjectType
                        .valueOf(pDataFetchingEnvironment.getArgument("objectType"));
                final Long objectId = pDataFetchingEnvironment.getArgument("objectId");
                final String tagKey = pDataFetchingEnvironment.getArgument("tagKey");
                // Removes the assignment that matches object type, object id and tag key, all in
                // one API call.
                new TagAssignmentAPI().unassignTag(objectId, objectType, tagKey);
                // Returns the object id, not an assignment id, because this mutation never learns
                // which assignment row was removed.
                return objectId;
            }
        };

        mutations.add(unassignTag);


        return mutations;
    }


}
