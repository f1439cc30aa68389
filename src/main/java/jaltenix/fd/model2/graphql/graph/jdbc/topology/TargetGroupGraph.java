/*
 * Exposes target groups, which are stored as instance rows, as a GraphQL graph by handing every
 * read and write to a new InstanceAPI. Paged queries go through get, key lookups go through getIN,
 * and the four standard mutations go through create, update, patch and delete. Each of these
 * returns the stored object, except delete, which returns the given id. getRelationships links
 * each target group to many environments, whose ids are fetched per target group id. getJoinKey
 * supplies the column pair used when another type nests a target group.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.topology;

import jaltenix.fd.model2.api.InstanceAPI;
import jaltenix.fd.model2.graphql.graph.NestedJoinKey;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.environment.EnvironmentGraph;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.graph.relationship.HasManyRelationship;
import jaltenix.fd.model2.graphql.interfaces.ForeignKeyGetter;
import jaltenix.fd.model2.graphql.interfaces.HasManyIdGetter;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.InstanceTableDef;
import jaltenix.fd.model2.pojo.BlackoutWindowDataObject;
import jaltenix.fd.model2.pojo.BwHistoryDataObject;
import jaltenix.fd.model2.pojo.PostRefreshRequestDataObject;
import jaltenix.fd.model2.pojo.TargetGroupDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.DataFetchingFieldSelectionSet;
import graphql.schema.SelectedField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Encapsulates the GraphQL metadata for a target group
 *
 */
public class TargetGroupGraph extends BaseJDBCGraph<TargetGroupDataObject, Long> {
  /**
   * The one shared instance. Because the constructor is private, no other instance can be made,
   * and other graphs, such as the property graph's belongs-to link, reach this object through
   * singleton().
   */
  private static final TargetGroupGraph singleton = new TargetGroupGraph();

  private TargetGroupGraph() {
  }

  public static TargetGroupGraph singleton() {
    return singleton;
  }

  @Override
  public FlexJDBCDef getJDBCDef() {
    return InstanceTableDef.singleton();
  }

  @Override
  protected PaginatedResponse<TargetGroupDataObject> get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
    return new InstanceAPI().getInstancesByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
  }

  @Override
  public Class<TargetGroupDataObject> getPojoClass() {
    return TargetGroupDataObject.class;
  }

  @Override
  public String getGraphKey()  {
    return "targetGroup";
  }

  @Override
  public List<GraphRelationship> getRelationships() {
    // The single relationship keys on the target group id and asks InstanceAPI for that instance's
    // environment ids, with EnvironmentGraph as the related graph.
    return Arrays.asList(
        new HasManyRelationship<>(getSourceInstanceId(), getEnvironmentIdsGetter(), EnvironmentGraph.singleton())
    );
  }

  private ForeignKeyGetter<TargetGroupDataObject> getSourceInstanceId() {
    return new ForeignKeyGetter<TargetGroupDataObject>() {
      @Override
      public Object get(TargetGroupDataObject pSource) {
        return pSource.getTargetGroupId();
      }
    };
  }

  private HasManyIdGetter<Long, Long> getEnvironmentIdsGetter() {
    return new HasManyIdGetter<Long, Long>() {
      public List<Long> get(Long pSourceId) {
        return getEnvironmentIdsForInstance(pSourceId);
      }
    };
  }

  /**
   * A new InstanceAPI is built for each lookup, so no API state carries over between source ids.
   */
  private List<Long> getEnvironmentIdsForInstance(Long pInstanceId) {
    return new InstanceAPI().getEnvironmentIdsForInstanceId(pInstanceId);
  }

  @Override
  protected List<TargetGroupDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {

    // Special handling for TargetGroups to cut down on additional calls.
    if (pKeys != null && pKeys.size() == 1 && pDataFetchingEnvironment != null) {
      DataFetchingFieldSelectionSet selectionSet = pDataFetchingEnvironment.getSelectionSet();

      // The brace pattern matches a selected field with any one of these six names. A query for
      // key 42 that asks for readPermission therefore takes the getInstanceById path and yields a
      // one-element list. Two or more keys, a null environment, or none of these fields falls
      // through to the batch getInstancesIN call.
      List<SelectedField> nodeFields = selectionSet.getFields("{targets,createPermission,readPermission,updatePermission,pluginOperationPropertySets,workflowPropertySets}", new String[0]);
      if (nodeFields.size() > 0) {
        // If only a single item is requested and at least one of the fields that would require a
        // separate query is present, load it through InstanceAPI.getInstanceById.
        List<TargetGroupDataObject> list = new ArrayList<>();
        list.add(new InstanceAPI().getInstanceById(pKeys.get(0)));
        return list;
      }
    }
    return new InstanceAPI().getInstancesIN(pKeys);
  }

  @Override
  public String getPluralGraphName() {
    return "targetGroups";
  }

  @Override
  protected List<JdbcMutations> generateMutations() {
    return Arrays.asList(
        JdbcMutations.CREATE,
        JdbcMutations.UPDATE,
        JdbcMutations.PATCH,
        JdbcMutations.DELETE
    );
  }

  @Override
  protected TargetGroupDataObject create(TargetGroupDataObject pInput) {
    return new InstanceAPI().createInstance(pInput);
  }

  @Override
  protected TargetGroupDataObject patch(Long pId, TargetGroupDataObject pInput) {
    // The path id overwrites any id in the input body, so the patch acts on the row named by pId.
    pInput.setTargetGroupId(pId);
    return new InstanceAPI().patchInstance(pInput);
  }

  @Override
  protected TargetGroupDataObject update(Long pId, TargetGroupDataObject pInput) {
    // As with patch, pId replaces whatever id the input carried before the full update is sent.
    pInput.setTargetGroupId(pId);
    return new InstanceAPI().updateInstance(pInput);
  }

  @Override
  protected Long delete(Long pId) {
    new InstanceAPI().deleteInstance(pId);
    // Success is reported by echoing the requested id, not by any value from the API.
    return pId;
  }

  @Override
  public Long getPrimaryKey(TargetGroupDataObject pItem) {
    return pItem.getTargetGroupId();
  }

  @Override
  public NestedJoinKey getJoinKey(String pSourceTypeName, String pKey) {
    // Chooses join columns by the simple class name of the nesting type. Blackout windows and
    // their history pair TARGET_GROUP_ID with INSTANCE_ID, and post-refresh requests pair
    // SOURCE_INSTANCE_ID with it. Every other type pairs INSTANCE_ID with INSTANCE_ID, and pKey
    // never changes the result.
    if (BlackoutWindowDataObject.class.getSimpleName().equals(pSourceTypeName) ||
        BwHistoryDataObject.class.getSimpleName().equals(pSourceTypeName)) {
      return new NestedJoinKey("TARGET_GROUP_ID", "INSTANCE_ID");
    }
    if (PostRefreshRequestDataObject.class.getSimpleName().equals(pSourceTypeName)) {
      return new NestedJoinKey("SOURCE_INSTANCE_ID", "INSTANCE_ID");
    }
    return new NestedJoinKey("INSTANCE_ID", "INSTANCE_ID");
  }
}
