/*
 * Shows a given collection of words as rows that can be expanded and can change bookmark, progress
 * and edit state through WordViewHolder. The collection must be keyed by word id, because
 * getItemViewType returns a word's id and onCreateViewHolder looks the word up by that value.
 * onBindViewHolder, getItemId and getItemViewType all index the collection's values in iteration
 * order, so rows follow the map's own order. Shared bookmark, progress, edit and word-to-word-set
 * data come from WordSetupHelper. The user comes from the activity's "signed_account" intent
 * extra.
 */
package com.gallevo.adapter.generic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gallevo.R;
import com.gallevo.activity.generic.ViewAllWordsTypeActivity;
import com.gallevo.model.User;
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

public class ViewAllWordsTypeAdapter extends RecyclerView.Adapter<WordViewHolder> {
    /**
     * The caller's map is kept by reference, not copied, and is read on every call, so changes to
     * it need a notify call to stay in step with the list.
     */
    private Map<Integer, Word> wordCollection;
    private Set<Integer> bookmarks;
    private Set<Integer> progress;
    /**
     * Static: expand flags are shared across all instances of this adapter and keyed by Word.
     */
    private static ConcurrentHashMap<Word, Boolean> expandWordMap = new ConcurrentHashMap<>();

    private BookmarkRepository bookmarkRepository;
    private ProgressRepository progressRepository;
    private WordEditRepository wordEditRepository;
    private Map<Integer, List<Integer>> wordIdAndWordsetIds;
    private Map<Integer, WordEdit> wordEditsMap;

    private User user;

    /**
     * Filled with each word's word_meta view when its holder is built; the same map object goes to
     * every holder.
     */
    private Map<Word, View> wordViewGroup;

    public ViewAllWordsTypeAdapter(ViewAllWordsTypeActivity viewAllWordsTypeActivity, Map<Integer, Word> wordCollection) {
        this.wordCollection = wordCollection;
        this.bookmarks = WordSetupHelper.bookmarkIds;
        this.progress = WordSetupHelper.progressIds;
        this.wordViewGroup = new HashMap<>();
        this.wordIdAndWordsetIds = WordSetupHelper.wordIdAndWordsetIds;
        this.wordEditsMap = WordSetupHelper.allWordEditsMapById;

        this.bookmarkRepository = new BookmarkRepository(viewAllWordsTypeActivity.getApplication());
        this.progressRepository = new ProgressRepository(viewAllWordsTypeActivity.getApplication());
        this.wordEditRepository = new WordEditRepository(viewAllWordsTypeActivity.getApplication());

        this.user = viewAllWordsTypeActivity.getIntent().getParcelableExtra("signed_account");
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
        Word word = wordCollection.get(viewType);
        // Every word has its own view type, so a holder is only reused for the word it was built
        // with, and this entry stays tied to that holder.
        wordViewGroup.put(word, view.findViewById(R.id.word_meta));

        // Building a holder marks its word collapsed.
        expandWordMap.put(word, false);

        // Null fills the box id slot, and "view_all_words_event" is passed as this screen's event
        // string.
        return new WordViewHolder(view,
                word,
                expandWordMap,
                bookmarks,
                progress,
                null,
                this.user,
                "view_all_words_event",
                bookmarkRepository,
                progressRepository,
                wordEditRepository,
                wordIdAndWordsetIds);
    }

    @Override
    public void onBindViewHolder(@NonNull WordViewHolder wordViewHolder, int position) {
        // Copies the values to reach the position-th word. getItemId and getItemViewType use the
        // same order, so a position refers to one word across all three.
        Word word = new ArrayList<>(wordCollection.values()).get(position);
        WordEdit wordEdit;
        // An edit stored for the word id replaces all four texts. Otherwise the word's own texts
        // show and the holder's edit is set to null.
        if ((wordEdit = wordEditsMap.get(word.getId())) != null){
            wordViewHolder.getWordNameText().setText(wordEdit.getWordName());
            wordViewHolder.getWordMeaningText().setText(wordEdit.getWordMeaning());
            wordViewHolder.getWordMnemonicText().setText(wordEdit.getWordMnemonic());
            wordViewHolder.getWordExampleText().setText(wordEdit.getWordExample());
            wordViewHolder.setWord(word);
            wordViewHolder.setWordEdit(wordEdit);
        }
        else {
            wordViewHolder.getWordNameText().setText(word.getWordName());
            wordViewHolder.getWordMeaningText().setText(word.getWordMeaning());
            wordViewHolder.getWordMnemonicText().setText(word.getWordMnemonic());
            wordViewHolder.getWordExampleText().setText(word.getWordExample());
            wordViewHolder.setWord(word);
            wordViewHolder.setWordEdit(null);
        }
        wordViewHolder.setWordAndViewGroup(wordViewGroup);
    }

    @Override
    public long getItemId(int position) {
        return new ArrayList<>(wordCollection.values()).get(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        // Word ids double as view types; a word with id 57 gives view type 57.
        return new ArrayList<>(wordCollection.values()).get(position).getId();
    }

    @Override
    public int getItemCount() {
        return wordCollection.size();
    }
}
