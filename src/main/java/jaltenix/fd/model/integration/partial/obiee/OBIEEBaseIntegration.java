/*
 * Base for the two Oracle BI project kinds, storing the project type that its subclasses pass to
 * the constructor. getOBIEEItems checks that the server connection properties are present and
 * opens a SOAP session typed by that project type. It returns the item at the configured catalog
 * path followed by its sub-items. Subclasses use this list to discover project objects.
 */
package jaltenix.fd.model.integration.partial.obiee;

import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.model.integration.partial.PartialDeployIntegration;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ffi.obiee.SOAPServerSession;
import jaltenix.ffi.obiee.SOAPServerSessionFactory;
import jaltenix.ffi.obiee.pojos.ItemData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class OBIEEBaseIntegration extends PartialDeployIntegration {

	private static final String CLZ_NAM = OBIEEBaseIntegration.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Source-type value that tags catalog objects, used to select and mark them in project object
	 * lists.
	 */
	protected static final String WEBCATALOG = "WebCatalog";
	
	/**
	 * Set once by the constructor; it is both reported as the integration type and passed to the
	 * session factory to choose the session kind.
	 */
	private ProjectTypeEnum mProjectType;


	public OBIEEBaseIntegration(ProjectTypeEnum pProjectType) {
		mProjectType = pProjectType;
	}

	@Override
	public ProjectTypeEnum getIntegrationProjectType() {
		return mProjectType;
	}

	@Override
	public String getDisplayName() {
		return "OBIEE Web Catalog";
	}

	/**
	 * Returns the root item first, followed by the items that getSubItems reports under the same
	 * path. Throws FlexCheckedException when any required connection property or the object path
	 * is missing.
	 */
	protected List<ItemData> getOBIEEItems(Map<String, Serializable> pProperties)
			throws FlexCheckedException {
		String methodName = "getOBIEEItems";
		LOG.logInfoEntering(methodName);
		
		List<ItemData> items = new ArrayList<>();
		
		// Host, port, user and password are only checked for presence here; their types are
		// assumed by the casts below.
		if (pProperties.get("FDOBIEE_SERVER_HOST") == null) {
			throw new FlexCheckedException(methodName,
					"FDOBIEE_SERVER_HOST is a required property, but was not found on the given Environment/Instance.");
		}
		if (pProperties.get("FDOBIEE_SERVER_PORT") == null) {
			throw new FlexCheckedException(methodName,
					"FDOBIEE_SERVER_PORT is a required property, but was not found on the given Environment/Instance.");
		}
		if (pProperties.get("FDOBIEE_USER") == null) {
			throw new FlexCheckedException(methodName,
					"FDOBIEE_USER is a required property, but was not found on the given Environment/Instance.");
		}
		if (pProperties.get("FDOBIEE_PASSWORD") == null) {
			throw new FlexCheckedException(methodName,
					"FDOBIEE_PASSWORD is a required property, but was not found on the given Environment/Instance.");
		}
		// An empty path counts as unset, so it reaches the else branch and throws.
		String obieePath = (String) pProperties.get("FDOBIEE_OBJECT_PATH");
		if (FlexCommonUtils.isNotEmpty(obieePath)) {
			String url = (String) pProperties.get("FDOBIEE_SERVER_HOST");
			// The port must be stored as an Integer; a String value would fail this cast with
			// ClassCastException.
			String port = Integer.toString((Integer) pProperties.get("FDOBIEE_SERVER_PORT"));
			String user = (String) pProperties.get("FDOBIEE_USER");
			String password = (String) pProperties.get("FDOBIEE_PASSWORD");
			String path = (String) pProperties.get("FDOBIEE_OBJECT_PATH");
			// The SSL flag is not validated above, so it must be present as a Boolean; unboxing a
			// missing value throws NullPointerException.
			boolean useSSL = (Boolean) pProperties.get("FDOBIEE_SERVER_USE_SSL");
			String analyticsWSDLPath = (String) pProperties.get("FDOBIEE_ANALYTICS_WSDL_PATH");
			String discoverSubItemTypes = (String) pProperties.get("FDOBIEE_DISCOVER_SUB_ITEMS");
			LOG.logFine(methodName, "Getting webcat items from url {0}, port {1}, user {2} and path {3}, and analytics WSDL Path {5}, {4} and discoverable sub items {6}", url, port, user, path, useSSL? "using SSL" : "not using SSL", analyticsWSDLPath, discoverSubItemTypes);
			// Try-with-resources closes the session even when login or a lookup throws, and the
			// exception then propagates to the caller.
			try (SOAPServerSession session = SOAPServerSessionFactory.getInstance(mProjectType.name(), url, port, user, password, useSSL, analyticsWSDLPath)) {
				session.login();
				items.add(session.getItemInfo(obieePath));
				// path holds the same FDOBIEE_OBJECT_PATH value as obieePath, so the sub-items
				// belong to the root item added just before.
				items.addAll(session.getSubItems(path, true, discoverSubItemTypes));
			}
		} else {
			throw new FlexCheckedException(methodName, "FDOBIEE_OBJECT_PATH is a required property, but it is not set on this project. If you are trying to export the RPD, use the new operations obiBuildRpd and obiDeployRpd. Upgrade to the latest plugin version if you don't have see those operations." );
		}
		LOG.logInfoExiting(methodName);
		
		return items;
	}
	



	
}
