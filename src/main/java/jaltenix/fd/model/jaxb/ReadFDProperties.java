/*
 * Command-line tool that reads a property listing XML file from a fixed local path and unmarshals
 * it into a PropertyList through JAXBUtils. It prints PROJECT-scoped property names, then their
 * descriptions, and then does the same for ENVINST scope. Last, it prints one SQL UPDATE per
 * property, in list order, followed by a commit.
 */
package jaltenix.fd.model.jaxb;

import jaltenix.fd.model.jaxb.propertylist.Property;
import jaltenix.fd.model.jaxb.propertylist.PropertyList;
import jaltenix.fd.model.utils.JAXBUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.File;
import java.util.List;

public class ReadFDProperties {
    public ReadFDProperties() {
        super();
    }
    
    public static void main(String[] args) throws Exception {
        List<String> fileData =
            FlexFileUtils.read(new File("C:\\jdevws\\jdev121300\\fddev\\mywork\\fddev\\FlexDeploy\\FlexDeployPlugins\\FlexDeployPluginCore\\plugin\\properties\\master\\FD_MASTER_PROPERTY_LISTING.xml"));
        
        StringBuilder sb = new StringBuilder("");
        
        // Rejoins the lines with newlines so the parser sees the file's text as one string.
        for (String line : fileData) {
            sb.append(line);
            sb.append("\n");
        }
        
        PropertyList propertyList = JAXBUtils.toPojo(PropertyList.class, sb.toString());
        
        List<Property> allProps = propertyList.getProperty();
        
        for (Property p : allProps) {
            // A property whose scope is null makes this equals call throw, which ends the run.
            if (p.getScope().equals("PROJECT")) {
                System.out.println(p.getName());
            }
        }
        
        for (Property p : allProps) {
            if (p.getScope().equals("PROJECT")) {
                System.out.println(clean(p.getDescription()));
            }
        }
        
        System.out.println();
        System.out.println();
        
        for (Property p : allProps) {
            if (p.getScope().equals("ENVINST")) {
                System.out.println(p.getName());
            }
        }
        
        for (Property p : allProps) {
            if (p.getScope().equals("ENVINST")) {
                System.out.println(clean(p.getDescription()));
            }
        }
        
        System.out.println();
        
        // Sort numbers go up in steps of ten in file order: the first property gets 0 and the
        // third gets 20.
        int counter = 0;
        
        for (Property p : allProps) {
            System.out.println("UPDATE FD.PROPERTY_KEY_DEFINITION SET SORT_NUMBER=" + (counter * 10) + " WHERE PROPERTY_KEY_NAME='" + p.getName() + "'" + ";");
            
            counter++;
        }

        System.out.println("commit;");

    }
    
    /**
     * Replaces each newline with a space, then collapses runs of spaces down to one. One
     * replaceAll pass only halves a run, so four spaces become two and then one, and the loop
     * repeats until indexOf finds no double space. A null argument throws.
     */
    private static String clean(String pString) {
        pString = pString.replaceAll("\n", " ");
        
        int twoSpaces = pString.indexOf("  ");
        
        while (twoSpaces > -1) {
            pString = pString.replaceAll("  ", " ");
            
            twoSpaces = pString.indexOf("  ");
        }
        
        return pString;
    }
}
