/*
 * Shows the words of one box as expandable rows, with each Word wrapped in a WordListWord. Each
 * WordViewHolder gets the box id, user and repositories so it can change bookmark, progress and
 * edit state. The map passed in must be keyed by word id, because getItemViewType returns the word
 * id and onCreateViewHolder looks the WordListWord up by it. Binding reads a list copied from the
 * map at construction, while item count, ids and view types read the map itself, so the map must
 * not change afterwards. Besides the shared word_meta views, each holder also gets a map of every
 * word's arrow icon.
 */
package com.gallevo.adapter.generic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gallevo.R;
import com.gallevo.activity.generic.WordListActivity;
import com.gallevo.model.User;
import com.gallevo.model.display.WordListWord;
import com.gallevo.room.helper.WordSetupHelper;
import com.gallevo.room.model.Word;
import com.gallevo.room.model.WordEdit;
import com.gallevo.room.repository.BookmarkRepository;
import com.gallevo.room.repository.ProgressRepository;
import com.gallevo.room.repository.WordEditRepository;
import com.gallevo.view_holder.WordViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class WordListAdapter extends RecyclerView.Adapter<WordViewHolder> {

    private Set<Integer> bookmarks;
    private Set<Integer> progress;
    /**
     * Static and final: one expand map serves every WordListAdapter instance, keyed by Word.
     */
    private static final ConcurrentHashMap<Word, Boolean> expandWordMap = new ConcurrentHashMap<>();
    private User user;
    private String boxId;
    /**
     * A copy of wordMap's values made once in the constructor; positions in onBindViewHolder index
     * this list.
     */
    private List<WordListWord> wordList;
    private Map<Integer, List<Integer>> wordIdAndWordsetIds;
    private Map<Integer, WordListWord> wordMap;
    private Map<Integer, WordEdit> wordEditsMap;

    private Map<Word, View> wordViewGroup;
    /**
     * Holds each word's word_arrow_icon view, filled as holders are built and passed to every
     * holder on bind.
     */
    private Map<Word, ImageView> wordArrowIcon;

    private BookmarkRepository bookmarkRepository;
    private ProgressRepository progressRepository;
    private WordEditRepository wordEditRepository;


    /**
     * The user and box id are supplied by the caller rather than read from the activity's intent.
     */
    public WordListAdapter(WordListActivity wordListActivity, Map<Integer, WordListWord> wordMap, String boxId, User user) {
        this.wordViewGroup = new HashMap<>();
        this.wordArrowIcon = new HashMap<>();
        this.wordMap = wordMap;
        this.wordList = new ArrayList<>(wordMap.values());
        this.bookmarks = WordSetupHelper.bookmarkIds;
        this.progress = WordSetupHelper.progressIds;
        this.wordEditsMap = WordSetupHelper.allWordEditsMapById;
        this.user = user;
        this.boxId = boxId;
        this.wordIdAndWordsetIds = WordSetupHelper.wordIdAndWordsetIds;

        this.bookmarkRepository = new BookmarkRepository(wordListActivity.getApplication());
        this.progressRepository = new ProgressRepository(wordListActivity.getApplication());
        this.wordEditRepository = new WordEditRepository(wordListActivity.getApplication());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = null;
        if (layoutInflater != null) {
            view = layoutInflater.inflate(R.layout.activity_wordlist_word_item, parent, false);
        }

        // viewType is the word id (see getItemViewType)
        WordListWord wordListWord = wordMap.get(viewType);
        // The view type is unique per word, so a holder is reused only for its own word, and these
        // view entries stay tied to it.
        wordViewGroup.put(wordListWord.getWord(), view.findViewById(R.id.word_meta));
        wordArrowIcon.put(wordListWord.getWord(), view.findViewById(R.id.word_arrow_icon));
        // The put runs under the map's own monitor, and building a holder always resets its word
        // to collapsed.
        synchronized (expandWordMap){
            expandWordMap.put(wordListWord.getWord(), false);
        }

        // Unlike the search and view-all adapters, this passes the real box id and
        // "word_click_event".
        return new WordViewHolder(view,
                wordListWord.getWord(),
                expandWordMap,
                bookmarks,
                progress,
                this.boxId,
                this.user,
                "word_click_event",
                bookmarkRepository,
                progressRepository,
                wordEditRepository,
                wordIdAndWordsetIds);
    }

    @Override
    public void onBindViewHolder(@NonNull WordViewHolder wordViewHolder, int position) {
        // Reads the copied list, whose order matches wordMap's iteration order at construction,
        // the same order getItemId and getItemViewType use.
        Word word = wordList.get(position).getWord();
        WordEdit wordEdit;
        // A stored edit for the word id overrides the name, meaning, mnemonic and example.
        // Otherwise the holder's edit is set to null.
        if ((wordEdit = wordEditsMap.get(word.getId())) != null) {
            wordViewHolder.getWordNameText().setText(wordEdit.getWordName());
            wordViewHolder.getWordMeaningText().setText(wordEdit.getWordMeaning());
            wordViewHolder.getWordMnemonicText().setText(wordEdit.getWordMnemonic());
            wordViewHolder.getWordExampleText().setText(wordEdit.getWordExample());
            wordViewHolder.setWord(word);
            wordViewHolder.setWordEdit(wordEdit);
        } else {
            wordViewHolder.getWordNameText().setText(word.getWordName());
            wordViewHolder.getWordMeaningText().setText(word.getWordMeaning());
            wordViewHolder.getWordMnemonicText().setText(word.getWordMnemonic());
            wordViewHolder.getWordExampleText().setText(word.getWordExample());
            wordViewHolder.setWord(word);
            wordViewHolder.setWordEdit(null);
        }
        wordViewHolder.setWordAndViewGroup(wordViewGroup);
        // Both maps are the same objects on every bind and are shared by all holders.
        wordViewHolder.setWordAndArrowIcon(wordArrowIcon);
    }

    @Override
    public long getItemId(int position) {
        return new ArrayList<>(wordMap.values()).get(position).getWord().getId();
    }

    @Override
    public int getItemViewType(int position) {
        // A word with id 57 yields view type 57, which onCreateViewHolder then uses as its wordMap
        // key.
        return new ArrayList<>(wordMap.values()).get(position).getWord().getId();
    }

    @Override
    public int getItemCount() {
        return wordMap.size();
    }


}
