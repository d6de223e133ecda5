/*
 * Checks DatabaseManager's local storage under Robolectric. Scan history is saved, listed by user,
 * updated when saved again and deleted by id. FDA recalls are queried by date range and title
 * keyword, before and after initFdaDatabase, and then all are deleted. The db field is built for
 * each test instance on the Robolectric application.
 */
package com.selnolia.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import com.selnolia.dao.models.FDARecall;
import com.selnolia.dao.models.ScanHistory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {
    private final DatabaseManager db = new DatabaseManager(RuntimeEnvironment.getApplication());

    /**
     * Builds an unsaved scan with a null id for the given user. Its title is derived from the
     * barcode, for example "title 111".
     */
    private static ScanHistory scan(String barcode, String user) {
        return new ScanHistory(null, barcode, "title " + barcode, null, null, "2024-01-01", "product", user, null, null);
    }

    /**
     * Reduces scans to their barcodes so that whole lists, including their order, can be compared
     * with List.of.
     */
    private static List<String> barcodes(List<ScanHistory> list) {
        List<String> out = new ArrayList<>();
        for (ScanHistory s : list) out.add(s.getBarcodeNumber());
        return out;
    }

    @Test
    public void scanHistoryIsKeptPerUserAndSavingAgainUpdatesTheRow() {
        ScanHistory first = scan("111", "anna");
        db.saveScanHistory(first);
        db.saveScanHistory(scan("222", "anna"));
        db.saveScanHistory(scan("333", "ben"));

        // Anna's rows come back in the order they were saved, and ben's row is not mixed in.
        assertEquals(List.of("111", "222"), barcodes(db.findScanHistoryByUser("anna")));
        assertEquals(List.of("333"), barcodes(db.findScanHistoryByUser("ben")));

        // the row exists already: insert fails on the key and the entry is updated instead
        first.setTitle("renamed");
        // Saving the same object again keeps anna at two rows and changes the first one's title in
        // place.
        db.saveScanHistory(first);
        List<ScanHistory> anna = db.findScanHistoryByUser("anna");
        assertEquals(2, anna.size());
        assertEquals("renamed", anna.get(0).getTitle());

        // The delete uses the id that first carries after saving; only barcode 222 must remain.
        db.deleteScanHistory(first.getId());
        assertEquals(List.of("222"), barcodes(db.findScanHistoryByUser("anna")));
    }

    @Test
    public void recallsAreFoundByDateRangeAndTitleKeyword() {
        // before initFdaDatabase there is no DAO: the query fails and null comes back
        assertNull(db.findRecallsByDate(new Date(0), new Date(), null));

        db.initFdaDatabase();
        db.saveFdaRecall(new FDARecall(null, "1", "2024-01-10", "Peanut butter recall", null, null, null, null, new Date(1000), null));
        db.saveFdaRecall(new FDARecall(null, "2", "2024-02-10", "Spinach recall", null, null, null, null, new Date(2000), null));
        db.saveFdaRecall(new FDARecall(null, "3", "2024-03-10", "Peanut snack recall", null, null, null, null, new Date(3000), null));

        // Both ends of the range count: the recalls at 1000 and 2000 ms match and the one at 3000
        // does not. An empty keyword filters nothing.
        List<FDARecall> range = db.findRecallsByDate(new Date(1000), new Date(2000), "");
        assertEquals(2, range.size());
        // The lowercase "peanut" matches both titles that start with "Peanut", so the keyword
        // match ignores case; the spinach recall is left out.
        List<FDARecall> peanut = db.findRecallsByDate(new Date(0), new Date(5000), "peanut");
        assertEquals(2, peanut.size());
        // From 2500 ms, only the recall at 3000 ms with id "3" is left.
        assertEquals("3", db.findRecallsByDate(new Date(2500), new Date(5000), "Peanut").get(0).getRecallProductMasterId());

        db.deleteAllRecalls();
        // Once the DAO exists, a query with no matches gives an empty list, not null.
        assertEquals(0, db.findRecallsByDate(new Date(0), new Date(5000), null).size());
    }
}
