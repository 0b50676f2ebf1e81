package com.gallevo.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps the expiry as "MM/YY": the slash is added after the month while typing, other characters
 * are dropped, and a complete expiry moves the focus to next.
 */
public class CardExpiryWatcher implements TextWatcher {
    private final EditText next;
    private boolean formatting;
    private boolean deleting;

    public CardExpiryWatcher(EditText next) {
        this.next = next;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!formatting) {
            deleting = after < count;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit below calls this watcher again; the flag ends that re-entry.
        if (formatting) {
            return;
        }
        formatting = true;
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            if (i == 2 ? c == '/' : Character.isDigit(c)) {
                i++;
            } else if (i == 2 && Character.isDigit(c)) {
                s.insert(i, "/");
            } else {
                s.delete(i, i + 1);
            }
        }
        if (s.length() > 5) {
            s.delete(5, s.length());
        }
        // Only when typing, so that the slash can be deleted.
        if (!deleting && s.length() == 2) {
            s.append('/');
        }
        formatting = false;
        if (s.length() == 5) {
            next.requestFocus();
        }
    }
}
