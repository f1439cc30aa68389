package jaltenix.fd.model.utils;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.exceptions.FlexInternalException;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexDateTimeUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.subject.Subject;
import org.apache.shiro.util.ThreadContext;

public class FlexDeployCommonUtils
{
    private static final String CLZ_NAM = FlexDeployCommonUtils.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Per-class field cache; only read and filled inside the synchronized getFields, so all access
     * is serialized.
     */
    private static Map<Class, Map<String, Field>> sClassFieldsCache = new HashMap<Class, Map<String, Field>>();

    private FlexDeployCommonUtils()
    {
    }

    public static Long getIDFromIDAndCode(String inputDataElement)
    {
        // Takes everything before the first ':' as the id; input without ':' makes indexOf return
        // -1 and substring throw.
        Long id = new Long(inputDataElement.substring(0, inputDataElement.indexOf(':')));
        return id;
    }

    public static String[] splitIDAndCode(String pIdAndCode)
    {
        return pIdAndCode.split(":");
    }

    public static String getIDAndCodeString(Long pId, String pCode)
    {
        return pId + ":" + pCode;
    }

    public static boolean isValidExpression(String pExpression)
    {
        String methodName = "isValidExpression";
        LOG.logFinestEntering(methodName, new Object[]
                {
                        pExpression
                });
        boolean valid = FlexCommonUtils.isNotEmpty(pExpression);
        if (valid)
        {
            try
            {
                FlexCronExpression fce = new FlexCronExpression(pExpression);
                Date d = fce.getNextAvailableTime();
                // A valid parse with no future fire time still counts as invalid.
                valid = d != null;
            }
            catch (ParseException e)
            {
                valid = false;
                LOG.logInfo(methodName, "Cron expression validation failed", e);
            }
        }

        LOG.logFinestExiting(methodName, valid);
        return valid;

    }

    /**
     * Converts given camel case text to a human readable format, like : "makeDeliveryNow" into "make Delivery Now"
     */
    public static String readableName(String attName)
    {
        StringBuilder sb = new StringBuilder("");
        boolean previousCharUpperCase = false;
        for (int counter = 0; counter < attName.length(); counter++)
        {
            char ch = attName.charAt(counter);
            boolean currentCharacterUpperCase = Character.isUpperCase(ch);
            // A space is added only on a lower-to-upper switch, so runs of capitals stay together,
            // e.g. "getURLValue" becomes "get URLValue".
            if (previousCharUpperCase != currentCharacterUpperCase)
            {
                if (!previousCharUpperCase)
                {
                    sb.append(' ');
                }
            }

            sb.append(ch);
            previousCharUpperCase = currentCharacterUpperCase;
        }
        return sb.toString();
    }

    /**
     * Set the value of the given attribute(Will throw exception if not found)
     *
     * @param pAttributeName The name of the attribute to set
     */
    public static void setAttributeValue(Object pMainObject, String pAttributeName, Object pAttributeValue)
    {
        Map<String, Field> clazzFields = getFields(pMainObject.getClass());
        // Field names carry the "m" prefix, so prepend it when missing.
        if (!pAttributeName.startsWith("m")) pAttributeName = "m" + pAttributeName;
        // An unknown name yields null here and field.set then throws NullPointerException rather
        // than a named error.
        Field field = clazzFields.get(pAttributeName);
        try
        {
            field.set(pMainObject, pAttributeValue);
        }
        catch (IllegalAccessException e)
        {
            throw new FlexInternalException("Internal Exception when building objects", e);
        }
    }

    private static synchronized Map<String, Field> getFields(Class pClazz)
    {
        Map<String, Field> clazzFields = sClassFieldsCache.get(pClazz);
        if (clazzFields == null)
        {
            clazzFields = new HashMap<String, Field>();
            Field[] allFields = pClazz.getDeclaredFields();
            if (allFields != null)
            {
                for (Field field : allFields)
                {
                    // Only fields declared on this exact class are cached; inherited fields are
                    // not found.
                    field.setAccessible(true);
                    clazzFields.put(field.getName(), field);
                }

                // The map is cached only when getDeclaredFields returned non-null; otherwise an
                // empty map is returned uncached.
                sClassFieldsCache.put(pClazz, clazzFields);
            }
        }

        return clazzFields;
    }

    /**
     * Convert String to boolean
     */
    public static boolean trueFalseStringToBoolean(String pString)
    {
        return Boolean.valueOf(pString);
    }

    /**
     * Convert String to boolean
     */
    public static boolean yesNoStringToBoolean(String pString)
    {
        // Case-sensitive here, unlike yesNoStringToBooleanObject which accepts "y".
        return "Y".equals(pString) ? true : false;
    }

    /**
     * Convert String to boolean
     */
    public static Boolean yesNoStringToBooleanObject(String pString)
    {
        if (pString == null)
        {
            return null;
        }
        return "Y".equalsIgnoreCase(pString);
    }

    /**
     * Convert boolean to String
     */
    public static String booleanToYesNoString(Boolean pBoolean)
    {
        if (pBoolean == null)
        {
            return "N";
        }
        return pBoolean.booleanValue() ? "Y" : "N";
    }

    /**
     * This will remove double spaces, triple spaces, etc and replace them with single space
     */
    public static String trimExtraSpaces(String pString)
    {
        if (pString != null)
        {
            boolean done = false;
            int tries = 0;
            while (!done)
            {
                if (pString.contains("  "))
                {
                    // Each pass halves runs of spaces, e.g. eight spaces take three passes; the
                    // cap of 1000 passes bounds the loop.
                    pString = pString.replace("  ", " ");
                }
                else
                {
                    done = true;
                }

                if (++tries > 1000) done = true;
            }
        }
        return pString;
    }

    /**
     * Get the MD5 checksum of the data passed, as a hex string
     */

    public static String getMD5Checksum(String pData)
    {
        String result = null;
        // Uses the platform default charset, so the checksum of non-ASCII text can differ between
        // hosts.
        InputStream is = new ByteArrayInputStream(pData.getBytes());
        try
        {
            byte[] buffer = new byte[1024];
            MessageDigest complete = MessageDigest.getInstance("MD5");
            int len = 0;
            do
            {
                len = is.read(buffer);
                if (len > 0) complete.update(buffer, 0, len);
            }
            while (len != -1);

            is.close();
            byte[] b = complete.digest();

            for (int i = 0; i < b.length; i++)
            {
                if (result == null) result = "";
                // Adding 0x100 forces three hex digits and substring drops the leading 1, keeping
                // a zero pad, e.g. 0x0A becomes "0a".
                result += Integer.toString((b[i] & 0xff) + 0x100, 16).substring(1);
            }
        }
        catch (Exception e)
        {
            throw new FlexRuntimeException("Failed to generate MD5 hash.", e);
        }
        finally
        {
            FlexCommonUtils.closeInputStream(is);
        }

        return result;
    }

    /**
     * This method circulates the exception chain and generates text by concatenating the messages, avoiding dups This ensures that we don't end up with long
     * messages with stack traces etc. If any exception in the chain is a FlexCheckedException, then its plain message is picked up instead, to eliminate IDS
     */
    public static String extractErrorMessage(Throwable pTh, int pMaxLength)
    {
        StringBuilder entireMessage = new StringBuilder("");
        Throwable cause = pTh;
        // Stops once the text reaches the limit; the final substring trims any overshoot from the
        // last appended message.
        while ((cause != null) && entireMessage.length() < pMaxLength)
        {
            String textFromException = cause.getMessage();
            // If this is our own checked exception, try to get the plain message
            if (cause instanceof FlexCheckedException)
            {
                textFromException = ((FlexCheckedException) cause).getPlainMessage();
            }

            // Check if the message is empty, if so, use Exception itself
            if (FlexCommonUtils.isEmpty(textFromException)) textFromException = cause.toString();

            // If this is the first time we are adding, then no need to check for duplicates
            if (entireMessage.length() == 0)
            {
                entireMessage.append(textFromException);
            }
            else
            // If this message being added does not exist, then add it else skip it
            if (!entireMessage.toString().contains(textFromException))
            {
                entireMessage.append(System.getProperty("line.separator")).append(textFromException);
            }
            cause = cause.getCause();
        }
        return entireMessage.toString().substring(0, Math.min(pMaxLength, entireMessage.length()));
    }

    public static List<String> getWindowRange(String pExpressionString)
    {
        List<String> range = new ArrayList<>();
        Date startOfWindow = null;
        Date endOfWindow = null;
        try
        {
            FlexCronExpression fce = new FlexCronExpression(pExpressionString);
            startOfWindow = fce.getNextAvailableTime();
            endOfWindow = fce.getNextWindowEnd();
        }
        catch (ParseException e)
        {
            // Invalid expression, the range is shown as unknown
        }

        if (startOfWindow != null)
            range.add(FlexDateTimeUtils.dateToString(startOfWindow, "MM/dd/yyyy HH:mm", TimeZone.getDefault()));
        else
            range.add("????");
        if (endOfWindow != null)
            range.add(FlexDateTimeUtils.dateToString(endOfWindow, "MM/dd/yyyy HH:mm", TimeZone.getDefault()));
        else
            range.add("????");

        return range;
    }

    public static String buildMapKeyForProjectIdAndPackageName(Long pProjectId, String pPackageName)
    {
        // Null or empty package names collapse to the same key, e.g. 12 becomes "12_".
        if (FlexCommonUtils.isEmpty(pPackageName)) pPackageName = "";
        return pProjectId + "_" + pPackageName;
    }

    public static boolean isValidData(String pDataType, String pValue)
    {
        return DataTypeEnum.valueOf(pDataType).isValid(pValue);
    }

    public static <T> List<List<T>> splitList(List<T> pList, int pSize)
    {
        List<List<T>> chunked = new ArrayList<List<T>>();
        // Chunk count rounds up, e.g. 10 items in size 3 gives 4 chunks, the last of one item.
        // Chunks are subList views backed by the input list; a pSize of zero gives infinity cast
        // to Integer.MAX_VALUE.
        int totalChunks = (int) Math.ceil(pList.size() / ((double) pSize));

        for (int i = 0; i < totalChunks; i++)
        {
            int start = i * pSize;
            int end = Math.min(start + pSize, pList.size());
            List<T> chunk = pList.subList(start, end);
            chunked.add(chunk);
        }

        return chunked;
    }

    /**
     * For the given value, it will truncate it at the given point, while ensuring that UTF16 multi byte chars are not split
     */
    public static String truncate(String pValue, int pMaxLength)
    {
        if (pValue == null) return null;
        String truncated = null;
        List<String> chunks = FlexCommonUtils.splitStringIntoChunks(pValue, pMaxLength);
        // The first chunk is the truncated value; an empty input relies on the chunk list having
        // at least one element.
        truncated = chunks.get(0);
        return truncated;
    }

    /**
     * Gets Release Project Look Up Key
     */
    public static String getReleaseProjectLookupKey(Long pProjectId, String pPackageName, Boolean pRequestAllFiles)
    {
        // A null flag is keyed as false, so null and false look up the same entry.
        if (pRequestAllFiles == null) pRequestAllFiles = false;
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(pProjectId).append('#');
        keyBuilder.append(pPackageName).append('#');
        keyBuilder.append(pRequestAllFiles);
        return keyBuilder.toString();
    }

    /**
     * Gets unique endpoint password credential name
     */
    public static String initializeEndpointPasswordCredentialName(String pEndpointName)
    {
        return pEndpointName + " Password";
    }

    /**
     * Gets unique endpoint passphrase credential name
     */
    public static String initializeEndpointPassphraseCredentialName(String pEndpointName)
    {
        return pEndpointName + " Passphrase";
    }

    /**
     * Initialize unique property credential name
     */
    public static String initializePropertyCredentialName(String pPropertyName, String pEnvCode, String pInstCode, String pProjectName)
    {
        String methodName = "initializePropertyCredentialName";
        LOG.logFinestEntering(methodName, new Object[]
                {
                        pPropertyName, pEnvCode, pInstCode, pProjectName
                });
        String credentialName = null;
        if (FlexCommonUtils.isNotEmpty(pProjectName))
        {
            credentialName = "";
            if (FlexCommonUtils.isNotEmpty(pEnvCode))
            {
                if (FlexCommonUtils.isNotEmpty(credentialName))
                {
                    credentialName = credentialName + " ";
                }
                credentialName += pEnvCode;
            }

            if (FlexCommonUtils.isNotEmpty(pInstCode))
            {
                if (FlexCommonUtils.isNotEmpty(credentialName))
                {
                    credentialName = credentialName + " ";
                }
                credentialName += pInstCode;
            }

            if (FlexCommonUtils.isNotEmpty(credentialName))
            {
                credentialName = credentialName + " ";
            }

            // Parts are joined with single spaces and empty codes skipped, e.g. env "DEV", no
            // instance, project "P", property "X" gives "DEV P X".
            credentialName += pProjectName + " " + pPropertyName;
        }
        else
        {
            if (FlexCommonUtils.isNotEmpty(pEnvCode))
            {
                // Without a project, a null instance code is concatenated as the text "null"; with
                // neither code the result is null.
                credentialName = pEnvCode + " " + pInstCode + " " + pPropertyName;
            }
            else if (FlexCommonUtils.isNotEmpty(pInstCode))
            {
                credentialName = pInstCode + " " + pPropertyName;
            }
        }
        LOG.logFinestExiting(methodName, credentialName);
        return credentialName;
    }


    /**
     * Checks if SSO is enabled.
     */
    public static boolean isSSOEnabled()
    {
        return FlexCommonUtils.isNotEmpty(System.getProperty("jaltenix.fd.sso.config"));
    }

    /**
     * Convert CSV to List
     */
    public static List<String> ticketStringToList(String pTicketCSV)
    {
        return FlexCommonUtils.toList(pTicketCSV, ",");
    }

    /**
     * Convert List to CSV, skipping empty values
     */
    public static String ticketListToString(List<String> pTickets)
    {
        return FlexCommonUtils.toString(cleanEmptyValues(pTickets), ",");
    }

    /**
     * This takes a comma-separated list of strings and removes all empty elements
     */
    public static String cleanEmptyValuesFromCSV(String pCSV)
    {
        List<String> values = FlexCommonUtils.toList(pCSV, ",");

        List<String> updated = cleanEmptyValues(values);

        return FlexCommonUtils.toString(updated, ",");
    }

    private static List<String> cleanEmptyValues(List<String> values)
    {
        List<String> updated = new ArrayList<String>();

        for (String value : values)
        {
            if (FlexCommonUtils.isNotEmpty(value))
            {
                updated.add(value);
            }
        }

        return updated;
    }

    /**
     * General sort method for beans. The array of getter methods are specified in order, used to sort the cols in the list
     */
    public static <T> void sort(List<T> pList, String... pGetMethodNames)
    {
        Collections.sort(pList, new FlexGenericComparator(pGetMethodNames));
    }

    /**
     * List the direct sub-folders of the given directory sorted by name, followed by its files sorted by name.
     *
     * @param pParent
     *            Parent folder to gather the sub-folders and files of
     */

    public static List<File> getSortedSubFoldersAndFiles(File pParent)
    {
        String methodName = "getSortedSubFoldersAndFiles";
        LOG.logFinestEntering(methodName, new Object[]
                {
                        pParent
                });
        List<File> result = new ArrayList<>();
        // listFiles returns null when the path is not a readable directory, giving an empty list.
        File[] subFiles = pParent.listFiles();
        if (subFiles != null)
        {
            List<File> folders = new ArrayList<>();
            List<File> files = new ArrayList<>();
            for (File f : subFiles)
            {
                if (f.isDirectory())
                    folders.add(f);
                else
                    files.add(f);
            }

            FlexCommonUtils.sort(folders, "getName");
            FlexCommonUtils.sort(files, "getName");
            result.addAll(folders);
            result.addAll(files);
        }

        LOG.logFinestExiting(methodName, result);
        return result;
    }

    /**
     * Returns the Subject from the ThreadContext if one is bound.  Returns null if shiro is not installed or enabled.
     *
     * @return The Subject if shiro is enabled, else null.
     */
    public static Subject getSubject()
    {
        // Without a bound security manager SecurityUtils.getSubject would throw, so null is
        // returned instead.
        if (ThreadContext.getSecurityManager() != null)
        {
            return SecurityUtils.getSubject();
        }
        else
        {
            return null;
        }
    }
}
