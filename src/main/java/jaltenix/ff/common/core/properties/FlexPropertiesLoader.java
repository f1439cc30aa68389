package jaltenix.ff.common.core.properties;

import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loads one named property set and keeps what it loaded. One loader exists per type and name in
 * the JVM, so every FlexProperties of that name sees the same data and a reload through any of
 * them reaches all. Subclasses say how the data is read in checkAndLoad.
 */
public abstract class FlexPropertiesLoader {
	private static final String CLZ_NAM = FlexPropertiesLoader.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private static final Map<String, FlexPropertiesLoader> sLoaders = new ConcurrentHashMap<>();

	private String mName;
	private volatile PropertiesDataHolder mPropertiesDataHolder;

	protected FlexPropertiesLoader() {
	}

	/**
	 * The shared loader of the set with this type and name, created on first use.
	 */
	static FlexPropertiesLoader getLoader(String pName, PropertiesLoaderType pType) {
		return sLoaders.computeIfAbsent(pType.name() + ":" + pName, k -> {
			FlexPropertiesLoader loader = pType.newLoader();
			loader.mName = pName;
			return loader;
		});
	}

	/**
	 * Name of the property set (a file path for files).
	 */
	public String getName() {
		return mName;
	}

	/**
	 * What the last load produced, or null before the first load.
	 */
	protected PropertiesDataHolder getPropertiesDataHolder() {
		return mPropertiesDataHolder;
	}

	/**
	 * Reads the set and returns the holder with its data (null data when it could not be read).
	 */
	protected abstract PropertiesDataHolder checkAndLoad();

	/**
	 * The loaded pairs; loads first when nothing was loaded yet or the last load failed. Never
	 * null.
	 */
	Map<String, String> getData() {
		PropertiesDataHolder holder = mPropertiesDataHolder;
		Map<String, String> data = holder == null ? null : holder.getData();
		if (data == null) {
			synchronized (this) {
				holder = mPropertiesDataHolder;
				data = holder == null ? null : holder.getData();
				if (data == null) {
					holder = reload();
					data = holder == null ? null : holder.getData();
				}
			}
		}
		return data == null ? Collections.<String, String>emptyMap() : data;
	}

	/**
	 * Loads the set again, replacing what was loaded before.
	 */
	synchronized PropertiesDataHolder reload() {
		String methodName = "reload";
		LOG.logFinest(methodName, "Loading properties {0}", mName);
		PropertiesDataHolder holder = checkAndLoad();
		if (holder != null && holder.getData() != null) {
			// later changes to the map handed in by a subclass must not show through
			holder.setData(Collections.unmodifiableMap(new HashMap<>(holder.getData())));
		}
		mPropertiesDataHolder = holder;
		return holder;
	}

	/**
	 * Reads a java.util.Properties file named by the loader's name.
	 */
	static class FilePropertiesLoader extends FlexPropertiesLoader {
		private static final String CLZ_NAM = FilePropertiesLoader.class.getName();
		private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

		@Override
		protected PropertiesDataHolder checkAndLoad() {
			String methodName = "checkAndLoad";
			PropertiesDataHolder holder = new PropertiesDataHolder();
			holder.setName(getName());
			Map<String, String> data = null;
			File file = new File(getName());
			try (InputStream in = new FileInputStream(file)) {
				Properties props = new Properties();
				props.load(in);
				data = new HashMap<>();
				for (String key : props.stringPropertyNames()) {
					data.put(key, props.getProperty(key));
				}
			} catch (IOException e) {
				LOG.logWarning(methodName, "Cannot read properties file {0} - {1}", file.getAbsolutePath(), e.toString());
			}
			holder.setData(data);
			return holder;
		}
	}
}
