/*
 * Holds the card, title, word-count and percentage views of one box row in a RecyclerView and
 * reports taps on the card to a BoxListClickListener. Each tap passes the row's adapter position
 * and the Box held by this holder. The Box is read when the tap happens, so the listener gets
 * whatever was last passed to setBox, or null if setBox was never called.
 */
package com.gallevo.view_holder;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.gallevo.R;
import com.gallevo.listener.BoxListClickListener;
import com.gallevo.room.model.Box;

public class BoxViewHolder extends RecyclerView.ViewHolder {
    private CardView boxCardView;
    private TextView boxTitle;

    private Box box;

    private TextView boxTotalWords;
    private TextView boxTotalProgressedPercentage;

    public BoxViewHolder(View itemView, BoxListClickListener boxListClickListener) {
        super(itemView);

        boxCardView = itemView.findViewById(R.id.box_card_view);
        boxTitle = itemView.findViewById(R.id.box_title);
        boxTotalWords = itemView.findViewById(R.id.box_total_words);
        boxTotalProgressedPercentage = itemView.findViewById(R.id.box_total_progressed_percentage);
        // getAdapterPosition() is read on each click and can be RecyclerView.NO_POSITION (-1)
        // while the row is being removed or is not yet laid out; a null listener makes taps do
        // nothing.
        boxCardView.setOnClickListener((view) -> {
            if (boxListClickListener != null)
                boxListClickListener.boxItemClicked(view, getAdapterPosition(), box);

        });
    }

    public CardView getBoxCardView() {
        return boxCardView;
    }

    public void setBoxCardView(CardView boxCardView) {
        this.boxCardView = boxCardView;
    }

    public TextView getBoxTitle() {
        return boxTitle;
    }

    public void setBoxTitle(TextView boxTitle) {
        this.boxTitle = boxTitle;
    }

    public TextView getBoxTotalWords() {
        return boxTotalWords;
    }

    public void setBoxTotalWords(TextView boxTotalWords) {
        this.boxTotalWords = boxTotalWords;
    }

    public TextView getBoxTotalProgressedPercentage() {
        return boxTotalProgressedPercentage;
    }

    public void setBoxTotalProgressedPercentage(TextView boxTotalProgressedPercentage) {
        this.boxTotalProgressedPercentage = boxTotalProgressedPercentage;
    }

    public Box getBox() {
        return box;
    }

    public void setBox(Box box) {
        this.box = box;
    }
}
