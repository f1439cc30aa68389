package jaltenix.ff.common.core.properties;

/**
 * Where a named set of properties comes from: a properties file (the name is its path) or a
 * property set stored in the database (the name is the set's name).
 */
public enum PropertiesLoaderType {
	/** A java.util.Properties file; the name is the file path. */
	FILE(null),
	/** A database property set, read by the loader class of the model layer. */
	DATABASE("jaltenix.ff.model2.services.DBPropertiesLoader");

	private final String mLoaderClassName;

	private PropertiesLoaderType(String pLoaderClassName) {
		mLoaderClassName = pLoaderClassName;
	}

	/**
	 * A new, unnamed loader of this type.
	 */
	FlexPropertiesLoader newLoader() {
		if (mLoaderClassName == null) {
			return new FlexPropertiesLoader.FilePropertiesLoader();
		}
		try {
			return (FlexPropertiesLoader) Class.forName(mLoaderClassName).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create the properties loader " + mLoaderClassName, e);
		}
	}
}
