// Stand-in for the outside Salesforce client library: the fields of one sObject.
package jaltenix.ffi.salesforce.pojos;

import java.io.Serializable;
import java.util.List;

/**
 * The field names of one sObject as described by the org, and its external id field (null when
 * it has none).
 */
public class SalesforceObjectColumnData implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<String> mColumns;
	private final String mExternalIdColumn;

	public SalesforceObjectColumnData(List<String> pColumns, String pExternalIdColumn) {
		mColumns = pColumns;
		mExternalIdColumn = pExternalIdColumn;
	}

	public List<String> getColumns() {
		return mColumns;
	}

	public String getExternalIdColumn() {
		return mExternalIdColumn;
	}
}
