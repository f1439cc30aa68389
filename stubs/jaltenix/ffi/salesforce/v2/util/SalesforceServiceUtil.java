// Stand-in for the outside Salesforce client library: upkeep of the stored compare result.
package jaltenix.ffi.salesforce.v2.util;

import com.fasterxml.jackson.databind.ObjectMapper;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ffi.salesforce.pojos.FlexSalesforceObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the compare result that the compare service stores as JSON in its target folder.
 */
public final class SalesforceServiceUtil {

	/** Name of the compare result file in the target folder of a compare. */
	public static final String COMPARE_FILE_NAME = "compare_result.json";

	private SalesforceServiceUtil() {
	}

	/**
	 * Stores all objects but the selected ones as the compare result of the target folder, so a
	 * later compare of that folder no longer lists them. With pDeleteRetrievedFiles the retrieved
	 * files of the selected whole files (not sub components) are deleted as well.
	 */
	public static void removeSelectedEntryFromJsonFile(String pTargetPath, List<FlexSalesforceObject> pSelected,
			boolean pDeleteRetrievedFiles, List<FlexSalesforceObject> pAll) throws FlexCheckedException {
		List<FlexSalesforceObject> remaining = new ArrayList<>(pAll);
		remaining.removeAll(pSelected);
		File file = new File(pTargetPath, COMPARE_FILE_NAME);
		try {
			new ObjectMapper().writeValue(file, remaining);
		} catch (IOException e) {
			throw new FlexCheckedException("Unable to write the compare result " + file + ": " + e.getMessage(), e);
		}
		if (pDeleteRetrievedFiles) {
			for (FlexSalesforceObject selected : pSelected) {
				if (selected.getSubComponentName() == null && selected.getNewFilePath() != null) {
					new File(selected.getNewFilePath()).delete();
				}
			}
		}
	}
}
