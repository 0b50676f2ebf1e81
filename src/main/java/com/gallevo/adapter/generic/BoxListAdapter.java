/*
 * Lists boxes with their titles, progressed and total word counts, and progress percentage, from a
 * map passed in by the hosting activity. Rows are bound from a list copied from the map's values,
 * while item count and ids read the map itself. Taps go to the activity, which each holder
 * receives as its BoxListClickListener.
 */
package com.gallevo.adapter.generic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gallevo.R;
import com.gallevo.listener.BoxListClickListener;
import com.gallevo.model.display.BoxListBox;
import com.gallevo.view_holder.BoxViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BoxListAdapter extends RecyclerView.Adapter<BoxViewHolder> {
    private BoxListClickListener boxListClickListener;

    private List<BoxListBox> boxList;
    /**
     * Must keep its size and iteration order after construction. boxList is a one-time copy of its
     * values, while getItemCount and getItemId read this map directly.
     */
    private Map<Integer, BoxListBox> boxMap;

    public BoxListAdapter(AppCompatActivity appCompatActivity, Map<Integer, BoxListBox> boxMap) {
        this.boxMap = boxMap;
        // The activity must implement BoxListClickListener, or this cast throws
        // ClassCastException.
        this.boxListClickListener = (BoxListClickListener)appCompatActivity;

        this.boxList = new ArrayList<>(boxMap.values());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public BoxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.activity_boxlist_box_item, parent, false);
        return new BoxViewHolder(view, this.boxListClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull BoxViewHolder boxViewHolder, int position) {
        BoxListBox boxListBox = boxList.get(position);
        DecimalFormat df = new DecimalFormat("0.00");
        int totalBoxWords = boxListBox.getBox().getWordCount();
        double totalProgressCount = boxListBox.getDisplayTotalProgressCount();

        boxViewHolder.getBoxTitle().setText(boxListBox.getBox().getName());
        // The progressed count is truncated to an int, so 7.0 of 20 shows "7 / 20".
        boxViewHolder.getBoxTotalWords().setText((int)totalProgressCount + " / " + totalBoxWords);
        // The double numerator keeps this out of integer division: 7 of 20 prints "Progress:
        // 35.00%". A box without words shows 0.00%.
        boxViewHolder.getBoxTotalProgressedPercentage().setText(String.format("Progress: %s%%", df.format(totalBoxWords == 0 ? 0 : (totalProgressCount / totalBoxWords) * 100)));
        // Stores this position's box on the holder, so a reused holder refers to its newly bound
        // box.
        boxViewHolder.setBox(boxListBox.getBox());
    }

    @Override
    public long getItemId(int position) {
        // Integer.hashCode returns the value itself, so each row's id is its box map key; key 4
        // gives id 4.
        return new ArrayList<>(boxMap.keySet()).get(position).hashCode();
    }


    @Override
    public int getItemCount() {
        return boxMap.size();
    }
}
