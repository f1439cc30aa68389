package jaltenix.fd.core.partial.util;

import jaltenix.fd.core.partial.pojo.DeployResult;

import java.io.Reader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.eclipse.persistence.jaxb.JAXBContextFactory;

/**
 * Writes and reads the object results file of a partial deployment (root element
 * {@code deployResult}).
 */
public class DeployResultsXMLUtil
{
	private static final DeployResultsXMLUtil sSingleton = new DeployResultsXMLUtil();

	private volatile JAXBContext mContext;

	private DeployResultsXMLUtil()
	{
	}

	public static DeployResultsXMLUtil singleton()
	{
		return sSingleton;
	}

	/**
	 * The deploy result as an XML document.
	 */
	public String marshal(DeployResult pDeployResult) throws JAXBException
	{
		Marshaller marshaller = getContext().createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
		StringWriter writer = new StringWriter();
		marshaller.marshal(pDeployResult, writer);
		return writer.toString();
	}

	/**
	 * Reads a deploy result document; the reader is left open.
	 */
	public DeployResult unmarshal(Reader pReader) throws JAXBException
	{
		Unmarshaller unmarshaller = getContext().createUnmarshaller();
		return (DeployResult) unmarshaller.unmarshal(pReader);
	}

	private JAXBContext getContext() throws JAXBException
	{
		if (mContext == null)
		{
			synchronized (this)
			{
				if (mContext == null)
				{
					mContext = JAXBContextFactory.createContext(new Class[] { DeployResult.class }, null);
				}
			}
		}
		return mContext;
	}
}
