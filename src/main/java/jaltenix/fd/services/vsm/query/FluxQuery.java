package jaltenix.fd.services.vsm.query;

import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Utility class for building flux queries by writing equivalent pure java code.
 */
public class FluxQuery {

	/**
	 * Represents the pipe operation in flux queries.
	 */
	private static final String FLUX_LINE_DELIMITER = "\n|> ";

	/**
	 * Represents the escape mechanism to escape a double quotation string.
	 */
	private static final String ESC_DBL_QUOT = "\"";
	
	/**
	 * Constructs the query based on java methods invoked on this instance.
	 */
	private List<String> mQueryParts = new ArrayList<String>();
	
	/**
	 * Flux filter operators.
	 * equals (`==`)
	 * not equals (`!=`)
	 * greater than (`>`)
	 * greater than or equal to (`>=`)
	 * less than (`<`)
	 * less than or equal to (`<=`)
	 */
	public enum FluxFilterOperatorEnum {
		
		EQUALS(" == "),
		NOT_EQUALS(" != "),
		GREATER_THAN(" > "),
		GREATER_THAN_EQUALS(" >= "),
		LESSER_THAN(" < "),
		LESSER_THAN_EQUALS(" <= "),
		;
		
		public final String operator;
		
		FluxFilterOperatorEnum(String pOperator) {
			operator = pOperator;
		}
	}
	
	/**
	 * Conjunction for filters.
	 */
	public enum FluxFilterAndOrEnum {
		
		and, 
		or
		;
		
	}

	/**
	 * Constructor with no query string.
	 */
	public FluxQuery() {
		//no action
	}
	
	/**
	 * Constructor with query string.
	 */
	public FluxQuery(String pQueryString) {
		mQueryParts.add(pQueryString);
	}
	
	public static FluxQuery clone(FluxQuery pQuery) {
		FluxQuery query = new FluxQuery();
		query.mQueryParts = new ArrayList<String>(pQuery.mQueryParts);
		
		return query;
	}

	/**
	 * Format the strings with double quotation marks.
	 * 
	 * @param pColumns
	 * @return Quoted comma separated list of column names
	 */
	private String formatColumnsString(String... pColumns) {
		return Arrays.asList(pColumns).stream().collect(Collectors.joining("\", \"", "[\"", "\"]"));
	}

	/**
	 * Add data source filter to the query.
	 * @param pBucket
	 * @return FluxQuery
	 */
	public FluxQuery from(String pBucket) {
		
		// The bucket name is put between quotes as is; toString keeps this part on its own line
		// without a pipe.
		String from = new StringBuilder().append("from(bucket: ")
				.append(ESC_DBL_QUOT)
				.append(pBucket)
				.append(ESC_DBL_QUOT)
				.append(")").toString();
		
		mQueryParts.add(from);
		return this;
	}
	
	/**
	 * Add flux imports for script
	 * 
	 * @return List of strings of flux queries
	 */
	private List<String> getImports() {
		 List<String> imports = Arrays.asList(
		 "import \"timezone\"\n"
		);
		return imports;
	}
	
	/**
	 * Get the flux option location 
	 * 
	 * @return flux option location
	 */
	private String getTZOption() {
		// Sets the location to the server's current fixed offset, so window and day boundaries
		// follow local time; this needs the timezone import that toString puts first.
		return "option location = timezone.fixed(offset: " + getTZOffset() + ")\n";
	}
	
	/**
	 * Get the time zone offset as shown <hours>h<minutes>m
	 * 
	 * @return time zone offset 
	 */
	private String getTZOffset() {
		// The current offset is used, so after a daylight-saving change the offset differs from
		// that of older data.
		int secs = ZonedDateTime.now().getOffset().getTotalSeconds();
		// Example: +05:30 is 19800 seconds, giving "5h30m". Negative offsets keep the sign on both
		// parts through truncating division, so -03:30 gives "-3h-30m".
		return ( secs / 3600 ) + "h" + ( ( secs % 3600 ) / 60 ) + "m";
	}

	/**
	 * Add start and stop filters with flux duration constants.
	 * 
	 * @param pStart represents _start field, any valid duration from -1000Y to -1m 
	 * @param pStop represents _stop field, any valid duration from -1000Y to -1m
	 * @return FluxQuery
	 */
	public FluxQuery range(String pStart, String pStop) {

		// Start and stop are inserted without quotes, so they must already be valid Flux
		// expressions such as -7d or a timestamp; an empty or null stop leaves the range
		// open-ended.
		String range =  "range(start: " + pStart + 
				( FlexCommonUtils.isNotEmpty(pStop) ? ",stop: " + pStop : "") + ")";
		
		mQueryParts.add(range);
		return this;
	}
	
	/**
	 * Add start filter with flux duration constants.
	 * 
	 * @param pStart represents _start field, any valid duration from -1000Y to -1m or full time stamp
	 * @return FluxQuery
	 */
	public FluxQuery range(String pStart) {
		return range(pStart, null);
	}

	/**
	 * Add keep filter for getting required columns.
	 * 
	 * @param pColumns comma separated column names
	 * @return FluxQuery
	 */
	public FluxQuery keep(String... pColumns) {
		
		String keep = "keep(columns: " + formatColumnsString(pColumns) + ")";
		
		mQueryParts.add(keep);
		return this;
	}

	/**
	 * Add count filter for getting count of results
	 * 
	 * @return FluxQuery
	 */
	public FluxQuery count() {

		String count = "count()";
		
		mQueryParts.add(count);
		return this;
	}

	/**
	 * Add sum function
	 * 
	 * @return FluxQuery
	 */
	public FluxQuery sum() {
		
		String sum = "sum()";
		
		mQueryParts.add(sum);
		return this;
	}
	

	/**
	 * Add median function
	 * 
	 * @return FluxQuery
	 */
	public FluxQuery median() {

		String median = "median()";
		
		mQueryParts.add(median);
		return this;
	}

	/**
	 * Add mean function
	 * 
	 * @return FluxQuery
	 */
	public FluxQuery mean() {

		String mean = "mean()";
		
		mQueryParts.add(mean);
		return this;
	}

	/**
	 * Add movingAverage function
	 * 
	 * @param pN number of records for moving average
	 * @return FluxQuery
	 */
	public FluxQuery movingAverage(int pN) {
		
		String movAvg = "movingAverage(n: " + pN + ")";
		
		mQueryParts.add(movAvg);
		return this;
	}
	/**
	 * Add cumulativeSum function
	 * 
	 * @return FluxQuery
	 */
	public FluxQuery cumulativeSum() {
		
		String movAvg = "cumulativeSum()";
		
		mQueryParts.add(movAvg);
		return this;
	}

	/**
	 * Add last function
	 * 
	 * @return FluxQuery
	 */
	public FluxQuery last() {
		
		String last = "last()";
		
		mQueryParts.add(last);
		return this;
	}

	/**
	 * Add first function 
	 * 
	 * @return FluxQuery
	 */
	public FluxQuery first() {
		
		String first = "first()";
		
		mQueryParts.add(first);
		return this;
	}


	/**
	 * Add group without keys filter for grouping.
	 * 
	 * @return FluxQuery
	 */
	public FluxQuery group() {
		
		String group = "group()";
		
		mQueryParts.add(group);
		return this;
	}

	/**
	 * Add group with keys filter for grouping.
	 * 
	 * @param pColumns comma separated column names
	 * @return FluxQuery
	 */
	public FluxQuery group(String... pColumns) {
		
		String group = "group(columns: " + formatColumnsString(pColumns) + ")";
		
		mQueryParts.add(group);
		return this;
	}
	
	/**
	 * Add aggregateWindow filter for grouping.
	 * 
	 * @param pCreateEmpty
	 * @param pEvery
	 * @param pFunction
	 * @return FluxQuery
	 */
	public FluxQuery aggregateWindow(boolean pCreateEmpty, String pEvery, String pFunction) {
		
		String agrWindow = "aggregateWindow(every: " + pEvery + ", createEmpty: " + pCreateEmpty + ", fn: " + pFunction + ")";
		
		mQueryParts.add(agrWindow);
		return this;
	}
	
	/**
	 * Add window filter for windows.
	 * 
	 * @param pCreateEmpty
	 * @param pEvery
	 * 
	 * @return FluxQuery
	 */
	public FluxQuery window(boolean pCreateEmpty, String pEvery) {
		
		String window = "window(every: " + pEvery + ", createEmpty: " + pCreateEmpty + ")";
		
		mQueryParts.add(window);
		return this;
	}
	
	/**
	 * Add window filter for windows.
	 * 
	 * @param pEvery
	 * 
	 * @return FluxQuery
	 */
	public FluxQuery window(String pEvery) {
		return window(false, pEvery);
	}

	/**
	 * Add any filter by providing the filter condition.
	 * 
	 * @param pFilter - E.g. r._measurement == "mem"
	 * @return FluxQuery
	 */
	public FluxQuery filter(String pFilter) {
		
		// The condition is inserted as is; build it with filterCondition and filterAndOr so
		// strings get their quotes.
		String filter = "filter(fn: (r) => \n" + pFilter + "\n)";
				
		mQueryParts.add(filter);
		return this;
	}
	
	/**
	 * Add a map function to this query
	 * @param pMap
	 * @return FluxQuery
	 */
	public FluxQuery map(Map<String, String>  pMap) {

		// Keys and values are inserted as is, so values must be Flux expressions such as r._value
		// * 2 or string literals in quotes; order follows the map's iteration order.
		String map = "map(fn: (r) => (" + 
				pMap.entrySet().stream().map(e-> e.getKey() + ": " + e.getValue()).collect(Collectors.joining(", ", "{", "}"))
				+ "))";

		mQueryParts.add(map);
		return this;
	}
	
	/**
	 * Add a join function to this query
	 * @param pTables
	 * @param pColumns
	 * @return FluxQuery
	 */
	public FluxQuery join(Map<String, String>  pTables, String... pColumns) {

		// The leading newline makes toString leave out the pipe, since join starts a new
		// expression rather than continuing the chain; the table values are inserted as is, so
		// they must be Flux expressions.
		String join = "\njoin(tables: " + 
				pTables.entrySet().stream().map(e-> e.getKey() + ": " + e.getValue()).collect(Collectors.joining(", ", "{", "}"))
				 + ", on: " + formatColumnsString(pColumns) + ")";
		
		mQueryParts.add(join);
		return this;
	}
	

	/**
	 * Utility method to create a filter condition for a field and value with the given operator.
	 * String values are quoted.
	 * @param pKey
	 * @param pValue
	 * @param pOperator
	 * @return Flux filter condition
	 */
	public static String filterCondition(String pKey, Object pValue, FluxFilterOperatorEnum pOperator) {
		// Only String values are quoted; numbers and booleans go in bare. Example: ("projectId",
		// 5, EQUALS) gives r.projectId == 5, while "5" gives r.projectId == "5".
		return "r." + pKey + pOperator.operator  + (pValue instanceof String ? ESC_DBL_QUOT + pValue + ESC_DBL_QUOT : pValue);
	}

	/**
	 * Combine the given filters using the defined condition.
	 * @param pAndOr
	 * @param pGroup whether to wrap the combined condition in parentheses
	 * @param pFilters
	 * @return The combined filter condition
	 */
	public static String filterAndOr(FluxFilterAndOrEnum pAndOr, boolean pGroup, String... pFilters) {
		
		String filter = "";
		// Example: (and, "a", "b") gives "a and\n b". One filter gives just that filter; none
		// gives an empty string, or "(  )" when grouped.
		for (int i=0; i< pFilters.length; i++) {
			filter = filter + pFilters[i];
			if (i < pFilters.length - 1) {
				filter = filter + " " + pAndOr.toString() + "\n ";
			}
		}

		filter = pGroup ? "( " + filter + " )" : filter;
		
		return filter;
	}

	/**
	 * Combine the given filters using the defined condition.
	 * @param pAndOr
	 * @param pFilters
	 * @return The combined filter condition
	 */
	public static String filterAndOr(FluxFilterAndOrEnum pAndOr, String... pFilters) {
		return filterAndOr(pAndOr, false, pFilters);
	}

	/**
	 * Combine the given filters using the defined condition.
	 * @param pFilters
	 * @return The combined filter condition
	 */
	public static String filterAnd(String... pFilters) {
		return filterAndOr(FluxFilterAndOrEnum.and, false, pFilters);
	}

	/**
	 * Renders the query into a string.
	 * 
	 * @return Prepared Flux query as a single string
	 */
	@Override
	public String toString() {
		
		// Works on a copy so the timezone option and imports are not added to mQueryParts again on
		// each call.
		List<String> queryParts = new ArrayList<String>(mQueryParts);
		
		// Inserted at index 0 before the imports are added, so the final order is imports, option,
		// then the query parts.
		queryParts.add(0, getTZOption());
		
		queryParts.addAll(0, getImports());
		
		return queryParts.stream()
				.map(e->{return (e.startsWith("\n") || e.startsWith("from(bucket:") || e.startsWith("import") ||  e.startsWith("option ")) ? e : FLUX_LINE_DELIMITER + e;})
				.collect(Collectors.joining());
	}

}
