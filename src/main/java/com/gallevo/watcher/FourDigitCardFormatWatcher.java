package com.gallevo.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps the card number as groups of four digits joined by spaces ("1234 5678 9012 3456", at most
 * 19 characters) and moves the focus to next once it is complete. Other characters are dropped, a
 * trailing space is removed so that deleting a digit works.
 */
public class FourDigitCardFormatWatcher implements TextWatcher {
    private final EditText next;
    private boolean formatting;

    public FourDigitCardFormatWatcher(EditText next) {
        this.next = next;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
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
            boolean separator = i % 5 == 4;
            char c = s.charAt(i);
            if (separator ? c == ' ' : Character.isDigit(c)) {
                i++;
            } else if (separator && Character.isDigit(c)) {
                s.insert(i, " ");
            } else {
                s.delete(i, i + 1);
            }
        }
        if (s.length() > 19) {
            s.delete(19, s.length());
        }
        if (s.length() > 0 && s.charAt(s.length() - 1) == ' ') {
            s.delete(s.length() - 1, s.length());
        }
        formatting = false;
        if (s.length() == 19) {
            next.requestFocus();
        }
    }
}
