package jaltenix.fd.model.integration.partial;

import jaltenix.fd.core.partial.pojo.PackageObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Default implementation so that package objects can be sorted according to
 * the sequence file.
 * 
 */
public class DefaultPackageObjectSorter {
	
	/* Commonly reusable */
	private static final String CLZ_NAM = DefaultPackageObjectSorter.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Sequence file that can be used to order the project objects
	 */
	private File mSequenceFile;
	
    /**
     * Pre ordered list of the project objects. 
     */
    private List<String> mOrderedFileList = new ArrayList<String>();

    /**
     * Constructor
     * @param pSequenceFile
     */
	public DefaultPackageObjectSorter(File pSequenceFile) {
		mSequenceFile = pSequenceFile;
		
		// The sequence file is read once here; later edits to it are not seen by this instance.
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

	/**
	 * Sort the package objects by their position in the sequence file;
	 * objects not listed there go last.
	 * @param pObjects
	 */
	public void sort(final List<PackageObject> pObjects) {
		if (FlexCommonUtils.isNotEmpty(getOrderedFileList())) {
			 Collections.sort(pObjects, new Comparator<PackageObject>() {
				@Override
				public int compare(PackageObject obj1, PackageObject obj2) {
					List<String> orderedFiles = getOrderedFileList();
					// Each package object must carry a project object; the path comes from it, not
					// from the package object itself.
					String path1 = obj1.getProjectObject().getObjectPath();
					String path2 = obj2.getProjectObject().getObjectPath();
					
					int index1 = orderedFiles.indexOf(path1);
					int index2 = orderedFiles.indexOf(path2);
					if (index1 < 0) {
						// Unlisted objects share the maximum index, so they sort after listed ones
						// and keep their incoming relative order under the stable sort.
						index1 = Integer.MAX_VALUE;
					}
					
					if (index2 < 0) {
						index2 = Integer.MAX_VALUE;
					}
					
		            // Same ordering as Integer.compare on the two indices.
		            return new Integer(index1).compareTo(new Integer(index2));
					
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
		// Lines without a leading slash get one so they match object paths; "lib/x.jar" is stored
		// as "/lib/x.jar".
		if (pFileName.startsWith("/")) {
			orderedFiles.add(pFileName.trim());
		} else {
			orderedFiles.add("/".concat(pFileName.trim()));
		}
	}
	
	
	/**
	 * Get the sequence file.
	 * @return
	 */
	protected File getSequenceFile() {
		return mSequenceFile;
	}
}
