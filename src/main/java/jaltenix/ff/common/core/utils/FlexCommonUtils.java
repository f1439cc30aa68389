package jaltenix.ff.common.core.utils;

import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.pojos.JavaBeanAttribute;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Static helpers shared by the whole code base: empty checks, null-safe comparison, splitting and
 * joining of delimited text, chunking of long values for storage, reflection on bean attributes,
 * quiet closing of resources and detection of the host platform and application server.
 * <p>
 * Rules: a String is empty when null or of length 0 (white space is content); a collection, map
 * or array is empty when null or without elements. Splitting a null or empty text gives an empty
 * (modifiable) list, joining a null or empty collection gives "".
 */
public final class FlexCommonUtils {

	private static final String CLZ_NAM = FlexCommonUtils.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/** Separator used by the one-argument toString and toList. */
	private static final String DEFAULT_SEPARATOR = ",";

	private FlexCommonUtils() {
	}

	// ------------------------------------------------------------------ empty checks

	public static boolean isEmpty(String pValue) {
		return pValue == null || pValue.length() == 0;
	}

	public static boolean isEmpty(Collection<?> pValue) {
		return pValue == null || pValue.isEmpty();
	}

	public static boolean isEmpty(Map<?, ?> pValue) {
		return pValue == null || pValue.isEmpty();
	}

	public static boolean isEmpty(Object[] pValue) {
		return pValue == null || pValue.length == 0;
	}

	/**
	 * Empty check for a value whose static type is not known: null, an empty String, an empty
	 * collection, map or array are empty; any other object is not.
	 */
	public static boolean isEmpty(Object pValue) {
		if (pValue == null) {
			return true;
		}
		if (pValue instanceof CharSequence) {
			return ((CharSequence) pValue).length() == 0;
		}
		if (pValue instanceof Collection) {
			return ((Collection<?>) pValue).isEmpty();
		}
		if (pValue instanceof Map) {
			return ((Map<?, ?>) pValue).isEmpty();
		}
		if (pValue.getClass().isArray()) {
			return Array.getLength(pValue) == 0;
		}
		return false;
	}

	public static boolean isNotEmpty(String pValue) {
		return !isEmpty(pValue);
	}

	public static boolean isNotEmpty(Collection<?> pValue) {
		return !isEmpty(pValue);
	}

	public static boolean isNotEmpty(Map<?, ?> pValue) {
		return !isEmpty(pValue);
	}

	public static boolean isNotEmpty(Object[] pValue) {
		return !isEmpty(pValue);
	}

	public static boolean isNotEmpty(Object pValue) {
		return !isEmpty(pValue);
	}

	// ------------------------------------------------------------------ comparison

	/** Null-safe equality: two nulls are equal, null and a value are not. */
	public static boolean areEqual(Object pFirst, Object pSecond) {
		return Objects.equals(pFirst, pSecond);
	}

	public static boolean areNotEqual(Object pFirst, Object pSecond) {
		return !areEqual(pFirst, pSecond);
	}

	// ------------------------------------------------------------------ joining

	/** Joins with ", " (comma and a space). */
	public static String toString(Collection<?> pValues) {
		return toString(pValues, DEFAULT_SEPARATOR, true);
	}

	/** Joins with the separator followed by a space, e.g. " /" gives "a / b". */
	public static String toString(Collection<?> pValues, String pSeparator) {
		return toString(pValues, pSeparator, true);
	}

	/**
	 * Joins the values (null elements as "null") with the separator, adding a space after each
	 * separator when pAddSpace is true. A null or empty collection gives "".
	 */
	public static String toString(Collection<?> pValues, String pSeparator, boolean pAddSpace) {
		if (pValues == null || pValues.isEmpty()) {
			return "";
		}
		String separator = (pSeparator == null ? "" : pSeparator) + (pAddSpace ? " " : "");
		StringBuilder sb = new StringBuilder();
		boolean first = true;
		for (Object value : pValues) {
			if (!first) {
				sb.append(separator);
			}
			sb.append(String.valueOf(value));
			first = false;
		}
		return sb.toString();
	}

	/**
	 * Text of a value of any type: a collection or array is joined like toString(Collection), null
	 * gives "", anything else its own toString.
	 */
	public static String toString(Object pValue) {
		if (pValue == null) {
			return "";
		}
		if (pValue instanceof Collection) {
			return toString((Collection<?>) pValue);
		}
		if (pValue.getClass().isArray()) {
			List<Object> values = new ArrayList<Object>();
			for (int i = 0; i < Array.getLength(pValue); i++) {
				values.add(Array.get(pValue, i));
			}
			return toString(values);
		}
		return pValue.toString();
	}

	public static String combineByDot(List<String> pParts) {
		return pParts == null ? "" : String.join(".", pParts);
	}

	// ------------------------------------------------------------------ splitting

	/** Splits on commas; each entry is trimmed, empty entries are kept ("a,,b" gives a, "", b). */
	public static List<String> toList(String pValue) {
		return toList(pValue, DEFAULT_SEPARATOR);
	}

	/** Splits on the regular expression pRegex; entries trimmed, empty entries kept. */
	public static List<String> toList(String pValue, String pRegex) {
		List<String> result = new ArrayList<String>();
		if (isEmpty(pValue)) {
			return result;
		}
		for (String part : pValue.split(pRegex, -1)) {
			result.add(part.trim());
		}
		return result;
	}

	/** Words separated by any white space; no empty entries. */
	public static List<String> splitBySpace(String pValue) {
		List<String> result = new ArrayList<String>();
		if (pValue != null) {
			for (String part : pValue.trim().split("\\s+")) {
				if (part.length() > 0) {
					result.add(part);
				}
			}
		}
		return result;
	}

	/** Comma separated entries, trimmed; empty entries dropped. */
	public static List<String> splitByComma(String pValue) {
		List<String> result = new ArrayList<String>();
		if (pValue != null) {
			for (String part : pValue.split(",")) {
				String trimmed = part.trim();
				if (trimmed.length() > 0) {
					result.add(trimmed);
				}
			}
		}
		return result;
	}

	/** Dot separated parts as they are ("1.0.12" gives 1, 0, 12; "a.zip" gives a, zip). */
	public static List<String> splitByDot(String pValue) {
		List<String> result = new ArrayList<String>();
		if (pValue != null) {
			result.addAll(Arrays.asList(pValue.split("\\.", -1)));
		}
		return result;
	}

	// ------------------------------------------------------------------ chunks for storage

	/**
	 * Splits text into pieces of at most pChunkSize characters without separating the two halves
	 * of a surrogate pair. Null gives an empty list, "" gives one empty chunk.
	 */
	public static List<String> splitStringIntoChunks(String pValue, int pChunkSize) {
		List<String> chunks = new ArrayList<String>();
		if (pValue == null) {
			return chunks;
		}
		if (pValue.length() == 0) {
			chunks.add("");
			return chunks;
		}
		if (pChunkSize < 1) {
			throw new IllegalArgumentException("Chunk size must be positive: " + pChunkSize);
		}
		int start = 0;
		while (start < pValue.length()) {
			int end = Math.min(start + pChunkSize, pValue.length());
			if (end < pValue.length() && end - start > 1 && Character.isHighSurrogate(pValue.charAt(end - 1))
					&& Character.isLowSurrogate(pValue.charAt(end))) {
				end--;
			}
			chunks.add(pValue.substring(start, end));
			start = end;
		}
		return chunks;
	}

	/** Joins chunks in the order of their sequence-number keys; null or no chunks give "". */
	public static String buildStringFromChunks(Map<Integer, String> pChunks) {
		if (pChunks == null || pChunks.isEmpty()) {
			return "";
		}
		return buildStringFromChunks(new ArrayList<String>(new TreeMap<Integer, String>(pChunks).values()));
	}

	/** Joins chunks in list order (null chunks skipped); null gives "". */
	public static String buildStringFromChunks(List<String> pChunks) {
		StringBuilder sb = new StringBuilder();
		if (pChunks != null) {
			for (String chunk : pChunks) {
				if (chunk != null) {
					sb.append(chunk);
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Encodes binary data as Base64 text and splits it into pieces of at most pChunkSize
	 * characters, so each piece fits a text column. Null gives an empty list.
	 */
	public static List<String> splitByteArrayIntoChunksForStorage(byte[] pData, int pChunkSize) {
		if (pData == null) {
			return new ArrayList<String>();
		}
		return splitStringIntoChunks(Base64.getEncoder().encodeToString(pData), pChunkSize);
	}

	/** Rebuilds the bytes stored by splitByteArrayIntoChunksForStorage; null gives null. */
	public static byte[] buildByteArrayFromStoredChunks(List<String> pChunks) {
		if (pChunks == null) {
			return null;
		}
		return Base64.getDecoder().decode(buildStringFromChunks(pChunks));
	}

	/** As buildByteArrayFromStoredChunks(List), the chunks taken in key order. */
	public static byte[] buildByteArrayFromStoredChunks(Map<Integer, String> pChunks) {
		if (pChunks == null) {
			return null;
		}
		return Base64.getDecoder().decode(buildStringFromChunks(pChunks));
	}

	// ------------------------------------------------------------------ search texts

	/** True when the text contains (ignoring case) at least one of the search texts. */
	public static boolean matchesAnySearchText(String pText, List<String> pSearchTexts) {
		if (pText == null || pSearchTexts == null) {
			return false;
		}
		String text = pText.toUpperCase();
		for (String search : pSearchTexts) {
			if (search != null && text.contains(search.toUpperCase())) {
				return true;
			}
		}
		return false;
	}

	/** True when the text contains (ignoring case) every one of the search texts. */
	public static boolean matchesAllSearchTexts(String pText, List<String> pSearchTexts) {
		if (pText == null) {
			return false;
		}
		if (pSearchTexts == null) {
			return true;
		}
		String text = pText.toUpperCase();
		for (String search : pSearchTexts) {
			if (search != null && !text.contains(search.toUpperCase())) {
				return false;
			}
		}
		return true;
	}

	// ------------------------------------------------------------------ text checks

	public static String trim(String pValue) {
		return pValue == null ? null : pValue.trim();
	}

	public static boolean isInteger(String pValue) {
		if (isEmpty(pValue)) {
			return false;
		}
		try {
			Integer.parseInt(pValue);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static boolean isLong(String pValue) {
		if (isEmpty(pValue)) {
			return false;
		}
		try {
			Long.parseLong(pValue);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static boolean isDouble(String pValue) {
		if (isEmpty(pValue)) {
			return false;
		}
		try {
			Double.parseDouble(pValue);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static boolean isFloat(String pValue) {
		if (isEmpty(pValue)) {
			return false;
		}
		try {
			Float.parseFloat(pValue);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/** Only "true" or "false", in any case. */
	public static boolean isBoolean(String pValue) {
		return "true".equalsIgnoreCase(pValue) || "false".equalsIgnoreCase(pValue);
	}

	public static boolean isStartsWithLetter(String pValue) {
		return isNotEmpty(pValue) && isLetter(pValue.charAt(0));
	}

	public static boolean hasLowerCaseLetter(String pValue) {
		if (pValue != null) {
			for (int i = 0; i < pValue.length(); i++) {
				if (Character.isLowerCase(pValue.charAt(i))) {
					return true;
				}
			}
		}
		return false;
	}

	/** "ApexClass" gives "APEX_CLASS", "customField" gives "CUSTOM_FIELD", "XMLFile" gives "XML_FILE". */
	public static String fromPascalOrCamelCaseToUppercaseSnakeCase(String pValue) {
		if (pValue == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < pValue.length(); i++) {
			char c = pValue.charAt(i);
			if (i > 0 && Character.isUpperCase(c)) {
				char prev = pValue.charAt(i - 1);
				boolean nextLower = i + 1 < pValue.length() && Character.isLowerCase(pValue.charAt(i + 1));
				if (Character.isLowerCase(prev) || Character.isDigit(prev) || (Character.isUpperCase(prev) && nextLower)) {
					sb.append('_');
				}
			}
			sb.append(Character.toUpperCase(c));
		}
		return sb.toString();
	}

	public static boolean isLetter(char pChar) {
		return Character.isLetter(pChar);
	}

	public static boolean isDigit(char pChar) {
		return pChar >= '0' && pChar <= '9';
	}

	public static boolean isUnderscore(char pChar) {
		return pChar == '_';
	}

	public static boolean isSpace(char pChar) {
		return pChar == ' ';
	}

	public static boolean isDot(char pChar) {
		return pChar == '.';
	}

	public static boolean isColon(char pChar) {
		return pChar == ':';
	}

	public static boolean isDash(char pChar) {
		return pChar == '-';
	}

	public static boolean isAt(char pChar) {
		return pChar == '@';
	}

	public static boolean isParentheses(char pChar) {
		return pChar == '(' || pChar == ')';
	}

	public static boolean isSquareBracket(char pChar) {
		return pChar == '[' || pChar == ']';
	}

	// ------------------------------------------------------------------ reflection

	/**
	 * Sorts the list in place (stable, ascending, nulls first) by the value of the named no-argument
	 * getter of its elements, e.g. "getSequenceNumber".
	 */
	public static <T> void sort(List<T> pList, final String pGetterName) {
		if (pList == null || pList.size() < 2) {
			return;
		}
		final Map<Class<?>, Method> methods = new java.util.HashMap<Class<?>, Method>();
		pList.sort(Comparator.nullsFirst(new Comparator<T>() {
			@Override
			public int compare(T pFirst, T pSecond) {
				return compareValues(invokeGetter(pFirst, pGetterName, methods), invokeGetter(pSecond, pGetterName, methods));
			}
		}));
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static int compareValues(Object pFirst, Object pSecond) {
		if (pFirst == pSecond) {
			return 0;
		}
		if (pFirst == null) {
			return -1;
		}
		if (pSecond == null) {
			return 1;
		}
		if (pFirst instanceof Comparable && pFirst.getClass().isInstance(pSecond)) {
			return ((Comparable) pFirst).compareTo(pSecond);
		}
		if (pFirst instanceof Comparable && pSecond.getClass().isInstance(pFirst)) {
			return -((Comparable) pSecond).compareTo(pFirst);
		}
		return pFirst.toString().compareTo(pSecond.toString());
	}

	private static Object invokeGetter(Object pBean, String pGetterName, Map<Class<?>, Method> pCache) {
		try {
			Method method = pCache.get(pBean.getClass());
			if (method == null) {
				method = pBean.getClass().getMethod(pGetterName);
				method.setAccessible(true);
				pCache.put(pBean.getClass(), method);
			}
			return method.invoke(pBean);
		} catch (NoSuchMethodException | IllegalAccessException e) {
			throw new FlexRuntimeException("Cannot call " + pGetterName + " on " + pBean.getClass().getName(), e);
		} catch (InvocationTargetException e) {
			throw new FlexRuntimeException("Call of " + pGetterName + " on " + pBean.getClass().getName() + " failed", e.getCause());
		}
	}

	/**
	 * The bean attributes of a class: one per public no-argument getter (getX / isX, getClass
	 * excluded), named as the getter without its prefix ("getBaseDirectory" gives "BaseDirectory"),
	 * typed by the getter's return type, in name order.
	 */
	public static List<JavaBeanAttribute> deriveAttributes(Class<?> pClass) {
		TreeMap<String, Class<?>> found = new TreeMap<String, Class<?>>();
		for (Method m : pClass.getMethods()) {
			if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0 || m.getReturnType() == void.class
					|| "getClass".equals(m.getName())) {
				continue;
			}
			String name = m.getName();
			String attr = null;
			if (name.startsWith("get") && name.length() > 3) {
				attr = name.substring(3);
			} else if (name.startsWith("is") && name.length() > 2
					&& (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
				attr = name.substring(2);
			}
			if (attr != null && !found.containsKey(attr)) {
				found.put(attr, m.getReturnType());
			}
		}
		List<JavaBeanAttribute> result = new ArrayList<JavaBeanAttribute>();
		for (Map.Entry<String, Class<?>> e : found.entrySet()) {
			JavaBeanAttribute attr = new JavaBeanAttribute();
			attr.setAttributeName(e.getKey());
			attr.setAttributeType(e.getValue());
			result.add(attr);
		}
		return result;
	}

	/** Reads the attribute through its getter (getName, or isName); a null attribute gives null. */
	public static Object getJavaBeanAttributeValue(Object pBean, JavaBeanAttribute pAttribute) {
		if (pBean == null || pAttribute == null) {
			return null;
		}
		String name = capitalize(pAttribute.getAttributeName());
		Method getter = findMethod(pBean.getClass(), "get" + name, 0);
		if (getter == null) {
			getter = findMethod(pBean.getClass(), "is" + name, 0);
		}
		if (getter == null) {
			throw new FlexRuntimeException("No getter for attribute " + name + " on " + pBean.getClass().getName());
		}
		return invoke(pBean, getter);
	}

	/**
	 * Writes the attribute through its setter (setName), converting text or numbers to the
	 * setter's number or boolean parameter type when needed.
	 */
	public static void setJavaBeanAttributeValue(Object pBean, JavaBeanAttribute pAttribute, Object pValue) {
		if (pBean == null || pAttribute == null) {
			throw new FlexRuntimeException("A bean and an attribute are needed to set a value");
		}
		String name = capitalize(pAttribute.getAttributeName());
		Method setter = null;
		if (pAttribute.getAttributeType() != null) {
			try {
				setter = pBean.getClass().getMethod("set" + name, pAttribute.getAttributeType());
			} catch (NoSuchMethodException e) {
				setter = null;
			}
		}
		if (setter == null) {
			setter = findMethod(pBean.getClass(), "set" + name, 1);
		}
		if (setter == null) {
			throw new FlexRuntimeException("No setter for attribute " + name + " on " + pBean.getClass().getName());
		}
		invoke(pBean, setter, convert(pValue, setter.getParameterTypes()[0]));
	}

	private static Object convert(Object pValue, Class<?> pType) {
		if (pValue == null) {
			return null;
		}
		Class<?> type = pType.isPrimitive() ? boxed(pType) : pType;
		if (type.isInstance(pValue)) {
			return pValue;
		}
		String text = pValue.toString().trim();
		if (type == String.class) {
			return pValue.toString();
		} else if (type == Integer.class) {
			return pValue instanceof Number ? ((Number) pValue).intValue() : Integer.valueOf(text);
		} else if (type == Long.class) {
			return pValue instanceof Number ? ((Number) pValue).longValue() : Long.valueOf(text);
		} else if (type == Double.class) {
			return pValue instanceof Number ? ((Number) pValue).doubleValue() : Double.valueOf(text);
		} else if (type == Float.class) {
			return pValue instanceof Number ? ((Number) pValue).floatValue() : Float.valueOf(text);
		} else if (type == Short.class) {
			return pValue instanceof Number ? ((Number) pValue).shortValue() : Short.valueOf(text);
		} else if (type == Boolean.class) {
			return Boolean.valueOf(text) || "Y".equalsIgnoreCase(text);
		}
		return pValue;
	}

	private static Class<?> boxed(Class<?> pPrimitive) {
		if (pPrimitive == int.class) {
			return Integer.class;
		} else if (pPrimitive == long.class) {
			return Long.class;
		} else if (pPrimitive == boolean.class) {
			return Boolean.class;
		} else if (pPrimitive == double.class) {
			return Double.class;
		} else if (pPrimitive == float.class) {
			return Float.class;
		} else if (pPrimitive == short.class) {
			return Short.class;
		} else if (pPrimitive == byte.class) {
			return Byte.class;
		}
		return Character.class;
	}

	private static String capitalize(String pName) {
		if (isEmpty(pName)) {
			return pName;
		}
		return Character.toUpperCase(pName.charAt(0)) + pName.substring(1);
	}

	private static Method findMethod(Class<?> pClass, String pName, int pParameterCount) {
		for (Method m : pClass.getMethods()) {
			if (m.getName().equals(pName) && m.getParameterCount() == pParameterCount) {
				return m;
			}
		}
		return null;
	}

	private static Object invoke(Object pBean, Method pMethod, Object... pArgs) {
		try {
			return pMethod.invoke(pBean, pArgs);
		} catch (IllegalAccessException | IllegalArgumentException e) {
			throw new FlexRuntimeException("Cannot call " + pMethod.getName() + " on " + pBean.getClass().getName(), e);
		} catch (InvocationTargetException e) {
			throw new FlexRuntimeException("Call of " + pMethod.getName() + " on " + pBean.getClass().getName() + " failed", e.getCause());
		}
	}

	/** Loads a class by name with the context class loader (falling back to this class's loader). */
	public static Class<?> loadClass(String pClassName) {
		try {
			ClassLoader loader = Thread.currentThread().getContextClassLoader();
			if (loader == null) {
				loader = FlexCommonUtils.class.getClassLoader();
			}
			return Class.forName(pClassName, true, loader);
		} catch (ClassNotFoundException e) {
			try {
				return Class.forName(pClassName);
			} catch (ClassNotFoundException e2) {
				throw new FlexRuntimeException("Class not found: " + pClassName, e2);
			}
		}
	}

	/** New instance of the named class through its no-argument constructor. */
	public static Object createInstance(String pClassName) {
		return createInstance(loadClass(pClassName));
	}

	/** New instance through the no-argument constructor. */
	public static <T> T createInstance(Class<T> pClass) {
		try {
			return pClass.getDeclaredConstructor().newInstance();
		} catch (InvocationTargetException e) {
			throw new FlexRuntimeException("Creating an instance of " + pClass.getName() + " failed", e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new FlexRuntimeException("Cannot create an instance of " + pClass.getName(), e);
		}
	}

	// ------------------------------------------------------------------ closing

	/** Closes quietly; null is ignored, a failure is logged. */
	public static void close(AutoCloseable pResource) {
		closeQuietly("close", pResource);
	}

	public static void closeInputStream(InputStream pStream) {
		closeQuietly("closeInputStream", pStream);
	}

	public static void closeOutputStream(OutputStream pStream) {
		closeQuietly("closeOutputStream", pStream);
	}

	/** Closes a JDBC Connection, Statement or ResultSet quietly. */
	public static void closeJDBCResource(AutoCloseable pResource) {
		closeQuietly("closeJDBCResource", pResource);
	}

	private static void closeQuietly(String pMethodName, AutoCloseable pResource) {
		if (pResource == null) {
			return;
		}
		try {
			if (pResource instanceof OutputStream) {
				((OutputStream) pResource).flush();
			}
		} catch (Exception e) {
			LOG.logFinest(pMethodName, "Flush before close failed", e);
		}
		try {
			pResource.close();
		} catch (Exception e) {
			LOG.logWarning(pMethodName, "Closing " + pResource.getClass().getName() + " failed", e);
		}
	}

	// ------------------------------------------------------------------ platform

	/** Pauses the current thread; an interrupt ends the pause and keeps the interrupt flag set. */
	public static void sleep(long pMillis) {
		try {
			Thread.sleep(pMillis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public static boolean isWindows() {
		String os = System.getProperty("os.name");
		return os != null && os.toLowerCase().startsWith("windows");
	}

	/** Running inside Tomcat: Tomcat (also embedded) sets catalina.base / catalina.home. */
	public static boolean isTomcat() {
		return isNotEmpty(System.getProperty("catalina.base")) || isNotEmpty(System.getProperty("catalina.home"));
	}

	/** Running inside WebLogic: the server sets weblogic.Name. */
	public static boolean isWebLogic() {
		return isNotEmpty(System.getProperty("weblogic.Name"));
	}

	/** Running inside GlassFish: the server sets com.sun.aas.instanceRoot. */
	public static boolean isGlassfish() {
		return isNotEmpty(System.getProperty("com.sun.aas.instanceRoot"));
	}

	public static String getServerType() {
		if (isWebLogic()) {
			return "WebLogic";
		} else if (isGlassfish()) {
			return "GlassFish";
		} else if (isTomcat()) {
			return "Tomcat";
		}
		return "Unknown";
	}

	/** Host name of this machine, "localhost" when it cannot be determined. */
	public static String getLocalHostName() {
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (Exception e) {
			LOG.logWarning("getLocalHostName", "Unable to determine the local host name", e);
			return "localhost";
		}
	}
}
