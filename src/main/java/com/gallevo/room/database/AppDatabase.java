/*
 * Builds the single Room database of word content and fills it the first time its file is created.
 * getDatabase creates the instance lazily. Its onCreate callback runs seed, which writes the word
 * sets, then the words with encrypted texts, then each box with its word links. Last, it derives
 * the word-set links from the box links with one SQL join. The DAO getters give typed access to
 * these tables, and databaseWriteExecutor is a shared queue that callers use for writes off the
 * main thread.
 */
package com.gallevo.room.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.gallevo.room.dao.BoxDao;
import com.gallevo.room.dao.BoxesWordsDao;
import com.gallevo.room.dao.WordDao;
import com.gallevo.room.dao.WordsetDao;
import com.gallevo.room.dao.WordsetsWordsDao;
import com.gallevo.room.model.Box;
import com.gallevo.room.model.BoxesWords;
import com.gallevo.room.model.Word;
import com.gallevo.room.model.Wordset;
import com.gallevo.room.model.WordsetsWords;
import com.gallevo.util.AppUtils;
import com.gallevo.util.cipher.Encryptor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The word content. It is written once, when the database file is created, from the arrays
 * below; the word texts are stored encrypted.
 */
@Database(entities = {Word.class, Box.class, Wordset.class, WordsetsWords.class, BoxesWords.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract WordDao wordDao();

    public abstract BoxDao boxDao();

    public abstract WordsetDao wordsetDao();

    public abstract WordsetsWordsDao wordsetsWordsDao();

    public abstract BoxesWordsDao boxesWordsDao();

    // One thread, so that writes run in the order they were asked for.
    public static final ExecutorService databaseWriteExecutor = Executors.newSingleThreadExecutor();

    // volatile, so a thread that sees the field set also sees a fully built instance under the
    // double-checked locking below.
    private static volatile AppDatabase instance;

    // Returns the one instance and builds it on the first call. The second null check inside the
    // lock stops two threads that both saw null from building two databases.
    public static AppDatabase getDatabase(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // Uses the application context, so the long-lived instance holds no activity.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_database")
                            .addCallback(new RoomDatabase.Callback() {
                                @Override
                                public void onCreate(@NonNull SupportSQLiteDatabase db) {
                                    // Room calls onCreate only when the database file is first
                                    // created, not on later opens, so the seed rows are written
                                    // once.
                                    seed(db);
                                }
                            }).build();
                }
            }
        }
        return instance;
    }

    // Ids of the seeded word sets. Each BOXES row refers to one of them by its first element.
    private static final int[] WORDSETS = {1000001, 1000004, 1000007};

    // Box id = 7 * (index + 1), so that a HashMap (shuffle_boxes) orders them differently: {word set id, name}.
    private static final Object[][] BOXES = {
            {1000001, "(Abate - Candor) Box 1"},
            {1000001, "(Capricious - Enigma) Box 2"},
            {1000001, "(Ephemeral - Laconic) Box 3"},
            {1000004, "(Abate - Mitigate) Box 1"},
            {1000004, "(Obdurate - Quixotic) Box 2"},
            {1000007, "(Aberrant - Placate) Box 1"},
            {1000007, "(Sanguine - Zealous) Box 2"},
    };

    // The word ids of each box above.
    private static final int[][] BOX_WORDS = {
            {1, 2, 3, 4}, {5, 6, 7, 8}, {9, 10, 11, 12},
            {1, 5, 13, 14}, {15, 16, 17, 18},
            {2, 14, 19, 20}, {21, 22, 23, 24},
    };

    // Word id = index + 1: {name, meaning, mnemonic, example}.
    private static final String[][] WORDS = {
            {"Abate", "to become less intense or widespread; to lessen", "Sounds like 'a bait': once the fish has taken a bait, its fight slowly abates.", "The storm abated by morning, and the ferries ran again."},
            {"Aberrant", "departing from the usual or accepted standard", "ab (away) + err (wander): wandering away from the normal path.", "His aberrant behaviour at the meeting worried his colleagues."},
            {"Ambiguous", "open to more than one interpretation; not clear", "ambi means both: a sentence that can be read both ways.", "The ambiguous wording of the contract led to a long dispute."},
            {"Candor", "the quality of being open and honest in expression", "A candid camera shows people as they really are.", "She spoke with surprising candor about her failures."},
            {"Capricious", "given to sudden and unaccountable changes of mood or behaviour", "Capri means goat: a goat leaps about without warning.", "The capricious weather spoiled our picnic twice."},
            {"Cogent", "clear, logical and convincing", "Co-agent: an argument that works as your agent and wins people over.", "She presented a cogent case for cutting the budget."},
            {"Diligent", "showing care and steady effort in one's work", "Dili-gent: a gentleman who digs in daily.", "A diligent student, he reviewed his notes every evening."},
            {"Enigma", "a person or thing that is mysterious or hard to understand", "The codes of the Enigma machine puzzled everyone.", "Even to her friends, she remained an enigma."},
            {"Ephemeral", "lasting for a very short time", "The mayfly (Ephemeroptera) lives for only a day.", "Fame on social media is often ephemeral."},
            {"Garrulous", "excessively talkative, especially about trivial matters", "Gargle-us: he keeps gargling words at us.", "The garrulous driver talked for the whole trip."},
            {"Gregarious", "fond of company; sociable", "Greg is at every party: gregarious Greg.", "Gregarious by nature, she made friends in every city."},
            {"Laconic", "using very few words", "The Spartans of Laconia were famous for their short replies.", "His laconic answer was simply 'No.'"},
            {"Lucid", "expressed clearly; easy to understand", "Lucid comes from lux (light): it makes things bright and clear.", "The teacher gave a lucid explanation of the theory."},
            {"Mitigate", "to make less severe, serious or painful", "Mitts mitigate the pain of a hot pan.", "Planting trees can help mitigate the effects of floods."},
            {"Obdurate", "stubbornly refusing to change one's opinion", "Ob + durable: as hard and lasting as stone.", "The obdurate official would not accept any excuse."},
            {"Pragmatic", "dealing with things sensibly and realistically", "Pragmatic people are practical people.", "We need a pragmatic solution, not a perfect one."},
            {"Prudent", "acting with care and thought for the future", "Prudent sounds like prevent: a prudent person prevents trouble.", "It would be prudent to book the tickets early."},
            {"Quixotic", "exceedingly idealistic; unrealistic and impractical", "Don Quixote attacked windmills that he took for giants.", "His quixotic plan to end all traffic jams never got started."},
            {"Pedantic", "overly concerned with minor details or rules", "A pedant pedals over every tiny point.", "The pedantic reviewer listed every missing comma."},
            {"Placate", "to make someone less angry or hostile", "Place a cake in front of an angry child to placate him.", "The manager offered a refund to placate the customer."},
            {"Sanguine", "optimistic, especially in a difficult situation", "Sang means blood: a rosy, healthy and hopeful face.", "She remained sanguine about the team's chances."},
            {"Taciturn", "reserved or saying little in speech", "Tacit + urn: as silent as an urn.", "The taciturn farmer nodded but said nothing."},
            {"Venerate", "to regard with great respect", "Venerate sounds like veteran-rate: we rate veterans highly.", "The villagers venerate their elders."},
            {"Zealous", "having or showing great energy for a cause", "Zeal is zest: a zealous fan is full of zest.", "The zealous volunteers worked through the night."},
    };

    // Writes through raw SQL on the handle passed to onCreate. The word-set links come last
    // because they are read back from the Box and BoxesWords rows inserted before them.
    private static void seed(SupportSQLiteDatabase db) {
        for (int id : WORDSETS) {
            // Each set's name comes from AppUtils.getWordSetName(id). active is fixed at 1, so
            // getActiveWordsets lists every seeded set.
            db.execSQL("INSERT INTO Wordset (id, name, active) VALUES (?, ?, 1)", new Object[]{id, AppUtils.getWordSetName(id)});
        }
        // Word id is the array position + 1, which is the numbering BOX_WORDS uses: WORDS[0],
        // Abate, becomes id 1.
        for (int i = 0; i < WORDS.length; i++) {
            String[] w = WORDS[i];
            // All four texts are encrypted before storage, so Word rows read through WordDao carry
            // ciphertext.
            db.execSQL("INSERT INTO Word (id, wordName, wordMeaning, wordMnemonic, wordExample) VALUES (?, ?, ?, ?, ?)",
                    new Object[]{i + 1, Encryptor.encrypt(w[0]), Encryptor.encrypt(w[1]), Encryptor.encrypt(w[2]), Encryptor.encrypt(w[3])});
        }
        for (int i = 0; i < BOXES.length; i++) {
            // The box at index i gets id 7 * (i + 1) and a wordCount equal to the length of its
            // BOX_WORDS row. For example, index 3 gives id 28, set 1000004, "(Abate - Mitigate)
            // Box 1" and wordCount 4. BOXES and BOX_WORDS must keep the same length and order, or
            // ids and counts pair up wrongly or the indexing throws.
            db.execSQL("INSERT INTO Box (id, wordsetId, name, wordCount) VALUES (?, ?, ?, ?)", new Object[]{7 * (i + 1), BOXES[i][0], BOXES[i][1], BOX_WORDS[i].length});
            for (int wordId : BOX_WORDS[i]) {
                // Reuses the id just computed for the box. A box may list a word only once:
                // (boxId, wordId) is the primary key, and a plain INSERT fails on a duplicate.
                db.execSQL("INSERT INTO BoxesWords (boxId, wordId) VALUES (?, ?)", new Object[]{7 * (i + 1), wordId});
            }
        }
        // Gives a word one row per set whose boxes hold it. Word 1 lies in box 7 of set 1000001
        // and box 28 of set 1000004, so it gets two rows. DISTINCT keeps a single row when a word
        // sits in two boxes of the same set, which the (wordId, wordsetId) key would reject. Here
        // set 1000001 gets 12 words and sets 1000004 and 1000007 get 8 each.
        db.execSQL("INSERT INTO WordsetsWords (wordId, wordsetId) SELECT DISTINCT bw.wordId, b.wordsetId FROM BoxesWords bw JOIN Box b ON b.id = bw.boxId");
    }
}
