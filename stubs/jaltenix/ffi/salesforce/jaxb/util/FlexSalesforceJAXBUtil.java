// Stand-in for the outside Salesforce client library: JAXB reading and writing of metadata files.
package jaltenix.ffi.salesforce.jaxb.util;

import com.sforce.soap._2006._04.metadata.SubComponentMember;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;

import java.io.File;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.transform.stream.StreamSource;

import org.eclipse.persistence.jaxb.JAXBContextFactory;
import org.eclipse.persistence.jaxb.MarshallerProperties;

/**
 * Reads and writes the JAXB classes of the metadata namespace (package manifests and metadata files
 * read as SubComponentMember) with EclipseLink MOXy. Output uses the namespace as default namespace
 * and four-space indentation, like the files Salesforce returns.
 */
public final class FlexSalesforceJAXBUtil {

	private static final String NAMESPACE = SubComponentMember.NAMESPACE;
	private static final Map<Class<?>, JAXBContext> sContexts = new ConcurrentHashMap<>();

	private FlexSalesforceJAXBUtil() {
	}

	/** The JAXB context of one class, built once. */
	public static JAXBContext getContext(Class<?> pClass) throws JAXBException {
		JAXBContext context = sContexts.get(pClass);
		if (context == null) {
			context = JAXBContextFactory.createContext(new Class[] { pClass }, null);
			sContexts.put(pClass, context);
		}
		return context;
	}

	/** Writes the object (a root element class or a SubComponentMember) as XML text. */
	public static String marshalToString(Object pObject) throws FlexCheckedException {
		StringWriter writer = new StringWriter();
		marshal(pObject, writer);
		return writer.toString();
	}

	/** Writes the object (a root element class or a SubComponentMember) to the file, making its folder. */
	public static void marshalToFile(File pFile, Object pObject) throws FlexCheckedException {
		try {
			if (pFile.getParentFile() != null) {
				Files.createDirectories(pFile.getParentFile().toPath());
			}
			try (Writer writer = Files.newBufferedWriter(pFile.toPath(), StandardCharsets.UTF_8)) {
				marshal(pObject, writer);
			}
		} catch (java.io.IOException e) {
			throw new FlexCheckedException("Unable to write " + pFile + ": " + e.getMessage(), e);
		}
	}

	/**
	 * Reads the file as an instance of the class. A SubComponentMember takes any root element and
	 * remembers its name.
	 */
	public static Object unmarshalFromFile(Class<?> pClass, File pFile) throws FlexCheckedException {
		if (pFile == null || !pFile.isFile()) {
			throw new FlexCheckedException("Metadata file " + pFile + " does not exist.");
		}
		try {
			JAXBElement<?> element = getContext(pClass).createUnmarshaller().unmarshal(new StreamSource(pFile), pClass);
			Object value = element.getValue();
			if (value instanceof SubComponentMember) {
				((SubComponentMember) value).setRootName(element.getName().getLocalPart());
			}
			return value;
		} catch (JAXBException e) {
			throw new FlexCheckedException("Unable to read " + pFile + ": " + e.getMessage(), e);
		}
	}

	private static void marshal(Object pObject, Writer pWriter) throws FlexCheckedException {
		try {
			Marshaller marshaller = getContext(pObject.getClass()).createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
			marshaller.setProperty(MarshallerProperties.INDENT_STRING, "    ");
			marshaller.setProperty(MarshallerProperties.NAMESPACE_PREFIX_MAPPER, Collections.singletonMap(NAMESPACE, ""));
			Object root = pObject;
			if (pObject instanceof SubComponentMember) {
				SubComponentMember member = (SubComponentMember) pObject;
				root = new JAXBElement<>(member.getRootQName(), SubComponentMember.class, member);
			}
			marshaller.marshal(root, pWriter);
		} catch (JAXBException e) {
			throw new FlexCheckedException("Unable to write metadata XML: " + e.getMessage(), e);
		}
	}
}
