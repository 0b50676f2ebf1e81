package com.gallevo.model.display;

import com.gallevo.room.helper.WordSetupHelper;
import com.gallevo.room.model.Box;

import java.util.List;

/**
 * A box as shown in the box list, with the number of its words that have progress.
 */
public class BoxListBox {
    private final Box box;

    public BoxListBox(Box box) {
        this.box = box;
    }

    public Box getBox() {
        return box;
    }

    public int getDisplayTotalProgressCount() {
        final List<Integer> wordIds = WordSetupHelper.getBoxIdAndWordIds().get(box.getId());
        int count = 0;
        if (wordIds != null) {
            for (Integer wordId : wordIds) {
                if (WordSetupHelper.progressIds.contains(wordId)) {
                    count++;
                }
            }
        }
        return count;
    }
}
