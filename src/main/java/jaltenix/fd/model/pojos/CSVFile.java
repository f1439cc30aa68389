/*
 * Parses a CSV stream into CSVRow objects as soon as it is constructed, so a CSVFile that exists
 * has already been fully read. The stream is decoded as UTF-8, and its first record is taken as
 * the header row. Each later record becomes a map from header name to field text, wrapped in a
 * CSVRow. Any failure during reading is rethrown as a FlexCheckedException.
 */
package jaltenix.fd.model.pojos;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

/******************************************************************************
 * CSVFile class to read input file of CSV type.
 ******************************************************************************/
public class CSVFile extends BasePOJO
{
    private static final long serialVersionUID = -359872330810693200L;

    private static final String CLZ_NAM = CSVFile.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    // List of records in file
    private List<CSVRow> mRows = new ArrayList<>();

    /*************************************************************************
     * Constructor.
     *
     * @param pIS InputStream
     * @exception FlexCheckedException if any error reading data
     ************************************************************************/
    public CSVFile(final InputStream pIS)
        throws FlexCheckedException
    {
        // Reading happens in the constructor, so a failed parse means no CSVFile object is
        // returned.
        read(pIS);
    }

    /*************************************************************************
     * Get rows in file.
     * @return List
     ************************************************************************/
    public List<CSVRow> getRows()
    {
        return mRows;
    }

    /*************************************************************************
     * Read rows of data stored in file.
     *
     * @param pIS InputStream
     * @exception FlexCheckedException if any error reading data
     ************************************************************************/
    private void read(final InputStream pIS)
        throws FlexCheckedException
    {
        final String methodName = "read";

        try
        {
            // Closing this reader at the end of the block also closes the caller's stream.
            try (Reader reader =
                         new InputStreamReader(pIS, StandardCharsets.UTF_8))
            {
                // EXCEL format with withHeader() takes the first record as column names, which
                // become the keys of each row's map.
                try (CSVParser parser = CSVFormat.EXCEL.withHeader().parse(reader))
                {
                    LOG.logInfo(methodName, "File headers {0}",
                            new Object[]{parser.getHeaderMap().keySet()});

                    // Loads every record into memory at once rather than streaming them.
                    final List<CSVRecord> records = parser.getRecords();

                    for (CSVRecord record : records)
                    {
                        // toMap keys each value by header name, so callers read fields by column
                        // name and not by position.
                        mRows.add(new CSVRow(record.toMap()));
                    }
                }
            }
        }
        catch (Exception exception)
        {
            // Catches every exception, including I/O and parse errors, and rethrows one checked
            // exception that keeps the cause.
            throw new FlexCheckedException("CSV File read failed", exception);
        }
    }

    /**
     * Return string value of this object.
     * @return String
     */
    @Override
    public String toString()
    {
        return this.getClass().getName() +
                " Rows=" + mRows.size();
    }
}
