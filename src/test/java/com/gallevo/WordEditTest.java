/*
 * Tests the edit dialog on Abate's row (word 1) in box 0,0: saving an edit, reverting it, keeping
 * an edit across a restart, and refusing empty or unchanged text. The row text, the edit icon's
 * drawable tag, the encrypted WordEdit row in the user database and the backend's private
 * wordEdits map are each checked, the last two through stored() and sent(). Each test starts from
 * fresh user data.
 */
package com.gallevo;

import static com.gallevo.WordScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;
import android.view.View;
import android.widget.EditText;

import com.gallevo.activity.MainActivity;
import com.gallevo.activity.StartActivity;
import com.gallevo.room.database.UserDatabase;
import com.gallevo.util.cipher.Encryptor;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

import stubs.server.BackendServer;

/** Editing a word's texts on its row, and reverting the edit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class WordEditTest {
    /**
     * Abate's meaning before any edit; a revert and a refused save must both leave it shown.
     */
    private static final String MEANING = "to become less intense or widespread; to lessen";

    @Before
    public void freshInstall() throws Exception {
        WordScreens.freshUserData();
    }

    private static View abate(MainActivity main) {
        // Abate is in the first box, box 0,0.
        return WordScreens.word(WordScreens.openBox(main, 0, 0), R.id.word_list_view, "Abate");
    }

    /** Opens the row's edit dialog. */
    private static EditText edit(View row) {
        row.findViewById(R.id.edit_icon).performClick();
        // The edit icon opens a dialog, and its meaning field is found in the latest dialog.
        return ShadowDialog.getLatestDialog().findViewById(R.id.input_dialog_edit_word_meaning);
    }

    private static void press(EditText field, int button) {
        // Looking up from the field's root view keeps the button lookup inside the dialog.
        field.getRootView().findViewById(button).performClick();
    }

    /** The meaning column of word 1's row in the user database's WordEdit table. */
    private static String stored() {
        // Returns null when word 1 has no row, that is, when no edit is saved.
        try (Cursor c = UserDatabase.getDatabase(RuntimeEnvironment.getApplication()).getOpenHelper()
                .getReadableDatabase().query("SELECT wordMeaning FROM WordEdit WHERE id = 1")) {
            return c.moveToNext() ? c.getString(0) : null;
        }
    }

    /** Word 1's edit as the backend holds it. */
    @SuppressWarnings("unchecked")
    private static JsonObject sent(String email) {
        try {
            // Reads BackendServer's private map, keyed by email and then word id, by reflection.
            // It is null for a user with no edits, and a missing field becomes
            // IllegalStateException.
            Field edits = BackendServer.class.getDeclaredField("wordEdits");
            edits.setAccessible(true);
            Map<Integer, JsonObject> mine = ((Map<String, Map<Integer, JsonObject>>) edits.get(BackendServer.start())).get(email);
            return mine == null ? null : mine.get(1);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void editAWordAndRevertIt() throws Exception {
        AppRun.register("edit14@example.com", "secret14");
        View row = abate(AppRun.signIn("edit14@example.com", "secret14"));
        EditText meaning = edit(row);
        assertEquals(MEANING, meaning.getText().toString());
        meaning.setText("to calm down");
        press(meaning, R.id.btn_edit_word_save);
        assertEquals("to calm down", text(row, R.id.word_meaning_text));
        // The icon's tag records its drawable, and ic_edit marks a word that has an edit.
        assertEquals(R.drawable.ic_edit, row.findViewById(R.id.edit_icon).getTag());
        // Comparing the stored value with Encryptor.encrypt of the same text relies on encryption
        // giving the same output for the same input.
        AppRun.waitFor("edit stored and sent", () -> Encryptor.encrypt("to calm down").equals(stored())
                && sent("edit14@example.com") != null);
        assertEquals("to calm down", sent("edit14@example.com").get("wordMeaning").getAsString());

        meaning = edit(row);
        assertEquals("to calm down", meaning.getText().toString());
        // Revert restores the original meaning, switches the icon to its disabled drawable and
        // removes the edit both locally and on the backend.
        press(meaning, R.id.btn_edit_word_revert);
        assertEquals(MEANING, text(row, R.id.word_meaning_text));
        assertEquals(R.drawable.ic_edit_disabled, row.findViewById(R.id.edit_icon).getTag());
        AppRun.waitFor("edit removed here and there", () -> stored() == null && sent("edit14@example.com") == null);
        // A dialog opened after the revert starts from the original meaning again.
        assertEquals(MEANING, edit(row).getText().toString());
    }

    /** The stored (encrypted) edit is read back at the next start and fills the row and the dialog. */
    @Test
    public void aSavedEditShowsAfterTheNextStart() throws Exception {
        AppRun.register("again14@example.com", "secret14");
        EditText meaning = edit(abate(AppRun.signIn("again14@example.com", "secret14")));
        meaning.setText("to calm down");
        press(meaning, R.id.btn_edit_word_save);
        AppRun.waitFor("edit stored", () -> stored() != null);
        // A new start reads the encrypted edit back and applies it to the row and the dialog.
        AppRun.launch(StartActivity.class, null);
        View row = abate(AppRun.follow(MainActivity.class));
        assertEquals("to calm down", text(row, R.id.word_meaning_text));
        assertEquals(R.drawable.ic_edit, row.findViewById(R.id.edit_icon).getTag());
        assertEquals("to calm down", edit(row).getText().toString());
    }

    /** An empty field is refused, and unchanged texts are not saved. */
    @Test
    public void emptyOrUnchangedTextsAreNotSaved() throws Exception {
        AppRun.register("empty14@example.com", "secret14");
        View row = abate(AppRun.signIn("empty14@example.com", "secret14"));
        EditText meaning = edit(row);
        meaning.setText("");
        // An empty meaning is refused with an error on the field.
        press(meaning, R.id.btn_edit_word_save);
        assertEquals("Please enter valid word meaning", meaning.getError().toString());
        // A fresh dialog saved with its text unchanged must store nothing and send nothing.
        press(edit(row), R.id.btn_edit_word_save);
        assertEquals(MEANING, text(row, R.id.word_meaning_text));
        assertNotEquals(R.drawable.ic_edit, row.findViewById(R.id.edit_icon).getTag());
        assertNull(stored());
        assertNull(sent("empty14@example.com"));
    }
}
