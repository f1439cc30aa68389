/*
 * Serves read-only Salesforce package data over GraphQL through four queries. Each query's
 * runDataFetcher reads typed arguments from the DataFetchingEnvironment, creates a new
 * SalesforceAPI and returns that call's result unchanged. All four declare this graph's own type,
 * from getGraphType, as their output. The graph has no relationships, no mutations, a null primary
 * key and an empty batch lookup, so the queries are its only way to produce data. One eagerly
 * built static instance is shared through singleton().
 */
package jaltenix.fd.model2.graphql.graph.jdbc.salesforce;

import jaltenix.fd.model2.api.SalesforceAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.SFPackageObject;
import jaltenix.fd.model2.pojo.SalesforceFilterPOJO;
import jaltenix.fd.model2.pojo.SalesforcePackageWrapperDataObject;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import static graphql.Scalars.GraphQLBoolean;
import static graphql.Scalars.GraphQLString;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SalesforcePackageWrapperGraph extends BaseGraph<SalesforcePackageWrapperDataObject, Object>
{
    /**
     * Created once when the class loads; callers share it through singleton() and do not build
     * their own instances.
     */
    private static final SalesforcePackageWrapperGraph singleton = new SalesforcePackageWrapperGraph();

    public static SalesforcePackageWrapperGraph singleton()
    {
        return singleton;
    }

    @Override
    public Class<SalesforcePackageWrapperDataObject> getPojoClass()
    {
        return SalesforcePackageWrapperDataObject.class;
    }

    @Override
    public String getGraphKey()
    {
        return "salesforcePackageWrapper";
    }

    @Override
    public List getRelationships()
    {
        // With no relationships, no other graph links nested fields to this type.
        return Collections.emptyList();
    }

    @Override
    public List<Query> getQueries()
    {
        // Returns package contents for one account and project path, with paging from pageData and
        // optional refresh and filter inputs.
        Query salesforcePackageWrapperForAccount = new Query()
        {
            @Override
            public String getName()
            {
                return "salesforcePackageWrapperForAccount";
            }

            @Override
            public String getDescription()
            {
                return "Returns a Salesforce Package Wrapper for a particular account.";
            }

            @Override
            public List<GraphQLArgument> getArgs()
            {
                // getArgs registers the FlexPageInput and SalesforceFilterPOJO input types with
                // SchemaUtils, keyed by each class's simple name. Only pageData is a required
                // input object, and sfFilterPojo may be left out.
                return Arrays.asList(
                        GraphQLArgument.newArgument()
                                .name("projectId")
                                .type(GraphQLNonNull.nonNull(LongScalar.instance))
                                .build(),
                        GraphQLArgument.newArgument()
                                .name("accountName")
                                .type(GraphQLNonNull.nonNull(GraphQLString))
                                .build(),
                        GraphQLArgument.newArgument()
                                .name("typeOrMemberFilter")
                                .type(GraphQLNonNull.nonNull(GraphQLString))
                                .build(),
                        GraphQLArgument.newArgument()
                                .name("projectPath")
                                .type(GraphQLNonNull.nonNull(GraphQLString))
                                .build(),
                        GraphQLArgument.newArgument()
                                .name("pageData")
                                .type(GraphQLNonNull.nonNull(SchemaUtils.registerInputObject(FlexPageInput.class.getSimpleName(), null, FlexPageInput.class, false)))
                                .build(),
                        GraphQLArgument.newArgument()
                                .name("refreshData")
                                .type(GraphQLBoolean)
                                .build(),
                        GraphQLArgument.newArgument()
                                .name("sfFilterPojo")
                                .type(SchemaUtils.registerInputObject(SalesforceFilterPOJO.class.getSimpleName(), null, SalesforceFilterPOJO.class, false))
                                .build());

            }

            @Override
            public GraphQLOutputType getOutput()
            {
                return getGraphType();
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment)
            {
                Long projectId = pDataFetchingEnvironment.getArgument("projectId");
                String accountName = pDataFetchingEnvironment.getArgument("accountName");
                String typeOrMemberFilter = pDataFetchingEnvironment.getArgument("typeOrMemberFilter");
                String projectPath = pDataFetchingEnvironment.getArgument("projectPath");
                // refreshData is optional; a missing value means no refresh
                boolean refrehData = Boolean.TRUE.equals(pDataFetchingEnvironment.getArgument("refreshData"));

                // pageData is declared non-null, so the parsed list is expected to hold at least
                // one element, and only the first one is used.
                FlexPageInput pageData = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "pageData", FlexPageInput.class, false).get(0);
                // Stays null when sfFilterPojo is omitted or parses to an empty list, and in that
                // case null is passed on to generatePackageObject.
                SalesforceFilterPOJO filterPojo = null;
                List<SalesforceFilterPOJO> list = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "sfFilterPojo", SalesforceFilterPOJO.class, false);
                if (FlexCommonUtils.isNotEmpty(list)) {
                    filterPojo = list.get(0);
                }
                // The argument order differs from the schema: accountName comes before projectId,
                // and the third parameter is always null here. For example, projectId 5 and
                // accountName "dev" are passed as ("dev", 5, null, ...).
                return new SalesforceAPI().generatePackageObject(accountName, projectId, null, typeOrMemberFilter, projectPath, pageData, refrehData, filterPojo);
            }
        };
        // Builds package XML from a client-supplied list of package objects and a required version
        // string.
        Query sfPackageXml = new Query()
        {
            @Override
            public String getName()
            {
                return "salesforcePackageXML";
            }

            @Override
            public String getDescription()
            {
                return "Returns a Salesforce Package XML.";
            }

            @Override
            public List<GraphQLArgument> getArgs()
            {
                return Arrays.asList(
                    GraphQLArgument.newArgument()
                        .name("projectId")
                        .type(GraphQLNonNull.nonNull(LongScalar.instance))
                        .build(),
                    GraphQLArgument.newArgument()
                        .name("sFPackageObjects")
                        .type(GraphQLList.list(SchemaUtils.registerInputObject("SFPackageObject", null, SFPackageObject.class, false)))
                        .build(),
                    GraphQLArgument.newArgument()
                        .name("version")
                        .type(GraphQLNonNull.nonNull(GraphQLString))
                        .build());
            }

            @Override
            public GraphQLOutputType getOutput()
            {
                return getGraphType();
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment)
            {
                Long projectId = pDataFetchingEnvironment.getArgument("projectId");
                String version = pDataFetchingEnvironment.getArgument("version");

                // sFPackageObjects is a nullable list argument, and the parsed result is stored on
                // the wrapper exactly as returned.
                List<SFPackageObject> sFPackageObjects = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "sFPackageObjects", SFPackageObject.class, false);

                // The wrapper is assembled here only to carry the version and objects into
                // generatePackageXml.
                SalesforcePackageWrapperDataObject sfWrapperDataObject = new SalesforcePackageWrapperDataObject();
                sfWrapperDataObject.setVersion(version);
                sfWrapperDataObject.setSFPackageObjects(sFPackageObjects);

                return new SalesforceAPI().generatePackageXml(projectId, sfWrapperDataObject);
            }
        };
        // Looks up the package XML for a stored package. packageId, isScm and fromCompare are
        // required, while versionId and branchId may be absent.
        Query packageXmlForPackageIdAndVersionId = new Query()
        {
			  @Override
			  public String getName()
			  {
					return "salesforcePackageXmlForPackageIdAndVersionId";
			  }

			  @Override
			  public String getDescription()
			  {
					return "Returns a Salesforce Package XML.";
			  }

			  @Override
			  public List<GraphQLArgument> getArgs()
			  {
					return Arrays.asList(
						 GraphQLArgument.newArgument()
							  .name("projectId")
							  .type(GraphQLNonNull.nonNull(LongScalar.instance))
							  .build(),
						 GraphQLArgument.newArgument()
							  .name("packageId")
							  .type(GraphQLNonNull.nonNull(LongScalar.instance))
							  .build(),
						 GraphQLArgument.newArgument()
							  .name("versionId")
							  .type(LongScalar.instance)
							  .build(),
						 GraphQLArgument.newArgument()
							  .name("isScm")
							  .type(GraphQLNonNull.nonNull(GraphQLBoolean))
							  .build(),
						 GraphQLArgument.newArgument()
							  .name("fromCompare")
							  .type(GraphQLNonNull.nonNull(GraphQLBoolean))
							  .build(),
						 GraphQLArgument.newArgument()
							  .name("branchId")
							  .type(LongScalar.instance)
							  .build());
			  }

			  @Override
			  public GraphQLOutputType getOutput()
			  {
					return getGraphType();
			  }

			  @Override
			  public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment)
			  {
					Long projectId = pDataFetchingEnvironment.getArgument("projectId");
					Long packageId = pDataFetchingEnvironment.getArgument("packageId");
					Long versionId = pDataFetchingEnvironment.getArgument("versionId");
					// isScm and fromCompare are declared non-null, so the schema supplies a value
					// before each Boolean is unboxed into a primitive here. A missing value would
					// fail on unboxing.
					boolean isScm = pDataFetchingEnvironment.getArgument("isScm");
					boolean fromCompare = pDataFetchingEnvironment.getArgument("fromCompare");
					Long branchId = pDataFetchingEnvironment.getArgument("branchId");

					// versionId is passed before packageId, the reverse of their declaration
					// order. versionId and branchId can reach the API as null.
					return new SalesforceAPI().getPackageXmlForPackageIdAndVersion(projectId, versionId, packageId, isScm, fromCompare, branchId);
			  }
		 };
        // Lists Salesforce types for an account. filterType is optional and is forwarded as null
        // when omitted.
        Query salesforceTypes = new Query()
        {
            @Override
            public String getName()
            {
                return "salesforceTypesForAccount";
            }

            @Override
            public String getDescription()
            {
                return "Returns a Salesforce types for a particular account.";
            }

            @Override
            public List<GraphQLArgument> getArgs()
            {
                return Arrays.asList(
                    GraphQLArgument.newArgument()
                            .name("projectId")
                            .type(GraphQLNonNull.nonNull(LongScalar.instance))
                            .build(),
                    GraphQLArgument.newArgument()
                            .name("accountName")
                            .type(GraphQLNonNull.nonNull(GraphQLString))
                            .build(),
                    GraphQLArgument.newArgument()
                            .name("filterType")
                            .type(GraphQLString)
                            .build()
               );

            }

            @Override
            public GraphQLOutputType getOutput()
            {
                return getGraphType();
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment)
            {
                Long projectId = pDataFetchingEnvironment.getArgument("projectId");
                String accountName = pDataFetchingEnvironment.getArgument("accountName");
                String filterType = pDataFetchingEnvironment.getArgument("filterType");
                return new SalesforceAPI().getSalesforceTypes(accountName, projectId, filterType);
            }
        };

        // Registers four queries. Each one builds its arguments and fetcher independently, so
        // their order here only sets the listing order.
        return Arrays.asList(salesforcePackageWrapperForAccount, sfPackageXml, packageXmlForPackageIdAndVersionId, salesforceTypes);
    }

    @Override
    public List<Mutation> getMutations()
    {
        return Collections.emptyList();
    }

    @Override
    public Object getPrimaryKey(SalesforcePackageWrapperDataObject pItem)
    {
        // Items have no key, which matches getIN, since nothing is ever loaded by key for this
        // type.
        return null;
    }

    @Override
    protected List<SalesforcePackageWrapperDataObject> getIN(List pKeys, DataFetchingEnvironment pDataFetchingEnvironment)
    {
        // Returns an empty list whatever keys are passed, so any key-based batch load on this type
        // yields no items.
        return Collections.emptyList();
    }
}
