// Stand-in for the outside OAC web catalog client library's SOAP session; OAC serves the same BI
// web services as OBIEE (over HTTPS), so the calls go through the OBIEE stand-in session.
package jaltenix.ffi.oac;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ffi.oac.pojos.ItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * A logged-in session with an OAC web catalog at https://host (or the given base URL). Object
 * paths carry the object type as extension (a/b.folder). Failures, an unreachable server
 * included, are FlexCheckedException.
 */
public class SOAPServerSession implements AutoCloseable {
	private final jaltenix.ffi.obiee.SOAPServerSession mSession;

	public SOAPServerSession(String pHost, String pUser, String pPassword, String pAnalyticsWSDLPath) {
		mSession = new jaltenix.ffi.obiee.SOAPServerSession(pHost, null, pUser, pPassword, true, pAnalyticsWSDLPath, true);
	}

	public void login() throws FlexCheckedException {
		mSession.login();
	}

	public ItemData getItemInfo(String pPath) throws FlexCheckedException {
		return toItemData(mSession.getItemInfo(pPath));
	}

	public List<ItemData> getSubItems(String pPath, boolean pRecursive, String pItemTypes) throws FlexCheckedException {
		List<ItemData> items = new ArrayList<>();
		for (jaltenix.ffi.obiee.pojos.ItemData item : mSession.getSubItems(pPath, pRecursive, pItemTypes)) {
			items.add(toItemData(item));
		}
		return items;
	}

	@Override
	public void close() {
		mSession.close();
	}

	private static ItemData toItemData(jaltenix.ffi.obiee.pojos.ItemData pItem) {
		return new ItemData(pItem.getObjectPath(), pItem.getObjectType());
	}
}
