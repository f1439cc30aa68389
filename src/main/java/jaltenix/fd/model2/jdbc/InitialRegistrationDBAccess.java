/*
 * Sets up a fresh installation in one call: initialRegistration inserts the first user and links
 * it to the "FD Administrators" group, stores an encrypted POC license row, then writes the server
 * base URL into the "FD_GENERAL_SETTINGS" properties. All three steps use the same transaction
 * from the parent access class and run in that order, so a validation exception in the user step
 * stops the license and URL steps from running.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.FdGroupDBRow;
import jaltenix.fd.model2.jdbc.entities.FdUserDBRow;
import jaltenix.fd.model2.jdbc.entities.FdUserGroupDBRow;
import jaltenix.fd.model2.jdbc.entities.LicenseInfoDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.generated.entities.FdGroupTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.FdUserTableDef;
import jaltenix.fd.model2.jdbc.internal.ManageChildRows;
import jaltenix.fd.model2.pojo.FdUserDataObject;
import jaltenix.fd.model2.pojo.FdUserGroupDataObject;
import jaltenix.fd.model2.pojo.InitialRegistrationDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexDateTimeUtils;
import jaltenix.ff.model2.jdbc.DBPropertiesDBAccess;
import jaltenix.ff.model2.pojo.DbProperties;
import jaltenix.ff.model2.pojo.DbPropertiesDataObject;
import jaltenix.ffi.licensing.FDLicenseGenerator;
import jaltenix.ffi.licensing.LicenseInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Class responsible for handling Initial Registration functions, including
 * creation of a new admin user, registering a POC license, and
 * setting the server URL in Db properties.
 */
public class InitialRegistrationDBAccess  extends AbstractDBAccess{
    private static final String CLZ_NAM = InitialRegistrationDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Standard constructor
     *
     * @param pFlexDeployAPITransaction the api transaction
     */
    public InitialRegistrationDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
        super(pFlexDeployAPITransaction);
    }

    /**
     * Handles the initial registration for the data base.
     *
     * @param pPojo DataObject for initial registration data
     * @throws SQLException if anything goes wrong
     */
    public void initialRegistration(InitialRegistrationDataObject pPojo) throws SQLException {
        String methodName = "initialRegistration";
        // Order matters here: createNewUser throws when any user already exists, so a repeated
        // registration never reaches encryptLicense and adds no second license row.
        LOG.logFinerEntering(methodName, new Object[]{pPojo});

        // create admin user
        createNewUser(pPojo);

        // enter license
        encryptLicense();

        // set server url
        setServerURL(pPojo.getServerURL());

        LOG.logFinerExiting(methodName);
    }

    /**
     * Creates the admin user from the DataObject values.
     *
     * @param pPojo the DataObject for the admin user
     * @throws SQLException if anything goes wrong
     */
    private void createNewUser(InitialRegistrationDataObject pPojo) throws SQLException {
        String methodName = "createNewUser";
        LOG.logFinerEntering(methodName, new Object[]{pPojo});
        // create user
        FdUserTableDef userDef = FdUserTableDef.singleton();
        // Registration is only allowed on an empty user table; finding any existing user row
        // raises FDML-10013 before anything is inserted.
        List<FdUserDBRow> currentUserRows = userDef.selectAll(getTransaction(), 1);
        if (FlexCommonUtils.isNotEmpty(currentUserRows)) {
            throw new FlexDeployValidationException("FDML-10013");
        }

        // The new row takes user name, names, email and password straight from the registration
        // object, with no checks in this method.
        FdUserDBRow newUserRow = userDef.createNewRow(getTransaction());
        newUserRow.setUserName(pPojo.getUserName());
        newUserRow.setFirstName(pPojo.getFirstName());
        newUserRow.setLastName(pPojo.getLastName());
        newUserRow.setEmail(pPojo.getEmail());
        newUserRow.setPassword(pPojo.getPassword());
        newUserRow.insert(getTransaction());

        // Associate user with "FD Administrators" role:

        String newUserRole = "FD Administrators";
        // The group is matched by its exact name, and selectOne returns at most one row, or null
        // when no group has that name.
        FdGroupTableDef groupDef = FdGroupTableDef.singleton();
        FlexDBQueryCriteria crit = groupDef.createQueryCriteria();
        crit.andEqual(FdGroupDBRow.GROUPNAME_INDEX, newUserRole);

        // The user row is already inserted at this point, so a missing group still raises
        // FDML-10012 afterwards, leaving that insert in the same transaction as the error.
        FdGroupDBRow groupRow = groupDef.selectOne(getTransaction(), crit);
        if (groupRow != null) {
            LOG.logInfo(methodName,"Setup new user with role {0}", new Object[]{newUserRole});
            // A single-entry list holds the one user-to-group link, built from the generated user
            // id and the found group id.
            List<FdUserGroupDataObject> userGroups = new ArrayList<>();
            FdUserGroupDataObject userGroup = new FdUserGroupDataObject();
            userGroup.setUserId(newUserRow.getUserId());
            userGroup.setGroupId(groupRow.getGroupId());
            userGroups.add(userGroup);

            // ManageChildRows writes the link rows through the user's group join definition and
            // needs the parent row set before manageChildRows is called.
            ManageChildRows<FdUserDataObject, FdUserGroupDataObject, FdUserDBRow, FdUserGroupDBRow> util =
                    new ManageChildRows<>(newUserRow.getFdUserGroupJoinDef());
            util.setParentRow(newUserRow);

            // Children are matched by group id, and that id is marked required, so a link without
            // a group id is not accepted by the helper.
            util.setChildExistCheckAttributeIndex( FdUserGroupDBRow.GROUPID_INDEX );
            util.setChildExistCheckAttributeName( FdUserGroupDBRow.GROUPID_NAME );
            util.setChildExistCheckAttributeRequired(true);

            util.manageChildRows(getTransaction(), userGroups, false);

        } else {
            throw new FlexDeployValidationException("FDML-10012");
        }
        LOG.logFinerExiting(methodName);
    }

    /**
     * Encrypts the POC license into the database.
     *
     * @throws SQLException if anything goes wrong
     */
    private void encryptLicense() throws SQLException {
        String methodName = "encryptLicense";
        LOG.logFinerEntering(methodName);
        // The license is marked as the POC edition and carries an empty attribute map.
        LicenseInfo licenseInfo = new LicenseInfo();
        licenseInfo.setEdition("POC");
        Map<String, String> attributesMap = new HashMap<>();
        licenseInfo.setAttributeMap(attributesMap);
        Date expiryDate = new Date();
        FlexDateTimeUtils.addDays(expiryDate, 30, TimeZone.getDefault());
        licenseInfo.setExpirationDate(expiryDate);

        // Only the encrypted form produced by the generator is stored, as the license key of a new
        // license row.
        FDLicenseGenerator licenseGen = new FDLicenseGenerator();
        LicenseInfoDBRow licRow = LicenseInfoDBRow.getTableDef().createNewRow(getTransaction());
        licRow.setLicenseKey(licenseGen.encrypt(licenseInfo));

        licRow.insert(getTransaction());

        LOG.logFinerExiting(methodName);
    }

    /**
     * Updates the server base URL as entered by the user.
     *
     * @param pServerURL server base URL as entered
     * @throws SQLException if anything goes wrong
     */
    private void setServerURL(String pServerURL) throws SQLException {
        String methodName = "setServerURL";
        LOG.logFinerEntering(methodName, new Object[]{pServerURL});

        // The settings group is looked up by name through the shared property access class; a null
        // result means the group does not exist.
        DBPropertiesDBAccess dbPropDBAccess = new DBPropertiesDBAccess(getTransaction());
        DbProperties dbProperties = dbPropDBAccess.getByName("FD_GENERAL_SETTINGS", false);
        if (dbProperties != null) {
            DbPropertiesDataObject systemURLObject = null;
            // propertiesList collects only the base URL entry, so the properties object passed to
            // update carries that single property rather than the whole group.
            List<DbPropertiesDataObject> propertiesList = new ArrayList<>();
            for (DbPropertiesDataObject propertyObject : dbProperties.getProperties()) {
                // The loop stops at the first entry whose key is "FD_SERVER_BASE_URL"; any later
                // entry with the same key is ignored.
                if ("FD_SERVER_BASE_URL".equals(propertyObject.getDbPropertiesKey())) {
                    systemURLObject = propertyObject;
                    break;
                }
            }
            if (systemURLObject != null) {
                // The URL is written as given, with no format check, so null or an empty string is
                // stored unchanged.
                systemURLObject.setDbPropertiesValue(pServerURL);
                propertiesList.add(systemURLObject);
                dbProperties.setProperties(propertiesList);
                dbPropDBAccess.update(dbProperties, false);
            } else {
                // A missing URL entry does not fail registration; the user and license steps stay
                // in place and only a warning is logged.
                LOG.logWarning("setServerURL","Initial Registration failed to locate the Server Base URL in " +
                        "General Settings. Skipping setting of Server URL." );
            }
        } else {
            // Likewise, when the general settings group is missing, the URL step is skipped with a
            // warning and no exception is raised.
            LOG.logWarning("setServerURL","Initial Registration failed to locate the General Settings." +
                    " Skipping setting of Server URL.");
        }
        LOG.logFinerExiting("setServerURL");
    }
}
