/*
 * Loads seed data and runs one-off data fixes, each inside its own transaction obtained from
 * initiateTransaction. Most methods first call checkAndCreateDataLoadCompleteTracker with a file
 * name and a hash. When that call returns true, the load is skipped. Otherwise a table-specific
 * DBAccess object built on the same transaction writes the data, and the transaction is committed,
 * so the tracker call and the data writes share one commit. Any exception goes to handleException,
 * after which the method still logs and returns its flag. checkIfDataLoadComplete only reads the
 * tracker, markDataLoadComplete only calls it, and migrateProjectContainerData runs with no
 * tracker at all.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.pojos.CSVFile;
import jaltenix.fd.model2.jdbc.AccountProviderDBAccess;
import jaltenix.fd.model2.jdbc.CredentialStoreProviderDBAccess;
import jaltenix.fd.model2.jdbc.DataLoadTrackDBAccess;
import jaltenix.fd.model2.jdbc.EndpointDBAccess;
import jaltenix.fd.model2.jdbc.FlexFieldMetadataDBAccess;
import jaltenix.fd.model2.jdbc.GroupDBAccess;
import jaltenix.fd.model2.jdbc.IntegrationInstanceDBAccess;
import jaltenix.fd.model2.jdbc.IssueTrackingSystemDBAccess;
import jaltenix.fd.model2.jdbc.MigrateProjectContainerConfigurationsDBAccess;
import jaltenix.fd.model2.jdbc.MigrateSecurityPermissionDBAccess;
import jaltenix.fd.model2.jdbc.ProjectCurrentStatusDBAccess;
import jaltenix.fd.model2.jdbc.ProjectObjectCurrentStatusDBAccess;
import jaltenix.fd.model2.jdbc.PropertyKeyGroupDBAccess;
import jaltenix.fd.model2.jdbc.TestingToolDBAccess;
import jaltenix.fd.model2.jdbc.UserAttributeDefDBAccess;
import jaltenix.fd.model2.jdbc.entities.DataLoadTrackDBRow;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.properties.FlexProperties;
import jaltenix.ff.common.core.properties.PropertiesLoaderType;
import jaltenix.ff.model2.jdbc.DBPropertiesDBAccess;
import jaltenix.ff.model2.jdbc.SequenceGeneratorDBAccess;

import java.util.List;
import java.util.Map;

public class AutoUploadAPI extends AbstractFlexDeployAPI {

    /**
     * Class name used to create the logger below, so log lines from these methods are tagged with
     * this class.
     */
    private static final String CLZ_NAM = AutoUploadAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Returns true when the tracker call reports that this file name and hash were already
     * handled, in which case no sequence blocks are created. It returns false after a fresh load,
     * and also when an exception thrown before the tracker result is assigned is passed to
     * handleException.
     */
    public boolean autoUploadSequenceBlocks(CSVFile pCSVFile, String pFileName, String pHash) {
        String methodName = "autoUploadSequenceBlocks";
        LOG.logInfoEntering(methodName, pCSVFile, pFileName, pHash);
        boolean alreadyLoaded = false;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            DataLoadTrackDBAccess dataload = new DataLoadTrackDBAccess(transaction);
            // The tracker check runs first and on the same transaction as the load, so it is
            // committed only together with the sequence blocks.
            alreadyLoaded = dataload.checkAndCreateDataLoadCompleteTracker(pFileName, pHash);
            if (!alreadyLoaded) {
                SequenceGeneratorDBAccess seq = new SequenceGeneratorDBAccess(transaction);
                seq.createSequenceBlock(pCSVFile);
                // Commit sits inside the if. On the skip path nothing is committed here, and if
                // createSequenceBlock throws, this line is never reached.
                transaction.commit();
            }
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, alreadyLoaded);
        return alreadyLoaded;
    }

    /**
     * Runs a caller-supplied list of insert or update statements once per file name and hash. The
     * statements execute in list order inside a single transaction.
     */
    public boolean autoRunDMLStatements(List<String> pSQLList, String pFileName, String pHash) {
        String methodName = "autoRunDMLStatements";
        LOG.logInfoEntering(methodName, pSQLList, pFileName, pHash);
        boolean alreadyLoaded = false;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            DataLoadTrackDBAccess dataload = new DataLoadTrackDBAccess(transaction);
            alreadyLoaded = dataload.checkAndCreateDataLoadCompleteTracker(pFileName, pHash);
            if (!alreadyLoaded) {
                // An empty list still reaches the commit below, so the tracker call is committed
                // with no data changes. If any statement throws, the loop stops and the commit is
                // not reached for that run.
                for (String sql : pSQLList) {
                    dataload.executeInsertOrUpdateStatement(sql);
                }
                transaction.commit();
            }
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, alreadyLoaded);
        return alreadyLoaded;
    }

    /**
     * Runs the project container migration with no tracker check. Every call reaches the DBAccess
     * migration, and it commits if the migration does not throw. The method returns nothing, so
     * callers cannot tell a completed run from one whose exception went to handleException.
     */
    public void migrateProjectContainerData() {
        String methodName = "migrateProjectContainerData";
        LOG.logFinestEntering(methodName);
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            MigrateProjectContainerConfigurationsDBAccess dbAccess =
                new MigrateProjectContainerConfigurationsDBAccess(transaction);
            dbAccess.migrateProjectContainerData();
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logFinestExiting(methodName);
    }

    /**
     * Uploads database-backed properties from the CSV and then forces each changed property set to
     * reload. The names to reload come from createOrUpdateDBPropertiesData, not from the CSV
     * directly.
     */
    public boolean autoUploadDBPropertiesData(CSVFile pCSVFile, String pFileName, String pHash) {
        String methodName = "autoUploadDBPropertiesData";
        LOG.logInfoEntering(methodName, pCSVFile, pFileName, pHash);
        boolean alreadyLoaded = false;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            DataLoadTrackDBAccess dataload = new DataLoadTrackDBAccess(transaction);
            alreadyLoaded = dataload.checkAndCreateDataLoadCompleteTracker(pFileName, pHash);
            if (!alreadyLoaded) {
                DBPropertiesDBAccess dbAccess = new DBPropertiesDBAccess(transaction);
                // The returned list names the property groups whose rows were created or updated.
                // Only these are reloaded below.
                List<String> updatePropertyNames = dbAccess.createOrUpdateDBPropertiesData(pCSVFile);
                // Commit happens before the reloads, so the DATABASE loader reads the committed
                // rows. If a reload then throws, the upload stays committed and the exception goes
                // to handleException.
                transaction.commit();
                for (String propertyName : updatePropertyNames) {
                    LOG.logInfo(methodName, "Force reload for {0}", propertyName);
                    // A new FlexProperties is built per name with the DATABASE loader type, and
                    // forceReload is called on it. For example, a returned list of two names gives
                    // two log lines and two reloads, in list order.
                    new FlexProperties(propertyName, PropertiesLoaderType.DATABASE).forceReload();
                }
            }
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, alreadyLoaded);
        return alreadyLoaded;
    }

    /**
     * Uploads property key groups from the CSV once per file name and hash, using the same check,
     * load and commit sequence as the other CSV uploads.
     */
    public boolean autoUploadPropertyKeyGroups(CSVFile pCSVFile, String pFileName, String pHash) {
        String methodName = "autoUploadPropertyKeyGroups";
        LOG.logInfoEntering(methodName, pCSVFile, pFileName, pHash);
        boolean alreadyLoaded = false;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            DataLoadTrackDBAccess dataload = new DataLoadTrackDBAccess(transaction);
            alreadyLoaded = dataload.checkAndCreateDataLoadCompleteTracker(pFileName, pHash);
            if (!alreadyLoaded) {
                new PropertyKeyGroupDBAccess(transaction).autoUploadPropertyKeyGroups(pCSVFile);
                transaction.commit();
            }
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, alreadyLoaded);
        return alreadyLoaded;
    }

    /**
     * Runs the folder and project security migration under a fixed tracker key and the hash value
     * "6.0" instead of caller-supplied values. A later call with the same pair is skipped. Unlike
     * most methods here, it logs on exit but not on entry.
     */
    public boolean migrateFolderAndProjectSecurityConfigurations() {
        String methodName = "migrateFolderAndProjectSecurityConfigurations";
        boolean alreadyLoaded = false;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            DataLoadTrackDBAccess dataload = new DataLoadTrackDBAccess(transaction);
            // the tracker entry keeps the migration from running twice
            alreadyLoaded = dataload.checkAndCreateDataLoadCompleteTracker(
                "/jaltenix/folderandprojectsecurityconfigurations", "6.0");
            if (!alreadyLoaded) {
                new MigrateSecurityPermissionDBAccess(transaction).migrateFolderAndProjectSecurityConfigurations();
                transaction.commit();
            }
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, alreadyLoaded);
        return alreadyLoaded;
    }

    /**
     * Uploads integration instances from the CSV once per file name and hash. The DBAccess object
     * shares the tracker's transaction, so both commit together.
     */
    public boolean autoUploadIntegrationInstances(CSVFile pCSVFile, String pFileName, String pHash) {
        String methodName = "autoUploadIntegrationInstances";
        LOG.logInfoEntering(methodName, pCSVFile, pFileName, pHash);
        boolean alreadyLoaded = false;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            DataLoadTrackDBAccess dataload = new DataLoadTrackDBAccess(transaction);
            alreadyLoaded = dataload.checkAndCreateDataLoadCompleteTracker(pFileName, pHash);
            if (!alreadyLoaded) {
                IntegrationInstanceDBAccess dbAccess = new IntegrationInstanceDBAccess(transaction);
                dbAccess.autoUploadIntegrationInstances(pCSVFile);
                transaction.commit();
            }
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, alreadyLoaded);
        return alreadyLoaded;
    }

    /**
     * Reports whether the tracker holds this file name with exactly this hash. It reads only and
     * never commits.
     */
    public boolean checkIfDataLoadComplete(String pFileName, String pHash) {
        String methodName = "checkIfDataLoadComplete";
        LOG.logInfoEntering(methodName, pFileName, pHash);
        boolean loadComplete = false;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            DataLoadTrackDBAccess dataload = new DataLoadTrackDBAccess(transaction);
            // The tracker row is looked up by file name alone, and the hash is compared
            // afterwards.
            DataLoadTrackDBRow row = dataload.getDataLoadTrackDBRow(pFileName);
            // A missing row leaves the result false. For example, if the stored hash is "a1" and
            // pHash is "b2", equals returns false, so a file whose content hash changed reads as
            // not loaded. A null stored hash would throw here, and that exception goes to
            // handleException, leaving false.
            if (row != null) {
                loadComplete = row.getHash().equals(pHash);
            }
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, loadComplete);
        return loadComplete;
    }

    /**
     * Calls the tracker for this file name and hash and commits, without loading any data. The
     * tracker's return value is discarded, and alreadyLoaded is never reassigned, so this method
     * returns false in every case.
     */
    public boolean markDataLoadComplete(String pFileName, String pHash) {
        String methodName = "markDataLoadComplete";
        LOG.logInfoEntering(methodName, pFileName, pHash);
        boolean alreadyLoaded = false;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            DataLoadTrackDBAccess dataload = new DataLoadTrackDBAccess(transaction);
            dataload.checkAndCreateDataLoadCompleteTracker(pFileName, pHash);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, alreadyLoaded);
        return alreadyLoaded;
    }

    /**
     * Uploads testing tool definitions from the CSV once per file name and hash. The load and the
     * commit happen only when the tracker call returns false.
     */
    public boolean autoUploadTestingTools(CSVFile pCSVFile, String pFileName, String pHash) {
        String methodName = "autoUploadTestingTools";
        LOG.logInfoEntering(methodName, pCSVFile, pFileName, pHash);
        boolean alreadyLoaded = false;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            DataLoadTrackDBAccess dataload = new DataLoadTrackDBAccess(transaction);
            alreadyLoaded = dataload.checkAndCreateDataLoadCompleteTracker(pFileName, pHash);
            if (!alreadyLoaded) {
                TestingToolDBAccess testingTool = new TestingToolDBAccess(transaction);
                testingTool.uploadTestingTools(pCSVFile);
                transaction.commit();
            }
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, alreadyLoaded);
        return alreadyLoaded;
    }

    /**
     * Uploads account provider definitions from the CSV once per file name and hash, on the
     * tracker's transaction.
     */
    public boolean autoUploadAccountProviders(CSVFile pCSVFile, String pFileName, String pHash) {
        String methodName = "autoUploadAccountProviders";
        LOG.logInfoEntering(methodName, pCSVFile, pFileName, pHash);
        boolean alreadyLoaded = false;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            DataLoadTrackDBAccess dataload = new DataLoadTrackDBAccess(transaction);
            alreadyLoaded = dataload.checkAndCreateDataLoadCompleteTracker(pFileName, pHash);
            if (!alreadyLoaded) {
                AccountProviderDBAccess accountProvider = new AccountProviderDBAccess(transaction);
                accountProvider.uploadAccountProviders(pCSVFile);
                transaction.commit();
            }
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, alreadyLoaded);
        return alreadyLoaded;
    }

    /**
     * Uploads issue tracking system data from the CSV together with the supplied map. The map is
     * passed unchanged to uploadITS and is left out of the entry log, which records only the CSV,
     * file name and hash.
     */
    public boolean autoUploadITS(CSVFile pCSVFile, String pFileName, Map<String, String> pGroovyImplementations,
        String pHash) {
        String methodName = "autoUploadITS";
        LOG.logInfoEntering(methodName, pCSVFile, pFileName, pHash);
        boolean alreadyLoaded = false;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            DataLoadTrackDBAccess dataload = new DataLoadTrackDBAccess(transaction);
            alreadyLoaded = dataload.checkAndCreateDataLoadCompleteTracker(pFileName, pHash);
            if (!alreadyLoaded) {
                IssueTrackingSystemDBAccess itsDbAccess = new IssueTrackingSystemDBAccess(transaction);
                itsDbAccess.uploadITS(pCSVFile, pGroovyImplementations);
                transaction.commit();
            }
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, alreadyLoaded);
        return alreadyLoaded;
    }

    /**
     * Uploads security groups from the CSV once per file name and hash, using GroupDBAccess on the
     * shared transaction.
     */
    public boolean autoUploadSecurity(CSVFile pCSVFile, String pFileName, String pHash) {
        String methodName = "autoUploadSecurity";
        LOG.logInfoEntering(methodName, pCSVFile, pFileName, pHash);
        boolean alreadyLoaded = false;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            DataLoadTrackDBAccess dataload = new DataLoadTrackDBAccess(transaction);
            alreadyLoaded = dataload.checkAndCreateDataLoadCompleteTracker(pFileName, pHash);
            if (!alreadyLoaded) {
                new GroupDBAccess(transaction).uploadSecurityGroups(pCSVFile);
                transaction.commit();
            }
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, alreadyLoaded);
        return alreadyLoaded;
    }

    /**
     * Uploads endpoints from the CSV once per file name and hash, committing only after
     * uploadEndpoints returns.
     */
    public boolean autoUploadEndpoints(CSVFile pCSVFile, String pFileName, String pHash) {
        String methodName = "autoUploadEndpoints";
        LOG.logInfoEntering(methodName, pCSVFile, pFileName, pHash);
        boolean alreadyLoaded = false;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            DataLoadTrackDBAccess dataload = new DataLoadTrackDBAccess(transaction);
            alreadyLoaded = dataload.checkAndCreateDataLoadCompleteTracker(pFileName, pHash);
            if (!alreadyLoaded) {
                new EndpointDBAccess(transaction).uploadEndpoints(pCSVFile);
                transaction.commit();
            }
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, alreadyLoaded);
        return alreadyLoaded;
    }

    /**
     * Chooses one of three credential store uploads from the last path segment of the file name.
     * All three go through CredentialStoreProviderDBAccess on the shared transaction.
     */
    public boolean autoUploadCredentialStoreProviderDetails(CSVFile pCSVFile, String pFileName, String pHash) {
        String methodName = "autoUploadCredentialStoreProviderDetails";
        LOG.logInfoEntering(methodName, pCSVFile, pFileName, pHash);
        boolean alreadyLoaded = false;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            DataLoadTrackDBAccess dataload = new DataLoadTrackDBAccess(transaction);
            alreadyLoaded = dataload.checkAndCreateDataLoadCompleteTracker(pFileName, pHash);
            if (!alreadyLoaded) {
                // Takes the text after the last slash. For example,
                // "/seed/CredentialStoreDefinition.csv" gives "CredentialStoreDefinition.csv".
                // With no slash, lastIndexOf returns -1, so the start index is 0 and the whole
                // name is used.
                String fileName = pFileName.substring(pFileName.lastIndexOf("/") + 1);
                // Names are matched exactly and case-sensitively. A name matching none of the
                // three branches uploads nothing, but the commit below still runs, so the tracker
                // call for that file is committed.
                if (fileName.equals("CredentialStoreDefinition.csv")) {
                    new CredentialStoreProviderDBAccess(transaction).uploadCredentialStoreDefinitions(pCSVFile);
                } else if (fileName.equals("CredentialStoreInputDefinitions.csv")) {
                    new CredentialStoreProviderDBAccess(transaction).uploadCredentialStoreInputs(pCSVFile);
                } else if (fileName.equals("CredentialStorePropertyDefinitions.csv")) {
                    new CredentialStoreProviderDBAccess(transaction).uploadCredentialStoreProperties(pCSVFile);
                }
                transaction.commit();
            }
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, alreadyLoaded);
        return alreadyLoaded;
    }

    /**
     * Uploads user attribute defaults from the CSV once per file name and hash, using the same
     * check, load and commit sequence.
     */
    public boolean autoUploadUserAttributeDefaults(CSVFile pCSVFile, String pFileName, String pHash) {
        String methodName = "autoUploadUserAttributeDefaults";
        LOG.logInfoEntering(methodName, pCSVFile, pFileName, pHash);
        boolean alreadyLoaded = false;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            DataLoadTrackDBAccess dataload = new DataLoadTrackDBAccess(transaction);
            alreadyLoaded = dataload.checkAndCreateDataLoadCompleteTracker(pFileName, pHash);
            if (!alreadyLoaded) {
                new UserAttributeDefDBAccess(transaction).uploadUserAttributeDefaults(pCSVFile);
                transaction.commit();
            }
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, alreadyLoaded);
        return alreadyLoaded;
    }

    /**
     * Uploads flex field metadata from the CSV once per file name and hash. The commit happens
     * only after uploadFlexFieldMetadata returns.
     */
    public boolean autoUploadFlexFieldMetadata(CSVFile pCSVFile, String pFileName, String pHash) {
        String methodName = "autoUploadFlexFieldMetadata";
        LOG.logInfoEntering(methodName, pCSVFile, pFileName, pHash);
        boolean alreadyLoaded = false;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            DataLoadTrackDBAccess dataload = new DataLoadTrackDBAccess(transaction);
            alreadyLoaded = dataload.checkAndCreateDataLoadCompleteTracker(pFileName, pHash);
            if (!alreadyLoaded) {
                new FlexFieldMetadataDBAccess(transaction).uploadFlexFieldMetadata(pCSVFile);
                transaction.commit();
            }
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, alreadyLoaded);
        return alreadyLoaded;
    }

    /**
     * Runs a data repair for project object current status rows, with no CSV input. The file name
     * and hash serve only as the tracker key, so the repair runs at most once for each pair whose
     * tracker call returns false.
     */
    public boolean fixMissingProjectObjectCurrentStatusRows(String pFileName, String pHash) {
        String methodName = "fixMissingProjectObjectCurrentStatusRows";
        LOG.logInfoEntering(methodName, pFileName, pHash);
        boolean alreadyLoaded = false;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            DataLoadTrackDBAccess dataload = new DataLoadTrackDBAccess(transaction);
            alreadyLoaded = dataload.checkAndCreateDataLoadCompleteTracker(pFileName, pHash);
            if (!alreadyLoaded) {
                new ProjectObjectCurrentStatusDBAccess(transaction).fixMissingProjectObjectCurrentStatusRows();
                transaction.commit();
            }
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, alreadyLoaded);
        return alreadyLoaded;
    }

    /**
     * Runs the matching repair for project current status rows, keyed by file name and hash in the
     * same way. The repair and the tracker call commit together in one transaction.
     */
    public boolean fixMissingProjectCurrentStatusRows(String pFileName, String pHash) {
        String methodName = "fixMissingProjectCurrentStatusRows";
        LOG.logInfoEntering(methodName, pFileName, pHash);
        boolean alreadyLoaded = false;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            DataLoadTrackDBAccess dataload = new DataLoadTrackDBAccess(transaction);
            alreadyLoaded = dataload.checkAndCreateDataLoadCompleteTracker(pFileName, pHash);
            if (!alreadyLoaded) {
                new ProjectCurrentStatusDBAccess(transaction).fixMissingProjectCurrentStatusRows();
                transaction.commit();
            }
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, alreadyLoaded);
        return alreadyLoaded;
    }

}
