/*
 * Holds the card and five text views of one word-set row in a RecyclerView and reports taps on the
 * card to a MainWordSetClickListener. No model object is stored here, so the listener gets only
 * the tapped view and the adapter position and must look the item up by position itself.
 */
package com.gallevo.view_holder;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.gallevo.R;
import com.gallevo.listener.MainWordSetClickListener;

public class MainWordSetViewHolder extends RecyclerView.ViewHolder {
    private CardView wordSetCardView;
    private TextView wordSetTitle;
    private TextView wordSetTotalBoxes;
    private TextView wordSetTotalWords;
    private TextView wordSetTotalProgressed;
    private TextView wordSetTotalProgressedPercentage;

    public MainWordSetViewHolder(View itemView, MainWordSetClickListener mainWordSetClickListener) {
        super(itemView);

        // Each id must exist in the item layout; if R.id.word_set_card_view is missing,
        // findViewById returns null and the setOnClickListener call below throws while the holder
        // is being built.
        wordSetCardView = itemView.findViewById(R.id.word_set_card_view);
        wordSetTitle = itemView.findViewById(R.id.word_set_title);
        wordSetTotalBoxes = itemView.findViewById(R.id.word_set_total_boxes);
        wordSetTotalWords = itemView.findViewById(R.id.word_set_total_words);
        wordSetTotalProgressed = itemView.findViewById(R.id.word_set_total_progressed);
        wordSetTotalProgressedPercentage = itemView.findViewById(R.id.word_set_total_progressed_percentage);
        // The position is read at click time, so it follows moves made after binding; it is
        // RecyclerView.NO_POSITION (-1) once the row is gone from the adapter, and a null listener
        // turns taps into no-ops.
        wordSetCardView.setOnClickListener((view) -> {
            if (mainWordSetClickListener != null)
                mainWordSetClickListener
                        .wordSetItemClicked(view, getAdapterPosition());
        });
    }

    public CardView getWordSetCardView() {
        return wordSetCardView;
    }

    /**
     * Swapping the card through this setter does not move the click listener, which stays on the
     * card found in the constructor.
     */
    public void setWordSetCardView(CardView wordSetCardView) {
        this.wordSetCardView = wordSetCardView;
    }

    public TextView getWordSetTitle() {
        return wordSetTitle;
    }

    public void setWordSetTitle(TextView wordSetTitle) {
        this.wordSetTitle = wordSetTitle;
    }

    public TextView getWordSetTotalBoxes() {
        return wordSetTotalBoxes;
    }

    public void setWordSetTotalBoxes(TextView wordSetTotalBoxes) {
        this.wordSetTotalBoxes = wordSetTotalBoxes;
    }

    public TextView getWordSetTotalWords() {
        return wordSetTotalWords;
    }

    public void setWordSetTotalWords(TextView wordSetTotalWords) {
        this.wordSetTotalWords = wordSetTotalWords;
    }

    public TextView getWordSetTotalProgressed() {
        return wordSetTotalProgressed;
    }

    public void setWordSetTotalProgressed(TextView wordSetTotalProgressed) {
        this.wordSetTotalProgressed = wordSetTotalProgressed;
    }

    public TextView getWordSetTotalProgressedPercentage() {
        return wordSetTotalProgressedPercentage;
    }

    public void setWordSetTotalProgressedPercentage(TextView wordSetTotalProgressedPercentage) {
        this.wordSetTotalProgressedPercentage = wordSetTotalProgressedPercentage;
    }
}
