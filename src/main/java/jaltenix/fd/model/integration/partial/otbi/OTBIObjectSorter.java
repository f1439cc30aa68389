/*
 * Orders OTBI project objects in place so that folders come first, other items are grouped by file
 * extension, and folders among themselves follow their full object path. Construction is left to
 * DefaultObjectSorter and only sort is replaced, using the same comparison as the discovery sort
 * in OTBIIntegration.
 */
package jaltenix.fd.model.integration.partial.otbi;

import jaltenix.fd.model.integration.partial.DefaultObjectSorter;
import jaltenix.fd.model.pojos.project.objects.BasicProjectObjectPath;

import java.io.File;
import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;

/**
 * Default object sorter for OTBI projects
 */
public class OTBIObjectSorter extends DefaultObjectSorter {

    public OTBIObjectSorter(Map<String, Serializable> pProperties, File pSequenceFile) {
        super(pProperties, pSequenceFile);
    }

    @Override
    public void sort(List<? extends BasicProjectObjectPath> pObjects) {
        // The caller's list is reordered in place; the sort is stable, so non-folders with the
        // same extension keep their incoming order.
        Collections.sort(pObjects, new Comparator<BasicProjectObjectPath>() {
            @Override
            public int compare(BasicProjectObjectPath item1, BasicProjectObjectPath item2) {
                String item1Extension
                    = (item1.getObjectPath().contains(".")) ? FilenameUtils.getExtension(item1.getObjectPath()).trim().toUpperCase() : "";

                String item2Extension
                    = (item2.getObjectPath().contains(".")) ? FilenameUtils.getExtension(item2.getObjectPath()).trim().toUpperCase() : "";

                // Neither item is a folder: order by extension; otherwise folders come first
                if (!"FOLDER".equals(item1Extension) && !"FOLDER".equals(item2Extension)) {
                    // Example: report.xdo and book.xlsx give XDO and XLSX; D precedes L, so the
                    // .xdo item sorts first whatever folders appear in either path.
                    return item1Extension.compareToIgnoreCase(item2Extension);
                }
                else if (!"FOLDER".equals(item1Extension) && "FOLDER".equals(item2Extension)) {
                    return 1;
                }
                else if (!"FOLDER".equals(item2Extension) && "FOLDER".equals(item1Extension)) {
                    return -1;
                }
                else {
                    // Reached when both items are folders; their full paths decide the order.
                    if (item1Extension.equals(item2Extension)) {
                        return item1.getObjectPath().compareTo(item2.getObjectPath());
                    }
                    else {
                        return 0;
                    }
                }
            }
        });
    }

}
