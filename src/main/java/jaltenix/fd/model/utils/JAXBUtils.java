/*
 * Converts JAXB-annotated model objects to XML strings and parses XML back into them. Each
 * definition type has its own pair of methods, and all of them go through the generic toPojo and
 * toXML. Both directions take their JAXBContext from a static per-class cache, which is built with
 * EclipseLink's factory on first use. Parsing returns null for empty input. When the unmarshaller
 * rejects a character entity, parsing rewrites decimal character references as literal characters
 * and tries once more. Marshalling can pretty-print, then replaces low control characters with
 * '?', and failures surface as FlexRuntimeException.
 */
package jaltenix.fd.model.utils;

import jaltenix.fd.model.jaxb.projectccucmdef.ProjectCCUCMDef;
import jaltenix.fd.model.jaxb.projectcvsdef.ProjectCVSDef;
import jaltenix.fd.model.jaxb.projectfiledef.ProjectFILEDef;
import jaltenix.fd.model.jaxb.projectgitdef.ProjectGITDef;
import jaltenix.fd.model.jaxb.projectoicdef.ProjectOICDef;
import jaltenix.fd.model.jaxb.projectperfdef.ProjectPERFDef;
import jaltenix.fd.model.jaxb.projectpvcsdef.ProjectPVCSDef;
import jaltenix.fd.model.jaxb.projectsurrounddef.ProjectSurroundDef;
import jaltenix.fd.model.jaxb.projectsvndef.ProjectSVNDef;
import jaltenix.fd.model.jaxb.projecttfvcdef.ProjectTFVCDef;
import jaltenix.fd.model.jaxb.projecttriggerdef.ProjectTriggerDef;
import jaltenix.fd.model.jaxb.scmchanges.SCMLogPoints;
import jaltenix.fd.model.jaxb.workflow.model.WorkFlow;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.IntStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.UnmarshalException;
import javax.xml.bind.Unmarshaller;

import org.eclipse.persistence.exceptions.XMLMarshalException;
import org.eclipse.persistence.jaxb.JAXBContextFactory;

/**
 *
 * Utility for converting and parsing JAXB (pojo) to XML and back.
 */
public class JAXBUtils {

	private static final String CLZ_NAM = JAXBUtils.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private JAXBUtils() {
		// no op
	}

	/**
	 * Parses workflow XML through toPojo, and empty input yields null rather than an error. A
	 * failure, already wrapped by toPojo, is logged at info level and wrapped again.
	 */
	public static WorkFlow toWorkflowPOJO(String pWorkflowXml) {
		try {
			return toPojo(WorkFlow.class, pWorkflowXml);
		} catch (Exception pe) {
			LOG.logInfo("toWorkflowPOJO", "java to xml conversion failed", pe);
			throw new FlexRuntimeException("Internal error - java to xml conversion failed", pe);
		}
	}

	/**
	 * Unlike the other writers this has no try block of its own. A marshalling failure reaches the
	 * caller as the FlexRuntimeException from toXML, and a null workflow gives an empty string.
	 */
	public static String toWorkflowXML(WorkFlow workflow) {
		return toEscapedPrettyXML(WorkFlow.class, workflow);
	}


	/**
	 * The typed pairs below share one shape: delegate to toPojo or toEscapedPrettyXML with the
	 * matching class, log a failure at info level under the method's name, then rethrow it
	 * wrapped.
	 */
	public static ProjectSVNDef toProjectSVNDefPOJO(String pProjectSVNDefXML) {
		try {
			return toPojo(ProjectSVNDef.class, pProjectSVNDefXML);
		} catch (Exception pe) {
			LOG.logInfo("toProjectSVNDefPOJO", "xml to java conversion failed", pe);
			throw new FlexRuntimeException("Internal error - xml to java conversion failed.", pe);
		}
	}

	public static String toProjectSVNDefXML(ProjectSVNDef pojo) {
		try {
			return toEscapedPrettyXML(ProjectSVNDef.class, pojo);
		} catch (Exception pe) {
			LOG.logInfo("toProjectSVNDefXML", "java to xml conversion failed", pe);
			throw new FlexRuntimeException("Internal error - java to xml conversion failed", pe);
		}
	}

	// GIT

	public static ProjectGITDef toProjectGITDefPOJO(String pProjectGITDefXML) {
		try {
			return toPojo(ProjectGITDef.class, pProjectGITDefXML);
		} catch (Exception pe) {
			LOG.logInfo("toProjectGITDefPOJO", "xml to java conversion failed", pe);
			throw new FlexRuntimeException("Internal error - xml to java conversion failed.", pe);
		}
	}

	public static String toProjectGITDefXML(ProjectGITDef pojo) {
		try {
			return toEscapedPrettyXML(ProjectGITDef.class, pojo);
		} catch (Exception pe) {
			LOG.logInfo("toProjectGITDefXML", "java to xml conversion failed", pe);
			throw new FlexRuntimeException("Internal error - java to xml conversion failed", pe);
		}
	}

	// TFVC

	public static ProjectTFVCDef toProjectTFVCDefPOJO(String pProjectTFVCDefXML) {
		try {
			return toPojo(ProjectTFVCDef.class, pProjectTFVCDefXML);
		} catch (Exception pe) {
			LOG.logInfo("toProjectTFVCDefPOJO", "xml to java conversion failed", pe);
			throw new FlexRuntimeException("Internal error - xml to java conversion failed.", pe);
		}
	}

	public static String toProjectTFVCDefXML(ProjectTFVCDef pojo) {
		try {
			return toEscapedPrettyXML(ProjectTFVCDef.class, pojo);
		} catch (Exception pe) {
			LOG.logInfo("toProjectTFVCDefXML", "java to xml conversion failed", pe);
			throw new FlexRuntimeException("Internal error - java to xml conversion failed", pe);
		}
	}

	// CVS

	public static ProjectCVSDef toProjectCVSDefPOJO(String pProjectCVSDefXML) {
		try {
			return toPojo(ProjectCVSDef.class, pProjectCVSDefXML);
		} catch (Exception pe) {
			LOG.logInfo("toProjectCVSDefPOJO", "xml to java conversion failed", pe);
			throw new FlexRuntimeException("Internal error - xml to java conversion failed.", pe);
		}
	}

	public static String toProjectCVSDefXML(ProjectCVSDef pojo) {
		try {
			return toEscapedPrettyXML(ProjectCVSDef.class, pojo);
		} catch (Exception pe) {
			LOG.logInfo("toProjectCVSDefXML", "java to xml conversion failed", pe);
			throw new FlexRuntimeException("Internal error - java to xml conversion failed", pe);
		}
	}

	// Perforce

	public static ProjectPERFDef toProjectPERFDefPOJO(String pProjectPERFDefXML) {
		try {
			return toPojo(ProjectPERFDef.class, pProjectPERFDefXML);
		} catch (Exception pe) {
			LOG.logInfo("toProjectPERFDefPOJO", "xml to java conversion failed", pe);
			throw new FlexRuntimeException("Internal error - xml to java conversion failed.", pe);
		}
	}

	public static String toProjectPERFDefXML(ProjectPERFDef pojo) {
		try {
			return toEscapedPrettyXML(ProjectPERFDef.class, pojo);
		} catch (Exception pe) {
			LOG.logInfo("toProjectPERFDefXML", "java to xml conversion failed", pe);
			throw new FlexRuntimeException("Internal error - java to xml conversion failed", pe);
		}
	}

	// ClearCase

	public static ProjectCCUCMDef toProjectCCUCMDefPOJO(String pProjectCCUCMDefXML) {
		try {
			return toPojo(ProjectCCUCMDef.class, pProjectCCUCMDefXML);
		} catch (Exception pe) {
			LOG.logInfo("toProjectCCUCMDefPOJO", "xml to java conversion failed", pe);
			throw new FlexRuntimeException("Internal error - xml to java conversion failed.", pe);
		}
	}

	public static String toProjectCCUCMDefXML(ProjectCCUCMDef pojo) {
		try {
			return toEscapedPrettyXML(ProjectCCUCMDef.class, pojo);
		} catch (Exception pe) {
			LOG.logInfo("toProjectCCUCMDefXML", "java to xml conversion failed", pe);
			throw new FlexRuntimeException("Internal error - java to xml conversion failed", pe);
		}
	}

	// PVCS
	
	public static ProjectPVCSDef toProjectPVCSDefPOJO(String pProjectPVCSDefXML) {
        // Reader for PVCS definitions; its writer, toProjectPVCSDefXML, comes after the Surround
        // pair.
        try {
            return toPojo(ProjectPVCSDef.class, pProjectPVCSDefXML);
        } catch (Exception pe) {
            LOG.logInfo("toProjectPVCSDefPOJO", "xml to java conversion failed", pe);
            throw new FlexRuntimeException("Internal error - xml to java conversion failed.", pe);
        }
    }
    
	// Surround SCM

	public static ProjectSurroundDef toProjectSurroundDefPOJO(String pProjectSurroundDefXML) {
		try {
			return toPojo(ProjectSurroundDef.class, pProjectSurroundDefXML);
		} catch (Exception pe) {
			LOG.logInfo("toProjectSurroundDefPOJO", "xml to java conversion failed", pe);
			throw new FlexRuntimeException("Internal error - xml to java conversion failed.", pe);
		}
	}

	public static String toProjectSurroundDefXML(ProjectSurroundDef pojo) {
		try {
			return toEscapedPrettyXML(ProjectSurroundDef.class, pojo);
		} catch (Exception pe) {
			LOG.logInfo("toProjectSurroundDefXML", "java to xml conversion failed", pe);
			throw new FlexRuntimeException("Internal error - java to xml conversion failed", pe);
		}
	}

	/**
	 * PVCS writer, placed apart from its reader; a null pojo gives an empty string, as in toXML.
	 */
	public static String toProjectPVCSDefXML(ProjectPVCSDef pojo) {
		try {
			return toEscapedPrettyXML(ProjectPVCSDef.class, pojo);
		} catch (Exception pe) {
			LOG.logInfo("toProjectPVCSDefXML", "java to xml conversion failed", pe);
			throw new FlexRuntimeException("Internal error - java to xml conversion failed", pe);
		}
	}

	// End PVCS

	public static ProjectTriggerDef toProjectTriggerDefPOJO(String pProjectTriggerDefXML) {
		// Trigger reader; the matching writer, toProjectTriggerDefXML, follows the OIC pair.
		try {
			return toPojo(ProjectTriggerDef.class, pProjectTriggerDefXML);
		} catch (Exception pe) {
			LOG.logInfo("toProjectTriggerDefPOJO", "xml to java conversion failed", pe);
			throw new FlexRuntimeException("Internal error - xml to java conversion failed", pe);
		}
	}


	// FILE

	public static ProjectFILEDef toProjectFILEDefPOJO(String pProjectFILEDefXML) {
		try {
			return toPojo(ProjectFILEDef.class, pProjectFILEDefXML);
		} catch (Exception pe) {
			LOG.logInfo("toProjectFILEDefPOJO", "xml to java conversion failed", pe);
			throw new FlexRuntimeException("Internal error - xml to java conversion failed.", pe);
		}
	}

	public static String toProjectFILEDefXML(ProjectFILEDef pojo) {
		try {
			return toEscapedPrettyXML(ProjectFILEDef.class, pojo);
		} catch (Exception pe) {
			LOG.logInfo("toProjectFILEDefXML", "java to xml conversion failed", pe);
			throw new FlexRuntimeException("Internal error - java to xml conversion failed", pe);
		}
	}

	// OIC

	public static ProjectOICDef toProjectOICDefPOJO(String pProjectOICDefXML) {
		try {
			return toPojo(ProjectOICDef.class, pProjectOICDefXML);
		} catch (Exception pe) {
			LOG.logInfo("toProjectOICDefPOJO", "xml to java conversion failed", pe);
			throw new FlexRuntimeException("Internal error - xml to java conversion failed.", pe);
		}
	}

	public static String toProjectOICDefXML(ProjectOICDef pojo) {
		try {
			return toEscapedPrettyXML(ProjectOICDef.class, pojo);
		} catch (Exception pe) {
			LOG.logInfo("toProjectOICDefXML", "java to xml conversion failed", pe);
			throw new FlexRuntimeException("Internal error - java to xml conversion failed", pe);
		}
	}

	// End OIC

	public static String toProjectTriggerDefXML(ProjectTriggerDef pojo) {
		try {
			return toEscapedPrettyXML(ProjectTriggerDef.class, pojo);
		} catch (Exception pe) {
			LOG.logInfo("toProjectTriggerDefXML", "java to xml conversion failed", pe);
			throw new FlexRuntimeException("Internal error - java to xml conversion failed", pe);
		}
	}

	/**
	 * Unlike the typed pairs, the log point conversions log nothing here and throw with a message
	 * code instead of text: FDML-00146 when writing and FDML-00153 when reading.
	 */
	public static String toSCMLogPointsXML(SCMLogPoints pSCMLogPoints) {
		try {
			return toEscapedPrettyXML(SCMLogPoints.class, pSCMLogPoints);
		} catch (Exception jaxbe) {
			throw new FlexRuntimeException("FDML-00146", jaxbe);
		}
	}

	public static SCMLogPoints toSCMLogPointsPOJO(String pLogChanges) {
		try {
			return toPojo(SCMLogPoints.class, pLogChanges);
		} catch (Exception jaxbe) {
			throw new FlexRuntimeException("FDML-00153", jaxbe);
		}
	}


	/**
	 * Holds one JAXBContext per root class, filled lazily by getCachedJAXBContext. Entries are
	 * never removed, so each context lives as long as this class is loaded.
	 */
	private static Map<Class, JAXBContext> sJAXBContextCache = new HashMap<>();

	/**
	 * On a miss, builds a context bound to pClass alone with no extra properties and stores it.
	 * Later toPojo or toXML calls for the same class reuse it instead of building a new one.
	 */
	public static JAXBContext getCachedJAXBContext(Class pClass) throws JAXBException {
		JAXBContext jaxbContext = sJAXBContextCache.get(pClass);
		if (jaxbContext == null) {
			jaxbContext = JAXBContextFactory.createContext(new Class[] { pClass }, null);
			sJAXBContextCache.put(pClass, jaxbContext);
		}
		return jaxbContext;
	}

	/**
	 * Matches a run of one or more adjacent decimal character references such as
	 * "&#55357;&#56832;", so that a surrogate pair written as two references is handled as a
	 * single run.
	 */
	private static Pattern p = Pattern.compile("(&#\\d+;)+");

	/**
	 * This parses pXML into an instance of pClass
	 * @param pClass The JAXB annotated class of the resulting pojo
	 * @param pXML The xml to parse
	 * @return T The pojo, or null if pXML is empty
	 */
	public static <T> T toPojo(Class<T> pClass, String pXML) {
		// Stays null when FlexCommonUtils.isNotEmpty rejects pXML, so blank input gives null
		// instead of an exception.
		T pojo = null;
		if (FlexCommonUtils.isNotEmpty(pXML)) {
			try {
				JAXBContext jaxbContext = getCachedJAXBContext(pClass);
				Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
				try {
					// First attempt on the XML as given. The rewrite and retry happen only when
					// the cause is an XMLMarshalException whose message mentions an illegal
					// character entity. Any other UnmarshalException is rethrown and then wrapped
					// by the outer catch.
					pojo = (T) jaxbUnmarshaller.unmarshal(new StringReader(pXML));
				} catch (UnmarshalException unmarshallException) {
					// check whether the root cause is an "Illegal character entity" XMLMarshalException
					if (unmarshallException.getCause() != null && unmarshallException.getCause() instanceof  XMLMarshalException
						&& unmarshallException.getCause().getMessage() != null	&& unmarshallException.getCause().getMessage().contains("Illegal character entity")) {
						// see if I can clean up the xml
						StringBuffer xmlStringBuffer = new StringBuffer();
						// Matches only decimal references; hexadecimal forms such as &#x41; do not
						// match and stay as they are.
						Matcher m = p.matcher(pXML); // get a matcher object

						// Expand all numerical character references to Unicode (ie. supplementary planes) BEFORE JAXB see it!
						while(m.find()) {
							// Each matched run is rebuilt from nothing, one character or pair per
							// number in order. Numbers above 0x10FFFF, such as 1114112, become
							// '?'.
							StringBuilder replacement = new StringBuilder();
							// Stripping "&#" and splitting on ";" yields the decimal numbers, e.g.
							// "&#65;&#66;" gives "65" and "66", which become "AB".
							for (String cp : m.group().replace("&#", "").split(";")) {
								// A number too large for an int throws NumberFormatException,
								// which falls to the outer catch and is wrapped like any other
								// parse failure.
								int codePoint = Integer.parseInt(cp, 10);
								// Values up to 0xFFFF, lone surrogate halves included, are
								// appended as one char each. Two halves written as separate
								// adjacent references therefore end up side by side and form a
								// pair again.
								if (Character.isBmpCodePoint(codePoint)) {
									// Normal 16-bit unicode code point (usual case)
									replacement.appendCodePoint(codePoint);
								} else if (Character.isValidCodePoint(codePoint)) {
									// Supplementary code point (represented as a pair of surrogates)
									replacement.append(Character.highSurrogate(codePoint));
									// The low half goes after the high half, as a pair requires.
									// For 65536 the two chars are 0xD800 and then 0xDC00.
									replacement.append(Character.lowSurrogate(codePoint));
								} else {
									// We don't understand the code point! Replace it with something.
									replacement.append("?");
								}
							}

							// Copies the untouched text before the run into the buffer, then the
							// rebuilt characters in place of the run.
							m.appendReplacement(xmlStringBuffer, replacement.toString());
						}
						// Copies the text after the last run; without this the rest of the
						// document would be lost.
						m.appendTail(xmlStringBuffer);
						pXML = xmlStringBuffer.toString();
						// Second and last attempt, on the rewritten XML. If it fails too, the
						// outer catch wraps that exception and no further rewrite is tried.
						pojo = (T) jaxbUnmarshaller.unmarshal(new StringReader(pXML));
					} else {
						throw unmarshallException;
					}
				}
			} catch (Exception e) {
				// Wraps every failure from this block, including the rethrown UnmarshalException,
				// context creation errors and a failed retry, with the target class in the
				// message.
				throw new FlexRuntimeException("Exception parsing XML for " + pClass, e);
			}
		}
		return pojo;
	}

	/**
	 * This converts pojo cast as a pClass to an escaped (low Char filtered) XML string
	 * @param pClass The class of the resulting xml - must be a class that has a JAXBContext instance
	 * @param pojo FD an instance of a JAXB annotated pojo
	 * @return String The escaped xml
	 */
	public static String toEscapedPrettyXML(Class pClass, Object pojo) {
		return toXML(pClass, pojo, true);
	}

	/**
	 * Same as toEscapedPrettyXML but without formatted output, so no indentation is added.
	 */
	public static String toEscapedPlainXML(Class pClass, Object pojo) {
		return toXML(pClass, pojo, false);
	}

	/**
	 * Shared by both public writers: marshal with the cached context, then filter control
	 * characters. A null pojo returns an empty string without touching JAXB.
	 */
	private static String toXML(Class pClass, Object pojo, boolean pretty) {
		if (pojo != null) {
			StringWriter stringWriter = new StringWriter();
			try {
				JAXBContext jaxbContext = getCachedJAXBContext(pClass);
				Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
				if(pretty) {
					// output pretty printed
					jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,true);
				}
				// use the standard unicode encoding
				jaxbMarshaller.setProperty(Marshaller.JAXB_ENCODING, "Unicode");
				// Marshals into an in-memory StringWriter, so the result is a Java string with no
				// byte encoding step.
				jaxbMarshaller.marshal(pojo, stringWriter);
			} catch (Exception pe) {
				throw new FlexRuntimeException("Internal error - java to xml conversion failed", pe);
			}

			// Filter out all control characters other than white space
			IntStream codePoints = stringWriter.getBuffer().codePoints();
			// Streams code points rather than chars, so a surrogate pair reaches
			// removeControlCharacters as one value and is rebuilt intact.
			return codePoints.map(x -> removeControlCharacters(x))
					.collect(StringBuilder::new, StringBuilder::appendCodePoint, StringBuilder::append).toString();
		}
		return "";
	}

	/**
	 * Replaces code points 0x01 to 0x1F with '?', except tab (0x9), line feed (0xA) and carriage
	 * return (0xD). 0x0 and everything from 0x20 up pass through unchanged, so 0x0B gives '?'
	 * while 0x0A is kept.
	 */
	private static int removeControlCharacters(int c) {
		if (c < 0x20 && c > 0x0 && c != 0xa  && c != 0xd && c != 0x9) {
			return '?';
		}
		return c;
	}

}
