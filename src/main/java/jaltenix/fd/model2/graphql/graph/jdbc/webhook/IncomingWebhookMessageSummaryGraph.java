/*
 * Exposes per-message summaries built from the webhook provider-messages combo query, while
 * sharing the webhook message table definition with IncomingWebhookMessageDataGraph. Paged reads
 * and id lookups both go to IncomingWebhookMessageAPI, and the webhook message id on each result
 * row serves as its key, so summary rows and full message records share one id space. The singular
 * and plural graph names differ here, unlike in the data graph.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.webhook;

import jaltenix.fd.model2.api.IncomingWebhookMessageAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.WebhookMessageTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.incomingwebhooks.WebhookProviderMessagesComboQueryResultRow;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.List;

/** Graph of incoming webhook message summaries. */
public class IncomingWebhookMessageSummaryGraph
    extends BaseJDBCGraph<WebhookProviderMessagesComboQueryResultRow, Long> {

  @Override
  public FlexJDBCDef getJDBCDef() {
    // Same table definition as the data graph, though the items returned are combo query result
    // rows, as getPojoClass states.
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
            .getWebhookMessageSummariesByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData));
  }

  @Override
  public Class<WebhookProviderMessagesComboQueryResultRow> getPojoClass() {
    return WebhookProviderMessagesComboQueryResultRow.class;
  }

  @Override
  public String getGraphKey() {
    return "incomingWebhookMessageSummary";
  }

  @Override
  protected List<WebhookProviderMessagesComboQueryResultRow> getIN(
      List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
    // Keys are webhook message ids, matching what getPrimaryKey below reads from each row.
    return new IncomingWebhookMessageAPI().getWebhookMessageSummariesIN(pKeys);
  }

  @Override
  public String getPluralGraphName() {
    return "incomingWebhookMessageSummaries";
  }

  @Override
  public Long getPrimaryKey(WebhookProviderMessagesComboQueryResultRow pItem) {
    return pItem.getWebhookMessageId();
  }
}
