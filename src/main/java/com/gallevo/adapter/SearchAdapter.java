/*
 * Shows the words whose names start with a typed query, ignoring case, and lets each row be
 * expanded, bookmarked or marked as progressed through WordViewHolder. The list starts empty.
 * WordSearchFilter from getFilter matches names in allWordMapByName on a worker thread.
 * publishResults then replaces wordCollectionFiltered with the matches keyed and ordered by word
 * id, updates the toolbar title with the count and refreshes the list. Bookmark, progress, edit
 * and word-to-word-set data are shared collections read from WordSetupHelper, and repositories
 * built from the activity's application go to each holder.
 */
package com.gallevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.gallevo.R;
import com.gallevo.activity.SearchActivity;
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
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public class SearchAdapter extends RecyclerView.Adapter<WordViewHolder> implements Filterable {
    private Map<String, Word> allWordMapByName;
    /**
     * Matches are keyed by word id in a TreeMap, so every position-based method sees the words in
     * ascending id order.
     */
    private Map<Integer, Word> wordCollectionFiltered;
    private WordSearchFilter wordSearchFilter;
    private Set<Integer> bookmarks;
    private Set<Integer> progresses;
    /**
     * Static, so expand flags are shared by every SearchAdapter instance and keyed by Word, not by
     * position.
     */
    private static ConcurrentHashMap<Word, Boolean> expandWordMap = new ConcurrentHashMap<>();
    private User user;
    private Toolbar toolbar;
    private BookmarkRepository bookmarkRepository;
    private ProgressRepository progressRepository;
    private WordEditRepository wordEditRepository;
    private Map<Integer, List<Integer>> wordIdAndWordsetIds;
    private Map<Integer, WordEdit> wordEditsMap;

    /**
     * Holds each word's word_meta view, filled as holders are created and handed to every holder
     * on bind.
     */
    private Map<Word, View> wordViewGroup;

    public SearchAdapter(SearchActivity searchActivity,
                         Map<String, Word> allWordMapByName,
                         Toolbar toolbar) {
        // Empty until the first filter result arrives, so getItemCount starts at 0.
        this.wordCollectionFiltered = new TreeMap<>();
        this.wordViewGroup = new HashMap<>();
        this.allWordMapByName = allWordMapByName;
        this.bookmarks = WordSetupHelper.bookmarkIds;
        this.progresses = WordSetupHelper.progressIds;
        this.wordIdAndWordsetIds = WordSetupHelper.wordIdAndWordsetIds;
        this.wordEditsMap = WordSetupHelper.allWordEditsMapById;

        // Null when the activity's intent carries no "signed_account" extra.
        this.user = searchActivity.getIntent().getParcelableExtra("signed_account");
        this.toolbar = toolbar;
        this.bookmarkRepository = new BookmarkRepository(searchActivity.getApplication());
        this.progressRepository = new ProgressRepository(searchActivity.getApplication());
        this.wordEditRepository = new WordEditRepository(searchActivity.getApplication());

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
        Word word = wordCollectionFiltered.get(viewType);
        // View types are unique per word, so RecyclerView reuses a holder only for the word it was
        // built with, and this entry stays matched to that holder.
        wordViewGroup.put(word, view.findViewById(R.id.word_meta));

        // Creating a holder resets that word's expand flag to collapsed.
        expandWordMap.put(word, false);

        return new WordViewHolder(view,
                word,
                expandWordMap,
                bookmarks,
                progresses,
                null,
                this.user,
                "search_event",
                bookmarkRepository,
                progressRepository,
                wordEditRepository,
                wordIdAndWordsetIds);
    }

    @Override
    public void onBindViewHolder(@NonNull WordViewHolder wordViewHolder, int position) {
        // A position maps to the position-th TreeMap value. getItemId and getItemViewType build
        // the same ordered list, so all three agree on which word a position means.
        Word word = new ArrayList<>(wordCollectionFiltered.values()).get(position);
        WordEdit wordEdit;
        // A stored edit for the word id takes precedence over the word's own texts. Otherwise the
        // holder's edit is set to null, clearing any edit from an earlier bind.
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
        return new ArrayList<>(wordCollectionFiltered.values()).get(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        return new ArrayList<>(wordCollectionFiltered.values()).get(position).getId();
    }

    @Override
    public int getItemCount() {
        return wordCollectionFiltered.size();
    }

    @Override
    public Filter getFilter() {
        // Built once and reused for every query.
        if (wordSearchFilter == null){
            wordSearchFilter = new WordSearchFilter();
        }
        return wordSearchFilter;
    }

    private class WordSearchFilter extends Filter{

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            // A null or empty query returns the results untouched, with count 0 and null values.
            if (charSequence != null && charSequence.length() > 0){
                Map<String, Word> matchedWords = allWordMapByName.entrySet().stream()
                        .filter(entry -> entry.getKey().toUpperCase().startsWith(charSequence.toString().toUpperCase()))
                        .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));


                List<Word> words = new ArrayList<>(matchedWords.values());
                filterResults.count = words.size();
                filterResults.values = words;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // an empty query yields no values
            List<Word> words = filterResults.values != null ? (List<Word>) filterResults.values : new ArrayList<>();
            // The TreeMap sorts the matches by id. Two matched names whose words share an id would
            // make toMap throw IllegalStateException.
            wordCollectionFiltered = new TreeMap<>(words.stream()
                    .collect(Collectors.toMap(Word::getId, e -> e)));

            if (wordCollectionFiltered.size() > 0){
                // With three matches, the title is the search title followed by " - 3 words".
                toolbar.setTitle(toolbar.getContext().getString(R.string.search_screen_title) + " - " + wordCollectionFiltered.size() + " words");
            }
            else {
                toolbar.setTitle(R.string.search_screen_title);
            }
            // A full refresh fits here because the whole map is replaced.
            notifyDataSetChanged();
        }
    }

}
