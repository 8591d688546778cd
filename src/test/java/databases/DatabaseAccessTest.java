/*
 * Checks DatabaseAccess against a 12-row terms table under Robolectric. Each test gets an opened
 * instance and closes it afterwards. The language lists and the id list are read as parallel
 * columns in table order, ids are looked up by exact term, and the close and reopen cycle is
 * exercised. One test goes around the accessor to check that the database file is rebuilt by
 * DatabaseOpenHelper.
 */
package databases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseAccessTest {
    private DatabaseAccess access;

    @Before
    public void open() {
        // Opened before every test, since queries fail without open, as the last test shows.
        access = DatabaseAccess.getInstance(RuntimeEnvironment.getApplication());
        access.open();
    }

    @After
    public void close() {
        // Also runs after the last test's reopen, so every test ends with the accessor closed.
        access.close();
    }

    @Test
    public void firstOpenCopiesThePackagedDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        // Removing the file makes the helper build it again on the next read.
        context.deleteDatabase("dbtermes.db");
        SQLiteDatabase copy = new DatabaseOpenHelper(context).getReadableDatabase();
        assertTrue(context.getDatabasePath("dbtermes.db").exists());
        assertEquals(12, DatabaseUtils.queryNumEntries(copy, "terms"));
        // This handle comes from a separate helper, so the test closes it itself.
        copy.close();
    }

    @Test
    public void listsEveryTermAndIdInTableOrder() {
        assertEquals(12, access.getListFrancais().size());
        // Index i of each list and of getID is one row: index 1 is Couronne, Crown, تاج with id 2.
        assertEquals(Arrays.asList("Carie dentaire", "Couronne", "Gencive"), access.getListFrancais().subList(0, 3));
        assertEquals(Arrays.asList("Dental caries", "Crown", "Gum"), access.getListAnglais().subList(0, 3));
        assertEquals(Arrays.asList("تسوس الأسنان", "تاج", "لثة"), access.getListArabe().subList(0, 3));
        assertEquals(Arrays.asList(1L, 2L, 3L), access.getID().subList(0, 3));
        assertEquals(Long.valueOf(12), access.getID().get(11));
    }

    @Test
    public void findsTheIdOfATerm() {
        // Each lookup takes a one-element array holding the exact term and returns that row's id
        // as a Long.
        assertEquals(Long.valueOf(7), access.getIDfrancais(new String[] {"Comprimé"}));
        assertEquals(Long.valueOf(9), access.getIDanglais(new String[] {"Dosage"}));
        assertEquals(Long.valueOf(10), access.getIDarabe(new String[] {"مرهم"}));
    }

    @Test
    public void unknownTermThrowsRatherThanGivingAnId() {
        String[] none = {"absent"};
        // An absent term raises a RuntimeException rather than returning null or a sentinel id.
        assertThrows(RuntimeException.class, () -> access.getIDfrancais(none));
        assertThrows(RuntimeException.class, () -> access.getIDanglais(none));
        assertThrows(RuntimeException.class, () -> access.getIDarabe(none));
    }

    @Test
    public void queryAfterCloseNeedsOpenAgain() {
        access.close();
        // After close, queries throw IllegalStateException; calling open again makes the same
        // instance usable.
        assertThrows(IllegalStateException.class, () -> access.getID());
        access.open();
        assertEquals(12, access.getID().size());
    }
}
