/*
 * Maps the xs:dateTime text of the workflow state XML to Calendar and back through
 * DatatypeConverter, passing null through unchanged in both directions.
 */
package jaltenix.fd.model.jaxb.workflow.state;

import java.util.Calendar;

import javax.xml.bind.DatatypeConverter;
import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Converts the state's xs:dateTime text to and from Calendar.
 */
public class Adapter1 extends XmlAdapter<String, Calendar> {

    @Override
    public Calendar unmarshal(String value) {
        // Text that is not a valid xs:dateTime makes parseDateTime throw IllegalArgumentException.
        return (value == null) ? null : DatatypeConverter.parseDateTime(value);
    }

    @Override
    public String marshal(Calendar value) {
        return (value == null) ? null : DatatypeConverter.printDateTime(value);
    }
}
