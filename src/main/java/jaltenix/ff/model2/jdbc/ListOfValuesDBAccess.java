package jaltenix.ff.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.AbstractDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.generated.queries.list.FilteredListDataQuery;
import jaltenix.fd.model2.jdbc.generated.queries.list.FilteredListDataQueryResultRow;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.model2.pojo.ListDataPOJO;
import jaltenix.ff.model2.pojo.ListKey;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ListOfValuesDBAccess extends AbstractDBAccess {
    private static final String CLZ_NAM = ListOfValuesDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public ListOfValuesDBAccess(final FlexDeployAPITransaction pFlexDeployAPITransaction) {
        super(pFlexDeployAPITransaction);
    }

    /**
     * To obtain a list of values that can be filtered by up to 2 other values
     * and for a given Locale (Language - Country - Variant), this method will
     * return a list of the list items associated with the Filter Name and List
     * Name. As language/country/variant is ‘hierarchical’, you may have
     * overrides that are country specific (and null variant), language
     * specific (null country and variant), or no locale at all.
     *
     * @param pKey the key that details out what list we need, filtered by
     *            other lists
     * @return the list of ListDataPOJOs to return
     * @throws SQLException if we have DB error
     */
    public List<ListDataPOJO> findListOfValues(final ListKey pKey) throws SQLException {
        final String methodName = "findListOfValues";
        LOG.logFinestEntering(methodName, pKey);
        List<ListDataPOJO> result = null;
        // -- while nothing is found, drop the variant, then the country, then
        // the language and search again

        String language = pKey.getLanguage();
        String country = pKey.getCountry();
        String variant = pKey.getVariant();

        result = findListOfValues0(pKey.getFilterName(), pKey.getListName(), pKey.getFilterByListName(),
                pKey.getFilterByListCode(), language, country, variant);
        // Falls back to less specific locales while nothing is found. For example, fr-CA-X tries
        // fr-CA-X, then fr-CA, then fr, then no locale. The loop stops once language is empty, so
        // it runs at most three more times.
        while (FlexCommonUtils.isEmpty(result) && FlexCommonUtils.isNotEmpty(language)) {
            if (FlexCommonUtils.isNotEmpty(variant)) {
                variant = null;
            } else if (FlexCommonUtils.isNotEmpty(country)) {
                country = null;
            } else {
                language = null;
            }
            result = findListOfValues0(pKey.getFilterName(), pKey.getListName(), pKey.getFilterByListName(),
                    pKey.getFilterByListCode(), language, country, variant);
        }
        LOG.logFinestExiting(methodName, result);
        return result;
    }

    /**
     * Every part of the key is matched exactly, and an empty part must match a blank column rather
     * than acting as a wildcard. This keeps each locale level separate for the fallback.
     */
    private List<ListDataPOJO> findListOfValues0(final String pFilterName, final String pListName,
            final String pFilterByListName, final String pFilterByListCode, final String pLanguage,
            final String pCountry, final String pVariant) throws SQLException {
        final String methodName = "findListOfValues0";
        LOG.logFinestEntering(methodName, pFilterName, pListName, pFilterByListName, pFilterByListCode, pLanguage,
                pCountry, pVariant);
        final List<ListDataPOJO> result = new ArrayList<>();

        final FilteredListDataQuery query = new FilteredListDataQuery();
        final FlexDBQueryCriteria criteria = query.createQueryCriteria();
        criteria.andEqual(FilteredListDataQueryResultRow.FILTERNAME_INDEX, pFilterName);
        criteria.andEqual(FilteredListDataQueryResultRow.LISTNAME_INDEX, pListName);
        if (FlexCommonUtils.isEmpty(pLanguage)) {
            criteria.andIsBlank(FilteredListDataQueryResultRow.LANGUAGE_INDEX);
        } else {
            criteria.andEqual(FilteredListDataQueryResultRow.LANGUAGE_INDEX, pLanguage);
        }
        if (FlexCommonUtils.isEmpty(pCountry)) {
            criteria.andIsBlank(FilteredListDataQueryResultRow.COUNTRY_INDEX);
        } else {
            criteria.andEqual(FilteredListDataQueryResultRow.COUNTRY_INDEX, pCountry);
        }
        if (FlexCommonUtils.isEmpty(pVariant)) {
            criteria.andIsBlank(FilteredListDataQueryResultRow.VARIANT_INDEX);
        } else {
            criteria.andEqual(FilteredListDataQueryResultRow.VARIANT_INDEX, pVariant);
        }
        if (FlexCommonUtils.isEmpty(pFilterByListName)) {
            criteria.andIsBlank(FilteredListDataQueryResultRow.FILTERBYLISTNAME_INDEX);
        } else {
            criteria.andEqual(FilteredListDataQueryResultRow.FILTERBYLISTNAME_INDEX, pFilterByListName);
        }
        if (FlexCommonUtils.isEmpty(pFilterByListCode)) {
            criteria.andIsBlank(FilteredListDataQueryResultRow.FILTERBYLISTCODE_INDEX);
        } else {
            criteria.andEqual(FilteredListDataQueryResultRow.FILTERBYLISTCODE_INDEX, pFilterByListCode);
        }
        // The criteria built above are not handed to this call, so they are applied only through
        // the query object they were created from.
        final List<FilteredListDataQueryResultRow> rows = query.selectAll(getTransaction(), -1);
        for (FilteredListDataQueryResultRow row : rows) {
            final ListDataPOJO pojo = new ListDataPOJO(row.getListCode(), row.getShortDisplayText(),
                    row.getLongDisplayText());
            pojo.setFlexField1(row.getFlexField1());
            pojo.setFlexField2(row.getFlexField2());
            pojo.setFlexField3(row.getFlexField3());
            pojo.setFlexField4(row.getFlexField4());
            pojo.setFlexField5(row.getFlexField5());
            pojo.setFlexField6(row.getFlexField6());
            pojo.setFlexField7(row.getFlexField7());
            pojo.setFlexField8(row.getFlexField8());
            pojo.setFlexField9(row.getFlexField9());
            pojo.setFlexField10(row.getFlexField10());
            result.add(pojo);
        }
        LOG.logFinestExiting(methodName, result);
        return result;
    }
}
