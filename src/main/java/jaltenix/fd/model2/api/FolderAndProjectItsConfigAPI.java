package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.jdbc.DataLoadTrackDBAccess;
import jaltenix.fd.model2.jdbc.FolderAndProjectItsConfigDBAccess;
import jaltenix.fd.model2.jdbc.MigrateProjectItsConfigDBAccess;
import jaltenix.fd.model2.pojo.FolderOrProjectItsConfigsDataObject;
import jaltenix.fd.model2.pojo.ItsConfigDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

/**
 * Service facade for ITS configurations on folders and projects; permission is checked per object
 * type before each transaction.
 */
public class FolderAndProjectItsConfigAPI extends AbstractFlexDeployAPI {
    private static final String CLZ_NAM = FolderAndProjectItsConfigAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Get all the ITS configurations for parent and current folder/project object using the current object type and id.
     *
     * @param pObjectType Type of object {@link SecurityObjectType}
     * @param pObjectId   Object Id
     * @return {@link FolderOrProjectItsConfigsDataObject} pojo list of ITS configs for current folder id
     */
    public FolderOrProjectItsConfigsDataObject getItsConfigs(final SecurityObjectType pObjectType, Long pObjectId) {
        final String methodName = "getItsConfigs";
        LOG.logInfoEntering(methodName, new Object[]{pObjectType, pObjectId});

        // Only PROJECT is checked as a project; every other type, including null, is checked as a
        // folder.
        if (SecurityObjectType.PROJECT == pObjectType) {
            checkReadAccess(SecurityObjectType.PROJECT, pObjectId);
        } else checkReadAccess(SecurityObjectType.FOLDER, pObjectId);

        FolderOrProjectItsConfigsDataObject pojoList = null;

        try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            FolderAndProjectItsConfigDBAccess dbAccess = new FolderAndProjectItsConfigDBAccess(transaction);
            pojoList = dbAccess.getItsConfigs(pObjectType, pObjectId);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojoList);
        return pojoList;
    }

    /**
     * Get all the parent ITS configurations for current folder/project object using the current object type and id.
     *
     * @param pObjectType Type of object {@link SecurityObjectType}
     * @param pObjectId   Object Id
     * @return {@link FolderOrProjectItsConfigsDataObject} pojo list of parent ITS configs for current folder id
     */
    public FolderOrProjectItsConfigsDataObject getParentItsConfigs(final SecurityObjectType pObjectType, Long pObjectId) {
        final String methodName = "getParentItsConfigs";
        LOG.logInfoEntering(methodName, new Object[]{pObjectType, pObjectId});

        // Same type rule as getItsConfigs: anything that is not PROJECT is treated as a folder for
        // the read check.
        if (SecurityObjectType.PROJECT == pObjectType) {
            checkReadAccess(SecurityObjectType.PROJECT, pObjectId);
        } else checkReadAccess(SecurityObjectType.FOLDER, pObjectId);

        FolderOrProjectItsConfigsDataObject pojoList = null;

        try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            FolderAndProjectItsConfigDBAccess dbAccess = new FolderAndProjectItsConfigDBAccess(transaction);
            pojoList = dbAccess.getParentItsConfigs(pObjectType, pObjectId);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojoList);
        return pojoList;
    }

    /**
     * Save the ITS configurations of current folder/project object using the current object type and id.
     *
     * @param pObjectType      Type of object {@link SecurityObjectType}
     * @param pObjectId        Object Id
     * @param pInputs          Input List of ITS Configs
     * @param pOverrideFlag    Override the parent ITS configs / Use Default ITS configs
     * @return {@link FolderOrProjectItsConfigsDataObject} pojo list of ITS configs for current folder id
     */
    public FolderOrProjectItsConfigsDataObject saveItsConfigs(final SecurityObjectType pObjectType, Long pObjectId, final List<ItsConfigDataObject> pInputs,
                                                              boolean pOverrideFlag ) {
        final String methodName = "saveITSConfigs";
        LOG.logInfoEntering(methodName, new Object[]{pObjectType, pObjectId});

        // Saving needs configure access; a non-PROJECT type falls back to a folder check.
        if (SecurityObjectType.PROJECT == pObjectType) {
            checkConfigureAccess(SecurityObjectType.PROJECT, pObjectId);
        } else checkConfigureAccess(SecurityObjectType.FOLDER, pObjectId);

        FolderOrProjectItsConfigsDataObject pojoList = null;

        try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            FolderAndProjectItsConfigDBAccess dbAccess = new FolderAndProjectItsConfigDBAccess(transaction);
            // pOverrideFlag is passed straight through; the save and the override choice are
            // committed together or not at all.
            pojoList = dbAccess.saveItsConfigs(pObjectType, pObjectId, pInputs, pOverrideFlag);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojoList);
        return pojoList;
    }

    /**
     * Migrate the project ITS configurations once, guarded by a data load tracker.
     *
     */
    public void migrateProjectItsConfigs() {
        final String methodName = "migrateProjectItsConfigs";
        LOG.logFinestEntering(methodName);

        try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            DataLoadTrackDBAccess dataload = new DataLoadTrackDBAccess(transaction);
            // Checking and creating the tracker happens in the same transaction as the migration,
            // so if the migration throws before commit the tracker row is not kept and the
            // migration can run again on the next call.
            boolean alreadyLoaded = dataload.checkAndCreateDataLoadCompleteTracker("projectitsconfig-setup-6.0", "1");
            // When the tracker already existed, only the unchanged tracker state is committed and
            // no data moves.
            if (!alreadyLoaded){
                MigrateProjectItsConfigDBAccess dbAccess = new MigrateProjectItsConfigDBAccess(transaction);
                dbAccess.migrateProjectItsConfigs();
            }

            // The commit runs whether or not the migration ran, because
            // checkAndCreateDataLoadCompleteTracker may have written the tracker row.
            transaction.commit();
            
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName);
    }

    /**
     * Get the ITS configuration statuses for the given instance.
     *
     * @param pInstanceId Instance Id
     * @return list of ITS configuration statuses
     */
    public List<String> getItsConfigStatuses(Long pInstanceId) {
        final String methodName = "getItsConfigStatuses";
        LOG.logInfoEntering(methodName, new Object[]{pInstanceId});

        List<String> pojoList = null;

        try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            FolderAndProjectItsConfigDBAccess dbAccess = new FolderAndProjectItsConfigDBAccess(transaction);
            pojoList = dbAccess.getItsConfigStatuses(pInstanceId);
            // This method commits even though it only fetches statuses; any writes done by
            // getItsConfigStatuses become permanent here.
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojoList);
        return pojoList;
    }

}
