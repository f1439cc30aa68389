/*
 * Turns the CSV text returned by an InfluxDB Flux query into MetricDataObjects, one per distinct
 * _field value. Each CSV row becomes a LineRecordDataObject that holds its start and stop times,
 * re-expressed in the server's default time zone, and its raw value string. Rows keep their input
 * order within each field, but the order of the returned fields is not fixed.
 */
package jaltenix.fd.services.vsm.query;

import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.pojo.LineRecordDataObject;
import jaltenix.fd.model2.pojo.MetricDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

/**
 * Class responsible for parsing the CSV response generated from
 * retrieving the workflow data from InfluxDB instance.
 *
 */

public class InfluxLineRecordsParser {

	private static final String CLZ_NAM = InfluxLineRecordsParser.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * In commons-csv, withFirstRecordAsHeader replaces the explicit header list with the names
	 * read from the input's first line. So the columns found by name later must appear in that
	 * first line. Values are trimmed and blank lines are skipped.
	 */
	private static final CSVFormat INFLUX_CSV_FORMAT = 
			CSVFormat.DEFAULT
			.withDelimiter(',')
			.withHeader("result", "table", "_field", "_start", "_stop", "_value")
			.withFirstRecordAsHeader()
			.withIgnoreEmptyLines()
			.withTrim();

	public List<MetricDataObject> processQueryResult(String pResult) {
		final String methodName = "processQueryResult";
		LOG.logFinestEntering("processQueryResult", pResult);
		
		Reader in = new StringReader(pResult);
		
		List<MetricDataObject> recordObjs = new ArrayList<MetricDataObject>();
		CSVParser parser = null;
		try {
			// A read failure is rethrown as FlexDeployAPIException with code FDML-36000.
			parser = INFLUX_CSV_FORMAT.parse(in);
		} catch (IOException e) {
			throw new FlexDeployAPIException(e, "FDML-36000");
		}
		
		Map<String, List<LineRecordDataObject>> metricDataMap = new HashMap<>();
		
		Iterator<CSVRecord> iter = parser.iterator();
		int count = 0;
		while(iter.hasNext()) {
			count++;
			CSVRecord record = iter.next();
						
			// commons-csv throws IllegalArgumentException when a named column is absent from the
			// header, so input without _field, _start, _stop or _value fails here.
			String field = record.get("_field");
			
			// The rows of one field collect in a single list, in the order they appear in the CSV.
			metricDataMap.putIfAbsent(field, new ArrayList<LineRecordDataObject>());
			metricDataMap.get(field).add(new LineRecordDataObject(
					addTZOffsetToDateTime(record.get("_start")),
					addTZOffsetToDateTime(record.get("_stop")),
					record.get("_value")));

		}
		
		// Log the number of parsed records
		LOG.logFine(methodName, "Found {0} records in processed CSV response.", count);
		
		// metricDataMap is a HashMap, so the order of the returned objects across fields is not
		// defined.
		recordObjs = metricDataMap
				.entrySet()
				.stream()
				.map(entry -> new MetricDataObject(entry.getKey(), entry.getValue()))
				.collect(Collectors.toList());
		
		LOG.logFinestExiting(methodName, recordObjs);
		return recordObjs;
	}
	
	/**
	 * Keeps the same instant but shows it at the server's current offset. For example, a UTC time
	 * read on a server at +02:00 is printed two hours later, with +02:00 appended. A string that
	 * does not parse throws DateTimeParseException out of processQueryResult.
	 */
	private String addTZOffsetToDateTime(String pTime) {
		return OffsetDateTime.parse(pTime)
				.atZoneSameInstant(ZoneId.systemDefault())
				.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
	}
	
}
