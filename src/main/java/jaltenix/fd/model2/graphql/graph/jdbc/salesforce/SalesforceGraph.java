/*
 * Publishes Salesforce operations as GraphQL fields under the graph key "salesforce", pairing each
 * field's argument schema with a data fetcher that forwards to SalesforceAPI. getQueries and
 * getMutations build fresh lists of anonymous Query and Mutation objects. Each object declares its
 * arguments and names an output type, and its runDataFetcher reads those same argument names back
 * from the DataFetchingEnvironment before calling a new SalesforceAPI. The names declared in
 * getArgs and the strings read in runDataFetcher must therefore stay in step. Shared state is
 * limited to the static singleton and one registered response type that two mutations reuse; no
 * relationships or key-based loading are provided.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.salesforce;

import jaltenix.fd.model.pojos.project.SubComponentDataPojo;
import jaltenix.fd.model.pojos.project.SubComponentResponsePojo;
import jaltenix.fd.model2.api.SalesforceAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.input.PageInput;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.graphql.schema.scalars.SerializableScalar;
import jaltenix.fd.model2.graphql.schema.scalars.VoidScalar;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.ProjectPackageDataObject;
import jaltenix.fd.model2.pojo.SalesforceDataObject;
import jaltenix.fd.model2.pojo.SalesforceRequestArguments;
import jaltenix.fd.model2.pojo.SubComponentFilterPojo;
import jaltenix.ffi.salesforce.pojos.FlexSalesforceObject;

import static graphql.Scalars.GraphQLBoolean;
import static graphql.Scalars.GraphQLString;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Graph whose items are SalesforceDataObject; its key type is left as Object, and getPrimaryKey
 * and getIN below produce no keys and no items.
 */
public class SalesforceGraph extends BaseGraph<SalesforceDataObject, Object> {
	/**
	 * Created eagerly during class initialization, which also runs the mResponseType registration
	 * below for this instance.
	 */
	private static final SalesforceGraph singleton = new SalesforceGraph();
	/**
	 * Output type for SalesforceDataObject, registered under that exact name when the instance is
	 * built. addSalesforcePackage and addSalesforceCommitFile return it, while the
	 * object-returning queries use getGraphType() instead. A GraphQL schema allows one type per
	 * name, so any other registration of "SalesforceDataObject" has to describe this same class.
	 */
	private GraphQLOutputType mResponseType= 
			SchemaUtils.registerOutputObject("SalesforceDataObject", null, SalesforceDataObject.class, null);

	/** Allows access to the singleton from outside the class */
	public static SalesforceGraph singleton() {
		// Every caller gets the one instance built at class initialization, together with its
		// already registered mResponseType.
		return singleton;
	}
	
	@Override
	public Class<SalesforceDataObject> getPojoClass() {
		// Must agree with the first type parameter of BaseGraph in the class declaration.
		return SalesforceDataObject.class;
	}

	@Override
	public String getGraphKey() {
		// Fixed string, so any lookup of this graph by key has to use exactly "salesforce".
		return "salesforce";
	}

	@Override
	public List<GraphRelationship> getRelationships() {
        // No relationships are declared, and getIN returns nothing, so within this class
        // SalesforceDataObject values come only from the query and mutation fetchers below.
        return Collections.emptyList();
	}

	@Override
	public List<Query> getQueries() {
		// A new list and new anonymous Query objects are built on every call; each braced block
		// keeps its local variable name inside that block, so the same construction pattern can
		// repeat without name clashes.
		List<Query> queries= new ArrayList<Query>();
		{
			// Returns changed Salesforce objects one page at a time; both arguments are wrapped in
			// GraphQLNonNull, so GraphQL validation rejects a request missing either one before
			// runDataFetcher runs.
			Query salesforceObjects= new Query() {
				@Override
				public String getName() {return "salesforceObjects";}
				@Override
				public String getDescription() {return "Returns list of new or modified or deleted Salesforce objects compared to the project directory";}
				@Override 
				public List<GraphQLArgument> getArgs(){
					// The input type name is the class's simple name, and the same name and class
					// pair is registered by every field that takes "args"; because a schema
					// permits only one type per name, all of these calls must keep naming the same
					// class.
					return Arrays.asList(
							GraphQLArgument.newArgument()
								.name("args")
								.type(GraphQLNonNull.nonNull(SchemaUtils.registerInputObject(
										SalesforceRequestArguments.class.getSimpleName(), null,
										SalesforceRequestArguments.class, false)))
								.build(),
							GraphQLArgument.newArgument()
								.name("pageData")
								.type(GraphQLNonNull.nonNull(SchemaUtils.registerInputObject(
											FlexPageInput.class.getSimpleName(), null,
											FlexPageInput.class, false)))
								.build()						
							);
				}
				@Override 
				public GraphQLOutputType getOutput() {return getGraphType();}
				
				@Override
				public Object runDataFetcher(final DataFetchingEnvironment pDataFetchingEnvironment) {
					// parseArgumentInput returns a list even for a single input object, so the
					// fetcher takes element 0; if that list were empty, List.get(0) would throw
					// IndexOutOfBoundsException.
					final SalesforceRequestArguments arg =(SalesforceRequestArguments)ExecutionUtils
												.parseArgumentInput(pDataFetchingEnvironment, "args", SalesforceRequestArguments.class, false).get(0);
					// Read the same way as "args"; the string passed here must equal the name
					// declared in getArgs, or the lookup finds no value for it.
					FlexPageInput pageData=(FlexPageInput)ExecutionUtils
							.parseArgumentInput(pDataFetchingEnvironment, "pageData", FlexPageInput.class, false).get(0);
					// A fresh SalesforceAPI is created per request, so no per-request state is
					// held by this graph between calls.
					return new SalesforceAPI().getSalesforceObjects(arg,pageData);
				}
			};
			
			queries.add(salesforceObjects);
		}
		{
			// Takes only the shared "args" input and returns the result of discoverFromSalesforce
			// unchanged as the graph type.
			Query salesforceDiscover= new Query() {
				@Override
				public String getName() {return "salesforceDiscover";}
				@Override
				public String getDescription() {return "Download files from salesforce and save to file path.";}
				@Override 
				public List<GraphQLArgument> getArgs(){
					return Arrays.asList(
							GraphQLArgument.newArgument()
								.name("args")
								.type(GraphQLNonNull.nonNull(SchemaUtils.registerInputObject(
										SalesforceRequestArguments.class.getSimpleName(), null,
										SalesforceRequestArguments.class, false)))
								.build()						
							);
				}
				@Override 
				public GraphQLOutputType getOutput() {return getGraphType();}
				@Override
				public Object runDataFetcher(final DataFetchingEnvironment pDataFetchingEnvironment) {
					final SalesforceRequestArguments arg =(SalesforceRequestArguments)ExecutionUtils
												.parseArgumentInput(pDataFetchingEnvironment, "args", SalesforceRequestArguments.class, false).get(0);
					return new SalesforceAPI().discoverFromSalesforce(arg);
				}
			};
			queries.add(salesforceDiscover);
		}
		{
			// Same single-"args" shape as salesforceDiscover, differing only in the API method it
			// calls; an edit to the argument schema of one of these fields is not carried over to
			// the others.
			Query determineProjectPath= new Query() {
				@Override
				public String getName() {return "salesforceProjectPath";}
				@Override
				public String getDescription() {return "Returns a Salesforce project path.";}
				@Override 
				public List<GraphQLArgument> getArgs(){
					return Arrays.asList(
							GraphQLArgument.newArgument()
								.name("args")
								.type(GraphQLNonNull.nonNull(SchemaUtils.registerInputObject(
										SalesforceRequestArguments.class.getSimpleName(), null,
										SalesforceRequestArguments.class, false)))
								.build()						
							);
				}
				@Override 
				public GraphQLOutputType getOutput() {return getGraphType();}
				@Override
				public Object runDataFetcher(final DataFetchingEnvironment pDataFetchingEnvironment) {
					final SalesforceRequestArguments arg =(SalesforceRequestArguments)ExecutionUtils
												.parseArgumentInput(pDataFetchingEnvironment, "args", SalesforceRequestArguments.class, false).get(0);
					return new SalesforceAPI().determineProjectPath(arg);
				}
			};
			queries.add(determineProjectPath);
		}
		
		{
			// Unlike the fields built around one "args" object, this one takes flat scalar
			// arguments plus a parent file and an optional filter object, and it returns
			// SubComponentResponsePojo rather than the graph type.
			Query salesforceSubcomponents= new Query() {
				@Override
				public String getName() {return "salesforceSubcomponents";}
				@Override
				public String getDescription() {return "Get paginated list of subcomponents for a file";}
				@Override
				public List<GraphQLArgument> getArgs(){
					// projectId, packageId and parentFile are wrapped in GraphQLNonNull and must
					// be sent; branchId, salesforceAccountCode, filter, refreshData and
					// subComponentFilterPojo are nullable, and none of them declares a default
					// value. The page argument's name and type come from PageInput.newArg(), which
					// runDataFetcher pairs with PageInput.parseInput.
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
								.name("branchId")
								.type(LongScalar.instance)
								.build(),
							GraphQLArgument.newArgument()
								.name("salesforceAccountCode")
								.type(GraphQLString)
								.build(),
							GraphQLArgument.newArgument()
								.name("parentFile")
								.type(GraphQLNonNull.nonNull(SchemaUtils.registerInputObject(
										SubComponentDataPojo.class.getSimpleName(), null,
										SubComponentDataPojo.class, false)))
								.build(),
							GraphQLArgument.newArgument()
								.name("filter")
								.type(GraphQLString)
								.build(),
							PageInput.newArg(),
							GraphQLArgument.newArgument()
							.name("refreshData")
							.type(GraphQLBoolean)
							.build(),
							GraphQLArgument.newArgument()
								.name("subComponentFilterPojo")
								.type(SchemaUtils.registerInputObject(SubComponentFilterPojo.class
									.getSimpleName(), null, SubComponentFilterPojo.class, false))
								.build()
									
					);
				}
				
				@Override 
				public GraphQLOutputType getOutput() {
					// The type name is fixed to the class's simple name, so repeated calls to
					// getOutput keep pointing at one schema type.
					return SchemaUtils.registerOutputObject(
							SubComponentResponsePojo.class.getSimpleName(), "",SubComponentResponsePojo.class,null);
				}
				
				 @Override
				 public Object runDataFetcher(final DataFetchingEnvironment pDataFetchingEnvironment) {
					 // parentFile arrives as a raw map and is converted with toPojo instead of
					 // parseArgumentInput, so it yields one SubComponentDataPojo directly with no
					 // list to unwrap.
					 final SubComponentDataPojo parentFiles = ExecutionUtils.toPojo((Map<String,Object>)pDataFetchingEnvironment.
								getArgument("parentFile"),SubComponentDataPojo.class);
						
						// projectId and packageId are non-null in the schema, so validation
						// guarantees both are present; branchId just below is nullable and can
						// reach the API as null.
						final Long projectId = (Long)pDataFetchingEnvironment.getArgument("projectId");
						final Long packageId = (Long)pDataFetchingEnvironment.getArgument("packageId");
						final Long branchId =(Long)pDataFetchingEnvironment.getArgument("branchId");
						// salesforceAccountCode and filter are nullable strings and are passed on
						// unchanged, which includes null when the client omits them.
						final String sfAccount = (String) pDataFetchingEnvironment.getArgument("salesforceAccountCode");
						final String filter  = (String) pDataFetchingEnvironment.getArgument("filter");
						// Must stay paired with PageInput.newArg() in getArgs; the other paged
						// queries instead read a FlexPageInput from a "pageData" argument. On the
						// next step, comparing with Boolean.TRUE avoids unboxing a possibly null
						// Boolean, which would throw NullPointerException.
						final FlexPageInput page = PageInput.parseInput(pDataFetchingEnvironment);
						// refreshData is optional; a missing value counts as false
						final boolean refreshData = Boolean.TRUE.equals(pDataFetchingEnvironment
								.getArgument("refreshData"));
						// subComponentFilterPojo is nullable in the schema, so the map handed to
						// toPojo may be null when the client leaves it out.
						final SubComponentFilterPojo subComponentFilterPojo = ExecutionUtils.toPojo((Map<String,Object>)pDataFetchingEnvironment.
								getArgument("subComponentFilterPojo"),SubComponentFilterPojo.class);
						
				        // Nine values are passed by position: projectId, packageId, branchId,
				        // account code, parent file, filter, page, refresh flag, filter object.
				        // Several neighbours share a type, such as the three Longs and the two
				        // Strings, so a swap would still compile and silently pass wrong values.
				        return new SalesforceAPI().getSubcomponentsForFile(projectId, packageId, branchId, 
				        		sfAccount, parentFiles, filter, page, refreshData,subComponentFilterPojo);
				    }
				};
			queries.add(salesforceSubcomponents);
		}
		{
			// Single required "args" input; the status returned by discoverStatus is passed back
			// as the graph type.
			Query discoverStatus= new Query() {
				@Override
				public String getName() {return "salesforceDiscoverStatus";}
				@Override
				public String getDescription() {return "Returns a Salesforce discover status.";}
				@Override 
				public List<GraphQLArgument> getArgs(){
					return Arrays.asList(
							GraphQLArgument.newArgument()
								.name("args")
								.type(GraphQLNonNull.nonNull(SchemaUtils.registerInputObject(
										SalesforceRequestArguments.class.getSimpleName(), null,
										SalesforceRequestArguments.class, false)))
								.build()						
							);
				}
				@Override 
				public GraphQLOutputType getOutput() {return getGraphType();}
				@Override
				public Object runDataFetcher(final DataFetchingEnvironment pDataFetchingEnvironment) {
					final SalesforceRequestArguments arg =(SalesforceRequestArguments)ExecutionUtils
												.parseArgumentInput(pDataFetchingEnvironment, "args", SalesforceRequestArguments.class, false).get(0);
					return new SalesforceAPI().discoverStatus(arg);
				}
			};
			queries.add(discoverStatus);
		}
		{
			// Reports progress for one project; the output is SerializableScalar, so the value
			// from getIsCurrentlyAnalyzingDependencies is sent as a scalar rather than as a typed
			// object with selectable fields.
			Query isCurrentlyAnalyzingDependencies= new Query() {
				@Override
				public String getName() {return "isCurrentlyAnalyzingSalesforceDependencies";}
				@Override
				public String getDescription() {return "Returns whether dependencies are currently being analyzed for project";}
				@Override 
				public List<GraphQLArgument> getArgs(){
					return Arrays.asList(
						GraphQLArgument.newArgument()
							.name("projectId")
							.type(GraphQLNonNull.nonNull(LongScalar.instance))
							.build()						
					);
				}
				@Override 
				public GraphQLOutputType getOutput() {
					return SerializableScalar.instance;
				}
				@Override
				public Object runDataFetcher(final DataFetchingEnvironment pDataFetchingEnvironment) {
					// projectId is non-null in the schema and is therefore present here; the cast
					// expects LongScalar's parsed value to be a Long.
					final Long projectId = (Long)pDataFetchingEnvironment.getArgument("projectId");
					return new SalesforceAPI().getIsCurrentlyAnalyzingDependencies(projectId);
				}
			};
			queries.add(isCurrentlyAnalyzingDependencies);
		}
		{
			// Same projectId-only argument and SerializableScalar output as
			// isCurrentlyAnalyzingSalesforceDependencies; only the API method,
			// showAnalyzingDependencies, differs.
			Query showAnalyzingDependencies= new Query() {
				@Override
				public String getName() {return "showAnalyzingDependencies";}
				@Override
				public String getDescription() {return "Returns whether dependencies are show for project";}
				@Override 
				public List<GraphQLArgument> getArgs(){
					return Arrays.asList(
						GraphQLArgument.newArgument()
							.name("projectId")
							.type(GraphQLNonNull.nonNull(LongScalar.instance))
							.build()						
					);
				}
				@Override 
				public GraphQLOutputType getOutput() {
					return SerializableScalar.instance;
				}
				@Override
				public Object runDataFetcher(final DataFetchingEnvironment pDataFetchingEnvironment) {
					final Long projectId = (Long)pDataFetchingEnvironment.getArgument("projectId");
					return new SalesforceAPI().showAnalyzingDependencies(projectId);
				}
			};
			queries.add(showAnalyzingDependencies);
		}
		{
			// Requires both projectId and packageId, both non-null, and passes them in that order
			// to getIsCurrentlyAddingDependencies.
			Query isCurrentlyAddingDependencies= new Query() {
				@Override
				public String getName() {return "isCurrentlyAddingSalesforceDependencies";}
				@Override
				public String getDescription() {return "Returns whether dependencies are currently being added for package";}
				@Override 
				public List<GraphQLArgument> getArgs(){
					return Arrays.asList(
						GraphQLArgument.newArgument()
							.name("projectId")
							.type(GraphQLNonNull.nonNull(LongScalar.instance))
							.build(),
						GraphQLArgument.newArgument()
							.name("packageId")
							.type(GraphQLNonNull.nonNull(LongScalar.instance))
							.build()						
					);
				}
				@Override 
				public GraphQLOutputType getOutput() {
					return SerializableScalar.instance;
				}
				@Override
				public Object runDataFetcher(final DataFetchingEnvironment pDataFetchingEnvironment) {
					// Both values are non-null in the schema, so neither cast receives null here.
					final Long projectId = (Long)pDataFetchingEnvironment.getArgument("projectId");
					final Long packageId = (Long)pDataFetchingEnvironment.getArgument("packageId");
					return new SalesforceAPI().getIsCurrentlyAddingDependencies(projectId, packageId);
				}
			};
			queries.add(isCurrentlyAddingDependencies);
		}
		{
			// Takes the required "args" and "pageData" inputs plus a list of FlexSalesforceObject;
			// the list itself is nullable, and its elements are registered without GraphQLNonNull.
			Query showSalesforceSubcomponents= new Query() {
				@Override
				public String getName() {return "getSalesforceSubcomponents";}
				@Override
				public String getDescription() {return "Get all subcomponents for selected salesforce objects.";}
				@Override 
				public List<GraphQLArgument> getArgs(){
					return Arrays.asList(
							GraphQLArgument.newArgument()
								.name("args")
								.type(GraphQLNonNull.nonNull(SchemaUtils.registerInputObject(
										SalesforceRequestArguments.class.getSimpleName(), null,
										SalesforceRequestArguments.class, false)))
								.build(),
							GraphQLArgument.newArgument()
								.name("pageData")
								.type(GraphQLNonNull.nonNull(SchemaUtils.registerInputObject(
											FlexPageInput.class.getSimpleName(), null,
											FlexPageInput.class, false)))
								.build(),
							GraphQLArgument.newArgument()
								.name("salesforceObjects")
								.type(GraphQLList.list(SchemaUtils.registerInputObject(
										FlexSalesforceObject.class.getSimpleName(), null,
										FlexSalesforceObject.class, false)))
								.build()		
							);
				}
				@Override 
				public GraphQLOutputType getOutput() {return getGraphType();}
				
				@Override
				public Object runDataFetcher(final DataFetchingEnvironment pDataFetchingEnvironment) {
					final SalesforceRequestArguments arg =(SalesforceRequestArguments)ExecutionUtils
												.parseArgumentInput(pDataFetchingEnvironment, "args", SalesforceRequestArguments.class, false).get(0);
					FlexPageInput pageData=(FlexPageInput)ExecutionUtils
							.parseArgumentInput(pDataFetchingEnvironment, "pageData", FlexPageInput.class, false).get(0);
					// Unlike "args" and "pageData", the whole parsed list is kept rather than
					// element 0, because this argument is a GraphQL list of objects.
					List<FlexSalesforceObject> flexSalesforceObjects=(List<FlexSalesforceObject>)ExecutionUtils
							.parseArgumentInput(pDataFetchingEnvironment, "salesforceObjects", FlexSalesforceObject.class, false);
					// The objects list comes first in this call even though it is declared last in
					// getArgs; showSubcomponents takes objects, then args, then page.
					return new SalesforceAPI().showSubcomponents(flexSalesforceObjects,arg,pageData);
				}
			};
			queries.add(showSalesforceSubcomponents);
		}
		{
			// Same argument shape and parsing as getSalesforceSubcomponents, with only the API
			// method differing; changes to one field's arguments have to be repeated on the other
			// by hand.
			Query showProfilesAndPermissionSetChanges= new Query() {
				@Override
				public String getName() {return "getSalesforceProfilesAndPermissionSetChanges";}
				@Override
				public String getDescription() {return "Get all Profile and Permission set changes for selected salesforce objects.";}
				@Override 
				public List<GraphQLArgument> getArgs(){
					return Arrays.asList(
							GraphQLArgument.newArgument()
								.name("args")
								.type(GraphQLNonNull.nonNull(SchemaUtils.registerInputObject(
										SalesforceRequestArguments.class.getSimpleName(), null,
										SalesforceRequestArguments.class, false)))
								.build(),
							GraphQLArgument.newArgument()
								.name("pageData")
								.type(GraphQLNonNull.nonNull(SchemaUtils.registerInputObject(
											FlexPageInput.class.getSimpleName(), null,
											FlexPageInput.class, false)))
								.build(),
							GraphQLArgument.newArgument()
								.name("salesforceObjects")
								.type(GraphQLList.list(SchemaUtils.registerInputObject(
										FlexSalesforceObject.class.getSimpleName(), null,
										FlexSalesforceObject.class, false)))
								.build()		
							);
				}
				@Override 
				public GraphQLOutputType getOutput() {return getGraphType();}
				
				@Override
				public Object runDataFetcher(final DataFetchingEnvironment pDataFetchingEnvironment) {
					final SalesforceRequestArguments arg =(SalesforceRequestArguments)ExecutionUtils
												.parseArgumentInput(pDataFetchingEnvironment, "args", SalesforceRequestArguments.class, false).get(0);
					FlexPageInput pageData=(FlexPageInput)ExecutionUtils
							.parseArgumentInput(pDataFetchingEnvironment, "pageData", FlexPageInput.class, false).get(0);
					List<FlexSalesforceObject> flexSalesforceObjects=(List<FlexSalesforceObject>)ExecutionUtils
							.parseArgumentInput(pDataFetchingEnvironment, "salesforceObjects", FlexSalesforceObject.class, false);
					// Argument order is objects, args, page, matching the call in
					// getSalesforceSubcomponents.
					return new SalesforceAPI().showProfilesAndPermissionSetChanges(flexSalesforceObjects,arg,pageData);
				}
			};
			queries.add(showProfilesAndPermissionSetChanges);
		}
		{
			// Single required "args" input; the result of invokeCompare is returned as the graph
			// type.
			Query invokeSalesforceCompare= new Query() {
				@Override
				public String getName() {return "invokeSalesforceCompare";}
				@Override
				public String getDescription() {return "Download files from salesforce and save to file path.";}
				@Override 
				public List<GraphQLArgument> getArgs(){
					return Arrays.asList(
							GraphQLArgument.newArgument()
								.name("args")
								.type(GraphQLNonNull.nonNull(SchemaUtils.registerInputObject(
										SalesforceRequestArguments.class.getSimpleName(), null,
										SalesforceRequestArguments.class, false)))
								.build()						
							);
				}
				@Override 
				public GraphQLOutputType getOutput() {return getGraphType();}
				@Override
				public Object runDataFetcher(final DataFetchingEnvironment pDataFetchingEnvironment) {
					final SalesforceRequestArguments arg =(SalesforceRequestArguments)ExecutionUtils
												.parseArgumentInput(pDataFetchingEnvironment, "args", SalesforceRequestArguments.class, false).get(0);
					return new SalesforceAPI().invokeCompare(arg);
				}
			};
			queries.add(invokeSalesforceCompare);
		}

		{
			// Returns a list of strings rather than a registered object type, so the result of
			// getPackageTestClasses is serialized as a GraphQLList of GraphQLString.
			Query salesforcePackageTestClassesByPackageId= new Query() {
				@Override
				public String getName() {return "salesforcePackageTestClassesByPackageId";}
				@Override
				public String getDescription() {return "Find package test classes for package.";}
				@Override
				public List<GraphQLArgument> getArgs(){
					return Arrays.asList(
							GraphQLArgument.newArgument()
								.name("projectId")
								.type(GraphQLNonNull.nonNull(LongScalar.instance))
								.build(),
							GraphQLArgument.newArgument()
								.name("packageId")
								.type(GraphQLNonNull.nonNull(LongScalar.instance))
								.build()
					);
				}
				
				@Override 
				public GraphQLOutputType getOutput() {
					return GraphQLList.list(GraphQLString);
				}
				
				 @Override
				 public Object runDataFetcher(final DataFetchingEnvironment pDataFetchingEnvironment) {
						final Long projectId = (Long)pDataFetchingEnvironment.getArgument("projectId");
						final Long packageId = (Long)pDataFetchingEnvironment.getArgument("packageId");
					    // projectId precedes packageId, matching the declaration order in getArgs.
					    return new SalesforceAPI().getPackageTestClasses( projectId,packageId);
				    }
				};
				queries.add(salesforcePackageTestClassesByPackageId);
		}
		// Fields appear in the order the blocks above add them.
		return queries;
	}

	@Override
	public List<Mutation> getMutations() {
		// Built fresh per call like getQueries; each mutation creates a new SalesforceAPI and
		// either returns its result or, for the side-effect-only operations, returns
		// VoidScalar.instance.
		List<Mutation> mutations= new ArrayList<Mutation>();
		{
			// Every argument except salesforceObjects is non-null, so isCommitAll and fileStatus
			// are always present when runDataFetcher reads them.
			Mutation addSalesforcePackage= new Mutation() {
				@Override
				public String getName() {return "addSalesforcePackage";}
				@Override
				public String getDescription() {return "add Salesforce Package.";}
				@Override 
				public List<GraphQLArgument> getArgs(){
					return Arrays.asList(
							GraphQLArgument.newArgument()
								.name("projectId")
								.type(GraphQLNonNull.nonNull(LongScalar.instance))
								.build(),
							GraphQLArgument.newArgument()
								.name("packageName")
								.type(GraphQLNonNull.nonNull(GraphQLString))
								.build(),
							GraphQLArgument.newArgument()
								.name("salesforceObjects")
								.type(GraphQLList.list(SchemaUtils.registerInputObject(
										FlexSalesforceObject.class.getSimpleName(), null,
										FlexSalesforceObject.class, false)))
								.build(),
							GraphQLArgument.newArgument()
								.name("args")
								.type(GraphQLNonNull.nonNull(SchemaUtils.registerInputObject(
										SalesforceRequestArguments.class.getSimpleName(), null,
										SalesforceRequestArguments.class, false)))
								.build(),
							GraphQLArgument.newArgument()
								.name("isCommitAll")
								.type(GraphQLNonNull.nonNull(GraphQLBoolean))
								.build(),
							GraphQLArgument.newArgument()
								.name("fileStatus")
								.type(GraphQLNonNull.nonNull(GraphQLString))
								.build()
							);
				}
				@Override 
				public GraphQLOutputType getOutput() {return mResponseType;}
				
				@Override
				public Object runDataFetcher(final DataFetchingEnvironment pDataFetchingEnvironment) {
					final Long projectId = (Long)pDataFetchingEnvironment.getArgument("projectId");
					final String packageName = (String)pDataFetchingEnvironment.getArgument("packageName");
					final List<FlexSalesforceObject> salesforceObjects=(List<FlexSalesforceObject>)ExecutionUtils
							.parseArgumentInput(pDataFetchingEnvironment, "salesforceObjects", FlexSalesforceObject.class, false);
					// Passed on as a boxed Boolean; it cannot be null here because isCommitAll is
					// declared non-null and validation rejects a request that omits it.
					final Boolean isCommitAll = (Boolean)pDataFetchingEnvironment.getArgument("isCommitAll");
					final String fileStatus = (String)pDataFetchingEnvironment.getArgument("fileStatus");
					final SalesforceRequestArguments args =(SalesforceRequestArguments)ExecutionUtils
							  .parseArgumentInput(pDataFetchingEnvironment, "args", SalesforceRequestArguments.class, false).get(0);
					// Values go in the order addToPackage takes them: project, objects, package
					// name, args, commit-all flag, file status. This differs from the declaration
					// order in getArgs, so reorder with care.
					return new SalesforceAPI().addToPackage(projectId, salesforceObjects, packageName,args,
							isCommitAll,fileStatus);
			           
				}

			};
			mutations.add(addSalesforcePackage);
		}
		{
			// Like addSalesforcePackage, but keyed by streamId and a commit message, with an extra
			// non-null addToPackage flag that is forwarded to commitFiles.
			Mutation addSalesforceCommitFile= new Mutation() {
				@Override
				public String getName() {return "addSalesforceCommitFile";}
				@Override
				public String getDescription() {return "Add Salesforce commit File.";}
				@Override 
				public List<GraphQLArgument> getArgs(){
					return Arrays.asList(
							GraphQLArgument.newArgument()
								.name("streamId")
								.type(GraphQLNonNull.nonNull(LongScalar.instance))
								.build(),
							GraphQLArgument.newArgument()
								.name("commitMessage")
								.type(GraphQLNonNull.nonNull(GraphQLString))
								.build(),
							GraphQLArgument.newArgument()
								.name("salesforceObjects")
								.type(GraphQLList.list(SchemaUtils.registerInputObject(
										FlexSalesforceObject.class.getSimpleName(), null,
										FlexSalesforceObject.class, false)))
								.build(),
							GraphQLArgument.newArgument()
								.name("args")
								.type(GraphQLNonNull.nonNull(SchemaUtils.registerInputObject(
										SalesforceRequestArguments.class.getSimpleName(), null,
										SalesforceRequestArguments.class, false)))
								.build(),
							GraphQLArgument.newArgument()
								.name("isCommitAll")
								.type(GraphQLNonNull.nonNull(GraphQLBoolean))
								.build(),
							GraphQLArgument.newArgument()
								.name("fileStatus")
								.type(GraphQLNonNull.nonNull(GraphQLString))
								.build(),
							GraphQLArgument.newArgument()
								.name("addToPackage")
								.type(GraphQLNonNull.nonNull(GraphQLBoolean))
								.build()
							);
				}
				@Override 
				public GraphQLOutputType getOutput() {return mResponseType;}
				
				@Override
				public Object runDataFetcher(final DataFetchingEnvironment pDataFetchingEnvironment) {
					final Long streamId = (Long)pDataFetchingEnvironment.getArgument("streamId");
					final String commitMessage=(String)pDataFetchingEnvironment.getArgument("commitMessage");
					// isCommitAll, fileStatus and addToPackage are all non-null in the schema;
					// they are not final but are never reassigned.
					Boolean isCommitAll=(Boolean)pDataFetchingEnvironment.getArgument("isCommitAll");
					String fileStatus=(String)pDataFetchingEnvironment.getArgument("fileStatus");
					Boolean addToPackage=(Boolean)pDataFetchingEnvironment.getArgument("addToPackage");
					final SalesforceRequestArguments args =(SalesforceRequestArguments)ExecutionUtils
							  .parseArgumentInput(pDataFetchingEnvironment, "args", SalesforceRequestArguments.class, false).get(0);
					final List<FlexSalesforceObject> salesforceObjects=(List<FlexSalesforceObject>)ExecutionUtils
							.parseArgumentInput(pDataFetchingEnvironment, "salesforceObjects", FlexSalesforceObject.class, false);
					// Positional order is streamId, commitMessage, objects, args, isCommitAll,
					// fileStatus, addToPackage; the two Boolean flags sit at either end of
					// fileStatus and share a type, so mixing them up would compile and pass wrong
					// values.
					return new SalesforceAPI().commitFiles(streamId,commitMessage,salesforceObjects,args,isCommitAll,fileStatus,addToPackage);
				}
			};
			mutations.add(addSalesforceCommitFile);
		}

		{
			// subcomponents is a required list whose elements are nullable SubComponentDataPojo
			// inputs; the result is a separately registered ProjectPackageDataObject type.
			Mutation addSalesforceSubcomponentsToPackage= new Mutation() {
				@Override
				public String getName() {return "addSalesforceSubcomponentsToPackage";}
				@Override
				public String getDescription() {return "Add a given list of subcomponents to a package";}
				@Override 
				public List<GraphQLArgument> getArgs(){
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
								.name("subcomponents")
								.type(GraphQLNonNull.nonNull(GraphQLList.list(SchemaUtils.registerInputObject(
										SubComponentDataPojo.class.getSimpleName(), null,
										SubComponentDataPojo.class, false))))
								.build()
							);
				}
				@Override 
				public GraphQLOutputType getOutput() {
					return SchemaUtils.registerOutputObject("ProjectPackageDataObject", null, ProjectPackageDataObject.class, null);
				}
				
				@Override
				public Object runDataFetcher(final DataFetchingEnvironment pDataFetchingEnvironment) {
					final Long projectId = (Long)pDataFetchingEnvironment.getArgument("projectId");
					final Long packageId = (Long)pDataFetchingEnvironment.getArgument("packageId");
					// The full parsed list is forwarded, with no element-0 unwrapping.
					final List<SubComponentDataPojo> subcomponents=(List<SubComponentDataPojo>)ExecutionUtils
							.parseArgumentInput(pDataFetchingEnvironment, "subcomponents", SubComponentDataPojo.class, false);
					return new SalesforceAPI().addSubcomponentsToPackage(projectId, packageId, subcomponents);
			           
				}

			};
			mutations.add(addSalesforceSubcomponentsToPackage);
		}

		{
			// Only projectId is required; environmentId and salesforceAccountCode may be omitted
			// and then reach analyzeDependencies as null.
			Mutation analyzeDependencies= new Mutation() {
				@Override
				public String getName() {return "analyzeSalesforceDependencies";}
				@Override
				public String getDescription() {return "Analyze dependencies for a given Salesforce project";}
				@Override 
				public List<GraphQLArgument> getArgs(){
					return Arrays.asList(
							GraphQLArgument.newArgument()
								.name("projectId")
								.type(GraphQLNonNull.nonNull(LongScalar.instance))
								.build(),
							GraphQLArgument.newArgument()
								.name("environmentId")
								.type(LongScalar.instance)
								.build(),
							GraphQLArgument.newArgument()
								.name("salesforceAccountCode")
								.type(GraphQLString)
								.build()						
							);
				}
				@Override 
				public GraphQLOutputType getOutput() {return VoidScalar.instance;}
				
				@Override
				public Object runDataFetcher(final DataFetchingEnvironment pDataFetchingEnvironment) {
					final Long projectId = (Long)pDataFetchingEnvironment.getArgument("projectId");
					final Long envId = (Long)pDataFetchingEnvironment.getArgument("environmentId");
					final String sfAccount = (String)pDataFetchingEnvironment.getArgument("salesforceAccountCode");
					// Any value analyzeDependencies returns is discarded; the field answers with
					// VoidScalar.instance once the call returns, so failures surface to the client
					// only as thrown exceptions.
					new SalesforceAPI().analyzeDependencies(projectId, envId, sfAccount);
					return VoidScalar.instance;
				}
			};
			mutations.add(analyzeDependencies);
		}

		{
			// Takes only projectId and packageId and answers with VoidScalar.instance after the
			// API call finishes.
			Mutation addAllDependentProfileAndPermissionsetToPackage= new Mutation() {
				@Override
				public String getName() {return "addProfilesAndPermissionsetsToPackage";}
				@Override
				public String getDescription() {return "Add a given list of profile and persmissionset to a package";}
				@Override 
				public List<GraphQLArgument> getArgs(){
					return Arrays.asList(
							GraphQLArgument.newArgument()
								.name("projectId")
								.type(GraphQLNonNull.nonNull(LongScalar.instance))
								.build(),
							GraphQLArgument.newArgument()
								.name("packageId")
								.type(GraphQLNonNull.nonNull(LongScalar.instance))
								.build()
							);
				}
				@Override 
				public GraphQLOutputType getOutput() {return VoidScalar.instance;}
				
				@Override
				public Object runDataFetcher(final DataFetchingEnvironment pDataFetchingEnvironment) {
					final Long projectId = (Long)pDataFetchingEnvironment.getArgument("projectId");
					final Long packageId = (Long)pDataFetchingEnvironment.getArgument("packageId");
					// Any value returned by the call is discarded, as in
					// analyzeSalesforceDependencies.
					new SalesforceAPI().addAllDependentProfileAndPermissionsetToPackage(projectId, packageId);
					return VoidScalar.instance;
				}
			};
			mutations.add(addAllDependentProfileAndPermissionsetToPackage);
		}
		{
			// Returns GraphQLBoolean, so the value from removeSelectedSFObject is serialized as a
			// boolean.
			Mutation removeSelectedSFObject= new Mutation() {
				@Override
				public String getName() {return "removeSelectedSFObjects";}
				@Override
				public String getDescription() {return "Remove selected Salesforce objects from compare list";}
				@Override 
				public List<GraphQLArgument> getArgs(){
					return Arrays.asList(
							GraphQLArgument.newArgument()
								.name("args")
								.type(GraphQLNonNull.nonNull(SchemaUtils.registerInputObject(
										SalesforceRequestArguments.class.getSimpleName(), null,
										SalesforceRequestArguments.class, false)))
								.build(),
							GraphQLArgument.newArgument()
								.name("salesforceObjects")
								.type(GraphQLList.list(SchemaUtils.registerInputObject(
										FlexSalesforceObject.class.getSimpleName(), null,
										FlexSalesforceObject.class, false)))
								.build()
							);
				}
				@Override 
				public GraphQLOutputType getOutput() {return GraphQLBoolean;}
				
				@Override
				public Object runDataFetcher(final DataFetchingEnvironment pDataFetchingEnvironment) {
					final SalesforceRequestArguments arg =(SalesforceRequestArguments)ExecutionUtils
							  .parseArgumentInput(pDataFetchingEnvironment, "args", SalesforceRequestArguments.class, false).get(0);
					final List<FlexSalesforceObject> salesforceObjects=(List<FlexSalesforceObject>)ExecutionUtils
							.parseArgumentInput(pDataFetchingEnvironment, "salesforceObjects", FlexSalesforceObject.class, false);
					// The objects list is passed before args, which reverses both the parsing
					// order and the declaration order above.
					return new SalesforceAPI().removeSelectedSFObject(salesforceObjects,arg);
				}
			};
			mutations.add(removeSelectedSFObject);
		}
		
		{
			// Side-effect-only like the other VoidScalar mutations; it works on a whole package
			// given just projectId and packageId.
			Mutation addTestClassesToPackageByPackageId= new Mutation() {
				@Override
				public String getName() {return "addTestClassesToPackageByPackageId";}
				@Override
				public String getDescription() {return "Add Test classes to package by Package Id";}
				@Override 
				public List<GraphQLArgument> getArgs(){
					return Arrays.asList(
							GraphQLArgument.newArgument()
								.name("projectId")
								.type(GraphQLNonNull.nonNull(LongScalar.instance))
								.build(),
							GraphQLArgument.newArgument()
								.name("packageId")
								.type(GraphQLNonNull.nonNull(LongScalar.instance))
								.build()
							);
				}
				@Override 
				public GraphQLOutputType getOutput() {return VoidScalar.instance;}
				@Override
				public Object runDataFetcher(final DataFetchingEnvironment pDataFetchingEnvironment) {
					final Long projectId = (Long)pDataFetchingEnvironment.getArgument("projectId");
					final Long packageId=(Long)pDataFetchingEnvironment.getArgument("packageId");
					new SalesforceAPI().addTestClassesToPackageByPackageId(projectId,packageId);
					return VoidScalar.instance;
				}
			};
			mutations.add(addTestClassesToPackageByPackageId);
		}
		{
			// projectObjectIds is a required list, but its elements are not wrapped in
			// GraphQLNonNull, so a null entry can appear in the list handed to the API.
			Mutation addTestClassesToPackageByProjectObjectIds= new Mutation() {
				@Override
				public String getName() {return "addTestClassesToPackageByProjectObjectIds";}
				@Override
				public String getDescription() {return "Add Test classes to package by Project Object Ids";}
				@Override 
				public List<GraphQLArgument> getArgs(){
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
								.name("projectObjectIds")
								.type(GraphQLNonNull.nonNull(GraphQLList.list(LongScalar.instance)))
								.build()
							);
				}
				@Override 
				public GraphQLOutputType getOutput() {return VoidScalar.instance;}
				@Override
				public Object runDataFetcher(final DataFetchingEnvironment pDataFetchingEnvironment) {
					final Long projectId = (Long)pDataFetchingEnvironment.getArgument("projectId");
					final Long packageId=(Long)pDataFetchingEnvironment.getArgument("packageId");
					// The raw argument is cast to List<Long> without conversion; the cast is
					// unchecked, so the element types are whatever LongScalar produced.
					final List<Long> projectObjectIds = (List<Long>)pDataFetchingEnvironment.getArgument("projectObjectIds");
					new SalesforceAPI().addTestClassesToPackageByProjectObjectIds(projectId,packageId, projectObjectIds);
					return VoidScalar.instance;
				}
			};
			mutations.add(addTestClassesToPackageByProjectObjectIds);
		}
		return mutations;
	}

	@Override
	public Object getPrimaryKey(final SalesforceDataObject pItem) {
		// Returns null for every item, so this graph supplies no key for any SalesforceDataObject.
		return null;
	}

	@Override
	protected List<SalesforceDataObject> getIN(final List pKeys, final DataFetchingEnvironment pDataFetchingEnvironment){
		// Answers every key lookup with an empty list regardless of pKeys, so no
		// SalesforceDataObject is ever loaded by key through this graph.
		return Collections.emptyList();	
	}
	
}
