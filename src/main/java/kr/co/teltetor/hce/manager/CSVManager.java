/*
 * Reads the whole wrapped stream as comma-separated text, returning one String[] per line in order
 * and closing the stream when done, even on failure.
 */
package kr.co.teltetor.hce.manager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CSVManager {
    InputStream inputStream;

    public CSVManager(InputStream is) {
        this.inputStream = is;
    }

    public List read() {
        List resultList = new ArrayList();
        // Decodes with the platform default charset; splitting on a bare comma ignores quoting
        // and, per String.split, drops trailing empty fields, so "a,,b,," yields [a, "", b].
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        String csvLine;

        try {
            while ((csvLine = reader.readLine()) != null) {
                String[] row = csvLine.split(",");
                resultList.add(row);
            }
        } catch (IOException e) {
            // Read and close failures both surface as unchecked RuntimeException carrying the
            // original exception's text.
            throw new RuntimeException("Error in reading CSV file: " + e);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                throw new RuntimeException("Error while closing input stream: " + e);
            }
        }
        return resultList;
    }
}
