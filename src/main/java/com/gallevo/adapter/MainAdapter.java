/*
 * Feeds the main menu list from every word set that WordSetupHelper returns. The constructor wraps
 * each word set in a MainMenuWordSet and keeps the wrappers as a list sorted by word set id.
 * onBindViewHolder fills a row's title, box count, progressed count, word count and percentage
 * from the wrapper at that position. Row taps go to the listener taken from the hosting activity,
 * which every view holder receives.
 */
package com.gallevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gallevo.R;
import com.gallevo.listener.MainWordSetClickListener;
import com.gallevo.model.display.MainMenuWordSet;
import com.gallevo.room.helper.WordSetupHelper;
import com.gallevo.view_holder.MainWordSetViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class MainAdapter extends RecyclerView.Adapter<MainWordSetViewHolder> {

    private MainWordSetClickListener mainWordSetClickListener;

    private List<MainMenuWordSet> mainMenuWordSets;

    public MainAdapter(AppCompatActivity appCompatActivity) {
        // The activity must implement MainWordSetClickListener; any other activity makes this cast
        // throw ClassCastException.
        this.mainWordSetClickListener = (MainWordSetClickListener)appCompatActivity;
        Map<Integer, MainMenuWordSet> menuWordSetMap = getMenuItems();
        // The set of rows is fixed here, so word sets added later do not appear in this adapter.
        mainMenuWordSets = new ArrayList<>(menuWordSetMap.values());
    }

    // Wraps every word set for display and orders the result by word set id.
    private static Map<Integer, MainMenuWordSet> getMenuItems() {
        // The first toMap gives an unordered map. Re-collecting the sorted entries into a
        // LinkedHashMap keeps ascending key order, so ids 3, 1, 2 come out as 1, 2, 3 in the
        // constructor's list. Keys are already unique, so the (e1, e2) -> e1 merge is never used.
        return WordSetupHelper.getAllWordsetsMapById().entrySet().stream().collect(
                Collectors.toMap(Map.Entry::getKey,
                        entry -> new MainMenuWordSet(entry.getValue())))
                .entrySet()
                .stream()
                .sorted(Map.Entry.comparingByKey())
                .collect(Collectors.toMap(
                        Map.Entry::getKey, Map.Entry::getValue, (e1, e2) -> e1, LinkedHashMap::new));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public MainWordSetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.activity_main_wordset_item, parent, false);


        return new MainWordSetViewHolder(view, mainWordSetClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MainWordSetViewHolder mainWordSetViewHolder, int position) {
        MainMenuWordSet menuWordSet = mainMenuWordSets.get(position);

        mainWordSetViewHolder.getWordSetTitle().setText(menuWordSet.getWordSet().getName());
        // The "0.00" pattern always prints two decimals and at least one integer digit.
        DecimalFormat df = new DecimalFormat("0.00");


        double displayTotalWordCount = menuWordSet.getDisplayTotalWordCount();
        double displayTotalProgressCount = menuWordSet.getDisplayTotalProgressCount();

        mainWordSetViewHolder.getWordSetTotalBoxes().setText(String.format("Boxes: %s", menuWordSet.getDisplayBoxesCount()));
        // The cast drops any fraction of the count, so 12.0 shows as "12".
        mainWordSetViewHolder.getWordSetTotalProgressed().setText(String.format("Progress: %s words", (int)displayTotalProgressCount));
        // Both counts are doubles, so this is floating division: 35 progressed of 140 words shows
        // "Percentage Progress: 25.00%". The %% prints a literal percent sign.
        mainWordSetViewHolder.getWordSetTotalProgressedPercentage().setText(String.format("Percentage Progress: %s%%", df.format((displayTotalProgressCount / displayTotalWordCount) * 100)));
        mainWordSetViewHolder.getWordSetTotalWords().setText(String.format("Words: %s", (int)displayTotalWordCount));
    }

    @Override
    public int getItemCount() {
        return mainMenuWordSets.size();
    }

    @Override
    public long getItemId(int position) {
        return mainMenuWordSets.get(position).hashCode();
    }
}
