/*
 * Serves project package file records through GraphQL and adds mutations that copy, move, add,
 * remove or flag package files in bulk. Reads come from ProjectPackageAPI, either paged by query
 * and order criteria or by a list of keys, and each file is linked to its project object through a
 * belongs-to relationship. Mutations that take a string filter turn it into FlexDBQueryCriteria
 * with one of two private helpers. These build GraphqlFilter/GraphqlWhere lists, pass them through
 * QueryCriteriaProcesser and then QueryCriteriaGenerator, and hand the result to the API. The only
 * shared state is the static singleton, and every data fetch here creates a new ProjectPackageAPI.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.projectpackage;

import jaltenix.fd.model2.api.ProjectPackageAPI;
import jaltenix.fd.model2.graphql.execution.QueryCriteriaGenerator;
import jaltenix.fd.model2.graphql.execution.QueryCriteriaProcesser;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.project.ProjectObjectGraph;
import jaltenix.fd.model2.graphql.graph.relationship.BelongsToRelationship;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.interfaces.ForeignKeyGetter;
import jaltenix.fd.model2.graphql.pojo.GraphqlFilter;
import jaltenix.fd.model2.graphql.pojo.GraphqlWhere;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.enums.FilterJoinEnum;
import jaltenix.fd.model2.graphql.schema.enums.WhereTypeEnum;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.graphql.schema.scalars.VoidScalar;
import jaltenix.fd.model2.jdbc.entities.ProjectObjectDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectPackageFileDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectPackageFileTableDef;
import jaltenix.fd.model2.pojo.ProjectPackageDataObject;
import jaltenix.fd.model2.pojo.ProjectPackageFileDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import graphql.Scalars;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Binds the GraphQL layer for package files to ProjectPackageFileDataObject, with Long keys as the
 * primary key type.
 */
public class ProjectPackageFileGraph extends BaseJDBCGraph<ProjectPackageFileDataObject, Long> {

    /**
     * Created eagerly when the class loads, so singleton() never sees null.
     */
    private static final ProjectPackageFileGraph singleton = new ProjectPackageFileGraph();

    /**
     * Gives back the same instance on every call.
     */
    public static ProjectPackageFileGraph singleton() {
        return singleton;
    }

    /**
     * The table definition returned here is also cast to FlexDBTable in
     * createPackageFilesQueryCriteriaFromStringFilter, so any replacement must still be a
     * FlexDBTable or that cast fails at runtime.
     */
    @Override
    public FlexJDBCDef getJDBCDef() {
        return ProjectPackageFileTableDef.singleton();
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Paging, filtering and ordering are all left to the API; the DataFetchingEnvironment is
        // not used on this path.
        return new ProjectPackageAPI().getProjectPackageFilesByQueryAndOrderCriteria(pQuery,pOrderBy, pPageData);
    }

    @Override
    public Class<ProjectPackageFileDataObject> getPojoClass() {
        return ProjectPackageFileDataObject.class;
    }

    @Override
    public String getGraphKey() {
        return "projectPackageFile";
    }

    /**
     * Declares one relationship, in which each package file belongs to one project object located
     * by its projectObjectId.
     */
    @Override
    public List<GraphRelationship> getRelationships() {
        return Arrays.asList(new BelongsToRelationship<>(getProjectObjectIdGetter(), ProjectObjectGraph.singleton()));
    }

    /**
     * Builds a new anonymous getter on each call; it reads the foreign key straight from the data
     * object and does no lookup of its own.
     */
    private ForeignKeyGetter<ProjectPackageFileDataObject> getProjectObjectIdGetter() {
        return new ForeignKeyGetter<ProjectPackageFileDataObject>() {
            @Override
            public Object get(ProjectPackageFileDataObject pSource) {
                return pSource.getProjectObjectId();
            }
        };
    }

    @Override
    protected List<ProjectPackageFileDataObject> getIN(List pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // A single key takes the by-id lookup instead of an IN query. For example, keys [42] call
        // getProjectPackageFileById(42) and wrap the result in a one-element list, while keys [1,
        // 2] or a null list go to getProjectPackageFilesIN. Keys must be Long, or the cast throws
        // ClassCastException.
        if(pKeys!= null && pKeys.size() == 1) {
            List<ProjectPackageFileDataObject> list = new ArrayList<>();
            list.add(new ProjectPackageAPI().getProjectPackageFileById((Long) pKeys.get(0)));
            return list;

        }
        
        return new ProjectPackageAPI().getProjectPackageFilesIN(pKeys);
    }

    @Override
    public Long getPrimaryKey(ProjectPackageFileDataObject pItem) {
        return pItem.getProjectPackageFileId();
    }

    @Override
    public List<Mutation> getMutations() {
        // The mutations below are appended to the list from the base class, so that list must
        // allow add() or registration throws.
        List<Mutation> mutations = super.getMutations();
        // Whether files are restricted to the source package depends only on the criteria. With a
        // filter, fromPackageId goes into a package-id condition. Without one, crit stays null and
        // fromPackageId never reaches the API.
        Mutation copyPackageFilesMatchingFilter = new Mutation() {
            @Override
            public String getName() {
                return "copyPackageFilesMatchingFilter";
            }

            @Override
            public String getDescription() {
                return "Copies all package files matching a string filter to another package";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // Both package ids are declared non-null, so GraphQL rejects a call without them
                // before runDataFetcher runs; filter is optional.
                return Arrays.asList(
                        GraphQLArgument.newArgument().name("fromPackageId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
                        GraphQLArgument.newArgument().name("toPackageId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
                        GraphQLArgument.newArgument().name("filter").type(Scalars.GraphQLString).build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                return VoidScalar.instance;
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // The casts rely on LongScalar producing Long values at runtime.
                Long fromPackageId = (Long) pDataFetchingEnvironment.getArgument("fromPackageId");
                Long toPackageId = (Long) pDataFetchingEnvironment.getArgument("toPackageId");
                String filter = (String) pDataFetchingEnvironment.getArgument("filter");

                FlexDBQueryCriteria crit = null;
                // A null filter leaves crit null, but an empty string still builds criteria. For
                // example, filter "" with fromPackageId 7 yields only the condition that the
                // package id equals "7", because the helper skips its text conditions for empty
                // strings.
                if (filter != null) {
                    crit = createPackageFilesQueryCriteriaFromStringFilter(pDataFetchingEnvironment, fromPackageId, filter);
                }

                new ProjectPackageAPI().copyPackageFilesMatchingCriteria(toPackageId, crit);

                // The output type is VoidScalar, so the scalar instance itself is returned as the
                // result.
                return VoidScalar.instance;
            }
        };

        // Unlike the other filter mutations, this one selects project objects rather than package
        // files, since it adds files that are not yet in the package.
        Mutation addPackageFilesMatchingFilter = new Mutation() {
            @Override
            public String getName() {
                return "addPackageFilesMatchingFilter";
            }

            @Override
            public String getDescription() {
                return "Adds a list of files with paths matching a string filter to a given package";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(
                        GraphQLArgument.newArgument().name("projectId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
                        GraphQLArgument.newArgument().name("packageId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
                        GraphQLArgument.newArgument().name("filter").type(Scalars.GraphQLString).build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                return VoidScalar.instance;
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                Long packageId = (Long) pDataFetchingEnvironment.getArgument("packageId");
                Long projectId = (Long) pDataFetchingEnvironment.getArgument("projectId");
                String filter = (String) pDataFetchingEnvironment.getArgument("filter");

                FlexDBQueryCriteria crit = null;
                if (filter != null) {
                    // A non-null filter goes to the project-object helper, which also receives
                    // projectId and packageId for its conditions.
                    crit = createProjectObjectQueryCriteriaFromStringFilter(pDataFetchingEnvironment, projectId, packageId, filter);
                }

                // projectId and packageId are passed to the API as well as folded into crit, so
                // the API still has them when the filter is null.
                new ProjectPackageAPI().addPackageFilesMatchingCriteria(projectId, packageId, crit);

                return VoidScalar.instance;
            }
        };

        // Returns the package object from the API instead of a void scalar, so clients can read
        // the updated package.
        Mutation removePackageFilesMatchingFilter = new Mutation() {
            @Override
            public String getName() {
                return "removePackageFilesMatchingFilter";
            }

            @Override
            public String getDescription() {
                return "Removes all package files matching a string filter";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(
                        GraphQLArgument.newArgument().name("packageId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
                        GraphQLArgument.newArgument().name("filter").type(Scalars.GraphQLString).build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                // Registers the output under the simple class name ProjectPackageDataObject, with
                // the same arguments that movePackageFilesMatchingFilter uses for its output.
                return SchemaUtils.registerOutputObject(ProjectPackageDataObject.class.getSimpleName(), "", ProjectPackageDataObject.class, null);
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                Long packageId = (Long) pDataFetchingEnvironment.getArgument("packageId");
                String filter = (String) pDataFetchingEnvironment.getArgument("filter");

                FlexDBQueryCriteria crit = null;
                if (filter != null) {
                    crit = createPackageFilesQueryCriteriaFromStringFilter(pDataFetchingEnvironment, packageId, filter);
                }
                // A null filter passes null criteria, so which files are removed is then up to
                // removePackageFilesMatchingCriteria.
                return new ProjectPackageAPI().removePackageFilesMatchingCriteria(packageId, crit) ;
            }
        };

        // Works on explicit ids instead of a filter, so no criteria helper is involved.
        Mutation removePackageFilesById = new Mutation() {
            @Override
            public String getName() {
                return "removePackageFilesById";
            }

            @Override
            public String getDescription() {
                return "Removes a list of package files given project package file ids";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(
                        GraphQLArgument.newArgument().name("packageId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
                        GraphQLArgument.newArgument().name("packageFileIds").type(GraphQLNonNull.nonNull(GraphQLList.list(LongScalar.instance))).build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                return VoidScalar.instance;
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                Long packageId = (Long) pDataFetchingEnvironment.getArgument("packageId");
                List<Long> files = (List<Long>) pDataFetchingEnvironment.getArgument("packageFileIds");

                new ProjectPackageAPI().removePackageFilesById(packageId, files);

                return VoidScalar.instance;
            }
        };
        // fromPackageId goes to the API directly and also scopes the criteria when a filter is
        // given.
        Mutation movePackageFilesMatchingFilter = new Mutation() {
            @Override
            public String getName() {
                return "movePackageFilesMatchingFilter";
            }

            @Override
            public String getDescription() {
                return "Removes all package files matching a string filter and adds them to another package. Returns package which had files removed";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(
                        GraphQLArgument.newArgument().name("fromPackageId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
                        GraphQLArgument.newArgument().name("toPackageId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
                        GraphQLArgument.newArgument().name("filter").type(Scalars.GraphQLString).build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                // Uses the same registered output type as removePackageFilesMatchingFilter.
                return SchemaUtils.registerOutputObject(ProjectPackageDataObject.class.getSimpleName(), "", ProjectPackageDataObject.class, null);
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                Long fromPackageId = (Long) pDataFetchingEnvironment.getArgument("fromPackageId");
                Long toPackageId = (Long) pDataFetchingEnvironment.getArgument("toPackageId");
                String filter = (String) pDataFetchingEnvironment.getArgument("filter");

                FlexDBQueryCriteria crit = null;
                if (filter != null) {
                    crit = createPackageFilesQueryCriteriaFromStringFilter(pDataFetchingEnvironment, fromPackageId, filter);
                }
                
                // The API result is returned as the mutation's value; the description says it is
                // the source package.
                return new ProjectPackageAPI().movePackageFilesMatchingCriteria(fromPackageId, toPackageId, crit) ;
            }
        };

        // The destructive flag is applied to whichever package files the filter criteria select
        // inside the given package.
        Mutation setOrUnsetDestructiveFlagFromPackageFilesMatchingFilter = new Mutation() {
            @Override
            public String getName() {
                return "setOrUnsetDestructiveFlagFromPackageFilesMatchingFilter";
            }

            @Override
            public String getDescription() {
                return "Update the destructive flag for a list of package files matching a string filter";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(
                        GraphQLArgument.newArgument().name("packageId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
                        GraphQLArgument.newArgument().name("destructive").type(Scalars.GraphQLBoolean).build(),
                        GraphQLArgument.newArgument().name("filter").type(Scalars.GraphQLString).build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                return VoidScalar.instance;
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                Long packageId = (Long) pDataFetchingEnvironment.getArgument("packageId");
                String filter = (String) pDataFetchingEnvironment.getArgument("filter");
                // Kept as a Boolean object, so a missing argument stays null and is not turned
                // into false.
                Boolean destructive = (Boolean) pDataFetchingEnvironment.getArgument("destructive"); 

                FlexDBQueryCriteria crit = null;
                if (filter != null) {
                    crit = createPackageFilesQueryCriteriaFromStringFilter(pDataFetchingEnvironment, packageId, filter);
                }
                // Takes the arguments in a different order from the by-id variant: package,
                // criteria, then flag.
                new ProjectPackageAPI().setOrRemoveDestructiveFlagFromPackageFilesMatchingCriteria(packageId, crit, destructive) ;

                return VoidScalar.instance;
            }
        };

        // Same flag update as the filter variant, but the files are picked by the given package
        // file ids.
        Mutation setOrUnsetDestructiveFlagFromPackageFilesById = new Mutation() {
            @Override
            public String getName() {
                return "setOrUnsetDestructiveFlagFromPackageFilesById";
            }

            @Override
            public String getDescription() {
                return "Update the destructive flag for a list of package files given project package file ids";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(
                        GraphQLArgument.newArgument().name("packageId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
                        GraphQLArgument.newArgument().name("destructive").type(Scalars.GraphQLBoolean).build(),
                        GraphQLArgument.newArgument().name("packageFileIds").type(GraphQLNonNull.nonNull(GraphQLList.list(LongScalar.instance))).build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                return VoidScalar.instance;
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                Long packageId = (Long) pDataFetchingEnvironment.getArgument("packageId");
                // The unchecked cast assumes the list argument holds Long values from LongScalar.
                List<Long> files = (List<Long>) pDataFetchingEnvironment.getArgument("packageFileIds");
                Boolean destructive = (Boolean) pDataFetchingEnvironment.getArgument("destructive"); 

                new ProjectPackageAPI().setOrRemoveDestructiveFlagFromPackageFilesById(packageId, files, destructive);

                return VoidScalar.instance;
            }
        };

        // Takes no filter or ids; the API gets only the package id.
        Mutation removeAllPackageFiles = new Mutation() {
            @Override
            public String getName() {
                return "removeAllPackageFiles";
            }

            @Override
            public String getDescription() {
                return "Removes all package files";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(
                        GraphQLArgument.newArgument().name("packageId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                return VoidScalar.instance;
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // The argument is declared non-null, so packageId cannot be null here.
                Long packageId = (Long) pDataFetchingEnvironment.getArgument("packageId");

                new ProjectPackageAPI().removeAllPackageFiles(packageId);

                return VoidScalar.instance;
            }
        };

        // Added in this order after the base mutations, which is not the order they are declared
        // in above.
        mutations.add(copyPackageFilesMatchingFilter);
        mutations.add(removePackageFilesMatchingFilter);
        mutations.add(movePackageFilesMatchingFilter);
        mutations.add(removePackageFilesById);
        mutations.add(addPackageFilesMatchingFilter);
        mutations.add(setOrUnsetDestructiveFlagFromPackageFilesMatchingFilter);
        mutations.add(setOrUnsetDestructiveFlagFromPackageFilesById);
        mutations.add(removeAllPackageFiles);
        return mutations;
    }

    /**
     * Builds criteria for package files in one package whose text fields contain the filter. For
     * example, package 7 with filter "apex" produces one filter holding the package-id condition
     * with value "7". It then adds a second filter, marked with join type or, holding three inci
     * conditions with value "apex". pPackageId must be non-null because toString() is called on
     * it; the callers read it from non-null arguments.
     */
    private FlexDBQueryCriteria createPackageFilesQueryCriteriaFromStringFilter(DataFetchingEnvironment pDataFetchingEnvironment, Long pPackageId, String pStringFilter) {
        List<GraphqlFilter> graphFilters = new ArrayList();

        GraphqlFilter graphFilter = new GraphqlFilter();
        List<GraphqlWhere> wheres = new ArrayList<>();
        GraphqlWhere where  = new GraphqlWhere();

        where.setField(ProjectPackageFileDBRow.PROJECTPACKAGEID_NAME);
        where.setType(WhereTypeEnum.eq);
        where.setValue(pPackageId.toString());
        wheres.add(where);
        graphFilter.setWhere(wheres);
        graphFilters.add(graphFilter);

        // An empty filter adds no text conditions, so the criteria still select every file in the
        // package.
        if (FlexCommonUtils.isNotEmpty(pStringFilter)) {
            graphFilter = new GraphqlFilter();
            graphFilter.setJoinBy(FilterJoinEnum.or);
            wheres = new ArrayList<>();
            GraphqlWhere where1  = new GraphqlWhere();

            // The same filter value is tested against three fields, one column constant and two
            // dotted paths.
            where1.setField(ProjectPackageFileDBRow.CREATEDBY_NAME);
            where1.setType(WhereTypeEnum.inci);
            where1.setValue(pStringFilter);
            wheres.add(where1);

            GraphqlWhere where2  = new GraphqlWhere();

            // Unlike the constants used elsewhere, these dotted paths name fields of the related
            // project object and its object type, not columns of this table.
            where2.setField("projectObject.objectPath");
            where2.setType(WhereTypeEnum.inci);
            where2.setValue(pStringFilter);
            wheres.add(where2);

            GraphqlWhere where3  = new GraphqlWhere();

            where3.setField("projectObject.objectType.typeDisplayName");
            where3.setType(WhereTypeEnum.inci);
            where3.setValue(pStringFilter);
            wheres.add(where3);

            graphFilter.setWhere(wheres);
            graphFilters.add(graphFilter);

        }
        //make sure to process Query using graph
        QueryCriteriaProcesser processer = new QueryCriteriaProcesser(graphFilters, pDataFetchingEnvironment);
        // Resolves the filters against this graph's type name before column mapping; the generator
        // then works on the processed list, not on the original one.
        List<GraphqlFilter> updatedFilters = processer.process(getTypeName());

        // Maps fields to columns with this graph's column getter and fills a fresh criteria object
        // created from the package file table.
        FlexDBQueryCriteria queryCriteria = new QueryCriteriaGenerator(getColumnGetter()).generate(updatedFilters, ((FlexDBTable) getJDBCDef()).createQueryCriteria());

        return queryCriteria;
    }

    /**
     * Builds criteria over project objects, not package files. All five conditions sit in one
     * filter: project id equals pProjectId, path contains the filter (inci), active equals "true",
     * the id is not already in package pPackageId, and the subcomponent name is empty. The filter
     * is processed against this graph's type name, but the criteria are generated with
     * ProjectObjectGraph's column getter and table.
     */
    private FlexDBQueryCriteria createProjectObjectQueryCriteriaFromStringFilter(DataFetchingEnvironment pDataFetchingEnvironment, Long pProjectId, Long pPackageId, String pStringFilter) {
        List<GraphqlFilter> graphFilters = new ArrayList();

        GraphqlFilter graphFilter = new GraphqlFilter();
        List<GraphqlWhere> wheres = new ArrayList<>();

        GraphqlWhere where1  = new GraphqlWhere();
        where1.setField(ProjectObjectDBRow.PROJECTID_NAME);
        where1.setType(WhereTypeEnum.eq);
        where1.setValue(pProjectId.toString());
        wheres.add(where1);

        GraphqlWhere where2  = new GraphqlWhere();
        where2.setField(ProjectObjectDBRow.OBJECTPATH_NAME);
        where2.setType(WhereTypeEnum.inci);
        // Only a null filter is screened out by the caller, so an empty string still becomes an
        // inci condition here, unlike in the package-file helper.
        where2.setValue(pStringFilter);
        wheres.add(where2);

        GraphqlWhere where3  = new GraphqlWhere();
        where3.setField(ProjectObjectDBRow.ISACTIVE_NAME);
        where3.setType(WhereTypeEnum.eq);
        // Values are passed as strings, including the boolean for the active flag.
        where3.setValue("true");
        wheres.add(where3);


        // The value below is a field reference, not a literal, and the inner where scopes that
        // reference to rows of one package.
        GraphqlWhere where = new GraphqlWhere();
        //exclude project objects that are already part of this package
        where.setField(ProjectObjectDBRow.PROJECTOBJECTID_NAME);
        where.setType(WhereTypeEnum.ne);
        where.setValue("projectPackageFile.projectObjectId");

        // Narrows the referenced package file rows to the target package, so files in other
        // packages do not exclude a project object.
        GraphqlWhere innerWhere  = new GraphqlWhere();
        innerWhere.setField("projectPackageId");
        innerWhere.setType(WhereTypeEnum.eq);
        innerWhere.setValue(pPackageId.toString());
        List<GraphqlWhere> innerWhereList = new ArrayList<>();
        innerWhereList.add(innerWhere);

        where.setInnerWhere(innerWhereList);

        // Added after the active-flag condition and before the subcomponent check; all of these
        // share one filter.
        wheres.add(where);

        GraphqlWhere where4  = new GraphqlWhere();
        where4.setField(ProjectObjectDBRow.SUBCOMPONENTNAME_NAME);
        // The empty condition has no value; it only checks that the subcomponent name field is
        // empty.
        where4.setType(WhereTypeEnum.empty);
        wheres.add(where4);


        graphFilter.setWhere(wheres);
        graphFilters.add(graphFilter);

        //make sure to process Query using graph
        QueryCriteriaProcesser processer = new QueryCriteriaProcesser(graphFilters, pDataFetchingEnvironment);
        List<GraphqlFilter> updatedFilters = processer.process(getTypeName());

        // Uses the project object graph's column getter and table so that the column-name
        // constants from ProjectObjectDBRow are resolved against the project object table.
        FlexDBQueryCriteria queryCriteria = new QueryCriteriaGenerator(ProjectObjectGraph.singleton().getColumnGetter()).generate(updatedFilters, ((FlexDBTable) ProjectObjectGraph.singleton().getJDBCDef()).createQueryCriteria());

        return queryCriteria;
    }
}
