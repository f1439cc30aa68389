/*
 * Builds and runs one global search query over several object kinds, returning either a page of
 * matching rows or per-kind result counts. Both public methods follow the same path: getQuery
 * creates the query, binds the current user's internal id and each allowed entity type, then
 * createQueryCriteriaFromInput appends filters to that query's criteria. The filters are an
 * active-only condition unless inactive rows are requested, plus one parenthesised group per
 * search criterion whose field tests are added with or-calls. getAttributeIndexForField maps
 * search field names to result-row attribute indexes, and unmapped fields are logged and skipped.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexQueryStatement;
import jaltenix.fd.model2.jdbc.framework.impl.GlobalSearchCountsQueryStatement;
import jaltenix.fd.model2.jdbc.generated.queries.search.GlobalSearchQueryExt;
import jaltenix.fd.model2.jdbc.generated.queries.search.GlobalSearchQueryResultRow;
import jaltenix.fd.model2.pojo.SearchCriteria;
import jaltenix.fd.model2.pojo.SearchCriteria.SearchFields;
import jaltenix.fd.model2.pojo.SearchResultsCountDataObject;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Perform DB access for searching objects like Project, Package, Work Item etc.
 */
public class SearchDBAccess extends AbstractDBAccess {
  /**
   * Class Type property
   */
  private static final String CLZ_NAM = SearchDBAccess.class.getName();
  /**
   * LOGGER - LOGGER property.
   */
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Whitelist checked by getQuery; a requested entity type outside it is dropped with a warning
   * instead of being bound to the query.
   */
  private static final List<SecurityObjectType> ALLOWED_SEARCH_ENTITIES =
      Arrays.asList(SecurityObjectType.PROJECT, SecurityObjectType.PACKAGE, SecurityObjectType.WORK_ITEM,
          SecurityObjectType.TARGET_GROUP, SecurityObjectType.ENVIRONMENT, SecurityObjectType.ENDPOINT,
          SecurityObjectType.INTEGRATION_INSTANCE);

  /**
   * Same list instance as the allowed list, so counts and searches with no requested types cover
   * every allowed type.
   */
  private static final List<SecurityObjectType> DEFAULT_SEARCH_ENTITIES = ALLOWED_SEARCH_ENTITIES;

   public SearchDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
    super(pFlexDeployAPITransaction);
  }

  /**
   * pSearchEntities may be null or empty, which falls back to the defaults, but pShowInactive must
   * be non-null because createQueryCriteriaFromInput unboxes it.
   */
  public List<GlobalSearchQueryResultRow> getSearchResults(FlexPageInput pPageInput,
      List<FlexDeploySecurityConstants.SecurityObjectType> pSearchEntities, List<SearchCriteria> pCriteria,
      Boolean pShowInactive) throws SQLException {
    final String methodName = "getSearchResults";
    LOG.logFinerEntering(methodName, pPageInput, pSearchEntities, pCriteria, pShowInactive);

    GlobalSearchQueryExt query = getQuery(pSearchEntities);
    createQueryCriteriaFromInput(query.createQueryCriteria(), pCriteria, pShowInactive);

    // The page input goes to the statement, so paging is applied when the statement executes, not
    // in the criteria.
    FlexQueryStatement<GlobalSearchQueryResultRow> stmt = new FlexQueryStatement<>(getTransaction(), query, pPageInput);
    stmt.execute();

    List<GlobalSearchQueryResultRow> rows = stmt.getRows();
    LOG.logFinerExiting(methodName, rows.size());
    return rows;
  }

  /**
   * Counts always use DEFAULT_SEARCH_ENTITIES and take no entity list, so they cover every allowed
   * type whatever a paged search asked for.
   */
  public List<SearchResultsCountDataObject> getSearchResultCounts(List<SearchCriteria> pCriteria,
      Boolean pShowInactive) throws SQLException {
    final String methodName = "getSearchResultCounts";
    LOG.logFinerEntering(methodName, pCriteria, pShowInactive);

    GlobalSearchQueryExt query = getQuery(DEFAULT_SEARCH_ENTITIES);
    createQueryCriteriaFromInput(query.createQueryCriteria(), pCriteria, pShowInactive);

    @SuppressWarnings("rawtypes")
    GlobalSearchCountsQueryStatement stmt = new GlobalSearchCountsQueryStatement<>(getTransaction(), query);
    stmt.execute();

    // The raw-typed statement yields an untyped list, so it is cast through List<?> to reach the
    // count type; no element is checked here.
    List<SearchResultsCountDataObject> rows =
        (List<SearchResultsCountDataObject>) (List<?>) stmt.getRows(); // ugly conversion here

    LOG.logFinerExiting(methodName, rows.size());
    return rows;
  }

  private GlobalSearchQueryExt getQuery(List<SecurityObjectType> pSearchEntities) {
    final String methodName = "getQuery";

    GlobalSearchQueryExt query = new GlobalSearchQueryExt();
    // Reads the user from the shared FlexContext, so a user profile must be present when either
    // search method runs.
    query.setBindUSER(FlexContext.singleton().getUserProfile().getUserInternalId());

    // A null or empty request means search every default type.
    if (FlexCommonUtils.isEmpty(pSearchEntities)) {
      pSearchEntities = DEFAULT_SEARCH_ENTITIES;
    }

    for (SecurityObjectType objectType : pSearchEntities) {
      if (ALLOWED_SEARCH_ENTITIES.contains(objectType)) {
        // Called once per allowed entry in request order, so a duplicated type is passed to the
        // query twice.
        query.setBindSearchEntity(objectType);
      } else {
        LOG.logWarning(methodName, "Ignoring search entity {0} as it is not in the allowed list", objectType);
      }
    }

    return query;
  }
  
  /**
   * Appends to and returns the same criteria object it receives, so callers can ignore the return
   * value.
   */
  private FlexDBQueryCriteria createQueryCriteriaFromInput(FlexDBQueryCriteria pOutputCriteria, List<SearchCriteria> pInputCriteria, Boolean pShowInactive) {
    final String methodName = "createQueryCriteriaFromInput";
    LOG.logFineEntering(methodName);
    
    // Unboxing a null Boolean here throws NullPointerException; false adds ACTIVE = "Y", true adds
    // no status filter.
    if (!pShowInactive) {
      pOutputCriteria.andEqual(GlobalSearchQueryResultRow.ACTIVE_INDEX, "Y");
    }

    // A null list counts as no criteria, leaving only the active filter.
    if (pInputCriteria == null) {
      pInputCriteria = new ArrayList<>();
    }
    for (SearchCriteria crit : pInputCriteria) {
      pOutputCriteria.andStartParentheses();

      // A criterion with no fields of its own is tested against
      // SearchCriteria.DEFAULT_SEARCH_FIELDS.
      List<SearchFields> searchFields =
          FlexCommonUtils.isNotEmpty(crit.getSearchFields()) ? crit.getSearchFields()
              : SearchCriteria.DEFAULT_SEARCH_FIELDS;

      for (SearchFields field : searchFields) {
        int attIndex = getAttributeIndexForField(field);
        // getAttributeIndexForField returns -1 for any field it does not map.
        if (attIndex >= 0) {
          // A null exact-match flag is treated the same as false, giving partial matching.
          if (crit.isExactMatch() != null && crit.isExactMatch()) {
            if (field.equals(SearchFields.tag)) {
              // Exact tag matching wraps the text in || markers, so "prod" becomes "||prod||", and
              // still uses a case-insensitive like.
              pOutputCriteria.orLikeIgnoreCase(attIndex, String.format("||%s||", crit.getSearchText()));
            } else if (field.equals(SearchFields.id)) {
              // The id field is compared numerically in both modes; text that does not parse
              // becomes -1.
              pOutputCriteria.orEqual(attIndex, toId(crit.getSearchText()));
            } else {
              pOutputCriteria.orEqualIgnoreCase(attIndex, crit.getSearchText());
            }
          } else {
            if (field.equals(SearchFields.id)) {
              pOutputCriteria.orEqual(attIndex, toId(crit.getSearchText()));
            } else {
              // Partial mode passes the search text through unchanged.
              pOutputCriteria.orLikeIgnoreCase(attIndex, crit.getSearchText());
            }
          }
        } else {
          LOG.logWarning(methodName, "Ignoring search field {0} as it is not in the allowed list", field);
        }
      }
      // Closes the group opened for this criterion so parentheses stay balanced across criteria.
      pOutputCriteria.endParentheses();
    }
    LOG.logFineExiting(methodName);
    return pOutputCriteria;
  }

  /**
   * Any parse failure, including null or "12a", gives -1; "42" gives 42.
   */
  private Long toId(String pSearchText) {
    try {
      return Long.parseLong(pSearchText);
    } catch (Exception e) {
      // the search value will never match any of the table Ids
      return -1L;
    }
  }

  /**
   * Only five fields map to attributes; any other enum value yields -1.
   */
  private int getAttributeIndexForField(SearchFields field) {
    switch (field) {
      case id:
        return GlobalSearchQueryResultRow.OBJECTID_INDEX;
      case name:
        return GlobalSearchQueryResultRow.OBJECTNAME_INDEX;
      case description:
        return GlobalSearchQueryResultRow.DESCRIPTION_INDEX;
      case tag:
        return GlobalSearchQueryResultRow.TAGS_INDEX;
      case created_by:
        return GlobalSearchQueryResultRow.CREATEDBY_INDEX;
      default:
        return -1;
    }
  }

}
