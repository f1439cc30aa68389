package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.enums.FlexDeployDefaultEnum;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.internal.GetWholeValueFromChunkedRows;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.model2.jdbc.DBPropertiesDBAccess;
import jaltenix.ff.model2.jdbc.entities.DbPropertiesDBRow;
import jaltenix.ff.model2.jdbc.entities.DbPropertiesDataDBRow;
import jaltenix.ff.model2.pojo.DbPropertiesDataObject;

import java.sql.SQLException;

/**
 The FlexDeployDefaultsDBAccess class provides the database access layer methods
 for getting and saving a FlexDeploy's defaults script.
 */
public class FlexDeployDefaultsDBAccess
    extends AbstractDBAccess
{
    /**
     * The logger is named after DBPropertiesDBAccess, not this class, so its messages show up
     * under that name.
     */
    private static final String     CLZ_NAM = DBPropertiesDBAccess.class.getName();
    private static final FlexLogger LOG     = FlexLogger.getLogger(CLZ_NAM);

    public FlexDeployDefaultsDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
    {
        super(pFlexDeployAPITransaction);
    }

    /**
     Used to return the {@link DbPropertiesDataObject} associated with the
     passed in {@link FlexDeployDefaultEnum}.
     <p>
     This method will join all the chunks holding the data (e.g., common data in
     the parent table and the chunks in property data table) and return back the
     {@link DbPropertiesDataObject}.

     @param pType The {@link FlexDeployDefaultEnum} value for the defaults
     to be returned
     @return The {@link DbPropertiesDataObject}
     @throws SQLException if a database error is encountered
     @throws FlexDeployRowNotFoundException if no row exist that matches the
     passed in enum
     */
    public DbPropertiesDataObject getFlexDeployDefaultsScript(FlexDeployDefaultEnum pType)
        throws SQLException
    {
        String methodName = "getFlexDeployDefaultsScript";
        LOG.logFinestEntering(methodName, new Object[] { pType });

        // Throws FlexDeployRowNotFoundException when no defaults row exists for the type.
        DbPropertiesDBRow propertyRow = getDefaultsRow(pType);
        DbPropertiesDataObject result = toDbPropertiesDataObject(propertyRow);

        LOG.logFinestExiting(methodName, result);
        return result;
    }

    /**
     Used to save the {@link DbPropertiesDataObject} associated with the
     passed in {@link FlexDeployDefaultEnum}.
     <p>
     This method will update the data chunks holding the data (e.g., common
     data in the parent table and the chunks in property data table).

     @param pType The {@link FlexDeployDefaultEnum} value of the {@link DbPropertiesDataObject}
     @param pDefaultsScript The script to be saved
     @return The {@link DbPropertiesDataObject}
     @throws SQLException if a database error is encountered
     @throws FlexDeployRowNotFoundException if no row exist that matches the
     passed in enum
     */
    public DbPropertiesDataObject saveFlexDeployDefaultsScript(FlexDeployDefaultEnum pType, String pDefaultsScript)
        throws SQLException
    {
        String methodName = "saveFlexDeployDefaultsScript";
        // The whole script is logged at FINEST on entry.
        LOG.logFinestEntering(methodName, new Object[] { pType, pDefaultsScript });

        DbPropertiesDBRow propertyRow = getDefaultsRow(pType);
        // manageDbPropertiesValue reports whether the script changed, and update receives that
        // flag along with the row.
        boolean valueChanged = propertyRow.manageDbPropertiesValue(getTransaction(), pDefaultsScript);
        propertyRow.update(getTransaction(), valueChanged);
        // The returned object is rebuilt from the row after the update, so it reflects the saved
        // chunks.
        DbPropertiesDataObject result = toDbPropertiesDataObject(propertyRow);

        LOG.logFinestExiting(methodName, result);
        return result;
    }

    /**
     * Finds the one properties row that has the type's properties name and the key SCRIPT.
     */
    private DbPropertiesDBRow getDefaultsRow(FlexDeployDefaultEnum pType)
        throws SQLException
    {
        String name = pType.getPropertiesName();
        FlexDBQueryCriteria query = DbPropertiesDBRow.getTableDef().createQueryCriteria();
        query.andEqual(DbPropertiesDBRow.DBPROPERTIESNAME_INDEX, name);
        query.andEqual(DbPropertiesDBRow.DBPROPERTIESKEY_INDEX, "SCRIPT");
        DbPropertiesDBRow propertyRow = DbPropertiesDBRow.getTableDef().selectOne(getTransaction(), query);

        if (propertyRow == null) {
            throw new FlexDeployRowNotFoundException(name, "Defaults");
        }
        return propertyRow;
    }

    private DbPropertiesDataObject toDbPropertiesDataObject(DbPropertiesDBRow pPropertyRow)
        throws SQLException
    {
        DbPropertiesDataObject result = pPropertyRow.toDataObject();

        // When data chunks are present, the stored value is their joined whole. The updated-on and
        // updated-by fields then come from the latest chunk, not from the parent row.
        if (isNotEmpty(pPropertyRow.getDbPropertiesDataDBRows())) {
            // The value is persisted in the detail table, so we need to join it
            // together
            GetWholeValueFromChunkedRows<DbPropertiesDataDBRow> util = new GetWholeValueFromChunkedRows<>();
            util.setChunkedRows(pPropertyRow.getDbPropertiesDataDBRows());
            result.setDbPropertiesValue(util.toWholeValue());
            result.setValueUpdatedOn(latestUpdatedOn(pPropertyRow.getDbPropertiesDataDBRows()));
            result.setValueUpdatedBy(latestUpdatedBy(pPropertyRow.getDbPropertiesDataDBRows()));
        }

        return result;
    }

}
