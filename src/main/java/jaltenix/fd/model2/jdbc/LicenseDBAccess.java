/*
 * Stores the license key from the first line of an uploaded stream as a new license row, using the
 * transaction held by the base class. An empty first line, an empty stream or a read error raises
 * FlexDeployValidationException with code FDML-10001.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.LicenseInfoDBRow;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;

public class LicenseDBAccess extends AbstractDBAccess
{

   private static final String CLZ_NAME = LicenseDBAccess.class.getName ();

   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAME);

   public LicenseDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
   {
      super (pFlexDeployAPITransaction);

   }

   public void uploadLicense(InputStream pLicenseFile) throws SQLException
   {
     final String methodName = "uploadLicense";
     LOG.logFinerEntering (methodName, new Object[]{pLicenseFile});

     // Try-with-resources closes the readers, and closing them also closes the caller's input
     // stream.
     try (final InputStreamReader isr = new InputStreamReader (pLicenseFile, StandardCharsets.UTF_8);
        final BufferedReader b = new BufferedReader (isr))
      {

      //License key is read from the first line of the license file.
        String licenseKey = b.readLine();

        // Also rejects a null line, which readLine returns for an empty stream, before any row is
        // created.
        if(!FlexCommonUtils.isNotEmpty(licenseKey))
        {
           throw new FlexDeployValidationException ("FDML-10001");
        }

        // Creating and inserting the row both use the same transaction.
        LicenseInfoDBRow licRow = LicenseInfoDBRow.getTableDef (). createNewRow(getTransaction());
        licRow.setLicenseKey (licenseKey);
        licRow.insert (getTransaction ());
      }
      catch (IOException e)
      {
        // Read failures share the validation code used for a blank key but keep the IOException as
        // the cause.
        throw new FlexDeployValidationException ("FDML-10001", e);
      }

      LOG.logFinerExiting(methodName);
   }
}
