/*
 * Exposes blackout windows as a GraphQL graph backed by a JDBC table definition, filling in the
 * BaseJDBCGraph hooks with calls on a new BlackoutWindowAPI each time. Paged reads pass the query,
 * ordering and page input straight through, and key lookups go through getIN. The four mutation
 * kinds listed in generateMutations are routed to create, update, patch and delete. Update and
 * patch both write the id argument into the input object before saving, so that id replaces any id
 * in the body.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.blackoutwindow;

import jaltenix.fd.model2.api.BlackoutWindowAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.BlackoutWindowTableDef;
import jaltenix.fd.model2.pojo.BlackoutWindowDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BlackoutWindowGraph extends BaseJDBCGraph<BlackoutWindowDataObject, Long> {

    /**
     * Created eagerly when the class loads; callers get this one instance through singleton().
     */
    private static final BlackoutWindowGraph singleton = new BlackoutWindowGraph();
    public static BlackoutWindowGraph singleton(){ return singleton; }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        return (new BlackoutWindowAPI()).getBlackoutWindowsByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
    }

    @Override
    public Class<BlackoutWindowDataObject> getPojoClass() { return BlackoutWindowDataObject.class; }

    @Override
    public String getGraphKey() {
        return "blackoutWindow";
    }

    @Override
    public Long getPrimaryKey(BlackoutWindowDataObject pItem) {
        return pItem.getBlackoutWindowId();
    }

    @Override
    protected List<BlackoutWindowDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // A single key is served by the by-id lookup and wrapped in a one-element list, so if that
        // lookup returns null the list holds one null entry. Zero keys or two and more go to the
        // batch IN call.
        if(pKeys.size()==1){
            List<BlackoutWindowDataObject> blackoutWindowList = new ArrayList<>();
            blackoutWindowList.add((new BlackoutWindowAPI()).getBlackOutWindowById(pKeys.get(0)));
            return(blackoutWindowList);
        }
        return (new BlackoutWindowAPI()).getBlackoutWindowsIN(pKeys);
    }

    @Override
    public FlexJDBCDef getJDBCDef() {
        return BlackoutWindowTableDef.singleton();
    }

    @Override
    protected List<JdbcMutations> generateMutations() {
        // Exactly these four kinds are listed, matching the four mutation overrides below.
        return Arrays.asList(JdbcMutations.CREATE, JdbcMutations.UPDATE, JdbcMutations.PATCH,JdbcMutations.DELETE);
    }

    @Override
    protected BlackoutWindowDataObject create(BlackoutWindowDataObject pInput) {
        return (new BlackoutWindowAPI()).createBlackoutWindow(pInput);
    }

    @Override
    protected BlackoutWindowDataObject patch(Long pId, BlackoutWindowDataObject pInput) {
        pInput.setBlackoutWindowId(pId);
        return (new BlackoutWindowAPI()).patchBlackoutWindow(pInput);
    }

    @Override
    protected BlackoutWindowDataObject update(Long pId, BlackoutWindowDataObject pInput) {
        pInput.setBlackoutWindowId(pId);
        return (new BlackoutWindowAPI()).updateBlackoutWindow(pInput);
    }

    @Override
    protected Long delete(Long pId) {
        (new BlackoutWindowAPI()).deleteBlackoutWindow(pId);
        // The id passed in is echoed back as the result; nothing is read from the delete call.
        return pId;
    }

}
