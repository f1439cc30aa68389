package jaltenix.fd.model.pojos.plugin;

import jaltenix.fd.model.jaxb.plugindef.PluginDefinition;
import jaltenix.fd.model.jaxb.propertylist.PropertyList;
import jaltenix.fd.model.utils.FlexDeployServer;
import jaltenix.fd.model.utils.JAXBUtils;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;
import jaltenix.ff.common.core.utils.FlexTimeWatch;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;

/**
 * The PluginZIP class represents the plugin.zip file.<P>
 */
public class PluginZIP extends BasePOJO
{
    /**
     * Serialized form identifier; keep it unchanged unless the serialized form is meant to change.
     */
    private static final long    		serialVersionUID = 5004959719085349717L;
    private static final String         CLZ_NAM = PluginZIP.class.getName();
    private static final FlexLogger     LOG = FlexLogger.getLogger(CLZ_NAM);

    private String             mPluginZipFileName;
    private String             mPluginName;
    private String			   mPluginVersion;
    
    /**
     * The zip is held either as stored text chunks or as raw bytes. Each form is built lazily from
     * the other on first request and then cached.
     */
    private List<String>       mPluginZipData;
    private byte[]             mPluginZipBytes;
    
    private Map<String, String> mPluginZipXMLData;
    private PluginXML          mPluginXML;
    private List<PropertyList> mPropertyLists;
    
    
    
    
    
    /**
     * Constructor from the stored chunks of the Plugin ZIP.<P>
     * 
     * The Plugin ZIP data is divided into textual chunks that are stored in 
     * the list in sequence. The chunks are appended in the same sequence to 
     * rebuild the Plugin ZIP when its bytes are needed.
     * 
     * @param pPluginZipFileName
     * @param pEncodedStrings
     */
    public PluginZIP(String pPluginZipFileName, List<String> pEncodedStrings)
    {
        mPluginZipFileName = pPluginZipFileName;
        // The list is kept as given. Its order is the order used to rebuild the bytes.
        mPluginZipData = pEncodedStrings;
    }
    

    
    
    /**
     * Constructor 
     * @param pPluginZipFileName the Name of the Plugin.zip file upload by the user
     * @param pEncodedStringsMap a Map of the "chunk/ string" of the Plugin ZIP files 
     * in the sequence. The Key is the Sequence Number and the value is a chunk
     */
    public PluginZIP(String pPluginZipFileName, Map<Integer, String> pEncodedStringsMap)
    {
        mPluginZipFileName = pPluginZipFileName;
        initFromEncodedStringsMap(pEncodedStringsMap);
    }
    

    
    /**
     * Constructor
     * @param pPluginZipFileName the Name of the Plugin.zip file upload by the user
     * @param pInputStream the Stream of the Plugin.zip file uploaded by the user
     */
    public PluginZIP(String pPluginZipFileName, InputStream pInputStream)
    {
        mPluginZipFileName = pPluginZipFileName;
        initFromStream(pInputStream);
    }
    

    /**
     * @param pPluginName the pluginName to set
     */
    public void setPluginName(String pPluginName)
    {
        mPluginName = pPluginName;
    }
    public String getPluginName()
    {
        return mPluginName;
    }
    
    
    /**
     * @param pPluginVersion the pPluginVersion to set
     */
    public void setPluginVersion(String pPluginVersion)
    {
        mPluginVersion = pPluginVersion;
    }
    public String getPluginVersion()
    {
        return mPluginVersion;
    }
 
    
    public String getPluginDirectory()
    {
        return getPluginDirectory(getPluginName(), getPluginVersion());
    }
    
    
    public static String getPluginDirectory(final String pPluginName, 
                                            final String pPluginVersion)
    {
        // The layout is <server plugins dir>/<name>/<version>. A null name or version becomes the
        // text "null" in the path.
        return FlexDeployServer.singleton().getServerPluginsDirectory().getAbsolutePath() + 
               File.separator + pPluginName + 
               File.separator + pPluginVersion;
    }
    
    public boolean pluginExistsOnFileSystem()
    {
        File file = new File(getPluginDirectory());
        // Requires the version directory to exist and to contain at least one entry.
        if (!file.exists())
            return false;
        
        if (file.list().length > 0)
            return true;
        return false;
    }
    
    
    private void initFromStream(InputStream pInputStream)
    {
        try
        {
            FlexTimeWatch watch = new FlexTimeWatch(LOG, "initFromStream");
            watch.start();

            int data;
            
            // available() is only a sizing hint; the loop below reads until end of stream
            // regardless.
            ByteArrayOutputStream bo = new ByteArrayOutputStream(pInputStream.available());
            BufferedOutputStream bfo = new BufferedOutputStream(bo); 
            BufferedInputStream bi = new BufferedInputStream(pInputStream); 
            
            data = bi.read();
            while (data != -1)
            {
                bfo.write(data);
                data = bi.read();
            }
            
            bfo.flush();
            // Closing the buffered stream flushes it into bo, so toByteArray must come after this
            // call. The supplied input stream is not closed here.
            bfo.close();
            
            mPluginZipBytes = bo.toByteArray();
            
            watch.stop();
        }
        catch (Exception e)
        {
            throw new FlexRuntimeException("Exception reading Plugin ZIP.", e);
        }
    }
    
    
    
    private void initFromEncodedStringsMap(Map<Integer, String> pEncodedStringsMap)
    {
        // Keys must run contiguously from 0 to size - 1. A missing or empty chunk at any index
        // throws. For example, keys {0, 2} fail at index 1.
        List<String> inSeuence = new ArrayList<String>(pEncodedStringsMap.size());
        for (int i = 0; i < pEncodedStringsMap.size(); i++)
        {
            String chunk = pEncodedStringsMap.get(i);
            if (FlexCommonUtils.isEmpty(chunk))
                throw new FlexRuntimeException("Missing chunk at Index " + i);
            inSeuence.add(chunk);
        }
        mPluginZipData = inSeuence;
    }
    
    
    
    
    /**
     * This method gets the name of the Plugin ZIP File which is uploaded by the user.
     * @return the name of the Plugin ZIP File which is uploaded by the user
     */
    public String getPluginZipFileName()
    {
        return  mPluginZipFileName;
    }
    
    
    
    
    
    /**
     * This method is used while generating the Plugin Zip file for download.<P>
     * 
     * @return List containing the textual chunks caused by splitting the original
     * plugin.zip file and storing as a textual data in database for example.
     */
    public List<String> getPluginZipAsEncodedStrings()
    {
        if (mPluginZipData == null)
		{
        	FlexTimeWatch watch = new FlexTimeWatch(LOG, "getPluginZipAsEncodedStrings");
        	watch.start();
        	
        	// Splits the bytes into chunks sized by 3900 for storage, in the order in which they
        	// rebuild the zip.
        	mPluginZipData = FlexCommonUtils.splitByteArrayIntoChunksForStorage(mPluginZipBytes, 3900);
        	
        	watch.stop();
		}
        return mPluginZipData;
    }
    
    
    
    
    /**
     * This method is used for accessing files internal to the Plugin ZIP file.<P>
     *   
     * @return Binary data containing the original plugin ZIP file contents.
     */
    public byte[] getPluginZipAsBytes()
    {
        if (mPluginZipBytes == null)
		{
        	FlexTimeWatch watch = new FlexTimeWatch(LOG, "getPluginZipAsBytes");
        	watch.start();
        	
        	// Rebuilt by joining the stored chunks in list order.
        	mPluginZipBytes = FlexCommonUtils.buildByteArrayFromStoredChunks(mPluginZipData);
        	
        	watch.stop();
		}
        return mPluginZipBytes;
    }
    
    
    /**
     * Gets the PluginXML object loaded from the Plugin.zip
     * @return the Plugin.xml data from the Plugin.zip file
     */
    public PluginXML getPluginXML() 
    {
        if(mPluginXML == null)
        {    		
			FlexTimeWatch watch = new FlexTimeWatch(LOG, "getPluginXML");
			watch.start();

			Map<String, String> xmlData = getXMLDataFromZip();
    		// The lookup key must be exactly "plugin.xml", while the scan below matches entry
    		// names case-insensitively. If no entry has that exact name, the XML text is null.
    		String pluginXMLData = xmlData.get("plugin.xml");
    		mPluginXML = new PluginXML(pluginXMLData);
    		
            watch.stop();
        } 
        return mPluginXML;
    }
    
    
    public PluginDefinition getPluginDefinition() 
    {
        return getPluginXML().getPluginDefinition();
    }
    
    
    
    private Map<String, String> getXMLDataFromZip()
    {
        if (mPluginZipXMLData == null)
        {
            // Cached before reading. If reading fails partway, the partially filled map stays
            // cached.
            mPluginZipXMLData = new HashMap<String, String>();

            try
            {
                InputStream inputStream = new ByteArrayInputStream(getPluginZipAsBytes());
                JarInputStream pZipInputStream = new JarInputStream(inputStream);

                String currentEntryName;
                JarEntry ze = null;

                while (true)
                {
                    try
                    {
                        ze = (JarEntry) pZipInputStream.getNextEntry();
                        if (ze == null)
                            break;

                        currentEntryName = ze.getName();
                        String ceLowerCase = currentEntryName.toLowerCase();

                        // Only the root plugin.xml and .xml files under properties/ are kept. Map
                        // keys keep the entry names' original case.
                        if (ceLowerCase.equals("plugin.xml") || (ceLowerCase.startsWith("properties/") && ceLowerCase.endsWith(".xml")))
                        {
                            ByteArrayOutputStream entryData = new ByteArrayOutputStream();
                            byte[] buffer = new byte[8192];
                         
                            // The entry is read to its end, as its declared size may be unknown.
                            int count;
                            while ((count = pZipInputStream.read(buffer, 0, buffer.length)) != -1)
                            {
                                entryData.write(buffer, 0, count);
                            }
                            // Decoded with the platform default charset.
                            mPluginZipXMLData.put(currentEntryName, new String(entryData.toByteArray()));
                        }
                    }
                    finally   
                    {
                        // Runs for every entry, including skipped ones, before the next one is
                        // read.
                        pZipInputStream.closeEntry();
                    }
                }
            }
            catch(Exception e)
            {
                throw new FlexRuntimeException("Exception reading Plugin XML Data from Plugin ZIP.", e);
            }
        }
        return mPluginZipXMLData;
    }




    public List<PropertyList> getPropertyLists()
    {
        if (mPropertyLists == null)
        {
            mPropertyLists = new ArrayList<PropertyList>();

            Map<String, String> xmlData = getXMLDataFromZip();
            
            // HashMap iteration order, so the order of the property lists is not defined.
            Iterator<String> resourceNames = xmlData.keySet().iterator(); 
            String resourceName;
            while (resourceNames.hasNext()) 
            {
                resourceName = resourceNames.next();
                try
                {
                    if (resourceName.toLowerCase().startsWith("properties/") && resourceName.toLowerCase().endsWith(".xml")) 
                        mPropertyLists.add(JAXBUtils.toPojo(PropertyList.class, xmlData.get(resourceName)));
                }
                catch (Exception jaxbe)
                {
                    // Discards the partial list so that a later call parses everything again
                    // instead of returning an incomplete result.
                    mPropertyLists = null;
                    throw new FlexRuntimeException("Exception parsing PropertyList xml file [" + resourceName + "]", jaxbe);
                }
            }
        }
        return mPropertyLists;
    }




    public void writeToDirectory(File pFile)
    {
        // The target must be a path that does not exist yet. An existing file or directory is
        // rejected before any write.
        if (pFile.isDirectory() || pFile.exists())
            throw new FlexRuntimeException("Supplied file object must not be " +
                                            "directory and it must not be present on filesystem - " + pFile);
        FlexFileUtils.writeBytesToFile(pFile, getPluginZipAsBytes());
    }
    
    
    /**
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        return PluginZIP.class.getName()             + 
               " : " + mPluginZipFileName               + 
               " : " + System.identityHashCode(this);
    }
}
