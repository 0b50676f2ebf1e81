/*
 * Displays one vocabulary word as a RecyclerView row and handles every tap on it, routing all
 * clicks, including the edit dialog's buttons, through one onClick that switches on the view id.
 * The constructor looks up the views, sets the bookmark and progress icons from the given id sets,
 * hides the detail panel and fills the word-set source line. Each icon's tag holds the drawable id
 * it shows, and later clicks read that tag as the current on or off state. Tapping the card
 * expands the row and collapses other expanded rows through a map of expand flags and view maps
 * shared with the other holders. Bookmark, progress and user edits are written through
 * WordSetupHelper.
 */
package com.gallevo.view_holder;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.gallevo.R;
import com.gallevo.activity.generic.WordListActivity;
import com.gallevo.model.User;
import com.gallevo.room.helper.WordSetupHelper;
import com.gallevo.room.model.Word;
import com.gallevo.room.model.WordEdit;
import com.gallevo.room.repository.BookmarkRepository;
import com.gallevo.room.repository.ProgressRepository;
import com.gallevo.room.repository.WordEditRepository;
import com.gallevo.services.asynctasks.remotedatabase.AppEventTask;
import com.gallevo.util.AppUtils;
import com.gallevo.util.ExpandableUtil;
import com.gallevo.util.MySharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registered as the click listener for the card, the bookmark, progress and edit icons, and the
 * edit dialog's revert, save and cancel buttons, so onClick must tell them apart by id.
 */
public class WordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final View currentView;
    private final TextView wordNameText;
    private TextView wordMeaningText;
    private TextView wordMnemonicText;
    private TextView wordExampleText;
    private TextView wordSourceText;


    private ImageView wordArrowIcon;
    private ImageView bookmarkIcon;
    private ImageView progressIcon;

    private LinearLayout wordMetaView;
    private CardView wordCardView;
    private ImageView wordMeaningIcon;
    private ImageView wordMnemonicIcon;
    private ImageView wordExampleIcon;
    private ImageView wordSourceIcon;


    /**
     * Empty until setWordAndViewGroup replaces it; the accordion in onClick looks up other rows'
     * detail panels here and skips rows with no entry.
     */
    private Map<Word, View> wordAndViewGroup = new HashMap<>();
    /**
     * Arrow icons of other rows, keyed like wordAndViewGroup and read together with it when
     * collapsing them.
     */
    private Map<Word, ImageView> wordAndArrowIcon = new HashMap<>();
    /**
     * Expanded flag per word, shared across holders. Entries are compared with the reference of
     * this holder's word, so callers must put the same Word objects here as they pass to the
     * holders.
     */
    private ConcurrentHashMap<Word, Boolean> expandWordMap;

    private Word word;
    private Set<Integer> bookmarkIds;
    private Set<Integer> progressIds;

    private User user;
    private String boxId;
    private String eventType;
    private ImageView editIcon;
    /**
     * Rebuilt each time the edit icon is tapped; the revert, save and cancel branches and
     * validateWordEdit read their inputs from whichever dialog was built last.
     */
    private Dialog editWordDialog;

    private BookmarkRepository bookmarkRepository;
    private ProgressRepository progressRepository;
    private WordEdit wordEdit;
    private WordEditRepository wordEditRepository;
    private MySharedPreferences mySharedPreferences;
    public WordViewHolder(View view, Word word, ConcurrentHashMap<Word, Boolean> expandWordMap, Set<Integer> bookmarkIds, Set<Integer> progressIds,
                          String boxId, User user, String eventType, BookmarkRepository bookmarkRepository, ProgressRepository progressRepository, WordEditRepository wordEditRepository,
                          Map<Integer, List<Integer>> wordIdAndWordsetIds) {
        super(view);
        this.bookmarkRepository = bookmarkRepository;
        this.progressRepository = progressRepository;
        this.wordEditRepository = wordEditRepository;
        this.currentView = view;
        this.word = word;
        this.bookmarkIds = bookmarkIds;
        this.progressIds = progressIds;
        this.eventType=eventType;

        this.wordCardView = view.findViewById(R.id.word_card_view);
        this.wordArrowIcon =  view.findViewById(R.id.word_arrow_icon);
        this.wordNameText =  view.findViewById(R.id.word_name_text);
        this.editIcon = view.findViewById(R.id.edit_icon);

        this.progressIcon = view.findViewById(R.id.progress_icon);
        // Membership decides the starting icon; the tag is set together with the image because
        // later clicks read only the tag.
        if(progressIds.size()>0 && progressIds.contains(word.getId())){
            this.progressIcon.setImageResource(R.drawable.ic_progress);
            this.progressIcon.setTag(R.drawable.ic_progress);
        }else{
            this.progressIcon.setImageResource(R.drawable.ic_progress_disabled);
            this.progressIcon.setTag(R.drawable.ic_progress_disabled);
        }

        this.bookmarkIcon = view.findViewById(R.id.bookmark_icon);
        if(bookmarkIds.size()>0 && bookmarkIds.contains(word.getId())){
            this.bookmarkIcon.setImageResource(R.drawable.ic_bookmark);
            this.bookmarkIcon.setTag(R.drawable.ic_bookmark);
        }else{
            this.bookmarkIcon.setImageResource(R.drawable.ic_bookmark_disabled);
            this.bookmarkIcon.setTag(R.drawable.ic_bookmark_disabled);
        }


        this.wordMetaView = view.findViewById(R.id.word_meta);
        // Starts collapsed; ExpandableUtil.expand opens it when the card is tapped.
        this.wordMetaView.setVisibility(View.GONE);
        wordMeaningIcon = view.findViewById(R.id.word_meaning_icon);
        this.wordMeaningText =  view.findViewById(R.id.word_meaning_text);
        wordMnemonicIcon = view.findViewById(R.id.word_mnemonic_icon);
        this.wordMnemonicText =  view.findViewById(R.id.word_mnemonic_text);
        wordExampleIcon = view.findViewById(R.id.word_example_icon);
        this.wordExampleText =  view.findViewById(R.id.word_example_text);

        LinearLayout wordSourceViewGroup = view.findViewById(R.id.word_source_layout);
        wordSourceIcon = view.findViewById(R.id.word_source_icon);
        this.wordSourceText =  view.findViewById(R.id.word_source_text);

        // Exact class comparison, so a subclass of WordListActivity does not match and still shows
        // the source line.
        if (view.getContext().getClass()== WordListActivity.class){
            wordSourceViewGroup.setVisibility(View.GONE);
        }else{
            // When the map has no entry for this word, the source text keeps whatever the layout
            // held. Otherwise ids [3, 7] become their two set names joined with a comma and a
            // space.
            List<Integer> wordSetIds = wordIdAndWordsetIds.get(word.getId());
            List<String> wordSetNames = new ArrayList<>();
            if (wordSetIds != null){
                for(Integer wordSetId: wordSetIds) wordSetNames.add(AppUtils.getWordSetName(wordSetId));
                this.wordSourceText.setText(TextUtils.join(", ", wordSetNames));
            }
        }

        this.expandWordMap = expandWordMap;
        this.user = user;
        this.boxId = boxId;
        // Kept for sendAppEvent, which reads the event switch from it on every expansion.
        this.mySharedPreferences = MySharedPreferences.getSharedPrefs(view.getContext());
        this.wordCardView.setOnClickListener(this);
        this.bookmarkIcon.setOnClickListener(this);
        this.progressIcon.setOnClickListener(this);
        this.editIcon.setOnClickListener(this);
    }

    public TextView getWordNameText() {
        return wordNameText;
    }

    public TextView getWordMeaningText() {
        return wordMeaningText;
    }

    public TextView getWordMnemonicText() {
        return wordMnemonicText;
    }

    public TextView getWordExampleText() {
        return wordExampleText;
    }


    public Word getWord() {
        return word;
    }

    /**
     * Replaces the bound word without touching the icons or texts set up in the constructor;
     * expand flags and dialog defaults use the new word from then on.
     */
    public void setWord(Word word) {
        this.word = word;
    }


    /**
     * A null argument leaves the edit icon as it was, so it only ever switches the highlight on;
     * revert is what switches it off.
     */
    public void setWordEdit(WordEdit wordEdit){
        this.wordEdit = wordEdit;
        //set highlight icon next to the word name in List view
        // to highlight the word modified by user
        if (wordEdit!=null){
            this.editIcon.setImageResource(R.drawable.ic_edit);
            this.editIcon.setTag(R.drawable.ic_edit);
        }

    }

    public void setWordAndViewGroup(Map<Word, View> wordAndViewGroupMap) {
        this.wordAndViewGroup = wordAndViewGroupMap;
    }

    public void setWordAndArrowIcon(Map<Word, ImageView> wordAndArrowIcon) {
        this.wordAndArrowIcon = wordAndArrowIcon;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.word_card_view) {
            // The unboxed lookup expects an entry for this word in expandWordMap.
            if (!expandWordMap.get(word)) {
                // Locks only this holder, so taps on different rows are not serialised against one
                // another.
                synchronized (this) {

                    // add progress
                    if(!progressIds.contains(word.getId())) {
                        // Checked only against the id set handed to the constructor; the icon is
                        // switched on whatever the check finds.
                        WordSetupHelper.addProgress(progressRepository, word, user);
                    }
                    this.progressIcon.setImageResource(R.drawable.ic_progress);
                    this.progressIcon.setTag(R.drawable.ic_progress);

                    // collapse every other expanded word
                    expandWordMap.forEach((key, value) -> {
                        if (value && key != word) {
                            if (wordAndArrowIcon.get(key) != null && wordAndViewGroup.get(key) != null) {
                                ExpandableUtil.animateArrowCollapse(wordAndArrowIcon.get(key));
                                ExpandableUtil.collapse(wordAndViewGroup.get(key));
                                expandWordMap.put(key, false);
                            }
                        }
                    });
                    // Other rows collapse first, then this one opens and is marked, so at most one
                    // registered row stays expanded.
                    ExpandableUtil.expand(wordMetaView);
                    ExpandableUtil.animateArrowExpand(this.wordArrowIcon);
                    expandWordMap.put(word, true);

                    // reads and sends app event
                    sendAppEvent();
                }

            } else {
                ExpandableUtil.collapse(wordMetaView);
                ExpandableUtil.animateArrowCollapse(this.wordArrowIcon);
                expandWordMap.put(word, false);
            }
        }else if (view.getId() == R.id.bookmark_icon) {
            // The tag, not the set from the constructor, holds the bookmark state after the first
            // draw, so every tap flips between the two drawables and adds or removes the bookmark
            // to match.
            if((int)view.getTag() == R.drawable.ic_bookmark){
                // remove and put disabled icon
                WordSetupHelper.removeBookmark(bookmarkRepository, word, user);

                this.bookmarkIcon.setImageResource(R.drawable.ic_bookmark_disabled);
                this.bookmarkIcon.setTag(R.drawable.ic_bookmark_disabled);

            }else if((int)view.getTag() == R.drawable.ic_bookmark_disabled){
                // add with enabled icon
                WordSetupHelper.addBookmark(bookmarkRepository, word, user);

                this.bookmarkIcon.setImageResource(R.drawable.ic_bookmark);
                this.bookmarkIcon.setTag(R.drawable.ic_bookmark);
            }
        }
        else if (view.getId() == R.id.progress_icon) {
            // Same tag-driven toggle as the bookmark; both branches act on the same icon, since it
            // is the only view that reaches this branch.
            if((int)this.progressIcon.getTag() == R.drawable.ic_progress){
                // remove and put disabled icon
                WordSetupHelper.removeProgress(progressRepository, word, user);

                this.progressIcon.setImageResource(R.drawable.ic_progress_disabled);
                this.progressIcon.setTag(R.drawable.ic_progress_disabled);

            }else if((int)view.getTag() == R.drawable.ic_progress_disabled){
                // add with enabled icon
                WordSetupHelper.addProgress(progressRepository, word, user);

                this.progressIcon.setImageResource(R.drawable.ic_progress);
                this.progressIcon.setTag(R.drawable.ic_progress);
            }

        } else if (view.getId() == editIcon.getId()) {

            editWordDialog = new Dialog(view.getContext());
            editWordDialog.setContentView(R.layout.dialog_edit_word);
            // requireNonNull throws at once if the dialog has no window instead of failing later.
            Objects.requireNonNull(editWordDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(view.getContext(), R.color.dark_blue)));

            ((EditText) editWordDialog.findViewById(R.id.input_dialog_edit_word_name)).setText(word.getWordName());

            // A saved or bound user edit pre-fills the three editable fields; without one the
            // dialog shows the word's own text. The name field is always filled from the word.
            if(this.wordEdit != null){
                ((EditText) editWordDialog.findViewById(R.id.input_dialog_edit_word_meaning)).setText(wordEdit.getWordMeaning());
                ((EditText) editWordDialog.findViewById(R.id.input_dialog_edit_word_mnemonic)).setText(wordEdit.getWordMnemonic());
                ((EditText) editWordDialog.findViewById(R.id.input_dialog_edit_word_example)).setText(wordEdit.getWordExample());
            }else{
                ((EditText) editWordDialog.findViewById(R.id.input_dialog_edit_word_meaning)).setText(word.getWordMeaning());
                ((EditText) editWordDialog.findViewById(R.id.input_dialog_edit_word_mnemonic)).setText(word.getWordMnemonic());
                ((EditText) editWordDialog.findViewById(R.id.input_dialog_edit_word_example)).setText(word.getWordExample());
            }


            editWordDialog.findViewById(R.id.btn_edit_word_revert).setOnClickListener(this);
            editWordDialog.findViewById(R.id.btn_edit_word_save).setOnClickListener(this);
            editWordDialog.findViewById(R.id.btn_edit_word_cancel).setOnClickListener(this);
            editWordDialog.show();


            // Width and height are applied after show().
            Objects.requireNonNull(editWordDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        } else if(view.getId() == R.id.btn_edit_word_revert){
            String meaningText = ((EditText) editWordDialog.findViewById(R.id.input_dialog_edit_word_meaning)).getText().toString();
            String mnemonicText = ((EditText) editWordDialog.findViewById(R.id.input_dialog_edit_word_mnemonic)).getText().toString();
            String exampleText = ((EditText) editWordDialog.findViewById(R.id.input_dialog_edit_word_example)).getText().toString();

            // Reverting acts only when any field differs from the word's own text; if the dialog
            // already shows that text, the stored edit and the icon stay as they are and the
            // dialog just closes.
            if (!meaningText.equals(word.getWordMeaning()) ||
                    !mnemonicText.equals(word.getWordMnemonic())  ||
                    !exampleText.equals(word.getWordExample())) {

                ((EditText) editWordDialog.findViewById(R.id.input_dialog_edit_word_meaning)).setText(word.getWordMeaning());
                ((EditText) editWordDialog.findViewById(R.id.input_dialog_edit_word_mnemonic)).setText(word.getWordMnemonic());
                ((EditText) editWordDialog.findViewById(R.id.input_dialog_edit_word_example)).setText(word.getWordExample());

                // view in listview
                wordMeaningText.setText(word.getWordMeaning());
                wordMnemonicText.setText(word.getWordMnemonic());
                wordExampleText.setText(word.getWordExample());

                // The stored edit is removed only when this row holds one (bound or saved here). The
                // edit icon is turned off in either case.
                if(this.wordEdit != null) WordSetupHelper.revertEditedWord(wordEditRepository, word, user);
                this.wordEdit = null;

                this.editIcon.setImageResource(R.drawable.ic_edit_disabled);
                this.editIcon.setTag(R.drawable.ic_edit_disabled);

            }
            editWordDialog.dismiss();

        }else if (view.getId() == R.id.btn_edit_word_save) {
            String meaningText = ((EditText) editWordDialog.findViewById(R.id.input_dialog_edit_word_meaning)).getText().toString();
            String mnemonicText = ((EditText) editWordDialog.findViewById(R.id.input_dialog_edit_word_mnemonic)).getText().toString();
            String exampleText = ((EditText) editWordDialog.findViewById(R.id.input_dialog_edit_word_example)).getText().toString();
            // Validation runs first so empty fields show their errors; the dialog is still
            // dismissed afterwards whether or not the input was valid.
            if(validateWordEdit()) {
                // Compared with the word's own text, not with an earlier edit, so saving text
                // identical to the original writes nothing and leaves any earlier edit in place.
                if (!meaningText.equals(word.getWordMeaning()) ||
                        !mnemonicText.equals(word.getWordMnemonic())  ||
                        !exampleText.equals(word.getWordExample()) ) {

                    // Starts from a copy of the word so the edit keeps its id and name; only the
                    // three edited fields and the creation time are then overwritten.
                    WordEdit wordEdit = convertWordToWordEdit(word);

                    wordEdit.setWordMeaning(meaningText);
                    wordEdit.setWordMnemonic(mnemonicText);
                    wordEdit.setWordExample(exampleText);

                    wordEdit.setCreateDt(AppUtils.getFormattedDateTime());

                    WordSetupHelper.saveEditedWord(wordEditRepository, wordEdit, user);
                    // Kept so the next dialog opening is pre-filled with the saved text and revert
                    // knows a stored edit exists.
                    this.wordEdit = wordEdit;

                    this.editIcon.setImageResource(R.drawable.ic_edit);
                    this.editIcon.setTag(R.drawable.ic_edit);

                    // view in listview
                    wordMeaningText.setText(meaningText);
                    wordMnemonicText.setText(mnemonicText);
                    wordExampleText.setText(exampleText);
                }
            }
            editWordDialog.dismiss();
        }else if (view.getId() == R.id.btn_edit_word_cancel) {
            // Closes without reading the fields, so nothing typed is kept.
            editWordDialog.dismiss();

        }
    }

    private void sendAppEvent(){
        // The switch is stored as a string; parseBoolean gives true only for "true" in any letter
        // case, so a missing or other value sends nothing.
        if (Boolean.parseBoolean(mySharedPreferences.readString("word_event"))) {
            // Events go out only for a user with an email id.
            if (this.user != null && this.user.getEmailId() != null) {
                if (this.boxId != null) {
                    // With a box the key joins box and word id, so box "B3" and word 42 give
                    // "B3_42"; without one it is just "42".
                    new AppEventTask(currentView.getContext(), this.user, eventType, boxId+ "_" + Integer.toString(word.getId())).execute();
                } else {
                    new AppEventTask(currentView.getContext(), this.user, eventType, Integer.toString(word.getId())).execute();
                }
            }
        }
    }

    /**
     * Copies id, name and the three text fields; the creation time is left unset here and filled
     * by the save branch.
     */
    private WordEdit convertWordToWordEdit(Word word){
        WordEdit wordEdit = new WordEdit();
        wordEdit.setId(word.getId());
        wordEdit.setWordName(word.getWordName());
        wordEdit.setWordMeaning(word.getWordMeaning());
        wordEdit.setWordMnemonic(word.getWordMnemonic());
        wordEdit.setWordExample(word.getWordExample());
        return wordEdit;
    }

    /**
     * Checks all three fields before returning, so every empty field shows its error at once, and
     * clears the error of any field that is now filled. Only empty text fails; whitespace alone
     * passes. The casts expect these inputs to be TextInputEditText in the dialog layout.
     */
    public boolean validateWordEdit() {
        boolean isValidAll = true;

        String wordMeaning = ((EditText) editWordDialog.findViewById(R.id.input_dialog_edit_word_meaning)).getText().toString();
        String wordMnemonic = ((EditText) editWordDialog.findViewById(R.id.input_dialog_edit_word_mnemonic)).getText().toString();
        String wordExample = ((EditText) editWordDialog.findViewById(R.id.input_dialog_edit_word_example)).getText().toString();

        // For example meaning "x", mnemonic "" and example "y" mark only the mnemonic and return
        // false.
        if (wordMeaning.length() < 1) {
            ((TextInputEditText) editWordDialog.findViewById(R.id.input_dialog_edit_word_meaning)).setError("Please enter valid word meaning");
            isValidAll = false;
        } else {
            ((TextInputEditText) editWordDialog.findViewById(R.id.input_dialog_edit_word_meaning)).setError(null);

        }

        if (wordMnemonic.length() < 1) {
            ((TextInputEditText) editWordDialog.findViewById(R.id.input_dialog_edit_word_mnemonic)).setError("Please enter valid word mnemonic");
            isValidAll = false;
        } else {
            ((TextInputEditText) editWordDialog.findViewById(R.id.input_dialog_edit_word_mnemonic)).setError(null);
        }

        if (wordExample.length() < 1) {
            ((TextInputEditText) editWordDialog.findViewById(R.id.input_dialog_edit_word_example)).setError("Please enter valid word example");
            isValidAll = false;
        } else {
            ((TextInputEditText) editWordDialog.findViewById(R.id.input_dialog_edit_word_example)).setError(null);
        }
        return isValidAll;
    }
}
