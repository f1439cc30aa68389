/*
 * Serves stored incoming webhook messages through GraphQL, backed by the webhook message table
 * definition. Paged queries pass criteria, order and page input to IncomingWebhookMessageAPI and
 * wrap the rows in a PaginatedResponse; keyed lookups forward the id list to the same API, and
 * each item is identified by its webhook message id. Unlike the user-preference and
 * recently-accessed graphs, no static singleton is kept.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.webhook;

import jaltenix.fd.model2.api.IncomingWebhookMessageAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.WebhookMessageTableDef;
import jaltenix.fd.model2.pojo.WebhookMessageDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.Arrays;
import java.util.List;

public class IncomingWebhookMessageDataGraph extends BaseJDBCGraph<WebhookMessageDataObject, Long>{


  @Override
  public FlexJDBCDef getJDBCDef() {
    return WebhookMessageTableDef.singleton();
  }

  @Override
  protected PaginatedResponse get(
      FlexPageInput pPageData,
      FlexDBQueryCriteria pQuery,
      FlexDBOrderByCriteria pOrderBy,
      DataFetchingEnvironment pDataFetchingEnvironment) {
    return new PaginatedResponse<>(
        new IncomingWebhookMessageAPI()
            .getWebhookMessageDataByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData));
  }

  @Override
  public Class<WebhookMessageDataObject> getPojoClass() {
    return WebhookMessageDataObject.class;
  }

  @Override
  public String getGraphKey() {
    return "incomingWebhookMessageData";
  }

  @Override
  protected List<WebhookMessageDataObject> getIN(
      List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
    // Batch fetch by webhook message ids; these are the same values getPrimaryKey returns, so each
    // item loaded here can be matched back to its requested key.
    return new IncomingWebhookMessageAPI().getWebhookMessageDataIN(pKeys);
  }

  @Override
  public String getPluralGraphName() {
    // Kept equal to the graph key because the name already reads as plural.
    return "incomingWebhookMessageData";
  }

  @Override
  protected List<JdbcMutations> generateMutations() {
    // CREATE is the only mutation listed for this graph.
    return Arrays.asList(JdbcMutations.CREATE);
  }

  @Override
  public Long getPrimaryKey(WebhookMessageDataObject pItem) {
    return pItem.getWebhookMessageId();
  }
}
