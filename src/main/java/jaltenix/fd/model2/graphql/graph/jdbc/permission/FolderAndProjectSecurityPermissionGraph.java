/*
 * Exposes the security permission summary of a folder or project through GraphQL. Two queries read
 * the permissions of the object itself or of its parent, and one mutation saves a list of group
 * permissions along with an override flag. Each fetcher maps the objectType argument to a
 * SecurityObjectType constant and reads objectId as a Long. It then hands them to a new
 * FolderAndProjectSecurityPermissionAPI and declares the result as this graph's own type from
 * getGraphType(). Key lookup, relationships and batch loading return null or empty lists. The
 * class is reached through its eager singleton.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.permission;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FolderAndProjectSecurityPermissionAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.pojo.PermissionActionDataObject;
import jaltenix.fd.model2.pojo.PermissionSummaryDataObject;

import graphql.Scalars;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FolderAndProjectSecurityPermissionGraph extends BaseGraph<PermissionSummaryDataObject, Object> {

    /**
     * Built once at class load; singleton() always returns this instance.
     */
    private static final FolderAndProjectSecurityPermissionGraph singleton = new FolderAndProjectSecurityPermissionGraph();

    public static FolderAndProjectSecurityPermissionGraph singleton() {
        return singleton;
    }

    @Override
    public Class<PermissionSummaryDataObject> getPojoClass() {
        return PermissionSummaryDataObject.class;
    }

    @Override
    public String getGraphKey() {
        return "permissionSummary";
    }

    @Override
    public String getPluralGraphName() {
        return "permissionSummaries";
    }

    @Override
    public List<Query> getQueries() {
        final Query folderAndProjectSecurityPermissions = new Query() {
            @Override
            public String getName() {
                return "folderAndProjectSecurityPermissions";
            }

            @Override
            public String getDescription() {
                return "gets Permission summary based on Object Id and Type";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // Both arguments are non-null. objectType is limited to the values of
                // SchemaUtils.SecurityObjectTypeEnum. objectId uses LongScalar, and the fetcher
                // assigns it straight to a Long, so that scalar must yield Long values.
                return Arrays.asList(
                        GraphQLArgument.newArgument().name("objectType").type(GraphQLNonNull.nonNull(SchemaUtils.SecurityObjectTypeEnum)).build(),
                        GraphQLArgument.newArgument().name("objectId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                return getGraphType();
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // The enum argument is read as a String and mapped by name with valueOf. A name
                // that is not a SecurityObjectType constant makes valueOf throw
                // IllegalArgumentException, so the schema enum and this Java enum must keep
                // matching names.
                FlexDeploySecurityConstants.SecurityObjectType objectType = FlexDeploySecurityConstants.SecurityObjectType.valueOf((String) pDataFetchingEnvironment.getArgument("objectType"));
                Long objectId = pDataFetchingEnvironment.getArgument("objectId");
                // Returns the summary for the object named by type and id, in contrast to the
                // parent query below.
                return new FolderAndProjectSecurityPermissionAPI().getPermissions(objectType, objectId);
            }
        };

        final Query folderAndProjectSecurityPermissionsForParent = new Query() {
            @Override
            public String getName() {
                return "folderAndProjectSecurityPermissionsForParent";
            }

            @Override
            public String getDescription() {
                return "gets Parent Permission summary based on Object Id and Type";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // Repeats the first query's arguments; changing one list without the other makes
                // the two queries accept different inputs.
                return Arrays.asList(
                        GraphQLArgument.newArgument().name("objectType").type(GraphQLNonNull.nonNull(SchemaUtils.SecurityObjectTypeEnum)).build(),
                        GraphQLArgument.newArgument().name("objectId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                return getGraphType();
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // Same name-based conversion as above, with the same IllegalArgumentException on a
                // name that does not match.
                FlexDeploySecurityConstants.SecurityObjectType objectType = FlexDeploySecurityConstants.SecurityObjectType.valueOf((String) pDataFetchingEnvironment.getArgument("objectType"));
                Long objectId = pDataFetchingEnvironment.getArgument("objectId");
                // The same type and id are passed to getParentPermissions; working out the parent
                // is left to the API.
                return new FolderAndProjectSecurityPermissionAPI().getParentPermissions(objectType, objectId);
            }
        };


        return Arrays.asList(folderAndProjectSecurityPermissions, folderAndProjectSecurityPermissionsForParent);
    }

    @Override
    public List<Mutation> getMutations() {
        final Mutation updateFolderAndProjectSecurityPermissions = new Mutation() {
            @Override
            public String getName() {
                return "updateFolderAndProjectSecurityPermissions";
            }

            @Override
            public String getDescription() {
                return "Save the Project or Folder permissions given a Permission Summary Object";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // objectType, objectId and override are required. groupPermissions is a nullable
                // list of PermissionActionDataObject inputs, so a request may leave it out.
                return Arrays.asList(
                        GraphQLArgument.newArgument().name("objectType").type(GraphQLNonNull.nonNull(SchemaUtils.SecurityObjectTypeEnum)).build(),
                        GraphQLArgument.newArgument().name("objectId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
                        GraphQLArgument.newArgument()
                                .name("groupPermissions")
                                .type(GraphQLList.list(
                                        SchemaUtils.registerInputObject("PermissionActionDataObject", null, PermissionActionDataObject.class, false))).build(),
                        GraphQLArgument.newArgument().name("override").type(GraphQLNonNull.nonNull(Scalars.GraphQLBoolean)).build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                return getGraphType();
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // The enum conversion happens before anything is parsed or saved, so a mismatched
                // name stops the mutation here.
                FlexDeploySecurityConstants.SecurityObjectType objectType = FlexDeploySecurityConstants.SecurityObjectType.valueOf((String) pDataFetchingEnvironment.getArgument("objectType"));
                Long objectId = pDataFetchingEnvironment.getArgument("objectId");
                // The whole parsed list is passed on, unlike the single-object mutations that keep
                // only the first element.
                List<PermissionActionDataObject> groupPermissions
                        = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "groupPermissions", PermissionActionDataObject.class, false);
                // Unboxing to boolean relies on the schema marking override non-null; a null value
                // would throw NullPointerException.
                boolean override = pDataFetchingEnvironment.getArgument("override");

                // All four values go to savePermissions, and its return value is the mutation
                // result, typed as this graph.
                return new FolderAndProjectSecurityPermissionAPI().savePermissions(objectType, objectId, groupPermissions, override);
            }
        };

        return Arrays.asList(updateFolderAndProjectSecurityPermissions);
    }

    @Override
    public Object getPrimaryKey(PermissionSummaryDataObject pItem) {
        // No primary key exists for a summary here; null is returned for every item.
        return null;
    }

    @Override
    public List<GraphRelationship> getRelationships() {
        return Collections.emptyList();
    }

    @Override
    protected List<PermissionSummaryDataObject> getIN(List<Object> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Yields an empty list for any keys, so no batch loading happens through this graph.
        return Collections.emptyList();
    }
}
