/*
 * Holds two Velocity engines, both created once when the class loads: one renders notifications
 * for sending, the other renders previews. Both load templates from the notification resource path
 * under the install root and use the secure introspector. The execution engine caches templates
 * and checks them for changes every 300 seconds. The preview engine does not cache and runs in
 * strict mode.
 */
package jaltenix.fd.model2.notification;

import jaltenix.fd.model.FlexDeployModelConstants;

import java.io.File;

import org.apache.velocity.app.VelocityEngine;

public class FlexVelocityEngine {

	/**
	 * The instance is created eagerly, so singleton always returns this same object with both
	 * engines already initialized.
	 */
	private static FlexVelocityEngine sSingleton = new FlexVelocityEngine();
	
	private VelocityEngine mExecutionInstance;
	private VelocityEngine mPreviewInstance;
	
	private FlexVelocityEngine() {
		mExecutionInstance = new VelocityEngine();
		mPreviewInstance = new VelocityEngine();
		init();
	}
	
	private void init() {
		// Initialize the instance that will be used to execute the notifications.
		setProperties(mExecutionInstance, 30*10); // Check templates for modification every 300 seconds.
		mExecutionInstance.init();
		setPropertiesForDebug(mExecutionInstance);
		
		// Initialize the instance that will be used to render previews
		setProperties(mPreviewInstance, 0); // Don't cache in case of changes in live editing..
		// Strict mode is set before init so that preview rendering fails on invalid references
		// instead of printing them.
		enableStrictMode(mPreviewInstance);
		setPropertiesForDebug(mPreviewInstance);
		mPreviewInstance.init();
	}
	
	public static FlexVelocityEngine singleton() { return sSingleton; }
	
	public VelocityEngine getExecutionInstance() {
		return mExecutionInstance;
	}
	
	public VelocityEngine getPreviewInstance() {
		return mPreviewInstance;
	}
	
	private void setProperties(VelocityEngine pInstance, int pCacheCheckInterval) {
		// SecureUberspector limits which methods templates may call through introspection.
		pInstance.setProperty("introspector.uberspect.class", "org.apache.velocity.util.introspection.SecureUberspector");
		pInstance.setProperty("resource.loader.file.path", System.getProperty("jaltenix.fd.install.root") + File.separator + FlexDeployModelConstants.NOTIFICATION_RESOURCE_PATH);
		
		// With an interval of 0 no caching properties are set, so the engine's own defaults apply.
		if(pCacheCheckInterval > 0) {
			pInstance.setProperty("resource.loader.file.cache", true);
			pInstance.setProperty("resource.loader.file.modification_check_interval", pCacheCheckInterval);
		}
	}
	
	private void enableStrictMode(VelocityEngine pInstance) {
		pInstance.setProperty("runtime.strict_mode.enable", true);
	}
	
	private void setPropertiesForDebug(VelocityEngine pInstance) {
		pInstance.setProperty("runtime.log.log_invalid_references", true);
		pInstance.setProperty("runtime.log.name", "org.apache.velocity");
	}
}
