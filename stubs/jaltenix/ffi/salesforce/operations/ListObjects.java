// Stand-in for the outside Salesforce client library: listing of an org's components as package paths.
package jaltenix.ffi.salesforce.operations;

import com.sforce.soap.metadata.FileProperties;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ffi.salesforce.SalesforceConstants.SALESFORCE_TYPE_ENUM;
import jaltenix.ffi.salesforce.pojos.FlexSalesforceAuthFieldsObject;
import jaltenix.ffi.salesforce.pojos.SalesforceObject;
import jaltenix.ffi.salesforce.v2.service.SalesforceSession;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the components of the org (Metadata API) whose type has a project object type, each with
 * its path in a retrieved package, e.g. "/classes/MyClass.cls".
 */
public class ListObjects {

	private final SalesforceSession mSession;

	public ListObjects(FlexSalesforceAuthFieldsObject pAuth) {
		mSession = new SalesforceSession(pAuth);
	}

	/** The components, in path order. */
	public List<SalesforceObject> listObjects() throws FlexCheckedException {
		List<SalesforceObject> objects = new ArrayList<>();
		for (FileProperties file : mSession.listAllMetadata()) {
			SALESFORCE_TYPE_ENUM type = SalesforceSession.typeOf(file.getType());
			if (type != null && file.getFileName() != null) {
				String path = file.getFileName().startsWith(SalesforceSession.ROOT_FOLDER + "/")
						? file.getFileName().substring(SalesforceSession.ROOT_FOLDER.length()) : "/" + file.getFileName();
				objects.add(new SalesforceObject(file.getFullName(), type, path));
			}
		}
		objects.sort(Comparator.comparing(SalesforceObject::getObjectPath));
		return objects;
	}
}
