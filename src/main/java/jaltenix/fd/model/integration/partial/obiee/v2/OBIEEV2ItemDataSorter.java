/*
 * Orders catalog items so that every path whose trimmed extension is FOLDER, in any case, comes
 * first, with folders ordered among themselves by exact path. All other items compare only by
 * extension, ignoring case, so items sharing an extension compare equal and a stable sort keeps
 * them in their input order.
 */
package jaltenix.fd.model.integration.partial.obiee.v2;

import jaltenix.ffi.obiee.pojos.ItemData;

import java.util.Comparator;

import org.apache.commons.io.FilenameUtils;

public class OBIEEV2ItemDataSorter implements Comparator<ItemData> {

    @Override
    public int compare(final ItemData item1, final ItemData item2) {
        // A path with no dot gets an empty extension, which sorts ahead of any real extension
        // among non-folders.
        String item1Extension = (item1.getObjectPath().contains(".")) ?
                FilenameUtils.getExtension(item1.getObjectPath()).trim().toUpperCase() : "";
        String item2Extension = (item2.getObjectPath().contains(".")) ?
                FilenameUtils.getExtension(item2.getObjectPath()).trim().toUpperCase() : "";

        if (!"FOLDER".equals(item1Extension) && !"FOLDER".equals(item2Extension)) {
            return (item1Extension.compareToIgnoreCase(item2Extension));
        } else if ((!"FOLDER".equals(item1Extension) && "FOLDER".equals(item2Extension)) ) {
            return 1;
        } else if ((!"FOLDER".equals(item2Extension) && "FOLDER".equals(item1Extension))){
            return -1;
        } else if (item1Extension.equals(item2Extension)) {
            return item1.getObjectPath().compareTo(item2.getObjectPath());
        }
        return 0;
    }
}
