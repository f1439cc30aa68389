package jaltenix.fd.model.integration.partial;

import jaltenix.fd.model.pojos.project.objects.BasicProjectObjectPath;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class DefaultObjectSorter implements ProjectObjectSorter {
	
	/* Commonly reusable */
	private static final String CLZ_NAM = DefaultObjectSorter.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Sequence file that can be used to order the project objects
	 */
	private File mSequenceFile;
	
    /**
     * The discovery properties
     */
    private Map<String, Serializable> mProperties;
    
    /**
     * Pre ordered list of the project objects. 
     */
    private List<String> mOrderedFileList = new ArrayList<String>();

    /**
     * Constructor
     * @param pProperties
     * @param pSequenceFile
     */
	public DefaultObjectSorter(final Map<String, Serializable> pProperties, File pSequenceFile) {
		mSequenceFile = pSequenceFile;
		mProperties = pProperties;
		
		// Runs from the constructor, so subclasses see the ordered list already filled before any
		// sort call.
		init();
	}
	
	/**
	 * Initialize the file list from the sequence file if specified.
	 */
	private void init() {
		final String methodName = "init";
		
		File sequenceFile = getSequenceFile();
		if (sequenceFile != null) {
			try {
				List<String> lines = FlexFileUtils.read(sequenceFile);
				for (String line : lines) {
					addFileToOrderedList(line);
				}
			} catch (Exception e) {
				LOG.logWarning(methodName, "Ignoring exception", e);
			}
		}
	}

	/* (non-Javadoc)
	 * @see jaltenix.fd.model.integration.partial.ProjectObjectSorter#sort(java.util.List)
	 */
	@Override
	public void sort(final List<? extends BasicProjectObjectPath> pObjects) {
		// With no sequence entries the list is left as given, which lets a prior sort, such as the
		// path sort in ObjectPathNameSorter, stand.
		if (FlexCommonUtils.isNotEmpty(getOrderedFileList())) {
			 Collections.sort(pObjects, new Comparator<BasicProjectObjectPath>() {
				@Override
				public int compare(BasicProjectObjectPath res1, BasicProjectObjectPath res2) {
					List<String> orderedFiles = getOrderedFileList();
					String path1 = res1.getObjectPath();
					String path2 = res2.getObjectPath();
					
					// indexOf is linear, so each comparison scans the whole sequence list; a path
					// listed twice takes its first position.
					int index1 = orderedFiles.indexOf(path1);
					int index2 = orderedFiles.indexOf(path2);
					if (index1 < 0) {
						// Paths absent from the sequence file all get the same largest index, so
						// they go after listed ones and, since Collections.sort is stable, keep
						// their earlier relative order.
						index1 = Integer.MAX_VALUE;
					}
					
					if (index2 < 0) {
						index2 = Integer.MAX_VALUE;
					}
					
		            return Integer.compare(index1, index2);
				}
	        });
		}
	}
	
	/**
	 * Get the list of ordered files
	 * @return
	 */
	private List<String> getOrderedFileList() {
		return mOrderedFileList;
	}
	
	/**
	 * Add the specified file name to the ordered list.
	 * @param pFileName
	 */
	private void addFileToOrderedList(String pFileName) {
		List<String> orderedFiles = getOrderedFileList();
		// Entries are normalized to a leading slash so they compare equal to object paths such as
		// "/a/c/web.xml"; a line "a/c/web.xml" becomes "/a/c/web.xml".
		if (pFileName.startsWith("/")) {
			// Trimming happens after the slash check, so a line with leading spaces before "/"
			// gets a second slash prepended.
			orderedFiles.add(pFileName.trim());
		} else {
			orderedFiles.add("/".concat(pFileName.trim()));
		}
	}
	
	/**
	 * Get the properties
	 * @return
	 */
	protected Map<String, Serializable> getProperties() {
		return mProperties;
	}
	
	/**
	 * Get the sequence file.
	 * @return
	 */
	protected File getSequenceFile() {
		return mSequenceFile;
	}
	
	
	/**
	 * Sort the list of project objects by object path into ascending order. <br/>
	 * <b>NOTE: this sort is case sensitive. <br/></b>
	 * <b>For example:</b> /a/c/WEB-INF/Spring.xml will come before /a/c/WEB-INF/web.xml because 'S' &lt; 'w' in unicode order. */
	protected void sortAscendingByObjectPath(final List<? extends BasicProjectObjectPath> pObjects) {
		 Collections.sort(pObjects, new Comparator<BasicProjectObjectPath>() {
			@Override
			public int compare(final BasicProjectObjectPath res1, final BasicProjectObjectPath res2) {
				String res1ObjectPath = res1.getObjectPath();
				String res2ObjectPath = res2.getObjectPath();
				// A null object path on either side throws from compareTo.
				return res1ObjectPath.compareTo(res2ObjectPath);
			}
        });
	}
}
