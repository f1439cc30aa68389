package jaltenix.fd.core.partial.util;

import jaltenix.fd.core.partial.pojo.PackageObject;

import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.eclipse.persistence.jaxb.JAXBContextFactory;

/**
 * Writes and reads the build manifest of a partial deployment build: the package objects that
 * were built, with their hashes (root element {@code buildManifest}, one {@code packageObject}
 * per object).
 */
public class BuildManifestXMLUtil
{
	private static final BuildManifestXMLUtil sSingleton = new BuildManifestXMLUtil();

	private volatile JAXBContext mContext;

	private BuildManifestXMLUtil()
	{
	}

	public static BuildManifestXMLUtil singleton()
	{
		return sSingleton;
	}

	/**
	 * The package objects as a build manifest document; null writes an empty manifest.
	 */
	public String marshal(List<PackageObject> pPackageObjects) throws JAXBException
	{
		BuildManifest manifest = new BuildManifest();
		if (pPackageObjects != null)
		{
			manifest.mPackageObjects.addAll(pPackageObjects);
		}
		Marshaller marshaller = getContext().createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
		StringWriter writer = new StringWriter();
		marshaller.marshal(manifest, writer);
		return writer.toString();
	}

	/**
	 * The package objects of a build manifest document, in document order; the reader is left
	 * open.
	 */
	public List<PackageObject> unmarshal(Reader pReader) throws JAXBException
	{
		Unmarshaller unmarshaller = getContext().createUnmarshaller();
		BuildManifest manifest = (BuildManifest) unmarshaller.unmarshal(pReader);
		return new ArrayList<PackageObject>(manifest.mPackageObjects);
	}

	private JAXBContext getContext() throws JAXBException
	{
		if (mContext == null)
		{
			synchronized (this)
			{
				if (mContext == null)
				{
					mContext = JAXBContextFactory.createContext(new Class[] { BuildManifest.class }, null);
				}
			}
		}
		return mContext;
	}

	/**
	 * Root element of the manifest document.
	 */
	@XmlRootElement(name = "buildManifest")
	@XmlAccessorType(XmlAccessType.NONE)
	public static class BuildManifest
	{
		@XmlElement(name = "packageObject")
		List<PackageObject> mPackageObjects = new ArrayList<PackageObject>();
	}
}
