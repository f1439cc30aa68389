/*
 * Reads project rows from a CSV file and prints, for each row, SQL that deletes and then recreates
 * the project's row in ff.sequence_block, so its next value follows the highest existing version
 * number. The output goes to standard output. The input stream is closed in the finally block even
 * if a row fails.
 */
package jaltenix.fd.model.utils;

import jaltenix.fd.model.pojos.CSVFile;
import jaltenix.fd.model.pojos.CSVRow;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

class BuildProjectSequences {
    private BuildProjectSequences() {
    }

    public static void main(String[] pArgs) throws Exception {
        InputStream is = null;
        try {
            is = new FileInputStream("c:\\temp\\sampleprojects2.csv");
            CSVFile csvFile = new CSVFile(is);
            List<CSVRow> rows = csvFile.getRows();
            for (CSVRow row : rows) {
                List<String> versions = FlexCommonUtils.splitByDot(row.getString("project_version_name"));
                // The last element of the split name must parse as a long, or the
                // NumberFormatException ends the run; if the list is [1, 0, 41], nextValue becomes
                // 42.
                Long nextValue = Long.parseLong(versions.get(versions.size() - 1));
                nextValue++;

                String projectId = row.getString("project_id");
                // The delete comes first so the insert that follows does not collide with an
                // existing row for the same sequence name.
                System.out.println("delete from ff.sequence_block where seq_nam = 'project-" + projectId + "';");
                System.out.println("insert into ff.sequence_block (SEQ_NAM, NEXT_VALUE, BLOCK_SIZE, RESET_VALUE, MAX_VALUE, CREATED_ON, CREATED_BY, UPDATED_ON, UPDATED_BY, VERSION_NUMBER) values" +
                        " ('project-" + projectId + "', " + nextValue + ", 1, 1, 9223372036854775807, current_timestamp, 'fix', current_timestamp, 'fix', 1);");
            }
        } finally {
            FlexCommonUtils.closeInputStream(is);
        }
    }
}
