package jaltenix.fd.services.vsm.util;

import jaltenix.fd.services.vsm.InfluxConstants;
import jaltenix.ff.common.core.properties.FlexProperties;
import jaltenix.ff.common.core.properties.PropertiesLoaderType;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.File;
import java.util.Map;

/**
 * Process-wide singleton holding InfluxDB settings read from the file named by the
 * jaltenix.fd.influxdb.config system property, with built-in defaults for each value.
 */
public class InfluxDBConfiguration {
    // ---------------------------------------------------------------------------
    // Standard location and name of the InfluxDB Config file
    // ---------------------------------------------------------------------------
    public static final String INFLUXDB_ADMIN_TOKEN_CREDENTIAL = "FD_INFLUXDB_ADMIN_TOKEN";
    /**
     * Read once at class load; changing the system property afterwards has no effect.
     */
    public static final String CONFIG_FILE_PATH = System.getProperty("jaltenix.fd.influxdb.config");

    // ---------------------------------------------------------------------------
    // Use the singleton design pattern to be thread safe
    // but do NOT use synchronized, as its the default behavior on JVM loading the class
    // ---------------------------------------------------------------------------
    private static InfluxDBConfiguration sSingleton = new InfluxDBConfiguration();


    // ---------------------------------------------------------------------------
    // Private Class Variables
    // ---------------------------------------------------------------------------
    /**
     * The properties loaded from the file
     */
    private FlexProperties mProperties = null;
    
    
    // ---------------------------------------------------------------------------
    // Default constructor, defined as private to follow the singleton pattern
    // ---------------------------------------------------------------------------
    private InfluxDBConfiguration() {
        // We will be using the singleton pattern so keep as private
    }


    // ---------------------------------------------------------------------------
    // Helper methods where we use LOGIC to determine the configured state
    //  of the class
    // ---------------------------------------------------------------------------
    /**
     * This will be used to to get an instance of the class
     * @return InfluxDBConfiguration
     */
    public static InfluxDBConfiguration singleton() {
        // Eagerly created in a static initializer, so it is ready before any caller and needs no
        // locking.
        return sSingleton;
    }


    /**
     * Gets the influxdbconfig.properties {@link File}
     */
    private File getInfluxDBConfigFile() {
        // If the configuration location is not set, then return null
        if (FlexCommonUtils.isNotEmpty(CONFIG_FILE_PATH)) {
            // The file is not checked here; getPropertiesData checks that it exists.
            return new File (CONFIG_FILE_PATH);
        }
        // Null means no path is configured; callers then fall back to defaults.
        return null;
    }

    /**
     * Returns false when running in the JDeveloper integrated server (weblogic.Name is "DefaultServer"),
     * true otherwise.
     */
    public boolean isConfigured () {
        // Only the weblogic.Name check decides this; whether the config file exists is never
        // looked at.
        boolean isJdev = false;
        String weblogicServerName = System.getProperty("weblogic.Name");
        if (weblogicServerName != null) {
            // The name match ignores case, so "defaultserver" also counts as the integrated
            // server.
            if("DefaultServer".equalsIgnoreCase(weblogicServerName)) {
                isJdev = true;
            }
        }     
        
        return !isJdev;
    }
    
    
    // ---------------------------------------------------------------------------
    // Private Helper methods where we load the properties
    // The properties are loaded once and cached in mProperties
    // ---------------------------------------------------------------------------
    private FlexProperties getPropertiesData() {
        // Lazy, unsynchronized cache; two threads may both load the file, and the last assignment
        // wins. If the file is missing, it is looked for again on every call.
        if (mProperties == null) {
            File configFile = getInfluxDBConfigFile ();
            if (configFile != null && configFile.exists()) {
                // Once loaded, later edits to the file are not picked up.
                mProperties = new FlexProperties (configFile.getAbsolutePath(), PropertiesLoaderType.FILE);
            }
        }
        return mProperties;
    }
    
    private String getPropertySafely (String pKey) {
        FlexProperties p = getPropertiesData ();
        if (p != null) {
            Map<String, String> data = p.getAll();
            // Returns null for an absent key, which the public getters turn into defaults.
            return data.get(pKey);
        }
        return null;
    }
    
    
    // ---------------------------------------------------------------------------
    // Public Getters of the Configuration Values
    // We give them defaults if the details are not found or the properties file
    // is not found
    // ---------------------------------------------------------------------------
    
    /**
     * Gets the influxdb URL, but if not found will use the default http://127.0.0.1:8086
     * @return The URL used for communicating with the InfluxDB
     */
    public String getInfluxDBUrl() {
        // Only a missing key triggers the default; a key present with an empty value is returned
        // as an empty string.
        String data = getPropertySafely("INFLUXDB_URL");
        if (data != null) {
            return data;
        }
        return "http://127.0.0.1:8086";
    }

 
    /**
     * Gets the influxdb bucket, but if not found will use the default flexbucket
     * @return The bucket FlexDeploy must write into
     */
    public String getInfluxDBBucket () {
        String data = getPropertySafely("INFLUXDB_BUCKET");
        if (data != null) {
            return data;
        }
        return "flexbucket";
    }
    
    
    /**
     * Gets the influxdb org to use, but if not found will use the default flexdeploy
     * @return The ORG to be used when accessing a bucket
     */
    public String getInfluxDBOrg () {
        String data = getPropertySafely("INFLUXDB_ORG");
        if (data != null) {
            return data;
        }
        return "flexdeploy";
    }
    
    /**
     * Gets the influxdb write sleep duration, but if not found will use the default to use the value
     * {@link InfluxConstants#INFLUXDB_CONFIG_DEFAULT_WRITE_SLEEP_DURATION}
     * @return The sleep duration in milliseconds between writes
     */
    public Long getWriteSleepMillis () {
        String data = getPropertySafely("INFLUXDB_WRITE_SLEEP_DURATION");
        if (data != null) {
            // A non-numeric value throws NumberFormatException here, not a fallback to the
            // default.
            return Long.parseLong (data);
        }
        return InfluxConstants.INFLUXDB_CONFIG_DEFAULT_WRITE_SLEEP_DURATION;
    }
}
