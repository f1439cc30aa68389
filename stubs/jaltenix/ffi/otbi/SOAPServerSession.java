// Stand-in for the outside OTBI web catalog client library's SOAP session; OTBI serves the same
// BI web services as OBIEE, so the calls go through the OBIEE stand-in session.
package jaltenix.ffi.otbi;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ffi.otbi.pojos.ItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * A logged-in session with an OTBI web catalog. Object paths carry the object type as extension
 * (a/b.folder). Failures, an unreachable server included, are FlexCheckedException.
 */
public class SOAPServerSession implements AutoCloseable {
	private final jaltenix.ffi.obiee.SOAPServerSession mSession;

	public SOAPServerSession(String pHost, String pPort, String pUser, String pPassword, boolean pUseSSL, String pAnalyticsWSDLPath) {
		mSession = new jaltenix.ffi.obiee.SOAPServerSession(pHost, pPort, pUser, pPassword, pUseSSL, pAnalyticsWSDLPath, true);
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
