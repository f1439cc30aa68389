/*
 * Stores and reads per-user preference rows identified by a preference key, all scoped to the user
 * in the FlexContext profile. setPreference first validates the input. It fills a missing user id
 * with the current user and rejects any other user. It then loads all of that user's rows and
 * updates the one whose key matches, or inserts a new row. Each read method adds an equality
 * filter on the current user's internal id before selecting, so results are limited to that user's
 * rows. All database work runs on the transaction given to the constructor.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.FdUserPreferenceDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.FdUserPreferenceTableDef;
import jaltenix.fd.model2.pojo.FdUserPreferenceDataObject;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.userprofile.FlexUserProfile;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class UserPreferenceDBAccess extends AbstractDBAccess {

    private static final String CLZ_NAM = UserDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public UserPreferenceDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
    {
        super(pFlexDeployAPITransaction);
    }

    public FdUserPreferenceDataObject setPreference(FdUserPreferenceDataObject pPojo) throws SQLException
    {
        String methodName="setPreference";
        LOG.logFinerEntering(methodName, pPojo);
        // Must run before the query below. It may fill in the user id that the criteria filter on.
        // It also throws before any database access for a null pojo, an empty key or another
        // user's id.
        validateRequiredInputs(pPojo);

        FdUserPreferenceDataObject pojo = null;
        //Check if it exists; if not then create one, else update value and data type.
        List<FdUserPreferenceDBRow> rows;
        // Selects every preference row of the user and matches the key in Java. The comparison is
        // exact String.equals, so keys that differ only in case are treated as different
        // preferences.
        FlexDBQueryCriteria crit = FdUserPreferenceDBRow.getTableDef().createQueryCriteria();
        crit.andEqual(FdUserPreferenceDBRow.USERID_INDEX, pPojo.getUserId());
        rows =  FdUserPreferenceDBRow.getTableDef().selectAll(getTransaction(), crit);
        boolean found = false;
        if (FlexCommonUtils.isNotEmpty(rows))
        {
            for (FdUserPreferenceDBRow row : rows)
            {
                String userPreferenceKey = row.getFdUserPrefKey();
                if (userPreferenceKey.equals(pPojo.getFdUserPrefKey()))
                {
                    // Only the data type and the value are overwritten; the data type is stored as
                    // the enum constant's name.
                    row.setFdUserPrefDatatype(pPojo.getFdUserPrefDataType().name());
                    row.setFdUserPrefValue(pPojo.getFdUserPrefValue());
                    row.update(getTransaction());
                    pojo = row.toDataObject();
                    found = true;
                    // Stops at the first row whose key matches, so at most one row is updated per
                    // call.
                    break;
                }
            }
        }
        // No row with this key was found, so a new row is built from the pojo, whose user id
        // validateRequiredInputs has already set.
        if (!found)
        {
            FdUserPreferenceDBRow row = FdUserPreferenceDBRow.getTableDef().createNewRow (getTransaction());
            row.fromDataObject(pPojo);
            row.insert(getTransaction());
            pojo = row.toDataObject();
        }

        // The returned object is rebuilt from the row after the write rather than being the
        // caller's pojo.
        return pojo;
    }

    public List<FdUserPreferenceDataObject> getUserPreferences() throws SQLException
    {
         String methodName="getUserPreferences";
         LOG.logFinerEntering(methodName);
         List<FdUserPreferenceDataObject> pojoList = new ArrayList<FdUserPreferenceDataObject>();
         // The user comes from the context, not from a parameter; an empty list is returned when
         // the user has no rows.
         Long internalUserId = FlexContext.singleton().getUserProfile().getUserInternalId();
         FlexDBQueryCriteria crit = FdUserPreferenceDBRow.getTableDef().createQueryCriteria();
         crit.andEqual(FdUserPreferenceDBRow.USERID_INDEX, internalUserId);
         List<FdUserPreferenceDBRow> rows =  FdUserPreferenceDBRow.getTableDef().selectAll(getTransaction(), crit);
         if (FlexCommonUtils.isNotEmpty(rows))
         {
            for (FdUserPreferenceDBRow row : rows)
            {
                pojoList.add(row.toDataObject());
            }
         }

         return pojoList;
    }

    public FdUserPreferenceDataObject getUserPreferenceByKey (String pKey) throws SQLException
    {
        String methodName="getUserPreferenceByKey";
        LOG.logFinerEntering(methodName, pKey);
        // Stays null when none of the current user's rows has exactly this key.
        FdUserPreferenceDataObject pojo = null;
        Long internalUserId = FlexContext.singleton().getUserProfile().getUserInternalId();
        FlexDBQueryCriteria crit = FdUserPreferenceDBRow.getTableDef().createQueryCriteria();
        crit.andEqual(FdUserPreferenceDBRow.USERID_INDEX, internalUserId);
        List<FdUserPreferenceDBRow> rows =  FdUserPreferenceDBRow.getTableDef().selectAll(getTransaction(), crit);
        if (FlexCommonUtils.isNotEmpty(rows))
        {
            for (FdUserPreferenceDBRow row : rows)
            {
                if (row.getFdUserPrefKey().equals(pKey))
                {
                    pojo = row.toDataObject();
                    break;
                }
            }
        }
        return pojo;
    }

    public List<FdUserPreferenceDataObject> getUserPreferencesByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException
    {
        String methodName="getUserPreferencesByQueryAndOrderCriteria";
        LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

        // The caller's criteria object is changed in place by adding the user filter, so it must
        // be non-null, and the caller sees the added condition afterwards.
        Long internalUserId = FlexContext.singleton().getUserProfile().getUserInternalId();
        pQueryCriteria.andEqual(FdUserPreferenceDBRow.USERID_INDEX, internalUserId);

        List<FdUserPreferenceDBRow> rows = FdUserPreferenceTableDef.singleton().selectAll(getTransaction(),pQueryCriteria,pOrderByCriteria,pPageInput);
        List<FdUserPreferenceDataObject> pojoList = new ArrayList<FdUserPreferenceDataObject>();
        for(FdUserPreferenceDBRow row : rows)
        {
            pojoList.add(row.toDataObject());
        }
        LOG.logFinerExiting(methodName, pojoList);

        return pojoList;
    }
    /**
     * Checks run in order: the null pojo, then the user id, then the key.
     */
    private void validateRequiredInputs(FdUserPreferenceDataObject pPojo) throws SQLException
    {
        if (pPojo == null)
        {
            throw new FlexDeployMissingRequiredInputException("FdUserPreference");
        }

        FlexUserProfile profile = FlexContext.singleton().getUserProfile();
        Long currentUserId = profile.getUserInternalId();
        // Example: with current user 42, a pojo user id of null becomes 42, a pojo user id of 42
        // passes, and a pojo user id of 7 throws FDML-26000.
        if (pPojo.getUserId() == null )
        {
            pPojo.setUserId(currentUserId);
        }
        else if (!pPojo.getUserId().equals(currentUserId))
        {
            throw new FlexDeployValidationException("FDML-26000");
        }

        if (FlexCommonUtils.isEmpty(pPojo.getFdUserPrefKey()) )
        {
            throw new FlexDeployMissingRequiredInputException("FdUserPrefKey");
        }
    }

}
