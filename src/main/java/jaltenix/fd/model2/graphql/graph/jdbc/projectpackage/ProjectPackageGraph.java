/*
 * Serves project packages as a GraphQL graph backed by the project package table definition, and
 * hands its reads and writes to a new ProjectPackageAPI instance each time. The base class
 * generates only update and delete mutations here, and getMutations adds four hand-built ones:
 * sequence, create, patch and copy. Each custom mutation reads its arguments from the
 * DataFetchingEnvironment, calls the API, and returns either a package pojo or the void scalar. A
 * has-many relationship links each package to its status rows in ProjectPackageStatusGraph through
 * execution ids looked up by package id. Batch loads by id go through getIN, which switches to a
 * full single-package load when package files are selected.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.projectpackage;

import jaltenix.fd.model2.api.ProjectPackageAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.graph.relationship.HasManyRelationship;
import jaltenix.fd.model2.graphql.interfaces.ForeignKeyGetter;
import jaltenix.fd.model2.graphql.interfaces.HasManyIdGetter;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.graphql.schema.scalars.VoidScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectPackageTableDef;
import jaltenix.fd.model2.pojo.ProjectPackageDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.Scalars;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.DataFetchingFieldSelectionSet;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;
import graphql.schema.SelectedField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProjectPackageGraph extends BaseJDBCGraph<ProjectPackageDataObject, Long> {

  /**
   * Created eagerly when the class loads; the private constructor leaves this as the only
   * instance, and singleton() returns it.
   */
  private static final ProjectPackageGraph singleton = new ProjectPackageGraph();

  private ProjectPackageGraph() {

  }

  public static ProjectPackageGraph singleton() {
    return singleton;
  }

  @Override
  public String getGraphKey() {
    return "projectPackage";
  }

  @Override
  public String getPluralGraphName() {
    return "projectPackages";
  }

  @Override
  public FlexJDBCDef getJDBCDef() {
    return ProjectPackageTableDef.singleton();
  }

  @Override
  protected List<JdbcMutations> generateMutations() {
    // Create is left out of the generated set because the custom createProjectPackage mutation
    // below covers creation and also takes the optional file-sorting flag.
    return Arrays.asList(JdbcMutations.UPDATE, JdbcMutations.DELETE);
  }


  @Override
  public List<Mutation> getMutations() {
    // The addAll call at the end of this method needs this list from the base class to be
    // modifiable.
    List<Mutation> mutations = super.getMutations();

    Mutation sequencePackage = new Mutation() {
      @Override
      public String getName() {
        return "sequencePackage";
      }

      @Override
      public String getDescription() {
        return "Sequences package files based on project file sequence numbers";
      }

      @Override
      public List<GraphQLArgument> getArgs() {
        return Arrays.asList(
                GraphQLArgument.newArgument().name("projectId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
                GraphQLArgument.newArgument().name("packageId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build());
      }

      @Override
      public GraphQLOutputType getOutput() {
        return VoidScalar.instance;
      }

      @Override
      public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {

        // Both arguments are declared non-null, so the schema rejects a request that omits either
        // one before this fetcher runs.
        Long projectId = pDataFetchingEnvironment.getArgument("projectId");
        Long packageId = pDataFetchingEnvironment.getArgument("packageId");

        new ProjectPackageAPI().sequencePackageFiles(projectId, packageId);

        // The mutation has no result value, so it returns the VoidScalar instance to match its
        // declared output type.
        return VoidScalar.instance;
      }
    };

    Mutation createProjectPackage = new Mutation() {
      @Override
      public String getName() {
        return "createProjectPackage";
      }

      @Override
      public String getDescription() {
        return "Creates a package and then optionally sequences the files";
      }

      @Override
      public List<GraphQLArgument> getArgs() {
        return Arrays.asList(
                GraphQLArgument.newArgument().name("input").type(GraphQLNonNull.nonNull(SchemaUtils.registerInputObject("ProjectPackageDataObject", null, ProjectPackageDataObject.class, false))).build(),
                GraphQLArgument.newArgument().name("sortFiles").type(Scalars.GraphQLBoolean).build());
      }

      @Override
      public GraphQLOutputType getOutput() {
        return getGraphType();
      }

      @Override
      public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
        // parseArgumentInput returns a list; the single input object is taken as its first
        // element.
        ProjectPackageDataObject input =   ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "input", getPojoClass(), false).get(0);
        // sortFiles is optional, so it is null when the argument is omitted, and it goes to the
        // API unchanged.
        Boolean sortFiles = pDataFetchingEnvironment.getArgument("sortFiles");

        ProjectPackageDataObject pojo = new ProjectPackageAPI().createProjectPackage(input, sortFiles);

        return pojo;
      }
    };

    Mutation patchProjectPackage = new Mutation() {
      @Override
      public String getName() {
        return "patchProjectPackage";
      }

      @Override
      public String getDescription() {
        return "Patches a package and then optionally sequences the files";
      }

      @Override
      public List<GraphQLArgument> getArgs() {
        return Arrays.asList(
                GraphQLArgument.newArgument().name("id").type(LongScalar.instance).build(),
                GraphQLArgument.newArgument().name("input").type(GraphQLNonNull.nonNull(SchemaUtils.registerInputObject("ProjectPackageDataObject", null, ProjectPackageDataObject.class, true))).build(),
                GraphQLArgument.newArgument().name("sortFiles").type(Scalars.GraphQLBoolean).build());
      }

      @Override
      public GraphQLOutputType getOutput() {
        return getGraphType();
      }

      @Override
      public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
        // Unlike the input, id is not declared non-null, so it can be null here.
        Long id = pDataFetchingEnvironment.getArgument("id");
        ProjectPackageDataObject input =   ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "input", getPojoClass(), false).get(0);
        Boolean sortFiles = pDataFetchingEnvironment.getArgument("sortFiles");
        // The id argument overwrites any id carried inside the input object, and a missing id
        // argument clears it to null.
        input.setProjectPackageId(id);
        ProjectPackageDataObject pojo = new ProjectPackageAPI().patchProjectPackage(input, sortFiles);

        return pojo;
      }
    };

    Mutation copyProjectPackage = new Mutation() {
      @Override
      public String getName() {
        return "copyProjectPackage";
      }

      @Override
      public String getDescription() {
        return "Copies a Project Package.";
      }

      @Override
      public List<GraphQLArgument> getArgs() {
        return Arrays.asList(
                GraphQLArgument.newArgument().name("sourceId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
                GraphQLArgument.newArgument().name("packageName").type(GraphQLNonNull.nonNull(Scalars.GraphQLString)).build(),
                GraphQLArgument.newArgument().name("description").type(Scalars.GraphQLString).build()
        );
      }

      @Override
      public GraphQLOutputType getOutput() {
        return getGraphType();
      }

      @Override
      public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
        Long sourceId = pDataFetchingEnvironment.getArgument("sourceId");
        String packageName = pDataFetchingEnvironment.getArgument("packageName");
        String description = pDataFetchingEnvironment.getArgument("description");

        // The API's copy is returned directly as the package graph type; description may be null
        // because it is optional.
        return new ProjectPackageAPI().copyProjectPackage(sourceId, packageName, description);
      }
    };

    // The custom mutations are appended after the generated update and delete, in this order.
    mutations.addAll(Arrays.asList(sequencePackage, createProjectPackage, patchProjectPackage, copyProjectPackage));
    return mutations;
  }

  @Override
  protected ProjectPackageDataObject update(Long pProjectPackageId, ProjectPackageDataObject pInput) {
    // As in the patch mutation, the id parameter replaces any id inside the input before the API
    // update runs.
    pInput.setProjectPackageId(pProjectPackageId);
    return new ProjectPackageAPI().updateProjectPackage(pInput);
  }

  @Override
  protected Long delete(Long pProjectPackageId) {
    new ProjectPackageAPI().deleteProjectPackage(pProjectPackageId);
    // Returns the requested id itself rather than a value reported by the API.
    return pProjectPackageId;
  }

  @Override
  protected PaginatedResponse<ProjectPackageDataObject> get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
    // The environment is not used here: filtering, ordering and paging all go to the API, with
    // page data passed last.
    return new ProjectPackageAPI().getProjectPackagesByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
  }

  @Override
  public Class<ProjectPackageDataObject> getPojoClass() {
    return ProjectPackageDataObject.class;
  }

  @Override
  public List<GraphRelationship> getRelationships() {
    // Package id, then the list of execution ids from the API, then rows in
    // ProjectPackageStatusGraph, whose primary key is the workflow execution id, so the looked-up
    // ids match that graph's keys.
    return Arrays.asList(
            new HasManyRelationship<>(this.getProjectPackageIdGetter(), this.getProjectPackageStatusExecutionIdsGetter(), ProjectPackageStatusGraph.singleton())
    );
  }

  /**
   * Supplies the source key for the relationship, which is the same package id that getPrimaryKey
   * returns.
   */
  private ForeignKeyGetter<ProjectPackageDataObject> getProjectPackageIdGetter() {
    return new ForeignKeyGetter<ProjectPackageDataObject>() {
      @Override
      public Object get(ProjectPackageDataObject pSource) {
        return pSource.getProjectPackageId();
      }
    };
  }

  private HasManyIdGetter<Long, Long> getProjectPackageStatusExecutionIdsGetter() {
    return new HasManyIdGetter<Long, Long>() {
      @Override
      public List<Long> get(Long pSourceId) {
        // Makes one API call for each source package id.
        return new ProjectPackageAPI().getProjectPackageStatusExecutionIdsForPackage(pSourceId);
      }
    };
  }

  @Override
  protected List<ProjectPackageDataObject> getIN(List pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
    // A single package that requests its files is loaded in full by id
    if(pKeys != null && pKeys.size() == 1 && pDataFetchingEnvironment != null) {
      DataFetchingFieldSelectionSet selectionSet = pDataFetchingEnvironment.getSelectionSet();
      // graphql-java treats the argument as a glob, and the braces form a one-item alternative
      // that matches fields named packageFiles.
      List<SelectedField> nodeFields = selectionSet.getFields("{packageFiles}");
      if(nodeFields.size() > 0) {
        List<ProjectPackageDataObject> list = new ArrayList<>();
        // pKeys is a raw List, so the single key is cast to Long.
        list.add(new ProjectPackageAPI().getProjectPackageById((Long)pKeys.get(0)));
        return list;
      }
    }
    // Example: one key with packageFiles selected takes the branch above and calls
    // getProjectPackageById; two keys, or one key without packageFiles, come here to
    // getProjectPackagesIN.
    return new ProjectPackageAPI().getProjectPackagesIN(pKeys);
  }

  @Override
  public Long getPrimaryKey(ProjectPackageDataObject pItem) {
    return pItem.getProjectPackageId();
  }

}
